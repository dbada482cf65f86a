/*
 * Stand-in for China Mobile's game billing SDK. The billing service is not rebuilt: every payment
 * answers unpaid, exit confirms, and each request is written to the Android log. Only tests change
 * payResult and musicEnabled.
 */
package cn.cmgame.billing.api;

import android.content.Context;
import android.util.Log;

public class GameInterface {

	private static final String TAG = "GameInterface";

	/* 1 paid, 2 failed, any other code cancelled */
	static int payResult = 2;
	static boolean musicEnabled = true;

	public interface IPayCallback {
		void onResult(int resultCode, String billingIndex, Object obj);
	}

	public interface GameExitCallback {
		void onConfirmExit();

		void onCancelExit();
	}

	public static boolean isMusicEnabled() {
		return musicEnabled;
	}

	public static void initializeApp(Context context) {
		Log.i(TAG, "initializeApp");
	}

	public static void doBilling(Context context, boolean useSms, boolean isRepeated, String billingIndex,
			String cpParam, IPayCallback callback) {
		Log.i(TAG, "doBilling " + billingIndex + " repeated=" + isRepeated);
		callback.onResult(payResult, billingIndex, null);
	}

	public static void exit(Context context, GameExitCallback callback) {
		callback.onConfirmExit();
	}

	public static void viewMoreGames(Context context) {
		Log.i(TAG, "viewMoreGames");
	}
}

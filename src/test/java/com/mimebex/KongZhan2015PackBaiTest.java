/*
 * Starts the game's launcher activity under Robolectric and checks its window flag, volume stream,
 * sound logging, purchase results, exit and more-games calls. Game-side calls are made through
 * JniTestHelper. Each outcome is read back from toasts and from log lines tagged "game" and
 * "GameInterface". Before each test the billing class's static fields are reset to a failed
 * payment with music on, and a test may change them before it buys.
 */
package com.mimebex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.media.AudioManager;
import android.os.Looper;
import android.view.WindowManager;

import cn.cmgame.billing.api.GameInterface;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import talravo.smsPack.JniTestHelper;

@RunWith(RobolectricTestRunner.class)
public class KongZhan2015PackBaiTest {

	/**
	 * The fields are static, so without this reset one test's payResult or musicEnabled could
	 * carry into the next.
	 */
	@Before
	public void resetBilling() throws Exception {
		setBilling("payResult", 2);
		setBilling("musicEnabled", true);
	}

	/** Sets the billing stand-in's answer, as only a test may. */
	private static void setBilling(String name, Object value) throws Exception {
		Field field = GameInterface.class.getDeclaredField(name);
		// The fields are package-private in another package, so access has to be forced before
		// they can be set; a misspelled name throws NoSuchFieldException.
		field.setAccessible(true);
		field.set(null, value);
	}

	/** Starts the launcher activity that the manifest names. */
	private static KongZhan2015PackBai launch() throws Exception {
		Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage("com.mimebex");
		// asSubclass throws ClassCastException if the manifest's launcher is not a
		// KongZhan2015PackBai, and setup() then takes the activity through create, start and
		// resume.
		Class<? extends KongZhan2015PackBai> type = Class.forName(intent.getComponent().getClassName())
				.asSubclass(KongZhan2015PackBai.class);
		return Robolectric.buildActivity(type, intent).setup().get();
	}

	private static List<String> log(String tag) {
		List<String> lines = new ArrayList<>();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
			lines.add(item.msg);
		}
		return lines;
	}

	private static void buy(int id) {
		JniTestHelper.setSMS(id);
		// Runs what the purchase posted to the main looper, so the toast and log lines exist
		// before any assertion.
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void start() throws Exception {
		KongZhan2015PackBai activity = launch();
		assertTrue(RuntimeEnvironment.getApplication() instanceof CmgameApplication);
		assertTrue((activity.getWindow().getAttributes().flags
				& WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0);
		assertEquals(AudioManager.STREAM_MUSIC, activity.getVolumeControlStream());
		assertEquals(List.of("sound on"), log("game"));
		assertEquals(List.of("initializeApp"), log("GameInterface"));
	}

	@Test
	public void soundOff() throws Exception {
		setBilling("musicEnabled", false);
		launch();
		assertEquals(List.of("sound off"), log("game"));
	}

	@Test
	public void buyFails() throws Exception {
		launch();
		buy(1);
		assertEquals("支付失败！", ShadowToast.getTextOfLatestToast());
		assertTrue(log("GameInterface").contains("doBilling 002 repeated=true"));
		// Entry 0 of the "game" log is the startup "sound on" line, so the first purchase result
		// is entry 1.
		assertEquals("not bought", log("game").get(1));
	}

	@Test
	public void buyAnswers() throws Exception {
		launch();
		setBilling("payResult", 1);
		buy(0);
		assertEquals("支付成功！", ShadowToast.getTextOfLatestToast());
		assertEquals("bought", log("game").get(1));
		// Code 3 is neither 1 nor 2, so the billing class reports it as a cancel.
		setBilling("payResult", 3);
		buy(0);
		assertEquals("取消支付！", ShadowToast.getTextOfLatestToast());
		assertEquals("not bought", log("game").get(2));
	}

	@Test
	public void billingIndex() throws Exception {
		launch();
		buy(0);
		buy(9);
		List<String> billing = log("GameInterface");
		// Entry 0 is "initializeApp". Id 0 goes out as "001" and id 9 as "010", the id plus one
		// padded to three digits; repeated is false for id 0 but true for ids 1 and 9.
		assertEquals("doBilling 001 repeated=false", billing.get(1));
		assertEquals("doBilling 010 repeated=true", billing.get(2));
	}

	@Test
	public void exit() throws Exception {
		KongZhan2015PackBai activity = launch();
		JniTestHelper.andiordDaTing();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(activity.isFinishing());
	}

	@Test
	public void moreGames() throws Exception {
		launch();
		JniTestHelper.jifenshangchuan(120);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(120, JniTestHelper.jifen);
		assertTrue(log("GameInterface").contains("viewMoreGames"));
	}
}

/*
 * Runs the Cocos2d-x game screen and connects its native code to the cmgame billing SDK. onCreate
 * tells native code whether the SDK has music enabled, registers mJniHandler with JniTestHelper,
 * then initializes the SDK. Native code posts numbered messages to that handler, which starts a
 * purchase, shows the exit dialog or opens more games. Purchase results go back to native code
 * through JniTestHelper's native callbacks.
 */
package com.mimebex;

import android.media.AudioManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.WindowManager;
import android.widget.Toast;

import cn.cmgame.billing.api.GameInterface;

import talravo.smsPack.JniTestHelper;

import org.cocos2dx.lib.Cocos2dxActivity;

public class KongZhan2015PackBai extends Cocos2dxActivity{

	static KongZhan2015PackBai instance;
	/**
	 * Billing codes for ids 0 to 8; _sendSms compares only against the first entry.
	 */
	static final String[] BILLING_INDEXES = new String[]{"001", "002", "003", "004", "005", "006", "007", "008", "009"};

	String unityObject = "Main Camara";
	String runtimeScript="OnBillingDemo";
    static {
        System.loadLibrary("game");
    }
    
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		setVolumeControlStream(AudioManager.STREAM_MUSIC);

        if(GameInterface.isMusicEnabled()){
        	JniTestHelper.GetYinKai();
        }
        else{
        	JniTestHelper.GetYinGuan();
        }

        // instance is set before the SDK is initialized, and it is what case 3 of the handler
        // passes to viewMoreGames.
        KongZhan2015PackBai.instance = this;
        JniTestHelper.init(mJniHandler);
        GameInterface.initializeApp(KongZhan2015PackBai.instance);
	}


	private Handler mJniHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) 
		{
			// These what codes match the ones JniTestHelper posts: 1 from setSMS, 2 from
			// andiordDaTing, 3 from jifenshangchuan.
			switch(msg.what)
			{
			case 1: //发送短信
				_sendSms(JniTestHelper.m_smsid);
				break;
			case 2: //退出游戏
				exitGame();
				break;
			case 3: //更多游戏
				GameInterface.viewMoreGames(instance); 
				break;
			default:
				break;
			}
		}
    };

	public void _sendSms(int _id)
	{
		GameInterface.IPayCallback payCallback = new GameInterface.IPayCallback() {
			@Override
			public void onResult(int resultCode, String billingIndex, Object obj) {
				String result;
				// Any code other than 1 or 2 counts as a cancellation, and both failure and
				// cancellation report GeFailure to native code.
				switch (resultCode) {
					case 1: //支付成功
						result = "支付成功！";
						JniTestHelper.GetBuy();
						break;
					case 2: //支付失败
						result = "支付失败！";
						JniTestHelper.GeFailure();
						break;
					default:
						result = "取消支付！";
						JniTestHelper.GeFailure();
						break;
				}        		
	    		Toast.makeText(KongZhan2015PackBai.this, result, Toast.LENGTH_SHORT).show();
			}
		};
	
		String billingIndex = getBillingIndex(_id);
	    // The third argument is false only for code "001" and true for every other code.
	    GameInterface.doBilling(this, true, !BILLING_INDEXES[0].equals(billingIndex), billingIndex, null, payCallback);
	}

	private String getBillingIndex(int index) {
		// Turns a zero-based id into a code. For example, 0 gives "001", 8 gives "009" and 9 gives
		// "010". Ids of 99 or more give four or more digits.
		return index < 9 ? ("00" + (index + 1)) : ("0" + (index + 1));		
	}

    
    private void exitGame() {
    	GameInterface.exit(this, new GameInterface.GameExitCallback() {
			@Override
			public void onConfirmExit() {
				// The activity closes only on confirmation; cancelling leaves the game running.
				finish();
			}
			
			@Override
			public void onCancelExit() {}
			});
    }

}

/*
 * Relays requests from native code to the activity. Each static method posts a message whose what
 * code picks the handler's branch, and setSMS and jifenshangchuan first store their argument in a
 * static field. init must run before any of them, because they all use mJniHandler.
 */
package talravo.smsPack;

import android.os.Handler;
import android.os.Message;

public class JniTestHelper {

	/* Handler that forwards native requests to the activity */
	private static Handler mJniHandler;

    public static void init(Handler jniHandler) 
    {
    	mJniHandler = jniHandler;
    }

	public static native void GetYinKai();
	public static native void GetYinGuan();
	public static native void GetBuy();
	public static native void GeFailure();
	public static int m_smsid = 0;
	public static int jifen = 0;
	
	public static void setSMS(int _id)
	{
		// The id is stored before posting, so the handler reads the new value when it runs.
		m_smsid = _id;
		Message message = mJniHandler.obtainMessage();
		message.what = 1;
		message.sendToTarget();
	}
		
	public static void andiordDaTing()
	{
		Message message = mJniHandler.obtainMessage();
		message.what = 2;
		message.sendToTarget();
	}
	
	public static void jifenshangchuan(int _jifen)
	{
		jifen = _jifen;
		Message message = mJniHandler.obtainMessage();
		message.what = 3;
		message.sendToTarget();
	}
	
}

/*
 * Stand-in for the cocos2d-x engine's activity. The engine is not rebuilt here: this is a plain
 * Activity, so that the game's activity can start under Robolectric.
 */
package org.cocos2dx.lib;

import android.app.Activity;

public class Cocos2dxActivity extends Activity {
}

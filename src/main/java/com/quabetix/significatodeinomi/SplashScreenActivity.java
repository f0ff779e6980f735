/*
 * Shows activity_splash and starts a SplashWaitThread given this activity. splashActive starts
 * true and is cleared by a touch-down; splashDelayMs is 2000.
 */
package com.quabetix.significatodeinomi;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.MotionEvent;

import com.quabetix.significatodeinomifree.R;

public class SplashScreenActivity extends Activity
{
  static final String TAG = SplashScreenActivity.class.getSimpleName();
  boolean splashActive = true;
  int splashDelayMs = 2000;

  @Override
  public void onCreate(Bundle savedInstanceState)
  {
    Log.v(TAG, "onCreate");
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_splash);
    // Started after setContentView, so the layout is already in place while the thread runs.
    new SplashWaitThread(this).start();
  }

  @Override
  public boolean onTouchEvent(MotionEvent event)
  {
    // Only a touch-down clears splashActive; returning true consumes every touch event.
    if (event.getAction() == MotionEvent.ACTION_DOWN)
      this.splashActive = false;
    return true;
  }
}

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
  /**
   * 2000 ms is two seconds.
   */
  int splashDelayMs = 2000;

  @Override
  public void onCreate(Bundle savedInstanceState)
  {
    Log.v(TAG, "onCreate");
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_splash);
    new SplashWaitThread(this, this).start();
  }

  @Override
  public boolean onTouchEvent(MotionEvent event)
  {
    // Action 0 is ACTION_DOWN, so only a touch-down clears splashActive; returning true consumes
    // every touch event.
    if (event.getAction() == 0)
      this.splashActive = false;
    return true;
  }
}

/*
 * Background timer for the splash screen that waits in 100 ms steps until the delay passes or
 * splashActive turns false, then closes the splash and starts MainActivity.
 */
package com.quabetix.significatodeinomi;

import android.content.Intent;
import android.util.Log;

class SplashWaitThread extends Thread {
    final SplashScreenActivity splashScreen;

    SplashWaitThread(SplashScreenActivity aSplashScreen) {
        this.splashScreen = aSplashScreen;
    }

    @Override
    public void run() {
        int waited = 0;
        try {
            while (splashScreen.splashActive && waited < splashScreen.splashDelayMs) {
                sleep(100);
                // With a 2000 ms delay, 20 steps end the wait.
                if (splashScreen.splashActive) {
                    waited += 100;
                }
            }
        } catch (InterruptedException e) {
            // The finally block still runs after this return, so an interrupted wait opens
            // MainActivity too.
            return;
        } finally {
            Log.v(SplashScreenActivity.TAG, "Finished splash screen time");
            // A splash that back has already finished opens nothing.
            if (!splashScreen.isFinishing()) {
                splashScreen.finish();
                Intent intent = new Intent();
                intent.setClass(splashScreen, MainActivity.class);
                splashScreen.startActivity(intent);
            }
        }
    }
}

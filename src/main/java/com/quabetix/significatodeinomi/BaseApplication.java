/*
 * Keeps one NameDao, built from the application context in onCreate and handed out through
 * getDatabase to screens that reach it through the Application object. onTerminate closes it, and
 * the other callbacks only log and then delegate.
 */
package com.quabetix.significatodeinomi;

import android.app.Application;
import android.content.res.Configuration;
import android.util.Log;

public abstract class BaseApplication extends Application {

    private static final String TAG = BaseApplication.class.getSimpleName();
    private NameDao database;

    public NameDao getDatabase() {
        return database;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {

        Log.v(TAG, "onConfigurationChanged");

        super.onConfigurationChanged(newConfig);
    }

    @Override
    public void onCreate() {

        Log.v(TAG, "onCreate");

        // Built before super.onCreate, so getDatabase returns null only before onCreate has run.
        database = new NameDao(this);

        super.onCreate();

    }

    @Override
    public void onLowMemory() {

        Log.v(TAG, "onLowMemory");

        super.onLowMemory();
    }

    @Override
    public void onTerminate() {

        Log.v(TAG, "onTerminate");

        if (database != null) database.close();

        super.onTerminate();
    }
}

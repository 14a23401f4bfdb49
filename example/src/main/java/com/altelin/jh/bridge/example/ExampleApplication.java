/*
 * Passes the Application's attach, create, configuration-change and terminate hooks to the
 * YZYZSDKReflection instance, each after the framework's own handling, so the channel sees the
 * same process lifecycle the game does.
 */
package com.altelin.jh.bridge.example;

import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;

import com.altelin.jh.bridge.channel.yzyzreflection.YZYZSDKReflection;

/**
 * The game's Application: forwards its hooks to the sample channel.
 */
public class ExampleApplication extends Application {

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Called after super, so the Application already has its base context when the channel
        // receives both it and base.
        YZYZSDKReflection.getInstance().attachBaseContext(this, base);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        YZYZSDKReflection.getInstance().initApplication(this);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        YZYZSDKReflection.getInstance().onConfigurationChanged(this, newConfig);
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
        YZYZSDKReflection.getInstance().onTerminate(this);
    }
}

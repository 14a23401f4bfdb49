/*
 * Declares the hooks a channel implementation receives. These are Application setup and teardown,
 * user-facing operations such as privacy, init, login, logout, exit, pay, real-name and role
 * report, and Activity lifecycle forwarding. Every method returns void, so outcomes travel through
 * listeners, as AYLXSdkProxy shows by fetching them from AYLXSDKReflection.getInstance().
 */
package com.altelin.jh.bridge.channel.aylxreflection;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;

import com.altelin.jh.bridge.entity.BridgePaymentEntity;
import com.altelin.jh.bridge.entity.BridgeRoleInfoEntity;

/**
 * 生命周期代理的Proxy接口
 */
public interface IAYLXSdkProxy {

    /**
     * This method, attachBaseContext, onTerminate and onApplcationConfigurationChanged take the
     * Application, not an Activity, so they need no Activity to be called.
     */
    void initApplication(Application mApplcation);

    void attachBaseContext(Application mApplcation, Context context);

    void onTerminate(Application mApplcation);

    void privacyAuthorization(Activity mActivity);

    void init(Activity mActivity);

    void login(Activity mActivity);

    void onApplcationConfigurationChanged(Application mApplcation, Configuration newConfig);

    void logout(Activity mActivity);

    void exit(Activity mActivity);

    /**
     * The payment entity is passed straight through; AYLXSdkProxy calls toString() on it without a
     * null check, so callers should pass a non-null value.
     */
    void pay(Activity mActivity, BridgePaymentEntity mPaymentInfo);

    void queryRealname(Activity mActivity);

    void submitRoleInfo(Activity mActivity, BridgeRoleInfoEntity mRoleInfo);

    void onResume(Activity mActivity);

    void onPause(Activity mActivity);

    void onStop(Activity mActivity);

    void onDestroy(Activity mActivity);

    void onStart(Activity mActivity);

    void onRestart(Activity mActivity);

    void handleIntent(Activity mActivity, Intent mIntent);

    void onActivityResult(Activity mActivity, int requestCode, int resultCode, Intent data);

    void onBackPressed(Activity mActivity);
    void onConfigurationChanged(Activity mActivity, Configuration newConfig);

    void onRequestPermissionsResult(Activity mActivity, int requestCode, String[] permissions, int[] grantResults);

}

/*
 * Declares the calls a channel SDK proxy must accept, so that callers can forward application
 * lifecycle events, activity lifecycle events and account, payment, real-name and role requests
 * through one type. Application-level methods receive the Application, and the rest receive the
 * current Activity.
 */
package com.altelin.jh.bridge.channel.youweiwlreflection;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;

import com.altelin.jh.bridge.entity.BridgePaymentEntity;
import com.altelin.jh.bridge.entity.BridgeRoleInfoEntity;

public interface IYWWLSdkProxy {
    /**
     * The application-level hooks here, in onTerminate and in onApplcationConfigurationChanged
     * take the Application itself, since no Activity is passed to them.
     */
    void initApplication(Application mApplication);
    void attachBaseContext(Application mApplication,Context context);
    void onTerminate(Application mApplication);
    void privacyAuthorization(Activity context);
    void init(Activity context);
    void login(Activity context);
    void onApplcationConfigurationChanged(Application mApplication,Configuration mConfiguration);
    void logout(Activity context);
    void exit(Activity context);
    /**
     * Order details reach the proxy only as a BridgePaymentEntity, and role data arrives the same
     * way as a BridgeRoleInfoEntity in submitRoleInfo.
     */
    void pay(Activity context, BridgePaymentEntity mBridgePaymentEntity);
    void queryRealname(Activity context);
    void submitRoleInfo(Activity context, BridgeRoleInfoEntity mBridgeRoleInfoEntity);
    void onResume(Activity context);
    void onPause(Activity context);
    void onStop(Activity context);
    void onDestroy(Activity context);
    void onStart(Activity context);
    void onRestart(Activity context);
    void handleIntent(Activity context, Intent intent);
    void onActivityResult(Activity context, int requestCode,int resultCode, Intent data);
    void onBackPressed(Activity context);
    /**
     * The only member that returns a value; it takes no context argument.
     */
    String getPromotionId();
    void onConfigurationChanged(Activity context, Configuration newConfig);
    /**
     * Following the Android callback, permissions and grantResults are parallel arrays matched
     * index by index.
     */
    void onRequestPermissionsResult(Activity context, int requestCode,String[] permissions, int[] grantResults);
}

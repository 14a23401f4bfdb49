/*
 * Declares what a channel SDK proxy must offer the bridge. It covers application-level hooks that
 * take the Application, account and commerce actions (privacy consent, init, login, logout, exit,
 * pay, real-name query, role reporting), and forwarding of Activity lifecycle, intent, result,
 * back-key, configuration and permission callbacks. Every method returns void, so the
 * implementation shown sends outcomes back through listeners fetched from the JYWLSDKReflection
 * singleton.
 */
package com.altelin.jh.bridge.channel.jywlreflection;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;

import com.altelin.jh.bridge.entity.BridgePaymentEntity;
import com.altelin.jh.bridge.entity.BridgeRoleInfoEntity;

public interface IJYWLSdkProxy {
    void initApplication(Application mApplication);

    void attachBaseContext(Application application, Context con);

    void onTerminate(Application mApplication);

    void privacyAuthorization(Activity activity);

    void init(Activity activity);

    void login(Activity activity);

    void onApplcationConfigurationChanged(Application mApplication, Configuration newConfig);

    void logout(Activity activity);

    void exit(Activity activity);

    /**
     * The implementation shown calls toString on the payment entity at once, so callers must pass
     * a non-null payment.
     */
    void pay(Activity activity, BridgePaymentEntity mBridgePaymentEntity);

    void queryRealname(Activity activity);

    void submitRoleInfo(Activity activity, BridgeRoleInfoEntity rolesInfo);

    void onResume(Activity activity);

    void onPause(Activity activity);

    void onStop(Activity activity);

    void onDestroy(Activity activity);

    void onStart(Activity activity);

    void onRestart(Activity activity);

    void handleIntent(Activity activity, Intent intent);

    void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data);

    void onBackPressed(Activity activity);

    void onConfigurationChanged(Activity activity, Configuration newConfig);

    void onRequestPermissionsResult(Activity activity, int requestCode, String[] permissions, int[] grantResults);

}

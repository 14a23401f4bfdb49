/*
 * Declares the full set of calls a channel SDK proxy must accept: Application-level hooks, the
 * account flow (privacy consent, init, login, logout, exit and real-name query), payment and
 * role-info reporting, and forwarded Activity lifecycle, intent, result, back-key, configuration
 * and permission callbacks. Each method takes the Activity or Application it acts on and returns
 * void, so outcomes are not passed back through these calls.
 */
package com.altelin.jh.bridge.channel.yzyzreflection;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;

import com.altelin.jh.bridge.entity.BridgePaymentEntity;
import com.altelin.jh.bridge.entity.BridgeRoleInfoEntity;

public interface IYZYZSdkProxy {

    void initApplication(Application application);

    void attachBaseContext(Application application, Context con);

    void onTerminate(Application application);

    void privacyAuthorization(Activity activity);

    void init(Activity activity);

    void login(Activity activity);

    /**
     * Application-level counterpart of onConfigurationChanged below, taking the Application
     * instead of an Activity.
     */
    void onApplcationConfigurationChanged(Application mApplcation, Configuration configuration);

    void logout(Activity activity);

    void exit(Activity activity);

    void pay(Activity activity, BridgePaymentEntity paymentEntity);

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

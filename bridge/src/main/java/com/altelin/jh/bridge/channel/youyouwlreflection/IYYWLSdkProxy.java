/*
 * Declares every call a channel SDK proxy must answer. These are application-level hooks that take
 * the Application, account, payment and exit actions, and Activity lifecycle, intent, result and
 * permission callbacks passed along with their Activity. All methods return void, so outcomes such
 * as login or payment results reach the caller through listeners rather than return values.
 */
package com.altelin.jh.bridge.channel.youyouwlreflection;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;

import com.altelin.jh.bridge.entity.BridgePaymentEntity;
import com.altelin.jh.bridge.entity.BridgeRoleInfoEntity;

public interface IYYWLSdkProxy {

    void initApplication(Application application);

    void attachBaseContext(Application application,Context con);

    void onTerminate(Application application);

    void privacyAuthorization(Activity activity);

    void init(Activity activity);

    void login(Activity activity);

    /**
     * This is the application-wide configuration change, kept apart from the per-Activity
     * onConfigurationChanged below.
     */
    void onApplcationConfigurationChanged(Application mApplcation, Configuration configuration);

    void logout(Activity activity);

    void exit(Activity activity);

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

    /**
     * The parameters mirror Activity.onActivityResult, with the Activity added first.
     */
    void onActivityResult(Activity activity,int requestCode, int resultCode, Intent data);

    void onBackPressed(Activity activity);

    void onConfigurationChanged(Activity activity,Configuration newConfig);

    /**
     * The parameters mirror Activity.onRequestPermissionsResult, with the Activity added first.
     */
    void onRequestPermissionsResult(Activity activity,int requestCode, String[] permissions, int[] grantResults);
}

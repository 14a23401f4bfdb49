/*
 * Declares the calls a channel SDK implementation receives from the bridge: application hooks that
 * take the Application, account, payment and role actions that take the current Activity, and
 * forwarding of Activity lifecycle, intent, result and permission callbacks. Every method returns
 * void, so outcomes must reach the caller by some other route; the implementation in this package
 * reports them through listeners held by JXZQWLSDKReflection.
 */
package com.altelin.jh.bridge.channel.jxzqwlreflection;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;

import com.altelin.jh.bridge.entity.BridgePaymentEntity;
import com.altelin.jh.bridge.entity.BridgeRoleInfoEntity;

// 所有渠道需要实现的source包接入渠道方
public interface IJXZQWLSdkProxy {


    // application
    void initApplication(Application application);

    /**
     * Receives the Application and a separate Context argument; the implementation in this package
     * only logs the call.
     */
    void attachBaseContext(Application application, Context con);

    void onTerminate(Application application);

    // 初始化核心功能
    // 隐私协议授权
    void privacyAuthorization(Activity activity);

    // 初始化
    void init(Activity activity);

    // 登录
    void login(Activity activity);

    // 切换应用configuratin
    void onApplcationConfigurationChanged(Application mApplcation, Configuration configuration);

    // 注销登录
    void logout(Activity activity);

    // 退出
    void exit(Activity activity);

    // 支付
    void pay(Activity activity, BridgePaymentEntity mBridgePaymentEntity);

    // 查询实名认证
    void queryRealname(Activity activity);

    // 上报角色信息
    void submitRoleInfo(Activity activity, BridgeRoleInfoEntity mBridgeRoleInfoEntity);

    // activity核心方法
    // Lifecycle
    void onResume(Activity activity);

    void onPause(Activity activity);

    void onStop(Activity activity);

    void onDestroy(Activity activity);

    // Old Lifecycle(Think twice about whether it is really necessary)
    void onStart(Activity activity);

    void onRestart(Activity activity);

    /**
     * Passes the Intent separately from the Activity, so an implementation can handle an Intent
     * other than the one the Activity was started with.
     */
    void handleIntent(Activity activity, Intent mIntent);

    /**
     * Takes the same request code, result code and Intent that Activity.onActivityResult receives,
     * so an implementation can pick out results for requests it started itself.
     */
    void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data);

    void onBackPressed(Activity activity);

    void onConfigurationChanged(Activity activity, Configuration configuration);

    /**
     * The permissions and grantResults arrays are parallel: entry i of grantResults is the result
     * for permissions[i].
     */
    void onRequestPermissionsResult(Activity activity, int requestCode, String[] permissions, int[] grantResults);


}

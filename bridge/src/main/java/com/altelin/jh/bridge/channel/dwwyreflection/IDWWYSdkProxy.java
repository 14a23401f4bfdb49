/*
 * Declares the full set of calls a channel SDK proxy must answer: application hooks, privacy
 * consent, init, login, logout, exit, payment, real-name query, role reporting, and forwarding of
 * activity lifecycle and result events. Every method is void, so an implementation such as
 * DWWYSdkProxy reports outcomes through listeners kept outside this interface.
 */
package com.altelin.jh.bridge.channel.dwwyreflection;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;

import com.altelin.jh.bridge.entity.BridgePaymentEntity;
import com.altelin.jh.bridge.entity.BridgeRoleInfoEntity;

/**
 * Any class implementing this interface must supply every method, even those it has no use for.
 */
public interface IDWWYSdkProxy {
    /**
     * Application初始化
     *
     * @param mApplcation Application对象。
     */
    void initApplication(Application mApplcation);

    void attachBaseContext(Application mApplcation, Context context);

    void onTerminate(Application mApplcation);

    /**
     * 隐私协议
     *
     * @param activity Activity对象。
     */
    void privacyAuthorization(Activity activity);

    /**
     * 初始化SDK。
     *
     * @param activity Activity对象。
     */
    void init(Activity activity);

    /**
     * 登录到账号。
     *
     * @param activity Activity对象。
     */
    void login(Activity activity);

    /**
     * This is the application-level counterpart of onConfigurationChanged, kept separate so an
     * implementation can tell whether the Application or an Activity relayed the change.
     */
    void onApplcationConfigurationChanged(Application mApplcation, Configuration newConfig);

    /**
     * 注销登录账号。
     *
     * @param activity Activity对象。
     */
    void logout(Activity activity);

    /**
     * 退出游戏
     *
     * @param activity Activity对象。
     */
    void exit(Activity activity);

    /**
     * 支付
     *
     * @param activity            Activity对象。
     * @param bridgePaymentEntity 支付参数实体
     */
    void pay(Activity activity, BridgePaymentEntity bridgePaymentEntity);

    /**
     * 查询用户实名
     *
     * @param activity Activity对象。
     */
    void queryRealname(Activity activity);

    /**
     * 用户角色上报
     *
     * @param activity  Activity对象。
     * @param rolesInfo 角色上报参数
     */
    void submitRoleInfo(Activity activity, BridgeRoleInfoEntity rolesInfo);

    void onResume(Activity activity);

    void onPause(Activity activity);

    void onStop(Activity activity);

    void onDestroy(Activity activity);

    void onStart(Activity activity);

    void onRestart(Activity activity);

    void handleIntent(Activity activity, Intent intent);

    /**
     * The parameters follow Activity.onActivityResult: requestCode is the code the activity
     * started with, and data may be null.
     */
    void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data);

    void onBackPressed(Activity activity);

    void onConfigurationChanged(Activity activity, Configuration newConfig);

    /**
     * The parameters follow Android's own onRequestPermissionsResult, where permissions and
     * grantResults line up by index.
     */
    void onRequestPermissionsResult(Activity activity, int requestCode, String[] permissions, int[] grantResults);
}

/*
 * Declares the contract a channel SDK implementation must meet: application-level hooks that take
 * the Application, account and game actions (privacy consent, init, login, logout, exit, pay,
 * real-name query, role reporting) that take the current Activity, and forwarding points for
 * Activity lifecycle and system callbacks. Every method is void, so no outcome comes back through
 * a return value.
 */
package com.altelin.jh.bridge.channel.wzjywlreflection;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;

import com.altelin.jh.bridge.entity.BridgePaymentEntity;
import com.altelin.jh.bridge.entity.BridgeRoleInfoEntity;

/**
 *
 * sdk接口
 */
public interface IWZJYWLSdkProxy {
    /**
     * Takes the Application, not an Activity, so an implementation has no screen to show UI on
     * here.
     */
    void initApplication(Application mApplcation);

    /**
     * Carries the base Context separately from the Application it belongs to.
     */
    void attachBaseContext(Application mApplcation, Context con);

    void onTerminate(Application mApplcation);
    /**
     * 隐私政策，用户的隐私授权
     *
     * @param activity 当前界面的上下文
     */
    void privacyAuthorization(Activity activity);

    /**
     * 初始化sdk
     *
     * @param activity 当前界面的上下文
     */
    void init(Activity activity);

    /**
     * 登录
     *
     * @param activity 当前界面的上下文
     */
    void login(Activity activity);

    /**
     * Application-wide counterpart of onConfigurationChanged, which takes an Activity instead.
     */
    void onApplcationConfigurationChanged(Application mApplcation, Configuration configuration);
    /**
     * 注销当前账号
     *
     * @param activity 当前界面的上下文
     */
    void logout(Activity activity);

    /**
     * 退出游戏
     *
     * @param activity 当前界面的上下文
     */
    void exit(Activity activity);

    /**
     * 支付充值
     *
     * @param activity             当前界面的上下文
     * @param mBridgePaymentEntity 支付充值方面的参数实体类
     */
    void pay(Activity activity, BridgePaymentEntity mBridgePaymentEntity);
    /**
     * 查询实名
     *
     * @param activity 当前界面的上下文
     */
    void queryRealname(Activity activity);
    /**
     * 上报角色信息
     *
     * @param activity   当前界面的上下文
     * @param rolesInfo 角色上报信息
     */
    void submitRoleInfo(Activity activity, BridgeRoleInfoEntity rolesInfo);
    /**
     * The methods from here down mirror Activity callbacks by name, and each takes the Activity as
     * its first argument.
     */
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

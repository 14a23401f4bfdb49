package com.altelin.jh.bridge.channel.huanyuwlreflection;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;

import com.altelin.jh.bridge.entity.BridgePaymentEntity;
import com.altelin.jh.bridge.entity.BridgeRoleInfoEntity;

/**
 * <pre>
 * 功能：
 * 渠道SDK代理接口,定义生命周期及各功能接口
 *
 * 方法说明:
 * init() 进行应用初始化
 * privacyAuthorization() 隐私协议授权接口
 * login() 登录接口
 * logout() 注销登陆接口
 * exit() 退出接口
 * pay() 充值接口
 * queryRealname() 查询实名信息
 * submitRoleInfo() 角色信息上报
 * </pre>
 */
public interface IHYWLSdkProxy {


    /**
     * Application 初始化
     */
    void initApplication(Application application);

    /**
     * Application 的 attachBaseContext 回调
     *
     * @param application
     * @param context
     */
    void attachBaseContext(Application application, Context context);

    /**
     * 程序关闭
     *
     * @param application
     */
    void onTerminate(Application application);

    /**
     * 隐私协议授权
     *
     * @param activity
     */
    void privacyAuthorization(Activity activity);

    /**
     * 初始化的时候调用
     *
     * @param activity
     */
    void init(Activity activity);


    /**
     * 游戏登陆调用
     *
     * @param activity
     */
    void login(Activity activity);

    /**
     * 注销登录的时候调用
     *
     * @param activity
     */
    void logout(Activity activity);

    /**
     * 游戏退出的时候调用
     *
     * @param activity
     */
    void exit(Activity activity);

    /**
     * 游戏支付的时候调用
     *
     * @param activity
     * @param mBridgePaymentEntity
     */

    void pay(Activity activity, BridgePaymentEntity mBridgePaymentEntity);

    /**
     * 获取实名认证信息
     *
     * @param activity
     */
    void queryRealname(Activity activity);

    /**
     * 角色信息 数据上传
     *
     * @param activity
     * @param rolesInfo 上报角色信息实体类
     */
    void submitRoleInfo(Activity activity, BridgeRoleInfoEntity rolesInfo);


    /**
     * Lifecycle hooks named after the matching Activity callbacks. Each takes the activity the
     * event belongs to.
     */
    void onResume(Activity activity);

    void onPause(Activity activity);

    void onStop(Activity activity);

    void onDestroy(Activity activity);

    void onStart(Activity activity);

    void onRestart(Activity activity);

    /**
     * Receives an Intent for the given activity. The implementation in this package only logs it.
     */
    void handleIntent(Activity activity, Intent intent);

    /**
     * Arguments follow Activity.onActivityResult: request code, result code, then the returned
     * data Intent, which may be null.
     */
    void onActivityResult(Activity activity, int requestCode, int resultCode, Intent intent);

    /**
     * Returns void, so an implementation cannot tell the caller whether it consumed the back
     * press.
     */
    void onBackPressed(Activity activity);

    /**
     * Activity 配置变化通知
     *
     * @param activity
     * @param newConfig
     */
    void onConfigurationChanged(Activity activity, Configuration newConfig);

    /**
     * Application 配置变化通知
     *
     * @param mApplcation
     * @param configuration
     */
    void onApplcationConfigurationChanged(Application mApplcation, Configuration configuration);

    /**
     * Activity 中 onRequestPermissionsResult() 的回调
     *
     * @param activity
     * @param requestCode
     * @param permissions
     * @param grantResults
     */
    void onRequestPermissionsResult(Activity activity, int requestCode, String[] permissions, int[] grantResults);


}

package com.altelin.jh.bridge.channel.zlqywlreflection;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;

import com.altelin.jh.bridge.entity.BridgePaymentEntity;
import com.altelin.jh.bridge.entity.BridgeRoleInfoEntity;

/**
 * Contract between the bridge and one channel SDK, grouped as application hooks, account and
 * payment actions, and activity lifecycle forwarding. Every method returns void. ZLQYWLSdkProxy
 * reports outcomes through the listeners held by ZLQYWLSDKReflection, so a caller gets results
 * only by registering those listeners. onApplcationConfigurationChanged receives the Application
 * and is separate from the per-Activity onConfigurationChanged. Each is called with the
 * Application or the Activity whose event is being forwarded.
 */
public interface IZLQYWLSdkProxy {

    /**
     * 程序入口
     *
     * @param mApplication
     */
    void initApplication(Application mApplication);

    /**
     * 附加基础上下文
     *
     * @param mApplication
     * @param mcon
     */
    void attachBaseContext(Application mApplication, Context mcon);

    /**
     * 程序中止
     *
     * @param mApplication
     */
    void onTerminate(Application mApplication);



    /**
     * 弹出隐私政策申请
     *
     * @param mActivity 当前启动的Activity
     */
    void privacyAuthorization(Activity mActivity);

    /**
     * SDK初始化
     *
     * @param mActivity 当前启动的Activity
     */
    void init(Activity mActivity);

    /**
     * 登录
     *
     * @param mActivity 当前启动的Activity
     */
    void login(Activity mActivity);


    /**
     * 设备配置改变时回调
     *
     * @param mApplication 当前启动的Application
     * @param newConfig    当前设备配置信息
     */
    void onApplcationConfigurationChanged(Application mApplication, Configuration newConfig);

    /**
     * 注销
     *
     * @param mActivity 当前启动的Activity
     */
    void logout(Activity mActivity);

    /**
     * 退出游戏
     *
     * @param mActivity 当前启动的Activity
     */
    void exit(Activity mActivity);

    /**
     * 支付
     *
     * @param mActivity            当前启动的Activity
     * @param mBridgePaymentEntity 支付实体
     */
    void pay(Activity mActivity, BridgePaymentEntity mBridgePaymentEntity);

    /**
     * 调用实名认证接口
     *
     * @param mActivity 当前启动的Activity
     */
    void queryRealname(Activity mActivity);

    /**
     * 上报角色信息
     *
     * @param mActivity          当前启动的Activity
     * @param mBridgeRoleInfoEntity 角色信息实体
     */
    void submitRoleInfo(Activity mActivity, BridgeRoleInfoEntity mBridgeRoleInfoEntity);

    /**
     * activity 生命周期
     */
    void onResume(Activity mActivity);

    /**
     * activity 生命周期
     */
    void onPause(Activity mActivity);

    /**
     * activity 生命周期
     */
    void onStop(Activity mActivity);

    /**
     * activity 生命周期
     */
    void onDestroy(Activity mActivity);

    /**
     * activity 生命周期
     */
    void onStart(Activity mActivity);

    /**
     * activity 生命周期
     */
    void onRestart(Activity mActivity);

    /**
     * activity 生命周期
     */
    void handleIntent(Activity mActivity, Intent intent);

    /**
     * activity 生命周期
     */
    void onActivityResult(Activity mActivity, int requestCode, int resultCode, Intent data);

    /**
     * activity 生命周期
     */
    void onBackPressed(Activity mActivity);

    /**
     * activity 生命周期
     */
    void onConfigurationChanged(Activity mActivity, Configuration newConfig);

    /**
     * activity 生命周期
     */
    void onRequestPermissionsResult(Activity mActivity, int requestCode, String[] permissions, int[] grantResults);


}

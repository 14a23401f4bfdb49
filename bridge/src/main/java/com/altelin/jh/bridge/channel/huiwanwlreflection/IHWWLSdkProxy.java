package com.altelin.jh.bridge.channel.huiwanwlreflection;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;

import com.altelin.jh.bridge.entity.BridgePaymentEntity;
import com.altelin.jh.bridge.entity.BridgeRoleInfoEntity;

/**
 * sdk桥接代理接口
 */
public interface IHWWLSdkProxy {
    /**
     * 初始化application
     */
    void initApplication(Application application);

    /**
     * 生命周期调用
     */
    void attachBaseContext(Application mApplication,Context base);

    /**
     * 生命周期调用
     */
    void onTerminate(final Application mApplication);
    /**
     * 隐私授权协议
     */
    void privacyAuthorization(Activity activity);

    /**
     * 初始化
     */
    void init(Activity activity);

    /**
     * 登陆
     */
    void login(Activity activity);

    /**
     * 生命周期调用
     */
    void onApplcationConfigurationChanged(Application mApplcation, Configuration configuration);

    /**
     * 注销登陆
     */
    void logout(Activity activity);

    /**
     * 退出
     */
    void exit(Activity activity);

    /**
     * 支付
     */
    void pay(Activity activity, BridgePaymentEntity mBridgePaymentEntity);

    /**
     * 实名认证
     */
    void queryRealname(Activity activity);

    /**
     * 提交角色信息
     */
    void submitRoleInfo(Activity activity, BridgeRoleInfoEntity rolesInfo);

    /**
     * 生命周期方法
     */
    void onResume(Activity activity);

    /**
     * 生命周期方法
     */
    void onPause(Activity activity);

    /**
     * 生命周期方法
     */
    void onStop(Activity activity);

    /**
     * 生命周期方法
     */
    void onDestroy(Activity activity);

    /**
     * 生命周期方法
     */
    void onStart(Activity activity);

    /**
     * 生命周期方法
     */
    void onRestart(Activity activity);

    /**
     * 生命周期方法
     */
    void handleIntent(Activity activity,final Intent intent);

    /**
     * 生命周期方法
     */
    void onActivityResult(Activity activity,final int requestCode, final int resultCode, final Intent data);

    /**
     * 生命周期方法
     */
    void onBackPressed(Activity activity);

    /**
     * 生命周期方法
     */
    void onConfigurationChanged(Activity activity,final Configuration newConfig);

    /**
     * 生命周期方法
     */
    void onRequestPermissionsResult(Activity activity,int requestCode, String[] permissions, int[] grantResults);

}

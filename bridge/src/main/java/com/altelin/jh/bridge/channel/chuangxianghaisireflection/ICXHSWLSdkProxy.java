package com.altelin.jh.bridge.channel.chuangxianghaisireflection;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;

import com.altelin.jh.bridge.entity.BridgePaymentEntity;
import com.altelin.jh.bridge.entity.BridgeRoleInfoEntity;

/**
 * 渠道SDK 生命周期接口。
 */
public interface ICXHSWLSdkProxy {

    /**
     * 初始化方法，初始化渠道环境
     *
     * @param mApplication 当前渠道需要的Application参数
     */
    void initApplication(Application mApplication);

    /**
     * 初始化方法，初始化渠道环境
     *
     * @param application 当前渠道需要的Application参数
     * @param con         当前渠道需要的Context参数
     */
    void attachBaseContext(Application application, Context con);

    /**
     * 程序终止
     *
     * @param application 当前渠道需要的Application参数
     */
    void onTerminate(Application application);

    /**
     * 程序隐私协议
     *
     * @param activity 游戏主入口对应的activity
     */
    void privacyAuthorization(Activity activity);

    /**
     * 初始化方法，初始化渠道SDK
     *
     * @param activity 游戏主入口对应的activity
     */
    void init(Activity activity);

    /**
     * 登录
     *
     * @param activity 游戏主入口对应的activity
     */
    void login(Activity activity);

    /**
     * Application的配置变更回调
     *
     * @param mApplcation   当前渠道需要的Application参数
     * @param configuration 当前渠道需要的Configuration参数
     */
    void onApplcationConfigurationChanged(Application mApplcation, Configuration configuration);

    /**
     * 注销
     *
     * @param activity 游戏主入口对应的activity
     */
    void logout(Activity activity);

    /**
     * 退出游戏
     *
     * @param activity 游戏主入口对应的activity
     */
    void exit(Activity activity);

    /**
     * 支付
     *
     * @param activity             游戏主入口对应的activity
     * @param mBridgePaymentEntity 支付实体 BridgePaymentEntity
     */
    void pay(Activity activity, BridgePaymentEntity mBridgePaymentEntity);

    /**
     * 查询实名状态
     *
     * @param activity 游戏主入口对应的activity
     */
    void queryRealname(Activity activity);

    /**
     * 角色信息上报
     *
     * @param activity  游戏主入口对应的activity
     * @param rolesInfo 角色信息实体
     */
    void submitRoleInfo(Activity activity, BridgeRoleInfoEntity rolesInfo);

    /**
     * Activity的生命周期回调
     *
     * @param activity 游戏主入口对应的activity
     */
    void onResume(Activity activity);

    /**
     * Activity的生命周期回调
     *
     * @param activity 游戏主入口对应的activity
     */
    void onPause(Activity activity);

    /**
     * Activity的生命周期回调
     *
     * @param activity 游戏主入口对应的activity
     */
    void onStop(Activity activity);

    /**
     * Activity的生命周期回调
     *
     * @param activity 游戏主入口对应的activity
     */
    void onDestroy(Activity activity);

    /**
     * Activity的生命周期回调
     *
     * @param activity 游戏主入口对应的activity
     */
    void onStart(Activity activity);

    /**
     * Activity的生命周期回调
     *
     * @param activity 游戏主入口对应的activity
     */
    void onRestart(Activity activity);

    /**
     * Activity的生命周期回调
     *
     * @param activity 游戏主入口对应的activity
     * @param intent   当前渠道需要的Intent参数
     */
    void handleIntent(Activity activity, Intent intent);

    /**
     * Activity的生命周期回调
     *
     * @param activity    游戏主入口对应的activity
     * @param requestCode 当前渠道需要的requestCode参数
     * @param resultCode  当前渠道需要的resultCode参数
     * @param data        当前渠道需要的data参数
     */
    void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data);

    /**
     * Activity的生命周期回调
     *
     * @param activity 游戏主入口对应的activity
     */
    void onBackPressed(Activity activity);

    /**
     * Activity的生命周期回调
     *
     * @param activity    游戏主入口对应的activity
     * @param newConfig   当前渠道需要的Configuration参数
     */
    void onConfigurationChanged(Activity activity, Configuration newConfig);

    /**
     * Activity的生命周期回调
     *
     * @param activity       游戏主入口对应的activity
     * @param requestCode    当前渠道需要的requestCode参数
     * @param permissions    当前渠道需要的permissions参数
     * @param grantResults   当前渠道需要的grantResults参数
     */
    void onRequestPermissionsResult(Activity activity, int requestCode, String[] permissions, int[] grantResults);

}

package com.altelin.jh.bridge.channel.dangniwlreflection;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;

import com.altelin.jh.bridge.entity.BridgePaymentEntity;
import com.altelin.jh.bridge.entity.BridgeRoleInfoEntity;

/**
 * Contract a channel SDK must fulfil for the bridge. The Javadoc numbers list the steps:
 * application hooks first, then privacy consent, init, login, logout, exit, payment, real-name
 * query and role reporting. Activity lifecycle forwards are grouped under 15. Results are not
 * returned from these void methods. Implementations report them through listeners, as DNWLSdkProxy
 * does via DNWLSDKReflection, so a caller must register listeners before calling a step if it
 * needs the outcome.
 */
public interface IDNWLSdkProxy {



    /**
     * 1.application 初始化
     * @param YZYZApplication
     */
    public void initApplication(Application YZYZApplication);

    /**
     * 2.attachBaseContext
     * @param YZYZApplication
     * @param base
     */
    public void attachBaseContext(Application YZYZApplication, Context base);

    /**
     * 3.application onTerminate
     * @param YZYZApplication
     */
    public void onTerminate(Application YZYZApplication);

    /**
     * 4.用户隐私授权
     * @param activity
     */
    public void privacyAuthorization(Activity activity);

    /**
     * 5.初始化方法
     * @param activity
     */
    public void init(Activity activity);

    /**
     * 6.登录
     * @param activity
     */
    public void login(Activity activity);

    /**
     * 9.application onConfigurationChanged
     * @param YZYZApplication
     * @param newConfig
     */
    public void onApplcationConfigurationChanged(Application YZYZApplication, Configuration newConfig);

    /**
     * 10.退出 登出
     * @param activity
     */
    public void logout(Activity activity);

    /**
     * 11.退出游戏
     * @param activity
     */
    public void exit(Activity activity);

    /**
     * 12.支付相关接口
     * @param activity
     * @param bridgePaymentEntity
     */
    public void pay(final Activity activity, BridgePaymentEntity bridgePaymentEntity);

    /**
     * 13.查询用户是否实名
     * @param activity
     */
    public void queryRealname(Activity activity);

    /**
     * 14.上报角色信息
     * @param activity
     * @param bridgeRoleInfoEntity
     */
    public void submitRoleInfo(Activity activity, BridgeRoleInfoEntity bridgeRoleInfoEntity);

    /**
     * 15.1 onResume
     * @param activity
     */
    public void onResume(Activity activity);

    /**
     * 15.2 onPause
     * @param activity
     */
    public void onPause(Activity activity);

    /**
     * 15.3 onStop
     * @param activity
     */
    public void onStop(Activity activity);

    /**
     * 15.4 onDestroy
     * @param activity
     */
    public void onDestroy(Activity activity);

    /**
     * 15.5 onStart
     * @param activity
     */
    public void onStart(Activity activity);

    /**
     * 15.6 onRestart
     * @param activity
     */
    public void onRestart(Activity activity);

    /**
     * 15.7 handleIntent
     * @param activity
     * @param intent
     */
    public void handleIntent(Activity activity, Intent intent);

    /**
     * 15.8 onActivityResult
     * @param activity
     * @param requestCode
     * @param resultCode
     * @param data
     */
    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data);

    /**
     * 15.9 onBackPressed
     * @param activity
     */
    public void onBackPressed(Activity activity);

    /**
     * 15.10 onConfigurationChanged
     * @param activity
     * @param newConfig
     */
    public void onConfigurationChanged(Activity activity, Configuration newConfig);

    /**
     * 15.11 onRequestPermissionsResult
     * @param activity
     * @param requestCode
     * @param permissions
     * @param grantResults
     */
    public void onRequestPermissionsResult(Activity activity, int requestCode, String[] permissions, int[] grantResults);



}

/*
 * Routes the game's SDK calls to a channel object of type IDWWYSdkProxy and routes the channel's
 * results back to the game. The channel object is created once, either by reflection from the
 * class named under the app meta-data key DEWANWANGYOUWL_CLASS_MAIN or as a DWWYSdkProxy when that
 * key is empty. Each forwarding method first makes sure that object exists, then looks up the
 * same-named public method by exact parameter types and invokes it; Activity calls made off the
 * main thread are first posted to it by runOnMain. On the way back, each listener setter builds
 * one wrapper, which the matching getter returns; when called, the wrapper updates shared flags
 * and reposts to the game's listener through the last Activity seen. These flags tie calls
 * together: login waits for a successful init, and init and privacy authorization drop repeats
 * until their wrapper answers.
 */
package com.altelin.jh.bridge.channel.dwwyreflection;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.altelin.jh.bridge.callback.IBridgeAllowPrivacyAgreementCallBack;
import com.altelin.jh.bridge.callback.IBridgeAuthenticationCallBack;
import com.altelin.jh.bridge.callback.IBridgeExitGameCallBack;
import com.altelin.jh.bridge.callback.IBridgeInitCallBack;
import com.altelin.jh.bridge.callback.IBridgeLoginCallBack;
import com.altelin.jh.bridge.callback.IBridgeLogoutCallBack;
import com.altelin.jh.bridge.callback.IBridgePaymentCallBack;
import com.altelin.jh.bridge.callback.IBridgeRunOnMainCallback;
import com.altelin.jh.bridge.callback.IBridgeUploadRoleCallBack;
import com.altelin.jh.bridge.entity.BridgeAccountEntity;
import com.altelin.jh.bridge.entity.BridgePaymentEntity;
import com.altelin.jh.bridge.entity.BridgeRealNameInfo;
import com.altelin.jh.bridge.entity.BridgeRoleInfoEntity;
import com.altelin.jh.bridge.uitl.BridgeLog;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * 渠道sdk反射
 * 注意: 此类为渠道对接 勿动结构
 *
 */
public class DWWYSDKReflection {
    /**
     * 调试上线标记
     */
    private final static Boolean IS_UN_LINE = false;
    /**
     * 日志tag
     */
    private static final String TAG = "dyna_DWWYSDKReflection";
    /**
     * MultiDex class
     */
    private static final String MULTIDEX = "android.support.multidex.MultiDex";
    /**
     * 获取渠道实现类名的key
     */
    private final String YZYZCLASSMAIN = "DEWANWANGYOUWL_CLASS_MAIN";
    /**
     * 通过Manifest配置的类名的class
     */
    private String  channelClassMain = null;
    /**
     * 反射的class 的 Clazz
     */
    private Class libProviderClazz;
    /**
     * 反射的class 的实例
     */
    private IDWWYSdkProxy sdkProxy;

    /**
     * 是否反射成功
     */
    private Boolean isReflection;

    /**
     * 调用方最近传入的Activity
     */
    private Activity mActivity;


    /**
     * 获取Activity
     * @return
     */
    public Activity getActivity(){
        // Returns the Activity from the latest Activity-taking call on this object, or null before
        // any such call; the wrappers post game callbacks through it.
        return mActivity;
    }

    /**
     * 获取单例模式的类
     *
     * @return
     */
    public static final DWWYSDKReflection getInstance() {
        // The instance is built the first time SingletonHolder is touched, which is this call; JVM
        // class initialisation runs that construction once even when threads race to get here.
        return SingletonHolder.INSTANCE;
    }

    /**
     * Holder class for lazy, once-only construction: INSTANCE exists only after getInstance is
     * first called.
     */
    private static class SingletonHolder {
        private static final DWWYSDKReflection INSTANCE = new DWWYSDKReflection();
    }
    /**
     * 从当前应用的 meta-data 里面获取指定 key 的值
     *
     * @param name
     * @return 对应的值 或者 空字符串
     */
    private String getMetaDataByName(Context context, String name) {
        // 仅首次获取ApplicationInfo，之后复用
        if (applicationInfo == null) {
            // The package lookup runs only while applicationInfo is null. On failure the field
            // stays null, so the next call tries again instead of keeping the error.
            try {
                applicationInfo = context.getPackageManager().getApplicationInfo(context.getPackageName(),
                        PackageManager.GET_META_DATA);
            } catch (Exception e) {
                BridgeLog.w(TAG, name + " 获取失败,请检查配置信息");
                // A failed lookup returns "" just as a missing key does, so initYZYZSdkProxy sees
                // "no class configured" in both cases and falls back to DWWYSdkProxy.
                return "";
            }
        }
        String result = "";
        // metaData is null when the manifest declares no meta-data at all; the "" default covers a
        // key that is absent from a non-null bundle.
        if (applicationInfo.metaData != null) {
            result = applicationInfo.metaData.getString(name, "");
        }
        // Every result is logged, including the empty string, which shows in the log when the key
        // was not found.
        BridgeLog.w(TAG, name + "=" + result);
        return result;
    }

    /**
     * Cached ApplicationInfo of this package, set by the first successful lookup and reused
     * afterwards whatever Context later calls pass in.
     */
    private ApplicationInfo applicationInfo;

    /**
     * 初始化反射 主接口实现类
     *
     * @param mContext
     */
    private synchronized void initYZYZSdkProxy(Context mContext) {
        // The method is synchronized on the singleton, so two threads can't both build a proxy.
        // Once sdkProxy is set the whole body is skipped, which is why every entry point can call
        // it first. A null Context leaves everything unset, and the next call tries again.
        if (null == sdkProxy && null != mContext) {

                //动态反射实例化
                if (TextUtils.isEmpty(channelClassMain)) {
                    //获取Mainifest.xml配置的类名
                    channelClassMain = getMetaDataByName(mContext, YZYZCLASSMAIN);
                }
                // channelClassMain is kept after a non-empty read, so after a failed reflection
                // each later call retries Class.forName with the same name and does not reread the
                // manifest.
                if (!TextUtils.isEmpty(channelClassMain)) {
                    try {
                        //反射
                        libProviderClazz = Class.forName(channelClassMain);
                        // newInstance needs an accessible no-argument constructor, and the cast
                        // needs the class to be assignable to IDWWYSdkProxy; a ClassCastException
                        // ends in the catch like any other failure.
                        sdkProxy = (IDWWYSdkProxy) libProviderClazz.newInstance();
                        // isReflection is set to true only here and in the fallback branch, and
                        // nothing resets it. After that, reflection() depends only on sdkProxy and
                        // libProviderClazz being non-null.
                        isReflection = true;
                    } catch (Exception e) {
                        // Both fields are cleared so that reflection() reports failure and
                        // forwarding calls return early. Because sdkProxy stays null, the next
                        // entry point attempts the reflection again.
                        libProviderClazz = null;
                        sdkProxy = null;
                        Log.e(TAG, "初始化实际的渠道实现类 失败!");
                        Log.w(TAG, e.toString());
                    }
                } else {
                    //直接实例化
                    isReflection = true;
                    // With no configured class name the built-in DWWYSdkProxy is used.
                    // libProviderClazz is taken from the instance, so method lookup searches that
                    // class.
                    sdkProxy = new DWWYSdkProxy();
                    libProviderClazz = sdkProxy.getClass();
                }

        }
    }

    /**
     * The constructor is private, so the only instance is the one returned by getInstance.
     */
    private DWWYSDKReflection() {
    }

    /**
     * 判断是否反射成功
     *
     * @return
     */
    private boolean reflection() {
        // isReflection is a Boolean that starts as null, and Boolean.TRUE.equals treats null as
        // false without unboxing. All three conditions must hold; for example, a failed
        // Class.forName leaves sdkProxy null and this returns false.
        if (!Boolean.TRUE.equals(isReflection) || null == sdkProxy || null == libProviderClazz) {
            BridgeLog.e(TAG, "libInterface load fail");
            return false;
        }
        return true;
    }

    /**
     * 获取方法对象 根据method名 以及 参数类型，避免重载问题
     *
     * @param name           method名称
     * @param parameterTypes invoke 方法类型各个参数类型
     * @return 各种标注public 方法对象
     */
    private Method transferMethod(String name, Class<?>... parameterTypes) {
        //是否反射完成
        if (!reflection()) return null;
        Method method = null;
        // getMethod finds only public methods, including inherited ones, and needs the exact
        // parameter types. transferMethod("pay", Activity.class, BridgePaymentEntity.class) finds
        // only pay(Activity, BridgePaymentEntity); a method declared with Integer where int.class
        // is asked for is not found.
        try {
            //通过方法名 以及 参数类型拿到一个准确的方法
            method = libProviderClazz.getMethod(name, parameterTypes);
            // setAccessible(true) skips the language access check on later invoke calls, which
            // matters when the declaring class itself is not public.
            method.setAccessible(true);
        } catch (NoSuchMethodException e) {
            // A missing method is logged and reported as null, and each caller then skips the call
            // without telling the game.
            callMethodException(e);
            return null;
        }
        // The Method is looked up again on every forwarded call; nothing caches it.
        return method;
    }

    /**
     * MultiDex.install(app);
     */
    public void multiDexInstall(Application application) {
        // MultiDex is found by name at run time, so the bridge does not need it at compile time.
        // If the support library is not present, Class.forName throws and the catch only logs.
        try {
            BridgeLog.i(TAG, "call multiDexInstall() Method");
            //初始化 反射实现类
            initYZYZSdkProxy(application);
            Class cls = Class.forName(MULTIDEX);
            Method method = cls.getMethod("install", Application.class);
            // install is a static method, so the receiver passed to invoke is null.
            method.invoke(null, application);
        } catch (Exception e) {
            // Any failure here, whether a missing class or an exception thrown by install, is only
            // logged, and the caller carries on.
            Log.w(TAG, e.toString());
        }
    }


    /**
     * 转发 Application 初始化到渠道实现类
     *
     * @param application
     */
    public void initApplication(Application application) {
        // Application-level forwards run on the caller's thread; unlike the Activity methods they
        // do not go through runOnMain.
        BridgeLog.i(TAG, "call initApplication() Method");
        //初始化 反射实现类
        initYZYZSdkProxy(application);
        // If the proxy could not be built, transferMethod logs and returns null, and the call is
        // dropped.
        Method method = transferMethod("initApplication", Application.class);
        if (method == null) return;
        try {
            method.invoke(sdkProxy, application);
        } catch (IllegalAccessException | InvocationTargetException e) {
            // InvocationTargetException wraps whatever the channel method threw; only the
            // wrapper's toString reaches the log.
            callMethodException(e);
        }
    }

    /**
     * 安装MultiDex并转发 attachBaseContext 到渠道实现类
     * @param application
     * @param con
     */
    public void attachBaseContext(Application application, Context con) {
        BridgeLog.i(TAG, "call attachBaseContext() Method");
        //初始化 反射实现类
        initYZYZSdkProxy(application);
        //安装多dex分包支持，在后续逻辑处理方法前调用
        multiDexInstall(application);
        // The order is: create the proxy, install MultiDex, then pass the Application and the base
        // Context given here to the channel's attachBaseContext. When multiDexInstall runs from
        // here, its own initYZYZSdkProxy call returns at once because the proxy already exists.
        Method method = transferMethod("attachBaseContext", Application.class, Context.class);
        if (method == null) return;
        try {
            method.invoke(sdkProxy, application, con);
        } catch (IllegalAccessException | InvocationTargetException e) {
            callMethodException(e);
        }
    }


    /**
     * 转发 onTerminate 到渠道实现类
     *
     * @param application
     */
    public void onTerminate(Application application) {
        BridgeLog.i(TAG, "call onTerminate() Method");
        //初始化 反射实现类
        initYZYZSdkProxy(application);
        Method method = transferMethod("onTerminate", Application.class);
        if (method == null) return;
        try {
            method.invoke(sdkProxy, application);
        } catch (IllegalAccessException | InvocationTargetException e) {
            callMethodException(e);
        }
    }


    /**
     * 转发 Application 的配置变化到渠道实现类
     *
     * @param application
     * @param newConfig
     */
    public void onConfigurationChanged(Application application, Configuration newConfig) {
        BridgeLog.i(TAG, "call onConfigurationChanged() Method");
        //初始化 反射实现类
        initYZYZSdkProxy(application);
        // The channel class must expose a public onApplcationConfigurationChanged(Application,
        // Configuration) spelled exactly like this. The Activity overload further down looks up
        // onConfigurationChanged instead, so the two never map to the same channel method.
        Method method = transferMethod("onApplcationConfigurationChanged", Application.class, Configuration.class);
        if (method == null) return;
        try {
            method.invoke(sdkProxy, application, newConfig);
        } catch (IllegalAccessException | InvocationTargetException e) {
            callMethodException(e);
        }
    }

    /**
     * This is true from the time a privacy request is scheduled until the channel reports agree or
     * refuse, or the call fails to reach it.
     */
    private boolean isExecutePrivacyAuthorization = false;
    /**
     * 隐私授权，回调返回前不重复执行
     * @param activity
     */
    public void privacyAuthorization(Activity activity) {
        BridgeLog.i(TAG, "call privacyAuthorization() Method");
        // mActivity is overwritten before the guard, so even a dropped repeat call changes the
        // Activity that later tasks and wrapper callbacks use.
        mActivity = activity;
        // The flag is set as soon as the task is scheduled and is cleared by the privacy
        // agreement wrapper callbacks, or when the method lookup or the call fails. If the channel
        // is reached but never reports agree or refuse, every later call is dropped.
        if(!isExecutePrivacyAuthorization){
            // This runs in the caller's thread before runOnMain, so a channel that answers at once
            // clears it again.
            isExecutePrivacyAuthorization = true;
            // If activity is null or the caller is already on the main thread, runOnMain runs the
            // task at once; otherwise the task is posted and this method returns first.
            runOnMain(activity, new IBridgeRunOnMainCallback() {
                @Override
                public void run() {
                    // The task reads the field mActivity when it runs, not the activity parameter.
                    // If another method call replaces mActivity in between, the channel receives
                    // the newer Activity.
                    initYZYZSdkProxy(mActivity);
                    Method method = transferMethod("privacyAuthorization", Activity.class);
                    if (method == null) {
                        // Clearing the flag when the lookup fails lets a later call try again, for
                        // example once the proxy can be created.
                        isExecutePrivacyAuthorization = false;
                        return;
                    }
                    try {
                        // After a successful invoke the flag stays set; only the privacy wrapper's
                        // agree or refuse callbacks clear it.
                        method.invoke(sdkProxy, mActivity);
                    } catch (IllegalAccessException | InvocationTargetException e) {
                        callMethodException(e);
                        isExecutePrivacyAuthorization = false;
                    }
                }
            });
        }else {
            BridgeLog.i(TAG, "Repeat call privacyAuthorization() Method");
        }
    }

    /**
     * This is true from the time an init request is scheduled until the channel reports success or
     * failure, or the call fails to reach it.
     */
    private boolean isExecuteInit = false;
    /**
     * 初始化，回调返回前不重复执行
     * @param activity
     */
    public void init(Activity activity) {
        BridgeLog.i(TAG, "call init() Method");
        mActivity = activity;
        // This uses the same guard as privacyAuthorization. isExecuteInit is cleared by
        // onInitSucess or onInitFail of the init wrapper, or when the lookup or the call fails, so
        // a failed init can be retried.
        if(!isExecuteInit){
            // Set before scheduling, so a second init that arrives while the first is still posted
            // or waiting for the channel's answer is logged and dropped.
            isExecuteInit = true;
            runOnMain(activity, new IBridgeRunOnMainCallback() {
                @Override
                public void run() {
                    initYZYZSdkProxy(mActivity);
                    Method method = transferMethod("init", Activity.class);
                    if (method == null) {
                        // A lookup failure means the channel was never reached, so the guard is
                        // released here rather than waiting for a callback that cannot come.
                        isExecuteInit = false;
                        return;
                    }
                    try {
                        // If the channel calls onInitSucess or onInitFail inside this invoke, the
                        // flag is already cleared by the time invoke returns.
                        method.invoke(sdkProxy, mActivity);
                    } catch (IllegalAccessException | InvocationTargetException e) {
                        callMethodException(e);
                        isExecuteInit = false;
                    }
                }
            });
        }else{
            BridgeLog.i(TAG, "Repeat call privacyAuthorization() Method");
        }
    }

    // 是否完成初始化
    private boolean isInitSucess = false;
    // 是否延时显示登录界面
    private boolean isDelayedShowLoginPage = false;
    /**
     * Activity from the latest login call. It is kept apart from mActivity so that a login
     * deferred until init success replays with the Activity it was requested with.
     */
    private Activity loginActivity;
    // 是否登录成功
    private boolean isLoginSucess = false;
    /**
     * 原渠道初始化回调
     */
    private IBridgeInitCallBack sdkChannelInitListener;
    /**
     * 原渠道登录回调
     */
    private IBridgeLoginCallBack sdkChannelLoginListener;
    /**
     * 原渠道支付回调
     */
    private IBridgePaymentCallBack sdkChannelPayListener;
    /**
     * 原渠道上传角色信息回调
     */
    private IBridgeUploadRoleCallBack sdkChannelRoleListener;
    /**
     * 原渠道退出游戏回调
     */
    private IBridgeExitGameCallBack sdkChannelExitListener;
    /**
     * 原渠道登出回调
     */
    private IBridgeLogoutCallBack sdkChannelLogoutListener;
    /**
     * 原渠道实名回调
     */
    private IBridgeAuthenticationCallBack sdkChannelAuthenticationListener;
    /**
     * 原渠道隐私协议回调
     */
    private IBridgeAllowPrivacyAgreementCallBack sdkChannelAllowPrivacyAgreementListener;

    /**
     * 登录，初始化未完成时延时到初始化成功后再调用
     * @param activity
     */
    public void login(Activity activity){
        BridgeLog.i(TAG, "call login() Method");
        mActivity = activity;
        loginActivity = activity;
        runOnMain(activity, new IBridgeRunOnMainCallback() {
            @Override
            public void run() {
                // The check runs inside the task on the main thread, not at call time. While
                // isLoginSucess is true, logins are refused until onLoginFail, onLoginCancel or
                // onLogoutSucess clears it.
                if(!isLoginSucess){
                    // isInitSucess is set only by the init wrapper's onInitSucess, and nothing in
                    // this class sets it back to false.
                    if(isInitSucess){
                        initYZYZSdkProxy(mActivity);
                        Method method = transferMethod("login", Activity.class);
                        // Unlike init, login has no in-progress flag, so two logins made before
                        // the channel answers both reach it.
                        if (method == null) return;
                        try {
                            method.invoke(sdkProxy, mActivity);
                        } catch (IllegalAccessException | InvocationTargetException e) {
                            callMethodException(e);
                        }
                    }else{
                        // Example: the game calls init(a) and then login(a) at once. The channel
                        // has not answered yet, so isInitSucess is false and this flag is set;
                        // later onInitSucess calls login(loginActivity), which now reaches the
                        // channel. Several early logins set the same flag and replay as one.
                        isDelayedShowLoginPage = true;
                        BridgeLog.e(TAG, "初始化未完成,调用登录界面延时显示登录界面！");
                    }
                }else{
                    BridgeLog.e(TAG, "已经完成登录， 请注销登录后再调用登录方法！");
                }
            }
        });
    }

    /**
     * 支付
     * @param activity
     * @param mBridgePaymentEntity
     */
    public void pay(Activity activity, BridgePaymentEntity mBridgePaymentEntity){
        // mBridgePaymentEntity.toString() runs before anything is scheduled, so a null entity
        // throws NullPointerException here, on the caller's thread.
        BridgeLog.i(TAG, "call pay() Method parameter="+mBridgePaymentEntity.toString());
        mActivity = activity;
        runOnMain(activity, new IBridgeRunOnMainCallback() {
            @Override
            public void run() {
                initYZYZSdkProxy(mActivity);
                Method method = transferMethod("pay", Activity.class,BridgePaymentEntity.class);
                if (method == null) return;
                try {
                    // The entity is captured by the task and handed to the channel as it is, after
                    // any thread switch.
                    method.invoke(sdkProxy, mActivity, mBridgePaymentEntity);
                } catch (IllegalAccessException | InvocationTargetException e) {
                    callMethodException(e);
                }
            }
        });
    }

    /**
     * 查询实名信息
     * @param activity
     */
    public void queryRealname(Activity activity){
        BridgeLog.i(TAG, "call queryRealname() Method");
        mActivity = activity;
        runOnMain(activity, new IBridgeRunOnMainCallback() {
            @Override
            public void run() {
                initYZYZSdkProxy(mActivity);
                Method method = transferMethod("queryRealname", Activity.class);
                if (method == null) return;
                try {
                    method.invoke(sdkProxy, mActivity);
                } catch (IllegalAccessException | InvocationTargetException e) {
                    callMethodException(e);
                }
            }
        });
    }

    /**
     * 上传角色信息
     * @param activity
     * @param rolesInfo
     */
    public void submitRoleInfo(Activity activity, BridgeRoleInfoEntity rolesInfo){
        // rolesInfo.toString() runs on the caller's thread before scheduling, so a null role
        // object throws NullPointerException here and nothing is forwarded.
        BridgeLog.i(TAG, "call submitRoleInfo() Method parameter="+rolesInfo.toString());
        mActivity = activity;
        runOnMain(activity, new IBridgeRunOnMainCallback() {
            @Override
            public void run() {
                initYZYZSdkProxy(mActivity);
                Method method = transferMethod("submitRoleInfo", Activity.class,BridgeRoleInfoEntity.class);
                if (method == null) return;
                try {
                    method.invoke(sdkProxy, mActivity,rolesInfo);
                } catch (IllegalAccessException | InvocationTargetException e) {
                    callMethodException(e);
                }
            }
        });
    }

    /**
     * 登出
     * @param activity
     */
    public void logout(Activity activity){
        // logout does not touch isLoginSucess; only the logout wrapper's onLogoutSucess clears it.
        // A login issued right after logout is refused until the channel reports a successful
        // logout.
        BridgeLog.i(TAG, "call logout() Method");
        mActivity = activity;
        runOnMain(activity, new IBridgeRunOnMainCallback() {
            @Override
            public void run() {
                initYZYZSdkProxy(mActivity);
                Method method = transferMethod("logout", Activity.class);
                if (method == null) return;
                try {
                    method.invoke(sdkProxy, mActivity);
                } catch (IllegalAccessException | InvocationTargetException e) {
                    callMethodException(e);
                }
            }
        });
    }

    /**
     * 退出游戏
     * @param activity
     */
    public void exit(Activity activity){
        BridgeLog.i(TAG, "call exit() Method");
        mActivity = activity;
        runOnMain(activity, new IBridgeRunOnMainCallback() {
            @Override
            public void run() {
                initYZYZSdkProxy(mActivity);
                Method method = transferMethod("exit", Activity.class);
                if (method == null) return;
                try {
                    method.invoke(sdkProxy, mActivity);
                } catch (IllegalAccessException | InvocationTargetException e) {
                    callMethodException(e);
                }
            }
        });
    }

    /**
     * 转发 onResume 到渠道实现类
     * @param activity
     */
    public void onResume(Activity activity){
        // Like each Activity forward below, this can be the call that first creates the proxy,
        // since every task calls initYZYZSdkProxy with the Activity as its Context.
        BridgeLog.i(TAG, "call onResume() Method");
        mActivity = activity;
        runOnMain(activity, new IBridgeRunOnMainCallback() {
            @Override
            public void run() {
                initYZYZSdkProxy(mActivity);
                Method method = transferMethod("onResume", Activity.class);
                if (method == null) return;
                try {
                    method.invoke(sdkProxy, mActivity);
                } catch (IllegalAccessException | InvocationTargetException e) {
                    callMethodException(e);
                }
            }
        });
    }

    /**
     * 转发 onPause 到渠道实现类
     * @param activity
     */
    public void onPause(Activity activity){
        BridgeLog.i(TAG, "call onPause() Method");
        mActivity = activity;
        // When called off the main thread the task is posted, so it may reach the channel after
        // the caller's own onPause has already returned.
        runOnMain(activity, new IBridgeRunOnMainCallback() {
            @Override
            public void run() {
                initYZYZSdkProxy(mActivity);
                Method method = transferMethod("onPause", Activity.class);
                if (method == null) return;
                try {
                    method.invoke(sdkProxy, mActivity);
                } catch (IllegalAccessException | InvocationTargetException e) {
                    callMethodException(e);
                }
            }
        });
    }

    /**
     * 转发 onStop 到渠道实现类
     * @param activity
     */
    public void onStop(Activity activity){
        BridgeLog.i(TAG, "call onStop() Method");
        mActivity = activity;
        runOnMain(activity, new IBridgeRunOnMainCallback() {
            @Override
            public void run() {
                initYZYZSdkProxy(mActivity);
                Method method = transferMethod("onStop", Activity.class);
                if (method == null) return;
                try {
                    method.invoke(sdkProxy, mActivity);
                } catch (IllegalAccessException | InvocationTargetException e) {
                    callMethodException(e);
                }
            }
        });
    }

    /**
     * 转发 onDestroy 到渠道实现类
     * @param activity
     */
    public void onDestroy(Activity activity){
        BridgeLog.i(TAG, "call onDestroy() Method");
        // mActivity keeps the destroyed Activity until another call replaces it, and later wrapper
        // callbacks still post through it.
        mActivity = activity;
        runOnMain(activity, new IBridgeRunOnMainCallback() {
            @Override
            public void run() {
                initYZYZSdkProxy(mActivity);
                Method method = transferMethod("onDestroy", Activity.class);
                if (method == null) return;
                try {
                    method.invoke(sdkProxy, mActivity);
                } catch (IllegalAccessException | InvocationTargetException e) {
                    callMethodException(e);
                }
            }
        });
    }

    /**
     * 转发 onStart 到渠道实现类
     * @param activity
     */
    public void onStart(Activity activity){
        BridgeLog.i(TAG, "call onStart() Method");
        mActivity = activity;
        runOnMain(activity, new IBridgeRunOnMainCallback() {
            @Override
            public void run() {
                initYZYZSdkProxy(mActivity);
                Method method = transferMethod("onStart", Activity.class);
                if (method == null) return;
                try {
                    method.invoke(sdkProxy, mActivity);
                } catch (IllegalAccessException | InvocationTargetException e) {
                    callMethodException(e);
                }
            }
        });
    }

    /**
     * 转发 onRestart 到渠道实现类
     * @param activity
     */
    public void onRestart(Activity activity){
        BridgeLog.i(TAG, "call onRestart() Method");
        mActivity = activity;
        runOnMain(activity, new IBridgeRunOnMainCallback() {
            @Override
            public void run() {
                initYZYZSdkProxy(mActivity);
                Method method = transferMethod("onRestart", Activity.class);
                if (method == null) return;
                try {
                    method.invoke(sdkProxy, mActivity);
                } catch (IllegalAccessException | InvocationTargetException e) {
                    callMethodException(e);
                }
            }
        });
    }

    /**
     * 转发 Intent 到渠道实现类
     * @param activity
     * @param intent
     */
    public void handleIntent(Activity activity, Intent intent){
        BridgeLog.i(TAG, "call handleIntent() Method");
        mActivity = activity;
        runOnMain(activity, new IBridgeRunOnMainCallback() {
            @Override
            public void run() {
                initYZYZSdkProxy(mActivity);
                Method method = transferMethod("handleIntent", Activity.class, Intent.class);
                if (method == null) return;
                try {
                    // The Intent is captured by the task and passed on unchanged together with the
                    // current mActivity.
                    method.invoke(sdkProxy, mActivity, intent);
                } catch (IllegalAccessException | InvocationTargetException e) {
                    callMethodException(e);
                }
            }
        });
    }

    /**
     * 转发 onActivityResult 到渠道实现类
     * @param activity
     * @param requestCode
     * @param resultCode
     * @param data
     */
    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data){
        BridgeLog.i(TAG, "call onActivityResult() Method");
        mActivity = activity;
        runOnMain(activity, new IBridgeRunOnMainCallback() {
            @Override
            public void run() {
                initYZYZSdkProxy(mActivity);
                // The lookup uses int.class, so the channel's onActivityResult must declare
                // primitive int parameters; invoke unboxes the Integer values made from
                // requestCode and resultCode.
                Method method = transferMethod("onActivityResult", Activity.class, int.class, int.class, Intent.class);
                if (method == null) return;
                try {
                    method.invoke(sdkProxy, mActivity, requestCode, resultCode, data);
                } catch (IllegalAccessException | InvocationTargetException e) {
                    callMethodException(e);
                }
            }
        });
    }

    /**
     * 转发权限请求结果到渠道实现类
     * @param activity
     * @param requestCode
     * @param permissions
     * @param grantResults
     */
    public void onRequestPermissionsResult(Activity activity, int requestCode, String[] permissions, int[] grantResults){
        BridgeLog.i(TAG, "call onRequestPermissionsResult() Method");
        mActivity = activity;
        runOnMain(activity, new IBridgeRunOnMainCallback() {
            @Override
            public void run() {
                initYZYZSdkProxy(mActivity);
                Method method = transferMethod("onRequestPermissionsResult", Activity.class, int.class, String[].class, int[].class);
                if (method == null) return;
                try {
                    // Because four arguments are passed, each array goes through invoke's varargs
                    // as a single element and is not spread.
                    method.invoke(sdkProxy, mActivity, requestCode, permissions, grantResults);
                } catch (IllegalAccessException | InvocationTargetException e) {
                    callMethodException(e);
                }
            }
        });
    }

    /**
     * 转发返回键事件到渠道实现类
     * @param activity
     */
    public void onBackPressed(Activity activity){
        BridgeLog.i(TAG, "call onBackPressed() Method");
        mActivity = activity;
        runOnMain(activity, new IBridgeRunOnMainCallback() {
            @Override
            public void run() {
                initYZYZSdkProxy(mActivity);
                Method method = transferMethod("onBackPressed", Activity.class);
                if (method == null) return;
                try {
                    method.invoke(sdkProxy, mActivity);
                } catch (IllegalAccessException | InvocationTargetException e) {
                    callMethodException(e);
                }
            }
        });
    }

    /**
     * 转发 Activity 的配置变化到渠道实现类
     * @param activity
     * @param newConfig
     */
    public void onConfigurationChanged(Activity activity, Configuration newConfig){
        BridgeLog.i(TAG, "call onConfigurationChanged() Method");
        mActivity = activity;
        runOnMain(activity, new IBridgeRunOnMainCallback() {
            @Override
            public void run() {
                initYZYZSdkProxy(mActivity);
                // This overload looks up onConfigurationChanged(Activity, Configuration), which is
                // a different channel method from the one the Application overload calls.
                Method method = transferMethod("onConfigurationChanged", Activity.class, Configuration.class);
                if (method == null) return;
                try {
                    method.invoke(sdkProxy, mActivity, newConfig);
                } catch (IllegalAccessException | InvocationTargetException e) {
                    callMethodException(e);
                }
            }
        });
    }

    /**
     * 在主线程里面执行run方法
     *
     * @param activity
     */
    public static void runOnMain(Activity activity, IBridgeRunOnMainCallback mIBridgeRunOnMainCallback) {
        // A null callback is ignored.
        if (null == mIBridgeRunOnMainCallback) return;
        if (null != activity) {
            // Compares the main Looper with the current thread's Looper; a thread without a Looper
            // gets null here and counts as off the main thread.
            if (Looper.getMainLooper() != Looper.myLooper()) {
                BridgeLog.i(TAG, "call runOnMain() Method but The following call heap information is called in the child thread");
                // Logs the stack of the call that arrived off the main thread, so the caller that
                // did it can be found.
                BridgeLog.i(TAG, Log.getStackTraceString(new Throwable()));
                BridgeLog.i(TAG, "Start switching threads");
                // runOnUiThread posts the task, so in this branch the callback runs later and
                // runOnMain returns before it.
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        BridgeLog.i(TAG, "switching threads sucess callback run Method");
                        mIBridgeRunOnMainCallback.run();
                    }
                });
            } else {
                mIBridgeRunOnMainCallback.run();
            }
        } else {
            // With no Activity there is no route to the main thread here, so the callback runs on
            // the current thread, whatever it is. This applies to every wrapper callback while
            // mActivity is still null.
            mIBridgeRunOnMainCallback.run();
        }
    }

    /**
     * 反射异常
     *
     * @param e
     */
    private void callMethodException(Exception e) {
        // A null exception is ignored.
        if (null != e) {
            BridgeLog.e(TAG, e.toString());
            // The stack trace comes from a new Throwable, so it shows where callMethodException
            // was called, not where e was thrown; e itself is logged only through its toString.
            BridgeLog.e(TAG, Log.getStackTraceString(new Throwable()));
        }
    }

    /**
     * 设置隐私协议回调
     * @param sdkAllowPrivacyAgreementListener
     */
    public void setSdkAllowPrivacyAgreementListener(IBridgeAllowPrivacyAgreementCallBack sdkAllowPrivacyAgreementListener) {
        BridgeLog.i(TAG, "call setSdkAllowPrivacyAgreementListener() Method");
        // The wrapper is built only once and captures the listener from this first call. Later
        // calls with another listener only log: after set(a) and then set(b), callbacks still go
        // to a.
        if(null == sdkChannelAllowPrivacyAgreementListener){
            sdkChannelAllowPrivacyAgreementListener = new IBridgeAllowPrivacyAgreementCallBack() {
                @Override
                public void onAgreeAllowPrivacyAgreement() {
                    // Cleared before the game is called, so the game's own callback can start a
                    // new privacyAuthorization.
                    isExecutePrivacyAuthorization = false;
                    BridgeLog.i(TAG, "callback channel sdk AgreeAllowPrivacyAgreement");
                    runOnMain(mActivity, new IBridgeRunOnMainCallback() {
                        @Override
                        public void run() {
                            // The null check sits inside the posted task; the flag is still
                            // cleared when no game listener was given.
                            if (null != sdkAllowPrivacyAgreementListener) {
                                BridgeLog.i(TAG, "call sdkAllowPrivacyAgreementListener.onAgreeAllowPrivacyAgreement() Method");
                                sdkAllowPrivacyAgreementListener.onAgreeAllowPrivacyAgreement();
                            }
                        }
                    });
                }

                @Override
                public void onRefuseAllowPrivacyAgreement() {
                    // Refusal releases the guard in the same way as agreement, so the game can ask
                    // again.
                    isExecutePrivacyAuthorization = false;
                    BridgeLog.i(TAG, "callback channel sdk onRefuseAllowPrivacyAgreement");
                    runOnMain(mActivity, new IBridgeRunOnMainCallback() {
                        @Override
                        public void run() {
                            if (null != sdkAllowPrivacyAgreementListener) {
                                BridgeLog.i(TAG, "call sdkAllowPrivacyAgreementListener.onRefuseAllowPrivacyAgreement() Method");
                                sdkAllowPrivacyAgreementListener.onRefuseAllowPrivacyAgreement();
                            }
                        }
                    });
                }
            };
        }
    }

    /**
     * 设置初始化回调
     *
     * @param sdkInitListener
     */
    public void setSdkInitListener(IBridgeInitCallBack sdkInitListener) {
        BridgeLog.i(TAG, "call setSdkInitListener() Method");
        // Same once-only rule as the other setters: the first sdkInitListener passed is the one
        // that gets the callbacks.
        if (null == sdkChannelInitListener) {
            sdkChannelInitListener = new IBridgeInitCallBack() {
                @Override
                public void onInitSucess(String msg) {
                    // isInitSucess is set and isExecuteInit cleared before any game code runs, so
                    // a login or init issued from the game's onInitSucess sees init as complete.
                    isInitSucess = true;
                    isExecuteInit = false;
                    BridgeLog.i(TAG, "callback channel sdk init sucess ");
                    if (null != sdkInitListener) {
                        runOnMain(mActivity, new IBridgeRunOnMainCallback() {
                            @Override
                            public void run() {
                                BridgeLog.i(TAG, "call sdkInitListener.onInitSucess() Method");
                                sdkInitListener.onInitSucess(msg);
                            }
                        });
                    }
                    //如果在初始化未完成时调用login方法，则延时显示在初始化完成后
                    if(isDelayedShowLoginPage && null != loginActivity){
                        // The game's onInitSucess is handed over before this replay. Run inline,
                        // it finishes first; when posted, both tasks go to the main queue in that
                        // order. Either way the game sees init success before the deferred login
                        // reaches the channel.
                        BridgeLog.i(TAG, "delayed login state call login Method");
                        login(loginActivity);
                        // Cleared after login() returns; login's task cannot set the flag again
                        // because isInitSucess is already true.
                        isDelayedShowLoginPage = false;
                    }
                }

                @Override
                public void onInitFail(int code, String failMsg) {
                    // isInitSucess and isDelayedShowLoginPage are left as they are, so a login
                    // deferred before a failed init still replays after a later successful one.
                    isExecuteInit = false;
                    BridgeLog.i(TAG, "callback channel sdk init fail ");
                    if (null != sdkInitListener) {
                        runOnMain(mActivity, new IBridgeRunOnMainCallback() {
                            @Override
                            public void run() {
                                BridgeLog.i(TAG, "call sdkInitListener.onInitFail() Method");
                                sdkInitListener.onInitFail(code,failMsg);
                            }
                        });
                    }
                }
            };
        }
    }

    /**
     * 设置登录回调
     *
     * @param sdkLoginListener
     */
    public void setSdkLoginListener(IBridgeLoginCallBack sdkLoginListener) {
        BridgeLog.i(TAG, "call setSdkLoginListener() Method");
        if (null == sdkChannelLoginListener) {
            // Same once-only rule: only the first sdkLoginListener is ever called.
            sdkChannelLoginListener = new IBridgeLoginCallBack() {
                @Override
                public void onLoginSucess(BridgeAccountEntity accountBean) {
                    // Set before dispatch, so a login call made from the game's onLoginSucess is
                    // already refused.
                    isLoginSucess = true;
                    // accountBean.toString() runs inside the wrapper, so a null account throws
                    // NullPointerException here before the game is called.
                    BridgeLog.i(TAG, "callback channel sdk login sucess " + accountBean.toString());
                    if (null != sdkLoginListener) {
                        runOnMain(mActivity, new IBridgeRunOnMainCallback() {
                            @Override
                            public void run() {
                                BridgeLog.i(TAG, "call sdkLoginListener.onLoginSucess() Method");
                                sdkLoginListener.onLoginSucess(accountBean);
                            }
                        });
                    }
                }

                @Override
                public void onLoginFail(int code, String failMsg) {
                    // Fail and cancel both clear isLoginSucess, so the next login call is
                    // forwarded to the channel.
                    isLoginSucess = false;
                    BridgeLog.i(TAG, "callback channel sdk login fail ");
                    if (null != sdkLoginListener) {
                        runOnMain(mActivity, new IBridgeRunOnMainCallback() {
                            @Override
                            public void run() {
                                BridgeLog.i(TAG, "call sdkLoginListener.onLoginFail() Method");
                                sdkLoginListener.onLoginFail(code, failMsg);
                            }
                        });
                    }
                }

                @Override
                public void onLoginCancel() {
                    isLoginSucess = false;
                    BridgeLog.i(TAG, "callback channel sdk login cancel ");
                    if (null != sdkLoginListener) {
                        runOnMain(mActivity, new IBridgeRunOnMainCallback() {
                            @Override
                            public void run() {
                                BridgeLog.i(TAG, "call sdkLoginListener.onLoginCancel() Method");
                                sdkLoginListener.onLoginCancel();
                            }
                        });
                    }
                }
            };
        }
    }

    /**
     * 设置支付回调
     *
     * @param sdkPayListener
     */
    public void setSdkPayListener(IBridgePaymentCallBack sdkPayListener) {
        BridgeLog.i(TAG, "call setSdkPayListener() Method");
        if (null == sdkChannelPayListener) {
            // Same once-only rule. The payment wrapper changes no state in this object; each
            // result is only reposted to the game.
            sdkChannelPayListener = new IBridgePaymentCallBack() {
                @Override
                public void onPaymentSucess() {
                    BridgeLog.i(TAG, "callback channel sdk payment sucess");
                    runOnMain(mActivity, new IBridgeRunOnMainCallback() {
                        @Override
                        public void run() {
                            // The listener is checked inside the task; with no game listener the
                            // wrapper still posts an empty task.
                            if (null != sdkPayListener) {
                                BridgeLog.i(TAG, "call sdkPayListener.onPaymentSucess() Method");
                                sdkPayListener.onPaymentSucess();
                            }
                        }
                    });
                }

                @Override
                public void onPaymentCancel() {
                    BridgeLog.i(TAG, "callback channel sdk payment cancel");
                    runOnMain(mActivity, new IBridgeRunOnMainCallback() {
                        @Override
                        public void run() {
                            if (null != sdkPayListener) {
                                BridgeLog.i(TAG, "call sdkPayListener.onPaymentCancel() Method");
                                sdkPayListener.onPaymentCancel();
                            }
                        }
                    });
                }

                @Override
                public void onPaymentChecking() {
                    BridgeLog.i(TAG, "callback channel sdk payment checking");
                    // A checking result is passed on like the others; it does not block another
                    // pay call, which has no guard of its own.
                    runOnMain(mActivity, new IBridgeRunOnMainCallback() {
                        @Override
                        public void run() {
                            if (null != sdkPayListener) {
                                BridgeLog.i(TAG, "call sdkPayListener.onPaymentChecking() Method");
                                sdkPayListener.onPaymentChecking();
                            }
                        }
                    });
                }

                @Override
                public void onPaymentFail(int code, String failMsg) {
                    BridgeLog.i(TAG, "callback channel sdk payment fail");
                    runOnMain(mActivity, new IBridgeRunOnMainCallback() {
                        @Override
                        public void run() {
                            if (null != sdkPayListener) {
                                BridgeLog.i(TAG, "call sdkPayListener.onPaymentFail() Method");
                                sdkPayListener.onPaymentFail(code,failMsg);
                            }
                        }
                    });
                }
            };
        }
    }

    /**
     * 设置上传角色信息回调
     *
     * @param sdkRoleListener
     */
    public void setSdkRoleListener(IBridgeUploadRoleCallBack sdkRoleListener) {
        BridgeLog.i(TAG, "call setSdkRoleListener() Method");
        if (null == sdkChannelRoleListener) {
            // Same once-only rule. The role wrapper skips posting altogether when no game listener
            // was given.
            sdkChannelRoleListener = new IBridgeUploadRoleCallBack() {
                @Override
                public void onUploadRoleSucess() {
                    BridgeLog.i(TAG, "callback channel sdk upload role info sucess");
                    if (null != sdkRoleListener) {
                        runOnMain(mActivity, new IBridgeRunOnMainCallback() {
                            @Override
                            public void run() {
                                BridgeLog.i(TAG, "call sdkRoleListener.onUploadRoleSucess() Method");
                                sdkRoleListener.onUploadRoleSucess();
                            }
                        });
                    }
                }

                @Override
                public void onUploadRoleFail(int code, String failMsg) {
                    BridgeLog.i(TAG, "callback channel sdk upload role info fail");
                    if (null != sdkRoleListener) {
                        runOnMain(mActivity, new IBridgeRunOnMainCallback() {
                            @Override
                            public void run() {
                                BridgeLog.i(TAG, "call sdkRoleListener.onUploadRoleFail() Method");
                                sdkRoleListener.onUploadRoleFail(code,failMsg);
                            }
                        });
                    }
                }
            };
        }
    }

    /**
     * 设置退出游戏回调
     *
     * @param sdkExitListener
     */
    public void setSdkExitListener(IBridgeExitGameCallBack sdkExitListener) {
        BridgeLog.i(TAG, "call setSdkExitListener() Method");
        if (null == sdkChannelExitListener) {
            // Same once-only rule; none of the exit results change any state in this object.
            sdkChannelExitListener = new IBridgeExitGameCallBack() {
                @Override
                public void onExitGameSucess() {
                    BridgeLog.i(TAG, "callback channel sdk exit game sucess");
                    if (null != sdkExitListener) {
                        runOnMain(mActivity, new IBridgeRunOnMainCallback() {
                            @Override
                            public void run() {
                                BridgeLog.i(TAG, "call sdkExitListener.onExitGameSucess() Method");
                                sdkExitListener.onExitGameSucess();
                            }
                        });
                    }
                }

                @Override
                public void onExitGameCancel() {
                    BridgeLog.i(TAG, "callback channel sdk exit game cancel");
                    if (null != sdkExitListener) {
                        runOnMain(mActivity, new IBridgeRunOnMainCallback() {
                            @Override
                            public void run() {
                                BridgeLog.i(TAG, "call sdkExitListener.onExitGameCancel() Method");
                                sdkExitListener.onExitGameCancel();
                            }
                        });
                    }
                }

                @Override
                public void onExitGameFail(int code, String failMsg) {
                    BridgeLog.i(TAG, "callback channel sdk exit game fali");
                    if (null != sdkExitListener) {
                        runOnMain(mActivity, new IBridgeRunOnMainCallback() {
                            @Override
                            public void run() {
                                BridgeLog.i(TAG, "call sdkExitListener.onExitGameFail() Method");
                                sdkExitListener.onExitGameFail(code,failMsg);
                            }
                        });
                    }
                }
            };
        }
    }

    /**
     * 设置实名回调
     *
     * @param mIBridgeAuthenticationCallBack
     */
    public void setSDKRealnameListener(IBridgeAuthenticationCallBack mIBridgeAuthenticationCallBack) {
        BridgeLog.i(TAG, "call seSDKRealnameListener() Method");
        if (null == sdkChannelAuthenticationListener) {
            // Same once-only rule. The wrapper forwards onAuthenticationSucess to the game's
            // listener on the main thread and keeps no state.
            sdkChannelAuthenticationListener = new IBridgeAuthenticationCallBack() {
                @Override
                public void onAuthenticationSucess(BridgeRealNameInfo mBridgeRealNameInfo) {
                    BridgeLog.i(TAG, "callback channel sdk onAuthenticationSucess sucess");
                    if (null != mIBridgeAuthenticationCallBack) {
                        runOnMain(mActivity, new IBridgeRunOnMainCallback() {
                            @Override
                            public void run() {
                                BridgeLog.i(TAG, "call mIYZYZAuthenticationCallBack.onAuthenticationSucess() Method");
                                mIBridgeAuthenticationCallBack.onAuthenticationSucess(mBridgeRealNameInfo);
                            }
                        });
                    }
                }
            };
        }
    }

    /**
     * 获取原渠道实名回调
     * @return
     */
    public IBridgeAuthenticationCallBack getSdkChannelAuthenticationListener(){return sdkChannelAuthenticationListener;}

    /**
     * 设置登出回调
     * @param sdkLogoutListener
     */
    public void setSdkLogoutListener(IBridgeLogoutCallBack sdkLogoutListener) {
        BridgeLog.i(TAG, "call setSdkLogoutListener() Method");
        if (null == sdkChannelLogoutListener) {
            // Same once-only rule for the logout wrapper.
            sdkChannelLogoutListener = new IBridgeLogoutCallBack() {
                @Override
                public void onLogoutSucess() {
                    BridgeLog.i(TAG, "callback channel sdk Logout sucess");
                    // Only a successful logout clears isLoginSucess; fail and cancel leave the
                    // user counted as logged in, so login stays refused.
                    isLoginSucess = false;
                    if (null != sdkLogoutListener) {
                        runOnMain(mActivity, new IBridgeRunOnMainCallback() {
                            @Override
                            public void run() {
                                BridgeLog.i(TAG, "call sdkLogoutListener.onLogoutSucess() Method");
                                sdkLogoutListener.onLogoutSucess();
                            }
                        });
                    }
                }

                @Override
                public void onLogoutFail(int code, String failMsg) {
                    BridgeLog.i(TAG, "callback channel sdk Logout fail");
                    if (null != sdkLogoutListener) {
                        runOnMain(mActivity, new IBridgeRunOnMainCallback() {
                            @Override
                            public void run() {
                                BridgeLog.i(TAG, "call sdkLogoutListener.onLogoutFail() Method");
                                sdkLogoutListener.onLogoutFail(code, failMsg);
                            }
                        });
                    }
                }

                @Override
                public void onLogoutCancel() {
                    BridgeLog.i(TAG, "callback channel sdk Logout cancel");
                    if (null != sdkLogoutListener) {
                        runOnMain(mActivity, new IBridgeRunOnMainCallback() {
                            @Override
                            public void run() {
                                BridgeLog.i(TAG, "call sdkLogoutListener.onLogoutCancel() Method");
                                sdkLogoutListener.onLogoutCancel();
                            }
                        });
                    }
                }
            };
        }
    }


    /**
     * 获取相关渠道回调
     * @return
     */
    public IBridgeAllowPrivacyAgreementCallBack getSdkChannelAllowPrivacyAgreementListener(){return sdkChannelAllowPrivacyAgreementListener;}
    /**
     * Each getter returns the wrapper built by the matching setter, or null if that setter was
     * never called. It is the wrapper, not the game's listener, that updates this object's flags
     * before the game is called.
     */
    public IBridgeInitCallBack getSdkChannelInitListener(){return sdkChannelInitListener;}
    public IBridgeLoginCallBack getSdkChannelLoginListener(){return sdkChannelLoginListener;}
    public IBridgePaymentCallBack getSdkChannelPayListener(){return sdkChannelPayListener;}
    public IBridgeUploadRoleCallBack getSdkChannelRoleListener(){return sdkChannelRoleListener;}
    public IBridgeExitGameCallBack getSdkChannelExitListener(){return sdkChannelExitListener;}
    public IBridgeLogoutCallBack getSdkChannelLogoutListener(){return sdkChannelLogoutListener;}


}

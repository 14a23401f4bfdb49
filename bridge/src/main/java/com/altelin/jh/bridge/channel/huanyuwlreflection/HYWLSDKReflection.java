/*
 * Routes a game's SDK calls to a channel implementation chosen at run time. The first call that
 * carries a Context reads a class name from the manifest meta-data and creates it as an
 * IHYWLSdkProxy, falling back to HYWLSdkProxy when none is configured. Each forwarding method then
 * looks up a method of the same name on that class by reflection and invokes it. Application hooks
 * invoke on the caller's thread, while Activity calls pass through runOnMain and read the shared
 * mActivity field when they run. The setSdk*Listener methods build wrapper callbacks, returned by
 * the matching getters, that update the privacy, init and login flags and pass results to the
 * game's listener. Init must report success through its wrapper before login is forwarded, and a
 * login asked for earlier is replayed at that point.
 */
package com.altelin.jh.bridge.channel.huanyuwlreflection;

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
 * <p>Description: SDK反射调用工具类</p>
 */

public class HYWLSDKReflection {

    private static final String TAG = "dyna_HYWLSDKReflection";
    /**
     * 是否反射调用
     **/
    private Boolean isReflection;
    /**
     * Channel implementation that all forwarding calls invoke on. initYZYZSdkProxy creates it
     * once; after it becomes non-null nothing in this class replaces it.
     */
    private IHYWLSdkProxy sdkProxy;
    /**
     * Runtime class of sdkProxy. transferMethod searches its public methods, inherited ones
     * included, so lookups follow the concrete class rather than the IHYWLSdkProxy interface.
     */
    private Class libProviderClazz;
    /**
     * 用来标识渠道实现类的meta-data KEY
     **/
    private final String YZYZCLASSMAIN = "HUANYUWL_CLASS_MAIN";
    /**
     * 用来标识联运SDK 的packagePathName
     **/
    private String channelClassMain = null;
    /**
     * Package info with meta-data, cached after the first successful read and reused by later
     * lookups; a failed read leaves it null so the next lookup tries again.
     */
    private ApplicationInfo applicationInfo;
    // MultiDex Api
    private static final String MULTIDEX = "android.support.multidex.MultiDex";
    private static final Boolean IS_UN_LINE = false;

    /**
     * Returns the Activity passed most recently to any of the Activity-taking methods below; it
     * stays null until one of them has run.
     */
    public Activity getActivity() {
        return mActivity;
    }

    /**
     * 内部类创建单例
     **/

    public static final HYWLSDKReflection getInstance() {
        return SingletonHolder.INSTANCE;
    }

    /**
     * The holder class is initialised only when getInstance first touches it, and JVM class
     * initialisation guarantees the single instance is built once even if several threads call
     * getInstance at the same time.
     */
    private static class SingletonHolder {
        private static final HYWLSDKReflection INSTANCE = new HYWLSDKReflection();
    }

    /**
     * Returns the string meta-data stored under metaKey, or an empty string when the package info
     * cannot be read, the app has no meta-data bundle, or the key is absent; callers treat empty
     * as not configured.
     */
    private String getMetaDataByName(Context context, String metaKey) {
        if (applicationInfo == null) {
            try {
                applicationInfo = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            } catch (Exception e) {
                BridgeLog.w(TAG, metaKey + " " + "获取失败,请检查配置信息");
                // Returning before caching leaves applicationInfo null, so a later lookup repeats
                // the package query instead of remembering the failure.
                return "";
            }
        }
        String pathName = "";
        if (applicationInfo.metaData != null) {
            // The empty-string default means a missing key and a key with a null value both come
            // back as empty, which initYZYZSdkProxy reads as no channel class configured.
            pathName = applicationInfo.metaData.getString(metaKey, "");
        }
        BridgeLog.w(TAG, metaKey + "=" + pathName);
        return pathName;
    }

    /**
     * 初始化渠道实现类,未配置渠道实现类时使用默认的渠道实现类
     **/

    private synchronized void initYZYZSdkProxy(Context mContext) {
        // Does work only while no proxy exists and a Context is given. Every forwarding method
        // calls this first, so whichever call comes first with a non-null Context does the setup,
        // and synchronized keeps two threads from each creating a proxy.
        if (null == sdkProxy && mContext != null) {
            // The class name is read from meta-data only while it is still empty; once read it is
            // kept, so a retry after a failed load reuses the same name without querying the
            // package manager again.
            if (TextUtils.isEmpty(channelClassMain)) {
                channelClassMain = getMetaDataByName(mContext, YZYZCLASSMAIN);
            }
            if (!TextUtils.isEmpty(channelClassMain)) {
                try {
                    // Class.forName plus newInstance needs a public no-argument constructor; a
                    // missing class, a failing constructor, or a class that is not an
                    // IHYWLSdkProxy (ClassCastException on the cast) all end in the catch below.
                    libProviderClazz = Class.forName(channelClassMain);
                    sdkProxy = (IHYWLSdkProxy) libProviderClazz.newInstance();
                    isReflection = true;
                } catch (Exception exception) {
                    // Both fields go back to null and isReflection is not set, so reflection()
                    // fails and forwarding calls return quietly; because sdkProxy is still null,
                    // the next forwarding call tries the load again.
                    libProviderClazz = null;
                    sdkProxy = null;
                    Log.e(TAG, "初始化实际的渠道实现类 失败!");
                    Log.w(TAG, exception.toString());
                }
            } else {
                // With no class configured, the built-in HYWLSdkProxy is used, so forwarding works
                // without any meta-data entry.
                isReflection = true;
                sdkProxy = new HYWLSdkProxy();
                libProviderClazz = sdkProxy.getClass();
            }
        }
    }

    private HYWLSDKReflection() {
    }

    /**
     * 检查对象
     **/
    private boolean reflection() {
        // All three conditions must hold. Boolean.TRUE.equals treats a never-assigned null flag as
        // false, so any call made before initYZYZSdkProxy has succeeded logs the failure and
        // returns false.
        if (Boolean.TRUE.equals(isReflection) && (sdkProxy != null && libProviderClazz != null)) {
            return true;
        }
        BridgeLog.e(TAG, "libInterface load fail");
        return false;
    }

    /**
     * 转移方法
     **/
    private Method transferMethod(String name, Class<?>... parameterTypes) {
        // Returns null when no proxy is loaded, so each caller's single null check covers both a
        // missing proxy and a missing method.
        if (!reflection()) {
            return null;
        }
        Method method = null;
        try {
            // The lookup runs again on every call with no cache and needs an exact match of name
            // and parameter types; for example onActivityResult needs a method declared as
            // (Activity, int, int, Intent), because int.class will not match an Integer parameter.
            method = libProviderClazz.getMethod(name, parameterTypes);
            method.setAccessible(true);
        } catch (NoSuchMethodException exception) {
            // A missing method is only logged and null comes back, so the caller skips the invoke;
            // a channel class may leave out hooks it has no use for.
            callMethodException(exception);
        }
        return method;
    }

    // 渠道SDK初始化时初始化MultiDex
    public void multiDexInstall(Application application) {
        try {
            BridgeLog.i(TAG, "call multiDexInstall() Method");
            // Lets this method also run on its own; when reached from attachBaseContext the proxy
            // already exists and this call does nothing.
            initYZYZSdkProxy(application);
            // MultiDex is found by name, so the bridge has no compile-time link to it; if the
            // support library is not on the classpath, ClassNotFoundException lands in the catch
            // and is only logged.
            Class<?> mClass = Class.forName(MULTIDEX);
            Method mMethod = mClass.getMethod("install", Application.class);
            // install is static, so the receiver passed to invoke is null.
            mMethod.invoke(null, application);
        } catch (Exception exception) {
            Log.w(TAG, exception.toString());
        }
    }

    /**
     * 初始化application对象
     **/

    public void initApplication(Application application) {
        BridgeLog.i(TAG, "call initApplication() Method");
        // Application hooks are not posted through runOnMain; setup, lookup and invoke all happen
        // on the caller's thread before this method returns.
        initYZYZSdkProxy(application);
        final Method method = transferMethod("initApplication", Application.class);
        if (method == null) {
            return;
        }
        try {
            // Exceptions thrown inside the channel method arrive wrapped in
            // InvocationTargetException and are only logged, so a failing channel hook does not
            // reach the Application.
            method.invoke(sdkProxy, application);
        } catch (IllegalAccessException | InvocationTargetException exception) {
            callMethodException(exception);
        }
    }

    /**
     * 对应 Application 的 attachBaseContext，同时初始化MultiDex
     *
     * @param application application对象
     * @param con         context对象
     */
    public void attachBaseContext(final Application application, Context con) {
        BridgeLog.i(TAG, "call attachBaseContext() Method");
        initYZYZSdkProxy(application);
        // MultiDex.install runs before the channel's attachBaseContext is invoked, so the
        // channel's code runs after the secondary dex files have been added.
        multiDexInstall(application);
        final Method method = transferMethod("attachBaseContext", Application.class, Context.class);
        if (method == null) {
            return;
        }
        try {
            method.invoke(sdkProxy, application, con);
        } catch (IllegalAccessException | InvocationTargetException exception) {
            callMethodException(exception);
        }
    }

    /**
     * 对应 Application 的 onTerminate
     *
     * @param application application对象
     */
    public void onTerminate(final Application application) {
        BridgeLog.i(TAG, "call onTerminate() Method");
        initYZYZSdkProxy(application);
        // Looked up with an Application parameter; like the other Application hooks it runs inline
        // on the caller's thread.
        Method method = transferMethod("onTerminate", Application.class);
        if (method == null) {
            return;
        }
        try {
            method.invoke(sdkProxy, application);
        } catch (IllegalAccessException | InvocationTargetException exception) {
            callMethodException(exception);
        }
    }

    /***
     * 对应 Application 的 onConfigurationChanged
     *
     * @param application application对象
     * @param newConfig   配置对象
     */
    public void onConfigurationChanged(final Application application, final Configuration newConfig) {
        BridgeLog.i(TAG, "call onConfigurationChanged() Method");
        initYZYZSdkProxy(application);
        // The channel class must declare the Application variant as
        // onApplcationConfigurationChanged, spelled exactly as here, which keeps it apart from the
        // Activity variant looked up as onConfigurationChanged.
        final Method method = transferMethod("onApplcationConfigurationChanged", Application.class, Configuration.class);
        if (method == null) {
            return;
        }
        try {
            method.invoke(sdkProxy, application, newConfig);
        } catch (IllegalAccessException | InvocationTargetException exception) {
            callMethodException(exception);
        }
    }

    private Activity mActivity;
    private boolean isExecutePrivacyAuthorization = false;

    /**
     * 渠道 SDK 隐私授权，重复调用时忽略
     */

    public void privacyAuthorization(final Activity activity) {
        BridgeLog.i(TAG, "call privacyAuthorization() Method");
        // mActivity is overwritten on every call, a repeated one included, and the runnable below
        // reads the field when it runs rather than the activity argument, as do the wrapper
        // callbacks.
        mActivity = activity;
        // The flag is set before dispatch and cleared only when the lookup or invoke fails or when
        // the privacy wrapper reports agree or refuse, so calls made while the channel has not yet
        // answered are only logged.
        if (!isExecutePrivacyAuthorization) {
            isExecutePrivacyAuthorization = true;
            runOnMain(activity, new IBridgeRunOnMainCallback() {

                @Override
                public void run() {
                    initYZYZSdkProxy(mActivity);
                    final Method method = transferMethod("privacyAuthorization", Activity.class);
                    if (method == null) {
                        // Clearing the flag on failure lets a later privacyAuthorization call try
                        // again instead of being treated as a repeat.
                        isExecutePrivacyAuthorization = false;
                        return;
                    }
                    try {
                        method.invoke(sdkProxy, mActivity);
                    } catch (IllegalAccessException | InvocationTargetException exception) {
                        callMethodException(exception);
                        isExecutePrivacyAuthorization = false;
                    }
                }
            });
        } else {
            BridgeLog.i(TAG, "Repeat call privacyAuthorization() Method");
        }
    }

    private boolean isExecuteInit = false;

    /**
     * 渠道 SDK 初始化函数，请传入当前 Activity 对象
     *
     * @param activity 当前 Activity
     */
    public void init(final Activity activity) {
        BridgeLog.i(TAG, "call init() Method");
        mActivity = activity;
        // Same guard as privacyAuthorization: isExecuteInit stays true until the init wrapper
        // reports success or failure, or the dispatch itself fails, so a second init while the
        // channel is still initialising is ignored.
        if (!isExecuteInit) {
            isExecuteInit = true;
            runOnMain(activity, new IBridgeRunOnMainCallback() {

                @Override
                public void run() {
                    initYZYZSdkProxy(mActivity);
                    final Method method = transferMethod("init", Activity.class);
                    if (method == null) {
                        isExecuteInit = false;
                        return;
                    }
                    try {
                        method.invoke(sdkProxy, mActivity);
                    } catch (IllegalAccessException | InvocationTargetException exception) {
                        callMethodException(exception);
                        // An invoke failure clears the flag because no init wrapper callback will
                        // follow to clear it.
                        isExecuteInit = false;
                    }
                }
            });
        } else {
            BridgeLog.i(TAG, "Repeat call privacyAuthorization() Method");
        }
    }

    //判断初始话状态
    private boolean isInitSucess = false;

    /**
     * Set when login is asked for before init has succeeded; the init wrapper's onInitSucess
     * checks it and replays login with loginActivity.
     */
    private boolean isDelayedShowLoginPage = false;
    /**
     * Activity of the latest login request, kept apart from mActivity so a delayed replay uses the
     * login caller's Activity even if other calls have changed mActivity since.
     */
    private Activity loginActivity;

    /**
     * True from a login success reported by the login wrapper until a later login fail, login
     * cancel or logout success; while it is true, login calls are refused.
     */
    private boolean isLoginSucess = false;

    /**
     * 渠道 SDK 登录函数，请传入当前 Activity 对象
     *
     * @param activity 当前 Activity
     */

    public void login(final Activity activity) {
        BridgeLog.i(TAG, "call login() Method");
        mActivity = activity;
        loginActivity = activity;
        // Login has no in-flight guard: every call posts a runnable, and the logged-in and init
        // checks run inside it, on the main thread whenever an Activity is given.
        runOnMain(activity, new IBridgeRunOnMainCallback() {

            @Override
            public void run() {
                if (!isLoginSucess) {
                    // isInitSucess is set only by the init wrapper's onInitSucess and nothing in
                    // this class clears it, so after one successful init every later login is
                    // forwarded straight away.
                    if (isInitSucess) {
                        initYZYZSdkProxy(mActivity);
                        final Method method = transferMethod("login", Activity.class);
                        if (method == null) {
                            return;
                        }
                        try {
                            method.invoke(sdkProxy, mActivity);
                        } catch (IllegalAccessException | InvocationTargetException exception) {
                            callMethodException(exception);
                        }
                    } else {
                        BridgeLog.e(TAG, "初始化未完成,调用登录界面延时显示登录界面！");
                        // Only this flag and loginActivity record the request; if several logins
                        // arrive before init finishes, one replay happens, with the last caller's
                        // Activity.
                        isDelayedShowLoginPage = true;
                    }
                } else {
                    BridgeLog.e(TAG, "已经完成登录， 请注销登录后再调用登录方法！");
                }
            }
        });
    }

    /**
     * 渠道 SDK 游戏充值函数，传入参数信息见 BridgePaymentEntity
     *
     * @param activity               当前 Activity
     * @param mBridgePaymentEntity 游戏充值相关参数
     */

    public void pay(final Activity activity, final BridgePaymentEntity mBridgePaymentEntity) {
        // toString runs before anything else, so a null payment entity throws here and nothing is
        // posted or dispatched.
        BridgeLog.i(TAG, "call pay() Method parameter=" + mBridgePaymentEntity.toString());
        mActivity = activity;
        runOnMain(activity, new IBridgeRunOnMainCallback() {

            @Override
            public void run() {
                // Each Activity runnable follows one pattern: ensure the proxy exists, look up the
                // method by name and parameter types, invoke it with the current mActivity, and
                // only log any failure.
                initYZYZSdkProxy(mActivity);
                final Method method = transferMethod("pay", Activity.class, BridgePaymentEntity.class);
                if (method == null) {
                    return;
                }
                try {
                    // The entity object is handed to the channel method as given; the bridge
                    // neither checks nor copies its fields.
                    method.invoke(sdkProxy, mActivity, mBridgePaymentEntity);
                } catch (IllegalAccessException | InvocationTargetException exception) {
                    callMethodException(exception);
                }
            }
        });
    }


    /**
     * 渠道 SDK 实名认证查询
     *
     * @param activity 当前 Activity
     */
    public void queryRealname(final Activity activity) {
        BridgeLog.i(TAG, "call queryRealname() Method");
        mActivity = activity;
        // The query has no in-flight guard, so repeated calls each reach the channel's
        // queryRealname.
        runOnMain(activity, new IBridgeRunOnMainCallback() {

            @Override
            public void run() {
                initYZYZSdkProxy(mActivity);
                final Method method = transferMethod("queryRealname", Activity.class);
                if (method == null) {
                    return;
                }
                try {
                    method.invoke(sdkProxy, mActivity);
                } catch (IllegalAccessException | InvocationTargetException exception) {
                    callMethodException(exception);
                }
            }
        });
    }

    /**
     * 渠道 SDK 角色信息提交函数
     *
     * @param activity  当前 Activity
     * @param rolesInfo 角色信息
     */

    public void submitRoleInfo(final Activity activity, final BridgeRoleInfoEntity rolesInfo) {
        // As with pay, rolesInfo.toString() runs first, so a null role entity throws before
        // anything is posted.
        BridgeLog.i(TAG, "call submitRoleInfo() Method parameter=" + rolesInfo.toString());
        mActivity = activity;
        runOnMain(activity, new IBridgeRunOnMainCallback() {

            @Override
            public void run() {
                initYZYZSdkProxy(mActivity);
                final Method method = transferMethod("submitRoleInfo", Activity.class, BridgeRoleInfoEntity.class);
                if (method == null) {
                    return;
                }
                try {
                    method.invoke(sdkProxy, mActivity, rolesInfo);
                } catch (IllegalAccessException | InvocationTargetException exception) {
                    callMethodException(exception);
                }
            }
        });

    }

    /**
     * 渠道 SDK 注销函数
     *
     * @param activity 当前 Activity
     */

    public void logout(final Activity activity) {
        BridgeLog.i(TAG, "call logout() Method");
        mActivity = activity;
        // Calling logout does not clear isLoginSucess; only the logout wrapper's onLogoutSucess
        // does, so login stays refused until the channel reports a successful logout.
        runOnMain(activity, new IBridgeRunOnMainCallback() {

            @Override
            public void run() {
                initYZYZSdkProxy(mActivity);
                final Method method = transferMethod("logout", Activity.class);
                if (method == null) {
                    return;
                }
                try {
                    method.invoke(sdkProxy, mActivity);
                } catch (IllegalAccessException | InvocationTargetException exception) {
                    callMethodException(exception);
                }
            }
        });
    }

    /**
     * 渠道 SDK 退出函数
     *
     * @param activity 当前 Activity
     */

    public void exit(final Activity activity) {
        BridgeLog.i(TAG, "call exit() Method");
        mActivity = activity;
        // Exit is forwarded on every call without a guard; this method returns nothing, so any
        // outcome can only come through the exit wrapper.
        runOnMain(activity, new IBridgeRunOnMainCallback() {

            @Override
            public void run() {
                initYZYZSdkProxy(mActivity);
                final Method method = transferMethod("exit", Activity.class);
                if (method == null) {
                    return;
                }
                try {
                    method.invoke(sdkProxy, mActivity);
                } catch (IllegalAccessException | InvocationTargetException exception) {
                    callMethodException(exception);
                }
            }
        });
    }

    /**
     * 对应 Activity 的 onResume 生命周期
     *
     * @param activity 当前 Activity
     */

    public void onResume(final Activity activity) {
        BridgeLog.i(TAG, "call onResume() Method");
        mActivity = activity;
        // Lifecycle hooks also go through runOnMain, so when the Activity calls them on the main
        // thread they run inline and reach the channel in the order the lifecycle delivers them.
        runOnMain(activity, new IBridgeRunOnMainCallback() {

            @Override
            public void run() {
                initYZYZSdkProxy(mActivity);
                final Method method = transferMethod("onResume", Activity.class);
                if (method == null) {
                    return;
                }
                try {
                    method.invoke(sdkProxy, mActivity);
                } catch (IllegalAccessException | InvocationTargetException exception) {
                    callMethodException(exception);
                }
            }
        });
    }

    /**
     * 对应 Activity 的 onPause 生命周期
     *
     * @param activity 当前 Activity
     */

    public void onPause(final Activity activity) {
        BridgeLog.i(TAG, "call onPause() Method");
        mActivity = activity;
        // Each lifecycle hook also retries proxy setup, so the first call with a non-null Activity
        // can create the proxy if nothing else has.
        runOnMain(activity, new IBridgeRunOnMainCallback() {

            @Override
            public void run() {
                initYZYZSdkProxy(mActivity);
                final Method method = transferMethod("onPause", Activity.class);
                if (method == null) {
                    return;
                }
                try {
                    method.invoke(sdkProxy, mActivity);
                } catch (IllegalAccessException | InvocationTargetException exception) {
                    callMethodException(exception);
                }
            }
        });
    }

    /**
     * 对应 Activity 的 onStop 生命周期
     *
     * @param activity 当前 Activity
     */

    public void onStop(final Activity activity) {
        BridgeLog.i(TAG, "call onStop() Method");
        mActivity = activity;
        // A call from a background thread is posted, so the channel's onStop may run after this
        // method returns.
        runOnMain(activity, new IBridgeRunOnMainCallback() {

            @Override
            public void run() {
                initYZYZSdkProxy(mActivity);
                final Method method = transferMethod("onStop", Activity.class);
                if (method == null) {
                    return;
                }
                try {
                    method.invoke(sdkProxy, mActivity);
                } catch (IllegalAccessException | InvocationTargetException exception) {
                    callMethodException(exception);
                }
            }
        });
    }

    /**
     * 对应 Activity 的 onDestroy 生命周期
     *
     * @param activity 当前 Activity
     */

    public void onDestroy(final Activity activity) {
        BridgeLog.i(TAG, "call onDestroy() Method");
        mActivity = activity;
        // mActivity is left pointing at this Activity after it is destroyed, and wrapper callbacks
        // that arrive later still use it to reach the main thread.
        runOnMain(activity, new IBridgeRunOnMainCallback() {

            @Override
            public void run() {
                initYZYZSdkProxy(mActivity);
                final Method method = transferMethod("onDestroy", Activity.class);
                if (method == null) {
                    return;
                }
                try {
                    method.invoke(sdkProxy, mActivity);
                } catch (IllegalAccessException | InvocationTargetException exception) {
                    callMethodException(exception);
                }
            }
        });
    }

    /**
     * 对应 Activity 的 onStart 生命周期
     *
     * @param activity 当前 Activity
     */
    public void onStart(final Activity activity) {
        BridgeLog.i(TAG, "call onStart() Method");
        mActivity = activity;
        // Forwarded like the other lifecycle hooks, with the Activity as the only argument.
        runOnMain(activity, new IBridgeRunOnMainCallback() {

            @Override
            public void run() {
                initYZYZSdkProxy(mActivity);
                final Method method = transferMethod("onStart", Activity.class);
                if (method == null) {
                    return;
                }
                try {
                    method.invoke(sdkProxy, mActivity);
                } catch (IllegalAccessException | InvocationTargetException exception) {
                    callMethodException(exception);
                }
            }
        });
    }

    /**
     * 对应 Activity 的 onRestart 生命周期
     *
     * @param activity 当前 Activity
     */

    public void onRestart(final Activity activity) {
        BridgeLog.i(TAG, "call onRestart() Method");
        mActivity = activity;
        // Forwarded like the other lifecycle hooks; a failure to find onRestart on the channel
        // class only logs.
        runOnMain(activity, new IBridgeRunOnMainCallback() {

            @Override
            public void run() {
                initYZYZSdkProxy(mActivity);
                final Method method = transferMethod("onRestart", Activity.class);
                if (method == null) {
                    return;
                }
                try {
                    method.invoke(sdkProxy, mActivity);
                } catch (IllegalAccessException | InvocationTargetException exception) {
                    callMethodException(exception);
                }
            }
        });

    }

    /**
     * 对应 Activity 的 handleIntent 方法
     *
     * @param activity 当前 Activity
     * @param intent   当前 Intent
     */

    public void handleIntent(final Activity activity, Intent intent) {
        BridgeLog.i(TAG, "call handleIntent() Method");
        mActivity = activity;
        runOnMain(activity, new IBridgeRunOnMainCallback() {

            @Override
            public void run() {
                initYZYZSdkProxy(mActivity);
                // The intent is captured by the runnable and passed on unchanged, null included.
                final Method method = transferMethod("handleIntent", Activity.class, Intent.class);
                if (method == null) {
                    return;
                }
                try {
                    method.invoke(sdkProxy, mActivity, intent);
                } catch (IllegalAccessException | InvocationTargetException exception) {
                    callMethodException(exception);
                }
            }
        });
    }

    /**
     * 对应 Activity 的 onActivityResult 方法
     *
     * @param activity    当前 Activity
     * @param requestCode 请求码
     * @param resultCode  结果码
     * @param data        返回的 Intent
     */

    public void onActivityResult(final Activity activity, final int requestCode, final int resultCode, final Intent data) {
        BridgeLog.i(TAG, "call onActivityResult() Method");
        mActivity = activity;
        runOnMain(activity, new IBridgeRunOnMainCallback() {

            @Override
            public void run() {
                initYZYZSdkProxy(mActivity);
                final Method method = transferMethod("onActivityResult", Activity.class, int.class, int.class, Intent.class);
                if (method == null) {
                    return;
                }
                try {
                    // requestCode and resultCode are boxed to Integer for invoke and unboxed again
                    // to match the int parameters; a null data Intent is passed through.
                    method.invoke(sdkProxy, mActivity, requestCode, resultCode, data);
                } catch (IllegalAccessException | InvocationTargetException exception) {
                    callMethodException(exception);
                }
            }
        });
    }

    /**
     * 对应 Activity 的 onRequestPermissionsResult 方法
     *
     * @param activity     当前 Activity
     * @param requestCode  请求码
     * @param permissions  当前 permissions
     * @param grantResults 当前 grantResults
     */

    public void onRequestPermissionsResult(final Activity activity, final int requestCode, final String[] permissions, final int[] grantResults) {
        BridgeLog.i(TAG, "call onRequestPermissionsResult() Method");
        mActivity = activity;
        runOnMain(activity, new IBridgeRunOnMainCallback() {

            @Override
            public void run() {
                initYZYZSdkProxy(mActivity);
                // The arrays are matched as String[] and int[] and given as two separate arguments
                // among four, so invoke does not spread them as varargs.
                final Method method = transferMethod("onRequestPermissionsResult", Activity.class, int.class, String[].class, int[].class);
                if (method == null) {
                    return;
                }
                try {
                    method.invoke(sdkProxy, mActivity, requestCode, permissions, grantResults);
                } catch (IllegalAccessException | InvocationTargetException exception) {
                    callMethodException(exception);
                }
            }
        });

    }


    /**
     * 对应 Activity 的 onBackPressed 方法
     *
     * @param activity 当前 Activity
     */

    public void onBackPressed(final Activity activity) {
        BridgeLog.i(TAG, "call onBackPressed() Method");
        mActivity = activity;
        runOnMain(activity, new IBridgeRunOnMainCallback() {

            @Override
            public void run() {
                initYZYZSdkProxy(mActivity);
                // The call returns nothing, so the game cannot tell from it whether the channel
                // handled the back press.
                final Method method = transferMethod("onBackPressed", Activity.class);
                if (method == null) {
                    return;
                }
                try {
                    method.invoke(sdkProxy, mActivity);
                } catch (IllegalAccessException | InvocationTargetException exception) {
                    callMethodException(exception);
                }
            }
        });
    }

    /**
     * 对应 Activity 的 onConfigurationChanged 方法
     *
     * @param activity  当前 Activity
     * @param newConfig 当前 Config
     */

    public void onConfigurationChanged(final Activity activity, final Configuration newConfig) {
        BridgeLog.i(TAG, "call onConfigurationChanged() Method");
        mActivity = activity;
        runOnMain(activity, new IBridgeRunOnMainCallback() {

            @Override
            public void run() {
                initYZYZSdkProxy(mActivity);
                // Activity variant, looked up as onConfigurationChanged(Activity, Configuration);
                // unlike the Application variant it goes through runOnMain.
                final Method method = transferMethod("onConfigurationChanged", Activity.class, Configuration.class);
                if (method == null) {
                    return;
                }
                try {
                    method.invoke(sdkProxy, mActivity, newConfig);
                } catch (IllegalAccessException | InvocationTargetException exception) {
                    callMethodException(exception);
                }
            }
        });
    }

    /**
     * 统一主线程回调方法
     *
     * @param activity                  用于切换到主线程的 Activity
     * @param mIBridgeRunOnMainCallback 主线程回调
     */
    public static void runOnMain(final Activity activity, final IBridgeRunOnMainCallback mIBridgeRunOnMainCallback) {
        // A null callback is dropped without logging.
        if (null == mIBridgeRunOnMainCallback) {
            return;
        }
        // Three paths: with an Activity on a background thread the callback is posted to the UI
        // thread and runs later; with an Activity on the main thread it runs inline before this
        // returns; with a null Activity it runs inline on the calling thread, whichever that is.
        if (activity != null) {
            // Looper.myLooper() is null on a thread with no looper, which also differs from the
            // main looper, so such threads take the posting path.
            if (Looper.getMainLooper() != Looper.myLooper()) {
                BridgeLog.i(TAG, "call runOnMain() Method but The following call heap information is called in the child thread");
                // The calling thread's stack is logged before the switch, which shows where the
                // off-main-thread call came from.
                BridgeLog.i(TAG, Log.getStackTraceString(new Throwable()));
                BridgeLog.i(TAG, "Start switching threads");
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        BridgeLog.i(TAG, "switching threads sucess callback run Method");
                        // The callback runs after runOnMain has returned, so state set before
                        // posting is visible early; for example isExecuteInit is already true
                        // while the channel's init is still queued.
                        mIBridgeRunOnMainCallback.run();
                    }
                });
            } else {
                mIBridgeRunOnMainCallback.run();
            }
        } else {
            mIBridgeRunOnMainCallback.run();
        }
    }

    /**
     * Logs the exception's text, then the stack of this logging call from a fresh Throwable rather
     * than the exception's own trace; a null exception is skipped.
     */
    private void callMethodException(Exception exception) {
        if (null != exception) {
            BridgeLog.e(TAG, exception.toString());
            BridgeLog.e(TAG, Log.getStackTraceString(new Throwable()));
        }
    }

    /**
     * 渠道SDK游戏隐私协议回调接口
     */

    private IBridgeAllowPrivacyAgreementCallBack sdkChannelAllowPrivacyAgreementListener;

    /**
     * Builds the privacy wrapper only on the first call; the listener passed then is captured, and
     * later calls keep both the wrapper and that first listener. The getter returns null until
     * this runs.
     */
    public void setSdkAllowPrivacyAgreementListener(final IBridgeAllowPrivacyAgreementCallBack sdkAllowPrivacyAgreementListener) {
        BridgeLog.i(TAG, "call setSdkAllowPrivacyAgreementListener() Method");
        if (null == sdkChannelAllowPrivacyAgreementListener) {
            sdkChannelAllowPrivacyAgreementListener = new IBridgeAllowPrivacyAgreementCallBack() {

                @Override
                public void onAgreeAllowPrivacyAgreement() {
                    // Clearing the in-flight flag on either answer lets privacyAuthorization be
                    // called again, for example to show the agreement again after a refusal.
                    isExecutePrivacyAuthorization = false;
                    BridgeLog.i(TAG, "callback channel sdk AgreeAllowPrivacyAgreement");
                    // Here the null check is inside the posted runnable, while most other wrappers
                    // check before posting; either way a null game listener means nothing is
                    // delivered.
                    runOnMain(mActivity, new IBridgeRunOnMainCallback() {

                        @Override
                        public void run() {
                            if (null != sdkAllowPrivacyAgreementListener) {
                                BridgeLog.i(TAG, "call sdkAllowPrivacyAgreementListener.onAgreeAllowPrivacyAgreement() Method");
                                sdkAllowPrivacyAgreementListener.onAgreeAllowPrivacyAgreement();
                            }
                        }
                    });
                }

                @Override
                public void onRefuseAllowPrivacyAgreement() {
                    // Refusal clears the same flag as agreement; neither answer changes init or
                    // login state.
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
     * 渠道SDK初始化回调接口
     */

    private IBridgeInitCallBack sdkChannelInitListener;

    /**
     * Same first-call-wins capture as the other setters; the init wrapper is also where the init
     * and delayed-login state move forward.
     */
    public void setSdkInitListener(final IBridgeInitCallBack sdkInitListener) {
        BridgeLog.i(TAG, "call setSdkInitListener() Method");
        if (null == sdkChannelInitListener) {
            sdkChannelInitListener = new IBridgeInitCallBack() {

                @Override
                public void onInitSucess(final String msg) {
                    // isInitSucess is set before the game listener is posted and before the
                    // replay, so the replayed login passes its init check.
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
                    // Replays a login asked for before init finished. login() is called with
                    // loginActivity and the delay flag is cleared once that call returns; since
                    // isInitSucess is already true, the replay forwards to the channel and does
                    // not set the delay flag again.
                    if (isDelayedShowLoginPage && null != loginActivity) {
                        BridgeLog.i(TAG, "delayed login state call login Method");
                        login(loginActivity);
                        isDelayedShowLoginPage = false;
                    }
                }

                @Override
                public void onInitFail(final int code, final String failMsg) {
                    // A failed init clears only the in-flight flag; isInitSucess stays false and
                    // any pending delayed login stays pending until a later init succeeds.
                    isExecuteInit = false;
                    BridgeLog.i(TAG, "callback channel sdk init fail ");
                    if (null != sdkInitListener) {
                        runOnMain(mActivity, new IBridgeRunOnMainCallback() {

                            @Override
                            public void run() {
                                BridgeLog.i(TAG, "call sdkInitListener.onInitFail() Method");
                                sdkInitListener.onInitFail(code, failMsg);
                            }
                        });
                    }
                }
            };
        }
    }

    /**
     * 渠道SDK登录回调接口
     */

    private IBridgeLoginCallBack sdkChannelLoginListener;

    /**
     * First-call-wins capture; the login wrapper keeps isLoginSucess in step with what the channel
     * reports.
     */
    public void setSdkLoginListener(final IBridgeLoginCallBack sdkLoginListener) {
        BridgeLog.i(TAG, "call setSdkLoginListener() Method");
        if (null == sdkChannelLoginListener) {
            sdkChannelLoginListener = new IBridgeLoginCallBack() {

                @Override
                public void onLoginSucess(final BridgeAccountEntity accountBean) {
                    // Marks the session as logged in, so further login calls are refused until a
                    // fail, cancel or logout success clears the flag.
                    isLoginSucess = true;
                    // accountBean.toString() runs before the listener check, so a null account
                    // entity throws inside the wrapper and the game listener is not called.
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
                public void onLoginFail(final int code, final String failMsg) {
                    // Failure and cancel both leave the session logged out, so the game may call
                    // login again right away.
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
     * 渠道SDK游戏充值回调接口
     */
    private IBridgePaymentCallBack sdkChannelPayListener;

    /**
     * The payment wrapper changes no bridge state; it only passes each of its four outcomes to the
     * game listener on the main thread.
     */
    public void setSdkPayListener(final IBridgePaymentCallBack sdkPayListener) {
        BridgeLog.i(TAG, "call setSdkPayListener() Method");
        if (null == sdkChannelPayListener) {
            sdkChannelPayListener = new IBridgePaymentCallBack() {

                @Override
                public void onPaymentSucess() {
                    BridgeLog.i(TAG, "callback channel sdk payment sucess");
                    runOnMain(mActivity, new IBridgeRunOnMainCallback() {

                        @Override
                        public void run() {
                            // The listener check runs inside the runnable, so with a null listener
                            // only the log line above is written.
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
                public void onPaymentFail(final int code, final String failMsg) {
                    BridgeLog.i(TAG, "callback channel sdk payment fail");
                    runOnMain(mActivity, new IBridgeRunOnMainCallback() {

                        @Override
                        public void run() {
                            if (null != sdkPayListener) {
                                BridgeLog.i(TAG, "call sdkPayListener.onPaymentFail() Method");
                                sdkPayListener.onPaymentFail(code, failMsg);
                            }
                        }
                    });
                }
            };
        }
    }

    /**
     * 渠道SDK角色上传回调接口
     */
    private IBridgeUploadRoleCallBack sdkChannelRoleListener;

    /**
     * The role wrapper changes no bridge state; it passes success or the failure code and message
     * to the game listener.
     */
    public void setSdkRoleListener(final IBridgeUploadRoleCallBack sdkRoleListener) {
        BridgeLog.i(TAG, "call setSdkRoleListener() Method");
        if (sdkChannelRoleListener == null) {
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
                public void onUploadRoleFail(final int code, final String failMsg) {
                    BridgeLog.i(TAG, "callback channel sdk upload role info fail");
                    if (null != sdkRoleListener) {
                        runOnMain(mActivity, new IBridgeRunOnMainCallback() {

                            @Override
                            public void run() {
                                BridgeLog.i(TAG, "call sdkRoleListener.onUploadRoleFail() Method");
                                sdkRoleListener.onUploadRoleFail(code, failMsg);
                            }
                        });
                    }
                }
            };
        }
    }

    /**
     * 渠道SDK游戏退出回调接口
     */
    private IBridgeExitGameCallBack sdkChannelExitListener;

    /**
     * The exit wrapper changes no bridge state; each of its three outcomes reaches the game
     * listener only when that listener is non-null.
     */
    public void setSdkExitListener(final IBridgeExitGameCallBack sdkExitListener) {
        BridgeLog.i(TAG, "call setSdkExitListener() Method");
        if (null == sdkChannelExitListener) {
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
                public void onExitGameFail(final int code, final String failMsg) {
                    BridgeLog.i(TAG, "callback channel sdk exit game fali");
                    if (null != sdkExitListener) {
                        runOnMain(mActivity, new IBridgeRunOnMainCallback() {

                            @Override
                            public void run() {
                                BridgeLog.i(TAG, "call sdkExitListener.onExitGameFail() Method");
                                sdkExitListener.onExitGameFail(code, failMsg);
                            }
                        });
                    }
                }
            };
        }
    }

    /**
     * 渠道 SDK 实名认证回调接口
     */
    private IBridgeAuthenticationCallBack sdkChannelAuthenticationListener;

    /**
     * The authentication wrapper implements only onAuthenticationSucess and passes the real-name
     * info object through unchanged.
     */
    public void setSDKRealnameListener(final IBridgeAuthenticationCallBack mIBridgeAuthenticationCallBack) {
        BridgeLog.i(TAG, "call seSDKRealnameListener() Method");
        if (null == sdkChannelAuthenticationListener) {
            sdkChannelAuthenticationListener = new IBridgeAuthenticationCallBack() {

                @Override
                public void onAuthenticationSucess(final BridgeRealNameInfo mBridgeRealNameInfo) {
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
     * Returns null until setSDKRealnameListener has run.
     */
    public IBridgeAuthenticationCallBack getSdkChannelAuthenticationListener() {
        return sdkChannelAuthenticationListener;
    }

    /**
     * 渠道SDK注销用户回调接口
     */
    private IBridgeLogoutCallBack sdkChannelLogoutListener;

    /**
     * First-call-wins capture, like the other setters; of the three logout outcomes only success
     * changes login state.
     */
    public void setSdkLogoutListener(final IBridgeLogoutCallBack sdkLogoutListener) {
        BridgeLog.i(TAG, "call setSdkLogoutListener() Method");
        if (null == sdkChannelLogoutListener) {
            sdkChannelLogoutListener = new IBridgeLogoutCallBack() {

                @Override
                public void onLogoutSucess() {
                    BridgeLog.i(TAG, "callback channel sdk Logout sucess");
                    // Only a successful logout clears isLoginSucess; fail and cancel keep the
                    // session marked as logged in, so login stays refused.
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
                public void onLogoutFail(final int code, final String failMsg) {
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
     * Each of these getters returns the wrapper built by its setter, or null if that setter was
     * never called; the wrapper, not the game listener, is what updates this class's flags before
     * passing results on.
     */
    public IBridgeAllowPrivacyAgreementCallBack getSdkChannelAllowPrivacyAgreementListener() {
        return sdkChannelAllowPrivacyAgreementListener;
    }

    public IBridgeInitCallBack getSdkChannelInitListener() {
        return sdkChannelInitListener;
    }

    public IBridgeLoginCallBack getSdkChannelLoginListener() {
        return sdkChannelLoginListener;
    }

    public IBridgePaymentCallBack getSdkChannelPayListener() {
        return sdkChannelPayListener;
    }

    public IBridgeUploadRoleCallBack getSdkChannelRoleListener() {
        return sdkChannelRoleListener;
    }

    public IBridgeExitGameCallBack getSdkChannelExitListener() {
        return sdkChannelExitListener;
    }

    public IBridgeLogoutCallBack getSdkChannelLogoutListener() {
        return sdkChannelLogoutListener;
    }


}

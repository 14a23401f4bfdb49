/*
 * Passes a game's SDK calls to a channel implementation of IYZYZSdkProxy chosen at runtime, and
 * calls each proxy method by name through reflection, so the bridge does not depend on the
 * channel's classes at compile time. Application hooks run on the caller's thread. Activity calls
 * record the activity in mActivity and go through runOnMain, which posts to the UI thread when
 * called from another thread. The channel reports back through wrapper callbacks that the setSdk
 * listener methods build once and the matching getters return. Those wrappers update shared flags
 * (init success, login state, repeat guards) and then forward to the game's listener on the main
 * thread. Order matters for login: a login requested before init succeeds is held and replayed
 * from onInitSucess.
 */
package com.altelin.jh.bridge.channel.yzyzreflection;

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
 * <p>Title: YZYZSDKReflection</p>
 * <p> Description 渠道SDK 反射层,通过反射调用实际的渠道实现类 </p>
 */
public class YZYZSDKReflection {
    // 反射渠道实现类
    private IYZYZSdkProxy sdkProxy;
    /**
     * Class whose public methods are looked up by name. With the built-in proxy, it is the runtime
     * class of YZYZSdkProxy.
     */
    private Class libProviderClazz;
    /**
     * Tag for every log line written by this class, including the thread-switch trace in
     * runOnMain.
     */
    private static final String TAG = "dyna_YZYZSDKReflection";
    private static final Boolean IS_UN_LINE = false;

    /**
     * Cached after the first successful lookup.
     */
    private ApplicationInfo applicationInfo;
    // 是否执行反射
    private Boolean isReflection;

    /**
     * Most recent activity passed to any bridge call, and every callback wrapper posts through it.
     * It is null until the first activity call, so earlier callbacks run on the channel's thread.
     */
    private Activity mActivity;

    /**
     * Returns whatever the last bridge call stored, so before any activity call it is null.
     * Nothing in this class ever sets it back to null, so it can also be an activity the caller
     * has already finished.
     */
    public Activity getActivity() {
        return mActivity;
    }

    /**
     * Gets instance.
     *
     * @return the instance
     */
    public static final YZYZSDKReflection getInstance() {
        // All callers share this one object, so the loaded proxy, the listener wrappers and the
        // login and init flags apply to the whole process.
        return SingletonHolder.INSTANCE;
    }

    /**
     * Holder idiom: the instance is built on the first getInstance call, and class initialisation
     * makes that thread-safe.
     */
    private static class SingletonHolder {
        private static final YZYZSDKReflection INSTANCE = new YZYZSDKReflection();
    }

    /**
     * Reads one string entry from the manifest's application meta-data. The first successful fetch
     * of applicationInfo is reused for every later name, so only the first call's context matters.
     */
    private String getMetaDataByName(Context context, String metaDataName) {
        // A failed lookup returns an empty string without caching anything, so the next call tries
        // again.
        if (applicationInfo == null) {
            try {
                // The context's own package name selects the application, so any context of this
                // app gives the same result.
                applicationInfo = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            } catch (Exception e) {
                BridgeLog.w(TAG, metaDataName + " 获取失败,请检查配置信息");
                return "";
            }
        }
        // Starts empty, so every path that finds nothing still returns a non-null string that
        // TextUtils.isEmpty treats as unset.
        String strData = "";
        // No meta-data at all, or a missing key, yields an empty string, which makes the caller
        // fall back to the built-in proxy.
        if (applicationInfo.metaData != null) {
            // Bundle.getString with a default also returns the default when the key holds a value
            // that is not a String.
            strData = applicationInfo.metaData.getString(metaDataName, "");
        }
        // The value is logged even when empty, so the log shows whether the channel class entry
        // was found.
        BridgeLog.w(TAG, metaDataName + "=" + strData);
        return strData;
    }

    // 定义CHANNEL主类key
    private final String YZYZCLASSMAIN = "YZYZ_CLASS_MAIN";
    /**
     * Caches the configured channel class name between attempts to create the proxy. It is read
     * only inside the synchronized initYZYZSdkProxy.
     */
    private String channelClassMain = null;

    /**
     * Init YZYZ sdk proxy.
     *
     * @param mContext
     */
    private synchronized void initYZYZSdkProxy(Context mContext) {
        // Creates the proxy at most once. It is synchronized so that a call from the application
        // thread and one from the main thread cannot both build it. The class named by the
        // YZYZ_CLASS_MAIN meta-data entry is loaded when present; otherwise YZYZSdkProxy is used.
        // If loading the named class fails, the fields stay null and every bridge call becomes a
        // logged no-op. The next call then tries the load again.
        if (null == sdkProxy && mContext != null) {
            // Once a non-empty name is cached it is reused. An empty result is looked up again on
            // each attempt.
            if (TextUtils.isEmpty(channelClassMain)) {
                channelClassMain = getMetaDataByName(mContext, YZYZCLASSMAIN);
            }
            if (!TextUtils.isEmpty(channelClassMain)) {
                try {
                    // Class.forName with one argument uses the loader that defined this class, so
                    // the named class must be visible to that loader.
                    libProviderClazz = Class.forName(channelClassMain);
                    // The named class needs a public no-argument constructor and must implement
                    // IYZYZSdkProxy. A missing class, a missing constructor or a wrong type all
                    // end in the catch below.
                    sdkProxy = (IYZYZSdkProxy) libProviderClazz.newInstance();
                    // isReflection is set only after the cast has succeeded. If newInstance or the
                    // cast throws, this line is skipped and the catch clears the other two fields.
                    isReflection = true;
                } catch (Exception e) {
                    // Both fields are cleared so reflection() reports the load as failed.
                    libProviderClazz = null;
                    sdkProxy = null;
                    // The error is logged once for each failed attempt, and every later bridge
                    // call tries the load again.
                    Log.e(TAG, "初始化实际的渠道实现类 失败!");
                    Log.w(TAG, e.toString());
                }
            } else {
                // With no class configured, the built-in proxy is used, so a missing meta-data
                // entry does not disable the bridge.
                isReflection = true;
                // The built-in proxy is created directly, with no reflection, so this branch
                // cannot fail in the way the named-class branch can.
                sdkProxy = new YZYZSdkProxy();
                // Method lookups then run against the built-in proxy's runtime class, so its
                // public methods decide which bridge calls reach it.
                libProviderClazz = sdkProxy.getClass();
            }
        }
    }

    /**
     * Only SingletonHolder creates the instance.
     */
    private YZYZSDKReflection() {
    }

    /**
     * Every forwarded call is gated on this check. Because it logs on each failure, a proxy that
     * never loads produces one error line for every bridge call made.
     */
    private boolean reflection() {
        // Only initYZYZSdkProxy sets these three fields together. After a failed load, every
        // forwarded call returns early here.
        if (Boolean.TRUE.equals(isReflection) && sdkProxy != null && libProviderClazz != null) {
            return true;
        } else {
            BridgeLog.e(TAG, "libInterface load fail");
            return false;
        }
    }

    /**
     * Transfer method method.
     *
     * @param name           the method name
     * @param parameterTypes the parameter types
     * @return the method
     */
    private Method transferMethod(String name, Class<?>... parameterTypes) {
        // Looks the method up by name on every call. getMethod sees only public methods, including
        // inherited ones. The parameter types must match the declared ones exactly, so primitives
        // are given as int.class, not Integer.class. Returns null when the proxy is not loaded or
        // the method is absent, and callers then skip the call.
        if (!reflection()) {
            // The proxy is checked on every lookup rather than once, because initYZYZSdkProxy may
            // still fail and leave the fields null.
            return null;
        }
        Method method = null;
        try {
            // Throws NoSuchMethodException when the proxy has no public method with this exact
            // name and signature. That is only logged, and null is returned.
            method = libProviderClazz.getMethod(name, parameterTypes);
            method.setAccessible(true);
        } catch (NoSuchMethodException e) {
            callMethodException(e);
        }
        // Null here means the exception was already logged by callMethodException. The caller then
        // does nothing and reports nothing back to the game.
        return method;
    }

    /**
     * MultiDex is reached by name through reflection, so the bridge has no compile-time dependency
     * on it.
     */
    private static final String MULTIDEX = "android.support.multidex.MultiDex";

    /**
     * MultiDex multiDex init.
     *
     * @param app the app
     */
    public void multiDexInstall(Application app) {
        // The whole body sits in one try block, so a failure in any step skips the remaining steps
        // and is only logged.
        try {
            BridgeLog.i(TAG, "call multiDexInstall() Method");
            //反射调用自定义application类的初始化方式
            initYZYZSdkProxy(app);
            Class<?> multiDex = Class.forName(MULTIDEX);
            Method install = multiDex.getMethod("install", Application.class);
            // install is static, so the receiver is null. Any failure, including the class being
            // absent, is only logged and the install is skipped.
            install.invoke(null, app);
        } catch (Exception e) {
            Log.w(TAG, e.toString());
        }
    }

    /**
     * On application created.
     *
     * @param app the app
     */
    public void initApplication(Application app) {
        // Application hooks have no repeat guard. Each call is forwarded every time it is made.
        BridgeLog.i(TAG, "call initApplication() Method");
        // Creates the proxy if an earlier hook has not already done so. After the first success
        // this call returns at once.
        initYZYZSdkProxy(app);
        // Application hooks run on the calling thread, because there is no activity to post
        // through.
        Method method = transferMethod("initApplication", Application.class);
        if (method != null) {
            try {
                // InvocationTargetException wraps whatever the proxy method threw. Like the lookup
                // errors, it is only logged.
                method.invoke(sdkProxy, app);
            } catch (IllegalAccessException | InvocationTargetException e) {
                // No state changes on failure, so the application keeps running without the
                // channel's application setup.
                callMethodException(e);
            }
        }
    }

    /**
     * Passes the application's attachBaseContext to the proxy with both the application and the
     * base context. The proxy is created from app before anything else, because this hook may be
     * the first bridge call of the process.
     */
    public void attachBaseContext(Application app, Context base) {
        BridgeLog.i(TAG, "call attachBaseContext() Method");
        initYZYZSdkProxy(app);
        // multiDexInstall calls initYZYZSdkProxy again, which does nothing once the proxy exists.
        multiDexInstall(app);
        // The proxy must declare exactly (Application, Context). A proxy method declared with
        // other parameter types would not match and would be skipped.
        Method method = transferMethod("attachBaseContext", Application.class, Context.class);
        if (method != null) {
            try {
                method.invoke(sdkProxy, app, base);
            } catch (IllegalAccessException | InvocationTargetException e) {
                callMethodException(e);
            }
        }
    }

    /**
     * On terminate.
     *
     * @param app the app
     */
    public void onTerminate(Application app) {
        // Like the other application hooks, this hook runs on the caller's thread and needs no
        // activity.
        BridgeLog.i(TAG, "call onTerminate() Method");
        initYZYZSdkProxy(app);
        // The lookup happens again at terminate time, so a proxy without onTerminate simply logs
        // the NoSuchMethodException.
        Method method = transferMethod("onTerminate", Application.class);
        if (method != null) {
            try {
                method.invoke(sdkProxy, app);
            } catch (IllegalAccessException | InvocationTargetException e) {
                callMethodException(e);
            }
        }
    }

    /**
     * On configuration changed.
     *
     * @param app       the app
     * @param newConfig the new config
     */
    public void onConfigurationChanged(Application app, Configuration newConfig) {
        // This log text matches the text of the Activity overload, so the log alone does not show
        // which hook was called.
        BridgeLog.i(TAG, "call onConfigurationChanged() Method");
        initYZYZSdkProxy(app);
        // The proxy must expose this exact name. It differs from the name used by the Activity
        // overload of onConfigurationChanged, which keeps the two hooks apart.
        Method method = transferMethod("onApplcationConfigurationChanged", Application.class, Configuration.class);
        if (method != null) {
            try {
                // Nothing is posted to another thread. The proxy sees the configuration on the
                // caller's thread.
                method.invoke(sdkProxy, app, newConfig);
            } catch (IllegalAccessException | InvocationTargetException e) {
                callMethodException(e);
            }
        }

    }

    // 是否隐私政策授权标记(重复调用处理)
    private boolean isExecutePrivacyAuthorization = false;

    /**
     * 隐私政策授权
     *
     * @param activity the activity
     */
    public void privacyAuthorization(Activity activity) {
        // Called by the game to ask the channel for privacy consent. The answer comes back only
        // through the wrapper built in setSdkAllowPrivacyAgreementListener.
        BridgeLog.i(TAG, "call privacyAuthorization() Method");
        // The activity is stored before the guard is checked, so even a repeated, dropped call
        // changes the activity that later callbacks post through.
        this.mActivity = activity;
        // The guard is set before the work is posted. It is cleared by the agree or refuse
        // callback of the wrapper built in setSdkAllowPrivacyAgreementListener, or when the call
        // cannot reach the channel. A second call before the channel answers is dropped, and so
        // is every later call if the channel is reached but never answers.
        if (!isExecutePrivacyAuthorization) {
            isExecutePrivacyAuthorization = true;
            // On the main thread the runnable runs before this method returns. If the channel
            // answers at once from inside the invoke, the guard is already cleared when control
            // comes back here.
            runOnMain(activity, new IBridgeRunOnMainCallback() {
                @Override
                public void run() {
                    // Reads mActivity when the runnable runs. If another bridge call replaced it
                    // in between, that newer activity is passed on.
                    initYZYZSdkProxy(mActivity);
                    Method method = transferMethod("privacyAuthorization", Activity.class);
                    if (method != null) {
                        try {
                            method.invoke(sdkProxy, mActivity);
                        } catch (IllegalAccessException | InvocationTargetException e) {
                            callMethodException(e);
                            // Cleared because the channel call threw, so the game can ask again
                            // instead of being locked out by the guard.
                            isExecutePrivacyAuthorization = false;
                        }
                    } else {
                        // The proxy is not loaded or has no privacyAuthorization(Activity), so the
                        // guard is reopened and a later call will try again.
                        isExecutePrivacyAuthorization = false;
                    }
                }
            });
        } else {
            // The repeated request is not queued. It is only logged and then forgotten.
            BridgeLog.i(TAG, "Repeat call privacyAuthorization() Method");
        }

    }

    // 是否执行初始化标记(重复调用处理)
    private boolean isExecuteInit = false;

    /**
     * Init.
     *
     * @param activity the activity
     */
    public void init(Activity activity) {
        // Asks the channel to initialise. The result arrives at the wrapper from
        // setSdkInitListener, which drives isInitSucess and the delayed login.
        BridgeLog.i(TAG, "call init() Method");
        // As in privacyAuthorization, the activity is stored even when the guard then drops the
        // call.
        this.mActivity = activity;
        // Same guard pattern as privacyAuthorization. It is cleared by both onInitSucess and
        // onInitFail, so init can be sent again after a failure.
        if (!isExecuteInit) {
            isExecuteInit = true;
            // Posting happens only when the guard was open, so at most one init request is in
            // flight at a time.
            runOnMain(activity, new IBridgeRunOnMainCallback() {
                @Override
                public void run() {
                    initYZYZSdkProxy(mActivity);
                    Method method = transferMethod("init", Activity.class);
                    if (method != null) {
                        try {
                            method.invoke(sdkProxy, mActivity);
                        } catch (IllegalAccessException | InvocationTargetException e) {
                            callMethodException(e);
                            // The invoke threw, so no init callback is counted on and the guard
                            // reopens to allow a retry.
                            isExecuteInit = false;
                        }
                    } else {
                        // The proxy is missing or has no init(Activity). Reopening the guard lets
                        // init be tried again after a later successful load.
                        isExecuteInit = false;
                    }
                }
            });
        } else {
            // The dropped call is only logged. The pending init keeps the activity it was first
            // given only if nothing has replaced mActivity since.
            BridgeLog.i(TAG, "Repeat call init() Method");
        }
    }

    // 是否初始化成功
    private boolean isInitSucess = false;
    // 是否显示登录延时(延迟显示登录弹出页面)
    private boolean isDelayedShowLoginPage = false;
    // 缓存登录Activity对象
    private Activity loginActivity;
    // 是否登录成功
    private boolean isLoginSucess = false;
    /**
     * The eight wrapper fields hold the objects the channel is expected to call back. Each is
     * built once by its setter and never replaced or cleared, and each getter returns it, or null
     * before its setter has run.
     */
    private IBridgeInitCallBack sdkChannelInitListener;
    private IBridgeLoginCallBack sdkChannelLoginListener;
    private IBridgePaymentCallBack sdkChannelPayListener;
    private IBridgeUploadRoleCallBack sdkChannelRoleListener;
    private IBridgeExitGameCallBack sdkChannelExitListener;
    private IBridgeLogoutCallBack sdkChannelLogoutListener;
    private IBridgeAuthenticationCallBack sdkChannelAuthenticationListener;
    private IBridgeAllowPrivacyAgreementCallBack sdkChannelAllowPrivacyAgreementListener;

    /**
     * Login.
     *
     * @param activity the activity
     */
    public void login(Activity activity) {
        // Login has no repeat guard of its own. Instead the runnable checks isLoginSucess and
        // isInitSucess at the moment it runs, not when login is called.
        BridgeLog.i(TAG, "call login() Method");
        this.mActivity = activity;
        // Kept apart from mActivity, which later calls overwrite, so a delayed login replays with
        // the activity that asked for it. Only the last login request is remembered.
        this.loginActivity = activity;
        // Off the main thread the two checks run later, so a callback that arrives in between (for
        // example login success) decides the outcome.
        runOnMain(activity, new IBridgeRunOnMainCallback() {
            @Override
            public void run() {
                // Login is blocked while isLoginSucess is true. Login success sets it; login fail,
                // login cancel and logout success clear it.
                if (!isLoginSucess) {
                    // Until the channel reports init success, the request is only remembered.
                    // onInitSucess later replays it with loginActivity.
                    if (isInitSucess) {
                        // mActivity is passed rather than loginActivity. In a replay from
                        // onInitSucess both hold the same activity, because login first stores its
                        // argument in both.
                        initYZYZSdkProxy(mActivity);
                        Method method = transferMethod("login", Activity.class);
                        if (method != null) {
                            try {
                                method.invoke(sdkProxy, mActivity);
                            } catch (IllegalAccessException | InvocationTargetException e) {
                                // A failed invoke leaves isLoginSucess false, so the game can call
                                // login again without logging out.
                                callMethodException(e);
                            }
                        }
                    } else {
                        // 初始化成功后再显示登录界面
                        isDelayedShowLoginPage = true;
                        // Several calls before init succeeds still yield one replay, using the
                        // activity from the last call. If init then fails, the flag stays set and
                        // waits for a later success.
                        BridgeLog.e(TAG, "初始化未完成,调用登录界面延时显示登录界面！");
                    }
                } else {
                    // The request is discarded, not deferred. After logout success, login fail or
                    // login cancel, the game must call login again itself.
                    BridgeLog.e(TAG, "已经完成登录， 请注销登录后再调用登录方法！");
                }

            }
        });

    }

    /**
     * Pay.
     *
     * @param activity       the activity
     * @param mPaymentEntity the payment entity
     */
    public void pay(Activity activity, final BridgePaymentEntity mPaymentEntity) {
        // mPaymentEntity must not be null. It is logged on the calling thread before anything is
        // posted.
        BridgeLog.i(TAG, "call pay() Method parameter=" + mPaymentEntity.toString());
        // Payments have no guard, so each call, including a quick repeat, reaches the channel as a
        // separate request.
        this.mActivity = activity;
        runOnMain(activity, new IBridgeRunOnMainCallback() {
            @Override
            public void run() {
                initYZYZSdkProxy(mActivity);
                // The proxy must declare pay(Activity, BridgePaymentEntity) with exactly these
                // parameter types, or the payment is only logged and dropped.
                Method method = transferMethod("pay", Activity.class, BridgePaymentEntity.class);
                if (method != null) {
                    try {
                        // The entity captured when pay was called is passed as is. The bridge
                        // neither checks its fields nor keeps it after the call.
                        method.invoke(sdkProxy, mActivity, mPaymentEntity);
                    } catch (IllegalAccessException | InvocationTargetException e) {
                        callMethodException(e);
                    }
                }
            }
        });

    }

    /**
     * Query realname.
     *
     * @param activity the activity
     */
    public void queryRealname(Activity activity) {
        // Forwards a real-name query and changes no bridge state. Any answer is the channel's to
        // deliver.
        BridgeLog.i(TAG, "call queryRealname() Method");
        this.mActivity = activity;
        runOnMain(activity, new IBridgeRunOnMainCallback() {
            @Override
            public void run() {
                initYZYZSdkProxy(mActivity);
                // A proxy without queryRealname(Activity) turns this call into a logged no-op.
                Method method = transferMethod("queryRealname", Activity.class);
                if (method != null) {
                    try {
                        method.invoke(sdkProxy, mActivity);
                    } catch (IllegalAccessException | InvocationTargetException e) {
                        callMethodException(e);
                    }
                }
            }
        });

    }

    /**
     * Submit role info.
     *
     * @param activity  the activity
     * @param rolesInfo the roles info
     */
    public void submitRoleInfo(Activity activity, final BridgeRoleInfoEntity rolesInfo) {
        // rolesInfo must not be null, because it is logged before the call is posted.
        BridgeLog.i(TAG, "call submitRoleInfo() Method parameter=" + rolesInfo.toString());
        // Role reports are forwarded on every call. The bridge does not compare them with earlier
        // ones.
        this.mActivity = activity;
        runOnMain(activity, new IBridgeRunOnMainCallback() {
            @Override
            public void run() {
                initYZYZSdkProxy(mActivity);
                // The lookup needs exactly (Activity, BridgeRoleInfoEntity), so a proxy declared
                // with a subclass of the entity would not match.
                Method method = transferMethod("submitRoleInfo", Activity.class, BridgeRoleInfoEntity.class);
                if (method != null) {
                    try {
                        method.invoke(sdkProxy, mActivity, rolesInfo);
                    } catch (IllegalAccessException | InvocationTargetException e) {
                        callMethodException(e);
                    }
                }
            }
        });

    }

    /**
     * Logout.
     *
     * @param activity the activity
     */
    public void logout(Activity activity) {
        // Logout itself changes no flag. Only the logout success callback reopens login, so a
        // logout that never reports back leaves login blocked.
        BridgeLog.i(TAG, "call logout() Method");
        this.mActivity = activity;
        runOnMain(activity, new IBridgeRunOnMainCallback() {
            @Override
            public void run() {
                initYZYZSdkProxy(mActivity);
                // If the proxy cannot be reached, the login state stays as it was and no logout
                // callback is raised.
                Method method = transferMethod("logout", Activity.class);
                if (method != null) {
                    try {
                        method.invoke(sdkProxy, mActivity);
                    } catch (IllegalAccessException | InvocationTargetException e) {
                        callMethodException(e);
                    }
                }
            }
        });

    }

    /**
     * Exit.
     *
     * @param activity the activity
     */
    public void exit(Activity activity) {
        // Exit changes no bridge state. Results from the channel reach the game only through the
        // exit wrapper.
        BridgeLog.i(TAG, "call exit() Method");
        this.mActivity = activity;
        runOnMain(activity, new IBridgeRunOnMainCallback() {
            @Override
            public void run() {
                initYZYZSdkProxy(mActivity);
                // Missing or failing exit handling in the proxy is only logged, and the game gets
                // no exit callback.
                Method method = transferMethod("exit", Activity.class);
                if (method != null) {
                    try {
                        method.invoke(sdkProxy, mActivity);
                    } catch (IllegalAccessException | InvocationTargetException e) {
                        callMethodException(e);
                    }
                }
            }
        });

    }

    /**
     * On resume.
     *
     * @param activity the activity
     */
    public void onResume(Activity activity) {
        // Like the other activity hooks, this runs synchronously when called on the main thread
        // and is posted otherwise.
        BridgeLog.i(TAG, "call onResume() Method");
        this.mActivity = activity;
        runOnMain(activity, new IBridgeRunOnMainCallback() {
            @Override
            public void run() {
                initYZYZSdkProxy(mActivity);
                Method method = transferMethod("onResume", Activity.class);
                if (method != null) {
                    try {
                        method.invoke(sdkProxy, mActivity);
                    } catch (IllegalAccessException | InvocationTargetException e) {
                        callMethodException(e);
                    }
                }
            }
        });

    }

    /**
     * On pause.
     *
     * @param activity the activity
     */
    public void onPause(Activity activity) {
        BridgeLog.i(TAG, "call onPause() Method");
        // The lifecycle hooks have no guard and change nothing but mActivity. Each is simply
        // forwarded to the proxy method with the same name.
        this.mActivity = activity;
        runOnMain(activity, new IBridgeRunOnMainCallback() {
            @Override
            public void run() {
                initYZYZSdkProxy(mActivity);
                Method method = transferMethod("onPause", Activity.class);
                if (method != null) {
                    try {
                        method.invoke(sdkProxy, mActivity);
                    } catch (IllegalAccessException | InvocationTargetException e) {
                        callMethodException(e);
                    }
                }
            }
        });

    }

    /**
     * On stop.
     *
     * @param activity the activity
     */
    public void onStop(Activity activity) {
        BridgeLog.i(TAG, "call onStop() Method");
        // When onStop is called from a background thread, the posted runnable may run after the
        // activity has gone further through its lifecycle.
        this.mActivity = activity;
        runOnMain(activity, new IBridgeRunOnMainCallback() {
            @Override
            public void run() {
                initYZYZSdkProxy(mActivity);
                Method method = transferMethod("onStop", Activity.class);
                if (method != null) {
                    try {
                        method.invoke(sdkProxy, mActivity);
                    } catch (IllegalAccessException | InvocationTargetException e) {
                        callMethodException(e);
                    }
                }
            }
        });

    }

    /**
     * On destroy.
     *
     * @param activity the activity
     */
    public void onDestroy(Activity activity) {
        BridgeLog.i(TAG, "call onDestroy() Method");
        // After this, mActivity refers to the activity being destroyed until another bridge call
        // replaces it, and callbacks that arrive meanwhile post through it.
        this.mActivity = activity;
        runOnMain(activity, new IBridgeRunOnMainCallback() {
            @Override
            public void run() {
                initYZYZSdkProxy(mActivity);
                Method method = transferMethod("onDestroy", Activity.class);
                if (method != null) {
                    try {
                        method.invoke(sdkProxy, mActivity);
                    } catch (IllegalAccessException | InvocationTargetException e) {
                        callMethodException(e);
                    }
                }
            }
        });

    }

    /**
     * On start.
     *
     * @param activity the activity
     */
    public void onStart(Activity activity) {
        BridgeLog.i(TAG, "call onStart() Method");
        // The proxy needs a public onStart(Activity). Without it, only the lookup exception is
        // logged.
        this.mActivity = activity;
        runOnMain(activity, new IBridgeRunOnMainCallback() {
            @Override
            public void run() {
                initYZYZSdkProxy(mActivity);
                Method method = transferMethod("onStart", Activity.class);
                if (method != null) {
                    try {
                        method.invoke(sdkProxy, mActivity);
                    } catch (IllegalAccessException | InvocationTargetException e) {
                        callMethodException(e);
                    }
                }
            }
        });

    }

    /**
     * On restart.
     *
     * @param activity the activity
     */
    public void onRestart(Activity activity) {
        BridgeLog.i(TAG, "call onRestart() Method");
        // Like the other hooks, this reads mActivity inside the runnable, so a posted call uses
        // whichever activity was stored last.
        this.mActivity = activity;
        runOnMain(activity, new IBridgeRunOnMainCallback() {
            @Override
            public void run() {
                initYZYZSdkProxy(mActivity);
                Method method = transferMethod("onRestart", Activity.class);
                if (method != null) {
                    try {
                        method.invoke(sdkProxy, mActivity);
                    } catch (IllegalAccessException | InvocationTargetException e) {
                        callMethodException(e);
                    }
                }
            }
        });

    }

    /**
     * Handle intent.
     *
     * @param activity the activity
     * @param intent   the intent
     */
    public void handleIntent(Activity activity, final Intent intent) {
        // The intent is captured as given, and a null intent is passed to the proxy unchanged.
        BridgeLog.i(TAG, "call handleIntent() Method");
        this.mActivity = activity;
        runOnMain(activity, new IBridgeRunOnMainCallback() {
            @Override
            public void run() {
                initYZYZSdkProxy(mActivity);
                Method method = transferMethod("handleIntent", Activity.class, Intent.class);
                if (method != null) {
                    try {
                        method.invoke(sdkProxy, mActivity, intent);
                    } catch (IllegalAccessException | InvocationTargetException e) {
                        callMethodException(e);
                    }
                }
            }
        });
    }

    /**
     * On activity result.
     *
     * @param activity    the activity
     * @param requestCode the request code
     * @param resultCode  the result code
     * @param data        the data
     */
    public void onActivityResult(Activity activity, final int requestCode, final int resultCode, final Intent data) {
        BridgeLog.i(TAG, "call onActivityResult() Method");
        // Request and result codes are captured as final ints, so the posted runnable sees the
        // values from the moment of the call.
        this.mActivity = activity;
        runOnMain(activity, new IBridgeRunOnMainCallback() {
            @Override
            public void run() {
                initYZYZSdkProxy(mActivity);
                // int.class must match the proxy's primitive parameters. invoke unboxes the boxed
                // codes.
                Method method = transferMethod("onActivityResult", Activity.class, int.class, int.class, Intent.class);
                if (method != null) {
                    try {
                        method.invoke(sdkProxy, mActivity, requestCode, resultCode, data);
                    } catch (IllegalAccessException | InvocationTargetException e) {
                        callMethodException(e);
                    }
                }
            }
        });
    }

    /**
     * On request permissions result.
     *
     * @param activity     the activity
     * @param requestCode  the request code
     * @param permissions  the permissions
     * @param grantResults the grant results
     */
    public void onRequestPermissionsResult(Activity activity, final int requestCode, final String[] permissions, final int[] grantResults) {
        BridgeLog.i(TAG, "call onRequestPermissionsResult() Method");
        // The permission arrays are captured by reference and passed on when the runnable runs,
        // off the main thread possibly some time later.
        this.mActivity = activity;
        runOnMain(activity, new IBridgeRunOnMainCallback() {
            @Override
            public void run() {
                initYZYZSdkProxy(mActivity);
                // Array parameters are matched as String[].class and int[].class, so the proxy
                // must declare exactly these array types after the int code.
                Method method = transferMethod("onRequestPermissionsResult", Activity.class, int.class, String[].class, int[].class);
                if (method != null) {
                    try {
                        method.invoke(sdkProxy, mActivity, requestCode, permissions, grantResults);
                    } catch (IllegalAccessException | InvocationTargetException e) {
                        callMethodException(e);
                    }
                }
            }
        });
    }

    /**
     * On back pressed.
     *
     * @param activity the activity
     */
    public void onBackPressed(Activity activity) {
        BridgeLog.i(TAG, "call onBackPressed() Method");
        // The proxy method returns nothing that is read here, so the bridge cannot tell whether
        // the channel handled the press.
        this.mActivity = activity;
        runOnMain(activity, new IBridgeRunOnMainCallback() {
            @Override
            public void run() {
                initYZYZSdkProxy(mActivity);
                Method method = transferMethod("onBackPressed", Activity.class);
                if (method != null) {
                    try {
                        method.invoke(sdkProxy, mActivity);
                    } catch (IllegalAccessException | InvocationTargetException e) {
                        callMethodException(e);
                    }
                }
            }
        });

    }

    /**
     * On configuration changed.
     *
     * @param activity  the activity
     * @param newConfig the new config
     */
    public void onConfigurationChanged(Activity activity, final Configuration newConfig) {
        // Activity configuration changes go through runOnMain, unlike the Application overload,
        // which runs on the caller's thread.
        BridgeLog.i(TAG, "call onConfigurationChanged() Method");
        this.mActivity = activity;
        runOnMain(activity, new IBridgeRunOnMainCallback() {
            @Override
            public void run() {
                initYZYZSdkProxy(mActivity);
                // Looked up under the name onConfigurationChanged with an Activity first
                // parameter, which keeps this overload apart from the application hook.
                Method method = transferMethod("onConfigurationChanged", Activity.class, Configuration.class);
                if (method != null) {
                    try {
                        method.invoke(sdkProxy, mActivity, newConfig);
                    } catch (IllegalAccessException | InvocationTargetException e) {
                        callMethodException(e);
                    }
                }
            }
        });

    }

    /**
     * 切换主线程，执行回调
     *
     * @param activity                  the activity
     * @param mIBridgeRunOnMainCallback the main thread callback
     */
    public static void runOnMain(Activity activity, final IBridgeRunOnMainCallback mIBridgeRunOnMainCallback) {
        // A null callback is ignored and nothing runs.
        if (null == mIBridgeRunOnMainCallback) {
            // The activity may still be null here. That case is handled below.
            return;
        }
        // Without an activity there is no way to post, so the callback runs on the current thread
        // even if that is a background thread.
        if (activity != null) {
            // 非主线程时切换到主线程
            if (Looper.getMainLooper() != Looper.myLooper()) {
                // Looper.myLooper() is null on a thread with no looper. That also differs from the
                // main looper, so such threads take this posting branch.
                BridgeLog.i(TAG, "call runOnMain() Method but The following call heap information is called in the child thread");
                // Logs the current stack so the caller on the background thread can be found.
                BridgeLog.i(TAG, Log.getStackTraceString(new Throwable()));
                BridgeLog.i(TAG, "Start switching threads");
                // A posted callback runs later, after this method has returned. On the main
                // thread, the branch below runs it before returning.
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        BridgeLog.i(TAG, "switching threads sucess callback run Method");
                        // The callback's exceptions are not caught here, so anything it throws
                        // reaches the main thread's looper.
                        mIBridgeRunOnMainCallback.run();
                    }
                });
            } else {
                // Already on the main thread, so the callback runs before runOnMain returns, and
                // any flag it changes is visible to the caller right away.
                mIBridgeRunOnMainCallback.run();
            }
        } else {
            mIBridgeRunOnMainCallback.run();
        }
    }

    /**
     * Logs the exception text and the stack of this call site, not the exception's own trace. The
     * error is swallowed, so a failing channel call never reaches the bridge caller.
     */
    private void callMethodException(Exception e) {
        // A null exception writes nothing. Otherwise two error lines are written: the exception's
        // text and a trace made here.
        if (null != e) {
            BridgeLog.e(TAG, e.toString());
            BridgeLog.e(TAG, Log.getStackTraceString(new Throwable()));
        }
    }

    /**
     * Set sdk allow privacy agreement listener.
     *
     * @param sdkAllowPrivacyAgreementListener the sdk allow privacy agreement listener
     */
    public void setSdkAllowPrivacyAgreementListener(final IBridgeAllowPrivacyAgreementCallBack sdkAllowPrivacyAgreementListener) {
        // Builds the wrapper the channel reports privacy consent to. Later calls only log and keep
        // the first wrapper and the first game listener.
        BridgeLog.i(TAG, "call setSdkAllowPrivacyAgreementListener() Method");
        // 重复回调的校验
        if (null == sdkChannelAllowPrivacyAgreementListener) {
            // Wraps the game's listener, and this wrapper is what the matching getter returns.
            // Only the first setter call builds it, so later listeners are ignored. A null first
            // listener also sticks: state updates still happen, but nothing is forwarded.
            sdkChannelAllowPrivacyAgreementListener = new IBridgeAllowPrivacyAgreementCallBack() {
                @Override
                public void onAgreeAllowPrivacyAgreement() {
                    // 隐私政策独有， 防止重复调用处理
                    isExecutePrivacyAuthorization = false;
                    // The guard was reset above on the channel's thread before the game's listener
                    // is posted. A privacyAuthorization call made from inside that listener is
                    // therefore not dropped.
                    BridgeLog.i(TAG, "callback channel sdk AgreeAllowPrivacyAgreement");
                    // The game's listener is posted through mActivity as it is at callback time,
                    // not through the activity given to privacyAuthorization.
                    runOnMain(mActivity, new IBridgeRunOnMainCallback() {
                        @Override
                        public void run() {
                            // The null check is inside the runnable, so a post still happens with
                            // no game listener and then does nothing.
                            if (null != sdkAllowPrivacyAgreementListener) {
                                BridgeLog.i(TAG, "call sdkAllowPrivacyAgreementListener.onAgreeAllowPrivacyAgreement() Method");
                                sdkAllowPrivacyAgreementListener.onAgreeAllowPrivacyAgreement();
                            }
                        }
                    });
                }

                // A refusal also reopens the guard, so the game may call privacyAuthorization
                // again to ask once more.
                @Override
                public void onRefuseAllowPrivacyAgreement() {
                    // 隐私政策独有， 防止重复调用处理
                    isExecutePrivacyAuthorization = false;
                    BridgeLog.i(TAG, "callback channel sdk onRefuseAllowPrivacyAgreement");
                    runOnMain(mActivity, new IBridgeRunOnMainCallback() {
                        @Override
                        public void run() {
                            // As with agree, only the game listener given to the first setter call
                            // is ever told.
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
     * Sets sdk init listener.
     *
     * @param sdkInitListener the sdk init listener
     */
    public void setSdkInitListener(final IBridgeInitCallBack sdkInitListener) {
        // Builds the wrapper whose callbacks set isInitSucess and trigger any delayed login. It is
        // the only code in this class that sets isInitSucess to true.
        BridgeLog.i(TAG, "call setSdkInitListener() Method");
        // 重复回调处理
        if (null == sdkChannelInitListener) {
            // First call wins, as for the other listener setters. A null sdkInitListener still
            // lets the state flags and the delayed login work.
            sdkChannelInitListener = new IBridgeInitCallBack() {
                @Override
                public void onInitSucess(final String msg) {
                    // Set before the delayed login below is replayed, so the replayed call passes
                    // the init check instead of being deferred again. Nothing in this class sets
                    // it back to false.
                    isInitSucess = true;
                    // Reopens the guard in init() once the channel has answered.
                    isExecuteInit = false;
                    BridgeLog.i(TAG, "callback channel sdk init sucess ");
                    // With no game listener nothing is posted, but the flags above and the delayed
                    // login below still take effect.
                    if (null != sdkInitListener) {
                        runOnMain(mActivity, new IBridgeRunOnMainCallback() {
                            @Override
                            public void run() {
                                BridgeLog.i(TAG, "call sdkInitListener.onInitSucess() Method");
                                // The channel's message is forwarded unchanged, captured as final
                                // when the callback arrived.
                                sdkInitListener.onInitSucess(msg);
                            }
                        });
                    }

                    // 延迟显示登录界面
                    if (isDelayedShowLoginPage && null != loginActivity) {
                        // Example: login was called before init, so isDelayedShowLoginPage is true
                        // and loginActivity is A. This calls login(A), which stores A in mActivity
                        // and reruns the checks, and with isInitSucess now true it reaches the
                        // proxy.
                        BridgeLog.i(TAG, "delayed login state call login Method");
                        // On the main thread this runs the login path at once. From another thread
                        // it posts it and returns.
                        login(loginActivity);
                        // Cleared after login returns. If login posted, the flag is cleared before
                        // the runnable runs, which makes no difference because that runnable no
                        // longer reads it. loginActivity is kept.
                        isDelayedShowLoginPage = false;
                    }
                }

                // Failure is forwarded with the channel's code and message unchanged.
                @Override
                public void onInitFail(final int code, final String failMsg) {
                    // Only the init guard is cleared. isInitSucess keeps its value, so a delayed
                    // login stays pending until a later init succeeds.
                    isExecuteInit = false;
                    // No login is replayed on failure. A pending login stays pending until a later
                    // init success.
                    BridgeLog.i(TAG, "callback channel sdk init fail ");
                    if (null != sdkInitListener) {
                        runOnMain(mActivity, new IBridgeRunOnMainCallback() {
                            @Override
                            public void run() {
                                BridgeLog.i(TAG, "call sdkInitListener.onInitFail() Method");
                                // The game can call init again from here, because the guard was
                                // already reopened before this was posted.
                                sdkInitListener.onInitFail(code, failMsg);
                            }
                        });
                    }
                }
            };
        }
    }

    /**
     * Sets sdk login listener.
     *
     * @param sdkLoginListener the sdk login listener
     */
    public void setSdkLoginListener(final IBridgeLoginCallBack sdkLoginListener) {
        // Builds the wrapper the channel reports login results to. Only the first setter call has
        // any effect.
        BridgeLog.i(TAG, "call setSdkLoginListener() Method");
        if (null == sdkChannelLoginListener) {
            // This wrapper drives the login gate in login(). Success closes it; fail and cancel
            // reopen it.
            sdkChannelLoginListener = new IBridgeLoginCallBack() {
                @Override
                public void onLoginSucess(final BridgeAccountEntity accountBean) {
                    // Set before the game's listener is posted, so a login call made from inside
                    // that listener is already blocked.
                    isLoginSucess = true;
                    // accountBean must not be null, because its toString runs before anything is
                    // forwarded.
                    BridgeLog.i(TAG, "callback channel sdk login sucess " + accountBean.toString());
                    if (null != sdkLoginListener) {
                        runOnMain(mActivity, new IBridgeRunOnMainCallback() {
                            @Override
                            public void run() {
                                BridgeLog.i(TAG, "call sdkLoginListener.onLoginSucess() Method");
                                // The same account object the channel supplied is passed on. The
                                // bridge stores no account data.
                                sdkLoginListener.onLoginSucess(accountBean);
                            }
                        });
                    }
                }

                @Override
                public void onLoginFail(final int code, final String failMsg) {
                    // Reopens login, so the game may call login again straight away, for example
                    // from inside the failure listener.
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
                    // Cancel is treated like failure for the login gate.
                    isLoginSucess = false;
                    BridgeLog.i(TAG, "callback channel sdk login cancel ");
                    if (null != sdkLoginListener) {
                        runOnMain(mActivity, new IBridgeRunOnMainCallback() {
                            @Override
                            public void run() {
                                BridgeLog.i(TAG, "call sdkLoginListener.onLoginCancel() Method");
                                // With no game listener given, nothing is posted and the cancel is
                                // only logged.
                                sdkLoginListener.onLoginCancel();
                            }
                        });
                    }
                }
            };
        }
    }

    /**
     * Sets sdk pay listener.
     *
     * @param sdkPayListener the sdk pay listener
     */
    public void setSdkPayListener(final IBridgePaymentCallBack sdkPayListener) {
        // Builds the payment result wrapper. Later setter calls are ignored, so the first game
        // listener keeps receiving every result.
        BridgeLog.i(TAG, "call setSdkPayListener() Method");
        // 重复回调处理
        if (null == sdkChannelPayListener) {
            // Payment callbacks change no bridge state. They only move the result to the main
            // thread through mActivity.
            sdkChannelPayListener = new IBridgePaymentCallBack() {
                @Override
                public void onPaymentSucess() {
                    BridgeLog.i(TAG, "callback channel sdk payment sucess");
                    runOnMain(mActivity, new IBridgeRunOnMainCallback() {
                        @Override
                        public void run() {
                            if (null != sdkPayListener) {
                                BridgeLog.i(TAG, "call sdkPayListener.onPaymentSucess() Method");
                                // Each result posts its own runnable, and the null check runs
                                // inside it, as for the privacy callbacks.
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

                // Checking is passed through as a separate result. The bridge does not wait for or
                // expect a final success or failure afterwards.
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

                // Code and message are captured as final and handed on unchanged.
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
     * Sets sdk role listener.
     *
     * @param sdkRoleListener the sdk role listener
     */
    public void setSdkRoleListener(final IBridgeUploadRoleCallBack sdkRoleListener) {
        // Builds the role upload wrapper. It changes no bridge state and only moves results to the
        // main thread.
        BridgeLog.i(TAG, "call setSdkRoleListener() Method");
        // 重复调用校验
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
                                // Without a game listener, nothing is posted and the result is
                                // only logged.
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
                                // The failure code and message pass through unchanged.
                                sdkRoleListener.onUploadRoleFail(code, failMsg);
                            }
                        });
                    }
                }
            };
        }
    }

    /**
     * Sets sdk exit listener.
     *
     * @param sdkExitListener the sdk exit listener
     */
    public void setSdkExitListener(final IBridgeExitGameCallBack sdkExitListener) {
        // Builds the exit wrapper. Success, cancel and failure are each forwarded, and none of
        // them changes a flag here.
        BridgeLog.i(TAG, "call setSdkExitListener() Method");
        // 重复调用校验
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
                                // The bridge itself does nothing on exit success. Any shutdown is
                                // left to the game's listener.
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
                                // A cancelled exit is forwarded like the others and leaves the
                                // bridge untouched.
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
     * Se sdk realname listener.
     *
     * @param mIAuthenticationCallBack the authentication call back
     */
    public void setSDKRealnameListener(final IBridgeAuthenticationCallBack mIAuthenticationCallBack) {
        // Builds the real-name wrapper. Later calls are ignored, as for the other setters.
        BridgeLog.i(TAG, "call seSDKRealnameListener() Method");
        //重复调用判断 目前不允许重复调用
        if (null == sdkChannelAuthenticationListener) {
            // Only the success callback is overridden, so this wrapper never reports an
            // authentication failure.
            sdkChannelAuthenticationListener = new IBridgeAuthenticationCallBack() {
                @Override
                public void onAuthenticationSucess(final BridgeRealNameInfo mRealNameInfo) {
                    BridgeLog.i(TAG, "callback channel sdk onAuthenticationSucess sucess");
                    // With no game listener, the result is logged and then dropped.
                    if (null != mIAuthenticationCallBack) {
                        runOnMain(mActivity, new IBridgeRunOnMainCallback() {
                            @Override
                            public void run() {
                                BridgeLog.i(TAG, "call mIYZYZAuthenticationCallBack.onAuthenticationSucess() Method");
                                // The real-name info object from the channel is passed on
                                // unchanged.
                                mIAuthenticationCallBack.onAuthenticationSucess(mRealNameInfo);
                            }
                        });
                    }
                }
            };
        }

    }

    /**
     * Gets sdk channel authentication listener.
     *
     * @return the sdk channel authentication listener
     */
    public IBridgeAuthenticationCallBack getSdkChannelAuthenticationListener() {
        // Returns null until setSDKRealnameListener has been called once.
        return sdkChannelAuthenticationListener;
    }

    /**
     * Sets sdk logout listener.
     *
     * @param sdkLogoutListener the sdk logout listener
     */
    public void setSdkLogoutListener(final IBridgeLogoutCallBack sdkLogoutListener) {
        // Builds the logout wrapper. Its success callback is the only place outside the login
        // wrapper that clears isLoginSucess.
        BridgeLog.i(TAG, "call setSdkLogoutListener() Method");
        // 重复调用校验
        if (null == sdkChannelLogoutListener) {
            sdkChannelLogoutListener = new IBridgeLogoutCallBack() {
                @Override
                public void onLogoutSucess() {
                    BridgeLog.i(TAG, "callback channel sdk Logout sucess");
                    // Reopens login() after logout. A failed or cancelled logout leaves the login
                    // state unchanged.
                    isLoginSucess = false;
                    if (null != sdkLogoutListener) {
                        runOnMain(mActivity, new IBridgeRunOnMainCallback() {
                            @Override
                            public void run() {
                                BridgeLog.i(TAG, "call sdkLogoutListener.onLogoutSucess() Method");
                                // The game hears of the logout after isLoginSucess has been
                                // cleared, so it may call login from inside this callback.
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
                                // The failure is forwarded as is, and the game stays logged in as
                                // far as the login gate is concerned.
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
                                // Cancelled logout only informs the game. The login gate stays
                                // closed.
                                sdkLogoutListener.onLogoutCancel();
                            }
                        });
                    }
                }
            };
        }
    }

    /**
     * Gets sdk channel allow privacy agreement listener.
     *
     * @return the sdk channel allow privacy agreement listener
     */
    public IBridgeAllowPrivacyAgreementCallBack getSdkChannelAllowPrivacyAgreementListener() {
        // Returns null until setSdkAllowPrivacyAgreementListener has been called. The other
        // getters below follow the same rule for their setters.
        return sdkChannelAllowPrivacyAgreementListener;
    }

    /**
     * Gets sdk channel init listener.
     *
     * @return the sdk channel init listener
     */
    public IBridgeInitCallBack getSdkChannelInitListener() {
        // Init success is recorded only when the channel calls this wrapper. If the channel
        // reports elsewhere, login requests stay deferred.
        return sdkChannelInitListener;
    }

    /**
     * Gets sdk channel login listener.
     *
     * @return the sdk channel login listener
     */
    public IBridgeLoginCallBack getSdkChannelLoginListener() {
        // The login gate follows only this wrapper's callbacks. A channel calling the game's
        // listener directly would leave isLoginSucess unchanged.
        return sdkChannelLoginListener;
    }

    /**
     * Gets sdk channel pay listener.
     *
     * @return the sdk channel pay listener
     */
    public IBridgePaymentCallBack getSdkChannelPayListener() {
        // Returns the payment wrapper, whose callbacks forward to the first listener given to
        // setSdkPayListener.
        return sdkChannelPayListener;
    }

    /**
     * Gets sdk channel role listener.
     *
     * @return the sdk channel role listener
     */
    public IBridgeUploadRoleCallBack getSdkChannelRoleListener() {
        // Returns the role upload wrapper, or null before setSdkRoleListener has run.
        return sdkChannelRoleListener;
    }

    /**
     * Gets sdk channel exit listener.
     *
     * @return the sdk channel exit listener
     */
    public IBridgeExitGameCallBack getSdkChannelExitListener() {
        // Returns the exit wrapper, or null before setSdkExitListener has run.
        return sdkChannelExitListener;
    }

    /**
     * Gets sdk channel logout listener.
     *
     * @return the sdk channel logout listener
     */
    public IBridgeLogoutCallBack getSdkChannelLogoutListener() {
        // Returns the logout wrapper, whose success callback is what reopens login after a logout.
        return sdkChannelLogoutListener;
    }


}

/*
 * Loads one channel SDK implementation per process and invokes its methods by reflection, then
 * relays the channel's results back to the game's listeners through the UI thread. Each public
 * entry point first makes sure the proxy exists: the implementation class name comes from manifest
 * meta-data, and YWWLSdkProxy is used when none is set. It then looks up a public method by name
 * and exact parameter types and invokes it on that proxy. Most Activity entry points store their
 * Activity in mActivity and run through runOnMain, and the wrapper listeners later post results
 * with that same field. The wrappers keep shared flags for init success, login state, a deferred
 * login and two re-entry guards, which init(), login() and privacyAuthorization() read.
 */
package com.altelin.jh.bridge.channel.youweiwlreflection;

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
import com.altelin.jh.bridge.callback.IBridgeEntryGmFunctionCallback;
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
 * <p>Description:脚本桥接类</p>
 */
public class YWWLSDKReflection {

    /**
     * Log tag for every BridgeLog and Log call in this class, including the static runOnMain, so
     * one filter shows the whole bridge flow.
     */
    private static final String TAG = "dyna_YWWLSDKReflection";
    /**
     * 渠道实现类的类名参数KEY
     */
    private final String YZYZCLASSMAIN = "YWKJ_CLASS_MAIN";
    /**
     * 是否为未上线版本
     */
    private final static Boolean IS_UN_LINE = false;
    /**
     * 渠道实现类的类名 全路径
     */
    private String channelClassMain = null;
    /**
     * Looked up by name in multiDexInstall, so this class needs no compile-time reference to
     * MultiDex; if the class is absent, Class.forName throws and the exception is only logged.
     */
    private static final String MULTIDEX = "android.support.multidex.MultiDex";
    /**
     * 渠道相关的业务接口
     */
    private IYWWLSdkProxy sdkProxy;
    /**
     * 反射的业务类
     */
    private Class libProviderClazz;
    /**
     * Opaque string that is stored and returned unchanged; nothing else in this class reads it.
     */
    private String channelData;
    /**
     * 游戏主activity
     */
    private Activity mActivity;
    /**
     * Cached after the first successful package lookup in getMetaDataByName so later keys reuse
     * it; it stays null when the lookup throws, so the next call retries the lookup.
     */
    private ApplicationInfo applicationInfo;
    /**
     * Boxed flag that starts null and is only ever set to true in initYZYZSdkProxy; reflection()
     * uses Boolean.TRUE.equals, so null and true-but-missing-proxy both count as not loaded.
     */
    private Boolean isReflection;

    /**
     * 获取最近一次传入的游戏{@link Activity}
     *
     * @return 切勿缓存该属性,以免之后游戏退出, 再次登陆 返回不同的游戏主Activity对象
     */
    public Activity getActivity() {
        // Holds the Activity passed most recently to any entry point that takes one (lifecycle
        // forwards included), and is null before the first such call; the wrapper listeners post
        // their results through it.
        return mActivity;
    }

    /**
     * Initialization-on-demand holder: class initialization creates INSTANCE exactly once, on the
     * first getInstance() call, even when threads race, with no explicit locking.
     */
    private static class SingletonHolder {
        private static final YWWLSDKReflection INSTANCE = new YWWLSDKReflection();
    }

    /**
     * The constructor is private, so every caller shares this one instance and all of its flags,
     * listeners and the cached proxy.
     */
    public static final YWWLSDKReflection getInstance() {
        return SingletonHolder.INSTANCE;
    }

    /**
     * 读取 manifest 中指定 key 的 meta-data 值
     *
     * @return 读取失败时返回空字符串
     */
    private String getMetaDataByName(Context context, String key) {
        // The package metadata is fetched only until one lookup succeeds; a failed lookup is not
        // cached.
        if (applicationInfo == null) {
            try {
                applicationInfo =
                        context
                                .getPackageManager()
                                .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            } catch (Exception e) {
                // Returning empty on failure makes initYZYZSdkProxy treat the key as unset and
                // fall back to the built-in YWWLSdkProxy, so a broken lookup loads the default
                // proxy rather than nothing.
                BridgeLog.w(TAG, key + " 获取失败,请检查配置信息");
                return "";
            }
        }
        String result = "";
        // An app whose manifest declares no meta-data at all has a null bundle here; returning
        // empty avoids dereferencing it and again leads to the default proxy.
        if (applicationInfo.metaData == null) {
            return result;
        }
        // Bundle.getString with a default returns empty both when the key is missing and when it
        // maps to a non-string or null value, so the result is never null.
        result = applicationInfo.metaData.getString(key, "");
        BridgeLog.w(TAG, key + "=" + result);
        return result;
    }

    public void setChannelData(String channelData) {
        this.channelData = channelData;
    }

    public String getChannelData() {
        return channelData;
    }

    /**
     * Synchronized so that concurrent first calls, for example an Application callback and a
     * posted UI-thread task, create at most one proxy. Once sdkProxy is non-null the method does
     * nothing, so the class chosen on the first success holds for the rest of the process. A null
     * context leaves all state untouched.
     */
    private synchronized void initYZYZSdkProxy(Context mContext) {
        if (null == sdkProxy) {
            if (mContext != null) {
                // The class name is read only once; if a name was read but instantiation failed
                // earlier, that same name is reused and instantiation is retried on every later
                // call.
                if (TextUtils.isEmpty(channelClassMain)) {
                    channelClassMain = getMetaDataByName(mContext, YZYZCLASSMAIN);
                }

                if (!TextUtils.isEmpty(channelClassMain)) {
                    try {
                        // Class.forName uses this class's own loader, so the named class must be
                        // reachable from it; newInstance needs an accessible no-argument
                        // constructor, and the cast throws ClassCastException for a class that
                        // does not implement IYWWLSdkProxy — all three failures land in the catch
                        // below.
                        libProviderClazz = Class.forName(channelClassMain);
                        sdkProxy = (IYWWLSdkProxy) libProviderClazz.newInstance();
                        isReflection = true;
                    } catch (Exception e) {
                        // Both fields are cleared so reflection() fails its null checks and every
                        // forward skips the channel call, even if forName succeeded before
                        // newInstance or the cast threw.
                        libProviderClazz = null;
                        sdkProxy = null;
                        Log.e(TAG, "初始化实际的渠道实现类 失败!");
                        Log.w(TAG, e.toString());
                    }
                } else {
                    // No class name configured: use the built-in proxy and record its own class so
                    // transferMethod looks methods up on it.
                    isReflection = true;
                    sdkProxy = new YWWLSdkProxy();
                    libProviderClazz = sdkProxy.getClass();
                }
            }
        }
    }

    /**
     * Private so the holder's INSTANCE is the only instance.
     */
    private YWWLSDKReflection() {}

    /**
     * Gate checked before every method lookup. All three fields are set together only by a
     * successful initYZYZSdkProxy; for example, after Class.forName throws, sdkProxy is null, this
     * returns false, and one error line is logged per attempted call.
     */
    private boolean reflection() {
        if (!Boolean.TRUE.equals(isReflection) || null == sdkProxy || null == libProviderClazz) {
            BridgeLog.e(TAG, "libInterface load fail");
            return false;
        }
        return true;
    }

    /**
     * Uses getMethod, so only public methods, declared or inherited, on the channel class match,
     * and the parameter types must match exactly: a channel method taking (Activity, Object) is
     * not found for pay's (Activity, BridgePaymentEntity). It returns null when the proxy is not
     * loaded or nothing matches, and every caller treats null as a reason to skip the call.
     */
    private Method transferMethod(String name, Class<?>... parameterTypes) {
        if (!reflection()) {
            return null;
        }
        try {
            Method method = libProviderClazz.getMethod(name, parameterTypes);
            // getMethod can return a public method declared in a non-public class;
            // setAccessible(true) lets invoke reach such a method from this package.
            method.setAccessible(true);
            return method;
        } catch (NoSuchMethodException e) {
            // The missing method is logged rather than thrown, so a channel that leaves out a hook
            // simply does nothing for that call.
            callMethodException(e);
            return null;
        }
    }

    /**
     * 在application的attachBaseContext执行multiDex环境初始化
     *
     * @param application
     */
    public void multiDexInstall(Application application) {
        // The proxy is built first so it exists even when MultiDex is absent; every failure below,
        // including a missing MultiDex class or install method, is only logged, and the method
        // returns normally.
        try {
            BridgeLog.i(TAG, "call multiDexInstall() Method");
            initYZYZSdkProxy(application);
            Class<?> multiDexClass = Class.forName(MULTIDEX);
            Method method = multiDexClass.getMethod("install", Application.class);
            // install is static, so invoke gets null as its receiver.
            method.invoke(null, application);
        } catch (Exception e) {
            Log.w(TAG, e.toString());
        }
    }

    /**
     * Like the other Application-level forwards, it runs on the caller's thread with no runOnMain
     * hop and builds the proxy from the Application context instead of mActivity.
     */
    public void initApplication(Application application) {
        BridgeLog.i(TAG, "call initApplication() Method");
        initYZYZSdkProxy(application);
        // Looks up initApplication(Application) on the channel class; a channel without it is
        // skipped after the lookup error is logged.
        Method method = this.transferMethod("initApplication", Application.class);
        if (null == method) {
            return;
        }
        try {
            method.invoke(sdkProxy, application);
        } catch (IllegalAccessException | InvocationTargetException e) {
            // InvocationTargetException wraps an exception thrown inside the channel method; it is
            // logged and swallowed, so the caller returns normally in both cases, as with every
            // forward in this class.
            callMethodException(e);
        }
    }

    /**
     * 将 Application 的配置变化转发给渠道实现类
     *
     * @param newConfig The new device configuration.
     */
    public void onConfigurationChanged(Application application, Configuration newConfig) {
        BridgeLog.i(TAG, "call onConfigurationChanged() Method");
        initYZYZSdkProxy(application);
        // The channel-side name differs from this method's: the lookup is for
        // onApplcationConfigurationChanged taking (Application, Configuration), spelled exactly
        // that way, so a channel method with any other spelling is not found.
        Method method =
                this.transferMethod("onApplcationConfigurationChanged", Application.class, Configuration.class);
        if (null == method) {
            return;
        }
        try {
            method.invoke(sdkProxy, application, newConfig);
        } catch (IllegalAccessException | InvocationTargetException e) {
            callMethodException(e);
        }
    }

    /**
     * 在{@link Application#attachBaseContext(Context)}阶段调用,
     * 先执行multiDexInstall,再调用渠道实现类的attachBaseContext
     *
     * @param application
     * @param con 该上下文可能是Application也可能是Activity
     */
    public void attachBaseContext(Application application, Context con) {
        BridgeLog.i(TAG, "call attachBaseContext() Method");
        // initYZYZSdkProxy runs before MultiDex is installed, so the channel class is resolved
        // against whatever dex files are loadable at that moment; multiDexInstall then calls
        // initYZYZSdkProxy again, which does nothing once sdkProxy is set.
        initYZYZSdkProxy(application);
        multiDexInstall(application);
        // The second argument is declared as Context, so the channel method must take
        // (Application, Context) even when con is an Activity.
        Method method =
                transferMethod("attachBaseContext", android.app.Application.class, Context.class);
        if (null == method) {
            return;
        }
        try {
            method.invoke(sdkProxy, application, con);
        } catch (IllegalAccessException | InvocationTargetException e) {
            callMethodException(e);
        }
    }

    /**
     * 获取推广ID
     *
     * @return
     */
    public String getPromotionId() {
        BridgeLog.i(TAG, "call getPromotionId() Method");
        // Uses mActivity as the context; before any Activity entry point has run it is null,
        // initYZYZSdkProxy does nothing, and the call returns empty unless an Application callback
        // has already built the proxy.
        initYZYZSdkProxy(mActivity);
        Method method = transferMethod("getPromotionId");

        if (null == method) {
            return "";
        }
        try {
            // A null return from the channel is passed through as null rather than converted to
            // empty, so callers see either value depending on which path was taken.
            String mPromotionId = (String) method.invoke(sdkProxy);
            BridgeLog.i(TAG, "PromotionId =" + mPromotionId);
            return mPromotionId;
        } catch (IllegalAccessException | InvocationTargetException e) {
            callMethodException(e);
        }
        // Reached only after the invocation threw; returns empty, like the missing-method path
        // above.
        return "";
    }

    /**
     * Runs on the calling thread, like the other Application forwards.
     */
    public void onTerminate(Application application) {
        BridgeLog.i(TAG, "call onTerminate() Method");
        initYZYZSdkProxy(application);
        Method method = transferMethod("onTerminate", Application.class);
        if (null == method) {
            return;
        }
        try {
            method.invoke(sdkProxy, application);
        } catch (IllegalAccessException | InvocationTargetException e) {
            callMethodException(e);
        }
    }

    /**
     * True from the moment privacyAuthorization posts its work until the channel reports agree or
     * refuse through the wrapper built in setSdkAllowPrivacyAgreementListener, or the call fails to
     * reach it.
     */
    private boolean isExecutePrivacyAuthorization = false;

    /**
     * 隐私协议授权 ,在隐私协议回调返回之前重复调用会被忽略
     *
     * @param activity 游戏主Activity
     */
    public void privacyAuthorization(final Activity activity) {
        BridgeLog.i(TAG, "call privacyAuthorization() Method");
        // mActivity is updated before the guard check, so even an ignored repeat call changes the
        // Activity that later results are posted through.
        mActivity = activity;
        if (!isExecutePrivacyAuthorization) {
            // Set on the calling thread before posting, so a second call made before the
            // channel callback is ignored even if the first has not run yet. It is cleared again
            // when the method lookup or the call fails, so a later call can try again.
            isExecutePrivacyAuthorization = true;
            runOnMain(
                    activity,
                    new IBridgeRunOnMainCallback() {
                        @Override
                        public void run() {
                            // Reads mActivity when the task runs, not the activity parameter; if
                            // another entry point stored a different Activity in between, that
                            // newer one is used for both the proxy context and the channel call.
                            initYZYZSdkProxy(YWWLSDKReflection.this.mActivity);
                            Method method =
                                    YWWLSDKReflection.this.transferMethod("privacyAuthorization", Activity.class);
                            if (null == method) {
                                isExecutePrivacyAuthorization = false;
                                return;
                            }
                            try {
                                // On a normal return the guard stays set; it is cleared only by
                                // the privacy wrapper's agree or refuse callbacks, so if the
                                // channel never reports back, every later call is ignored.
                                method.invoke(YWWLSDKReflection.this.sdkProxy, mActivity);
                            } catch (IllegalAccessException | InvocationTargetException e) {
                                YWWLSDKReflection.this.callMethodException(e);
                                isExecutePrivacyAuthorization = false;
                            }
                        }
                    });
        } else {
            BridgeLog.i(TAG, "Repeat call privacyAuthorization() Method");
        }
    }

    /**
     * Guards init() the same way. It is reset by onInitSucess or onInitFail in the wrapper from
     * setSdkInitListener, or when the call cannot reach the channel.
     */
    private boolean isExecuteInit = false;

    /**
     * 渠道初始化
     *
     * @param activity
     */
    public void init(final Activity activity) {
        BridgeLog.i(TAG, "call init() Method");
        // As in privacyAuthorization, mActivity changes even when this call is about to be ignored
        // as a repeat.
        mActivity = activity;
        if (!isExecuteInit) {
            // Cleared again when the proxy or method is missing or the call throws; otherwise a
            // repeat init() is ignored until an init result is delivered.
            isExecuteInit = true;
            runOnMain(
                    activity,
                    new IBridgeRunOnMainCallback() {
                        @Override
                        public void run() {
                            // mActivity is read at run time, so a Activity stored by another entry
                            // point after init() was called is the one passed to the channel.
                            initYZYZSdkProxy(YWWLSDKReflection.this.mActivity);
                            Method method = YWWLSDKReflection.this.transferMethod("init", Activity.class);
                            if (null == method) {
                                isExecuteInit = false;
                                return;
                            }
                            try {
                                // A normal return does not mean init succeeded; the result arrives
                                // later through the init wrapper, which is what sets isInitSucess.
                                method.invoke(YWWLSDKReflection.this.sdkProxy, mActivity);
                            } catch (IllegalAccessException | InvocationTargetException e) {
                                YWWLSDKReflection.this.callMethodException(e);
                                isExecuteInit = false;
                            }
                        }
                    });
        } else {
            BridgeLog.i(TAG, "Repeat call privacyAuthorization() Method");
        }
    }

    /**
     * 是否初始化成功 ,渠道SDK初始化回调返回成功时 设置为true
     */
    private boolean isInitSucess = false;
    /**
     * true 延时显示登陆界面, 初始化成功后,调用{@link #login(Activity)}
     */
    private boolean isDelayedShowLoginPage = false;
    /**
     * 延时登陆界面
     */
    private Activity loginActivity;

    /**
     * Set by the login wrapper on success, cleared by login fail or cancel and by logout success;
     * login() refuses to reach the channel while it is true.
     */
    private boolean isLoginSucess = false;

    /**
     * Wrappers created once by the matching setters below; each keeps the game's listener
     * captured, updates this class's flags where relevant and relays results through runOnMain
     * with mActivity. They stay null until their setter has run.
     */
    private IBridgeInitCallBack sdkChannelInitListener;
    private IBridgeLoginCallBack sdkChannelLoginListener;
    private IBridgePaymentCallBack sdkChannelPayListener;
    private IBridgeUploadRoleCallBack sdkChannelRoleListener;
    private IBridgeExitGameCallBack sdkChannelExitListener;
    private IBridgeLogoutCallBack sdkChannelLogoutListener;

    /**
     * Same once-only wrappers for real-name results, the privacy agreement and the GM entry point.
     */
    private IBridgeAuthenticationCallBack sdkChannelAuthenticationListener;
    private IBridgeAllowPrivacyAgreementCallBack sdkChannelAllowPrivacyAgreementListener;
    private IBridgeEntryGmFunctionCallback sdkChannelEntryGmFunctionCallback;

    /**
     * Returns the flag kept by the login and logout wrappers; login() itself never changes it, so
     * it turns true only after the channel reports success.
     */
    public boolean isLogin() {
        return isLoginSucess;
    }

    /**
     * 调用渠道登陆
     * <p>
     * 如非必要,尽量保证Activity对象的单例
     *
     * @param activity
     */
    public void login(final Activity activity) {
        BridgeLog.i(TAG, "call login() Method");
        mActivity = activity;
        // Kept apart from mActivity so a login deferred until init succeeds replays on this
        // Activity even if later lifecycle calls replace mActivity.
        loginActivity = activity;
        runOnMain(
                activity,
                new IBridgeRunOnMainCallback() {
                    @Override
                    public void run() {
                        // Checked when the task runs on the UI thread, not at call time, so a
                        // login success delivered in between makes this call log and do nothing.
                        if (!isLoginSucess) {
                            // isInitSucess is set only by the init wrapper's onInitSucess; until
                            // then the request is parked, and that callback calls login again with
                            // loginActivity.
                            if (isInitSucess) {
                                initYZYZSdkProxy(YWWLSDKReflection.this.mActivity);
                                Method method =
                                        YWWLSDKReflection.this.transferMethod("login", Activity.class);
                                if (null == method) {
                                    return;
                                }
                                try {
                                    // The channel receives mActivity, which equals the passed
                                    // activity unless another entry point replaced it before this
                                    // task ran.
                                    method.invoke(sdkProxy, mActivity);
                                } catch (IllegalAccessException | InvocationTargetException e) {
                                    YWWLSDKReflection.this.callMethodException(e);
                                }
                            } else {
                                // Only one pending login is kept: several calls before init just
                                // overwrite loginActivity and set this flag again, and the replay
                                // happens once, with the last Activity.
                                isDelayedShowLoginPage = true;
                                BridgeLog.e(TAG, "初始化未完成,调用登录界面延时显示登录界面！");
                            }
                        } else {
                            BridgeLog.e(TAG, "已经完成登录， 请注销登录后再调用登录方法！");
                        }
                    }
                });
    }

    public void pay(Activity activity, final BridgePaymentEntity mBridgePaymentEntity) {
        // toString is called on the entity before anything else, so a null entity throws
        // NullPointerException on the caller's thread and nothing is posted.
        BridgeLog.i(TAG, "call pay() Method parameter=" + mBridgePaymentEntity.toString());
        mActivity = activity;
        // The entity reference is captured by the task, so any change the caller makes to that
        // object before the task runs is what the channel sees.
        runOnMain(
                activity,
                new IBridgeRunOnMainCallback() {
                    @Override
                    public void run() {
                        initYZYZSdkProxy(YWWLSDKReflection.this.mActivity);
                        Method method =
                                YWWLSDKReflection.this.transferMethod(
                                        "pay", Activity.class, BridgePaymentEntity.class);
                        if (null == method) {
                            return;
                        }
                        try {
                            method.invoke(sdkProxy, mActivity, mBridgePaymentEntity);
                        } catch (IllegalAccessException | InvocationTargetException e) {
                            YWWLSDKReflection.this.callMethodException(e);
                        }
                    }
                });
    }

    public void queryRealname(Activity activity) {
        BridgeLog.i(TAG, "call queryRealname() Method");
        mActivity = activity;
        // Same shape as the other Activity forwards: store mActivity, hop to the UI thread, build
        // the proxy if needed, then invoke queryRealname(Activity) if the channel declares it.
        runOnMain(
                activity,
                new IBridgeRunOnMainCallback() {
                    @Override
                    public void run() {
                        initYZYZSdkProxy(YWWLSDKReflection.this.mActivity);
                        Method method =
                                YWWLSDKReflection.this.transferMethod("queryRealname", Activity.class);
                        if (null == method) {
                            return;
                        }
                        try {
                            method.invoke(sdkProxy, mActivity);
                        } catch (IllegalAccessException | InvocationTargetException e) {
                            YWWLSDKReflection.this.callMethodException(e);
                        }
                    }
                });
    }

    public void submitRoleInfo(Activity activity, final BridgeRoleInfoEntity rolesInfo) {
        // As in pay, the entity's toString runs first, so a null role entity throws here before
        // any posting.
        BridgeLog.i(TAG, "call submitRoleInfo() Method parameter=" + rolesInfo.toString());
        mActivity = activity;
        runOnMain(
                activity,
                new IBridgeRunOnMainCallback() {
                    @Override
                    public void run() {
                        initYZYZSdkProxy(YWWLSDKReflection.this.mActivity);
                        Method method =
                                YWWLSDKReflection.this.transferMethod(
                                        "submitRoleInfo", Activity.class, BridgeRoleInfoEntity.class);
                        if (null == method) {
                            return;
                        }
                        try {
                            // The role entity is passed by reference; the outcome comes back
                            // through the role wrapper, not from this call.
                            method.invoke(sdkProxy, mActivity, rolesInfo);
                        } catch (IllegalAccessException | InvocationTargetException e) {
                            YWWLSDKReflection.this.callMethodException(e);
                        }
                    }
                });
    }

    /**
     * 调用渠道注销功能
     * <p>
     * 如非必要,尽量保证Activity对象的单例
     *
     * @param activity
     */
    public void logout(Activity activity) {
        // isLoginSucess is not cleared here; only the logout wrapper's onLogoutSucess clears it,
        // so login() stays blocked until the channel confirms the logout.
        BridgeLog.i(TAG, "call logout() Method");
        mActivity = activity;
        runOnMain(
                activity,
                new IBridgeRunOnMainCallback() {
                    @Override
                    public void run() {
                        initYZYZSdkProxy(YWWLSDKReflection.this.mActivity);
                        Method method = YWWLSDKReflection.this.transferMethod("logout", Activity.class);
                        if (null == method) {
                            return;
                        }
                        try {
                            method.invoke(sdkProxy, mActivity);
                        } catch (IllegalAccessException | InvocationTargetException e) {
                            YWWLSDKReflection.this.callMethodException(e);
                        }
                    }
                });
    }

    public void exit(Activity activity) {
        BridgeLog.i(TAG, "call exit() Method");
        // No local state changes here; the outcome is relayed through the exit wrapper.
        mActivity = activity;
        runOnMain(
                activity,
                new IBridgeRunOnMainCallback() {
                    @Override
                    public void run() {
                        initYZYZSdkProxy(YWWLSDKReflection.this.mActivity);
                        Method method = YWWLSDKReflection.this.transferMethod("exit", Activity.class);
                        if (null == method) {
                            return;
                        }
                        try {
                            method.invoke(sdkProxy, mActivity);
                        } catch (IllegalAccessException | InvocationTargetException e) {
                            YWWLSDKReflection.this.callMethodException(e);
                        }
                    }
                });
    }

    public void onResume(Activity activity) {
        BridgeLog.i(TAG, "call onResume() Method");
        // Lifecycle forwards are sent even before init has succeeded; only the proxy's existence
        // and the method's presence decide whether the channel is called.
        mActivity = activity;
        runOnMain(
                activity,
                new IBridgeRunOnMainCallback() {
                    @Override
                    public void run() {
                        initYZYZSdkProxy(YWWLSDKReflection.this.mActivity);
                        Method method = YWWLSDKReflection.this.transferMethod("onResume", Activity.class);
                        if (null == method) {
                            return;
                        }
                        try {
                            method.invoke(sdkProxy, mActivity);
                        } catch (IllegalAccessException | InvocationTargetException e) {
                            YWWLSDKReflection.this.callMethodException(e);
                        }
                    }
                });
    }

    public void onPause(Activity activity) {
        BridgeLog.i(TAG, "call onPause() Method");
        // Posted rather than run inline when called off the main thread, so the channel may see
        // onPause after the caller's own pause work has finished.
        mActivity = activity;
        runOnMain(
                activity,
                new IBridgeRunOnMainCallback() {
                    @Override
                    public void run() {
                        initYZYZSdkProxy(YWWLSDKReflection.this.mActivity);
                        Method method = YWWLSDKReflection.this.transferMethod("onPause", Activity.class);
                        if (null == method) {
                            return;
                        }
                        try {
                            method.invoke(sdkProxy, mActivity);
                        } catch (IllegalAccessException | InvocationTargetException e) {
                            YWWLSDKReflection.this.callMethodException(e);
                        }
                    }
                });
    }

    public void onStop(Activity activity) {
        BridgeLog.i(TAG, "call onStop() Method");
        // Same forward pattern; a channel without onStop(Activity) is skipped after a logged
        // lookup error.
        mActivity = activity;
        runOnMain(
                activity,
                new IBridgeRunOnMainCallback() {
                    @Override
                    public void run() {
                        initYZYZSdkProxy(YWWLSDKReflection.this.mActivity);
                        Method method = YWWLSDKReflection.this.transferMethod("onStop", Activity.class);
                        if (null == method) {
                            return;
                        }
                        try {
                            method.invoke(sdkProxy, mActivity);
                        } catch (IllegalAccessException | InvocationTargetException e) {
                            YWWLSDKReflection.this.callMethodException(e);
                        }
                    }
                });
    }

    public void onDestroy(Activity activity) {
        BridgeLog.i(TAG, "call onDestroy() Method");
        // mActivity is set to the Activity being destroyed and is not cleared afterwards, so later
        // wrapper callbacks still post through it.
        mActivity = activity;
        runOnMain(
                activity,
                new IBridgeRunOnMainCallback() {
                    @Override
                    public void run() {
                        initYZYZSdkProxy(YWWLSDKReflection.this.mActivity);
                        Method method = YWWLSDKReflection.this.transferMethod("onDestroy", Activity.class);
                        if (null == method) {
                            return;
                        }
                        try {
                            method.invoke(sdkProxy, mActivity);
                        } catch (IllegalAccessException | InvocationTargetException e) {
                            YWWLSDKReflection.this.callMethodException(e);
                        }
                    }
                });
    }

    public void onStart(Activity activity) {
        BridgeLog.i(TAG, "call onStart() Method");
        // Same forward pattern, looking up onStart(Activity).
        mActivity = activity;
        runOnMain(
                activity,
                new IBridgeRunOnMainCallback() {
                    @Override
                    public void run() {
                        initYZYZSdkProxy(YWWLSDKReflection.this.mActivity);
                        Method method = YWWLSDKReflection.this.transferMethod("onStart", Activity.class);
                        if (null == method) {
                            return;
                        }
                        try {
                            method.invoke(sdkProxy, mActivity);
                        } catch (IllegalAccessException | InvocationTargetException e) {
                            YWWLSDKReflection.this.callMethodException(e);
                        }
                    }
                });
    }

    public void onRestart(Activity activity) {
        BridgeLog.i(TAG, "call onRestart() Method");
        // Same forward pattern, looking up onRestart(Activity).
        mActivity = activity;
        runOnMain(
                activity,
                new IBridgeRunOnMainCallback() {
                    @Override
                    public void run() {
                        initYZYZSdkProxy(YWWLSDKReflection.this.mActivity);
                        Method method = YWWLSDKReflection.this.transferMethod("onRestart", Activity.class);
                        if (null == method) {
                            return;
                        }
                        try {
                            method.invoke(sdkProxy, mActivity);
                        } catch (IllegalAccessException | InvocationTargetException e) {
                            YWWLSDKReflection.this.callMethodException(e);
                        }
                    }
                });
    }

    public void handleIntent(Activity activity, final Intent intent) {
        BridgeLog.i(TAG, "call handleIntent() Method");
        // The Intent is captured by reference and forwarded unchanged; a null intent reaches the
        // channel as null.
        mActivity = activity;
        runOnMain(
                activity,
                new IBridgeRunOnMainCallback() {
                    @Override
                    public void run() {
                        initYZYZSdkProxy(YWWLSDKReflection.this.mActivity);
                        Method method =
                                YWWLSDKReflection.this.transferMethod(
                                        "handleIntent", Activity.class, Intent.class);
                        if (null == method) {
                            return;
                        }
                        try {
                            method.invoke(sdkProxy, mActivity, intent);
                        } catch (IllegalAccessException | InvocationTargetException e) {
                            YWWLSDKReflection.this.callMethodException(e);
                        }
                    }
                });
    }

    public void onActivityResult(Activity activity, final int requestCode, final int resultCode,
                                 final Intent data) {
        BridgeLog.i(TAG, "call onActivityResult() Method");
        mActivity = activity;
        runOnMain(
                activity,
                new IBridgeRunOnMainCallback() {
                    @Override
                    public void run() {
                        initYZYZSdkProxy(YWWLSDKReflection.this.mActivity);
                        Method method =
                                YWWLSDKReflection.this.transferMethod(
                                        "onActivityResult", Activity.class, int.class, int.class, Intent.class);
                        if (null == method) {
                            return;
                        }
                        try {
                            // The two int values are autoboxed into Integer for invoke's Object
                            // varargs and unboxed again to match the int.class parameters used in
                            // the lookup.
                            method.invoke(sdkProxy, mActivity, requestCode, resultCode, data);
                        } catch (IllegalAccessException | InvocationTargetException e) {
                            YWWLSDKReflection.this.callMethodException(e);
                        }
                    }
                });
    }

    public void onRequestPermissionsResult(Activity activity, final int requestCode,
                                           final String[] permissions, final int[] grantResults) {
        BridgeLog.i(TAG, "call onRequestPermissionsResult() Method");
        mActivity = activity;
        runOnMain(
                activity,
                new IBridgeRunOnMainCallback() {
                    @Override
                    public void run() {
                        initYZYZSdkProxy(YWWLSDKReflection.this.mActivity);
                        // The lookup uses the array classes String[].class and int[].class; in the
                        // invoke call each array is a single varargs element, so it is not spread
                        // into the argument list.
                        Method method =
                                YWWLSDKReflection.this.transferMethod(
                                        "onRequestPermissionsResult", Activity.class, int.class, String[].class, int[].class);
                        if (null == method) {
                            return;
                        }
                        try {
                            method.invoke(sdkProxy, mActivity, requestCode, permissions, grantResults);
                        } catch (IllegalAccessException | InvocationTargetException e) {
                            YWWLSDKReflection.this.callMethodException(e);
                        }
                    }
                });
    }

    public void onBackPressed(Activity activity) {
        BridgeLog.i(TAG, "call onBackPressed() Method");
        mActivity = activity;
        runOnMain(
                activity,
                new IBridgeRunOnMainCallback() {
                    @Override
                    public void run() {
                        initYZYZSdkProxy(YWWLSDKReflection.this.mActivity);
                        Method method =
                                YWWLSDKReflection.this.transferMethod("onBackPressed", Activity.class);
                        if (null == method) {
                            return;
                        }
                        try {
                            method.invoke(sdkProxy, mActivity);
                        } catch (IllegalAccessException | InvocationTargetException e) {
                            YWWLSDKReflection.this.callMethodException(e);
                        }
                    }
                });
    }

    /**
     * Activity overload: unlike the Application overload, it hops to the UI thread and looks up
     * onConfigurationChanged rather than onApplcationConfigurationChanged.
     */
    public void onConfigurationChanged(Activity activity, final Configuration newConfig) {
        BridgeLog.i(TAG, "call onConfigurationChanged() Method");
        mActivity = activity;
        runOnMain(
                activity,
                new IBridgeRunOnMainCallback() {
                    @Override
                    public void run() {
                        initYZYZSdkProxy(YWWLSDKReflection.this.mActivity);
                        Method method =
                                YWWLSDKReflection.this.transferMethod(
                                        "onConfigurationChanged", Activity.class, Configuration.class);
                        if (null == method) {
                            return;
                        }
                        try {
                            method.invoke(sdkProxy, mActivity, newConfig);
                        } catch (IllegalAccessException | InvocationTargetException e) {
                            YWWLSDKReflection.this.callMethodException(e);
                        }
                    }
                });
    }

    /**
     * Runs the callback inline when already on the main looper, posts it through
     * activity.runOnUiThread from any other thread, and runs it inline on the calling thread when
     * activity is null, so with a null activity it may run off the main thread. A null callback is
     * ignored.
     */
    public static void runOnMain(
            Activity activity, final IBridgeRunOnMainCallback mIBridgeRunOnMainCallback) {
        if (null == mIBridgeRunOnMainCallback) {
            return;
        }
        if (activity != null) {
            // Compares loopers by identity; on a plain worker thread myLooper() is null, which
            // also differs from the main looper and takes the posting branch.
            if (Looper.getMainLooper() != Looper.myLooper()) {
                BridgeLog.i(
                        TAG, "call runOnMain() Method but The following call heap information is called in the child thread");
                // A throwaway Throwable captures the current stack only so the log shows which
                // caller came from a background thread.
                BridgeLog.i(TAG, Log.getStackTraceString(new Throwable()));

                BridgeLog.i(TAG, "Start switching threads");
                // The posted work runs later, so the caller returns before the channel is invoked;
                // anything set before posting, such as the init and privacy guards, is already in
                // effect.
                activity.runOnUiThread(
                        new Runnable() {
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
            // Without an Activity there is no way to post, so the callback runs on whatever thread
            // called.
            mIBridgeRunOnMainCallback.run();
        }
    }

    /**
     * Logs the exception's toString, then the stack of the current call site captured with a new
     * Throwable; a null argument logs nothing.
     */
    private void callMethodException(Exception e) {
        if (null != e) {
            BridgeLog.e(TAG, e.toString());
            BridgeLog.e(TAG, Log.getStackTraceString(new Throwable()));
        }
    }

    /**
     * Builds the wrapper only on the first call; later calls, even with a different callback,
     * leave the first wrapper and its captured game callback in place. The wrapper reads mActivity
     * when the channel fires, not when this setter ran.
     */
    public void setSdkChannelEntryGmFunctionCallback(
            final IBridgeEntryGmFunctionCallback mIBridgeEntryGmFunctionCallback) {
        BridgeLog.i(TAG, "call setEntryGmFunctionCallbackListener() Method");
        if (null == sdkChannelEntryGmFunctionCallback) {
            sdkChannelEntryGmFunctionCallback =
                    new IBridgeEntryGmFunctionCallback() {
                        @Override
                        public void onEntryGmFunction(final Context context) {
                            BridgeLog.i(TAG, "callback channel sdk EntryGmFunctionCallback");
                            runOnMain(
                                    mActivity,
                                    new IBridgeRunOnMainCallback() {
                                        @Override
                                        public void run() {
                                            if (null != mIBridgeEntryGmFunctionCallback) {
                                                BridgeLog.i(
                                                        TAG, "call mIBridgeEntryGmFunctionCallback.entryGmFunctionCallback() Method");
                                                // The Context given by the channel is forwarded
                                                // unchanged; it is not replaced by mActivity.
                                                mIBridgeEntryGmFunctionCallback.onEntryGmFunction(context);
                                            }
                                        }
                                    });
                        }
                    };
        }
    }

    /**
     * 隐私协议相关监听
     *
     * @param sdkAllowPrivacyAgreementListener 隐私协议相关监听
     */
    public void setSdkAllowPrivacyAgreementListener(
            final IBridgeAllowPrivacyAgreementCallBack sdkAllowPrivacyAgreementListener) {
        BridgeLog.i(TAG, "call setSdkAllowPrivacyAgreementListener() Method");
        // Once-only like the other setters: a second listener passed here is never used.
        if (null == sdkChannelAllowPrivacyAgreementListener) {
            sdkChannelAllowPrivacyAgreementListener =
                    new IBridgeAllowPrivacyAgreementCallBack() {
                        @Override
                        public void onAgreeAllowPrivacyAgreement() {
                            // The guard is cleared on the channel's thread before the game
                            // listener is run or posted, so the game can call privacyAuthorization
                            // again from inside its listener.
                            isExecutePrivacyAuthorization = false;
                            BridgeLog.i(TAG, "callback channel sdk AgreeAllowPrivacyAgreement");
                            runOnMain(
                                    mActivity,
                                    new IBridgeRunOnMainCallback() {
                                        @Override
                                        public void run() {
                                            if (null != sdkAllowPrivacyAgreementListener) {
                                                BridgeLog.i(
                                                        TAG,
                                                        "call sdkAllowPrivacyAgreementListener.onAgreeAllowPrivacyAgreement() Method");
                                                sdkAllowPrivacyAgreementListener.onAgreeAllowPrivacyAgreement();
                                            }
                                        }
                                    });
                        }

                        @Override
                        public void onRefuseAllowPrivacyAgreement() {
                            // Refusal also clears the guard, so the game can ask for the agreement
                            // again.
                            isExecutePrivacyAuthorization = false;
                            BridgeLog.i(TAG, "callback channel sdk onRefuseAllowPrivacyAgreement");
                            runOnMain(
                                    mActivity,
                                    new IBridgeRunOnMainCallback() {
                                        @Override
                                        public void run() {
                                            if (null != sdkAllowPrivacyAgreementListener) {
                                                BridgeLog.i(
                                                        TAG,
                                                        "call sdkAllowPrivacyAgreementListener.onRefuseAllowPrivacyAgreement() Method");
                                                sdkAllowPrivacyAgreementListener.onRefuseAllowPrivacyAgreement();
                                            }
                                        }
                                    });
                        }
                    };
        }
    }

    /**
     * 渠道相关监听
     *
     * @param sdkInitListener 渠道相关监听
     */
    public void setSdkInitListener(final IBridgeInitCallBack sdkInitListener) {
        BridgeLog.i(TAG, "call setSdkInitListener() Method");
        if (null == sdkChannelInitListener) {
            sdkChannelInitListener =
                    new IBridgeInitCallBack() {
                        @Override
                        public void onInitSucess(final String msg) {
                            // Both flags change before the game listener runs and before the
                            // deferred login below; login's task checks isInitSucess, so it must
                            // already be true when that replay starts.
                            isInitSucess = true;
                            isExecuteInit = false;
                            BridgeLog.i(TAG, "callback channel sdk init sucess ");
                            if (null != sdkInitListener) {
                                runOnMain(
                                        mActivity,
                                        new IBridgeRunOnMainCallback() {
                                            @Override
                                            public void run() {
                                                BridgeLog.i(TAG, "call sdkInitListener.onInitSucess() Method");
                                                sdkInitListener.onInitSucess(msg);
                                            }
                                        });
                            }
                            // Replays a login requested before init finished. The game's
                            // onInitSucess is run or posted first and login posts its task
                            // afterwards, so on the UI thread the game sees init success before
                            // the channel login starts; the pending flag is cleared only after
                            // login() has been called.
                            if (isDelayedShowLoginPage && null != loginActivity) {
                                BridgeLog.i(TAG, "delayed login state call login Method");
                                login(loginActivity);
                                isDelayedShowLoginPage = false;
                            }
                        }

                        @Override
                        public void onInitFail(final int code, final String failMsg) {
                            // Failure clears only the re-entry guard; isInitSucess keeps its
                            // earlier value, and a parked login stays parked until a later
                            // success.
                            isExecuteInit = false;
                            BridgeLog.i(TAG, "callback channel sdk init fail ");
                            if (null != sdkInitListener) {
                                runOnMain(
                                        mActivity,
                                        new IBridgeRunOnMainCallback() {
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
     * 渠道相关监听
     *
     * @param sdkLoginListener 渠道相关监听
     */
    public void setSdkLoginListener(final IBridgeLoginCallBack sdkLoginListener) {
        BridgeLog.i(TAG, "call setSdkLoginListener() Method");
        if (null == sdkChannelLoginListener) {
            sdkChannelLoginListener =
                    new IBridgeLoginCallBack() {
                        @Override
                        public void onLoginSucess(final BridgeAccountEntity accountBean) {
                            // Set before posting, so isLogin() returns true as soon as the channel
                            // reports, even before the game listener runs.
                            isLoginSucess = true;
                            // accountBean.toString() runs unconditionally, so a null account
                            // throws here after the flag is already true, and the game listener is
                            // not called.
                            BridgeLog.i(TAG, "callback channel sdk login sucess " + accountBean.toString());
                            if (null != sdkLoginListener) {
                                runOnMain(
                                        mActivity,
                                        new IBridgeRunOnMainCallback() {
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
                            // Fail and cancel both clear the flag, so the next login() call
                            // reaches the channel again.
                            isLoginSucess = false;
                            BridgeLog.i(TAG, "callback channel sdk login fail ");
                            if (null != sdkLoginListener) {
                                runOnMain(
                                        mActivity,
                                        new IBridgeRunOnMainCallback() {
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
                                runOnMain(
                                        mActivity,
                                        new IBridgeRunOnMainCallback() {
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
     * 渠道相关监听
     *
     * @param sdkPayListener 渠道相关监听
     */
    public void setSdkPayListener(final IBridgePaymentCallBack sdkPayListener) {
        BridgeLog.i(TAG, "call setSdkPayListener() Method");
        if (null == sdkChannelPayListener) {
            sdkChannelPayListener =
                    new IBridgePaymentCallBack() {
                        @Override
                        public void onPaymentSucess() {
                            BridgeLog.i(TAG, "callback channel sdk payment sucess");
                            // Unlike the init, login and logout wrappers, the payment wrappers
                            // post even when the game listener is null and check inside the task;
                            // either way nothing is delivered for a null listener.
                            runOnMain(
                                    mActivity,
                                    new IBridgeRunOnMainCallback() {
                                        @Override
                                        public void run() {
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
                            runOnMain(
                                    mActivity,
                                    new IBridgeRunOnMainCallback() {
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
                            // Payment results change no state in this class; each of the four
                            // outcomes is only relayed.
                            runOnMain(
                                    mActivity,
                                    new IBridgeRunOnMainCallback() {
                                        @Override
                                        public void run() {
                                            if (null != sdkPayListener) {
                                                BridgeLog.i(
                                                        TAG, "call sdkPayListener.onPaymentChecking() Method");
                                                sdkPayListener.onPaymentChecking();
                                            }
                                        }
                                    });
                        }

                        @Override
                        public void onPaymentFail(final int code, final String failMsg) {
                            BridgeLog.i(TAG, "callback channel sdk payment fail");
                            runOnMain(
                                    mActivity,
                                    new IBridgeRunOnMainCallback() {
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
     * 渠道相关监听
     *
     * @param sdkRoleListener 渠道相关监听
     */
    public void setSdkRoleListener(final IBridgeUploadRoleCallBack sdkRoleListener) {
        BridgeLog.i(TAG, "call setSdkRoleListener() Method");
        if (null == sdkChannelRoleListener) {
            sdkChannelRoleListener =
                    new IBridgeUploadRoleCallBack() {
                        @Override
                        public void onUploadRoleSucess() {
                            // Role upload results change no flags here; they are only relayed when
                            // a game listener was given.
                            BridgeLog.i(TAG, "callback channel sdk upload role info sucess");
                            if (null != sdkRoleListener) {
                                runOnMain(
                                        mActivity,
                                        new IBridgeRunOnMainCallback() {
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
                                runOnMain(
                                        mActivity,
                                        new IBridgeRunOnMainCallback() {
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
     * 渠道相关监听
     *
     * @param sdkExitListener 渠道相关监听
     */
    public void setSdkExitListener(final IBridgeExitGameCallBack sdkExitListener) {
        BridgeLog.i(TAG, "call setSdkExitListener() Method");
        if (null == sdkChannelExitListener) {
            sdkChannelExitListener =
                    new IBridgeExitGameCallBack() {
                        @Override
                        public void onExitGameSucess() {
                            // Exit results are only relayed; no flag in this class is reset on
                            // exit.
                            BridgeLog.i(TAG, "callback channel sdk exit game sucess");
                            if (null != sdkExitListener) {
                                runOnMain(
                                        mActivity,
                                        new IBridgeRunOnMainCallback() {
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
                                runOnMain(
                                        mActivity,
                                        new IBridgeRunOnMainCallback() {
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
                                runOnMain(
                                        mActivity,
                                        new IBridgeRunOnMainCallback() {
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
     * 监听所有实名认证结果
     *
     * @param mIBridgeAuthenticationCallBack
     */
    public void setSDKRealnameListener(
            final IBridgeAuthenticationCallBack mIBridgeAuthenticationCallBack) {
        // The wrapper overrides only onAuthenticationSucess and relays the BridgeRealNameInfo
        // object unchanged; once-only like the other setters.
        BridgeLog.i(TAG, "call seSDKRealnameListener() Method");
        if (null == sdkChannelAuthenticationListener) {
            sdkChannelAuthenticationListener =
                    new IBridgeAuthenticationCallBack() {
                        @Override
                        public void onAuthenticationSucess(final BridgeRealNameInfo mBridgeRealNameInfo) {
                            BridgeLog.i(TAG, "callback channel sdk onAuthenticationSucess sucess");
                            if (null != mIBridgeAuthenticationCallBack) {
                                runOnMain(
                                        mActivity,
                                        new IBridgeRunOnMainCallback() {
                                            @Override
                                            public void run() {
                                                BridgeLog.i(
                                                        TAG, "call mIYZYZAuthenticationCallBack.onAuthenticationSucess() Method");
                                                mIBridgeAuthenticationCallBack.onAuthenticationSucess(
                                                        mBridgeRealNameInfo);
                                            }
                                        });
                            }
                        }
                    };
        }
    }

    /**
     * Returns null until setSDKRealnameListener has run; each getter below returns its wrapper the
     * same way, null before its setter.
     */
    public IBridgeAuthenticationCallBack getSdkChannelAuthenticationListener() {
        return sdkChannelAuthenticationListener;
    }

    /**
     * 渠道相关监听
     *
     * @param sdkLogoutListener 渠道相关监听
     */
    public void setSdkLogoutListener(final IBridgeLogoutCallBack sdkLogoutListener) {
        BridgeLog.i(TAG, "call setSdkLogoutListener() Method");
        if (null == sdkChannelLogoutListener) {
            sdkChannelLogoutListener =
                    new IBridgeLogoutCallBack() {
                        @Override
                        public void onLogoutSucess() {
                            BridgeLog.i(TAG, "callback channel sdk Logout sucess");
                            // Cleared before posting, so a login() call made from the game's
                            // onLogoutSucess reaches the channel instead of being refused.
                            isLoginSucess = false;
                            if (null != sdkLogoutListener) {
                                runOnMain(
                                        mActivity,
                                        new IBridgeRunOnMainCallback() {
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
                            // A failed or cancelled logout leaves isLoginSucess unchanged, so
                            // login() stays blocked.
                            BridgeLog.i(TAG, "callback channel sdk Logout fail");
                            if (null != sdkLogoutListener) {
                                runOnMain(
                                        mActivity,
                                        new IBridgeRunOnMainCallback() {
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
                                runOnMain(
                                        mActivity,
                                        new IBridgeRunOnMainCallback() {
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
     * Returns the wrapper, not the game's listener; calling its methods clears the privacy guard
     * and then relays to the game.
     */
    public IBridgeAllowPrivacyAgreementCallBack getSdkChannelAllowPrivacyAgreementListener() {
        return sdkChannelAllowPrivacyAgreementListener;
    }

    /**
     * Calling this wrapper's onInitSucess sets isInitSucess, clears the init guard and may replay
     * a deferred login.
     */
    public IBridgeInitCallBack getSdkChannelInitListener() {
        return sdkChannelInitListener;
    }

    /**
     * Calling this wrapper's methods is what updates isLoginSucess.
     */
    public IBridgeLoginCallBack getSdkChannelLoginListener() {
        return sdkChannelLoginListener;
    }

    /**
     * Payment wrapper; its calls relay to the game listener without changing any flag.
     */
    public IBridgePaymentCallBack getSdkChannelPayListener() {
        return sdkChannelPayListener;
    }

    /**
     * Role-upload wrapper; relays only, with no flag changes.
     */
    public IBridgeUploadRoleCallBack getSdkChannelRoleListener() {
        return sdkChannelRoleListener;
    }

    /**
     * Exit wrapper; relays only, with no flag changes.
     */
    public IBridgeExitGameCallBack getSdkChannelExitListener() {
        return sdkChannelExitListener;
    }

    /**
     * Its onLogoutSucess clears isLoginSucess; fail and cancel only relay.
     */
    public IBridgeLogoutCallBack getSdkChannelLogoutListener() {
        return sdkChannelLogoutListener;
    }


    /**
     * Returns the GM-entry wrapper, which forwards the given Context to the game callback through
     * runOnMain.
     */
    public IBridgeEntryGmFunctionCallback getSdkChannelEntryGmFunctionCallback() {
        return sdkChannelEntryGmFunctionCallback;
    }
}

/*
 * Forwards a game's SDK calls to one channel proxy object chosen at runtime, calling each entry
 * point by name through reflection, and relays the channel's results back to the game's listeners.
 * Each public call records its activity, creates the proxy on first use from a class name in
 * manifest meta-data (or the built-in CXHSWLSdkProxy), looks up a public method with the same name
 * and parameter types, and invokes it. Activity calls run through runOnMain, so they reach the UI
 * thread whenever an activity is known; Application calls run on the caller's thread. The setters
 * build channel-facing listener wrappers once and expose them through getters. Those wrappers
 * update shared flags for privacy consent, init and login before forwarding, and the flags gate
 * later calls: repeats are dropped while init or privacy authorization is pending, login is
 * refused while logged in, and a login made before init success is replayed once init succeeds.
 */
package com.altelin.jh.bridge.channel.chuangxianghaisireflection;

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
 * A singleton bridge that forwards each SDK entry point, by reflection, to one channel proxy
 * object. It also wraps the channel's callbacks so their results reach the game's listeners, on
 * the main thread when an activity is known. A channel method that cannot be found, or that
 * throws, is logged and skipped.
 */
public class CXHSWLSDKReflection {
    /**
     * Log tag used by both BridgeLog and android.util.Log here, so filtering on it shows the
     * forwarding trace, the reflection errors and the thread-switch stack dumps together.
     */
    private static final String TAG = "dyna_CXHSWLSDKReflection";
    private static final String MULTIDEX = "android.support.multidex.MultiDex";
    private static final Boolean IS_UN_LINE = false;
    /**
     * Manifest meta-data key. Its string value is the fully qualified name of the channel proxy
     * class. An empty or absent value selects CXHSWLSdkProxy.
     */
    private final String YZYZCLASSMAIN = "CHUANGXIANGHAISIWL_CLASS_MAIN";

    /**
     * Cached by getMetaDataByName after the first successful PackageManager lookup. It stays null
     * if that lookup threw, so the next key lookup tries again.
     */
    private ApplicationInfo applicationInfo;
    /**
     * Proxy class name read from meta-data. Once it is non-empty it is never re-read, and it keeps
     * its value after loading that class fails, so each later call to initYZYZSdkProxy retries the
     * same name.
     */
    private String channelClassMain = null;
    /**
     * Class whose public methods transferMethod searches. It holds either the configured channel
     * class or the built-in proxy's class, and it is null after a failed load.
     */
    private Class libProviderClazz;
    /**
     * Receiver of every reflective invoke. The null check in initYZYZSdkProxy guards its creation,
     * and once set it is never cleared, so at most one proxy exists per process.
     */
    private ICXHSWLSdkProxy sdkProxy;
    /**
     * This is a Boolean object, so it starts as null. reflection() compares it with Boolean.TRUE,
     * which treats null as "not loaded".
     */
    private Boolean isReflection;
    /**
     * The activity from the most recent public call. Forwarding runnables and callback wrappers
     * read this field when they run, not when they were created, so a public call made in between
     * changes which activity they use.
     */
    private Activity mActivity;

    /**
     * Returns the activity from the latest activity-taking public call, or null before any such
     * call. The Application-level entry points do not change it.
     */
    public Activity getActivity(){
        return mActivity;
    }

    /**
     * 获取单例
     *
     * @return
     */
    public static final CXHSWLSDKReflection getInstance() {
        // The holder class is initialised on the first call here, so the instance is created
        // lazily, and the JVM's class initialisation rules make it a single instance across
        // threads.
        return CXHSWLSDKReflection.SingletonHolder.INSTANCE;
    }

    /**
     * 懒汉模式
     */
    private static class SingletonHolder {
        /**
         * Created when SingletonHolder is first used, which happens only through getInstance.
         */
        private static final CXHSWLSDKReflection INSTANCE = new CXHSWLSDKReflection();
    }

    /**
     * 获取跟配置相关的值
     *
     * @param context
     * @param key
     * @return
     */
    private String getMetaDataByName(Context context, String key) {
        // applicationInfo is cached after the first successful read, so later keys come from the
        // same meta-data without another PackageManager call.
        if (applicationInfo == null) {
            try {
                // GET_META_DATA is required here; without that flag the returned ApplicationInfo
                // carries no metaData bundle.
                applicationInfo = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            } catch (Exception e) {
                BridgeLog.w(TAG,key + " 获取失败,请检查配置信息");
                // Returns empty without caching anything. initYZYZSdkProxy then treats the key as
                // absent and falls back to the built-in proxy.
                return "";
            }
        }
        // Stays empty when the manifest declares no meta-data at all, which selects the same
        // default as a missing key.
        String result = "";
        if (applicationInfo.metaData != null) {
            // getString with a default returns "" when the key is missing.
            result = applicationInfo.metaData.getString(key, "");
        }
        // The value is logged even when it is empty, so a missing or misspelled key shows up in
        // the log as "key=".
        BridgeLog.w(TAG,key + "=" + result);
        return result;
    }


    /**
     * 初始化实际的渠道类
     *
     * @param mContext
     */
    private synchronized void initYZYZSdkProxy(Context mContext) {
        // Runs only until a proxy exists. A null context skips loading entirely, so sdkProxy stays
        // null, reflection() fails in transferMethod, and that forwarded call is dropped with a
        // log line.
        if (null == sdkProxy && mContext != null) {
            // 如果需要反射实际渠道的类 需要重新加载类
            if (TextUtils.isEmpty(channelClassMain)) {
                // Example: a meta-data value of a.b.ChannelProxy makes the next step load that
                // class by name, while a missing entry yields "" and takes the default branch
                // below.
                channelClassMain = getMetaDataByName(mContext, YZYZCLASSMAIN);
            }
            if (!TextUtils.isEmpty(channelClassMain)) {
                try {
                    // The named class must be loadable, have a public no-arg constructor and
                    // implement ICXHSWLSdkProxy. Any failure, including a failing cast, lands in
                    // the catch below.
                    libProviderClazz = Class.forName(channelClassMain);
                    sdkProxy = (ICXHSWLSdkProxy) libProviderClazz.newInstance();
                    isReflection = true;
                } catch (Exception e) {
                    // Both are reset so a failed load leaves no half-set state behind. The next
                    // public call retries with the same class name, because channelClassMain is
                    // kept.
                    libProviderClazz = null;
                    sdkProxy = null;
                    Log.e(TAG, "初始化实际的渠道实现类 失败!");
                    Log.w(TAG, e.toString());
                }
            } else {
                // No class is configured, so the built-in proxy is used and no class loading can
                // fail here.
                isReflection = true;
                sdkProxy = new CXHSWLSdkProxy();
                // Taking the class from the instance keeps method lookup tied to the exact object
                // that invoke will receive.
                libProviderClazz = sdkProxy.getClass();
            }
        }
    }

    /**
     * Private so the only instance comes from SingletonHolder, which keeps all flags and listeners
     * in one shared object.
     */
    private CXHSWLSDKReflection() {
    }

    /**
     * 用于保证反射加载
     */
    private boolean reflection() {
        // All three must be set. After a failed load, sdkProxy and libProviderClazz are null while
        // isReflection may still hold an earlier value, so checking only one of them could pass on
        // partial state.
        if (Boolean.TRUE.equals(isReflection) && sdkProxy != null && libProviderClazz != null) {
            return true;
        } else {
            // This is logged on every forwarded call while no proxy is loaded, so repeated entries
            // mean the proxy class could not be created or no context was ever given.
            BridgeLog.e(TAG,"libInterface load fail");
            return false;
        }
    }

    /**
     * 通过类型和参数名称来反射类
     *
     * @param parameterTypes 参数类型
     * @param name           参数名称
     * @return
     */
    private Method transferMethod(String name, Class<?>... parameterTypes) {
        // When no proxy is loaded, each forwarder gets null here and returns early without
        // invoking anything and without any game callback.
        if (!reflection()) {
            return null;
        }
        try {
            Method method = null;
            // getMethod matches only public methods, inherited ones included, whose parameter
            // types equal the given classes exactly. A proxy method that takes a subtype or a
            // boxed type is not found.
            method = libProviderClazz.getMethod(name, parameterTypes);
            // This lets invoke succeed when the public method is declared in a class that is
            // itself not public.
            method.setAccessible(true);
            return method;
        } catch (NoSuchMethodException e) {
            // Logs the failure and falls through to return null, which every caller treats as
            // "skip this call".
            callMethodException(e);
        }
        return null;
    }

    /**
     * multidex 支持安装
     *
     * @param application
     */
    public void multiDexInstall(Application application) {
        try {
            BridgeLog.i(TAG,"call multiDexInstall() Method");
            // The proxy is loaded here as a side effect, before MultiDex is installed.
            initYZYZSdkProxy(application);
            Class<?> multiDexClass = Class.forName(MULTIDEX);
            // install(Application) is static, so invoke below passes null as the receiver.
            Method method = multiDexClass.getMethod("install", Application.class);
            method.invoke(null, application);
        } catch (Exception e) {
            // Every failure, including a missing MultiDex class, ends here, so attachBaseContext
            // still goes on to call the channel's own method.
            Log.w(TAG, e.toString());
        }
    }

    /**
     * Application初始化方法
     *
     * @param application
     */
    public void initApplication(Application application) {
        BridgeLog.i(TAG,"call initApplication() Method");
        // Application-level entry points pass the Application as the context, leave mActivity
        // untouched and skip runOnMain, so the proxy runs on the caller's thread.
        initYZYZSdkProxy(application);
        Method method = transferMethod("initApplication", Application.class);
        if (method == null) {
            return;
        }
        try {
            // Any exception the proxy throws arrives wrapped in InvocationTargetException and is
            // only logged, so initApplication always returns normally after a proxy failure.
            method.invoke(sdkProxy, application);
        } catch (IllegalAccessException | InvocationTargetException e) {
            callMethodException(e);
        }
    }

    /**
     * App attachBaseContext初始化方法
     *
     * @param application
     */
    public void attachBaseContext(Application application, Context con) {
        BridgeLog.i(TAG,"call attachBaseContext() Method");
        // The proxy is created here, ahead of the MultiDex install that follows.
        initYZYZSdkProxy(application);
        // 应用启动时开启MultiDex支持
        multiDexInstall(application);
        // MultiDex is installed before the channel's attachBaseContext is invoked.
        Method method = transferMethod("attachBaseContext", Application.class, Context.class);
        if (method == null) {
            return;
        }
        try {
            method.invoke(sdkProxy, application, con);
        } catch (IllegalAccessException | InvocationTargetException e) {
            callMethodException(e);
        }
    }

    /**
     * 应用程序（终止？）
     *
     * @param application
     */
    public void onTerminate(Application application) {
        BridgeLog.i(TAG,"call onTerminate() Method");
        initYZYZSdkProxy(application);
        // Looked up and invoked on the calling thread. A proxy without this method makes the call
        // a no-op apart from the log line.
        Method method = transferMethod("onTerminate", Application.class);
        if (method == null) {
            return;
        }
        try {
            method.invoke(sdkProxy, application);
        } catch (IllegalAccessException | InvocationTargetException e) {
            callMethodException(e);
        }
    }

    /**
     * 应用程序（配置监听？）
     *
     * @param application
     * @param newConfig
     */
    public void onConfigurationChanged(Application application, Configuration newConfig) {
        BridgeLog.i(TAG,"call onConfigurationChanged() Method");
        // This overload and the Activity overload map to differently named proxy methods, so the
        // proxy can tell application and activity configuration changes apart.
        initYZYZSdkProxy(application);
        // The name is matched exactly as written here. The proxy must declare a public method with
        // this exact name and these parameter types. A mismatch is skipped without error, because
        // transferMethod returns null.
        Method method = transferMethod("onApplcationConfigurationChanged", Application.class, Configuration.class);
        if (method == null) {
            return;
        }
        try {
            method.invoke(sdkProxy, application, newConfig);
        } catch (IllegalAccessException | InvocationTargetException e) {
            callMethodException(e);
        }
    }

    // 隐私条款授权是否正在执行
    private boolean isExecutePrivacyAuthorization = false;

    /**
     * 隐私条款授权（apk->activity->oncreate()）
     *
     * @param activity
     */
    public void privacyAuthorization(Activity activity) {
        BridgeLog.i(TAG,"call privacyAuthorization() Method");
        // Recorded before the repeat check, so even a repeat call that is dropped changes the
        // activity that pending runnables and callbacks will use.
        mActivity = activity;
        if (!isExecutePrivacyAuthorization) {
            // Cleared by onAgreeAllowPrivacyAgreement or onRefuseAllowPrivacyAgreement, or when the
            // call cannot reach the channel.
            isExecutePrivacyAuthorization = true;
            // The flag is set on the calling thread before any thread switch, so a second call
            // that arrives before the posted runnable runs is already rejected.
            runOnMain(activity, new IBridgeRunOnMainCallback() {
                @Override
                public void run() {
                    initYZYZSdkProxy(mActivity);
                    Method method = transferMethod("privacyAuthorization", Activity.class);
                    if (method == null) {
                        // Without this reset a missing method would leave the flag set, and every
                        // later call would be dropped, because no channel callback would arrive to
                        // clear it.
                        isExecutePrivacyAuthorization = false;
                        return;
                    }
                    try {
                        method.invoke(sdkProxy, mActivity);
                    } catch (IllegalAccessException | InvocationTargetException e) {
                        callMethodException(e);
                        isExecutePrivacyAuthorization = false;
                    }
                }
            });
        } else {
            // The repeat is only logged; the game gets no privacy callback for it.
            BridgeLog.i(TAG,"Repeat call privacyAuthorization() Method");
        }
    }

    /**
     * Set when init is dispatched and cleared by onInitSucess or onInitFail, so init can be called
     * again after either result.
     */
    private boolean isExecuteInit = false;

    /**
     * 初始化
     *
     * @param activity
     */
    public void init(Activity activity) {
        BridgeLog.i(TAG,"call init() Method");
        mActivity = activity;
        // Same guard as privacyAuthorization: one pending init at a time, released by either init
        // callback or by a dispatch that cannot reach the proxy.
        if (!isExecuteInit) {
            isExecuteInit = true;
            runOnMain(activity, new IBridgeRunOnMainCallback() {
                @Override
                public void run() {
                    initYZYZSdkProxy(mActivity);
                    Method method = transferMethod("init", Activity.class);
                    if (method == null) {
                        isExecuteInit = false;
                        return;
                    }
                    try {
                        method.invoke(sdkProxy, mActivity);
                    } catch (IllegalAccessException | InvocationTargetException e) {
                        callMethodException(e);
                        isExecuteInit = false;
                    }
                }
            });
        } else {
            BridgeLog.i(TAG,"Repeat call privacyAuthorization() Method");
        }
    }

    /**
     * 是否初始化成功
     */
    private boolean isInitSucess = false;
    /**
     * 标记渠道初始化未完成的时候是否被调用了login登录方法，如果有则初始化完成后自动调用登录方法;
     */
    private boolean isDelayedShowLoginPage = false;
    /**
     * 标记渠道初始化未完成的时候调用的login登录方法对应的activity由于需要初始化渠道完成后再次执行;
     */
    private Activity loginActivity;
    /**
     * 是否登录完成
     */
    private boolean isLoginSucess = false;
    /**
     * 初始化回调通用接口
     */
    private IBridgeInitCallBack sdkChannelInitListener;
    /**
     * 登录回调通用接口
     */
    private IBridgeLoginCallBack sdkChannelLoginListener;
    /**
     * 支付回调通用接口
     */
    private IBridgePaymentCallBack sdkChannelPayListener;
    /**
     * 提交用户信息回调通用接口
     */
    private IBridgeUploadRoleCallBack sdkChannelRoleListener;
    /**
     * 退出回调通用接口
     */
    private IBridgeExitGameCallBack sdkChannelExitListener;
    /**
     * 注销回调通用接口
     */
    private IBridgeLogoutCallBack sdkChannelLogoutListener;
    /**
     * 实名回调通用接口
     */
    private IBridgeAuthenticationCallBack sdkChannelAuthenticationListener;
    /**
     * 隐私条款授权回调通用接口
     */
    private IBridgeAllowPrivacyAgreementCallBack sdkChannelAllowPrivacyAgreementListener;

    /**
     * 登录
     *
     * @param activity
     */
    public void login(Activity activity) {
        BridgeLog.i(TAG,"call login() Method");
        mActivity = activity;
        // Only one deferred login is kept. Repeated early calls just overwrite this activity, and
        // the replay uses the latest one.
        loginActivity = activity;
        // Unlike init, login has no in-flight guard. After init has succeeded, two calls made
        // before any login result both reach the proxy.
        runOnMain(activity, new IBridgeRunOnMainCallback() {
            @Override
            public void run() {
                // Both flags are read inside the runnable, so they reflect state at run time,
                // including callbacks that ran on the main thread after login() was called.
                if (!isLoginSucess) {
                    // Example: login before onInitSucess sets isDelayedShowLoginPage; when
                    // onInitSucess arrives it calls login(loginActivity) again, which now passes
                    // this check and invokes the proxy.
                    if (isInitSucess) {
                        initYZYZSdkProxy(mActivity);
                        Method method = transferMethod("login", Activity.class);
                        if (method == null) {
                            // A missing login method drops the request without any game callback,
                            // and nothing is parked for a later replay.
                            return;
                        }
                        try {
                            method.invoke(sdkProxy, mActivity);
                        } catch (IllegalAccessException | InvocationTargetException e) {
                            callMethodException(e);
                        }
                    } else {
                        // Parks the request for onInitSucess to replay. The game receives no login
                        // callback at this point.
                        isDelayedShowLoginPage = true;
                        BridgeLog.e(TAG,"初始化未完成,调用登录界面延时显示登录界面！");
                    }
                } else {
                    // While isLoginSucess is true, the game gets only this log line and no
                    // callback.
                    BridgeLog.e(TAG,"已经完成登录， 请注销登录后再调用登录方法！");
                }
            }
        });
    }

    /**
     * 支付
     *
     * @param activity
     * @param mBridgePaymentEntity
     */
    public void pay(Activity activity, BridgePaymentEntity mBridgePaymentEntity) {
        // mBridgePaymentEntity must be non-null, because it is dereferenced for logging on the
        // caller's thread before anything is dispatched.
        BridgeLog.i(TAG,"call pay() Method parameter=" + mBridgePaymentEntity.toString());
        mActivity = activity;
        // The entity is captured by the runnable and passed as-is to the proxy's pay(Activity,
        // BridgePaymentEntity). No bridge flags gate payment.
        runOnMain(activity, new IBridgeRunOnMainCallback() {
            @Override
            public void run() {
                initYZYZSdkProxy(mActivity);
                Method method = transferMethod("pay", Activity.class, BridgePaymentEntity.class);
                if (method == null) {
                    return;
                }
                try {
                    method.invoke(sdkProxy, mActivity, mBridgePaymentEntity);
                } catch (IllegalAccessException | InvocationTargetException e) {
                    callMethodException(e);
                }
            }
        });
    }

    /**
     * 实名查询
     *
     * @param activity
     */
    public void queryRealname(Activity activity) {
        BridgeLog.i(TAG,"call queryRealname() Method");
        mActivity = activity;
        runOnMain(activity, new IBridgeRunOnMainCallback() {
            @Override
            public void run() {
                initYZYZSdkProxy(mActivity);
                // The proxy method must take exactly one Activity parameter to be found. No bridge
                // state is read or changed by this call.
                Method method = transferMethod("queryRealname", Activity.class);
                if (method == null) {
                    return;
                }
                try {
                    method.invoke(sdkProxy, mActivity);
                } catch (IllegalAccessException | InvocationTargetException e) {
                    callMethodException(e);
                }
            }
        });
    }

    /**
     * 提交角色信息
     *
     * @param activity
     * @param rolesInfo
     */
    public void submitRoleInfo(Activity activity, BridgeRoleInfoEntity rolesInfo) {
        // rolesInfo must be non-null for the same reason as the payment entity in pay: it is
        // logged before dispatch.
        BridgeLog.i(TAG,"call submitRoleInfo() Method parameter=" + rolesInfo.toString());
        mActivity = activity;
        runOnMain(activity, new IBridgeRunOnMainCallback() {
            @Override
            public void run() {
                initYZYZSdkProxy(mActivity);
                Method method = transferMethod("submitRoleInfo", Activity.class, BridgeRoleInfoEntity.class);
                if (method == null) {
                    return;
                }
                try {
                    method.invoke(sdkProxy, mActivity, rolesInfo);
                } catch (IllegalAccessException | InvocationTargetException e) {
                    callMethodException(e);
                }
            }
        });
    }

    /**
     * 注销
     *
     * @param activity
     */
    public void logout(Activity activity) {
        BridgeLog.i(TAG,"call logout() Method");
        mActivity = activity;
        runOnMain(activity, new IBridgeRunOnMainCallback() {
            @Override
            public void run() {
                initYZYZSdkProxy(mActivity);
                // Dispatching a logout leaves isLoginSucess unchanged. The session state changes
                // only when the channel reports back through the logout wrapper.
                Method method = transferMethod("logout", Activity.class);
                if (method == null) {
                    return;
                }
                try {
                    method.invoke(sdkProxy, mActivity);
                } catch (IllegalAccessException | InvocationTargetException e) {
                    callMethodException(e);
                }
            }
        });
    }

    /**
     * 退出
     *
     * @param activity
     */
    public void exit(Activity activity) {
        BridgeLog.i(TAG,"call exit() Method");
        mActivity = activity;
        runOnMain(activity, new IBridgeRunOnMainCallback() {
            @Override
            public void run() {
                initYZYZSdkProxy(mActivity);
                // Nothing here finishes the activity or the process. Any shutdown is left to the
                // proxy and to the game's handling of the exit callbacks.
                Method method = transferMethod("exit", Activity.class);
                if (method == null) {
                    return;
                }
                try {
                    method.invoke(sdkProxy, mActivity);
                } catch (IllegalAccessException | InvocationTargetException e) {
                    callMethodException(e);
                }
            }
        });
    }

    /**
     * 继续(activity 生命周期)
     *
     * @param activity
     */
    public void onResume(Activity activity) {
        BridgeLog.i(TAG,"call onResume() Method");
        mActivity = activity;
        // When called from the activity's own lifecycle on the main thread, runOnMain runs this
        // immediately, so the proxy sees the event before onResume returns.
        runOnMain(activity, new IBridgeRunOnMainCallback() {
            @Override
            public void run() {
                initYZYZSdkProxy(mActivity);
                Method method = transferMethod("onResume", Activity.class);
                if (method == null) {
                    return;
                }
                try {
                    method.invoke(sdkProxy, mActivity);
                } catch (IllegalAccessException | InvocationTargetException e) {
                    callMethodException(e);
                }
            }
        });
    }

    /**
     * 暂停（activity 生命周期）
     *
     * @param activity
     */
    public void onPause(Activity activity) {
        BridgeLog.i(TAG,"call onPause() Method");
        mActivity = activity;
        // Each lifecycle forwarder also updates mActivity, so the activity whose lifecycle ran
        // last becomes the one used by later callbacks.
        runOnMain(activity, new IBridgeRunOnMainCallback() {
            @Override
            public void run() {
                initYZYZSdkProxy(mActivity);
                Method method = transferMethod("onPause", Activity.class);
                if (method == null) {
                    return;
                }
                try {
                    method.invoke(sdkProxy, mActivity);
                } catch (IllegalAccessException | InvocationTargetException e) {
                    callMethodException(e);
                }
            }
        });
    }

    /**
     * 停止（activity 生命周期）
     *
     * @param activity
     */
    public void onStop(Activity activity) {
        BridgeLog.i(TAG,"call onStop() Method");
        mActivity = activity;
        runOnMain(activity, new IBridgeRunOnMainCallback() {
            @Override
            public void run() {
                // initYZYZSdkProxy is repeated in every forwarder so that any of them can be the
                // first call and still load the proxy.
                initYZYZSdkProxy(mActivity);
                Method method = transferMethod("onStop", Activity.class);
                if (method == null) {
                    return;
                }
                try {
                    method.invoke(sdkProxy, mActivity);
                } catch (IllegalAccessException | InvocationTargetException e) {
                    callMethodException(e);
                }
            }
        });
    }

    /**
     * 销毁（activity 生命周期）
     *
     * @param activity
     */
    public void onDestroy(Activity activity) {
        BridgeLog.i(TAG,"call onDestroy() Method");
        mActivity = activity;
        runOnMain(activity, new IBridgeRunOnMainCallback() {
            @Override
            public void run() {
                // mActivity keeps pointing at this activity after the call, until another
                // activity-taking public call replaces it.
                initYZYZSdkProxy(mActivity);
                Method method = transferMethod("onDestroy", Activity.class);
                if (method == null) {
                    return;
                }
                try {
                    method.invoke(sdkProxy, mActivity);
                } catch (IllegalAccessException | InvocationTargetException e) {
                    callMethodException(e);
                }
            }
        });
    }

    /**
     * Start（activity 生命周期）
     *
     * @param activity
     */
    public void onStart(Activity activity) {
        BridgeLog.i(TAG,"call onStart() Method");
        mActivity = activity;
        runOnMain(activity, new IBridgeRunOnMainCallback() {
            @Override
            public void run() {
                // Forwarded like the other lifecycle events; no bridge flags are read or changed.
                initYZYZSdkProxy(mActivity);
                Method method = transferMethod("onStart", Activity.class);
                if (method == null) {
                    return;
                }
                try {
                    method.invoke(sdkProxy, mActivity);
                } catch (IllegalAccessException | InvocationTargetException e) {
                    callMethodException(e);
                }
            }
        });
    }

    /**
     * Restar（activity 生命周期）
     *
     * @param activity
     */
    public void onRestart(Activity activity) {
        BridgeLog.i(TAG,"call onRestart() Method");
        mActivity = activity;
        runOnMain(activity, new IBridgeRunOnMainCallback() {
            @Override
            public void run() {
                // Same pattern as onStart: load if needed, look up by exact signature, invoke with
                // the current mActivity.
                initYZYZSdkProxy(mActivity);
                Method method = transferMethod("onRestart", Activity.class);
                if (method == null) {
                    return;
                }
                try {
                    method.invoke(sdkProxy, mActivity);
                } catch (IllegalAccessException | InvocationTargetException e) {
                    callMethodException(e);
                }
            }
        });
    }

    /**
     * 处理意图
     *
     * @param activity
     * @param intent
     */
    public void handleIntent(Activity activity, Intent intent) {
        BridgeLog.i(TAG,"call handleIntent() Method");
        mActivity = activity;
        runOnMain(activity, new IBridgeRunOnMainCallback() {
            @Override
            public void run() {
                initYZYZSdkProxy(mActivity);
                // The intent is captured and passed unchanged; a null intent reaches the proxy as
                // null.
                Method method = transferMethod("handleIntent", Activity.class, Intent.class);
                if (method == null) {
                    return;
                }
                try {
                    method.invoke(sdkProxy, mActivity, intent);
                } catch (IllegalAccessException | InvocationTargetException e) {
                    callMethodException(e);
                }
            }
        });
    }

    /**
     * 活动结果（activity 生命周期）
     * 用于：用户返回请求
     *
     * @param activity
     * @param requestCode
     * @param resultCode
     * @param data
     */
    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        BridgeLog.i(TAG,"call onActivityResult() Method");
        mActivity = activity;
        runOnMain(activity, new IBridgeRunOnMainCallback() {
            @Override
            public void run() {
                initYZYZSdkProxy(mActivity);
                // int.class is needed for the two codes because the proxy declares primitive
                // parameters; invoke unboxes the autoboxed requestCode and resultCode when calling
                // it.
                Method method = transferMethod("onActivityResult", Activity.class, int.class, int.class, Intent.class);
                if (method == null) {
                    return;
                }
                try {
                    method.invoke(sdkProxy, mActivity, requestCode, resultCode, data);
                } catch (IllegalAccessException | InvocationTargetException e) {
                    callMethodException(e);
                }
            }
        });
    }

    /**
     * 请求权限结果
     *
     * @param activity
     * @param requestCode
     * @param permissions
     * @param grantResults
     */
    public void onRequestPermissionsResult(Activity activity, int requestCode, String[] permissions, int[] grantResults) {
        BridgeLog.i(TAG,"call onRequestPermissionsResult() Method");
        mActivity = activity;
        runOnMain(activity, new IBridgeRunOnMainCallback() {
            @Override
            public void run() {
                initYZYZSdkProxy(mActivity);
                // The array parameters are matched by their array classes, String[] and int[], and
                // passed to the proxy as single arguments.
                Method method = transferMethod("onRequestPermissionsResult", Activity.class, int.class, String[].class, int[].class);
                if (method == null) {
                    return;
                }
                try {
                    method.invoke(sdkProxy, mActivity, requestCode, permissions, grantResults);
                } catch (IllegalAccessException | InvocationTargetException e) {
                    callMethodException(e);
                }
            }
        });
    }

    /**
     * 后退
     *
     * @param activity
     */
    public void onBackPressed(Activity activity) {
        BridgeLog.i(TAG,"call onBackPressed() Method");
        mActivity = activity;
        runOnMain(activity, new IBridgeRunOnMainCallback() {
            @Override
            public void run() {
                initYZYZSdkProxy(mActivity);
                // Only the event is forwarded; whether the activity's default back handling also
                // runs is up to the caller.
                Method method = transferMethod("onBackPressed", Activity.class);
                if (method == null) {
                    return;
                }
                try {
                    method.invoke(sdkProxy, mActivity);
                } catch (IllegalAccessException | InvocationTargetException e) {
                    callMethodException(e);
                }
            }
        });
    }

    /**
     * 配置更改
     *
     * @param activity
     * @param newConfig
     */
    public void onConfigurationChanged(Activity activity, Configuration newConfig) {
        BridgeLog.i(TAG,"call onConfigurationChanged() Method");
        mActivity = activity;
        runOnMain(activity, new IBridgeRunOnMainCallback() {
            @Override
            public void run() {
                initYZYZSdkProxy(mActivity);
                // newConfig is captured by the runnable and handed to the proxy when it runs,
                // together with mActivity as it is at that moment.
                Method method = transferMethod("onConfigurationChanged", Activity.class, Configuration.class);
                if (method == null) {
                    return;
                }
                try {
                    method.invoke(sdkProxy, mActivity, newConfig);
                } catch (IllegalAccessException | InvocationTargetException e) {
                    callMethodException(e);
                }
            }
        });
    }

    /**
     * Runs on main.
     *
     * @param activity                  the activity
     * @param mIBridgeRunOnMainCallback the run on main callback
     */
    public static void runOnMain(Activity activity, final IBridgeRunOnMainCallback mIBridgeRunOnMainCallback) {
        // A null callback is ignored, so callers need no null check of their own.
        if (null == mIBridgeRunOnMainCallback) {
            return;
        }
        // With a null activity there is no way to post to the UI thread, so the callback runs
        // directly on the current thread, which may be a background thread.
        if (activity != null) {
            // Compares loopers by identity. On a thread without a looper, myLooper() is null,
            // which also counts as off the main thread.
            if (Looper.getMainLooper() != Looper.myLooper()) {
                BridgeLog.i(TAG,"call runOnMain() Method but The following call heap information is called in the child thread");
                // The stack is logged to show which caller reached the bridge from a background
                // thread.
                BridgeLog.i(TAG,Log.getStackTraceString(new Throwable()));
                BridgeLog.i(TAG,"Start switching threads");
                // runOnUiThread posts from a background thread, so the callback runs later, after
                // runOnMain has returned to its caller.
                activity.runOnUiThread(new Runnable() {

                    @Override
                    public void run() {
                        BridgeLog.i(TAG,"switching threads sucess callback run Method");
                        mIBridgeRunOnMainCallback.run();
                    }
                });
            } else {
                // On the main thread the callback runs synchronously, before runOnMain returns, so
                // its effects are visible to the caller's next statement.
                mIBridgeRunOnMainCallback.run();
            }
        } else {
            mIBridgeRunOnMainCallback.run();
        }
    }

    /**
     * 打印反射异常信息；
     *
     * @param e
     */
    private void callMethodException(Exception e) {
        // A null exception is ignored.
        if (null != e) {
            BridgeLog.e(TAG,e.toString());
            // The stack logged here belongs to this logging call, so it shows the forwarding path
            // through the bridge, not the frames inside the proxy.
            BridgeLog.e(TAG,Log.getStackTraceString(new Throwable()));
        }
    }

    /**
     * 设置渠道隐私条款授权通用接口回调；
     * 注：该接口的回调可能在子线程，所以建议处理界面交互时在方法中执行runMain()，因为这里存在提示框，避免直接处理
     *
     * @param sdkAllowPrivacyAgreementListener
     */
    public void setSdkAllowPrivacyAgreementListener(final IBridgeAllowPrivacyAgreementCallBack sdkAllowPrivacyAgreementListener) {
        BridgeLog.i(TAG,"call setSdkAllowPrivacyAgreementListener() Method");
        // Only the first call builds the wrapper. Later calls, even with a different listener, are
        // ignored, because the wrapper keeps the listener captured on that first call.
        if (null == sdkChannelAllowPrivacyAgreementListener) {
            sdkChannelAllowPrivacyAgreementListener = new IBridgeAllowPrivacyAgreementCallBack() {

                @Override
                public void onAgreeAllowPrivacyAgreement() {
                    // Clearing the flag before forwarding lets privacyAuthorization be dispatched
                    // again, whether the user agreed or refused.
                    isExecutePrivacyAuthorization = false;
                    BridgeLog.i(TAG,"callback channel sdk AgreeAllowPrivacyAgreement");
                    // When mActivity is null, the game listener runs on whatever thread the
                    // channel used for this callback.
                    runOnMain(mActivity, new IBridgeRunOnMainCallback() {
                        @Override
                        public void run() {
                            if (null != sdkAllowPrivacyAgreementListener) {
                                BridgeLog.i(TAG,"call sdkAllowPrivacyAgreementListener.onAgreeAllowPrivacyAgreement() Method");
                                sdkAllowPrivacyAgreementListener.onAgreeAllowPrivacyAgreement();
                            }
                        }
                    });
                }

                @Override
                public void onRefuseAllowPrivacyAgreement() {
                    // Refusal clears the same flag as agreement, so privacyAuthorization can be
                    // dispatched again after either answer.
                    isExecutePrivacyAuthorization = false;
                    BridgeLog.i(TAG,"callback channel sdk onRefuseAllowPrivacyAgreement");
                    runOnMain(mActivity, new IBridgeRunOnMainCallback() {
                        @Override
                        public void run() {
                            if (null != sdkAllowPrivacyAgreementListener) {
                                BridgeLog.i(TAG,"call sdkAllowPrivacyAgreementListener.onRefuseAllowPrivacyAgreement() Method");
                                sdkAllowPrivacyAgreementListener.onRefuseAllowPrivacyAgreement();
                            }
                        }
                    });
                }
            };
        }
    }

    /**
     * 设置渠道初始化通用接口回调；
     * 注：该接口的回调可能在子线程，所以建议处理界面交互时在方法中执行runMain()，因为这里存在提示框，避免直接处理
     *
     * @param sdkInitListener
     */
    public void setSdkInitListener(final IBridgeInitCallBack sdkInitListener) {
        BridgeLog.i(TAG,"call setSdkInitListener() Method");
        // As with the other setters, the first listener wins and later ones are ignored. The
        // wrapper's two callbacks are the only code that clears isExecuteInit after a dispatch
        // reaches the proxy.
        if (null == sdkChannelInitListener) {
            sdkChannelInitListener = new IBridgeInitCallBack() {
                @Override
                public void onInitSucess(final String msg) {
                    isInitSucess = true;
                    // isInitSucess is set before the parked login is replayed below, because
                    // login() checks it inside its runnable and would otherwise park the request
                    // again.
                    isExecuteInit = false;
                    BridgeLog.i(TAG,"callback channel sdk init sucess ");
                    if (null != sdkInitListener) {
                        // On either thread path the game's onInitSucess runs before the replayed
                        // login reaches the proxy: synchronously first on the main thread, or
                        // queued first when posted from a background thread.
                        runOnMain(mActivity, new IBridgeRunOnMainCallback() {
                            @Override
                            public void run() {
                                BridgeLog.i(TAG,"call sdkInitListener.onInitSucess() Method");
                                sdkInitListener.onInitSucess(msg);
                            }
                        });
                    }
                    // Both checks are needed: the flag says a login was parked, and loginActivity
                    // supplies the activity to replay it with.
                    if (isDelayedShowLoginPage && null != loginActivity) {
                        BridgeLog.i(TAG,"delayed login state call login Method");
                        // login() goes through runOnMain again, so the replayed request follows
                        // the same thread rules as a direct call from the game.
                        login(loginActivity);
                        // Cleared after login() returns. On the main thread the login runnable has
                        // already run by then, and it did not park again because isInitSucess is
                        // already true.
                        isDelayedShowLoginPage = false;
                    }
                }

                @Override
                public void onInitFail(final int code, final String failMsg) {
                    // Only isExecuteInit is cleared on failure. isInitSucess keeps its earlier
                    // value, and a parked login stays parked until a later success.
                    isExecuteInit = false;
                    BridgeLog.i(TAG,"callback channel sdk init fail ");
                    if (null != sdkInitListener) {
                        runOnMain(mActivity, new IBridgeRunOnMainCallback() {
                            @Override
                            public void run() {
                                BridgeLog.i(TAG,"call sdkInitListener.onInitFail() Method");
                                sdkInitListener.onInitFail(code, failMsg);
                            }
                        });
                    }
                }
            };
        }
    }

    /**
     * 设置渠道登录通用通用接口回调；
     * 注：该接口的回调可能在子线程，所以建议处理界面交互时在方法中执行runMain()，因为这里存在提示框，避免直接处理
     *
     * @param sdkLoginListener
     */
    public void setSdkLoginListener(final IBridgeLoginCallBack sdkLoginListener) {
        BridgeLog.i(TAG,"call setSdkLoginListener() Method");
        // The first listener wins here too. The login wrapper is the code that moves isLoginSucess
        // between true and false, apart from a logout success.
        if (null == sdkChannelLoginListener) {
            sdkChannelLoginListener = new IBridgeLoginCallBack() {

                @Override
                public void onLoginSucess(final BridgeAccountEntity accountBean) {
                    // Marks the session as active. login() refuses new requests until a logout
                    // success, a login failure or a login cancel clears this flag.
                    isLoginSucess = true;
                    // accountBean must be non-null, because it is dereferenced for logging before
                    // the game listener is reached.
                    BridgeLog.i(TAG,"callback channel sdk login sucess " + accountBean.toString());
                    if (null != sdkLoginListener) {
                        runOnMain(mActivity, new IBridgeRunOnMainCallback() {
                            @Override
                            public void run() {
                                BridgeLog.i(TAG,"call sdkLoginListener.onLoginSucess() Method");
                                sdkLoginListener.onLoginSucess(accountBean);
                            }
                        });
                    }
                }

                @Override
                public void onLoginFail(final int code, final String failMsg) {
                    // Clearing the flag lets the game call login() again right away.
                    isLoginSucess = false;
                    BridgeLog.i(TAG,"callback channel sdk login fail ");
                    if (null != sdkLoginListener) {
                        runOnMain(mActivity, new IBridgeRunOnMainCallback() {
                            @Override
                            public void run() {
                                BridgeLog.i(TAG,"call sdkLoginListener.onLoginFail() Method");
                                sdkLoginListener.onLoginFail(code, failMsg);
                            }
                        });
                    }
                }

                @Override
                public void onLoginCancel() {
                    // Cancel is handled like failure: the session flag is cleared so login()
                    // accepts a new request.
                    isLoginSucess = false;
                    BridgeLog.i(TAG,"callback channel sdk login cancel ");
                    if (null != sdkLoginListener) {
                        runOnMain(mActivity, new IBridgeRunOnMainCallback() {
                            @Override
                            public void run() {
                                BridgeLog.i(TAG,"call sdkLoginListener.onLoginCancel() Method");
                                sdkLoginListener.onLoginCancel();
                            }
                        });
                    }
                }
            };
        }
    }

    /**
     * 设置渠道支付通用接口回调；
     * 注：该接口的回调可能在子线程，所以建议处理界面交互时在方法中执行runMain()，因为这里存在提示框，避免直接处理
     *
     * @param sdkPayListener
     */
    public void setSdkPayListener(final IBridgePaymentCallBack sdkPayListener) {
        BridgeLog.i(TAG,"call setSdkPayListener() Method");
        if (null == sdkChannelPayListener) {
            // This wrapper checks the game listener inside each runnable rather than before
            // calling runOnMain; the effect is the same, because the captured listener never
            // changes.
            sdkChannelPayListener = new IBridgePaymentCallBack() {

                @Override
                public void onPaymentSucess() {
                    // No bridge state changes on any payment outcome; each one is only relayed to
                    // the game listener.
                    BridgeLog.i(TAG,"callback channel sdk payment sucess");
                    runOnMain(mActivity, new IBridgeRunOnMainCallback() {
                        @Override
                        public void run() {
                            if (null != sdkPayListener) {
                                BridgeLog.i(TAG,"call sdkPayListener.onPaymentSucess() Method");
                                sdkPayListener.onPaymentSucess();
                            }
                        }
                    });
                }

                @Override
                public void onPaymentCancel() {
                    BridgeLog.i(TAG,"callback channel sdk payment cancel");
                    runOnMain(mActivity, new IBridgeRunOnMainCallback() {
                        @Override
                        public void run() {
                            if (null != sdkPayListener) {
                                BridgeLog.i(TAG,"call sdkPayListener.onPaymentCancel() Method");
                                sdkPayListener.onPaymentCancel();
                            }
                        }
                    });
                }

                @Override
                public void onPaymentChecking() {
                    // Checking is a fourth outcome beside success, cancel and failure, relayed in
                    // the same way.
                    BridgeLog.i(TAG,"callback channel sdk payment checking");
                    runOnMain(mActivity, new IBridgeRunOnMainCallback() {
                        @Override
                        public void run() {
                            if (null != sdkPayListener) {
                                BridgeLog.i(TAG,"call sdkPayListener.onPaymentChecking() Method");
                                sdkPayListener.onPaymentChecking();
                            }
                        }
                    });
                }

                @Override
                public void onPaymentFail(final int code, final String failMsg) {
                    BridgeLog.i(TAG,"callback channel sdk payment fail");
                    runOnMain(mActivity, new IBridgeRunOnMainCallback() {
                        @Override
                        public void run() {
                            if (null != sdkPayListener) {
                                BridgeLog.i(TAG,"call sdkPayListener.onPaymentFail() Method");
                                sdkPayListener.onPaymentFail(code, failMsg);
                            }
                        }
                    });
                }
            };
        }
    }

    /**
     * 设置提交用户信息通用接口回调；
     * 注：该接口的回调可能在子线程，所以建议处理界面交互时在方法中执行runMain()，因为这里存在提示框，避免直接处理
     *
     * @param sdkRoleListener
     */
    public void setSdkRoleListener(final IBridgeUploadRoleCallBack sdkRoleListener) {
        BridgeLog.i(TAG,"call setSdkRoleListener() Method");
        // Only the first listener is kept. Role upload results change no bridge flags and are only
        // relayed, when a game listener was given.
        if (null == sdkChannelRoleListener) {
            sdkChannelRoleListener = new IBridgeUploadRoleCallBack() {

                @Override
                public void onUploadRoleSucess() {
                    BridgeLog.i(TAG,"callback channel sdk upload role info sucess");
                    if (null != sdkRoleListener) {
                        runOnMain(mActivity, new IBridgeRunOnMainCallback() {
                            @Override
                            public void run() {
                                BridgeLog.i(TAG,"call sdkRoleListener.onUploadRoleSucess() Method");
                                sdkRoleListener.onUploadRoleSucess();
                            }
                        });
                    }
                }

                @Override
                public void onUploadRoleFail(final int code, final String failMsg) {
                    BridgeLog.i(TAG,"callback channel sdk upload role info fail");
                    if (null != sdkRoleListener) {
                        runOnMain(mActivity, new IBridgeRunOnMainCallback() {
                            @Override
                            public void run() {
                                BridgeLog.i(TAG,"call sdkRoleListener.onUploadRoleFail() Method");
                                sdkRoleListener.onUploadRoleFail(code, failMsg);
                            }
                        });
                    }
                }
            };
        }
    }

    /**
     * 设置渠道退出通用接口回调；
     * 注：该接口的回调可能在子线程，所以建议处理界面交互时在方法中执行runMain()，因为这里存在提示框，避免直接处理
     *
     * @param sdkExitListener
     */
    public void setSdkExitListener(final IBridgeExitGameCallBack sdkExitListener) {
        BridgeLog.i(TAG,"call setSdkExitListener() Method");
        // Only the first listener is kept. None of the three exit outcomes change isLoginSucess,
        // isInitSucess or any other bridge flag.
        if (null == sdkChannelExitListener) {
            sdkChannelExitListener = new IBridgeExitGameCallBack() {

                @Override
                public void onExitGameSucess() {
                    BridgeLog.i(TAG,"callback channel sdk exit game sucess");
                    if (null != sdkExitListener) {
                        runOnMain(mActivity, new IBridgeRunOnMainCallback() {
                            @Override
                            public void run() {
                                BridgeLog.i(TAG,"call sdkExitListener.onExitGameSucess() Method");
                                sdkExitListener.onExitGameSucess();
                            }
                        });
                    }
                }

                @Override
                public void onExitGameCancel() {
                    BridgeLog.i(TAG,"callback channel sdk exit game cancel");
                    if (null != sdkExitListener) {
                        runOnMain(mActivity, new IBridgeRunOnMainCallback() {
                            @Override
                            public void run() {
                                BridgeLog.i(TAG,"call sdkExitListener.onExitGameCancel() Method");
                                sdkExitListener.onExitGameCancel();
                            }
                        });
                    }
                }

                @Override
                public void onExitGameFail(final int code, final String failMsg) {
                    BridgeLog.i(TAG,"callback channel sdk exit game fali");
                    if (null != sdkExitListener) {
                        runOnMain(mActivity, new IBridgeRunOnMainCallback() {
                            @Override
                            public void run() {
                                BridgeLog.i(TAG,"call sdkExitListener.onExitGameFail() Method");
                                sdkExitListener.onExitGameFail(code, failMsg);
                            }
                        });
                    }
                }
            };
        }
    }

    /**
     * 设置渠道用户实名信息回调通用接口；
     * 注：该接口的回调可能在子线程，所以建议处理界面交互时在方法中执行runMain()，因为这里存在提示框，避免直接处理
     *
     * @param mIBridgeAuthenticationCallBack
     */
    public void setSDKRealnameListener(final IBridgeAuthenticationCallBack mIBridgeAuthenticationCallBack) {
        BridgeLog.i(TAG,"call seSDKRealnameListener() Method");
        // Only the first listener is kept. This wrapper has a single success path, which passes
        // the BridgeRealNameInfo unchanged to the game listener on the main thread when an
        // activity is known.
        if (null == sdkChannelAuthenticationListener) {
            sdkChannelAuthenticationListener = new IBridgeAuthenticationCallBack() {

                @Override
                public void onAuthenticationSucess(final BridgeRealNameInfo mBridgeRealNameInfo) {
                    BridgeLog.i(TAG,"callback channel sdk onAuthenticationSucess sucess");
                    if (null != mIBridgeAuthenticationCallBack) {
                        runOnMain(mActivity, new IBridgeRunOnMainCallback() {
                            @Override
                            public void run() {
                                BridgeLog.i(TAG,"call mIYZYZAuthenticationCallBack.onAuthenticationSucess() Method");
                                mIBridgeAuthenticationCallBack.onAuthenticationSucess(mBridgeRealNameInfo);
                            }
                        });
                    }
                }
            };
        }
    }

    /**
     * 获取渠道用户实名信息的回调引用；
     *
     * @return
     */
    public IBridgeAuthenticationCallBack getSdkChannelAuthenticationListener() {
        // This is null until setSDKRealnameListener has been called once.
        return sdkChannelAuthenticationListener;
    }

    /**
     * 设置渠道注销通用接口回调；
     * 注：该接口的回调可能在子线程，所以建议处理界面交互时在方法中执行runMain()，因为这里存在提示框，避免直接处理
     *
     * @param sdkLogoutListener
     */
    public void setSdkLogoutListener(final IBridgeLogoutCallBack sdkLogoutListener) {
        // First call wins. Only a logout success clears the login state.
        BridgeLog.i(TAG,"call setSdkLogoutListener() Method");
        if (null == sdkChannelLogoutListener) {
            sdkChannelLogoutListener = new IBridgeLogoutCallBack() {

                @Override
                public void onLogoutSucess() {
                    BridgeLog.i(TAG,"callback channel sdk Logout sucess");
                    // Clearing the login flag here is what lets login() run again. A logout
                    // failure or cancel leaves the flag set.
                    isLoginSucess = false;
                    if (null != sdkLogoutListener) {
                        runOnMain(mActivity, new IBridgeRunOnMainCallback() {
                            @Override
                            public void run() {
                                BridgeLog.i(TAG,"call sdkLogoutListener.onLogoutSucess() Method");
                                sdkLogoutListener.onLogoutSucess();
                            }
                        });
                    }
                }

                @Override
                public void onLogoutFail(final int code, final String failMsg) {
                    BridgeLog.i(TAG,"callback channel sdk Logout fail");
                    if (null != sdkLogoutListener) {
                        runOnMain(mActivity, new IBridgeRunOnMainCallback() {
                            @Override
                            public void run() {
                                BridgeLog.i(TAG,"call sdkLogoutListener.onLogoutFail() Method");
                                sdkLogoutListener.onLogoutFail(code, failMsg);
                            }
                        });
                    }
                }

                @Override
                public void onLogoutCancel() {
                    BridgeLog.i(TAG,"callback channel sdk Logout cancel");
                    if (null != sdkLogoutListener) {
                        runOnMain(mActivity, new IBridgeRunOnMainCallback() {
                            @Override
                            public void run() {
                                BridgeLog.i(TAG,"call sdkLogoutListener.onLogoutCancel() Method");
                                sdkLogoutListener.onLogoutCancel();
                            }
                        });
                    }
                }
            };
        }
    }

    /**
     * 获取渠道隐私条款授权通用接口回调的引用；
     *
     * @return sdkChannelAllowPrivacyAgreementListener
     */
    public IBridgeAllowPrivacyAgreementCallBack getSdkChannelAllowPrivacyAgreementListener() {
        // This is null until setSdkAllowPrivacyAgreementListener has been called once. The getters
        // below follow the same rule for their setters.
        return sdkChannelAllowPrivacyAgreementListener;
    }

    /**
     * 获取渠道初始化通用接口回调的引用；
     *
     * @return sdkChannelInitListener
     */
    public IBridgeInitCallBack getSdkChannelInitListener() {
        // Calling the returned wrapper's methods is what updates isInitSucess and isExecuteInit
        // and triggers the deferred login replay.
        return sdkChannelInitListener;
    }

    /**
     * 获取渠道登录通用接口回调的引用；
     *
     * @return sdkChannelLoginListener
     */
    public IBridgeLoginCallBack getSdkChannelLoginListener() {
        // Calls on the returned wrapper update isLoginSucess before the game listener is reached.
        return sdkChannelLoginListener;
    }

    /**
     * 获取渠道支付通用接口回调的引用；
     *
     * @return sdkChannelPayListener
     */
    public IBridgePaymentCallBack getSdkChannelPayListener() {
        // The returned wrapper only relays payment outcomes; it changes no bridge flags.
        return sdkChannelPayListener;
    }

    /**
     * 获取渠道提交用户信息通用接口回调的引用；
     *
     * @return sdkChannelRoleListener
     */
    public IBridgeUploadRoleCallBack getSdkChannelRoleListener() {
        // The returned wrapper relays role upload results without touching any bridge flags.
        return sdkChannelRoleListener;
    }

    /**
     * 获取渠道退出通用接口回调的引用；
     *
     * @return sdkChannelExitListener
     */
    public IBridgeExitGameCallBack getSdkChannelExitListener() {
        // The returned wrapper relays exit outcomes only; calling it does not end the game by
        // itself.
        return sdkChannelExitListener;
    }

    /**
     * 获取渠道注销通用接口回调的引用；
     *
     * @return sdkChannelLogoutListener
     */
    public IBridgeLogoutCallBack getSdkChannelLogoutListener() {
        // Calling onLogoutSucess on the returned wrapper clears isLoginSucess; together with login
        // failure and cancel, these are the only paths that re-enable login().
        return sdkChannelLogoutListener;
    }

}

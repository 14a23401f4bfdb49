/*
 * Routes a game's SDK calls and Android lifecycle events to a channel implementation of
 * IDNWLSdkProxy that is chosen at run time, and routes the channel's results back to the game. The
 * first call that reaches initYZYZSdkProxy reads a class name from the DANGNIWL_CLASS_MAIN
 * manifest meta-data and creates that class by reflection, or uses DNWLSdkProxy when the entry is
 * empty. After that, each call finds a public method of that class by name and parameter types and
 * invokes it on the single instance. Activity-side calls are first moved to the main thread
 * through runOnMain, and each one stores its activity in mActivity. The set...Listener methods
 * wrap the game's callbacks once. Channel results reported to those wrappers first update the
 * shared init, privacy and login flags, which gate later init, privacy and login calls, and are
 * then passed on through the main thread.
 */
package com.altelin.jh.bridge.channel.dangniwlreflection;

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
 * 渠道 SDK 反射类/桥接类
 */
public class DNWLSDKReflection {
    private static final String TAG = "dyna_DNWLSDKReflection";
    private static final Boolean IS_UN_LINE = false;
    

    /**
     * Fully qualified name of the support-library MultiDex class. It is loaded by name in
     * multiDexInstall, so the bridge compiles without that library, and a build that lacks it only
     * logs the lookup exception.
     */
    private static final String MULTIDEX = "android.support.multidex.MultiDex";
    /**
     * Its value must be the fully qualified name of a class that implements IDNWLSdkProxy and has
     * an accessible no-argument constructor, because initYZYZSdkProxy creates it with
     * Class.newInstance.
     */
    private final String YZYZCLASSMAIN = "DANGNIWL_CLASS_MAIN"; //渠道实现类的 meta-data 键
    
    /**
     * Cached result of the package manager lookup. It stays null after a failed lookup, so the
     * next getMetaDataByName call tries again.
     */
    private ApplicationInfo applicationInfo;
    /**
     * Boxed flag that stays null until initYZYZSdkProxy picks a proxy. reflection() compares it
     * with Boolean.TRUE, so the null state counts as not loaded.
     */
    private Boolean isReflection;
    /**
     * The class that transferMethod searches. It is always the runtime class of sdkProxy, so only
     * the public methods it declares or inherits can be reached.
     */
    private Class libProviderClazz;//sdk proxy 类
    /**
     * The activity from the most recent public activity-taking call. The channel-result wrappers
     * post to the main thread through it. No code here ever sets it back to null.
     */
    private Activity mActivity;
    
    public Activity getActivity() {
        return mActivity;
    }
    
    /**
     * 单例
     **/
    public static final DNWLSDKReflection getInstance() {
        // Holder idiom: the JVM initializes SingletonHolder on the first getInstance call, which
        // gives lazy, one-time construction without explicit locking.
        return SingletonHolder.INSTANCE;
    }
    
    private static class SingletonHolder {
        private static final DNWLSDKReflection INSTANCE = new DNWLSDKReflection();
    }
    
    private String getMetaDataByName(Context context, String name) {
        // Returns the string value of one manifest meta-data entry. It returns an empty string
        // when the package lookup fails, when the application has no meta-data or when the key is
        // absent, so it never returns null.
        if (applicationInfo == null) {
            try {
                applicationInfo = context
                        .getPackageManager()
                        .getApplicationInfo(
                                context.getPackageName(),
                                PackageManager.GET_META_DATA);
            } catch (Exception e) {
                BridgeLog.w(TAG, name + " 获取失败,请检查配置信息");
                // applicationInfo is left null here, so a later call repeats the package lookup.
                return "";
            }
        }
        String result = "";
        // 应用没有任何 meta-data 时 metaData 为 null
        if (applicationInfo.metaData != null) {
            // The "" default keeps the result non-null when the key is missing.
            result = applicationInfo.metaData.getString(name, "");
        }
        BridgeLog.w(TAG, name + "=" + result);
        return result;
    }
    
    
    /**
     * Filled from meta-data on the first initialization attempt. When creating the class by
     * reflection fails, the name is kept, so the retry on the next bridge call skips the meta-data
     * read and tries the same class again.
     */
    private String channelClassMain = null;
    /**
     * The channel instance that every reflective call is invoked on. It is null until
     * initYZYZSdkProxy succeeds and is set back to null when loading or constructing the class
     * fails, so the next bridge call retries.
     */
    private IDNWLSdkProxy sdkProxy;
    
    /**
     * 初始化渠道实现类
     */
    private synchronized void initYZYZSdkProxy(Context mContext) {
        // 单例 不能在一次应用启动中重复执行
        if (null == sdkProxy && mContext != null) {
            // 如果返回是空或者是空字符
            if (TextUtils.isEmpty(channelClassMain)) {
                // This runs only while no proxy exists and a context was given; a null context
                // leaves everything unset, so transferMethod then logs a load failure. The method
                // is synchronized and checks sdkProxy inside the lock, so concurrent first calls
                // from a worker thread and the main thread create only one instance.
                channelClassMain = getMetaDataByName(mContext, YZYZCLASSMAIN);
            }
            
            // A non-empty class name selects the reflective path. An empty string, which
            // getMetaDataByName also returns for any lookup failure, selects the built-in
            // DNWLSdkProxy.
            if (channelClassMain != null && !TextUtils.isEmpty(channelClassMain)) {
                // 反射获取类
                try {
                    // Class.forName throws ClassNotFoundException when the named class is not in
                    // the APK; that failure, like any other here, goes to the catch below.
                    libProviderClazz = Class.forName(channelClassMain);
                    // The cast throws ClassCastException if the class does not implement
                    // IDNWLSdkProxy, and newInstance throws if the class lacks an accessible
                    // no-argument constructor; both end in the catch.
                    sdkProxy = (IDNWLSdkProxy) libProviderClazz.newInstance();
                    isReflection = true;
                } catch (Exception e) {
                    // Clearing both fields keeps reflection() false. Every bridge call then logs a
                    // load failure and returns without invoking anything, until a later call
                    // retries the creation.
                    libProviderClazz = null;
                    sdkProxy = null;
                    Log.e(TAG, "初始化实际的渠道实现类 失败!");
                    Log.w(TAG, e.toString());
                }
            } else {
                //使用桥接类
                isReflection = true;
                // The fallback instance also sets libProviderClazz from its own class, so
                // transferMethod looks methods up the same way on both paths.
                sdkProxy = new DNWLSdkProxy();
                libProviderClazz = sdkProxy.getClass();
            }
        }
    }
    
    /**
     * Private, so getInstance is the only way to get the instance.
     */
    private DNWLSDKReflection() {
    
    }
    
    /**
     * 判断是否初始化了
     */
    private boolean reflection() {
        // Gate for transferMethod. isReflection, sdkProxy and libProviderClazz must all be set,
        // which happens only after initYZYZSdkProxy has succeeded; Boolean.TRUE.equals also
        // handles the null isReflection.
        if (Boolean.TRUE.equals(isReflection) && sdkProxy != null && libProviderClazz != null) {
            return true;
        } else {
            BridgeLog.e(TAG, "libInterface load fail");
            return false;
        }
    }
    
    /**
     * 获取方法 并设置是访问属性 true
     */
    private Method transferMethod(String name, Class<?>... parameterTypes) {
        // Returns null instead of throwing, and every caller turns a null method into a plain
        // return. A missing proxy, or a method the channel does not declare, therefore makes the
        // bridge call a logged no-op.
        if (!reflection()) {
            return null;
        }
        
        Method method;
        try {
            // getMethod matches public methods only, by exact name and parameter types. Primitive
            // types such as int.class must match primitive parameters in the channel class, not
            // Integer.
            method = libProviderClazz.getMethod(name, parameterTypes);
            // setAccessible(true) lets invoke succeed on a public method whose declaring class is
            // not itself public.
            method.setAccessible(true);
        } catch (NoSuchMethodException e) {
            callMethodException(e);
            return null;
        }
        return method;
    }
    
    /**
     * 使用反射的方式调用 MultiDex.install(application)
     *
     * @param context
     */
    public void multiDexInstall(Application context) {
        try {
            BridgeLog.i(TAG, "call multiDexInstall() Method");
            // The proxy is created before MultiDex is installed. Any Exception here, including the
            // MultiDex class being absent, is only logged and not rethrown.
            initYZYZSdkProxy(context);
            Class<?> multiDexClazz = Class.forName(MULTIDEX);
            // install is static, so invoke gets null as the receiver.
            Method multiDexMethod = multiDexClazz.getMethod("install", Application.class);
            multiDexMethod.invoke(null, context);
        } catch (Exception e) {
            Log.w(TAG, e.toString());
        }
    }
    
    /**
     * 初始化application 最好放在application onCreate 中调用
     *
     * @param application
     */
    public void initApplication(Application application) {
        BridgeLog.i(TAG, "call initApplication() Method");
        initYZYZSdkProxy(application);
        // Looks up the channel's initApplication(Application). Unlike the activity methods, this
        // runs on the calling thread without runOnMain, because there is no activity to post
        // through.
        Method method = transferMethod("initApplication", Application.class);
        if (method == null) return;
        
        try {
            method.invoke(sdkProxy, application);
        } catch (IllegalAccessException | InvocationTargetException e) {
            // InvocationTargetException wraps any exception thrown inside the channel method. It
            // is logged and not rethrown, so a failing channel does not propagate into the host
            // Application callback.
            callMethodException(e);
        }
    }
    
    /**
     * application attachBaseContext，同时执行 MultiDex.install
     *
     * @param application
     * @param base
     */
    public void attachBaseContext(Application application, Context base) {
        BridgeLog.i(TAG, "call attachBaseContext() Method");
        initYZYZSdkProxy(application);
        // multiDexInstall runs before the channel's attachBaseContext. Its own initYZYZSdkProxy
        // call does nothing once the proxy was created on the line above.
        multiDexInstall(application);
        // The channel method must take exactly (Application, Context); the base context is passed
        // alongside the application.
        Method method = transferMethod("attachBaseContext", Application.class, Context.class);
        if (method == null) return;
        
        try {
            method.invoke(sdkProxy, application, base);
        } catch (IllegalAccessException | InvocationTargetException e) {
            callMethodException(e);
        }
    }
    
    /**
     * application onTerminate
     *
     * @param application
     */
    public void onTerminate(Application application) {
        BridgeLog.i(TAG, "call onTerminate() Method");
        initYZYZSdkProxy(application);
        // Forwarded on the calling thread, like the other Application-level calls.
        Method method = transferMethod("onTerminate", Application.class);
        if (method == null) return;
        
        try {
            method.invoke(sdkProxy, application);
        } catch (IllegalAccessException | InvocationTargetException e) {
            callMethodException(e);
        }
    }
    
    /**
     * application onConfigurationChanged
     *
     * @param application
     */
    public void onConfigurationChanged(Application application, Configuration configuration) {
        BridgeLog.i(TAG, "call onConfigurationChanged() Method");
        initYZYZSdkProxy(application);
        // Looks up the exact name onApplcationConfigurationChanged with (Application,
        // Configuration) parameters. This keeps it apart from the Activity-level
        // onConfigurationChanged lookup further down.
        Method method = transferMethod("onApplcationConfigurationChanged", Application.class, Configuration.class);
        if (method == null) return;
        
        try {
            method.invoke(sdkProxy, application, configuration);
        } catch (IllegalAccessException | InvocationTargetException e) {
            callMethodException(e);
        }
    }
    
    /**
     * 隐私授权
     */
    private boolean isExecutePrivacyAuthorization = false;//是否已经执行
    
    /**
     * Asks the channel for privacy authorization at most once at a time. The flag blocks repeat
     * calls until the channel reports agree or refuse through the wrapper from
     * setSdkAllowPrivacyAgreementListener, or until this call fails to reach the channel.
     */
    public void privacyAuthorization(Activity activity) {
        BridgeLog.i(TAG, "call privacyAuthorization() Method");
        // Stored even when a repeat call is rejected, so later wrapper callbacks post through the
        // newest activity.
        this.mActivity = activity;
        if (!isExecutePrivacyAuthorization) {
            // The flag is set before runOnMain, so a repeat call is rejected even while the posted
            // task has not run yet.
            isExecutePrivacyAuthorization = true;
            runOnMain(activity, new IBridgeRunOnMainCallback() {
                @Override
                public void run() {
                    // mActivity is read when the task runs, not when it was posted. If another
                    // call replaces it before this task runs, the channel sees the newer activity.
                    initYZYZSdkProxy(mActivity);
                    Method method = transferMethod("privacyAuthorization", Activity.class);
                    if (method == null) {
                        // Clearing the flag when the lookup fails lets the game retry. Otherwise
                        // the flag would stay set, because no channel answer can follow a call
                        // that never reached the channel.
                        isExecutePrivacyAuthorization = false;
                        return;
                    }
                    
                    try {
                        method.invoke(sdkProxy, mActivity);
                    } catch (IllegalAccessException | InvocationTargetException e) {
                        callMethodException(e);
                        // An exception inside the channel method also reopens the guard, for the
                        // same reason.
                        isExecutePrivacyAuthorization = false;
                    }
                }
            });
        } else {
            BridgeLog.i(TAG, "Repeat call privacyAuthorization() Method");
        }
        
    }
    
    /**
     * Separate from isInitSucess: it only blocks overlapping requests. Because onInitSucess clears
     * it too, init can be called again even after a success.
     */
    private boolean isExecuteInit = false;//是否已经执行
    
    /**
     * 初始化
     *
     * @param activity
     */
    public void init(Activity activity) {
        BridgeLog.i(TAG, "call init() Method");
        this.mActivity = activity;
        if (!isExecuteInit) {
            // The flag is cleared by onInitSucess or onInitFail in the init wrapper, or when the
            // call cannot reach the channel, so init can be re-requested after either.
            isExecuteInit = true;
            runOnMain(activity, new IBridgeRunOnMainCallback() {
                @Override
                public void run() {
                    initYZYZSdkProxy(mActivity);
                    // Without these resets the guard would stay closed, because no onInitSucess or
                    // onInitFail can arrive for a call that never reached the channel.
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
            BridgeLog.i(TAG, "Repeat call privacyAuthorization() Method");
        }
        
    }
    
    /**
     * 是否初始化完成
     */
    private boolean isInitSucess = false;//初始化是否成功
    /**
     * Set when login is called before init has succeeded. onInitSucess in the init wrapper then
     * replays login once with loginActivity and clears the flag; several early logins still
     * produce a single replay.
     */
    private boolean isDelayedShowLoginPage = false;//延迟显示登录
    /**
     * Kept apart from mActivity so the replayed login uses the activity that asked for login, even
     * if later calls have replaced mActivity.
     */
    private Activity loginActivity;//登录用的activity
    
    /**
     * 是否登录成功
     */
    private boolean isLoginSucess = false;
    
    
    /**
     * 登录
     *
     * @param activity
     */
    public void login(Activity activity) {
        BridgeLog.i(TAG, "call login() Method");
        this.mActivity = activity;
        this.loginActivity = activity;
        runOnMain(activity, new IBridgeRunOnMainCallback() {
            @Override
            public void run() {
                // The flags are checked inside the posted task, so the decision uses their values
                // at the time the task runs. There are three outcomes: already logged in, which is
                // only logged; init done, which forwards to the channel; init pending, which
                // defers the login.
                if (!isLoginSucess) {
                    if (isInitSucess) {
                        initYZYZSdkProxy(mActivity);
                        Method method = transferMethod("login", Activity.class);
                        if (method == null) return;
                        
                        try {
                            method.invoke(sdkProxy, mActivity);
                        } catch (IllegalAccessException | InvocationTargetException e) {
                            callMethodException(e);
                        }
                    } else {
                        // Example: the game calls login during startup while init is still
                        // running, so this flag is set. When the channel later reports
                        // onInitSucess, isInitSucess becomes true first, and the replayed login
                        // takes the forwarding branch above.
                        isDelayedShowLoginPage = true;
                        BridgeLog.e(TAG, "初始化未完成,调用登录界面延时显示登录界面！");
                    }
                } else {
                    BridgeLog.e(TAG, "已经完成登录， 请注销登录后再调用登录方法！");
                }
            }
        });
    }
    
    /**
     * 充值支付
     *
     * @param activity
     */
    
    public void pay(Activity activity, BridgePaymentEntity mBridgePaymentEntity) {
        // The entity must not be null, because its toString() is called for the log before
        // anything is posted. A null throws NullPointerException on the caller's thread.
        BridgeLog.i(TAG, "call pay() Method parameter=" + mBridgePaymentEntity.toString());
        this.mActivity = activity;
        runOnMain(activity, new IBridgeRunOnMainCallback() {
            @Override
            public void run() {
                initYZYZSdkProxy(mActivity);
                Method method = transferMethod("pay", Activity.class, BridgePaymentEntity.class);
                if (method == null) return;
                
                try {
                    // This call returns nothing to the game. In this class, the wrapper built by
                    // setSdkPayListener is the only path for payment results.
                    method.invoke(sdkProxy, mActivity, mBridgePaymentEntity);
                } catch (IllegalAccessException | InvocationTargetException e) {
                    callMethodException(e);
                }
            }
        });
    }
    
    /**
     * 查询实名认证
     *
     * @param activity
     */
    public void queryRealname(Activity activity) {
        BridgeLog.i(TAG, "call queryRealname() Method");
        this.mActivity = activity;
        runOnMain(activity, new IBridgeRunOnMainCallback() {
            @Override
            public void run() {
                initYZYZSdkProxy(mActivity);
                //验证用户是否实名认证了
                Method method = transferMethod("queryRealname", Activity.class);
                // A channel without a public queryRealname(Activity) makes this a no-op. The
                // real-name result path in this class is the wrapper from setSDKRealnameListener.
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
     * 角色信息
     */
    public void submitRoleInfo(Activity activity, BridgeRoleInfoEntity rolesInfo) {
        // rolesInfo must be non-null for the same reason as the entity in pay: its toString() runs
        // before posting.
        BridgeLog.i(TAG, "call submitRoleInfo() Method parameter=" + rolesInfo.toString());
        this.mActivity = activity;
        runOnMain(activity, new IBridgeRunOnMainCallback() {
            @Override
            public void run() {
                initYZYZSdkProxy(mActivity);
                // The channel method must accept exactly (Activity, BridgeRoleInfoEntity). Upload
                // results are routed through the wrapper from setSdkRoleListener.
                Method method = transferMethod("submitRoleInfo", Activity.class, BridgeRoleInfoEntity.class);
                if (method == null) return;
                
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
     */
    public void logout(Activity activity) {
        BridgeLog.i(TAG, "call logout() Method");
        this.mActivity = activity;
        runOnMain(activity, new IBridgeRunOnMainCallback() {
            @Override
            public void run() {
                initYZYZSdkProxy(mActivity);
                // Logout does not clear isLoginSucess itself. Only onLogoutSucess in the logout
                // wrapper does, so login stays blocked until the channel confirms the logout.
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
     * 退出
     *
     * @param activity
     */
    public void exit(Activity activity) {
        BridgeLog.i(TAG, "call exit() Method");
        this.mActivity = activity;
        runOnMain(activity, new IBridgeRunOnMainCallback() {
            @Override
            public void run() {
                initYZYZSdkProxy(mActivity);
                // Forwards exit(Activity). The outcome, whether success, cancel or fail, is routed
                // through the wrapper from setSdkExitListener.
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
     * 生命周期函数方法
     * onResume
     * onPause
     * onStop
     * onDestroy
     * onStart
     * onRestart
     * onNewIntent
     * onActivityResult
     * onRequestPermissionsResult
     * onBackPressed
     * onConfigurationChanged
     */
    
    /**
     * onResume
     */
    public void onResume(Activity activity) {
        // Each lifecycle forwarder below has the same shape: store the activity, move to the main
        // thread, make sure the proxy exists, look up the same-named method that takes the
        // Activity first, invoke it and log any failure.
        BridgeLog.i(TAG, "call onResume() Method");
        this.mActivity = activity;
        runOnMain(activity, new IBridgeRunOnMainCallback() {
            @Override
            public void run() {
                initYZYZSdkProxy(mActivity);
                // initYZYZSdkProxy also runs here, so a lifecycle event that arrives before init
                // still creates the proxy and reaches the channel.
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
     * onPause
     */
    public void onPause(Activity activity) {
        BridgeLog.i(TAG, "call onPause() Method");
        this.mActivity = activity;
        runOnMain(activity, new IBridgeRunOnMainCallback() {
            @Override
            public void run() {
                initYZYZSdkProxy(mActivity);
                // When the caller is already on the main thread this runs synchronously, so the
                // channel's onPause finishes before the caller's onPause returns. From a worker
                // thread it is only posted.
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
     * onStop
     */
    public void onStop(Activity activity) {
        BridgeLog.i(TAG, "call onStop() Method");
        this.mActivity = activity;
        runOnMain(activity, new IBridgeRunOnMainCallback() {
            @Override
            public void run() {
                initYZYZSdkProxy(mActivity);
                // None of the init, privacy or login flags are checked here, so the channel gets
                // the event in any state.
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
     * onDestroy
     */
    public void onDestroy(Activity activity) {
        BridgeLog.i(TAG, "call onDestroy() Method");
        this.mActivity = activity;
        runOnMain(activity, new IBridgeRunOnMainCallback() {
            @Override
            public void run() {
                initYZYZSdkProxy(mActivity);
                // The event is forwarded without clearing mActivity or any flag, so the state in
                // this singleton outlives the activity.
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
     * onStart
     */
    public void onStart(Activity activity) {
        BridgeLog.i(TAG, "call onStart() Method");
        this.mActivity = activity;
        runOnMain(activity, new IBridgeRunOnMainCallback() {
            @Override
            public void run() {
                initYZYZSdkProxy(mActivity);
                // If the channel lacks onStart(Activity), transferMethod has already logged the
                // NoSuchMethodException through callMethodException before returning null.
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
     * onRestart
     */
    public void onRestart(Activity activity) {
        BridgeLog.i(TAG, "call onRestart() Method");
        this.mActivity = activity;
        runOnMain(activity, new IBridgeRunOnMainCallback() {
            @Override
            public void run() {
                initYZYZSdkProxy(mActivity);
                // Takes the same lookup path: a channel without onRestart(Activity) makes the task
                // return after the logged lookup failure.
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
     * onNewIntent
     *
     * @param intent
     */
    public void handleIntent(Activity activity, Intent intent) {
        BridgeLog.i(TAG, "call handleIntent() Method");
        this.mActivity = activity;
        runOnMain(activity, new IBridgeRunOnMainCallback() {
            @Override
            public void run() {
                initYZYZSdkProxy(mActivity);
                // Passes the new intent to the channel method named handleIntent(Activity,
                // Intent). A null intent is passed through unchanged.
                Method method = transferMethod("handleIntent", Activity.class, Intent.class);
                if (method == null) return;
                
                try {
                    method.invoke(sdkProxy, mActivity, intent);
                } catch (IllegalAccessException | InvocationTargetException e) {
                    callMethodException(e);
                }
            }
        });
    }
    
    
    /**
     * onActivityResult
     *
     * @param requestCode
     * @param resultCode
     * @param data
     */
    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        BridgeLog.i(TAG, "call onActivityResult() Method");
        this.mActivity = activity;
        runOnMain(activity, new IBridgeRunOnMainCallback() {
            @Override
            public void run() {
                initYZYZSdkProxy(mActivity);
                // The parameter types are primitive int, so the channel must declare int, not
                // Integer. invoke unboxes the arguments: for example, requestCode 100 is autoboxed
                // to Integer 100 in the argument array and arrives as int 100 in the channel call.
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
     * onRequestPermissionsResult
     *
     * @param requestCode
     * @param permissions
     * @param grantResults
     */
    public void onRequestPermissionsResult(Activity activity, int requestCode, String[] permissions, int[] grantResults) {
        BridgeLog.i(TAG, "call onRequestPermissionsResult() Method");
        this.mActivity = activity;
        runOnMain(activity, new IBridgeRunOnMainCallback() {
            @Override
            public void run() {
                initYZYZSdkProxy(mActivity);
                // String[].class and int[].class must match the channel's array parameters
                // exactly. With four arguments, invoke receives the two arrays as separate
                // elements rather than spreading them as varargs.
                Method method = transferMethod("onRequestPermissionsResult", Activity.class, int.class, String[].class, int[].class);
                if (method == null) return;
                
                try {
                    method.invoke(sdkProxy, mActivity, requestCode, permissions, grantResults);
                } catch (IllegalAccessException | InvocationTargetException e) {
                    callMethodException(e);
                }
            }
        });
    }
    
    /**
     * onBackPressed
     */
    public void onBackPressed(Activity activity) {
        BridgeLog.i(TAG, "call onBackPressed() Method");
        this.mActivity = activity;
        runOnMain(activity, new IBridgeRunOnMainCallback() {
            @Override
            public void run() {
                initYZYZSdkProxy(mActivity);
                // The bridge neither consumes nor reports the back press. The channel's
                // onBackPressed(Activity) has no return value that this class reads.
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
     * onConfigurationChanged
     *
     * @param newConfig
     */
    public void onConfigurationChanged(Activity activity, Configuration newConfig) {
        BridgeLog.i(TAG, "call onConfigurationChanged() Method");
        this.mActivity = activity;
        runOnMain(activity, new IBridgeRunOnMainCallback() {
            @Override
            public void run() {
                initYZYZSdkProxy(mActivity);
                // The Activity overload looks up onConfigurationChanged(Activity, Configuration).
                // This is separate from the Application-level onApplcationConfigurationChanged
                // lookup.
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
     * 当前线程是主线程时直接回调 mIBridgeRunOnMainCallback.run()
     * 非主线程时通过 Activity.runOnUiThread(Runnable) 切到主线程回调 mIBridgeRunOnMainCallback.run()
     *
     * @param mActivity
     * @param mIBridgeRunOnMainCallback
     */
    public static void runOnMain(final Activity activity, final IBridgeRunOnMainCallback mIBridgeRunOnMainCallback) {
        
        // With a null callback nothing runs. With a null activity the callback runs at once on the
        // calling thread, whatever thread that is, because there is no activity to post through.
        if (null == mIBridgeRunOnMainCallback) {
            return;
        }
        if (activity != null) {
            // Looper.myLooper() is null on a plain worker thread; that also fails this comparison
            // and takes the posting path.
            if (Looper.getMainLooper() != Looper.myLooper()) {
                BridgeLog.i(TAG, "call runOnMain() Method but The following call heap information is called in the child thread");
                // The stack of a fresh Throwable records which caller reached this from a
                // background thread, which helps find off-thread calls in the logs.
                BridgeLog.i(TAG, Log.getStackTraceString(new Throwable()));
                BridgeLog.i(TAG, "Start switching threads");
                //子线程调用
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        BridgeLog.i(TAG, "switching threads sucess callback run Method");
                        // A posted task runs after runOnMain has returned. Callers on a worker
                        // thread must not assume the work has happened when the call returns.
                        mIBridgeRunOnMainCallback.run();
                    }
                });
            } else {
                //主线程直接调用
                mIBridgeRunOnMainCallback.run();
            }
        } else {
            mIBridgeRunOnMainCallback.run();
        }
    }
    
    /**
     * Logs the exception's toString() and then the stack of the current call site, taken from a
     * new Throwable rather than from e. The trace therefore shows where the bridge caught the
     * failure. Nothing is rethrown.
     */
    private void callMethodException(Exception e) {
        if (null != e) {
            BridgeLog.e(TAG, e.toString());
            BridgeLog.e(TAG, Log.getStackTraceString(new Throwable()));
        }
    }
    
    /**
     * Builds the wrapper only on the first call. Later calls, even with a different listener, are
     * ignored, because the first listener stays captured in the anonymous class.
     */
    public void setSdkAllowPrivacyAgreementListener(final IBridgeAllowPrivacyAgreementCallBack sdkAllowPrivacyAgreementListener) {
        BridgeLog.i(TAG, "call setSdkAllowPrivacyAgreementListener() Method");
        if (null == sdkChannelAllowPrivacyAgreementListener) {
            sdkChannelAllowPrivacyAgreementListener = new IBridgeAllowPrivacyAgreementCallBack() {
                @Override
                public void onAgreeAllowPrivacyAgreement() {
                    // Either answer reopens the privacyAuthorization guard, so the request can be
                    // made again, for example after a refusal.
                    isExecutePrivacyAuthorization = false;//重置
                    BridgeLog.i(TAG, "callback channel sdk AgreeAllowPrivacyAgreement");
                    // Dispatch uses mActivity as it is when the callback fires. When mActivity is
                    // null, the game listener runs on whatever thread the channel called from.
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
                    isExecutePrivacyAuthorization = false;//重置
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
    
    
    public void setSdkInitListener(final IBridgeInitCallBack sdkInitListener) {
        BridgeLog.i(TAG, "call setSdkInitListener() Method");
        // Same build-once rule as the privacy wrapper: only the first listener passed in is ever
        // called.
        if (null == sdkChannelInitListener) {
            sdkChannelInitListener = new IBridgeInitCallBack() {
                
                @Override
                public void onInitSucess(String msg) {
                    // isInitSucess is set before the game listener is posted and before the
                    // deferred login replays, so the replayed login passes its init check. Nothing
                    // in this class clears it again, and onInitFail leaves it alone.
                    isInitSucess = true;
                    // Clearing isExecuteInit here means a later init call is forwarded to the
                    // channel again, even after a success.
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
                    
                    // The deferred login runs first and the flag is cleared afterwards. A second
                    // onInitSucess therefore does not replay the login again.
                    if (isDelayedShowLoginPage && null != loginActivity) {
                        BridgeLog.i(TAG, "delayed login state call login Method");
                        login(loginActivity);
                        isDelayedShowLoginPage = false;
                    }
                }
                
                @Override
                public void onInitFail(int code, String failMsg) {
                    // A failure only reopens the init guard. isDelayedShowLoginPage stays set, so
                    // a deferred login waits for a later successful init.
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
    
    
    public void setSdkLoginListener(final IBridgeLoginCallBack sdkLoginListener) {
        BridgeLog.i(TAG, "call setSdkLoginListener() Method");
        if (null == sdkChannelLoginListener) {
            sdkChannelLoginListener = new IBridgeLoginCallBack() {
                @Override
                public void onLoginSucess(BridgeAccountEntity accountBean) {
                    // Once this is set, later login calls log and return, until onLoginFail,
                    // onLoginCancel or the logout wrapper's onLogoutSucess clears it.
                    isLoginSucess = true;
                    // accountBean must be non-null, because its toString() runs for the log before
                    // the game listener is reached.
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
                    // Failure and cancel both clear the flag, so login is accepted again
                    // afterwards.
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
    
    public void setSdkPayListener(final IBridgePaymentCallBack sdkPayListener) {
        BridgeLog.i(TAG, "call setSdkPayListener() Method");
        // This wrapper touches no bridge state. Each of its four outcomes maps one-to-one onto the
        // game listener and is posted through mActivity.
        if (null == sdkChannelPayListener) {
            sdkChannelPayListener = new IBridgePaymentCallBack() {
                
                @Override
                public void onPaymentSucess() {
                    BridgeLog.i(TAG, "callback channel sdk payment sucess");
                    runOnMain(mActivity, new IBridgeRunOnMainCallback() {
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
                public void onPaymentFail(int code, String failMsg) {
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
    
    public void setSdkRoleListener(final IBridgeUploadRoleCallBack sdkRoleListener) {
        BridgeLog.i(TAG, "call setSdkRoleListener() Method");
        if (null == sdkChannelRoleListener) {
            // Only forwards. Neither upload outcome changes any flag in this class.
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
                                sdkRoleListener.onUploadRoleFail(code, failMsg);
                            }
                        });
                    }
                    
                }
            };
        }
    }
    
    public void setSdkExitListener(final IBridgeExitGameCallBack sdkExitListener) {
        BridgeLog.i(TAG, "call setSdkExitListener() Method");
        if (null == sdkChannelExitListener) {
            // Forwards the three exit outcomes unchanged. Nothing here finishes the activity or
            // resets flags, so the login and init flags keep their values after an exit.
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
                                sdkExitListener.onExitGameFail(code, failMsg);
                            }
                        });
                    }
                    
                }
            };
        }
    }
    
    /**
     * 接入实名回调
     */
    public void setSDKRealnameListener(final IBridgeAuthenticationCallBack mIBridgeAuthenticationCallBack) {
        BridgeLog.i(TAG, "call seSDKRealnameListener() Method");
        if (null == sdkChannelAuthenticationListener) {
            // The wrapper overrides onAuthenticationSucess only and forwards the
            // BridgeRealNameInfo unchanged through the main thread.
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
     * Like the getters below, this returns null until the matching setter has been called, because
     * each wrapper is created only there.
     */
    public IBridgeAuthenticationCallBack getSdkChannelAuthenticationListener() {
        return sdkChannelAuthenticationListener;
    }
    
    public void setSdkLogoutListener(final IBridgeLogoutCallBack sdkLogoutListener) {
        BridgeLog.i(TAG, "call setSdkLogoutListener() Method");
        if (null == sdkChannelLogoutListener) {
            sdkChannelLogoutListener = new IBridgeLogoutCallBack() {
                @Override
                public void onLogoutSucess() {
                    BridgeLog.i(TAG, "callback channel sdk Logout sucess");
                    // Only a successful logout clears isLoginSucess. Fail and cancel leave the
                    // user counted as logged in, so login stays blocked.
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
     * The privacyAuthorization guard is reopened only when this wrapper receives an answer or when
     * a call fails to reach the channel.
     */
    public IBridgeAllowPrivacyAgreementCallBack getSdkChannelAllowPrivacyAgreementListener() {
        return sdkChannelAllowPrivacyAgreementListener;
    }
    
    
    /**
     * Reporting onInitSucess to this wrapper is the only way isInitSucess becomes true and a
     * deferred login gets replayed.
     */
    public IBridgeInitCallBack getSdkChannelInitListener() {
        return sdkChannelInitListener;
    }
    
    
    /**
     * Login results reported to this wrapper are what set and clear isLoginSucess, apart from the
     * logout wrapper's onLogoutSucess.
     */
    public IBridgeLoginCallBack getSdkChannelLoginListener() {
        return sdkChannelLoginListener;
    }
    
    /**
     * Payment results reported here reach the game listener unchanged, posted through mActivity.
     */
    public IBridgePaymentCallBack getSdkChannelPayListener() {
        return sdkChannelPayListener;
    }
    
    public IBridgeUploadRoleCallBack getSdkChannelRoleListener() {
        return sdkChannelRoleListener;
    }
    
    public IBridgeExitGameCallBack getSdkChannelExitListener() {
        return sdkChannelExitListener;
    }
    
    /**
     * Success reported here is what unblocks a new login after a logout.
     */
    public IBridgeLogoutCallBack getSdkChannelLogoutListener() {
        return sdkChannelLogoutListener;
    }
    
    /**
     * Each of these wrappers is built by its matching set...Listener method. Each stays null until
     * then, and none is replaced afterwards.
     */
    private IBridgeAllowPrivacyAgreementCallBack sdkChannelAllowPrivacyAgreementListener;//隐私回调
    private IBridgeInitCallBack sdkChannelInitListener;// 渠道初始化回调
    private IBridgeLoginCallBack sdkChannelLoginListener;// 渠道 登录回调
    private IBridgePaymentCallBack sdkChannelPayListener;// 渠道 支付回调
    private IBridgeUploadRoleCallBack sdkChannelRoleListener;// 渠道 角色信息回调
    private IBridgeExitGameCallBack sdkChannelExitListener;// 渠道 退出回调
    private IBridgeLogoutCallBack sdkChannelLogoutListener;//渠道 登出 / 注销
    private IBridgeAuthenticationCallBack sdkChannelAuthenticationListener;//渠道实名认证
}

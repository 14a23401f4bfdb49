/*
 * Forwards the game's SDK calls to a channel implementation of IWZJYWLSdkProxy that is picked at
 * run time and called only through reflection, and relays the channel's results back to the game.
 * One shared instance holds the proxy, its class, the last Activity it was given and several
 * status flags. Every entry point first builds the proxy if needed with initYZYZSdkProxy, then
 * looks up a public method of the same name with transferMethod and invokes it. The Activity-level
 * calls do this inside runOnMain, so they run on the UI thread when an Activity is given. The
 * setSdk...Listener methods build wrapper callbacks, exposed by the getters, that update the init,
 * login and privacy flags and then post the game's own listener on the stored Activity; login is
 * refused after a successful login and deferred until init succeeds.
 */
package com.altelin.jh.bridge.channel.wzjywlreflection;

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
 * 使用反射调用渠道层方法
 */

public class WZJYWLSDKReflection {
    /**
     * Log tag: "dyna_" followed by the simple class name, so every entry written by this class
     * shares one prefix.
     */
    private static final String TAG = "dyna_" + WZJYWLSDKReflection.class.getSimpleName();
    /**是否下架版本 true : 下架版本 false:非下架版本 */
    private static final Boolean IS_UN_LINE = false;
    /**
     * Last Activity handed to any Activity-level entry point, overwritten by each call. The posted
     * channel calls and the wrapper callbacks read this field when they run, not the argument they
     * were called with, so they use whichever Activity was stored most recently.
     */
    private Activity mActivity;

    /**
     * Returns the stored Activity, which stays null until an Activity-level entry point has run.
     */
    public Activity getActivity() {
        return mActivity;
    }

    /**
     * Creates the instance lazily: the JVM initializes the holder class on first access, and class
     * initialization runs once even when getInstance is first called from several threads.
     */
    public static final WZJYWLSDKReflection getInstance() {
        return SingletonHolder.INSTANCE;
    }

    private static class SingletonHolder {
        private static final WZJYWLSDKReflection INSTANCE = new WZJYWLSDKReflection();

    }

    /**
     * Cached after the first successful lookup and reused by every later meta-data read. A failed
     * lookup leaves it null, so the next call tries again.
     */
    private ApplicationInfo applicationInfo;// 应用信息

    /**
     * Reads a string meta-data value from the app manifest. It returns an empty result when the
     * package lookup throws, when there is no meta-data bundle or when the key is missing. For
     * example, with no entry named WENZHOUJIUYOUWL_CLASS_MAIN the result is empty and the proxy
     * setup falls back to the bundled implementation. The name and value are logged on every call.
     */
    private String getMetaDataByName(Context context, String metaDataName) {
        if (applicationInfo == null) {
            try {
                // GET_META_DATA is required here; without it the returned info carries no metaData
                // bundle.
                applicationInfo = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            } catch (Exception e) {
                BridgeLog.w(TAG, metaDataName + " 获取失败,请检查配置信息");
                return "";
            }
        }
        String strData = "";
        if (applicationInfo.metaData != null) {
            // The two-argument getString returns the supplied default when the key is absent, so
            // strData never becomes null on that path.
            strData = applicationInfo.metaData.getString(metaDataName, "");
        }
        BridgeLog.w(TAG, metaDataName + "=" + strData);
        return strData;
    }

    /**
     * MultiDex is loaded by this name through reflection, so this class has no compile-time
     * dependency on that library. If the class is absent at run time, the failure is only logged.
     */
    private static final String MULTIDEX = "android.support.multidex.MultiDex";
    /** 实际的渠道方法执行类的接口 */
    private IWZJYWLSdkProxy sdkProxy;
    /** 实际的渠道方法执行类的类对象，用来反射渠道方法 */
    private Class libProviderClazz;
    /**
     * Boxed flag that stays null until a proxy has been set up. reflection() compares it with
     * Boolean.TRUE, so null counts as not loaded.
     */
    private Boolean isReflection;

    /**
     * Manifest meta-data key whose value is the fully qualified name of the channel implementation
     * class.
     */
    private final String YZYZCLASSMAIN = "WENZHOUJIUYOUWL_CLASS_MAIN";
    /**
     * Cached class name from the manifest. It is re-read only while it is null or empty.
     */
    private String channelClassMain = null;

    /** 初始化实际的渠道sdk实现类 */
    private synchronized void initYZYZSdkProxy(Context mContext) {
        // Builds the proxy only once: while sdkProxy is set, later calls return at once. The
        // method is synchronized, so concurrent first calls from the Application and Activity
        // paths cannot both create one. A null context skips setup entirely, and the next
        // transferMethod then reports the load failure.
        if (null == sdkProxy) {
            if (mContext != null) {
                // The manifest is read only while no class name is cached. A retry after a failed
                // load therefore reuses the same name without reading the manifest again.
                if (TextUtils.isEmpty(channelClassMain)) {
                    channelClassMain = getMetaDataByName(mContext, YZYZCLASSMAIN);
                }
                if (!TextUtils.isEmpty(channelClassMain)) {
                    try {
                        // Class.forName uses this class's loader. newInstance needs an accessible
                        // no-argument constructor, and the cast requires the class to implement
                        // IWZJYWLSdkProxy; any of these failing lands in the catch.
                        libProviderClazz = Class.forName(channelClassMain);
                        sdkProxy = (IWZJYWLSdkProxy) libProviderClazz.newInstance();
                        isReflection = true;
                    } catch (Exception e) {
                        // All three fields are reset, so reflection() reports failure and the next
                        // entry point tries to load again.
                        libProviderClazz = null;
                        sdkProxy = null;
                        Log.e(TAG, "初始化实际的渠道实现类 失败!");
                        Log.w(TAG, e.toString());
                    }
                } else {
                    // With no class configured, the bundled WZJYWLSdkProxy is used. Its runtime
                    // class is recorded, so methods are still looked up by reflection rather than
                    // called through the interface.
                    isReflection = true;
                    sdkProxy = new WZJYWLSdkProxy();
                    libProviderClazz = sdkProxy.getClass();
                }
            }
        }
    }

    /**
     * Private, so getInstance is the only way to reach the shared instance and its shared state.
     */
    private WZJYWLSDKReflection() {
    }

    /** 检查渠道sdk实现类是否加载成功 */
    private boolean reflection() {
        // All three conditions must hold. A proxy that failed to load leaves sdkProxy and
        // libProviderClazz null, so every forwarding method stops here with a log entry.
        if (Boolean.TRUE.equals(isReflection) && sdkProxy != null && libProviderClazz != null) {
            return true;
        }
        BridgeLog.e(TAG, "libInterface load fail");
        return false;
    }

    /** 反射获取渠道接口方法 */
    private Method transferMethod(String name, Class<?>... parameterTypes) {
        // Returns null both when no proxy is loaded and when the channel class lacks the method.
        // Every caller treats null as a reason to skip the call.
        if (!reflection())
            return null;
        try {
            // getMethod finds only public methods, including inherited ones, and the parameter
            // types must match exactly. For example, onActivityResult looks up int.class, so a
            // channel method declared with Integer would not be found.
            Method method = libProviderClazz.getMethod(name, parameterTypes);
            // setAccessible lets invoke succeed even when the class that declares the public
            // method is not itself public.
            method.setAccessible(true);
            return method;
        } catch (NoSuchMethodException e) {
            callMethodException(e);
            return null;
        }
    }

    /** 反射多 dex 加载方法 */
    public void multiDexInstall(final Application application) {
        // Builds the proxy first, then calls MultiDex's static install(Application) by reflection.
        // A missing library raises ClassNotFoundException, which is only logged, so startup
        // carries on without it.
        try {
            BridgeLog.i(TAG, "call multiDexInstall() Method");
            initYZYZSdkProxy(application);
            Class<?> multiDexClass = Class.forName(MULTIDEX);
            Method method = multiDexClass.getMethod("install", Application.class);
            // The receiver is null because install is a static method.
            method.invoke(null, application);
        } catch (Exception e) {
            Log.w(TAG, e.toString());
        }
    }

    /** Application Method 初始化方法 */
    public void initApplication(final Application application) {
        // Application-level forwarders run directly on the caller's thread, without runOnMain, and
        // never touch mActivity.
        BridgeLog.i(TAG, "call initApplication() Method");
        initYZYZSdkProxy(application);
        Method method = this.transferMethod("initApplication", Application.class);
        if (method == null)
            return;
        try {
            method.invoke(sdkProxy, application);
        } catch (IllegalAccessException | InvocationTargetException e) {
            callMethodException(e);
        }
    }

    /** Application Method 初始化方法 */
    public void attachBaseContext(Application application, Context con) {
        // Order: build the proxy, install MultiDex, then forward both the Application and its base
        // Context. The channel's attachBaseContext therefore runs after MultiDex has been
        // installed.
        BridgeLog.i(TAG, "call attachBaseContext() Method");
        initYZYZSdkProxy(application);
        multiDexInstall(application);
        Method method = this.transferMethod("attachBaseContext", Application.class, Context.class);
        if (method == null)
            return;
        try {
            method.invoke(sdkProxy, application, con);
        } catch (IllegalAccessException | InvocationTargetException e) {
            callMethodException(e);
        }
    }

    /** Application Method 退出 */
    public void onTerminate(final Application application) {
        // Setup is repeated here as well, so this works even when no earlier entry point has built
        // the proxy.
        BridgeLog.i(TAG, "call onTerminate() Method");
        initYZYZSdkProxy(application);
        Method method = this.transferMethod("onTerminate", Application.class);
        if (method == null)
            return;
        try {
            method.invoke(sdkProxy, application);
        } catch (IllegalAccessException | InvocationTargetException e) {
            callMethodException(e);
        }
    }

    /** Application Method 横竖屏监听设置 */
    public void onConfigurationChanged(Application application, Configuration newConfig) {
        BridgeLog.i(TAG, "call onConfigurationChanged() Method");
        initYZYZSdkProxy(application);
        // The channel method is looked up as onApplcationConfigurationChanged, a different name
        // from the Activity-level onConfigurationChanged. This lets the channel class tell the
        // Application overload from the Activity overload.
        Method method = this.transferMethod("onApplcationConfigurationChanged", Application.class, Configuration.class);
        if (method == null)
            return;
        try {
            method.invoke(sdkProxy, application, newConfig);
        } catch (IllegalAccessException | InvocationTargetException e) {
            callMethodException(e);
        }
    }

    /**
     * Set before dispatch and cleared by the agree or refuse callback of the privacy wrapper, or when
     * the call cannot reach the channel, so repeated calls are dropped until the channel decides.
     */
    private boolean isExecutePrivacyAuthorization = false;

    /** 执行隐私接口 */
    public void privacyAuthorization(final Activity mainActivity) {
        BridgeLog.i(TAG, "call privacyAuthorization() Method");
        // Stored before the guard is checked, so even a refused repeat call changes the Activity
        // through which later privacy results are posted.
        this.mActivity = mainActivity;
        if (!isExecutePrivacyAuthorization) {
            // Set before runOnMain, so a second call made before the posted call has run is
            // refused.
            isExecutePrivacyAuthorization = true;
            this.runOnMain(mainActivity, new IBridgeRunOnMainCallback() {
                @Override
                public void run() {
                    // The posted block uses the current mActivity. This can differ from
                    // mainActivity if another entry point replaced the field before the block ran.
                    initYZYZSdkProxy(mActivity);
                    Method method = transferMethod("privacyAuthorization", Activity.class);
                    if (method == null) {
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
            BridgeLog.i(TAG, "Repeat call privacyAuthorization() Method");
        }
    }

    /**
     * Guards init the same way the privacy flag guards privacyAuthorization. It is set before
     * dispatch and cleared by onInitSucess or onInitFail, or when the channel method cannot be
     * found or invoked.
     */
    private boolean isExecuteInit = false;

    /** 调用渠道初始化方法 */
    public void init(final Activity mainActivity) {
        BridgeLog.i(TAG, "call init() Method");
        this.mActivity = mainActivity;
        if (!isExecuteInit) {
            isExecuteInit = true;
            this.runOnMain(mainActivity, new IBridgeRunOnMainCallback() {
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
            BridgeLog.i(TAG, "Repeat call privacyAuthorization() Method");
        }
    }

    /**
     * Set only by the init wrapper's success callback and never cleared in this class; login
     * checks it before reaching the channel.
     */
    private boolean isInitSucess = false;
    /**
     * Set when login is requested before init has succeeded. The init success callback then
     * replays login on loginActivity and clears this flag.
     */
    private boolean isDelayedShowLoginPage = false;
    /**
     * Activity from the latest login request, kept apart from mActivity so that a deferred login
     * replays on the Activity that asked for it.
     */
    private Activity loginActivity;
    /**
     * Set by login success and cleared by login fail, login cancel or logout success. While it is
     * set, login only logs.
     */
    private boolean isLoginSucess = false;

    /** 调用渠道登录方法 */
    public void login(final Activity mainActivity) {
        BridgeLog.i(TAG, "call login() Method");
        this.mActivity = mainActivity;
        this.loginActivity = mainActivity;
        // Both flags are read inside the posted block, so a login requested from a worker thread
        // sees their values as they are when the UI thread runs it. Trace: a login before init
        // sets isDelayedShowLoginPage; onInitSucess then calls login again, and because
        // isInitSucess is now true that call reaches the channel.
        this.runOnMain(mainActivity, new IBridgeRunOnMainCallback() {
            @Override
            public void run() {
                if (!isLoginSucess) {
                    if (isInitSucess) {
                        initYZYZSdkProxy(mActivity);
                        Method method = transferMethod("login", Activity.class);
                        // A load failure drops this request after transferMethod's log entry; it
                        // is not deferred or retried.
                        if (method == null)
                            return;
                        try {
                            method.invoke(sdkProxy, mActivity);
                        } catch (IllegalAccessException | InvocationTargetException e) {
                            callMethodException(e);
                        }
                    } else {
                        // 初始化成功后再显示登录界面
                        isDelayedShowLoginPage = true;
                        BridgeLog.e(TAG, "初始化未完成,调用登录界面延时显示登录界面！");
                    }
                } else {
                    BridgeLog.e(TAG, "已经完成登录， 请注销登录后再调用登录方法！");
                }

            }
        });
    }

    /** 调用渠道支付方法 */
    public void pay(final Activity mainActivity, final BridgePaymentEntity mBridgePaymentEntity) {
        // mBridgePaymentEntity.toString() runs first, on the caller's thread, so a null entity
        // throws NullPointerException here and nothing is posted.
        BridgeLog.i(TAG, "call pay() Method parameter=" + mBridgePaymentEntity.toString());
        this.mActivity = mainActivity;
        this.runOnMain(mainActivity, new IBridgeRunOnMainCallback() {
            @Override
            public void run() {
                initYZYZSdkProxy(mActivity);
                // The entity is passed on as received, so the channel method must take exactly
                // (Activity, BridgePaymentEntity).
                Method method = transferMethod("pay", Activity.class, BridgePaymentEntity.class);
                if (method == null)
                    return;
                try {
                    method.invoke(sdkProxy, mActivity, mBridgePaymentEntity);
                } catch (IllegalAccessException | InvocationTargetException e) {
                    callMethodException(e);
                }
            }
        });
    }

    /** 查询实名认证接口 */
    public void queryRealname(final Activity mainActivity) {
        // The wrapper built by setSDKRealnameListener declares only a success callback for this
        // query's outcome.
        BridgeLog.i(TAG, "call queryRealname() Method");
        this.mActivity = mainActivity;
        this.runOnMain(mainActivity, new IBridgeRunOnMainCallback() {
            @Override
            public void run() {
                initYZYZSdkProxy(mActivity);
                Method method = transferMethod("queryRealname", Activity.class);
                if (method == null)
                    return;
                try {
                    method.invoke(sdkProxy, mActivity);
                } catch (IllegalAccessException | InvocationTargetException e) {
                    callMethodException(e);
                }
            }
        });
    }

    /** 调用渠道提交角色信息 */
    public void submitRoleInfo(final Activity mainActivity, final BridgeRoleInfoEntity rolesInfo) {
        // rolesInfo.toString() runs on the caller's thread before posting, so the role entity must
        // not be null.
        BridgeLog.i(TAG, "call submitRoleInfo() Method parameter=" + rolesInfo.toString());
        this.mActivity = mainActivity;
        this.runOnMain(mainActivity, new IBridgeRunOnMainCallback() {
            @Override
            public void run() {
                initYZYZSdkProxy(mActivity);
                Method method = transferMethod("submitRoleInfo", Activity.class, BridgeRoleInfoEntity.class);
                if (method == null)
                    return;
                try {
                    method.invoke(sdkProxy, mActivity, rolesInfo);
                } catch (IllegalAccessException | InvocationTargetException e) {
                    callMethodException(e);
                }
            }
        });
    }

    /** 调用渠道登出方法 */
    public void logout(final Activity mainActivity) {
        // Does not clear isLoginSucess itself. Only the logout wrapper's onLogoutSucess does that,
        // so login stays blocked until the channel reports a successful logout.
        BridgeLog.i(TAG, "call logout() Method");
        this.mActivity = mainActivity;
        this.runOnMain(mainActivity, new IBridgeRunOnMainCallback() {
            @Override
            public void run() {
                initYZYZSdkProxy(mActivity);
                Method method = transferMethod("logout", Activity.class);
                if (method == null)
                    return;
                try {
                    method.invoke(sdkProxy, mActivity);
                } catch (IllegalAccessException | InvocationTargetException e) {
                    callMethodException(e);
                }
            }
        });
    }

    /** 调用渠道退出方法 */
    public void exit(final Activity mainActivity) {
        // When called from a worker thread, this returns as soon as the channel call is posted.
        // The exit outcome is reported only through the wrapper built by setSdkExitListener.
        BridgeLog.i(TAG, "call exit() Method");
        this.mActivity = mainActivity;
        this.runOnMain(mainActivity, new IBridgeRunOnMainCallback() {
            @Override
            public void run() {
                initYZYZSdkProxy(mActivity);
                Method method = transferMethod("exit", Activity.class);
                if (method == null)
                    return;
                try {
                    method.invoke(sdkProxy, mActivity);
                } catch (IllegalAccessException | InvocationTargetException e) {
                    callMethodException(e);
                }
            }
        });
    }

    /** 调用渠道onResume方法 */
    public void onResume(final Activity mainActivity) {
        // Each lifecycle forwarder from here on follows the same steps: store the Activity, run on
        // the UI thread, build the proxy if needed, look up the same-named method taking one
        // Activity, and invoke it. Reflection failures are logged, not thrown.
        BridgeLog.i(TAG, "call onResume() Method");
        this.mActivity = mainActivity;
        this.runOnMain(mainActivity, new IBridgeRunOnMainCallback() {
            @Override
            public void run() {
                initYZYZSdkProxy(mActivity);
                Method method = transferMethod("onResume", Activity.class);
                if (method == null)
                    return;
                try {
                    method.invoke(sdkProxy, mActivity);
                } catch (IllegalAccessException | InvocationTargetException e) {
                    callMethodException(e);
                }
            }
        });

    }

    /** 调用渠道onPause方法 */
    public void onPause(final Activity mainActivity) {
        // When called on the main thread, runOnMain runs the block synchronously, so the channel's
        // onPause has finished before this method returns.
        BridgeLog.i(TAG, "call onPause() Method");
        this.mActivity = mainActivity;
        this.runOnMain(mainActivity, new IBridgeRunOnMainCallback() {
            @Override
            public void run() {
                initYZYZSdkProxy(mActivity);
                Method method = transferMethod("onPause", Activity.class);
                if (method == null)
                    return;
                try {
                    method.invoke(sdkProxy, mActivity);
                } catch (IllegalAccessException | InvocationTargetException e) {
                    callMethodException(e);
                }
            }
        });

    }

    /** 调用渠道onStop方法 */
    public void onStop(final Activity mainActivity) {
        // A channel class without a public onStop(Activity) only produces a log entry; the game's
        // flow continues.
        BridgeLog.i(TAG, "call onStop() Method");
        this.mActivity = mainActivity;
        this.runOnMain(mainActivity, new IBridgeRunOnMainCallback() {
            @Override
            public void run() {
                initYZYZSdkProxy(mActivity);
                Method method = transferMethod("onStop", Activity.class);
                if (method == null)
                    return;
                try {
                    method.invoke(sdkProxy, mActivity);
                } catch (IllegalAccessException | InvocationTargetException e) {
                    callMethodException(e);
                }
            }
        });
    }

    /** 调用渠道onDestroy方法 */
    public void onDestroy(final Activity mainActivity) {
        // mActivity is not cleared here. It keeps referring to this Activity until another entry
        // point stores a new one.
        BridgeLog.i(TAG, "call onDestroy() Method");
        this.mActivity = mainActivity;
        this.runOnMain(mainActivity, new IBridgeRunOnMainCallback() {
            @Override
            public void run() {
                initYZYZSdkProxy(mActivity);
                Method method = transferMethod("onDestroy", Activity.class);
                if (method == null)
                    return;
                try {
                    method.invoke(sdkProxy, mActivity);
                } catch (IllegalAccessException | InvocationTargetException e) {
                    callMethodException(e);
                }
            }
        });
    }

    /** 调用渠道onStart方法 */
    public void onStart(final Activity mainActivity) {
        // Same steps as onResume; the proxy is built here too if this is the first entry point
        // reached.
        BridgeLog.i(TAG, "call onStart() Method");
        this.mActivity = mainActivity;
        this.runOnMain(mainActivity, new IBridgeRunOnMainCallback() {
            @Override
            public void run() {
                initYZYZSdkProxy(mActivity);
                Method method = transferMethod("onStart", Activity.class);
                if (method == null)
                    return;
                try {
                    method.invoke(sdkProxy, mActivity);
                } catch (IllegalAccessException | InvocationTargetException e) {
                    callMethodException(e);
                }
            }
        });
    }

    /** 调用渠道onRestart方法 */
    public void onRestart(final Activity mainActivity) {
        // Same steps, looking up onRestart(Activity) on the channel class.
        BridgeLog.i(TAG, "call onRestart() Method");
        this.mActivity = mainActivity;
        this.runOnMain(mainActivity, new IBridgeRunOnMainCallback() {
            @Override
            public void run() {
                initYZYZSdkProxy(mActivity);
                Method method = transferMethod("onRestart", Activity.class);
                if (method == null)
                    return;
                try {
                    method.invoke(sdkProxy, mActivity);
                } catch (IllegalAccessException | InvocationTargetException e) {
                    callMethodException(e);
                }
            }
        });

    }

    /** 调用渠道handleIntent方法 */
    public void handleIntent(final Activity mainActivity, final Intent intent) {
        // The Intent is passed through as given, null included, and the channel method must take
        // (Activity, Intent).
        BridgeLog.i(TAG, "call handleIntent() Method");
        this.mActivity = mainActivity;
        this.runOnMain(mainActivity, new IBridgeRunOnMainCallback() {
            @Override
            public void run() {
                initYZYZSdkProxy(mActivity);
                Method method = transferMethod("handleIntent", Activity.class, Intent.class);
                if (method == null)
                    return;
                try {
                    method.invoke(sdkProxy, mActivity, intent);
                } catch (IllegalAccessException | InvocationTargetException e) {
                    callMethodException(e);
                }
            }
        });
    }

    /** 调用渠道onActivityResult方法 */
    public void onActivityResult(final Activity mainActivity, final int requestCode, final int resultCode,
            final Intent data) {
        // invoke autoboxes requestCode and resultCode and unboxes them again to match the
        // int.class parameters looked up below.
        BridgeLog.i(TAG, "call onActivityResult() Method");
        this.mActivity = mainActivity;
        this.runOnMain(mainActivity, new IBridgeRunOnMainCallback() {
            @Override
            public void run() {
                initYZYZSdkProxy(mActivity);
                Method method = transferMethod("onActivityResult", Activity.class, int.class, int.class, Intent.class);
                if (method == null)
                    return;
                try {
                    method.invoke(sdkProxy, mActivity, requestCode, resultCode, data);
                } catch (IllegalAccessException | InvocationTargetException e) {
                    callMethodException(e);
                }
            }
        });
    }

    /** 调用渠道onRequestPermissionsResult方法 */
    public void onRequestPermissionsResult(final Activity mainActivity, final int requestCode, final String[] permissions,
            final int[] grantResults) {
        BridgeLog.i(TAG, "call onRequestPermissionsResult() Method");
        this.mActivity = mainActivity;
        this.runOnMain(mainActivity, new IBridgeRunOnMainCallback() {
            @Override
            public void run() {
                initYZYZSdkProxy(mActivity);
                // String[].class and int[].class must match the channel's declared parameter types
                // exactly, or getMethod returns nothing and the call is dropped.
                Method method = transferMethod("onRequestPermissionsResult", Activity.class, int.class, String[].class,
                        int[].class);
                if (method == null)
                    return;
                try {
                    method.invoke(sdkProxy, mActivity, requestCode, permissions, grantResults);
                } catch (IllegalAccessException | InvocationTargetException e) {
                    callMethodException(e);
                }
            }
        });
    }

    /** 调用渠道onBackPressed方法 */
    public void onBackPressed(final Activity mainActivity) {
        // Only forwards the event to the channel; this method does not itself block or perform the
        // Activity's default back handling.
        BridgeLog.i(TAG, "call onBackPressed() Method");
        this.mActivity = mainActivity;
        this.runOnMain(mainActivity, new IBridgeRunOnMainCallback() {
            @Override
            public void run() {
                initYZYZSdkProxy(mActivity);
                Method method = transferMethod("onBackPressed", Activity.class);
                if (method == null)
                    return;
                try {
                    method.invoke(sdkProxy, mActivity);
                } catch (IllegalAccessException | InvocationTargetException e) {
                    callMethodException(e);
                }
            }
        });
    }

    /** 调用渠道onConfigurationChanged方法 */
    public void onConfigurationChanged(final Activity mainActivity, final Configuration newConfig) {
        // Activity-level overload, forwarded under the name onConfigurationChanged, unlike the
        // Application overload that uses a different channel method name.
        BridgeLog.i(TAG, "call onConfigurationChanged() Method");
        this.mActivity = mainActivity;
        this.runOnMain(mainActivity, new IBridgeRunOnMainCallback() {
            @Override
            public void run() {
                initYZYZSdkProxy(mActivity);
                Method method = transferMethod("onConfigurationChanged", Activity.class, Configuration.class);
                if (method == null)
                    return;
                try {
                    method.invoke(sdkProxy, mActivity, newConfig);
                } catch (IllegalAccessException | InvocationTargetException e) {
                    callMethodException(e);
                }
            }
        });
    }

    /** 在主线程执行回调，子线程调用时切换到 UI 线程 */
    public static void runOnMain(final Activity activity, final IBridgeRunOnMainCallback mIBridgeRunOnMainCallback) {
        // A null callback is ignored, so callers need not check before calling.
        if (null == mIBridgeRunOnMainCallback) {
            return;
        }
        // Without an Activity, the callback runs on the current thread, even a worker thread,
        // because there is nothing to post it to.
        if (activity != null) {
            // Compares loopers to detect a worker thread. On the main thread the callback runs at
            // once and synchronously, before runOnMain returns.
            if (Looper.getMainLooper() != Looper.myLooper()) {
                BridgeLog.i(TAG, "call runOnMain() Method but The following call heap information is called in the child thread");
                // Logs the calling stack so the log shows which caller came in from off the main
                // thread.
                BridgeLog.i(TAG, Log.getStackTraceString(new Throwable()));
                BridgeLog.i(TAG, "Start switching threads");
                // runOnUiThread posts the callback, so the caller returns before it runs, and any
                // fields the callback reads are read at that later time.
                activity.runOnUiThread(new Runnable() {
                    public void run() {
                        BridgeLog.i(TAG, "switching threads sucess callback run Method");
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
     * A null argument is ignored, so nothing is logged for it.
     */
    private void callMethodException(Exception e) {
        if (null != e) {
            BridgeLog.e(TAG, e.toString());
            // The Throwable records where callMethodException was called from, not the exception's
            // own stack. For an InvocationTargetException the channel's exception is its cause,
            // and only e.toString() of the wrapper is logged above.
            BridgeLog.e(TAG, Log.getStackTraceString(new Throwable()));
        }
    }

    /**
     * Wrapper exposed through getSdkChannelAllowPrivacyAgreementListener; it stays null until the
     * setter below runs.
     */
    private IBridgeAllowPrivacyAgreementCallBack sdkChannelAllowPrivacyAgreementListener = null;

    /**
     * Only the first call builds the wrapper. Later calls keep the existing one, so the game
     * listener captured by the first call stays in use. A null game listener still yields a
     * wrapper that updates the privacy flag.
     */
    public void setSdkAllowPrivacyAgreementListener(final IBridgeAllowPrivacyAgreementCallBack sdkAllowPrivacyAgreementListener) {
        BridgeLog.i(TAG, "call setSdkAllowPrivacyAgreementListener() Method");
        if (null == sdkChannelAllowPrivacyAgreementListener) {
            sdkChannelAllowPrivacyAgreementListener = new IBridgeAllowPrivacyAgreementCallBack() {
                @Override
                public void onAgreeAllowPrivacyAgreement() {
                    // Cleared before posting, so privacyAuthorization can be dispatched again as
                    // soon as the channel has answered.
                    isExecutePrivacyAuthorization = false;
                    BridgeLog.i(TAG, "callback channel sdk AgreeAllowPrivacyAgreement");
                    // Posted through the current mActivity. The null check inside the block skips
                    // the game listener when none was given.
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
                    // A refusal clears the guard just like agreement, so the privacy prompt can be
                    // requested again afterwards.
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
     * Init wrapper; null until setSdkInitListener runs, and built only once.
     */
    private IBridgeInitCallBack sdkChannelInitListener = null;

    public void setSdkInitListener(final IBridgeInitCallBack sdkInitListener) {
        BridgeLog.i(TAG, "call setSdkInitListener() Method");
        if (null == sdkChannelInitListener) {
            sdkChannelInitListener = new IBridgeInitCallBack() {
                @Override
                public void onInitSucess(final String msg) {
                    // Recording success lets login reach the channel, and clearing isExecuteInit
                    // allows init to be dispatched again.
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

                    // Replays a login requested before init finished. On the main thread the
                    // game's onInitSucess runs first, then login runs at once and the flag is
                    // cleared afterwards. From a worker thread the flag is cleared before the
                    // posted login runs.
                    if (isDelayedShowLoginPage && null != loginActivity) {
                        BridgeLog.i(TAG, "delayed login state call login Method");
                        login(loginActivity);
                        isDelayedShowLoginPage = false;
                    }
                }

                @Override
                public void onInitFail(final int code, final String failMsg) {
                    // A failure leaves isInitSucess unchanged and keeps any deferred login
                    // pending, so a later successful init still replays it.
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
     * Login wrapper; it keeps isLoginSucess in step with the channel's results before forwarding
     * them.
     */
    private IBridgeLoginCallBack sdkChannelLoginListener = null;

    public void setSdkLoginListener(final IBridgeLoginCallBack sdkLoginListener) {
        BridgeLog.i(TAG, "call setSdkLoginListener() Method");
        if (null == sdkChannelLoginListener) {
            sdkChannelLoginListener = new IBridgeLoginCallBack() {
                @Override
                public void onLoginSucess(final BridgeAccountEntity accountBean) {
                    // Set before the game is notified, so a login call made from inside the game's
                    // success handler is refused.
                    isLoginSucess = true;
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
                    // Failure reopens login so the game can retry.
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
                    // A cancelled login also reopens login, the same as a failure.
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
     * Payment wrapper; it changes no state here and only forwards the four outcomes.
     */
    private IBridgePaymentCallBack sdkChannelPayListener = null;

    public void setSdkPayListener(final IBridgePaymentCallBack sdkPayListener) {
        BridgeLog.i(TAG, "call setSdkPayListener() Method");
        if (null == sdkChannelPayListener) {
            sdkChannelPayListener = new IBridgePaymentCallBack() {

                @Override
                public void onPaymentSucess() {
                    BridgeLog.i(TAG, "callback channel sdk payment sucess");
                    // Here the null check sits inside the posted block, so a callback is posted
                    // even when no game listener was given, unlike the init, login, role, exit,
                    // realname and logout wrappers, which check before posting.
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
     * Role upload wrapper; its results change no state in this class.
     */
    private IBridgeUploadRoleCallBack sdkChannelRoleListener = null;

    public void setSdkRoleListener(final IBridgeUploadRoleCallBack sdkRoleListener) {
        BridgeLog.i(TAG, "call setSdkRoleListener() Method");
        if (null == sdkChannelRoleListener) {
            sdkChannelRoleListener = new IBridgeUploadRoleCallBack() {
                @Override
                public void onUploadRoleSucess() {
                    BridgeLog.i(TAG, "callback channel sdk upload role info sucess");
                    // Forwarded only when a game listener was given; otherwise the result is just
                    // logged.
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
     * Exit wrapper; none of its three results touch the init, login or privacy flags.
     */
    private IBridgeExitGameCallBack sdkChannelExitListener = null;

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
     * Realname wrapper, also exposed by its own getter just below.
     */
    private IBridgeAuthenticationCallBack sdkChannelAuthenticationListener = null;

    /**
     * Builds the wrapper only on the first call. It has a single success callback, which forwards
     * the BridgeRealNameInfo object as received.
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
     * Returns null until setSDKRealnameListener has been called.
     */
    public IBridgeAuthenticationCallBack getSdkChannelAuthenticationListener() {
        return this.sdkChannelAuthenticationListener;
    }

    /**
     * Logout wrapper; it is the only place where a logout lets login reach the channel again.
     */
    private IBridgeLogoutCallBack sdkChannelLogoutListener = null;

    public void setSdkLogoutListener(final IBridgeLogoutCallBack sdkLogoutListener) {
        BridgeLog.i(TAG, "call setSdkLogoutListener() Method");
        if (null == sdkChannelLogoutListener) {
            sdkChannelLogoutListener = new IBridgeLogoutCallBack() {
                @Override
                public void onLogoutSucess() {
                    BridgeLog.i(TAG, "callback channel sdk Logout sucess");
                    // Only logout success clears isLoginSucess; fail and cancel leave it set, so
                    // login stays blocked.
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
     * Each getter returns the wrapper built by its setter, or null if that setter has not been
     * called yet, so these should be read only after the matching setters have run.
     */
    public IBridgeAllowPrivacyAgreementCallBack getSdkChannelAllowPrivacyAgreementListener() {
        return sdkChannelAllowPrivacyAgreementListener;
    }

    public IBridgeInitCallBack getSdkChannelInitListener() {
        return sdkChannelInitListener;
    }

    /**
     * The login wrapper returned here is the one that sets and clears isLoginSucess.
     */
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

    /**
     * Null until setSdkLogoutListener runs; otherwise the wrapper whose success callback reopens
     * login.
     */
    public IBridgeLogoutCallBack getSdkChannelLogoutListener() {
        return sdkChannelLogoutListener;
    }

}

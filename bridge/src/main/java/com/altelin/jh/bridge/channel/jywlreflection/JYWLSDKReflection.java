/*
 * Forwards a game's SDK calls to a channel implementation chosen at run time. The class named by
 * the JYWL_CLASS_MAIN manifest meta-data entry is loaded and instantiated once, or JYWLSdkProxy is
 * used when that entry is empty. Every entry point then looks up the same-named public method on
 * that class and invokes it reflectively. Application-level calls run on the caller's thread,
 * while Activity-level calls record the Activity and go through runOnMain, which switches to the
 * UI thread when called from a worker thread. Callback wrappers built by the setSdk... methods
 * update shared flags (privacy and init in flight, init done, logged in, login deferred) and relay
 * each result to the game's listener, also through runOnMain. These flags tie the calls together:
 * login waits for a successful init and is replayed from the init-success wrapper, and
 * privacyAuthorization and init refuse to start a second time until their outcome arrives or the
 * dispatch fails.
 */
package com.altelin.jh.bridge.channel.jywlreflection;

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
 * A process-wide singleton reached through getInstance(). Every caller and every callback wrapper
 * shares the state below, so a channel instance, once loaded, serves the whole process.
 */
public class JYWLSDKReflection {


    private static final Boolean IS_UN_LINE = false;
    private static final String TAG = "dyna_JYWLSDKReflection";
    /**
     * Looked up by name so this class works whether or not the MultiDex support library is on the
     * classpath. When it is absent, multiDexInstall only logs the ClassNotFoundException.
     */
    private static final String MULTIDEX = "android.support.multidex.MultiDex";
    /**
     * Cached after the first successful PackageManager lookup so later meta-data reads skip the
     * query. It stays null after a failed lookup, so the next read tries again rather than reusing
     * the failure.
     */
    private ApplicationInfo applicationInfo;
    /**
     * Manifest meta-data key whose string value is the fully qualified name of the channel class
     * to instantiate.
     */
    private final String YZYZCLASSMAIN = "JYWL_CLASS_MAIN";
    /**
     * Filled from the meta-data on the first initYZYZSdkProxy call that has a context. Once
     * non-empty it is kept, so a class that failed to load is retried under the same name without
     * rereading the manifest.
     */
    private String channelClassMain = null;
    /**
     * The class whose public methods transferMethod resolves. It is set together with sdkProxy and
     * cleared together with it when loading fails.
     */
    private Class libProviderClazz;
    /**
     * The single channel instance that receives every reflective call. It is null until a load
     * succeeds, and while it is null each entry point attempts the load again.
     */
    private IJYWLSdkProxy sdkProxy;
    /**
     * Set to true only when a proxy instance has been created. reflection() requires it together
     * with non-null sdkProxy and libProviderClazz.
     */
    private Boolean isReflection = false;

    /**
     * The most recent Activity passed to any Activity-level entry point. The posted runnables and
     * all callback wrappers read this field when they run, not its value at call time. A later
     * call can therefore change which Activity a queued dispatch or a relayed result uses.
     */
    private Activity mActivity;

    public Activity getActivity() {
        return mActivity;
    }

    /**
     * The holder idiom defers construction to the first call. JVM class initialization guarantees
     * a single instance even when the first calls are concurrent.
     */
    public static final JYWLSDKReflection getInstance() {
        return SingletonHolder.INSTANCE;
    }

    private static class SingletonHolder {
        private static final JYWLSDKReflection INSTANCE = new JYWLSDKReflection();
    }

    /**
     * Returns the string meta-data value for key. It returns "" when the package lookup fails,
     * when there is no meta-data bundle, or when the key is absent. Bundle.getString also returns
     * the default when the stored value is not a String.
     */
    private String getMetaDataByName(Context context, String key) {
        if (applicationInfo == null) {
            try {
                applicationInfo = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            } catch (Exception e) {
                BridgeLog.w(TAG, key + " 获取失败,请检查配置信息");
                return "";
            }
        }
        String result = "";
        if (applicationInfo.metaData != null) {
            result = applicationInfo.metaData.getString(key, "");
        }
        BridgeLog.w(TAG, key+"="+result);
        return result;
    }

    /**
     * Loads the channel proxy at most once. It is synchronized so that concurrent first calls
     * cannot create two instances, and it does nothing once sdkProxy is set or when the context is
     * null. Every entry point calls it first, so whichever entry point runs earliest performs the
     * load.
     */
    private synchronized void initYZYZSdkProxy(Context mContext) {
        if (null == sdkProxy && mContext != null) {
            if (TextUtils.isEmpty(channelClassMain)) {
                channelClassMain = getMetaDataByName(mContext, YZYZCLASSMAIN);
            }
            if (!TextUtils.isEmpty(channelClassMain)) {
                try {
                    // Class.forName uses this class's loader. newInstance needs an accessible
                    // no-argument constructor, and the cast throws ClassCastException (caught
                    // below) if the class does not implement IJYWLSdkProxy.
                    libProviderClazz = Class.forName(channelClassMain);
                    sdkProxy = (IJYWLSdkProxy) libProviderClazz.newInstance();
                    isReflection = true;
                } catch (Exception e) {
                    // Both fields are reset so that reflection() reports failure and later calls
                    // attempt the load again. isReflection is left as it was.
                    libProviderClazz = null;
                    sdkProxy = null;
                    Log.e(TAG, "初始化实际的渠道实现类 失败!");
                    Log.w(TAG, e.toString());
                }
            } else {
                // With no class named in the manifest, the built-in JYWLSdkProxy is used, and its
                // runtime class becomes the lookup target for transferMethod.
                isReflection = true;
                sdkProxy = new JYWLSdkProxy();
                libProviderClazz = sdkProxy.getClass();
            }
        }
    }

    /**
     * Private so that the holder's instance is the only one.
     */
    private JYWLSDKReflection() {
    }

    /**
     * Guard shared by every dispatch. It is true only after initYZYZSdkProxy has produced an
     * instance; otherwise it logs the load failure and the caller skips the call.
     */
    private boolean reflection() {
        if (!isReflection || sdkProxy == null || libProviderClazz == null) {
            BridgeLog.e(TAG, "libInterface load fail");
            return false;
        }
        return true;
    }

    /**
     * Resolves a public method, declared or inherited, with exactly these parameter types on the
     * loaded class. It returns null when no proxy is loaded or no such method exists, and every
     * caller treats null as a signal to drop the call. Primitive parameters must be given as
     * int.class rather than Integer.class to match.
     */
    private Method transferMethod(String name, Class<?>... parameterTypes) {
        if (!reflection()) return null;

        try {
            Method method = libProviderClazz.getMethod(name, parameterTypes);
            // setAccessible lets invoke reach a public method even when the class declaring it is
            // not public.
            method.setAccessible(true);
            return method;
        } catch (NoSuchMethodException e) {
            callMethodException(e);
            return null;
        }
    }


    /**
     * Calls the static MultiDex.install(Application) through reflection after making sure the
     * channel proxy is loaded. Every failure, including the support library being absent, is
     * caught and only logged.
     */
    public void multiDexInstall(Application application) {
        try {
            BridgeLog.i(TAG, "call multiDexInstall() Method");
            initYZYZSdkProxy(application);
            Class<?> multiDexClass = Class.forName(MULTIDEX);
            Method method = multiDexClass.getMethod("install", Application.class);
            // The receiver is null because install is static.
            method.invoke(null, application);
        } catch (Exception e) {
            Log.w(TAG, e.toString());
        }
    }

    /**
     * Application-level hooks such as this one invoke the channel directly on the calling thread,
     * without runOnMain, because they have no Activity to post through.
     */
    public void initApplication(Application application) {
        BridgeLog.i(TAG, "call initApplication() Method");
        initYZYZSdkProxy(application);
        Method method = transferMethod("initApplication", Application.class);
        if (method == null) return;
        try {
            method.invoke(sdkProxy, application);
        } catch (IllegalAccessException | InvocationTargetException e) {
            callMethodException(e);
        }
    }

    /**
     * Loads the proxy, installs MultiDex, and only then forwards to the channel's
     * attachBaseContext, so the channel code runs after the secondary dex files are installed.
     * MultiDex installation does its own proxy load, which does nothing if the first one
     * succeeded.
     */
    public void attachBaseContext(Application application, Context con) {
        BridgeLog.i(TAG, "call attachBaseContext() Method");
        initYZYZSdkProxy(application);
        multiDexInstall(application);
        Method method = transferMethod("attachBaseContext", Application.class, Context.class);
        if (method == null) return;
        try {
            method.invoke(sdkProxy, application, con);
        } catch (IllegalAccessException | InvocationTargetException e) {
            callMethodException(e);
        }
    }

    /**
     * Forwards onTerminate on the calling thread, with the same lookup-and-skip behaviour as
     * initApplication.
     */
    public void onTerminate(Application application) {
        BridgeLog.i(TAG, "call onTerminate() Method");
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
     * The Application overload dispatches to a channel method named
     * onApplcationConfigurationChanged. This keeps it distinct from the Activity overload, which
     * targets onConfigurationChanged.
     */
    public void onConfigurationChanged(Application application,Configuration newConfig) {
        BridgeLog.i(TAG, "call onConfigurationChanged() Method");
        initYZYZSdkProxy(application);
        Method method = transferMethod("onApplcationConfigurationChanged", Application.class,Configuration.class);
        if (method == null) return;
        try {
            method.invoke(sdkProxy, application,newConfig);
        } catch (IllegalAccessException | InvocationTargetException e) {
            callMethodException(e);
        }
    }

    /**
     * True from the moment privacyAuthorization accepts a request until the channel reports agree
     * or refuse through the wrapper from setSdkAllowPrivacyAgreementListener, or until the
     * dispatch fails. While it is true, further requests are only logged.
     */
    private boolean isExecutePrivacyAuthorization = false;

    /**
     * The flag is set before the work is posted, so a second call that arrives before the first
     * runnable has run is still rejected. If the channel lacks the method or its invocation
     * throws, the flag is cleared so that the game can call again.
     */
    public void privacyAuthorization(Activity activity) {
        BridgeLog.i(TAG, "call privacyAuthorization() Method");
        mActivity=activity;
        if (!isExecutePrivacyAuthorization) {
            isExecutePrivacyAuthorization = true;
            runOnMain(activity, new IBridgeRunOnMainCallback() {
                @Override
                public void run() {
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
     * True while an init request is in flight. It is set on the caller's thread before the channel
     * call is posted.
     */
    private boolean isExecuteInit = false;

    public void init(Activity activity) {
        BridgeLog.i(TAG, "call init() Method");
        mActivity=activity;
        // Same gating as privacyAuthorization; isExecuteInit is cleared by onInitSucess or
        // onInitFail, or when the call cannot reach the channel.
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
            BridgeLog.i(TAG, "Repeat call privacyAuthorization() Method");
        }
    }

    /**
     * Set by the init-success wrapper and never reset in this class. After init succeeds, every
     * later login call that isLoginSucess does not block goes straight to the channel.
     */
    private boolean isInitSucess = false;
    /**
     * Records that login was requested before init succeeded. The init-success wrapper then
     * replays login with loginActivity and clears this flag.
     */
    private boolean isDelayedShowLoginPage = false;
    /**
     * Activity from the latest login call, kept separately from mActivity so that the login
     * replayed after init uses the screen that asked to log in.
     */
    private Activity loginActivity;
    /**
     * Set by the login-success wrapper and cleared by login fail, login cancel and logout success.
     * While it is true, login calls are only logged.
     */
    private boolean isLoginSucess = false;
    /**
     * Suppose the game calls init and then login immediately. login finds isInitSucess false, so
     * it sets isDelayedShowLoginPage instead of calling the channel. When the channel later
     * reports onInitSucess, the wrapper calls login(loginActivity), which now reaches the
     * channel's login. Only the latest requesting Activity is remembered.
     */
    public void login(Activity activity) {
        BridgeLog.i(TAG, "call login() Method");
        mActivity=activity;
        this.loginActivity=activity;
        runOnMain(activity, new IBridgeRunOnMainCallback() {
            @Override
            public void run() {
                if (!isLoginSucess) {
                    if (isInitSucess) {
                        initYZYZSdkProxy(mActivity);
                        Method method = transferMethod("login", Activity.class);
                        // Unlike init, a failed lookup or invocation here changes no flag, so the
                        // game can simply call login again.
                        if (method == null) return;
                        try {
                            method.invoke(sdkProxy, mActivity);
                        } catch (IllegalAccessException | InvocationTargetException e) {
                            callMethodException(e);
                        }
                    }else {
                        BridgeLog.e(TAG, "初始化未完成,调用登录界面延时显示登录界面！");
                        isDelayedShowLoginPage=true;
                    }
                } else {
                    BridgeLog.e(TAG, "已经完成登录， 请注销登录后再调用登录方法！");
                }
            }
        });
    }

    /**
     * mBridgePaymentEntity must be non-null, because it is logged with toString() on the caller's
     * thread before anything is dispatched. The same entity reference is handed to the channel.
     */
    public void pay(Activity activity, BridgePaymentEntity mBridgePaymentEntity) {
        BridgeLog.i(TAG, "call pay() Method parameter="+mBridgePaymentEntity.toString());
        mActivity=activity;
        runOnMain(activity, new IBridgeRunOnMainCallback() {
            @Override
            public void run() {
                initYZYZSdkProxy(mActivity);
                Method method = transferMethod("pay", Activity.class, BridgePaymentEntity.class);
                if (method == null) return;
                try {
                    method.invoke(sdkProxy, mActivity, mBridgePaymentEntity);
                } catch (IllegalAccessException | InvocationTargetException e) {
                    callMethodException(e);
                }
            }
        });
    }

    /**
     * The remaining Activity-level entry points share one pattern. Each records mActivity, then on
     * the UI thread loads the proxy if needed, resolves the same-named channel method and invokes
     * it, logging and dropping any lookup or invocation failure. None of them has a gate flag, so
     * every repeated call reaches the channel.
     */
    public void queryRealname(Activity activity) {
        BridgeLog.i(TAG, "call queryRealname() Method");
        mActivity=activity;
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
     * rolesInfo must be non-null, because it is logged with toString() before dispatch.
     */
    public void submitRoleInfo(Activity activity, BridgeRoleInfoEntity rolesInfo) {
        BridgeLog.i(TAG, "call submitRoleInfo() Method parameter="+rolesInfo.toString());
        mActivity=activity;
        runOnMain(activity, new IBridgeRunOnMainCallback() {
            @Override
            public void run() {
                initYZYZSdkProxy(mActivity);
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
     * Does not change isLoginSucess itself. Only the logout-success wrapper clears it, so login
     * stays blocked until the channel confirms the logout.
     */
    public void logout(Activity activity) {
        BridgeLog.i(TAG, "call logout() Method");
        mActivity=activity;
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

    public void exit(Activity activity) {
        BridgeLog.i(TAG, "call exit() Method");
        mActivity=activity;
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
     * When called from the Activity's own lifecycle method on the UI thread, runOnMain runs the
     * channel call inline, before that lifecycle method returns.
     */
    public void onResume(Activity activity) {
        BridgeLog.i(TAG, "call onResume() Method");
        mActivity=activity;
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

    public void onPause(Activity activity) {
        BridgeLog.i(TAG, "call onPause() Method");
        mActivity=activity;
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

    public void onStop(Activity activity) {
        BridgeLog.i(TAG, "call onStop() Method");
        mActivity=activity;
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

    public void onDestroy(Activity activity) {
        BridgeLog.i(TAG, "call onDestroy() Method");
        mActivity=activity;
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

    public void onStart(Activity activity) {
        BridgeLog.i(TAG, "call onStart() Method");
        mActivity=activity;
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

    public void onRestart(Activity activity) {
        BridgeLog.i(TAG, "call onRestart() Method");
        mActivity=activity;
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
     * The Intent is forwarded as given. The channel method must be declared as
     * handleIntent(Activity, Intent) for the lookup to succeed.
     */
    public void handleIntent(Activity activity, Intent intent) {
        BridgeLog.i(TAG, "call handleIntent() Method");
        mActivity=activity;
        runOnMain(activity, new IBridgeRunOnMainCallback() {
            @Override
            public void run() {
                initYZYZSdkProxy(mActivity);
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
     * Declared with int.class so that the lookup matches a channel method taking primitive ints.
     * invoke receives requestCode and resultCode boxed, and reflection unboxes them for the call.
     */
    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        BridgeLog.i(TAG, "call onActivityResult() Method");
        mActivity=activity;
        runOnMain(activity, new IBridgeRunOnMainCallback() {
            @Override
            public void run() {
                initYZYZSdkProxy(mActivity);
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
     * The two arrays are passed as ordinary arguments. Because invoke receives four arguments,
     * neither array is spread as varargs.
     */
    public void onRequestPermissionsResult(Activity activity, int requestCode, String[] permissions, int[] grantResults) {
        BridgeLog.i(TAG, "call onRequestPermissionsResult() Method");
        mActivity=activity;
        runOnMain(activity, new IBridgeRunOnMainCallback() {
            @Override
            public void run() {
                initYZYZSdkProxy(mActivity);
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

    public void onBackPressed(Activity activity) {
        BridgeLog.i(TAG, "call onBackPressed() Method");
        mActivity=activity;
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
     * Activity overload; it targets the channel's onConfigurationChanged rather than the method
     * name used by the Application variant.
     */
    public void onConfigurationChanged(Activity activity, Configuration newConfig) {
        BridgeLog.i(TAG, "call onConfigurationChanged() Method");
        mActivity=activity;
        runOnMain(activity, new IBridgeRunOnMainCallback() {
            @Override
            public void run() {
                initYZYZSdkProxy(mActivity);
                Method method = transferMethod("onConfigurationChanged", Activity.class,Configuration.class);
                if (method == null) return;
                try {
                    method.invoke(sdkProxy, mActivity,newConfig);
                } catch (IllegalAccessException | InvocationTargetException e) {
                    callMethodException(e);
                }
            }
        });
    }


    /**
     * Runs the callback on the UI thread when it can. From a worker thread with a non-null
     * activity, the callback is posted through runOnUiThread and runs after this method returns.
     * On the main thread it runs inline. With a null activity it runs inline on whatever thread
     * called, even a worker thread. A null callback is ignored.
     */
    public static void runOnMain(final Activity activity, final IBridgeRunOnMainCallback mIBridgeRunOnMainCallback) {
        if (null == mIBridgeRunOnMainCallback) return;
        if (activity != null) {
            if (Looper.getMainLooper() != Looper.myLooper()) {
                BridgeLog.i(TAG, "call runOnMain() Method but The following call heap information is called in the child thread");
                // Logs the current call stack to show which caller came from a worker thread
                // before the switch.
                BridgeLog.i(TAG,Log.getStackTraceString(new Throwable()));
                BridgeLog.i(TAG, "Start switching threads");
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
     * Logs the exception's toString() and then the stack of the current call site, taken from a
     * new Throwable rather than from e. For an InvocationTargetException, the exception thrown
     * inside the channel method is its cause, and toString() does not include it.
     */
    private void callMethodException(Exception e) {
        if (null != e) {
            BridgeLog.e(TAG, e.toString());
            BridgeLog.e(TAG,Log.getStackTraceString(new Throwable()));
        }
    }

    /**
     * Wrappers around the game's listeners. Each is created once by its setter and exposed through
     * a getter, and a getter returns null until its setter has run.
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
     * Builds the wrapper only on the first call. Later calls, even with a different listener,
     * leave the first wrapper and its captured listener in place, and that includes a first
     * listener of null. The wrapper clears isExecutePrivacyAuthorization on agree or refuse so
     * that privacyAuthorization can run again, then relays the result to the game.
     */
    public void setSdkAllowPrivacyAgreementListener(final IBridgeAllowPrivacyAgreementCallBack sdkAllowPrivacyAgreementListener) {
        BridgeLog.i(TAG, "call setSdkAllowPrivacyAgreementListener() Method");
        if (null == sdkChannelAllowPrivacyAgreementListener) {
            sdkChannelAllowPrivacyAgreementListener = new IBridgeAllowPrivacyAgreementCallBack() {
                @Override
                public void onAgreeAllowPrivacyAgreement() {
                    // Cleared before relaying, so a game that calls privacyAuthorization from
                    // inside its own callback is not rejected as a repeat.
                    isExecutePrivacyAuthorization = false;
                    BridgeLog.i(TAG, "callback channel sdk AgreeAllowPrivacyAgreement" );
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
                    isExecutePrivacyAuthorization = false;
                    BridgeLog.i(TAG, "callback channel sdk onRefuseAllowPrivacyAgreement" );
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
     * Follows the same once-only rule as the other setters. The success path marks init as done,
     * releases the init gate, relays to the game and then replays a login that was deferred while
     * init was pending. The failure path releases the gate without marking init as done, so login
     * keeps being deferred.
     */
    public void setSdkInitListener(final IBridgeInitCallBack sdkInitListener) {
        BridgeLog.i(TAG, "call setSdkInitListener() Method");
        if (null == sdkChannelInitListener) {
            sdkChannelInitListener = new IBridgeInitCallBack() {
                @Override
                public void onInitSucess(final String msg) {
                    isInitSucess = true;
                    isExecuteInit = false;
                    BridgeLog.i(TAG, "callback channel sdk init sucess " );

                    if (null != sdkInitListener) {
                        runOnMain(mActivity, new IBridgeRunOnMainCallback() {
                            @Override
                            public void run() {
                                BridgeLog.i(TAG, "call sdkInitListener.onInitSucess() Method");
                                sdkInitListener.onInitSucess(msg);
                            }
                        });

                    }
                    // Comes after the relay to the game, so the game's onInitSucess is dispatched
                    // before the deferred login reaches the channel, whether each one runs inline
                    // or is posted.
                    if (isDelayedShowLoginPage &&null!=loginActivity){
                        BridgeLog.i(TAG, "delayed login state call login Method");
                        login(loginActivity);
                        // Cleared after the replay. The replayed login sees isInitSucess as true,
                        // so it cannot set this flag again.
                        isDelayedShowLoginPage=false;
                    }
                }

                @Override
                public void onInitFail(final int code, final String failMsg) {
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
     * Each outcome updates isLoginSucess before relaying, so by the time the game's callback runs,
     * a new login call is already allowed or blocked accordingly. accountBean must be non-null,
     * because it is logged with toString().
     */
    public void setSdkLoginListener(final IBridgeLoginCallBack sdkLoginListener) {
        BridgeLog.i(TAG, "call setSdkLoginListener() Method");
        if (null == sdkChannelLoginListener) {
            sdkChannelLoginListener = new IBridgeLoginCallBack() {
                @Override
                public void onLoginSucess(final BridgeAccountEntity accountBean) {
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
     * Payment outcomes change no state here. Each one is relayed to the game on the UI thread, and
     * the null check on the game listener is made when the relay runs.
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
     * Role upload results are relayed only when a game listener was supplied; otherwise nothing is
     * posted.
     */
    public void setSdkRoleListener(final IBridgeUploadRoleCallBack sdkRoleListener) {
        BridgeLog.i(TAG, "call setSdkRoleListener() Method");
        if (null == sdkChannelRoleListener) {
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
     * Exit results are relayed as they arrive, and this class takes no action of its own on exit
     * success.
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
     * This wrapper has only a success outcome. It forwards the channel's real-name info object to
     * the game on the UI thread.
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

    public IBridgeAuthenticationCallBack getSdkChannelAuthenticationListener() {
        return sdkChannelAuthenticationListener;
    }

    /**
     * Only logout success clears isLoginSucess. Fail and cancel leave the session marked as logged
     * in, so login stays blocked.
     */
    public void setSdkLogoutListener(final IBridgeLogoutCallBack sdkLogoutListener) {
        BridgeLog.i(TAG, "call setSdkLogoutListener() Method");
        if (null == sdkChannelLogoutListener) {
            sdkChannelLogoutListener = new IBridgeLogoutCallBack() {
                @Override
                public void onLogoutSucess() {
                    BridgeLog.i(TAG, "callback channel sdk Logout sucess");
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

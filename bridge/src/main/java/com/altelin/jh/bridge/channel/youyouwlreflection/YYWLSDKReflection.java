/*
 * Routes game-side calls to a channel implementation of IYYWLSdkProxy that is found at run time.
 * The class name comes from application meta-data; when none is configured, a built-in
 * YYWLSdkProxy is used. Each public entry point first makes sure the proxy is loaded, then looks
 * up a public method by name and parameter types and invokes it reflectively, the Activity-level
 * ones on the main thread through runOnMain. Results travel back through wrapper listeners built
 * by the setSdk...Listener methods, which update the shared login, init and privacy flags and
 * forward to the game's listeners on the main thread. Checked reflection failures are logged and
 * the call is dropped.
 */
package com.altelin.jh.bridge.channel.youyouwlreflection;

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
 * SDK反射调用接口
 */
public class YYWLSDKReflection {
    private static final String TAG = "dyna_YYWLSDKReflection";
    /**
     * The MultiDex class is resolved by name in multiDexInstall, so this class compiles and runs
     * whether or not that library is packaged.
     */
    private static final String MULTIDEX = "android.support.multidex.MultiDex";
    private static final Boolean IS_UN_LINE = false;

    /**
     * Cached result of the package-manager lookup in getMetaDataByName. It stays null until a
     * lookup succeeds, so a failed lookup is retried on the next call.
     */
    private ApplicationInfo applicationInfo;
    /**
     * Meta-data key whose string value holds the fully qualified name of the channel
     * implementation class.
     */
    private final String YZYZCLASSMAIN = "YOUYOUWL_CLASS_MAIN";
    /**
     * Filled from meta-data the first time a load is attempted and kept afterwards. A failed
     * Class.forName is therefore retried with the same name, without reading meta-data again.
     */
    private String channelClassMain = null;
    /**
     * Activity from the most recent public call. Posted tasks and callback wrappers read this
     * field when they run, not the argument they were given, so a later call can change which
     * Activity an already-queued task receives.
     */
    private Activity mActivity;

    /**
     * Returns the Activity stored by the latest entry point that takes one; null before any such
     * call.
     */
    public Activity getActivity() {
        return mActivity;
    }


    /**
     * Returns the single shared instance. The holder class is initialized on first use, which the
     * JVM performs exactly once even when threads race.
     */
    public static final YYWLSDKReflection getInstance() {
        return SingletonHolder.INSTANCE;
    }

    private static class SingletonHolder {
        private static final YYWLSDKReflection INSTANCE = new YYWLSDKReflection();
    }

    /**
     * Reads a string meta-data value from the application's manifest entry. ApplicationInfo is
     * fetched once with GET_META_DATA and cached; if that lookup throws, an empty string is
     * returned and nothing is cached. An absent key yields an empty string through the getString
     * default, and the key with its result is logged either way.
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

        // metaData is null when the application declares no meta-data at all, so the empty default
        // is kept.
        if (applicationInfo.metaData != null) {
            result = applicationInfo.metaData.getString(key, "");
        }

        BridgeLog.w(TAG, key + "=" + result);
        return result;
    }


    /**
     * Class of the loaded proxy; transferMethod resolves method names against it, so it is always
     * set or cleared together with sdkProxy.
     */
    private Class libProviderClazz;
    /**
     * Loaded channel implementation and the receiver of every reflective invoke; null until
     * initYZYZSdkProxy succeeds.
     */
    private IYYWLSdkProxy sdkProxy;
    /**
     * Boxed flag that is null until a proxy loads; reflection() compares it with Boolean.TRUE, so
     * the null state counts as not loaded.
     */
    private Boolean isReflection;

    /**
     * Loads the channel implementation once, under the instance lock, so concurrent first calls
     * cannot create two proxies. It returns at once when a proxy already exists. With a configured
     * class name it instantiates that class through its no-argument constructor and casts it to
     * IYYWLSdkProxy; with no name it falls back to YYWLSdkProxy.
     */
    private synchronized void initYZYZSdkProxy(Context mContext) {
        if (null == sdkProxy) {
            // Returning with no context leaves sdkProxy null, so the next entry point that
            // supplies a context retries the load.
            if (mContext == null) return;

            //未指定渠道实现类时从 manifest 的 meta-data 读取
            if (TextUtils.isEmpty(channelClassMain)) {
                channelClassMain = getMetaDataByName(mContext, YZYZCLASSMAIN);
            }

            // getMetaDataByName returns an empty string both for a missing key and for a failed
            // package lookup; both cases lead to the built-in fallback below.
            if (!TextUtils.isEmpty(channelClassMain)) {
                try {
                    // A bad name, a failing constructor and a ClassCastException from the cast all
                    // land in the catch below.
                    libProviderClazz = Class.forName(channelClassMain);
                    sdkProxy = (IYYWLSdkProxy) libProviderClazz.newInstance();
                    isReflection = true;
                } catch (Exception e) {
                    // Both fields are reset so reflection() reports not loaded and the next entry
                    // point retries with the same class name.
                    libProviderClazz = null;
                    sdkProxy = null;
                    Log.e(TAG, "初始化实际的渠道实现类 失败!");
                    Log.w(TAG, e.toString());
                }
            } else {
                //Manifest 没有配置直接作为离线SDK 使用
                isReflection = true;
                sdkProxy = new YYWLSdkProxy();
                // The class is taken from the instance, so method lookups run against the built-in
                // implementation's public methods.
                libProviderClazz = sdkProxy.getClass();
            }
        }
    }

    /**
     * Private so the holder is the only place an instance is created.
     */
    private YYWLSDKReflection() {
    }

    /**
     * Returns true only when the flag, the instance and its class are all set. Otherwise it logs a
     * load failure, so every skipped dispatch leaves a log line.
     */
    private boolean reflection() {
        if (Boolean.TRUE.equals(isReflection) && (sdkProxy != null) && (libProviderClazz != null)) {
            return true;
        } else {
            BridgeLog.e(TAG, "libInterface load fail");
        }
        return false;
    }

    /**
     * Finds a public method, declared or inherited, on the loaded class with exactly this name and
     * parameter list. It returns null when the proxy is not loaded or no such method exists, and
     * callers treat null as "skip this call". Primitive parameters must be given as primitive
     * classes, such as int.class for onActivityResult, because getMethod does not match int
     * against Integer.
     */
    private Method transferMethod(String name, Class<?>... parameterTypes) {
        if (!reflection()) {
            return null;
        }
        try {
            Method method = libProviderClazz.getMethod(name, parameterTypes);
            // setAccessible lets invoke succeed even when the declaring class itself is not
            // public.
            method.setAccessible(true);
            return method;
        } catch (NoSuchMethodException e) {
            callMethodException(e);
        }
        return null;
    }

    /**
     * Calls the static MultiDex.install(Application) through reflection; a missing class or a
     * failing install is only logged. The proxy is loaded first, so this entry point also triggers
     * the channel class lookup.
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
     * Forwards the Application to the channel's initApplication(Application). Unlike the Activity
     * entry points, it runs on the calling thread with no thread switch.
     */
    public void initApplication(Application application) {
        BridgeLog.i(TAG, "call initApplication() Method");
        initYZYZSdkProxy(application);
        Method method = transferMethod("initApplication", Application.class);
        // A null method means the proxy is not loaded or lacks the method; both cases were already
        // logged by transferMethod.
        if (method == null) return;
        try {
            method.invoke(sdkProxy, application);
        } catch (IllegalAccessException | InvocationTargetException e) {
            callMethodException(e);
        }
    }

    /**
     * Order matters here: the proxy is loaded, MultiDex is installed, and only then is the
     * channel's attachBaseContext(Application, Context) invoked. The second initYZYZSdkProxy call
     * inside multiDexInstall returns at once when the first one succeeded.
     */
    public void attachBaseContext(Application application, Context context) {
        BridgeLog.i(TAG, "call attachBaseContext() Method");
        initYZYZSdkProxy(application);
        multiDexInstall(application);

        Method method = transferMethod("attachBaseContext", Application.class, Context.class);
        if (method == null) return;
        try {
            method.invoke(sdkProxy, application, context);
        } catch (IllegalAccessException | InvocationTargetException e) {
            callMethodException(e);
        }
    }


    /**
     * Forwards application termination to the channel's onTerminate(Application) on the calling
     * thread.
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
     * Application-level configuration change. The channel method is looked up as
     * onApplcationConfigurationChanged, which is separate from the Activity overload further down;
     * the channel's method must carry exactly that name.
     */
    public void onConfigurationChanged(Application application, Configuration newConfig) {
        BridgeLog.i(TAG, "call onConfigurationChanged() Method");
        initYZYZSdkProxy(application);
        Method method = transferMethod("onApplcationConfigurationChanged", Application.class, Configuration.class);
        if (method == null) return;
        try {
            method.invoke(sdkProxy, application, newConfig);
        } catch (IllegalAccessException | InvocationTargetException e) {
            callMethodException(e);
        }
    }


    /************初始化 相关************/
    private boolean isExecutePrivacyAuthorization = false;

    /**
     * Asks the channel to run its privacy-agreement step for this Activity, dispatched on the main
     * thread. If the method is absent or the invocation fails, the guard is released at once so a
     * later call can try again.
     */
    public void privacyAuthorization(Activity activity) {
        BridgeLog.i(TAG, "call privacyAuthorization() Method");
        this.mActivity = activity;
        if (!isExecutePrivacyAuthorization) {
            // The guard is set before the task is handed to runOnMain, not when the channel
            // answers, so a second call before the channel reports back is only logged. The
            // privacy-agreement wrapper clears it on agree or refuse, which lets the request be
            // made again.
            isExecutePrivacyAuthorization=true;
            runOnMain(activity, new IBridgeRunOnMainCallback() {
                @Override
                public void run() {
                    // The proxy is loaded with the stored Activity as context, which may be newer
                    // than the argument if another entry point ran before this task.
                    initYZYZSdkProxy(mActivity);
                    Method method = transferMethod("privacyAuthorization", Activity.class);
                    // No callback can arrive for a call that never reached the channel, so the
                    // guard is released here instead of by the wrapper.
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
     * True while an init request is outstanding. It is set by init and cleared by the init wrapper
     * or by a dispatch failure below.
     */
    private boolean isExecuteInit = false;

    /**
     * Dispatches the channel's init(Activity) at most once per outstanding request. Completion is
     * seen only through the wrapper from setSdkInitListener, which also sets the isInitSucess flag
     * that login depends on.
     */
    public void init(Activity activity) {
        BridgeLog.i(TAG, "call init() Method");
        this.mActivity = activity;
        if (!isExecuteInit) {
            // Same guard as privacyAuthorization: it is set before the task is scheduled and cleared
            // by the init wrapper on success or failure, so a repeated call while one is pending
            // is dropped.
            isExecuteInit=true;
            runOnMain(activity, new IBridgeRunOnMainCallback() {
                @Override
                public void run() {
                    initYZYZSdkProxy(mActivity);
                    Method method = transferMethod("init", Activity.class);
                    // Nothing was invoked, so the guard is released and init can be requested
                    // again.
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
     * Set only by the init wrapper's success path and never cleared in this class; login calls the
     * channel only once it is true.
     */
    private boolean isInitSucess = false;
    /**
     * Marks a login requested before init succeeded. The init success wrapper replays it with
     * loginActivity and then clears it.
     */
    private boolean isDelayedShowLoginPage = false;
    /**
     * Activity from the latest login call, kept apart from mActivity so the replayed login uses
     * the Activity that asked for it.
     */
    private Activity loginActivity;

    /**
     * Runs on the main thread and takes one of three branches. If already logged in, it only logs.
     * If not logged in and init has succeeded, it invokes the channel's login(Activity). Otherwise
     * it records a deferred login. Example: login at startup before init completes sets
     * isDelayedShowLoginPage; when onInitSucess later sets isInitSucess and calls
     * login(loginActivity), the channel method is invoked.
     */
    public void login(final Activity activity) {
        BridgeLog.i(TAG, "call login() Method");
        this.mActivity = activity;
        this.loginActivity = activity;

        runOnMain(activity, new IBridgeRunOnMainCallback() {
            @Override
            public void run() {
                // The checks run inside the task, so they see flag values at run time, which
                // matters when the task was posted from a worker thread.
                if (!isLoginSucess) {
                    if (isInitSucess) {
                        initYZYZSdkProxy(mActivity);
                        Method method = transferMethod("login", Activity.class);
                        // A missing login method returns without touching any flag, so a later
                        // login() tries again.
                        if (method == null) return;
                        try {
                            method.invoke(sdkProxy, mActivity);
                        } catch (IllegalAccessException | InvocationTargetException e) {
                            callMethodException(e);
                        }
                    } else {
                        //初始化成功回调后再补调登录
                        isDelayedShowLoginPage = true;
                        BridgeLog.e(TAG, "初始化未完成,调用登录界面延时显示登录界面！");
                    }
                } else {
                    BridgeLog.e(TAG, "已经完成登录， 请注销登录后再调用登录方法！");
                }
            }
        });
    }


    /************充值 相关************/
    public void pay(final Activity activity, final BridgePaymentEntity mBridgePaymentEntity) {
        // The entity must be non-null, because toString() runs for this log line before anything
        // is dispatched. It is passed to the channel's pay(Activity, BridgePaymentEntity)
        // unchanged on the main thread.
        BridgeLog.i(TAG, "call pay() Method parameter=" + mBridgePaymentEntity.toString());
        this.mActivity = activity;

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

    /************查询 相关************/
    public void queryRealname(final Activity activity) {
        // Dispatches the channel's queryRealname(Activity) on the main thread and changes no
        // state. The authentication wrapper is the only path in this class that forwards a
        // real-name result.
        BridgeLog.i(TAG, "call queryRealname() Method");
        this.mActivity = activity;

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


    /************上报相关************/
    public void submitRoleInfo(final Activity activity, final BridgeRoleInfoEntity rolesInfo) {
        // rolesInfo must be non-null since it is logged with toString() first; the channel
        // receives the same object.
        BridgeLog.i(TAG, "call submitRoleInfo() Method parameter=" + rolesInfo.toString());
        this.mActivity = activity;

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


    /************登出相关************/
    public void logout(final Activity activity) {
        // isLoginSucess is not touched here; it is cleared only when the logout wrapper reports
        // success, so login() stays blocked until then.
        BridgeLog.i(TAG, "call logout() Method");
        this.mActivity = activity;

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


    /************退出相关************/
    public void exit(final Activity activity) {
        // Forwards exit to the channel on the main thread. Nothing here finishes the Activity;
        // outcomes reach the game through the exit wrapper.
        BridgeLog.i(TAG, "call exit() Method");
        this.mActivity = activity;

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

    /*************** activityLifeCycle*****************/
    public void onResume(final Activity activity) {
        // The lifecycle entry points below share one pattern: store the Activity, switch to the
        // main thread when needed, load the proxy, and invoke the channel method with the same
        // name. A missing method is skipped after a log line.
        BridgeLog.i(TAG, "call onResume() Method");
        this.mActivity = activity;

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
     * When called on the main thread, runOnMain runs the task inline, so the channel's onPause
     * finishes before this method returns.
     */
    public void onPause(final Activity activity) {
        BridgeLog.i(TAG, "call onPause() Method");
        this.mActivity = activity;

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
     * A call from a worker thread is queued with runOnUiThread and may run after the Activity has
     * moved further through its lifecycle.
     */
    public void onStop(final Activity activity) {
        BridgeLog.i(TAG, "call onStop() Method");
        this.mActivity = activity;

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
     * After this call, mActivity still refers to the destroyed Activity until another entry point
     * replaces it.
     */
    public void onDestroy(final Activity activity) {
        BridgeLog.i(TAG, "call onDestroy() Method");
        this.mActivity = activity;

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
     * Forwards onStart(Activity) with the same load-and-invoke steps as the other lifecycle
     * methods.
     */
    public void onStart(final Activity activity) {
        BridgeLog.i(TAG, "call onStart() Method");
        this.mActivity = activity;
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
     * Forwards onRestart(Activity); like the other lifecycle calls, it does nothing beyond logging
     * when the proxy failed to load.
     */
    public void onRestart(final Activity activity) {
        BridgeLog.i(TAG, "call onRestart() Method");
        this.mActivity = activity;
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
     * The intent is passed through unchanged, and a null intent is forwarded as null.
     */
    public void handleIntent(final Activity activity, final Intent intent) {
        BridgeLog.i(TAG, "call handleIntent() Method");
        this.mActivity = activity;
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
     * requestCode and resultCode are boxed for invoke and unboxed again to match the int
     * parameters found through int.class.
     */
    public void onActivityResult(final Activity activity, final int requestCode, final int resultCode, final Intent data) {
        BridgeLog.i(TAG, "call onActivityResult() Method");
        this.mActivity = activity;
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
     * The arrays are passed by reference, so the channel sees the same permissions and
     * grantResults arrays the caller holds.
     */
    public void onRequestPermissionsResult(final Activity activity, final int requestCode, final String[] permissions, final int[] grantResults) {
        BridgeLog.i(TAG, "call onRequestPermissionsResult() Method");
        this.mActivity = activity;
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


    /**
     * Only forwards the event; nothing here finishes the Activity, so any default back handling
     * stays with the caller.
     */
    public void onBackPressed(final Activity activity) {
        BridgeLog.i(TAG, "call onBackPressed() Method");
        this.mActivity = activity;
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
     * Activity-level configuration change, dispatched on the main thread to
     * onConfigurationChanged(Activity, Configuration).
     */
    public void onConfigurationChanged(final Activity activity, final Configuration newConfig) {
        BridgeLog.i(TAG, "call onConfigurationChanged() Method");
        this.mActivity = activity;
        runOnMain(activity, new IBridgeRunOnMainCallback() {
            @Override
            public void run() {
                initYZYZSdkProxy(mActivity);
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
     * Runs the task on the main thread. With an Activity and a non-main thread, it logs the
     * calling stack and posts through runOnUiThread, so the task runs later. On the main thread,
     * or with a null Activity, it runs inline on the calling thread, since there is nothing to
     * post through. A null task is ignored.
     */
    public static void runOnMain(Activity activity, IBridgeRunOnMainCallback mIBridgeRunOnMainCallback) {
        if (null == mIBridgeRunOnMainCallback) return;
        if (activity != null) {
            // Looper identity is compared; myLooper() is null on a thread without a looper, which
            // also counts as off the main thread.
            if (Looper.getMainLooper() != Looper.myLooper()) {
                BridgeLog.i(TAG, "call runOnMain() Method but The following call heap information is called in the child thread");
                // A fresh Throwable is created only to record where the off-thread call came from.
                BridgeLog.i(TAG, Log.getStackTraceString(new Throwable()));
                BridgeLog.i(TAG, "Start switching threads");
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
            mIBridgeRunOnMainCallback.run();
        }
    }


    /**
     * Logs the exception's toString(), then the stack of the current call site taken from a new
     * Throwable. For an InvocationTargetException, the log therefore shows the wrapper type and
     * the dispatch path, not the channel's own trace.
     */
    private void callMethodException(Exception e) {
        if (null != e) {
            BridgeLog.e(TAG, e.toString());
            BridgeLog.e(TAG, Log.getStackTraceString(new Throwable()));
        }
    }


    /**
     * Wrappers built by the setSdk...Listener methods; each is created once and then returned by
     * its getter.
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
     * Builds the privacy wrapper only on the first call. Later calls do nothing, so the listener
     * captured the first time keeps receiving events. Both outcomes clear
     * isExecutePrivacyAuthorization and then forward through runOnMain with the current mActivity.
     */
    public void setSdkAllowPrivacyAgreementListener(final IBridgeAllowPrivacyAgreementCallBack sdkAllowPrivacyAgreementListener) {
        BridgeLog.i(TAG, "call setSdkAllowPrivacyAgreementListener() Method");
        if (null == sdkChannelAllowPrivacyAgreementListener) {
            this.sdkChannelAllowPrivacyAgreementListener = new IBridgeAllowPrivacyAgreementCallBack() {
                @Override
                public void onAgreeAllowPrivacyAgreement() {
                    // The guard is cleared before forwarding, so a game listener that immediately
                    // calls privacyAuthorization again is not treated as a repeat.
                    isExecutePrivacyAuthorization = false;
                    BridgeLog.i(TAG, "callback channel sdk AgreeAllowPrivacyAgreement");

                    runOnMain(YYWLSDKReflection.this.mActivity, new IBridgeRunOnMainCallback() {
                        @Override
                        public void run() {
                            // The null check sits inside the task, so a null listener still costs
                            // a main-thread hop but nothing is called.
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
                    BridgeLog.i(TAG, "callback channel sdk onRefuseAllowPrivacyAgreement");
                    runOnMain(YYWLSDKReflection.this.mActivity, new IBridgeRunOnMainCallback() {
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
     * The first call wins, as with the other setters. Success sets isInitSucess, clears
     * isExecuteInit, forwards to the game and then replays a deferred login. Failure only clears
     * isExecuteInit, so isInitSucess stays false and later login() calls keep being deferred.
     */
    public void setSdkInitListener(final IBridgeInitCallBack sdkInitListener) {
        BridgeLog.i(TAG, "call setSdkInitListener() Method");
        if (null == sdkChannelInitListener) {
            this.sdkChannelInitListener = new IBridgeInitCallBack() {
                @Override
                public void onInitSucess(final String msg) {
                    // This flag must be set before the replay below; otherwise the replayed login
                    // would defer itself again.
                    isInitSucess=true;
                    isExecuteInit = false;
                    BridgeLog.i(TAG, "callback channel sdk init sucess ");
                    if (null != sdkInitListener) {
                        runOnMain(YYWLSDKReflection.this.mActivity, new IBridgeRunOnMainCallback() {
                            @Override
                            public void run() {
                                BridgeLog.i(TAG, "call sdkInitListener.onInitSucess() Method");
                                sdkInitListener.onInitSucess(msg);
                            }
                        });
                    }

                    // Example: login() at startup before init finished left isDelayedShowLoginPage
                    // true and loginActivity set, so login(loginActivity) now takes the dispatch
                    // branch. The flag is cleared after the call; if runOnMain posted the login
                    // task, that task runs after this point.
                    if (isDelayedShowLoginPage&&null!=loginActivity) {
                        BridgeLog.i(TAG, "delayed login state call login Method");
                        login(loginActivity);
                        isDelayedShowLoginPage=false;
                    }
                }

                @Override
                public void onInitFail(final int code, final String failMsg) {
                    isExecuteInit = false;
                    BridgeLog.i(TAG, "callback channel sdk init fail ");
                    if (null != sdkInitListener) {
                        runOnMain(YYWLSDKReflection.this.mActivity, new IBridgeRunOnMainCallback() {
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
     * Shared login state read by login(); only the login and logout wrappers change it.
     */
    private boolean isLoginSucess = false;

    /**
     * Success marks the user as logged in, after which login() only logs until logout succeeds;
     * fail and cancel clear the flag. accountBean must be non-null because it is logged with
     * toString().
     */
    public void setSdkLoginListener(final IBridgeLoginCallBack sdkLoginListener) {
        BridgeLog.i(TAG, "call setSdkLoginListener() Method");
        if (null == sdkChannelLoginListener) {
            this.sdkChannelLoginListener = new IBridgeLoginCallBack() {

                @Override
                public void onLoginSucess(final BridgeAccountEntity accountBean) {
                    isLoginSucess = true;
                    BridgeLog.i(TAG, "callback channel sdk login sucess " + accountBean.toString());
                    if (null != sdkLoginListener) {
                        runOnMain(YYWLSDKReflection.this.mActivity, new IBridgeRunOnMainCallback() {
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
                        runOnMain(YYWLSDKReflection.this.mActivity, new IBridgeRunOnMainCallback() {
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
                        runOnMain(YYWLSDKReflection.this.mActivity, new IBridgeRunOnMainCallback() {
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
     * Relays payment outcomes without touching any state. As in the privacy wrapper, the listener
     * null check is inside the posted task.
     */
    public void setSdkPayListener(final IBridgePaymentCallBack sdkPayListener) {
        BridgeLog.i(TAG, "call setSdkPayListener() Method");
        if (null == sdkChannelPayListener) {
            this.sdkChannelPayListener = new IBridgePaymentCallBack() {

                @Override
                public void onPaymentSucess() {
                    BridgeLog.i(TAG, "callback channel sdk payment sucess");
                    runOnMain(YYWLSDKReflection.this.mActivity, new IBridgeRunOnMainCallback() {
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
                    runOnMain(YYWLSDKReflection.this.mActivity, new IBridgeRunOnMainCallback() {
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
                    runOnMain(YYWLSDKReflection.this.mActivity, new IBridgeRunOnMainCallback() {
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
                    runOnMain(YYWLSDKReflection.this.mActivity, new IBridgeRunOnMainCallback() {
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
     * Relays role-upload outcomes. The listener is checked before posting, so a null listener
     * schedules nothing.
     */
    public void setSdkRoleListener(final IBridgeUploadRoleCallBack sdkRoleListener) {
        BridgeLog.i(TAG, "call setSdkRoleListener() Method");
        if (sdkChannelRoleListener == null) {
            this.sdkChannelRoleListener = new IBridgeUploadRoleCallBack() {

                @Override
                public void onUploadRoleSucess() {
                    BridgeLog.i(TAG, "callback channel sdk upload role info sucess");
                    if (null != sdkRoleListener) {
                        runOnMain(YYWLSDKReflection.this.mActivity, new IBridgeRunOnMainCallback() {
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
                        runOnMain(YYWLSDKReflection.this.mActivity, new IBridgeRunOnMainCallback() {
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
     * Relays exit outcomes only; nothing in this class ends the process or finishes the Activity
     * on success.
     */
    public void setSdkExitListener(final IBridgeExitGameCallBack sdkExitListener) {
        BridgeLog.i(TAG, "call setSdkExitListener() Method");
        if (null == sdkChannelExitListener) {
            this.sdkChannelExitListener = new IBridgeExitGameCallBack() {

                @Override
                public void onExitGameSucess() {
                    BridgeLog.i(TAG, "callback channel sdk exit game sucess");
                    if (null != sdkExitListener) {
                        runOnMain(YYWLSDKReflection.this.mActivity, new IBridgeRunOnMainCallback() {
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
                        runOnMain(YYWLSDKReflection.this.mActivity, new IBridgeRunOnMainCallback() {
                            @Override
                            public void run() {
                                BridgeLog.i(TAG, "call sdkExitListener.onExitGameCancel() Method");
                                sdkExitListener.onExitGameCancel();
                            }
                        });
                    }
                }

                @Override
                public void onExitGameFail(final int code,final String failMsg) {
                    BridgeLog.i(TAG, "callback channel sdk exit game fali");
                    if (null != sdkExitListener) {
                        runOnMain(YYWLSDKReflection.this.mActivity, new IBridgeRunOnMainCallback() {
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
     * First call wins. Only a success path exists for real-name results, and mBridgeRealNameInfo
     * is handed to the game's listener unchanged on the main thread.
     */
    public void setSDKRealnameListener(final IBridgeAuthenticationCallBack mIBridgeAuthenticationCallBack) {
        BridgeLog.i(TAG, "call seSDKRealnameListener() Method");
        if (null == sdkChannelAuthenticationListener) {
            this.sdkChannelAuthenticationListener = new IBridgeAuthenticationCallBack() {
                @Override
                public void onAuthenticationSucess(final BridgeRealNameInfo mBridgeRealNameInfo) {
                    BridgeLog.i(TAG, "callback channel sdk onAuthenticationSucess sucess");
                    if (null != mIBridgeAuthenticationCallBack) {
                        runOnMain(YYWLSDKReflection.this.mActivity, new IBridgeRunOnMainCallback() {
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
     * Returns the authentication wrapper, or null until setSDKRealnameListener has run.
     */
    public IBridgeAuthenticationCallBack getSdkChannelAuthenticationListener() {
        return sdkChannelAuthenticationListener;
    }


    /**
     * Only logout success clears isLoginSucess and re-enables login(); fail and cancel leave the
     * user logged in as far as this class tracks.
     */
    public void setSdkLogoutListener(final IBridgeLogoutCallBack sdkLogoutListener) {
        BridgeLog.i(TAG, "call setSdkLogoutListener() Method");
        if (null == sdkChannelLogoutListener) {
            this.sdkChannelLogoutListener = new IBridgeLogoutCallBack() {

                @Override
                public void onLogoutSucess() {
                    BridgeLog.i(TAG, "callback channel sdk Logout sucess");
                    isLoginSucess = false;
                    if (null != sdkLogoutListener) {
                        runOnMain(YYWLSDKReflection.this.mActivity, new IBridgeRunOnMainCallback() {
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
                        runOnMain(YYWLSDKReflection.this.mActivity, new IBridgeRunOnMainCallback() {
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
                        runOnMain(YYWLSDKReflection.this.mActivity, new IBridgeRunOnMainCallback() {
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
     * These getters return the wrappers built by the setters, or null if the matching setter has
     * not run. Calling a returned wrapper applies the state updates above and then reaches the
     * game's listener.
     */
    public IBridgeAllowPrivacyAgreementCallBack getSdkChannelAllowPrivacyAgreementListener() {
        return sdkChannelAllowPrivacyAgreementListener;
    }

    public IBridgeInitCallBack getSdkChannelInitListener() {
        return sdkChannelInitListener;
    }

    /**
     * The login wrapper is the only writer of isLoginSucess besides logout success, so login()
     * depends on it.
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
     * Returns the logout wrapper, whose success path is what unblocks a new login.
     */
    public IBridgeLogoutCallBack getSdkChannelLogoutListener() {
        return sdkChannelLogoutListener;
    }
}

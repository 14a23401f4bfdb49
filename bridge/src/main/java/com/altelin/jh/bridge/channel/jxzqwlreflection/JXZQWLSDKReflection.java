/*
 * Routes a game's SDK calls to a channel implementation object through one lazily created
 * singleton. The implementation class name is read from the manifest meta-data key
 * JIANGXIZHANGQUWL_CLASS_MAIN and instantiated by reflection; an empty value falls back to
 * JXZQWLSdkProxy. Each public call first loads that object on demand, then looks up a public
 * method by name and exact parameter types and invokes it, logging failures instead of throwing.
 * Activity-facing calls are moved to the UI thread by runOnMain. The listener setters wrap the
 * game's callbacks so channel results update shared flags (privacy and init in progress, init
 * done, logged in) and are re-dispatched on the main thread; a login requested before init
 * succeeds is stored and replayed by the init-success wrapper.
 */
package com.altelin.jh.bridge.channel.jxzqwlreflection;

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
 * The single instance holds every flag and listener below, so state such as isLoginSucess is
 * shared by all callers in the process rather than kept per activity.
 */
public class JXZQWLSDKReflection {

    /**
     * One tag is used for both BridgeLog and android.util.Log output, so all messages from this
     * facade can be filtered together.
     */
    private final static String TAG = "dyna_JXZQWLSDKReflection";

    /**
     * Class of the loaded channel object; transferMethod looks methods up on it, so the
     * implementation must declare them public (getMethod sees public members only, inherited ones
     * included).
     */
    private Class libProviderClazz;
    private static final Boolean IS_UN_LINE = false;
    /**
     * A Boolean object that stays null until loading succeeds; reflection() compares it with
     * Boolean.TRUE.equals, so null counts as false without unboxing.
     */
    private Boolean isReflection;
    /**
     * Overwritten by every activity-facing call. Queued runnables and the callback wrappers read
     * this field when they run rather than capturing an argument, so they use whichever activity
     * was stored last.
     */
    private Activity mActivity;
    /**
     * Looked up by name at run time so the code compiles without the support MultiDex library; if
     * the class is absent, Class.forName throws and multiDexInstall only logs it.
     */
    private static final String MULTIDEX = "android.support.multidex.MultiDex";
    /**
     * Cached after the first successful package lookup; a failed lookup leaves it null, so the
     * next meta-data read tries again.
     */
    private ApplicationInfo applicationInfo;

    /**
     * Manifest meta-data key whose string value is the fully qualified name of the channel
     * implementation class.
     */
    private final String YZYZCLASSMAIN = "JIANGXIZHANGQUWL_CLASS_MAIN";
    /**
     * Read from the manifest only while empty; once a non-empty name is stored it is reused,
     * including on later load retries after a failure.
     */
    private String channelClassMain = null;

    /**
     * Receiver of every reflective invoke. It stays null when no context has been passed yet or
     * when loading the named class failed, and each public call then retries loading.
     */
    private IJXZQWLSdkProxy sdkProxy;

    /**
     * Returns the activity stored by the most recent activity-facing call, or null if only
     * application-level methods have run so far.
     */
    public Activity getActivity() {
        return mActivity;
    }

    /**
     * 获取实例对象
     *
     * @return
     */
    public static final JXZQWLSDKReflection getInstance() {
        return SingletonHolder.INSTANCE;
    }

    /**
     * 单例初始化
     */
    private static class SingletonHolder {
        private static final JXZQWLSDKReflection INSTANCE = new JXZQWLSDKReflection();
    }

    /**
     * 获取 AndroidManifest.xml Application标签下key对应 METADATA
     *
     * @param context
     * @param key
     * @return
     */
    private String getMetaDataByName(Context context, String key) {
        if (applicationInfo == null) {
            try {
                // GET_META_DATA is required here; without that flag the returned ApplicationInfo
                // carries a null metaData bundle and every key would read as "".
                applicationInfo = context.getPackageManager()
                        .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            } catch (Exception e) {
                BridgeLog.w(TAG, key + " 获取失败,请检查配置信息");
                return "";
            }
        }
        String result = "";
        if (applicationInfo.metaData != null) {
            result = applicationInfo.metaData.getString(key, "");
        }
        BridgeLog.w(TAG, key + "=" + result);
        return result;
    }

    /**
     * 初始化实体
     *
     * @param mContext
     */
    private synchronized void initYZYZSdkProxy(Context mContext) {
        if (null == sdkProxy) {
            if (mContext != null) {
                // Checked before the read so the manifest is consulted at most once per non-empty
                // name; while the value is still empty, the meta-data is read again on each
                // attempt.
                if (TextUtils.isEmpty(channelClassMain)) {
                    channelClassMain = getMetaDataByName(mContext, YZYZCLASSMAIN);
                }
                if (!TextUtils.isEmpty(channelClassMain)) {
                    try {
                        libProviderClazz = Class.forName(channelClassMain);
                        // The cast fails with ClassCastException when the named class does not
                        // implement IJXZQWLSdkProxy; the generic catch below handles that like a
                        // missing class.
                        sdkProxy = (IJXZQWLSdkProxy) libProviderClazz.newInstance();
                        isReflection = true;
                    } catch (Exception e) {
                        libProviderClazz = null;
                        sdkProxy = null;
                        Log.e(TAG, "初始化实际的渠道实现类 失败!");
                        Log.w(TAG, e.toString());
                    }
                } else {
                    // With no class name configured, the built-in JXZQWLSdkProxy is used, and
                    // libProviderClazz is taken from its runtime class so method lookups see its
                    // public methods.
                    isReflection = true;
                    sdkProxy = new JXZQWLSdkProxy();
                    libProviderClazz = sdkProxy.getClass();
                }
            }
        }
    }

    /**
     * Private so that getInstance is the only way to obtain the facade.
     */
    private JXZQWLSDKReflection() {
    }

    /**
     * True only when loading set all three of isReflection, sdkProxy and libProviderClazz;
     * otherwise it logs an error on every call, so a failed load shows up once per forwarded
     * method.
     */
    private boolean reflection() {
        if (!Boolean.TRUE.equals(isReflection) || sdkProxy == null || libProviderClazz == null) {
            BridgeLog.e(TAG, "libInterface load fail");
            return false;
        } else {
            return true;
        }
    }

    /**
     * Returns null when the channel object is not loaded or has no public method with exactly this
     * name and these parameter types. Types must match exactly: onActivityResult is looked up with
     * primitive int.class, so an overload declared with Integer would not be found. setAccessible
     * lets invoke reach a public method declared in a non-public class.
     */
    private Method transferMethod(String name, Class<?>... parameterTypes) {
        if (!reflection()) {
            return null;
        }
        try {
            Method method = libProviderClazz.getMethod(name, parameterTypes);
            method.setAccessible(true);
            return method;
        } catch (NoSuchMethodException e) {
            callMethodException(e);
            return null;
        }
    }

    /**
     * 通过反射安装 MultiDex
     *
     * @param application
     */
    public void multiDexInstall(Application application) {

        try {
            BridgeLog.i(TAG, "call multiDexInstall() Method");
            initYZYZSdkProxy(application);
            Class<?> multiDexClass = Class.forName(MULTIDEX);
            Method method = multiDexClass.getMethod("install", Application.class);
            method.invoke(null, application);

        } catch (Exception e) {
            Log.w(TAG, e.toString());
        }
    }

    /**
     * 渠道SDK初始化处理逻辑
     */
    public void initApplication(Application application) {
        BridgeLog.i(TAG, "call initApplication() Method");
        initYZYZSdkProxy(application);
        Method method = transferMethod("initApplication", Application.class);
        if (method == null) {
            return;
        } else {
            try {
                method.invoke(sdkProxy, application);
            } catch (IllegalAccessException | InvocationTargetException e) {
                callMethodException(e);
            }
        }
    }


    /**
     * 渠道SDK初始化处理逻辑 init
     */
    public void attachBaseContext(Application application, Context con) {
        BridgeLog.i(TAG, "call attachBaseContext() Method");
        initYZYZSdkProxy(application);
        multiDexInstall(application);
        Method method = transferMethod("attachBaseContext", Application.class, Context.class);
        if (method == null) {
            return;
        } else {
            try {
                method.invoke(sdkProxy, application, con);
            } catch (IllegalAccessException | InvocationTargetException e) {
                callMethodException(e);
            }
        }
    }

    /**
     * onTerminate()  appliction 生命周期
     */
    public void onTerminate(Application application) {
        BridgeLog.i(TAG, "call onTerminate() Method");
        initYZYZSdkProxy(application);
        Method method = transferMethod("onTerminate", Application.class);
        if (method == null) {
            return;
        } else {
            try {
                method.invoke(sdkProxy, application);
            } catch (IllegalAccessException | InvocationTargetException e) {
                callMethodException(e);
            }
        }
    }

    /**
     * configuration  Config 信息变化处理业务逻辑
     */
    public void onConfigurationChanged(Application application, Configuration newConfig) {
        BridgeLog.i(TAG, "call onConfigurationChanged() Method");
        initYZYZSdkProxy(application);
        Method method = transferMethod("onApplcationConfigurationChanged", Application.class, Configuration.class);
        if (method == null) {
            return;
        } else {
            try {
                method.invoke(sdkProxy, application, newConfig);
            } catch (IllegalAccessException | InvocationTargetException e) {
                callMethodException(e);
            }
        }
    }

    /**
     * Gate against overlapping privacy prompts. It is cleared when the channel method is missing,
     * when invoke throws, or when the privacy wrapper reports agree or refuse; if the channel
     * never reports back, it stays true and later calls are only logged.
     */
    private boolean isExecutePrivacyAuthorization = false;

    /**
     * 渠道SDK初始化 登陆前的其他业务处理逻辑 方法
     */
    public void privacyAuthorization(final Activity activity) {
        BridgeLog.i(TAG, "call privacyAuthorization() Method");
        this.mActivity = activity;
        if (!isExecutePrivacyAuthorization) {
            // The flag is set before scheduling, not after the channel call finishes. A repeat
            // call made while the first runnable is still queued is therefore also rejected.
            isExecutePrivacyAuthorization = true;
            runOnMain(activity, new IBridgeRunOnMainCallback() {
                @Override
                public void run() {
                    initYZYZSdkProxy(mActivity);
                    Method method = transferMethod("privacyAuthorization", Activity.class);
                    if (method == null) {
                        // Cleared so a later call can retry once the channel object or method
                        // becomes available.
                        isExecutePrivacyAuthorization = false;
                    } else {
                        try {
                            method.invoke(sdkProxy, mActivity);
                        } catch (IllegalAccessException | InvocationTargetException e) {
                            callMethodException(e);
                            isExecutePrivacyAuthorization = false;
                        }
                    }
                }
            });

        } else {
            BridgeLog.i(TAG, "Repeat call privacyAuthorization() Method");
        }
    }

    /**
     * Gate against overlapping init requests; the init wrapper clears it on both success and
     * failure, and the runnable clears it when the forward cannot be made.
     */
    private boolean isExecuteInit = false;

    /**
     * 渠道SDK初始化 方法 init
     */
    public void init(final Activity activity) {
        BridgeLog.i(TAG, "call init() Method");
        this.mActivity = activity;
        if (!isExecuteInit) {
            // As with privacyAuthorization, the flag is set before the call is scheduled, so repeats
            // are rejected even before the channel has run.
            isExecuteInit = true;
            runOnMain(activity, new IBridgeRunOnMainCallback() {
                @Override
                public void run() {
                    initYZYZSdkProxy(mActivity);
                    Method method = transferMethod("init", Activity.class);
                    if (method == null) {
                        isExecuteInit = false;
                        return;
                    } else {
                        try {
                            method.invoke(sdkProxy, mActivity);
                        } catch (IllegalAccessException | InvocationTargetException e) {
                            callMethodException(e);
                            isExecuteInit = false;
                        }
                    }
                }
            });

        } else {
            BridgeLog.i(TAG, "Repeat call privacyAuthorization() Method");
        }
    }

    //SDK 初始化是否成功
    private boolean isInitSucess = false;

    //是否延时显示登录界面
    private boolean isDelayedShowLoginPage = false;

    //调用登录时的 Activity
    private Activity loginActivity;

    //是否登录成功
    private boolean isLoginSucess = false;

    /**
     * 渠道SDK初始化 登陆 方法
     */
    public void login(final Activity activity) {
        BridgeLog.i(TAG, "call login() Method");
        this.mActivity = activity;
        // Kept separately because mActivity is overwritten by every later call; the deferred login
        // is replayed with the activity that actually asked to log in.
        this.loginActivity = activity;
        runOnMain(activity, new IBridgeRunOnMainCallback() {
            @Override
            public void run() {
                if (!isLoginSucess) {
                    if (isInitSucess) {
                        initYZYZSdkProxy(mActivity);
                        Method method = transferMethod("login", Activity.class);
                        if (method == null) {
                            return;
                        } else {
                            try {
                                method.invoke(sdkProxy, mActivity);
                            } catch (IllegalAccessException | InvocationTargetException e) {
                                callMethodException(e);
                            }
                        }
                    } else {
                        // Trace: login before init stores the flag; later onInitSucess sets
                        // isInitSucess, sees the flag and a non-null loginActivity, calls
                        // login(loginActivity), which now forwards, and then clears the flag.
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
     * 支付
     */
    public void pay(final Activity activity, final BridgePaymentEntity mBridgePaymentEntity) {
        BridgeLog.i(TAG, "call pay() Method parameter=" + mBridgePaymentEntity.toString());
        this.mActivity = activity;
        runOnMain(activity, new IBridgeRunOnMainCallback() {
            @Override
            public void run() {
                initYZYZSdkProxy(mActivity);
                Method method = transferMethod("pay", Activity.class, BridgePaymentEntity.class);
                if (method == null) {
                    return;
                } else {
                    try {
                        method.invoke(sdkProxy, mActivity, mBridgePaymentEntity);
                    } catch (IllegalAccessException | InvocationTargetException e) {
                        callMethodException(e);
                    }
                }
            }
        });

    }

    /**
     * 实名信息查询
     */
    public void queryRealname(final Activity activity) {
        BridgeLog.i(TAG, "call queryRealname() Method");
        this.mActivity = activity;

        runOnMain(activity, new IBridgeRunOnMainCallback() {
            @Override
            public void run() {
                initYZYZSdkProxy(mActivity);
                Method method = transferMethod("queryRealname", Activity.class);
                if (method == null) {
                    return;
                } else {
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
     * 角色信息上报
     */
    public void submitRoleInfo(final Activity activity, final BridgeRoleInfoEntity rolesInfo) {
        BridgeLog.i(TAG, "call submitRoleInfo() Method parameter=" + rolesInfo.toString());
        this.mActivity = activity;
        runOnMain(activity, new IBridgeRunOnMainCallback() {
            @Override
            public void run() {
                initYZYZSdkProxy(mActivity);
                Method method = transferMethod("submitRoleInfo", Activity.class, BridgeRoleInfoEntity.class);
                if (method == null) {
                    return;
                } else {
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
     * 注销
     */
    public void logout(final Activity activity) {
        BridgeLog.i(TAG, "call logout() Method");
        this.mActivity = activity;
        runOnMain(activity, new IBridgeRunOnMainCallback() {
            @Override
            public void run() {
                initYZYZSdkProxy(mActivity);
                Method method = transferMethod("logout", Activity.class);
                if (method == null) {
                    return;
                } else {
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
     * 退出
     */
    public void exit(final Activity activity) {
        BridgeLog.i(TAG, "call exit() Method");
        this.mActivity = activity;
        runOnMain(activity, new IBridgeRunOnMainCallback() {
            @Override
            public void run() {
                initYZYZSdkProxy(mActivity);
                Method method = transferMethod("exit", Activity.class);
                if (method == null) {
                    return;
                } else {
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
     * Activity 生命周期方法 onResume
     */
    public void onResume(final Activity activity) {
        BridgeLog.i(TAG, "call onResume() Method");
        this.mActivity = activity;
        runOnMain(activity, new IBridgeRunOnMainCallback() {
            @Override
            public void run() {
                initYZYZSdkProxy(mActivity);
                Method method = transferMethod("onResume", Activity.class);
                if (method == null) {
                    return;
                } else {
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
     * Activity 生命周期方法 onPause
     */
    public void onPause(final Activity activity) {
        BridgeLog.i(TAG, "call onPause() Method");
        this.mActivity = activity;
        runOnMain(activity, new IBridgeRunOnMainCallback() {
            @Override
            public void run() {
                initYZYZSdkProxy(mActivity);
                Method method = transferMethod("onPause", Activity.class);
                if (method == null) {
                    return;
                } else {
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
     * Activity 生命周期方法 onStop
     */
    public void onStop(final Activity activity) {
        BridgeLog.i(TAG, "call onStop() Method");
        this.mActivity = activity;
        runOnMain(activity, new IBridgeRunOnMainCallback() {
            @Override
            public void run() {
                initYZYZSdkProxy(mActivity);
                Method method = transferMethod("onStop", Activity.class);
                if (method == null) {
                    return;
                } else {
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
     * Activity 生命周期方法 onDestroy
     */
    public void onDestroy(final Activity activity) {
        BridgeLog.i(TAG, "call onDestroy() Method");

        this.mActivity = activity;
        runOnMain(activity, new IBridgeRunOnMainCallback() {
            @Override
            public void run() {
                initYZYZSdkProxy(mActivity);
                Method method = transferMethod("onDestroy", Activity.class);
                if (method == null) {
                    return;
                } else {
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
     * Activity 生命周期方法 onStart
     */
    public void onStart(final Activity activity) {
        BridgeLog.i(TAG, "call onStart() Method");
        this.mActivity = activity;
        runOnMain(activity, new IBridgeRunOnMainCallback() {
            @Override
            public void run() {
                initYZYZSdkProxy(mActivity);
                Method method = transferMethod("onStart", Activity.class);
                if (method == null) {
                    return;
                } else {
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
     * Activity 生命周期方法 onRestart
     */
    public void onRestart(final Activity activity) {
        BridgeLog.i(TAG, "call onRestart() Method");
        this.mActivity = activity;
        runOnMain(activity, new IBridgeRunOnMainCallback() {
            @Override
            public void run() {
                initYZYZSdkProxy(mActivity);
                Method method = transferMethod("onRestart", Activity.class);
                if (method == null) {
                    return;
                } else {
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
     * Activity 生命周期方法 handleIntent
     */
    public void handleIntent(final Activity activity, final Intent intent) {
        BridgeLog.i(TAG, "call handleIntent() Method");
        this.mActivity = activity;
        runOnMain(activity, new IBridgeRunOnMainCallback() {
            @Override
            public void run() {
                initYZYZSdkProxy(mActivity);
                Method method = transferMethod("handleIntent", Activity.class, Intent.class);
                if (method == null) {
                    return;
                } else {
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
     * Activity 生命周期方法 onActivityResult
     */
    public void onActivityResult(final Activity activity, final int requestCode, final int resultCode, final Intent data) {
        BridgeLog.i(TAG, "call onActivityResult() Method");

        this.mActivity = activity;
        runOnMain(activity, new IBridgeRunOnMainCallback() {
            @Override
            public void run() {
                initYZYZSdkProxy(mActivity);
                Method method = transferMethod("onActivityResult", Activity.class, int.class, int.class, Intent.class);
                if (method == null) {
                    return;
                } else {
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
     * Activity 生命周期方法 onRequestPermissionsResult
     */
    public void onRequestPermissionsResult(final Activity activity, final int requestCode, final String[] permissions, final int[] grantResults) {
        BridgeLog.i(TAG, "call onRequestPermissionsResult() Method");

        this.mActivity = activity;
        runOnMain(activity, new IBridgeRunOnMainCallback() {
            @Override
            public void run() {
                initYZYZSdkProxy(mActivity);
                Method method = transferMethod("onRequestPermissionsResult", Activity.class, int.class, String[].class, int[].class);
                if (method == null) {
                    return;
                } else {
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
     * Activity 生命周期方法 onBackPressed
     */
    public void onBackPressed(final Activity activity) {
        BridgeLog.i(TAG, "call onBackPressed() Method");
        this.mActivity = activity;
        runOnMain(activity, new IBridgeRunOnMainCallback() {
            @Override
            public void run() {
                initYZYZSdkProxy(mActivity);
                Method method = transferMethod("onBackPressed", Activity.class);
                if (method == null) {
                } else {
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
     * Activity 生命周期方法 onConfigurationChanged
     */
    public void onConfigurationChanged(final Activity activity, final Configuration newConfig) {
        BridgeLog.i(TAG, "call onConfigurationChanged() Method");
        this.mActivity = activity;
        runOnMain(activity, new IBridgeRunOnMainCallback() {
            @Override
            public void run() {
                initYZYZSdkProxy(mActivity);
                Method method = transferMethod("onConfigurationChanged", Activity.class, Configuration.class);
                if (method == null) {
                } else {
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
     * 保证消息在UI线程中执行
     */
    public static void runOnMain(Activity activity, final IBridgeRunOnMainCallback mIBridgeRunOnMainCallback) {
        if (null == mIBridgeRunOnMainCallback) {
            return;
        }
        if (activity != null) {
            // Looper.myLooper() is null on a thread without a looper, so such threads also count
            // as off-main and are switched.
            if (Looper.getMainLooper() != Looper.myLooper()) {
                BridgeLog.i(TAG, "call runOnMain() Method but The following call heap information is called in the child thread");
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
     * 反射转化异常调用日志
     *
     * @param e
     */
    private void callMethodException(Exception e) {
        if (null != e) {
            BridgeLog.e(TAG, e.toString());
            BridgeLog.e(TAG, Log.getStackTraceString(new Throwable()));
        }
    }

    //------------------- 渠道SDK回调处理 Start------------------

    private IBridgeInitCallBack sdkChannelInitListener;
    /**
     * Each channel listener field is built once by its setter, wraps the game callback given to
     * that first call, and is null until then; the getters at the end of the class return these
     * wrappers.
     */
    private IBridgeLoginCallBack sdkChannelLoginListener;
    private IBridgePaymentCallBack sdkChannelPayListener;
    private IBridgeUploadRoleCallBack sdkChannelRoleListener;
    private IBridgeExitGameCallBack sdkChannelExitListener;
    private IBridgeLogoutCallBack sdkChannelLogoutListener;
    private IBridgeAuthenticationCallBack sdkChannelAuthenticationListener;

    /**
     * Wrapper for privacy agreement results; reporting agree or refuse through it clears
     * isExecutePrivacyAuthorization.
     */
    private IBridgeAllowPrivacyAgreementCallBack sdkChannelAllowPrivacyAgreementListener;

    /**
     * 设置渠道SDK隐私协议接口回调
     *
     * @param mIBridgeAllowPrivacyAgreementCallBack 隐私协议接口回调
     */
    public void setSdkAllowPrivacyAgreementListener(final IBridgeAllowPrivacyAgreementCallBack mIBridgeAllowPrivacyAgreementCallBack) {
        BridgeLog.i(TAG, "call setSdkAllowPrivacyAgreementListener() Method");
        if (null == sdkChannelAllowPrivacyAgreementListener) {
            sdkChannelAllowPrivacyAgreementListener = new IBridgeAllowPrivacyAgreementCallBack() {
                @Override
                public void onAgreeAllowPrivacyAgreement() {
                    // Cleared before dispatch so the game can call privacyAuthorization again from
                    // inside its own callback.
                    isExecutePrivacyAuthorization = false;
                    BridgeLog.i(TAG, "callback channel sdk AgreeAllowPrivacyAgreement");
                    // If mActivity is still null at this point, runOnMain runs the game callback
                    // directly on whichever thread the channel reported from.
                    runOnMain(mActivity, new IBridgeRunOnMainCallback() {
                        @Override
                        public void run() {
                            if (null != mIBridgeAllowPrivacyAgreementCallBack) {
                                BridgeLog.i(TAG, "call sdkAllowPrivacyAgreementListener.onAgreeAllowPrivacyAgreement() Method");
                                mIBridgeAllowPrivacyAgreementCallBack.onAgreeAllowPrivacyAgreement();
                            }
                        }
                    });
                }

                @Override
                public void onRefuseAllowPrivacyAgreement() {
                    // Refusal clears the gate the same way as agreement, so a new privacy prompt
                    // can be requested after the user declines.
                    isExecutePrivacyAuthorization = false;
                    BridgeLog.i(TAG, "callback channel sdk onRefuseAllowPrivacyAgreement");
                    runOnMain(mActivity, new IBridgeRunOnMainCallback() {
                        @Override
                        public void run() {
                            if (null != mIBridgeAllowPrivacyAgreementCallBack) {
                                BridgeLog.i(TAG, "call sdkAllowPrivacyAgreementListener.onRefuseAllowPrivacyAgreement() Method");
                                mIBridgeAllowPrivacyAgreementCallBack.onRefuseAllowPrivacyAgreement();
                            }
                        }
                    });
                }
            };
        }
    }


    /**
     * 设置渠道SDK初始流程接口回调
     *
     * @param mIBridgeInitCallBack
     */
    public void setSdkInitListener(final IBridgeInitCallBack mIBridgeInitCallBack) {
        BridgeLog.i(TAG, "call setSdkInitListener() Method");
        if (null == sdkChannelInitListener) {
            sdkChannelInitListener = new IBridgeInitCallBack() {
                @Override
                public void onInitSucess(final String msg) {
                    isInitSucess = true;
                    isExecuteInit = false;
                    BridgeLog.i(TAG, "callback channel sdk init sucess ");
                    if (null != mIBridgeInitCallBack) {
                        runOnMain(mActivity, new IBridgeRunOnMainCallback() {
                            @Override
                            public void run() {
                                BridgeLog.i(TAG, "call sdkInitListener.onInitSucess() Method");
                                mIBridgeInitCallBack.onInitSucess(msg);
                            }
                        });
                    }

                    // Runs after the game's success callback has been dispatched or queued; login
                    // is called before the flag is cleared, and login itself re-checks
                    // isLoginSucess on the UI thread.
                    if (isDelayedShowLoginPage && null != loginActivity) {
                        BridgeLog.i(TAG, "delayed login state call login Method");
                        login(loginActivity);
                        isDelayedShowLoginPage = false;
                    }
                }

                @Override
                public void onInitFail(final int code, final String failMsg) {
                    // Failure clears only the in-progress gate; isInitSucess keeps its earlier
                    // value, so a deferred login stays pending until a later success report.
                    isExecuteInit = false;
                    BridgeLog.i(TAG, "callback channel sdk init fail ");
                    if (null != mIBridgeInitCallBack) {
                        runOnMain(mActivity, new IBridgeRunOnMainCallback() {
                            @Override
                            public void run() {
                                BridgeLog.i(TAG, "call sdkInitListener.onInitFail() Method");
                                mIBridgeInitCallBack.onInitFail(code, failMsg);
                            }
                        });
                    }
                }
            };
        }
    }

    /**
     * 设置渠道SDK登录流程接口回调
     *
     * @param mIBridgeLoginCallBack
     */
    public void setSdkLoginListener(final IBridgeLoginCallBack mIBridgeLoginCallBack) {
        BridgeLog.i(TAG, "call setSdkLoginListener() Method");
        if (null == sdkChannelLoginListener) {
            sdkChannelLoginListener = new IBridgeLoginCallBack() {
                @Override
                public void onLoginSucess(final BridgeAccountEntity accountBean) {
                    isLoginSucess = true;
                    // accountBean must be non-null: the flag is already set at this point, and the
                    // toString call for logging would throw before the game callback is scheduled.
                    BridgeLog.i(TAG, "callback channel sdk login sucess " + accountBean.toString());

                    if (null != mIBridgeLoginCallBack) {
                        runOnMain(mActivity, new IBridgeRunOnMainCallback() {
                            @Override
                            public void run() {
                                BridgeLog.i(TAG, "call sdkLoginListener.onLoginSucess() Method");
                                mIBridgeLoginCallBack.onLoginSucess(accountBean);
                            }
                        });
                    }
                }

                @Override
                public void onLoginFail(final int code, final String failMsg) {
                    // Both failure and cancellation clear the logged-in state, so the next login()
                    // call forwards again once init has succeeded.
                    isLoginSucess = false;
                    BridgeLog.i(TAG, "callback channel sdk login fail ");
                    if (null != mIBridgeLoginCallBack) {
                        runOnMain(mActivity, new IBridgeRunOnMainCallback() {
                            @Override
                            public void run() {
                                BridgeLog.i(TAG, "call sdkLoginListener.onLoginFail() Method");
                                mIBridgeLoginCallBack.onLoginFail(code, failMsg);
                            }
                        });
                    }
                }

                @Override
                public void onLoginCancel() {
                    isLoginSucess = false;
                    BridgeLog.i(TAG, "callback channel sdk login cancel ");
                    if (null != mIBridgeLoginCallBack) {
                        runOnMain(mActivity, new IBridgeRunOnMainCallback() {
                            @Override
                            public void run() {
                                BridgeLog.i(TAG, "call sdkLoginListener.onLoginCancel() Method");
                                mIBridgeLoginCallBack.onLoginCancel();
                            }
                        });
                    }
                }
            };
        }

    }

    /**
     * 设置渠道SDK支付流程接口回调
     *
     * @param mIBridgePaymentCallBack
     */
    public void setSdkPayListener(final IBridgePaymentCallBack mIBridgePaymentCallBack) {
        BridgeLog.i(TAG, "call setSdkPayListener() Method");
        if (null == sdkChannelPayListener) {
            sdkChannelPayListener = new IBridgePaymentCallBack() {
                @Override
                public void onPaymentSucess() {
                    BridgeLog.i(TAG, "callback channel sdk payment sucess");
                    runOnMain(mActivity, new IBridgeRunOnMainCallback() {
                        @Override
                        public void run() {
                            if (null != mIBridgePaymentCallBack) {
                                BridgeLog.i(TAG, "call sdkPayListener.onPaymentSucess() Method");
                                mIBridgePaymentCallBack.onPaymentSucess();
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
                            if (null != mIBridgePaymentCallBack) {
                                BridgeLog.i(TAG, "call sdkPayListener.onPaymentCancel() Method");
                                mIBridgePaymentCallBack.onPaymentCancel();
                            }
                        }
                    });
                }

                @Override
                public void onPaymentChecking() {
                    // A checking result is forwarded as a separate state; the game receives no
                    // further payment callback from this class unless the channel reports again.
                    BridgeLog.i(TAG, "callback channel sdk payment checking");
                    runOnMain(mActivity, new IBridgeRunOnMainCallback() {
                        @Override
                        public void run() {
                            if (null != mIBridgePaymentCallBack) {
                                BridgeLog.i(TAG, "call sdkPayListener.onPaymentChecking() Method");
                                mIBridgePaymentCallBack.onPaymentChecking();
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
                            if (null != mIBridgePaymentCallBack) {
                                BridgeLog.i(TAG, "call sdkPayListener.onPaymentFail() Method");
                                mIBridgePaymentCallBack.onPaymentFail(code, failMsg);
                            }

                        }
                    });
                }
            };
        }
    }

    /**
     * 设置渠道SDK上报角色信息流程接口回调
     *
     * @param mIBridgeUploadRoleCallBack
     */
    public void setSdkRoleListener(final IBridgeUploadRoleCallBack mIBridgeUploadRoleCallBack) {
        BridgeLog.i(TAG, "call setSdkRoleListener() Method");
        if (sdkChannelRoleListener == null) {
            sdkChannelRoleListener = new IBridgeUploadRoleCallBack() {
                @Override
                public void onUploadRoleSucess() {
                    BridgeLog.i(TAG, "callback channel sdk upload role info sucess");
                    if (null != mIBridgeUploadRoleCallBack) {
                        runOnMain(mActivity, new IBridgeRunOnMainCallback() {
                            @Override
                            public void run() {
                                BridgeLog.i(TAG, "call sdkRoleListener.onUploadRoleSucess() Method");
                                mIBridgeUploadRoleCallBack.onUploadRoleSucess();
                            }
                        });
                    }
                }

                @Override
                public void onUploadRoleFail(final int code, final String failMsg) {
                    BridgeLog.i(TAG, "callback channel sdk upload role info fail");
                    if (null != mIBridgeUploadRoleCallBack) {
                        runOnMain(mActivity, new IBridgeRunOnMainCallback() {
                            @Override
                            public void run() {
                                BridgeLog.i(TAG, "call sdkRoleListener.onUploadRoleFail() Method");
                                mIBridgeUploadRoleCallBack.onUploadRoleFail(code, failMsg);
                            }
                        });
                    }
                }
            };
        }
    }


    /**
     * 设置渠道SDK退出流程接口回调
     *
     * @param sdkExitListener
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
     * 设置渠道SDK 实名信息接口回调
     *
     * @param mIBridgeAuthenticationCallBack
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
     * Returns the authentication wrapper, or null if setSDKRealnameListener has not been called
     * yet.
     */
    public IBridgeAuthenticationCallBack getSdkChannelAuthenticationListener() {
        return sdkChannelAuthenticationListener;
    }

    /**
     * 设置渠道SDK注销流程接口回调
     *
     * @param mIBridgeLogoutCallBack
     */
    public void setSdkLogoutListener(final IBridgeLogoutCallBack mIBridgeLogoutCallBack) {
        BridgeLog.i(TAG, "call setSdkLogoutListener() Method");
        if (null == sdkChannelLogoutListener) {
            sdkChannelLogoutListener = new IBridgeLogoutCallBack() {

                @Override
                public void onLogoutSucess() {
                    BridgeLog.i(TAG, "callback channel sdk Logout sucess");

                    isLoginSucess = false;
                    if (null != mIBridgeLogoutCallBack) {
                        runOnMain(mActivity, new IBridgeRunOnMainCallback() {
                            @Override
                            public void run() {
                                BridgeLog.i(TAG, "call sdkLogoutListener.onLogoutSucess() Method");
                                mIBridgeLogoutCallBack.onLogoutSucess();
                            }
                        });
                    }
                }

                @Override
                public void onLogoutFail(final int code, final String failMsg) {
                    BridgeLog.i(TAG, "callback channel sdk Logout fail");
                    if (null != mIBridgeLogoutCallBack) {
                        runOnMain(mActivity, new IBridgeRunOnMainCallback() {
                            @Override
                            public void run() {
                                BridgeLog.i(TAG, "call sdkLogoutListener.onLogoutFail() Method");
                                mIBridgeLogoutCallBack.onLogoutFail(code, failMsg);
                            }
                        });
                    }
                }

                @Override
                public void onLogoutCancel() {
                    BridgeLog.i(TAG, "callback channel sdk Logout cancel");
                    if (null != mIBridgeLogoutCallBack) {
                        runOnMain(mActivity, new IBridgeRunOnMainCallback() {
                            @Override
                            public void run() {
                                BridgeLog.i(TAG, "call sdkLogoutListener.onLogoutCancel() Method");
                                mIBridgeLogoutCallBack.onLogoutCancel();
                            }
                        });
                    }
                }
            };
        }


    }

    /**
     * Returns the privacy wrapper, or null before setSdkAllowPrivacyAgreementListener has run;
     * reporting through it resets the privacy gate.
     */
    public IBridgeAllowPrivacyAgreementCallBack getSdkChannelAllowPrivacyAgreementListener() {
        return sdkChannelAllowPrivacyAgreementListener;
    }

    /**
     * Returns the init wrapper, or null before setSdkInitListener has run; its success path is the
     * only place isInitSucess becomes true.
     */
    public IBridgeInitCallBack getSdkChannelInitListener() {
        return sdkChannelInitListener;
    }

    /**
     * Returns the login wrapper, or null before setSdkLoginListener has run; it owns the
     * transitions of isLoginSucess apart from logout success.
     */
    public IBridgeLoginCallBack getSdkChannelLoginListener() {
        return sdkChannelLoginListener;
    }

    /**
     * Returns the payment wrapper, or null before setSdkPayListener has run.
     */
    public IBridgePaymentCallBack getSdkChannelPayListener() {
        return sdkChannelPayListener;
    }

    /**
     * Returns the role report wrapper, or null before setSdkRoleListener has run.
     */
    public IBridgeUploadRoleCallBack getSdkChannelRoleListener() {
        return sdkChannelRoleListener;
    }

    /**
     * Returns the exit wrapper, or null before setSdkExitListener has run.
     */
    public IBridgeExitGameCallBack getSdkChannelExitListener() {
        return sdkChannelExitListener;
    }

    /**
     * Returns the logout wrapper, or null before setSdkLogoutListener has run; its success path
     * clears the logged-in flag.
     */
    public IBridgeLogoutCallBack getSdkChannelLogoutListener() {
        return sdkChannelLogoutListener;
    }
    //------------------- 渠道SDK回调处理  End------------------


}

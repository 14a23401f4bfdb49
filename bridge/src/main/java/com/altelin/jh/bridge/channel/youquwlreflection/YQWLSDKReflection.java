/*
 * Routes game-side SDK calls to one channel implementation that is chosen at run time. On first
 * use, initYZYZSdkProxy reads a class name from the manifest meta-data key YOUQUWL_CLASS_MAIN and
 * instantiates that class, or a YQWLSdkProxy when the key is empty, keeping both the instance and
 * its class. Entry points such as init, login, pay or onResume then look up a public method of the
 * same name on that class by reflection and invoke it, logging and swallowing lookup and
 * invocation failures. Activity-taking calls go through runOnMain so the channel sees them on the
 * UI thread, and each one records its activity in mActivity, which later callbacks reuse. The
 * setSdk*Listener methods build one wrapper per callback type; each wrapper updates the shared
 * init, login and privacy flags and re-posts events to the game's listener on the main thread, and
 * login waits for init success by replaying itself from the init wrapper.
 */
package com.altelin.jh.bridge.channel.youquwlreflection;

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
 * <p>说明: 调用统一启动类反射方法类
 */
public class YQWLSDKReflection{

    /**
     * Log tag shared by every BridgeLog and Log call in this class, including the static
     * runOnMain.
     */
    private static final String TAG = "dyna_YQWLSDKReflection";

    /**
     * Fully qualified name of the MultiDex class, loaded by name in multiDexInstall so the class
     * only has to exist at run time; if it is absent, the lookup throws and the error is only
     * logged.
     */
    private static final String MULTIDEX = "android.support.multidex.MultiDex";

    private static final Boolean IS_UN_LINE = false;

    /**说明: 显示启动类的key*/
    private final String YZYZCLASSMAIN = "YOUQUWL_CLASS_MAIN";

    /**说明: 接入方渠道实现统一接口类的完整路径*/
    private String channelClassMain = null ;


    /**
     * Cached only after a successful package manager lookup; it stays null after a failure, so the
     * next getMetaDataByName call tries again.
     */
    private ApplicationInfo applicationInfo;

    /**说明: 接入渠道实现的统一接口类实例*/
    private IYQWLSdkProxy sdkProxy ;
    /**
     * Class whose public methods transferMethod resolves by name; it is set together with sdkProxy
     * and cleared with it when loading fails.
     */
    private Class libProviderClazz;
    /**
     * Boxed flag that stays null until a proxy has been created; reflection() treats null and
     * false alike as "not loaded".
     */
    private Boolean isReflection;

    /**
     * Last activity passed to any entry point. Posted runnables and every listener wrapper read
     * this field when they run, not the argument of the call that queued them, so a newer call can
     * change which activity a pending task uses.
     */
    private Activity mActivity;

    /**
     * Returns the most recently recorded activity, or null before any activity-taking call.
     */
    public Activity getActivity() {
        return mActivity;
    }

    /**
     * Lazy singleton: SingletonHolder is initialised, and the instance built, on the first call;
     * JVM class-initialisation locking ensures this happens once.
     */
    public static final YQWLSDKReflection getInstance() {
        return YQWLSDKReflection.SingletonHolder.INSTANCE;
    }

    private static class SingletonHolder {
        private static final YQWLSDKReflection INSTANCE = new YQWLSDKReflection();
    }

    /**
     * 读取AndroidManifest中meta值
     */
    private String getMetaDataByName(Context context, String key) {
        // Meta-data is read through ApplicationInfo fetched with GET_META_DATA, and that object is
        // cached in the field so later keys reuse it.
        if(applicationInfo == null){
            try {
                applicationInfo = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            } catch (Exception e) {
                BridgeLog.w(TAG, key + " 获取失败,请检查配置信息");
                // A failed lookup returns an empty result, which initYZYZSdkProxy treats like a
                // missing key, so it falls back to the built-in YQWLSdkProxy.
                return "";
            }
        }
        String result = "";

        // metaData is null when the manifest declares no meta-data at all; Bundle.getString with a
        // default also yields the empty default when the key is missing or does not hold a string.
        if (applicationInfo.metaData != null) {
            result = applicationInfo.metaData.getString(key, "");
        }

        BridgeLog.w(TAG, key + "=" + result);

        return result;
    }

    /**
     * Creates the channel proxy at most once per success; synchronized so two threads cannot both
     * build one. The whole body is skipped once sdkProxy is set or when the context is null, and
     * in the null-context case the later reflection() check fails and the call is dropped.
     */
    private synchronized void initYZYZSdkProxy(Context mContext) {

        if(null == sdkProxy && mContext != null) {

            // 读取AndroidManifest中meta值
            if(TextUtils.isEmpty(channelClassMain)){
                channelClassMain = getMetaDataByName(mContext, YZYZCLASSMAIN);
            }

            if(!TextUtils.isEmpty(channelClassMain)){
                try {
                    // Class.forName plus newInstance needs an accessible no-argument constructor.
                    // If the class does not implement IYQWLSdkProxy, the cast throws
                    // ClassCastException, and the catch below handles that too.
                    libProviderClazz = Class.forName(channelClassMain);
                    sdkProxy = (IYQWLSdkProxy) libProviderClazz.newInstance();
                    isReflection = true;
                } catch (Exception e) {
                    // On any failure both fields are cleared, so sdkProxy stays null and every
                    // later entry point retries the load and logs again; isReflection keeps
                    // whatever value it already had.
                    libProviderClazz = null;
                    sdkProxy = null;
                    Log.e(TAG, "初始化实际的渠道实现类 失败!");
                    Log.w(TAG, e.toString());
                }
            }else{
                // With no class configured, the default YQWLSdkProxy is used, and its runtime
                // class becomes the target of every method lookup.
                isReflection = true;
                sdkProxy = new YQWLSdkProxy();
                libProviderClazz = sdkProxy.getClass();
            }

        }

    }

    private YQWLSDKReflection() {}


    /**
     * Guard for transferMethod: it returns true only after initYZYZSdkProxy has produced both a
     * proxy and its class. Boolean.TRUE.equals avoids unboxing the field, which is null before the
     * first load.
     */
    private boolean reflection() {
        if (!Boolean.TRUE.equals(isReflection) || sdkProxy == null || libProviderClazz == null ) {
            BridgeLog.e(TAG, "libInterface load fail");
            return false;
        }
        return true;
    }

    /**
     * Resolves a method by exact name and parameter types on the proxy class, and returns null
     * after logging if the proxy is not loaded or no such method exists. Class.getMethod sees only
     * public methods, inherited ones included, so the channel class must declare each entry point
     * public with exactly these parameter types, for example int.class rather than Integer.class
     * for onActivityResult.
     */
    private Method transferMethod(String name, Class<?>... parameterTypes) {

        Method method = null;

        if (!reflection()) {
            return method;
        }

        try {
            method = libProviderClazz.getMethod(name, parameterTypes);
            // setAccessible lets invoke succeed even when the method is public but its declaring
            // class is not.
            method.setAccessible(true);

        } catch (NoSuchMethodException e) {
            // Only NoSuchMethodException is handled here; the caller receives a null method and
            // returns without calling the channel.
            callMethodException(e);
        }

        return method;
    }


    /**
     * Ensures a proxy exists, then calls MultiDex.install(application) reflectively. Any failure,
     * including a missing MultiDex class, is caught and logged, so the caller continues normally.
     */
    public void multiDexInstall(Application application) {
        try {
            BridgeLog.i(TAG, "call multiDexInstall() Method");
            initYZYZSdkProxy(application);

            Class<?> multiDexClass = Class.forName(MULTIDEX);
            Method method = multiDexClass.getMethod("install", Application.class);
            // install is static, so the receiver passed to invoke is null.
            method.invoke(null, application);
        } catch (Exception e) {
            Log.w(TAG, e.toString());
        }
    }

    /**
     * Forwards initApplication(Application) to the proxy, creating the proxy first from the
     * application context if no earlier call has done so.
     */
    public void initApplication(Application application){

        BridgeLog.i(TAG, "call initApplication() Method");

        initYZYZSdkProxy(application);

        // Pattern shared by every forwarding method: resolve the method, return quietly on null,
        // invoke it, then log without rethrowing. An exception thrown inside the channel method
        // arrives wrapped in InvocationTargetException and is swallowed here as well.
        Method method = transferMethod("initApplication", Application.class);
        if (method == null){
            return;
        }
        try {
            method.invoke(sdkProxy, application);
        } catch (IllegalAccessException | InvocationTargetException e) {
            callMethodException(e);
        }
    }

    /**
     * Order matters: the proxy is created and MultiDex installed before the channel's
     * attachBaseContext(Application, Context) is invoked. The second initYZYZSdkProxy call inside
     * multiDexInstall does nothing once a proxy exists.
     */
    public void attachBaseContext(Application application, Context context){

        BridgeLog.i(TAG, "call attachBaseContext() Method");

        initYZYZSdkProxy(application);

        multiDexInstall(application);

        Method method = transferMethod("attachBaseContext", Application.class, Context.class);
        if (method == null){
            return;
        }
        try {
            method.invoke(sdkProxy, application, context);
        } catch (IllegalAccessException | InvocationTargetException e) {
            callMethodException(e);
        }
    }

    /**
     * Forwards onTerminate(Application) through the same create-resolve-invoke steps as
     * initApplication.
     */
    public void onTerminate(Application application){

        BridgeLog.i(TAG, "call onTerminate() Method");

        initYZYZSdkProxy(application);

        Method method = transferMethod("onTerminate", Application.class);
        if (method == null){
            return;
        }
        try {
            method.invoke(sdkProxy, application);
        } catch (IllegalAccessException | InvocationTargetException e) {
            callMethodException(e);
        }
    }

    /**
     * Application-level configuration change. It resolves the channel method named
     * onApplcationConfigurationChanged exactly as written, so a channel class must use that name;
     * the Activity overload below uses a different method.
     */
    public void onConfigurationChanged(Application application, Configuration newConfig){

        BridgeLog.i(TAG, "call onConfigurationChanged() Method");

        initYZYZSdkProxy(application);

        Method method = transferMethod("onApplcationConfigurationChanged", Application.class, Configuration.class);
        if (method == null){
            return;
        }
        try {
            method.invoke(sdkProxy, application, newConfig);
        } catch (IllegalAccessException | InvocationTargetException e) {
            callMethodException(e);
        }
    }

    /**
     * Set when a privacy request is dispatched. It is cleared when the method is missing, when
     * invoke fails, or when the privacy wrapper reports agree or refuse; while it is set, further
     * privacyAuthorization calls are logged and dropped.
     */
    private boolean isExecutePrivacyAuthorization = false;

    /**
     * The flag is set before runOnMain, so even if the work is posted to the UI thread, a second
     * call made in the meantime is rejected.
     */
    public void privacyAuthorization(Activity activity){

        BridgeLog.i(TAG, "call privacyAuthorization() Method");
        mActivity = activity;

        if(!isExecutePrivacyAuthorization){
            isExecutePrivacyAuthorization = true;
            runOnMain(activity, new IBridgeRunOnMainCallback() {
                @Override
                public void run() {
                    initYZYZSdkProxy(mActivity);
                    Method method = transferMethod("privacyAuthorization", Activity.class);
                    if (method == null) {
                        // Clearing the flag on a failed dispatch lets the game call
                        // privacyAuthorization again later.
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
        }else{
            BridgeLog.i(TAG, "Repeat call privacyAuthorization() Method");
        }

    }

    /**
     * Same single-flight rule for init: cleared by onInitSucess or onInitFail in the init wrapper,
     * or by a failed dispatch below.
     */
    private boolean isExecuteInit = false;

    /**
     * While a previous init is still awaiting its result, further calls only log. The channel's
     * init receives mActivity as it stands when the runnable runs.
     */
    public void init(Activity activity) {

        BridgeLog.i(TAG, "call init() Method");
        mActivity = activity;

        if(!isExecuteInit){
            isExecuteInit = true;
            runOnMain(activity, new IBridgeRunOnMainCallback() {
                @Override
                public void run() {
                    initYZYZSdkProxy(mActivity);
                    Method method = transferMethod("init", Activity.class);
                    if (method == null) {
                        // Reset so the game can retry init when the channel class lacks the
                        // method.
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
        } else{
            BridgeLog.i(TAG, "Repeat call privacyAuthorization() Method");
        }

    }

    /**
     * Set only by the init wrapper's success callback and never cleared in this class; login
     * checks it to decide whether to call the channel or defer.
     */
    private boolean isInitSucess = false;
    //延迟显示登录界面
    private boolean isDelayedShowLoginPage = false;
    //开始登录时的Activity对象状态
    private Activity loginActivity;
    //是否已经成功完成登录
    private boolean isLoginSucess = false;

    /**
     * Wrappers built by the setSdk*Listener methods. Each is created on the first setter call only
     * and is returned by the matching getter; the wrappers, not the game's listeners, update the
     * flags above.
     */
    private IBridgeInitCallBack sdkChannelInitListener ;
    private IBridgeLoginCallBack sdkChannelLoginListener;
    private IBridgePaymentCallBack sdkChannelPayListener;
    private IBridgeUploadRoleCallBack sdkChannelRoleListener;
    private IBridgeExitGameCallBack sdkChannelExitListener;
    private IBridgeLogoutCallBack sdkChannelLogoutListener;
    private IBridgeAuthenticationCallBack sdkChannelAuthenticationListener;
    private IBridgeAllowPrivacyAgreementCallBack sdkChannelAllowPrivacyAgreementListener;


    /**
     * Records loginActivity for a possible replay, then on the main thread calls the channel,
     * defers, or refuses. Example: login before init success sets isDelayedShowLoginPage; when
     * onInitSucess arrives, the init wrapper calls login(loginActivity), which now passes the
     * isInitSucess check and reaches the channel. After onLoginSucess, further calls are refused
     * until onLogoutSucess, onLoginFail or onLoginCancel clears isLoginSucess.
     */
    public void login(Activity activity){
        BridgeLog.i(TAG, "call login() Method");
        mActivity = activity;
        loginActivity = activity;
        runOnMain(activity, new IBridgeRunOnMainCallback() {
            @Override
            public void run() {
                if (!isLoginSucess){
                    if(isInitSucess){
                        initYZYZSdkProxy(mActivity);
                        Method method = transferMethod("login", Activity.class);
                        if (method == null) {
                            return;
                        }
                        try {
                            method.invoke(sdkProxy, mActivity);
                        } catch (IllegalAccessException | InvocationTargetException e) {
                            callMethodException(e);
                        }
                    }else{
                        // Only a flag is kept, not a queue: several early calls lead to a single
                        // replay, using the most recent loginActivity.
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
     * mBridgePaymentEntity.toString() runs before dispatch, so a null entity throws
     * NullPointerException here and nothing is sent. The entity is captured by the runnable, while
     * the activity is read from mActivity when the runnable runs.
     */
    public void pay(Activity activity, BridgePaymentEntity mBridgePaymentEntity){
        BridgeLog.i(TAG, "call pay() Method parameter=" + mBridgePaymentEntity.toString());
        mActivity = activity;
        runOnMain(activity, new IBridgeRunOnMainCallback() {
            @Override
            public void run() {
                initYZYZSdkProxy(mActivity);
                Method method = transferMethod("pay", Activity.class, BridgePaymentEntity.class);
                if (method == null) {
                    return;
                }
                try {
                    method.invoke(sdkProxy, mActivity,mBridgePaymentEntity);
                } catch (IllegalAccessException | InvocationTargetException e) {
                    callMethodException(e);
                }
            }
        });
    }

    /**
     * Forwards queryRealname(Activity) to the channel on the main thread, with no state checks.
     */
    public void queryRealname(Activity activity) {
        BridgeLog.i(TAG, "call queryRealname() Method");
        mActivity = activity;
        runOnMain(activity, new IBridgeRunOnMainCallback() {
            @Override
            public void run() {
                initYZYZSdkProxy(mActivity);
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
     * As in pay, the entity is logged through toString() before dispatch, so a null
     * bridgeRoleInfoEntity throws before anything reaches the channel.
     */
    public void submitRoleInfo(Activity activity, final BridgeRoleInfoEntity bridgeRoleInfoEntity){
        BridgeLog.i(TAG, "call submitRoleInfo() Method parameter=" + bridgeRoleInfoEntity.toString());
        mActivity = activity;
        runOnMain(activity, new IBridgeRunOnMainCallback() {
            @Override
            public void run() {
                initYZYZSdkProxy(mActivity);
                Method method = transferMethod("submitRoleInfo", Activity.class, BridgeRoleInfoEntity.class);
                if (method == null){
                    return;
                }
                try {
                    method.invoke(sdkProxy, mActivity, bridgeRoleInfoEntity);
                } catch (IllegalAccessException | InvocationTargetException e) {
                    callMethodException(e);
                }
            }
        });
    }

    /**
     * Only forwards the request. isLoginSucess is cleared later by the logout wrapper's
     * onLogoutSucess, not here, so login stays refused until that callback arrives.
     */
    public void logout(Activity activity){
        BridgeLog.i(TAG, "call logout() Method");
        mActivity = activity;
        runOnMain(activity, new IBridgeRunOnMainCallback() {
            @Override
            public void run() {
                initYZYZSdkProxy(mActivity);
                Method method = transferMethod("logout", Activity.class);
                if (method == null){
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
     * Forwards exit(Activity); no flag in this class changes when exit is called.
     */
    public void exit(Activity activity){
        BridgeLog.i(TAG, "call exit() Method");
        mActivity = activity;
        runOnMain(activity, new IBridgeRunOnMainCallback() {
            @Override
            public void run() {
                initYZYZSdkProxy(mActivity);
                Method method = transferMethod("exit", Activity.class);
                if (method == null){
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
     * Lifecycle forwards share one shape: record the activity, move to the UI thread, ensure a
     * proxy exists, then call the channel method of the same name with mActivity.
     */
    public void onResume(Activity activity){
        BridgeLog.i(TAG, "call onResume() Method");
        mActivity = activity;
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
     * Same forwarding as onResume, targeting onPause(Activity).
     */
    public void onPause(Activity activity){
        BridgeLog.i(TAG, "call onPause() Method");
        mActivity = activity;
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
     * Same forwarding as onResume, targeting onStop(Activity).
     */
    public void onStop(Activity activity){
        BridgeLog.i(TAG, "call onStop() Method");
        mActivity = activity;
        runOnMain(activity, new IBridgeRunOnMainCallback() {
            @Override
            public void run() {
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
     * Even the activity being destroyed is stored in mActivity, and wrappers keep using it until
     * another entry point replaces it.
     */
    public void onDestroy(Activity activity){
        BridgeLog.i(TAG, "call onDestroy() Method");
        mActivity = activity;
        runOnMain(activity, new IBridgeRunOnMainCallback() {
            @Override
            public void run() {
                initYZYZSdkProxy(mActivity);
                Method method = transferMethod("onDestroy",
                        Activity.class);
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
     * Same forwarding as onResume, targeting onStart(Activity).
     */
    public void onStart(Activity activity){
        BridgeLog.i(TAG, "call onStart() Method");
        mActivity = activity;
        runOnMain(activity, new IBridgeRunOnMainCallback() {
            @Override
            public void run() {
                initYZYZSdkProxy(mActivity);
                Method method = transferMethod("onStart",
                        Activity.class);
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
     * Same forwarding as onResume, targeting onRestart(Activity).
     */
    public void onRestart(Activity activity){
        BridgeLog.i(TAG, "call onRestart() Method");
        mActivity = activity;
        runOnMain(activity, new IBridgeRunOnMainCallback() {
            @Override
            public void run() {
                initYZYZSdkProxy(mActivity);
                Method method = transferMethod("onRestart",
                        Activity.class);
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
     * The intent is captured final for the runnable and passed to the channel as given, null
     * included.
     */
    public void handleIntent(Activity activity, final Intent intent){
        BridgeLog.i(TAG, "call handleIntent() Method");
        mActivity = activity;
        runOnMain(activity, new IBridgeRunOnMainCallback() {
            @Override
            public void run() {
                initYZYZSdkProxy(mActivity);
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
     * The ints are boxed for invoke and unboxed to match the int.class parameters; a channel
     * method declared with Integer parameters would not be found by transferMethod.
     */
    public void onActivityResult(Activity activity, final int requestCode, final int resultCode, final Intent data){
        BridgeLog.i(TAG, "call onActivityResult() Method");
        mActivity = activity;
        runOnMain(activity, new IBridgeRunOnMainCallback() {
            @Override
            public void run() {
                initYZYZSdkProxy(mActivity);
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
     * The two arrays are passed to invoke as two separate arguments alongside the others, so they
     * are not spread out as varargs.
     */
    public void onRequestPermissionsResult(Activity activity, final int requestCode, final String[] permissions, final int[] grantResults){
        BridgeLog.i(TAG, "call onRequestPermissionsResult() Method");
        mActivity = activity;
        runOnMain(activity, new IBridgeRunOnMainCallback() {
            @Override
            public void run() {
                initYZYZSdkProxy(mActivity);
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
     * Forwards onBackPressed(Activity). The channel method runs on the UI thread, synchronously
     * when this is called there.
     */
    public void onBackPressed(Activity activity){
        BridgeLog.i(TAG, "call onBackPressed() Method");
        mActivity = activity;
        runOnMain(activity, new IBridgeRunOnMainCallback() {
            @Override
            public void run() {
                initYZYZSdkProxy(mActivity);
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
     * Activity-level change, resolved as onConfigurationChanged(Activity, Configuration); separate
     * from the Application overload, which uses another channel method name.
     */
    public void onConfigurationChanged(Activity activity, final Configuration newConfig){

        BridgeLog.i(TAG, "call onConfigurationChanged() Method");
        mActivity = activity;
        runOnMain(activity, new IBridgeRunOnMainCallback() {
            @Override
            public void run() {
                initYZYZSdkProxy(mActivity);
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
     * With a null callback, nothing happens. With a null activity, the callback runs immediately
     * on the current thread, whatever it is. On the main thread, it runs synchronously before this
     * method returns. On any other thread, the caller's stack is logged and the callback is posted
     * with runOnUiThread, so it runs later and the caller returns first.
     */
    public static void runOnMain(Activity activity, IBridgeRunOnMainCallback mIBridgeRunOnMainCallback) {

        if(null == mIBridgeRunOnMainCallback){
            return;
        }

        if(activity != null){

            if (Looper.getMainLooper() != Looper.myLooper()) {
                BridgeLog.i(TAG,
                        "call runOnMain() Method but The following call heap information is called in the child thread");
                // new Throwable is created only to capture and print the current call stack;
                // nothing is thrown.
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

        }else{
            mIBridgeRunOnMainCallback.run();
        }
    }

    /**
     * 错误信息
     */
    private void callMethodException(Exception e){
        // The first log holds e.toString(), which gives the exception's class and message. The
        // second prints the stack of this call site, not the stack stored in e.
        if(null != e){
            BridgeLog.e(TAG, e.toString());
            BridgeLog.e(TAG, Log.getStackTraceString(new Throwable()));
        }
    }


    /**
     * Builds the privacy wrapper once; a later call with another listener leaves the first
     * wrapper, and with it the first listener, in place. Both outcomes clear
     * isExecutePrivacyAuthorization before notifying, so privacyAuthorization can be dispatched
     * again.
     */
    public void setSdkAllowPrivacyAgreementListener(final IBridgeAllowPrivacyAgreementCallBack sdkAllowPrivacyAgreementListener) {
        BridgeLog.i(TAG, "call setSdkAllowPrivacyAgreementListener() Method");
        if (null == sdkChannelAllowPrivacyAgreementListener) {
            sdkChannelAllowPrivacyAgreementListener = new IBridgeAllowPrivacyAgreementCallBack() {
                @Override
                public void onAgreeAllowPrivacyAgreement() {
                    isExecutePrivacyAuthorization = false;
                    BridgeLog.i(TAG, "callback channel sdk AgreeAllowPrivacyAgreement");
                    // If mActivity is still null, runOnMain runs the game listener directly on
                    // whichever thread the channel called from.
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
     * Built once, like the other wrappers. On success it marks init done, frees init for another
     * call, notifies the game, and then replays a login deferred by an earlier call.
     */
    public void setSdkInitListener(final IBridgeInitCallBack sdkInitListener) {
        BridgeLog.i(TAG, "call setSdkInitListener() Method");
        if (null == sdkChannelInitListener) {
            sdkChannelInitListener = new IBridgeInitCallBack() {
                @Override
                public void onInitSucess(final String msg) {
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
                    //延迟显示登录界面
                    if (isDelayedShowLoginPage && null != loginActivity){
                        // Reached only when an earlier login found init unfinished and recorded an
                        // activity; the flag is cleared after the replayed login has been started.
                        BridgeLog.i(TAG, "delayed login state call login Method");
                        login(loginActivity);
                        isDelayedShowLoginPage = false;
                    }
                }

                @Override
                public void onInitFail(final int code, final String failMsg) {
                    // Failure leaves isInitSucess and isDelayedShowLoginPage unchanged, so a
                    // deferred login stays pending until a later init succeeds.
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
     * Keeps isLoginSucess in step with channel results: true on success, false on fail or cancel.
     * The flag changes before the game listener is notified.
     */
    public void setSdkLoginListener(final IBridgeLoginCallBack sdkLoginListener){
        BridgeLog.i(TAG, "call setSdkLoginListener() Method");
        if(null == sdkChannelLoginListener){
            sdkChannelLoginListener = new IBridgeLoginCallBack() {
                @Override
                public void onLoginSucess(final BridgeAccountEntity accountBean) {
                    isLoginSucess = true;
                    // accountBean.toString() is evaluated for the log, so a null account throws
                    // NullPointerException at this line, after isLoginSucess has already been set.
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
     * Payment results are relayed only; no flag changes for any of them. The null check on the
     * game listener sits inside the posted runnable, so with a null listener an empty task is
     * still posted.
     */
    public void setSdkPayListener(final IBridgePaymentCallBack sdkPayListener){
        BridgeLog.i(TAG, "call setSdkPayListener() Method");
        if(null == sdkChannelPayListener){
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
     * Relays role upload outcomes; with a null game listener, nothing is posted.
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
     * Relays exit success, cancel and failure to the game listener on the main thread; no state in
     * this class changes.
     */
    public void setSdkExitListener(final IBridgeExitGameCallBack sdkExitListener){

        BridgeLog.i(TAG, "call setSdkExitListener() Method");
        if(null == sdkChannelExitListener){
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
     * The wrapper overrides only onAuthenticationSucess, relaying the info object unchanged on the
     * main thread. Like the others, it is built on the first call only.
     */
    public void setSDKRealnameListener(final IBridgeAuthenticationCallBack mIBridgeAuthenticationCallBack){
        BridgeLog.i(TAG, "call seSDKRealnameListener() Method");
        if(null == sdkChannelAuthenticationListener){
            sdkChannelAuthenticationListener = new IBridgeAuthenticationCallBack() {
                @Override
                public void onAuthenticationSucess(final BridgeRealNameInfo info) {
                    BridgeLog.i(TAG, "callback channel sdk onAuthenticationSucess sucess");
                    if (null != mIBridgeAuthenticationCallBack) {
                        runOnMain(mActivity, new IBridgeRunOnMainCallback() {
                            @Override
                            public void run() {
                                BridgeLog.i(TAG, "call mIYZYZAuthenticationCallBack.onAuthenticationSucess() Method");
                                mIBridgeAuthenticationCallBack.onAuthenticationSucess(info);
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
     * Only onLogoutSucess clears isLoginSucess; fail and cancel leave it set, so login keeps
     * refusing after those outcomes.
     */
    public void setSdkLogoutListener(final IBridgeLogoutCallBack sdkLogoutListener){

        BridgeLog.i(TAG, "call setSdkLogoutListener() Method");
        if(null == sdkChannelLogoutListener){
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

    /**
     * Each getter returns the wrapper built by its setter, or null before that setter has run; the
     * game's own listener is never returned.
     */
    public IBridgeAllowPrivacyAgreementCallBack getSdkChannelAllowPrivacyAgreementListener() {
        return sdkChannelAllowPrivacyAgreementListener;
    }

    /**
     * The init wrapper returned here sets isInitSucess and can trigger the deferred login replay.
     */
    public IBridgeInitCallBack getSdkChannelInitListener() {
        return sdkChannelInitListener;
    }

    /**
     * The login wrapper returned here drives isLoginSucess.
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
     * The logout wrapper returned here is the only path in this class that clears isLoginSucess
     * after a successful login.
     */
    public IBridgeLogoutCallBack getSdkChannelLogoutListener() {
        return sdkChannelLogoutListener;
    }
}

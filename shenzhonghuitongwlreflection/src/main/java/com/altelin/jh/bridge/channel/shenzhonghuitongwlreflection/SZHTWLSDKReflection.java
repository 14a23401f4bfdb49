/*
 * Routes a game's calls to a channel SDK adapter that is found and created at run time, and routes
 * the adapter's results back to the game. A single shared instance picks the adapter class named
 * in the manifest meta-data, or a built-in default when none is named. It then looks up each
 * adapter method by name and parameter types and calls it through reflection, logging and
 * returning when the lookup fails. Activity-level calls first record the activity in a shared
 * field and run on the main thread, while Application-level calls run on the caller's thread.
 * Wrapper listeners, built once by the setters and handed out by the getters, update shared flags
 * that gate repeated authorization, repeated init and early login, then forward each result to the
 * game's listener on the main thread.
 */
package com.altelin.jh.bridge.channel.shenzhonghuitongwlreflection;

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

public class SZHTWLSDKReflection {


    private final static Boolean IS_UN_LINE = false;

    private final static String TAG="SZHTWLSDKReflection";

    /**
     * Looked up by name at run time, so a build without this library only logs a
     * ClassNotFoundException in multiDexInstall instead of failing to load this class.
     */
    private final static String MULTIDEX = "android.support.multidex.MultiDex";

    /**
     * Manifest meta-data key whose string value is the fully qualified name of the adapter class
     * to load.
     */
    private final String YZYZCLASSMAIN="SZHTWL_CLASS_MAIN";
    /**
     * Adapter class name read from meta-data. Once it is non-empty it is reused and the meta-data
     * is not read again, even when loading that class fails.
     */
    private String channelClassMain=null;
    /**
     * Cached result of the package manager query. It stays null after a failed query, so the next
     * lookup retries the query.
     */
    private ApplicationInfo applicationInfo;
    /**
     * Boxed and null until an adapter is created. reflection() compares it with Boolean.TRUE, so
     * null counts as not ready.
     */
    private Boolean isReflection;
    /**
     * Adapter instance that every looked-up Method is invoked on; null until initYZYZSdkProxy
     * succeeds.
     */
    private ISZHTWLSdkProxy sdkProxy;
    /**
     * Class whose public methods transferMethod searches. It is always set together with sdkProxy
     * and cleared together with it when loading fails.
     */
    private Class libProviderClazz;
    /**
     * Last activity passed to any Activity-level call. Posted runnables and the wrapper listeners
     * read this field when they run, so a newer call that replaces it before a posted runnable
     * runs changes which activity that runnable passes on.
     */
    private Activity mActivity;

    public Activity getActivity() {
        return mActivity;
    }

    /**
     * Holder idiom: the JVM initialises SingletonHolder on the first call only, so the instance is
     * created lazily and exactly once without explicit locking.
     */
    public static final SZHTWLSDKReflection getInstance() {
        return SingletonHolder.INSTANCE;
    }

    private static class SingletonHolder {
        private static final SZHTWLSDKReflection INSTANCE = new SZHTWLSDKReflection();
    }

    /**
     * Returns the string meta-data stored under name. It returns an empty string when the package
     * query fails, when the application has no meta-data or when the key is absent, and it logs
     * the looked-up value on every path that reaches the end.
     */
    private String getMetaDataByName(Context context, String name){
        if(applicationInfo == null) {
            try {
                // GET_META_DATA is required here; without it metaData is not filled in and every
                // lookup would return an empty string.
                applicationInfo = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            }catch (Exception e){
                BridgeLog.w(TAG,name+" 获取失败,请检查配置信息");
                return "";
            }
        }
        String result="";
        // metaData is null when the manifest declares no meta-data at all, and that case falls
        // through to the empty result.
        if (applicationInfo.metaData != null) {
            result = applicationInfo.metaData.getString(name,"");
        }
        BridgeLog.w(TAG,name+"="+result);
        return result;
    }

    /**
     * Creates the adapter once. While sdkProxy is null and a context is given, it loads the class
     * named in meta-data, or builds the default SZHTWLSdkProxy when no name is configured.
     * Synchronized so Application and Activity entry points calling at the same time cannot both
     * create an adapter. After a failed load the fields are reset, so each later entry point tries
     * the same class name again.
     */
    private synchronized void initYZYZSdkProxy(Context mContext) {
        if (null == sdkProxy && mContext!=null) {
            if (TextUtils.isEmpty(channelClassMain)) {
                channelClassMain = getMetaDataByName(mContext, YZYZCLASSMAIN);
            }
            if (!TextUtils.isEmpty(channelClassMain) ) {
                try {
                    // Class.forName plus newInstance needs a class visible to this class loader
                    // with an accessible no-argument constructor, and the cast needs it to
                    // implement ISZHTWLSdkProxy. Any of these failing lands in the catch below.
                    libProviderClazz = Class.forName(channelClassMain);
                    sdkProxy = (ISZHTWLSdkProxy) libProviderClazz.newInstance();
                    isReflection=true;
                } catch (Exception e) {
                    // Both are reset so reflection() reports not ready and transferMethod returns
                    // null. isReflection is not changed here.
                    libProviderClazz = null;
                    sdkProxy = null;
                    Log.e(TAG,"初始化实际的渠道实现类 失败!");
                    Log.w(TAG, e.toString());
                }
            }else{
                // No class name is configured, so the built-in adapter is used and the method
                // lookup still has a target class.
                isReflection=true;
                sdkProxy = new SZHTWLSdkProxy();
                libProviderClazz = sdkProxy.getClass();
            }
        }
    }

    /**
     * Private so that getInstance is the only way to obtain the shared instance.
     */
    private SZHTWLSDKReflection() {
    }

    /**
     * True only when an adapter was created and both its instance and its class are held.
     * Otherwise it logs a load failure, so each skipped call leaves a trace.
     */
    private boolean reflection(){
        if(Boolean.TRUE.equals(isReflection)&&null!=sdkProxy&&null!=libProviderClazz){
            return true;
        }
        BridgeLog.e(TAG,"libInterface load fail");
        return false;
    }

    /**
     * Finds a public method, declared or inherited, on the adapter class whose name and parameter
     * types match exactly. It returns null when no adapter is loaded or no match exists, and
     * callers treat null as skip. Example: pay looks up "pay" with (Activity,
     * BridgePaymentEntity), so an adapter method whose parameters are subtypes of these would not
     * match.
     */
    private Method transferMethod(String name,Class<?>... parameterTypes){
        if(!reflection()){
            return null;
        }
        try {
            Method method=libProviderClazz.getMethod(name,parameterTypes);
            // Lets invoke work even when the adapter class itself is not public, since getMethod
            // only returns public methods.
            method.setAccessible(true);
            return method;
        } catch (NoSuchMethodException e){
            // A missing method is logged rather than thrown, so an adapter lacking one of these
            // methods does not crash the game.
            callMethodException(e);
        }
        return null;
    }


    /**
     * Creates the adapter first, then calls MultiDex.install(application) through reflection.
     * Every exception, including the class being absent, is caught and logged here, so this never
     * throws to the caller.
     */
    public void multiDexInstall(Application application)  {
        try {
            BridgeLog.i(TAG, "call multiDexInstall() Method");
            //初始化 获得渠道接入类的实现类
            initYZYZSdkProxy(application);
            //需要判断是否存在multidex.jar包
            Class<?> multiDexClass = Class.forName(MULTIDEX);
            Method method = multiDexClass.getMethod("install", Application.class);
            // A null receiver is passed because install is a static method.
            method.invoke(null, application);
        }catch (Exception e){
            Log.w(TAG, e.toString());
        }
    }

    /**
     * Runs synchronously on the caller's thread. No activity is recorded and runOnMain is not
     * used.
     */
    public void initApplication(Application application) {
        BridgeLog.i(TAG, "call initApplication() Method");
        //初始化 获得渠道接入类的实现类
        initYZYZSdkProxy(application);
        // Only IllegalAccessException and InvocationTargetException are caught below. An exception
        // thrown inside the adapter arrives wrapped in InvocationTargetException and is logged.
        Method method =transferMethod("initApplication",Application.class);
        if(method==null){
            return;
        }
        try {
            method.invoke(sdkProxy,application);
        } catch (IllegalAccessException | InvocationTargetException e) {
            callMethodException(e);
        }
    }

    /**
     * Installs multidex before forwarding to the adapter's attachBaseContext. The adapter is
     * ensured first, both directly and again inside multiDexInstall, where the second call does
     * nothing once sdkProxy is set.
     */
    public void attachBaseContext(Application application, Context con) {
        BridgeLog.i(TAG, "call attachBaseContext() Method");
        //初始化 获得渠道接入类的实现类
        initYZYZSdkProxy(application);
        multiDexInstall(application);
        Method method =transferMethod("attachBaseContext",Application.class,Context.class);
        if(method==null){
            return;
        }
        try {
            method.invoke(sdkProxy,application,con);
        } catch (IllegalAccessException | InvocationTargetException e) {
            callMethodException(e);
        }
    }

    /**
     * Same pattern as initApplication: ensure the adapter, look up the method, then invoke it on
     * the caller's thread.
     */
    public void onTerminate(Application application) {
        BridgeLog.i(TAG, "call onTerminate() Method");
        //初始化 获得渠道接入类的实现类
        initYZYZSdkProxy(application);
        Method method =transferMethod("onTerminate",Application.class);
        if(method==null){
            return;
        }
        try {
            method.invoke(sdkProxy,application);
        } catch (IllegalAccessException | InvocationTargetException e) {
            callMethodException(e);
        }
    }

    public void onConfigurationChanged(Application application, Configuration newConfig) {
        BridgeLog.i(TAG, "call onConfigurationChanged() Method");
        //初始化 获得渠道接入类的实现类
        initYZYZSdkProxy(application);
        // The lookup name differs from this method's name and must match the adapter's method
        // exactly as spelled here. The Activity overload below looks up "onConfigurationChanged"
        // instead.
        Method method =transferMethod("onApplcationConfigurationChanged",Application.class,Configuration.class);
        if(method==null){
            return;
        }
        try {
            method.invoke(sdkProxy,application,newConfig);
        } catch (IllegalAccessException | InvocationTargetException e) {
            callMethodException(e);
        }


    }


    /**
     * Guard that stops privacyAuthorization from starting again while a request is pending. It is
     * set before dispatch, and cleared when the lookup or invocation fails or when the wrapper
     * listener reports agree or refuse.
     */
    private boolean isExecutePrivacyAuthorization=false;
    /**
     * @Description 引导进行隐私协议授权，重复调用时在回调返回前不会再次执行
     * @param activity 调用该方法的主体
     * @return void
     */
    public void privacyAuthorization(Activity activity) {
        BridgeLog.i(TAG, "call privacyAuthorization() Method");
        // Stored before the guard check, so even a rejected repeat call updates the activity that
        // later callbacks post to.
        mActivity=activity;
        if (!isExecutePrivacyAuthorization) {
            // Set before runOnMain, so a second call made while the first is still queued for the
            // main thread is already rejected.
            isExecutePrivacyAuthorization = true;
            runOnMain(activity, new IBridgeRunOnMainCallback() {
                @Override
                public void run() {
                    // 初始化 获得渠道接入类的实现类
                    initYZYZSdkProxy(mActivity);
                    Method method = transferMethod("privacyAuthorization", Activity.class);
                    if (method == null) {
                        // Clearing the guard on failure lets the game retry. The adapter was never
                        // reached, so no callback would clear it.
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
     * Guard for init with the same lifecycle as the privacy guard. It is set before dispatch,
     * cleared on a lookup or invoke failure, and cleared by both init wrapper callbacks.
     */
    private boolean isExecuteInit=false;
    /**
     * @Description 调用该方法执行初始化sdk服务
     * @param activity 调用该方法的主体
     * @return void
     */
    public void init(Activity activity) {
        BridgeLog.i(TAG, "call init() Method");
        mActivity=activity;
        if(!isExecuteInit) {
            isExecuteInit=true;
            // As in privacyAuthorization, the runnable creates the adapter from mActivity and
            // clears the guard only on failure. A successful invoke leaves the guard set until an
            // init wrapper callback clears it.
            runOnMain(activity, new IBridgeRunOnMainCallback() {
                @Override
                public void run() {
                    // 初始化 获得渠道接入类的实现类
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
        }else{
            BridgeLog.i(TAG, "Repeat call privacyAuthorization() Method");
        }
    }

    /**
     * Set only by the init success callback and never cleared in this class, so once init succeeds
     * every later login goes straight to the adapter.
     */
    private boolean isInitSucess=false;
    /**
     * Marks a login request that arrived before init succeeded. onInitSucess replays it once and
     * then clears it.
     */
    private boolean isDelayedShowLoginPage=false;
    /**
     * Activity of the most recent login call, kept apart from mActivity so the replayed login uses
     * the activity that asked for it.
     */
    private Activity loginActivity;
    /**
     * True from a login success until the next login failure, login cancel or logout success.
     * While it is true, login only logs and returns.
     */
    private boolean isLoginSucess=false;

    /**
     * @Description 调用该方法显示登陆页面,
     * 如果调用在初始化成功之前，则在初始化成功后再执行登录;
     * @param activity 调用该方法的主体
     * @return void
     */
    public void login(Activity activity) {
        BridgeLog.i(TAG, "call login() Method");
        mActivity=activity;
        loginActivity=activity;
        runOnMain(activity, new IBridgeRunOnMainCallback() {
            @Override
            public void run() {
                // Checked inside the runnable, so the flags are read on the main thread when the
                // call actually runs, not when login was requested.
                if(!isLoginSucess) {
                    if (isInitSucess) {
                        // 初始化 获得渠道接入类的实现类
                        initYZYZSdkProxy(mActivity);
                        // Unlike init, a lookup or invoke failure here sets no flag, so login can
                        // simply be called again.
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
                        // Only a flag is kept, so several early login calls collapse into a single
                        // replay that uses the last stored loginActivity.
                        isDelayedShowLoginPage=true;
                        BridgeLog.e(TAG,"初始化未完成,调用登录界面延时显示登录界面！");
                    }
                }else{
                    BridgeLog.e(TAG,"已经完成登录， 请注销登录后再调用登录方法！");
                }
            }
        });

    }

    /**
     * @Description 调用该方法发起支付
     * @param activity 调用该方法的主体
     * @param mBridgePaymentEntity 支付实体数据
     * @return void
     */
    public void pay(Activity activity, final BridgePaymentEntity mBridgePaymentEntity) {
        // mBridgePaymentEntity must be non-null. Its toString is called for the log before
        // anything else, and a null would throw here on the caller's thread.
        BridgeLog.i(TAG, "call pay() Method parameter="+mBridgePaymentEntity.toString());
        mActivity=activity;
        runOnMain(activity, new IBridgeRunOnMainCallback() {
            @Override
            public void run() {
                // 初始化 获得渠道接入类的实现类
                initYZYZSdkProxy(mActivity);
                // The entity is captured as a final parameter and passed through unchanged. The
                // adapter method must take exactly (Activity, BridgePaymentEntity).
                Method method =transferMethod("pay", Activity.class,BridgePaymentEntity.class);
                if(method==null){
                    return;
                }
                try {
                    method.invoke(sdkProxy,mActivity,mBridgePaymentEntity);
                } catch (IllegalAccessException | InvocationTargetException e) {
                    callMethodException(e);
                }
            }
        });

    }

    /**
     * @Description 查询实名认证信息
     * @param activity 调用该方法的主体
     * @return void
     */
    public void queryRealname(Activity activity) {
        BridgeLog.i(TAG, "call queryRealname() Method");
        mActivity=activity;
        runOnMain(activity, new IBridgeRunOnMainCallback() {
            @Override
            public void run() {
                // 初始化 获得渠道接入类的实现类
                initYZYZSdkProxy(mActivity);
                Method method =transferMethod("queryRealname", Activity.class);
                if(method==null){
                    return;
                }
                try {
                    method.invoke(sdkProxy,mActivity);
                } catch (IllegalAccessException | InvocationTargetException e) {
                    callMethodException(e);
                }
            }
        });

    }

    /**
     * @Description 上传角色信息
     * @param activity 调用该方法的主体
     * @return void
     */
    public void submitRoleInfo(Activity activity, final BridgeRoleInfoEntity roleInfo) {
        // roleInfo must be non-null, because its toString is logged before dispatch.
        BridgeLog.i(TAG, "call submitRoleInfo() Method parameter="+roleInfo.toString());
        mActivity=activity;
        runOnMain(activity, new IBridgeRunOnMainCallback() {
            @Override
            public void run() {
                // 初始化 获得渠道接入类的实现类
                initYZYZSdkProxy(mActivity);
                Method method =transferMethod("submitRoleInfo", Activity.class,BridgeRoleInfoEntity.class);
                if(method==null){
                    return;
                }
                try {
                    method.invoke(sdkProxy,mActivity,roleInfo);
                } catch (IllegalAccessException | InvocationTargetException e) {
                    callMethodException(e);
                }
            }
        });

    }

    /**
     * @Description 注销登录
     * @param activity 调用该方法的主体
     * @return void
     */
    public void logout(Activity activity) {
        BridgeLog.i(TAG, "call logout() Method");
        this.mActivity=activity;
        runOnMain(activity, new IBridgeRunOnMainCallback() {
            @Override
            public void run() {
                // 初始化 获得渠道接入类的实现类
                initYZYZSdkProxy(mActivity);
                // Logout does not clear isLoginSucess itself; only the logout wrapper's success
                // callback does.
                Method method =transferMethod("logout", Activity.class);
                if(method==null){
                    return;
                }
                try {
                    method.invoke(sdkProxy,mActivity);
                } catch (IllegalAccessException | InvocationTargetException e) {
                    callMethodException(e);
                }
            }
        });

    }

    /**
     * @Description 退出游戏，结果通过退出回调返回
     * @param activity 调用该方法的主体
     * @return void
     */
    public void exit(Activity activity) {
        BridgeLog.i(TAG, "call exit() Method");
        this.mActivity=activity;
        runOnMain(activity,new IBridgeRunOnMainCallback() {
            @Override
            public void run() {
                // 初始化 获得渠道接入类的实现类
                initYZYZSdkProxy(mActivity);
                // Nothing is returned here. This call only dispatches to the adapter.
                Method method =transferMethod("exit", Activity.class);
                if(method==null){
                    return;
                }
                try {
                    method.invoke(sdkProxy,mActivity);
                } catch (IllegalAccessException | InvocationTargetException e) {
                    callMethodException(e);
                }
            }
        });

    }

    /**
     * The lifecycle forwarders from here through onRestart share one shape: record the activity,
     * hop to the main thread, ensure the adapter, look up the same-named method taking one
     * Activity, and invoke it. A missing adapter method is logged and skipped.
     */
    public void onResume(Activity activity) {
        BridgeLog.i(TAG, "call onResume() Method");
        this.mActivity=activity;
        runOnMain(activity, new IBridgeRunOnMainCallback() {
            @Override
            public void run() {
                // 初始化 获得渠道接入类的实现类
                initYZYZSdkProxy(mActivity);
                Method method =transferMethod("onResume", Activity.class);
                if(method==null){
                    return;
                }
                try {
                    method.invoke(sdkProxy,mActivity);
                } catch (IllegalAccessException | InvocationTargetException e) {
                    callMethodException(e);
                }
            }
        });


    }

    public void onPause(Activity activity) {
        BridgeLog.i(TAG, "call onPause() Method");
        this.mActivity=activity;
        runOnMain(activity, new IBridgeRunOnMainCallback() {
            @Override
            public void run() {
                // 初始化 获得渠道接入类的实现类
                initYZYZSdkProxy(mActivity);
                Method method =transferMethod("onPause", Activity.class);
                if(method==null){
                    return;
                }
                try {
                    method.invoke(sdkProxy,mActivity);
                } catch (IllegalAccessException | InvocationTargetException e) {
                    callMethodException(e);
                }
            }
        });

    }

    public void onStop(Activity activity) {
        BridgeLog.i(TAG, "call onStop() Method");
        this.mActivity=activity;
        runOnMain(activity, new IBridgeRunOnMainCallback() {
            @Override
            public void run() {
                // 初始化 获得渠道接入类的实现类
                initYZYZSdkProxy(mActivity);
                Method method =transferMethod("onStop", Activity.class);
                if(method==null){
                    return;
                }
                try {
                    method.invoke(sdkProxy,mActivity);
                } catch (IllegalAccessException | InvocationTargetException e) {
                    callMethodException(e);
                }
            }
        });

    }

    public void onDestroy(Activity activity) {
        BridgeLog.i(TAG, "call onDestroy() Method");
        this.mActivity=activity;
        runOnMain(activity, new IBridgeRunOnMainCallback() {
            @Override
            public void run() {
                // 初始化 获得渠道接入类的实现类
                initYZYZSdkProxy(mActivity);
                Method method =transferMethod("onDestroy", Activity.class);
                if(method==null){
                    return;
                }
                try {
                    method.invoke(sdkProxy,mActivity);
                } catch (IllegalAccessException | InvocationTargetException e) {
                    callMethodException(e);
                }
            }
        });

    }

    public void onStart(Activity activity) {
        BridgeLog.i(TAG, "call onStart() Method");
        this.mActivity=activity;
        runOnMain(activity, new IBridgeRunOnMainCallback() {
            @Override
            public void run() {
                // 初始化 获得渠道接入类的实现类
                initYZYZSdkProxy(mActivity);
                Method method =transferMethod("onStart", Activity.class);
                if(method==null){
                    return;
                }
                try {
                    method.invoke(sdkProxy,mActivity);
                } catch (IllegalAccessException | InvocationTargetException e) {
                    callMethodException(e);
                }
            }
        });

    }

    public void onRestart(Activity activity) {
        BridgeLog.i(TAG, "call onRestart() Method");
        this.mActivity=activity;
        runOnMain(activity, new IBridgeRunOnMainCallback() {
            @Override
            public void run() {
                // 初始化 获得渠道接入类的实现类
                initYZYZSdkProxy(mActivity);
                Method method =transferMethod("onRestart", Activity.class);
                if(method==null){
                    return;
                }
                try {
                    method.invoke(sdkProxy,mActivity);
                } catch (IllegalAccessException | InvocationTargetException e) {
                    callMethodException(e);
                }
            }
        });

    }

    /**
     * intent is captured by the inner class, so it must be effectively final, and the adapter
     * receives that same object.
     */
    public void handleIntent(Activity activity, Intent intent) {
        BridgeLog.i(TAG, "call handleIntent() Method");
        this.mActivity=activity;
        runOnMain(activity, new IBridgeRunOnMainCallback() {
            @Override
            public void run() {
                // 初始化 获得渠道接入类的实现类
                initYZYZSdkProxy(mActivity);
                Method method =transferMethod("handleIntent", Activity.class,Intent.class);
                if(method==null){
                    return;
                }
                try {
                    method.invoke(sdkProxy,mActivity,intent);
                } catch (IllegalAccessException | InvocationTargetException e) {
                    callMethodException(e);
                }
            }
        });

    }

    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        BridgeLog.i(TAG, "call onActivityResult() Method");
        this.mActivity=activity;
        runOnMain(activity, new IBridgeRunOnMainCallback() {
            @Override
            public void run() {
                // 初始化 获得渠道接入类的实现类
                initYZYZSdkProxy(mActivity);
                // Primitive parameters are matched with int.class. invoke unboxes the Integer
                // values made from requestCode and resultCode, so an adapter declaring Integer
                // parameters would not be found.
                Method method =transferMethod("onActivityResult", Activity.class,int.class,int.class, Intent.class);
                if(method==null){
                    return;
                }
                try {
                    method.invoke(sdkProxy,mActivity,requestCode,resultCode,data);
                } catch (IllegalAccessException | InvocationTargetException e) {
                    callMethodException(e);
                }
            }
        });

    }

    /**
     * @Description 动态申请权限回调方法
     * @param activity 调用该方法的主体
     * @param requestCode
     * @param permissions
     * @param grantResults
     * @return void
     */
    public void onRequestPermissionsResult(Activity activity, int requestCode, String[] permissions, int[] grantResults) {
        BridgeLog.i(TAG, "call onRequestPermissionsResult() Method");
        this.mActivity=activity;
        runOnMain(activity, new IBridgeRunOnMainCallback() {
            @Override
            public void run() {
                // 初始化 获得渠道接入类的实现类
                initYZYZSdkProxy(mActivity);
                // Array parameter types are matched by String[].class and int[].class. The array
                // references are handed to the adapter as they are.
                Method method =transferMethod("onRequestPermissionsResult", Activity.class,int.class, String[].class,int[].class);
                if(method==null){
                    return;
                }
                try {
                    // Because several arguments are given, the String[] reaches the adapter as one
                    // argument rather than being spread as the varargs array of invoke.
                    method.invoke(sdkProxy,mActivity,requestCode,permissions,grantResults);
                } catch (IllegalAccessException | InvocationTargetException e) {
                    callMethodException(e);
                }
            }
        });
    }

    public void onBackPressed(Activity activity) {
        BridgeLog.i(TAG, "call onBackPressed() Method");
        this.mActivity=activity;
        runOnMain(activity, new IBridgeRunOnMainCallback() {
            @Override
            public void run() {
                // 初始化 获得渠道接入类的实现类
                initYZYZSdkProxy(mActivity);
                Method method =transferMethod("onBackPressed", Activity.class);
                if(method==null){
                    return;
                }
                try {
                    method.invoke(sdkProxy,mActivity);
                } catch (IllegalAccessException | InvocationTargetException e) {
                    callMethodException(e);
                }
            }
        });

    }


    /**
     * Activity overload: unlike the Application overload, it runs on the main thread and looks up
     * "onConfigurationChanged".
     */
    public void onConfigurationChanged(Activity activity, final Configuration newConfig) {
        BridgeLog.i(TAG, "call onConfigurationChanged() Method");
        this.mActivity=activity;
        runOnMain(activity, new IBridgeRunOnMainCallback() {
            @Override
            public void run() {
                // 初始化 获得渠道接入类的实现类
                initYZYZSdkProxy(mActivity);
                Method method =transferMethod("onConfigurationChanged", Activity.class,Configuration.class);
                if(method==null){
                    return;
                }
                try {
                    method.invoke(sdkProxy,mActivity,newConfig);
                } catch (IllegalAccessException | InvocationTargetException e) {
                    callMethodException(e);
                }
            }
        });

    }


    /**
     * Runs the callback on the main thread when it can. With no activity it runs at once on the
     * caller's thread. Off the main thread it posts through activity.runOnUiThread and returns
     * before the callback runs. On the main thread it runs synchronously. A null callback is
     * ignored.
     */
    public static void runOnMain(Activity activity, final IBridgeRunOnMainCallback mIBridgeRunOnMainCallback) {
        if(null==mIBridgeRunOnMainCallback){
            return;
        }
        if(activity != null) {
            // Compares Looper instances. A worker thread without a looper yields null here, which
            // also counts as off the main thread.
            if (Looper.getMainLooper() != Looper.myLooper()) {
                BridgeLog.i(TAG, "call runOnMain() Method but The following call heap information is called in the child thread");
                // Logs the current call stack so the caller on the other thread can be found.
                BridgeLog.i(TAG, Log.getStackTraceString(new Throwable()));
                BridgeLog.i(TAG,"Start switching threads");
                // From here the work is asynchronous: any flag the callback sets is not yet
                // visible to code that runs right after runOnMain returns.
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        BridgeLog.i(TAG,"switching threads sucess callback run Method");
                        mIBridgeRunOnMainCallback.run();
                    }
                });
            }else{
                mIBridgeRunOnMainCallback.run();
            }
        }else{
            // Without an activity there is nothing to post to, so the callback runs on whatever
            // thread called, main or not.
            mIBridgeRunOnMainCallback.run();
        }
    }

    /**
     * Logs the exception text and then the stack at the point of logging. That stack shows the
     * caller's path rather than the exception's own trace. A null exception is ignored.
     */
    private void callMethodException(Exception e){
        if(null!=e) {
            BridgeLog.e(TAG, e.toString());
            BridgeLog.e(TAG, Log.getStackTraceString(new Throwable()));
        }
    }

    /**
     * Wrappers handed out by the getters at the end of the class. Each is built once by its setter
     * and stays null until then.
     */
    private IBridgeAllowPrivacyAgreementCallBack sdkChannelAllowPrivacyAgreementListener;
    private IBridgeInitCallBack sdkChannelInitListener;
    private IBridgeLoginCallBack sdkChannelLoginListener;
    private IBridgePaymentCallBack sdkChannelPayListener;
    private IBridgeUploadRoleCallBack sdkChannelRoleListener;
    private IBridgeExitGameCallBack sdkChannelExitListener;
    private IBridgeLogoutCallBack sdkChannelLogoutListener;
    private IBridgeAuthenticationCallBack sdkChannelAuthenticationListener;

    /**
     * Builds the wrapper only on the first call. Later calls just log and return, so the wrapper
     * stays bound to the first listener passed, even a null one.
     */
    public void setSdkAllowPrivacyAgreementListener(final IBridgeAllowPrivacyAgreementCallBack sdkAllowPrivacyAgreementListener) {
        BridgeLog.i(TAG, "call setSdkAllowPrivacyAgreementListener() Method");
        if(null==sdkChannelAllowPrivacyAgreementListener) {
            sdkChannelAllowPrivacyAgreementListener = new IBridgeAllowPrivacyAgreementCallBack() {
                @Override
                public void onAgreeAllowPrivacyAgreement() {
                    // Clearing the guard here lets privacyAuthorization run again. If the channel is
                    // reached but never reports agree or refuse, every later call is ignored.
                    isExecutePrivacyAuthorization=false;
                    {
                        BridgeLog.i(TAG, "callback channel sdk AgreeAllowPrivacyAgreement");
                        runOnMain(mActivity, new IBridgeRunOnMainCallback() {
                            @Override
                            public void run() {
                                if (null != sdkAllowPrivacyAgreementListener) {
                                    BridgeLog.i(TAG, "call sdkAllowPrivacyAgreementListener.onAgreeAllowPrivacyAgreement() Method");
                                    // The game's listener is captured when the wrapper is built
                                    // and checked for null inside the runnable. With a null
                                    // listener the callback only resets the guard and logs.
                                    sdkAllowPrivacyAgreementListener.onAgreeAllowPrivacyAgreement();
                                }
                            }
                        });
                    }
                }

                @Override
                public void onRefuseAllowPrivacyAgreement() {
                    // Refusal clears the guard too, so the game can call privacyAuthorization
                    // again.
                    isExecutePrivacyAuthorization=false;
                    {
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
                }
            };
        }
    }

    /**
     * Only the first call builds the wrapper. Both outcomes clear isExecuteInit so init can be
     * called again, and only success also sets isInitSucess and replays a deferred login.
     */
    public void setSdkInitListener(final IBridgeInitCallBack sdkInitListener) {
        BridgeLog.i(TAG, "call setSdkInitListener() Method");
        if(null==sdkChannelInitListener) {
            sdkChannelInitListener = new IBridgeInitCallBack() {

                @Override
                public void onInitSucess(final String msg) {
                    // Set before the replay below, so the replayed login passes the isInitSucess
                    // check.
                    isInitSucess = true;
                    isExecuteInit=false;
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
                    // Replays a login requested before init succeeded. Example: login() called
                    // before init success sets isDelayedShowLoginPage; when this callback runs,
                    // login(loginActivity) is called with isInitSucess already true, so the
                    // adapter's login is invoked.
                    if (isDelayedShowLoginPage&&null!=loginActivity) {
                        BridgeLog.i(TAG, "delayed login state call login Method");
                        login(loginActivity);
                        // Cleared after login() returns. When login ran synchronously, the adapter
                        // call has already happened. When it was posted, the flag is cleared
                        // before that runnable runs, and the runnable only sets the flag when init
                        // has not succeeded.
                        isDelayedShowLoginPage = false;
                    }
                }

                @Override
                public void onInitFail(final int code, final String failMsg) {
                    // Failure clears the guard but leaves isInitSucess and any pending deferred
                    // login untouched, so a later successful init still replays it.
                    isExecuteInit=false;
                    BridgeLog.i(TAG, "callback channel sdk init fail ");
                    {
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
                }

            };
        }
    }

    /**
     * First call only. Success sets isLoginSucess, which blocks further login calls, and failure
     * or cancel clears it.
     */
    public void setSdkLoginListener(final IBridgeLoginCallBack sdkLoginListener) {
        BridgeLog.i(TAG, "call setSdkLoginListener() Method");
        if(null==sdkChannelLoginListener) {
            sdkChannelLoginListener = new IBridgeLoginCallBack() {
                @Override
                public void onLoginSucess(final BridgeAccountEntity accountBean) {
                    isLoginSucess = true;
                    {
                        // accountBean must be non-null, because its toString is called for the log
                        // before the listener is reached.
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
                }

                @Override
                public void onLoginFail(final int code, final String failMsg) {
                    isLoginSucess = false;
                    {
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
                }

                @Override
                public void onLoginCancel() {
                    isLoginSucess = false;
                    {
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
                }
            };
        }
    }

    /**
     * First call only. Payment results change no state here and are only forwarded, each on the
     * main thread via mActivity.
     */
    public void setSdkPayListener(final IBridgePaymentCallBack sdkPayListener) {
        BridgeLog.i(TAG, "call setSdkPayListener() Method");
        if (null==sdkChannelPayListener) {
            sdkChannelPayListener = new IBridgePaymentCallBack() {
                @Override
                public void onPaymentSucess() {
                    {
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
                }
                @Override
                public void onPaymentCancel() {
                    {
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
                }
                @Override
                public void onPaymentChecking() {
                    {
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
                }
                @Override
                public void onPaymentFail(final int code, final String failMsg) {
                    {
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
                }
            };
        }
    }

    /**
     * Role results are only forwarded. The null check on the game listener happens before posting,
     * so nothing is posted when the listener is null.
     */
    public void setSdkRoleListener(final IBridgeUploadRoleCallBack sdkRoleListener) {
        BridgeLog.i(TAG, "call setSdkRoleListener() Method");
        if (null==sdkChannelRoleListener) {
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
     * Same shape as the role wrapper for the three exit outcomes; no flag is changed.
     */
    public void setSdkExitListener(final IBridgeExitGameCallBack sdkExitListener) {
        BridgeLog.i(TAG, "call setSdkExitListener() Method");
        if (null==sdkChannelExitListener) {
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
     * @Description 设置渠道实名认证监听
     * @param mIBridgeAuthenticationCallBack
     * @return void
     */
    public void setSDKRealnameListener(final IBridgeAuthenticationCallBack mIBridgeAuthenticationCallBack) {
        BridgeLog.i(TAG, "call seSDKRealnameListener() Method");
        if(null==sdkChannelAuthenticationListener) {
            // This wrapper has only a success outcome, and it forwards the real-name info
            // unchanged.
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
     * Returns null until setSDKRealnameListener has been called. The getters at the end of the
     * class behave the same way for their own setters.
     */
    public IBridgeAuthenticationCallBack getSdkChannelAuthenticationListener() {
        return sdkChannelAuthenticationListener;
    }

    /**
     * First call only. A logout success clears isLoginSucess so login works again.
     */
    public void setSdkLogoutListener(final IBridgeLogoutCallBack sdkLogoutListener) {
        BridgeLog.i(TAG, "call setSdkLogoutListener() Method");
        if(null==sdkChannelLogoutListener) {
            sdkChannelLogoutListener = new IBridgeLogoutCallBack() {
                @Override
                public void onLogoutSucess() {
                    BridgeLog.i(TAG, "callback channel sdk Logout sucess");
                    isLoginSucess=false;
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
                    // Fail and cancel leave isLoginSucess set, so login stays blocked after them.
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

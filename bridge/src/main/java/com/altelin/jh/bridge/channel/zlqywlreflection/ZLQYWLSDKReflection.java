/*
 * Routes game calls to a channel SDK implementation that is chosen at runtime and reached only
 * through reflection. On first use it reads a class name from the app manifest's meta-data and
 * instantiates that class as an IZLQYWLSdkProxy. When no name is configured it falls back to
 * ZLQYWLSdkProxy. Each public entry point then looks up the same-named public method on that class
 * and invokes it, and the Activity-facing ones first store the Activity in mActivity and go
 * through runOnMain. Results come back through wrapper callbacks built by the setSdk*Listener
 * methods, which update shared init, login and privacy flags and relay each outcome to the game's
 * own listener on the main thread. A login requested before init succeeds is remembered and
 * replayed when the init success callback arrives.
 */
package com.altelin.jh.bridge.channel.zlqywlreflection;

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
 * 
 * @类功能说明: 反射工具类，用于反射实现类
 * 
 */
public class ZLQYWLSDKReflection {
	private static final String TAG = "ZLQYWLSDKReflection";
	/**
	 * Resolved by name in multiDexInstall, so the bridge compiles without the MultiDex library on
	 * its class path; when the class is absent at runtime the lookup throws and the failure is
	 * only logged.
	 */
	private static final String MULTIDEX = "android.support.multidex.MultiDex";
	private static final Boolean IS_UN_LINE = false;
	/**
	 * Set together with libProviderClazz by initYZYZSdkProxy; both stay null until a load
	 * succeeds, and reflection() refuses every dispatch while either one is null.
	 */
	private IZLQYWLSdkProxy sdkProxy; // 实现类的实例
	private Class libProviderClazz;// 实现类的Class
	/**
	 * Starts as null rather than false; reflection() compares it with Boolean.TRUE, so null counts
	 * as not loaded.
	 */
	private Boolean isReflection; // 是否反射实现类
	/**
	 * Manifest meta-data key whose string value names the implementation class to instantiate.
	 */
	private final String YZYZCLASSMAIN = "ZHANGLEQUYOUWL_CLASS_MAIN";
	/**
	 * Cached class name; once it is non-empty the manifest is not read again, even if loading that
	 * class keeps failing.
	 */
	private String channelClassMain = null;
	/**
	 * Last Activity passed to any Activity-facing method. Posted tasks and every callback wrapper
	 * read this field when they run, not the argument they were created with.
	 */
	private Activity mActivity;

	public Activity getActivity() {
		return mActivity;
	}

	// 单例, 整个项目只存在这一个反射实例
	public static final ZLQYWLSDKReflection getInstance() {
		return SingletonHolder.INSTANCE;
	}

	/**
	 * Holder idiom: the JVM initializes this nested class once, on the first getInstance call, so
	 * INSTANCE is built exactly once without explicit locking.
	 */
	private static class SingletonHolder {
		private static final ZLQYWLSDKReflection INSTANCE = new ZLQYWLSDKReflection();
	}
	/**
	 * Cached package-manager result shared by all meta-data lookups; it stays null after a failed
	 * lookup, so the next call tries again.
	 */
	private ApplicationInfo applicationInfo;
	/**
	 * 获取manifest中的metadata
	 * 
	 * @param context
	 * @param key
	 * @return
	 */
	private String getMetaDataByName(Context context, String key) {
		// The lookup happens once; later keys reuse the same ApplicationInfo.
		if (applicationInfo == null) {
			try {
				applicationInfo = context.getPackageManager().getApplicationInfo(context.getPackageName(),
						PackageManager.GET_META_DATA);
			} catch (Exception e) {
				BridgeLog.w(TAG, key + " 获取失败,请检查配置信息");
				// A failure returns the same empty string as an absent key, so initYZYZSdkProxy
				// then falls back to the built-in implementation.
				return "";
			}
		}
		String result = "";
		// metaData is null when the manifest declares no meta-data entries at all.
		if (applicationInfo.metaData == null) {
			BridgeLog.w(TAG, key + "=" + result);
			return result;
		}
		// Bundle.getString with a default yields "" for a missing key, a null value, or a value
		// that is not a String.
		result = applicationInfo.metaData.getString(key, "");
		BridgeLog.w(TAG, key + "=" + result);
		return result;
	}

	/**
	 * 初始化反射动态配置类 载入Class与实例句柄
	 */
	private synchronized void initYZYZSdkProxy(Context mContext) {
		// The synchronized modifier plus this null check make loading a one-time step: once
		// sdkProxy is set, every later call returns at once. A null context skips loading
		// entirely, leaving reflection() false.
		if (null == sdkProxy && mContext != null) {
			// The manifest is read only while no class name has been cached.
			if (TextUtils.isEmpty(channelClassMain)) {
				channelClassMain = getMetaDataByName(mContext, YZYZCLASSMAIN);
			}
			if (!TextUtils.isEmpty(channelClassMain)) {
				try {
					// Class.forName needs the class on the app's class path, newInstance needs a
					// public no-argument constructor, and the cast throws if the class does not
					// implement IZLQYWLSdkProxy; each of these failures lands in the catch below.
					libProviderClazz = Class.forName(channelClassMain);
					sdkProxy = (IZLQYWLSdkProxy) libProviderClazz.newInstance();
					isReflection = true;
				} catch (Exception e) {
					// Both handles are reset so reflection() reports not loaded. Because sdkProxy
					// is null again, the next public call repeats this attempt with the cached
					// class name.
					libProviderClazz = null;
					sdkProxy = null;
					Log.e(TAG, "初始化实际的渠道实现类 失败!");
					Log.w(TAG, e.toString());
				}
			} else {
				// With no configured name the built-in ZLQYWLSdkProxy is used, so an app without
				// the meta-data entry still gets a proxy instance.
				isReflection = true;
				sdkProxy = new ZLQYWLSdkProxy();
				libProviderClazz = sdkProxy.getClass();
			}
		}
	}

	/**
	 * 私有化构造方法
	 */
	private ZLQYWLSDKReflection() {
	}

	/**
	 * 判断实现类是否已加载
	 * 
	 * @return
	 */
	private boolean reflection() {
		// Every dispatch passes through this gate; it is false before the first successful load
		// and after a failed one.
		if (!Boolean.TRUE.equals(isReflection) || sdkProxy == null || libProviderClazz == null) {
			BridgeLog.e(TAG, "libInterface load fail");
			return false;
		}
		return true;
	}

	/**
	 * 转换需要执行的方法
	 * 
	 * @param methodName
	 * @param parameterTypes
	 * @return
	 */
	private Method transferMethod(String methodName, Class<?>... parameterTypes) {
		if (!reflection())
			return null;
		try {
			// getMethod finds only public methods, inherited ones included, and matches parameter
			// types exactly: an implementation method declared with a subclass of Activity, or
			// Integer where int is asked for, is not found.
			Method method = this.libProviderClazz.getMethod(methodName, parameterTypes);
			// Lets invoke reach a public method even when the implementation class itself is not
			// public.
			method.setAccessible(true);
			return method;
		} catch (NoSuchMethodException e) {
			// A missing method is logged and yields null, which every caller treats as nothing to
			// do.
			callMethodException(e);
		}
		return null;
	}

	/**
	 * 解决64k方法数限制问题, 通过反射调用MultiDex.install
	 * 
	 * @param application
	 */
	public void multiDexInstall(Application application) {
		try {
			BridgeLog.i(TAG, "call multiDexInstall() Method");
			// Loads the implementation here too, in case this is the first bridge call of the
			// process.
			initYZYZSdkProxy(application);
			Class<?> clz = Class.forName(MULTIDEX);
			Method method = clz.getMethod("install", Application.class);
			// install is static, so the receiver passed to invoke is null.
			method.invoke(null, application);
		} catch (Exception e) {
			// Any failure, including the library being absent, is logged and swallowed, and the
			// caller continues normally.
			Log.w(TAG, e.toString());
		}
	}

	/**
	 * 初始化application
	 * 
	 * @param application
	 */
	public void initApplication(Application application) {
		BridgeLog.i(TAG, "call initApplication() Method");
		// Application-level methods invoke directly on the caller's thread; only the
		// Activity-facing methods go through runOnMain.
		initYZYZSdkProxy(application);
		Method method = transferMethod("initApplication", Application.class);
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
	 * 对应 attachBaseContext
	 * 
	 * @param application
	 * @param con
	 */
	public void attachBaseContext(Application application, Context con) {
		BridgeLog.i(TAG, "call attachBaseContext() Method");
		// multiDexInstall calls initYZYZSdkProxy again, which returns at once when sdkProxy is
		// already set. MultiDex.install therefore finishes before the implementation's own
		// attachBaseContext is invoked.
		initYZYZSdkProxy(application);
		multiDexInstall(application);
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
	 * 对应 onTerminate
	 * 
	 * @param application
	 */
	public void onTerminate(Application application) {

		// Same steps as initApplication: load if needed, look up the method, invoke it, and log
		// any failure.
		BridgeLog.i(TAG, "call onTerminate() Method");
		initYZYZSdkProxy(application);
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
	 * 对应 onConfigurationChanged
	 * 
	 * @param application
	 * @param newConfig
	 */
	public void onConfigurationChanged(Application application, Configuration newConfig) {
		BridgeLog.i(TAG, "call onConfigurationChanged() Method");
		initYZYZSdkProxy(application);
		// The implementation must expose this exact name, onApplcationConfigurationChanged. The
		// Activity overload below looks up onConfigurationChanged, so the two bridge overloads
		// reach two distinct implementation methods.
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

	/**
	 * Blocks a second privacy prompt while one is pending. It is set before the task is posted,
	 * and cleared when the lookup or invoke fails or when the privacy wrapper receives agree or
	 * refuse.
	 */
	private boolean isExecutePrivacyAuthorization = false;

	/**
	 * 隐私授权
	 * 
	 * @param activity
	 */
	public void privacyAuthorization(final Activity activity) {
		BridgeLog.i(TAG, "call privacyAuthorization() Method");
		mActivity = activity;
		// Example: two quick calls both arrive; the first sets the flag and posts, the second only
		// logs. A third call can prompt again only after onAgree or onRefuse has cleared the flag.
		if (!isExecutePrivacyAuthorization) {
			isExecutePrivacyAuthorization = true;
			runOnMain(activity, new IBridgeRunOnMainCallback() {
				@Override
				public void run() {
					initYZYZSdkProxy(mActivity);
					Method method = transferMethod("privacyAuthorization", Activity.class);
					if (method == null) {
						// Clearing the flag on failure lets the game retry instead of leaving it
						// stuck at true.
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
	 * Same guard for init; it is cleared by the init wrapper on success or failure, or here when
	 * dispatch fails.
	 */
	private boolean isExecuteInit = false;

	/**
	 * 初始化sdk
	 * 
	 * @param activity
	 */
	public void init(final Activity activity) {
		BridgeLog.i(TAG, "call init() Method");
		mActivity = activity;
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
	 * Set true only by the init wrapper's success callback and never cleared in this class; login
	 * reads it to choose between calling now and deferring.
	 */
	private boolean isInitSucess = false;
	/**
	 * Set when login arrives before init has succeeded. The init success wrapper replays
	 * login(loginActivity) and then clears this flag.
	 */
	private boolean isDelayedShowLoginPage = false;
	/*
	 * 记录调用登录时的Activity
	 */
	private Activity loginActivity;
	/**
	 * True between a login success callback and a later logout success, login failure or login
	 * cancel; while it is true, login does not open another login.
	 */
	private boolean isLoginSucess = false;
	/**
	 * Wrappers are created once by the setSdk*Listener methods and handed out by the getters at
	 * the end; each stays null until its setter first runs.
	 */
	private IBridgeInitCallBack sdkChannelInitListener;
	private IBridgeLoginCallBack sdkChannelLoginListener;
	private IBridgePaymentCallBack sdkChannelPayListener;
	private IBridgeUploadRoleCallBack sdkChannelRoleListener;
	private IBridgeExitGameCallBack sdkChannelExitListener;
	private IBridgeLogoutCallBack sdkChannelLogoutListener;
	private IBridgeAuthenticationCallBack sdkChannelAuthenticationListener;
	private IBridgeAllowPrivacyAgreementCallBack sdkChannelAllowPrivacyAgreementListener;

	public void login(final Activity activity) {
		BridgeLog.i(TAG, "call login() Method");
		mActivity = activity;
		// Kept apart from mActivity so a deferred login replays with this Activity even if later
		// lifecycle calls overwrite mActivity.
		loginActivity = activity;
		runOnMain(activity, new IBridgeRunOnMainCallback() {
			@Override
			public void run() {
				// Both flags are read inside the posted task, so they reflect state at run time on
				// the main thread. Trace: login before init sets isDelayedShowLoginPage;
				// onInitSucess later sets isInitSucess and calls login(loginActivity), and this
				// time the reflective login runs.
				if (!isLoginSucess) {
					if (isInitSucess) {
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
					} else {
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
	 * 支付接口
	 * 
	 * @param activity
	 * @param mBridgePaymentEntity
	 */
	public void pay(final Activity activity, final BridgePaymentEntity mBridgePaymentEntity) {
		// mBridgePaymentEntity must be non-null: its toString is called for this log before
		// anything is dispatched.
		BridgeLog.i(TAG, "call pay() Method parameter=" + mBridgePaymentEntity.toString());
		mActivity = activity;
		// The payment entity is passed through unchanged to the implementation's pay(Activity,
		// BridgePaymentEntity).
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
	 * Dispatches to queryRealname(Activity) with the same load, look-up and invoke steps as every
	 * other Activity-facing method.
	 */
	public void queryRealname(final Activity activity) {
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
	 * 提交游戏角色信息给渠道接口
	 * 
	 * @param activity
	 * @param rolesInfo
	 */
	public void submitRoleInfo(final Activity activity, final BridgeRoleInfoEntity rolesInfo) {
		// rolesInfo must be non-null for the same reason as the entity in pay.
		BridgeLog.i(TAG, "call submitRoleInfo() Method parameter=" + rolesInfo.toString());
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
	public void logout(final Activity activity) {
		// isLoginSucess is not touched here; only the logout wrapper's success callback clears it,
		// so login stays blocked until then.
		BridgeLog.i(TAG, "call logout() Method");
		mActivity = activity;
		runOnMain(activity, new IBridgeRunOnMainCallback() {
			@Override
			public void run() {
				initYZYZSdkProxy(mActivity);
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
	 * 退出游戏
	 * 
	 * @param activity
	 */
	public void exit(final Activity activity) {
		// Dispatches only; this method changes no bridge state.
		BridgeLog.i(TAG, "call exit() Method");
		mActivity = activity;
		runOnMain(activity, new IBridgeRunOnMainCallback() {
			@Override
			public void run() {
				initYZYZSdkProxy(mActivity);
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
	 * 对应onResume
	 * 
	 * @param activity
	 */
	public void onResume(final Activity activity) {

		BridgeLog.i(TAG, "call onResume() Method");
		// The task reads mActivity when it runs, so a later call that replaces mActivity before
		// this task executes makes it use the newer Activity.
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
	 * 对应onPause
	 * 
	 * @param activity
	 */
	public void onPause(final Activity activity) {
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
	 * 对应onStop
	 * 
	 * @param activity
	 */
	public void onStop(final Activity activity) {
		// When called from a background thread, runOnUiThread defers the dispatch, so the
		// implementation sees onStop after this method has returned.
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
	 * 对应onDestroy
	 * 
	 * @param activity
	 */
	public void onDestroy(final Activity activity) {
		// mActivity still points at the Activity being destroyed after this returns; only the next
		// Activity-facing call replaces it.
		BridgeLog.i(TAG, "call onDestroy() Method");
		mActivity = activity;
		runOnMain(activity, new IBridgeRunOnMainCallback() {
			@Override
			public void run() {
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
	 * 对应onStart
	 * 
	 * @param activity
	 */
	public void onStart(final Activity activity) {
		BridgeLog.i(TAG, "call onStart() Method");
		mActivity = activity;
		runOnMain(activity, new IBridgeRunOnMainCallback() {
			@Override
			public void run() {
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
	 * 对应 onRestart
	 * 
	 * @param activity
	 */
	public void onRestart(final Activity activity) {
		BridgeLog.i(TAG, "call onRestart() Method");
		mActivity = activity;
		runOnMain(activity, new IBridgeRunOnMainCallback() {
			@Override
			public void run() {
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
	 * 对应handleIntent
	 * 
	 * @param activity
	 * @param intent
	 */
	public void handleIntent(final Activity activity, final Intent intent) {
		BridgeLog.i(TAG, "call handleIntent() Method");
		mActivity = activity;
		runOnMain(activity, new IBridgeRunOnMainCallback() {
			@Override
			public void run() {
				initYZYZSdkProxy(mActivity);
				// intent is passed through as given; a null reference argument is accepted by
				// Method.invoke for an object parameter.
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
	 * 对应onActivityResult
	 * 
	 * @param activity
	 * @param requestCode
	 * @param resultCode
	 * @param data
	 */
	public void onActivityResult(final Activity activity, final int requestCode, final int resultCode,
			final Intent data) {
		BridgeLog.i(TAG, "call onActivityResult() Method");
		mActivity = activity;
		runOnMain(activity, new IBridgeRunOnMainCallback() {
			@Override
			public void run() {
				initYZYZSdkProxy(mActivity);
				// int.class is required because getMethod matches primitive types exactly; invoke
				// then unboxes the autoboxed requestCode and resultCode.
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
	 * 对应onRequestPermissionsResult
	 * 
	 * @param activity
	 * @param requestCode
	 * @param permissions
	 * @param grantResults
	 */
	public void onRequestPermissionsResult(final Activity activity, final int requestCode, final String[] permissions,
			final int[] grantResults) {
		BridgeLog.i(TAG, "call onRequestPermissionsResult() Method");
		mActivity = activity;
		runOnMain(activity, new IBridgeRunOnMainCallback() {
			@Override
			public void run() {
				initYZYZSdkProxy(mActivity);
				Method method = transferMethod("onRequestPermissionsResult", Activity.class, int.class, String[].class,
						int[].class);
				if (method == null) {
					return;
				}
				try {
					// Four separate arguments are passed, so the String[] is not spread as the
					// varargs array of invoke; it arrives as a single parameter.
					method.invoke(sdkProxy, mActivity, requestCode, permissions, grantResults);
				} catch (IllegalAccessException | InvocationTargetException e) {
					callMethodException(e);
				}
			}
		});
	}

	/**
	 * 对应onBackPressed
	 * 
	 * @param activity
	 */
	public void onBackPressed(final Activity activity) {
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
	 * 对应 onConfigurationChanged
	 * 
	 * @param activity
	 * @param newConfig
	 */
	public void onConfigurationChanged(final Activity activity, final Configuration newConfig) {
		BridgeLog.i(TAG, "call onConfigurationChanged() Method");
		mActivity = activity;
		runOnMain(activity, new IBridgeRunOnMainCallback() {
			@Override
			public void run() {
				initYZYZSdkProxy(mActivity);
				// Looks up onConfigurationChanged(Activity, Configuration), unlike the Application
				// overload above.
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
	 * 工具方法, Activity.runOnUiThread(Runnable), 如果在子线程中,该方法根据当前线程判断是否切换线程
	 * 
	 * @param activity
	 * @param mIBridgeRunOnMainCallback
	 */
	public static void runOnMain(Activity activity, IBridgeRunOnMainCallback mIBridgeRunOnMainCallback) {
		// A null callback is ignored.
		if (null == mIBridgeRunOnMainCallback) {
			return;
		}
		// Without an Activity there is no UI-thread queue to post to, so the callback runs
		// synchronously on whichever thread called.
		if (activity != null) {
			// myLooper is null on a thread with no Looper; that still differs from the main Looper
			// and triggers the switch.
			if (Looper.getMainLooper() != Looper.myLooper()) {
				BridgeLog.i(TAG, "call runOnMain() Method but The following call heap information is called in the child thread");
				// The stack of a fresh Throwable records which background caller caused the
				// switch.
				BridgeLog.i(TAG, Log.getStackTraceString(new Throwable()));
				BridgeLog.i(TAG, "Start switching threads");
				// runOnUiThread posts the callback, so it runs after this method has returned.
				activity.runOnUiThread(new Runnable() {
					@Override
					public void run() {
						BridgeLog.i(TAG, "switching threads sucess callback run Method");
						mIBridgeRunOnMainCallback.run();
					}
				});
			} else {
				// Already on the main thread: the callback runs inline, before runOnMain returns.
				mIBridgeRunOnMainCallback.run();
			}
		} else {
			mIBridgeRunOnMainCallback.run();
		}
	}

	/**
	 * Logs e.toString() and the stack of the current call site, taken from a new Throwable, rather
	 * than e's own stack trace; for an InvocationTargetException the exception raised inside the
	 * implementation is held as its cause.
	 */
	private void callMethodException(Exception e) {
		if (null != e) {
			BridgeLog.e(TAG, e.toString());
			BridgeLog.e(TAG, Log.getStackTraceString(new Throwable()));
		}
	}

	/**
	 * Only the first call builds a wrapper; later calls keep the existing wrapper and the listener
	 * it captured. getSdkChannelAllowPrivacyAgreementListener hands the wrapper out.
	 */
	public void setSdkAllowPrivacyAgreementListener(final IBridgeAllowPrivacyAgreementCallBack sdkAllowPrivacyAgreementListener) {
		BridgeLog.i(TAG, "call setSdkAllowPrivacyAgreementListener() Method");
		if (null == sdkChannelAllowPrivacyAgreementListener) {
			sdkChannelAllowPrivacyAgreementListener = new IBridgeAllowPrivacyAgreementCallBack() {
				@Override
				public void onAgreeAllowPrivacyAgreement() {
					// Either answer clears the privacy guard so privacyAuthorization can prompt
					// again.
					isExecutePrivacyAuthorization = false;
					BridgeLog.i(TAG, "callback channel sdk AgreeAllowPrivacyAgreement");
					runOnMain(mActivity, new IBridgeRunOnMainCallback() {
						@Override
						public void run() {
							// The game listener is checked inside the posted task; with a null
							// listener the answer only clears the guard.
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

	public void setSdkInitListener(final IBridgeInitCallBack sdkInitListener) {
		BridgeLog.i(TAG, "call setSdkInitListener() Method");
		// Same one-time wrapping as the privacy setter: a second call does not replace the
		// captured sdkInitListener.
		if (null == sdkChannelInitListener) {
			sdkChannelInitListener = new IBridgeInitCallBack() {
				@Override
				public void onInitSucess(final String msg) {
					// isInitSucess is set before login is replayed below, so the replayed call
					// passes its init check instead of deferring again.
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
					// Replay needs both a pending request and the Activity recorded by login; the
					// flag is cleared only after login has been called.
					if (isDelayedShowLoginPage && null != loginActivity) {
						BridgeLog.i(TAG, "delayed login state call login Method");
						login(loginActivity);
						isDelayedShowLoginPage = false;
					}
				}

				@Override
				public void onInitFail(final int code, final String failMsg) {
					// Failure clears only the dispatch guard; isInitSucess keeps its earlier
					// value, and a deferred login stays pending for a later success.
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
				public void onLoginSucess(final BridgeAccountEntity accountBean) {
					// Set before the game is notified; from here on login refuses until logout
					// success, login failure or cancel clears it. accountBean must be non-null
					// because of the toString in the next log.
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
					// Failure and cancel both clear the flag so login can be called again.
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
		// Unlike init and login, payment results change no bridge state; they are only relayed to
		// the main thread.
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

	public void setSdkRoleListener(final IBridgeUploadRoleCallBack sdkRoleListener) {
		BridgeLog.i(TAG, "call setSdkRoleListener() Method");
		// Role upload results change no bridge state and are relayed only when a game listener was
		// supplied.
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

	public void setSdkExitListener(final IBridgeExitGameCallBack sdkExitListener) {
		BridgeLog.i(TAG, "call setSdkExitListener() Method");
		// Exit results, like role results, change no bridge state and are relayed only when a game
		// listener was supplied.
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

	public void setSDKRealnameListener(final IBridgeAuthenticationCallBack mIBridgeAuthenticationCallBack) {
		BridgeLog.i(TAG, "call seSDKRealnameListener() Method");
		// Only success is forwarded; the realname information reaches the game listener on the
		// main thread.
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
	 * Null until setSDKRealnameListener has run once.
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
					// Only a successful logout re-enables login; fail and cancel leave
					// isLoginSucess unchanged.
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
	 * Each getter returns the wrapper built by its setter, or null if that setter has never run.
	 * Channel results must go to the wrapper, not to the game's listener, for the shared flags to
	 * be updated.
	 */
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

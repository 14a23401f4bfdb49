/*
 * Forwards a game's account, payment and lifecycle calls to one channel SDK object, which is
 * loaded by reflection and held by a lazily created singleton. The implementation class name comes
 * from an application meta-data entry; when that entry is empty the built-in HWWLSdkProxy is used
 * instead. Each entry point records the Activity, makes sure the proxy exists, looks up a public
 * method with a fixed name and parameter list, and invokes it, posting to the UI thread for the
 * Activity-based calls. Results come back through wrapper callbacks built by the setSdk…Listener
 * methods. These wrappers update shared flags (init success, login success, in-flight init or
 * privacy request) and then forward to the game's listeners on the main thread. Listeners should
 * be set before init and login, and login is only forwarded after init has reported success; an
 * earlier login is held and replayed then.
 */
package com.altelin.jh.bridge.channel.huiwanwlreflection;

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
 * 渠道SDK反射代理库
 */
public class HWWLSDKReflection {

	// LOG TAG
	private static final String TAG = "dyna_HWWLSDKReflection";
	// 是否为单机版登录
	private static final Boolean IS_UN_LINE = false;
	// android support multidex
	private static final String MULTIDEX = "android.support.multidex.MultiDex";
	// meta-data标签
	private final String YZYZCLASSMAIN = "HUIWANWL_CLASS_MAIN";
	/**
	 * Name of the channel implementation class, read from meta-data the first time the proxy is
	 * built; once non-empty it is never read again, so later changes to meta-data are not seen.
	 */
	private String channelClassMain = null;

	/**
	 * Cached after the first successful package lookup so meta-data is fetched once; it stays null
	 * after a failed lookup, so the next call tries again.
	 */
	private ApplicationInfo applicationInfo;
	/**
	 * Last Activity handed to any public method. The posted runnables and every wrapper callback
	 * read this field when they run, not the Activity captured at call time, so a later call can
	 * change which Activity the channel receives.
	 */
	private Activity mActivity;
	/**
	 * Single channel instance created by initYZYZSdkProxy; every reflective call is invoked on it,
	 * and while it is null every dispatch is skipped.
	 */
	private IHWWLSdkProxy sdkProxy;
	/**
	 * Class whose public methods are looked up; getMethod also finds public methods inherited from
	 * superclasses and interfaces.
	 */
	private Class libProviderClazz;

	/**
	 * Boxed flag that is null until a proxy has been set up; reflection() compares it with
	 * Boolean.TRUE, so null counts as not loaded.
	 */
	private Boolean isReflection;

	/**
	 * May return null until some Activity-taking method has been called.
	 */
	public Activity getActivity() {
		return mActivity;
	}

	/**
	 * Lazy holder idiom: the JVM initializes SingletonHolder on first access, so exactly one
	 * instance is created even if several threads call this at once.
	 */
	public static final HWWLSDKReflection getInstance() {
		return HWWLSDKReflection.SingletonHolder.INSTANCE;
	}

	/**
	 * 单例持有类
	 */
	private static class SingletonHolder {
		private static final HWWLSDKReflection INSTANCE = new HWWLSDKReflection();
	}

	/**
	 * Returns "" when the package lookup throws, when the manifest declares no meta-data, or when
	 * the key is absent or holds no string value; callers treat "" as not configured.
	 */
	private String getMetaDataByName(Context context, String key) {
		if (applicationInfo == null) {
			try {
				// GET_META_DATA is required; without it ApplicationInfo.metaData is left null.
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
		// Logs every lookup, including an empty result, which helps confirm whether the manifest
		// entry was picked up.
		BridgeLog.w(TAG, key + "=" + result);
		return result;
	}

	/**
	 * 初始化实际的渠道实现类
	 */
	private synchronized void initYZYZSdkProxy(Context mContext) {
		// Synchronized and returns at once when a proxy already exists, so every dispatch can call
		// it cheaply; a null context skips setup, leaving sdkProxy null, so the following
		// transferMethod returns null.
		if (null != sdkProxy || null == mContext) {
			return;
		}

		// Meta-data is consulted only while no class name is known.
		if (TextUtils.isEmpty(channelClassMain)) {
			channelClassMain = getMetaDataByName(mContext, YZYZCLASSMAIN);
		}

		if (!TextUtils.isEmpty(channelClassMain)) {
			try {
				// Loading needs the class on the classpath, a public no-argument constructor for
				// newInstance, and an implementation of IHWWLSdkProxy; otherwise the cast or the
				// load throws into the catch below.
				libProviderClazz = Class.forName(channelClassMain);
				sdkProxy = (IHWWLSdkProxy) libProviderClazz.newInstance();
				isReflection = true;
			} catch (Exception e) {
				// On failure both fields are reset while isReflection keeps its earlier value.
				// Because sdkProxy stays null, the next call retries Class.forName with the cached
				// name.
				libProviderClazz = null;
				sdkProxy = null;
				Log.e(TAG, "初始化实际的渠道实现类 失败!");
				Log.w(TAG, e.toString());
			}
		} else {
			// With no configured class name the built-in proxy is used, and its own class becomes
			// the lookup target.
			isReflection = true;
			sdkProxy = new HWWLSdkProxy();
			libProviderClazz = sdkProxy.getClass();
		}
	}

	/**
	 * Private so getInstance is the only way to obtain the bridge.
	 */
	private HWWLSDKReflection() {

	}

	private boolean reflection() {
		// True only after a proxy and its class were set up; any other state logs an error and
		// makes every dispatch a no-op.
		if (!Boolean.TRUE.equals(isReflection) || null == sdkProxy || null == libProviderClazz) {
			BridgeLog.e(TAG, "libInterface load fail");
			return false;
		}
		return true;
	}

	private Method transferMethod(String name, Class<?>... parameterTypes) {
		if (!reflection()) {
			return null;
		}
		try {
			// Parameter types must match the channel method exactly. For example, pay is looked up
			// as (Activity, BridgePaymentEntity), so a method declared with a subclass parameter
			// or a boxed Integer in place of int is not found and null is returned.
			Method method = libProviderClazz.getMethod(name, parameterTypes);
			// Lets invoke succeed even when the declaring class itself is not public.
			method.setAccessible(true);
			return method;
		} catch (NoSuchMethodException e) {
			callMethodException(e);
			return null;
		}
	}

	/**
	 * Builds the proxy first, then loads the support MultiDex class by name and calls its static
	 * install; if the class is absent the ClassNotFoundException is only logged, and no other step
	 * is affected.
	 */
	public void multiDexInstall(Application application) {
		try {
			BridgeLog.i(TAG, "call multiDexInstall() Method");
			initYZYZSdkProxy(application);

			Class<?> multiDexClass = Class.forName(MULTIDEX);
			Method method = multiDexClass.getMethod("install", Application.class);
			// install is static, so invoke is given a null receiver.
			method.invoke(null, application);
		} catch (Exception e) {
			Log.w(TAG, e.toString());
		}
	}

	/**
	 * onCreate 初始化操作
	 */
	public void initApplication(Application application) {
		// Application-level forwarders run synchronously on the caller's thread and do not go
		// through runOnMain.
		BridgeLog.i(TAG, "call initApplication() Method");
		initYZYZSdkProxy(application);

		Method method = transferMethod("initApplication", Application.class);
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
	 * attachBaseContext 初始化操作
	 */
	public void attachBaseContext(Application application, Context base) {
		BridgeLog.i(TAG, "call attachBaseContext() Method");

		initYZYZSdkProxy(application);

		// MultiDex is installed before the channel's attachBaseContext runs; the second
		// initYZYZSdkProxy inside multiDexInstall returns at once because the proxy already
		// exists.
		multiDexInstall(application);

		Method method = transferMethod("attachBaseContext", Application.class, Context.class);
		if (null == method) {
			return;
		}
		try {
			method.invoke(sdkProxy, application, base);
		} catch (IllegalAccessException | InvocationTargetException e) {
			callMethodException(e);
		}
	}

	/** 结束 Application */
	public void onTerminate(Application application) {
		// Forwarded to the channel's onTerminate on the caller's thread, with the same
		// lookup-and-invoke steps as initApplication.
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
	 * Application overload: forwarded synchronously, unlike the Activity overload further down.
	 */
	public void onConfigurationChanged(Application application, Configuration newConfig) {
		BridgeLog.i(TAG, "call onConfigurationChanged() Method");
		initYZYZSdkProxy(application);

		// The channel-side name is exactly onApplcationConfigurationChanged, distinct from the
		// Activity overload's onConfigurationChanged, so a channel class must declare it with this
		// spelling to receive the call.
		Method method = transferMethod("onApplcationConfigurationChanged", Application.class, Configuration.class);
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
	 * 是否执行授权
	 */
	private boolean isExecutePrivacyAuthorization = false;

	/**
	 * Runs at most once until the channel answers. The flag is set before the work is handed to
	 * runOnMain, even if it only runs later. It is cleared by the agree or refuse callback in the
	 * wrapper from setSdkAllowPrivacyAgreementListener, or when the call cannot reach the channel,
	 * so calls made in between are logged and dropped.
	 */
	public void privacyAuthorization(final Activity activity) {
		BridgeLog.i(TAG, "call privacyAuthorization() Method");
		// mActivity is updated even when a repeat call is dropped, so the Activity used by later
		// callbacks can still change.
		mActivity = activity;
		if (isExecutePrivacyAuthorization == false) {
			isExecutePrivacyAuthorization = true;
			runOnMain(activity, new IBridgeRunOnMainCallback() {
				@Override
				public void run() {
					// Runs inside the posted callback, so it uses whatever mActivity holds when
					// the UI thread gets to it.
					initYZYZSdkProxy(mActivity);

					Method method = transferMethod("privacyAuthorization", Activity.class);
					if (null == method) {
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
	 * 是否执行初始化
	 */
	private boolean isExecuteInit = false;

	/**
	 * Same single-flight rule as privacyAuthorization: isExecuteInit is set before posting and
	 * cleared by onInitSucess or onInitFail in the wrapper from setSdkInitListener, or when lookup
	 * or invoke fails; calls made in between are logged and dropped.
	 */
	public void init(final Activity activity) {
		BridgeLog.i(TAG, "call init() Method");
		mActivity = activity;
		if (isExecuteInit == false) {
			isExecuteInit = true;
			runOnMain(activity, new IBridgeRunOnMainCallback() {
				@Override
				public void run() {
					initYZYZSdkProxy(mActivity);

					Method method = transferMethod("init", Activity.class);
					if (null == method) {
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
	 * 是否SDK初始化成功
	 */
	private boolean isInitSucess = false;
	/**
	 * 是否延时显示登录界面 用于应用处于未初始化状态时调用登录方法的情况
	 */
	private boolean isDelayedShowLoginPage = false;
	/**
	 * 执行登录的Activity
	 */
	private Activity loginActivity;
	/**
	 * 是否已经登录成功
	 */
	private boolean isLoginSucess = false;

	public void login(final Activity activity) {
		BridgeLog.i(TAG, "call login() Method");
		mActivity = activity;
		// Kept separately from mActivity so a login held until init finishes can be replayed with
		// the Activity that asked for it.
		loginActivity = activity;

		runOnMain(activity, new IBridgeRunOnMainCallback() {
			@Override
			public void run() {
				// Once a login succeeds, further login calls are refused until isLoginSucess is
				// cleared by login fail or cancel, or by logout success.
				if (isLoginSucess == false) {
					// isInitSucess is set only by onInitSucess and nothing in this class clears
					// it, so after one successful init every later login is forwarded directly.
					if (isInitSucess) {
						initYZYZSdkProxy(mActivity);

						Method method = transferMethod("login", Activity.class);
						if (null == method) {
							return;
						}
						try {
							method.invoke(sdkProxy, mActivity);
						} catch (IllegalAccessException | InvocationTargetException e) {
							callMethodException(e);
						}
					} else {
						// Holds the login instead of dropping it. For example, init then login
						// called back to back: the flag is set here, and when the channel reports
						// init success the wrapper calls login(loginActivity), which now passes
						// this check; several early calls still produce one replay.
						isDelayedShowLoginPage = true;
						BridgeLog.e(TAG, "初始化未完成,调用登录界面延时显示登录界面！");
					}

				} else {
					BridgeLog.e(TAG, "已经完成登录， 请注销登录后再调用登录方法！");
				}
			}
		});
	}

	public void pay(final Activity activity, final BridgePaymentEntity mBridgePaymentEntity) {
		// The payment entity must not be null, since its toString runs on the caller's thread
		// before anything is posted.
		BridgeLog.i(TAG, "call pay() Method parameter=" + mBridgePaymentEntity.toString());
		mActivity = activity;

		runOnMain(activity, new IBridgeRunOnMainCallback() {
			@Override
			public void run() {
				initYZYZSdkProxy(mActivity);

				Method method = transferMethod("pay", Activity.class, BridgePaymentEntity.class);
				if (null == method) {
					return;
				}
				try {
					// The entity object is handed to the channel unchanged; the outcome arrives
					// through the pay wrapper callbacks.
					method.invoke(sdkProxy, mActivity, mBridgePaymentEntity);
				} catch (IllegalAccessException | InvocationTargetException e) {
					callMethodException(e);
				}
			}
		});
	}

	public void queryRealname(final Activity activity) {
		// Follows the same steps as pay with only the Activity as argument; the bridge keeps no
		// state about the query.
		BridgeLog.i(TAG, "call queryRealname() Method");
		mActivity = activity;

		runOnMain(activity, new IBridgeRunOnMainCallback() {
			@Override
			public void run() {
				initYZYZSdkProxy(mActivity);

				Method method = transferMethod("queryRealname", Activity.class);
				if (null == method) {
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

	public void submitRoleInfo(final Activity activity, final BridgeRoleInfoEntity rolesInfo) {
		// rolesInfo must not be null, since toString is called on it before dispatch.
		BridgeLog.i(TAG, "call submitRoleInfo() Method parameter=" + rolesInfo.toString());
		mActivity = activity;

		runOnMain(activity, new IBridgeRunOnMainCallback() {
			@Override
			public void run() {
				initYZYZSdkProxy(mActivity);

				Method method = transferMethod("submitRoleInfo", Activity.class, BridgeRoleInfoEntity.class);
				if (null == method) {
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
	 * Does not itself clear isLoginSucess; only onLogoutSucess in the logout wrapper does, so
	 * login stays blocked until the channel confirms.
	 */
	public void logout(final Activity activity) {
		BridgeLog.i(TAG, "call logout() Method");
		mActivity = activity;

		runOnMain(activity, new IBridgeRunOnMainCallback() {
			@Override
			public void run() {
				initYZYZSdkProxy(mActivity);

				Method method = transferMethod("logout", Activity.class);
				if (null == method) {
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

	public void exit(final Activity activity) {
		// Forwarded like the other Activity calls; the result is delivered through the exit
		// wrapper callbacks.
		BridgeLog.i(TAG, "call exit() Method");
		mActivity = activity;

		runOnMain(activity, new IBridgeRunOnMainCallback() {
			@Override
			public void run() {
				initYZYZSdkProxy(mActivity);

				Method method = transferMethod("exit", Activity.class);
				if (null == method) {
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
	 * This and the lifecycle forwarders below share one pattern: record the Activity, then on the
	 * UI thread build the proxy if needed and invoke the channel method of the same name taking an
	 * Activity; a missing method is logged by transferMethod and skipped.
	 */
	public void onResume(final Activity activity) {
		BridgeLog.i(TAG, "call onResume() Method");
		mActivity = activity;

		runOnMain(activity, new IBridgeRunOnMainCallback() {
			@Override
			public void run() {
				initYZYZSdkProxy(mActivity);

				Method method = transferMethod("onResume", Activity.class);
				if (null == method) {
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

	public void onPause(final Activity activity) {
		BridgeLog.i(TAG, "call onPause() Method");
		mActivity = activity;

		runOnMain(activity, new IBridgeRunOnMainCallback() {
			@Override
			public void run() {
				initYZYZSdkProxy(mActivity);

				Method method = transferMethod("onPause", Activity.class);
				if (null == method) {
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

	public void onStop(final Activity activity) {
		BridgeLog.i(TAG, "call onStop() Method");
		mActivity = activity;

		runOnMain(activity, new IBridgeRunOnMainCallback() {
			@Override
			public void run() {
				initYZYZSdkProxy(mActivity);

				Method method = transferMethod("onStop", Activity.class);
				if (null == method) {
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
	 * Like every forwarder, it also stores the Activity in mActivity, which later callbacks still
	 * read.
	 */
	public void onDestroy(final Activity activity) {
		BridgeLog.i(TAG, "call onDestroy() Method");
		mActivity = activity;

		runOnMain(activity, new IBridgeRunOnMainCallback() {
			@Override
			public void run() {
				initYZYZSdkProxy(mActivity);

				Method method = transferMethod("onDestroy", Activity.class);
				if (null == method) {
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

	public void onStart(final Activity activity) {
		BridgeLog.i(TAG, "call onStart() Method");
		mActivity = activity;

		runOnMain(activity, new IBridgeRunOnMainCallback() {
			@Override
			public void run() {
				initYZYZSdkProxy(mActivity);

				Method method = transferMethod("onStart", Activity.class);
				if (null == method) {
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

	public void onRestart(final Activity activity) {
		BridgeLog.i(TAG, "call onRestart() Method");
		mActivity = activity;

		runOnMain(activity, new IBridgeRunOnMainCallback() {
			@Override
			public void run() {
				initYZYZSdkProxy(mActivity);

				Method method = transferMethod("onRestart", Activity.class);
				if (null == method) {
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
	 * The Intent reference is passed as is; a null intent reaches the channel as null.
	 */
	public void handleIntent(final Activity activity, final Intent intent) {
		BridgeLog.i(TAG, "call handleIntent() Method");
		mActivity = activity;

		runOnMain(activity, new IBridgeRunOnMainCallback() {
			@Override
			public void run() {
				initYZYZSdkProxy(mActivity);

				Method method = transferMethod("handleIntent", Activity.class, Intent.class);
				if (null == method) {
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
	 * The ints are boxed by invoke's varargs and unboxed to match the int.class parameters used in
	 * the lookup, so the channel must declare primitive int.
	 */
	public void onActivityResult(final Activity activity, final int requestCode, final int resultCode, final Intent data) {
		BridgeLog.i(TAG, "call onActivityResult() Method");
		mActivity = activity;

		runOnMain(activity, new IBridgeRunOnMainCallback() {
			@Override
			public void run() {
				initYZYZSdkProxy(mActivity);

				Method method = transferMethod("onActivityResult", Activity.class, int.class, int.class, Intent.class);
				if (null == method) {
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
	 * The arrays are separate arguments among others in the invoke call, so they are passed whole
	 * rather than spread out as varargs.
	 */
	public void onRequestPermissionsResult(final Activity activity, final int requestCode, final String[] permissions, final int[] grantResults) {
		BridgeLog.i(TAG, "call onRequestPermissionsResult() Method");
		mActivity = activity;

		runOnMain(activity, new IBridgeRunOnMainCallback() {
			@Override
			public void run() {
				initYZYZSdkProxy(mActivity);

				Method method = transferMethod("onRequestPermissionsResult", Activity.class, int.class, String[].class, int[].class);
				if (null == method) {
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

	public void onBackPressed(final Activity activity) {
		BridgeLog.i(TAG, "call onBackPressed() Method");
		mActivity = activity;

		runOnMain(activity, new IBridgeRunOnMainCallback() {
			@Override
			public void run() {
				initYZYZSdkProxy(mActivity);

				Method method = transferMethod("onBackPressed", Activity.class);
				if (null == method) {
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
	 * Activity overload: posted through runOnMain and dispatched to the channel method named
	 * onConfigurationChanged.
	 */
	public void onConfigurationChanged(final Activity activity, final Configuration newConfig) {
		BridgeLog.i(TAG, "call onConfigurationChanged() Method");
		mActivity = activity;

		runOnMain(activity, new IBridgeRunOnMainCallback() {
			@Override
			public void run() {
				initYZYZSdkProxy(mActivity);

				Method method = transferMethod("onConfigurationChanged", Activity.class, Configuration.class);
				if (null == method) {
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
	 * 执行在主线程
	 * 
	 * @param activity
	 * @param mIBridgeRunOnMainCallback
	 */
	public static void runOnMain(final Activity activity, final IBridgeRunOnMainCallback mIBridgeRunOnMainCallback) {
		// A null callback is ignored.
		if (null == mIBridgeRunOnMainCallback) {
			return;
		}

		// Without an Activity there is no UI thread to post to, so the callback runs immediately
		// on whatever thread called.
		if (null == activity) {
			mIBridgeRunOnMainCallback.run();
			return;
		}

		// Off the main thread, the caller's stack is logged and the work is posted with
		// runOnUiThread, so it runs later and this method returns first. Flags set before calling
		// runOnMain are therefore already set while the work waits; on the main thread the
		// callback runs inline.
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
			return;
		}

	}

	/**
	 * Logs the exception's toString and a stack trace captured here, which shows where
	 * callMethodException was called rather than where the exception was thrown.
	 */
	private void callMethodException(Exception e) {
		if (null != e) {
			BridgeLog.e(TAG, e.toString());
			BridgeLog.e(TAG, Log.getStackTraceString(new Throwable()));
		}
	}

	/***********************************************************************************************
	 * 
	 * 
	 * 渠道SDK代理回调接口
	 * 
	 * 
	 */
	/** 隐私授权回调 */
	private IBridgeAllowPrivacyAgreementCallBack sdkChannelAllowPrivacyAgreementListener;
	/** 初始化回调 */
	private IBridgeInitCallBack sdkChannelInitListener;
	/** 登录回调 */
	private IBridgeLoginCallBack sdkChannelLoginListener;
	/** 支付回调 */
	private IBridgePaymentCallBack sdkChannelPayListener;
	/** 上传角色信息回调 */
	private IBridgeUploadRoleCallBack sdkChannelRoleListener;
	/** 退出游戏回调 */
	private IBridgeExitGameCallBack sdkChannelExitListener;
	/** 注销回调 */
	private IBridgeLogoutCallBack sdkChannelLogoutListener;
	/** 实名认证回调 */
	private IBridgeAuthenticationCallBack sdkChannelAuthenticationListener;

	/**
	 * 设置渠道SDK隐私授权回调
	 * 
	 * @param sdkAllowPrivacyAgreementListener
	 */
	public void setSdkAllowPrivacyAgreementListener(final IBridgeAllowPrivacyAgreementCallBack sdkAllowPrivacyAgreementListener) {
		// The wrapper is built only on the first call and captures that call's listener; later
		// calls log but leave the first listener in place.
		BridgeLog.i(TAG, "call setSdkAllowPrivacyAgreementListener() Method");
		if (null == sdkChannelAllowPrivacyAgreementListener) {
			sdkChannelAllowPrivacyAgreementListener = new IBridgeAllowPrivacyAgreementCallBack() {
				@Override
				public void onAgreeAllowPrivacyAgreement() {
					// The in-flight flag is cleared before the game listener is posted, so a new
					// privacyAuthorization call is accepted even before the game has handled this
					// answer.
					isExecutePrivacyAuthorization = false;

					BridgeLog.i(TAG, "callback channel sdk AgreeAllowPrivacyAgreement");
					runOnMain(mActivity, new IBridgeRunOnMainCallback() {
						@Override
						public void run() {
							// The game listener may be null; the flag is still reset either way.
							if (null != sdkAllowPrivacyAgreementListener) {
								BridgeLog.i(TAG, "call sdkAllowPrivacyAgreementListener.onAgreeAllowPrivacyAgreement() Method");
								sdkAllowPrivacyAgreementListener.onAgreeAllowPrivacyAgreement();
							}
						}
					});
				}

				@Override
				public void onRefuseAllowPrivacyAgreement() {
					// Refusal resets the flag just as agreement does, so authorization can be
					// requested again.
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
	 * 设置渠道SDK初始化回调
	 * 
	 * @param sdkInitListener
	 */
	public void setSdkInitListener(final IBridgeInitCallBack sdkInitListener) {
		// Built once like the other wrappers; only the first sdkInitListener passed is ever
		// notified.
		BridgeLog.i(TAG, "call setSdkInitListener() Method");
		if (null == sdkChannelInitListener) {
			sdkChannelInitListener = new IBridgeInitCallBack() {
				@Override
				public void onInitSucess(final String msg) {
					// Init state is updated before the game is notified, so a login issued from
					// the game's onInitSucess is forwarded at once.
					isInitSucess = true;
					isExecuteInit = false;
					BridgeLog.i(TAG, "callback channel sdk init sucess ");
					// With a null game listener the state updates and the held-login replay below
					// still happen.
					if (null != sdkInitListener) {
						runOnMain(mActivity, new IBridgeRunOnMainCallback() {
							@Override
							public void run() {
								BridgeLog.i(TAG, "call sdkInitListener.onInitSucess() Method");
								sdkInitListener.onInitSucess(msg);
							}
						});
					}
					// 应对初始化还没完成就需要调用登录进行显示登录界面的情况
					if (isDelayedShowLoginPage && null != loginActivity) {
						// Re-enters login, which posts again through runOnMain; because
						// isInitSucess is now true the call reaches the channel. The flag is
						// cleared afterwards so each held login is replayed once.
						BridgeLog.i(TAG, "delayed login state call login Method");
						login(loginActivity);
						isDelayedShowLoginPage = false;
					}
				}

				@Override
				public void onInitFail(final int code, final String failMsg) {
					// A failed init leaves isInitSucess and isDelayedShowLoginPage unchanged, so a
					// held login stays pending until a later init succeeds.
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
	 * 设置渠道SDK登录回调
	 * 
	 * @param sdkLoginListener
	 */
	public void setSdkLoginListener(final IBridgeLoginCallBack sdkLoginListener) {
		BridgeLog.i(TAG, "call setSdkLoginListener() Method");
		// Only the first sdkLoginListener passed is ever wrapped and notified.
		if (null == sdkChannelLoginListener) {
			sdkChannelLoginListener = new IBridgeLoginCallBack() {
				@Override
				public void onLoginSucess(final BridgeAccountEntity accountBean) {
					// Marks the session logged in, which makes login refuse further calls.
					isLoginSucess = true;
					// accountBean must not be null, since toString is called on it before the game
					// listener is posted.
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
					// Failure clears the login flag so the game can try login again.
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
					// Cancel also clears the flag, allowing a new login call.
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
	 * 设置渠道SDK支付回调
	 * 
	 * @param sdkPayListener
	 */
	public void setSdkPayListener(final IBridgePaymentCallBack sdkPayListener) {
		BridgeLog.i(TAG, "call setSdkPayListener() Method");
		// Unlike the other wrappers, the null check on the game listener runs inside the posted
		// callback; the outcome is the same, and no payment state is kept.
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
					// Checking is forwarded as its own outcome; the bridge does not wait for or
					// infer a later success or failure.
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
	 * 设置渠道SDK角色信息回调
	 * 
	 * @param sdkRoleListener
	 */
	public void setSdkRoleListener(final IBridgeUploadRoleCallBack sdkRoleListener) {
		BridgeLog.i(TAG, "call setSdkRoleListener() Method");
		// Role upload results are passed through without changing any bridge state.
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
	 * 设置渠道SDK退出游戏回调
	 * 
	 * @param sdkExitListener
	 */
	public void setSdkExitListener(final IBridgeExitGameCallBack sdkExitListener) {
		BridgeLog.i(TAG, "call setSdkExitListener() Method");
		// Exit results are forwarded only; the bridge does not tear down or reset any of its flags
		// here.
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
	 * 设置渠道SDK实名认证回调
	 * 
	 * @param mIBridgeAuthenticationCallBack
	 */
	public void setSDKRealnameListener(final IBridgeAuthenticationCallBack mIBridgeAuthenticationCallBack) {
		BridgeLog.i(TAG, "call seSDKRealnameListener() Method");
		// The wrapper handles only the success case, forwarding the real-name info on the main
		// thread.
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
	 * Returns null until setSDKRealnameListener has run once.
	 */
	public IBridgeAuthenticationCallBack getSdkChannelAuthenticationListener() {
		return sdkChannelAuthenticationListener;
	}

	/**
	 * 设置渠道SDK注销回调
	 * 
	 * @param sdkLogoutListener
	 */
	public void setSdkLogoutListener(final IBridgeLogoutCallBack sdkLogoutListener) {
		BridgeLog.i(TAG, "call setSdkLogoutListener() Method");
		if (null == sdkChannelLogoutListener) {
			sdkChannelLogoutListener = new IBridgeLogoutCallBack() {
				@Override
				public void onLogoutSucess() {
					BridgeLog.i(TAG, "callback channel sdk Logout sucess");
					// 切换账号注销成功需要重置登录状态
					isLoginSucess = false;
					// Runs after isLoginSucess is cleared, so a login called from the game's
					// onLogoutSucess is accepted.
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
					// A failed or cancelled logout leaves isLoginSucess as it was, so login stays
					// blocked.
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
	 * This and each wrapper getter below return null until the matching setter has run once, and
	 * the same wrapper object afterwards.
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

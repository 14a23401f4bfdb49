/*
 * Stands in for a channel SDK by answering each proxy call locally. Privacy, login, logout, exit
 * and payment calls open an AlertDialog whose two buttons let a tester pick the outcome, and that
 * choice goes to the matching listener from YYWLSDKReflection.getInstance(). init and
 * submitRoleInfo report success at once, and the lifecycle hooks only write a log line. No state
 * is kept between calls, and each listener is looked up only when it is needed.
 */
package com.altelin.jh.bridge.channel.youyouwlreflection;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.widget.Toast;

import com.altelin.jh.bridge.entity.BridgeAccountEntity;
import com.altelin.jh.bridge.entity.BridgePaymentEntity;
import com.altelin.jh.bridge.entity.BridgeRoleInfoEntity;
import com.altelin.jh.bridge.enums.BridgeRoleInfoDataTypeEnum;
import com.altelin.jh.bridge.uitl.BridgeLog;

public class YYWLSdkProxy implements IYYWLSdkProxy {
	/**
	 * Every BridgeLog call in this class uses this log tag.
	 */
	private  final static String TAG="YZYZSdkProxy";

	@Override
	public void initApplication(Application application) {
		BridgeLog.i(TAG,"YZYZApplication");
	}

	@Override
	public void attachBaseContext(Application application,Context con) {
		BridgeLog.i(TAG,"attachBaseContext");
	}

	@Override
	public void onTerminate(Application application) {
		BridgeLog.i(TAG,"YZYZOnTerminate");
	}

	/**
	 * Refusing calls onRefuseAllowPrivacyAgreement and agreeing calls
	 * onAgreeAllowPrivacyAgreement. The answer is not remembered, so each call shows the dialog
	 * again.
	 */
	@Override
	public void privacyAuthorization(Activity activity) {
		//同意隐私协议
		AlertDialog dialog = new AlertDialog.Builder(activity)
				.setTitle("隐私协议")
				.setMessage("是否同意隐私协议")
				.setNegativeButton("不同意", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						// The listener is fetched on click, not when the dialog is built, so one
						// registered in between still gets the answer. With none registered, the
						// click only closes the dialog.
						if(null!= YYWLSDKReflection.getInstance().getSdkChannelAllowPrivacyAgreementListener()) {
							YYWLSDKReflection.getInstance().getSdkChannelAllowPrivacyAgreementListener().onRefuseAllowPrivacyAgreement();
						}
						dialog.dismiss();
					}
				})
				.setPositiveButton("同意", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						if(null!=YYWLSDKReflection.getInstance().getSdkChannelAllowPrivacyAgreementListener()) {
							YYWLSDKReflection.getInstance().getSdkChannelAllowPrivacyAgreementListener().onAgreeAllowPrivacyAgreement();
						}
						dialog.dismiss();
					}
				})
				.create();
		// As with any AlertDialog, the Activity must still be alive and this must run on its UI
		// thread.
		dialog.show();
	}

	/**
	 * Success is reported synchronously, with no dialog or SDK work, so the init listener fires
	 * before init returns.
	 */
	@Override
	public void init(Activity activity) {
		BridgeLog.i(TAG,"init");
		if(null!= YYWLSDKReflection.getInstance().getSdkChannelInitListener()) {
			YYWLSDKReflection.getInstance().getSdkChannelInitListener().onInitSucess("初始化成功");
		}
	}

	/**
	 * The message shows the same fixed user id and token that the success button sends.
	 */
	@Override
	public void login(Activity activity) {
		BridgeLog.e(TAG,"login");
		AlertDialog dialog = new AlertDialog.Builder(activity)
				.setTitle("登录结果")
				.setMessage("用户Userid=testuid\ntoken=testtoken")
				.setNegativeButton("登录失败", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						if(null!=YYWLSDKReflection.getInstance().getSdkChannelLoginListener()) {
							// Failure always carries code -1 and a fixed message, so causes cannot
							// be told apart.
							YYWLSDKReflection.getInstance().getSdkChannelLoginListener().onLoginFail(-1,"登录失败");
						}
						dialog.dismiss();
					}
				})
				.setPositiveButton("登录成功", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						// A new entity is built on each click, and uid and token are the only
						// fields set.
						BridgeAccountEntity mBridgeAccountEntity=new BridgeAccountEntity();
						mBridgeAccountEntity.setUid("testuid");
						mBridgeAccountEntity.setToken("testtoken");
						if(null!=YYWLSDKReflection.getInstance().getSdkChannelLoginListener()) {
							YYWLSDKReflection.getInstance().getSdkChannelLoginListener().onLoginSucess(mBridgeAccountEntity);
						}
						dialog.dismiss();
					}
				})
				.create();
		dialog.show();
	}

	@Override
	public void onApplcationConfigurationChanged(Application mApplcation, Configuration configuration) {
		BridgeLog.i(TAG,"onConfigurationChanged-mApplcation");
	}

	/**
	 * This follows the same two-button pattern as login, but success passes no account data.
	 */
	@Override
	public void logout(Activity activity) {
		BridgeLog.i(TAG,"logout");
		AlertDialog dialog = new AlertDialog.Builder(activity)
				.setTitle("注销当前登录帐号结果")
				.setMessage("用户Userid=testuid\ntoken=testtoken")
				.setNegativeButton("注销登录失败", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						if(null!= YYWLSDKReflection.getInstance().getSdkChannelLogoutListener()) {
							YYWLSDKReflection.getInstance().getSdkChannelLogoutListener().onLogoutFail(-1,"注销登录失败");
						}
						dialog.dismiss();
					}
				})
				.setPositiveButton("注销登录成功", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						if(null!=YYWLSDKReflection.getInstance().getSdkChannelLogoutListener()) {
							YYWLSDKReflection.getInstance().getSdkChannelLogoutListener().onLogoutSucess();
						}
						dialog.dismiss();
					}
				})
				.create();
		dialog.show();
	}

	/**
	 * This method never finishes the Activity itself; whoever handles the exit listener decides
	 * what confirm does.
	 */
	@Override
	public void exit(Activity activity) {
		BridgeLog.i(TAG,"exit");
		AlertDialog dialog = new AlertDialog.Builder(activity)
				.setTitle("提示")
				.setMessage("是否退出游戏")
				.setNegativeButton("取消", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						if(null!=YYWLSDKReflection.getInstance().getSdkChannelExitListener()) {
							YYWLSDKReflection.getInstance().getSdkChannelExitListener().onExitGameCancel();
						}
						dialog.dismiss();
					}
				})
				.setPositiveButton("确认", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						if(null!=YYWLSDKReflection.getInstance().getSdkChannelExitListener()) {
							YYWLSDKReflection.getInstance().getSdkChannelExitListener().onExitGameSucess();
						}
						dialog.dismiss();
					}
				})
				.create();
		dialog.show();
	}

	/**
	 * The entity is read for the log line before any dialog appears, so a null one throws
	 * NullPointerException. Its toString text is what the tester sees before choosing the result.
	 */
	@Override
	public void pay(Activity activity, BridgePaymentEntity mBridgePaymentEntity) {
		BridgeLog.e(TAG,mBridgePaymentEntity.toString());
		AlertDialog dialog = new AlertDialog.Builder(activity)
				.setTitle("支付结果")
				.setMessage("支付实体=\n"+mBridgePaymentEntity.toString())
				.setNegativeButton("支付失败", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						if(null!= YYWLSDKReflection.getInstance().getSdkChannelPayListener()) {
							// The failure code is -1, the same as on the login and logout failure
							// paths.
							YYWLSDKReflection.getInstance().getSdkChannelPayListener().onPaymentFail(-1,"支付失败");
						}
						dialog.dismiss();
					}
				})
				.setPositiveButton("支付成功", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						if(null!=YYWLSDKReflection.getInstance().getSdkChannelPayListener()) {
							YYWLSDKReflection.getInstance().getSdkChannelPayListener().onPaymentSucess();
						}
						dialog.dismiss();
					}
				})
				.create();
		dialog.show();
	}

	/**
	 * This only logs; no real-name result reaches any listener.
	 */
	@Override
	public void queryRealname(Activity activity) {
		BridgeLog.i(TAG,"queryRealname");
	}


	/**
	 * rolesInfo must not be null, because its type and toString are read without a check.
	 */
	@Override
	public void submitRoleInfo(Activity activity, BridgeRoleInfoEntity rolesInfo) {
		BridgeLog.i(TAG,"submitRoleInfo");
		String submitType=null;
		BridgeRoleInfoDataTypeEnum bridgeRoleInfoDataTypeEnum = rolesInfo.getBridgeRoleInfoDataTypeEnum();
		// A null type falls to the same unknown-type label as any constant outside the five
		// handled. For example, TYPE_ROLE_LEVEL_UP gives the level-up label, while null gives the
		// unknown one.
		if(bridgeRoleInfoDataTypeEnum!=null) {
			if(bridgeRoleInfoDataTypeEnum== BridgeRoleInfoDataTypeEnum.TYPE_CREATE_ROLE) {
				submitType="创建⻆⾊";
			}else if(bridgeRoleInfoDataTypeEnum== BridgeRoleInfoDataTypeEnum.TYPE_ROLE_LOGIN) {
				submitType="⻆⾊登录";
			}else if(bridgeRoleInfoDataTypeEnum== BridgeRoleInfoDataTypeEnum.TYPE_ROLE_LEVEL_UP) {
				submitType="⻆⾊升级";
			}else if(bridgeRoleInfoDataTypeEnum== BridgeRoleInfoDataTypeEnum.TYPE_ROLE_LOGOUT) {
				submitType="⻆⾊退出";
			}else if(bridgeRoleInfoDataTypeEnum== BridgeRoleInfoDataTypeEnum.TYPE_OTHER) {
				submitType="其他场景";
			}else {
				submitType="未知类型";
			}
		}else {
			submitType="未知类型";
		}

		// The toast is shown briefly and does not wait for the user, so the listener below is
		// called right away.
		Toast.makeText(activity,"上报类型："+"\n"+submitType+"\n"+"上报参数："+"\n"+""+rolesInfo.toString(),Toast.LENGTH_SHORT).show();
		// Success is reported for every type, unknown ones included, and there is no failure path.
		if(YYWLSDKReflection.getInstance().getSdkChannelRoleListener()!=null) {
			YYWLSDKReflection.getInstance().getSdkChannelRoleListener().onUploadRoleSucess();
		}
	}

	/**
	 * This and each hook after it only log their own message; none touches the Activity or its
	 * other arguments.
	 */
	@Override
	public void onResume(Activity activity) {
		BridgeLog.i(TAG,"onResume");
	}

	@Override
	public void onPause(Activity activity) {
		BridgeLog.i(TAG,"onPause");
	}

	@Override
	public void onStop(Activity activity) {
		BridgeLog.i(TAG,"onStop");
	}

	@Override
	public void onDestroy(Activity activity) {
		BridgeLog.i(TAG,"onDestroy");
	}

	@Override
	public void onStart(Activity activity) {
		BridgeLog.i(TAG,"onStart");
	}

	@Override
	public void onRestart(Activity activity) {
		BridgeLog.i(TAG,"onRestart");
	}

	@Override
	public void handleIntent(Activity activity, Intent intent) {
		BridgeLog.i(TAG,"handleIntent");
	}

	@Override
	public void onActivityResult(Activity activity,int requestCode, int resultCode, Intent data) {
		BridgeLog.i(TAG,"onActivityResult");
	}

	@Override
	public void onBackPressed(Activity activity) {
		BridgeLog.i(TAG,"onBackPressed");
	}

	@Override
	public void onConfigurationChanged(Activity activity,Configuration newConfig) {
		// The -activity suffix separates this log line from the application-level change logged by
		// onApplcationConfigurationChanged.
		BridgeLog.i(TAG,"onConfigurationChanged-activity");
	}

	@Override
	public void onRequestPermissionsResult(Activity activity,int requestCode, String[] permissions, int[] grantResults) {
		BridgeLog.i(TAG,"onRequestPermissionsResult");
	}



}

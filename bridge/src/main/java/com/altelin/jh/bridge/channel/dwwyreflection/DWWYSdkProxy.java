/*
 * Stands in for a channel SDK so the bridge can be tested without one. The privacy, login, logout,
 * exit and payment requests each show an AlertDialog whose two buttons let the tester pick the
 * outcome. That choice is forwarded to the matching listener held by the DWWYSDKReflection
 * singleton. Listeners are looked up at click time, so the listener registered when the button is
 * pressed is the one notified, and a missing listener means the result is dropped. The init and
 * submitRoleInfo methods report success at once without asking, and the lifecycle, intent,
 * permission and configuration hooks only write a log line.
 */
package com.altelin.jh.bridge.channel.dwwyreflection;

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

/**
 * Holds no state of its own; every result leaves through a DWWYSDKReflection listener, never
 * through a return value.
 */
public class DWWYSdkProxy implements IDWWYSdkProxy {
    /**
     * One log tag shared by every BridgeLog call in this class.
     */
    private static final String TAG = "YZYZSdkProxy";

    @Override
    public void initApplication(Application application) {
        BridgeLog.i(TAG, "YZYZApplication");
    }

    @Override
    public void attachBaseContext(Application mApplcation, Context context) {
        BridgeLog.i(TAG, "attachBaseContext");
    }

    @Override
    public void onTerminate(Application mApplcation) {
        BridgeLog.i(TAG, "YZYZOnTerminate");
    }

    /**
     * The caller learns the choice only through the privacy listener's agree or refuse callback.
     * AlertDialog is cancelable by default, so closing it with the back key or an outside touch
     * fires neither callback.
     */
    @Override
    public void privacyAuthorization(final Activity activity) {
        AlertDialog mPrivacyAuthorizationAlertDialog = null;
        mPrivacyAuthorizationAlertDialog = new AlertDialog.Builder(activity).
                setTitle("隐私协议").
                setMessage("是否同意隐私协议").
                setNegativeButton("不同意", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // With no privacy listener registered, the choice is lost but the dialog
                        // still closes.
                        if (null != DWWYSDKReflection.getInstance().getSdkChannelAllowPrivacyAgreementListener()) {
                            DWWYSDKReflection.getInstance().getSdkChannelAllowPrivacyAgreementListener().onRefuseAllowPrivacyAgreement();
                        }
                        dialog.dismiss();
                    }
                }).
                setPositiveButton("同意", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (null != DWWYSDKReflection.getInstance().getSdkChannelAllowPrivacyAgreementListener()) {
                            DWWYSDKReflection.getInstance().getSdkChannelAllowPrivacyAgreementListener().onAgreeAllowPrivacyAgreement();
                        }
                        dialog.dismiss();
                    }
                }).create();
        mPrivacyAuthorizationAlertDialog.show();
    }

    /**
     * Reports success synchronously, before returning, with no SDK work, so an init listener
     * registered only after this call receives nothing.
     */
    @Override
    public void init(Activity activity) {
        BridgeLog.i(TAG, "init");
        if (null != DWWYSDKReflection.getInstance().getSdkChannelInitListener()) {
            DWWYSDKReflection.getInstance().getSdkChannelInitListener().onInitSucess("初始化成功");
        }
    }

    /**
     * The positive button stands for a successful login and the negative one for a failed login;
     * either way the listener is told before the dialog is dismissed.
     */
    @Override
    public void login(Activity activity) {
        BridgeLog.e(TAG, "login");
        AlertDialog mAlertDialog = null;
        mAlertDialog = new AlertDialog.Builder(activity).
                setTitle("登录结果").
                setMessage("用户Userid=testuid\ntoken=testtoken").
                setNegativeButton("登录失败", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (null != DWWYSDKReflection.getInstance().getSdkChannelLoginListener()) {
                            // Every failure this class reports uses code -1 with a fixed message,
                            // so listeners cannot tell failure causes apart.
                            DWWYSDKReflection.getInstance().getSdkChannelLoginListener().onLoginFail(-1, "登录失败");
                        }
                        dialog.dismiss();
                    }
                }).
                setPositiveButton("登录成功", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // A new entity is built on each click, and its uid and token equal the
                        // values printed in the dialog message, so the tester sees exactly what
                        // the listener receives.
                        BridgeAccountEntity mBridgeAccountEntity = new BridgeAccountEntity();
                        mBridgeAccountEntity.setUid("testuid");
                        mBridgeAccountEntity.setToken("testtoken");
                        if (null != DWWYSDKReflection.getInstance().getSdkChannelLoginListener()) {
                            DWWYSDKReflection.getInstance().getSdkChannelLoginListener().onLoginSucess(mBridgeAccountEntity);
                        }
                        dialog.dismiss();
                    }
                }).create();
        mAlertDialog.show();
    }

    /**
     * Same two-button pattern as login; the message repeats the fixed test account, and a
     * successful logout passes no data to the listener.
     */
    @Override
    public void logout(final Activity activity) {
        BridgeLog.i(TAG, "logout");
        AlertDialog mAlertDialog = null;
        mAlertDialog = new AlertDialog.Builder(activity).
                setTitle("注销当前登录帐号结果").
                setMessage("用户Userid=testuid\ntoken=testtoken").
                setNegativeButton("注销登录失败", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (null != DWWYSDKReflection.getInstance().getSdkChannelLogoutListener()) {
                            DWWYSDKReflection.getInstance().getSdkChannelLogoutListener().onLogoutFail(-1, "注销登录失败");
                        }
                        dialog.dismiss();
                    }
                }).
                setPositiveButton("注销登录成功", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (null != DWWYSDKReflection.getInstance().getSdkChannelLogoutListener()) {
                            DWWYSDKReflection.getInstance().getSdkChannelLogoutListener().onLogoutSucess();
                        }
                        dialog.dismiss();
                    }
                }).create();
        mAlertDialog.show();
    }

    /**
     * Confirming only notifies the exit listener; this method itself finishes no activity and ends
     * no process.
     */
    @Override
    public void exit(final Activity activity) {
        BridgeLog.i(TAG, "exit");
        AlertDialog mAlertDialog = null;
        mAlertDialog = new AlertDialog.Builder(activity).
                setTitle("提示").
                setMessage("是否退出游戏").
                setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (null != DWWYSDKReflection.getInstance().getSdkChannelExitListener()) {
                            DWWYSDKReflection.getInstance().getSdkChannelExitListener().onExitGameCancel();
                        }
                        dialog.dismiss();
                    }
                }).
                setPositiveButton("确认", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (null != DWWYSDKReflection.getInstance().getSdkChannelExitListener()) {
                            DWWYSDKReflection.getInstance().getSdkChannelExitListener().onExitGameSucess();
                        }
                        dialog.dismiss();
                    }
                }).create();
        mAlertDialog.show();
    }

    /**
     * The bridgePaymentEntity argument must be non-null, because its toString() feeds both the log
     * line and the dialog message before the dialog is built.
     */
    @Override
    public void pay(Activity activity, final BridgePaymentEntity bridgePaymentEntity) {
        BridgeLog.e(TAG, bridgePaymentEntity.toString());
        AlertDialog mAlertDialog = null;
        mAlertDialog = new AlertDialog.Builder(activity).
                setTitle("支付结果").
                setMessage("支付实体=\n" + bridgePaymentEntity.toString()).
                setNegativeButton("支付失败", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (null != DWWYSDKReflection.getInstance().getSdkChannelPayListener()) {
                            DWWYSDKReflection.getInstance().getSdkChannelPayListener().onPaymentFail(-1, "支付失败");
                        }
                        dialog.dismiss();
                    }
                }).
                setPositiveButton("支付成功", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (null != DWWYSDKReflection.getInstance().getSdkChannelPayListener()) {
                            // The success callback carries no order data, so the listener gets no
                            // reference back to bridgePaymentEntity.
                            DWWYSDKReflection.getInstance().getSdkChannelPayListener().onPaymentSucess();
                        }
                        dialog.dismiss();
                    }
                }).create();
        mAlertDialog.show();
    }

    /**
     * Only logs; no listener is notified, so a caller waiting for a real-name result receives
     * none.
     */
    @Override
    public void queryRealname(Activity activity) {
        BridgeLog.i(TAG, "queryRealname");
    }

    /**
     * The rolesInfo argument must be non-null. Its data type is turned into a label used only in
     * the toast, and the label does not change what the listener is told.
     */
    @Override
    public void submitRoleInfo(Activity activity, BridgeRoleInfoEntity rolesInfo) {
        BridgeLog.i(TAG, "submitRoleInfo");
        String bridgeRoleInfoDataTypeName = null;
        BridgeRoleInfoDataTypeEnum bridgeRoleInfoDataTypeEnum = rolesInfo.getBridgeRoleInfoDataTypeEnum();
        // A null type and any enum constant not matched below fall back to the same unknown-type
        // label, so new constants in BridgeRoleInfoDataTypeEnum land in the last else branch.
        if (bridgeRoleInfoDataTypeEnum != null) {
            if (bridgeRoleInfoDataTypeEnum == BridgeRoleInfoDataTypeEnum.TYPE_CREATE_ROLE) {
                bridgeRoleInfoDataTypeName = "创建\u2ec6\u2f8a";
            } else if (bridgeRoleInfoDataTypeEnum == BridgeRoleInfoDataTypeEnum.TYPE_ROLE_LOGIN) {
                bridgeRoleInfoDataTypeName = "\u2ec6\u2f8a登录";
            } else if (bridgeRoleInfoDataTypeEnum == BridgeRoleInfoDataTypeEnum.TYPE_ROLE_LEVEL_UP) {
                bridgeRoleInfoDataTypeName = "\u2ec6\u2f8a升级";
            } else if (bridgeRoleInfoDataTypeEnum == BridgeRoleInfoDataTypeEnum.TYPE_ROLE_LOGOUT) {
                bridgeRoleInfoDataTypeName = "\u2ec6\u2f8a退出";
            } else if (bridgeRoleInfoDataTypeEnum == BridgeRoleInfoDataTypeEnum.TYPE_OTHER) {
                bridgeRoleInfoDataTypeName = "其他场景";
            } else {
                bridgeRoleInfoDataTypeName = "未知类型";
            }
        } else {
            bridgeRoleInfoDataTypeName = "未知类型";
        }

        // The toast shows the label followed by rolesInfo.toString(), each under its own heading
        // line.
        Toast.makeText(activity, "上报类型：\n" + bridgeRoleInfoDataTypeName + "\n上报参数：\n" + rolesInfo.toString(),
                Toast.LENGTH_SHORT).show();
        // Upload success is reported for every type, unknown ones included, right after the toast
        // is queued.
        if (DWWYSDKReflection.getInstance().getSdkChannelRoleListener() != null) {
            DWWYSDKReflection.getInstance().getSdkChannelRoleListener().onUploadRoleSucess();
        }
    }

    /**
     * This hook and every hook below it only log, so forwarding them to this proxy or not changes
     * nothing except the log output.
     */
    @Override
    public void onResume(Activity activity) {
        BridgeLog.i(TAG, "onResume");
    }

    @Override
    public void onPause(Activity activity) {
        BridgeLog.i(TAG, "onPause");
    }

    @Override
    public void onStop(Activity activity) {
        BridgeLog.i(TAG, "onStop");
    }

    @Override
    public void onDestroy(Activity activity) {
        BridgeLog.i(TAG, "onDestroy");
    }

    @Override
    public void onStart(Activity activity) {
        BridgeLog.i(TAG, "onStart");
    }

    @Override
    public void onRestart(Activity activity) {
        BridgeLog.i(TAG, "onRestart");
    }

    /**
     * The intent is not read.
     */
    @Override
    public void handleIntent(Activity activity, Intent intent) {
        BridgeLog.i(TAG, "handleIntent");
    }

    /**
     * The request code, result code and data are not read, so no activity result reaches any
     * listener.
     */
    @Override
    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        BridgeLog.i(TAG, "onActivityResult");
    }

    @Override
    public void onBackPressed(Activity activity) {
        BridgeLog.i(TAG, "onBackPressed");
    }

    @Override
    public void onConfigurationChanged(Activity activity, Configuration newConfig) {
        BridgeLog.i(TAG, "onConfigurationChanged-activity");
    }

    /**
     * The log text names the application variant so it can be told apart from the activity-level
     * configuration hook above.
     */
    @Override
    public void onApplcationConfigurationChanged(Application mApplcation, Configuration newConfig) {
        BridgeLog.i(TAG, "onConfigurationChanged-mApplcation");
    }

    /**
     * Permission results are logged only; grantResults is not inspected.
     */
    @Override
    public void onRequestPermissionsResult(Activity activity, int requestCode, String[] permissions, int[] grantResults) {
        BridgeLog.i(TAG, "onRequestPermissionsResult");
    }

}

/*
 * Answers each channel SDK request on the device itself. Privacy authorization, login, logout,
 * exit and pay each open a two-button AlertDialog, and the button the user presses picks the
 * success or failure callback on a listener fetched from the DNWLSDKReflection singleton. init and
 * submitRoleInfo report success straight away, the latter after a Toast describing the report. The
 * application, activity lifecycle, intent, permission and configuration hooks, along with
 * queryRealname, only write a log line. Listeners are read from DNWLSDKReflection at the moment a
 * result is delivered, so they must be registered there first; without one, the result is dropped
 * while the dialog still closes.
 */
package com.altelin.jh.bridge.channel.dangniwlreflection;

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
 *  YZYZ代理类
 */
public class DNWLSdkProxy implements IDNWLSdkProxy {
    /**
     * Tag used by every BridgeLog call in this class; it differs from the class name, so filter
     * logs by this string.
     */
    private static final String TAG = "YZYZSdkProxy";


    /**
     * The application-level hooks set nothing up, so this class places no ordering demands on
     * initApplication, attachBaseContext or onTerminate.
     */
    @Override
    public void initApplication(Application yzyzApplication) {
        BridgeLog.i(TAG, "YZYZApplication");

    }

    @Override
    public void attachBaseContext(Application application, Context base) {
        BridgeLog.i(TAG, "attachBaseContext");

    }

    @Override
    public void onTerminate(Application application) {
        BridgeLog.i(TAG, "YZYZOnTerminate");

    }

    @Override
    public void privacyAuthorization(Activity activity) {
        // The listener is looked up inside each onClick rather than captured when the dialog is
        // built, so whichever listener DNWLSDKReflection holds at click time is the one notified.
        AlertDialog alertDialog = new AlertDialog.Builder(activity).setTitle("隐私协议")
                .setMessage("是否同意隐私协议")
                .setNegativeButton("不同意", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        // With no listener registered the user's choice is lost, but the dialog is
                        // still dismissed below.
                        if(null != DNWLSDKReflection.getInstance().getSdkChannelAllowPrivacyAgreementListener()){
                            DNWLSDKReflection.getInstance().getSdkChannelAllowPrivacyAgreementListener().onRefuseAllowPrivacyAgreement();
                        }
                        // Dismissal comes after the callback, so the listener runs while the
                        // dialog is still attached to the activity.
                        dialog.dismiss();
                    }
                }).setPositiveButton("同意", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if(null != DNWLSDKReflection.getInstance().getSdkChannelAllowPrivacyAgreementListener()){
                            DNWLSDKReflection.getInstance().getSdkChannelAllowPrivacyAgreementListener().onAgreeAllowPrivacyAgreement();
                        }
                        dialog.dismiss();
                    }

                }).create();
        alertDialog.show();

    }

    @Override
    public void init(final Activity activity) {
        BridgeLog.i(TAG, "init");

        // Success is reported synchronously, before init returns and with no user interaction, so
        // callers must register the init listener before calling init.
        if(null != DNWLSDKReflection.getInstance().getSdkChannelInitListener()){
            DNWLSDKReflection.getInstance().getSdkChannelInitListener().onInitSucess("初始化成功");
        }
    }

    @Override
    public void login(final Activity activity) {
        BridgeLog.e(TAG, "login");
        // The message shows the same uid and token strings that the success branch below places in
        // the BridgeAccountEntity.
        AlertDialog alertDialog = new AlertDialog.Builder(activity).setTitle("登录结果")
                .setMessage("用户Userid=testuid" + "\n" + "token=testtoken")
                .setNegativeButton("登录失败", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        if(null != DNWLSDKReflection.getInstance().getSdkChannelLoginListener()){
                            // Failure is always reported with code -1 and a fixed message,
                            // whatever the reason.
                            DNWLSDKReflection.getInstance().getSdkChannelLoginListener().onLoginFail(-1, "登录失败");
                        }
                        dialog.dismiss();
                    }
                }).setPositiveButton("登录成功", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // A new entity is built on each success click, so the listener never
                        // shares an instance across logins.
                        BridgeAccountEntity mBridgeAccountEntity = new BridgeAccountEntity();
                        mBridgeAccountEntity.setUid("testuid");
                        mBridgeAccountEntity.setToken("testtoken");
                        if(null != DNWLSDKReflection.getInstance().getSdkChannelLoginListener()){
                            DNWLSDKReflection.getInstance().getSdkChannelLoginListener().onLoginSucess(mBridgeAccountEntity);
                        }
                        dialog.dismiss();
                    }

                }).create();
        alertDialog.show();

    }



    @Override
    public void logout(final Activity activity) {
        BridgeLog.i(TAG, "logout");
        // Same shape as login, except success carries no account data, only the onLogoutSucess
        // signal.
        AlertDialog alertDialog = new AlertDialog.Builder(activity).setTitle("注销当前登录帐号结果")
                .setMessage("用户Userid=testuid" + "\n" + "token=testtoken")
                .setNegativeButton("注销登录失败", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        // Failure uses code -1, matching the login and pay failure paths.
                        if(null != DNWLSDKReflection.getInstance().getSdkChannelLogoutListener()){
                            DNWLSDKReflection.getInstance().getSdkChannelLogoutListener().onLogoutFail(-1, "注销登录失败");
                        }
                        dialog.dismiss();
                    }
                }).setPositiveButton("注销登录成功", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if(null != DNWLSDKReflection.getInstance().getSdkChannelLogoutListener()){
                            DNWLSDKReflection.getInstance().getSdkChannelLogoutListener().onLogoutSucess();
                        }
                        dialog.dismiss();
                    }

                }).create();
        alertDialog.show();
    }

    @Override
    public void exit(final Activity activity) {
        BridgeLog.i(TAG, "exit");
        // The proxy does not finish the activity on confirm; closing the game is left to whoever
        // handles onExitGameSucess.
        AlertDialog alertDialog = new AlertDialog.Builder(activity).setTitle("提示")
                .setMessage("是否退出游戏")
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        // Cancel only notifies the listener; the game keeps running.
                        if(null != DNWLSDKReflection.getInstance().getSdkChannelExitListener()){
                            DNWLSDKReflection.getInstance().getSdkChannelExitListener().onExitGameCancel();
                        }
                        dialog.dismiss();
                    }
                }).setPositiveButton("确认", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if(null != DNWLSDKReflection.getInstance().getSdkChannelExitListener()){
                            DNWLSDKReflection.getInstance().getSdkChannelExitListener().onExitGameSucess();
                        }
                        dialog.dismiss();
                    }

                }).create();
        alertDialog.show();

    }



    @Override
    public void pay(final Activity activity, BridgePaymentEntity mBridgePaymentEntity) {
        // The payment entity is dereferenced here before any dialog is built, so a null entity
        // throws NullPointerException and no pay callback fires.
        BridgeLog.e(TAG, mBridgePaymentEntity.toString());
        AlertDialog alertDialog = new AlertDialog.Builder(activity).setTitle("支付结果")
                .setMessage("支付实体=\n" + mBridgePaymentEntity.toString())
                .setNegativeButton("支付失败", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if(null != DNWLSDKReflection.getInstance().getSdkChannelPayListener()){
                            // Failure carries code -1; success below carries no order or receipt
                            // data.
                            DNWLSDKReflection.getInstance().getSdkChannelPayListener().onPaymentFail(-1,"支付失败");
                        }
                        dialog.dismiss();
                    }
                }).setPositiveButton("支付成功", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if(null != DNWLSDKReflection.getInstance().getSdkChannelPayListener()){
                            DNWLSDKReflection.getInstance().getSdkChannelPayListener().onPaymentSucess();
                        }
                        dialog.dismiss();
                    }

                }).create();
        alertDialog.show();
    }

    @Override
    public void queryRealname(Activity activity) {
        BridgeLog.i(TAG, "queryRealname");

    }

    @Override
    public void submitRoleInfo(Activity activity, BridgeRoleInfoEntity bridgeRoleInfoEntity) {
        BridgeLog.i(TAG, "submitRoleInfo");
        // Label shown in the Toast; each path below assigns it, so the empty default never reaches
        // the Toast.
        String submitType = "";
        // The entity itself must be non-null, since it is dereferenced here; only its type field
        // may be null.
        BridgeRoleInfoDataTypeEnum bridgeRoleInfoDataTypeEnum = bridgeRoleInfoEntity.getBridgeRoleInfoDataTypeEnum();
        // A null type and an enum constant not matched below both produce the same unknown-type
        // label.
        if (bridgeRoleInfoDataTypeEnum != null) {
            if (bridgeRoleInfoDataTypeEnum == BridgeRoleInfoDataTypeEnum.TYPE_CREATE_ROLE) {
                submitType = "创建\u2ec6\u2f8a";
            } else if (bridgeRoleInfoDataTypeEnum == BridgeRoleInfoDataTypeEnum.TYPE_ROLE_LOGIN) {
                submitType = "\u2ec6\u2f8a登录";
            } else if (bridgeRoleInfoDataTypeEnum == BridgeRoleInfoDataTypeEnum.TYPE_ROLE_LEVEL_UP) {
                submitType = "\u2ec6\u2f8a升级";
            } else if (bridgeRoleInfoDataTypeEnum == BridgeRoleInfoDataTypeEnum.TYPE_ROLE_LOGOUT) {
                submitType = "\u2ec6\u2f8a退出";
            } else if (bridgeRoleInfoDataTypeEnum == BridgeRoleInfoDataTypeEnum.TYPE_OTHER) {
                submitType = "其他场景";
            } else {
                // Catches any BridgeRoleInfoDataTypeEnum constant besides the five compared above.
                submitType = "未知类型";
            }
        } else {
            submitType = "未知类型";
        }

        // The Toast shows the chosen label followed by the entity's toString output; on the
        // create-role branch, the label is the one assigned in that branch.
        Toast
                .makeText(activity, "上报类型：\n" + submitType + "\n上报参数：\n" + bridgeRoleInfoEntity.toString(), Toast.LENGTH_SHORT)
                .show();
        // Upload success is reported for every type, including unknown ones; this method has no
        // failure path.
        if (DNWLSDKReflection.getInstance().getSdkChannelRoleListener() != null) {
            DNWLSDKReflection.getInstance().getSdkChannelRoleListener().onUploadRoleSucess();
        }
    }

    /**
     * The activity lifecycle hooks from here down only log and change no state, so calling them in
     * any order has no effect on the dialogs or listeners above.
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

    @Override
    public void handleIntent(Activity activity, Intent intent) {
        BridgeLog.i(TAG, "handleIntent");

    }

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

    @Override
    public void onApplcationConfigurationChanged(Application mApplcation, Configuration newConfig) {
        BridgeLog.i(TAG, "onConfigurationChanged-mApplcation");
    }

    @Override
    public void onRequestPermissionsResult(Activity activity, int requestCode, String[] permissions, int[] grantResults) {
        BridgeLog.i(TAG, "onRequestPermissionsResult");

    }


}

/*
 * Simulates a channel SDK by showing Android dialogs that let the tester pick each outcome, then
 * forwards that choice to listeners held by ZLQYWLSDKReflection.getInstance(). Login, logout,
 * exit, payment and privacy consent each build a two-button dialog: the negative button reports
 * failure or cancel and the positive button reports success. init and submitRoleInfo report
 * success straight away without a dialog. The Application and Activity lifecycle hooks,
 * queryRealname and the permission and intent callbacks only log. The class keeps no state of its
 * own, so calls may come in any order.
 */
package com.altelin.jh.bridge.channel.zlqywlreflection;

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
 * Each click handler reads the listener from the singleton when the button is pressed, not when
 * the dialog is built, so a listener set or replaced while a dialog is open is the one notified.
 * When the getter returns null, the click only dismisses the dialog.
 */
public class ZLQYWLSdkProxy implements IZLQYWLSdkProxy {

    /**
     * Every log line from this class uses this tag, whatever the method.
     */
    private static final String TAG = "YZYZSdkProxy";

    @Override
    public void initApplication(Application mApplication) {
        BridgeLog.i(TAG, "YZYZApplication");
    }

    @Override
    public void attachBaseContext(Application mApplication, Context con) {
        BridgeLog.i(TAG, "attachBaseContext");
    }

    @Override
    public void onTerminate(Application mApplication) {
        BridgeLog.i(TAG, "YZYZOnTerminate");
    }

    @Override
    public void privacyAuthorization(Activity mActivity) {
        // Nothing is stored here; the user's choice goes only to the privacy listener. The dialog
        // keeps AlertDialog's default cancelable setting, so dismissing it with back or an outside
        // touch calls neither listener method.
        AlertDialog dialog = new AlertDialog.Builder(mActivity)
                .setTitle("隐私协议")
                .setMessage("是否同意隐私协议")
                .setNegativeButton("不同意", new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The getter is called twice, once for the null check and once for the
                        // call, so it must return the same listener both times.
                        if (null != ZLQYWLSDKReflection.getInstance().getSdkChannelAllowPrivacyAgreementListener()) {
                            ZLQYWLSDKReflection.getInstance().getSdkChannelAllowPrivacyAgreementListener()
                                    .onRefuseAllowPrivacyAgreement();
                        }
                        // Dismissal comes after the listener call, so the listener runs while the
                        // dialog is still showing.
                        dialog.dismiss();
                    }
                })
                .setPositiveButton("同意", new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (null != ZLQYWLSDKReflection.getInstance().getSdkChannelAllowPrivacyAgreementListener()) {
                            ZLQYWLSDKReflection.getInstance().getSdkChannelAllowPrivacyAgreementListener()
                                    .onAgreeAllowPrivacyAgreement();
                        }
                        dialog.dismiss();

                    }
                }).create();
        dialog.show();
    }

    @Override
    public void init(Activity mActivity) {
        BridgeLog.i(TAG, "init");
        // No SDK work happens here, so success is reported synchronously: the listener's
        // onInitSucess runs inside the init call, before init returns.
        if (null != ZLQYWLSDKReflection.getInstance().getSdkChannelInitListener()) {
            ZLQYWLSDKReflection.getInstance().getSdkChannelInitListener().onInitSucess("初始化成功");
        }
    }

    @Override
    public void login(Activity mActivity) {
        BridgeLog.e(TAG, "login");
        // The message shows the same fixed uid and token that the success button puts into the
        // account entity, so what the tester sees matches what the listener receives.
        AlertDialog dialog = new AlertDialog.Builder(mActivity)
                .setTitle("登录结果")
                .setMessage("用户Userid=testuid\ntoken=testtoken")
                .setNegativeButton("登录失败", new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (null != ZLQYWLSDKReflection.getInstance().getSdkChannelLoginListener()) {
                            // Failure is always reported with code -1 and a fixed message; no real
                            // error code exists on this path.
                            ZLQYWLSDKReflection.getInstance().getSdkChannelLoginListener().onLoginFail(-1, "登录失败");
                        }
                        dialog.dismiss();
                    }
                })
                .setPositiveButton("登录成功", new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The account entity is built only on the success path. It carries uid
                        // "testuid" and token "testtoken", the values shown in the dialog message.
                        BridgeAccountEntity mBridgeAccountEntity = new BridgeAccountEntity();
                        mBridgeAccountEntity.setUid("testuid");
                        mBridgeAccountEntity.setToken("testtoken");
                        if (null != ZLQYWLSDKReflection.getInstance().getSdkChannelLoginListener()) {
                            ZLQYWLSDKReflection.getInstance().getSdkChannelLoginListener().onLoginSucess(mBridgeAccountEntity);
                        }
                        dialog.dismiss();

                    }
                }).create();
        dialog.show();
    }

    @Override
    public void logout(Activity mActivity) {
        BridgeLog.i(TAG, "logout");
        // Logout uses the same two-button pattern as login, but success carries no data; the
        // listener only learns that the logout succeeded.
        AlertDialog dialog = new AlertDialog.Builder(mActivity)
                .setTitle("注销当前登录帐号结果")
                .setMessage("用户Userid=testuid\ntoken=testtoken")
                .setNegativeButton("注销登录失败", new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (null != ZLQYWLSDKReflection.getInstance().getSdkChannelLogoutListener()) {
                            ZLQYWLSDKReflection.getInstance().getSdkChannelLogoutListener().onLogoutFail(-1, "注销登录失败");
                        }
                        dialog.dismiss();
                    }
                })
                .setPositiveButton("注销登录成功", new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (null != ZLQYWLSDKReflection.getInstance().getSdkChannelLogoutListener()) {
                            ZLQYWLSDKReflection.getInstance().getSdkChannelLogoutListener().onLogoutSucess();
                        }
                        dialog.dismiss();

                    }
                }).create();
        dialog.show();
    }

    @Override
    public void exit(Activity mActivity) {
        BridgeLog.i(TAG, "exit");
        // Confirming only notifies the exit listener. This method neither finishes the Activity
        // nor ends the process, so any real exit is up to the listener.
        AlertDialog dialog = new AlertDialog.Builder(mActivity)
                .setTitle("提示")
                .setMessage("是否退出游戏")
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (null != ZLQYWLSDKReflection.getInstance().getSdkChannelExitListener()) {
                            ZLQYWLSDKReflection.getInstance().getSdkChannelExitListener().onExitGameCancel();
                        }
                        dialog.dismiss();
                    }
                })
                .setPositiveButton("确认", new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (null != ZLQYWLSDKReflection.getInstance().getSdkChannelExitListener()) {
                            ZLQYWLSDKReflection.getInstance().getSdkChannelExitListener().onExitGameSucess();
                        }
                        dialog.dismiss();

                    }
                }).create();
        dialog.show();
    }

    @Override
    public void pay(Activity mActivity, BridgePaymentEntity mBridgePaymentEntity) {
        // toString is called before the dialog is built, so a null payment entity throws
        // NullPointerException here and no dialog or callback happens.
        BridgeLog.e(TAG, mBridgePaymentEntity.toString());
        AlertDialog dialog = new AlertDialog.Builder(mActivity)
                .setTitle("支付结果")
                .setMessage("支付实体=" + "\n" + mBridgePaymentEntity.toString())
                .setNegativeButton("支付失败", new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (null != ZLQYWLSDKReflection.getInstance().getSdkChannelPayListener()) {
                            // As with login and logout, failure always reports -1 with a fixed
                            // message, whichever payment was shown.
                            ZLQYWLSDKReflection.getInstance().getSdkChannelPayListener().onPaymentFail(-1, "支付失败");
                        }
                        dialog.dismiss();
                    }
                })
                .setPositiveButton("支付成功", new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (null != ZLQYWLSDKReflection.getInstance().getSdkChannelPayListener()) {
                            ZLQYWLSDKReflection.getInstance().getSdkChannelPayListener().onPaymentSucess();
                        }
                        dialog.dismiss();

                    }
                }).create();
        dialog.show();
    }

    @Override
    public void queryRealname(Activity mActivity) {
        // Only logs: no listener is notified and no real-name result is produced, so callers
        // waiting for one get nothing.
        BridgeLog.i(TAG, "queryRealname");

    }

    @Override
    public void submitRoleInfo(Activity mActivity, BridgeRoleInfoEntity mBridgeRoleInfoEntity) {
        BridgeLog.i(TAG, "submitRoleInfo");
        // The enum value is mapped to a display label for the toast only; the label is never sent
        // to any listener.
        String submitType = null;
        // A null role entity throws NullPointerException here, before any toast or callback.
        BridgeRoleInfoDataTypeEnum bridgeRoleInfoDataTypeEnum = mBridgeRoleInfoEntity.getBridgeRoleInfoDataTypeEnum();
        // The enum getter may return null; that case takes the outer else and gets the same
        // unknown label as an unmatched constant.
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
                submitType = "未知类型";
            }
        } else {
            submitType = "未知类型";
        }
        // For example, TYPE_ROLE_LEVEL_UP shows a label ending in 升级, then the entity's toString,
        // for Toast.LENGTH_SHORT.
        Toast.makeText(mActivity, "上报类型：" + "\n" + submitType + "\n上报参数：\n" + mBridgeRoleInfoEntity.toString(), Toast.LENGTH_SHORT).show();

        // Success is reported for every type, unknown ones included; no path reports a failure.
        if (ZLQYWLSDKReflection.getInstance().getSdkChannelRoleListener() != null) {
            ZLQYWLSDKReflection.getInstance().getSdkChannelRoleListener().onUploadRoleSucess();
        }
    }

    /**
     * The lifecycle hooks from here down only log. None of them touches the listeners or holds on
     * to the Activity.
     */
    @Override
    public void onResume(Activity mActivity) {
        BridgeLog.i(TAG, "onResume");
    }

    @Override
    public void onPause(Activity mActivity) {
        BridgeLog.i(TAG, "onPause");
    }

    @Override
    public void onStop(Activity mActivity) {
        BridgeLog.i(TAG, "onStop");
    }

    @Override
    public void onDestroy(Activity mActivity) {
        BridgeLog.i(TAG, "onDestroy");
    }

    @Override
    public void onStart(Activity mActivity) {
        BridgeLog.i(TAG, "onStart");
    }

    @Override
    public void onRestart(Activity mActivity) {
        BridgeLog.i(TAG, "onRestart");
    }

    @Override
    public void handleIntent(Activity mActivity, Intent intent) {
        // The Intent is not read; any data it carries is ignored.
        BridgeLog.i(TAG, "handleIntent");
    }

    @Override
    public void onActivityResult(Activity mActivity, int requestCode, int resultCode, Intent data) {
        // The request and result codes are not checked, so no result is routed back to login or
        // payment.
        BridgeLog.i(TAG, "onActivityResult");
    }

    @Override
    public void onBackPressed(Activity mActivity) {
        BridgeLog.i(TAG, "onBackPressed");
    }

    @Override
    public void onConfigurationChanged(Activity mActivity, Configuration newConfig) {
        BridgeLog.i(TAG, "onConfigurationChanged-activity");
    }

    /**
     * This is the Application-level configuration hook, separate from the Activity one above; both
     * only log, each with its own suffix so the two can be told apart.
     */
    @Override
    public void onApplcationConfigurationChanged(Application mApplcation, Configuration configuration) {
        BridgeLog.i(TAG, "onConfigurationChanged-mApplcation");
    }

    @Override
    public void onRequestPermissionsResult(Activity mActivity, int requestCode, String[] permissions, int[] grantResults) {
        // The permission results are not read, so a denied permission changes nothing in this
        // class.
        BridgeLog.i(TAG, "onRequestPermissionsResult");
    }


}

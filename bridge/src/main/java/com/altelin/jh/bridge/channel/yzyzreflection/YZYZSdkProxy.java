/*
 * Sample channel implementation that stands in for a real channel SDK by letting the user pick,
 * through dialogs, which result to report. Privacy, login, logout, exit and pay each show a
 * two-button AlertDialog. The chosen button looks up the matching listener on the
 * YZYZSDKReflection singleton, calls it only if it is non-null, and then dismisses the dialog.
 * init and submitRoleInfo report success straight away, and the remaining methods only write a log
 * line. The class keeps no state besides the log tag, and every callback goes through the
 * listeners held by that singleton.
 */
package com.altelin.jh.bridge.channel.yzyzreflection;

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
 * 示例代码,请根据自己SDK包情况集成，以及重命名本类名称
 * Sample code, please integrate according to your own SDK package, and rename this class name
 */

public class YZYZSdkProxy implements IYZYZSdkProxy {
    /**
     * Log tag passed with each BridgeLog call in this class.
     */
    private static final String TAG = "YZYZSdkProxy";

    @Override
    public void initApplication(Application application) {
        //请根据自己的渠道,仔细查阅文档，是否需要在Application中初始化相关sdk
        //Please follow your own channel, carefully read the documentation，
        // whether you need to initialize the relevant sdk in the Application
        BridgeLog.i(TAG, "YZYZApplication");

    }

    @Override
    public void attachBaseContext(Application application, Context con) {
        BridgeLog.i(TAG, "attachBaseContext");

    }

    @Override
    public void onTerminate(Application application) {
        BridgeLog.i(TAG, "YZYZOnTerminate");
    }

    @Override
    public void privacyAuthorization(Activity activity) {
        //可自行显示隐私，也可接入当前渠道的显示方法
        //You can display the privacy by yourself, or you can access the display method of the current channel
        AlertDialog dialog = new AlertDialog.Builder(activity)
                .setTitle("隐私协议")
                .setMessage("是否同意隐私协议")
                .setNegativeButton("不同意", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        // When no privacy listener is registered, the null check lets the dialog
                        // close without reporting anything; dismiss runs either way.
                        if (null != YZYZSDKReflection.getInstance().getSdkChannelAllowPrivacyAgreementListener()) {
                            YZYZSDKReflection.getInstance().getSdkChannelAllowPrivacyAgreementListener().onRefuseAllowPrivacyAgreement();
                        }
                        dialog.dismiss();
                    }
                })
                .setPositiveButton("同意", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        if (null != YZYZSDKReflection.getInstance().getSdkChannelAllowPrivacyAgreementListener()) {
                            YZYZSDKReflection.getInstance().getSdkChannelAllowPrivacyAgreementListener().onAgreeAllowPrivacyAgreement();
                        }
                        dialog.dismiss();
                    }
                }).create();
        // show() returns at once, so the answer reaches the caller only later, through the
        // listener. A dialog closed with the back key (the builder is cancelable by default) calls
        // neither callback.
        dialog.show();
    }

    @Override
    public void init(Activity activity) {
        BridgeLog.i(TAG, "init");
        // Success is reported synchronously, before init returns, and no real SDK work is done;
        // this method has no failure path.
        if (null != YZYZSDKReflection.getInstance().getSdkChannelInitListener()) {
            YZYZSDKReflection.getInstance().getSdkChannelInitListener().onInitSucess("初始化成功");
        }
    }

    @Override
    public void login(Activity activity) {
        BridgeLog.e(TAG, "login");
        // The message shows the same fixed uid and token that the success branch puts into the
        // account entity, so the displayed values match what the listener receives.
        AlertDialog dialog = new AlertDialog.Builder(activity)
                .setTitle("登录结果")
                .setMessage("用户Userid=testuid\ntoken=testtoken")
                .setNegativeButton("登录失败", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        if (null != YZYZSDKReflection.getInstance().getSdkChannelLoginListener()) {
                            // Failure is reported with code -1 and a fixed message; no account
                            // entity is built on this path.
                            YZYZSDKReflection.getInstance().getSdkChannelLoginListener().onLoginFail(-1, "登录失败");
                        }
                        dialog.dismiss();
                    }
                })
                .setPositiveButton("登录成功", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        // A new BridgeAccountEntity is built on each success click, and only its
                        // uid and token are set.
                        BridgeAccountEntity mBridgeAccountEntity = new BridgeAccountEntity();
                        mBridgeAccountEntity.setUid("testuid");
                        mBridgeAccountEntity.setToken("testtoken");
                        if (null != YZYZSDKReflection.getInstance().getSdkChannelLoginListener()) {
                            YZYZSDKReflection.getInstance().getSdkChannelLoginListener().onLoginSucess(mBridgeAccountEntity);
                        }
                        dialog.dismiss();
                    }
                }).create();
        dialog.show();
    }

    @Override
    public void onApplcationConfigurationChanged(Application mApplcation, Configuration configuration) {
        BridgeLog.i(TAG, "onConfigurationChanged-mApplcation");
    }

    @Override
    public void logout(Activity activity) {
        BridgeLog.i(TAG, "logout");
        // Follows the same two-button pattern as login. The negative button reports onLogoutFail
        // with code -1, and the positive one reports onLogoutSucess with no account data; nothing
        // in this class clears a stored account.
        AlertDialog dialog = new AlertDialog.Builder(activity)
                .setTitle("注销当前登录帐号结果")
                .setMessage("用户Userid=testuid\ntoken=testtoken")
                .setNegativeButton("注销登录失败", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        if (null != YZYZSDKReflection.getInstance().getSdkChannelLogoutListener()) {
                            YZYZSDKReflection.getInstance().getSdkChannelLogoutListener().onLogoutFail(-1, "注销登录失败");
                        }
                        dialog.dismiss();
                    }
                })
                .setPositiveButton("注销登录成功", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        if (null != YZYZSDKReflection.getInstance().getSdkChannelLogoutListener()) {
                            YZYZSDKReflection.getInstance().getSdkChannelLogoutListener().onLogoutSucess();
                        }
                        dialog.dismiss();
                    }
                }).create();
        dialog.show();
    }

    @Override
    public void exit(Activity activity) {
        BridgeLog.i(TAG, "exit");
        // Cancel reports onExitGameCancel and confirm reports onExitGameSucess. This method does
        // not finish the Activity or end the process itself.
        AlertDialog dialog = new AlertDialog.Builder(activity)
                .setTitle("提示")
                .setMessage("是否退出游戏")
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        if (null != YZYZSDKReflection.getInstance().getSdkChannelExitListener()) {
                            YZYZSDKReflection.getInstance().getSdkChannelExitListener().onExitGameCancel();
                        }
                        dialog.dismiss();
                    }
                })
                .setPositiveButton("确认", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        if (null != YZYZSDKReflection.getInstance().getSdkChannelExitListener()) {
                            YZYZSDKReflection.getInstance().getSdkChannelExitListener().onExitGameSucess();
                        }
                        dialog.dismiss();
                    }
                }).create();
        dialog.show();
    }

    @Override
    public void pay(Activity activity, BridgePaymentEntity mBridgePaymentEntity) {
        // toString() is called before the dialog is built, so a null payment entity throws
        // NullPointerException here and neither pay callback runs.
        BridgeLog.e(TAG, mBridgePaymentEntity.toString());
        // The dialog shows the entity's full toString() text. Failure reports code -1 with a fixed
        // message, and success passes no order data back to the listener.
        AlertDialog dialog = new AlertDialog.Builder(activity)
                .setTitle("支付结果")
                .setMessage("支付实体=\n" + mBridgePaymentEntity.toString())
                .setNegativeButton("支付失败", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        if (null != YZYZSDKReflection.getInstance().getSdkChannelPayListener()) {
                            YZYZSDKReflection.getInstance().getSdkChannelPayListener().onPaymentFail(-1, "支付失败");
                        }
                        dialog.dismiss();
                    }
                })
                .setPositiveButton("支付成功", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        if (null != YZYZSDKReflection.getInstance().getSdkChannelPayListener()) {
                            YZYZSDKReflection.getInstance().getSdkChannelPayListener().onPaymentSucess();
                        }
                        dialog.dismiss();
                    }
                }).create();
        dialog.show();
    }

    @Override
    public void queryRealname(Activity activity) {
        // Only logs; no listener is called, so nothing reports a real-name result from this
        // method.
        BridgeLog.i(TAG, "queryRealname");
        //	若要使用该方法，请参考渠道具体实名上报实名结果返回结构体，并自行在该方法调起界面获取服务器认证信息，或接入渠道返回结果界面
        //If you want to use this method, please refer to the channel specific real name to report the real name result to
        // return the structure, and automatically call the interface in this method to obtain the server authentication information,
        // or access the channel to return the result interface。

    }

    @Override
    public void submitRoleInfo(Activity activity, BridgeRoleInfoEntity rolesInfo) {
        BridgeLog.i(TAG, "submitRoleInfo");
        String submitType = null;
        // rolesInfo must be non-null, because the type is read from it directly; a null argument
        // throws before the toast or the listener call.
        BridgeRoleInfoDataTypeEnum bridgeRoleInfoDataTypeEnum = rolesInfo.getBridgeRoleInfoDataTypeEnum();
        // A null type and any value outside the five compared constants both fall to the
        // unknown-type label. For example, TYPE_ROLE_LEVEL_UP fails the first two comparisons,
        // matches the third and gets that branch's label.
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


        // The toast shows the chosen label followed by rolesInfo.toString(). Toast.makeText needs
        // a thread with a Looper, normally the main thread.
        Toast.makeText(activity, "上报类型：\n" + submitType + "\n上报参数：\n" + rolesInfo.toString(), Toast.LENGTH_SHORT).show();

        // Success is reported for every submit type, including unknown ones, because this call
        // does not depend on submitType.
        if (YZYZSDKReflection.getInstance().getSdkChannelRoleListener() != null) {
            YZYZSDKReflection.getInstance().getSdkChannelRoleListener().onUploadRoleSucess();
        }
    }

    /**
     * This hook and the ones below it only log the event name. None of them calls a listener or
     * keeps state, so the order in which they arrive has no effect here.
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

    /**
     * The log text ends in -activity, which tells this call apart from
     * onApplcationConfigurationChanged, whose log text ends in -mApplcation.
     */
    @Override
    public void onConfigurationChanged(Activity activity, Configuration newConfig) {
        BridgeLog.i(TAG, "onConfigurationChanged-activity");
    }

    /**
     * This class requests no permissions itself, and this hook only logs the callback.
     */
    @Override
    public void onRequestPermissionsResult(Activity activity, int requestCode, String[] permissions, int[] grantResults) {
        BridgeLog.i(TAG, "onRequestPermissionsResult");
    }

}

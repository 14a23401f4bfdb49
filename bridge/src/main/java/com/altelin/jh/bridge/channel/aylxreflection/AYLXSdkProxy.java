/*
 * Default channel implementation that stands in for a real SDK with simple test UI. Privacy,
 * login, logout, exit and pay each show a two-button AlertDialog, and each button reports one
 * outcome to a listener. Every listener is fetched from AYLXSDKReflection.getInstance() at the
 * moment of the click and null-checked, so a missing listener just means the tap closes the dialog
 * silently. init and submitRoleInfo report success at once without any dialog, and the Application
 * and Activity lifecycle hooks only write a log line. The class keeps no fields besides TAG, so
 * any state lives in the listeners held by that singleton.
 */
package com.altelin.jh.bridge.channel.aylxreflection;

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
 * 接口的默认实现
 */
public class AYLXSdkProxy implements IAYLXSdkProxy {

    /**
     * Tag for every BridgeLog call in this class; log filters must match this string, not the
     * class name.
     */
    private static final String TAG = "YZYZSdkProxy";


    /**
     * Application-level hooks only log and set nothing up, so the Activity-level methods below do
     * not depend on them having run first.
     */
    @Override
    public void initApplication(Application mApplcation) {
        BridgeLog.i(TAG, "YZYZApplication");
    }

    @Override
    public void attachBaseContext(Application mApplcation,Context context) {
        BridgeLog.i(TAG, "attachBaseContext");
    }

    @Override
    public void onTerminate(Application mApplcation) {
        BridgeLog.i(TAG, "YZYZOnTerminate");
    }

    /**
     * "不同意" forwards to onRefuseAllowPrivacyAgreement and "同意" to onAgreeAllowPrivacyAgreement.
     * Because the listener is looked up inside onClick rather than when the dialog is built,
     * whichever listener is registered at tap time receives the answer. No cancel listener is set
     * and the dialog stays cancelable, so leaving it with the back key reports neither answer.
     */
    @Override
    public void privacyAuthorization(Activity mActivity) {
     AlertDialog alertDialog = new AlertDialog.Builder(mActivity)
             .setTitle("隐私协议")
             .setMessage("是否同意隐私协议")
             .setNegativeButton("不同意", new DialogInterface.OnClickListener() {
                 @Override
                 public void onClick(DialogInterface dialog, int which) {
                     if (null!=AYLXSDKReflection.getInstance().getSdkChannelAllowPrivacyAgreementListener()){
                         AYLXSDKReflection.getInstance().getSdkChannelAllowPrivacyAgreementListener().onRefuseAllowPrivacyAgreement();
                     }
                     dialog.dismiss();
                 }
             })
             .setPositiveButton("同意", new DialogInterface.OnClickListener() {
                 @Override
                 public void onClick(DialogInterface dialog, int which) {
                     if (null!=AYLXSDKReflection.getInstance().getSdkChannelAllowPrivacyAgreementListener()){
                         AYLXSDKReflection.getInstance().getSdkChannelAllowPrivacyAgreementListener().onAgreeAllowPrivacyAgreement();
                     }
                     dialog.dismiss();
                 }
             }).create();
     alertDialog.show();
    }

    /**
     * Success is reported synchronously before init returns, with no dialog and no failure path.
     * The init listener must therefore be registered before this call, or the result is lost.
     */
    @Override
    public void init(Activity mActivity) {
        BridgeLog.i(TAG, "init");
        if (null!=AYLXSDKReflection.getInstance().getSdkChannelInitListener()){
            AYLXSDKReflection.getInstance().getSdkChannelInitListener().onInitSucess("初始化成功");
        }
    }

    /**
     * The message shows fixed test credentials. "登录成功" hands those same values to the listener,
     * and "登录失败" reports error code -1. onLoginCancel is never called from here, and dismissing by
     * back key reports nothing.
     */
    @Override
    public void login(Activity mActivity) {
        BridgeLog.e(TAG, "login");
        AlertDialog alertDialog = new AlertDialog.Builder(mActivity)
                .setTitle("登录结果")
                .setMessage("用户Userid=testuid\ntoken=testtoken")
                .setNegativeButton("登录失败", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (null!=AYLXSDKReflection.getInstance().getSdkChannelLoginListener()){
                            AYLXSDKReflection.getInstance().getSdkChannelLoginListener().onLoginFail(-1,"登录失败");
                        }
                        dialog.dismiss();
                    }
                })
                .setPositiveButton("登录成功", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // A new entity is built per click, so each successful login gives the
                        // listener its own object with uid "testuid" and token "testtoken".
                        BridgeAccountEntity mAccountEntity = new BridgeAccountEntity();
                        mAccountEntity.setUid("testuid");
                        mAccountEntity.setToken("testtoken");
                        if (null!=AYLXSDKReflection.getInstance().getSdkChannelLoginListener()){
                            AYLXSDKReflection.getInstance().getSdkChannelLoginListener().onLoginSucess(mAccountEntity);
                        }
                        dialog.dismiss();
                    }
                }).create();
        alertDialog.show();
    }


    /**
     * Follows the same dialog pattern as login: the negative button reports onLogoutFail with code
     * -1 and the positive one onLogoutSucess. onLogoutCancel is not reached from this method.
     */
    @Override
    public void logout(Activity mActivity) {
        BridgeLog.i(TAG, "logout");
        AlertDialog alertDialog = new AlertDialog.Builder(mActivity)
                .setTitle("注销当前登录帐号结果")
                .setMessage("用户Userid=testuid\ntoken=testtoken")
                .setNegativeButton("注销登录失败", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (null!=AYLXSDKReflection.getInstance().getSdkChannelLogoutListener()){
                            AYLXSDKReflection.getInstance().getSdkChannelLogoutListener().onLogoutFail(-1,"注销登录失败");
                        }
                        dialog.dismiss();
                    }
                })
                .setPositiveButton("注销登录成功", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (null!=AYLXSDKReflection.getInstance().getSdkChannelLogoutListener()){
                            AYLXSDKReflection.getInstance().getSdkChannelLogoutListener().onLogoutSucess();
                        }
                        dialog.dismiss();
                    }
                }).create();
        alertDialog.show();
    }

    /**
     * "取消" maps to onExitGameCancel and "确认" to onExitGameSucess, and onExitGameFail is never used
     * here. The method neither finishes the activity nor ends the process; it only reports the
     * user's choice.
     */
    @Override
    public void exit(Activity mActivity) {
        BridgeLog.i(TAG, "exit");
        AlertDialog alertDialog = new AlertDialog.Builder(mActivity)
                .setTitle("提示")
                .setMessage("是否退出游戏")
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (null!=AYLXSDKReflection.getInstance().getSdkChannelExitListener()){
                            AYLXSDKReflection.getInstance().getSdkChannelExitListener().onExitGameCancel();
                        }
                        dialog.dismiss();
                    }
                })
                .setPositiveButton("确认", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (null!=AYLXSDKReflection.getInstance().getSdkChannelExitListener()){
                            AYLXSDKReflection.getInstance().getSdkChannelExitListener().onExitGameSucess();
                        }
                        dialog.dismiss();
                    }
                }).create();
        alertDialog.show();
    }

    /**
     * mPaymentInfo must be non-null, since toString() is called on it for the log before any
     * dialog exists and again for the dialog body. Only success, or failure with code -1, is
     * reported; onPaymentCancel and onPaymentChecking are not triggered on this path.
     */
    @Override
    public void pay(Activity mActivity, BridgePaymentEntity mPaymentInfo) {
        BridgeLog.e(TAG, mPaymentInfo.toString());
        AlertDialog alertDialog = new AlertDialog.Builder(mActivity)
                .setTitle("支付结果")
                .setMessage("支付实体=\n" + mPaymentInfo.toString())
                .setNegativeButton("支付失败", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (null != AYLXSDKReflection.getInstance().getSdkChannelPayListener()) {
                            AYLXSDKReflection.getInstance().getSdkChannelPayListener().onPaymentFail(-1, "支付失败");
                        }
                        dialog.dismiss();
                    }
                })
                .setPositiveButton("支付成功", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (null!=AYLXSDKReflection.getInstance().getSdkChannelPayListener()){
                            AYLXSDKReflection.getInstance().getSdkChannelPayListener().onPaymentSucess();
                        }
                        dialog.dismiss();
                    }
                }).create();
        alertDialog.show();
    }

    /**
     * Only logs; no listener is called, so a real-name query gets no answer from this
     * implementation.
     */
    @Override
    public void queryRealname(Activity mActivity) {
        BridgeLog.i(TAG, "queryRealname");
    }

    /**
     * Turns the role's data-type enum into a display label and toasts it together with
     * mRoleInfo.toString(). It then reports success whatever the type was. mRoleInfo must be
     * non-null because its getter is called directly.
     */
    @Override
    public void submitRoleInfo(Activity mActivity, BridgeRoleInfoEntity mRoleInfo) {
        BridgeLog.i(TAG, "submitRoleInfo");
        // Starts as null, but every branch below assigns it, so the toast never shows "null" as
        // the type.
        String submitType = null;
        BridgeRoleInfoDataTypeEnum bridgeRoleInfoDataTypeEnum = mRoleInfo.getBridgeRoleInfoDataTypeEnum();
        // A null enum and any constant not listed below both end up as "未知类型". A new
        // BridgeRoleInfoDataTypeEnum value therefore needs its own branch here, or it will be
        // shown as unknown.
        if (bridgeRoleInfoDataTypeEnum != null) {
            if (bridgeRoleInfoDataTypeEnum==BridgeRoleInfoDataTypeEnum.TYPE_CREATE_ROLE) {
                // These labels are kept exactly as written; they are used only in the toast text
                // and are never passed to a listener.
                submitType = "创建\u2ec6\u2f8a";
            } else if (bridgeRoleInfoDataTypeEnum==BridgeRoleInfoDataTypeEnum.TYPE_ROLE_LOGIN) {
                submitType = "\u2ec6\u2f8a登录";
            } else if (bridgeRoleInfoDataTypeEnum==BridgeRoleInfoDataTypeEnum.TYPE_ROLE_LEVEL_UP) {
                submitType = "\u2ec6\u2f8a升级";
            } else if (bridgeRoleInfoDataTypeEnum==BridgeRoleInfoDataTypeEnum.TYPE_ROLE_LOGOUT) {
                submitType = "\u2ec6\u2f8a退出";
            } else if (bridgeRoleInfoDataTypeEnum==BridgeRoleInfoDataTypeEnum.TYPE_OTHER) {
                submitType = "其他场景";
            } else {
                submitType = "未知类型";
            }
        } else {
            submitType = "未知类型";
        }

        // The short toast does not wait for the user. The success callback below runs right after
        // show() returns.
        Toast.makeText(mActivity, "上报类型：\n"+submitType+"\n上报参数：\n" + mRoleInfo.toString(), Toast.LENGTH_SHORT).show();
        // Unlike the dialog-based methods, this success report happens synchronously inside
        // submitRoleInfo, before it returns.
        if (AYLXSDKReflection.getInstance().getSdkChannelRoleListener()!=null){
            AYLXSDKReflection.getInstance().getSdkChannelRoleListener().onUploadRoleSucess();
        }
    }

    /**
     * Every Activity lifecycle forward from here on only logs. Nothing is kept between calls, so
     * the order in which a host calls them does not matter to this class.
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

    /**
     * The intent is not read, so any data carried by a new intent is ignored here.
     */
    @Override
    public void handleIntent(Activity mActivity, Intent mIntent) {
        BridgeLog.i(TAG, "handleIntent");
    }

    @Override
    public void onActivityResult(Activity mActivity, int requestCode, int resultCode, Intent data) {
        BridgeLog.i(TAG, "onActivityResult");
    }

    @Override
    public void onBackPressed(Activity mActivity) {
        BridgeLog.i(TAG, "onBackPressed");
    }

    /**
     * The "-activity" suffix tells this log line apart from the Application-level configuration
     * change below, which logs with "-mApplcation".
     */
    @Override
    public void onConfigurationChanged(Activity mActivity, Configuration newConfig) {
        BridgeLog.i(TAG, "onConfigurationChanged-activity");

    }

    @Override
    public void onApplcationConfigurationChanged(Application mApplcation,Configuration newConfig) {
        BridgeLog.i(TAG, "onConfigurationChanged-mApplcation");
    }

    /**
     * grantResults is not inspected, so no listener is told about granted or denied permissions.
     */
    @Override
    public void onRequestPermissionsResult(Activity mActivity, int requestCode, String[] permissions, int[] grantResults) {
        BridgeLog.i(TAG, "onRequestPermissionsResult");
    }

}

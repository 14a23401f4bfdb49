/*
 * Answers each channel SDK request by showing an AlertDialog or toast on the given Activity and
 * turning the user's choice into a callback. privacyAuthorization, login, logout, exit and pay
 * each build a two-button dialog and return right after show(); the result reaches the caller
 * later, on the UI thread, when a button is pressed. init and submitRoleInfo report success
 * synchronously, before they return. The class keeps no state beyond a log tag, so every reported
 * outcome goes to listeners registered on the YWWLSDKReflection singleton. Those listeners must be
 * set before the button press or, for init and submitRoleInfo, before the call; the application
 * and Activity lifecycle hooks only write a log line.
 */
package com.altelin.jh.bridge.channel.youweiwlreflection;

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
 * Each outcome is reported to a listener fetched fresh from the YWWLSDKReflection singleton at
 * callback time. Every fetch is null-checked, so an unset listener silently drops the result while
 * the dialog still closes.
 */
public class YWWLSdkProxy implements IYWWLSdkProxy{
    /**
     * Log tag passed to every BridgeLog call in this class.
     */
    private static final String TAG = "YZYZSdkProxy";

    @Override
    public void initApplication(Application mApplication) {
        // The Application is neither stored nor used, so nothing later in this class depends on
        // this call having run.
        BridgeLog.i(TAG,"YZYZApplication");
    }

    @Override
    public void attachBaseContext(Application mApplication,Context context) {
        // Neither the Application nor the base Context is kept; the call only leaves a trace in
        // the log.
        BridgeLog.i(TAG,"attachBaseContext");
    }

    @Override
    public void onTerminate(Application mApplication) {
        // Logs only; there are no dialogs or listeners to release because the class holds none.
        BridgeLog.i(TAG,"YZYZOnTerminate");
    }

    @Override
    public void privacyAuthorization(Activity context) {
        // The result is reported only when a button is pressed. No cancel listener is set, so
        // closing the dialog with back or an outside tap reports neither agreement nor refusal.
        AlertDialog dialog = new AlertDialog.Builder(context)
                .setTitle("隐私协议")
                .setMessage("是否同意隐私协议")
                .setNegativeButton("不同意", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The singleton is asked for the listener twice, once for the check and
                        // once for the call, so whichever listener is registered at press time
                        // receives the refusal.
                        if(null != YWWLSDKReflection.getInstance().getSdkChannelAllowPrivacyAgreementListener()){
                            YWWLSDKReflection.getInstance().getSdkChannelAllowPrivacyAgreementListener().onRefuseAllowPrivacyAgreement();
                        }
                        dialog.dismiss();
                    }
                })
                .setPositiveButton("同意", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if(null != YWWLSDKReflection.getInstance().getSdkChannelAllowPrivacyAgreementListener()){
                            YWWLSDKReflection.getInstance().getSdkChannelAllowPrivacyAgreementListener().onAgreeAllowPrivacyAgreement();
                        }
                        dialog.dismiss();
                    }
                })
                .create();
        // show() returns at once, so privacyAuthorization returns before the user answers and
        // callers must wait for the listener. The Activity must still have a live window when this
        // runs.
        dialog.show();
    }

    @Override
    public void init(Activity context) {
        BridgeLog.i(TAG,"init");
        // Success is reported synchronously with no setup work, so the init listener must already
        // be registered before this call.
        if(null != YWWLSDKReflection.getInstance().getSdkChannelInitListener()){
            // This is the only init outcome this method produces, whatever state the app is in.
            YWWLSDKReflection.getInstance().getSdkChannelInitListener().onInitSucess("初始化成功");
        }
    }

    @Override
    public void login(final Activity context) {
        BridgeLog.e(TAG,"login");
        // The outcome is chosen by pressing a button, not by any network check. Failure is always
        // reported with code -1.
        AlertDialog dialog = new AlertDialog.Builder(context)
                .setTitle("登录结果")
                .setMessage("用户Userid=" + "testuid"+"\n" +
                        "token=" + "testtoken")
                .setNegativeButton("登录失败", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if(null != YWWLSDKReflection.getInstance().getSdkChannelLoginListener()){
                            YWWLSDKReflection.getInstance().getSdkChannelLoginListener().onLoginFail(-1,"登录失败");
                        }
                        dialog.dismiss();
                    }
                })
                .setPositiveButton("登录成功", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Uses the same uid and token literals shown in the dialog message, so the
                        // listener receives exactly what was displayed.
                        BridgeAccountEntity mBridgeAccountEntity = new BridgeAccountEntity();
                        mBridgeAccountEntity.setUid("testuid");
                        mBridgeAccountEntity.setToken("testtoken");
                        // The entity is built before the listener check, so it is created even
                        // when no listener will receive it.
                        if(null != YWWLSDKReflection.getInstance().getSdkChannelLoginListener()){
                            YWWLSDKReflection.getInstance().getSdkChannelLoginListener().onLoginSucess(mBridgeAccountEntity);
                        }
                        dialog.dismiss();
                    }
                })
                .create();
        // Nothing guards against a second login call while this dialog is open: a second dialog
        // stacks on top, and each one reports its own press separately.
        dialog.show();
    }

    @Override
    public void onApplcationConfigurationChanged(Application mApplication,Configuration mConfiguration) {
        // The Configuration is not inspected; only the log line records the change.
        BridgeLog.i(TAG,"onConfigurationChanged-mApplcation");
    }

    @Override
    public void logout(final Activity context) {
        BridgeLog.i(TAG,"logout");
        // Follows the same pattern as login: the pressed button decides the result, and failure
        // uses code -1.
        AlertDialog dialog = new AlertDialog.Builder(context)
                .setTitle("注销当前登录帐号结果")
                .setMessage("用户Userid=" + "testuid"+"\n" + "token=" + "testtoken")
                .setNegativeButton("注销登录失败", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if(null != YWWLSDKReflection.getInstance().getSdkChannelLogoutListener()){
                            YWWLSDKReflection.getInstance().getSdkChannelLogoutListener().onLogoutFail(-1,"注销登录失败");
                        }
                        dialog.dismiss();
                    }
                })
                .setPositiveButton("注销登录成功", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if(null != YWWLSDKReflection.getInstance().getSdkChannelLogoutListener()){
                            // Logout success carries no arguments, so the listener gets no uid or
                            // token back even though the dialog displays them.
                            YWWLSDKReflection.getInstance().getSdkChannelLogoutListener().onLogoutSucess();
                        }
                        dialog.dismiss();
                    }
                })
                .create();
        dialog.show();
    }

    @Override
    public void exit(final Activity context) {
        BridgeLog.i(TAG,"exit");
        // Confirming only notifies the exit listener. This method neither finishes the Activity
        // nor ends the process itself.
        AlertDialog dialog = new AlertDialog.Builder(context)
                .setTitle("提示")
                .setMessage("是否退出游戏")
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if(null != YWWLSDKReflection.getInstance().getSdkChannelExitListener()){
                            // Cancel is reported only through this button. Dismissing the dialog
                            // with back or an outside tap reports nothing because no cancel
                            // listener is set.
                            YWWLSDKReflection.getInstance().getSdkChannelExitListener().onExitGameCancel();
                        }
                        dialog.dismiss();
                    }
                })
                .setPositiveButton("确认", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if(null != YWWLSDKReflection.getInstance().getSdkChannelExitListener()){
                            YWWLSDKReflection.getInstance().getSdkChannelExitListener().onExitGameSucess();
                        }
                        dialog.dismiss();
                    }
                })
                .create();
        dialog.show();
    }

    @Override
    public void pay(final Activity context,BridgePaymentEntity mBridgePaymentEntity) {
        // mBridgePaymentEntity must not be null; toString() is called here, before any dialog
        // exists.
        BridgeLog.e(TAG,mBridgePaymentEntity.toString());
        // The entity is only rendered as text through the same toString() just logged; none of its
        // fields are checked or passed on to any listener.
        AlertDialog dialog = new AlertDialog.Builder(context)
                .setTitle("支付结果")
                .setMessage("支付实体=" + "\n" +  mBridgePaymentEntity.toString())
                .setNegativeButton("支付失败", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if(null != YWWLSDKReflection.getInstance().getSdkChannelPayListener()){
                            // Failure always carries code -1 and a fixed message, whatever the
                            // payment entity holds.
                            YWWLSDKReflection.getInstance().getSdkChannelPayListener().onPaymentFail(-1,"支付失败");
                        }
                        dialog.dismiss();
                    }
                })
                .setPositiveButton("支付成功", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if(null != YWWLSDKReflection.getInstance().getSdkChannelPayListener()){
                            // Success passes no order data, so the listener has to keep its own
                            // reference to the payment it started.
                            YWWLSDKReflection.getInstance().getSdkChannelPayListener().onPaymentSucess();
                        }
                        dialog.dismiss();
                    }
                })
                .create();
        dialog.show();
    }

    @Override
    public void queryRealname(Activity context) {
        // No listener is called here, so a caller waiting on a real-name result never hears back
        // from this proxy.
        BridgeLog.i(TAG,"queryRealname");
    }

    @Override
    public void submitRoleInfo(Activity context, BridgeRoleInfoEntity mBridgeRoleInfoEntity) {
        BridgeLog.i(TAG,"submitRoleInfo");
        // Starts as null, but every branch below assigns it, so it is never null when the toast
        // text is built.
        String submitType = null;
        // mBridgeRoleInfoEntity must not be null. A null type and an unlisted enum value both get
        // the same "unknown type" label.
        BridgeRoleInfoDataTypeEnum bridgeRoleInfoDataTypeEnum = mBridgeRoleInfoEntity.getBridgeRoleInfoDataTypeEnum();
        // Compared by identity, which is valid for enum constants. Each of the five checked
        // constants maps to its own label.
        if(bridgeRoleInfoDataTypeEnum != null){
            if(bridgeRoleInfoDataTypeEnum == BridgeRoleInfoDataTypeEnum.TYPE_CREATE_ROLE){
                submitType = "创建\u2ec6\u2f8a" ;
            }else if(bridgeRoleInfoDataTypeEnum == BridgeRoleInfoDataTypeEnum.TYPE_ROLE_LOGIN){
                submitType = "\u2ec6\u2f8a登录" ;
            }else if(bridgeRoleInfoDataTypeEnum == BridgeRoleInfoDataTypeEnum.TYPE_ROLE_LEVEL_UP){
                submitType = "\u2ec6\u2f8a升级";
            }else if(bridgeRoleInfoDataTypeEnum == BridgeRoleInfoDataTypeEnum.TYPE_ROLE_LOGOUT){
                submitType ="\u2ec6\u2f8a退出";
            }else if(bridgeRoleInfoDataTypeEnum == BridgeRoleInfoDataTypeEnum.TYPE_OTHER){
                submitType = "其他场景";
            }else {
                // Reached only when the enum has a constant other than the five checked above.
                submitType = "未知类型";
            }
        }else {
            submitType = "未知类型";
        }
        // Requires a thread with a Looper, normally the main thread, as the dialogs do.
        Toast.makeText(context,"上报类型：\n" + submitType + "\n上报参数：\n" + mBridgeRoleInfoEntity.toString(),Toast.LENGTH_SHORT).show();
        // Success is always reported right after the toast; this method has no failure path.
        if(null != YWWLSDKReflection.getInstance().getSdkChannelRoleListener()){
            // Example: a TYPE_OTHER entity produces a toast reading 上报类型：, then 其他场景, then 上报参数：
            // and the entity's toString(), after which this callback fires. The listener is not
            // told which type was sent.
            YWWLSDKReflection.getInstance().getSdkChannelRoleListener().onUploadRoleSucess();
        }
    }

    /**
     * The lifecycle hooks below only log and keep no state, so their call order has no effect
     * here.
     */
    @Override
    public void onResume(Activity context) {
        BridgeLog.i(TAG,"onResume");
    }

    @Override
    public void onPause(Activity context) {
        BridgeLog.i(TAG,"onPause");
    }

    @Override
    public void onStop(Activity context) {
        BridgeLog.i(TAG,"onStop");
    }

    @Override
    public void onDestroy(Activity context) {
        BridgeLog.i(TAG,"onDestroy");
    }

    @Override
    public void onStart(Activity context) {
        BridgeLog.i(TAG,"onStart");
    }

    @Override
    public void onRestart(Activity context) {
        BridgeLog.i(TAG,"onRestart");
    }

    @Override
    public void handleIntent(Activity context, Intent intent) {
        // The Intent is ignored, so any data it carries goes no further than this log call.
        BridgeLog.i(TAG,"handleIntent");
    }

    @Override
    public void onActivityResult(Activity context, int requestCode, int resultCode, Intent data) {
        // requestCode, resultCode and data are not examined, so no result from another Activity
        // reaches any listener.
        BridgeLog.i(TAG,"onActivityResult");
    }

    @Override
    public void onBackPressed(Activity context) {
        BridgeLog.i(TAG,"onBackPressed");
    }

    @Override
    public String getPromotionId() {
        // Returns an empty string, never null.
        return "";
    }

    @Override
    public void onConfigurationChanged(Activity context, Configuration newConfig) {
        // Logs only; it differs from onApplcationConfigurationChanged only in its log text and the
        // kind of context it receives.
        BridgeLog.i(TAG,"onConfigurationChanged-activity");
    }

    @Override
    public void onRequestPermissionsResult(Activity context, int requestCode, String[] permissions, int[] grantResults) {
        // The permission arrays are not read, so no grant or denial is forwarded anywhere.
        BridgeLog.i(TAG,"onRequestPermissionsResult");
    }
}

/*
 * Handles each proxy call locally inside the app. Login, logout, exit, payment and privacy consent
 * each open an AlertDialog, and the button the user taps decides which outcome is sent to the
 * matching listener held by the YQWLSDKReflection singleton. Init and role reporting report
 * success straight away. Listeners are read from the singleton when a button is clicked, not when
 * the dialog is built, and any that are null are skipped. Lifecycle, intent, permission and
 * configuration callbacks only write a log line.
 */
package com.altelin.jh.bridge.channel.youquwlreflection;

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

public class YQWLSdkProxy implements IYQWLSdkProxy {
    /**
     * Shared log tag for every BridgeLog call in this class.
     */
    private static final String TAG = "YZYZSdkProxy";
    @Override
    public void initApplication(Application mApplcation) {
  BridgeLog.i(TAG,"YZYZApplication");
    }
    @Override
    public void attachBaseContext(Application mApplcation, Context base) {
		BridgeLog.i(TAG,"attachBaseContext");
    }
    @Override
    public void onTerminate(Application mApplcation) {
		BridgeLog.i(TAG,"YZYZOnTerminate");
    }
    @Override
    public void privacyAuthorization(Activity mActivity) {

        // Closing the dialog any way other than its two buttons, such as with the back key, calls
        // neither privacy listener method, so the caller gets no answer.
        AlertDialog dialog = new AlertDialog.Builder(mActivity)
                .setTitle("隐私协议")//设置对话框的标题
                .setMessage("是否同意隐私协议")//设置对话框的内容
                //设置对话框的按钮
                .setNegativeButton("不同意", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The listener is looked up at click time, so one registered after the
                        // dialog opened is still used. With none set, the click only dismisses.
                        if(null!= YQWLSDKReflection.getInstance().getSdkChannelAllowPrivacyAgreementListener()){
                            YQWLSDKReflection.getInstance().getSdkChannelAllowPrivacyAgreementListener().onRefuseAllowPrivacyAgreement();
                        }
                        dialog.dismiss();
                    }
                })
                .setPositiveButton("同意", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if(null!= YQWLSDKReflection.getInstance().getSdkChannelAllowPrivacyAgreementListener()){
                            YQWLSDKReflection.getInstance().getSdkChannelAllowPrivacyAgreementListener().onAgreeAllowPrivacyAgreement();
                        }
                        dialog.dismiss();
                    }
                })
                .create();
        // show() returns at once, so the consent result arrives later in a button callback. Like
        // every dialog here, it must be called on the Activity's UI thread.
        dialog.show();
    }
    @Override
    public void init(Activity mActivity) {
        // 初始化
        BridgeLog.i(TAG,"init");
        // Success is reported synchronously, with no dialog and no use of the Activity. The init
        // listener must therefore be registered before init is called, or the result is missed.
        if(null!= YQWLSDKReflection.getInstance().getSdkChannelInitListener()){
            YQWLSDKReflection.getInstance().getSdkChannelInitListener().onInitSucess("初始化成功");
        }
    }

    @Override
    public void login(Activity mActivity) {
        BridgeLog.e(TAG,"login");
        // The message shows the same uid and token that the success button hands back, so what the
        // user sees matches the entity delivered.
        AlertDialog dialog = new AlertDialog.Builder(mActivity)
                .setTitle("登录结果")//设置对话框的标题
                .setMessage("用户Userid=testuid\ntoken=testtoken")//设置对话框的内容
                //设置对话框的按钮
                .setNegativeButton("登录失败", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if(null!= YQWLSDKReflection.getInstance().getSdkChannelLoginListener()){
                            // Failure is always reported with code -1 and a fixed message,
                            // whatever the Activity or state.
                            YQWLSDKReflection.getInstance().getSdkChannelLoginListener().onLoginFail(-1,"登录失败");
                        }
                        dialog.dismiss();
                    }
                })
                .setPositiveButton("登录成功", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // A new account entity is built on each click, with only uid and token
                        // set; any other fields keep their defaults.
                        BridgeAccountEntity mBridgeAccountEntity=new BridgeAccountEntity();
                        mBridgeAccountEntity.setUid("testuid");
                        mBridgeAccountEntity.setToken("testtoken");
                        if(null!= YQWLSDKReflection.getInstance().getSdkChannelLoginListener()){
                            YQWLSDKReflection.getInstance().getSdkChannelLoginListener().onLoginSucess(mBridgeAccountEntity);
                        }
                        dialog.dismiss();
                    }
                })
                .create();
        dialog.show();
    }

    @Override
    public void logout(Activity mActivity) {
        BridgeLog.i(TAG,"logout");
        // Same two-button pattern as login: the negative button reports onLogoutFail(-1, ...) and
        // the positive button reports onLogoutSucess with no data.
        AlertDialog dialog = new AlertDialog.Builder(mActivity)
                .setTitle("注销当前登录帐号结果")//设置对话框的标题
                .setMessage("用户Userid=testuid\ntoken=testtoken")//设置对话框的内容
                //设置对话框的按钮
                .setNegativeButton("注销登录失败", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if(null!= YQWLSDKReflection.getInstance().getSdkChannelLogoutListener()){
                            YQWLSDKReflection.getInstance().getSdkChannelLogoutListener().onLogoutFail(-1,"注销登录失败");
                        }
                        dialog.dismiss();
                    }
                })
                .setPositiveButton("注销登录成功", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if(null!= YQWLSDKReflection.getInstance().getSdkChannelLogoutListener()){
                            YQWLSDKReflection.getInstance().getSdkChannelLogoutListener().onLogoutSucess();
                        }
                        dialog.dismiss();
                    }
                })
                .create();
        dialog.show();
    }
    @Override
    public void exit(Activity mActivity) {
        BridgeLog.i(TAG,"exit");
        // Confirming only notifies the exit listener; the Activity is not finished here, so ending
        // the game is left to whoever handles onExitGameSucess.
        AlertDialog dialog = new AlertDialog.Builder(mActivity)
                .setTitle("提示")//设置对话框的标题
                .setMessage("是否退出游戏")//设置对话框的内容
                //设置对话框的按钮
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if(null!= YQWLSDKReflection.getInstance().getSdkChannelExitListener()){
                            YQWLSDKReflection.getInstance().getSdkChannelExitListener().onExitGameCancel();
                        }
                        dialog.dismiss();
                    }
                })
                .setPositiveButton("确认", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if(null!= YQWLSDKReflection.getInstance().getSdkChannelExitListener()){
                            YQWLSDKReflection.getInstance().getSdkChannelExitListener().onExitGameSucess();
                        }
                        dialog.dismiss();
                    }
                })
                .create();
        dialog.show();
    }

    @Override
    public void pay(Activity mActivity,  BridgePaymentEntity mBridgePaymentEntity) {
        // mBridgePaymentEntity must not be null. Its toString() runs here for the log and again
        // for the dialog message, before any dialog exists.
        BridgeLog.e(TAG,mBridgePaymentEntity.toString());
        AlertDialog dialog = new AlertDialog.Builder(mActivity)
                .setTitle("支付结果")//设置对话框的标题
                .setMessage("支付实体=\n"+(mBridgePaymentEntity.toString()))//设置对话框的内容
                //设置对话框的按钮
                .setNegativeButton("支付失败", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if(null!= YQWLSDKReflection.getInstance().getSdkChannelPayListener()){
                            // Failure carries code -1. Success passes no order data back, so the
                            // caller must keep track of which payment it asked for.
                            YQWLSDKReflection.getInstance().getSdkChannelPayListener().onPaymentFail(-1,"支付失败");
                        }
                        dialog.dismiss();
                    }
                })
                .setPositiveButton("支付成功", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if(null!= YQWLSDKReflection.getInstance().getSdkChannelPayListener()){
                            YQWLSDKReflection.getInstance().getSdkChannelPayListener().onPaymentSucess();
                        }
                        dialog.dismiss();
                    }
                })
                .create();
        dialog.show();
    }

    @Override
    public void queryRealname(Activity mActivity) {
        // Only logs; no listener is called, so no real-name result is ever reported from here.
        BridgeLog.i(TAG,"queryRealname");
    }

    @Override
    public void submitRoleInfo(Activity mActivity, BridgeRoleInfoEntity rolesInfo) {
        BridgeLog.i(TAG,"submitRoleInfo");
        String submitType=null;
        // rolesInfo must not be null. The enum only chooses a label for the toast: a null enum and
        // any value not listed below both produce the same unknown label.
        BridgeRoleInfoDataTypeEnum bridgeRoleInfoDataTypeEnum = rolesInfo.getBridgeRoleInfoDataTypeEnum();
        if (bridgeRoleInfoDataTypeEnum != null) {
            if (bridgeRoleInfoDataTypeEnum == BridgeRoleInfoDataTypeEnum.TYPE_CREATE_ROLE) {
                submitType="创建⻆⾊";
            } else if (bridgeRoleInfoDataTypeEnum == BridgeRoleInfoDataTypeEnum.TYPE_ROLE_LOGIN) {
                submitType="⻆⾊登录";
            } else if (bridgeRoleInfoDataTypeEnum == BridgeRoleInfoDataTypeEnum.TYPE_ROLE_LEVEL_UP) {
                submitType="⻆⾊升级";
            } else if (bridgeRoleInfoDataTypeEnum == BridgeRoleInfoDataTypeEnum.TYPE_ROLE_LOGOUT) {
                submitType="⻆⾊退出";
            } else if (bridgeRoleInfoDataTypeEnum == BridgeRoleInfoDataTypeEnum.TYPE_OTHER) {
                submitType="其他场景";
            }else{
                submitType="未知类型";
            }
        }else{
            submitType="未知类型";
        }
        // The toast only shows information. Success is reported next for every type, including
        // unknown, and without waiting for the toast to finish.
        Toast.makeText(mActivity, "上报类型："+"\n"+submitType+"\n"+"上报参数："+"\n"+(rolesInfo.toString()), Toast.LENGTH_SHORT).show();
        // The role listener is checked once for null and then fetched again for the call.
        if (YQWLSDKReflection.getInstance().getSdkChannelRoleListener()!= null) {
            YQWLSDKReflection.getInstance().getSdkChannelRoleListener().onUploadRoleSucess();
        }
    }

    @Override
    public void onResume(Activity mActivity) {
        // From here to the end, each callback only logs. None reads its arguments or calls a
        // listener, so request codes, intents, permission results and configurations are ignored.
        BridgeLog.i(TAG,"onResume");
    }
    @Override
    public void onPause(Activity mActivity) {
        BridgeLog.i(TAG,"onPause");
    }
    @Override
    public void onStop(Activity mActivity) {
        BridgeLog.i(TAG,"onStop");
    }
    @Override
    public void onDestroy(Activity mActivity) {
        BridgeLog.i(TAG,"onDestroy");
    }
    @Override
    public void onStart(Activity mActivity) {
        BridgeLog.i(TAG,"onStart");
    }
    @Override
    public void onRestart(Activity mActivity) {
        BridgeLog.i(TAG,"onRestart");
    }
    @Override
    public void handleIntent(Activity mActivity, Intent intent) {
        BridgeLog.i(TAG,"handleIntent");
    }
    @Override
    public void onActivityResult(Activity mActivity, int requestCode, int resultCode, Intent data) {
        BridgeLog.i(TAG,"onActivityResult");
    }
    @Override
    public void onBackPressed(Activity mActivity) {
        BridgeLog.i(TAG,"onBackPressed");
    }
    @Override
    public void onConfigurationChanged(Activity mActivity, Configuration newConfig) {
        // The suffix in this log message tells the Activity-level change apart from the
        // Application-level one below.
        BridgeLog.i(TAG,"onConfigurationChanged-activity");
    }
    @Override
    public void onApplcationConfigurationChanged(Application mApplcation, Configuration configuration) {
        BridgeLog.i(TAG,"onConfigurationChanged-mApplcation");
    }
    @Override
    public void onRequestPermissionsResult(Activity mActivity, int requestCode, String[] permissions, int[] grantResults) {
        BridgeLog.i(TAG,"onRequestPermissionsResult");
    }
}

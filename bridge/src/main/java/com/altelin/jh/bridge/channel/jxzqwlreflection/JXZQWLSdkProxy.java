/*
 * Implements the channel SDK calls with confirmation dialogs and toasts and no real channel
 * service. Login, logout, exit, pay and privacy authorization show an AlertDialog on the given
 * Activity, and the button the user taps decides which callback fires. Init and role submission
 * report success at once. Every callback goes to a listener fetched from the JXZQWLSDKReflection
 * singleton and is skipped when that listener is null. The class keeps no state of its own, and
 * the lifecycle and application hooks only write log lines.
 */
package com.altelin.jh.bridge.channel.jxzqwlreflection;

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
 * Each dialog-driven method returns as soon as its dialog is shown, so the caller learns the
 * result only later, through the listener callback.
 */
public class JXZQWLSdkProxy implements IJXZQWLSdkProxy {
    /**
     * Log tag passed to every BridgeLog call in this class.
     */
    private static final String TAG = "JXQYWLSdkProxy";

    // application
    @Override
    public void initApplication(Application application) {
        BridgeLog.i(TAG, "initApplication");
    }

    @Override
    public void attachBaseContext(Application application, Context con) {
        BridgeLog.i(TAG, "attachBaseContext");
    }

    @Override
    public void onTerminate(Application application) {
        BridgeLog.i(TAG, "onTerminate");
    }

    @Override
    public void privacyAuthorization(Activity activity) {
        // The dialog is bound to the given Activity, so that Activity must still be alive when
        // this runs.
        AlertDialog alertDialog = new AlertDialog.Builder(activity)
                .setTitle("隐私协议")
                .setMessage("是否同意隐私协议")
                .setNegativeButton("不同意", new DialogInterface.OnClickListener() {
                    //setNegativeButton 设置“取消”按钮的执行事件
                    public void onClick(DialogInterface dialog, int which) {
                        // 不同意协议
                        if (null != JXZQWLSDKReflection.getInstance().getSdkChannelAllowPrivacyAgreementListener()) {
                            // Refusal is reported only to the privacy listener; nothing in this
                            // class remembers the choice, so calling the method again shows the
                            // dialog again.
                            JXZQWLSDKReflection.getInstance().getSdkChannelAllowPrivacyAgreementListener().onRefuseAllowPrivacyAgreement();
                        }
                        //关闭启动对话框
                        dialog.dismiss();


                    }
                })
                .setPositiveButton("同意", new DialogInterface.OnClickListener() {
                    //setPositiveButton 设置“确认”按钮的执行事件
                    public void onClick(DialogInterface dialog, int which) {
                        // 同意协议
                        if (null != JXZQWLSDKReflection.getInstance().getSdkChannelAllowPrivacyAgreementListener()) {
                            JXZQWLSDKReflection.getInstance().getSdkChannelAllowPrivacyAgreementListener().onAgreeAllowPrivacyAgreement();
                        }
                        //关闭启动对话框
                        dialog.dismiss();
                    }
                })
                .create();
        // show() has to run on the main thread, as Android requires for any dialog.
        alertDialog.show();
    }

    @Override
    public void init(Activity activity) {
        BridgeLog.i(TAG, "init");
        if (null != JXZQWLSDKReflection.getInstance().getSdkChannelInitListener()) {
            // Success is reported synchronously, before init returns, and does not depend on the
            // Activity argument.
            JXZQWLSDKReflection.getInstance().getSdkChannelInitListener().onInitSucess("初始化成功");
        }

    }

    @Override
    public void login(Activity activity) {
        BridgeLog.e(TAG, "login");

        // The message shows the same fixed uid and token that the success button later delivers in
        // the account entity.
        AlertDialog alertDialog = new AlertDialog.Builder(activity)
                .setTitle("登录结果")
                .setMessage("用户Userid=testuid\ntoken=testtoken")
                .setNegativeButton("登录失败", new DialogInterface.OnClickListener() {
                    //setNegativeButton 设置“取消”按钮的执行事件
                    public void onClick(DialogInterface dialog, int which) {
                        // 失败
                        if (null != JXZQWLSDKReflection.getInstance().getSdkChannelLoginListener()) {
                            // Failure always reports code -1 with a fixed message; there is no
                            // other error path.
                            JXZQWLSDKReflection.getInstance().getSdkChannelLoginListener().onLoginFail(-1, "登录失败");
                        }


                        //关闭启动对话框
                        dialog.dismiss();


                    }
                })
                .setPositiveButton("登录成功", new DialogInterface.OnClickListener() {
                    //setPositiveButton 设置“确认”按钮的执行事件
                    public void onClick(DialogInterface dialog, int which) {
                        // A new account entity is built on each tap with the fixed uid "testuid"
                        // and token "testtoken", the values shown in the dialog text.
                        BridgeAccountEntity mBridgeAccountEntity = new BridgeAccountEntity();
                        mBridgeAccountEntity.setUid("testuid");
                        mBridgeAccountEntity.setToken("testtoken");
                        if (null != JXZQWLSDKReflection.getInstance().getSdkChannelLoginListener()) {
                            JXZQWLSDKReflection.getInstance().getSdkChannelLoginListener().onLoginSucess(mBridgeAccountEntity);
                        }
                        //关闭启动对话框
                        dialog.dismiss();
                    }
                })
                .create();
        alertDialog.show();
    }

    /**
     * Only the Application-level configuration change comes here; the Activity-level one is
     * handled by onConfigurationChanged below.
     */
    @Override
    public void onApplcationConfigurationChanged(Application mApplcation, Configuration mConfiguration) {
        BridgeLog.i(TAG, "onConfigurationChanged-mApplcation");
    }

    @Override
    public void logout(Activity activity) {
        BridgeLog.i(TAG, "logout");
        // The logout dialog shows the same fixed uid and token as login; no account state is
        // cleared, because the class holds none.
        AlertDialog alertDialog = new AlertDialog.Builder(activity)
                .setTitle("注销当前登录帐号结果")
                .setMessage("用户Userid=testuid\ntoken=testtoken")
                .setNegativeButton("注销登录失败", new DialogInterface.OnClickListener() {
                    //setNegativeButton 设置“取消”按钮的执行事件
                    public void onClick(DialogInterface dialog, int which) {
                        // 失败
                        if (null != JXZQWLSDKReflection.getInstance().getSdkChannelLogoutListener()) {
                            // Logout failure uses the same -1 code convention as login and pay.
                            JXZQWLSDKReflection.getInstance().getSdkChannelLogoutListener().onLogoutFail(-1, "注销登录失败");
                        }


                        //关闭启动对话框
                        dialog.dismiss();


                    }
                })
                .setPositiveButton("注销登录成功", new DialogInterface.OnClickListener() {
                    //setPositiveButton 设置“确认”按钮的执行事件
                    public void onClick(DialogInterface dialog, int which) {
                        // 成功
                        if (null != JXZQWLSDKReflection.getInstance().getSdkChannelLogoutListener()) {
                            JXZQWLSDKReflection.getInstance().getSdkChannelLogoutListener().onLogoutSucess();
                        }
                        //关闭启动对话框
                        dialog.dismiss();
                    }
                })
                .create();
        alertDialog.show();
    }

    @Override
    public void exit(Activity activity) {
        BridgeLog.i(TAG, "exit");


        // Exit does not finish the Activity or the process itself; it only tells the exit listener
        // which button was pressed, and the listener decides what happens next.
        AlertDialog alertDialog = new AlertDialog.Builder(activity)
                .setTitle("提示")
                .setMessage("是否退出游戏")
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    //setNegativeButton 设置“取消”按钮的执行事件
                    public void onClick(DialogInterface dialog, int which) {
                       //  取消退出
                        if(null != JXZQWLSDKReflection.getInstance().getSdkChannelExitListener()){
                            JXZQWLSDKReflection.getInstance().getSdkChannelExitListener().onExitGameCancel();


                        }

                        //关闭启动对话框
                        dialog.dismiss();


                    }
                })
                .setPositiveButton("确认", new DialogInterface.OnClickListener() {
                    //setPositiveButton 设置“确认”按钮的执行事件
                    public void onClick(DialogInterface dialog, int which) {
                         //  退出游戏
                        if(null != JXZQWLSDKReflection.getInstance().getSdkChannelExitListener()){
                            // Tapping the confirm button reports success without any further
                            // check.
                            JXZQWLSDKReflection.getInstance().getSdkChannelExitListener().onExitGameSucess();
                        }



                        //关闭启动对话框
                        dialog.dismiss();
                    }
                })
                .create();
        alertDialog.show();

    }

    @Override
    public void pay(Activity activity, BridgePaymentEntity mBridgePaymentEntity) {
        // mBridgePaymentEntity must not be null, because toString() is called on it here and again
        // for the dialog message.
        BridgeLog.e(TAG, mBridgePaymentEntity.toString());
        AlertDialog alertDialog = new AlertDialog.Builder(activity)
                .setTitle("支付结果")
                .setMessage("支付实体=\n" + mBridgePaymentEntity.toString())
                .setNegativeButton("支付失败", new DialogInterface.OnClickListener() {
                    //setNegativeButton 设置“取消”按钮的执行事件
                    public void onClick(DialogInterface dialog, int which) {
                        //  支付失败
                        if (null != JXZQWLSDKReflection.getInstance().getSdkChannelPayListener()) {
                            // Payment failure reports code -1 with a fixed message, whatever
                            // entity was passed in.
                            JXZQWLSDKReflection.getInstance().getSdkChannelPayListener().onPaymentFail(-1, "支付失败");
                        }
                        //关闭启动对话框
                        dialog.dismiss();


                    }
                })
                .setPositiveButton("支付成功", new DialogInterface.OnClickListener() {
                    //setPositiveButton 设置“确认”按钮的执行事件
                    public void onClick(DialogInterface dialog, int which) {
                        //  支付成功
                        if (null != JXZQWLSDKReflection.getInstance().getSdkChannelPayListener()) {
                            // Success carries no order data back; the listener must keep track of
                            // which payment it started.
                            JXZQWLSDKReflection.getInstance().getSdkChannelPayListener().onPaymentSucess();
                        }
                        //关闭启动对话框
                        dialog.dismiss();
                    }
                })
                .create();
        alertDialog.show();
    }

    /**
     * Only logs; no listener is called, so nothing comes back to a caller that waits for a
     * real-name result.
     */
    @Override
    public void queryRealname(Activity activity) {
        BridgeLog.i(TAG, "queryRealname");
    }

    /**
     * Runs synchronously with no dialog: it picks a label for the event type, shows a toast, and
     * then reports upload success whenever a role listener is set, whatever the type.
     */
    @Override
    public void submitRoleInfo(Activity activity, BridgeRoleInfoEntity mBridgeRoleInfoEntity) {
        BridgeLog.i(TAG, "submitRoleInfo");
        // Starts as null, but every branch below assigns it, so it is never null by the time of
        // the toast.
        String type = null;
        // mBridgeRoleInfoEntity must not be null, or this call throws.
        BridgeRoleInfoDataTypeEnum mBridgeRoleInfoDataTypeEnum = mBridgeRoleInfoEntity.getBridgeRoleInfoDataTypeEnum();
        if (mBridgeRoleInfoDataTypeEnum != null) {
            // Enum constants are compared by identity; a constant with no branch of its own falls
            // through to the unknown-type label.
            if (mBridgeRoleInfoDataTypeEnum == BridgeRoleInfoDataTypeEnum.TYPE_CREATE_ROLE) {
                // The four role-event labels are written as Unicode escapes, while TYPE_OTHER and
                // the fallback use literal text.
                type = "\u521b\u5efa\u2ec6\u2f8a";
            } else if (mBridgeRoleInfoDataTypeEnum == BridgeRoleInfoDataTypeEnum.TYPE_ROLE_LOGIN) {
                type = "\u2ec6\u2f8a\u767b\u5f55";
            } else if (mBridgeRoleInfoDataTypeEnum == BridgeRoleInfoDataTypeEnum.TYPE_ROLE_LEVEL_UP) {
                type = "\u2ec6\u2f8a\u5347\u7ea7";
            } else if (mBridgeRoleInfoDataTypeEnum == BridgeRoleInfoDataTypeEnum.TYPE_ROLE_LOGOUT) {
                type = "\u2ec6\u2f8a\u9000\u51fa";
            } else if (mBridgeRoleInfoDataTypeEnum == BridgeRoleInfoDataTypeEnum.TYPE_OTHER) {
                type = "其他场景";
            } else {
                type = "未知类型";
            }
        } else {
            // A missing enum value gets the same label as an unmatched one, so the toast cannot
            // tell the two cases apart.
            type = "未知类型";
        }

        // The toast shows the chosen label followed by the entity's toString(), for
        // Toast.LENGTH_SHORT.
        Toast.makeText(activity, "上报类型：\n" + type + "\n上报参数：\n" + mBridgeRoleInfoEntity.toString(), Toast.LENGTH_SHORT).show();
        if (JXZQWLSDKReflection.getInstance().getSdkChannelRoleListener()!=null){
            // Success is reported even for the unknown type; no branch ever reports failure.
            JXZQWLSDKReflection.getInstance().getSdkChannelRoleListener().onUploadRoleSucess();
        }
    }

    // Lifecycle
    @Override
    public void onResume(Activity activity) {
        // Each lifecycle forwarder below only writes its own name to the log and changes no state.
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


    // Old Lifecycle(Think twice about whether it is really necessary)
    @Override
    public void onStart(Activity activity) {
        BridgeLog.i(TAG, "onStart");
    }

    @Override
    public void onRestart(Activity activity) {
        BridgeLog.i(TAG, "onRestart");
    }

    @Override
    public void handleIntent(Activity activity, Intent mIntent) {
        // The Intent is neither read nor stored.
        BridgeLog.i(TAG, "handleIntent");
    }

    @Override
    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        // Request and result codes are ignored, so no result is routed to any listener.
        BridgeLog.i(TAG, "onActivityResult");
    }

    @Override
    public void onBackPressed(Activity activity) {
        BridgeLog.i(TAG, "onBackPressed");
    }

    @Override
    public void onConfigurationChanged(Activity activity, Configuration configuration) {
        // The log text is suffixed with "activity" to tell it apart from the Application-level
        // hook, whose text ends in "mApplcation".
        BridgeLog.i(TAG, "onConfigurationChanged-activity");
    }

    @Override
    public void onRequestPermissionsResult(Activity activity, int requestCode, String[] permissions, int[] grantResults) {
        // Permission results are only logged; no listener is told whether anything was granted.
        BridgeLog.i(TAG, "onRequestPermissionsResult");
    }


}

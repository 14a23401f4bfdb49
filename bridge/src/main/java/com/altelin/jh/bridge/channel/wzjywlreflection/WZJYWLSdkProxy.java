/*
 * Implements the SDK contract without contacting any service. Privacy, login, logout, exit and pay
 * each open an AlertDialog whose two buttons let the user pick the outcome, and the chosen button
 * reports it to the matching listener held by the WZJYWLSDKReflection singleton. init reports
 * success at once, and submitRoleInfo does so after a Toast describing the report. The remaining
 * hooks only write a log line. Listeners are looked up when a button is clicked, not when the
 * dialog is built, and a missing listener just skips the callback.
 */
package com.altelin.jh.bridge.channel.wzjywlreflection;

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
 * 具体的sdk的实现类
 *
 */
public class WZJYWLSdkProxy implements IWZJYWLSdkProxy {
    /**
     * Tag passed to every BridgeLog call in this class.
     */
    private static final String TAG="JXQYWLSdkProxy";
    @Override
    public void initApplication(Application application) {
       BridgeLog.i(TAG,"initApplication");
    }

    @Override
    public void attachBaseContext(Application application, Context con) {
        BridgeLog.i(TAG,"attachBaseContext");
    }

    @Override
    public void onTerminate(Application application) {
        BridgeLog.i(TAG,"onTerminate");
    }

    @Override
    public void privacyAuthorization(Activity activity) {
        // Both buttons follow one pattern: report the choice to the privacy listener if one is
        // registered, then dismiss. The builder keeps the default cancelable setting, so closing
        // the dialog with back or an outside tap reports neither choice.
        AlertDialog dialog = new AlertDialog.Builder(activity).setTitle("隐私协议").setMessage("是否同意隐私协议").setNegativeButton("不同意", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The lookup runs at click time, so a listener registered after show() is still
                // reached.
                if (null != WZJYWLSDKReflection.getInstance().getSdkChannelAllowPrivacyAgreementListener()) {
                    WZJYWLSDKReflection.getInstance().getSdkChannelAllowPrivacyAgreementListener().onRefuseAllowPrivacyAgreement();
                }
                dialog.dismiss();
            }
        }).setPositiveButton("同意", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (null != WZJYWLSDKReflection.getInstance().getSdkChannelAllowPrivacyAgreementListener()) {
                    WZJYWLSDKReflection.getInstance().getSdkChannelAllowPrivacyAgreementListener().onAgreeAllowPrivacyAgreement();
                }
                dialog.dismiss();
            }
        }).create();
        // show() returns at once, and the outcome arrives later on the UI thread through one of
        // the click handlers.
        dialog.show();
    }

    //重要的初始化
    @Override
    public void init(Activity activity) {
        BridgeLog.i(TAG,"init");
        // Success is reported synchronously, before init returns, and there is no failure path.
        // The init listener must be registered before init is called, or the result is lost.
        if (null != WZJYWLSDKReflection.getInstance().getSdkChannelInitListener()){
            WZJYWLSDKReflection.getInstance().getSdkChannelInitListener().onInitSucess("初始化成功");
        }

    }

    @Override
    public void login(Activity activity) {
        //测试用登录
        BridgeLog.e(TAG,"login");
        // Success or failure comes only from the button the user picks; the message text is fixed.
        AlertDialog dialog = new AlertDialog.Builder(activity).setTitle("登录结果").setMessage("用户Userid=testuid\ntoken=testtoken").setNegativeButton("登录失败", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (null != WZJYWLSDKReflection.getInstance().getSdkChannelLoginListener()) {
                    // Failure is always reported with code -1 and a fixed message.
                    WZJYWLSDKReflection.getInstance().getSdkChannelLoginListener().onLoginFail(-1, "登录失败");
                }
                dialog.dismiss();
            }
        }).setPositiveButton("登录成功", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The account carries uid testuid and token testtoken, the same values the dialog
                // message shows; nothing else on the entity is set here.
                BridgeAccountEntity mBridgeAccountEntity = new BridgeAccountEntity();
                mBridgeAccountEntity.setUid("testuid");
                mBridgeAccountEntity.setToken("testtoken");
                if (null != WZJYWLSDKReflection.getInstance().getSdkChannelLoginListener()) {
                    WZJYWLSDKReflection.getInstance().getSdkChannelLoginListener().onLoginSucess(mBridgeAccountEntity);
                }
                dialog.dismiss();
            }
        }).create();
        dialog.show();
    }

    @Override
    public void logout(Activity activity) {
        BridgeLog.i(TAG,"logout");
        // Same two-button flow as login, but it goes to the logout listener, and failure again
        // uses code -1.
        AlertDialog dialog = new AlertDialog.Builder(activity).setTitle("注销当前登录帐号结果").setMessage("用户Userid=testuid\ntoken=testtoken").setNegativeButton("注销登录失败", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (null!= WZJYWLSDKReflection.getInstance().getSdkChannelLogoutListener()) {
                    WZJYWLSDKReflection.getInstance().getSdkChannelLogoutListener().onLogoutFail(-1,"注销登录失败");

                }
                dialog.dismiss();
            }
        }).setPositiveButton("注销登录成功", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

                if (null != WZJYWLSDKReflection.getInstance().getSdkChannelLogoutListener()) {
                    WZJYWLSDKReflection.getInstance().getSdkChannelLogoutListener().onLogoutSucess();
                }
                dialog.dismiss();
            }
        }).create();
        dialog.show();
    }

    @Override
    public void exit(Activity activity) {
        BridgeLog.i(TAG,"exit");
        // Cancel and confirm only notify the exit listener; nothing here finishes the Activity or
        // ends the process, so the listener must do that.
        AlertDialog dialog = new AlertDialog.Builder(activity).setTitle("提示").setMessage("是否退出游戏").setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (null != WZJYWLSDKReflection.getInstance().getSdkChannelExitListener()) {
                    WZJYWLSDKReflection.getInstance().getSdkChannelExitListener().onExitGameCancel();
                }
                dialog.dismiss();
            }
        }).setPositiveButton("确认", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (null != WZJYWLSDKReflection.getInstance().getSdkChannelExitListener()) {
                    WZJYWLSDKReflection.getInstance().getSdkChannelExitListener().onExitGameSucess();
                }
                dialog.dismiss();
            }
        }).create();
        dialog.show();
    }

    @Override
    public void pay(Activity activity, BridgePaymentEntity mBridgePaymentEntity) {
        // The entity is dereferenced at once, so a null payment entity throws NullPointerException
        // before any dialog appears. Its toString() is both logged and shown as the dialog body.
        BridgeLog.e(TAG,mBridgePaymentEntity.toString());
        AlertDialog dialog = new AlertDialog.Builder(activity).setTitle("支付结果").setMessage("支付实体=\n"+mBridgePaymentEntity.toString()).setNegativeButton("支付失败", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (null!= WZJYWLSDKReflection.getInstance().getSdkChannelPayListener()) {
                    WZJYWLSDKReflection.getInstance().getSdkChannelPayListener().onPaymentFail(-1,"支付失败");

                }
                dialog.dismiss();
            }
        }).setPositiveButton("支付成功", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {


                if (null != WZJYWLSDKReflection.getInstance().getSdkChannelPayListener()) {
                    // Success carries no data, while failure above carries code -1.
                    WZJYWLSDKReflection.getInstance().getSdkChannelPayListener().onPaymentSucess();
                }
                dialog.dismiss();
            }
        }).create();
        dialog.show();
    }

    @Override
    public void queryRealname(Activity activity) {
        BridgeLog.i(TAG,"queryRealname");
    }

    @Override
    public void submitRoleInfo(Activity activity, BridgeRoleInfoEntity rolesInfo) {
       BridgeLog.i(TAG,"submitRoleInfo");
        String submitType=null;
     // rolesInfo is dereferenced here, so a null argument throws before any Toast is shown.
     BridgeRoleInfoDataTypeEnum bridgeRoleInfoDataTypeEnum=rolesInfo.getBridgeRoleInfoDataTypeEnum();
       // Maps the report type to a display label. A null type and any type not listed both fall
       // through to 未知类型; for example, TYPE_OTHER gives 其他场景.
       if (bridgeRoleInfoDataTypeEnum!=null){
           if (bridgeRoleInfoDataTypeEnum== BridgeRoleInfoDataTypeEnum.TYPE_CREATE_ROLE){
               submitType="创建\u2ec6\u2f8a";
           }else if (bridgeRoleInfoDataTypeEnum==BridgeRoleInfoDataTypeEnum.TYPE_ROLE_LOGIN){
               submitType="\u2ec6\u2f8a登录";
           }else if (bridgeRoleInfoDataTypeEnum==BridgeRoleInfoDataTypeEnum.TYPE_ROLE_LEVEL_UP) {
               submitType="\u2ec6\u2f8a升级";
           }else if (bridgeRoleInfoDataTypeEnum==BridgeRoleInfoDataTypeEnum.TYPE_ROLE_LOGOUT){
               submitType="\u2ec6\u2f8a退出";
           }else if (bridgeRoleInfoDataTypeEnum==BridgeRoleInfoDataTypeEnum.TYPE_OTHER){
               submitType="其他场景";
           }else {
               submitType="未知类型";
           }
       }else {
           submitType="未知类型";
       }

        // The Toast shows the label and the entity's toString(), and it appears for every type,
        // including unknown ones.
        Toast.makeText(activity,"上报类型："+"\n"+submitType+"\n"+"上报参数："+"\n"+rolesInfo.toString(),Toast.LENGTH_SHORT).show();
        // Success is reported whatever the type, even 未知类型, and no failure callback is ever sent.
        if (WZJYWLSDKReflection.getInstance().getSdkChannelRoleListener()!=null){
            WZJYWLSDKReflection.getInstance().getSdkChannelRoleListener().onUploadRoleSucess();
        }
    }

    /**
     * From here on, the lifecycle and system hooks only log their name and leave the Activity,
     * Intent and other arguments untouched.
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
    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        BridgeLog.i(TAG,"onActivityResult");
    }

    @Override
    public void onBackPressed(Activity activity) {
        BridgeLog.i(TAG,"onBackPressed");
    }

    @Override
    public void onConfigurationChanged(Activity activity, Configuration newConfig) {
        // The two configuration hooks log different suffixes, so Activity and Application events
        // can be told apart in the log.
        BridgeLog.i(TAG,"onConfigurationChanged-activity");
    }

    @Override
    public void onApplcationConfigurationChanged(Application mApplcation, Configuration configuration) {
        BridgeLog.i(TAG,"onConfigurationChanged-mApplcation");
    }

    @Override
    public void onRequestPermissionsResult(Activity activity, int requestCode, String[] permissions, int[] grantResults) {
        BridgeLog.i(TAG,"onRequestPermissionsResult");
    }
}

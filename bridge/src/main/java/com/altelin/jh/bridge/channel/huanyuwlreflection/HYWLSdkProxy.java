/*
 * Stands in for a channel SDK by asking the tester for each outcome through a dialog or toast and
 * passing that outcome to the listeners held by the HYWLSDKReflection singleton. The privacy,
 * login, logout, exit and pay methods each build an AlertDialog on the given Activity and return
 * at once; the listener is called later, when a button is tapped. The init and submitRoleInfo
 * methods report success at once, before they return. The Application and Activity lifecycle
 * hooks, and queryRealname, only write a log line, and the class keeps no state of its own beyond
 * the log tag.
 */
package com.altelin.jh.bridge.channel.huanyuwlreflection;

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

/** <pre>
 * 功能：
 * 1、渠道SDK接口的模拟实现，用对话框模拟各接口的成功或失败，并回调渠道监听
 * </pre>
 */
public class HYWLSdkProxy implements IHYWLSdkProxy {


    /**
     * Tag passed to every BridgeLog call in this class; it is only a constant and holds no state.
     */
    private static final String TAG = "YZYZSdkProxy";

    /**
     * Application 初始化
     *
     * @param application
     */
    @Override
    public void initApplication(Application application) {
        // The Application-level hooks (this one, attachBaseContext and onTerminate) only log, so
        // the channel needs no work before an Activity exists.
        BridgeLog.i(TAG, "YZYZApplication");
    }

    /**
     * Application 的 attachBaseContext 回调
     * @param application
     * @param con
     */
    @Override
    public void attachBaseContext(Application application, Context con) {
        BridgeLog.i(TAG, "attachBaseContext");
    }

    @Override
    public void onTerminate(Application application) {
        BridgeLog.i(TAG, "YZYZOnTerminate");
    }

    /**
     * 隐私协议 Dialog 显示后,回调隐私协议监听
     *
     * @param activity
     */
    @Override
    public void privacyAuthorization(final Activity activity) {

        //以下分别模拟是否同意隐私协议
        AlertDialog dialog = new AlertDialog.Builder(activity)
                .setTitle("隐私协议")
                .setMessage("是否同意隐私协议")
                .setNegativeButton("不同意", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        // The listener is looked up on the singleton when the button is tapped,
                        // not when the dialog is built, so a listener registered after the dialog
                        // opens still receives the result; with no listener the tap only closes
                        // the dialog.
                        if (null != HYWLSDKReflection.getInstance().getSdkChannelAllowPrivacyAgreementListener()) {
                            HYWLSDKReflection.getInstance().getSdkChannelAllowPrivacyAgreementListener().onRefuseAllowPrivacyAgreement();
                        }
                        // The dialog is cancelable by default, so closing it with Back gives
                        // neither the agree nor the refuse callback; only the two buttons report a
                        // choice.
                        dialog.dismiss();

                    }
                })
                .setPositiveButton("同意", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        if (null != HYWLSDKReflection.getInstance().getSdkChannelAllowPrivacyAgreementListener()) {
                            HYWLSDKReflection.getInstance().getSdkChannelAllowPrivacyAgreementListener().onAgreeAllowPrivacyAgreement();
                        }
                        dialog.dismiss();

                    }
                })
                .create();
        // show() returns without waiting for a choice, so privacyAuthorization finishes before the
        // listener hears anything.
        dialog.show();

    }

    /**
     * 回调初始化监听,通知初始化成功
     *
     * @param activity
     */
    @Override
    public void init(Activity activity) {
        BridgeLog.i(TAG, "init");
        // Unlike the dialog methods, init calls onInitSucess synchronously, inside this call, and
        // it has no failure path.
        if (null != HYWLSDKReflection.getInstance().getSdkChannelInitListener()) {
            HYWLSDKReflection.getInstance().getSdkChannelInitListener().onInitSucess("初始化成功");
        }
    }

    /**
     * 回调登录监听,返回登录成功或者失败
     *
     * @param activity
     */
    @Override
    public void login(Activity activity) {
        // Logged at error level, unlike most hooks here, which makes the login call easy to spot
        // in the log output.
        BridgeLog.e(TAG, "login");
        AlertDialog dialog = new AlertDialog.Builder(activity)
                .setTitle("登录结果")
                .setMessage("用户Userid=testuid\ntoken=testtoken")
                .setNegativeButton("登录失败", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {


                        if (null != HYWLSDKReflection.getInstance().getSdkChannelLoginListener()) {
                            // The simulated failure always reports code -1 with a fixed message,
                            // the same code that logout and pay use for their failures.
                            HYWLSDKReflection.getInstance().getSdkChannelLoginListener().onLoginFail(-1,"登录失败");
                        }
                        dialog.dismiss();

                    }
                })
                .setPositiveButton("登录成功", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {


                        // The uid and token are the same fixed values shown in the dialog message,
                        // so what the tester sees matches what the login listener receives.
                        BridgeAccountEntity mBridgeAccountEntity = new BridgeAccountEntity();
                        mBridgeAccountEntity.setUid("testuid");
                        mBridgeAccountEntity.setToken("testtoken");

                        if (null != HYWLSDKReflection.getInstance().getSdkChannelLoginListener()) {

                            HYWLSDKReflection.getInstance().getSdkChannelLoginListener().onLoginSucess(mBridgeAccountEntity);
                        }
                        dialog.dismiss();

                    }
                })
                .create();
        dialog.show();
    }

    /**
     * 回调注销监听,返回注销登录成功或者失败
     *
     * @param activity
     */
    @Override
    public void logout(Activity activity) {
        BridgeLog.i(TAG, "logout");
        // The logout dialog repeats the fixed test uid and token, but the outcome depends only on
        // which button is tapped.
        AlertDialog dialog = new AlertDialog.Builder(activity)
                .setTitle("注销当前登录帐号结果")
                .setMessage("用户Userid=testuid\ntoken=testtoken")
                .setNegativeButton("注销登录失败", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {


                        if (null != HYWLSDKReflection.getInstance().getSdkChannelLogoutListener()) {
                            // The logout failure passes code -1; success calls onLogoutSucess with
                            // no arguments.
                            HYWLSDKReflection.getInstance().getSdkChannelLogoutListener().onLogoutFail(-1,"注销登录失败");
                        }

                        dialog.dismiss();

                    }
                })
                .setPositiveButton("注销登录成功", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {


                        if (null != HYWLSDKReflection.getInstance().getSdkChannelLogoutListener()) {
                            HYWLSDKReflection.getInstance().getSdkChannelLogoutListener().onLogoutSucess();
                        }
                        dialog.dismiss();

                    }
                })
                .create();
        dialog.show();
    }

    /**
     * 回调退出监听,返回退出游戏确认或者取消
     *
     * @param activity
     */
    @Override
    public void exit(Activity activity) {
        // Exit does not finish the Activity itself; it only tells the exit listener whether the
        // player confirmed or cancelled.
        BridgeLog.i(TAG, "exit");

        //以下分别模拟是确认退出 还是取消
        AlertDialog dialog = new AlertDialog.Builder(activity)
                .setTitle("提示")
                .setMessage("是否退出游戏")
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {


                        if (null != HYWLSDKReflection.getInstance().getSdkChannelExitListener()) {

                            HYWLSDKReflection.getInstance().getSdkChannelExitListener().onExitGameCancel();
                        }
                        dialog.dismiss();

                    }
                })
                .setPositiveButton("确认", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {


                        // Confirm calls onExitGameSucess, and any closing of the game is left to
                        // that listener.
                        if (null != HYWLSDKReflection.getInstance().getSdkChannelExitListener()) {

                            HYWLSDKReflection.getInstance().getSdkChannelExitListener().onExitGameSucess();
                        }

                        dialog.dismiss();

                    }
                })
                .create();
        dialog.show();
    }


    /**
     * 回调支付监听,返回充值成功或者失败
     *
     * @param activity
     * @param mBridgePaymentEntity
     */
    @Override
    public void pay(Activity activity, final BridgePaymentEntity mBridgePaymentEntity) {
        // The payment entity is dereferenced here, before any dialog exists, so a null entity
        // throws at once and no listener is called.
        BridgeLog.e(TAG, mBridgePaymentEntity.toString());

        //以下分别模拟是支付成功 还是失败
        AlertDialog dialog = new AlertDialog.Builder(activity)
                .setTitle("支付结果")
                .setMessage("支付实体=\n" + mBridgePaymentEntity.toString())
                .setNegativeButton("支付失败", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        if (null != HYWLSDKReflection.getInstance().getSdkChannelPayListener()) {


                            // Failure passes -1 and a fixed message; nothing from the payment
                            // entity goes back to the pay listener.
                            HYWLSDKReflection.getInstance().getSdkChannelPayListener().onPaymentFail(-1,"支付失败");

                        }
                        dialog.dismiss();

                    }
                })
                .setPositiveButton("支付成功", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {


                        if (null != HYWLSDKReflection.getInstance().getSdkChannelPayListener()) {


                            // onPaymentSucess takes no arguments, so the listener has to relate
                            // the result to the order it started itself.
                            HYWLSDKReflection.getInstance().getSdkChannelPayListener().onPaymentSucess();
                        }

                        dialog.dismiss();

                    }
                })
                .create();
        dialog.show();
    }

    /**
     * 查询实名认证信息
     *
     * @param activity
     */
    @Override
    public void queryRealname(Activity activity) {
        // Only logs and calls no listener, so a caller waiting for real-name data receives
        // nothing.
        BridgeLog.i(TAG, "queryRealname");
    }


    /**
     * 提示上报的角色信息,并回调角色上报监听
     *
     * @param activity
     * @param rolesInfo 上报角色信息实体类
     */
    @Override
    public void submitRoleInfo(Activity activity, BridgeRoleInfoEntity rolesInfo) {
        BridgeLog.i(TAG, "submitRoleInfo");

        // The label is used only in the toast text below; it does not change the callback sent to
        // the role listener.
        String submitType = null;
        BridgeRoleInfoDataTypeEnum bridgeRoleInfoDataTypeEnum = rolesInfo.getBridgeRoleInfoDataTypeEnum();
        // A null report type, or any type that none of the branches below match, gets the label
        // 未知类型. For example, TYPE_OTHER gives 其他场景.
        if (bridgeRoleInfoDataTypeEnum != null) {
            if (bridgeRoleInfoDataTypeEnum == BridgeRoleInfoDataTypeEnum.TYPE_CREATE_ROLE) {

                //创建角色
                submitType = "创建\u2ec6\u2f8a";
            } else if (bridgeRoleInfoDataTypeEnum == BridgeRoleInfoDataTypeEnum.TYPE_ROLE_LOGIN) {

                //角色登录
                submitType = "\u2ec6\u2f8a登录";
            } else if (bridgeRoleInfoDataTypeEnum == BridgeRoleInfoDataTypeEnum.TYPE_ROLE_LEVEL_UP) {

                //角色升级
                submitType = "\u2ec6\u2f8a升级";
            } else if (bridgeRoleInfoDataTypeEnum == BridgeRoleInfoDataTypeEnum.TYPE_ROLE_LOGOUT) {

                //角色退出
                submitType = "\u2ec6\u2f8a退出";
            } else if (bridgeRoleInfoDataTypeEnum == BridgeRoleInfoDataTypeEnum.TYPE_OTHER) {

                //其他场景
                submitType = "其他场景";
            } else {
                submitType = "未知类型";
            }
        } else {
            submitType = "未知类型";
        }

        // The toast shows the label followed by rolesInfo.toString(); a null rolesInfo would
        // already have thrown at the getter call above.
        Toast.makeText(activity, "上报类型：\n" + submitType + "\n上报参数：\n" + rolesInfo.toString(), Toast.LENGTH_SHORT).show();

        // The role upload is reported as successful right after the toast, for every report type
        // including the unknown ones, and there is no failure path.
        if (HYWLSDKReflection.getInstance().getSdkChannelRoleListener() != null) {

            HYWLSDKReflection.getInstance().getSdkChannelRoleListener().onUploadRoleSucess();
        }


    }

    /**
     * The Activity lifecycle hooks from here on only log. They call no listener, so their call
     * order does not affect the simulated results.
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

    /**
     * requestCode, resultCode and data are not read; only the hook name is logged.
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
     * The application configuration is not read; the log text is kept separate from the Activity
     * variant above.
     */
    @Override
    public void onApplcationConfigurationChanged(Application mApplcation, Configuration configuration) {
        BridgeLog.i(TAG, "onConfigurationChanged-mApplcation");
    }

    /**
     * The permission arrays are neither read nor checked for length; only the call is logged.
     */
    @Override
    public void onRequestPermissionsResult(Activity activity, int requestCode, String[] permissions, int[] grantResults) {
        BridgeLog.i(TAG, "onRequestPermissionsResult");
    }


}

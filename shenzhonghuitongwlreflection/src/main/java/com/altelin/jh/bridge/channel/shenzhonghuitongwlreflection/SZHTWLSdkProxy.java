/*
 * Stands in for a channel SDK. Each request becomes a log line, and privacy, login, logout, exit
 * and payment each also show an AlertDialog whose two buttons choose the reported outcome. Results
 * go to the listeners held by SZHTWLSDKReflection.getInstance(), which are looked up at the moment
 * of reporting and skipped when null. Init and role reporting answer at once without user input,
 * and the remaining hooks only log. The class holds no state of its own apart from the log tag.
 */
package com.altelin.jh.bridge.channel.shenzhonghuitongwlreflection;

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

/*
 * SDK 处理类，用对话框模拟渠道SDK的各项回调。
 * */
public class SZHTWLSdkProxy implements ISZHTWLSdkProxy {
    /**
     * 打印日志tag
     */
    private static final String TAG = "SZHTWLSdkProxy";

    /**
     * 初始化方法，初始化渠道环境
     *
     * @param application 当前渠道需要的Application参数
     */
    @Override
    public void initApplication(Application application) {

        // Only logs. No channel environment is set up here.
        BridgeLog.i(TAG, "YZYZApplication");

    }

    /**
     * 初始化方法，初始化渠道环境
     *
     * @param application 当前渠道需要的Application参数
     * @param con         当前渠道需要的Context参数
     */
    @Override
    public void attachBaseContext(Application application, Context con) {

        // Only logs; neither application nor con is stored or read.
        BridgeLog.i(TAG, "attachBaseContext");

    }

    /**
     * 程序终止
     *
     * @param application 当前渠道需要的Application参数
     */
    @Override
    public void onTerminate(Application application) {

        // Only logs; dialogs shown by this class are not closed and no listener is told.
        BridgeLog.i(TAG, "YZYZOnTerminate");

    }

    /**
     * 程序隐私协议
     *
     * @param activity 游戏主入口对应的activity
     */
    @Override
    public void privacyAuthorization(Activity activity) {

        // The dialog stays cancelable by default. If it is closed with the back key or an outside
        // tap, neither privacy callback runs.
        AlertDialog dialog = new AlertDialog.Builder(activity)
                .setTitle("隐私协议")
                .setMessage("是否同意隐私协议")
                .setNegativeButton("不同意",
                        new DialogInterface.OnClickListener() {
                            // The negative button is the refusal path: only the refuse callback
                            // runs and nothing else is started.
                            public void onClick(DialogInterface dialog, int which) {
                                // The listener is looked up when the button is clicked, not when
                                // the dialog is built, so a listener set while the dialog is open
                                // still gets the result.
                                if (null != SZHTWLSDKReflection.getInstance().getSdkChannelAllowPrivacyAgreementListener()) {
                                    //不允许隐私协议的回调
                                    SZHTWLSDKReflection.getInstance().getSdkChannelAllowPrivacyAgreementListener().onRefuseAllowPrivacyAgreement();
                                }
                                // The callback runs before the dialog is dismissed, on the UI
                                // thread.
                                dialog.dismiss();
                            }
                        })
                .setPositiveButton("同意",
                        new DialogInterface.OnClickListener() {
                            // The positive button reports agreement; which is not checked, since
                            // each listener is attached to one button only.
                            public void onClick(DialogInterface dialog, int which) {
                                // The holder is asked twice, once for the null check and again for
                                // the call.
                                if (null != SZHTWLSDKReflection.getInstance().getSdkChannelAllowPrivacyAgreementListener()) {
                                    //允许隐私协议的回调
                                    SZHTWLSDKReflection.getInstance().getSdkChannelAllowPrivacyAgreementListener().onAgreeAllowPrivacyAgreement();
                                }
                                // Because the callback runs first, anything it opens is shown
                                // before this dialog is dismissed.
                                dialog.dismiss();
                            }
                        })
                .create()
                ;
        // show() needs a live activity and must be called from the main thread.
        dialog.show();
    }

    /**
     * 初始化方法，初始化渠道SDK
     *
     * @param activity 游戏主入口对应的activity
     */
    @Override
    public void init(Activity activity) {

        // Logged before the listener call, so this line always comes before the success report.
        BridgeLog.i(TAG, "init");

        // Success is reported synchronously inside init. The init listener must be set before init
        // is called, or the result is lost.
        if (null != SZHTWLSDKReflection.getInstance().getSdkChannelInitListener()) {
            // Init has no failure path here, so the init listener's failure callback is never
            // called from this class, and the activity argument is unused.
            SZHTWLSDKReflection.getInstance().getSdkChannelInitListener().onInitSucess("初始化成功");
        }

    }

    /**
     * 登录
     *
     * @param activity 游戏主入口对应的activity
     */
    @Override
    public void login(Activity activity) {
        // Logged at error level, as pay is, unlike the info level used by the other methods.
        BridgeLog.e(TAG, "login");
        // The negative button reports failure and the positive button reports success, as in the
        // other dialogs. A cancel without a button press reports nothing.
        AlertDialog dialog = new AlertDialog.Builder(activity)
                .setTitle("登录结果")
                .setMessage("用户Userid=testuid\ntoken=testtoken")
                .setNegativeButton("登录失败",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                // With no login listener set, the press only closes the dialog.
                                if (null != SZHTWLSDKReflection.getInstance().getSdkChannelLoginListener()) {
                                    // Login failure uses code -1, the same code used for logout
                                    // and payment failures.
                                    SZHTWLSDKReflection.getInstance().getSdkChannelLoginListener().onLoginFail(-1, "登录失败");
                                }
                                dialog.dismiss();
                            }
                        })
                .setPositiveButton("登录成功",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                // A new account entity is built on each click, even when no login
                                // listener is set. Its uid and token match the text shown in the
                                // dialog message.
                                BridgeAccountEntity mBridgeAccountEntity = new BridgeAccountEntity();

                                mBridgeAccountEntity.setUid("testuid");
                                mBridgeAccountEntity.setToken("testtoken");

                                if (null != SZHTWLSDKReflection.getInstance().getSdkChannelLoginListener()) {
                                    SZHTWLSDKReflection.getInstance().getSdkChannelLoginListener().onLoginSucess(mBridgeAccountEntity);
                                }
                                dialog.dismiss();
                            }
                        })
                .create()
                ;
        // login returns once the dialog is shown; the result arrives later from a button press,
        // unlike init, which reports inside the call.
        dialog.show();
    }


    /**
     * Application的配置变更回调
     *
     * @param mApplcation   当前渠道需要的Application参数
     * @param configuration 当前渠道需要的Configuration参数
     */
    @Override
    public void onApplcationConfigurationChanged(Application mApplcation, Configuration configuration) {
        // Logs a tag distinct from the activity-level onConfigurationChanged, so the two hooks can
        // be told apart in the log.
        BridgeLog.i(TAG, "onConfigurationChanged-mApplcation");
    }

    /**
     * 注销
     *
     * @param activity 游戏主入口对应的activity
     */
    @Override
    public void logout(Activity activity) {
        // Logout asks through a dialog rather than acting at once, so the logout listener hears
        // nothing until a button is pressed.
        BridgeLog.i(TAG, "logout");

        // The message shows the same fixed uid and token as login, not values kept from an earlier
        // login.
        AlertDialog dialog = new AlertDialog.Builder(activity)
                .setTitle("注销当前登录帐号结果")
                .setMessage("用户Userid=testuid\ntoken=testtoken")
                .setNegativeButton("注销登录失败",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                // No login state is kept in this class, so a reported logout
                                // failure changes nothing here.
                                if (null != SZHTWLSDKReflection.getInstance().getSdkChannelLogoutListener()) {
                                    // Logout failure uses code -1 and a fixed message.
                                    SZHTWLSDKReflection.getInstance().getSdkChannelLogoutListener().onLogoutFail(-1, "注销登录失败");
                                }
                                dialog.dismiss();
                            }
                        })
                .setPositiveButton("注销登录成功",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {

                                // Success carries no data, only the callback itself.
                                if (null != SZHTWLSDKReflection.getInstance().getSdkChannelLogoutListener()) {
                                    SZHTWLSDKReflection.getInstance().getSdkChannelLogoutListener().onLogoutSucess();
                                }
                                dialog.dismiss();
                            }
                        })
                .create()
                ;
        dialog.show();
    }

    /**
     * 退出游戏
     *
     * @param activity 游戏主入口对应的activity
     */
    @Override
    public void exit(Activity activity) {
        BridgeLog.i(TAG, "exit");

        // Cancel and confirm each report to the exit listener only. This method does not finish
        // the activity itself.
        AlertDialog dialog = new AlertDialog.Builder(activity)
                .setTitle("提示")
                .setMessage("是否退出游戏")
                .setNegativeButton("取消",
                        new DialogInterface.OnClickListener() {
                            // Cancel only reports; the dialog closes, and the listener alone
                            // decides whether the game goes on.
                            public void onClick(DialogInterface dialog, int which) {
                                // As in the other dialogs, a missing exit listener turns the
                                // button into a plain close.
                                if (null != SZHTWLSDKReflection.getInstance().getSdkChannelExitListener()) {
                                    SZHTWLSDKReflection.getInstance().getSdkChannelExitListener().onExitGameCancel();
                                }
                                dialog.dismiss();
                            }
                        })
                .setPositiveButton("确认",
                        new DialogInterface.OnClickListener() {
                            // Confirm is the positive button, so a flow that taps positive buttons
                            // confirms the exit.
                            public void onClick(DialogInterface dialog, int which) {

                                if (null != SZHTWLSDKReflection.getInstance().getSdkChannelExitListener()) {
                                    SZHTWLSDKReflection.getInstance().getSdkChannelExitListener().onExitGameSucess();
                                }
                                dialog.dismiss();
                            }
                        })
                .create()
        ;
        // exit returns right after showing; the exit listener is called later from the button's
        // click handler on the UI thread.
        dialog.show();
    }

    /**
     * 支付
     *
     * @param activity             游戏主入口对应的activity
     * @param mBridgePaymentEntity 支付实体 BridgePaymentEntity
     */
    @Override
    public void pay(Activity activity, BridgePaymentEntity mBridgePaymentEntity) {
        // A null payment entity throws here, before the dialog is built, so no payment listener is
        // called.
        BridgeLog.e(TAG, mBridgePaymentEntity.toString());

        // The dialog only displays the entity's toString text. The button pressed alone decides
        // which payment callback runs.
        AlertDialog dialog = new AlertDialog.Builder(activity)
                .setTitle("支付结果")
                .setMessage("支付实体=\n" + mBridgePaymentEntity.toString())
                .setNegativeButton("支付失败",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                // Failure always reports code -1 with a fixed message, whatever
                                // the entity holds.
                                if (null != SZHTWLSDKReflection.getInstance().getSdkChannelPayListener()) {
                                    SZHTWLSDKReflection.getInstance().getSdkChannelPayListener().onPaymentFail(-1, "支付失败");
                                }
                                dialog.dismiss();
                            }
                        })
                .setPositiveButton("支付成功",
                        new DialogInterface.OnClickListener() {
                            // Only success or failure can be reported from this dialog; no other
                            // payment outcome comes from here.
                            public void onClick(DialogInterface dialog, int which) {

                                // Success carries no order data back to the listener.
                                if (null != SZHTWLSDKReflection.getInstance().getSdkChannelPayListener()) {
                                    SZHTWLSDKReflection.getInstance().getSdkChannelPayListener().onPaymentSucess();
                                }
                                dialog.dismiss();
                            }
                        })
                .create()
        ;
        // pay likewise returns once the dialog is shown, and this class never presses either
        // button itself.
        dialog.show();
    }

    /**
     * 查询实名状态
     *
     * @param activity 游戏主入口对应的activity
     */
    @Override
    public void queryRealname(Activity activity) {
        // Only logs. No real-name result is reported to any listener.
        BridgeLog.i(TAG, "queryRealname");

    }

    /**
     * 角色信息上报
     *
     * @param activity  游戏主入口对应的activity
     * @param rolesInfo 角色信息实体
     */
    @Override
    public void submitRoleInfo(Activity activity, BridgeRoleInfoEntity rolesInfo) {
        // Logs before the data type is read, so even a report that then throws leaves this line.
        BridgeLog.i(TAG, "submitRoleInfo");

        // Starts as null, but every branch below assigns a label, so it is never null when the
        // toast text is built.
        String submitType = null;
        // A null rolesInfo throws a NullPointerException here, before the toast or any listener
        // call.
        BridgeRoleInfoDataTypeEnum bridgeRoleInfoDataTypeEnum = rolesInfo.getBridgeRoleInfoDataTypeEnum();
        // A null data type and any type not matched below both fall back to the same unknown
        // label, so no report is dropped because of its type.
        if (bridgeRoleInfoDataTypeEnum != null) {
            // Enum constants are compared by identity, which is reliable because each constant is
            // a single instance.
            if (bridgeRoleInfoDataTypeEnum == BridgeRoleInfoDataTypeEnum.TYPE_CREATE_ROLE) {
                // Each label pairs with the constant compared on the line above, and the labels
                // are used only in the toast text.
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
                // Reached only by a constant other than the five compared above.
                submitType = "未知类型";
            }
        } else {
            // A null data type takes this branch without reaching any comparison.
            submitType = "未知类型";
        }

        // The toast shows for every report type, unknown ones included, and lasts only the short
        // Toast duration.
        Toast.makeText(activity, "上报类型：\n" + submitType + "\n上报参数：\n" + rolesInfo.toString(), Toast.LENGTH_SHORT).show();
        // Success is reported for every type. This method has no failure path, so an unmatched
        // type never reaches the listener as an error.
        if (SZHTWLSDKReflection.getInstance().getSdkChannelRoleListener() != null) {
            // Success is reported right after the toast is queued, on the caller's thread.
            SZHTWLSDKReflection.getInstance().getSdkChannelRoleListener().onUploadRoleSucess();
        }
    }


    /**
     * Activity的生命周期回调
     *
     * @param activity 游戏主入口对应的activity
     */
    @Override
    public void onResume(Activity activity) {
        // This hook and the lifecycle hooks below only log, so their activity and other arguments
        // are unused.
        BridgeLog.i(TAG, "onResume");

    }

    /**
     * Activity的生命周期回调
     *
     * @param activity 游戏主入口对应的activity
     */
    @Override
    public void onPause(Activity activity) {

        BridgeLog.i(TAG, "onPause");

    }

    /**
     * Activity的生命周期回调
     *
     * @param activity 游戏主入口对应的activity
     */
    @Override
    public void onStop(Activity activity) {

        BridgeLog.i(TAG, "onStop");

    }

    /**
     * Activity的生命周期回调
     *
     * @param activity 游戏主入口对应的activity
     */
    @Override
    public void onDestroy(Activity activity) {

        // Nothing is torn down here; an open dialog from this class is not dismissed by this hook.
        BridgeLog.i(TAG, "onDestroy");

    }

    /**
     * Activity的生命周期回调
     *
     * @param activity 游戏主入口对应的activity
     */
    @Override
    public void onStart(Activity activity) {

        BridgeLog.i(TAG, "onStart");

    }

    /**
     * Activity的生命周期回调
     *
     * @param activity 游戏主入口对应的activity
     */
    @Override
    public void onRestart(Activity activity) {
        BridgeLog.i(TAG, "onRestart");

    }

    /**
     * Activity的生命周期回调
     *
     * @param activity 游戏主入口对应的activity
     * @param intent   当前渠道需要的Intent参数
     */
    @Override
    public void handleIntent(Activity activity, Intent intent) {
        // The intent is not read, so nothing delivered through it reaches the channel logic.
        BridgeLog.i(TAG, "handleIntent");

    }

    /**
     * Activity的生命周期回调
     *
     * @param activity    游戏主入口对应的activity
     * @param requestCode 当前渠道需要的requestCode参数
     * @param resultCode  当前渠道需要的resultCode参数
     * @param data        当前渠道需要的data参数
     */
    @Override
    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        // Request and result codes are ignored, so no activity result is consumed here.
        BridgeLog.i(TAG, "onActivityResult");

    }

    /**
     * Activity的生命周期回调
     *
     * @param activity 游戏主入口对应的activity
     */
    @Override
    public void onBackPressed(Activity activity) {
        // Only logs; back does not open the exit dialog, which only exit shows.
        BridgeLog.i(TAG, "onBackPressed");


    }

    /**
     * Activity的生命周期回调
     *
     * @param activity  游戏主入口对应的activity
     * @param newConfig 当前渠道需要的Configuration参数
     */
    @Override
    public void onConfigurationChanged(Activity activity, Configuration newConfig) {
        BridgeLog.i(TAG, "onConfigurationChanged-activity");


    }

    /**
     * Activity的生命周期回调
     *
     * @param activity     游戏主入口对应的activity
     * @param requestCode  当前渠道需要的requestCode参数
     * @param permissions  当前渠道需要的permissions参数
     * @param grantResults 当前渠道需要的grantResults参数
     */
    @Override
    public void onRequestPermissionsResult(Activity activity, int requestCode, String[] permissions, int[] grantResults) {
        // The permission arrays are not read, so granted or denied results change nothing here.
        BridgeLog.i(TAG, "onRequestPermissionsResult");
    }


}

/*
 * Implements the proxy contract with local dialogs instead of a remote SDK. Login, logout, exit,
 * payment and privacy consent open an AlertDialog whose two buttons let the user pick the outcome,
 * and that choice goes to the matching listener from JYWLSDKReflection.getInstance(). init and
 * submitRoleInfo report success straight away. The application hooks, the real-name query and the
 * lifecycle forwards only write a log line. Each listener is looked up when a button is clicked
 * and skipped when null, so a listener registered after a dialog opens still receives its result.
 */
package com.altelin.jh.bridge.channel.jywlreflection;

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

public class JYWLSdkProxy implements IJYWLSdkProxy {
    /**
     * Log tag shared by every BridgeLog call in this class.
     */
    private static final String TAG = "YZYZSdkProxy";
    /**
     * The application-level hooks (this one, attachBaseContext, onTerminate and
     * onApplcationConfigurationChanged) only log, so no state exists before init is called.
     */
    @Override
    public void initApplication(Application mApplication) {
        BridgeLog.i(TAG, "YZYZApplication");

    }

    @Override
    public void attachBaseContext(Application application, Context con) {
        BridgeLog.i(TAG, "attachBaseContext");
    }

    @Override
    public void onTerminate(Application mApplication) {
        BridgeLog.i(TAG, "YZYZOnTerminate");

    }

    /**
     * The negative button reports refusal and the positive button reports agreement. The method
     * returns as soon as the dialog is shown, so the caller learns the answer only through the
     * privacy-agreement listener.
     */
    @Override
    public void privacyAuthorization(final Activity activity) {
        AlertDialog dialog = new AlertDialog.Builder(activity).setTitle("隐私协议").setMessage("是否同意隐私协议").setNegativeButton("不同意", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The listener is read at click time, not when the dialog is built, so the current
                // registration gets the answer; with none registered the click only dismisses the
                // dialog.
                if (null != JYWLSDKReflection.getInstance().getSdkChannelAllowPrivacyAgreementListener()) {
                    JYWLSDKReflection.getInstance().getSdkChannelAllowPrivacyAgreementListener().onRefuseAllowPrivacyAgreement();
                }
                dialog.dismiss();
            }
        }).setPositiveButton("同意", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (null != JYWLSDKReflection.getInstance().getSdkChannelAllowPrivacyAgreementListener()) {
                    JYWLSDKReflection.getInstance().getSdkChannelAllowPrivacyAgreementListener().onAgreeAllowPrivacyAgreement();
                }
                dialog.dismiss();
            }
        }).create();
        // Cancelling with the back key instead of pressing a button calls neither listener method,
        // since no cancel listener is set; the same holds for the other dialogs below.
        dialog.show();
    }

    /**
     * Success is reported synchronously, before this method returns, with a fixed message; the
     * activity is not used.
     */
    @Override
    public void init(Activity activity) {
        BridgeLog.i(TAG, "init");
        if (null != JYWLSDKReflection.getInstance().getSdkChannelInitListener()) {
            JYWLSDKReflection.getInstance().getSdkChannelInitListener().onInitSucess("初始化成功");
        }
    }

    /**
     * The negative button sends code -1 to onLoginFail. The positive button builds an account with
     * uid testuid and token testtoken, the same values shown in the message, and passes it to
     * onLoginSucess.
     */
    @Override
    public void login(final Activity activity) {
        BridgeLog.e(TAG, "login");
        AlertDialog dialog = new AlertDialog.Builder(activity).setTitle("登录结果").setMessage("用户Userid=testuid\ntoken=testtoken").setNegativeButton("登录失败", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (null != JYWLSDKReflection.getInstance().getSdkChannelLoginListener()) {
                    JYWLSDKReflection.getInstance().getSdkChannelLoginListener().onLoginFail(-1, "登录失败");
                }
                dialog.dismiss();
            }
        }).setPositiveButton("登录成功", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // A new account object is built on each click, so separate login results never
                // share one instance.
                BridgeAccountEntity mBridgeAccountEntity = new BridgeAccountEntity();
                mBridgeAccountEntity.setUid("testuid");
                mBridgeAccountEntity.setToken("testtoken");
                if (null != JYWLSDKReflection.getInstance().getSdkChannelLoginListener()) {
                    JYWLSDKReflection.getInstance().getSdkChannelLoginListener().onLoginSucess(mBridgeAccountEntity);
                }
                dialog.dismiss();
            }
        }).create();
        dialog.show();
    }

    @Override
    public void onApplcationConfigurationChanged(Application mApplication, Configuration newConfig) {
        BridgeLog.i(TAG, "onConfigurationChanged-mApplcation");
    }

    /**
     * Follows the login pattern: failure reports -1 with a message, and success calls
     * onLogoutSucess with no arguments. No account state is held in this class, so nothing is
     * cleared.
     */
    @Override
    public void logout(final Activity activity) {
        BridgeLog.i(TAG, "logout");

        AlertDialog dialog = new AlertDialog.Builder(activity).setTitle("注销当前登录帐号结果").setMessage("用户Userid=testuid\ntoken=testtoken").setNegativeButton("注销登录失败", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (null != JYWLSDKReflection.getInstance().getSdkChannelLogoutListener()) {
                    JYWLSDKReflection.getInstance().getSdkChannelLogoutListener().onLogoutFail(-1, "注销登录失败");
                }
                dialog.dismiss();
            }
        }).setPositiveButton("注销登录成功", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (null != JYWLSDKReflection.getInstance().getSdkChannelLogoutListener()) {
                    JYWLSDKReflection.getInstance().getSdkChannelLogoutListener().onLogoutSucess();
                }
                dialog.dismiss();
            }
        }).create();
        dialog.show();

    }

    /**
     * Cancel maps to onExitGameCancel and confirm to onExitGameSucess. This method itself neither
     * finishes the activity nor ends the process.
     */
    @Override
    public void exit(final Activity activity) {
        BridgeLog.i(TAG, "exit");

        AlertDialog dialog = new AlertDialog.Builder(activity).setTitle("提示").setMessage("是否退出游戏").setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (null != JYWLSDKReflection.getInstance().getSdkChannelExitListener()) {
                    JYWLSDKReflection.getInstance().getSdkChannelExitListener().onExitGameCancel();
                }
                dialog.dismiss();
            }
        }).setPositiveButton("确认", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (null != JYWLSDKReflection.getInstance().getSdkChannelExitListener()) {
                    JYWLSDKReflection.getInstance().getSdkChannelExitListener().onExitGameSucess();
                }
                dialog.dismiss();
            }
        }).create();
        dialog.show();
    }

    /**
     * mBridgePaymentEntity must be non-null, because its toString is called at once for the log
     * and again for the dialog message. The buttons map to onPaymentFail(-1, ...) or
     * onPaymentSucess; no order data is passed back.
     */
    @Override
    public void pay(final Activity activity, BridgePaymentEntity mBridgePaymentEntity) {
        BridgeLog.e(TAG, mBridgePaymentEntity.toString());

        AlertDialog dialog = new AlertDialog.Builder(activity).setTitle("支付结果").setMessage("支付实体=\n" + mBridgePaymentEntity.toString()).setNegativeButton("支付失败", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (null != JYWLSDKReflection.getInstance().getSdkChannelPayListener()) {
                    JYWLSDKReflection.getInstance().getSdkChannelPayListener().onPaymentFail(-1, "支付失败");
                }
                dialog.dismiss();
            }
        }).setPositiveButton("支付成功", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (null != JYWLSDKReflection.getInstance().getSdkChannelPayListener()) {
                    JYWLSDKReflection.getInstance().getSdkChannelPayListener().onPaymentSucess();
                }
                dialog.dismiss();
            }
        }).create();
        dialog.show();
    }

    /**
     * Only logs; no real-name result is sent to any listener.
     */
    @Override
    public void queryRealname(Activity activity) {
        BridgeLog.i(TAG, "queryRealname");
    }

    /**
     * Labels the report by its data type and shows the label with the entity text in a short
     * Toast. Upload success is then reported for any type, including an unknown or null one.
     */
    @Override
    public void submitRoleInfo(Activity activity, BridgeRoleInfoEntity rolesInfo) {
        BridgeLog.i(TAG, "submitRoleInfo");
        // rolesInfo must be non-null because its type is read right away. A null type and a type
        // outside the five handled values both get the same label.
        String submitType = null;
        BridgeRoleInfoDataTypeEnum bridgeRoleInfoDataTypeEnum = rolesInfo.getBridgeRoleInfoDataTypeEnum();
        if (bridgeRoleInfoDataTypeEnum != null) {
            // Enum constants are singletons, so == is a valid comparison. For example, a
            // TYPE_ROLE_LEVEL_UP entity fails the first two tests and matches the third.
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
                // Reached only if the enum holds constants beyond the five tested here.
                submitType = "未知类型";
            }
        } else {
            submitType = "未知类型";
        }
        // Toast.makeText needs a Context on a thread with a Looper. The toast is queued and does
        // not block, so the listener below runs while it is still showing.
        Toast.makeText(activity, "上报类型：\n" + submitType + "\n上报参数：\n" + rolesInfo.toString(), Toast.LENGTH_SHORT).show();
        if (JYWLSDKReflection.getInstance().getSdkChannelRoleListener() != null) {
            JYWLSDKReflection.getInstance().getSdkChannelRoleListener().onUploadRoleSucess();
        }
    }

    /**
     * From here to the end, the lifecycle and callback forwards only log and never read their
     * arguments, so none of them fails on a null Activity.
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
     * requestCode, resultCode and data are ignored, so no result is consumed or routed here.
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
     * grantResults is not inspected, so neither a granted nor a denied permission changes any
     * behaviour.
     */
    @Override
    public void onRequestPermissionsResult(Activity activity, int requestCode, String[] permissions, int[] grantResults) {
        BridgeLog.i(TAG, "onRequestPermissionsResult");

    }
}

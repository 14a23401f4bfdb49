/*
 * Stands in for a channel SDK by answering each bridge call with a local dialog or toast instead
 * of any real service. In login, logout, exit, pay and the privacy prompt, the user's choice of
 * button decides which result is sent back. Results go to listeners fetched from the
 * HWWLSDKReflection singleton. Each listener is looked up and null-checked at the moment a button
 * is pressed, not when the dialog opens, so a listener registered while a dialog is showing still
 * receives the result. The class keeps no state of its own, and the lifecycle hooks only write a
 * log line.
 */
package com.altelin.jh.bridge.channel.huiwanwlreflection;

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
 * Every result callback here is optional: if the matching listener getter returns null, the button
 * simply closes the dialog and nothing is reported.
 */
public class HWWLSdkProxy implements IHWWLSdkProxy {

    private static final String TAG = "YZYZSdkProxy";

    @Override
    public void initApplication(Application application) {
        BridgeLog.i("YZYZSdkProxy", "YZYZApplication");
    }

    @Override
    public void attachBaseContext(Application application, Context base) {
        BridgeLog.i("YZYZSdkProxy", "attachBaseContext");
    }

    @Override
    public void onTerminate(Application application) {
        BridgeLog.i("YZYZSdkProxy", "YZYZOnTerminate");
    }

    /**
     * 隐私授权协议
     */
    @Override
    public void privacyAuthorization(Activity activity) {
        // The two buttons map to refuse and agree. The dialog keeps the platform default of being
        // cancelable, so closing it with back or an outside tap reaches neither listener and
        // leaves the privacy choice unreported.
        AlertDialog dialog = new AlertDialog.Builder(activity)
                .setTitle("隐私协议")
                .setMessage("是否同意隐私协议")
                .setNegativeButton(
                        "不同意",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                                // The getter is called twice, once for the null check and once for
                                // the call, so the singleton is consulted again on each click.
                                if (null != HWWLSDKReflection.getInstance().getSdkChannelAllowPrivacyAgreementListener()) {
                                    HWWLSDKReflection.getInstance().getSdkChannelAllowPrivacyAgreementListener().onRefuseAllowPrivacyAgreement();
                                }
                                // Dismiss runs after the callback, so the listener runs while the
                                // dialog is still on screen.
                                dialog.dismiss();
                            }
                        })
                .setPositiveButton(
                        "同意",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                if (null != HWWLSDKReflection.getInstance().getSdkChannelAllowPrivacyAgreementListener()) {
                                    HWWLSDKReflection.getInstance().getSdkChannelAllowPrivacyAgreementListener().onAgreeAllowPrivacyAgreement();
                                }
                                dialog.dismiss();
                            }
                        })
                .create();
        dialog.show();

    }

    @Override
    public void init(Activity activity) {
        BridgeLog.i("YZYZSdkProxy", "init");
        // Nothing is shown and nothing waits. When a listener is present, success is reported
        // synchronously, before init returns.
        if (null != HWWLSDKReflection.getInstance().getSdkChannelInitListener()) {
            HWWLSDKReflection.getInstance().getSdkChannelInitListener().onInitSucess("初始化成功");
        }
    }

    @Override
    public void login(Activity activity) {
        BridgeLog.e("YZYZSdkProxy", "login");
        // The message shows the same fixed uid and token that the success button later puts into
        // the account entity, so what the user sees matches what the listener receives.
        AlertDialog dialog = new AlertDialog.Builder(activity)
                .setTitle("登录结果")
                .setMessage(
                        "用户Userid=testuid\n" +
                                "token=testtoken")
                .setNegativeButton(
                        "登录失败",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                                if (null != HWWLSDKReflection.getInstance().getSdkChannelLoginListener()) {
                                    // Failure always carries code -1 with a fixed message. There
                                    // is no other error code on this path.
                                    HWWLSDKReflection.getInstance().getSdkChannelLoginListener().onLoginFail(-1, "登录失败");
                                }
                                dialog.dismiss();
                            }
                        })
                .setPositiveButton(
                        "登录成功",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // A new entity is built on each success click, holding uid
                                // "testuid" and token "testtoken", and handed to the login
                                // listener.
                                BridgeAccountEntity mBridgeAccountEntity = new BridgeAccountEntity();
                                mBridgeAccountEntity.setUid("testuid");
                                mBridgeAccountEntity.setToken("testtoken");
                                if (null != HWWLSDKReflection.getInstance().getSdkChannelLoginListener()) {
                                    HWWLSDKReflection.getInstance().getSdkChannelLoginListener().onLoginSucess(mBridgeAccountEntity);
                                }
                                dialog.dismiss();
                            }
                        })
                .create();
        dialog.show();


    }

    @Override
    public void logout(Activity activity) {
        BridgeLog.i("YZYZSdkProxy", "logout");
        // The same success or failure choice as login, but success carries no account data. The
        // listener only learns that logout succeeded.
        AlertDialog dialog = new AlertDialog.Builder(activity)
                .setTitle("注销当前登录帐号结果")
                .setMessage(
                        "用户Userid=testuid\n" +
                                "token=testtoken")
                .setNegativeButton(
                        "注销登录失败",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                                if (null != HWWLSDKReflection.getInstance().getSdkChannelLogoutListener()) {
                                    // Logout failure reuses code -1, as login and pay do.
                                    HWWLSDKReflection.getInstance().getSdkChannelLogoutListener().onLogoutFail(-1, "注销登录失败");
                                }
                                dialog.dismiss();
                            }
                        })
                .setPositiveButton(
                        "注销登录成功",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                if (null != HWWLSDKReflection.getInstance().getSdkChannelLogoutListener()) {
                                    HWWLSDKReflection.getInstance().getSdkChannelLogoutListener().onLogoutSucess();
                                }
                                dialog.dismiss();
                            }
                        })
                .create();
        dialog.show();
    }

    @Override
    public void exit(Activity activity) {
        BridgeLog.i("YZYZSdkProxy", "exit");
        // Cancel maps to onExitGameCancel and confirm to onExitGameSucess. The proxy does not
        // finish the activity itself, so any actual exit is left to the listener.
        AlertDialog dialog = new AlertDialog.Builder(activity)
                .setTitle("提示")
                .setMessage(
                        "是否退出游戏")
                .setNegativeButton(
                        "取消",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                if (null != HWWLSDKReflection.getInstance().getSdkChannelExitListener()) {
                                    HWWLSDKReflection.getInstance().getSdkChannelExitListener().onExitGameCancel();
                                }
                                dialog.dismiss();
                            }
                        })
                .setPositiveButton(
                        "确认",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                if (null != HWWLSDKReflection.getInstance().getSdkChannelExitListener()) {
                                    HWWLSDKReflection.getInstance().getSdkChannelExitListener().onExitGameSucess();
                                }
                                dialog.dismiss();

                            }
                        })
                .create();
        dialog.show();
    }

    @Override
    public void pay(Activity activity, BridgePaymentEntity mBridgePaymentEntity) {
        // The payment entity is read through toString here and in the dialog message, so it must
        // be non-null, or the call throws before any dialog appears.
        BridgeLog.e("YZYZSdkProxy", mBridgePaymentEntity.toString());
        AlertDialog dialog = new AlertDialog.Builder(activity)
                .setTitle("支付结果")
                .setMessage(
                        "支付实体=\n" +mBridgePaymentEntity.toString())
                .setNegativeButton(
                        "支付失败",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                                if (null != HWWLSDKReflection.getInstance().getSdkChannelPayListener()) {
                                    // Payment failure is reported with code -1. Success carries no
                                    // order data back to the listener.
                                    HWWLSDKReflection.getInstance().getSdkChannelPayListener().onPaymentFail(-1, "支付失败");
                                }
                                dialog.dismiss();
                            }
                        })
                .setPositiveButton(
                        "支付成功",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                if (null != HWWLSDKReflection.getInstance().getSdkChannelPayListener()) {
                                    HWWLSDKReflection.getInstance().getSdkChannelPayListener().onPaymentSucess();
                                }
                                dialog.dismiss();
                            }
                        })
                .create();
        dialog.show();
    }

    @Override
    public void queryRealname(Activity activity) {
        // Only logs. No listener is called, so a caller waiting for a real-name result gets no
        // response from this proxy.
        BridgeLog.i("YZYZSdkProxy", "queryRealname");
    }

    @Override
    public void submitRoleInfo(Activity activity, final BridgeRoleInfoEntity rolesInfo) {
        BridgeLog.i("YZYZSdkProxy", "submitRoleInfo");
        String submitType = null;
        // rolesInfo must be non-null, because its type is read before any check. The type itself
        // may be null, and that case is handled below.
        BridgeRoleInfoDataTypeEnum bridgeRoleInfoDataTypeEnum = rolesInfo.getBridgeRoleInfoDataTypeEnum();
        // A null type and a type matching none of the five known values both fall through to the
        // same "未知类型" label. For example, TYPE_OTHER gives "其他场景", and a null type gives "未知类型".
        if (bridgeRoleInfoDataTypeEnum != null) {
            if (bridgeRoleInfoDataTypeEnum == BridgeRoleInfoDataTypeEnum.TYPE_CREATE_ROLE) {
                // The label is built from an escaped character pair followed by a verb. Level-up,
                // login and logout reuse the same pair, in the order shown, with different verbs.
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
        // A short toast shows the chosen label followed by the entity's toString. The report is
        // not stored or sent anywhere else.
        Toast.makeText(activity, "上报类型：\n" + submitType + "\n上报参数：\n" + rolesInfo.toString(), Toast.LENGTH_SHORT).show();
        // Upload success is reported right after the toast, whatever the type was. There is no
        // failure path, so an unknown type still counts as a success.
        if (HWWLSDKReflection.getInstance().getSdkChannelRoleListener() != null) {
            HWWLSDKReflection.getInstance().getSdkChannelRoleListener().onUploadRoleSucess();
        }
    }


    @Override
    public void onResume(Activity activity) {
        // Like the other activity lifecycle hooks below, this only writes one info line under the
        // literal tag and does not touch any listener.
        BridgeLog.i("YZYZSdkProxy", "onResume");

    }

    @Override
    public void onPause(Activity activity) {
        BridgeLog.i("YZYZSdkProxy", "onPause");

    }

    @Override
    public void onStop(Activity activity) {
        BridgeLog.i("YZYZSdkProxy", "onStop");

    }

    @Override
    public void onDestroy(Activity activity) {
        BridgeLog.i("YZYZSdkProxy", "onDestroy");

    }

    @Override
    public void onStart(Activity activity) {
        BridgeLog.i("YZYZSdkProxy", "onStart");

    }

    @Override
    public void onRestart(Activity activity) {
        BridgeLog.i("YZYZSdkProxy", "onRestart");

    }

    @Override
    public void handleIntent(Activity activity, Intent intent) {
        // The incoming intent is not read. Only the call itself is logged.
        BridgeLog.i("YZYZSdkProxy", "handleIntent");

    }

    @Override
    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        // The request code, result code and data are ignored, and only the call is logged.
        BridgeLog.i("YZYZSdkProxy", "onActivityResult");

    }

    @Override
    public void onBackPressed(Activity activity) {
        // Back presses are not consumed or handled. This only logs, and the activity keeps its own
        // back behavior.
        BridgeLog.i("YZYZSdkProxy", "onBackPressed");

    }

    @Override
    public void onConfigurationChanged(Activity activity, Configuration newConfig) {
        // The activity-level change logs with an "-activity" suffix, so it can be told apart from
        // the application-level change logged below.
        BridgeLog.i("YZYZSdkProxy", "onConfigurationChanged-activity");
    }

    @Override
    public void onApplcationConfigurationChanged(Application mApplcation, Configuration configuration) {
        // The application-level change logs with an "-mApplcation" suffix, and the configuration
        // argument is not read.
        BridgeLog.i("YZYZSdkProxy", "onConfigurationChanged-mApplcation");
    }

    @Override
    public void onRequestPermissionsResult(Activity activity, int requestCode, String[] permissions, int[] grantResults) {
        // The permissions and grant results are ignored, and only the call is logged.
        BridgeLog.i("YZYZSdkProxy", "onRequestPermissionsResult");
    }
}

/*
 * Drives the game's channel flow as a chain of callbacks. onCreate registers this activity as
 * every listener and asks for privacy consent; agreement triggers init, init success triggers
 * login, and login success reports the role and then starts a sample payment. Every outcome is
 * written to the log under TAG, and a failure, refusal or cancel ends the chain where it happens.
 * Each Activity lifecycle and result hook goes to the bridge after the framework's own handling.
 * The back key never finishes the activity; only a successful exit callback does.
 */
package com.altelin.jh.bridge.example;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.Log;

import com.altelin.jh.bridge.callback.IBridgeAllowPrivacyAgreementCallBack;
import com.altelin.jh.bridge.callback.IBridgeAuthenticationCallBack;
import com.altelin.jh.bridge.callback.IBridgeExitGameCallBack;
import com.altelin.jh.bridge.callback.IBridgeInitCallBack;
import com.altelin.jh.bridge.callback.IBridgeLoginCallBack;
import com.altelin.jh.bridge.callback.IBridgeLogoutCallBack;
import com.altelin.jh.bridge.callback.IBridgePaymentCallBack;
import com.altelin.jh.bridge.callback.IBridgeUploadRoleCallBack;
import com.altelin.jh.bridge.channel.yzyzreflection.YZYZSDKReflection;
import com.altelin.jh.bridge.entity.BridgeAccountEntity;
import com.altelin.jh.bridge.entity.BridgePaymentEntity;
import com.altelin.jh.bridge.entity.BridgeRealNameInfo;
import com.altelin.jh.bridge.entity.BridgeRoleInfoEntity;
import com.altelin.jh.bridge.enums.BridgeRoleInfoDataTypeEnum;

/**
 * The game's main activity, started by the splash: privacy, then init, login, role report and a
 * payment through the sample channel; back asks the channel to exit.
 */
public class GameActivity extends Activity implements IBridgeAllowPrivacyAgreementCallBack, IBridgeInitCallBack,
        IBridgeLoginCallBack, IBridgePaymentCallBack, IBridgeUploadRoleCallBack, IBridgeLogoutCallBack,
        IBridgeExitGameCallBack, IBridgeAuthenticationCallBack {

    /**
     * Package-private so that code in the same package can filter this activity's log lines by
     * tag.
     */
    static final String TAG = "ExampleGame";

    /**
     * One bridge reference is taken when the activity is constructed and used for every
     * registration, request and lifecycle call below.
     */
    private final YZYZSDKReflection bridge = YZYZSDKReflection.getInstance();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // All listeners are registered before the first request, so a result that arrives
        // synchronously during privacyAuthorization or a later step already has a receiver.
        bridge.setSdkAllowPrivacyAgreementListener(this);
        bridge.setSdkInitListener(this);
        bridge.setSdkLoginListener(this);
        bridge.setSdkPayListener(this);
        bridge.setSdkRoleListener(this);
        bridge.setSdkLogoutListener(this);
        bridge.setSdkExitListener(this);
        bridge.setSDKRealnameListener(this);
        // Starts the chain; nothing else here calls init or login, so both depend on the privacy
        // and init callbacks below.
        bridge.privacyAuthorization(this);
    }

    @Override
    public void onAgreeAllowPrivacyAgreement() {
        Log.i(TAG, "privacy agreed");
        bridge.init(this);
    }

    @Override
    public void onRefuseAllowPrivacyAgreement() {
        // Refusal only logs, so init is never requested and the flow stops at the privacy step.
        Log.i(TAG, "privacy refused");
    }

    @Override
    public void onInitSucess(String message) {
        Log.i(TAG, "init success: " + message);
        // Login is requested from this path alone; a failed init only logs.
        bridge.login(this);
    }

    @Override
    public void onInitFail(int errorCode, String errorMessage) {
        Log.i(TAG, "init fail: " + errorCode + " " + errorMessage);
    }

    @Override
    public void onLoginSucess(BridgeAccountEntity account) {
        Log.i(TAG, "login success: uid=" + account.getUid() + " token=" + account.getToken());
        BridgeRoleInfoEntity role = new BridgeRoleInfoEntity();
        // The report is marked as a role login, and the role and server fields are fixed sample
        // values.
        role.setBridgeRoleInfoDataTypeEnum(BridgeRoleInfoDataTypeEnum.TYPE_ROLE_LOGIN);
        role.setRoleId("10001");
        role.setRoleName("Hero");
        role.setRoleLevel("12");
        role.setServerId("1");
        role.setServerName("S1");
        // The role report is sent before the payment request, both from this one callback, and
        // neither waits for the other's result.
        bridge.submitRoleInfo(this, role);

        BridgePaymentEntity order = new BridgePaymentEntity();
        order.setOrderId("order-0001");
        order.setProductId("gem60");
        order.setProductName("60 gems");
        // The amount is given as text, with two decimal places, because the entity's setter takes
        // a String.
        order.setAmount("6.00");
        bridge.pay(this, order);
    }

    @Override
    public void onLoginFail(int errorCode, String errorMessage) {
        Log.i(TAG, "login fail: " + errorCode + " " + errorMessage);
    }

    @Override
    public void onLoginCancel() {
        Log.i(TAG, "login cancel");
    }

    @Override
    public void onUploadRoleSucess() {
        Log.i(TAG, "role upload success");
    }

    @Override
    public void onUploadRoleFail(int errorCode, String errorMessage) {
        Log.i(TAG, "role upload fail: " + errorCode + " " + errorMessage);
    }

    @Override
    public void onPaymentSucess() {
        Log.i(TAG, "pay success");
    }

    @Override
    public void onPaymentCancel() {
        Log.i(TAG, "pay cancel");
    }

    @Override
    public void onPaymentChecking() {
        Log.i(TAG, "pay checking");
    }

    @Override
    public void onPaymentFail(int errorCode, String errorMessage) {
        Log.i(TAG, "pay fail: " + errorCode + " " + errorMessage);
    }

    @Override
    public void onLogoutSucess() {
        Log.i(TAG, "logout success");
    }

    @Override
    public void onLogoutCancel() {
        Log.i(TAG, "logout cancel");
    }

    @Override
    public void onLogoutFail(int errorCode, String errorMessage) {
        Log.i(TAG, "logout fail: " + errorCode + " " + errorMessage);
    }

    @Override
    public void onExitGameSucess() {
        Log.i(TAG, "exit success");
        // The only place this activity finishes itself; exit cancel and exit fail only log, so the
        // game keeps running.
        finish();
    }

    @Override
    public void onExitGameCancel() {
        Log.i(TAG, "exit cancel");
    }

    @Override
    public void onExitGameFail(int errorCode, String errorMessage) {
        Log.i(TAG, "exit fail: " + errorCode + " " + errorMessage);
    }

    @Override
    public void onAuthenticationSucess(BridgeRealNameInfo info) {
        Log.i(TAG, "real name: " + info.realname + " " + info.stauts);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each hook calls super first and then forwards the same activity to the bridge, so the
        // channel sees events in the framework's order.
        bridge.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        bridge.onPause(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        bridge.onStop(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        bridge.onDestroy(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        bridge.onStart(this);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        bridge.onRestart(this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        bridge.handleIntent(this, intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results go to the bridge with their request and result codes unchanged.
        bridge.onActivityResult(this, requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        bridge.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        bridge.onConfigurationChanged(this, newConfig);
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed is not called, so back never finishes the activity directly; the
        // bridge is told of the key and then asked to exit, and finishing waits for
        // onExitGameSucess.
        bridge.onBackPressed(this);
        bridge.exit(this);
    }
}

/*
 * Stands in for a channel SDK proxy in tests: one class implements every channel's proxy
 * interface, so whichever channel is loaded drives the same recorder. Each callback appends an
 * entry built by call to the static calls list, so a test can compare the order, arguments and
 * thread of the calls. The static fields failInit and bridge are read by init and
 * privacyAuthorization. Because they are static, they and the list are shared by all instances and
 * keep their values until reset.
 */
package com.altelin.jh.bridge.channel;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Looper;

import com.altelin.jh.bridge.callback.IBridgeAllowPrivacyAgreementCallBack;
import com.altelin.jh.bridge.channel.aylxreflection.IAYLXSdkProxy;
import com.altelin.jh.bridge.channel.chuangxianghaisireflection.ICXHSWLSdkProxy;
import com.altelin.jh.bridge.channel.dangniwlreflection.IDNWLSdkProxy;
import com.altelin.jh.bridge.channel.dwwyreflection.IDWWYSdkProxy;
import com.altelin.jh.bridge.channel.huanyuwlreflection.IHYWLSdkProxy;
import com.altelin.jh.bridge.channel.huiwanwlreflection.IHWWLSdkProxy;
import com.altelin.jh.bridge.channel.jxzqwlreflection.IJXZQWLSdkProxy;
import com.altelin.jh.bridge.channel.jywlreflection.IJYWLSdkProxy;
import com.altelin.jh.bridge.channel.shenzhonghuitongwlreflection.ISZHTWLSdkProxy;
import com.altelin.jh.bridge.channel.wzjywlreflection.IWZJYWLSdkProxy;
import com.altelin.jh.bridge.channel.youquwlreflection.IYQWLSdkProxy;
import com.altelin.jh.bridge.channel.youweiwlreflection.IYWWLSdkProxy;
import com.altelin.jh.bridge.channel.youyouwlreflection.IYYWLSdkProxy;
import com.altelin.jh.bridge.channel.yzyzreflection.IYZYZSdkProxy;
import com.altelin.jh.bridge.channel.zlqywlreflection.IZLQYWLSdkProxy;
import com.altelin.jh.bridge.entity.BridgePaymentEntity;
import com.altelin.jh.bridge.entity.BridgeRoleInfoEntity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * A channel implementation named by XX_CLASS_MAIN: records each call it gets (a call off the main
 * thread is marked "@bg"), answers privacy at once with agree, and leaves init unanswered (or
 * throws, once, after failInit is set).
 */
public class RecordingSdkProxy implements IAYLXSdkProxy, ICXHSWLSdkProxy, IDNWLSdkProxy, IDWWYSdkProxy,
        IHYWLSdkProxy, IHWWLSdkProxy, IJXZQWLSdkProxy, IJYWLSdkProxy, IWZJYWLSdkProxy, IYQWLSdkProxy,
        IYWWLSdkProxy, IYYWLSdkProxy, IYZYZSdkProxy, IZLQYWLSdkProxy, ISZHTWLSdkProxy {

    /**
     * Entries appear in arrival order. For an activity printing as a, an init followed by a login
     * on the main thread gives "init[a]" then "login[a]".
     */
    static final List<String> calls = new ArrayList<>();
    /** Makes the next init throw. */
    static boolean failInit;
    /** The channel's reflection singleton, through which privacy is answered. */
    static Object bridge;

    static String call(String name, Object... args) {
        return name + Arrays.asList(args) + (Looper.myLooper() == Looper.getMainLooper() ? "" : "@bg");
    }

    private void record(String name, Object... args) {
        calls.add(call(name, args));
    }

    public void initApplication(Application application) { record("initApplication", application); }
    public void attachBaseContext(Application application, Context con) { record("attachBaseContext", application, con); }
    public void onTerminate(Application application) { record("onTerminate", application); }
    public void onApplcationConfigurationChanged(Application application, Configuration configuration) {
        record("onApplcationConfigurationChanged", application, configuration);
    }

    /**
     * The call is recorded first and then answered at once. The agreement listener is fetched from
     * bridge by name through ChannelsTest.call and told the user agreed, so bridge must hold the
     * channel's singleton before this runs.
     */
    public void privacyAuthorization(Activity activity) {
        record("privacyAuthorization", activity);
        ((IBridgeAllowPrivacyAgreementCallBack) ChannelsTest.call(bridge, "getSdkChannelAllowPrivacyAgreementListener"))
                .onAgreeAllowPrivacyAgreement();
    }

    /**
     * Recording comes before the check, so a failing init still appears in calls. The flag is
     * cleared before throwing, so only the first init after setting it fails and a retry succeeds.
     */
    public void init(Activity activity) {
        record("init", activity);
        if (failInit) {
            failInit = false;
            throw new IllegalStateException("channel init failed");
        }
    }
    public void login(Activity activity) { record("login", activity); }
    public void logout(Activity activity) { record("logout", activity); }
    public void exit(Activity activity) { record("exit", activity); }
    public void pay(Activity activity, BridgePaymentEntity order) { record("pay", activity, order); }
    public void queryRealname(Activity activity) { record("queryRealname", activity); }
    public void submitRoleInfo(Activity activity, BridgeRoleInfoEntity role) { record("submitRoleInfo", activity, role); }
    public void onResume(Activity activity) { record("onResume", activity); }
    public void onPause(Activity activity) { record("onPause", activity); }
    public void onStop(Activity activity) { record("onStop", activity); }
    public void onDestroy(Activity activity) { record("onDestroy", activity); }
    public void onStart(Activity activity) { record("onStart", activity); }
    public void onRestart(Activity activity) { record("onRestart", activity); }
    public void handleIntent(Activity activity, Intent intent) { record("handleIntent", activity, intent); }
    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        record("onActivityResult", activity, requestCode, resultCode, data);
    }
    public void onBackPressed(Activity activity) { record("onBackPressed", activity); }
    public void onConfigurationChanged(Activity activity, Configuration newConfig) { record("onConfigurationChanged", activity, newConfig); }
    /**
     * Each array is one element of the varargs, so the entry shows the array's identity string,
     * not its contents. An expected entry must therefore be built from the same array objects.
     */
    public void onRequestPermissionsResult(Activity activity, int requestCode, String[] permissions, int[] grantResults) {
        record("onRequestPermissionsResult", activity, requestCode, permissions, grantResults);
    }

    /**
     * The value is fixed so a test can see it pass through unchanged, and the call still shows up
     * as "getPromotionId[]".
     */
    public String getPromotionId() {
        record("getPromotionId");
        return "promotion-7";
    }
}

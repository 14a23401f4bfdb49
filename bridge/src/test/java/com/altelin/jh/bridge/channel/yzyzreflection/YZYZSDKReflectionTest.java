/*
 * Drives the sample channel under Robolectric in the order a game uses it: register the privacy,
 * init and login listeners, request privacy consent, init, then log in. Every user step is a tap
 * on the positive button of the latest alert dialog. The listeners write into an event list and an
 * account field, which the final assertions read.
 */
package com.altelin.jh.bridge.channel.yzyzreflection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;

import com.altelin.jh.bridge.callback.IBridgeAllowPrivacyAgreementCallBack;
import com.altelin.jh.bridge.callback.IBridgeInitCallBack;
import com.altelin.jh.bridge.callback.IBridgeLoginCallBack;
import com.altelin.jh.bridge.entity.BridgeAccountEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * The sample channel as a game calls it, with its built-in proxy.
 */
@RunWith(RobolectricTestRunner.class)
public class YZYZSDKReflectionTest {

    /**
     * Gets agree, refuse, init and every failure or cancel; login success goes to account instead,
     * so a clean run leaves just agree then init.
     */
    private final List<String> events = new ArrayList<>();
    private BridgeAccountEntity account;

    private void tapPositive() {
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        assertNotNull(dialog);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling the main looper runs whatever the click posted before the next step begins.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void loginAfterPrivacyAndInitDeliversTheAccount() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        YZYZSDKReflection bridge = YZYZSDKReflection.getInstance();
        bridge.setSdkAllowPrivacyAgreementListener(new IBridgeAllowPrivacyAgreementCallBack() {
            public void onAgreeAllowPrivacyAgreement() { events.add("agree"); }
            public void onRefuseAllowPrivacyAgreement() { events.add("refuse"); }
        });
        bridge.setSdkInitListener(new IBridgeInitCallBack() {
            public void onInitSucess(String message) { events.add("init"); }
            public void onInitFail(int errorCode, String errorMessage) { events.add("initFail"); }
        });
        bridge.setSdkLoginListener(new IBridgeLoginCallBack() {
            public void onLoginSucess(BridgeAccountEntity info) { account = info; }
            public void onLoginFail(int errorCode, String errorMessage) { events.add("loginFail"); }
            public void onLoginCancel() { events.add("loginCancel"); }
        });

        bridge.privacyAuthorization(activity);
        tapPositive();
        bridge.init(activity);
        bridge.login(activity);
        // The second tap accepts the dialog that login shows; the test expects success with uid
        // testuid and token testtoken.
        tapPositive();

        // Comparing the whole list checks both the order and that no failure or cancel event came.
        assertEquals("[agree, init]", events.toString());
        assertNotNull(account);
        assertEquals("testuid", account.getUid());
        assertEquals("testtoken", account.getToken());
    }
}

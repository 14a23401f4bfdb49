/*
 * Starts SplashActivity from a launcher intent under Robolectric and walks its paths: the
 * overlay-permission hint and settings round trip, the runtime permission request, the failure
 * hint, the hand-off to the main activity, and the early exit when the splash is not the task
 * root. The splash runs a real timer thread, so helpers sleep in real time while idling the main
 * looper, and each controller is destroyed after its test. Dialog views are found by resource
 * name, the same way the bridge finds them without an R class.
 */
package com.altelin.jh.bridge.permission.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.altelin.jh.bridge.permission.manager.DialogManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSettings;

import java.time.Duration;
import java.util.Arrays;
import java.util.function.BooleanSupplier;

/**
 * The splash as a game's launcher starts it; the test assets name the main activity and ask for
 * the overlay permission.
 */
@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    private static final String MAIN = "com.altelin.jh.bridge.test.GameMainActivity";

    private ActivityController<SplashActivity> controller;

    private SplashActivity launch(boolean taskRoot) {
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        controller = Robolectric.buildActivity(SplashActivity.class, intent);
        // Set on the shadow before setup, because setup already runs the task-root check: when
        // false, the splash finishes at once.
        shadowOf(controller.get()).setIsTaskRoot(taskRoot);
        return controller.setup().get();
    }

    @After
    public void destroy() {
        // stops the splash's timer thread
        controller.destroy();
    }

    /** Lets the splash's timer tick in real time while the main looper runs what it posts. */
    private void runUntil(BooleanSupplier done, long maxMillis) throws InterruptedException {
        long end = System.currentTimeMillis() + maxMillis;
        // Polls every 20 ms; a timeout returns quietly, so callers assert the outcome themselves.
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private ShadowActivity.PermissionsRequest awaitPermissionRequest(SplashActivity a) throws InterruptedException {
        runUntil(() -> shadowOf(a).getLastRequestedPermission() != null, 5000);
        ShadowActivity.PermissionsRequest request = shadowOf(a).getLastRequestedPermission();
        // The splash must ask for runtime permissions with request code 321; answer sends its
        // replies under the same code.
        assertEquals(321, request.requestCode);
        return request;
    }

    private Dialog awaitHint(String contentPart) throws InterruptedException {
        // Waits until a dialog is showing, then requires its tv_content text to contain the
        // fragment, e.g. the overlay or failure wording.
        runUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing(), 5000);
        Dialog hint = ShadowDialog.getLatestDialog();
        assertTrue(view(hint, "tv_content").getText().toString().contains(contentPart));
        return hint;
    }

    /** A view id by name, as ReflectResource finds it. */
    private int id(String name) {
        Activity owner = controller.get();
        return owner.getResources().getIdentifier(name, "id", owner.getPackageName());
    }

    private TextView view(Dialog dialog, String name) {
        return dialog.findViewById(id(name));
    }

    private View find(Activity a, String name) {
        return a.findViewById(id(name));
    }

    private void answer(SplashActivity a, ShadowActivity.PermissionsRequest request, int result) {
        int[] results = new int[request.requestedPermissions.length];
        Arrays.fill(results, result);
        // The system's reply is delivered by calling the callback directly, with every requested
        // permission given the same result.
        a.onRequestPermissionsResult(321, request.requestedPermissions, results);
    }

    private void assertHandedOff(SplashActivity a) throws InterruptedException {
        // Hand-off happens only after the timer runs, so finishing is polled for up to five
        // seconds before checking that the started activity is MAIN.
        runUntil(a::isFinishing, 5000);
        assertTrue(a.isFinishing());
        assertEquals(MAIN, shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void handsOffToTheMainActivityAfterTheTicksOnceAllPermissionsAreGranted() throws Exception {
        // Overlay is already allowed, so no hint appears and the splash goes straight to the
        // runtime request.
        ShadowSettings.setCanDrawOverlays(true);
        SplashActivity a = launch(true);
        ShadowActivity.PermissionsRequest request = awaitPermissionRequest(a);
        // the guide config shows the background, the logo and the centred dots, animated
        assertNotNull(find(a, "bridge_auth_rootlayout").getBackground());
        assertNotNull(((ImageView) find(a, "bridge_auth_logo")).getDrawable());
        assertEquals(View.VISIBLE, find(a, "bridge_auth_tiplayout").getVisibility());
        assertNotNull(((ImageView) find(a, "bridge_auth_tip4")).getDrawable());
        answer(a, request, PackageManager.PERMISSION_GRANTED);
        runUntil(() -> false, 300);
        // 300 ms of real time is too short for the 12 ticks the hand-off waits for, so the splash
        // must still be open.
        assertFalse("fewer than 12 ticks have run", a.isFinishing());
        assertHandedOff(a);
    }

    @Test
    public void overlayHintYesOpensTheOverlaySettingsAndChecksAgainOnReturn() throws Exception {
        ShadowSettings.setCanDrawOverlays(false);
        SplashActivity a = launch(true);
        view(awaitHint("悬浮窗"), "tv_yes").performClick();
        // Advancing looper time by 400 ms runs any delayed launch of the settings screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        ShadowActivity.IntentForResult settings = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, settings.intent.getAction());
        assertEquals(123, settings.requestCode);
        // While the user is in settings, no runtime permission has been requested yet.
        assertNull(shadowOf(a).getLastRequestedPermission());

        ShadowSettings.setCanDrawOverlays(true);
        // Overlay is granted before the result comes back, so the splash's re-check passes and it
        // moves on to the runtime request.
        shadowOf(a).receiveResult(settings.intent, Activity.RESULT_OK, null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        awaitPermissionRequest(a);
    }

    @Test
    public void overlayHintNoGoesOnToTheRuntimePermissions() throws Exception {
        ShadowSettings.setCanDrawOverlays(false);
        SplashActivity a = launch(true);
        view(awaitHint("悬浮窗"), "tv_no").performClick();
        awaitPermissionRequest(a);
        // the only activity started for a result is the system's permission request, not settings
        assertEquals(321, shadowOf(a).getNextStartedActivityForResult().requestCode);
        // A second entry would mean the overlay settings screen had been opened too.
        assertNull(shadowOf(a).getNextStartedActivityForResult());
    }

    @Test
    public void aDeniedPermissionShowsTheHintAndNoHandsOff() throws Exception {
        ShadowSettings.setCanDrawOverlays(true);
        SplashActivity a = launch(true);
        answer(a, awaitPermissionRequest(a), PackageManager.PERMISSION_DENIED);
        Dialog hint = awaitHint("权限获取失败");
        // Dismissing the failure hint with No still leads to the hand-off, checked below.
        view(hint, "tv_no").performClick();
        assertHandedOff(a);
    }

    @Test
    public void aHintShownOverAnotherStaysShownOnceTheFirstIsDismissed() {
        SplashActivity a = launch(false);
        // The splash has finished here, yet it can still host hints; the second showHintDialog
        // must hide the first.
        Dialog first = DialogManager.getInstance().showHintDialog(a, "first", null);
        Dialog second = DialogManager.getInstance().showHintDialog(a, "second", null);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(first.isShowing());
        assertTrue(second.isShowing());
        DialogManager.getInstance().closeHintDialog();
    }

    @Test
    public void aLauncherStartIntoARunningTaskClosesTheSplash() {
        SplashActivity a = launch(false);
        assertTrue(a.isFinishing());
        // Not task root: setup finishes the splash and no activity is started.
        assertNull(shadowOf(a).getNextStartedActivity());
    }
}

/*
 * Plays the packaged app end to end inside Robolectric. It opens the launcher activity and steps
 * it in 20 ms slices until it finishes, then opens the activity that one started, lets it run and
 * presses back until it finishes too. Every step idles the main looper, prints new toasts and
 * GameActivity log lines, taps the positive button of each newly shown dialog once, and answers
 * overlay and runtime permission requests as granted. The set of seen dialogs and the two printed
 * counters are the state shared across steps.
 */
package com.altelin.jh.bridge.example;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.provider.Settings;
import android.widget.TextView;
import android.widget.Toast;

import com.altelin.jh.bridge.permission.widget.HintDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * The example's start (not a test): runs the game under Robolectric as a phone would and prints
 * the flow. The phone launches the launcher activity and grants what is asked; the player taps
 * the positive button of every dialog and, once in the game, presses back.
 */
@RunWith(RobolectricTestRunner.class)
public class ExampleStart {

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Dialogs already answered; add returns false for a repeat, so a dialog still showing on the
     * next step is not tapped again.
     */
    private final Set<Dialog> seen = new HashSet<>();
    /**
     * How many toasts and log entries have been printed so far; printNews starts from these so
     * each step handles only new ones.
     */
    private int toastsPrinted;
    private int logsPrinted;

    @Test
    public void start() throws Exception {
        // Resolves the launcher activity declared for this package; with none declared the result
        // is null and the next line throws.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        print("phone: launches " + launch.getComponent().getClassName());
        Activity splash = open(launch);
        // The splash gets at most 20 s of wall-clock time to finish; reaching the limit ends the
        // wait without failing.
        runUntilFinished(splash, 20000);
        // The intent the splash started; if it started none, this is null and the next line
        // throws.
        Intent next = shadowOf(splash).getNextStartedActivity();
        print("splash: hands off to " + next.getComponent().getClassName());

        Activity game = open(next);
        // 1.5 s of stepping gives the game's chain of dialogs and callbacks time to play out
        // before back is pressed.
        runFor(game, 1500);
        print("player: presses back");
        game.onBackPressed();
        runUntilFinished(game, 5000);
        print("game: finished");
    }

    @SuppressWarnings("unchecked")
    private Activity open(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        // setup drives the activity through create, start, post-create, resume and visible, so its
        // onCreate work has run before this returns.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private void runUntilFinished(Activity activity, long maxMillis) throws InterruptedException {
        long end = System.currentTimeMillis() + maxMillis;
        while (!activity.isFinishing() && System.currentTimeMillis() < end) {
            step(activity);
        }
    }

    private void runFor(Activity activity, long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            step(activity);
        }
    }

    /** 20 ms of the phone's life: what runs, what is shown, and the phone's and player's answers. */
    private void step(Activity activity) throws InterruptedException {
        // The real sleep moves the callers' wall-clock deadlines forward, while idleFor advances
        // the looper's own clock by the same 20 ms and runs whatever is due, delayed posts
        // included.
        Thread.sleep(20);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        printNews();
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing() && seen.add(dialog)) {
            tapYes(dialog);
        }
        ShadowActivity shadow = shadowOf(activity);
        ShadowActivity.IntentForResult asked = shadow.getNextStartedActivityForResult();
        if (asked == null) {
            return;
        }
        if (Settings.ACTION_MANAGE_OVERLAY_PERMISSION.equals(asked.intent.getAction())) {
            print("phone: overlay settings opened; the player allows the overlay");
            // Overlay permission is granted before the result is delivered, so a check inside the
            // result handler sees it allowed.
            ShadowSettings.setCanDrawOverlays(true);
            shadow.receiveResult(asked.intent, Activity.RESULT_OK, null);
        } else if ("android.content.pm.action.REQUEST_PERMISSIONS".equals(asked.intent.getAction())) {
            ShadowActivity.PermissionsRequest request = shadow.getLastRequestedPermission();
            print("phone: grants " + Arrays.toString(request.requestedPermissions));
            shadowOf(app).grantPermissions(request.requestedPermissions);
            int[] granted = new int[request.requestedPermissions.length];
            Arrays.fill(granted, PackageManager.PERMISSION_GRANTED);
            activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, granted);
        }
    }

    private void tapYes(Dialog dialog) {
        // HintDialog is read through its view ids; any other dialog is cast to AlertDialog, so a
        // dialog of a different type throws ClassCastException.
        if (dialog instanceof HintDialog) {
            print("dialog: " + text(dialog, "tv_title") + " | " + text(dialog, "tv_content"));
            TextView yes = view(dialog, "tv_yes");
            print("player: taps " + yes.getText());
            yes.performClick();
        } else {
            AlertDialog alert = (AlertDialog) dialog;
            print("dialog: " + shadowOf(alert).getTitle() + " | " + shadowOf(alert).getMessage().toString().replace('\n', ' '));
            print("player: taps " + alert.getButton(DialogInterface.BUTTON_POSITIVE).getText());
            alert.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        }
    }

    private TextView view(Dialog dialog, String name) {
        return dialog.findViewById(app.getResources().getIdentifier(name, "id", app.getPackageName()));
    }

    private String text(Dialog dialog, String name) {
        return view(dialog, name).getText().toString();
    }

    private void printNews() {
        List<Toast> toasts = shadowOf(app).getShownToasts();
        for (; toastsPrinted < toasts.size(); toastsPrinted++) {
            print("toast: " + ShadowToast.getTextOfLatestToast().replace('\n', ' '));
        }
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag(GameActivity.TAG);
        for (; logsPrinted < logs.size(); logsPrinted++) {
            // Log entries are read by index from the growing tag list, so an entry is never
            // printed twice.
            print("game: " + logs.get(logsPrinted).msg);
        }
    }

    private static void print(String line) {
        System.out.println("[example] " + line);
    }
}

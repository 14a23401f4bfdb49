/*
 * Drives every channel bridge through its public methods by reflection under Robolectric, checking
 * what reaches the loaded implementation and what reaches the game. Each bridge is a process-wide
 * singleton got from getInstance, so setUp registers one Game listener per bridge the first time
 * it meets it and afterwards only empties that bridge's event list. Before each scenario, load
 * points the manifest meta-data at a chosen class, or at nothing so the built-in dialog proxy is
 * used. It also resets the bridge's private load fields to the values a freshly constructed
 * instance has. Tests then compare either the recorder's call list or the Game's event list, and
 * the fixed name order keeps state carried between jobs predictable.
 */
package com.altelin.jh.bridge.channel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Looper;

import com.altelin.jh.bridge.callback.IBridgeAllowPrivacyAgreementCallBack;
import com.altelin.jh.bridge.callback.IBridgeAuthenticationCallBack;
import com.altelin.jh.bridge.callback.IBridgeEntryGmFunctionCallback;
import com.altelin.jh.bridge.callback.IBridgeExitGameCallBack;
import com.altelin.jh.bridge.callback.IBridgeInitCallBack;
import com.altelin.jh.bridge.callback.IBridgeLoginCallBack;
import com.altelin.jh.bridge.callback.IBridgeLogoutCallBack;
import com.altelin.jh.bridge.callback.IBridgePaymentCallBack;
import com.altelin.jh.bridge.callback.IBridgeUploadRoleCallBack;
import com.altelin.jh.bridge.entity.BridgeAccountEntity;
import com.altelin.jh.bridge.entity.BridgePaymentEntity;
import com.altelin.jh.bridge.entity.BridgeRealNameInfo;
import com.altelin.jh.bridge.entity.BridgeRoleInfoEntity;
import com.altelin.jh.bridge.enums.BridgeRoleInfoDataTypeEnum;

import org.junit.Before;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.MethodSorters;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Jobs 6 to 18 on all fifteen channels, each called by its public method names as a game calls
 * it. The singletons live for the whole run, so the tests walk one flow in order; each game
 * listener is set once per channel.
 */
@RunWith(RobolectricTestRunner.class)
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class ChannelsTest {

    /** Reflection class and its XX_CLASS_MAIN key. */
    private static final String[][] CHANNELS = {
            {"aylxreflection.AYLXSDKReflection", "AYLX_CLASS_MAIN"},
            {"chuangxianghaisireflection.CXHSWLSDKReflection", "CHUANGXIANGHAISIWL_CLASS_MAIN"},
            {"dangniwlreflection.DNWLSDKReflection", "DANGNIWL_CLASS_MAIN"},
            {"dwwyreflection.DWWYSDKReflection", "DEWANWANGYOUWL_CLASS_MAIN"},
            {"huanyuwlreflection.HYWLSDKReflection", "HUANYUWL_CLASS_MAIN"},
            {"huiwanwlreflection.HWWLSDKReflection", "HUIWANWL_CLASS_MAIN"},
            {"jxzqwlreflection.JXZQWLSDKReflection", "JIANGXIZHANGQUWL_CLASS_MAIN"},
            {"jywlreflection.JYWLSDKReflection", "JYWL_CLASS_MAIN"},
            {"wzjywlreflection.WZJYWLSDKReflection", "WENZHOUJIUYOUWL_CLASS_MAIN"},
            {"youquwlreflection.YQWLSDKReflection", "YOUQUWL_CLASS_MAIN"},
            {"youweiwlreflection.YWWLSDKReflection", "YWKJ_CLASS_MAIN"},
            {"youyouwlreflection.YYWLSDKReflection", "YOUYOUWL_CLASS_MAIN"},
            {"yzyzreflection.YZYZSDKReflection", "YZYZ_CLASS_MAIN"},
            {"zlqywlreflection.ZLQYWLSDKReflection", "ZHANGLEQUYOUWL_CLASS_MAIN"},
            {"shenzhonghuitongwlreflection.SZHTWLSDKReflection", "SZHTWL_CLASS_MAIN"},
    };

    /**
     * Named in meta-data so the bridge loads the recording implementation; its calls list,
     * compared against rec strings, is what the recorder-backed jobs assert on.
     */
    private static final String RECORDER = RecordingSdkProxy.class.getName();

    /** What each channel's game listener heard, a main-thread answer plain, others marked "@bg". */
    private static final Map<Object, List<String>> heard = new HashMap<>();

    /**
     * Taken again for each test from Robolectric's environment; load edits this application's
     * package info to set or remove the meta-data.
     */
    private Application app;
    /**
     * A new Activity per test, driven through setup, passed to every bridge call that takes one.
     */
    private Activity activity;

    /**
     * Runs before every job, so each job starts with empty event lists but with listeners already
     * in place.
     */
    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The map is keyed by bridge identity, so the eight setters run only on the first test
        // that meets each singleton; later tests reuse the same Game and its list.
        for (String[] channel : CHANNELS) {
            Object bridge = bridge(channel);
            if (!heard.containsKey(bridge)) {
                List<String> events = new ArrayList<>();
                heard.put(bridge, events);
                Game game = new Game(events);
                // One Game object serves all eight listener setters, since it implements each
                // callback interface.
                for (String setter : new String[]{"setSdkAllowPrivacyAgreementListener", "setSdkInitListener",
                        "setSdkLoginListener", "setSdkPayListener", "setSdkRoleListener", "setSdkLogoutListener",
                        "setSdkExitListener", "setSDKRealnameListener"}) {
                    call(bridge, setter, game);
                }
            }
            // Clearing rather than replacing keeps the very list the registered Game writes to, so
            // each test starts with no events.
            heard.get(bridge).clear();
        }
    }

    // ---- helpers --------------------------------------------------------------------------

    private static Object bridge(String[] channel) {
        try {
            // Class names in CHANNELS are relative to this package, and getInstance is static, so
            // invoke gets a null target; any lookup failure fails the test.
            return Class.forName("com.altelin.jh.bridge.channel." + channel[0]).getMethod("getInstance").invoke(null);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Calls the public method of that name whose parameters take these arguments. */
    static Object call(Object target, String name, Object... args) {
        // Takes the first public method, inherited ones included, whose name matches and whose
        // parameters accept the arguments. getMethods returns methods in no fixed order, so
        // overloads must differ in arity or argument types to be picked reliably.
        for (Method m : target.getClass().getMethods()) {
            if (m.getName().equals(name) && accepts(m.getParameterTypes(), args)) {
                try {
                    return m.invoke(target, args);
                } catch (InvocationTargetException e) {
                    // Unwraps the exception the bridge method threw, so the failure reports the
                    // bridge's own cause rather than the reflection wrapper.
                    throw new AssertionError(name + " threw", e.getCause());
                } catch (IllegalAccessException e) {
                    throw new AssertionError(e);
                }
            }
        }
        // Reached when no overload fits, for example a wrong argument count or an argument of the
        // wrong class.
        throw new AssertionError("no " + name + " on " + target.getClass());
    }

    private static boolean accepts(Class<?>[] types, Object[] args) {
        if (types.length != args.length) {
            return false;
        }
        for (int i = 0; i < types.length; i++) {
            // Boxed arguments arrive as Integer, so an int parameter is checked against Integer.
            // For example, onActivityResult(activity, 7, -1, intent) matches (Activity, int, int,
            // Intent). Other primitives are not mapped, and a null argument never matches because
            // isInstance(null) is false.
            Class<?> type = types[i] == int.class ? Integer.class : types[i];
            if (!type.isInstance(args[i])) {
                return false;
            }
        }
        return true;
    }

    /**
     * A new start of the app for this channel: the manifest's meta-data names className (none at
     * all for null), and the channel's load state is as a new process has it.
     */
    private void load(String[] channel, String className) throws Exception {
        // A null bundle stands for an app with no meta-data at all, which selects the built-in
        // proxy.
        Bundle metaData = null;
        if (className != null) {
            metaData = new Bundle();
            metaData.putString(channel[1], className);
        }
        // Writes the meta-data straight into Robolectric's package info, so the bridge reads this
        // value the next time it looks it up.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName())
                .applicationInfo.metaData = metaData;
        Object bridge = bridge(channel);
        // The private no-arg constructor gives a bridge in its never-loaded state. Copying these
        // five fields onto the singleton resets loading without replacing the instance the game
        // listeners were set on.
        Constructor<?> constructor = bridge.getClass().getDeclaredConstructor();
        constructor.setAccessible(true);
        Object fresh = constructor.newInstance();
        for (String name : new String[]{"sdkProxy", "libProviderClazz", "isReflection", "channelClassMain", "applicationInfo"}) {
            Field field = bridge.getClass().getDeclaredField(name);
            field.setAccessible(true);
            field.set(bridge, field.get(fresh));
        }
        // The recorder is told which bridge it serves, and its log is emptied, so each load starts
        // with no recorded calls.
        RecordingSdkProxy.bridge = bridge;
        RecordingSdkProxy.calls.clear();
    }

    private static void idle() {
        // Runs queued main-looper work, such as tasks posted from a background thread or by a
        // dialog click.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static AlertDialog latestDialog() {
        // tap relies on this being the dialog that the last bridge call opened.
        return (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
    }

    private static void tap(int button) {
        // Clicks the button, then drains the looper so callbacks posted by the click reach the
        // Game before any assertion.
        latestDialog().getButton(button).performClick();
        idle();
    }

    private static int dialogsShown() {
        // Counts every dialog shown so far in the run, so tests compare against a count taken
        // earlier rather than an absolute number.
        return ShadowDialog.getShownDialogs().size();
    }

    private String rec(String name, Object... args) {
        // Builds the entry the recorder logs for such a call, so expected lists are built the same
        // way as the recorded ones.
        return RecordingSdkProxy.call(name, args);
    }

    private static String tag(String[] channel) {
        // Used as the assertion message so that a failure names the channel.
        return channel[0];
    }

    // ---- jobs -----------------------------------------------------------------------------

    @Test
    public void job06_applicationHooksReachTheImplementation() throws Exception {
        // Each application hook must reach the implementation once, in call order.
        // onConfigurationChanged with the Application argument is expected under the recorder name
        // onApplcationConfigurationChanged.
        Configuration config = new Configuration();
        for (String[] channel : CHANNELS) {
            load(channel, RECORDER);
            Object bridge = bridge(channel);
            call(bridge, "attachBaseContext", app, activity);
            call(bridge, "initApplication", app);
            call(bridge, "onConfigurationChanged", app, config);
            call(bridge, "onTerminate", app);
            assertEquals(tag(channel), Arrays.asList(rec("attachBaseContext", app, activity), rec("initApplication", app),
                    rec("onApplcationConfigurationChanged", app, config), rec("onTerminate", app)), RecordingSdkProxy.calls);
        }
    }

    @Test
    public void job07_privacyAnswersReachTheGameAndARepeatWaitsForTheAnswer() throws Exception {
        // A second privacyAuthorization before the first dialog is answered must not open another,
        // so the count rises by only one. After the refusal, a new call opens a second dialog, and
        // the game hears refuse and then agree.
        for (String[] channel : CHANNELS) {
            load(channel, null);
            Object bridge = bridge(channel);
            int shown = dialogsShown();
            call(bridge, "privacyAuthorization", activity);
            call(bridge, "privacyAuthorization", activity);
            assertEquals(tag(channel), shown + 1, dialogsShown());
            tap(DialogInterface.BUTTON_NEGATIVE);
            call(bridge, "privacyAuthorization", activity);
            assertEquals(tag(channel), shown + 2, dialogsShown());
            tap(DialogInterface.BUTTON_POSITIVE);
            assertEquals(tag(channel), Arrays.asList("refuse", "agree"), heard.get(bridge));
        }
    }

    @Test
    public void job08_initSucceedsReplaysAnEarlierLoginAndMayBeCalledAgain() throws Exception {
        // With the built-in proxy, login before init opens no dialog. Init then reports success
        // and, with the earlier login pending, opens the login dialog, whose negative answer gives
        // the login failure with code -1. A second init succeeds again, giving three events in
        // all.
        for (String[] channel : CHANNELS) {
            load(channel, null);
            Object bridge = bridge(channel);
            int shown = dialogsShown();
            call(bridge, "login", activity);
            assertEquals(tag(channel), shown, dialogsShown());
            call(bridge, "init", activity);
            assertEquals(tag(channel), shown + 1, dialogsShown());
            tap(DialogInterface.BUTTON_NEGATIVE);
            call(bridge, "init", activity);
            assertEquals(tag(channel), Arrays.asList("init:初始化成功", "loginFail:-1:登录失败", "init:初始化成功"),
                    heard.get(bridge));
        }
    }

    @Test
    public void job08b_anInitThatThrowsMayBeSentAgain() throws Exception {
        for (String[] channel : CHANNELS) {
            // With the recorder made to fail init, both init calls must reach it. A failed init
            // therefore does not block a repeat. The last step reports init success through the
            // bridge's own channel listener.
            load(channel, RECORDER);
            Object bridge = bridge(channel);
            RecordingSdkProxy.failInit = true;
            call(bridge, "init", activity);
            call(bridge, "init", activity);
            assertEquals(tag(channel), Arrays.asList(rec("init", activity), rec("init", activity)), RecordingSdkProxy.calls);
            ((IBridgeInitCallBack) call(bridge, "getSdkChannelInitListener")).onInitSucess("ready");
        }
    }

    @Test
    public void job09_loginCarriesTheAccountAndASecondLoginIsRefused() throws Exception {
        // The positive tap answers the login dialog. The second login then shows no new dialog and
        // adds no event, so exactly one login with the test account is heard.
        for (String[] channel : CHANNELS) {
            load(channel, null);
            Object bridge = bridge(channel);
            call(bridge, "login", activity);
            int shown = dialogsShown();
            tap(DialogInterface.BUTTON_POSITIVE);
            call(bridge, "login", activity);
            assertEquals(tag(channel), shown, dialogsShown());
            assertEquals(tag(channel), Collections.singletonList("login:testuid:testtoken"), heard.get(bridge));
        }
    }

    @Test
    public void job10_payShowsTheOrderAndReportsSuccessOrFail() throws Exception {
        // The dialog message must contain order.toString(). A positive tap gives paySuccess, and a
        // negative tap on a second pay gives the fail event with code -1.
        BridgePaymentEntity order = new BridgePaymentEntity();
        order.setOrderId("order-1");
        order.setProductId("gem60");
        order.setProductName("60 gems");
        order.setAmount("6.00");
        for (String[] channel : CHANNELS) {
            load(channel, null);
            Object bridge = bridge(channel);
            call(bridge, "pay", activity, order);
            assertTrue(tag(channel), shadowOf(latestDialog()).getMessage().toString().contains(order.toString()));
            tap(DialogInterface.BUTTON_POSITIVE);
            call(bridge, "pay", activity, order);
            tap(DialogInterface.BUTTON_NEGATIVE);
            assertEquals(tag(channel), Arrays.asList("paySuccess", "payFail:-1:支付失败"), heard.get(bridge));
        }
    }

    @Test
    public void job11_roleReportShowsTypeAndFieldsAndUploads() throws Exception {
        // The toast must carry the expected type label text and role.toString(), and the upload is
        // reported once with no dialog to answer.
        BridgeRoleInfoEntity role = new BridgeRoleInfoEntity();
        role.setBridgeRoleInfoDataTypeEnum(BridgeRoleInfoDataTypeEnum.TYPE_ROLE_LOGIN);
        role.setRoleName("Hero");
        role.setServerName("S1");
        for (String[] channel : CHANNELS) {
            load(channel, null);
            Object bridge = bridge(channel);
            call(bridge, "submitRoleInfo", activity, role);
            String toast = ShadowToast.getTextOfLatestToast();
            assertTrue(tag(channel), toast.contains("\u2ec6\u2f8a登录") && toast.contains(role.toString()));
            assertEquals(tag(channel), Collections.singletonList("roleUploaded"), heard.get(bridge));
        }
    }

    @Test
    public void job12_logoutFailKeepsTheLoginAndSuccessAllowsLoginAgain() throws Exception {
        // A refused logout leaves the user logged in, so the following login opens no dialog.
        // After a successful logout, login opens a dialog again and its positive answer logs in.
        for (String[] channel : CHANNELS) {
            load(channel, null);
            Object bridge = bridge(channel);
            call(bridge, "logout", activity);
            tap(DialogInterface.BUTTON_NEGATIVE);
            int shown = dialogsShown();
            call(bridge, "login", activity);
            assertEquals(tag(channel), shown, dialogsShown());
            call(bridge, "logout", activity);
            tap(DialogInterface.BUTTON_POSITIVE);
            call(bridge, "login", activity);
            tap(DialogInterface.BUTTON_POSITIVE);
            assertEquals(tag(channel), Arrays.asList("logoutFail:-1:注销登录失败", "logoutSuccess", "login:testuid:testtoken"),
                    heard.get(bridge));
        }
    }

    @Test
    public void job13_exitConfirmOrCancelReachesTheGame() throws Exception {
        // Cancel and confirm each map to their own game event, in tap order.
        for (String[] channel : CHANNELS) {
            load(channel, null);
            Object bridge = bridge(channel);
            call(bridge, "exit", activity);
            tap(DialogInterface.BUTTON_NEGATIVE);
            call(bridge, "exit", activity);
            tap(DialogInterface.BUTTON_POSITIVE);
            assertEquals(tag(channel), Arrays.asList("exitCancel", "exitSuccess"), heard.get(bridge));
        }
    }

    @Test
    public void job14_realNameQueryReachesTheImplementationAndItsAnswerTheGame() throws Exception {
        // The query goes to the implementation unchanged. A success then fed into the bridge's
        // authentication listener is passed on to the game, matched here by info's toString.
        BridgeRealNameInfo info = new BridgeRealNameInfo();
        for (String[] channel : CHANNELS) {
            load(channel, RECORDER);
            Object bridge = bridge(channel);
            call(bridge, "queryRealname", activity);
            assertEquals(tag(channel), Collections.singletonList(rec("queryRealname", activity)), RecordingSdkProxy.calls);
            ((IBridgeAuthenticationCallBack) call(bridge, "getSdkChannelAuthenticationListener")).onAuthenticationSucess(info);
            assertEquals(tag(channel), Collections.singletonList("realname:" + info), heard.get(bridge));
        }
    }

    @Test
    public void job15_activityHooksReachTheImplementationWithTheirArguments() throws Exception {
        // Hooks with extra arguments must forward them unchanged; the codes 7 and 8 and both
        // arrays are compared through the recorder entries.
        Intent intent = new Intent("game.action");
        Configuration config = new Configuration();
        String[] permissions = {"android.permission.CAMERA"};
        int[] grants = {0};
        for (String[] channel : CHANNELS) {
            load(channel, RECORDER);
            Object bridge = bridge(channel);
            List<String> expected = new ArrayList<>();
            for (String hook : new String[]{"onResume", "onPause", "onStop", "onDestroy", "onStart", "onRestart", "onBackPressed"}) {
                call(bridge, hook, activity);
                expected.add(rec(hook, activity));
            }
            call(bridge, "handleIntent", activity, intent);
            call(bridge, "onActivityResult", activity, 7, -1, intent);
            call(bridge, "onRequestPermissionsResult", activity, 8, permissions, grants);
            call(bridge, "onConfigurationChanged", activity, config);
            expected.addAll(Arrays.asList(rec("handleIntent", activity, intent), rec("onActivityResult", activity, 7, -1, intent),
                    rec("onRequestPermissionsResult", activity, 8, permissions, grants),
                    rec("onConfigurationChanged", activity, config)));
            assertEquals(tag(channel), expected, RecordingSdkProxy.calls);
        }
    }

    @Test
    public void job16_theNamedClassIsUsedAnUnloadableOneIsANoOpAndNoMetaDataUsesTheBuiltIn() throws Exception {
        // The three phases share one bridge and one event list, which only setUp clears, so the
        // final expected list still holds the first phase's events.
        for (String[] channel : CHANNELS) {
            Object bridge = bridge(channel);

            // the named class, which answers privacy at once and leaves init pending
            load(channel, RECORDER);
            // Both privacy calls are forwarded and each answer is an agree. Of the two init calls,
            // only the first reaches the recorder while it is still pending.
            call(bridge, "privacyAuthorization", activity);
            call(bridge, "privacyAuthorization", activity);
            call(bridge, "init", activity);
            call(bridge, "init", activity);
            assertEquals(tag(channel), Arrays.asList(rec("privacyAuthorization", activity), rec("privacyAuthorization", activity),
                    rec("init", activity)), RecordingSdkProxy.calls);
            ((IBridgeInitCallBack) call(bridge, "getSdkChannelInitListener")).onInitSucess("ready");
            call(bridge, "init", activity);
            // Index 3 is the fourth recorded call. It shows init is forwarded again once the first
            // one has succeeded.
            assertEquals(tag(channel), rec("init", activity), RecordingSdkProxy.calls.get(3));
            assertEquals(tag(channel), Arrays.asList("agree", "agree", "init:ready"), heard.get(bridge));

            // a class that cannot be loaded: every call is a logged no-op
            load(channel, "com.altelin.jh.bridge.channel.NoSuchChannel");
            // With an unloadable class, none of these calls may open a dialog or add a game event.
            int shown = dialogsShown();
            call(bridge, "initApplication", app);
            call(bridge, "privacyAuthorization", activity);
            call(bridge, "login", activity);
            call(bridge, "exit", activity);
            call(bridge, "onResume", activity);
            assertEquals(tag(channel), shown, dialogsShown());

            // no meta-data at all: the built-in proxy plays the channel
            load(channel, null);
            // Back on the built-in proxy, exit opens exactly one new dialog, and its negative
            // answer appends exitCancel.
            call(bridge, "exit", activity);
            assertEquals(tag(channel), shown + 1, dialogsShown());
            tap(DialogInterface.BUTTON_NEGATIVE);
            assertEquals(tag(channel), Arrays.asList("agree", "agree", "init:ready", "exitCancel"), heard.get(bridge));
        }
    }

    @Test
    public void job17_aCallFromABackgroundThreadRunsOnTheMainThread() throws Exception {
        // The call is made off the main thread, and the single expected entry is checked only
        // after idle has run the main looper.
        for (String[] channel : CHANNELS) {
            load(channel, RECORDER);
            final Object bridge = bridge(channel);
            Thread thread = new Thread(() -> call(bridge, "onResume", activity));
            thread.start();
            thread.join();
            idle();
            assertEquals(tag(channel), Collections.singletonList(rec("onResume", activity)), RecordingSdkProxy.calls);
        }
    }

    @Test
    public void job18_youweiwlGmEntryPromotionIdAndLoginStateAndChannelData() throws Exception {
        // Index 10 is the youweiwlreflection row in CHANNELS.
        String[] youweiwl = CHANNELS[10];
        load(youweiwl, RECORDER);
        Object bridge = bridge(youweiwl);
        final List<Context> gm = new ArrayList<>();
        // The lambda adds the Context it is given to gm, so the assertion shows the getter hands
        // back the callback that was set and passes the activity through.
        call(bridge, "setSdkChannelEntryGmFunctionCallback", (IBridgeEntryGmFunctionCallback) gm::add);
        ((IBridgeEntryGmFunctionCallback) call(bridge, "getSdkChannelEntryGmFunctionCallback")).onEntryGmFunction(activity);
        assertEquals(Collections.singletonList(activity), gm);
        // With the recorder loaded, getPromotionId must return exactly this string.
        assertEquals("promotion-7", call(bridge, "getPromotionId"));

        ((IBridgeLogoutCallBack) call(bridge, "getSdkChannelLogoutListener")).onLogoutSucess();
        // A logout success through the channel listener must clear the login flag, and a login
        // success must set it again.
        assertEquals(false, call(bridge, "isLogin"));
        ((IBridgeLoginCallBack) call(bridge, "getSdkChannelLoginListener")).onLoginSucess(new BridgeAccountEntity());
        assertEquals(true, call(bridge, "isLogin"));

        // Channel data is checked on the first channel and on youweiwl, and each must return the
        // same JSON string that was set.
        for (String[] channel : new String[][]{CHANNELS[0], youweiwl}) {
            call(bridge(channel), "setChannelData", "{\"appId\":1}");
            assertEquals("{\"appId\":1}", call(bridge(channel), "getChannelData"));
        }
    }

    /** The game's side: every answer a channel gives, as text. */
    private static class Game implements IBridgeAllowPrivacyAgreementCallBack, IBridgeInitCallBack, IBridgeLoginCallBack,
            IBridgePaymentCallBack, IBridgeUploadRoleCallBack, IBridgeLogoutCallBack, IBridgeExitGameCallBack,
            IBridgeAuthenticationCallBack {

        /**
         * The list stored in heard for this bridge; setUp clears it but never replaces it.
         */
        private final List<String> events;

        Game(List<String> events) {
            this.events = events;
        }

        private void add(String event) {
            // Answers on any thread other than main get the @bg suffix, so a list of plain entries
            // shows every callback arrived on the main thread.
            events.add(Looper.myLooper() == Looper.getMainLooper() ? event : event + "@bg");
        }

        public void onAgreeAllowPrivacyAgreement() { add("agree"); }
        public void onRefuseAllowPrivacyAgreement() { add("refuse"); }
        public void onInitSucess(String message) { add("init:" + message); }
        public void onInitFail(int code, String message) { add("initFail:" + code + ":" + message); }
        /**
         * Joins uid and token, giving for example login:testuid:testtoken from the built-in
         * proxy's account.
         */
        public void onLoginSucess(BridgeAccountEntity account) { add("login:" + account.getUid() + ":" + account.getToken()); }
        public void onLoginFail(int code, String message) { add("loginFail:" + code + ":" + message); }
        public void onLoginCancel() { add("loginCancel"); }
        public void onPaymentSucess() { add("paySuccess"); }
        public void onPaymentCancel() { add("payCancel"); }
        public void onPaymentChecking() { add("payChecking"); }
        public void onPaymentFail(int code, String message) { add("payFail:" + code + ":" + message); }
        public void onUploadRoleSucess() { add("roleUploaded"); }
        public void onUploadRoleFail(int code, String message) { add("roleFail:" + code + ":" + message); }
        public void onLogoutSucess() { add("logoutSuccess"); }
        public void onLogoutCancel() { add("logoutCancel"); }
        public void onLogoutFail(int code, String message) { add("logoutFail:" + code + ":" + message); }
        public void onExitGameSucess() { add("exitSuccess"); }
        public void onExitGameCancel() { add("exitCancel"); }
        public void onExitGameFail(int code, String message) { add("exitFail:" + code + ":" + message); }
        /**
         * Relies on info's toString, the same text job14 builds its expected event from.
         */
        public void onAuthenticationSucess(BridgeRealNameInfo info) { add("realname:" + info); }
    }
}

/*
 * Shows a splash screen built from asset images and a four-dot progress row, asks for the overlay
 * permission and the runtime permissions, then opens the main activity named in the assets config
 * and finishes. onCreate inflates the layout and reads the main activity name, then filters repeat
 * launcher starts, loads the permission list and the guide config, and builds the view. Building
 * the view starts a 250 ms timer whose handler runs on the UI thread. Its fourth tick starts the
 * permission chain, whose callbacks set the static isGetPermission flag. Once at least 12 ticks
 * have run and that flag is true, the handler stops the timer and hands off.
 */
package com.altelin.jh.bridge.permission.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.altelin.jh.bridge.permission.bean.PermissionBean;
import com.altelin.jh.bridge.permission.callback.ActionCallBack;
import com.altelin.jh.bridge.permission.manager.DialogManager;
import com.altelin.jh.bridge.permission.resource.ReflectResource;
import com.altelin.jh.bridge.uitl.BridgeFileUtil;
import com.altelin.jh.bridge.uitl.BridgeJSONHelper;
import com.altelin.jh.bridge.uitl.BridgeLog;
import com.altelin.jh.bridge.uitl.BridgeScreenUtil;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Properties;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONException;

/**
 * Implements the support library's permission callback, so the result of the request made with
 * code 321 reaches onRequestPermissionsResult.
 */
public class SplashActivity extends Activity implements ActivityCompat.OnRequestPermissionsResultCallback {

    /**
     * Inflated by resource name through ReflectResource; every widget below is looked up inside
     * this view.
     */
    private View contentView;
    //主界面
    private RelativeLayout layoutRoot;
    //中心内容
    private LinearLayout layoutLogo;
    /**
     * Logo image; its size is set from the config's LogoViewWidth and LogoViewHeight.
     */
    private ImageView imgLogo;
    /**
     * The centre and bottom tip rows each hold four dots; only the row matching the config's
     * gravity animates visibly.
     */
    private LinearLayout layoutTip;
    private ImageView imgTip1;
    private ImageView imgTip2;
    private ImageView imgTip3;
    private ImageView imgTip4;
    private LinearLayout layoutBottomTip;
    private ImageView imgBottomTip1;
    private ImageView imgBottomTip2;
    private ImageView imgBottomTip3;
    private ImageView imgBottomTip4;
    //配置
    private String backGroundDrawableName;
    /**
     * Filled from bridge_guide_config.ini. If the file or a key is missing, these fields stay at
     * their defaults: false, null or 0.
     */
    private boolean isShowLogoLayout;
    private boolean isShowLogoView;
    private boolean isShowTipLayout;
    private String tipLayoutGravity;
    /**
     * Logo size in pixels, converted from the config's dp values by BridgeScreenUtil.dip2px; it
     * stays 0 when the config did not load.
     */
    private int logoViewWidth;
    private int logoViewHeight;
    /**
     * Holds getScreenType's result as a string; only "1" is tested, and it picks the landscape
     * background.
     */
    private String screenType; //1 横屏 2竖屏 0默认

    /**
     * Index, 0 to 3, of the dot drawn orange on the next tick; it wraps back to 0 after 3.
     */
    private int animPosition = 0;
    /**
     * Ticks handled since initGuideConfig reset it. The fourth tick starts the permission flow,
     * and the twelfth is the earliest tick that can hand off.
     */
    private int animSize = 0;
    /**
     * With the first tick at 0 ms and a 250 ms period, tick 12 arrives at about 2750 ms. That is
     * the shortest time the splash stays on screen.
     */
    private static final int animRefreshSum = 12;

    //是否运行渠道授权
    private boolean isRunChannelAuth = false;

    //定时器
    private Timer timer;

    /**
     * Class name resolved inside this app's package. When it is empty, the splash finishes without
     * starting anything.
     */
    private String mMainActivityName;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before setContentView, because window features cannot be requested once content
        // has been set.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        contentView = ReflectResource.getInstance(this).getLayoutView("bridge_auth_layout");
        setContentView(contentView);
        onCreateNext();
    }

    /**
     * The order matters. initGuideConfig must run before initView, which reads the config fields
     * and starts the timer. initPermissionList must fill mPermissions before the fourth tick calls
     * getFloatPermission. If appStartFilter calls finish(), the rest still runs, and onDestroy
     * later cancels the timer.
     */
    private void onCreateNext() {
        //获取Main入口Activity
        mMainActivityName = BridgeFileUtil.getStrConfigFassets(this,"MAIN_ACTIVITY_NAME");
        //检测应用启动过滤
        appStartFilter();
        //读取权限列表
        initPermissionList();
        //读取闪屏配置信息
        initGuideConfig();
        //初始化布局
        initView();
    }

    /**
     * 初始化布局
     */
    private void initView() {
        //主界面
        layoutRoot = (RelativeLayout) ReflectResource.getInstance(this).
                getWidgetView(contentView, "bridge_auth_rootlayout");
        //中心内容
        layoutLogo = (LinearLayout) ReflectResource.getInstance(this).
                getWidgetView(contentView, "bridge_auth_logolayout");
        // getWidgetView looks up each widget by its resource name inside contentView.
        imgLogo = (ImageView) ReflectResource.getInstance(this).
                getWidgetView(contentView, "bridge_auth_logo");
        layoutTip = (LinearLayout) ReflectResource.getInstance(this).
                getWidgetView(contentView, "bridge_auth_tiplayout");
        imgTip1 = (ImageView) ReflectResource.getInstance(this).
                getWidgetView(contentView, "bridge_auth_tip1");
        imgTip2 = (ImageView) ReflectResource.getInstance(this).
                getWidgetView(contentView, "bridge_auth_tip2");
        imgTip3 = (ImageView) ReflectResource.getInstance(this).
                getWidgetView(contentView, "bridge_auth_tip3");
        imgTip4 = (ImageView) ReflectResource.getInstance(this).
                getWidgetView(contentView, "bridge_auth_tip4");
        layoutBottomTip = (LinearLayout) ReflectResource.getInstance(this).
                getWidgetView(contentView, "bridge_auth_tiplayout_bottom");
        imgBottomTip1 = (ImageView) ReflectResource.getInstance(this).
                getWidgetView(contentView, "bridge_auth_bottom_tip1");
        imgBottomTip2 = (ImageView) ReflectResource.getInstance(this).
                getWidgetView(contentView, "bridge_auth_bottom_tip2");
        imgBottomTip3 = (ImageView) ReflectResource.getInstance(this).
                getWidgetView(contentView, "bridge_auth_bottom_tip3");
        imgBottomTip4 = (ImageView) ReflectResource.getInstance(this).
                getWidgetView(contentView, "bridge_auth_bottom_tip4");

        //根布局背景设置
        layoutRoot.setBackgroundDrawable(getAssetsDrawable(backGroundDrawableName));

        // Each branch below calls startTipAnim exactly once. The branches that hide the tips pass
        // layoutBottomTip, so its dots keep changing out of sight while the timer runs the
        // permission flow.
        if (isShowLogoLayout) {
            layoutLogo.setVisibility(View.VISIBLE);
            if (isShowLogoView) {
                imgLogo.setVisibility(View.VISIBLE);
                // The cast assumes imgLogo's parent in bridge_auth_layout is a LinearLayout. If
                // the config failed to load, width and height are 0 here.
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) imgLogo.getLayoutParams();
                params.width = logoViewWidth;
                params.height = logoViewHeight;
                imgLogo.setLayoutParams(params);
                imgLogo.setImageDrawable(getAssetsDrawable("bridge_auth_logo.png"));
            } else {
                imgLogo.setVisibility(View.INVISIBLE);
            }
            if (isShowTipLayout) {
                // The constant comes first, so a null gravity from a failed config load causes no
                // exception and picks the centre row. Any value other than exactly "bottom" does
                // the same.
                if ("bottom".equals(tipLayoutGravity)) {
                    layoutBottomTip.setVisibility(View.VISIBLE);
                    layoutTip.setVisibility(View.GONE);
                    startTipAnim(layoutBottomTip);
                } else {
                    layoutTip.setVisibility(View.VISIBLE);
                    layoutBottomTip.setVisibility(View.GONE);
                    startTipAnim(layoutTip);
                }
            } else {
                layoutTip.setVisibility(View.INVISIBLE);
                layoutBottomTip.setVisibility(View.INVISIBLE);
                // The timer also drives the permission request and the hand-off.
                startTipAnim(layoutBottomTip);
            }
        } else {
            // INVISIBLE keeps the logo area's space in the layout, while GONE removes the tip rows
            // from it.
            layoutLogo.setVisibility(View.INVISIBLE);
            layoutTip.setVisibility(View.GONE);
            layoutBottomTip.setVisibility(View.GONE);
            startTipAnim(layoutBottomTip);
        }
    }

    /**
     * 读取闪屏配置信息
     */
    private void initGuideConfig() {
        // Resets the tick count and the hand-off guard, so the hand-off check starts fresh for
        // this instance.
        animSize = 0;
        isRunChannelAuth = false;
        InputStream fis = null;
        try {
            Properties guideConfig = new Properties();
            fis = getResources().getAssets().open("bridge_guide_res/bridge_guide_config.ini");
            // A missing key makes get() return null, and its toString() throws. The exception is
            // caught below, so that key and every key read after it keep their defaults. For
            // example, if LogoViewHeight is missing, the booleans, the gravity and the width are
            // set but the height stays 0.
            guideConfig.load(fis);
            //Logo布局是否可见
            this.isShowLogoLayout = Boolean.parseBoolean(guideConfig.get("IsShowLogoLayout").toString());
            //Logo控件是否显示
            this.isShowLogoView = Boolean.parseBoolean(guideConfig.get("IsShowLogoView").toString());
            //提示控件是否显示
            this.isShowTipLayout = Boolean.parseBoolean(guideConfig.get("IsShowTipLayout").toString());
            //提示布局停靠方式
            this.tipLayoutGravity = guideConfig.get("TipLayoutGravity").toString();
            //当前Logo宽度(dp)
            this.logoViewWidth = BridgeScreenUtil.dip2px(this,
                    Integer.parseInt(guideConfig.get("LogoViewWidth").toString()));
            //当前Logo高度(dp)
            this.logoViewHeight = BridgeScreenUtil.dip2px(this, Integer.parseInt(guideConfig.get("LogoViewHeight").toString()));
        } catch (Exception e) {
            // Config errors are only printed. The splash still runs with the default values.
            e.printStackTrace();
        } finally {
            try {
                if (fis != null) {
                    fis.close();
                    fis = null;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        screenType = String.valueOf(getScreenType());
        // Only a confirmed landscape (1) gets the landscape image. Both portrait (2) and the
        // mismatch case (0) fall back to the portrait image.
        if ("1".equals(screenType)) {
            this.backGroundDrawableName = "bridge_auth_background_land.png";
        } else {
            this.backGroundDrawableName = "bridge_auth_background_port.png";
        }

    }

    /**
     * 横竖屏默认 0 横屏 1 竖屏 2
     *
     * @return
     */
    private int getScreenType() {
        // Returns 1 or 2 only when the configured orientation agrees with the display's pixel
        // shape, and 0 otherwise. A square display counts as landscape, so a 1080x1080 screen with
        // a portrait configuration gives 2 and 1, which returns 0.
        int screenType = 0;
        Configuration cf = getResources().getConfiguration();// 获取设置的配置信息
        int ori = cf.orientation; // 获取屏幕方向
        if (ori == Configuration.ORIENTATION_LANDSCAPE) {
            screenType = 1;
        } else if (ori == Configuration.ORIENTATION_PORTRAIT) {
            screenType = 2;
        }

        int displayScreenType = 0;
        DisplayMetrics dm = new DisplayMetrics();
        this.getWindowManager().getDefaultDisplay().getMetrics(dm);
        if (dm.heightPixels > dm.widthPixels) {
            displayScreenType = 2;
        } else {
            displayScreenType = 1;
        }
        if (screenType == 1 && displayScreenType == 1) {
            return 1;
        } else if (screenType == 2 && displayScreenType == 2) {
            return 2;
        } else {
            return 0;
        }
    }

    /**
     * 检测应用启动过滤
     */
    private void appStartFilter() {
        // Runs only when this activity is not the root of its task and was started by the
        // launcher's MAIN/LAUNCHER intent. In that case the splash finishes instead of showing
        // again over the existing task.
        if (!isTaskRoot()) {
            Intent intent = getIntent();
            if (intent != null) {
                String action = intent.getAction();
                if (intent.hasCategory(Intent.CATEGORY_LAUNCHER) && Intent.ACTION_MAIN.equals(action)) {
                    Log.e("csdk_log", "App Start Filter: 启动过滤执行！");
                    finish();
                }
            }
        }
    }

    /**
     * 根据文件名获取资源文件
     *
     * @param fileName 文件名(带文件后缀)
     * @return 文件转换流
     */
    private Drawable getAssetsDrawable(String fileName) {
        // Loads a file from the bridge_guide_res asset folder. Any failure, including
        // OutOfMemoryError while decoding, is printed and returns null, which leaves the target
        // view with no image or background.
        InputStream is = null;
        Drawable drawable = null;
        try {
            is = getResources().getAssets().open("bridge_guide_res/" + fileName);
            drawable = Drawable.createFromStream(is, null);
        } catch (IOException e) {
            e.printStackTrace();
        } catch (OutOfMemoryError error) {
            error.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (is != null) {
                    is.close();
                    is = null;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return drawable;
    }

    /**
     * 开启提示动画
     *
     * @param v 动画控件
     */
    @SuppressLint("HandlerLeak")
    private void startTipAnim(View v) {
        // The id of the passed row decides, on each tick, which row's dots are redrawn.
        final int id = v.getId();
        // A new Timer replaces the field. onDestroy and the hand-off cancel only the one held
        // here.
        timer = new Timer();
        //定义一个消息传递的中介
        final Handler mHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                // Both dot images are decoded from assets again on every tick.
                final Drawable darkDrawable = getAssetsDrawable("bridge_auth_tip_dark.png");
                final Drawable orangeDrawable = getAssetsDrawable("bridge_auth_tip_orange.png");
                //定义什么时候执行什么方法
                if (id == layoutTip.getId()) {
                    if (animPosition == 0) {
                        imgTip1.setImageDrawable(orangeDrawable);
                        imgTip2.setImageDrawable(darkDrawable);
                        imgTip3.setImageDrawable(darkDrawable);
                        imgTip4.setImageDrawable(darkDrawable);
                    } else if (animPosition == 1) {
                        imgTip1.setImageDrawable(darkDrawable);
                        imgTip2.setImageDrawable(orangeDrawable);
                        imgTip3.setImageDrawable(darkDrawable);
                        imgTip4.setImageDrawable(darkDrawable);
                    } else if (animPosition == 2) {
                        imgTip1.setImageDrawable(darkDrawable);
                        imgTip2.setImageDrawable(darkDrawable);
                        imgTip3.setImageDrawable(orangeDrawable);
                        imgTip4.setImageDrawable(darkDrawable);
                    } else if (animPosition == 3) {
                        imgTip1.setImageDrawable(darkDrawable);
                        imgTip2.setImageDrawable(darkDrawable);
                        imgTip3.setImageDrawable(darkDrawable);
                        imgTip4.setImageDrawable(orangeDrawable);
                    }
                } else if (id == layoutBottomTip.getId()) {
                    if (animPosition == 0) {
                        imgBottomTip1.setImageDrawable(orangeDrawable);
                        imgBottomTip2.setImageDrawable(darkDrawable);
                        imgBottomTip3.setImageDrawable(darkDrawable);
                        imgBottomTip4.setImageDrawable(darkDrawable);
                    } else if (animPosition == 1) {
                        imgBottomTip1.setImageDrawable(darkDrawable);
                        imgBottomTip2.setImageDrawable(orangeDrawable);
                        imgBottomTip3.setImageDrawable(darkDrawable);
                        imgBottomTip4.setImageDrawable(darkDrawable);
                    } else if (animPosition == 2) {
                        imgBottomTip1.setImageDrawable(darkDrawable);
                        imgBottomTip2.setImageDrawable(darkDrawable);
                        imgBottomTip3.setImageDrawable(orangeDrawable);
                        imgBottomTip4.setImageDrawable(darkDrawable);
                    } else if (animPosition == 3) {
                        imgBottomTip1.setImageDrawable(darkDrawable);
                        imgBottomTip2.setImageDrawable(darkDrawable);
                        imgBottomTip3.setImageDrawable(darkDrawable);
                        imgBottomTip4.setImageDrawable(orangeDrawable);
                    }
                }
                // Example: ticks 1 to 4 highlight dots 1 to 4. The fourth tick calls
                // getFloatPermission once; later ticks pass 4 and never call it again.
                animSize++;

                if (animSize == 4) {
                    getFloatPermission();
                }

                // Keeps the highlight cycling 0, 1, 2, 3, 0.
                if (animPosition >= 3) {
                    animPosition = 0;
                } else {
                    animPosition++;
                }
                // Hand-off needs at least 12 ticks, no earlier hand-off, and the permission flow
                // finished. If permissions take longer, the dots keep cycling until the flag turns
                // true.
                if (animSize >= animRefreshSum && !isRunChannelAuth && isGetPermission) {
                    isRunChannelAuth = true;
                    // The flag is static, so it is cleared here to make a later splash instance in
                    // the same process wait for its own permission result.
                    isGetPermission = false;
                    // Messages already queued can still arrive after the cancel; isRunChannelAuth
                    // keeps them from handing off a second time.
                    timer.cancel();
                    timer.purge();
                    if (!TextUtils.isEmpty(mMainActivityName)) {
                        Intent intent = new Intent();
                        ComponentName componentName = new ComponentName(getPackageName(), mMainActivityName);
                        intent.setComponent(componentName);
                        startActivity(intent);
                    }
                    finish();
                }
            }
        };

        // The first run is immediate, and later runs follow every 250 ms on the timer's own
        // thread.
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                mHandler.sendEmptyMessage(0);
            }
        }, 0, 250);

    }

    /**
     * Static, so it is shared by every instance in the process. It is set to true by whichever
     * permission path finishes, and read by the timer handler.
     */
    private static boolean isGetPermission = false;

    private static String[] mPermissionsBack = {
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.READ_SMS,
            Manifest.permission.RECORD_AUDIO,
            Manifest.permission.CAMERA,
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.CALL_PHONE
    };

    /**
     * Permission names read from bridge-permissionlist.info; null when that file could not be read
     * or parsed.
     */
    private String[] mPermissions;


    //-----------------------------获取悬浮权限------------------------------------------

    private boolean mIsOpenFloatPermission = true;

    /**
     * 获取悬浮权限
     */
    private void getFloatPermission() {
        // Every later permission step reads mPermissions, so a failed load ends the splash here;
        // onDestroy then stops the timer.
        if (mPermissions == null) {
            Toast.makeText(this, "获取权限列表失败！", Toast.LENGTH_SHORT).show();
            LOG_I("获取权限列表失败！");
            finish();
            return;
        }

        // Only the exact strings "true" or "false" override mIsOpenFloatPermission, which defaults
        // to true. A value such as "TRUE" or "yes" is ignored, and the overlay step stays on.
        String openFloatPermissionSetting = BridgeFileUtil.getStrConfigFassets(this,"IS_OPEN_FLOAT_PERMISSION");
        if (!TextUtils.isEmpty(openFloatPermissionSetting) && (openFloatPermissionSetting.equals("true") || openFloatPermissionSetting.equals("false"))) {
            mIsOpenFloatPermission = Boolean.parseBoolean(openFloatPermissionSetting);
        }

        //是否申请悬浮权限
        if (!mIsOpenFloatPermission) {
            LOG_I("-----[跳过悬浮权限申请，准备检查其他权限]-----");
            //将要申请的权限
            getPermissionList(this);
            return;
        }


        // Runtime checks apply only when both the device and the app's targetSdkVersion are at API
        // 23 or above. Otherwise the flow marks permissions as done at once.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && getApplicationInfo().targetSdkVersion >= Build.VERSION_CODES.M) { //6.0才用动态权限

            // The overlay grant lives in system settings rather than in the permission dialog, so
            // it is checked separately.
            if (!Settings.canDrawOverlays(this)) {

                LOG_I("-----[无悬浮权限，进行提示]-----");

                // OK waits 400 ms, then opens the overlay settings page for this package with
                // request code 123. Cancel skips the overlay and moves on to the runtime
                // permissions.
                DialogManager.getInstance().showHintDialog(SplashActivity.this,
                        "为了更好的体验游戏乐趣，我们需要您授权开启悬浮窗权限！",
                        new ActionCallBack() {
                            @Override
                            public void onActionResult(int actionCode, Object data) {
                                if (actionCode == DialogManager.ACTION_SUCCESS) {
                                    DialogManager.getInstance().closeHintDialog();
                                    new Handler().postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            LOG_I("-----[无悬浮权限，准备跳转授权页面]-----");
                                            Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + getPackageName()));
                                            startActivityForResult(intent, 123);
                                        }
                                    }, 400);
                                } else if (actionCode == DialogManager.ACTION_CANCEL) {
                                    DialogManager.getInstance().closeHintDialog();
                                    LOG_I("-----[拒绝悬浮权限，准备检查其他权限]-----");
                                    //将要申请的权限
                                    getPermissionList(SplashActivity.this);
                                }
                            }
                        });


            } else {
                // The overlay is already allowed: close the hint dialog and go straight to the
                // runtime permissions.
                DialogManager.getInstance().closeHintDialog();
                LOG_I("-----[有悬浮权限，准备检查其他权限]-----");
                //将要申请的权限
                getPermissionList(this);
            }
        } else {
            // Below API 23, or with an older target, permissions count as held and the timer may
            // hand off.
            isGetPermission = true;
        }
    }

    //6.0以后的权限获取

    /**
     * 获取权限集合
     *
     * @param activity 上下文
     */
    private void getPermissionList(Activity activity) {

        // Precondition: getFloatPermission has already rejected a null mPermissions before any
        // path reaches here.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M && getApplicationInfo().targetSdkVersion >= Build.VERSION_CODES.M) { //6.0才用动态权限

            boolean allGranted = true;
            //动态获取权限
            for (int i = 0; i < mPermissions.length; i++) {

                // allGranted only changes the log message. Both branches below request again, and
                // both clear the flag so the hand-off waits for the callback.
                if (ContextCompat.checkSelfPermission(activity, mPermissions[i]) != PackageManager.PERMISSION_GRANTED) {
                    LOG_I("-----[无权限" + mPermissions[i] + "]-----");
                    allGranted = false;
                }
            }

            if (allGranted) {
                isGetPermission = false;
                LOG_I("-----[所有权限均已具备，准备再次确认]-----");
                startRequestPermission(activity);
            } else {
                isGetPermission = false;
                LOG_I("-----[权限不全，准备授权]-----");
                startRequestPermission(activity);
            }
        } else {
            isGetPermission = true;
        }
    }

    /**
     * 开启权限申请请求
     *
     * @param activity 上下文
     */
    private void startRequestPermission(Activity activity) {
        // An empty permission list needs no request, so the hand-off is allowed right away.
        if (null != mPermissions && mPermissions.length > 0) {
            // The result comes back through onRequestPermissionsResult, which matches the same
            // code 321.
            ActivityCompat.requestPermissions(activity, mPermissions, 321);   //自定义常量,任意整型
        } else {
            isGetPermission = true;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 321) {

            for (int i = 0; i < permissions.length; i++) {
                // Logs each permission only when both arrays have the same length, so
                // grantResults[i] stays in range.
                if (permissions.length == grantResults.length) {
                    LOG_I(permissions.length + ":-----[" + grantResults[i] + "," + permissions[i] + "]-----");
                }
            }

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) { //6.0才用动态权限

                boolean allGranted = true;

                // An empty grantResults array, as when the request is interrupted, leaves allGranted
                // true, so it counts as granted.
                for (int grantResult : grantResults) {

                    // A single denied permission is enough to show the failure dialog.
                    if (grantResult == PackageManager.PERMISSION_DENIED) {
                        allGranted = false;
                    }
                }

                if (allGranted) {
                    isGetPermission = true;
                } else {
                    // OK opens this app's details page in settings, then finishes and kills the
                    // process, so the app must be started again. Cancel lets the splash continue
                    // without the denied permissions.
                    DialogManager.getInstance().showHintDialog(SplashActivity.this,
                            "权限获取失败，你可以到应用详情页中权限相关内容自行授权！",
                            new ActionCallBack() {
                                @Override
                                public void onActionResult(int actionCode, Object data) {
                                    if (actionCode == DialogManager.ACTION_SUCCESS) {
                                        DialogManager.getInstance().closeHintDialog();

                                        Intent intent = new Intent();
                                        intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                                        intent.setData(Uri.fromParts("package", getPackageName(), null));
                                        startActivity(intent);

                                        finish();
                                        android.os.Process.killProcess(android.os.Process.myPid());
                                        System.exit(0);
                                    } else if (actionCode == DialogManager.ACTION_CANCEL) {
                                        isGetPermission = true;
                                    }
                                }
                            });
                }
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Code 123 is the overlay settings page opened from getFloatPermission. After 600 ms the
        // whole check runs again, so the hint dialog reappears until the overlay is allowed or the
        // user cancels it.
        if (requestCode == 123) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    getFloatPermission();
                }
            }, 600);
        }
    }

    //-----------------------------获取悬浮权限------------------------------------------

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the ticks, so the handler does not keep updating views or start activities after
        // destruction.
        if (timer != null) {
            timer.cancel();
            timer.purge();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is not passed to the superclass, so the activity's default back handling
        // does not run while the splash is showing.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void initPermissionList() {

        try {
            // Reads the whole asset into a buffer sized by available(), decodes it as UTF-8 JSON,
            // and copies each PermissionBean's permission string into mPermissions. Any error
            // leaves mPermissions null, which getFloatPermission reports later.
            InputStream is = getAssets().open("bridge-permissionlist.info");

            int size = is.available();

            byte[] buffer = new byte[size];

            is.read(buffer);
            is.close();
            String jsonStr = new String(buffer, "UTF-8");
            ArrayList<PermissionBean> permissionInfos = (ArrayList) BridgeJSONHelper.parseCollection(jsonStr, ArrayList.class, PermissionBean.class);
            mPermissions = new String[permissionInfos.size()];
            for (int i = 0; i < permissionInfos.size(); i++) {
                mPermissions[i] = permissionInfos.get(i).getPermission();
            }


        } catch (JSONException e) {
            LOG_I("bridge-permissionlist.info 文件内容格式不正确:   " + e.getMessage());
            e.printStackTrace();
        } catch (IOException e) {
            LOG_I("找不到指定的文件Yzyz-PermissionList.info :   " + e.getMessage());

            e.printStackTrace();
        } catch (Exception e) {
            LOG_I(e.getMessage());
            e.printStackTrace();
        }

    }

    /**
     * Logs through BridgeLog with the runtime class's simple name as the tag.
     */
    public void LOG_I(String msg) {
        BridgeLog.i(this.getClass().getSimpleName(), msg);
    }

}

/*
 * Declares every call a channel SDK proxy must accept. Application-level hooks take the
 * Application, while account, payment, role-reporting, lifecycle and result callbacks take the
 * Activity they concern. Callers depend only on this interface, so one implementation can be
 * swapped for another without changing them.
 */
package com.altelin.jh.bridge.channel.youquwlreflection;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;

import com.altelin.jh.bridge.entity.BridgePaymentEntity;
import com.altelin.jh.bridge.entity.BridgeRoleInfoEntity;

public interface IYQWLSdkProxy {
  /**
   * Application-level hooks take the Application rather than an Activity, so they can run before
   * any Activity exists.
   */
  public void initApplication(Application mApplcation);
  public void attachBaseContext(Application mApplcation, Context base);
  public void onTerminate(Application mApplcation);
  public void privacyAuthorization(Activity mActivity);
  public void init(Activity mActivity);
  public void login(Activity mActivity);
  /**
   * Kept apart from onConfigurationChanged below, which carries the Activity instead of the
   * Application.
   */
  public void onApplcationConfigurationChanged(Application mApplcation, Configuration configuration);
  public void logout(Activity mActivity);
  public void exit(Activity mActivity);
  /**
   * Results of pay, login, logout and exit are not returned here. Implementations report them
   * later through listeners.
   */
  public void pay(Activity mActivity, BridgePaymentEntity mBridgePaymentEntity);
  public void queryRealname(Activity mActivity);
  public void submitRoleInfo(Activity mActivity, BridgeRoleInfoEntity rolesInfo);
  public void onResume(Activity mActivity);
  public void onPause(Activity mActivity);
  public void onStop(Activity mActivity);
  public void onDestroy(Activity mActivity);
  public void onStart(Activity mActivity);
  public void onRestart(Activity mActivity);
  public void handleIntent(Activity mActivity, Intent intent);
  /**
   * Mirrors the Activity callback of the same name, with the Activity added as the first argument.
   */
  public void onActivityResult(Activity mActivity,
                               int requestCode, int resultCode, Intent data);
  public void onBackPressed(Activity mActivity);
  public void onConfigurationChanged(Activity mActivity, Configuration mConfiguration);
  public void onRequestPermissionsResult(Activity mActivity,
                                         int requestCode, String[] permissions, int[] grantResults);
}

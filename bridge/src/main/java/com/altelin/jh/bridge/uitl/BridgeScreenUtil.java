/*
 * Reads pixel sizes from the context's display metrics and converts dip values to pixels.
 */
package com.altelin.jh.bridge.uitl;

import android.content.Context;
import android.util.DisplayMetrics;

/**
 * 屏幕尺寸 工具类
 */
public class BridgeScreenUtil {

	public static int getScreenWidth(Context context) {
		return context.getResources().getDisplayMetrics().widthPixels;
	}

	public static int getScreenHeight(Context context) {
		return context.getResources().getDisplayMetrics().heightPixels;
	}

	public static int dip2px(Context context, int dipValue) {
		DisplayMetrics dm = context.getResources().getDisplayMetrics();
		// Adding 0.5 before truncating rounds: 10 dip at density 2.75 is 27.5, plus 0.5 gives 28.
		return (int) (dipValue * dm.density + 0.5f);
	}
}

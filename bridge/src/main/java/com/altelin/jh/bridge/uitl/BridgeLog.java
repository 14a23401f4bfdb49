/*
 * Thin wrappers over android.util.Log that print only while the shared isDebug flag is true, which
 * stays false until some caller sets it.
 */
package com.altelin.jh.bridge.uitl;

/**
 * 打印日志 工具类
 */

public class BridgeLog {
	/**
	 * Each tag is this simple name with the description appended, so description ":net" yields tag
	 * "BridgeLog:net".
	 */
	private final static String TAG = BridgeLog.class.getSimpleName();
	public static boolean isDebug = false;

	public static void v(String description, String msg) {
		if (isDebug) {
			android.util.Log.v(TAG + description, msg);
		}
	}

	public static void i(String description, String msg) {
		if (isDebug) {
			android.util.Log.i(TAG + description, msg);
		}
	}
	
	public static void d(String description, String msg) {
		if (isDebug) {
			android.util.Log.d(TAG + description, msg);
		}
	}
	public static void w(String description, String msg) {
		if (isDebug) {
			android.util.Log.w(TAG + description, msg);
		}
	}
	
	public static void e(String description, String msg) {
		if (isDebug) {
			android.util.Log.e(TAG + description, msg);
		}
	}
}

/*
 * Callback that receives a dialog's result code and an accompanying object.
 */
package com.altelin.jh.bridge.permission.callback;

public interface ActionCallBack {
		public void onActionResult(int resultCode, Object object);
}

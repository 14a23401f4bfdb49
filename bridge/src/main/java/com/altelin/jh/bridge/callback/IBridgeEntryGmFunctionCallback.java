/*
 * Single-method callback handed a Context to enter GM functions from.
 */
package com.altelin.jh.bridge.callback;

import android.content.Context;

public interface IBridgeEntryGmFunctionCallback {

    /**
     * 选择跳转到GM功能
     * @param activity
     */
    void onEntryGmFunction(Context activity);

}

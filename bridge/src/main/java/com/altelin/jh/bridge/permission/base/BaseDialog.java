/*
 * Base for the bridge's modal dialogs. It refuses an application context, removes the title and
 * the window background, and blocks cancelling by the back key or an outside touch. On show it
 * dims whatever lies behind and lets the window take keyboard focus. Subclasses supply the content
 * and call super.show() first when they override show.
 */
package com.altelin.jh.bridge.permission.base;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;
import android.view.WindowManager;

@SuppressLint("NewApi")
public abstract class BaseDialog extends AlertDialog{

    protected Context mContext;
    public BaseDialog(Context context) {
        super(context);
        // A dialog window needs an Activity-style context, so a context equal to its own
        // application context is refused up front with IllegalArgumentException.
        if(context.getClass().equals("Application") ||context.equals(context.getApplicationContext())){
            throw new IllegalArgumentException("BaseDialog of Context can't be ApplicationContext!!!");
        }
        this.mContext = context;
		// Must run before any content is set, because Android rejects feature requests once the
		// content view exists.
		requestWindowFeature(Window.FEATURE_NO_TITLE); 
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setCancelable(false);
        setCanceledOnTouchOutside(false);

    }

    public void show(){
        super.show();
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        layoutParams.alpha = 1.0f;
        layoutParams.dimAmount = 0.5f;
        getWindow().setAttributes(layoutParams);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        // Clearing these flags lets the window take focus, so the soft keyboard requested below
        // can appear.
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);

    }



}

package com.altelin.jh.bridge.permission.manager;

import android.content.Context;
import android.content.DialogInterface;

import com.altelin.jh.bridge.permission.callback.ActionCallBack;
import com.altelin.jh.bridge.permission.widget.HintDialog;

public class DialogManager {

    /**
     * Only one hint dialog is tracked; showing another closes the current one first.
     */
    private static HintDialog mHintDialog;

    public static int ACTION_SUCCESS = 1;
    public static int ACTION_CANCEL = 3;

    private static DialogManager dialogManager;
    private DialogManager() {
    }
    
    public static DialogManager getInstance() {
		if(dialogManager == null) {
			// Created on first call, with no locking.
			dialogManager = new DialogManager();
		}
		return dialogManager;
	}
    
    
    
	public HintDialog showHintDialog(Context context, String data, ActionCallBack actionCallBack) {
		 if(mHintDialog != null) {
	        	closeHintDialog();
	        }
		mHintDialog = new HintDialog(context);
		mHintDialog.setCallBack(actionCallBack);

		// show() comes first because the dialog binds its text views in onCreate, which the first
		// show() triggers; setContent before that would reach an unbound view.
		mHintDialog.show();
		if (data != null) {
			mHintDialog.setContent(data);
		}
		
		// Clears the static reference once the dialog is dismissed, so the closed dialog is not
		// kept. The listener runs later, so by then a newer dialog may hold the field: leave it.
		mHintDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
			
			@Override
			public void onDismiss(DialogInterface dialog) {
				if (dialog == mHintDialog) {
					closeHintDialog();
				}
			}
		});
		return mHintDialog;
	}
	
	
	public void closeHintDialog(){
        // Inside onDismiss the dialog is no longer showing, so there this only clears the field.
        if(mHintDialog != null && mHintDialog.isShowing()) {
        	mHintDialog.dismiss();
        }
		mHintDialog = null;
	}
	
}

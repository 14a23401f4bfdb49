/*
 * Two-button hint dialog. On first show, its layout and four text views are looked up by name
 * through ReflectResource. A click on either button goes to the registered ActionCallBack as
 * DialogManager.ACTION_CANCEL or ACTION_SUCCESS, with an empty string. Clicks do not dismiss the
 * dialog, so closing it is left to the callback or the caller. show sets the window to half the
 * screen width in landscape and 80% in portrait.
 */
package com.altelin.jh.bridge.permission.widget;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.altelin.jh.bridge.permission.base.BaseDialog;
import com.altelin.jh.bridge.permission.callback.ActionCallBack;
import com.altelin.jh.bridge.permission.manager.DialogManager;
import com.altelin.jh.bridge.permission.resource.ReflectResource;
import com.altelin.jh.bridge.uitl.BridgeScreenUtil;

public class HintDialog extends BaseDialog implements
		View.OnClickListener {

	private TextView mTvNO;
	private TextView mTvYES;
	private TextView mTvTitle;
	private TextView mTvContent;
	private View contentView;
	private ActionCallBack mCallBack;

	public HintDialog(Context context) {
		super(context);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The views exist only after this runs, which Android does on the first show, so calling
		// setTitle or setContent before show would dereference null fields.
		contentView = ReflectResource.getInstance(mContext).getLayoutView("yzyz_dialog_hint");
		setContentView(contentView);
		initView();
		setCancelable(false);
		setCanceledOnTouchOutside(false);
	}

	private void initView() {
		mTvTitle = (TextView) ReflectResource.getInstance(mContext).getWidgetView(contentView,"tv_title");
		mTvContent = (TextView) ReflectResource.getInstance(mContext).getWidgetView(contentView,"tv_content");
		mTvNO = (TextView) ReflectResource.getInstance(mContext).getWidgetView(contentView,"tv_no");
		mTvYES = (TextView) ReflectResource.getInstance(mContext).getWidgetView(contentView,"tv_yes");

		mTvNO.setOnClickListener(this);
		mTvYES.setOnClickListener(this);
		mTvContent.setTextColor(Color.BLACK);
	}

	public void setCallBack(ActionCallBack mCallBack) {
		this.mCallBack = mCallBack;
	}

	/**
	 * A null title is ignored, so whatever text the layout gives stays in place.
	 */
	public void setTitle(String title) {
		if (title != null) {
			mTvTitle.setText(title);
		}
	}

	public void setContent(String content) {
		if (content != null) {
			mTvContent.setText(content);
		}
	}

	@Override
	public void onClick(View v) {
		// A click on either button does nothing when no callback is set.
		if (v == mTvNO && mCallBack != null) {
			mCallBack.onActionResult(DialogManager.ACTION_CANCEL, "");
		}
		else if (v == mTvYES && mCallBack != null) {
			mCallBack.onActionResult(DialogManager.ACTION_SUCCESS, "");
		} 
	}

	public void show() {
		super.show();
		WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
		
  
		int screenWidth = BridgeScreenUtil.getScreenWidth(mContext);
		int screenHeight = BridgeScreenUtil.getScreenHeight(mContext);
		// In landscape, for example 1920x1080, the width is 1920*5/10 = 960. In portrait, for
		// example 1080x1920, the width is 1080*8/10 = 864. The height always wraps the content.
		if (screenWidth > screenHeight) {
			layoutParams.width = (BridgeScreenUtil.getScreenWidth(mContext) * 5) / 10;
			layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
		}else {
			layoutParams.width = (BridgeScreenUtil.getScreenWidth(mContext) * 8) / 10;
			layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
		}
		
		
		// These params were read after super.show(), so they still carry the alpha and dim values
		// that BaseDialog.show set.
		getWindow().setAttributes(layoutParams);

	}

}

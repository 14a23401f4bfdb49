package com.altelin.jh.bridge.callback;

/**
 * 游戏切换账号的回调
 */
public interface IBridgeSwitchAccountCallBack {

    /**
     * 切换账号成功
     */
    void onFastSwitchAccountSucess();

    /**
     * 取消切换账号
     */
    void onFastSwitchAccountCancel();

    /**
     * 切换账号失败
     * @param errorCode
     * @param errorMessage
     */
    void onFastSwitchAccountFail(int errorCode,String errorMessage);
}

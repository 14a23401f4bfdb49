package com.altelin.jh.bridge.callback;

/**
 * 游戏退出账号回调
 */
public interface IBridgeLogoutCallBack {

    /**
     *退出账号成功
     */
    void onLogoutSucess();

    /**
     * 取消退出账号
     */
    void onLogoutCancel();

    /**
     * 退出账号失败
     * @param errorCode
     * @param errorMessage
     */
    void onLogoutFail(int errorCode,String errorMessage);
}

package com.altelin.jh.bridge.callback;

/**
 * 游戏初始化回调
 */
public interface IBridgeInitCallBack {

    /**
     * 初始化成功
     * @param message 初始化成功的信息
     */
    void onInitSucess(String message);

    /**
     * 初始化失败
     * @param errorCode
     * @param errorMessage
     */
    void onInitFail(int errorCode, String errorMessage);


}

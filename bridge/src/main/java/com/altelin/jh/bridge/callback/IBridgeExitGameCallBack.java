package com.altelin.jh.bridge.callback;

/**
 * 游戏退出游戏的回调
 */
public interface IBridgeExitGameCallBack {

    /**
     *退出游戏成功
     */
    void onExitGameSucess();

    /**
     * 退出游戏取消
     */
    void onExitGameCancel();

    /**
     * 退出游戏失败
     * @param errorCode
     * @param errorMessage
     */
    void onExitGameFail(int errorCode,String errorMessage);

}

package com.altelin.jh.bridge.callback;

/**
 * 游戏支付方法的回调
 */
public interface IBridgePaymentCallBack {

    /**
     * 支付成功
     */
    void onPaymentSucess();

    /**
     * 玩家取消支付
     */
    void onPaymentCancel();


    /**
     * 支付校验中
     */
    void onPaymentChecking();


    /**
     * 支付失败
     * @param errorCode 错误码
     * @param errorMessage 错误信息
     */
    void onPaymentFail(int errorCode,String errorMessage);

}

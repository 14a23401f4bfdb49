package com.altelin.jh.bridge.callback;

/**
 * 通知启动页是否同意隐私协议的回调
 *
 */
public interface IBridgeAllowPrivacyAgreementCallBack {

    /**
     * 同意隐私协议
     */
    void onAgreeAllowPrivacyAgreement();


    /**
     * 拒绝隐私协议
     */
    void onRefuseAllowPrivacyAgreement();




}

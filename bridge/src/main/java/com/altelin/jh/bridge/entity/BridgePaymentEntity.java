/*
 * Holds the order a game hands to a channel for payment as four mutable string fields with plain
 * getters and setters; no field is checked, so null or empty values reach the channel exactly as
 * set.
 */
package com.altelin.jh.bridge.entity;

/**
 * 游戏支付需要传给渠道的订单信息
 */
public class BridgePaymentEntity {

    /**
     * 游戏订单号
     */
    private String orderId;

    /**
     * 商品id
     */
    private String productId;

    /**
     * 商品名称
     */
    private String productName;

    /**
     * 支付金额
     */
    private String amount;

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getAmount() {
        return amount;
    }

    /**
     * Kept as text exactly as given; no number format, range or currency unit is enforced here.
     */
    public void setAmount(String amount) {
        this.amount = amount;
    }

    @Override
    public String toString() {
        // A null field prints as the word null inside its quotes.
        return "BridgePaymentEntity{" +
                "orderId='" + orderId + '\'' +
                ", productId='" + productId + '\'' +
                ", productName='" + productName + '\'' +
                ", amount='" + amount + '\'' +
                '}';
    }
}

/*
 * Holds one payment's price and result code in plain mutable fields with no checks. Both read 0
 * until their setters run.
 */
package com.libPay;

/**
 * A finished payment's values.
 */
public class PayParams {

    private int payPrice;
    private int payResult;

    /** @return 支付金额 单位分 */
    public int getPayPrice() {
        return payPrice;
    }

    public void setPayPrice(int payPrice) {
        this.payPrice = payPrice;
    }

    /** @return a PayConstants.PAY_RESULT_* code */
    public int getPayResult() {
        return payResult;
    }

    public void setPayResult(int payResult) {
        this.payResult = payResult;
    }
}

/*
 * Read-only voucher amount and id. voucherMoney is a boxed Double, so it is null when no value was
 * set.
 */
package com.jalvevex.guo_cai_mall.bean;

public class CartCalcBean {
    private Double voucherMoney;
    private String voucherId;

    public Double getVoucherMoney() {
        return voucherMoney;
    }

    public String getVoucherId() {
        return voucherId;
    }
}

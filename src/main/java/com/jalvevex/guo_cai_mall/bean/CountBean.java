/*
 * Immutable pair of a cart id and a quantity, carried as the payload of an EventBean.
 */
package com.jalvevex.guo_cai_mall.bean;

public class CountBean {
    private int cartId;
    private int num;

    public CountBean(int cartId, int num) {
        this.cartId = cartId;
        this.num = num;
    }

    public int getCartId() {
        return cartId;
    }

    public int getNum() {
        return num;
    }
}

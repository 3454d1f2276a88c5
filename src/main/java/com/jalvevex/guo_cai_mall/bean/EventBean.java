/*
 * EventBus message. action names the event, and depending on the constructor either msg or count
 * carries the payload while the other stays null.
 */
package com.jalvevex.guo_cai_mall.bean;

public class EventBean {
    private String action;
    private String msg;
    private CountBean count;

    public EventBean(String action) {
        this.action = action;
    }

    public EventBean(String action, String msg) {
        this.action = action;
        this.msg = msg;
    }

    public EventBean(String action, CountBean count) {
        this.action = action;
        this.count = count;
    }

    public String getAction() {
        return action;
    }

    public String getMsg() {
        return msg;
    }

    public CountBean getCount() {
        return count;
    }
}

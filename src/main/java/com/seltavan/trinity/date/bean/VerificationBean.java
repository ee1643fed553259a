/*
 * Holds three strings (status, message, data), each stored and returned unchanged by its getter
 * and setter.
 */
package com.seltavan.trinity.date.bean;

/**
 * @ClassName VerificationBean
 * @Description 验证码及通用操作结果bean
 */
public class VerificationBean {

    private String status;
    private String message;
    /**
     * Unlike WXBean, data here is a plain string rather than a nested object.
     */
    private String data;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}

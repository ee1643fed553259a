/*
 * Holds a login response as three Strings (status, message and data), with no nested type.
 */
package com.seltavan.trinity.date.bean;

/**
 * @ClassName LoginBean
 * @Description 登录bean
 */
public class LoginBean {

    private String status;
    private String message;
    /**
     * data is plain text here, not an object; its content is passed through unchanged.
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

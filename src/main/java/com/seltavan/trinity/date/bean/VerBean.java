/*
 * Holds a status string and a message string, each stored and returned unchanged by its getter and
 * setter, with no checks.
 */
package com.seltavan.trinity.date.bean;

/**
 * @ClassName VerBean
 * @Description 保存个人信息结果bean
 */
public class VerBean {

    private String status;
    private String message;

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
}

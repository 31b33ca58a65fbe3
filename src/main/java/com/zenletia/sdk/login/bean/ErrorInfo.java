/*
 * A mutable bean that the code reporting a login failure fills through its setters.
 */
package com.zenletia.sdk.login.bean;

/**
 * A login failure: code 0 unknown, 1 network, 2 server, 3 removed account.
 */
public class ErrorInfo {
    /**
     * One of the codes listed above; a new instance starts at 0.
     */
    private int code;
    private String msg;
    private Throwable throwable;
    private String raw;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setThrowable(Throwable throwable) {
        this.throwable = throwable;
    }

    public void setRaw(String raw) {
        this.raw = raw;
    }
}

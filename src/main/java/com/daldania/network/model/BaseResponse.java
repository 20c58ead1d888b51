package com.daldania.network.model;

/**
 * The server's answer: {"code":200,"message":"...","data":{...}}; tag is the caller's request tag.
 */
public class BaseResponse<T> {
    public static final int CODE_OK = 200;

    private int code;
    private String message;
    private T data;
    private transient Object tag;

    public BaseResponse() {
    }

    public BaseResponse(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public T getData() {
        return data;
    }

    public Object getTag() {
        return tag;
    }

    public void setTag(Object tag) {
        this.tag = tag;
    }
}

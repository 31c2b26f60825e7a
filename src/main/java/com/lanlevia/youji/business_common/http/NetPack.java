/*
 * Plain holder filled by NetUtil. A success sets only data, an exception sets only errorMessage,
 * and a non-2xx answer leaves both null.
 */
package com.lanlevia.youji.business_common.http;

/**
 * Result of one request: the response data, or the error message when it failed.
 */
public class NetPack<T> {
    private T data;
    private String errorMessage;

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }
}

package com.zennerel.app.http;

/**
 * What a failed OkHttp request reports: the HTTP status (-1 when no response came) and a message.
 */
public class ResponseData {
    private int code;
    private String message;

    public ResponseData(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}

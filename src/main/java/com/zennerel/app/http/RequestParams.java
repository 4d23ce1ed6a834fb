package com.zennerel.app.http;

import okhttp3.Headers;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Headers and multipart form fields of one POST made by OkHttpManager.
 */
public class RequestParams {
    private final Headers.Builder headers = new Headers.Builder();
    private final MultipartBody.Builder form = new MultipartBody.Builder().setType(MultipartBody.FORM);

    /**
     * Replaces any earlier value of the same header.
     */
    public void setHeaders(String name, String value) {
        headers.set(name, value);
    }

    public void addFormDataPart(String name, String value) {
        form.addFormDataPart(name, value);
    }

    Headers getHeaders() {
        return headers.build();
    }

    RequestBody getBody() {
        return form.build();
    }
}

package com.zennerel.app.common;

public class Config {

    /**
     * Token sent with the member's requests.
     */
    public static final String TOKEN = "mdd-app-token";
}

/*
 * Gives the status value 200 the name SUCCESS for result checks.
 */
package com.zennerel.app.sdk.protocol;

public class ErrorCode {
    public static final int	SUCCESS = 200;
}

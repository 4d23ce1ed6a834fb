/*
 * Closes streams and other Closeable objects inside finally blocks without passing on an
 * IOException.
 */
package com.zennerel.app.utils;

import java.io.Closeable;
import java.io.IOException;

public class FileUtil {

    /**
     * Closes quietly; null is ignored.
     */
    public static void close(Closeable closeable) {
        if (closeable == null) {
            return;
        }
        try {
            closeable.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}

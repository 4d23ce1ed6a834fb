package com.zennerel.app.utils;

import com.zennerel.app.common.App;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.Charset;
import java.util.List;

/**
 * The app's folders on external storage (its own files dir, so no permission is needed). Each
 * getter creates its folder and returns the path ending in "/".
 */
public class FileManagerUtils {

    public static String getTmpFilePath() {
        return getDir("tmp");
    }

    /**
     * Camera shots and compressed images waiting for upload; emptied by cleanImageCache.
     */
    public static String getImageCacheFilePath() {
        return getDir("imageCache");
    }

    /**
     * Compressed images kept with offline saved trees until they are uploaded.
     */
    public static String getUploadBufImageFilePath() {
        return getDir("uploadBuf");
    }

    public static void cleanImageCache() {
        File[] files = new File(getImageCacheFilePath()).listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            if (file.isFile()) {
                file.delete();
            }
        }
    }

    /**
     * True when every path names an existing file.
     */
    public static boolean fileIsAllExist(List<String> paths) {
        for (String path : paths) {
            if (!new File(path).isFile()) {
                return false;
            }
        }
        return true;
    }

    /**
     * Writes text as UTF-8 to path, replacing the file.
     */
    public static void saveStrToSD(String path, String text) {
        OutputStream out = null;
        try {
            out = new FileOutputStream(path);
            out.write(text.getBytes(Charset.forName("UTF-8")));
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            FileUtil.close(out);
        }
    }

    private static String getDir(String name) {
        File dir = new File(App.getInstance().getExternalFilesDir(null), name);
        dir.mkdirs();
        return dir.getAbsolutePath() + File.separator;
    }
}

package com.zennerel.app.utils.luban;

import java.io.File;
import java.io.IOException;

public class ImageCompressUtil {

    /**
     * Luban's third gear into outDir/outName.jpg. Throws a RuntimeException when the image can't be
     * read or written.
     */
    public static File compressImage(File source, String outDir, String outName) {
        try {
            return Luban.thirdCompress(source, new File(outDir, outName + ".jpg"));
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }
}

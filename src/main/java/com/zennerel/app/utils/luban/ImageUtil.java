/*
 * compressImage takes a file path from the Uri, has load decode, turn and shrink it, then has save
 * write it into a new file in parentPath. load decodes twice: first bounds only, to pick a
 * power-of-two sample size, then the pixels, which one matrix rotates by the EXIF angle and scales
 * by at most 1. save takes ownership of the bitmap it is given and recycles it whether or not
 * writing succeeds. Luban calls load and save directly with its own box, format and quality.
 */
package com.zennerel.app.utils.luban;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;

import com.zennerel.app.utils.FileUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Decodes an image turned upright and scaled to fit a box, and writes it compressed.
 */
public class ImageUtil {

    /**
     * Writes the image at imageUri, fitted into maxWidth x maxHeight (never enlarged), to a new
     * file in parentPath. Throws a RuntimeException when the image can't be read or written.
     */
    public static File compressImage(Context context, Uri imageUri, float maxWidth, float maxHeight,
                                     Bitmap.CompressFormat compressFormat, Bitmap.Config bitmapConfig,
                                     int quality, String parentPath) {
        try {
            Bitmap bitmap = load(new File(imageUri.getPath()), maxWidth, maxHeight, bitmapConfig);
            // The temp name starts with img_ and takes its extension from the format, so JPEG
            // gives .jpeg; creation fails if parentPath does not exist.
            File out = File.createTempFile("img_", "." + compressFormat.name().toLowerCase(), new File(parentPath));
            return save(bitmap, compressFormat, quality, out);
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * The file's EXIF orientation turns the image upright.
     */
    static Bitmap load(File file, float maxWidth, float maxHeight, Bitmap.Config config) throws IOException {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        // With inJustDecodeBounds set, only outWidth and outHeight are filled and no pixels are
        // allocated.
        decode(file, options);
        // Halves while both sides stay at least as large as the box's, whichever way it turns.
        int longSide = Math.max(options.outWidth, options.outHeight);
        int shortSide = Math.min(options.outWidth, options.outHeight);
        float maxLong = Math.max(maxWidth, maxHeight);
        float maxShort = Math.min(maxWidth, maxHeight);
        int sampleSize = 1;
        // Example: 4000x3000 into a 1280x1280 box: 2000 and 1500 both pass, so the sample size
        // becomes 2; next, 1000 fails, so the decode is about 2000x1500.
        while (longSide / (sampleSize * 2) >= maxLong && shortSide / (sampleSize * 2) >= maxShort) {
            sampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sampleSize;
        options.inPreferredConfig = config;
        Bitmap bitmap = decode(file, options);
        // decodeStream returns null when the bytes are not a decodable image.
        if (bitmap == null) {
            throw new IOException("Not an image: " + file);
        }
        int degrees = rotationDegrees(file.getAbsolutePath());
        // A 90 or 270 degree turn swaps the sides, so width and height are read crossed to measure
        // the upright picture against the box.
        boolean turned = degrees % 180 != 0;
        float width = turned ? bitmap.getHeight() : bitmap.getWidth();
        float height = turned ? bitmap.getWidth() : bitmap.getHeight();
        // Continuing the example, 2000x1500 unrotated gives min(0.64, 0.853) = 0.64, so the result
        // is 1280x960; the min with 1 keeps smaller images at their size.
        float scale = Math.min(1f, Math.min(maxWidth / width, maxHeight / height));
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees);
        matrix.postScale(scale, scale);
        Bitmap result = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        // createBitmap may hand back the source itself when nothing changes, as with no rotation
        // and scale 1; recycling it then would destroy the result.
        if (result != bitmap) {
            bitmap.recycle();
        }
        return result;
    }

    /**
     * The stream is closed and the bitmap recycled even when compress throws, so the caller must
     * not use the bitmap afterwards.
     */
    static File save(Bitmap bitmap, Bitmap.CompressFormat format, int quality, File out) throws IOException {
        OutputStream stream = new FileOutputStream(out);
        try {
            bitmap.compress(format, quality, stream);
        } finally {
            FileUtil.close(stream);
            bitmap.recycle();
        }
        return out;
    }

    /**
     * Each decode opens a fresh stream, because a stream read by the bounds pass cannot be read
     * again.
     */
    private static Bitmap decode(File file, BitmapFactory.Options options) throws IOException {
        InputStream in = new FileInputStream(file);
        try {
            return BitmapFactory.decodeStream(in, null, options);
        } finally {
            FileUtil.close(in);
        }
    }

    private static int rotationDegrees(String path) {
        try {
            // A missing tag reads as ORIENTATION_NORMAL; every value outside the three listed,
            // mirrored ones included, gives 0.
            switch (new ExifInterface(path).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    return 90;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    return 180;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    return 270;
                default:
                    return 0;
            }
        } catch (IOException e) {
            // When the EXIF data can't be read, the image is kept as decoded.
            return 0;
        }
    }
}

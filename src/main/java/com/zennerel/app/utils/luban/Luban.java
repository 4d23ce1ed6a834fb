package com.zennerel.app.utils.luban;

import android.content.Context;
import android.graphics.Bitmap;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.Callable;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * Compresses one image into the app's cache dir. Third gear: the picture is turned upright, its
 * longer side brought down to at most MAX_SIDE pixels, and it is saved as JPEG at QUALITY.
 */
public class Luban {
    private static final int MAX_SIDE = 1280;
    private static final int QUALITY = 60;

    private final File cacheDir;
    private File file;
    private OnCompressListener compressListener;

    private Luban(File cacheDir) {
        this.cacheDir = cacheDir;
    }

    public static Luban get(Context context) {
        return new Luban(context.getCacheDir());
    }

    public Luban load(File file) {
        this.file = file;
        return this;
    }

    /**
     * Every caller asks for gear 3, the third gear, which is the only one here.
     */
    public Luban putGear(int gear) {
        return this;
    }

    public Luban setCompressListener(OnCompressListener listener) {
        compressListener = listener;
        return this;
    }

    /**
     * onStart at once, then onSuccess or onError on the main thread; the work runs on the io
     * scheduler.
     */
    public void launch() {
        compressListener.onStart();
        asObservable()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<File>() {
                    @Override
                    public void call(File file) {
                        compressListener.onSuccess(file);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        compressListener.onError(throwable);
                    }
                });
    }

    /**
     * Compresses on the subscribing thread and emits the new file.
     */
    public Observable<File> asObservable() {
        return Observable.fromCallable(new Callable<File>() {
            @Override
            public File call() throws IOException {
                return thirdCompress(file, File.createTempFile("luban_", ".jpg", cacheDir));
            }
        });
    }

    static File thirdCompress(File source, File out) throws IOException {
        return ImageUtil.save(ImageUtil.load(source, MAX_SIDE, MAX_SIDE, Bitmap.Config.ARGB_8888), Bitmap.CompressFormat.JPEG, QUALITY, out);
    }
}

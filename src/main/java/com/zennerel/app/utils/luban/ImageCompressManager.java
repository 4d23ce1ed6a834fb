/*
 * Compresses a batch of image files on a background thread and reports the result to the caller's
 * Handler as a Message. Callers get the single shared instance through get(Context), then call
 * launch with a Handler and a list of Bean items. launch resets the shared output state and picks
 * the output folder, then starts the RxJava chain in useCompressor. That chain rewrites each
 * Bean's file in place through compressToFile and posts WHAT_SUCCESS or WHAT_FAILURE back to the
 * main thread. Size limits, format, bitmap config and quality live in fields that every
 * compression reads.
 */
package com.zennerel.app.utils.luban;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.Log;

import com.zennerel.app.protocol.ISortStringValue;
import com.zennerel.app.utils.FileManagerUtils;
import com.zennerel.app.utils.LogUtil;
import com.zennerel.app.utils.SortStringASCUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * 图片压缩管理
 */

public class ImageCompressManager {
    /**
     * Message.what values the caller's Handler receives; on success the Message's obj is the list
     * of Beans.
     */
    public static final int WHAT_SUCCESS = 1000;
    public static final int WHAT_FAILURE = 1001;
    private Handler handler;
    private List<Bean> fileBeans;

    //输出的文件
    private List<Bean> outFiles = new ArrayList<>();
    //输出路径
    private String outPutDir;

    //当前处理到的下标
    private int curIndex;
    //开始的时间
    private long startTime;
    // 原子计数
    private AtomicInteger atomicInt;

    /**
     * Single shared instance, so handler, fileBeans and outPutDir are overwritten by each launch
     * call.
     */
    private static ImageCompressManager INSTANCE;
    private Context context;
    //最大 高和宽
    private float maxWidth = 1224.0f;
    /**
     * Bounds passed to ImageUtil.compressImage for every image, together with JPEG, ARGB_8888 and
     * quality 80.
     */
    private float maxHeight = 1632.0f;
    //压缩格式
    private Bitmap.CompressFormat compressFormat = Bitmap.CompressFormat.JPEG;
    //Bitmap config
    private Bitmap.Config bitmapConfig = Bitmap.Config.ARGB_8888;
    //压缩质量
    private int quality = 80;//1-100


    private ImageCompressManager() {

    }

    /**
     * Only the Context from the first call is stored; later calls return the same instance and
     * ignore their argument.
     */
    public static ImageCompressManager get(Context context) {
        if (INSTANCE == null) {
            INSTANCE = new ImageCompressManager();
            INSTANCE.context = context;
        }
        return INSTANCE;
    }

    public void launch(Handler handler, @NonNull List<Bean> fileBeans) {
        launch(handler, fileBeans, null);
    }

    /**
     * A null or empty outPutDir falls back to FileManagerUtils.getImageCacheFilePath(); startTime
     * is taken here so the logged total covers the whole batch.
     */
    public void launch(Handler handler, @NonNull List<Bean> fileBeans, String outPutDir) {
        outFiles.clear();
        this.outPutDir = TextUtils.isEmpty(outPutDir) ? FileManagerUtils.getImageCacheFilePath() : outPutDir;
        this.handler = handler;
        this.fileBeans = fileBeans;
        startTime = System.currentTimeMillis();
        useCompressor();
    }

    //在io线程中逐个压缩，完成后在主线程通知
    private void useCompressor() {
        // Compresses on the io scheduler and reports on the main thread. One exception aborts the
        // whole batch; it is logged, and WHAT_FAILURE is sent instead of WHAT_SUCCESS.
        Observable.just(fileBeans)
                .map(new Func1<List<Bean>, List<Bean>>() {
                    @Override
                    public List<Bean> call(List<Bean> files) {
                        // Runs on the io scheduler. Each Bean's file field is replaced in the
                        // caller's own list, so the list in the success message is the same list
                        // object that was passed in.
                        for (Bean bean : files) {
                            bean.file = compressToFile(bean.file);
                        }
                        return files;
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<List<Bean>>() {
                    @Override
                    public void call(List<Bean> files) {
                        LogUtil.i("Compressor总计所花时间为:" + (System.currentTimeMillis() - startTime));
                        // A null handler means the result is only logged and never delivered.
                        if (handler != null) {
                            // The obj is the processed Beans list; the receiver must cast it back
                            // to List<Bean>.
                            Message msg = Message.obtain(null, WHAT_SUCCESS, files);
                            handler.sendMessage(msg);
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        LogUtil.e(throwable.getMessage());
                        if (handler != null) {
                            handler.sendEmptyMessage(WHAT_FAILURE);
                        }
                    }
                });
    }

    /**
     * Uses the outPutDir set by the most recent launch and the instance-wide size and format
     * settings; returns whatever file ImageUtil.compressImage produces.
     */
    public File compressToFile(File file) {
        return ImageUtil.compressImage(context, Uri.fromFile(file), maxWidth, maxHeight,
                compressFormat, bitmapConfig, quality, outPutDir);
    }

    //使用鲁班压缩压缩
    private void useLuban() {
        curIndex = 0;
        atomicInt = new AtomicInteger(fileBeans.size());
        for (int i = 0; i < 4; i++) {
            startThread();
        }
    }

    private synchronized Bean getData() {
        return fileBeans.size() > curIndex ? fileBeans.get(curIndex++) : null;
    }

    //开启线程
    private void startThread() {
        final Bean bean = getData();
        if (bean != null) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    dealCompress(bean);
                }
            }).start();
        }
    }

    //处理压缩问题
    private void dealCompress(final Bean bean) {
        Log.i("TEST", "开始压缩：" + bean.type);
        File file = ImageCompressUtil.compressImage(bean.file, outPutDir, bean.outPutFileName);
        outFiles.add(new Bean(file, bean.type, bean.outPutFileName));
        if (atomicInt.decrementAndGet() == 0) {//压缩完毕
            if (handler != null) {
                //排序
                Collections.sort(outFiles, new SortStringASCUtils());
                Log.i("TEST", "总计所花时间为:" + (System.currentTimeMillis() - startTime));
                Message msg = Message.obtain(null, WHAT_SUCCESS, outFiles);
                handler.sendMessage(msg);
            }
        }
        Bean bean1 = getData();
        if (bean1 != null) {
            dealCompress(bean1);
        }
    }


    /**
     * One item of a batch: the input file (replaced by the compressed file after processing), an
     * opaque type tag, and an optional output name.
     */
    public static class Bean implements ISortStringValue {
        public File file;
        public Object type;
        public String outPutFileName;//输出的文件名称，用于排序

        /**
         * Leaves outPutFileName null, so getValue returns null for Beans built this way.
         */
        public Bean(File file, Object type) {
            this.file = file;
            this.type = type;
        }

        public Bean(File file, Object type, String outPutFileName) {
            this.file = file;
            this.type = type;
            this.outPutFileName = outPutFileName;
        }

        /**
         * Supplies the sort key for ISortStringValue-based sorting, which is the output file name.
         */
        @Override
        public String getValue() {
            return outPutFileName;
        }

        @Override
        public String toString() {
            return "Bean{" +
                    "file=" + file +
                    ", type=" + type +
                    ", outPutFileName='" + outPutFileName + '\'' +
                    '}';
        }
    }

}

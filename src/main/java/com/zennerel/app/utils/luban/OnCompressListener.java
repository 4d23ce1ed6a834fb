package com.zennerel.app.utils.luban;

import java.io.File;

/**
 * Callbacks for one compression: onStart first, then either onSuccess with the output file or
 * onError.
 */
public interface OnCompressListener {
    /**
     * 开始压缩
     */

    void onStart();

    /**
     * 压缩成功
     *
     * @param file 压缩完成的图片
     */
    void onSuccess(File file);

    /**
     * 压缩出错
     *
     * @param e 出错的信息
     */
    void onError(Throwable e);

}

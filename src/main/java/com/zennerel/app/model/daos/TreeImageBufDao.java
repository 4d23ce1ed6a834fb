package com.zennerel.app.model.daos;

/**
 * 苗圃图片缓存 Dao 层
 */

public class TreeImageBufDao {
}

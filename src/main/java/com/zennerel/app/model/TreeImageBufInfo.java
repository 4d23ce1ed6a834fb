/*
 * LitePal row that keeps two path lists for a tree id, local file paths and web file paths, each
 * stored as one comma-joined string. The list setters join and the list getters split, so the
 * string fields and the List views stay in step. The constructor goes through the setters, while
 * getFilePaths and getWebFilePaths return the raw joined strings.
 */
package com.zennerel.app.model;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.litepal.crud.DataSupport;

/**
 * 树图片信息类
 */
public class TreeImageBufInfo extends DataSupport {

    private int treeId;
    private String filePaths;
    private String webFilePaths;

    public TreeImageBufInfo() {
    }

    public TreeImageBufInfo(int treeId, List<String> filePaths, List<String> webFilePaths) {
        this.treeId = treeId;
        setFilePath(filePaths);
        setWebFilePath(webFilePaths);
    }

    public int getTreeId() {
        return treeId;
    }

    public void setTreeId(int treeId) {
        this.treeId = treeId;
    }

    public String getFilePaths() {
        return filePaths;
    }

    public String getWebFilePaths() {
        return webFilePaths;
    }

    /**
     * Splits the stored string on commas, so "a.jpg,b.jpg" gives [a.jpg, b.jpg]. A null or empty
     * string gives a new empty ArrayList. Otherwise the result is the fixed-size list from
     * Arrays.asList, so add or remove on it throws.
     */
    public List<String> getFilePath() {

        List<String> return_list = new ArrayList<>();
        if (filePaths != null && filePaths.length() > 0) {
            String[] split = filePaths.split(",");
            return_list = Arrays.asList(split);
        }
        return return_list;
    }

    /**
     * Appends each item with a trailing comma and then cuts the last character: [a, b] builds
     * "a,b," and stores "a,b". A null or empty list stores "" rather than null, which getFilePath
     * reads back as an empty list.
     */
    public void setFilePath(List<String> filePaths) {

        if (filePaths != null && filePaths.size() > 0) {
            StringBuffer stringBuffer = new StringBuffer();
            for (String str : filePaths) {
                stringBuffer.append(str + ",");
            }
            this.filePaths = stringBuffer.substring(0, stringBuffer.length() - 1);
        } else {
            this.filePaths = "";
        }

    }

    /**
     * Same split and return rules as getFilePath, applied to the web paths.
     */
    public List<String> getWebFilePath() {
        List<String> return_list = new ArrayList<>();
        if (webFilePaths != null && webFilePaths.length() > 0) {
            String[] split = webFilePaths.split(",");
            return_list = Arrays.asList(split);
        }
        return return_list;
    }

    /**
     * Same join as setFilePath, so [x, y] is stored as "x,y" and an empty or null list as "".
     */
    public void setWebFilePath(List<String> webFilePaths) {
        if (webFilePaths != null && webFilePaths.size() > 0) {
            StringBuffer stringBuffer = new StringBuffer();
            for (String str : webFilePaths) {
                stringBuffer.append(str + ",");
            }
            this.webFilePaths = stringBuffer.substring(0, stringBuffer.length() - 1);
        } else {
            this.webFilePaths = "";
        }

    }

    private int id; //不要删除,litepal using

    public int getId() {
        return id;
    }

    @Override
    public String toString() {
        return "TreeImageBufInfo{" +
                "treeId=" + treeId +
                ", filePaths='" + filePaths + '\'' +
                ", webFilePaths='" + webFilePaths + '\'' +
                '}';
    }
}

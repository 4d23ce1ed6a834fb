package com.zennerel.app.shop.bean;

/**
 * My grab orders from /Api/GrabOrder/GetMyList.
 */
public class MyGrabListBean {
}

/*
 * Response contract: initialize from raw bytes, then report whether an error occurred, with its
 * message text or resource id.
 */
package com.zennerel.app.sdk.protocol;

public interface IServiceResponse {
	
	/**
	 * 初始化消息体
	 * 
	 * @param data
	 */
	public void initData(byte[] data);
	
	
	public boolean isError();
	
	public String errMsg();
	
	public int errMsgRes();
}

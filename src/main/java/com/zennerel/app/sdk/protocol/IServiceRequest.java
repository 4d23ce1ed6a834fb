package com.zennerel.app.sdk.protocol;

import java.util.Map;

public interface IServiceRequest {
	/**
	 *
	 * 获取URL串
	 *
	 * @return
	 */
	public String getURL();

	/**
	 * 获取请求方法
	 * @return
	 */
	public String getMethod();

	/**
	 * 获取消息头部数据
	 *
	 * @return
	 */
	public Map<String, String> getHeader();

	/**
	 * 获取消息体数据
	 *
	 * @return
	 */
	public Object getEntity();

	/**
	 *
	 * 参数校验
	 */
	public boolean validateParams();
}

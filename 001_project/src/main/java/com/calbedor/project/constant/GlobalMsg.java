/*
 * Fixed success messages; the private constructor blocks instantiation.
 */
package com.calbedor.project.constant;

/**
 * 全局提示信息
 **/
public class GlobalMsg {

	private GlobalMsg() {
	}

	public static final String REQ_SUCCESS  = "请求成功";

	public static final String OPER_SUCCESS = "操作成功";
}

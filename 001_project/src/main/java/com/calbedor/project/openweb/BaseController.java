/*
 * Base controller that gives subclasses the servlet request bound to the current thread and that
 * request's parameters wrapped in ObjectData.
 */
package com.calbedor.project.openweb;

import com.calbedor.project.model.ObjectData;

import javax.servlet.http.HttpServletRequest;

import org.springframework.stereotype.Controller;
import org.springframework.web.context.request.RequestContextHolder;
import org.springframework.web.context.request.ServletRequestAttributes;

/**
 * <p>
 * Controller基类
 * </p>
 *
 */
@Controller
public class BaseController {

	/** 获取当前请求对象 **/
	public HttpServletRequest getRequest() {
		// Outside a request-handling thread getRequestAttributes returns null, and this call then
		// throws NullPointerException.
		return ((ServletRequestAttributes) RequestContextHolder.getRequestAttributes()).getRequest();
	}
	/** 获取当前请求参数 **/
	public ObjectData getData() {
		// A new ObjectData is built from the request on each call.
		return new ObjectData(getRequest());
	}
}

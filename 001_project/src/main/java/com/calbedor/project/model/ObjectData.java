/*
 * Copies the request's parameters once, at construction, into a map, so later changes to the
 * request are not seen.
 */
package com.calbedor.project.model;

import java.util.HashMap;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

/**
 * 当前请求的参数：一个值的参数存为 String，多个值的存为 String[]
 */
public class ObjectData extends HashMap<String, Object> {

	public ObjectData(HttpServletRequest request) {
		for (Map.Entry<String, String[]> entry : request.getParameterMap().entrySet()) {
			String[] values = entry.getValue();
			// Example: type=1&type=4 stores {"1","4"}, while name=x stores just "x".
			put(entry.getKey(), values.length == 1 ? values[0] : values);
		}
	}
}

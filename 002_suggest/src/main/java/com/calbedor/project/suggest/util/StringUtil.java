/*
 * Parses integers with a fallback and formats the current time as a minute-precision stamp.
 */
package com.calbedor.project.suggest.util;

import java.text.SimpleDateFormat;
import java.util.Date;

public class StringUtil {

	//将字符串解析成数值
	public static final int parseInt(String s,int iDefault){
		int iRet;
		try{
			iRet = Integer.parseInt(s);
		}catch(Exception ex){
			// Any failure gives iDefault, e.g. parseInt("12a", 0) returns 0.
			iRet = iDefault;
		}
		return iRet;
	}
	
	//得到当前时间的字符串,格式为： yyyyMMddHHmm
	public static final String getTimeString(){
		Date date = new Date(System.currentTimeMillis());
		SimpleDateFormat fmt = new SimpleDateFormat("yyyyMMddHHmm");
		return fmt.format(date);
	}
}

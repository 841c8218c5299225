/*
 * Keeps a single process-wide instance of this manager. service creates and initialises it once,
 * holding a lock on SuggestManager.class. getInstance and getInstance_2 then return that same
 * object.
 */
package com.calbedor.project.suggest.byServers;

import com.calbedor.project.suggest.byLogFile.SuggestManagerByFileAnalyser;
import com.calbedor.project.suggest.logic.SuggestManager;

import javax.servlet.ServletContext;

public class SuggestManagerByServers extends SuggestManagerByFileAnalyser{

	/** 确保这个类只实例化一次 */
	private static boolean servicing = false;
	/** 在这里只创建一个Manager对象。 */
	private static SuggestManagerByServers sManager = null;

	/**
	 * 加载并创建此类对象
	 * 此函数确保初始化函数只会运行一次
	 */
	public static void service(ServletContext application) {
		synchronized (SuggestManager.class) {
			// The flag is set only after init returns. If init throws, it stays false, and a later
			// service call builds a new instance and retries.
			if (!servicing) {
				sManager = new SuggestManagerByServers();
				sManager.init(application);
	            // 达到确保只初始化一次的目的
				servicing = true;
			}
		}
    }
	
	@SuppressWarnings("unchecked")
	public static final SuggestManagerByServers getInstance(){
		// Returns null until service has run.
		return sManager;
	}
	
	private SuggestManagerByServers(){}

	/**
	 * 以FileAnalyser类型返回本类的实例。
	 */
	public static SuggestManagerByFileAnalyser getInstance_2(){
		return SuggestManagerByServers.getInstance();
	}}

/*
 * Web-application suggest manager that builds on the file-based setup of SuggestManagerByFile,
 * then prepares the search logger and starts the FileMonitor dictionary-maintenance thread.
 */
package com.calbedor.project.suggest.byLogFile;

import com.calbedor.project.suggest.bySingleFile.SuggestManagerByFile;
import com.calbedor.project.suggest.config.Config;
import com.calbedor.project.suggest.log.Logger;
import com.calbedor.project.suggest.logic.SuggestManager;

import javax.servlet.ServletContext;

public class SuggestManagerByFileAnalyser extends SuggestManagerByFile{
	
	private static boolean servicing = false;
	private static SuggestManagerByFileAnalyser sManager = null;
	public static void service(ServletContext application){
		// Locking on SuggestManager.class together with the servicing flag means only the first
		// call creates and initialises the instance; getInstance returns null until then.
		synchronized (SuggestManager.class) {
			if(servicing == false){
				sManager = new SuggestManagerByFileAnalyser();
				sManager.init(application);
				servicing = true;
			}
		}
		
	}
	public static SuggestManagerByFileAnalyser getInstance_2(){
		return sManager;
	}
	
	protected SuggestManagerByFileAnalyser(){
		
	}
	protected void doInit(ServletContext application){
		super.doInit(application);
		// A missing or empty logDir falls back to baseDir + "/WEB-INF/suggest/log/". Logger gets
		// this directory and the "signle" suffix before the monitor starts, and the child process
		// receives the same directory.
		String logDir = Config.getConfig("logDir");
		if(logDir == null || logDir.length() == 0){
			logDir = this.baseDir + "/WEB-INF/suggest/log/";
		}
		String suffix = Config.getConfig("signle");
		Logger.init(logDir, suffix);
		FileMonitor.startThread(dictPath, logDir, properties, baseDir, this);
	}
	public static SuggestManagerByFile getInstance(){
		return SuggestManagerByFileAnalyser.getInstance_2();
	}
}

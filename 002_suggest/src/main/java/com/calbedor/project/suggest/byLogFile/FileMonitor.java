/*
 * Runs dictionary maintenance as a separate JVM process that executes DictAnalyser.main and echoes
 * its output to standard out. startThread builds the monitor, fixes its command line from Config
 * and the jars under baseDir/WEB-INF/lib, then calls start. runDictMaintenance reuses that stored
 * command each time it runs. The argument order logDir, dict, config, dictCount must match the
 * args indexes that DictAnalyser.main reads.
 */
package com.calbedor.project.suggest.byLogFile;

import com.calbedor.project.suggest.config.Config;
import com.calbedor.project.suggest.domain.Suggest;
import com.calbedor.project.suggest.logic.Monitor;
import com.calbedor.project.suggest.logic.SuggestManager;
import com.calbedor.project.suggest.util.FileUtil;

import java.io.BufferedReader;
import java.io.File;
import java.io.FilenameFilter;
import java.io.InputStream;
import java.io.InputStreamReader;

/**
 * 监控词库类
 * @see Monitor
 */
public class FileMonitor extends Monitor {
	
	/**
	 * 启动字典维护线程
	 */
	public static void startThread(String dict,
			String logDir, String config, String baseDir, SuggestManager<Suggest> suggestManager){
		FileMonitor m = new FileMonitor(suggestManager, logDir, dict, config, baseDir);
		// command must be set before start, since runDictMaintenance reads it; getCommand in turn
		// needs the fields the constructor set.
		m.command = m.getCommand();
		System.out.println(String.join(" ", m.command));
		m.start();
	}
	
	public FileMonitor(SuggestManager<Suggest> suggestManager,
			String logDir, String dict, String config, String baseDir){
		this.logDir = logDir;
		this.dict = dict;
		this.config = config;
		this.baseDir = baseDir;
		this.sManager = suggestManager;
	}
	
	@Override
	public void runDictMaintenance(){
		InputStream is = null;
		BufferedReader br = null;
		InputStreamReader bi = null;
		InputStream eis = null;
		BufferedReader ebr = null;
		InputStreamReader ebi = null;
		Process process = null;
		String message;
		try {
			process = new ProcessBuilder(command).redirectErrorStream(true).start();
			System.out.println(String.join(" ", command));
			is = process.getInputStream();
			bi = new InputStreamReader(is);
			br = new BufferedReader(bi);
			// stderr is merged into stdout, so reading stdout to the end drains both and the
			// error stream below is empty.
			while((message = br.readLine()) != null){
				System.out.println(message);
			}
			eis = process.getErrorStream();
			ebi = new InputStreamReader(eis);
			ebr = new BufferedReader(ebi);
			while((message = ebr.readLine()) != null){
				System.out.println(message);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}finally{
			FileUtil.closeReader(bi);
			FileUtil.closeReader(br);
			FileUtil.closeInputStream(is);
			if(process != null){
				// Runs on every path, including after a failed start or read, and the child's exit
				// status is never checked.
				process.destroy();
			}
		}
	}
	private String[] getCommand(){
		// A configured "command" replaces the built classpath command completely; it is split at
		// whitespace into its arguments.
		String cmd = Config.getConfig("command");
		if(cmd != null){
			return cmd.trim().split("\\s+");
		}
		StringBuffer sb = new StringBuffer();
		// Classpath separator is ':' when config key unix is "true", otherwise ';'.
		char split = "true".equals(Config.getConfig("unix"))?':':';';
		File[] fs = listJarFiles();
		for(int i = 0; i < fs.length; i++){
			if(i!=0)sb.append(split); 
			sb.append(fs[i].getPath());
		}
		// Each path is one argument, so paths with spaces need no quotes.
		String[] command = new String[]{"java", "-cp", sb.toString(),
				"com.calbedor.project.suggest.byLogFile.DictAnalyser", logDir, dict, this.config,
				String.valueOf(Config.getValueAsInt("dictCount", 150000))};
		// Backslashes become forward slashes in every argument, including the log, dict and config
		// paths.
		for(int i = 0; i < command.length; i++){
			command[i] = command[i].replace('\\', '/');
		}
		return command;
	}
	
	private String logDir = null;
	private String dict = null;
	private String config = null;
	private String baseDir = null;
	private String[] command = null;
	
	/**
	 * 列出baseDir/WEB-INF/lib目录下名称含trsckm或suggest的jar包，用于拼接classpath
	 */
	private File[] listJarFiles(){
		File jarsDir = new File(baseDir+"/WEB-INF/lib");
		// Matching is case-insensitive: a name must end in .jar and contain trsckm or suggest.
		File[] fs = jarsDir.listFiles(new FilenameFilter() {
			
			@Override
			public boolean accept(File dir, String name) {
				name = name.toLowerCase();
				if(!name.endsWith(".jar")) return false;
				if(name.indexOf("trsckm")>=0) return true;
				if(name.indexOf("suggest")>=0) return true;
				return false;
			}
		});
		return fs;
	}
}

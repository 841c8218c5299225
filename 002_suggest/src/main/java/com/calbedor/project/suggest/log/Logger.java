/*
 * Appends log entries to one text file per day under logDir, named yyyyMMdd.log, with '.' and the
 * suffix added when one is set. All state is static and shared: init sets the directory and
 * suffix, and the first entry of each new day of month opens that day's file. Each entry is a line
 * separator, then the fields joined by the separator, then ',' and the result count. Each entry is
 * flushed as soon as it is written.
 */
package com.calbedor.project.suggest.log;

import com.calbedor.project.suggest.util.FileUtil;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 按天滚动的log记录器
 * 
 * 
 */
public class Logger {
	/**
	 * 配置日志和日志文件名
	 * 
	 * @param logDir
	 * @param suffix
	 */
	public final static void init(String logDir, String suffix) {
		Logger.logDir = logDir;
		Logger.suffix = suffix;
	}

	/**
	 * 输出一条日志
	 * 
	 * @param s
	 */
	public final static void log(int resultCount, String... s) {
		logArray(' ', s, resultCount);
	}

	/**
	 * 输出一条日志，使用指定的分隔符
	 * 
	 * @param split
	 * @param s
	 */
	public final static void log(char split, int resultCount, String... s) {
		logArray(split, s, resultCount);
	}

	public final static void logArray(char split, String[] s, int resultCount) {
		if (s == null || s.length == 0)
			return;
		// 2.1更新log文件单例
		int today = getDate();
		// logDay starts at 0 and getDate gives 1 to 31, so the first entry always opens a file.
		if (today != logDay) {
			logDay = today;
			File newLog = new File(logDir, getLogName());
			Writer oldWriter = writer;
			BufferedWriter oldBWriter = bWriter;
			OutputStream oldOs = os;
			if (!newLog.exists() || bWriter == null || writer == null) {
				try {
					newLog.getParentFile().mkdirs();
					newLog.createNewFile();
					// Append mode keeps earlier entries when the same day's file is opened again,
					// for example after a restart.
					OutputStream os = new FileOutputStream(newLog,true);
					writer = new OutputStreamWriter(os, "UTF-8");
					bWriter = new BufferedWriter(writer);
				} catch (IOException e) {
					e.printStackTrace();
					// The next call tries again; this entry cannot be written.
					logDay = 0;
					return;
				}
			}
			FileUtil.closeWriter(oldBWriter);
			FileUtil.closeWriter(oldWriter);
			FileUtil.closeOutputStream(oldOs);
		}
		// 2.2输出日志
		if (s.length == 1) {
			try {
				bWriter.write(FileUtil.LINE);
				StringBuffer sb = new StringBuffer();
				sb.append(s[0]).append(',').append(resultCount);
				bWriter.write(sb.toString());
				bWriter.flush();
			} catch (IOException e) {
				e.printStackTrace();
			}
			return;
		}
		// A '\n' separator is written as FileUtil.LINE, so log('\n', 2, "a", "b") puts a and b,2
		// on separate lines, whereas log(2, "a", "b") writes a b,2.
		boolean isLineChar = split == '\n';
		StringBuffer sb = new StringBuffer();
		sb.append(s[0]);
		if (isLineChar) {
			for (int i = 1; i < s.length; i++) {
				sb.append(FileUtil.LINE).append(s[i]);
			}
		} else {
			for (int i = 1; i < s.length; i++) {
				sb.append(split).append(s[i]);
			}
		}
		try {
			bWriter.write(FileUtil.LINE);
			bWriter.write(sb.append(',').append(resultCount).toString());
		} catch (IOException e) {
			e.printStackTrace();
		}
		try {
			bWriter.flush();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * 获取log的名称
	 * 
	 * @return
	 */
	private final static String getLogName() {
		SimpleDateFormat fmt = new SimpleDateFormat("yyyyMMdd");
		StringBuffer sb = new StringBuffer();
		sb.append(fmt.format(new Date())).append(".log");
		if (suffix != null)
			sb.append('.').append(suffix);
		return sb.toString();
	}

	public final static String getLastLogName() {
		SimpleDateFormat fmt = new SimpleDateFormat("yyyyMMdd");
		// Yesterday is taken as exactly 24h back, and the name has no suffix.
		Date yesterday = new Date(System.currentTimeMillis() - 1000 * 60 * 60 * 24);
		return new StringBuilder(fmt.format(yesterday)).append(".log").toString();
	}

	private static int logDay = 0;
	private static Writer writer = null;
	private static OutputStream os = null;
	private static BufferedWriter bWriter = null;

	@SuppressWarnings("deprecation")
	public final static int getDate() {
		return new Date().getDate();
	}

	public static void setLogDir(String logDir) {
		Logger.logDir = logDir;
	}

	private static String logDir = null;
	private static String suffix = null;
}

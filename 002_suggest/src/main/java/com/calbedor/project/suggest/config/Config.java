/*
 * Loads key=value settings from a UTF-8 text file into one static map that the whole process
 * shares, and serves them by key. findConfig picks the file, loadConfig parses it, and getConfig
 * and getValueAsInt read the map. If nothing has loaded yet, the first read loads the
 * default-named file. Values stay strings, and numeric reads parse them on demand.
 */
package com.calbedor.project.suggest.config;

import com.calbedor.project.suggest.util.FileUtil;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URI;
import java.net.URL;
import java.util.HashMap;

/**
 * 加载配置
 * 
 */
public class Config {
	/**
	 * 寻找配置文件<br>
	 * 寻找顺序为：<br>
	 * 1.首先在传入的参数第一个字符串中寻找；<br>
	 * 2.如果找不到，则在classpath根目录中寻找指定名称的配置文件；<br>
	 * 3.如果仍然找不到，则在磁盘根目录中寻找指定的配置文件；<br>
	 * 4.如果再找不到，返回null
	 * 
	 * @param args
	 *            可能为配置文件地址的传入参数
	 * @param dftCfgName
	 *            配置文件的文件名
	 * @return 配置文件或null
	 */
	public static final File findConfig(String[] args, String dftCfgName) {
		File config = null;
		// Only the first argument is tried, and only if it names an existing regular file; a
		// directory or a missing path falls through to the next location.
		if (args != null && args.length != 0) {
			String path = args[0];
			config = new File(path);
			if (config.isFile()) {
				return config;
			}
		}
		ClassLoader loader = Thread.currentThread().getContextClassLoader();
		URL url = loader.getResource(dftCfgName);
		if (url != null) {
			// The URL path is decoded, so a path with escaped characters resolves; a resource
			// inside a jar does not resolve to a file here.
			String path = URI.create(url.getPath()).getPath();
			config = new File(path);
			if (config.isFile()) {
				return config;
			}
		}
		config = new File("/", dftCfgName);
		if (config.isFile()) {
			return config;
		}
		return null;
	}

	/**
	 * 加载配置
	 * 
	 * @param config
	 */
	public static void loadConfig(File config) {
		// A null or non-file argument falls back to the search without arguments, so only the
		// classpath and filesystem-root locations are tried.
		if (config == null || !config.isFile()) {
			config = findConfig(null, DEFAULT_CONFIG);
		}
		if (config == null) {
			System.out.println("配置文件不存在！系统将加载配置失败");
			return;
		}
		InputStream is = null;
		InputStreamReader ir = null;
		BufferedReader br = null;
		try {
			is = new FileInputStream(config);
			ir = new InputStreamReader(is, "UTF-8");
			br = new BufferedReader(ir);
			String line = null;
			while ((line = br.readLine()) != null) {
				line = line.trim();
				if (line.length() == 0) {
					continue;
				}
				if (line.charAt(0) == '#') {
					continue;
				}
				int index = line.indexOf('=');
				// Lines with no '=' or starting with '=' are skipped; the split is at the first
				// '=', so 'a = b=c' gives key 'a' and value 'b=c'.
				if (index <= 0) {
					continue;
				}
				String key = line.substring(0, index).trim();
				String value = line.substring(index + 1).trim();
				// A repeated key keeps its last value, and the map is never cleared, so a second
				// load adds to and overwrites earlier entries.
				configMap.put(key, value);
			}
			// Set only after the whole file reads without error, so after a failure getConfig
			// tries to load again on its next call.
			initialized = true;
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			FileUtil.closeReader(br);
			FileUtil.closeReader(ir);
			FileUtil.closeInputStream(is);
		}

	}

	/**
	 * 获取配置值
	 * 
	 * @param key
	 * @return
	 */
	public static final String getConfig(String key) {
		if (!initialized) {
			loadConfig(null);
		}
		return configMap.get(key);
	}

	/**
	 * 存储配置信息
	 */
	private final static HashMap<String, String> configMap = new HashMap<String, String>();
	/**
	 * 是否已经初始化
	 */
	private static boolean initialized = false;
	private final static String DEFAULT_CONFIG = "suggest.properties";

	/**
	 * 获取指定的值，并返回一个整数
	 * 
	 * @param key
	 * @param iDefault
	 * @return
	 */
	public static int getValueAsInt(String key, int iDefault) {
		String value = getConfig(key);
		if (value == null || value.length() == 0)
			return iDefault;
		try {
			// '42' gives 42, while text such as '4x' or a number outside int range gives iDefault.
			return Integer.parseInt(value);
		} catch (Exception e) {
		}
		return iDefault;
	}
}

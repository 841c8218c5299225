/*
 * Base for a suggestion service: init loads settings, starts the dictionary and reads dictCount
 * and maxCount, and reloadCache fills a SuggestCache from whatever listAll4Cache returns.
 * Subclasses supply storage through add, delete, listAll4Cache and doInit. The query methods pass
 * through to the cache and give an empty string or empty list until reloadCache has created one.
 */
package com.calbedor.project.suggest.logic;

import com.calbedor.project.suggest.config.Config;
import com.calbedor.project.suggest.dict.DictionaryByCascade;
import com.calbedor.project.suggest.domain.Entity;
import com.calbedor.project.suggest.domain.Suggest;
import com.calbedor.project.suggest.util.FileUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import javax.servlet.ServletContext;

/**
 * 管理推荐的逻辑类<br>
 * 主要完成对推荐系统的维护或者导入工作
 * 
 * 
 */
public abstract class SuggestManager<T extends Suggest> {
	/**
	 * 是否已经初始化
	 */
	private boolean initialized = false;

	/**
	 * 判断缓存中是否包含此实体
	 * 
	 * @param t
	 * @return
	 */
	public boolean contain(T t) {
		return cache.contain(t);
	}

	/**
	 * 删除推荐内容
	 * 
	 * @param keys
	 */
	public abstract boolean delete(List<String> keys);

	/**
	 * 删除推荐内容
	 * 
	 * @param t
	 */
	public boolean delete(String... t) {
		// No keys counts as success without calling the subclass.
		if (t == null || t.length == 0)
			return true;
		List<String> os = new LinkedList<String>();
		for (String o : t) {
			os.add(o);
		}
		return delete(os);
	}

	public boolean modify(String o, String n) {
		// A modification is a delete followed by an add; the replacement starts with zero search
		// and result counts, and true is returned whatever delete reports.
		delete(o);
		add(new Entity(n, 0, 0));
		return true;
	}

	/**
	 * 初始化方法
	 */
	public void init(ServletContext application) {
		// 进行防止多次初始化
		if (initialized)
			return;
		initialized = false;
		// 获取基本目录
		baseDir = application.getRealPath("").replace('\\', '/');
		System.out.println(baseDir);
		// 装载配置文件
		properties = new StringBuilder(baseDir).append("/WEB-INF/classes/suggest.properties").toString();
		File property = new File(properties);
		// If the file is not under WEB-INF/classes, the base directory is searched for a file with
		// that name.
		if (!property.isFile()) {
			property = FileUtil.findFile(new File(baseDir), "suggest.properties");
		}
		// A null or missing file here makes Config fall back to its own classpath and root search.
		Config.loadConfig(property);
		// 初始化字典
		initDictionary();
		// 其他设置
		dictCount = Config.getValueAsInt("dictCount", 150000);
		maxCount = Config.getValueAsInt("maxCount", 128);
		// 指定初始化方法
		doInit(application);
		// Set only after doInit returns; any later init call then does nothing.
		initialized = true;
	}

	/**
	 * 初始化字典
	 */
	private void initDictionary() {
		String ckmServer = Config.getConfig("ckmServer");
		String ckmUser = Config.getConfig("ckmUser");
		String ckmPass = Config.getConfig("ckmPass");
		String ckmUrn = Config.getConfig("ckmUrn");
		DictionaryByCascade.init(ckmServer, ckmUser, ckmPass, ckmUrn);
		dictionary = DictionaryByCascade.getInstance();
	}

	/**
	 * 指定上下文进行初始化
	 * 
	 * @param application
	 */
	protected abstract void doInit(ServletContext application);

	/**
	 * 将传入的值加入到数据库
	 * 
	 * @param entity
	 *            词条
	 */
	public abstract void add(Entity entity);

	/**
	 * 从后台的数据库中重新加载所有的缓存
	 */
	public void reloadCache() {
		if (cache == null) {
			cache = new SuggestCache<T>();
		}
		// The fetch limit grows with dictCount: 150000 gives 150000 * 3 + 10000 = 460000.
		ArrayList<T> list = listAll4Cache(dictCount * 3 + 10000);
		// A null or empty result leaves the current cache contents in place rather than emptying
		// the cache.
		if (list != null && list.size() > 0)
			cache.reInit(list);
	}

	/**
	 * 列出所有需要缓存的值
	 * 
	 * @return
	 */
	protected abstract ArrayList<T> listAll4Cache(int count);

	/**
	 * 获取推荐的值，json格式
	 * 
	 * @param key
	 *            需要推荐的关键字
	 * @return
	 */

	public String suggestJson(String key) {
		// Before the first reloadCache there is no cache, so callers get an empty string.
		if (cache == null)
			return "";
		return cache.suggestJson(key);
	}

	/**
	 * 获取推荐的值，json格式
	 * 
	 * @param key
	 * @param maxCount
	 * @return
	 */

	public String suggestJson(String key, int maxCount) {
		if (cache == null)
			return "";
		return cache.suggestJson(key, maxCount);
	}

	/**
	 * 获取推荐的值，java格式
	 * 
	 * @param key
	 *            需要推荐的关键字
	 * @return
	 */

	public List<T> suggest(String key) {
		if (cache == null)
			return new LinkedList<T>();
		return cache.suggest(key);
	}

	/**
	 * 获取推荐的值，java格式
	 * 
	 * @param key
	 * @param maxCount
	 * @return
	 */

	public List<T> suggest(String key, int maxCount) {
		if (cache == null)
			return new LinkedList<T>();
		return cache.suggest(key, maxCount);
	}

	/**
	 * 缓存数据点
	 */
	protected SuggestCache<T> cache = null;
	/**
	 * 字典
	 */
	protected SuggestDict dictionary = null;
	/**
	 * 系统类型，默认是0
	 */
	protected int type = 0;
	/**
	 * 字典词语数量
	 */
	protected int dictCount = 150000;
	/**
	 * 最大建议词数量
	 */
	protected int maxCount = 512;
	/**
	 * 基本工作目录
	 */
	protected String baseDir = null;
	/**
	 * 配置文件
	 */
	protected String properties = null;
}

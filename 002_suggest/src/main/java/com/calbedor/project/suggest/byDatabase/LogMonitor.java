/*
 * Reads the previous log's files from a log directory, counts how often each search word occurs,
 * keeps its largest result count, writes those totals into the suggestion table and then reloads
 * the manager's cache. runDictMaintenance drives the whole path: list the matching files, fold
 * each one into a shared map and list through stat, pass the list to update2Database, then reload.
 * The map merges repeated words while the list keeps first-seen order for the database writes.
 * Each word updates its row when the cache or the table already holds it; otherwise it is inserted
 * with its pinyin forms.
 */
package com.calbedor.project.suggest.byDatabase;

import com.calbedor.project.suggest.config.Config;
import com.calbedor.project.suggest.dict.DictionaryByCascade;
import com.calbedor.project.suggest.domain.MinEntity;
import com.calbedor.project.suggest.domain.Suggest;
import com.calbedor.project.suggest.log.Logger;
import com.calbedor.project.suggest.logic.ConnectionManager;
import com.calbedor.project.suggest.logic.Monitor;
import com.calbedor.project.suggest.logic.SuggestManager;
import com.calbedor.project.suggest.util.FileUtil;
import com.calbedor.project.suggest.util.StringUtil;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FilenameFilter;
import java.io.InputStreamReader;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import javax.servlet.ServletContext;

/**
 * 为搜索提示功能更新日志入库.
 * 
 */
public class LogMonitor extends Monitor {
	/**
	 * 构造函数.
	 * 
	 * @param connManager
	 *            {@link ConnectionManager}
	 * @param manager
	 *            搜索提示管理类{@link SuggestManager}
	 * @param application
	 *            Servlet上下文环境.
	 * @param tableName
	 *            数据表名.
	 */
	public LogMonitor(ConnectionManager connManager,
			SuggestManager<Suggest> manager, ServletContext application,
			String tableName) {
		this.connectionManager = connManager;
		sManager = manager;
		this.application = application;
		this.tableName = tableName;
	}

	/**
	 * 更新日志词条到词典管理器，并通知词典管理器重新写入词典.
	 * <p>
	 * 目录下以上一个日志名开头的文件会被读取统计
	 */
	@Override
	public void runDictMaintenance() {
		// 查询日志目录，未配置时使用 /WEB-INF/suggest/log/
		String logDir = Config.getConfig("logDir");
		if (logDir == null)
			logDir = application.getRealPath("/WEB-INF/suggest/log/");

		File dir = new File(logDir);
		// A missing path or a plain file ends maintenance here, so no database write and no cache
		// reload happen in that run.
		if (!dir.isDirectory()) {
			System.out.println(logDir + "不存在或者不是目录");
			return;
		}
		// 第一步：列出目录下以上一个日志名开头的文件
		String[] fs = dir.list(new FilenameFilter() {
			// The prefix is read once, when the filter is built, so every file in this listing is
			// matched against the same name, including rotated parts that share it.
			private String yesterday = Logger.getLastLogName();

			public boolean accept(File dir, String name) {
				if (name == null || name.length() == 0)
					return false;
				return name.startsWith(yesterday);
			}
		});

		// 第二步：统计，去重
		Map<String, SearchLog> map = new HashMap<String, SearchLog>();
		// The map and the list hold the same SearchLog objects: the map finds a word's entry, and
		// updates made through it show in the list that is written to the database.
		List<SearchLog> list = new LinkedList<SearchLog>();
		for (String fileName : fs) {
			File f = new File(logDir, fileName);
			// Entries that match the prefix but are not regular files, such as subdirectories, are
			// skipped.
			if (!f.isFile()) {
				System.out.println(f.getPath() + " 文件不存在或者不是文件");
				continue;
			}
			// The same map is passed for every file, so a word found in several files ends up as
			// one merged entry.
			stat(map, list, f);
		}

		// 第三步：更新到数据库
		update2Database(list);

		// 第四步: 重新加载字典
		sManager.reloadCache();
	}

	/**
	 * One connection and two prepared statements serve the whole list. A failure while opening
	 * them aborts the batch, while per-row SQL errors are caught in the overload below, so one bad
	 * row does not stop the rest.
	 */
	private void update2Database(List<LogMonitor.SearchLog> list) {
		String insertSql = "insert into " + tableName + " "
				+ "(content,abbr,spell,resultCount,searchCount) "
				+ "values (?,?,?,?,?)";

		// The first expression yields the larger of the stored and new counts: stored 5, new 8
		// gives (3+5+8)/2 = 8; stored 9, new 4 gives (5+9+4)/2 = 9.
		String updateSql = "update " + tableName + " set "
				+ "resultCount=((abs(resultCount-?)+resultCount+?)/2)," // 取原结果数量与新结果数量中的较大值
				+ "searchCount=searchCount+?"
				+ " where content=?";

		Connection conn = null;
		PreparedStatement insert = null;
		PreparedStatement update = null;
		try {
			conn = connectionManager.getConnection();
			insert = conn.prepareStatement(insertSql);
			update = conn.prepareStatement(updateSql);
			for (SearchLog log : list) {
				update2Database(log, conn, insert, update);
			}

		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			// The update statement is closed alone, then the connection is closed together with
			// the insert statement.
			ConnectionManager.closeDBResource(null, update, null);
			ConnectionManager.closeDBResource(conn, insert, null);
		}
	}

	private void update2Database(SearchLog log, Connection conn,
			PreparedStatement insert, PreparedStatement update) {
		try {
			String content = log.searchWord;
			// The in-memory check runs first and avoids a query; on a miss, exist queries the
			// table on its own connection, so rows that are stored but not yet cached are still
			// updated.
			if (sManager.contain(new MinEntity(content))) {
				// The new result count is bound twice because the max expression uses it in two
				// places; the log's searchTime is added to the stored searchCount.
				update.setInt(1, log.resultCount);
				update.setInt(2, log.resultCount);
				update.setInt(3, log.searchTime);
				update.setString(4, content);
				update.executeUpdate();
			} else if (((SuggestManagerByJDBC) sManager).exist(content)) {
				update.setInt(1, log.resultCount);
				update.setInt(2, log.resultCount);
				update.setInt(3, log.searchTime);
				update.setString(4, content);
				update.executeUpdate();
			} else {
				// As in the other insert path, a null pinyin result stores null abbr and spell.
				String[] pinyin = DictionaryByCascade.getInstance()
						.pinyinSearch(content);
				insert.setString(1, log.searchWord);
				// Index 3 goes to abbr and index 2 to spell, the same mapping that insert2Database
				// in the manager uses.
				insert.setString(2, pinyin == null ? null : pinyin[3]);
				insert.setString(3, pinyin == null ? null : pinyin[2]);
				insert.setInt(4, log.resultCount);
				insert.setInt(5, log.searchTime);
				insert.executeUpdate();
			}
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}

	private static void stat(Map<String, SearchLog> map,
			List<SearchLog> list, File f) {
		FileInputStream fis = null;
		InputStreamReader isr = null;
		BufferedReader br = null;
		try {
			fis = new FileInputStream(f);
			// Log files are decoded as UTF-8 whatever the platform's default charset is.
			isr = new InputStreamReader(fis, "UTF-8");
			br = new BufferedReader(isr);
			String line = null;
			while ((line = br.readLine()) != null) {
				line = line.trim();
				// Each line is "word[,resultCount]"; an unparsable or missing count becomes 0, and
				// an empty line is skipped.
				if (line.length() == 0)
					continue;
				// "apple,12" gives word "apple" with count 12, and "apple" alone gives count 0;
				// fields after the second are ignored.
				String[] array = line.split(",");
				String searchWord = array[0].trim();
				int resultCount = 0;
				if (array.length > 1)
					resultCount = StringUtil.parseInt(array[1], 0);
				// Lines "apple,3", "apple,7" and "apple" produce one entry with searchTime 3 and
				// resultCount 7.
				SearchLog log = map.get(searchWord);
				if (log != null) {
					// 累加搜索次数，结果数量取最大值
					log.searchTime++;
					if (log.resultCount < resultCount)
						log.resultCount = resultCount;
				} else {
					log = new SearchLog(searchWord, resultCount);
					list.add(log);
					map.put(searchWord, log);
				}
			}
		} catch (Exception e) {
			// A read error ends this file, but the counts gathered so far stay in the map and
			// list, and later files are still read.
			e.printStackTrace(System.out);
		} finally {
			// The readers are closed from the outermost inward, then the underlying stream.
			FileUtil.closeReader(br);
			FileUtil.closeReader(isr);
			FileUtil.closeInputStream(fis);
		}
	}

	private ConnectionManager connectionManager = null;

	private ServletContext application = null;

	/**
	 * Per-word tally: searchTime counts occurrences, starting at 1 for the first one, and
	 * resultCount holds the highest count seen.
	 */
	private static class SearchLog {
		public SearchLog(String word, int rc) {
			this.searchWord = word;
			this.resultCount = rc;
			searchTime = 1;// 首次出现计一次
		}

		private String searchWord = null;

		private int searchTime = 0;

		private int resultCount = 0;

		/**
		 * Merges another tally only when the words are equal: the occurrence counts add up and the
		 * larger result count is kept.
		 */
		public void apply(SearchLog log) {
			if (log.searchWord.equals(searchWord)) {
				searchTime += log.searchTime;
				if (resultCount < log.resultCount) {// 取最大值
					resultCount = log.resultCount;
				}
			}
		}
	}

	/**
	 * The table name is supplied by the constructor, so both classes write to the same table.
	 */
	private String tableName = null;
}

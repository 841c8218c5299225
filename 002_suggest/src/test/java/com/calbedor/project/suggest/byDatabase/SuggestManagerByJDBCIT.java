/*
 * Integration test of SuggestManagerByJDBC against the database named by the suggest.jdbc.url
 * system property. It loads the schema from suggest.sql, empties SUGGEST, starts the manager on a
 * temporary webapp, then feeds it entries, a rename and log files, checking suggestJson and the
 * table rows after each maintenance run, which the test starts on the monitor by hand.
 */
package com.calbedor.project.suggest.byDatabase;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;

import com.calbedor.project.suggest.Webapp;
import com.calbedor.project.suggest.dict.DictionaryByCascade;
import com.calbedor.project.suggest.domain.Entity;
import com.calbedor.project.suggest.log.Logger;
import com.calbedor.project.suggest.logic.Monitor;

import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Path;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class SuggestManagerByJDBCIT {
	private static final String URL = System.getProperty("suggest.jdbc.url");

	@Test
	void suggestsFromTheTableAndMergesYesterdaysLog(@TempDir Path dir) throws Exception {
		try (Connection conn = DriverManager.getConnection(URL, "root", "");
				Statement stmt = conn.createStatement()) {
			stmt.execute(new String(getClass().getResourceAsStream("/suggest.sql").readAllBytes(), UTF_8));
			stmt.execute("delete from SUGGEST");
		}
		SuggestManagerByJDBC.service(Webapp.create(dir, "url=" + URL));
		SuggestManagerByJDBC manager = SuggestManagerByJDBC.getInstance();
		LogMonitor monitor = Webapp.monitor(LogMonitor.class);
		// Entity arguments are content, search count and result count, as rows() prints them.
		manager.add(new Entity("中国", 120, 3500));
		manager.add(new Entity("北京", 5, 2000));
		manager.add(new Entity("上海", 30, 1500));
		// suggestJson is queried only after the cache is reloaded with the three new entries.
		manager.reloadCache();
		// One entry matches by characters, full pinyin and abbreviation, and k echoes the form
		// typed.
		assertEquals("[{k:'中国',c:'中国',st:120}]", manager.suggestJson("中"));
		assertEquals("[{k:'zhongguo',c:'中国',st:120}]", manager.suggestJson("zhong"));
		assertEquals("[{k:'zg',c:'中国',st:120}]", manager.suggestJson("zg"));

		manager.modify("上海", "苏州");
		// Renaming gives the new word its own pinyin and resets both counts: 上海 with 30 and 1500
		// becomes 苏州 with 0 and 0.
		assertEquals(List.of("中国,zhongguo,zg,120,3500", "北京,beijing,bj,5,2000", "苏州,suzhou,sz,0,0"), rows());

		// 昨天的日志：搜索次数累加，结果数量取较大者，新词连同拼音入库
		Files.write(dir.resolve("WEB-INF/suggest/log/" + Logger.getLastLogName()),
				List.of("中国,4000", "中国,10", "北京,7", "南京,5", "南京,8"), UTF_8);
		// Each log line counts one search and carries a result count: 中国 goes 120+2=122 with
		// max(3500,4000,10)=4000, 北京 goes 5+1=6 and keeps 2000, new 南京 gets 2 and max(5,8)=8.
		monitor.runDictMaintenance();
		assertEquals(List.of("中国,zhongguo,zg,122,4000", "北京,beijing,bj,6,2000", "南京,nanjing,nj,2,8",
				"苏州,suzhou,sz,0,0"), rows());
		assertEquals("[{k:'nj',c:'南京',st:2}]", manager.suggestJson("nj"));

		// Monitor.run每天维护后经继承的sManager重新加载缓存
		Field sManager = Monitor.class.getDeclaredField("sManager");
		sManager.setAccessible(true);
		assertSame(manager, sManager.get(monitor));

		// 查不到拼音的新词也入库，同一批的其他词照常更新
		Field myDict = DictionaryByCascade.class.getField("myDict");
		myDict.setAccessible(true);
		DictionaryByCascade dict = DictionaryByCascade.getInstance();
		Object pinyin4j = myDict.get(dict);
		// Replaces the pinyin lookup of the shared dictionary with one that finds nothing; finally
		// puts the original back so later lookups still work.
		myDict.set(dict, dict.new MyDict() {
			@Override
			public String[] pinyinSearch(String content) {
				return null;
			}
		});
		Files.write(dir.resolve("WEB-INF/suggest/log/" + Logger.getLastLogName()), List.of("西安,9", "北京,3"), UTF_8);
		try {
			monitor.runDictMaintenance();
		} finally {
			myDict.set(dict, pinyin4j);
		}
		// 西安 is stored with null spell and abbr, 1 search and 9 results, and 北京 still rises from 6
		// to 7.
		assertEquals(List.of("中国,zhongguo,zg,122,4000", "北京,beijing,bj,7,2000", "南京,nanjing,nj,2,8",
				"西安,null,null,1,9", "苏州,suzhou,sz,0,0"), rows());
	}

	private static List<String> rows() throws Exception {
		List<String> rows = new ArrayList<String>();
		// Rows come out by searchCount descending as content,spell,abbr,searchCount,resultCount.
		try (Connection conn = DriverManager.getConnection(URL, "root", "");
				ResultSet rs = conn.createStatement().executeQuery(
						"select content,spell,abbr,searchCount,resultCount from SUGGEST order by searchCount desc")) {
			while (rs.next())
				rows.add(rs.getString(1) + ',' + rs.getString(2) + ',' + rs.getString(3) + ',' + rs.getInt(4) + ','
						+ rs.getInt(5));
		}
		return rows;
	}
}

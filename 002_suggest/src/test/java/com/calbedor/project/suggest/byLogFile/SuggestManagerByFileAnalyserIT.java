/*
 * Integration test of the file-based managers, whose dictionary is rebuilt from yesterday's search
 * log by DictAnalyser. It checks the format of today's log, then runs the same merge check for
 * SuggestManagerByFileAnalyser, for SuggestManagerByServers, and for a monitor that builds its own
 * command under a path with a space, and finally checks that a failed rebuild leaves the
 * dictionary file unchanged.
 */
package com.calbedor.project.suggest.byLogFile;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.calbedor.project.suggest.Webapp;
import com.calbedor.project.suggest.byServers.SuggestManagerByServers;
import com.calbedor.project.suggest.bySingleFile.SuggestManagerByFile;
import com.calbedor.project.suggest.config.Config;
import com.calbedor.project.suggest.log.Logger;

import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Path;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import javax.servlet.ServletContext;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class SuggestManagerByFileAnalyserIT {
	@Test
	void logsSearchesAndMergesYesterdaysLogIntoTheDictionary(@TempDir Path dir) throws Exception {
		Path analyser = dir.resolve("analyser");
		SuggestManagerByFileAnalyser.service(webapp(analyser));
		// Taken right after service, so it is this webapp's monitor, already asleep in
		// Monitor.run.
		FileMonitor monitor = Webapp.monitor(FileMonitor.class);
		Logger.log(7, "中国");
		Logger.log(' ', 3, "北京", "大学");
		String today = new SimpleDateFormat("yyyyMMdd").format(new Date()) + ".log";
		// The day's log starts with an empty line; log(7, ...) writes word,count, and the char
		// overload joins the words with that separator, giving 北京 大学,3.
		assertEquals(List.of("", "中国,7", "北京 大学,3"),
				Files.readAllLines(analyser.resolve("WEB-INF/suggest/log/" + today), UTF_8));
		assertMerged(analyser, monitor, SuggestManagerByFileAnalyser.getInstance());

		Path servers = dir.resolve("servers");
		SuggestManagerByServers.service(webapp(servers));
		assertMerged(servers, Webapp.monitor(FileMonitor.class), SuggestManagerByServers.getInstance());

		// 未配置command时拼出的命令按参数表启动DictAnalyser，路径中可以有空格
		Path built = dir.resolve("built app");
		Webapp.create(built);
		// Without a command entry in the static config map, FileMonitor builds the DictAnalyser
		// command itself.
		Field config = Config.class.getDeclaredField("configMap");
		config.setAccessible(true);
		((Map<?, ?>) config.get(null)).remove("command");
		String web = built + "/WEB-INF/";
		FileMonitor.startThread(web + "suggest/suggest.dict", web + "suggest/log/", web + "classes/suggest.properties",
				built.toString(), SuggestManagerByServers.getInstance());
		// The newest FileMonitor thread is the one just started, not those of the two earlier
		// webapps.
		monitor = Webapp.monitor(FileMonitor.class);
		assertMerged(built, monitor, SuggestManagerByServers.getInstance());

		// 新词典写不出或旧词典有读不懂的行时，旧词典原样保留
		Path dict = built.resolve("WEB-INF/suggest/suggest.dict");
		List<String> lines = new ArrayList<String>(Files.readAllLines(dict, UTF_8));
		// A directory named suggest.dict0 keeps the new dictionary from being written, and the old
		// file must stay identical.
		Files.createDirectory(dict.resolveSibling("suggest.dict0"));
		monitor.runDictMaintenance();
		assertEquals(lines, Files.readAllLines(dict, UTF_8));
		Files.delete(dict.resolveSibling("suggest.dict0"));
		// A line 杭州,5 that cannot be read is inserted, so this run must also leave the file
		// exactly as written, that line included.
		lines.add(3, "杭州,5");
		Files.write(dict, lines, UTF_8);
		monitor.runDictMaintenance();
		assertEquals(lines, Files.readAllLines(dict, UTF_8));
	}

	// 在Linux上由配置的command启动DictAnalyser
	private static ServletContext webapp(Path dir) throws Exception {
		// The command runs DictAnalyser from the webapp's suggest.jar with the log directory,
		// dictionary, properties file and 150000 as arguments.
		return Webapp.create(dir, "command=java -cp " + dir + "/WEB-INF/lib/suggest.jar " + DictAnalyser.class.getName()
				+ " " + dir + "/WEB-INF/suggest/log/ " + dir + "/WEB-INF/suggest/suggest.dict " + dir
				+ "/WEB-INF/classes/suggest.properties 150000");
	}

	// 昨天的日志：搜索次数累加，结果数量取较大者，新词连同拼音加入词典
	private static void assertMerged(Path dir, FileMonitor monitor, SuggestManagerByFile manager) throws Exception {
		// Each log line counts one search: 中国 gains 2 to 122 with the larger result count 4000, 上海
		// gains 1 to 31 and keeps 1500 over 20, new 南京 gets 2 and max(5,8)=8, and 北京, absent from
		// the log, stays 0,0.
		Files.write(dir.resolve("WEB-INF/suggest/log/" + Logger.getLastLogName()),
				List.of("中国,4000", "中国,10", "上海,20", "南京,5", "南京,8"), UTF_8);
		monitor.runDictMaintenance();
		List<String> dict = Files.readAllLines(dir.resolve("WEB-INF/suggest/suggest.dict"), UTF_8);
		assertTrue(dict.containsAll(List.of("中国,zhg,onguo,zhongguo,zg,122,4000", "上海,31,1500", "北京,,,beijing,bj,0,0",
				"南京,nj,aning,nanjing,nj,2,8")), dict::toString);
		// The cache is reloaded so the merged 南京 can be suggested by its abbreviation.
		manager.reloadCache();
		assertEquals("[{k:'nj',c:'南京',st:2}]", manager.suggestJson("nj"));
	}
}

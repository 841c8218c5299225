/*
 * Integration test that starts the file-backed suggest manager on a temporary webapp and checks
 * lookups by word, full pinyin and initials. It then checks that add, delete and modify rewrite
 * the dictionary file. One manager and one file are shared by every step, so each assertion
 * depends on the state left by the steps before it.
 */
package com.calbedor.project.suggest.bySingleFile;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.calbedor.project.suggest.Webapp;
import com.calbedor.project.suggest.domain.Entity;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.stream.Stream;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class SuggestManagerByFileIT {
	@Test
	void suggestsByWordPinyinAndInitialsAndKeepsTheDictionaryFile(@TempDir Path dir) throws Exception {
		SuggestManagerByFile.service(Webapp.create(dir));
		// The singleton is fetched only after service has been given the temporary webapp.
		SuggestManagerByFile manager = SuggestManagerByFile.getInstance();
		String china = "[{k:'中国',c:'中国',st:120},{k:'中国银行',c:'中国银行',st:80}]";
		assertEquals(china, manager.suggestJson("中国"));
		assertEquals("[{k:'zhongguo',c:'中国',st:120},{k:'zhongguoyinhang',c:'中国银行',st:80}]",
				manager.suggestJson("zhongg"));
		assertEquals("[{k:'zg',c:'中国',st:120},{k:'zgyh',c:'中国银行',st:80}]", manager.suggestJson("zg"));

		Path dict = dir.resolve("WEB-INF/suggest/suggest.dict");
		manager.add(new Entity("南京", 0, 8));
		assertEquals("[{k:'nj',c:'南京',st:0}]", manager.suggestJson("nj"));
		// A dictionary line holds word, pinyin initials, finals, full pinyin, abbreviation, then
		// the two numbers from the Entity: st 0 and 8.
		assertTrue(Files.readAllLines(dict, UTF_8).contains("南京,nj,aning,nanjing,nj,0,8"));

		// delete由子JVM里的DictMonitor改写词典文件
		manager.delete("天津", "北京");
		// Only the deleted words' lines go; the blank line and the short-field lines are kept
		// exactly as written.
		assertEquals(List.of("", "中国,zhg,onguo,zhongguo,zg,120,3500",
				"中国银行,zhgyh,onguoinang,zhongguoyinhang,zgyh,80,900", "北京大学,,,beijingdaxue,bjdx",
				"上海,30,1500", "南京,nj,aning,nanjing,nj,0,8"), Files.readAllLines(dict, UTF_8));
		// With 北京 removed, bj now only reaches 北京大学 through its abbreviation bjdx.
		assertEquals("[{k:'bjdx',c:'北京大学',st:0}]", manager.suggestJson("bj"));

		manager.modify("南京", "苏州");
		List<String> lines = Files.readAllLines(dict, UTF_8);
		// The replacement is written last with fresh pinyin, and both numbers reset to 0 (南京 had 0
		// and 8).
		assertEquals("苏州,szh,uou,suzhou,sz,0,0", lines.get(lines.size() - 1));
		assertTrue(lines.stream().noneMatch(line -> line.startsWith("南京")));
		// A lookup with no match gives an empty string, not "[]".
		assertEquals("", manager.suggestJson("nj"));

		// 同一分钟里的两次删除各留一份备份；写不出临时文件时原词典不动
		try (Stream<Path> files = Files.list(dict.getParent())) {
			assertEquals(3, files.filter(Files::isRegularFile).count());
		}
		// A directory at the dict1 path stops the temporary file from being created.
		Files.createDirectory(dict.resolveSibling("dict1"));
		manager.delete("上海");
		assertEquals(lines, Files.readAllLines(dict, UTF_8));
	}
}

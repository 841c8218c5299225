/*
 * Unit tests for the rules under the manager: how the cascade dictionary splits pinyin, which
 * dictionary lines are parsed, prefix lookup and JSON escaping in SuggestCache, and the hour field
 * of the time string. The dictionary is initialised once before any test runs.
 */
package com.calbedor.project.suggest.bySingleFile;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.calbedor.project.suggest.dict.DictionaryByCascade;
import com.calbedor.project.suggest.domain.MinEntity;
import com.calbedor.project.suggest.domain.Suggest;
import com.calbedor.project.suggest.logic.SuggestCache;
import com.calbedor.project.suggest.util.StringUtil;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.SimpleTimeZone;
import java.util.TimeZone;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class SuggestRulesTest {
	@BeforeAll
	static void dictionary() {
		DictionaryByCascade.init(null, null, null, null);
	}

	@Test
	void pinyinSearchGivesInitialsFinalsFullAndAbbreviation() {
		DictionaryByCascade dict = DictionaryByCascade.getInstance();
		// Order is initials, finals, full pinyin, abbreviation: zhong gives zh and ong, guo gives
		// g and uo, so initials are zhg and finals onguo.
		assertArrayEquals(new String[] { "zhg", "onguo", "zhongguo", "zg" }, dict.pinyinSearch("中国"));
		// ü写作v；韵母开头的字整个拼音归韵母、首字母归声母；非汉字原样串联
		assertArrayEquals(new String[] { "na1", "van1", "nvan1", "na1" }, dict.pinyinSearch("女安1"));
		// 单字母的拼音（呒 m）整个归声母
		assertArrayEquals(new String[] { "m", "", "m", "m" }, dict.pinyinSearch("呒"));
	}

	@Test
	void parseLineReadsLinesOfOneThreeFiveAndSevenFieldsOnly(@TempDir Path dir) throws Exception {
		Path dict = dir.resolve("suggest.dict");
		Files.write(dict, List.of("", "天津", "上海,30,1500", "北京,,,beijing,bj", "中国,zhg,onguo,zhongguo,zg,120,3500",
				"南京,,,nanjing", "广州,g,z,guangzhou,gz,1"), UTF_8);
		// The anonymous subclass gives a manager without service or getInstance; setting dictPath
		// makes listAll4Cache read the temporary file.
		SuggestManagerByFile manager = new SuggestManagerByFile() {
		};
		manager.dictPath = dict.toString();
		// Only lines of 1, 3, 5 or 7 fields count, so the blank line, 南京 (4) and 广州 (6) are
		// dropped. Each kept line yields its word, then abbreviation, then full pinyin when
		// present. The st is read from field 2 of a 3-field line (30), from field 6 of a 7-field
		// line (120), and is otherwise 0.
		assertEquals("[{k:'天津',c:'天津',st:0}, {k:'上海',c:'上海',st:30}, {k:'北京',c:'北京',st:0}, "
				+ "{k:'bj',c:'北京',st:0}, {k:'beijing',c:'北京',st:0}, {k:'中国',c:'中国',st:120}, "
				+ "{k:'zg',c:'中国',st:120}, {k:'zhongguo',c:'中国',st:120}]", manager.listAll4Cache(0).toString());
	}

	@Test
	void cacheFindsEveryKeyWithThePrefixAndContainsAddedItems() {
		SuggestCache<Suggest> cache = new SuggestCache<Suggest>();
		// The keys go in unsorted; lookups below still return matches in lexical order.
		cache.reInit(new ArrayList<Suggest>(List.of(new MinEntity("zhongguo"), new MinEntity("bj"),
				new MinEntity("zgyh"), new MinEntity("a"), new MinEntity("beijing"), new MinEntity("zg"))));
		assertEquals("[{k:'a',c:'a',st:0}]", cache.suggestJson("a"));
		// beijing comes before bj because the order is lexical, not by length.
		assertEquals("[{k:'beijing',c:'beijing',st:0},{k:'bj',c:'bj',st:0}]", cache.suggestJson("b"));
		assertEquals("[{k:'zg',c:'zg',st:0},{k:'zgyh',c:'zgyh',st:0}]", cache.suggestJson("zg"));
		// zh matches zhongguo only; zg and zgyh share just the z.
		assertEquals("[{k:'zhongguo',c:'zhongguo',st:0}]", cache.suggestJson("zh"));
		assertEquals("", cache.suggestJson("zz"));
		// The second argument caps the result count, here cutting two matches to one.
		assertEquals(1, cache.suggest("b", 1).size());

		assertTrue(cache.contain(new MinEntity("zgyh")));
		// contain needs an exact key; the prefix zgy is not found.
		assertFalse(cache.contain(new MinEntity("zgy")));
		cache.add(new MinEntity("nj"));
		assertTrue(cache.contain(new MinEntity("nj")));
		// An item added after reInit can be found by prefix straight away.
		assertEquals("[{k:'nj',c:'nj',st:0}]", cache.suggestJson("n"));
	}

	@Test
	void jsonEscapesApostropheAndBackslash() {
		SuggestCache<Suggest> cache = new SuggestCache<Suggest>();
		cache.reInit(new ArrayList<Suggest>(List.of(new MinEntity("it's"), new MinEntity("a\\b"))));
		// Values sit in single-quoted fields, so an apostrophe becomes \' and a backslash is
		// doubled.
		assertEquals("[{k:'it\\'s',c:'it\\'s',st:0}]", cache.suggestJson("i"));
		assertEquals("[{k:'a\\\\b',c:'a\\\\b',st:0}]", cache.suggestJson("a"));
	}

	@Test
	void timeStringHasTheHourOfDay() {
		TimeZone zone = TimeZone.getDefault();
		// 时区取得让此刻为下午两点
		int hour = Calendar.getInstance(TimeZone.getTimeZone("UTC")).get(Calendar.HOUR_OF_DAY);
		// An offset of (14 - UTC hour) hours sets local time to 14; it can be negative, e.g. UTC
		// hour 20 gives -6 hours.
		TimeZone.setDefault(new SimpleTimeZone((14 - hour) * 3600000, "pm"));
		try {
			// Characters 8 and 9 of the time string hold the hour of day.
			assertEquals("14", StringUtil.getTimeString().substring(8, 10));
		} finally {
			// Restoring the default zone keeps the change out of other tests.
			TimeZone.setDefault(zone);
		}
	}
}

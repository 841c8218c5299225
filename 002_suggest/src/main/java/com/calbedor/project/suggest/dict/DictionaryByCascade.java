/*
 * Builds a singleton dictionary that maps each character in U+4E00 to U+9FFF to its toneless
 * lowercase pinyin readings from pinyin4j, and turns text into four pinyin strings. init must run
 * before getInstance returns anything but null. The outer pinyinSearch hands off to the inner
 * MyDict, which stores one reading as a String and several as a String[]. Its pinyinSearch uses
 * only the first stored reading of each character and copies any other character unchanged into
 * all four results.
 */
package com.calbedor.project.suggest.dict;

import com.calbedor.project.suggest.logic.SuggestDict;

import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashSet;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.HanyuPinyinVCharType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

public class DictionaryByCascade extends SuggestDict {
	/**
	 * 初始化字典，只加载一次.
	 * <p>
	 * CKM服务器不可用，参数不再使用：嵌入字典由pinyin4j的汉字拼音表加载
	 */
	public static synchronized void init(String ckmServer, String ckmUser,
			String ckmPass, String ckmUrn) {
		// The arguments are never read; later calls keep the first instance, and synchronized
		// stops two threads from building it twice.
		if (instance == null)
			instance = new DictionaryByCascade();
	}

	/**
	 * 返回字典实例，init之前为null
	 */
	public static DictionaryByCascade getInstance() {
		return instance;
	}

	private static DictionaryByCascade instance = null;

	/**
	 * 嵌入字典
	 */
	public final MyDict myDict = new MyDict();

	// 每个汉字按pinyin4j给出的顺序加载其各个读音（小写，无声调，ü为v，重复的读音只加载一次）
	private DictionaryByCascade() {
		HanyuPinyinOutputFormat format = new HanyuPinyinOutputFormat();
		format.setCaseType(HanyuPinyinCaseType.LOWERCASE);
		format.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
		format.setVCharType(HanyuPinyinVCharType.WITH_V);
		for (char c = '\u4e00'; c <= '\u9fff'; c++) {
			String[] spells = null;
			try {
				// A format exception leaves spells null, so the character is skipped just as one
				// with no reading is.
				spells = PinyinHelper.toHanyuPinyinStringArray(c, format);
			} catch (BadHanyuPinyinOutputFormatCombination e) {
			}
			if (spells == null)
				continue;
			// Dropping tones can make two readings equal; LinkedHashSet removes such duplicates
			// but keeps pinyin4j's order, so the first stored reading stays pinyin4j's first.
			for (String spell : new LinkedHashSet<String>(Arrays.asList(spells)))
				myDict.loadDict(spell, String.valueOf(c));
		}
	}

	@Override
	public String[] pinyinSearch(String spell) {
		return myDict.pinyinSearch(spell);
	}

	/**
	 * 
	 * 类说明: 嵌入字典
	 * 
	 */
	public class MyDict extends SuggestDict {

		// 将拼音加载到字典里（s 中的每个字符都对应该拼音）
		private void loadDict(String spell, String s) {
			if (spell == null || s == null)
				return;
			final char[] cs = s.toCharArray();
			for (int i = 0; i < cs.length; i++) {
				final char c = cs[i];
				// A value grows from String to String[2], then to a copy one longer on each
				// further reading, keeping load order.
				Object sp = map.get(c);
				if (sp == null) {
					map.put(c, spell);
				} else {

					if (sp instanceof String) {
						final String[] sps = new String[2];
						sps[0] = sp.toString();
						sps[1] = spell;
						map.put(c, sps);
					} else {
						final String[] sps = (String[]) sp;
						int length = sps.length;
						final String[] temp = new String[length + 1];
						System.arraycopy(sps, 0, temp, 0, length);
						temp[length] = spell;
						map.put(c, temp);
					}
				}
			}
		}

		/**
		 * <code>字符-拼音映射（单个拼音为 String，多个拼音为 String[]）</code>
		 */
		private final HashMap<Character, Object> map = new HashMap<Character, Object>();

		public Object getSpell(char c) {
			return map.get(c);
		}

		// 取第一个拼音
		private String findFstSpell(char c) {
			final Object spell = map.get(c);
			// pinyinSearch calls this only for mapped characters, so "$" is returned only when
			// other code passes an unmapped one.
			if (spell == null)
				return "$";
			if (spell instanceof String)
				return spell.toString();
			return ((String[]) spell)[0];
		}

		/**
		 * 是否为汉字字符
		 * 
		 * @param c 字符
		 * @return 是为true
		 */
		public boolean isChineseCharactor(char c) {
			return map.containsKey(c);
		}

		/**
		 * 拼音搜索
		 * 
		 * @param content 搜索字符串
		 * @return 拼音串（[0]声母，[1]韵母，[2]全拼，[3]首字母）
		 */
		@Override
		public String[] pinyinSearch(String content) {
			final StringBuffer sb0 = new StringBuffer();
			final StringBuffer sb1 = new StringBuffer();
			final StringBuffer sb2 = new StringBuffer();
			final StringBuffer sb3 = new StringBuffer();
			// content must not be null, and an empty string gives four empty strings.
			for (int i = 0; i < content.length(); i++) {
				final char chnchar = content.charAt(i);
				if (!isChineseCharactor(chnchar)) {// 非汉字，直接串联存起来
					sb0.append(chnchar);
					sb1.append(chnchar);
					sb2.append(chnchar);
					sb3.append(chnchar);
				} else { // 汉字，查第一个拼音
					final String spell = findFstSpell(chnchar);
					final char c = spell.charAt(0);// 第一个字母
					sb2.append(spell);// 全拼
					sb3.append(c);// 首字母
					// For example, "an" adds "a" to sb0 and "an" to sb1; "zhong" adds "zh" and
					// "ong"; "ma" adds "m" and "a".
					if (isYunmu(c)) { // 如果以韵母开头
						sb1.append(spell);
						sb0.append(c);
					} else if (spell.length() > 1 && spell.charAt(1) == 'h') {// 如果是 zh/ch/sh
						sb1.append(spell.substring(2)); // 取从第3个字符到结尾的韵母
						sb0.append(spell.substring(0, 2));
					} else { // 否则去掉第一个声母就是韵母
						sb1.append(spell.substring(1)); // 去掉第一个字符
						sb0.append(c); // 取第一个字符
					}
				}
			}
			final String[] pinyin = new String[4];
			pinyin[0] = sb0.toString();
			pinyin[1] = sb1.toString();
			pinyin[2] = sb2.toString();
			pinyin[3] = sb3.toString();
			return pinyin;
		}

		public final boolean isYunmu(char c) {
			// 'v' stands for ü, as the constructor loads with WITH_V.
			if (c == 'a' || c == 'o' || c == 'e' || c == 'i' || c == 'u' || c == 'v')
				return true;
			return false;
		}

		/**
		 * 是否有多个拼音
		 * 
		 * @param c 字符
		 * @return 有多个拼音为true
		 */
		public boolean isMultiSpell(char c) {
			// A String[] exists only after a second distinct reading was loaded, so true means two
			// or more readings.
			final Object o = map.get(c);
			if (o != null) {
				return o instanceof String[];
			}
			return false;
		}
	}
}

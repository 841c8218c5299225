package com.calbedor.project.suggest.logic;

/**
 * Dictionary contract that maps a pinyin spelling to candidate words.
 */
public abstract class SuggestDict {
	/**
	 * 按拼音进行搜索
	 * 
	 * @param spell
	 * @return
	 */
	public abstract String[] pinyinSearch(String spell);
}

/*
 * Wraps another entry under a pinyin key so that it can be found by spelling. parse walks the
 * wrapped entry's content one character at a time and records one piece per character, using the
 * dictionary from DictionaryByCascade. getKey joins the pieces, while content and counts come from
 * the wrapped entry.
 */
package com.calbedor.project.suggest.domain;

import com.calbedor.project.suggest.dict.DictionaryByCascade;

/**
 * 用于拼音搜索
 * 
 * 
 */
public class Spell extends Suggest {
	public Spell(String key, Suggest entity) {
		this.entity = entity;
		this.key = parse(key, entity);
	}

	private final Object[] key;
	private final Suggest entity;

	@Override
	public char[] getContent() {
		return entity.getContent();
	}

	@Override
	public char[] getKey() {
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < key.length; i++) {
			sb.append(key[i]);
		}
		return sb.toString().toCharArray();
	}

	@Override
	public int getResultCount() {
		return entity.getResultCount();
	}

	@Override
	public int getSearchCount() {
		return entity.getSearchCount();
	}

	/**
	 * 对传入的后台汉字进行拼音解析
	 * 
	 * @param spell
	 * @param entity
	 * @return
	 */
	private static Object[] parse(String spell, Suggest entity) {
		DictionaryByCascade.MyDict myDict = DictionaryByCascade.getInstance().myDict;
		char[] cs = entity.getContent();
		Object[] s = new String[cs.length];
		// cursor is the position reached in the given spelling; for a character with several
		// readings, the first reading found exactly at cursor is chosen and cursor moves past it.
		int cursor = 0;
		for (int i = 0; i < cs.length; i++) {
			char c = cs[i];
			if (myDict.isChineseCharactor(c)) {
				if (myDict.isMultiSpell(c)) {
					String[] spells = (String[]) myDict.getSpell(c);
					for (String tmp : spells) {
						int index = spell.indexOf(tmp, cursor);
						if (index == cursor) {
							s[i] = tmp;
							cursor += tmp.length();
							break;
						}
					}
				} else {
					String tmp = (String) myDict.getSpell(c);
					s[i] = tmp;
					cursor += tmp.length();
				}
			}
			else {
				// Characters the dictionary does not treat as Chinese keep themselves and take one
				// position, so content 'a1' gives pieces 'a' and '1' and key 'a1'.
				s[i] = String.valueOf(c);
				cursor++;
			}
		}
		return s;
	}
}

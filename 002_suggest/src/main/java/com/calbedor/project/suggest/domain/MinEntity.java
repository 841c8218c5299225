/*
 * Lightweight entry holding only text, which is used as both key and content, with both counts
 * fixed at zero.
 */
package com.calbedor.project.suggest.domain;

public class MinEntity extends Suggest{
	/**
	 * @param content
	 */
	public MinEntity(String content) {
		key = content.toCharArray();
	}

	private char[] key;

	@Override
	public char[] getContent() {
		return key;
	}

	@Override
	public char[] getKey() {
		return key;
	}

	@Override
	public int getResultCount() {
		return 0;
	}

	@Override
	public int getSearchCount() {
		return 0;
	}


}

/*
 * Dictionary entry built from a string plus its search and result counts; one char array serves as
 * both key and content, so the entry sorts and displays under its own text.
 */
package com.calbedor.project.suggest.domain;

public final class Entity extends Suggest{
	/**
	 * @param content
	 * @param searchCount
	 * @param resultCount
	 */
	public Entity(String content, int searchCount, int resultCount) {
		key = content.toCharArray();
		this.searchCount = searchCount;
		this.resultCount = resultCount;
	}

	private final char[] key;
	private int searchCount;
	private int resultCount;

	@Override
	public final char[] getContent() {
		return key;
	}

	@Override
	public final char[] getKey() {
		return key;
	}

	@Override
	public int getResultCount() {
		return resultCount;
	}

	@Override
	public int getSearchCount() {
		return searchCount;
	}
}

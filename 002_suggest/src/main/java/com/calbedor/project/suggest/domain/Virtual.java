/*
 * Entry indexed under an arbitrary given key, while its content and counts come from the wrapped
 * entry, so one entry can be found under other text.
 */
package com.calbedor.project.suggest.domain;

/**
 * 虚拟实体，用于构造假的key
 * 
 * 
 */
public final class Virtual extends Suggest{
	public Virtual(String key, Suggest entity) {
		this.key = key.toCharArray();
		this.entity = entity;
	}

	/**
	 * 索引key
	 */
	private final char[] key;
	/**
	 * 存储的实体
	 */
	private final Suggest entity;

	@Override
	public final char[] getContent() {
		// Without a wrapped entry the content is null.
		if(entity == null)return null;
		return entity.getContent();
	}

	@Override
	public final char[] getKey() {
		return key;
	}

	@Override
	public int getResultCount() {
		return entity.getResultCount();
	}

	@Override
	public int getSearchCount() {
		return entity.getSearchCount();
	}
}

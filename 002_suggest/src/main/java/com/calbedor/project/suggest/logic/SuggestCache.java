/*
 * Keeps suggestion entries in two lists: a main list sorted by key through comparator, and an
 * unsorted list of newly added entries. Lookups scan the new entries linearly, then binary-search
 * the main list and walk outwards from the hit. reInit installs a fresh main list, reFreshCache
 * folds the new entries into it, and add only queues an entry. reFreshCache and getCount need
 * reInit to have run first.
 */
package com.calbedor.project.suggest.logic;

import com.calbedor.project.suggest.domain.Suggest;

import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedList;
import java.util.List;

/**
 * 封装了业务逻辑：<li>存储缓存</li> <li>更新缓存</li><br>
 * 基本使用方法为：<br>
 * 1.在服务器启动时，进行初始化加载到内存<br>
 * 2.利用业务逻辑，进行定时更新<br>
 * 3.提供2+方法来进行前端方法回调<br>
 * 
 */
public class SuggestCache<T extends Suggest> {
	/**
	 * 内存的存储点
	 */
	protected List<T> suggests;
	/**
	 * 增量存储点
	 */
	protected List<T> newItems = new LinkedList<T>();

	/**
	 * 进行普通缓存的刷新
	 */
	public void reFreshCache() {
		// 进行增量更新
		for (T o : newItems) {
			suggests.add(o);
		}
		// Re-sorting restores the order that the binary search in getMatchIndex depends on.
		Collections.sort(suggests, comparator);
		// 清空原有的增量存储点
		newItems = new LinkedList<T>();
	}

	/**
	 * 刷新内存，并且重新将传入的列表赋值给内存点
	 */
	public void reInit(List<T> ts) {
		suggests = null;
		System.gc();
		try {
			Thread.sleep(10);
		} catch (InterruptedException e) {
		}
		// The incoming list is sorted in place and then used directly as the main list.
		Collections.sort(ts, comparator);
		suggests = ts;
		newItems = new LinkedList<T>();
	}

	/**
	 * 添加一个实体到缓存(增量存储点)
	 */
	public void add(T t) {
		// Equality is by key only, so an entry whose key matches any cached one is dropped.
		if (!contain(t))
			newItems.add(t);
	}

	/**
	 * 查找缓存中是否包含指定的key
	 */
	public boolean contain(T t) {
		for (T o : newItems) {
			if (o.equals(t)) {
				return true;
			}
		}
		// 内存存储点为空时不存在此key
		if (suggests == null || suggests.size() == 0)
			return false;
		char[] cs = t.getKey();
		int matchIndex = getMatchIndex(cs);
		// matchIndex points at an equal key or at the first larger key; since equals compares
		// keys, both walks stop at the first key that differs from t's.
		if (matchIndex != -1) {
			for (int i = matchIndex; i >= 0; i--) {
				T o = suggests.get(i);
				int flag = Suggest.compare(t.getKey(), o.getKey());
				if (flag != 0)
					break;
				if (o.equals(t)) {
					return true;
				}
			}
			int count = suggests.size();
			for (int i = matchIndex + 1; i < count; i++) {
				T o = suggests.get(i);
				int flag = Suggest.compare(t.getKey(), o.getKey());
				if (flag != 0)
					return false;
				if (o.equals(t)) {
					return true;
				}
			}
			return false;
		}
		// 查找不到此key，则返回false
		return false;
	}

	/**
	 * 获取当前缓存中的对象总数（内存中的对象和增量对象的总数）
	 * 
	 * @return
	 */
	public final int getCount() {
		return newItems.size() + suggests.size();
	}

	/**
	 * 获取可用于推荐的文本，此方法返回所有
	 */
	public List<T> suggest(String key) {
		return suggest(key, Integer.MAX_VALUE);
	}

	/**
	 * 获取可用于推荐的文本
	 */
	public List<T> suggest(String key, int maxCount) {
		List<T> os = new LinkedList<T>();
		// 进行增量库搜索
		char[] cs = key.toCharArray();
		// New entries come first in the result, in the order they were added; if they alone reach
		// maxCount, a view of the first maxCount is returned.
		for (T o : newItems) {
			if (Suggest.startWith(o.getKey(), cs)) {
				os.add(o);
			}
		}
		// 如果已经查找到了出现，直接返回
		if (os.size() >= maxCount)
			return os.subList(0, maxCount);
		// 如果缓存为null，也直接返回
		if (suggests == null || suggests.size() == 0)
			return os;
		// -1 means the prefix sorts after every key, so nothing in the main list can start with
		// it.
		int index = getMatchIndex(cs);
		if (index < 0)
			return os;
		// 从index中向两边搜索
		for (int i = index; i >= 0; i--) {
			// Walks down from index while keys still start with the prefix, then up from index+1;
			// each walk stops at the first non-matching key, and maxCount is checked before every
			// add.
			if (os.size() >= maxCount)
				return os;
			T o = suggests.get(i);
			boolean match = Suggest.startWith(o.getKey(), cs);
			if (!match)
				break;
			os.add(o);
		}
		int count = suggests.size();
		for (int i = index + 1; i < count; i++) {
			if (os.size() >= maxCount)
				return os;
			T o = suggests.get(i);
			boolean match = Suggest.startWith(o.getKey(), cs);
			if (!match)
				return os;
			os.add(o);
		}
		return os;
	}

	/**
	 * 获取可用于推荐的文本，输出格式为json格式<br>
	 * 此方法返回所有
	 * 
	 * @param key
	 * @return
	 */
	public String suggestJson(String key) {
		return suggestJson(key, Integer.MAX_VALUE);
	}

	/**
	 * 获取可用于推荐的文本，输出格式为json格式
	 * 
	 * @param key
	 * @return
	 */
	public String suggestJson(String key, int maxCount) {
		List<T> os = suggest(key, maxCount);
		if (os == null || os.size() == 0)
			return "";
		StringBuffer sb = new StringBuffer();
		for (Suggest o : os) {
			sb.append(',').append(o);
		}
		// Each entry is appended with a leading comma, and the first comma becomes '[', so two
		// entries give [{k:'a',...},{k:'ab',...}]; no match gives an empty string, not '[]'.
		sb.setCharAt(0, '[');
		sb.append(']');
		return sb.toString();
	}

	/**
	 * 寻找完全匹配的下标，只适用于全局 <br>
	 * 在主词库中首先与首尾元素进行快速比较，否则使用二分查找
	 * 
	 * @param cs
	 * @return
	 */
	public int getMatchIndex(char[] cs) {
		// Needs a non-empty main list; text at or below the first key gives 0, text above the last
		// key gives -1, and text equal to the last key gives last.
		int flag = Suggest.compare(cs, suggests.get(0).getKey());
		if (flag <= 0)
			return 0;
		int last = suggests.size() - 1;
		flag = Suggest.compare(cs, suggests.get(last).getKey());
		if (flag > 0)
			return -1;
		if (flag == 0)
			return last;
		return getIndex(cs, 0, last);
	}

	/**
	 * 寻找完全匹配的下标
	 * 
	 * @param cs
	 * @return
	 */
	public int getIndex(char[] cs, int first, int last) {
		// Keeps key[first] < cs < key[last] and halves the range until first and last are
		// adjacent, then returns last, the first larger key. With keys a, abc, abd, b and cs 'ab',
		// middle 1 'abc' is larger, so range 0..1 returns 1, and suggest collects abc and abd.
		if (last - first <= 1)
			return last;
		int middle = (first + last) / 2;
		Suggest o = suggests.get(middle);
		int flag = Suggest.compare(cs, o.getKey());
		if (flag == 0)
			return middle;
		else if (flag < 0)
			return getIndex(cs, first, middle);
		else
			return getIndex(cs, middle, last);
	}

	/**
	 * 给缓存排序时使用
	 */
	public final Comparator<T> comparator = new Comparator<T>() {
		@Override
		public int compare(T o1, T o2) {
			char[] cs1 = o1.getKey();
			char[] cs2 = o2.getKey();
			return Suggest.compare(cs1, cs2);
		}
	};
}

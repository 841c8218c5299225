package com.calbedor.project.suggest.domain;

/**
 * 封装用于推荐的数据结构实体类
 * 
 */

public abstract class Suggest implements Comparable<Suggest> {
	/**
	 * 获取该词条的key，即用于排序的内容<br>
	 * 
	 * @return
	 */
	public abstract char[] getKey();

	public abstract char[] getContent();

	public abstract int getSearchCount();

	public abstract int getResultCount();

	/**
	 * 比较该词条的key值与传入的文本<br>
	 * 即判断：[key] >= [text] ？
	 * 
	 * @param key
	 *            要比较的文本，一般为前台传入的输入框文本
	 * @return 大于0表示大于,0表示等于,小于0表示小于
	 */
	public final int compare(char[] key) {
		char[] cs1 = getKey();
		return compare(cs1, key);
	}

	/**
	 * 为程序可视化加上
	 */
	public final String toString() {
		StringBuffer sb = new StringBuffer(32);
		// Key and content go in as single-quoted script strings, with backslash and apostrophe
		// escaped, which gives the JSON-like text seen by suggestJson.
		sb.append("{k:'").append(escape(getKey())).append("',c:'");
		sb.append(escape(getContent())).append("',st:");
		sb.append(getSearchCount()).append('}');
		return sb.toString();
	}

	private static String escape(char[] cs) {
		return String.valueOf(cs).replace("\\", "\\\\").replace("'", "\\'");
	}

	@Override
	public final int compareTo(Suggest o) {
		char[] cs1 = getKey();
		char[] cs2 = o.getKey();
		return compare(cs1, cs2);
	}

	@Override
	public boolean equals(Object obj) {
		// Equality is decided by key alone, with no regard to content or counts.
		if (!(obj instanceof Suggest))
			return false;
		Suggest other = (Suggest) obj;
		if (compare(getKey(), other.getKey()) != 0)
			return false;
		return true;
	}

	/**
	 * 使用指定的排序规则，比较两个数组<br>
	 * null数组始终小于非null数组，两个null数组相等<br>
	 * 规则为：每个数组从其第一个元素向后开始依次比较数组元素的Unicode码；<br>
	 * 如果出现数组元素不同，则返回它们的相减的值；<br>
	 * 如果前min(cs1.length, cs2.length)个元素相同的话，则返回它们长度相减的值
	 * 
	 * @param cs1
	 * @param cs2
	 * @return
	 */
	public final static int compare(char[] cs1, char[] cs2) {
		if (cs1 == null && cs2 != null)
			return -1;
		else if (cs1 == null)
			return 0;
		else if (cs2 == null)
			return 1;
		int l1 = cs1.length;
		int l2 = cs2.length;
		int l = Math.min(l1, l2);
		for (int i = 0; i < l; i++) {
			char c1 = cs1[i];
			char c2 = cs2[i];
			// Char difference, e.g. 'a'-'c' = -2; only the sign matters to callers.
			int f = c1 - c2;
			if (f != 0)
				return f;
		}
		// A shared prefix sorts first: "ab" vs "abc" gives -1.
		return l1 - l2;
	}

	/**
	 * 判断src是否以dest开头<br>
	 * 如果src或者dest为空数组，返回false<br>
	 * 
	 * @param src
	 * @param dest
	 * @return
	 */
	public final static boolean startWith(char[] src, char[] dest) {
		// Both arrays must be non-null; an empty prefix never matches.
		int l1 = src.length;
		int l2 = dest.length;
		if (l2 > l1 || l2 == 0 || l1 == 0)
			return false;
		for (int i = 0; i < l2; i++) {
			if (src[i] != dest[i])
				return false;
		}
		return true;
	}
}

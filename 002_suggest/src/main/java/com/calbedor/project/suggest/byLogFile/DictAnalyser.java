/*
 * Runs as a standalone batch job that folds search logs into a comma-separated dictionary file and
 * rewrites that file. Only logs whose names start with Logger.getLastLogName() are read. main
 * stores its four arguments in static fields, then calls analyseLog, loadDict, analyseDict and
 * write2DictFile in that order. Logs are counted per word into SearchLog objects, and dictionary
 * lines become DictEntity objects sorted by Entity.compare. Each log either updates the matching
 * entity, found by binary search, or becomes a new entity, and the merged list is written to a new
 * file that is swapped in for the old one.
 */
package com.calbedor.project.suggest.byLogFile;

import com.calbedor.project.suggest.config.Config;
import com.calbedor.project.suggest.dict.DictionaryByCascade;
import com.calbedor.project.suggest.domain.Entity;
import com.calbedor.project.suggest.log.Logger;
import com.calbedor.project.suggest.util.FileUtil;
import com.calbedor.project.suggest.util.StringUtil;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FilenameFilter;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.Reader;
import java.io.Writer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class DictAnalyser {
	
	/**
	 * One dictionary line: a word, four optional pinyin fields, its total search count and the
	 * highest result count seen; ordering uses Entity.compare on the word's characters, the same
	 * order loadDict sorts by.
	 */
	private static class DictEntity implements Comparable<DictEntity>{
		public DictEntity(){
		}
		public DictEntity(String line){
			String[] array = line.split(",");
			int length = array.length;
			// The field count picks the layout: 1 is a bare word, 3 is
			// word,searchTime,resultCount, 5 is the word plus four pinyin fields, 7 is word,
			// pinyin and both counts. Unparsable counts become 0, and any other field count leaves
			// every field at its default.
			switch(length){
			case 1://新词
				this.searchWord = array[0];
				break;
			case 3://原来的
				this.searchWord = array[0];
				this.searchTime = StringUtil.parseInt(array[1], 0);
				this.resultCount = StringUtil.parseInt(array[2], 0);
				break;
			case 5://无数据的
				this.searchWord = array[0];
				this.pinyin = new String[4];
				System.arraycopy(array, 1, pinyin, 0, 4);
				break;
			case 7://完整的新词
				this.searchWord = array[0];
				this.pinyin = new String[4];
				System.arraycopy(array, 1, pinyin, 0, 4);
				this.searchTime = StringUtil.parseInt(array[5], 0);
				this.resultCount = StringUtil.parseInt(array[6], 0);
				break;
			default:
				break;
			}
		}
		private String searchWord = null;
		private String[] pinyin = null;
		private int searchTime = 0;
		private int resultCount = 0;
		
		/**
		 * Both counts are always written, so a line read in can gain fields on output: "tv" comes
		 * back as "tv,0,0", and a five-field line is written with seven fields. Pinyin is written
		 * only when it is not null.
		 */
		public String toString(){
			StringBuffer sb = new StringBuffer();
			sb.append(searchWord);
			if(pinyin != null){
				for(String s : pinyin){
					sb.append(',').append(s);
				}
			}
			sb.append(',').append(searchTime);
			sb.append(',').append(resultCount);
			return sb.toString();
		}
		
		/**
		 * Merges a log for the same word only: search counts add up and the result count keeps the
		 * larger value, so 10 searches with 4 results plus a log of 3 searches with 7 results
		 * gives 13 and 7.
		 */
		public void apply(SearchLog log){
			if(this.searchWord.equals(log.searchWord)){
				searchTime += log.searchTime;
				if(this.resultCount < log.resultCount){
					this.resultCount = log.resultCount;
				}
			}
		}
		@Override
		public int compareTo(DictEntity o) {
			return Entity.compare(searchWord.toCharArray(), o.searchWord.toCharArray());
		}
	}
	
	
	public static void main(String[] args) {
		logDir = args[0];
		dict = args[1];
		config = args[2];
		// Initial capacity of the entity list is the parsed count, or 150000 when it cannot be
		// parsed, plus 10000; for example "200000" gives 210000.
		dictCount = StringUtil.parseInt(args[3], 150000) + 10000;
		Logger.setLogDir(logDir);
		Config.loadConfig(new File(config));
		//初始化客户端接口
		String ckmServer = Config.getConfig("ckmServer");
		String ckmUser = Config.getConfig("ckmUser");
		String ckmPass = Config.getConfig("ckmPass");
		String ckmUrn = Config.getConfig("ckmUrn");
		// Must run before analyseDict, because SearchLog.toDictEntity asks DictionaryByCascade for
		// the pinyin of each new word.
		DictionaryByCascade.init(ckmServer, ckmUser, ckmPass, ckmUrn);
		List<SearchLog> logs = analyseLog();
		System.out.println("analyse log over");
		List<DictEntity> entities = loadDict();
		System.out.println("loadDict over");
		analyseDict(entities, logs);
		System.out.println("analyse dict over");
		write2DictFile(entities);
		System.out.println("write to dict over");
	}
	
	private static List<SearchLog> analyseLog(){
		File dir = new File(logDir);
		// Keeps every entry whose name starts with the name from Logger.getLastLogName(), so all
		// files with that prefix are read.
		String[] fs = dir.list(new FilenameFilter() {
			private String yesterday = Logger.getLastLogName();
			@Override
			public boolean accept(File dir, String name) {
				if(name == null || name.length() == 0) return false;
				return name.startsWith(yesterday);
			}
			
		});
		// map finds an existing SearchLog by word, so counts add up across all files; list holds
		// each word once, in first-seen order, and is what gets returned.
		Map<String, SearchLog> map = new HashMap<String, SearchLog>();
		List<SearchLog> list = new LinkedList<SearchLog>();
		for(String fileName : fs){
			File f = new File(logDir, fileName);
			if(!f.isFile()){
				System.out.println(f.getPath() + " 文件不存在或者不是文件");
				continue;
			}
			stat(map, list, f);
		}
		return list;
	}
	
	/**
	 * Each line is word[,resultCount]. Each occurrence adds one search and the result count keeps
	 * the maximum, so lines "tv,3" and "tv,5" give searchTime 2 and resultCount 5. A missing or
	 * unparsable count is 0. An error stops this file only: lines already read stay counted and
	 * the caller moves on to the next file.
	 */
	private static void stat(Map<String, SearchLog> map, List<SearchLog> list, File f){
		FileInputStream fis = null;
		InputStreamReader isr = null;
		BufferedReader br = null;
		try {
			fis = new FileInputStream(f);
			isr = new InputStreamReader(fis, "UTF-8");
			br = new BufferedReader(isr);
			String line = null;
			while((line = br.readLine()) != null){
				line = line.trim();
				if(line.length()==0){
					continue;
				}
				String[] array = line.split(",");
				String searchWord = array[0].trim();
				int resultCount = 0;
				if(array.length>1){
					resultCount = StringUtil.parseInt(array[1], 0);
				}
				SearchLog log = map.get(searchWord);
				if(log != null){
					log.searchTime += 1;
					if(log.resultCount<resultCount){
						log.resultCount = resultCount;
					}
				}else{
					log = new SearchLog(searchWord, resultCount);
					list.add(log);
					map.put(searchWord, log);
				}
			}
		} catch (Exception e) {
			e.printStackTrace(System.out);
		}finally{
			FileUtil.closeReader(br);
			FileUtil.closeReader(isr);
			FileUtil.closeInputStream(fis);
		}
	}
	
	private static List<DictEntity> loadDict(){
		List<DictEntity> entities = new ArrayList<DictEntity>(dictCount);
		File f = new File(dict);
		InputStream is = null;
		Reader r1 = null;
		BufferedReader r = null;
		try {
			is = new FileInputStream(f);
			r1 = new InputStreamReader(is, "UTF-8");
			r = new BufferedReader(r1);
			String line = null;
			while((line = r.readLine()) != null){
				line = line.trim();
				if(line.length()>0){
					entities.add(new DictEntity(line));
				}
			}
			// Sorting is required because getEntity binary-searches this list, and this comparator
			// matches the Entity.compare used there.
			Collections.sort(entities, new Comparator<DictEntity>() {
				@Override
				public int compare(DictEntity o1, DictEntity o2) {
					return Entity.compare(o1.searchWord.toCharArray(), o2.searchWord.toCharArray());
				}
			});
		} catch (Exception e) {
			// A read error or a line that breaks sorting stops the analysis, so the dictionary is
			// not rewritten from a partial or unsorted list.
			throw new RuntimeException(e);
		}finally{
			FileUtil.closeReader(r);
			FileUtil.closeReader(r1);
			FileUtil.closeInputStream(is);
		}
		return entities;
	}
	/**
	 * Every lookup runs against the sorted list. New entities are gathered in tmp and appended
	 * only after the loop, because adding them during it would break the order getEntity relies
	 * on. Each word appears once in logs, so no word is appended twice. The result is the sorted
	 * entries followed by new words in log order.
	 */
	private static void analyseDict(List<DictEntity> entities, List<SearchLog> logs){
		List<DictEntity> tmp = new LinkedList<DictEntity>();
		for(SearchLog log : logs){
			DictEntity dictEntity = getEntity(entities, log.searchWord);
			if(dictEntity != null){
				dictEntity.apply(log);
			}else{
				tmp.add(log.toDictEntity());
			}
		}
		entities.addAll(tmp);
	}
	
	/**
	 * Both ends are checked first, so a word outside the list's range returns at once and
	 * binarySearch can treat first and last as already compared.
	 */
	private static DictEntity getEntity(List<DictEntity> entities, String searchWord){
		if(entities.isEmpty()) return null;
		int first = 0;
		int last = entities.size() - 1;
		char[] cs = searchWord.toCharArray();
		DictEntity o1 = entities.get(first);
		int f1 = Entity.compare(cs, 
				o1.searchWord.toCharArray());
		if(f1<0) return null;
		if(f1==0) return o1;
		DictEntity o2 = entities.get(last);
		int f2 = Entity.compare(cs, 
				o2.searchWord.toCharArray());
		if(f2>0) return null;
		if(f2==0) return o2;
		return binarySearch(entities, first, last, cs);
	}

	/**
	 * Searches strictly between first and last, both known not to match; when they are adjacent
	 * nothing lies between and null is returned. With five entries, first 0 and last 4 test index
	 * 2, then narrow to 0..2 or 2..4 and test index 1 or 3.
	 */
	private static DictEntity binarySearch(List<DictEntity> entities, int first, int last, char[] cs){
		if(last - first<2) return null;
		int index = (first+last)/2;
		DictEntity o = entities.get(index);
		int flag = Entity.compare(cs, 
				o.searchWord.toCharArray());
		if(flag ==0){
			return o;
		}
		if(flag<0){
			return binarySearch(entities, first, index, cs);
		}
		return binarySearch(entities, index, last, cs);
	}
	
	private static void write2DictFile(List<DictEntity> entities){
		// Writes to dict + "0" and only afterwards swaps files: the old dict is renamed to a
		// timestamp name in its folder, and the new file takes the dict path. A failed write or
		// backup stops before the swap, so the old dict stays in place.
		String newPath = dict+"0";
		File f = new File(newPath);
		OutputStream os = null;
		Writer w = null;
		BufferedWriter bw = null;
		try {
			f.createNewFile();
			os = new FileOutputStream(f);
			w = new OutputStreamWriter(os, "UTF-8");
			bw = new BufferedWriter(w);
			// FileUtil.LINE is written before each entry rather than after it, and entries go out
			// in list order.
			for(Iterator<DictEntity> it = entities.iterator(); it.hasNext();){
				DictEntity o = it.next();
				bw.write(FileUtil.LINE);
				bw.write(o.toString());
			}
			bw.flush();
		} catch (Exception e) {
			throw new RuntimeException(e);
		}finally{
			FileUtil.closeWriter(bw);
			FileUtil.closeWriter(w);
			FileUtil.closeOutputStream(os);
		}
		String fName = StringUtil.getTimeString();
		File f1 = new File(dict);
		// The backup name comes from StringUtil.getTimeString(), and the backup is placed in the
		// same folder as the dict file.
		if(!f1.renameTo(new File(f1.getParentFile(), fName))){
			throw new RuntimeException("cannot back up " + dict);
		}
		f.renameTo(new File(dict));
	}
	
	/**
	 * These four fields are set once from main's arguments and read by the steps main calls.
	 */
	private static String logDir = null;
	private static String dict = null;
	private static String config = null;
	private static int dictCount = 0;
	/**
	 * Per-word tally from the logs; a new instance already counts one search because it is created
	 * on the word's first occurrence.
	 */
	private static class SearchLog{
		public SearchLog(String word, int resultCount){
			this.searchWord = word;
			this.resultCount = resultCount;
			this.searchTime = 1;
		}
		private String searchWord = null;
		private int searchTime = 0;
		private int resultCount = 0;
		public void apply(SearchLog log){
			if(log.searchWord.equals(this.searchWord)){
				searchTime += log.searchTime;
				if(this.resultCount < log.resultCount){
					this.resultCount = log.resultCount;
				}
			}
		}
		/**
		 * Needs the DictionaryByCascade.init call in main to have run. The entity is later written
		 * with pinyin fields only if this lookup returns non-null.
		 */
		public DictEntity toDictEntity(){
			DictEntity entity = new DictEntity();
			entity.searchWord = searchWord;
			entity.searchTime = searchTime;
			entity.resultCount = resultCount;
			entity.pinyin = DictionaryByCascade.getInstance().pinyinSearch(searchWord);
			return entity;
		}
	}

}

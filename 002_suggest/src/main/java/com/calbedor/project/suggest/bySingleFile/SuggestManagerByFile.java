/*
 * Serves suggestions from one UTF-8 dictionary text file whose path is settled in doInit before
 * the base class's reloadCache is called. listAll4Cache parses that file line by line into a word
 * entity, optionally followed by its Virtual and Spell entries. add caches a new word and appends
 * a line for it to the same file. delete runs DictMonitor as a separate java process to rewrite
 * the file, then reloads the cache. dictPath is shared state read by add, listAll4Cache and
 * delete, so service must have run first.
 */
package com.calbedor.project.suggest.bySingleFile;

import com.calbedor.project.suggest.config.Config;
import com.calbedor.project.suggest.domain.Entity;
import com.calbedor.project.suggest.domain.MinEntity;
import com.calbedor.project.suggest.domain.Spell;
import com.calbedor.project.suggest.domain.Suggest;
import com.calbedor.project.suggest.domain.Virtual;
import com.calbedor.project.suggest.logic.SuggestManager;
import com.calbedor.project.suggest.util.FileUtil;
import com.calbedor.project.suggest.util.StringUtil;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.URI;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.StringTokenizer;

import javax.servlet.ServletContext;

/**
 * 基于单个词典文件的建议词管理器。
 * 词的拼音和虚拟等价词都从词典文件中读取，新加入的词追加到词典文件中。
 */
public class SuggestManagerByFile extends SuggestManager<Suggest>{

	/** 确保这个类只实例化一次 */
	private static boolean servicing = false;
	/**
	 * 加载并创建此类对象
	 * 此函数确保初始化函数只会运行一次
	 */
	public static void service(ServletContext application) {
		// Uses the same monitor as SuggestManagerByServers.service, so the two managers never
		// initialise at the same time.
		synchronized (SuggestManager.class) {
			if (!servicing) {
				sManager = new SuggestManagerByFile();
				sManager.init(application);
	            // 达到确保只初始化一次的目的
				servicing = true;
			}
		}
    }
	
	@SuppressWarnings("unchecked")
	public static SuggestManagerByFile getInstance(){
		// Returns null until service has run.
		return sManager;
	}
	/** 在这里只创建一个Manager对象。 */
	private static SuggestManagerByFile sManager = null;
	protected SuggestManagerByFile(){}

	@Override
	public void add(Entity entity) {
		//已存在的词不再加入词典。
		if(cache.contain(entity)){
			return;
		}
		String content = new String(entity.getContent());
		// When pinyin is not null, index 3 becomes the Virtual entry and index 2 becomes the Spell
		// entry. The line written below must match this so that parseLine rebuilds the same
		// entries.
		String[] pinyin = dictionary.pinyinSearch(content);
		if(pinyin==null){
			cache.add(entity);
		}else{
			Virtual virtual = new Virtual(pinyin[3], entity);
			Spell spell = new Spell(pinyin[2], entity);
			
			cache.add(entity);
			cache.add(virtual);
			cache.add(spell);
		}
		StringBuffer sb = new StringBuffer();
		sb.append(content);
		//如果拼音为null，后半部分就不需要
		if(pinyin!=null){
			for(String s:pinyin){
				sb.append(',').append(s);
			}
		}
		// Example with a four-element pinyin array: the line is word,p0,p1,p2,p3,0,count, which
		// has 7 fields. parseLine then reads field 3 (p2) as the spell, field 4 (p3) as the
		// virtual word, and fields 5 and 6 as the search and hit counts. Without pinyin the line
		// is word,0,count, which takes the 3-field case.
		sb.append(",0,").append(entity.getResultCount());
		FileUtil.append2File(dictPath, sb.toString());
	}

	/**
	 * 词典文件的路径依次按以下方式确定：
	 * 1. 配置中"dictPath"键的值，未配置时为baseDir下的/WEB-INF/suggest/suggest.dict
	 * 2. 该文件不存在时，使用classpath下的suggest.dict文件
	 * 3. 仍不存在时，在baseDir下查找suggest.dict文件
	 */
	@Override
	protected void doInit(ServletContext application) {
		dictPath = Config.getConfig("dictPath");
		if(dictPath==null){
			dictPath = baseDir+"/WEB-INF/suggest/suggest.dict";
		}
		File dict = new File(dictPath);
		
		// Falls back to a classpath resource. URL escapes in its path are decoded, so a path
		// containing spaces is found too.
		if(!dict.isFile()){
			ClassLoader loader = Thread.currentThread().getContextClassLoader();
			URL url = loader.getResource("suggest.dict");
			if(url!=null){
				String path = URI.create(url.getPath()).getPath();
				dict = new File(path);
			}
		}
		
		if(!dict.isFile()){
			dict = FileUtil.findFile(new File(baseDir), "suggest.dict");
		}
		
		System.out.println("Suggestion词典文件的路径为: "+dict);
		// The path actually resolved replaces the configured one, so later reads, appends and the
		// DictMonitor run all use this file.
		dictPath = dict.getPath();
		super.reloadCache();
	}
	
	/**
	 * 拼音和虚拟等价词都是从词典文件中读取得到的，
	 * 因此这个方法只是逐行读取并解析词典文件。
	 */
	@Override
	protected ArrayList<Suggest> listAll4Cache(int maxCount) {
		File f = new File(dictPath);
		if(!f.isFile()){
			System.out.println("When initing the dict doesn't exist.");
			return new ArrayList<Suggest>();
		}
		Reader r1 = null;
		BufferedReader r = null;
		InputStream is = null;
		try{
			is = new FileInputStream(f);
			r1 = new InputStreamReader(is, "UTF-8");
			r = new BufferedReader(r1);
			
			// Each line yields up to three entries (the word, its Virtual and its Spell), so the
			// starting capacity is three times the base class's dictCount, plus spare room.
			ArrayList<Suggest> os = new ArrayList<Suggest>(dictCount*3+10000);
			String line = null;
			while((line=r.readLine())!=null){
				parseLine(line, os);
			}
			
			// Drops the unused capacity of the generous initial size before the list is returned.
			os.trimToSize();
			return os;
		}catch(Exception e){
			e.printStackTrace();
		}finally{
			FileUtil.closeReader(r);
			FileUtil.closeReader(r1);
			FileUtil.closeInputStream(is);
		}
		// Reached only after a read error. Entries parsed before the error are discarded, and the
		// cache gets an empty list.
		return new ArrayList<Suggest>();
	}
	
	private void parseLine(String line, ArrayList<Suggest> os){
		if(line==null||line.length()==0){
			return;
		}
		// String.split drops trailing empty fields, so a line like "word,," counts as one field
		// and is loaded as a bare word.
		String[] array = line.split(",");
		int length = array.length;
		Suggest entity = null;
		Virtual virtual = null;
		Spell spell = null;
		
		int searchCount = 0;
		int hitCount = 0;
		//其他字段数的行被忽略。
		switch(length){
		case 1:
			//此时只有单词。没有任何权重信息。
			entity = new MinEntity(array[0]);
			os.add(entity);
			break;
		case 3:
			//此时是"原词,搜索次数,命中次数"这几部分的组合。
			searchCount = StringUtil.parseInt(array[1], 0);
			hitCount = StringUtil.parseInt(array[2], 0);
			entity = new Entity(array[0], searchCount, hitCount);
			os.add(entity);
			break;
		case 5:
			//此时是"原词,,,拼音,虚拟等价词"这几部分的组合
			entity = new MinEntity(array[0]);
			os.add(entity);
			
			// The Virtual and Spell entries keep a reference to the same entity, so matching on
			// them leads back to that word.
			virtual = new Virtual(array[4], entity);
			os.add(virtual);
			
			spell = new Spell(array[3], entity);
			os.add(spell);
			break;
		case 7:
			//此时是"原词,,,拼音,虚拟等价词,搜索次数,命中次数"这几部分的组合
			searchCount = StringUtil.parseInt(array[5], 0);
			hitCount = StringUtil.parseInt(array[6], 0);
			entity = new Entity(array[0], searchCount, hitCount);
			os.add(entity);
			
			virtual = new Virtual(array[4], entity);
			os.add(virtual);
			
			spell = new Spell(array[3], entity);
			os.add(spell);
			break;
		}
	}

	protected String dictPath = null;
	
	@Override
	public boolean delete(List<String> ss) {
		// DictMonitor lowercases this comma-joined list, splits it on commas again, and drops
		// every dictionary line whose first field equals one of the words.
		StringBuffer sb = new StringBuffer();
		for(String s:ss){
			if(sb.length()>0){
				sb.append(',');
			}
			sb.append(s);
		}
		// Each argument is its own array element, so spaces in baseDir or dictPath do not split an
		// argument. The jar is expected at WEB-INF/lib/suggest.jar under baseDir.
		String[] command = new String[]{
				"java",
				"-cp",
				baseDir+"/WEB-INF/lib/suggest.jar",
				"com.calbedor.project.suggest.bySingleFile.DictMonitor",
				dictPath,
				sb.toString()};
		// exec waits for the child to end, so the cache is reloaded from the rewritten file.
		boolean done = exec(command);
		this.reloadCache();
		// This reports only whether the child could be started and its output read; its exit
		// status is not checked.
		return done;
	}
	
	private static boolean exec(String command){
		// Splits on whitespace only. Quote characters are not interpreted and stay inside the
		// tokens.
		StringTokenizer st = new StringTokenizer(command);
		String[] cmdarray = new String[st.countTokens()];
		for(int i=0; st.hasMoreTokens(); i++){
			cmdarray[i] = st.nextToken();
		}
		return exec(cmdarray);
	}
	
	private static boolean exec(String[] command){
		InputStream is = null;
		BufferedReader br = null;
		InputStreamReader bi = null;
		Process process = null;

		try {
			// Merging stderr into stdout means a single stream has to be read to keep the child
			// from blocking on a full pipe.
			process = new ProcessBuilder(command).redirectErrorStream(true).start();
			StringBuffer cmd = new StringBuffer();
			for(String c:command){
				if(cmd.length()>0){
					cmd.append(' ');
				}
				cmd.append(c);
			}
			System.out.println(cmd.toString());
			String message;
			is = process.getInputStream();
			bi = new InputStreamReader(is);
			br = new BufferedReader(bi);
			// Reads stdout until the child closes it, which blocks this thread until the child
			// ends. The error stream is merged into stdout, so it is drained here too.
			while ((message = br.readLine()) != null) {
				System.out.println(message);
			}
			process.getErrorStream();
		} catch (Exception e) {
			e.printStackTrace();
			// A child that cannot be started or read reports failure.
			return false;
		}finally{
			FileUtil.closeReader(bi);
			FileUtil.closeReader(br);
			FileUtil.closeInputStream(is);
			if(process!=null){
				// Runs after the output loop has reached end of stream, or after a failure.
				process.destroy();
			}
			process = null;
		}
		return true;
	}
	
	public static void main(String[] args){
		String[] ss = "胡锦涛,网上服务,霍夫曼,护国寺".split(",");
		StringBuffer sb = new StringBuffer();
		sb.append("java -cp \"");
		sb.append("C:/Program Files/Apache Software Foundation/tomcat-5.5.27/webapps/suggestion/");
		sb.append("/WEB-INF/lib/suggest.jar\"  ");
		sb.append("com.calbedor.project.suggest.bySingleFile.DictMonitor \"");
		sb.append("C:/Program Files/Apache Software Foundation/tomcat-5.5.27/webapps/suggestion/WEB-INF/suggest/suggest.dict").append("\" \"");
		for(String s:ss){
			sb.append(s);
			sb.append(',');
		}
		// Turns the trailing comma after the last word into the closing quote of the word list.
		sb.setCharAt(sb.length()-1, '"');
		exec(sb.toString());
	}
}

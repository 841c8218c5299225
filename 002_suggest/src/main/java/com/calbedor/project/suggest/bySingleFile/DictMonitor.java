package com.calbedor.project.suggest.bySingleFile;

import com.calbedor.project.suggest.util.FileUtil;
import com.calbedor.project.suggest.util.StringUtil;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.Reader;

/**
 * 词库文件的维护命令，以java命令方式运行。
 * 从词典文件中删除指定的词，备份原词典文件后在原位置生成新的词典文件。
 */
public class DictMonitor {
	
	public static void main(String[] args){
		String dict = args[0];
		String words = args[1].toLowerCase();
		reWriteDict(dict, words);
	}
	
	/**
	 * 此方法用来将字符串中的词从词典文件中去掉，然后将词库文件重命名备份，
	 * 并且在原来的位置上重新生成新的词库文件。
	 */
	@SuppressWarnings("unused")
	private static void reWriteDict(String dict, String words){
		String[] array = words.split(",");
		File f = new File(dict);
		File tmp = new File(f.getParentFile(), "dict1");
		InputStream is = null;
		Reader r = null;
		BufferedReader br = null;
		OutputStream os = null;
		OutputStreamWriter w = null;
		BufferedWriter bw = null;
		try{
			is = new FileInputStream(f);
			r = new InputStreamReader(is, "UTF-8");
			br = new BufferedReader(r);
			
			// Any existing file named dict1 next to the dictionary is overwritten.
			tmp.createNewFile();
			os = new FileOutputStream(tmp);
			w = new OutputStreamWriter(os, "UTF-8");
			bw = new BufferedWriter(w);
			
			String line = null;
			while((line=br.readLine())!=null){
				// Blank lines are dropped, so the rewritten file never contains empty lines.
				if(line.length()==0){
					continue;
				}
				if(!isDeleteLine(line, array)){
					// The separator is written before each kept line, so the new file starts with
					// a separator and has none after the last line.
					bw.write(FileUtil.LINE);
					bw.write(line);
				}
			}
			bw.flush();
		}catch(Exception e){
			e.printStackTrace();
			return;
		}finally{
			FileUtil.closeReader(br);
			FileUtil.closeReader(r);
			FileUtil.closeInputStream(is);
			
			FileUtil.closeWriter(bw);
			FileUtil.closeWriter(w);
			FileUtil.closeOutputStream(os);
		}
		
		// The old dictionary is kept under a time-stamped name in the same directory (with a
		// counter when that name is taken); this step runs only if the copy above succeeded.
		String name = StringUtil.getTimeString();
		File backup = new File(f.getParentFile(), name);
		for(int i = 1; backup.exists(); i++){
			backup = new File(f.getParentFile(), name + "." + i);
		}
		try {
			FileUtil.moveFile(f, backup);
		} catch (Exception e) {
			// Without a backup the original dictionary stays in place.
			e.printStackTrace();
			return;
		}
		// Only the second move's failure is swallowed, so the temp file is deleted regardless.
		f.delete();
		try {
			FileUtil.moveFile(tmp, f);
		} catch (IOException e) {
		}
		tmp.delete();
	}
	
	/**
	 * 判定字符串中的词是否要被删除
	 */
	private static boolean isDeleteLine(String line, String[] array){
		String[] ss = line.split(",");
		for(String s:array){
			// Only the first comma field of a line is compared, case-sensitively, against words
			// that main has already lower-cased.
			if(ss[0].equals(s)){
				return true;
			}
		}
		return false;
	}
}

/*
 * Moves single files, appends text lines to a file, and searches a directory tree for a file name,
 * with helpers that close streams, readers and writers while swallowing any exception they raise.
 * moveFile tries a rename first and falls back to a chunked byte copy followed by deleting the
 * source, closing both streams through the close helpers in its finally block. append2File stacks
 * a buffered UTF-8 writer over an appending stream and closes the layers outermost first. findFile
 * walks the tree depth-first.
 */
package com.calbedor.project.suggest.util;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.Reader;
import java.io.Writer;

public class FileUtil {

	/**
	 * 说明：移动文件(只能移动文件,不能移动目录)
	 * @param sourcefile 被移动的文件
	 * @param fDst 移动到 的文件
	 * @throws IOException
	 */
	public static void moveFile(File sourcefile, File fDst)
			throws IOException {
		// 判断是否有空值
		if (sourcefile == null || fDst == null) {
			throw new IllegalArgumentException(
					"one of the two file object is null: sourcefile=" 
					+ sourcefile + "; fDst=" + fDst);
		}
		// 判断被移动的文件是否是普通文件
		if (!sourcefile.isFile()) {
			throw new IllegalArgumentException("the sourcefile [ " 
					+ sourcefile + " ] is NOT a file!");
		}
		//判断移动到的文件是否存在
		if (fDst.exists()) {
			// An existing destination is refused, so neither the rename nor the copy below ever
			// overwrites a file.
			throw new IllegalArgumentException("the destfile [ " 
					+ fDst + " ] is already exist!");
		}

		//若目标文件未存在,且目标文件属于同一文件系统，则可以直接重命名转移
		if (sourcefile.renameTo(fDst)) {
			// renameTo returns false when it cannot move the file, for example across file
			// systems, and the code then falls through to copying.
			return;
		}

		//若不是同一文件系统
        File destDir=fDst.getAbsoluteFile().getParentFile();
        // The absolute form is taken so that a bare relative name such as "out.txt" still has a
        // parent directory (the working directory) instead of a null parent.
        if(!destDir.canWrite()){
        	throw new IOException("user ["+System.getProperty("user.name") 
        			+ "] not have write permission on dest dir [" + destDir + "]!");
        }

		FileInputStream fis = null;
		FileOutputStream fos = null;
		try {
			fis = new FileInputStream(sourcefile);
			fos = new FileOutputStream(fDst);

			// 按缓冲区大小分块读写
			byte[] buf = new byte[8192];
			int i = 0;
			// read returns -1 at end of file; only i bytes are written because the last chunk is
			// usually short, e.g. a 10000-byte file is copied as 8192 then 1808 bytes.
			while ((i = fis.read(buf)) != -1) {
				fos.write(buf, 0, i);
			}
			//删除原文件
			sourcefile.delete();
		} catch (IOException e) {
			// The failure reaches the caller, and the source is not deleted because the delete
			// step was never reached.
			throw e;
		} finally {
			// 关闭打开的文件和流对象
			closeInputStream(fis);
			closeOutputStream(fos);
		}

	}
	
	/****
	 ****************************************************************************
	 ****************************************************************************
	 * method description 
	 *      NEVER allow to throw out any exception here!! 
	 ****************************************************************************
	 ****************************************************************************
	 */
	/****
	 * inner method: close input stream safily 
	 * @param fis
	 */
	public static final void closeInputStream(InputStream fis){
		if(fis!=null){
			try{fis.close();}catch(Exception ex){}
		}
	}
	
	/****
	 * inner method: close output stream safily 
	 * @param fos
	 */
	public static final void closeOutputStream(OutputStream fos){
		if(fos!=null){
			try{
				// Flushing before close pushes any buffered bytes out before the stream is
				// released.
				fos.flush();
				fos.close();
			}catch(Exception ex){}
		}
	}
	
	/****
	 * close reader safily 
	 * @param reader
	 */
	public static final void closeReader(Reader reader){
		if(reader!=null){
			try{reader.close();}catch(Exception ex){}
		}
	}
	
	/****
	 * close writer safily 
	 * @param writer
	 */
	public static final void closeWriter(Writer writer){
		if(writer!=null){
			try{
				writer.flush();
				writer.close();
			}catch(Exception ex){}
		}
	}
	
	public static final String LINE = System.getProperty("line.separator");
	
	// errors are silently ignored
	public static void append2File(String fileName, String value) {
		OutputStream fos = null;
		Writer out=null;
		BufferedWriter writer=null;
		try{
			// The true flag opens in append mode, creating the file if it is missing.
			fos = new FileOutputStream(fileName, true);
			out = new OutputStreamWriter(fos, "UTF-8");
			writer=new BufferedWriter(out);
			// The separator is written before the value, so each value starts on its own line and
			// the file begins with an empty line.
			writer.write(LINE);
			writer.write(value);
		}catch(Exception ex){
		}finally{
			// The outermost writer is closed first so its buffer is flushed down through out and
			// fos.
			closeWriter(writer);
			closeWriter(out);
			closeOutputStream(fos);
		}
	}
	
	public static File findFile(File dir, String target)
	{
		if( dir == null || dir.isDirectory() == false)
		{
			return null;
		}
		File []fs = dir.listFiles();
		// An unreadable directory lists as null and is skipped.
		if( fs == null)
		{
			return null;
		}
		for(File file : fs)
		{
			if(file.isFile())
			{
				String fn = file.getName();
				// Only the exact, case-sensitive name is compared, and the first match in listing
				// order wins.
				if( fn.equals(target) )
				{
					return file;
				}
			}
			else
			{
				// Entries that are not files are searched recursively; findFile returns null at
				// once for anything that is not a directory.
				File f = findFile(file,target);
				if( f != null)
				{
					return f;
				}
			}
		}
		return null;
	}
	
	public static void main(String []args)
	{
		File dir = new File("E:/work/myeclipse5.5/");
		System.out.println(findFile(dir,"Item.java").getPath());
	}
}

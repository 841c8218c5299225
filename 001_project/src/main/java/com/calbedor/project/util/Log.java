/*
 * Writes a string to the given file path, creating any missing parent directories and the file
 * itself first. Write and close failures are caught and their stack traces printed, not thrown, so
 * callers cannot tell whether the write succeeded.
 */
package com.calbedor.project.util;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

public class Log {
    public static void Logger(String dirNames, String content) {
        File file = new File(dirNames);

        // create the parent directories of the target file
        File parent = file.getParentFile();
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }

        FileWriter fw = null;

        try {
            File f=new File(dirNames);
            if(!f.exists()){
                f.createNewFile();
            }
            // The false flag opens the file in overwrite mode, so each call leaves only the latest
            // content in it.
            fw = new FileWriter(f, false);

            fw.write(content);
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (fw != null) {
                try {
                    fw.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}

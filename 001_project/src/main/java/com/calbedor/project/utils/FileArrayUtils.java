/*
 * Lists the names of plain files in one local directory, skipping subdirectories.
 */
package com.calbedor.project.utils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 目录文件列表工具
 */
public class FileArrayUtils {

    /**
     * 目录下的文件名（不含子目录），目录不存在时为空
     */
    public static List<String> getFileNames(String path) {
        List<String> fileNames = new ArrayList<>();
        // listFiles returns null when the path is not a directory or cannot be read, hence the
        // check; names come in file-system order.
        File[] files = new File(path).listFiles();
        if (files != null) {
            for (File file : files) {
                if (file.isFile()) {
                    fileNames.add(file.getName());
                }
            }
        }
        return fileNames;
    }
}

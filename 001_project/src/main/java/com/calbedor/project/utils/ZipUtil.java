/*
 * Extracts every entry of one zip into a local folder, creating folders as needed and overwriting
 * files already there.
 */
package com.calbedor.project.utils;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.Charset;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/**
 * 解压工具
 */
public class ZipUtil {

    /**
     * 把 zipPath 解压到 destDir，返回解压出的文件名（多个文件时为最后一个）；
     * 未标记 UTF-8 的条目名按 GBK 读取；条目名离开 destDir（如 ../x.json）时抛 IOException，不写出该条目
     */
    public static String unzipFile(String zipPath, String destDir) throws IOException {
        String fileName = null;
        // The trailing separator makes the prefix test exact: with destDir /d, a target /dx/a
        // cannot pass by sharing the letters.
        String destPath = new File(destDir).getCanonicalPath() + File.separator;
        try (ZipFile zipFile = new ZipFile(new File(zipPath), Charset.forName("GBK"))) {
            Enumeration<? extends ZipEntry> entries = zipFile.entries();
            while (entries.hasMoreElements()) {
                ZipEntry entry = entries.nextElement();
                File target = new File(destDir, entry.getName());
                // Example: entry ../x.json under /d resolves to /x.json, which lacks the /d/
                // prefix; entries extracted before the bad one stay on disk.
                if (!target.getCanonicalPath().startsWith(destPath)) {
                    throw new IOException("Invalid entry name: " + entry.getName());
                }
                if (entry.isDirectory()) {
                    target.mkdirs();
                    continue;
                }
                target.getParentFile().mkdirs();
                try (InputStream in = zipFile.getInputStream(entry)) {
                    Files.copy(in, target.toPath(), StandardCopyOption.REPLACE_EXISTING);
                }
                fileName = entry.getName();
            }
        }
        // Null when the zip holds only directories or no entries.
        return fileName;
    }
}

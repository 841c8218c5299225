/*
 * Splits a TRS text file into records; each map keeps fields in file order, and its values are
 * strings though typed Object.
 */
package com.calbedor.project.utils;

import java.io.File;
import java.io.IOException;
import java.nio.charset.Charset;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * TRS 文本格式解析：&lt;REC&gt; 开始一条记录，&lt;字段名&gt;=值 开始一个字段，
 * 其后不以 &lt;字段名&gt;= 开头的行续接到上一个字段的值
 */
public class TRSParser {

    /**
     * The field name is any text without angle brackets; the value is the rest of the line and may
     * be empty.
     */
    private static final Pattern FIELD = Pattern.compile("^<([^<>]+)>=(.*)$");

    public static List<Map<String, Object>> readFile(File file, String charset) {
        List<Map<String, Object>> records = new ArrayList<>();
        List<String> lines;
        try {
            lines = Files.readAllLines(file.toPath(), Charset.forName(charset));
        } catch (IOException e) {
            e.printStackTrace();
            // Read failures, including bytes invalid in the charset, are printed and yield an
            // empty list.
            return records;
        }
        Map<String, Object> record = null;
        String field = null;
        for (String line : lines) {
            if (line.trim().equals("<REC>")) {
                record = new LinkedHashMap<>();
                records.add(record);
                field = null;
                continue;
            }
            // Lines before the first <REC> belong to no record and are dropped.
            if (record == null) {
                continue;
            }
            Matcher matcher = FIELD.matcher(line);
            if (matcher.matches()) {
                field = matcher.group(1);
                record.put(field, matcher.group(2));
            } else if (field != null) {
                // Example: "<A>=one" then "two" gives A = "one\ntwo"; a repeated field name within
                // one record overwrites the earlier value.
                record.put(field, record.get(field) + "\n" + line);
            }
        }
        return records;
    }
}

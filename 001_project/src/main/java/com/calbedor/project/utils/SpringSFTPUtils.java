/*
 * Reads SFTP connection settings from the ftp.* properties and returns the entry names in the
 * configured target directory. getFTPList builds an SFTPUtils from those settings and lists the
 * directory through its static sftp field. It keeps the last space-separated token of each entry
 * and skips "." and "..".
 */
package com.calbedor.project.utils;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Component;

@Component
public class SpringSFTPUtils {
    @Value("${ftp.host}") private String host;
    @Value("${ftp.port}") private int port;
    @Value("${ftp.username}") private String username;
    @Value("${ftp.password}") private String password;
    @Value("${ftp.targetUrl}") private String targetUrl;

    public List<String> getFTPList() throws Exception {

        String cust = "BEA_000004_F_C_20120420182012_ALL.dat";
        String regex = ".*";

        // Only prints the match result to standard error; the result does not affect the listing.
        System.err.println(cust.matches(regex));

        SFTPUtils sftpUtils = new SFTPUtils(host, port, username, password);
        List<String> nameString = new ArrayList<>();
        try {
            Vector<?> objects = sftpUtils.listFiles(targetUrl, SFTPUtils.sftp);
            for (Object object : objects) {
                // For example, an entry string ending in " report.dat" gives report.dat, while a
                // name containing spaces keeps only its last word.
                String[] s = object.toString().split(" ");
                String fileName = s[s.length - 1];
                if (fileName.equals(".") || fileName.equals("..")) {
                    continue;
                }
                nameString.add(fileName);
            }
        } finally {
            // The connection objects are static fields on SFTPUtils, and the session is closed
            // through them, also when the listing fails.
            sftpUtils.disconnect(SFTPUtils.sftp, SFTPUtils.sshSession, SFTPUtils.channel);
        }

        return nameString;

    }
}

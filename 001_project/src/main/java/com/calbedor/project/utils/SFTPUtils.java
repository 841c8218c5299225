/*
 * Opens an SSH session and its SFTP channel in the constructor, then lists, downloads and closes
 * through the channel passed to each method. Each construction overwrites the three static fields,
 * so they hold the most recently opened connection for every instance.
 */
package com.calbedor.project.utils;

import com.jcraft.jsch.Channel;
import com.jcraft.jsch.ChannelSftp;
import com.jcraft.jsch.JSch;
import com.jcraft.jsch.JSchException;
import com.jcraft.jsch.Session;
import com.jcraft.jsch.SftpException;

import java.io.File;
import java.util.Vector;

/**
 * SFTP 工具：构造时打开连接，连接对象保存在静态字段中
 */
public class SFTPUtils {

    public static ChannelSftp sftp;

    public static Session sshSession;

    public static Channel channel;

    public SFTPUtils(String host, int port, String username, String password) throws JSchException {
        sshSession = new JSch().getSession(username, host, port);
        sshSession.setPassword(password);
        sshSession.setConfig("StrictHostKeyChecking", "no");
        // The session has to be connected before a channel can be opened on it.
        sshSession.connect();
        channel = sshSession.openChannel("sftp");
        channel.connect();
        // A channel opened as "sftp" is a ChannelSftp, so the cast holds; sftp and channel refer
        // to the same object.
        sftp = (ChannelSftp) channel;
    }

    /**
     * 列出目录下的条目（含 . 和 ..），每个条目的 toString 以文件名结尾
     */
    public Vector<?> listFiles(String directory, ChannelSftp sftp) throws SftpException {
        return sftp.ls(directory);
    }

    /**
     * 下载 directory 下的 downloadFile 到本地 saveFile，本地目录不存在时创建
     */
    public void download(String directory, String downloadFile, String saveFile, ChannelSftp sftp) throws SftpException {
        // getAbsoluteFile gives a parent directory even for a bare relative name such as out.zip.
        new File(saveFile).getAbsoluteFile().getParentFile().mkdirs();
        // cd changes the channel's working directory for later calls too; a relative downloadFile
        // is resolved against it.
        sftp.cd(directory);
        sftp.get(downloadFile, saveFile);
    }

    public void disconnect(ChannelSftp sftp, Session sshSession, Channel channel) {
        if (sftp != null) {
            sftp.disconnect();
        }
        if (channel != null) {
            channel.disconnect();
        }
        if (sshSession != null) {
            sshSession.disconnect();
        }
    }
}

/*
 * Tests call start before they touch SFTP, then zip to place archives that the code under test
 * downloads by their path relative to ROOT.
 */
package com.calbedor.project;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.Charset;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Collections;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.apache.sshd.common.file.virtualfs.VirtualFileSystemFactory;
import org.apache.sshd.server.SshServer;
import org.apache.sshd.server.keyprovider.SimpleGeneratorHostKeyProvider;
import org.apache.sshd.sftp.server.SftpSubsystemFactory;
import org.springframework.core.env.Environment;

/**
 * 测试用的进程内 SFTP 服务（Apache MINA SSHD），根目录 target/sftp，按测试配置的 ftp.host/ftp.port/ftp.username/ftp.password
 * 监听；首次 start 时启动，随测试 JVM 结束
 */
public final class SftpTestServer {

    public static final Path ROOT = Paths.get("target/sftp").toAbsolutePath();

    private static SshServer server;

    public static synchronized void start(Environment env) throws IOException {
        // Later calls return here, so properties from a later context are ignored.
        if (server != null) {
            return;
        }
        Files.createDirectories(ROOT);
        String username = env.getProperty("ftp.username");
        String password = env.getProperty("ftp.password");
        server = SshServer.setUpDefaultServer();
        server.setHost(env.getProperty("ftp.host"));
        server.setPort(env.getProperty("ftp.port", Integer.class));
        // The host key file sits beside ROOT, not inside it, so SFTP clients cannot list or fetch
        // it; the provider reuses the file on later runs.
        server.setKeyPairProvider(new SimpleGeneratorHostKeyProvider(ROOT.resolveSibling("sftp-hostkey.ser")));
        server.setPasswordAuthenticator((u, p, session) -> username.equals(u) && password.equals(p));
        server.setSubsystemFactories(Collections.singletonList(new SftpSubsystemFactory()));
        // Remote paths are rooted here: /mq/news.zip maps to target/sftp/mq/news.zip.
        server.setFileSystemFactory(new VirtualFileSystemFactory(ROOT));
        server.start();
    }

    /**
     * 把 text 按 GBK 写成 zip 中名为 entry 的文件，存到 SFTP 根目录下的 remotePath
     */
    public static void zip(String remotePath, String entry, String text) throws IOException {
        // An existing zip at this path is truncated and replaced.
        Path zip = ROOT.resolve(remotePath);
        Files.createDirectories(zip.getParent());
        try (OutputStream out = Files.newOutputStream(zip); ZipOutputStream zos = new ZipOutputStream(out)) {
            // ZipOutputStream writes entry names as UTF-8 and flags them so, which lets readers
            // that default to GBK still read the name as given; only the content bytes are GBK.
            zos.putNextEntry(new ZipEntry(entry));
            zos.write(text.getBytes(Charset.forName("GBK")));
            zos.closeEntry();
        }
    }
}

/*
 * Writes a config that lists this machine's address and one other server, loads it, and captures
 * System.out while broadcastServers runs. Only the other server's address is expected, followed by
 * one line separator.
 */
package com.calbedor.project.suggest.cluster;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.calbedor.project.suggest.config.Config;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.net.InetAddress;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ClusterSynchronizerTest {
	@Test
	void listsTheConfiguredServersThatAreNotThisMachine(@TempDir Path dir) throws Exception {
		Path config = dir.resolve("suggest.properties");
		Files.write(config, List.of("servers=" + InetAddress.getLocalHost().getHostAddress() + ",192.0.2.7"));
		Config.loadConfig(config.toFile());
		PrintStream out = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		System.setOut(new PrintStream(printed, true));
		try {
			new ClusterSynchronizer(null).broadcastServers(null, 0);
		} finally {
			// System.out is restored in finally, so a failure here still leaves output working for
			// later tests.
			System.setOut(out);
		}
		assertEquals("192.0.2.7" + System.lineSeparator(), printed.toString());
	}
}

/*
 * Builds throwaway webapps for the suggest tests: create copies target/webapp into a given
 * directory, appends configuration lines and returns a ServletContext whose every method maps its
 * first argument to a path under that directory. monitor finds the monitor thread that service()
 * just started and waits until it sleeps, so tests can run maintenance by hand without overlapping
 * it.
 */
package com.calbedor.project.suggest;

import static java.nio.charset.StandardCharsets.UTF_8;

import com.calbedor.project.suggest.logic.Monitor;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Proxy;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.nio.file.StandardOpenOption;
import java.util.Arrays;
import java.util.Comparator;
import java.util.stream.Stream;

import javax.servlet.ServletContext;

/**
 * 测试用的webapp：复制package阶段生成的target/webapp，在suggest.properties后追加配置行；
 * 其ServletContext只答getRealPath，即service()用到的唯一方法.
 */
public final class Webapp {
	public static ServletContext create(Path dir, String... config) throws IOException {
		Path from = Paths.get("target/webapp");
		// Files.walk yields each directory before its contents, so directories exist before their
		// files are copied; REPLACE_EXISTING lets the root, which maps to dir itself, land on a
		// directory that already exists.
		try (Stream<Path> paths = Files.walk(from)) {
			for (Path p : (Iterable<Path>) paths::iterator)
				Files.copy(p, dir.resolve(from.relativize(p).toString()), StandardCopyOption.REPLACE_EXISTING);
		}
		Files.createDirectories(dir.resolve("WEB-INF/suggest/log"));
		// APPEND without CREATE needs the copied suggest.properties to exist; each config string
		// becomes one line.
		Files.write(dir.resolve("WEB-INF/classes/suggest.properties"), Arrays.asList(config), UTF_8,
				StandardOpenOption.APPEND);
		// Any call takes args[0] as a String path, e.g. getRealPath("/WEB-INF/") gives
		// dir/WEB-INF.
		return (ServletContext) Proxy.newProxyInstance(Webapp.class.getClassLoader(),
				new Class<?>[] { ServletContext.class },
				(proxy, method, args) -> new File(dir.toFile(), (String) args[0]).getPath());
	}

	/** service()刚启动的监控线程，等它在Monitor.run里睡下（1点钟时它启动后先做一次维护） */
	public static <T extends Thread> T monitor(Class<T> type) throws InterruptedException {
		// The highest thread id picks the most recently created thread of the type, since monitors
		// of earlier webapps may still run; get() throws if there is none.
		T monitor = type.cast(Thread.getAllStackTraces().keySet().stream().filter(type::isInstance)
				.max(Comparator.comparingLong(Thread::getId)).get());
		StackTraceElement[] stack;
		// Polls every 10 ms until the top frame is sleep called from Monitor.
		while ((stack = monitor.getStackTrace()).length < 2 || !"sleep".equals(stack[0].getMethodName())
				|| !Monitor.class.getName().equals(stack[1].getClassName()))
			Thread.sleep(10);
		return monitor;
	}
}

/*
 * Starts an embedded Tomcat only to get a ServletContext for the webapp directory, hands it to
 * SuggestManagerByFile.service, and prints the suggestion JSON for args[0], which must be given.
 */
package com.calbedor.project.suggest;

import com.calbedor.project.suggest.bySingleFile.SuggestManagerByFile;

import java.io.File;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.apache.catalina.Context;
import org.apache.catalina.startup.Tomcat;

/**
 * 例子：嵌入的Tomcat提供webapp目录（默认target/webapp）的ServletContext，
 * 启动SuggestManagerByFile并打印参数中关键字的建议词.
 */
public class SuggestExample {
	// 只输出建议词，不输出Tomcat的日志
	private static final Logger TOMCAT = Logger.getLogger("org.apache");

	public static void main(String[] args) throws Exception {
		TOMCAT.setLevel(Level.OFF);
		// The suggest.webapp system property replaces the default directory.
		File webapp = new File(System.getProperty("suggest.webapp", "target/webapp")).getAbsoluteFile();
		Tomcat tomcat = new Tomcat();
		// Tomcat's work files go to a tomcat directory next to the webapp.
		tomcat.setBaseDir(new File(webapp.getParentFile(), "tomcat").getPath());
		Context context = tomcat.addContext("", webapp.getPath());
		tomcat.start();
		try {
			SuggestManagerByFile.service(context.getServletContext());
			System.out.println(SuggestManagerByFile.getInstance().suggestJson(args[0]));
		} finally {
			// Runs in finally, so the server is stopped and destroyed even when service or the
			// lookup throws.
			tomcat.stop();
			tomcat.destroy();
		}
	}
}

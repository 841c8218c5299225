/*
 * Lets a servlet container start the application from a deployed archive, with CoreApplication as
 * the builder's configuration source.
 */
package com.calbedor.project;

import org.springframework.boot.builder.SpringApplicationBuilder;
import org.springframework.boot.web.servlet.support.SpringBootServletInitializer;

/**
 * 启动类
 */
public class CoreStartApplication extends SpringBootServletInitializer{

	@Override
	protected SpringApplicationBuilder configure(SpringApplicationBuilder builder) {
		return builder.sources(CoreApplication.class);
	}

}

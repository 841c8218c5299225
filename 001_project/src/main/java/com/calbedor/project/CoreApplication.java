/*
 * Boots the Spring application from main, with scheduled tasks and JMS listener endpoints switched
 * on by the class annotations.
 */
package com.calbedor.project;

import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.jms.annotation.EnableJms;
import org.springframework.scheduling.annotation.EnableScheduling;

/**
 * 启动类
 */
@SpringBootApplication
@EnableScheduling
@EnableJms
public class CoreApplication{
	public static void main(String[] args) {
		SpringApplication.run(CoreApplication.class, args);
	}
}

/*
 * Supplies connections through DriverManager with the url, user and password fixed at
 * construction; each getConnection call opens a new connection that the caller must close.
 */
package com.calbedor.project.suggest.byDatabase;

import com.calbedor.project.suggest.logic.ConnectionManager;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;

/**
 * 通过JDBC驱动直接获取数据库连接，每次调用都新建连接.
 * 
 */
public class ConnectionManagerByJDBC extends ConnectionManager {
	public ConnectionManagerByJDBC(String url, String user, String pass,
			String driver) {
		this.url = url;
		this.user = user;
		this.pass = pass;
		// 加载驱动类，未配置时由DriverManager自动查找
		if (driver != null && driver.length() > 0) {
			try {
				Class.forName(driver);
			} catch (ClassNotFoundException e) {
				// A missing driver class is only printed; construction still succeeds, and
				// getConnection then fails if no registered driver accepts the url.
				e.printStackTrace();
			}
		}
	}

	@Override
	public Connection getConnection() throws SQLException {
		return DriverManager.getConnection(url, user, pass);
	}

	private String url = null;
	private String user = null;
	private String pass = null;
}

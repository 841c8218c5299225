/*
 * Base type for connection sources: subclasses supply getConnection, and the static
 * closeDBResource releases what a query opened.
 */
package com.calbedor.project.suggest.logic;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

/**
 * 数据库连接管理.
 * 
 */
public abstract class ConnectionManager {
	/**
	 * 获取一个数据库连接，用完后由调用者通过{@link #closeDBResource}关闭.
	 */
	public abstract Connection getConnection() throws SQLException;

	/**
	 * 关闭数据库资源，为null的不处理，关闭时的异常被忽略.
	 */
	public static void closeDBResource(Connection conn, Statement stmt,
			ResultSet rs) {
		// Closes in reverse order of opening, result set, statement, then connection, each in its
		// own try so one failing close still lets the later ones run.
		if (rs != null) {
			try {
				rs.close();
			} catch (Exception e) {
			}
		}
		if (stmt != null) {
			try {
				stmt.close();
			} catch (Exception e) {
			}
		}
		if (conn != null) {
			try {
				conn.close();
			} catch (Exception e) {
			}
		}
	}
}

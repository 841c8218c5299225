/*
 * Keeps suggestion entries in a database table through JDBC and serves them as a single shared
 * instance. service creates that instance once and calls init on it; during setup, doInit reads
 * the connection settings and table name from Config, builds the connection manager, loads the
 * cache and starts a LogMonitor that feeds log statistics back into the same table. Loading the
 * cache turns each row into an Entity plus optional Virtual (abbreviation) and Spell entries. add,
 * exist and delete each open and close their own connection for every call.
 */
package com.calbedor.project.suggest.byDatabase;

import com.calbedor.project.suggest.config.Config;
import com.calbedor.project.suggest.domain.Entity;
import com.calbedor.project.suggest.domain.Spell;
import com.calbedor.project.suggest.domain.Suggest;
import com.calbedor.project.suggest.domain.Virtual;
import com.calbedor.project.suggest.logic.ConnectionManager;
import com.calbedor.project.suggest.logic.SuggestManager;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import javax.servlet.ServletContext;

/**
 * <p>
 * 数据库操作类.利用JDBC接口实现，通过数据库存储的字典来管理.
 * </p>
 * 
 */
public class SuggestManagerByJDBC extends SuggestManager<Suggest> {

	/**
	 * 服务该类.<br>
	 * 该类对外使用的时候，必须先调用该方法提供服务.会根据初始化参数里的配置获得数据库连接，以及准备缓存等.
	 * 
	 * @param application
	 *            Servlet上下文.
	 */
	public static final void service(ServletContext application) {
		// The lock and the servicing flag ensure that only one instance is created and
		// initialised, even when service is called from several threads.
		synchronized (SuggestManager.class) {
			if (!servicing) {
				sManager = new SuggestManagerByJDBC();
				sManager.init(application);

				servicing = true;
			}
		}
	}

	/**
	 * 返回本对象实例的引用.这是一个单例类，通过该方法实现单例获取对象.
	 * <p>
	 * 如果此类的服务还未被启动，会返回null.
	 * 
	 * @return 返回本对象实例的引用.
	 */
	public static final SuggestManagerByJDBC getInstance() {
		return sManager;
	}

	private static SuggestManagerByJDBC sManager = null;

	private static boolean servicing = false;

	private SuggestManagerByJDBC() {
		super();
	}

	@Override
	public void add(Entity entity) {
		// 如果存在则不再添加
		if (this.cache.contain(entity)) {
			return;
		}

		String content = new String(entity.getContent());
		// 如果存在则不再添加
		if (this.exist(content)) {
			return;
		}

		this.insert2Database(content, entity.getSearchCount(), entity
				.getResultCount());
	}

	private void insert2Database(String content, int searchCount, int resultCount) {
		// A null pinyin result stores null spell and abbr columns.
		String[] pinyin = dictionary.pinyinSearch(content);

		String sql = "insert into " + tableName + " "
				+ "(content,spell,abbr,searchCount,resultCount) "
				+ "values(?,?,?,?,?)";
		Connection conn = null;
		PreparedStatement stmt = null;
		try {
			conn = connectionManager.getConnection();
			stmt = conn.prepareStatement(sql);
			stmt.setString(1, content);
			stmt.setString(2, pinyin == null ? null : pinyin[2]);
			stmt.setString(3, pinyin == null ? null : pinyin[3]);
			stmt.setInt(4, searchCount);
			stmt.setInt(5, resultCount);
			stmt.executeUpdate();
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			ConnectionManager.closeDBResource(conn, stmt, null);
		}
	}

	/**
	 * Returns true when at least one row has this content; any error is printed and yields false,
	 * so callers treat the word as absent.
	 */
	public boolean exist(String content) {
		String sql = "select * from " + tableName + " where content=?";

		Connection conn = null;
		PreparedStatement stmt = null;
		ResultSet rs = null;
		try {
			conn = this.connectionManager.getConnection();
			stmt = conn.prepareStatement(sql);
			stmt.setString(1, content);
			rs = stmt.executeQuery();
			return rs.next();
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			ConnectionManager.closeDBResource(conn, stmt, rs);
		}
		return false;
	}

	@Override
	protected ArrayList<Suggest> listAll4Cache(int maxReturnCount) {

		String sql = "select * from " + tableName;

		Connection conn = null;
		PreparedStatement stmt = null;
		ResultSet rs = null;
		try {
			conn = this.connectionManager.getConnection();
			stmt = conn.prepareStatement(sql);
			rs = stmt.executeQuery();
			// trimToSize drops the unused part of the large initial capacity once all rows are
			// loaded.
			ArrayList<Suggest> os = load2ArrayList(rs);
			os.trimToSize();
			return os;
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			ConnectionManager.closeDBResource(conn, stmt, rs);
		}
		return new ArrayList<Suggest>();
	}

	private ArrayList<Suggest> load2ArrayList(ResultSet rs) throws SQLException {
		// Each row can add up to three entries (entity, abbreviation, spelling), hence the factor
		// 3: dictCount 1000 reserves 13000 slots.
		ArrayList<Suggest> os = new ArrayList<Suggest>(
				dictCount * 3 + 10000);
		while (rs.next()) {
			this.addSuggest2List(os, rs);
		}
		return os;
	}

	private void addSuggest2List(ArrayList<Suggest> os, ResultSet rs)
			throws SQLException {
		String content = rs.getString("content");
		int searchCount = rs.getInt("searchCount");
		int resultCount = rs.getInt("resultCount");
		// Rows with null content are skipped; the counts are read first, but nothing is added for
		// such a row.
		if (content == null)
			return;
		Entity entity = new Entity(content, searchCount, resultCount);
		os.add(entity);
		String abbr = rs.getString("abbr");
		// An abbreviation or spelling identical to the content adds no entry, so a word whose abbr
		// equals itself is not listed twice.
		if (abbr != null && !content.equals(abbr)) {
			Virtual virtual = new Virtual(abbr, entity);
			os.add(virtual);
		}

		String spell = rs.getString("spell");
		if (spell != null && !content.equals(spell)) {
			Spell oSpell = new Spell(spell, entity);
			os.add(oSpell);
		}
	}

	@Override
	public void doInit(ServletContext application) {
		String url = Config.getConfig("url");
		String user = Config.getConfig("user");
		String pass = Config.getConfig("pass");
		String driver = Config.getConfig("driver");
		String tableName = Config.getConfig("table");
		// Without a configured table, the default SUGGEST is kept.
		if (tableName != null)
			this.tableName = tableName;
		connectionManager = new ConnectionManagerByJDBC(url, user, pass, driver);

		// The cache is filled before the monitor starts. The monitor receives this connection
		// manager and table name, so a later setConnectionManager call does not change the ones it
		// uses.
		super.reloadCache();
		LogMonitor monitor = new LogMonitor(connectionManager, this, application,
				this.tableName);
		monitor.start();
	}

	protected ConnectionManager connectionManager = null;

	public void setConnectionManager(ConnectionManager connectionManager) {
		this.connectionManager = connectionManager;
	}

	private String tableName = "SUGGEST";

	@Override
	public boolean delete(List<String> ss) {
		// Each string removes every row whose content matches. An error partway through leaves the
		// earlier deletes in place, yet the cache is still reloaded and true is returned.
		String sql = "delete from " + tableName + " where content=?";
		Connection conn = null;
		PreparedStatement stmt = null;
		try {
			conn = this.connectionManager.getConnection();
			stmt = conn.prepareStatement(sql);
			for (String s : ss) {
				stmt.setString(1, s);
				stmt.executeUpdate();
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			ConnectionManager.closeDBResource(conn, stmt, null);
		}
		this.reloadCache();
		return true;
	}
}

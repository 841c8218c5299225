-- SuggestManagerByJDBC和LogMonitor使用的搜索提示词表（MariaDB，表名可由配置项table改变）
CREATE TABLE IF NOT EXISTS SUGGEST (
	content VARCHAR(255) NOT NULL PRIMARY KEY,
	spell VARCHAR(1024),
	abbr VARCHAR(255),
	searchCount INT NOT NULL DEFAULT 0,
	resultCount INT NOT NULL DEFAULT 0
) DEFAULT CHARSET=utf8mb4 COLLATE=utf8mb4_bin;

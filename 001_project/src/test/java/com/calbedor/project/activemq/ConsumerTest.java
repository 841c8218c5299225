/*
 * Drives the queue consumer three ways, by JMS message, by the controller API and by a direct
 * call, against zips served by the test SFTP server, and checks the rows left in
 * news_article_info, risk_article_info and data_cleaning. A message's type picks the target: type
 * 1 matches articles to companies before storing news, type 4 stores risk articles. Fixture rows
 * share the mq-test- prefix so cleanup never touches other data.
 */
package com.calbedor.project.activemq;

import static org.assertj.core.api.Assertions.assertThat;
import static org.assertj.core.api.Assertions.assertThatThrownBy;

import com.calbedor.project.SftpTestServer;
import com.calbedor.project.openweb.TestController;
import com.calbedor.project.utils.FileArrayUtils;

import java.nio.charset.Charset;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.List;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.core.env.Environment;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.jms.core.JmsTemplate;
import org.springframework.web.server.ResponseStatusException;

@SpringBootTest
class ConsumerTest {

    /**
     * pubtime uses slashes here; the tests expect it stored with dashes and the time kept.
     */
    private static final String RISK = "{\"RECLIST\":[{\"irhkeybbsnum\":\"mq-test-r1\",\"title\":\"风险信号\","
            + "\"content\":\"内容\",\"pubtime\":\"2024/01/15 08:30:00\"}]}";
    /**
     * n1 names the setUp company in full, n2 uses a short alias and n3 names no company; each
     * news() item echoes its title as the trsCust result.
     */
    private static final String NEWS = "{\"RECLIST\":[" + news("mq-test-n1", "测试消息企业有限公司发布公告") + ","
            + news("mq-test-n2", "伊利在呼和浩特新建工厂") + "," + news("mq-test-n3", "今日天气晴") + ","
            + news("mq-test-n4", "君正在乌海扩建电石项目") + ",{\"irhkeybbsnum\":\"mq-test-n5\",\"title\":\"伊利在包头新建牧场\","
            + "\"pubtime\":\"2024-01-15\",\"trsCust\":{\"result\":[\"伊利\"]}}]}";

    @Autowired
    private Environment env;
    @Autowired
    private JdbcTemplate jdbcTemplate;
    @Autowired
    private JmsTemplate jmsTemplate;
    @Autowired
    private Consumer consumer;
    @Autowired
    private TestController testController;

    private static String news(String id, String title) {
        return "{\"irhkeybbsnum\":\"" + id + "\",\"title\":\"" + title + "\",\"content\":\"正文\","
                + "\"pubtime\":\"2024-01-15\",\"trsCust\":{\"result\":[\"" + title + "\"]}}";
    }

    @BeforeEach
    void setUp() throws Exception {
        SftpTestServer.start(env);
        SftpTestServer.zip("mq/risk.zip", "risk.json", RISK);
        SftpTestServer.zip("mq/news.zip", "news.json", NEWS);
        // Rows from earlier runs are removed before the company is re-inserted, so the insert
        // cannot clash on its id.
        jdbcTemplate.update("delete from risk_article_info where irhkeybbsnum like 'mq-test-%'");
        jdbcTemplate.update("delete from news_article_info where irhkeybbsnum like 'mq-test-%'");
        jdbcTemplate.update("delete from business_info where id = 'mq-test-c1'");
        jdbcTemplate.update("insert into business_info (id, name, business_type) values (?, ?, ?)",
                "mq-test-c1", "测试消息企业有限公司", "2");
    }

    private List<String> news() {
        return jdbcTemplate.queryForList("select concat(irhkeybbsnum, '|', resultstr, '|', source) from news_article_info"
                + " where irhkeybbsnum like 'mq-test-%' order by irhkeybbsnum", String.class);
    }

    private List<String> risks() {
        return jdbcTemplate.queryForList("select concat(irhkeybbsnum, '|', pubtime) from risk_article_info"
                + " where irhkeybbsnum like 'mq-test-%'", String.class);
    }

    @Test
    void queueMessageOfType1CopiesMatchingArticlesToNewsAndEmptiesTheCleaningTable() throws Exception {
        // Sent asynchronously; the listener handles it on its own thread.
        jmsTemplate.convertAndSend(env.getProperty("spring.activemq.queue-name"),
                "{\"filelist\":[\"/mq/news.zip\"],\"type\":\"1\"}");

        String mq2 = env.getProperty("ftp.fileURL") + "/mq2/";
        // Polls up to 100 times at 200 ms, about 20 s, until four news rows exist and the mq2
        // download folder has been emptied.
        for (int i = 0; i < 100 && (news().size() < 4 || !FileArrayUtils.getFileNames(mq2).isEmpty()); i++) {
            Thread.sleep(200);
        }
        // n4 names the company by its shorter alias 君正, n5 has no content
        assertThat(news()).containsExactly("mq-test-n1|测试消息企业有限公司|新闻", "mq-test-n2|内蒙古伊利实业集团股份有限公司|新闻",
                "mq-test-n4|内蒙古君正能源化工集团股份有限公司|新闻", "mq-test-n5|内蒙古伊利实业集团股份有限公司|新闻");
        // Staging rows for these articles must be gone once copying is done.
        assertThat(jdbcTemplate.queryForObject("select count(1) from data_cleaning where irhkeybbsnum like 'mq-test-%'",
                Integer.class)).isZero();
    }

    @Test
    void apiMessageOfType4StoresRiskArticles() throws Exception {
        // Rows are checked right after this returns, so the API path must finish storing before it
        // returns.
        testController.readActiveQueueAPI("{\"filelist\":[\"/mq/risk.zip\"],\"type\":\"4\"}");

        assertThat(risks()).containsExactly("mq-test-r1|2024-01-15 08:30:00");
    }

    @Test
    void localFileStoresRiskArticlesOnlyFromTheJsonFolder(@TempDir Path dir) throws Exception {
        Path other = Files.write(dir.resolve("risk.json"), RISK.getBytes(Charset.forName("GBK")));
        Path folder = Files.createDirectories(Paths.get(env.getProperty("file.jsonURL")));
        Path file = Files.write(folder.resolve("risk.json"), RISK.getBytes(Charset.forName("GBK")));

        // A file outside the file.jsonURL folder is refused with ResponseStatusException and
        // stores nothing, even with valid content.
        assertThatThrownBy(() -> testController.readActiveQueue(other.toString())).isInstanceOf(ResponseStatusException.class);
        assertThat(risks()).isEmpty();

        testController.readActiveQueue(file.toAbsolutePath().toString());

        assertThat(risks()).containsExactly("mq-test-r1|2024-01-15 08:30:00");
    }

    @Test
    void namesLeavingTheDownloadFolderAreRefused() throws Exception {
        // The entry name climbs one level out of the download folder.
        SftpTestServer.zip("mq/slip.zip", "../slip.json", RISK);
        Path outside = Paths.get(env.getProperty("ftp.fileURL"), "slip.json");
        Files.deleteIfExists(outside);

        // Both list items try to escape; the call must return without throwing, store no risk rows
        // and write nothing above the download folder.
        consumer.readActiveQueue("{\"filelist\":[\"/mq/..\",\"/mq/slip.zip\"],\"type\":\"4\"}");

        assertThat(risks()).isEmpty();
        assertThat(outside).doesNotExist();
    }
}

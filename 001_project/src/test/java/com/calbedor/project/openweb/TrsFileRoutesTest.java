/*
 * Exercises three TRS import routes of TestController on one file written into the file.trsURL
 * folder: TrsFile and TrsFile22 store every record, TrsFile2 keeps only records naming a company
 * or a city with a short name, and all of them delete the file. Folders outside file.trsURL are
 * refused. Rows are found by their url, which each record sets to a trs-test- value.
 */
package com.calbedor.project.openweb;

import static org.assertj.core.api.Assertions.assertThat;
import static org.assertj.core.api.Assertions.assertThatThrownBy;
import static org.junit.jupiter.api.Assertions.assertDoesNotThrow;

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
import org.springframework.web.server.ResponseStatusException;

@SpringBootTest
class TrsFileRoutesTest {

    /**
     * Record 1 names a company in full in its title and has two-line content, record 2 names a
     * short company name and a city only in its content, and record 3 names neither.
     */
    private static final String TRS = record("trs-test-1", "内蒙古伊利实业集团股份有限公司召开年会", "第一段\n第二段")
            + record("trs-test-2", "新项目开工", "伊利在呼和浩特的新项目开工")
            + record("trs-test-3", "今日天气晴", "全区晴");

    @Autowired
    private TestController testController;
    @Autowired
    private JdbcTemplate jdbcTemplate;
    @Autowired
    private Environment env;
    private Path dir;

    private static String record(String url, String title, String content) {
        // The line after a newline in content has no <field>= prefix, so in the TRS format it
        // reads as a continuation of IR_CONTENT.
        return "<REC>\n<IR_URLTITLE>=" + title + "\n<IR_CONTENT>=" + content + "\n<IR_URLTIME>=2024/01/15 09:00:00\n"
                + "<IR_URLNAME>=" + url + "\n<IR_SITENAME>=示例站\n<IR_GROUPNAME>=新闻\n";
    }

    @BeforeEach
    void setUp() throws Exception {
        dir = Files.createDirectories(Paths.get(env.getProperty("file.trsURL")).toAbsolutePath());
        jdbcTemplate.update("delete from news_article_info where url like 'trs-test-%'");
        // Written as GBK, and rewritten before each test because each route deletes it.
        Files.write(dir.resolve("yili.trs"), TRS.getBytes(Charset.forName("GBK")));
    }

    private List<String> stored() {
        return jdbcTemplate.queryForList("select concat(url, '|', resultstr, '|', pubtime, '|', content)"
                + " from news_article_info where url like 'trs-test-%' order by url", String.class);
    }

    @Test
    void trsFileStoresEveryRecordAndDeletesTheFile() {
        testController.TrsFile(dir.toString());

        // resultstr is the file name without its extension, pubtime has its slashes turned into
        // dashes, and multi-line content keeps its newline.
        assertThat(stored()).containsExactly("trs-test-1|yili|2024-01-15 09:00:00|第一段\n第二段",
                "trs-test-2|yili|2024-01-15 09:00:00|伊利在呼和浩特的新项目开工",
                "trs-test-3|yili|2024-01-15 09:00:00|全区晴");
        assertThat(dir.resolve("yili.trs")).doesNotExist();
    }

    @Test
    void trsFile22StoresEveryRecordAndDeletesTheFile() {
        testController.TrsFile22(dir.toString());

        assertThat(stored()).hasSize(3).allMatch(row -> row.startsWith("trs-test-") && row.contains("|yili|"));
        assertThat(dir.resolve("yili.trs")).doesNotExist();
    }

    @Test
    void trsFile2KeepsRecordsNamingTheCompanyOrACityWithAShortName() throws Exception {
        testController.TrsFile2(dir.toString());

        // Record 3 names neither a company nor a city and is dropped.
        assertThat(stored()).extracting(row -> row.split("\\|")[0]).containsExactly("trs-test-1", "trs-test-2");
        assertThat(stored()).allMatch(row -> row.contains("|yili|"));
        assertThat(dir.resolve("yili.trs")).doesNotExist();
    }

    @Test
    void foldersOutsideTheTrsFolderAreRefusedAndKept(@TempDir Path other) throws Exception {
        Path file = Files.write(other.resolve("yili.trs"), TRS.getBytes(Charset.forName("GBK")));

        // Both routes must throw before reading, so the file stays and nothing is stored.
        assertThatThrownBy(() -> testController.TrsFile(other.toString())).isInstanceOf(ResponseStatusException.class);
        assertThatThrownBy(() -> testController.TrsFile2(other.toString())).isInstanceOf(ResponseStatusException.class);

        assertThat(file).exists();
        assertThat(stored()).isEmpty();
    }

    @Test
    void outFileReadsTheCityList() {
        assertDoesNotThrow(() -> testController.outFile());
    }
}

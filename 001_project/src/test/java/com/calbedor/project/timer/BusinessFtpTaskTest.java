/*
 * Builds an ENT tree on the test SFTP server with two date-named folders and one non-date folder,
 * then imports companies through listFTP and through the Quartz job, and checks the folder
 * listing. Only the later dated folder should be read; its company whose name is already in
 * business_info is skipped, and new ones get business type 3 with converted fields.
 */
package com.calbedor.project.timer;

import static org.assertj.core.api.Assertions.assertThat;

import com.calbedor.project.SftpTestServer;
import com.calbedor.project.entity.BusinessInfo;
import com.calbedor.project.openweb.TestController;
import com.calbedor.project.service.BusinessInfoService;
import com.calbedor.project.utils.FileArrayUtils;
import com.calbedor.project.utils.SpringSFTPUtils;

import java.nio.file.Files;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.quartz.JobKey;
import org.quartz.Scheduler;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.core.env.Environment;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.util.FileSystemUtils;

@SpringBootTest
class BusinessFtpTaskTest {

    @Autowired
    private Environment env;
    @Autowired
    private JdbcTemplate jdbcTemplate;
    @Autowired
    private BusinessInfoService businessInfoService;
    @Autowired
    private TestController testController;
    @Autowired
    private Scheduler scheduler;
    @Autowired
    private SpringSFTPUtils springSFTPUtils;

    @BeforeEach
    void setUp() throws Exception {
        SftpTestServer.start(env);
        // Wiping ENT first keeps folders from other runs out of the newest-folder choice.
        FileSystemUtils.deleteRecursively(SftpTestServer.ROOT.resolve("ENT"));
        Files.createDirectories(SftpTestServer.ROOT.resolve("ENT/notes"));
        SftpTestServer.zip("ENT/20231231/old.zip", "old.trs", company("ftp-test-old", "测试旧目录企业有限公司"));
        // The newer folder holds one unknown company and one whose name matches the row inserted
        // below, under a different eid.
        SftpTestServer.zip("ENT/20240115/new.zip", "new.trs",
                company("ftp-test-new", "测试新企业有限公司") + company("ftp-test-dup", "测试已知企业有限公司"));
        jdbcTemplate.update("delete from business_info where id like 'ftp-test-%'");
        jdbcTemplate.update("insert into business_info (id, name, business_type) values (?, ?, ?)",
                "ftp-test-known", "测试已知企业有限公司", "1");
    }

    private static String company(String eid, String name) {
        // Each value is one line except opscope, whose second line continues the field; dates use
        // slash form with a time part.
        return "<REC>\n<eid>=" + eid + "\n<entname>=" + name + "\n<legal_person>=张三\n<regcap>=100\n"
                + "<esdate>=2010/5/3 00:00:00\n<credit_code>=91150100TEST\n<entstatus_name>=存续\n<regno>=150100\n"
                + "<enttype_name_char>=有限责任公司\n<apprdate>=2024/1/10 00:00:00\n<industryco_name>=乳制品制造\n"
                + "<regorg_name>=呼和浩特市市场监督管理局\n<endo_ins_num>=3\n<dom>=呼和浩特市\n"
                + "<opscope>=乳制品生产；\n食品销售。\n<opfrom>=2010/5/3 00:00:00\n<opto>=长期\n";
    }

    @Test
    void listFtpImportsTheNewestDatedFolderAsType3AndSkipsKnownNames() throws Exception {
        testController.listFTP();

        BusinessInfo imported = businessInfoService.getById("ftp-test-new");
        assertThat(imported.getBusinessType()).isEqualTo("3");
        // regcap gains a unit suffix, and the date drops its time and turns slashes into dashes
        // without zero padding.
        assertThat(imported.getRegistCapi()).isEqualTo("100 万人民币");
        assertThat(imported.getStartDate()).isEqualTo("2010-5-3");
        assertThat(imported.getTermEnd()).isEqualTo("长期");
        assertThat(imported.getScope()).isEqualTo("乳制品生产；\n食品销售。");
        assertThat(businessInfoService.getById("ftp-test-old")).isNull();
        assertThat(businessInfoService.getById("ftp-test-dup")).isNull();
        // The local ftp download folder is emptied after the import.
        assertThat(FileArrayUtils.getFileNames(env.getProperty("ftp.fileURL") + "/ftp/")).isEmpty();
    }

    @Test
    void cronTriggerRunsTheImport() throws Exception {
        // Fires the job now instead of waiting for its cron schedule; it runs on a scheduler
        // thread.
        scheduler.triggerJob(JobKey.jobKey("jFTPDATETask"));

        // Waits up to about 20 s for the row and for the job to finish, so its cleanup does not
        // overlap the next test.
        for (int i = 0; i < 100 && (businessInfoService.getById("ftp-test-new") == null
                || !scheduler.getCurrentlyExecutingJobs().isEmpty()); i++) {
            Thread.sleep(200);
        }
        assertThat(businessInfoService.getById("ftp-test-new").getBusinessType()).isEqualTo("3");
    }

    @Test
    void getFtpListNamesTheEntriesOfTheConfiguredFolder() throws Exception {
        // The listing holds only entry names, with . and .. left out.
        assertThat(springSFTPUtils.getFTPList()).containsExactlyInAnyOrder("20231231", "20240115", "notes");
    }
}

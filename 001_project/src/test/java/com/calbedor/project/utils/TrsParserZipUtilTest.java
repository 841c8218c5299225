/*
 * Writes small GBK fixtures into a temporary directory and reads them back with TRSParser and
 * ZipUtil.
 */
package com.calbedor.project.utils;

import static org.assertj.core.api.Assertions.assertThat;

import java.io.OutputStream;
import java.nio.charset.Charset;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class TrsParserZipUtilTest {

    private static final Charset GBK = Charset.forName("GBK");

    @TempDir
    Path dir;

    @Test
    void trsParserReadsSeveralRecordsWithMultiLineValues() throws Exception {
        // Text before the first <REC> is a header; a line without <name>= continues the previous
        // value on a new line, an empty value stays empty, and only the first = splits, so entname
        // keeps a=b.
        Path file = Files.write(dir.resolve("a.trs"), ("头部说明\n<REC>\n<eid>=1\n<opscope>=第一行\n<p>第二行</p>\n<opto>=\n"
                + "<REC>\n<eid>=2\n<entname>=a=b\n").getBytes(GBK));

        List<Map<String, Object>> records = TRSParser.readFile(file.toFile(), "GBK");

        assertThat(records).hasSize(2);
        assertThat(records.get(0)).containsEntry("eid", "1").containsEntry("opscope", "第一行\n<p>第二行</p>")
                .containsEntry("opto", "");
        assertThat(records.get(1)).containsEntry("eid", "2").containsEntry("entname", "a=b");
    }

    @Test
    void zipUtilReturnsTheUnpackedName() throws Exception {
        Path zip = dir.resolve("a.zip");
        // The entry name is encoded in GBK, and the try block closes the archive so it is complete
        // before unzipFile reads it.
        try (OutputStream out = Files.newOutputStream(zip); ZipOutputStream zos = new ZipOutputStream(out, GBK)) {
            zos.putNextEntry(new ZipEntry("risk.json"));
            zos.write("内容".getBytes(GBK));
        }

        // unzipFile returns the entry's name and writes its bytes unchanged under out.
        String name = ZipUtil.unzipFile(zip.toString(), dir.resolve("out").toString());

        assertThat(name).isEqualTo("risk.json");
        assertThat(dir.resolve("out/risk.json")).hasBinaryContent("内容".getBytes(GBK));
    }
}

/*
 * Imports enterprise records from an SFTP drop into the BusinessInfo table. It lists the remote
 * root, chooses the subdirectory whose name is the largest number, downloads and unzips each file
 * in it into a local staging directory, and then disconnects. Next it loads the names of
 * businesses with type 1 or 2 so those names are skipped. Each extracted file is parsed as GBK TRS
 * records, which are saved with type "3" and matched by id. Last, it deletes the staged files. The
 * SFTP session lives in static fields of SFTPUtils that are passed back into each of its calls.
 */
package com.calbedor.project.timer;

import cn.hutool.core.io.FileUtil;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.calbedor.project.entity.BusinessInfo;
import com.calbedor.project.service.BusinessInfoService;
import com.calbedor.project.utils.SFTPUtils;
import com.calbedor.project.utils.TRSParser;
import com.calbedor.project.utils.ZipUtil;

import java.io.File;
import java.io.IOException;
import java.nio.file.FileVisitResult;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.SimpleFileVisitor;
import java.nio.file.attribute.BasicFileAttributes;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Component;
import org.springframework.util.ObjectUtils;

@Component
public class BusinessFtpTask {

    private static final Logger log = LoggerFactory.getLogger(BusinessFtpTask.class);

    @Autowired
    private BusinessInfoService businessInfoService;

    @Autowired
    private BusinessTask businessTask;

    @Value("${ftp.fileURL}")
    private String fileUrl_config;

    @Value("${ftp.host}")
    private String host_config;

    @Value("${ftp.port}")
    private int port_config;

    @Value("${ftp.username}")
    private String username_config;

    @Value("${ftp.password}")
    private String password_config;

    /**
     * Remote root whose subdirectories are expected to have numeric names.
     */
    @Value("${ftp.targetUrl}")
    private String targetUrl;

    public void saveOrUpdateFTP() throws Exception{
        // Local staging directory: the downloaded archives and their extracted files both go here,
        // and the cleanup at the end walks it.
        String fileUrl = fileUrl_config + "/ftp/";
        SFTPUtils sftpUtils = new SFTPUtils(host_config, port_config, username_config, password_config);
        ArrayList<String> stringArrayList = new ArrayList<>();
        ArrayList<String> stringArrayListDelete = new ArrayList<>();
        try {
            Vector<?> listFiles = sftpUtils.listFiles(targetUrl, SFTPUtils.sftp);
            List<Long> dateNumber = new ArrayList<>();
            for(Object listFile:listFiles) {
                log.info("文件列表：" + listFile);
                // Each listing entry is split on spaces and its last token is taken as the name;
                // for example, an entry ending in "42" yields 42.
                String[] s = listFile.toString().split(" ");
                String fileNameData = s[s.length - 1];
                if (!fileNameData.equals(".") && !fileNameData.equals("..")) {
                    try {
                        // Names that are not numbers are printed and skipped, so only numeric
                        // directories compete for the maximum.
                        dateNumber.add(Long.parseLong(fileNameData));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
            // With no numeric directory the list is empty and Collections.max throws; the finally
            // block still disconnects, and the exception ends the run.
            Long max = Collections.max(dateNumber);
            // 最新日期目录，不改写配置的根目录
            String latestUrl = targetUrl + "/" + max + "/";
            Vector<?> objects = sftpUtils.listFiles(latestUrl, SFTPUtils.sftp);
            for (Object object:objects){
                String[] s = object.toString().split(" ");
                String fileName =  s[s.length - 1];
                if(!fileName.equals(".") && !fileName.equals("..")){
                    try {
                        System.out.println(fileName);
                        // A failure on one archive is printed and the loop continues, so the other
                        // archives are still imported.
                        sftpUtils.download(latestUrl,fileName,fileUrl  + fileName,SFTPUtils.sftp);
                        // The archive is extracted into the same staging directory, and the
                        // returned name of the extracted file is the path queued for parsing.
                        String newFilename = ZipUtil.unzipFile(fileUrl + fileName, fileUrl);
                        System.out.println(fileUrl + fileName);
                        stringArrayListDelete.add(fileUrl + fileName);
                        stringArrayList.add(fileUrl + newFilename);
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }
            }
        } finally {
            // The connection is closed before the database import, so parsing never holds the SFTP
            // session open; it is closed as well when the listing fails.
            sftpUtils.disconnect(SFTPUtils.sftp, SFTPUtils.sshSession, SFTPUtils.channel);
        }
        QueryWrapper<BusinessInfo> queryWrapper = new QueryWrapper<>();
        queryWrapper.eq("BUSINESS_TYPE",1);
        List<BusinessInfo> list1 = businessInfoService.list(queryWrapper);
        QueryWrapper<BusinessInfo> queryWrapperFtp = new QueryWrapper<>();
        queryWrapperFtp.eq("BUSINESS_TYPE",2);
        List<BusinessInfo> listFtp = businessInfoService.list(queryWrapperFtp);
        list1.addAll(listFtp);
        // The map serves as a name set, and duplicate names collapse into one entry.
        Map<String, String> businessInfoMap = new HashMap<>();
        for (BusinessInfo businessInfo:list1){
            businessInfoMap.put(businessInfo.getName(),businessInfo.getName());
        }
        for (String url : stringArrayList){
            File newFile = FileUtil.newFile(url);
            // Each map holds one enterprise, keyed by the TRS field names used below.
            List<Map<String, Object>> list = TRSParser.readFile(newFile, "GBK");
            for (Map<String, Object> map : list){
                BusinessInfo businessInfo = new BusinessInfo();
                businessInfo.setId(map.get("eid").toString());
                businessInfo.setName(map.get("entname").toString());
                String isMap = businessInfoMap.get(businessInfo.getName());
                // Existing type 1 or 2 names are skipped before any other field is read, so those
                // rows are never overwritten with type 3 data.
                if (!ObjectUtils.isEmpty(isMap)){
                    log.info("跳出循环");
                    continue;
                }
                // A field that is missing makes toString throw here, which ends the whole import
                // before the staging directory is cleared.
                businessInfo.setOperName(map.get("legal_person").toString());
                // The unit suffix is appended to the raw figure, so "100" is stored as "100 万人民币".
                businessInfo.setRegistCapi(map.get("regcap").toString() + " 万人民币");
                try {
                    String esdate = map.get("esdate").toString();
                    // Slashes become dashes and everything after the first space is dropped, so
                    // "a/b/c hh:mm" becomes "a-b-c".
                    String esdateNew = esdate.replace("/", "-").split(" ")[0];
                    businessInfo.setStartDate(esdateNew);
                }catch (Exception e){
                    e.printStackTrace();
                    businessInfo.setStartDate(map.get("esdate").toString());
                }
                businessInfo.setCreditNo(map.get("credit_code").toString());
                businessInfo.setStatus(map.get("entstatus_name").toString());
                businessInfo.setNewStatus(map.get("entstatus_name").toString());
                businessInfo.setRegNo(map.get("regno").toString());
                businessInfo.setEconKind(map.get("enttype_name_char").toString());
                try {
                    String apprdate = map.get("apprdate").toString();
                    String apprdateNew = apprdate.replace("/", "-").split(" ")[0];
                    businessInfo.setCheckDate(apprdateNew);
                }catch (Exception e){
                    businessInfo.setCheckDate(map.get("apprdate").toString());
                    e.printStackTrace();
                }
             businessInfo.setIndustry(map.get("industryco_name").toString());
             businessInfo.setBelongOrg(map.get("regorg_name").toString());
             // Type "3" marks rows from this import, apart from the types 1 and 2 read above.
             businessInfo.setBusinessType("3");
             businessInfo.setSocialStaffNum(map.get("endo_ins_num").toString());
             businessInfo.setManagementLocation(map.get("dom").toString());
             businessInfo.setSocialStaffNum(map.get("endo_ins_num").toString());
             businessInfo.setScope(map.get("opscope").toString());
                try {
                    String opfrom = map.get("opfrom").toString();
                    String opfromNew = opfrom.replace("/", "-").split(" ")[0];
                    businessInfo.setTermStart(opfromNew);
                }catch (Exception e){
                    businessInfo.setTermStart(map.get("opfrom").toString());
                    e.printStackTrace();
                }
                try {
                    String opto = map.get("opto").toString();
                    String optoNew = opto.replace("/", "-").split(" ")[0];
                    businessInfo.setTermEnd(optoNew);
                }catch (Exception e){
                    businessInfo.setTermEnd(map.get("opto").toString());
                    e.printStackTrace();
                }

             QueryWrapper<BusinessInfo> queryWrapperInfo = new QueryWrapper<>();
             queryWrapperInfo.eq("id",businessInfo.getId());
             businessInfo.setSavetime(LocalDateTime.now());
             // MyBatis-Plus first updates rows matching the id condition and inserts the entity
             // only if none were updated.
             boolean save = businessInfoService.saveOrUpdate(businessInfo, queryWrapperInfo);
                log.info("保存状态" + save);
            }

        }
        try {
            Path path = Paths.get(fileUrl_config + "/ftp/");
            // visitFile fires only for files, so every staged file is deleted but subdirectories
            // remain; a failure stops the walk and is printed.
            Files.walkFileTree(path, new SimpleFileVisitor<Path>(){
                @Override
                public FileVisitResult visitFile(Path file,
                                                 BasicFileAttributes attrs) throws IOException
                {
                    Files.delete(file);
                    System.out.printf("文件被删除 : %s%n", file);
                    return FileVisitResult.CONTINUE;
                }
            });
        }catch (Exception e){
            e.printStackTrace();
        }
    }

}

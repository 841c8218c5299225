/*
 * Consumes queue messages that name zipped JSON files on an SFTP server, downloads and unzips each
 * into a local folder, and stores the records as RiskArticleInfo rows (types 4 and 10) or
 * DataCleaning rows (types 1 to 3). After any message, DataCleaning rows are matched against
 * BusinessInfo names of business types 1 and 2. They are also matched against short company names
 * paired with each line from FileReaderResource, and hits are saved as NewsArticleInfo. The
 * DataCleaning table is then emptied and the files under the mq4 and mq2 folders deleted, so
 * matching must run before that cleanup.
 */
package com.calbedor.project.activemq;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.calbedor.project.entity.BusinessInfo;
import com.calbedor.project.entity.DataCleaning;
import com.calbedor.project.entity.NewsArticleInfo;
import com.calbedor.project.entity.RiskArticleInfo;
import com.calbedor.project.file.FileReaderResource;
import com.calbedor.project.service.BusinessInfoService;
import com.calbedor.project.service.DataCleaningService;
import com.calbedor.project.service.NewsArticleInfoService;
import com.calbedor.project.service.RiskArticleInfoService;
import com.calbedor.project.utils.SFTPUtils;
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
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.io.FileUtils;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.jms.annotation.JmsListener;
import org.springframework.stereotype.Component;

/**
 * 消费者
 */
@Component
public class Consumer {
    private static final Logger log = LoggerFactory.getLogger(Consumer.class);

    @Autowired
    private RiskArticleInfoService riskArticleInfoService;
    @Autowired
    private BusinessInfoService businessInfoService;
    @Autowired
    private FileReaderResource fileReaderResource;
    @Autowired
    private DataCleaningService dataCleaningService;
    @Autowired
    private NewsArticleInfoService newsArticleInfoService;

    /**
     * SFTP connection settings and the local root folder; downloads land in its mq4 or mq2
     * subfolder, which the cleanup at the end empties.
     */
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
     * Holds the remote path of the file being handled; it is overwritten for each entry of
     * filelist.
     */
    private String targetUrl;

    /**
     * 监听消息队列
     */
    @JmsListener(destination = "${spring.activemq.queue-name}", containerFactory = "queueListener")
    public void readActiveQueue(String message) throws IOException {
        // The message must be a JSON object with a type and a filelist array of remote paths; a
        // missing type throws before any work, and a missing filelist throws for the handled
        // types, since toString is called unguarded on both.
        JSONObject jsonObject = JSONObject.parseObject(message);

        Object filelist = jsonObject.get("filelist");    //文件名

        Object type = jsonObject.get("type");    //数据类型：1.新闻，2.微信，3微博，4信号
        String types = type.toString();

        //处理4、10类型数据
        if (types.equals("4")||types.equals("10")){
            // Each listed file is handled in its own try block, so a failure on one file (bad
            // name, download error, malformed JSON) is printed and the loop moves on to the next.
            JSONArray arrayStr = JSONArray.parseArray(filelist.toString());
            for (Object oStr : arrayStr) {//如果传过来多个文件名，此遍历
                try {
                    targetUrl = oStr.toString();//保存文件名
                    String fileUrl = this.fileUrl_config+"/mq4/";
                    SFTPUtils sftpUtils = new SFTPUtils(host_config, port_config, username_config, password_config);
                    //取出sftp的中间库文件目录
                    String[] split = targetUrl.split("/");
                    // Rebuilds the remote directory from every path segment but the last: for
                    // "/data/out/a.zip" the split gives ["", "data", "out", "a.zip"], so file
                    // becomes "/data/out/" and name "a.zip".
                    String file = "";
                    for (int i = 0; i < split.length - 1; i++) {
                        file = file + split[i] + "/";
                    }
                    String name = split[split.length - 1];
                    // Called only as a check: it throws if the name would resolve outside the mq4
                    // folder or onto the folder itself, so nothing is downloaded for such a name.
                    resolveInside(fileUrl, name);
                    sftpUtils.download(file, name, this.fileUrl_config + "/mq4/" + name, SFTPUtils.sftp);
                    // Unzips into the same folder; the returned entry name is checked again by
                    // resolveInside before it is read.
                    String newFilename = ZipUtil.unzipFile(fileUrl + name, fileUrl);

                    File fileJSON = resolveInside(fileUrl, newFilename);
                    // The unzipped file is read as GBK and must hold a top-level object whose
                    // RECLIST field is an array of records; if RECLIST is absent, toString on null
                    // throws and the rest of this file is skipped.
                    String content = FileUtils.readFileToString(fileJSON, "GBK");
                    //获取JSON解析数组并把内容转换成实体（riskArticleInfo）并存到数据库
                    JSONArray array = JSONArray.parseArray(JSON.parseObject(content).get("RECLIST").toString());
                    for (Object o : array) {
                        RiskArticleInfo riskArticleInfo = JSON.parseObject(o.toString(), RiskArticleInfo.class);
                        //把文章发表时间中的"/"换成"-"
                        String pubtime = riskArticleInfo.getPubtime();
                        // Turns a slash-separated date such as yyyy/MM/dd into yyyy-MM-dd; a
                        // record with no pubtime throws here and ends processing of the whole
                        // file, not just that record.
                        pubtime = pubtime.replace("/", "-");
                        riskArticleInfo.setPubtime(pubtime);
                        riskArticleInfo.setSavetime(LocalDateTime.now());
                        log.info("保存信号信息：" + riskArticleInfo.getTitle());
                        riskArticleInfoService.saveOrUpdate(riskArticleInfo);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        //处理1、2、3类型数据
        if (types.equals("1")||types.equals("2")||types.equals("3")){
            JSONArray arrayStr = JSONArray.parseArray(filelist.toString());
            for (Object oStr : arrayStr) {//如果传过来多个文件名，此遍历
                try {
                    targetUrl = oStr.toString();//保存文件名
                    String fileUrl = this.fileUrl_config+"/mq2/";
                    SFTPUtils sftpUtils = new SFTPUtils(host_config, port_config, username_config, password_config);
                    //取出sftp的中间库文件目录
                    String[] split = targetUrl.split("/");
                    String file = "";
                    for (int i = 0; i < split.length - 1; i++) {
                        file = file + split[i] + "/";
                    }
                    String name = split[split.length - 1];
                    // Same name check as in the type 4 branch, here against the mq2 folder.
                    resolveInside(fileUrl, name);
                    sftpUtils.download(file, name, this.fileUrl_config + "/mq2/" + name, SFTPUtils.sftp);
                    String newFilename = ZipUtil.unzipFile(fileUrl + name, fileUrl);

                    File fileJSON = resolveInside(fileUrl, newFilename);
                    String content = FileUtils.readFileToString(fileJSON, "GBK");
                    //获取JSON解析数组并把内容转换成实体（dataCleaning）并存到数据库
                    JSONArray array = JSONArray.parseArray(JSON.parseObject(content).get("RECLIST").toString());
                    for (Object o : array) {
                        DataCleaning dataCleaning = JSON.parseObject(o.toString(), DataCleaning.class);
                        // Each record must carry a trsCust object holding a result array; the raw
                        // record is parsed a second time as a plain object to reach it.
                        Object trsCust = JSON.parseObject(o.toString()).get("trsCust");
                        Object result = JSON.parseObject(trsCust.toString()).get("result");
                        JSONArray array1 = JSONArray.parseArray(result.toString());
                        // Resultstr is overwritten with each result element and the entity is
                        // saved after each, so three elements mean three saveOrUpdate calls, with
                        // the last element's value left on the object; an empty result array saves
                        // nothing for that record.
                        dataCleaning.setResultstr("");
                        for (Object o1 : array1) {
                            dataCleaning.setResultstr(o1.toString());
                            if(types.equals("1")){
                                dataCleaning.setSource("新闻");
                            }
                            if(types.equals("2")){
                                dataCleaning.setSource("微信");
                            }
                            if(types.equals("3")){
                                dataCleaning.setSource("微博");
                            }
                            // A failed save for one result element is printed, and the remaining
                            // elements still run.
                            try {
                                log.info("保存清洗数据信息：" + dataCleaning.getTitle());
                            	dataCleaning.setSavetime(LocalDateTime.now());
                                dataCleaningService.saveOrUpdate(dataCleaning);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        //舆情匹配方法把数据存到新闻数据表里
        QueryWrapper<BusinessInfo> queryWrapperBusinessInfo1 = new QueryWrapper<BusinessInfo>();
        // Matching runs for every message whatever its type, over all DataCleaning rows currently
        // in the table.
        queryWrapperBusinessInfo1.eq("BUSINESS_TYPE", 1);
        List<BusinessInfo> listBusinessInfo1 = businessInfoService.list(queryWrapperBusinessInfo1);
        QueryWrapper<BusinessInfo> queryWrapperBusinessInfo2 = new QueryWrapper<BusinessInfo>();
        queryWrapperBusinessInfo2.eq("BUSINESS_TYPE", 2);
        List<BusinessInfo> listBusinessInfo2 = businessInfoService.list(queryWrapperBusinessInfo2);
        // Business types 1 and 2 are fetched separately and merged into one list, with type 1 rows
        // first.
        listBusinessInfo1.addAll(listBusinessInfo2);
        for (BusinessInfo businessInfo : listBusinessInfo1) {
            QueryWrapper<DataCleaning> queryWrapperDataCleaning = new QueryWrapper<DataCleaning>();
            // Selects rows whose TITLE or CONTENT contains the business name; the like condition
            // wraps the name in wildcards, so any substring occurrence matches.
            queryWrapperDataCleaning.like("TITLE", businessInfo.getName());
            queryWrapperDataCleaning.or().like("CONTENT", businessInfo.getName());
            List<DataCleaning> list = dataCleaningService.list(queryWrapperDataCleaning);
            for (DataCleaning dataCleaning : list) {
                NewsArticleInfo newsArticleInfo = new NewsArticleInfo(dataCleaning);

                try {
                    log.info("保存舆情信息：" + newsArticleInfo.getTitle());
                    // Each hit is tagged with the matched business name; a row matching several
                    // businesses gets one saveOrUpdate call per business.
                    newsArticleInfo.setResultstr(businessInfo.getName());
                    newsArticleInfoService.saveOrUpdate(newsArticleInfo);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        //本地文件 匹配

        ArrayList<String> arrayList = fileReaderResource.ReaderFile();
        //企业简称 -> 企业全称
        Map<String, String> enterpriseNameMap = this.getEnterpriseNameMap();
        // Tries every short-name and city pair against every DataCleaning row, reloading the table
        // for each pair: with K short names, C cities and R rows, that is K×C table reads and
        // K×C×R checks.
        for (Map.Entry<String, String> entry : enterpriseNameMap.entrySet()) {
            for (String city : arrayList) {
                List<DataCleaning> list = dataCleaningService.list();

                for (DataCleaning dataCleaning : list) {
                    String title = StringUtils.defaultString(dataCleaning.getTitle());//读取title，没有时为空串
                    String content = StringUtils.defaultString(dataCleaning.getContent());//读取content，没有时为空串
                    // Rows whose content holds this phrase are skipped for this pair.
                    if(content.contains("请不要刷新太快")){
                    	continue;
                    }
                    Boolean titlebool1 = title.contains(city);//判断是否有城市名
                    Boolean titlebool2 = title.contains(entry.getKey());//判断是否有企业简称
                    Boolean contentbool1 = content.contains(city);//判断是否有城市名
                    Boolean contentbool2 = content.contains(entry.getKey());//判断是否有企业简称

                    // The city and the short name must appear in the same field: a title holding a
                    // listed city and "包钢" matches, but a city only in the title with "包钢" only in
                    // the content does not.
                    if ((titlebool1 == true && titlebool2 == true) || (contentbool1 == true && contentbool2 == true)) {
                        // Overlapping short names such as "君正" and "君正能源" both match a text
                        // containing the longer one, and each matching city adds another pass, so
                        // one row can be saved several times with the same full name.
                        NewsArticleInfo newsArticleInfo = new NewsArticleInfo(dataCleaning);
                        // Tagged with the full enterprise name, the map value.
                        newsArticleInfo.setResultstr(entry.getValue());
                        try {
                            log.info("保存舆情信息：" + newsArticleInfo.getTitle());
                            newsArticleInfoService.saveOrUpdate(newsArticleInfo);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                }
            }
        }


        //全部数据存入新闻数据表后删除中间数据表全部数据
        QueryWrapper<DataCleaning> deleteAll = new QueryWrapper<DataCleaning>();
        // A wrapper with no conditions removes every DataCleaning row; this must stay after both
        // matching passes, which read that table.
        dataCleaningService.remove(deleteAll);

        //读取完成后 删除下载好的附件
        try {
            // Only files are deleted, at any depth, since visitFile is the only override; the
            // folders themselves remain. A missing folder makes walkFileTree throw, which is
            // printed and does not stop the mq2 cleanup.
            Path path = Paths.get(this.fileUrl_config+"/mq4/");
            Files.walkFileTree(path, new SimpleFileVisitor<Path>() {
                @Override
                public FileVisitResult visitFile(Path file, BasicFileAttributes attrs) throws IOException {
                    Files.delete(file);
                    System.out.printf("文件被删除 : %s%n", file);
                    return FileVisitResult.CONTINUE;
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            Path path = Paths.get(this.fileUrl_config+"/mq2/");
            Files.walkFileTree(path, new SimpleFileVisitor<Path>() {
                @Override
                public FileVisitResult visitFile(Path file, BasicFileAttributes attrs) throws IOException {
                    Files.delete(file);
                    System.out.printf("文件被删除 : %s%n", file);
                    return FileVisitResult.CONTINUE;
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Resolves name against the absolute, normalized base and rejects results outside it or equal
     * to it: with base /srv/mq2, "a.zip" gives /srv/mq2/a.zip, while "../a.zip" normalizes to
     * /srv/a.zip and "." to the base itself, and both of those throw IOException.
     */
    private static File resolveInside(String baseDir, String name) throws IOException {
        Path base = Paths.get(baseDir).toAbsolutePath().normalize();
        Path target = base.resolve(name).normalize();
        if (!target.startsWith(base) || target.equals(base)) {
            throw new IOException("Invalid file name: " + name);
        }
        return target.toFile();
    }

    /**
     * Returns a fresh array of company names on each call; it is separate from the map used for
     * matching and holds names the map lacks, such as "天首".
     */
    public String[] getEnterpriseArray() {
        String[] arrayENPUB = {"伊利集团", "伊利公司", "伊利乳液", "伊利","鄂尔多斯资源","鄂尔多斯资源股份","天首科技","天首集团","天首","华资实业","华资","平庄能源","平庄","吉隆黄金","吉隆","兴业矿业","兴业","亿利洁能","亿利","蒙电华能","蒙电","蒙电华能热电","金宇生物","金宇","金宇生物技术","银泰","银泰黄金","君正能源化工","君正能源","君正","化工","君正能源化工集团","君正","第一机械","第一机械集团","北方重型汽车","北方汽车","明天科技","明天","西水创业","西水","远兴","远兴能源","兰太","兰太实业","包钢钢联","包钢","包钢集团","北方稀土(集团)","北方稀土集团","北方稀土","金河生物","金河","霍林河露天煤业","霍林河露天","露天煤业","蒙草生态环境(集团)","蒙草生态环境集团","蒙草生态环境","蒙草生态","蒙草","东宝生物","东宝生物技术","东宝","福瑞医疗","福瑞医疗科技","福瑞"};
        return arrayENPUB;

    }

    /**
     * Keyed by short name, so every short name of a company (both "君正" and "君正能源") is used in
     * matching; the value is the full name.
     */
    public Map<String, String> getEnterpriseNameMap() {
        // A new HashMap is built per call; its iteration order, which sets the order of matching
        // and saving, is not fixed.
        Map<String, String> hashMap = new HashMap<String, String>();
        hashMap.put("包钢", "内蒙古包钢钢联股份有限公司");
        hashMap.put("君正", "内蒙古君正能源化工集团股份有限公司");
        hashMap.put("君正能源", "内蒙古君正能源化工集团股份有限公司");
        hashMap.put("伊利", "内蒙古伊利实业集团股份有限公司");
        hashMap.put("北方稀土", "中国北方稀土（集团）高科技股份有限公司");
        hashMap.put("亿利", "亿利洁能股份有限公司");
        hashMap.put("亿利洁能", "亿利洁能股份有限公司");
        hashMap.put("银泰", "银泰黄金股份有限公司");
        hashMap.put("银泰黄金", "银泰黄金股份有限公司");
        hashMap.put("电投能源", "内蒙古电投能源股份有限公司");
        hashMap.put("电投", "内蒙古电投能源股份有限公司");
        hashMap.put("兴业", "内蒙古兴业矿业股份有限公司");
        hashMap.put("兴业矿业", "内蒙古兴业矿业股份有限公司");
        hashMap.put("内蒙古第一机械集团", "内蒙古第一机械集团股份有限公司");
        hashMap.put("第一机械", "内蒙古第一机械集团股份有限公司");
        hashMap.put("蒙草", "蒙草生态环境（集团）股份有限公司");
        hashMap.put("大中矿业", "内蒙古大中矿业股份有限公司");
        // "矿业" also occurs inside "兴业矿业", so text naming that company together with a city is
        // tagged with both full names.
        hashMap.put("矿业", "内蒙古大中矿业股份有限公司");
        hashMap.put("内蒙古大中矿业", "内蒙古大中矿业股份有限公司");
        hashMap.put("内蒙古鄂尔多斯资源", "内蒙古鄂尔多斯资源股份有限公司");
        hashMap.put("鄂尔多斯资源", "内蒙古鄂尔多斯资源股份有限公司");
        hashMap.put("金宇生物", "金宇生物技术股份有限公司");
        hashMap.put("金宇生物技术", "金宇生物技术股份有限公司");
        hashMap.put("金河生物", "金河生物科技股份有限公司");
        hashMap.put("金河生物科技", "金河生物科技股份有限公司");
        hashMap.put("东宝生物", "包头东宝生物技术股份有限公司");
        hashMap.put("包头东宝生物", "包头东宝生物技术股份有限公司");
        hashMap.put("新华发行", "内蒙古新华发行集团股份有限公司");
        hashMap.put("福瑞", "内蒙古福瑞医疗科技股份有限公司");
        hashMap.put("福瑞医疗", "内蒙古福瑞医疗科技股份有限公司");
        hashMap.put("大唐药业", "内蒙古大唐药业股份有限公司");
        hashMap.put("北方重型","内蒙古北方重型汽车股份有限公司");
        return hashMap;
    }

}

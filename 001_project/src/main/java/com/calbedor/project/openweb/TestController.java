/*
 * A Spring REST controller under /sys-business whose GET endpoints start batch jobs by hand and
 * report mostly through logs and standard output. Many endpoints hand off to the business and FTP
 * task beans, which load company info, risk labels and penalty data. Others load article records
 * from local JSON, from zip archives fetched over SFTP, or from TRS files, and save them as risk
 * or news articles. readActiveQueueAPI uses the data-cleaning table as a staging area: it fills
 * the table, matches rows to companies by full name or by alias plus city/park name, then empties
 * the table. Request paths to local files are confined to configured directories by inside().
 */
package com.calbedor.project.openweb;

import cn.hutool.core.io.FileUtil;

import com.alibaba.excel.EasyExcel;
import com.alibaba.excel.read.listener.PageReadListener;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.calbedor.project.entity.BusinessInfo;
import com.calbedor.project.entity.DataCleaning;
import com.calbedor.project.entity.DemoData;
import com.calbedor.project.entity.NewsArticleInfo;
import com.calbedor.project.entity.RiskArticleInfo;
import com.calbedor.project.file.FileReaderResource;
import com.calbedor.project.highclient.RestHighLevelClientService;
import com.calbedor.project.service.BusinessInfoService;
import com.calbedor.project.service.DataCleaningService;
import com.calbedor.project.service.NewsArticleInfoService;
import com.calbedor.project.service.RiskArticleInfoService;
import com.calbedor.project.timer.BusinessFtpTask;
import com.calbedor.project.timer.BusinessTask;
import com.calbedor.project.utils.FileArrayUtils;
import com.calbedor.project.utils.SFTPUtils;
import com.calbedor.project.utils.SpringSFTPUtils;
import com.calbedor.project.utils.TRSParser;
import com.calbedor.project.utils.ZipUtil;

import java.io.File;
import java.io.IOException;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.apache.commons.io.FileUtils;
import org.apache.commons.lang3.StringUtils;
import org.elasticsearch.client.RestHighLevelClient;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.http.HttpStatus;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;
import org.springframework.web.server.ResponseStatusException;

/**
 * The controller keeps no per-request state, since every field is injected or read from
 * configuration. Every endpoint is mapped with GET, and most return nothing.
 */
@RestController
@RequestMapping("/sys-business")
public class TestController {
    private static final Logger log = LoggerFactory.getLogger(TestController.class);
    @Resource
    private RestHighLevelClient client;
    @Autowired
    private RestHighLevelClientService restHighLevelClientService;
    @Autowired
    private BusinessInfoService businessInfoService;
    @Autowired
    private BusinessTask businessTask;
    @Autowired
    private RiskArticleInfoService riskArticleInfoService;
    @Autowired
    private NewsArticleInfoService newsArticleInfoService;
    @Autowired
    private FileReaderResource fileReaderResource;
    @Autowired
    private SpringSFTPUtils springSFTPUtils;
    /**
     * Local working directory for readActiveQueueAPI. File names are appended to it by plain
     * string concatenation, so the value must end with a path separator: "/work/" plus "f.zip"
     * gives "/work/f.zip", but "/work" would give "/workf.zip".
     */
    @Value("${ftp.fileURL}")
    private String fileUrl_config;
    /**
     * Host, port, user and password are passed to a new SFTPUtils for each listed file in
     * readActiveQueueAPI.
     */
    @Value("${ftp.host}")
    private String host_config;
    @Value("${ftp.port}")
    private int port_config;
    @Value("${ftp.username}")
    private String username_config;
    @Value("${ftp.password}")
    private String password_config;
    @Autowired
    private DataCleaningService dataCleaningService;
    @Autowired
    private BusinessFtpTask businessFtpTask;
    /**
     * Base directory for readActiveQueue; inside() rejects any request path that resolves outside
     * it.
     */
    @Value("${file.jsonURL}")
    private String jsonUrl;
    /**
     * Base directory for the three TrsFile endpoints. Each one resolves its url parameter against
     * this folder through inside().
     */
    @Value("${file.trsURL}")
    private String trsUrl;
    /**
     * In this class the three cron expressions are only read by listCron, which prints them.
     */
    @Value("${timer.cron116}")
    private String cron116;
    @Value("${timer.cron5000}")
    private String cron5000;
    @Value("${timer.cronFTP}")
    private String cronFTP;

    /**
     * Prints the configured cron expressions to standard output and returns nothing, so check the
     * console rather than the HTTP response.
     */
    @GetMapping("listCron")
    public void cron() {
    System.out.println(cron116);
    System.out.println(cron5000);
    System.out.println(cronFTP);
    }

    /**
     * Reads the first sheet of a spreadsheet at a fixed local path into DemoData rows. It then
     * passes each row's name to saveBusinessInfo in sheet order and returns the rows that were
     * read.
     */
    @GetMapping("listBusiness")
    public List<DemoData> save() {
        // 读取excel
        String fileName = "C:\\Users\\demo\\Desktop\\116个重点企业名单(1).xlsx";
        // PageReadListener hands rows over in batches, so each batch is appended to this list.
        // EasyExcel's doRead is synchronous, so the list is complete before the save loop starts.
        List<DemoData> demoDataList = new ArrayList<>();
        EasyExcel.read(fileName, DemoData.class, new PageReadListener<DemoData>(dataList -> {
            for (DemoData demoData1 : dataList) {
                demoDataList.add(demoData1);
            }
        })).sheet().doRead();
        // Saving starts only after the whole sheet is read. An exception from saveBusinessInfo
        // ends the loop, and the rows after that point are not saved.
        for (DemoData demoData : demoDataList) {
            String name = demoData.getName();
            businessTask.saveBusinessInfo(name);
        }
        return demoDataList;
    }

    /**
     * Reads the same sheet and returns its rows, but saves only the two hard-coded values below.
     * The rows that were read are not passed to any save call.
     */
    @GetMapping("listBusinessSave")
    public List<DemoData> listBusinessSave() {
        // 读取excel
        String fileName = "C:\\Users\\demo\\Desktop\\116个重点企业名单(1).xlsx";
        List<DemoData> demoDataList = new ArrayList<>();
        EasyExcel.read(fileName, DemoData.class, new PageReadListener<DemoData>(dataList -> {
            for (DemoData demoData : dataList) {
                demoDataList.add(demoData);

            }
        })).sheet().doRead();
        // Each BusinessInfo here only carries a value in its name field to saveBusinessInfo; no id
        // or type is set.
        BusinessInfo businessInfo= new BusinessInfo();
        businessInfo.setName("911506027014433063");
        businessTask.saveBusinessInfo(businessInfo.getName());
        BusinessInfo businessInfo2=new BusinessInfo();
        businessInfo2.setName("91150300793612583N");
        businessTask.saveBusinessInfo(businessInfo2.getName());
        return demoDataList;
    }

    /**
     * Calls saveBusinessRiskLabelCheckFTP with 1, 2, ... 250 in order, 250 calls in total. There
     * is no try block, so an exception stops the loop and the remaining numbers are skipped.
     */
    @GetMapping("listBusinessSaveList")
    public void listBusinessSaveList() {
        for (int i=1;i<=250;i++) {
            businessTask.saveBusinessRiskLabelCheckFTP(i);
        }

    }

    /**
     * Logs a marker line, then hands off to saveBusinessInfo116AndOrther.
     */
    @GetMapping("Business116AntOrther")
    public void Business116AntOrther() {
        log.info("========saveBusinessInfo116AndOrther=================");
        businessTask.saveBusinessInfo116AndOrther();

    }
    /**
     * The stack trace is printed, then the exception is rethrown, so the request still fails and
     * Spring reports the error to the caller.
     */
    @GetMapping("BusinessFTPDATETask")
    public void BusinessFTPDATETask() throws Exception {
        log.info("========BusinessFTPDATETask=================");
        try {
            businessFtpTask.saveOrUpdateFTP();
        } catch (Exception e) {
            e.printStackTrace();
            throw e;
        }

    }
    /**
     * Runs the same 1-to-250 loop as listBusinessSaveList, with a log line first.
     */
    @GetMapping("Business5000Task")
    public void Business5000Task() {
        log.info("========Business5000Task=================");
        for (int i=1;i<=250;i++) {
            businessTask.saveBusinessRiskLabelCheckFTP(i);
        }
    }
    /**
     * Passes every business row with BUSINESS_TYPE 1 to savePunishBiangeng, one at a time, in the
     * order the list query returns them.
     */
    @GetMapping("getListBusinessSaveList")
    public void getListBusinessSaveList(String name) {
        QueryWrapper<BusinessInfo> queryWrapper =new QueryWrapper();
        queryWrapper.eq("BUSINESS_TYPE",1);
        List<BusinessInfo> list = businessInfoService.list(queryWrapper);
        for (BusinessInfo businessInfo: list) {
            businessTask.savePunishBiangeng(businessInfo);
        }

    }
    /**
     * Runs the same saveOrUpdateFTP call, and the same print-then-rethrow handling, as
     * BusinessFTPDATETask.
     */
    @GetMapping("getBusinessTypeList")
    public void getBusinessTypeList(String name) throws Exception {
        try {
            businessFtpTask.saveOrUpdateFTP();
        } catch (Exception e) {
            e.printStackTrace();
            throw e;
        }

    }
    /**
     * For each BUSINESS_TYPE 2 row, deletes the BUSINESS_TYPE 3 rows that have the same NAME, then
     * prints how many were deleted. Example: a name stored once as type 2 and twice as type 3
     * loses both type-3 rows and adds 2 to the count. If that name also appears as a second type-2
     * row, the second pass finds no type-3 rows left.
     */
    @GetMapping("getGroupByCount")
    public void getGroupByCount(String name) {
        QueryWrapper<BusinessInfo> queryWrapper =new QueryWrapper();
        queryWrapper.eq("BUSINESS_TYPE",2);
        List<BusinessInfo> list = businessInfoService.list(queryWrapper);
        int i=0;
        for (BusinessInfo businessInfo: list) {
            String name1 = businessInfo.getName();
            QueryWrapper<BusinessInfo> queryWrapperName =new QueryWrapper();
            queryWrapperName.eq("NAME",name1);
            queryWrapperName.eq("BUSINESS_TYPE",3);
            List<BusinessInfo> list1 = businessInfoService.list(queryWrapperName);
            for (BusinessInfo info: list1) {
                if (list1.size()>=1) {
                    // The business type is compared with the string "3". Only rows whose value
                    // equals that string are removed and counted.
                    if (info.getBusinessType().equals("3")) {
                        businessInfoService.removeById(info.getId());
                        i++;
                    }
                }
            }
        }
        System.out.println(i);
    }
    /**
     * Another entry point to the same saveOrUpdateFTP sync. Failures are printed and rethrown.
     */
    @GetMapping("listFTP")
    public void listFTP() throws Exception {
        try {
            businessFtpTask.saveOrUpdateFTP();
        } catch (Exception e) {
            e.printStackTrace();
            throw e;
        }
    }
    /**
     * Calls saveBusinessRiskLabel, not the CheckFTP variant, for 1 through 250 in order. An
     * exception stops the loop at that number.
     */
    @GetMapping("getListBusinessUpdate")
    public void getListBusinessUpdate(String name) {
        for (int i=1;i<=250;i++) {
            businessTask.saveBusinessRiskLabel(i);
        }
    }

    @GetMapping("testTowComp")
    public void testTowComp() {
        // Runs each lookup for one hard-coded company name and only logs the results. Nothing is
        // saved here, and nothing is returned.
        BusinessInfo businessInfo= new BusinessInfo();
        businessInfo.setName("南京应龙卫星科技有限公司");
        /*根据企业名称获取企业规模*/
        Map<String, String> businessInfo_size = businessTask.findBusinessInfo_size(businessInfo.getName());
        log.info(String.valueOf(businessInfo_size));
        /*企业其他指标*/
        Map<String, String> businessInfo_other = businessTask.findBusinessInfo_other(businessInfo.getName());
        log.info(String.valueOf(businessInfo_other));
        /*获取产业集群标签*/
        Map<String, String> getClusterTag = businessTask.find_getClusterTag(businessInfo.getName());
        log.info(String.valueOf(getClusterTag));
        /*产业链*/
        Map<String, String> industryChain = businessTask.findBusinessInfo_major(businessInfo.getName(), "industryChain");
        log.info(String.valueOf(industryChain));
        /*企业基因*/
        Map<String, String> entQuality = businessTask.findBusinessInfo_major(businessInfo.getName(), "entQuality");
        log.info(String.valueOf(entQuality));
        /*按标签类型编号逐个查询风险数据*/
        JSONObject data = businessTask.getData(businessInfo.getName(), 225);
        log.info(String.valueOf(data));
        JSONObject data1 = businessTask.getData(businessInfo.getName(), 41);
        log.info(String.valueOf(data1));
        JSONObject data2 = businessTask.getData(businessInfo.getName(), 186);
        log.info(String.valueOf(data2));
        JSONObject data3 = businessTask.getData(businessInfo.getName(), 185);
        log.info(String.valueOf(data3));
        JSONObject data4 = businessTask.getData(businessInfo.getName(), 183);
        log.info(String.valueOf(data4));
        JSONObject data5 = businessTask.getData(businessInfo.getName(), 187);
        log.info(String.valueOf(data5));
        JSONObject data6 = businessTask.getData(businessInfo.getName(), 209);
        log.info(String.valueOf(data6));
        JSONObject data7 = businessTask.getData(businessInfo.getName(), 108);
        log.info(String.valueOf(data7));
        JSONObject data8 = businessTask.getData(businessInfo.getName(), 109);
        log.info(String.valueOf(data8));
        JSONObject data9 = businessTask.getData(businessInfo.getName(), 111);
        log.info(String.valueOf(data9));
        JSONObject data10 = businessTask.getData(businessInfo.getName(), 120);
        log.info(String.valueOf(data10));
        JSONObject data11 = businessTask.getData(businessInfo.getName(), 169);
        log.info(String.valueOf(data11));
        JSONObject data12 = businessTask.getData(businessInfo.getName(), 170);
        log.info(String.valueOf(data12));
        JSONObject data13 = businessTask.getData(businessInfo.getName(), 173);
        log.info(String.valueOf(data13));
        JSONObject data14 = businessTask.getData(businessInfo.getName(), 208);
        log.info(String.valueOf(data14));
        JSONObject data15 = businessTask.getData(businessInfo.getName(), 209);
        log.info(String.valueOf(data15));
        JSONObject data16= businessTask.getData(businessInfo.getName(), 210);
        log.info(String.valueOf(data16));
    }


    @GetMapping("save116")
    public void save116() {
        // Builds a BusinessInfo with a fixed id and name and passes it to saveJustice with type
        // number 169. No other fields are set.
        BusinessInfo businessInfo= new BusinessInfo();
        businessInfo.setId("d7e3a599-4073-460b-a00d-84ce6489de4f");
        businessInfo.setName("内蒙古德晟实业集团有限公司");
       businessTask.saveJustice(businessInfo,169);
    }

    /**
     * 读取本地JSON文件中的RECLIST并保存到数据库
     * @param  message 文件路径
     * @throws IOException
     */
    @GetMapping("readActiveQueue")
    public void readActiveQueue(String message) throws IOException {
        // The message parameter is resolved against jsonUrl. A path that leaves that folder gets a
        // 400 response before any file is opened.
        File fileJSON = new File(inside(jsonUrl, message));
        // The file is decoded as GBK, so a file in another encoding gives garbled text or a JSON
        // parse error.
        String content = FileUtils.readFileToString(fileJSON, "GBK");
        // The top-level object must have a RECLIST key. Without it, get() returns null and
        // toString() throws NullPointerException before anything is saved.
        JSONArray array = JSONArray.parseArray(JSON.parseObject(content).get("RECLIST").toString());
        for (Object o : array) {
            log.info(o.toString());
            RiskArticleInfo riskArticleInfo = JSON.parseObject(o.toString(), RiskArticleInfo.class);
            String pubtime = riskArticleInfo.getPubtime();
            // Publish times written with slashes are stored with dashes, so a/b/c becomes a-b-c. A
            // record with no pubtime throws NullPointerException here, and the records saved
            // before it stay saved.
            pubtime = pubtime.replace("/", "-");
            riskArticleInfo.setPubtime(pubtime);
            log.info(o.toString());
            riskArticleInfoService.saveOrUpdate(riskArticleInfo);
        }
    }

    /**
     * Prints the names of all businesses with type 1 and then type 2 to standard output. The
     * message parameter is not read.
     */
    @GetMapping("readActiveQueueAll")
    public void readActiveQueueAll(String message) throws IOException {
            QueryWrapper<BusinessInfo> queryWrapperBusinessInfo1 = new QueryWrapper<BusinessInfo>();
            queryWrapperBusinessInfo1.eq("BUSINESS_TYPE",1);
            List<BusinessInfo> listBusinessInfo1 = businessInfoService.list(queryWrapperBusinessInfo1);
            QueryWrapper<BusinessInfo> queryWrapperBusinessInfo2 = new QueryWrapper<BusinessInfo>();
            queryWrapperBusinessInfo2.eq("BUSINESS_TYPE",2);
            List<BusinessInfo> listBusinessInfo2 =businessInfoService.list(queryWrapperBusinessInfo2);

            // Type-2 rows are appended after type-1 rows, so the printed order is type 1 names
            // first.
            listBusinessInfo1.addAll(listBusinessInfo2);

            for (BusinessInfo businessInfo : listBusinessInfo1) {
                String name = businessInfo.getName();
                System.out.println(name);
            }

    }
    /**
     * Expects message to be a JSON object with "filelist", an array of remote file paths, and
     * "type". Types 4 and 10 load risk articles. Types 1, 2 and 3 stage rows in the data-cleaning
     * table. After that, for any type, the staged rows are matched to companies and copied into
     * news articles, and then the staging table is cleared.
     */
    @GetMapping("readActiveQueueAPI")
    public void readActiveQueueAPI(String message) throws IOException {
        fileReaderResource.ReaderFile();
        JSONObject jsonObject= JSONObject.parseObject(message);
        Object filelist = jsonObject.get("filelist");
        Object type = jsonObject.get("type");
        // type is read through toString(), so a JSON number 4 and the string "4" both give "4". If
        // the key is missing, this line throws NullPointerException before any download starts.
        String types = type.toString();
        if (types.equals("4") || types.equals("10")) {
            JSONArray arrayStr = JSONArray.parseArray(filelist.toString());
            for (Object oStr : arrayStr) {

                // Each listed file has its own try block, so a failed download, unzip or parse is
                // printed and the loop moves on to the next path.
                try {
                    String targetUrl =oStr.toString();
                    /*先下载文件，再将文件内容读取出来*/
                    SFTPUtils sftpUtils=new SFTPUtils(host_config,port_config,username_config,password_config);
                    // The remote path is split at its last slash. For "/in/a/f.zip" the split
                    // gives "", "in", "a", "f.zip", so the directory becomes "/in/a/" and the name
                    // becomes "f.zip".
                    String[] split = targetUrl.split("/");
                    String file="";
                    for(int i=0;i<split.length-1;i++){
                        file=file+ split[i]+"/";
                    }
                    String name = split[split.length-1];

                    // The archive is saved in fileUrl_config under its remote name. unzipFile then
                    // extracts it into that same directory and returns the name used to open the
                    // extracted JSON.
                    sftpUtils.download(file,name, fileUrl_config+name,SFTPUtils.sftp);
                    String newFilename = ZipUtil.unzipFile(fileUrl_config + name, fileUrl_config);
                    log.info("newFilename==="+newFilename);
                    File fileJSON=new File(fileUrl_config+newFilename);
                    String content= FileUtils.readFileToString(fileJSON,"GBK");
                    JSONArray array=JSONArray.parseArray(JSON.parseObject(content).get("RECLIST").toString());
                    // Only the extracted JSON is deleted, and only after its contents are parsed.
                    // The downloaded archive stays in fileUrl_config.
                    fileJSON.delete();
                    for (Object o : array) {
                        RiskArticleInfo riskArticleInfo=JSON.parseObject(o.toString(), RiskArticleInfo.class);
                        String pubtime=riskArticleInfo.getPubtime();
                        pubtime=pubtime.replace("/","-");
                        riskArticleInfo.setPubtime(pubtime);
                        // savetime is set to the moment each record is saved, not taken from the
                        // file.
                        riskArticleInfo.setSavetime(LocalDateTime.now());
                        log.info("保存信号信息："+riskArticleInfo.getTitle());
                        riskArticleInfoService.saveOrUpdate(riskArticleInfo);

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

        }
        // Each record becomes one DataCleaning row. Its trsCust.result array drives how many saves
        // happen, and a record without trsCust throws and abandons the rest of that file.
        if (types.equals("1") || types.equals("2") || types.equals("3")) {
            JSONArray arrayStr = JSONArray.parseArray(filelist.toString());
            for (Object oStr : arrayStr) {
                try {
                    String targetUrl =oStr.toString();
                    /*先下载文件，再将文件内容读取出来*/
                    SFTPUtils sftpUtils=new SFTPUtils(host_config,port_config,username_config,password_config);
                    String[] split = targetUrl.split("/");
                    String file="";
                    for(int i=0;i<split.length-1;i++){
                        file=file+ split[i]+"/";
                    }
                    String name = split[split.length-1];
                    sftpUtils.download(file,name, fileUrl_config+name,SFTPUtils.sftp);
                    String newFilename = ZipUtil.unzipFile(fileUrl_config + name, fileUrl_config);
                    File fileJSON=new File(fileUrl_config+newFilename);
                    String content= FileUtils.readFileToString(fileJSON,"GBK");
                    JSONArray array=JSONArray.parseArray(JSON.parseObject(content).get("RECLIST").toString());
                    fileJSON.delete();
                    for (Object o : array) {
                        DataCleaning dataCleaning=JSON.parseObject(o.toString(), DataCleaning.class);
                        Object trsCust = JSON.parseObject(o.toString()).get("trsCust");
                        Object result = JSON.parseObject(trsCust.toString()).get("result");
                        JSONArray array1 = JSONArray.parseArray(result.toString());
                        dataCleaning.setSavetime(LocalDateTime.now());
                        // The same DataCleaning instance is reused for every element of the result
                        // array. Only resultstr changes between the saveOrUpdate calls.
                        for (Object o1 : array1) {
                            dataCleaning.setResultstr(o1.toString());
                            // One of three fixed source labels is chosen from the type: 1, 2 or 3.
                            if(types.equals("1")){dataCleaning.setSource("新闻");}
                            if(types.equals("2")){dataCleaning.setSource("微信");}
                            if(types.equals("3")){dataCleaning.setSource("微博");}
                            dataCleaningService.saveOrUpdate(dataCleaning);

                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

        }
        //标题或正文包含企业名称的清洗数据保存为舆情数据
        QueryWrapper<BusinessInfo> queryWrapperBusinessInfo1 = new QueryWrapper<>();
        // This matching runs for every type, including 4 and 10. It reads all rows now in the
        // cleaning table, not just the rows loaded by this call.
        queryWrapperBusinessInfo1.eq("BUSINESS_TYPE", 1);
        List<BusinessInfo> listBusinessInfo1 = businessInfoService.list(queryWrapperBusinessInfo1);
        QueryWrapper<BusinessInfo> queryWrapperBusinessInfo2 = new QueryWrapper<>();
        queryWrapperBusinessInfo2.eq("BUSINESS_TYPE", 2);
        List<BusinessInfo> listBusinessInfo2 = businessInfoService.list(queryWrapperBusinessInfo2);
        listBusinessInfo1.addAll(listBusinessInfo2);

        for (BusinessInfo businessInfo : listBusinessInfo1) {
                QueryWrapper<DataCleaning> queryWrapperDataCleaning =new QueryWrapper<DataCleaning>();
                // MyBatis-Plus like() wraps the value as %name%, and or() joins the two
                // conditions. So a row matches when TITLE or CONTENT contains the full company
                // name anywhere.
                queryWrapperDataCleaning.like("TITLE",businessInfo.getName());
                queryWrapperDataCleaning.or();
                queryWrapperDataCleaning.like("CONTENT",businessInfo.getName());
                List<DataCleaning> list =dataCleaningService.list(queryWrapperDataCleaning);
                for (DataCleaning dataCleaning : list) {
                    // resultstr of the copied article is set to the company's full name, which
                    // links the article to that company.
                    NewsArticleInfo newsArticleInfo =new NewsArticleInfo(dataCleaning);
                    newsArticleInfo.setResultstr(businessInfo.getName());
                    try {
                        newsArticleInfoService.saveOrUpdate(newsArticleInfo);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
        }
        //标题或正文同时包含城市/园区名称和企业简称时，归到对应企业
        ArrayList<String> arrayList = fileReaderResource.ReaderFile();
        Map<String, String> enterpriseNameMap = getEnterpriseNameMap();
        // The whole cleaning table is listed again for every alias and city pair. The number of
        // queries is aliases times cities.
        for (Map.Entry<String, String> entry : enterpriseNameMap.entrySet()) {
            for (String readName : arrayList) {
                List<DataCleaning> list = dataCleaningService.list();
                for (DataCleaning dataCleaning :list) {
                    // defaultString turns a null title or content into "", so a row missing either
                    // field never matches on that field and never throws.
                    String title = StringUtils.defaultString(dataCleaning.getTitle());
                    String content = StringUtils.defaultString(dataCleaning.getContent());
                    boolean containsCityTitle = title.contains(readName);
                    boolean containsValueTitle = title.contains(entry.getKey());
                    boolean containsCitycontent = content.contains(readName);
                    boolean containsValueContent = content.contains(entry.getKey());
                    // The city and the alias must both appear in the title, or both in the
                    // content. Example: a city found only in the title and an alias found only in
                    // the content is not a match.
                    if ((containsCityTitle && containsValueTitle) || (containsCitycontent && containsValueContent)) {
                        NewsArticleInfo newsArticleInfo =new NewsArticleInfo(dataCleaning);
                        // The map value, the full company name, is stored rather than the alias.
                        // An article that matches two aliases of one company is processed once for
                        // each alias.
                        newsArticleInfo.setResultstr(entry.getValue());
                        try {
                            log.info("entry.getValue()=="+entry.getValue());
                            log.info("getUrl=="+newsArticleInfo.getUrl());
                            log.info(newsArticleInfo.getTitle());
                            newsArticleInfoService.saveOrUpdate(newsArticleInfo);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        }

        //清空清洗数据
        QueryWrapper<DataCleaning> deleteAll = new QueryWrapper<>();
        // An empty QueryWrapper has no conditions, so this removes every row in the cleaning
        // table, including rows that matched no company.
        dataCleaningService.remove(deleteAll);

    }

    /**
     * 解析TRS格式的文件
     *
     * @param url
     */
    @GetMapping("TrsFile")
    public String TrsFile(String url) {
        // The url parameter is resolved against trsUrl and rejected with 400 if it leaves that
        // folder.
        url = inside(trsUrl, url);
        List<String> fileNames = FileArrayUtils.getFileNames(url);
        System.out.println("fileNames.size()===" + fileNames.size());
        int i = 0;
        for (String fileName : fileNames) {//接下来会对每一条记录进行解析
            log.info("fileName=====" + fileName);
            List<Map<String, Object>> list = TRSParser.readFile(FileUtil.newFile(url + "/" + fileName), "GBK");
            // The text before the first dot becomes resultstr: "abc.trs" gives "abc", and
            // "a.b.trs" gives "a".
            String fileTrueName=fileName.split("\\.")[0];
            System.out.println("list.size()===" + list.size());
            for (Map<String, Object> map : list) {
                Object SY_KEYWORDS = map.get("SY_KEYWORDS");
                Object IR_GROUPNAME = map.get("IR_GROUPNAME");
                Object IR_SITENAME = map.get("IR_SITENAME");
                Object IR_AUTHORS = map.get("IR_AUTHORS");
                Object IR_URLNAME = map.get("IR_URLNAME");
                Object IR_ABSTRACT = map.get("IR_ABSTRACT");
                Object IR_URLTITLE = map.get("IR_URLTITLE");
                Object IR_URLTIME = map.get("IR_URLTIME");
                Object IR_CONTENT = map.get("IR_CONTENT");
                NewsArticleInfo newsArticleInfo=new NewsArticleInfo();
                try {
                    // Concatenating a missing field with "" gives the text "null", so a record
                    // without IR_URLTIME is stored with "null" as its time. The same holds for
                    // every field set below.
                    String time = (IR_URLTIME + "").replaceAll("/","-");
                    newsArticleInfo.setUrldate(time);//IR_URLTIME
                    newsArticleInfo.setPubtime(time);//IR_URLTIME
                    newsArticleInfo.setSource(IR_GROUPNAME+"");//IR_GROUPNAME
                    newsArticleInfo.setContent(IR_CONTENT+"");//IR_CONTENT
                    newsArticleInfo.setTitle(IR_URLTITLE+"");//IR_URLTITLE
                    newsArticleInfo.setIrsrcname(IR_AUTHORS+"");//IR_AUTHORS
                    newsArticleInfo.setResultstr(fileTrueName+"");//fileName（不包括后缀）
                    newsArticleInfo.setUrl(IR_URLNAME+"");//IR_URLNAME
                    newsArticleInfo.setSitename(IR_SITENAME+"");//IR_SITENAME
                    newsArticleInfo.setChannel(IR_AUTHORS+"");//IR_AUTHORS
                    newsArticleInfo.setIrauthors(IR_AUTHORS+"");//文件：IR_AUTHORS
                    newsArticleInfo.setGroupname(IR_GROUPNAME+"");//文件：IR_GROUPNAME
                    newsArticleInfo.setTrskeyworks(SY_KEYWORDS+"");//文件：SY_KEYWORDS
                    newsArticleInfo.setTrsabstract(IR_ABSTRACT+"");//文件：IR_ABSTRACT
                    newsArticleInfo.setSavetime(LocalDateTime.now());

                    // Each record is saved in its own try block, so a failed save is printed and
                    // the rest of the file is still processed.
                    newsArticleInfoService.saveOrUpdate(newsArticleInfo);
                    i++;
                }catch (Exception e){
                    String localizedMessage = e.getLocalizedMessage();
                    int indexOf = localizedMessage.indexOf("网络通信异常");
                    int localize = localizedMessage.indexOf("wwww");
                    e.printStackTrace();
                }

            }
            // The source file is deleted after all its records have been tried, even if some saves
            // failed.
            File trsFile=new File(url + "/" + fileName);
            trsFile.delete();

        }
        return "";

    }
    @GetMapping("TrsFile22")
    public String TrsFile22(String url) {
        // Uses the same mapping and file deletion as TrsFile. When a save fails, it also logs
        // where two marker substrings appear in the exception message, -1 meaning absent.
        url = inside(trsUrl, url);
        List<String> fileNames = FileArrayUtils.getFileNames(url);
        System.out.println("fileNames.size()===" + fileNames.size());
        int i = 0;
        for (String fileName : fileNames) {//接下来会对每一条记录进行解析
            log.info("fileName=====" + fileName);
            List<Map<String, Object>> list = TRSParser.readFile(FileUtil.newFile(url + "/" + fileName), "GBK");
            String fileTrueName=fileName.split("\\.")[0];
            System.out.println("list.size()===" + list.size());
            for (Map<String, Object> map : list) {
                Object SY_KEYWORDS = map.get("SY_KEYWORDS");
                Object IR_GROUPNAME = map.get("IR_GROUPNAME");
                Object IR_SITENAME = map.get("IR_SITENAME");
                Object IR_AUTHORS = map.get("IR_AUTHORS");
                Object IR_URLNAME = map.get("IR_URLNAME");
                Object IR_ABSTRACT = map.get("IR_ABSTRACT");
                Object IR_URLTITLE = map.get("IR_URLTITLE");
                Object IR_URLTIME = map.get("IR_URLTIME");
                Object IR_CONTENT = map.get("IR_CONTENT");
                NewsArticleInfo newsArticleInfo=new NewsArticleInfo();
                try {
                    String time = (IR_URLTIME + "").replaceAll("/","-");
                    newsArticleInfo.setUrldate(time);//IR_URLTIME
                    newsArticleInfo.setPubtime(time);//IR_URLTIME
                    newsArticleInfo.setSource(IR_GROUPNAME+"");//IR_GROUPNAME
                    newsArticleInfo.setContent(IR_CONTENT+"");//IR_CONTENT
                    newsArticleInfo.setTitle(IR_URLTITLE+"");//IR_URLTITLE
                    newsArticleInfo.setIrsrcname(IR_AUTHORS+"");//IR_AUTHORS
                    newsArticleInfo.setResultstr(fileTrueName+"");
                    newsArticleInfo.setUrl(IR_URLNAME+"");//IR_URLNAME
                    newsArticleInfo.setSitename(IR_SITENAME+"");//IR_SITENAME
                    newsArticleInfo.setChannel(IR_AUTHORS+"");//IR_AUTHORS
                    newsArticleInfo.setIrauthors(IR_AUTHORS+"");//文件：IR_AUTHORS
                    newsArticleInfo.setGroupname(IR_GROUPNAME+"");//文件：IR_GROUPNAME
                    newsArticleInfo.setTrskeyworks(SY_KEYWORDS+"");//文件：SY_KEYWORDS
                    newsArticleInfo.setTrsabstract(IR_ABSTRACT+"");//文件：IR_ABSTRACT
                    newsArticleInfo.setSavetime(LocalDateTime.now());

                    newsArticleInfoService.saveOrUpdate(newsArticleInfo);
                    i++;
                }catch (Exception e){
                    String localizedMessage = e.getLocalizedMessage();
                    int indexOf = localizedMessage.indexOf("网络通信异常");
                    int localize = localizedMessage.indexOf("wwww");
                    log.info("====="+"indexOf=========="+indexOf);
                    log.info("======"+"localize========="+localize);
                    log.info("===============");
                    e.printStackTrace();
                }

            }
            File trsFile=new File(url + "/" + fileName);
            trsFile.delete();

        }
        return "";

    }
    /**
     * 解析TRS格式的文件-设置条件判断
     *
     * @param url
     */
    @GetMapping("TrsFile2")
    public String TrsFile2(String url) throws IOException {
        // Works like TrsFile, but saves a record only when its title or content mentions one
        // hard-coded company.
        url = inside(trsUrl, url);
        //读取城市及园区名称列表
        ArrayList<String> arrayList = fileReaderResource.ReaderFile();
        // Each longer variant contains the last, shortest one. So a text matching any variant with
        // a city also matches with that shortest variant.
        String[] companyList={"内蒙古伊利实业集团股份有限公司","内蒙古伊利集团","伊利集团","伊利公司","伊利"};
        String companyStr="内蒙古伊利实业集团股份有限公司";

        List<String> fileNames = FileArrayUtils.getFileNames(url);
        System.out.println("fileNames.size()===" + fileNames.size());
        int i = 0;
        for (String fileName : fileNames) {//接下来会对每一条记录进行解析
            log.info("fileName=====" + fileName);
            List<Map<String, Object>> list = TRSParser.readFile(FileUtil.newFile(url + "/" + fileName), "GBK");//fileName读取出来的文件集合
            String fileTrueName=fileName.split("\\.")[0];
            System.out.println("list.size()===" + list.size());
            for (Map<String, Object> map : list) {
                Object SY_KEYWORDS = map.get("SY_KEYWORDS");
                Object IR_GROUPNAME = map.get("IR_GROUPNAME");
                Object IR_SITENAME = map.get("IR_SITENAME");
                Object IR_AUTHORS = map.get("IR_AUTHORS");
                Object IR_URLNAME = map.get("IR_URLNAME");
                Object IR_ABSTRACT = map.get("IR_ABSTRACT");
                Object IR_URLTITLE = map.get("IR_URLTITLE");
                Object IR_URLTIME = map.get("IR_URLTIME");
                Object IR_CONTENT = map.get("IR_CONTENT");
                //判断IR_URLTITLE和IR_CONTENT中是否包含企业全称
                boolean  containsCityNameCompanyStr = IR_URLTITLE.toString().contains(companyStr);
                boolean  containsCompanyStr = IR_URLTITLE.toString().contains(companyStr);
                boolean  contentCityNameCompanyStr = IR_CONTENT.toString().contains(companyStr);
                boolean  contentCompanyStr = IR_CONTENT.toString().contains(companyStr);
                Boolean partBoolean=false;
                // Both checks in each pair test the same string, so partBoolean is true exactly
                // when the title or the content contains the full company name.
                if((containsCityNameCompanyStr && containsCompanyStr) || ( contentCityNameCompanyStr && contentCompanyStr)){
                    partBoolean=true;
                }
                //判断城市/园区和企业名称是否同时出现在IR_URLTITLE或IR_CONTENT中
                boolean allBoolean=false;
                // allBoolean is true when some city and some variant both appear in the title, or
                // both in the content. It is OR-ed across all pairs with no early exit.
                for (String city : arrayList) {
                    for (String company : companyList) {
                        boolean    containsCityNameCompany = IR_URLTITLE.toString().contains(city);
                        boolean  containsCompany = IR_URLTITLE.toString().contains(company);
                        boolean  contentCityNameCompany = IR_CONTENT.toString().contains(city);
                        boolean  contentCompany = IR_CONTENT.toString().contains(company);
                        allBoolean = allBoolean || (containsCityNameCompany && containsCompany) || (contentCityNameCompany && contentCompany);
                    }
                }
                //满足任一条件时保存
                Boolean isBoolean=partBoolean||allBoolean;

                // Records that meet neither condition are skipped without a log line.
                if(isBoolean){
                    NewsArticleInfo newsArticleInfo=new NewsArticleInfo();
                    try {
                        String time = (IR_URLTIME + "").replaceAll("/","-");
                        newsArticleInfo.setUrldate(time);//IR_URLTIME
                        newsArticleInfo.setPubtime(time);//IR_URLTIME
                        newsArticleInfo.setSource(IR_GROUPNAME+"");//IR_GROUPNAME
                        newsArticleInfo.setContent(IR_CONTENT+"");//IR_CONTENT
                        newsArticleInfo.setTitle(IR_URLTITLE+"");//IR_URLTITLE
                        newsArticleInfo.setIrsrcname(IR_AUTHORS+"");//IR_AUTHORS
                        newsArticleInfo.setResultstr(fileTrueName+"");
                        newsArticleInfo.setUrl(IR_URLNAME+"");//IR_URLNAME
                        newsArticleInfo.setSitename(IR_SITENAME+"");//IR_SITENAME
                        newsArticleInfo.setChannel(IR_AUTHORS+"");//IR_AUTHORS
                        newsArticleInfo.setIrauthors(IR_AUTHORS+"");//文件：IR_AUTHORS
                        newsArticleInfo.setGroupname(IR_GROUPNAME+"");//文件：IR_GROUPNAME
                        newsArticleInfo.setTrskeyworks(SY_KEYWORDS+"");//文件：SY_KEYWORDS
                        newsArticleInfo.setTrsabstract(IR_ABSTRACT+"");//文件：IR_ABSTRACT
                        newsArticleInfo.setSavetime(LocalDateTime.now());
                        newsArticleInfoService.saveOrUpdate(newsArticleInfo);
                        i++;
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }
            }
            // The file is deleted once its records are processed, even when no record matched and
            // nothing was saved.
            File trsFile=new File(url + "/" + fileName);
            trsFile.delete();
        }
        return "";

    }

    @GetMapping("outFile")
    public void outFile() throws IOException {
        //读取城市及园区名称列表
        ArrayList<String> arrayList = fileReaderResource.ReaderFile();
        String[] companyList={"内蒙古伊利实业集团股份有限公司","内蒙古伊利集团","伊利集团","伊利公司","伊利"};
        for (String city : arrayList) {
            for (String company : companyList) {
                String s = city+company;

            }
        }
    }


    /**
     * 请求给出的路径（相对路径按 folder 解析）规范化后须在 folder 之内，否则答 400
     */
    private static String inside(String folder, String path) {
        // The base folder is made absolute and normalized so that the startsWith check compares
        // like with like.
        Path base = Paths.get(folder).toAbsolutePath().normalize();
        Path target = base.resolve(path).normalize();
        // Path.startsWith compares whole path elements. With base /data/json, "a/b.json" resolves
        // to /data/json/a/b.json and is accepted. "../x" becomes /data/x and is rejected, and so
        // does the sibling /data/jsonx. An absolute request path replaces the base in resolve()
        // and is rejected unless it lies under the base.
        if (!target.startsWith(base)) {
            throw new ResponseStatusException(HttpStatus.BAD_REQUEST, "not under " + base + ": " + path);
        }
        return target.toString();
    }

    //集团类型的企业的名字集合
    public String[] getEnterpriseArray() {
        // A new array is built on each call, so a caller can change the returned array without
        // affecting later calls.
        String[] enterpriseArrayYl={"伊利集团","伊利公司","伊利乳液","伊利",
                "鄂尔多斯资源","鄂尔多斯资源股份","天首科技","天首集团","天首","华资实业",
                "华资","平庄能源","平庄","吉隆黄金","吉隆","兴业矿业","兴业","亿利洁能","亿利","蒙电华能","蒙电","蒙电华能热电","金宇生物","金宇","金宇生物技术","银泰",
                "银泰黄金","君正能源化工","君正能源","君正","化工","君正能源化工集团","君正",
                "第一机械","第一机械集团","北方重型汽车","北方汽车","明天科技","明天","西水创业","西水","远兴","远兴能源",
                 "兰太","兰太实业","包钢钢联","包钢","包钢集团","北方稀土(集团)","北方稀土集团","北方稀土","金河生物","金河",
                "霍林河露天煤业","霍林河露天","露天煤业","蒙草生态环境(集团)","蒙草生态环境集团","蒙草生态环境","蒙草生态","蒙草","东宝生物","东宝生物技术","东宝","福瑞医疗","福瑞医疗科技","福瑞"
                };
        return enterpriseArrayYl;
    }
    public Map<String,String> getEnterpriseNameMap() {
        // A new HashMap is built on each call. Its iteration order is unspecified, so the order in
        // which readActiveQueueAPI tries the aliases is not fixed. Keys are aliases and values are
        // full company names, and several keys share the same value.
        Map<String,String> hashMap = new HashMap<>();
        hashMap.put("包钢","内蒙古包钢钢联股份有限公司");
        hashMap.put("君正","内蒙古君正能源化工集团股份有限公司");
        hashMap.put("君正能源","内蒙古君正能源化工集团股份有限公司");
        hashMap.put("伊利","内蒙古伊利实业集团股份有限公司");
        hashMap.put("北方稀土","中国北方稀土（集团）高科技股份有限公司");
        hashMap.put("亿利","亿利洁能股份有限公司");
        hashMap.put("亿利洁能","亿利洁能股份有限公司");
        hashMap.put("银泰","银泰黄金股份有限公司");
        hashMap.put("银泰黄金","银泰黄金股份有限公司");
        hashMap.put("电投能源","内蒙古电投能源股份有限公司");
        hashMap.put("电投","内蒙古电投能源股份有限公司");
        hashMap.put("兴业","内蒙古兴业矿业股份有限公司");
        hashMap.put("兴业矿业","内蒙古兴业矿业股份有限公司");

        hashMap.put("内蒙古第一机械集团","内蒙古第一机械集团股份有限公司");
        hashMap.put("第一机械","内蒙古第一机械集团股份有限公司");
        hashMap.put("蒙草","蒙草生态环境（集团）股份有限公司");
        hashMap.put("大中矿业","内蒙古大中矿业股份有限公司");
        // When a short key also occurs inside a longer key that maps to another company, text
        // containing the longer key also matches the short one. With a city present, such an
        // article is saved under both full names.
        hashMap.put("矿业","内蒙古大中矿业股份有限公司");
        hashMap.put("内蒙古大中矿业","内蒙古大中矿业股份有限公司");
        hashMap.put("内蒙古鄂尔多斯资源","内蒙古鄂尔多斯资源股份有限公司");
        hashMap.put("鄂尔多斯资源","内蒙古鄂尔多斯资源股份有限公司");

        hashMap.put("金宇生物","金宇生物技术股份有限公司");
        hashMap.put("金宇生物技术","金宇生物技术股份有限公司");
        hashMap.put("金河生物","金河生物科技股份有限公司");
        hashMap.put("金河生物科技","金河生物科技股份有限公司");
        hashMap.put("东宝生物","包头东宝生物技术股份有限公司");
        hashMap.put("包头东宝生物","包头东宝生物技术股份有限公司");
        hashMap.put("新华发行","内蒙古新华发行集团股份有限公司");
        hashMap.put("福瑞","内蒙古福瑞医疗科技股份有限公司");
        hashMap.put("福瑞医疗","内蒙古福瑞医疗科技股份有限公司");
        hashMap.put("大唐药业","内蒙古大唐药业股份有限公司");
        hashMap.put("北方重型","内蒙古北方重型汽车股份有限公司");
        return hashMap;
    }

}

/*
 * Fetches company data from a remote service and saves it through MyBatis-Plus services. Each
 * remote read takes two HTTP posts. getSign sends key, uid, timestamp, classId and a JSON param as
 * a form to keyUrl and gets a sign back. getRequestData then sends the same fields plus that sign
 * as JSON to requestUrl, and the classId picks the data set returned. execute walks the stored
 * companies of business type 1, refreshes each base record, then fetches and stores the company's
 * related data sets keyed by its id and credit number; the two risk-label methods page through a
 * list, save base records for companies not yet stored and write risk labels to two tables. Each
 * step catches its own exceptions, so a failed call skips only that step.
 */
package com.calbedor.project.timer;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.calbedor.project.entity.BusinessInfo;
import com.calbedor.project.entity.ClusterTagInfo;
import com.calbedor.project.entity.EmpLabels;
import com.calbedor.project.entity.EmpLabelsUp;
import com.calbedor.project.entity.Intellectual;
import com.calbedor.project.entity.InvestInfo;
import com.calbedor.project.entity.Justice;
import com.calbedor.project.entity.JusticeItemsInfo;
import com.calbedor.project.entity.MajorShareholders;
import com.calbedor.project.entity.Punish;
import com.calbedor.project.entity.PunishBiangeng;
import com.calbedor.project.entity.PunishWeifa;
import com.calbedor.project.entity.ReportInfo;
import com.calbedor.project.entity.ValueInfo;
import com.calbedor.project.service.BusinessInfoService;
import com.calbedor.project.service.ClusterTagInfoService;
import com.calbedor.project.service.EmpLabelsService;
import com.calbedor.project.service.EmpLabelsUpService;
import com.calbedor.project.service.IntellectualService;
import com.calbedor.project.service.InvestInfoService;
import com.calbedor.project.service.JusticeItemsInfoService;
import com.calbedor.project.service.JusticeService;
import com.calbedor.project.service.MajorShareholdersService;
import com.calbedor.project.service.PunishBiangengService;
import com.calbedor.project.service.PunishService;
import com.calbedor.project.service.PunishWeifaService;
import com.calbedor.project.service.ReportInfoService;
import com.calbedor.project.service.ValueInfoService;

import java.text.SimpleDateFormat;
import java.time.LocalDateTime;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.http.HttpEntity;
import org.springframework.http.HttpHeaders;
import org.springframework.http.HttpMethod;
import org.springframework.http.MediaType;
import org.springframework.http.ResponseEntity;
import org.springframework.stereotype.Component;
import org.springframework.util.LinkedMultiValueMap;
import org.springframework.util.MultiValueMap;
import org.springframework.util.ObjectUtils;
import org.springframework.web.client.RestTemplate;

/**
 * 工商数据定时调用接口保存到库
 */
@Component
public class BusinessTask {

    private final static Logger log = LoggerFactory.getLogger(BusinessTask.class);

    /**
     * The one HTTP client for both halves of each read: the form-encoded sign request and the JSON
     * data request.
     */
    @Autowired
    private RestTemplate restTemplate;

    @Autowired
    private JusticeItemsInfoService justiceItemsInfoService;

    @Autowired
    private BusinessInfoService businessInfoService;

    @Autowired
    private MajorShareholdersService majorShareholdersService;

    @Autowired
    private PunishService punishService;

    @Autowired
    private PunishBiangengService punishBiangengService;

    @Autowired
    private PunishWeifaService punishWeifaService;

    @Autowired
    private JusticeService justiceService;

    @Autowired
    private IntellectualService intellectualService;

    @Autowired
    private EmpLabelsService empLabelsService;

    @Autowired
    private EmpLabelsUpService empLabelsUpService;

    @Autowired
    private InvestInfoService investInfoService;

    @Autowired
    private ClusterTagInfoService clusterTagInfoService;

    @Autowired
    private ValueInfoService valueInfoService;

    @Autowired
    private ReportInfoService reportInfoService;

    /**
     * Endpoint of the sign request made by getSign through httpSignMethod.
     */
    @Value("${gsl.keyUrl}")
    private String keyUrl;

    /**
     * Endpoint of the data request made by getRequestData through httpPostMethod; getSign and
     * getRequestData also log it.
     */
    @Value("${gsl.requestUrl}")
    private String requestUrl;

    /**
     * Sent in both the sign request and the data request, together with uid.
     */
    @Value("${gsl.key}")
    private String key;

    @Value("${gsl.uid}")
    private String uid;

    /**
     * Timestamp shared by every request in a run. It is set when the bean is built and reset only
     * at the start of execute and saveBusinessInfo116AndOrther. The two risk-label methods do not
     * reset it, so they send whatever value was stored last.
     */
    private Long timeMillis = System.currentTimeMillis();

    @Autowired
    private BusinessFtpTask businessFtpTask;

    /**
     * Refreshes every company row whose business_type is 1 and stores its related data. Each
     * company costs many remote reads: saveBusinessInfo alone makes six sign-and-data pairs, and
     * every later step makes at least one more.
     */
    public void execute() {
        log.info("enterTasks定时任务执行时间：" + new Date());
        // Resetting here gives every sign and data request of this run the same timestamp, because
        // getData and the find methods read the field rather than the clock.
        timeMillis = System.currentTimeMillis();
        QueryWrapper<BusinessInfo> qw = new QueryWrapper<>();
        // Only type-1 rows are walked. saveBusinessInfo5000 stores its companies with type 2, so
        // they are left out of this loop.
        qw.eq("business_type", 1);
        List<BusinessInfo> businessInfoList = businessInfoService.list(qw);
        for (BusinessInfo businessInfo : businessInfoList) {
            // The returned record is not used. The later steps receive the row read from the
            // database above, so they key their data by that row's id and credit number. A failure
            // here does not stop the steps that follow.
            saveBusinessInfo(businessInfo.getName());
            saveInvestInfo(businessInfo); //对外投资
            saveMajorShareholders(businessInfo);//工商股东
            // The classId given to each step selects the data set. savePunish, saveIntellectual
            // and saveJusticeItemsInfo also store it in their rows, and it becomes part of their
            // row ids.
            saveValueInfo(businessInfo, 225); //企业价值 非标
            saveReportInfo(businessInfo, 41);//企业年报 非标
            saveIntellectual(businessInfo, 186); //商标信息
            saveIntellectual(businessInfo, 185); //专利信息
            saveIntellectual(businessInfo, 183); //著作权
            saveIntellectual(businessInfo, 187); //发明专利
            saveJustice(businessInfo, 209);  //保存司法诉讼
            savePunish(businessInfo, 108); //保存经营异常
            savePunish(businessInfo, 109); //保存行政处罚
            savePunish(businessInfo, 111); //保存股权冻结
            savePunish(businessInfo, 120); //保存清算信息
            savePunishWeifa(businessInfo);//保存严重违法
            saveJusticeItemsInfo(businessInfo, 169); //被执行人信息
            saveJusticeItemsInfo(businessInfo, 170); //失信被执行人
            saveJusticeItemsInfo(businessInfo, 173); //限制高消费
            saveJusticeItemsInfo(businessInfo, 208); //执行立案信息
            saveJusticeItemsInfo(businessInfo, 209); //法院公告信息
            saveJusticeItemsInfo(businessInfo, 210); //裁判文书信息
        }
    }

    /**
     * Runs the same per-company sequence as execute, with the same timestamp reset and the same
     * business_type 1 filter.
     */
    public void saveBusinessInfo116AndOrther() {
        log.info("enterTasks定时任务执行时间：" + new Date());
        timeMillis = System.currentTimeMillis();
        QueryWrapper<BusinessInfo> qw = new QueryWrapper<>();
        qw.eq("business_type", 1);
        List<BusinessInfo> businessInfoList = businessInfoService.list(qw);
        for (BusinessInfo businessInfo : businessInfoList) {
            saveBusinessInfo(businessInfo.getName());
            saveInvestInfo(businessInfo); //对外投资
            saveMajorShareholders(businessInfo);//工商股东
            saveValueInfo(businessInfo, 225); //企业价值 非标
            saveReportInfo(businessInfo, 41);//企业年报 非标
            saveIntellectual(businessInfo, 186); //商标信息
            saveIntellectual(businessInfo, 185); //专利信息
            saveIntellectual(businessInfo, 183); //著作权
            saveIntellectual(businessInfo, 187); //发明专利
            saveJustice(businessInfo, 209);  //保存司法诉讼
            savePunish(businessInfo, 108); //保存经营异常
            savePunish(businessInfo, 109); //保存行政处罚
            savePunish(businessInfo, 111); //保存股权冻结
            savePunish(businessInfo, 120); //保存清算信息
            savePunishWeifa(businessInfo);//保存严重违法
            saveJusticeItemsInfo(businessInfo, 169); //被执行人信息
            saveJusticeItemsInfo(businessInfo, 170); //失信被执行人
            saveJusticeItemsInfo(businessInfo, 173); //限制高消费
            saveJusticeItemsInfo(businessInfo, 208); //执行立案信息
            saveJusticeItemsInfo(businessInfo, 209); //法院公告信息
            saveJusticeItemsInfo(businessInfo, 210); //裁判文书信息
        }
    }

    /**
     * Fetches the sign for one request. The key, uid, timestamp, classId and param text go to
     * keyUrl as a form, and the response's "data" field is the sign. The caller must later send
     * the same timestamp, param text and classId to getRequestData.
     */
    public String getSign(Long timeMillis, String param, Integer classId) {
        MultiValueMap<String, Object> map = new LinkedMultiValueMap<>();
        map.add("key", key);
        map.add("uid", uid);
        // The caller passes this value in, and the caller sends the same value in its data
        // request, so the two requests agree.
        map.add("timestamp", timeMillis);
        map.add("classId", classId);
        map.add("param", param);
        log.info("==========getSign=============");
        log.info("classId===" + classId);
        log.info("requestUrl===" + requestUrl);
        JSONObject result = httpSignMethod(keyUrl, map);
        log.info("result===" + JSON.toJSONString(result));
        // If the sign response has no "data" field, the sign passed on is null. If the response
        // body did not parse to an object, this line throws, and the caller's catch handles it.
        return result.getString("data");
    }


    /**
     * Sends the data request as JSON to requestUrl with the sign from getSign. The key, uid,
     * timestamp, classId and param are the same values used for the sign. The whole response
     * object is returned, and callers read "data" from it.
     */
    public JSONObject getRequestData(Long timeMillis, String sign, String param, Integer classId) {
        JSONObject postParam = new JSONObject();
        postParam.put("key", key);
        postParam.put("uid", uid);
        postParam.put("timestamp", timeMillis);
        postParam.put("classId", classId);
        postParam.put("sign", sign);
        postParam.put("param", param);
        log.info("===========getRequestData============");
        log.info("classId===" + classId);
        log.info("requestUrl===" + requestUrl);
        log.info("param===" + JSON.toJSONString(param));
        // A response with an empty body gives null here, and so does the return value. Every
        // caller reads from it inside a try block, so the null ends only that caller's step.
        JSONObject result = this.httpPostMethod(requestUrl, postParam);
        log.info("result===" + JSON.toJSONString(result));
        return result;
    }

    /**
     * Shortest read path: the argument is wrapped as {"name": value}, signed and requested. Some
     * callers pass a credit number rather than a company name, and it still goes under the "name"
     * key.
     */
    public JSONObject getData(String name, Integer classId) {
        JSONObject postParam = new JSONObject();
        postParam.put("name", name);
        String param = JSON.toJSONString(postParam);
        // The param text is serialized once and the same string is used for the sign and for the
        // request, so both carry identical bytes.
        String sign = getSign(timeMillis, param, classId);
        return getRequestData(timeMillis, sign, param, classId);
    }

    /**
     * Builds and stores one company's base record from classId 20, then adds extra fields from the
     * size, other, cluster-tag and major lookups. Returns the saved record, or null when the main
     * lookup gave no data or any step threw. The risk-label methods rely on that null to skip the
     * company.
     */
    public BusinessInfo saveBusinessInfo(String name) {

        Integer classId = 20;
        JSONObject businessData = null;
        try {
            // Any failure here, such as a null response, leaves businessData null and leads to the
            // "not matched" log below.
            businessData = getData(name, classId).getJSONObject("data");
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (businessData != null) {
            try {
                // fastjson fills the entity's fields from the JSON keys that match them. Keys
                // without a matching field are dropped.
                BusinessInfo businessInfo = JSONObject.parseObject(businessData.toJSONString(), BusinessInfo.class);
                // If the "domain" key is absent, toString throws, the outer catch returns null and
                // nothing is saved for this company.
                businessInfo.setDomains(businessData.get("domain").toString());
                // Returns an empty map when the size lookup fails, so both checks below are false
                // and the size fields keep their parsed values.
                Map<String, String> jsonBusinessInfo_size = findBusinessInfo_size(name);
                if (jsonBusinessInfo_size.get("tag_size_code") != null) {
                    businessInfo.setTagSizeCode(jsonBusinessInfo_size.get("tag_size_code"));
                }
                if (jsonBusinessInfo_size.get("tag_size_name") != null) {
                    businessInfo.setTagSizeName(jsonBusinessInfo_size.get("tag_size_name"));
                }

                /**修改企业市、管理地、行号，股数判断为空为不空才往库中存*/
                Map<String, String> jsonBusinessInfo_other = findBusinessInfo_other(name);
                // The nine extra fields are copied only when the lookup returned a non-blank city.
                // Each field is also skipped when it is blank on its own, so a blank field never
                // overwrites a parsed value.
                if (StringUtils.isNotBlank(jsonBusinessInfo_other.get("city"))) {
                    if (StringUtils.isNotBlank(jsonBusinessInfo_other.get("city"))) {
                        businessInfo.setCity(jsonBusinessInfo_other.get("city"));
                    }
                    if (StringUtils.isNotBlank(jsonBusinessInfo_other.get("managementLocation"))) {
                        businessInfo.setManagementLocation(jsonBusinessInfo_other.get("managementLocation"));
                    }
                    if (StringUtils.isNotBlank(jsonBusinessInfo_other.get("bondNum"))) {
                        businessInfo.setBondNum(jsonBusinessInfo_other.get("bondNum"));
                    }
                    if (StringUtils.isNotBlank(jsonBusinessInfo_other.get("industry"))) {
                        businessInfo.setIndustry(jsonBusinessInfo_other.get("industry"));
                    }
                    if (StringUtils.isNotBlank(jsonBusinessInfo_other.get("bondName"))) {
                        businessInfo.setBondName(jsonBusinessInfo_other.get("bondName"));
                    }
                    if (StringUtils.isNotBlank(jsonBusinessInfo_other.get("approvedTime"))) {
                        businessInfo.setApprovedTime(jsonBusinessInfo_other.get("approvedTime"));
                    }
                    if (StringUtils.isNotBlank(jsonBusinessInfo_other.get("socialStaffNum"))) {
                        businessInfo.setSocialStaffNum(jsonBusinessInfo_other.get("socialStaffNum"));
                    }
                    if (StringUtils.isNotBlank(jsonBusinessInfo_other.get("regInstitute"))) {
                        businessInfo.setRegInstitute(jsonBusinessInfo_other.get("regInstitute"));
                    }
                    if (StringUtils.isNotBlank(jsonBusinessInfo_other.get("percentileScore"))) {
                        businessInfo.setPercentileScore(jsonBusinessInfo_other.get("percentileScore"));
                    }
                }
                // The same raw "data" text fills both industryChain and entQuality. If the lookup
                // returned no data the map is empty.
                Map<String, String> getClusterTag = find_getClusterTag(name);
                String industryChainName = getClusterTag.get("industryChain");
                String entQualityName = getClusterTag.get("entQuality");
                // No data, or a response rendered with "data=null", is treated as no tag, and no
                // ClusterTagInfo row is written; the company itself is still saved.
                int data1 = industryChainName == null ? 0 : industryChainName.indexOf("data=null");
                if(data1 < 0){
                    ClusterTagInfo clusterTagInfo = new ClusterTagInfo();
                    // The id and credit number come from the company record parsed above. The tag
                    // row is written before the company itself is saved.
                    clusterTagInfo.setEmpId(businessInfo.getId());
                    clusterTagInfo.setEmpCreditNo(businessInfo.getCreditNo());
                    clusterTagInfo.setIndustryChain(industryChainName);
                    clusterTagInfo.setEntQuality(entQualityName);
                    clusterTagInfo.setSavetime(LocalDateTime.now());
                    // MyBatis-Plus saveOrUpdate updates the row whose primary key matches the
                    // entity, or inserts when no key is set or no row matches.
                    clusterTagInfoService.saveOrUpdate(clusterTagInfo);
                }


                /**工商主要信息：行业链和企业质量信号标签*/
                String industryChain = findBusinessInfo_major(name, "industryChain").get("industryChain");
                if (!ObjectUtils.isEmpty(industryChain)) {
                    // An industry-chain result that contains the "data=null" marker is ignored,
                    // and the record keeps its parsed value.
                    int dataChain = industryChain.indexOf("data=null");
                    if (dataChain < 0) {
                        businessInfo.setIndustryChain(industryChain);
                    }
                }

                String entQuality = findBusinessInfo_major(name, "entQuality").get("entQuality");
                // The entQuality result has no "data=null" check; any non-blank text is stored.
                if (!ObjectUtils.isEmpty(entQuality) && StringUtils.isNotBlank(entQuality)) {
                    businessInfo.setEntQuality(entQuality);
                }


                // The save time is set last, just before the upsert, so it records when this run
                // wrote the row.
                businessInfo.setSavetime(LocalDateTime.now());
                businessInfoService.saveOrUpdate(businessInfo);
                // The same object that was saved is returned, so callers can read its id and
                // credit number for their own rows.
                return businessInfo;
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        } else {
            log.info("不匹配，入库失败,工商信息:" + name);
            return null;
        }
    }

    /**
     * Same lookups and save as saveBusinessInfo, but for companies found by the risk-label
     * methods. Two differences: each extra field from findBusinessInfo_other is copied on its own
     * without the city gate, and the record is stored with business type 2. Returns the saved
     * record, or null on failure.
     */
    public BusinessInfo saveBusinessInfo5000(String name) {

        Integer classId = 20;
        JSONObject businessData = null;
        try {
            businessData = getData(name, classId).getJSONObject("data");
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (businessData != null) {
            try {
                BusinessInfo businessInfo = JSONObject.parseObject(businessData.toJSONString(), BusinessInfo.class);
                businessInfo.setDomains(businessData.get("domain").toString());
                Map<String, String> jsonBusinessInfo_size = findBusinessInfo_size(name);
                if (jsonBusinessInfo_size.get("tag_size_code") != null) {
                    businessInfo.setTagSizeCode(jsonBusinessInfo_size.get("tag_size_code"));
                }
                if (jsonBusinessInfo_size.get("tag_size_name") != null) {
                    businessInfo.setTagSizeName(jsonBusinessInfo_size.get("tag_size_name"));
                }

                /**修改企业市、管理地、行号，股数判断为空为不空才往库中存*/
                Map<String, String> jsonBusinessInfo_other = findBusinessInfo_other(name);
                // Logs the whole map, so an empty map shows that the lookup failed.
                log.info("jsonBusinessInfo_other===" + jsonBusinessInfo_other);
                // Unlike saveBusinessInfo, each field is checked on its own here. A blank city
                // does not block the other eight fields.
                if (StringUtils.isNotBlank(jsonBusinessInfo_other.get("city"))) {
                    businessInfo.setCity(jsonBusinessInfo_other.get("city"));
                }
                if (StringUtils.isNotBlank(jsonBusinessInfo_other.get("managementLocation"))) {
                    businessInfo.setManagementLocation(jsonBusinessInfo_other.get("managementLocation"));
                }
                if (StringUtils.isNotBlank(jsonBusinessInfo_other.get("bondNum"))) {
                    businessInfo.setBondNum(jsonBusinessInfo_other.get("bondNum"));
                }
                if (StringUtils.isNotBlank(jsonBusinessInfo_other.get("industry"))) {
                    businessInfo.setIndustry(jsonBusinessInfo_other.get("industry"));
                }
                if (StringUtils.isNotBlank(jsonBusinessInfo_other.get("bondName"))) {
                    businessInfo.setBondName(jsonBusinessInfo_other.get("bondName"));
                }
                if (StringUtils.isNotBlank(jsonBusinessInfo_other.get("approvedTime"))) {
                    businessInfo.setApprovedTime(jsonBusinessInfo_other.get("approvedTime"));
                }
                if (StringUtils.isNotBlank(jsonBusinessInfo_other.get("socialStaffNum"))) {
                    businessInfo.setSocialStaffNum(jsonBusinessInfo_other.get("socialStaffNum"));
                }
                if (StringUtils.isNotBlank(jsonBusinessInfo_other.get("regInstitute"))) {
                    businessInfo.setRegInstitute(jsonBusinessInfo_other.get("regInstitute"));
                }
                if (StringUtils.isNotBlank(jsonBusinessInfo_other.get("percentileScore"))) {
                    businessInfo.setPercentileScore(jsonBusinessInfo_other.get("percentileScore"));
                }

                Map<String, String> getClusterTag = find_getClusterTag(name);
                String industryChainName = getClusterTag.get("industryChain");
                String entQualityName = getClusterTag.get("entQuality");
                // A null result is mapped to 0 so that it does not pass the check below. A result
                // containing "data=null" also gives a non-negative index. Only other text leads to
                // a tag row.
                int data1 = industryChainName == null ? 0 : industryChainName.indexOf("data=null");
                if(data1 < 0){
                    ClusterTagInfo clusterTagInfo = new ClusterTagInfo();
                    clusterTagInfo.setEmpId(businessInfo.getId());
                    clusterTagInfo.setEmpCreditNo(businessInfo.getCreditNo());
                    clusterTagInfo.setIndustryChain(industryChainName);
                    clusterTagInfo.setEntQuality(entQualityName);
                    clusterTagInfo.setSavetime(LocalDateTime.now());
                    clusterTagInfoService.saveOrUpdate(clusterTagInfo);
                }


                /**工商主要信息：行业链和企业质量信号标签*/
                String industryChain = findBusinessInfo_major(name, "industryChain").get("industryChain");
                if (!ObjectUtils.isEmpty(industryChain)) {
                    int dataChain = industryChain.indexOf("data=null");
                    if (dataChain < 0) {
                        businessInfo.setIndustryChain(industryChain);
                    }
                }
                String entQuality = findBusinessInfo_major(name, "entQuality").get("entQuality");
                if (!ObjectUtils.isEmpty(entQuality) && StringUtils.isNotBlank(entQuality)) {
                    businessInfo.setEntQuality(entQuality);
                }


                // Type 2 keeps these companies out of the business_type 1 filter used by execute
                // and by both risk-label methods.
                businessInfo.setBusinessType("2");//判断企业风险是调用的5000个接口传的是2
                businessInfo.setSavetime(LocalDateTime.now());
                businessInfoService.saveOrUpdate(businessInfo);
                return businessInfo;
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        } else {
            log.info("不匹配，入库失败,工商信息:" + name);
            return null;
        }
    }

    /**
     * 根据企业name查询企业规模
     */
    public Map<String, String> findBusinessInfo_size(String name) {
        Map<String, String> map = new HashMap<>();
        Integer classId = 204;
        JSONObject businessData = null;
        try {
            // Goes through getData, so the param is {"name": name} with no uri.
            businessData = getData(name, classId).getJSONObject("data");
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (businessData != null) {
            try {
                map.put("tag_size_code", businessData.getString("tag_code"));//规模代码
                map.put("tag_size_name", businessData.getString("tag_name"));//规模名字
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            log.info("不匹配，入库失败,企业规模:" + name);
        }
        return map;
    }

    /**
     * 根据企业name查询企业基本信息2（用来补全城市、管理地、行业、股数）
     */
    public Map<String, String> findBusinessInfo_other(String name) {
        Map<String, String> map = new HashMap<>();
        Integer classId = 226;
        JSONObject postParam = new JSONObject();
        postParam.put("name", name);
        // This classId takes a "uri" in its param, so the param is built here rather than through
        // getData. The sign and the request still share one param string.
        postParam.put("uri", "/tyc/baseinfo");
        String param = JSON.toJSONString(postParam);
        JSONObject businessData = null;
        try {
            String sign = getSign(timeMillis, param, classId);
            businessData = getRequestData(timeMillis, sign, param, classId).getJSONObject("data");
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (businessData != null) {
            try {
                map.put("city", businessData.getString("city"));
                map.put("managementLocation", businessData.getString("managementLocation"));
                map.put("bondNum", businessData.getString("bondNum"));
                map.put("industry", businessData.getString("industry"));
                map.put("bondName", businessData.getString("bondName"));
                map.put("approvedTime", businessData.getString("approvedTime"));
                map.put("socialStaffNum", businessData.getString("socialStaffNum"));
                map.put("regInstitute", businessData.getString("regInstitute"));
                map.put("percentileScore", businessData.getString("percentileScore"));
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            log.info("不匹配，入库失败,企业基本信息2:" + name);
        }
        return map;
    }

    /**
     * 用于补全企业的行业链标签
     */
    public Map<String, String> find_getClusterTag(String name) {
        Map<String, String> map = new HashMap<>();
        Integer classId = 221;
        JSONObject postParam = new JSONObject();
        postParam.put("entName", name);
        postParam.put("uri", "/enterprise/getClusterTag");
        String param = JSON.toJSONString(postParam);
        String businessData = null;
        try {
            String sign = getSign(timeMillis, param, classId);
            // getString gives the text form of whatever "data" holds, object or array, so callers
            // can store it as is or search it for "data=null".
            businessData = getRequestData(timeMillis, sign, param, classId).getString("data");
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (businessData != null) {
            map.put("industryChain", businessData);
            map.put("entQuality", businessData);
        } else {
            log.info("不匹配，入库失败,主要信号:" + name);
        }
        return map;
    }

    /**
     * 根据企业name查询工商主要信息（领域标签和信号标签）
     */
    public Map<String, String> findBusinessInfo_major(String name, String labelType) {
        Map<String, String> map = new HashMap<>();
        Integer classId = 223;
        JSONObject postParam = new JSONObject();
        postParam.put("entName", name);
        // Sent as the number 30 in every request; the callers have no way to change it.
        postParam.put("timeKey", 30);
        postParam.put("labelType", labelType);
        postParam.put("uri", "/enterprise/getEnpMainInfo");
        String param = JSON.toJSONString(postParam);
        String businessData = null;
        try {
            String sign = getSign(timeMillis, param, classId);
            businessData = getRequestData(timeMillis, sign, param, classId).getString("data");
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (businessData != null) {
            map.put("industryChain", businessData);
            map.put("entQuality", businessData);
        } else {
            log.info("不匹配，入库失败,领域标签和信号标签:" + name);
        }
        return map;
    }


    /**
     * Stores a company's outward-investment list from classId 28 as one row of JSON text. The
     * lookup is by company name. An empty or missing list saves nothing and only logs.
     */
    public void saveInvestInfo(BusinessInfo businessInfo) {
        Integer classId = 28;
        JSONArray businessData = null;
        try {
            businessData = getData(businessInfo.getName(), classId).getJSONArray("data");
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (businessData != null && businessData.size() > 0) {
            try {
                // The array text is wrapped as {"data": text} so that fastjson can build an
                // InvestInfo whose data field holds it. The next line replaces that value with a
                // serialization that keeps keys whose values are null.
                String data = businessData.toJSONString();
                JSONObject json = new JSONObject();
                json.put("data", data);
                InvestInfo info = JSONObject.parseObject(json.toJSONString(), InvestInfo.class);
                info.setData(JSON.toJSONString(businessData, SerializerFeature.WriteMapNullValue));
                info.setEmpId(businessInfo.getId());
                info.setEmpCreditNo(businessInfo.getCreditNo());
                info.setSavetime(LocalDateTime.now());
                investInfoService.saveOrUpdate(info);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            // This line makes a second request just to log the response; a failure of that request
            // is logged in its place and does not end the run. The lookup here is by name, while
            // the first call used the name too.
            log.info("不匹配，入库失败,对外投资:" + businessInfo.getName() + dataForLog(businessInfo.getName(), classId));
        }
    }


    /**
     * Stores shareholder data from classId 21, looked up by credit number. A row is written only
     * when the response reports a non-zero total and has items.
     */
    public void saveMajorShareholders(BusinessInfo businessInfo) {
        Integer classId = 21;
        JSONObject businessData = null;
        try {
            businessData = getData(businessInfo.getCreditNo(), classId).getJSONObject("data");
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (businessData != null && businessData.size() > 0) {
            try {
                MajorShareholders info = JSONObject.parseObject(businessData.toJSONString(), MajorShareholders.class);
                if (info.getTotal() != 0 && info.getTotal() != null && info.getItems() != null && info.getItems() != "") {
                    info.setEmpId(businessInfo.getId());
                    Object items = businessData.get("items");
                    if (!ObjectUtils.isEmpty(items)) {
                        // The raw items are stored as JSON text with null-valued keys kept,
                        // replacing whatever the parse put in items.
                        info.setItems(JSON.toJSONString(items, SerializerFeature.WriteMapNullValue));
                    }
                    info.setEmpCreditNo(businessInfo.getCreditNo());
                    info.setSavetime(LocalDateTime.now());
                    majorShareholdersService.saveOrUpdate(info);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            log.info("不匹配，入库失败,工商股东:" + businessInfo.getName() + dataForLog(businessInfo.getName(), classId));
        }
    }

    /*企业风险标签，已有的1类企业跳过*/
    public void saveBusinessRiskLabelCheckFTP(Integer pageNum) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        Calendar calendar = Calendar.getInstance();
        String now = format.format(new Date());
        calendar.setTime(new Date());
        // Moves back three calendar months. When the target month is shorter, Calendar clamps the
        // day, so day 31 becomes day 30 in a 30-day month. The window runs from that day to today,
        // both written as yyyy-MM-dd.
        calendar.add(Calendar.MONTH, -3);
        Date d = calendar.getTime();
        String startDay = format.format(d);

        Integer classId = 224;
        JSONObject postParam = new JSONObject();
        postParam.put("region", "内蒙古");
        postParam.put("bgtime", startDay);//开始时间
        postParam.put("edtime", now);//结束时间
        postParam.put("pageNum", pageNum);//页码
        postParam.put("pageSize", "20");
        JSONObject requestData = null;
        try {
            // Unlike getData, the whole paging object is the param, and the same object is
            // serialized for both the sign and the request.
            String sign = getSign(timeMillis, postParam.toJSONString(), classId);
            requestData = getRequestData(timeMillis, sign, postParam.toJSONString(), classId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        QueryWrapper<BusinessInfo> queryWrapper = new QueryWrapper<>();
        queryWrapper.eq("BUSINESS_TYPE", 1);
        // The stored type-1 companies are read once per page, even when the remote call failed.
        List<BusinessInfo> list = businessInfoService.list(queryWrapper);
        Map<String, String> businessInfoMap = new HashMap<>();
        for (BusinessInfo businessInfo : list) {
            // Used as a set: a name is looked up only to see whether it is present, so duplicate
            // names in the table collapse into one entry.
            businessInfoMap.put(businessInfo.getName(), businessInfo.getName());
        }
        if (requestData != null && requestData.size() > 0) {
            try {
                // A response without "data" or "list" throws here. The catch below then skips the
                // whole page.
                JSONArray items = requestData.getJSONObject("data").getJSONArray("list");
                for (int i = 0; i < items.size(); i++) {
                    /*企业名*/
                    String entName = items.getJSONObject(i).getString("entname");
                    /*判断企业名是否已存在*/
                    String isMap = businessInfoMap.get(entName);
                    if (!ObjectUtils.isEmpty(isMap)) {
                        log.info("跳出循环");
                        continue;
                    }
                    // A company whose lookup failed (null) is skipped; the rest of the page goes on.
                    BusinessInfo businessInfo = saveBusinessInfo5000(entName);
                    if (businessInfo == null) {
                        continue;
                    }
                    /*风险标签*/
                    String risk = items.getJSONObject(i).getString("risk");
                    EmpLabels empLabels = new EmpLabels();
                    empLabels.setEmpCreditNo(businessInfo.getCreditNo());
                    empLabels.setEntName(entName);
                    empLabels.setRisk(risk);
                    /*企业数据表1*/
                    empLabels.setStartDate(startDay);//开始时间
                    empLabels.setEndDate(now);//结束时间

                    /*企业数据表2*/
                    QueryWrapper<EmpLabelsUp> empLabelsUpQueryWrapper = new QueryWrapper<>();
                    // Matches label rows by credit number. saveOrUpdate with a wrapper updates
                    // every row that matches and inserts a new row when none does, so this table
                    // keeps one current label per credit number.
                    empLabelsUpQueryWrapper.eq("EMP_CREDIT_NO", businessInfo.getCreditNo());//信用代码
                    EmpLabelsUp empLabelsUp = new EmpLabelsUp();
                    empLabelsUp.setEmpCreditNo(businessInfo.getCreditNo());
                    empLabelsUp.setEntName(entName);
                    empLabelsUp.setRisk(risk);
                    empLabelsUp.setStartDate(startDay);//开始时间
                    empLabelsUp.setEndDate(now);//结束时间
                    empLabelsUp.setSavetime(LocalDateTime.now());
                    //第一个参数是大对象, 第二个参数是条件
                    empLabelsUpService.saveOrUpdate(empLabelsUp,empLabelsUpQueryWrapper);
                    empLabels.setSavetime(LocalDateTime.now());
                   // No id is set on this entity, so saveOrUpdate has no key to update by and
                   // writes according to the entity's key setup. Only the result is logged.
                   boolean b = empLabelsService.saveOrUpdate(empLabels);
                    if(b){
                        log.info("入库成功");
                    }else {
                        log.info("入库失败");
                    }
                }
            } catch (Exception e) {
                // The try wraps the whole loop, so an exception for one entry also ends the
                // entries after it on this page.
                log.info("入库失败，抛出异常");
                e.printStackTrace();
            }
        }
    }


    /*企业风险标签*/
    public void saveBusinessRiskLabel(Integer pageNum) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        Calendar calendar = Calendar.getInstance();
        String now = format.format(new Date());
        calendar.setTime(new Date());
        calendar.add(Calendar.MONTH, -3);
        Date d = calendar.getTime();
        String startDay = format.format(d);

        Integer classId = 224;
        JSONObject postParam = new JSONObject();
        postParam.put("region", "内蒙古");
        postParam.put("bgtime", startDay);//开始时间
        postParam.put("edtime", now);//结束时间
        postParam.put("pageNum", pageNum);//页码
        postParam.put("pageSize", "20");
        JSONObject requestData = null;
        try {
            String sign = getSign(timeMillis, postParam.toJSONString(), classId);
            requestData = getRequestData(timeMillis, sign, postParam.toJSONString(), classId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (requestData != null && requestData.size() > 0) {
            try {
                JSONArray items = requestData.getJSONObject("data").getJSONArray("list");
                for (int i = 0; i < items.size(); i++) {
                    /*企业名*/
                    String entName = items.getJSONObject(i).getString("entname");
                    QueryWrapper<BusinessInfo> queryWrapper = new QueryWrapper<>();
                    queryWrapper.eq("BUSINESS_TYPE", 1);
                    queryWrapper.eq("NAME", entName);
                    List<BusinessInfo> list = businessInfoService.list(queryWrapper);
                    // Only names with no type-1 row go on. A company already stored gets no new
                    // label rows in this method.
                    if (list.size() <= 0) {
                        BusinessInfo businessInfo = saveBusinessInfo5000(entName);
                        if (businessInfo == null) {
                            continue;
                        }
                        /*风险标签*/
                        String risk = items.getJSONObject(i).getString("risk");
                        EmpLabels empLabels = new EmpLabels();
                        empLabels.setEmpCreditNo(businessInfo.getCreditNo());
                        empLabels.setEntName(entName);
                        empLabels.setRisk(risk);
                        /*企业数据表1*/
                        empLabels.setStartDate(startDay);//开始时间
                        empLabels.setEndDate(now);//结束时间

                        /*企业数据表2*/
                        QueryWrapper<EmpLabelsUp> empLabelsUpQueryWrapper = new QueryWrapper<>();
                        empLabelsUpQueryWrapper.eq("EMP_CREDIT_NO", businessInfo.getCreditNo());//信用代码
                        EmpLabelsUp empLabelsUp = new EmpLabelsUp();
                        empLabelsUp.setEmpCreditNo(businessInfo.getCreditNo());
                        empLabelsUp.setEntName(entName);
                        empLabelsUp.setRisk(risk);
                        empLabelsUp.setStartDate(startDay);//开始时间
                        empLabelsUp.setEndDate(now);//结束时间
                        empLabelsUp.setSavetime(LocalDateTime.now());
                        //第一个参数是大对象, 第二个参数是条件
                        empLabelsUpService.saveOrUpdate(empLabelsUp, empLabelsUpQueryWrapper);
                        empLabels.setSavetime(LocalDateTime.now());
                        boolean b = empLabelsService.saveOrUpdate(empLabels);
                        if (b) {
                            log.info("入库成功");
                        } else {
                            log.info("入库失败");
                        }
                    }
                }
            } catch (Exception e) {
                // As in the other risk-label method, one failing entry ends the rest of this page.
                log.info("入库失败，抛出异常");
                e.printStackTrace();
            }
        }
    }

    /**
     * Stores one penalty-type data set for a company, looked up by credit number, with classId
     * choosing the type. A row is written only when the total is present and non-zero and items
     * are present.
     */
    public void savePunish(BusinessInfo businessInfo, Integer classId) {
        JSONObject businessData = null;
        try {
            businessData = getData(businessInfo.getCreditNo(), classId).getJSONObject("data");
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (businessData != null && businessData.size() > 0) {
            try {
                Punish info = JSONObject.parseObject(businessData.toJSONString(), Punish.class);
                if (info != null) {
                    if (!ObjectUtils.isEmpty(info.getTotal())) {
                        if (info.getTotal() != 0 && info.getItems() != null && info.getItems() != "") {
                            // String concatenation gives one row id per company and type. For
                            // example, id "E1" with classId 108 gives "E1108", so a later run
                            // updates that row instead of adding another.
                            info.setId(businessInfo.getId() + classId);
                            Object items = businessData.get("items");
                            if (!ObjectUtils.isEmpty(items)) {
                                info.setItems(JSON.toJSONString(items, SerializerFeature.WriteMapNullValue));
                            }
                            info.setEmpId(businessInfo.getId());
                            info.setEmpCreditNo(businessInfo.getCreditNo());
                            // The type column keeps the classId, so rows of different penalty
                            // types for the same company can be told apart.
                            info.setType(classId);
                            info.setSavetime(LocalDateTime.now());
                            punishService.saveOrUpdate(info);
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            // The extra request in this log is made by company name, while the lookup above used
            // the credit number.
            log.info("不匹配，入库失败,保存企业风险:" + businessInfo.getName() + dataForLog(businessInfo.getName(), classId));
        }
    }

    /**
     * Stores classId 211 data, looked up by credit number. There is no total or items check: any
     * non-empty data object that parses is saved.
     */
    public void savePunishBiangeng(BusinessInfo businessInfo) {
        Integer classId = 211;
        JSONObject businessData = null;
        try {
            businessData = getData(businessInfo.getCreditNo(), classId).getJSONObject("data");
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (businessData != null && businessData.size() > 0) {
            try {
                PunishBiangeng info = JSONObject.parseObject(businessData.toJSONString(), PunishBiangeng.class);
                if (info != null) {
                    info.setEmpId(businessInfo.getId());
                    info.setEmpCreditNo(businessInfo.getCreditNo());
                    info.setSavetime(LocalDateTime.now());
                    punishBiangengService.saveOrUpdate(info);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            log.info("不匹配，入库失败,保存股权变更:" + businessInfo.getName() + dataForLog(businessInfo.getName(), classId));
        }
    }

    /**
     * Stores classId 121 data, looked up by credit number. A row is written only when the company
     * has a non-null id and the response has an execution value.
     */
    public void savePunishWeifa(BusinessInfo businessInfo) {
        Integer classId = 121;
        JSONObject businessData = null;
        try {
            businessData = getData(businessInfo.getCreditNo(), classId).getJSONObject("data");
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (businessData != null && businessData.size() > 0) {
            try {
                PunishWeifa info = JSONObject.parseObject(businessData.toJSONString(), PunishWeifa.class);
                if (info != null) {
                    if (businessInfo.getId() != null && businessInfo.getId() != "") {
                        if (info.getExecution() != null && info.getExecution() != "") {
                            Object execution = businessData.get("execution");
                            if (!ObjectUtils.isEmpty(execution)) {
                                info.setEmpCreditNo(JSON.toJSONString(execution, SerializerFeature.WriteMapNullValue));
                            }
                            info.setEmpId(businessInfo.getId());
                            info.setEmpCreditNo(businessInfo.getCreditNo());
                            info.setSavetime(LocalDateTime.now());
                            punishWeifaService.saveOrUpdate(info);
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            log.info("不匹配，入库失败,保存严重违法:" + businessInfo.getName() + dataForLog(businessInfo.getName(), classId));
        }
    }

    /**
     * Stores the data set for the given classId, looked up by credit number. No id is assigned
     * here, unlike savePunish, so saveOrUpdate works from whatever key the parsed entity carries.
     */
    public void saveJustice(BusinessInfo businessInfo, Integer classId) {
        JSONObject businessData = null;
        try {
            businessData = getData(businessInfo.getCreditNo(), classId).getJSONObject("data");
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (businessData != null && businessData.size() > 0) {
            try {
                Justice info = JSONObject.parseObject(businessData.toJSONString(), Justice.class);
                // ObjectUtils.isEmpty is false for any non-null object that is not an array,
                // collection, map or optional, so a parsed entity always passes here.
                if (!ObjectUtils.isEmpty(info)) {
                    info.setEmpId(businessInfo.getId());
                    info.setEmpCreditNo(businessInfo.getCreditNo());
                    info.setSavetime(LocalDateTime.now());
                    boolean b = justiceService.saveOrUpdate(info);
                    if (b) {
                        log.info("保存司法诉讼成功");
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            log.info("不匹配，入库失败,保存司法诉讼:" + businessInfo.getName() + dataForLog(businessInfo.getName(), classId));
        }
    }

    /**
     * Stores one court-related data set for the given classId, looked up by credit number. The row
     * is written only when the parsed items are not empty.
     */
    public void saveJusticeItemsInfo(BusinessInfo businessInfo, Integer classId) {
        JSONObject businessData = null;
        try {
            businessData = getData(businessInfo.getCreditNo(), classId).getJSONObject("data");
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (businessData != null && businessData.size() > 0) {
            try {
                JusticeItemsInfo justiceItemsInfo = JSONObject.parseObject(businessData.toJSONString(), JusticeItemsInfo.class);
                if (!ObjectUtils.isEmpty(justiceItemsInfo.getItems())) {
                    Object items = businessData.get("items");
                    if (!ObjectUtils.isEmpty(items)) {
                        justiceItemsInfo.setItems(JSON.toJSONString(items, SerializerFeature.WriteMapNullValue));
                    }
                    // The id combines the company id with the classId, for example "E1" and 169
                    // give "E1169". The six calls in execute then each keep their own row per
                    // company.
                    justiceItemsInfo.setId(businessInfo.getId() + classId);
                    justiceItemsInfo.setEmpId(businessInfo.getId());
                    justiceItemsInfo.setEmpCreditNo(businessInfo.getCreditNo());
                    justiceItemsInfo.setType(classId);
                    justiceItemsInfo.setSavetime(LocalDateTime.now());
                    justiceItemsInfoService.saveOrUpdate(justiceItemsInfo);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            log.info("不匹配，入库失败,保存司法诉讼:" + businessInfo.getName() + dataForLog(businessInfo.getName(), classId));
        }
    }

    /**
     * Stores one intellectual-property data set for the given classId, looked up by credit number.
     * The row is written only when the company has an id and a credit number, and the response has
     * items and a non-zero total.
     */
    public void saveIntellectual(BusinessInfo businessInfo, Integer classId) {
        JSONObject businessData = null;
        try {
            businessData = getData(businessInfo.getCreditNo(), classId).getJSONObject("data");
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (businessData != null && businessData.size() > 0) {
            try {
                Intellectual info = JSONObject.parseObject(businessData.toJSONString(), Intellectual.class);
                if (info != null) {
                    if (businessInfo.getId() != null) {
                        if (businessInfo.getCreditNo() != null) {
                            if (info.getTotal() != 0 && info.getItems() != null) {
                                // Same id rule as savePunish: company id followed by classId, so
                                // each type keeps one row per company.
                                info.setId(businessInfo.getId() + classId);
                                Object items = businessData.get("items");
                                if (!ObjectUtils.isEmpty(items)) {
                                    info.setItems(JSON.toJSONString(items, SerializerFeature.WriteMapNullValue));
                                }
                                info.setEmpId(businessInfo.getId());
                                info.setEmpCreditNo(businessInfo.getCreditNo());
                                info.setType(classId);
                                info.setSavetime(LocalDateTime.now());
                                boolean b = intellectualService.saveOrUpdate(info);
                                if (b) {
                                    log.info("保存知识产权成功");
                                }
                            }
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            log.info("不匹配，入库失败,保存知识产权,保存知识产权" + businessInfo.getName() + dataForLog(businessInfo.getName(), classId));
        }
    }

    /**
     * Stores company value data for the given classId, with the company name and a uri as the
     * param. The row is written only when the parsed cylzs field is present.
     */
    public void saveValueInfo(BusinessInfo businessInfo, Integer classId) {
        JSONObject postParam = new JSONObject();
        postParam.put("entName", businessInfo.getName());
        postParam.put("uri", "/strategy/getStrategy");
        String param = JSON.toJSONString(postParam);
        JSONObject businessData = null;
        try {
            String sign = getSign(timeMillis, param, classId);
            businessData = getRequestData(timeMillis, sign, param, classId).getJSONObject("data");
        } catch (Exception e) {
            e.printStackTrace();
        }
        // There is no size check here, so an empty data object still parses. Nothing is saved then
        // unless cylzs is present.
        if (businessData != null) {
            try {
                ValueInfo info = JSONObject.parseObject(businessData.toJSONString(), ValueInfo.class);
                if (info != null) {
                    if (info.getCylzs() != null && info.getCylzs() != "") {
                        info.setEmpId(businessInfo.getId());
                        info.setEmpCreditNo(businessInfo.getCreditNo());
                        info.setSavetime(LocalDateTime.now());
                        boolean b = valueInfoService.saveOrUpdate(info);
                        if (b) {
                            log.info("保存企业价值成功");
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            log.info("不匹配，入库失败,保存企业价值:" + businessInfo.getName() + dataForLog(businessInfo.getName(), classId));
        }
    }

    /**
     * Stores annual-report entries in two lookups. classId 227, searched by company name, gives an
     * eid, and the given classId then returns reports for that eid.
     */
    public void saveReportInfo(BusinessInfo businessInfo, Integer classId) {
        JSONObject postParam2 = new JSONObject();
        postParam2.put("entname", businessInfo.getName());
        String param2 = JSON.toJSONString(postParam2);
        JSONArray businessData = null;
        try {
            // This first lookup always uses 227, whatever classId the caller passed. Its sign and
            // request share param2.
            String sign2 = getSign(timeMillis, param2, 227);
            String eid = getRequestData(timeMillis, sign2, param2, 227).getJSONObject("data").getString("eid");
            JSONObject postParam = new JSONObject();
            postParam.put("eid", eid);
            // Only the first page is requested, so at most 100 report entries are stored per run.
            postParam.put("pageNow", 1);
            postParam.put("pageSize", 100);
            String param = JSON.toJSONString(postParam);
            String sign = getSign(timeMillis, param, classId);
            // The entries sit in an array under "data" inside the response's "data". If either
            // level is missing, this throws and the catch leaves businessData null.
            businessData = getRequestData(timeMillis, sign, param, classId).getJSONObject("data").getJSONArray("data");
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (businessData != null && businessData.size() > 0) {
            try {
                String data = businessData.toJSONString();
                JSONObject json = new JSONObject();
                json.put("data", data);
                // Same wrapping as saveInvestInfo: the text is parsed into the data field and then
                // replaced with a serialization that keeps null-valued keys.
                ReportInfo info = JSONObject.parseObject(json.toJSONString(), ReportInfo.class);
                info.setData(JSON.toJSONString(businessData, SerializerFeature.WriteMapNullValue));
                info.setEmpId(businessInfo.getId());
                info.setEmpCreditNo(businessInfo.getCreditNo());
                info.setSavetime(LocalDateTime.now());
                reportInfoService.saveOrUpdate(info);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            // The extra request in this log sends {"name": company name} to this classId, not the
            // eid param used above.
            log.info("不匹配，入库失败,保存工商年报:" + businessInfo.getName() + dataForLog(businessInfo.getName(), classId));
        }
    }

    /**
     * The answer to getData for a failure log line, or the exception that call threw.
     */
    private Object dataForLog(String name, Integer classId) {
        // The result is appended to a log message, so either the response object's text or the
        // exception's string form appears there.
        try {
            return getData(name, classId);
        } catch (Exception e) {
            return e;
        }
    }

    /**
     * Sends the params as a form-encoded body and parses the response text into a JSON object.
     * Only getSign calls it.
     */
    public JSONObject httpSignMethod(String uri, MultiValueMap<String, Object> params) {

        HttpHeaders headers = new HttpHeaders();
        headers.setContentType(MediaType.APPLICATION_FORM_URLENCODED);
        HttpEntity<MultiValueMap<String, Object>> request = new HttpEntity<>(params, headers);
        String body = restTemplate.postForObject(uri, request, String.class);
        // The body is read as plain text first, then parsed with fastjson.
        return JSONObject.parseObject(body);
    }

    /**
     * Serializes the object with fastjson, sends it as a JSON body, and lets RestTemplate convert
     * the response into a JSONObject.
     */
    public JSONObject httpPostMethod(String uri, JSONObject postData) {

        HttpHeaders headers = new HttpHeaders();
        headers.setContentType(MediaType.APPLICATION_JSON);
        HttpEntity<String> entity = new HttpEntity<>(JSON.toJSONString(postData), headers);

        // With the default error handler, a 4xx or 5xx status throws here, and the caller's catch
        // handles it.
        ResponseEntity<JSONObject> response = restTemplate.exchange(uri, HttpMethod.POST, entity, JSONObject.class);
        // An empty response body gives null. getRequestData passes that null on to its caller.
        return response.getBody();
    }
}

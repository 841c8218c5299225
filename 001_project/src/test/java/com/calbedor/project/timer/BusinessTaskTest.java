/*
 * Runs the enterprise-data jobs against a live database while every HTTP call of the shared
 * RestTemplate is answered in process by answer(). setUp first clears all test rows, then swaps
 * the template's request factory for a mock server and registers two companies; cleanUp restores
 * the factory and deletes the rows again. Each test seeds business_info through row() or a
 * workbook, starts a job or a BusinessTask method directly, and reads the results back with plain
 * SQL. Test rows are recognised by ids starting with t-bt- and names starting with 单测, which every
 * cleanup query keys on.
 */
package com.calbedor.project.timer;

import static org.assertj.core.api.Assertions.assertThat;
import static org.springframework.test.web.client.ExpectedCount.manyTimes;
import static org.springframework.test.web.client.match.MockRestRequestMatchers.anything;

import com.alibaba.excel.EasyExcel;
import com.alibaba.fastjson.JSONObject;
import com.calbedor.project.entity.BusinessInfo;
import com.calbedor.project.openweb.TestController;
import com.calbedor.project.service.BusinessInfoService;

import java.io.File;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.http.HttpStatus;
import org.springframework.http.MediaType;
import org.springframework.http.client.ClientHttpRequest;
import org.springframework.http.client.ClientHttpRequestFactory;
import org.springframework.http.client.ClientHttpResponse;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.mock.http.client.MockClientHttpRequest;
import org.springframework.mock.http.client.MockClientHttpResponse;
import org.springframework.test.web.client.MockRestServiceServer;
import org.springframework.web.client.RestTemplate;

/**
 * The enterprise-data jobs through the real BusinessTask; the signed API is answered in the test:
 * /sign signs timestamp+classId+param, /data answers only a matching sign, by classId and by the
 * company the param names (name, entName, entname or eid), or the 224 risk list by pageNum.
 */
@SpringBootTest
class BusinessTaskTest {

    /**
     * A and B are the two registered companies; their credit numbers are what row() stores and
     * what the label assertions expect.
     */
    static final String A = "单测甲乳业股份有限公司", A_NO = "911506027014433063";
    static final String B = "单测乙能源化工有限公司", B_NO = "91150300793612583N";
    /**
     * testController.save() and listBusinessSave() take company names from the workbook at this
     * path, so workbook() writes it there and cleanUp deletes it; the delete result is ignored, so
     * a missing file is fine.
     */
    static final String WORKBOOK = "C:\\Users\\demo\\Desktop\\116个重点企业名单(1).xlsx";

    @Autowired
    private RestTemplate restTemplate;
    @Autowired
    private BusinessTask businessTask;
    @Autowired
    private Business116AntOrther business116AntOrther;
    @Autowired
    private Business5000Task business5000Task;
    @Autowired
    private TestController testController;
    @Autowired
    private BusinessInfoService businessInfoService;
    @Autowired
    private JdbcTemplate jdbc;

    private ClientHttpRequestFactory realFactory;
    /**
     * Canned answers keyed by company key (name, credit number or eid), then by classId; the three
     * keys of one company share one inner map, so a put through A_NO also changes what a lookup by
     * name or eid sees.
     */
    private final Map<String, Map<Integer, String>> api = new HashMap<>();
    /**
     * JSON array returned as the list of page 1 of classId 224; risk tests replace it before
     * starting a job.
     */
    private String riskPage = "[]";
    /** "sign" or "data" plus a classId, e.g. "sign225": that call answers a body that is not JSON. */
    private final Set<String> failing = new HashSet<>();

    @BeforeEach
    void setUp() {
        // Runs the same deletions as after each test, so rows left by an aborted run cannot change
        // the counts.
        cleanUp();
        realFactory = restTemplate.getRequestFactory();
        // Every request, in any order and any number of times, is routed to answer(); binding
        // replaces the template's request factory, which cleanUp sets back.
        MockRestServiceServer.bindTo(restTemplate).ignoreExpectOrder(true).build()
                .expect(manyTimes(), anything()).andRespond(this::answer);
        company("t-bt-a", A, A_NO);
        company("t-bt-b", B, B_NO);
    }

    @AfterEach
    void cleanUp() {
        if (realFactory != null) {
            restTemplate.setRequestFactory(realFactory);
        }
        new File(WORKBOOK).delete();
        jdbc.update("delete from business_info where id like 't-bt-%' or name like '单测%'");
        for (String t : List.of("clustertag_info", "invest_info", "shareholders_info", "value_info", "report_info",
                "justice_info", "punish_weifa", "punish_biangeng")) {
            // Child tables here are keyed by emp_id; the three below carry ids of the form company
            // id plus classId, e.g. t-bt-a108.
            jdbc.update("delete from " + t + " where emp_id like 't-bt-%'");
        }
        for (String t : List.of("intellectual_info", "punish_info", "justice_items_info")) {
            jdbc.update("delete from " + t + " where id like 't-bt-%'");
        }
        jdbc.update("delete from emp_labels where ent_name like '单测%'");
        jdbc.update("delete from emp_labels_up where ent_name like '单测%'");
    }

    /** Registers every answer the jobs ask for, under the company's name, credit number and eid. */
    private void company(String id, String name, String creditNo) {
        Map<Integer, String> a = new HashMap<>();
        // classId 20 is the base lookup: its id becomes business_info.id and its domain is stored
        // as domains; renaming that key makes saveBusinessInfo return null, as the last test
        // shows.
        a.put(20, "{\"id\":\"" + id + "\",\"name\":\"" + name + "\",\"creditNo\":\"" + creditNo + "\",\"domain\":\"乳制品\"}");
        a.put(204, "{\"tag_code\":\"L\",\"tag_name\":\"大型企业\"}");
        a.put(226, "{\"city\":\"呼和浩特市\",\"industry\":\"乳制品制造\"}");
        a.put(221, "\"乳业集群\"");
        a.put(223, "\"乳制品产业链\"");
        a.put(28, "[{\"name\":\"子公司\"}]");
        a.put(225, "{\"cylzs\":\"52000\"}");
        a.put(227, "{\"eid\":\"eid-" + id + "\"}");
        a.put(41, "{\"data\":[{\"year\":\"2023\"}]}");
        a.put(121, "{\"id\":\"" + id + "-wf\",\"execution\":\"已移出\"}");
        a.put(211, "{\"id\":\"" + id + "-bg\",\"name\":\"股东\",\"afterPercent\":\"8.5%\"}");
        // These classIds share one answer shape, total plus items; the tests show where each
        // lands, e.g. 183, 185, 186 and 187 in intellectual_info.
        for (int c : new int[] {21, 108, 109, 111, 120, 169, 170, 173, 183, 185, 186, 187, 208, 209, 210}) {
            a.put(c, "{\"total\":2,\"items\":[{\"c\":" + c + "}],\"fygg\":1}");
        }
        // One map under three keys, so the jobs find the company whether they ask by name, by
        // credit number or by the eid from classId 227.
        api.put(name, a);
        api.put(creditNo, a);
        api.put("eid-" + id, a);
    }

    /**
     * Plays both endpoints: /sign returns the signature of its form fields as a JSON string, and
     * any other path is treated as the data call, answering {"data": ...} with the canned value,
     * or data:null when the sign is wrong or nothing is registered.
     */
    private ClientHttpResponse answer(ClientHttpRequest request) {
        String body = ((MockClientHttpRequest) request).getBodyAsString();
        String data = null;
        if (request.getURI().getPath().endsWith("/sign")) {
            Map<String, String> form = new HashMap<>();
            for (String pair : body.split("&")) {
                // The key is the text before the first '=', and the value keeps any later '='
                // because of the limit of 2 before it is URL-decoded as UTF-8.
                form.put(pair.split("=")[0], URLDecoder.decode(pair.split("=", 2)[1], StandardCharsets.UTF_8));
            }
            data = "\"" + sign(form.get("timestamp"), form.get("classId"), form.get("param")) + "\"";
            // The signature is already computed, but a failing classId still returns the plain
            // text busy, which is not JSON.
            if (failing.contains("sign" + form.get("classId"))) {
                return new MockClientHttpResponse("busy".getBytes(StandardCharsets.UTF_8), HttpStatus.OK);
            }
        } else {
            JSONObject post = JSONObject.parseObject(body);
            JSONObject param = JSONObject.parseObject(post.getString("param"));
            Integer classId = post.getInteger("classId");
            // Checked before the signature, so a failing data call answers busy whatever was
            // signed.
            if (failing.contains("data" + classId)) {
                return new MockClientHttpResponse("busy".getBytes(StandardCharsets.UTF_8), HttpStatus.OK);
            }
            // A request whose sign differs from sign() of its own timestamp, classId and param
            // gets {"data":null}.
            if (!sign(post.getString("timestamp"), classId.toString(), post.getString("param")).equals(post.getString("sign"))) {
                data = null;
            } else if (classId == 224) {
                // Only page 1 carries riskPage; every later pageNum gets an empty list.
                data = param.getInteger("pageNum") == 1 ? "{\"list\":" + riskPage + "}" : "{\"list\":[]}";
            } else {
                // The company key is taken by precedence eid, name, entName, entname; e.g. a param
                // holding both eid and name is looked up by eid.
                String who = param.getString(param.containsKey("eid") ? "eid" : param.containsKey("name") ? "name"
                        : param.containsKey("entName") ? "entName" : "entname");
                // An unknown company or an unregistered classId gives null, which is written out
                // as data:null.
                data = api.getOrDefault(who, Map.of()).get(classId);
            }
        }
        MockClientHttpResponse response = new MockClientHttpResponse(
                ("{\"data\":" + data + "}").getBytes(StandardCharsets.UTF_8), HttpStatus.OK);
        // Only this path sets a JSON content type; the busy answers above carry none.
        response.getHeaders().setContentType(MediaType.APPLICATION_JSON);
        return response;
    }

    private static String sign(String timestamp, String classId, String param) {
        // Hex of String.hashCode over timestamp|classId|param, e.g. over the text 1|20|{} for
        // timestamp 1, classId 20 and param {}; the data call is checked with the same function,
        // so a param changed between signing and sending no longer matches.
        return Integer.toHexString((timestamp + "|" + classId + "|" + param).hashCode());
    }

    private void row(String id, String name, String type) {
        jdbc.update("insert into business_info (id, name, credit_no, business_type) values (?, ?, ?, ?)",
                id, name, id.equals("t-bt-a") ? A_NO : B_NO, type);
    }

    private int count(String sql) {
        return jdbc.queryForObject(sql, Integer.class);
    }

    private List<String> companies() {
        // concat_ws skips NULL columns, so a row never refreshed reads id|name|type only, e.g.
        // t-bt-b|B|2, while a null business_type shows as '-'.
        return jdbc.queryForList("select concat_ws('|', id, name, coalesce(business_type, '-'), domains, tag_size_name, city, "
                + "industry_chain) from business_info where id like 't-bt-%' order by id", String.class);
    }

    private void workbook(String... names) {
        // One header column and one data row per name, in the given order.
        EasyExcel.write(WORKBOOK).head(List.of(List.of("企业名称"))).sheet()
                .doWrite(Arrays.stream(names).map(List::of).collect(Collectors.toList()));
    }

    @Test
    void listBusinessStoresEachKnownCompanyOfTheWorkbook() {
        // The third name has no registered answer, so save() returns it but it is never stored.
        workbook(A, B, "单测未收录公司");
        assertThat(testController.save()).extracting("name").containsExactly(A, B, "单测未收录公司");
        // Each filled row takes domains from classId 20, the size tag from 204, city from 226 and
        // industry_chain from 223; business_type stays null.
        assertThat(companies()).containsExactly("t-bt-a|" + A + "|-|乳制品|大型企业|呼和浩特市|乳制品产业链",
                "t-bt-b|" + B + "|-|乳制品|大型企业|呼和浩特市|乳制品产业链");
        // clustertag_info.industry_chain comes from the classId 221 answer, one row per stored
        // company.
        assertThat(count("select count(1) from clustertag_info where emp_id like 't-bt-%' and industry_chain = '乳业集群'")).isEqualTo(2);
        assertThat(count("select count(1) from business_info where name = '单测未收录公司'")).isZero();
    }

    @Test
    void listBusinessSaveLooksUpTheTwoCreditNumbers() {
        workbook(A);
        // Although the workbook names only A, both companies end up stored, while the returned
        // list has one entry.
        assertThat(testController.listBusinessSave()).hasSize(1);
        assertThat(companies()).extracting(s -> s.split("\\|")[1]).containsExactly(A, B);
    }

    @Test
    void business116TriggerRefreshesTypeOneCompaniesAndFillsEveryCategory() {
        row("t-bt-a", A, "1");
        row("t-bt-b", B, "2");
        // Only the type 1 company is refreshed; B keeps just id, name and type, and gets no rows
        // in the child tables.
        business116AntOrther.execute();
        assertThat(companies()).containsExactly("t-bt-a|" + A + "|1|乳制品|大型企业|呼和浩特市|乳制品产业链", "t-bt-b|" + B + "|2");
        for (String t : List.of("clustertag_info", "invest_info", "shareholders_info", "value_info", "report_info",
                "justice_info", "punish_weifa")) {
            assertThat(count("select count(1) from " + t + " where emp_id = 't-bt-a'")).as(t).isEqualTo(1);
        }
        // Each classId of a category gets its own row, typed by that classId.
        assertThat(jdbc.queryForList("select type from intellectual_info where emp_id = 't-bt-a' order by type", Integer.class))
                .containsExactly(183, 185, 186, 187);
        assertThat(jdbc.queryForList("select type from punish_info where emp_id = 't-bt-a' order by type", Integer.class))
                .containsExactly(108, 109, 111, 120);
        assertThat(jdbc.queryForList("select type from justice_items_info where emp_id = 't-bt-a' order by type", Integer.class))
                .containsExactly(169, 170, 173, 208, 209, 210);
        assertThat(count("select count(1) from justice_info where emp_id like 't-bt-b%'")).isZero();
    }

    @Test
    void aFailingSignOrDataCallLeavesTheOtherCategoriesStored() {
        row("t-bt-a", A, "1");
        // Signing for 225 and 227 and the data call for 28 answer non-JSON.
        failing.addAll(List.of("sign225", "sign227", "data28"));
        business116AntOrther.execute();
        // These three categories stay empty, yet the categories below and all six justice item
        // classIds are still stored, so one failed call does not end the run.
        for (String t : List.of("value_info", "report_info", "invest_info")) {
            assertThat(count("select count(1) from " + t + " where emp_id = 't-bt-a'")).as(t).isZero();
        }
        for (String t : List.of("shareholders_info", "justice_info", "punish_weifa")) {
            assertThat(count("select count(1) from " + t + " where emp_id = 't-bt-a'")).as(t).isEqualTo(1);
        }
        assertThat(count("select count(1) from justice_items_info where emp_id = 't-bt-a'")).isEqualTo(6);
    }

    @Test
    void business5000TriggerStoresRiskLabelsAndSkipsTypeOneNames() {
        row("t-bt-a", A, "1");
        // Page 1 lists the type 1 company A, an unregistered name and B.
        riskPage = "[{\"entname\":\"" + A + "\",\"risk\":\"司法风险\"},{\"entname\":\"单测未收录公司\",\"risk\":\"司法风险\"},"
                + "{\"entname\":\"" + B + "\",\"risk\":\"经营异常\"}]";
        business5000Task.execute();
        // Second run: emp_labels gains another row for B, while emp_labels_up and business_info
        // keep one each.
        business5000Task.execute();
        // A is skipped as type 1, the unregistered name is dropped, and B is created with type 2
        // by the label run.
        assertThat(companies()).containsExactly("t-bt-a|" + A + "|1", "t-bt-b|" + B + "|2|乳制品|大型企业|呼和浩特市|乳制品产业链");
        assertThat(jdbc.queryForList("select concat(ent_name, '|', emp_credit_no, '|', risk) from emp_labels where ent_name like '单测%'",
                String.class)).containsExactly(B + "|" + B_NO + "|经营异常", B + "|" + B_NO + "|经营异常");
        assertThat(count("select count(1) from emp_labels_up where ent_name like '单测%' and emp_credit_no = '" + B_NO + "'")).isEqualTo(1);
    }

    @Test
    void getListBusinessUpdateStoresRiskLabelsAndSkipsTypeOneNames() {
        row("t-bt-a", A, "1");
        riskPage = "[{\"entname\":\"" + A + "\",\"risk\":\"司法风险\"},{\"entname\":\"单测未收录公司\",\"risk\":\"司法风险\"},"
                + "{\"entname\":\"" + B + "\",\"risk\":\"经营异常\"}]";
        // The same risk page through the controller in a single run gives B one row in each label
        // table.
        testController.getListBusinessUpdate(null);
        assertThat(companies()).containsExactly("t-bt-a|" + A + "|1", "t-bt-b|" + B + "|2|乳制品|大型企业|呼和浩特市|乳制品产业链");
        assertThat(jdbc.queryForList("select ent_name from emp_labels where ent_name like '单测%'", String.class)).containsExactly(B);
        assertThat(jdbc.queryForList("select ent_name from emp_labels_up where ent_name like '单测%'", String.class)).containsExactly(B);
    }

    @Test
    void getListBusinessSaveListStoresShareChangesOfTypeOneCompanies() {
        row("t-bt-a", A, "1");
        row("t-bt-b", B, "2");
        testController.getListBusinessSaveList(null);
        // Only the type 1 company's classId 211 answer is stored, with the id from the answer and
        // the company's credit number.
        assertThat(jdbc.queryForList("select concat(id, '|', emp_credit_no, '|', after_percent) from punish_biangeng where emp_id like 't-bt-%'",
                String.class)).containsExactly("t-bt-a-bg|" + A_NO + "|8.5%");
    }

    @Test
    void getGroupByCountDropsTypeThreeRowsNamedLikeTypeTwoAndSelectCountsByName() {
        row("t-bt-b", B, "2");
        row("t-bt-b3", B, "3");
        row("t-bt-c3", "单测丙公司", "3");
        // The type 3 row sharing the type 2 row's name is deleted; t-bt-c3 has no type 2 twin and
        // stays.
        testController.getGroupByCount(null);
        assertThat(jdbc.queryForList("select id from business_info where id like 't-bt-%' order by id", String.class))
                .containsExactly("t-bt-b", "t-bt-c3");
        assertThat(businessInfoService.selectBusinessInfoIsTrue(B)).isEqualTo(1);
        row("t-bt-b4", B, "3");
        // The count is by name across all types, so a new type 3 row named B raises it from 1 to
        // 2.
        assertThat(businessInfoService.selectBusinessInfoIsTrue(B)).isEqualTo(2);
        assertThat(businessInfoService.selectBusinessInfoIsTrue("单测无此公司")).isZero();
    }

    @Test
    void rerunOverwritesTheRowKeyedByCompanyIdPlusClassId() {
        BusinessInfo a = businessTask.saveBusinessInfo(A);
        for (int total : new int[] {2, 5}) {
            // api.get(A_NO) is the same map as under A's name and eid, so the change reaches every
            // lookup key.
            api.get(A_NO).put(108, "{\"total\":" + total + ",\"items\":[{}]}");
            api.get(A_NO).put(183, "{\"total\":" + total + ",\"items\":[{}]}");
            api.get(A_NO).put(169, "{\"total\":" + total + ",\"items\":[{}]}");
            businessTask.savePunish(a, 108);
            businessTask.saveIntellectual(a, 183);
            businessTask.saveJusticeItemsInfo(a, 169);
        }
        // Two runs with totals 2 then 5 leave one row per table, id t-bt-a plus classId, holding
        // the later total 5.
        assertThat(jdbc.queryForList("select concat(id, '|', total) from punish_info where id like 't-bt-%' union all "
                + "select concat(id, '|', total) from intellectual_info where id like 't-bt-%' union all "
                + "select concat(id, '|', total) from justice_items_info where id like 't-bt-%'", String.class))
                .containsExactly("t-bt-a108|5", "t-bt-a183|5", "t-bt-a169|5");
    }

    @Test
    void totalAndItemsGatesKeepEmptyAnswersOut() {
        BusinessInfo a = businessTask.saveBusinessInfo(A);
        // Answers: total 0 for 21, 108 and 183, no total for 109, a total without items for 169,
        // and total 0 with an empty items list for 170.
        api.get(A_NO).put(21, "{\"total\":0,\"items\":[{}]}");
        api.get(A_NO).put(108, "{\"total\":0,\"items\":[{}]}");
        api.get(A_NO).put(109, "{\"items\":[{}]}");
        api.get(A_NO).put(183, "{\"total\":0,\"items\":[{}]}");
        api.get(A_NO).put(169, "{\"total\":3}");
        api.get(A_NO).put(170, "{\"total\":0,\"items\":[]}");
        businessTask.saveMajorShareholders(a);
        businessTask.savePunish(a, 108);
        businessTask.savePunish(a, 109);
        businessTask.saveIntellectual(a, 183);
        businessTask.saveJusticeItemsInfo(a, 169);
        businessTask.saveJusticeItemsInfo(a, 170);
        assertThat(count("select count(1) from shareholders_info where emp_id like 't-bt-%'")).isZero();
        assertThat(count("select count(1) from punish_info where id like 't-bt-%'")).isZero();
        assertThat(count("select count(1) from intellectual_info where id like 't-bt-%'")).isZero();
        // Only classId 170 is stored, with total 0 and items []: the justice item save depends on
        // the items key, so 169 with total 3 but no items is dropped, while the other saves drop a
        // zero or missing total.
        assertThat(jdbc.queryForList("select concat(id, '|', total, '|', items) from justice_items_info where id like 't-bt-%'",
                String.class)).containsExactly("t-bt-a170|0|[]");
    }

    @Test
    void unknownCompanyOrAnswerWithoutDomainIsNotStoredButOneWithoutClusterTagIs() {
        // Renaming domain in A's classId 20 answer makes A unstorable; B loses only its 221
        // answer.
        api.get(A).put(20, api.get(A).get(20).replace("\"domain\"", "\"domainX\""));
        api.get(B).remove(221);
        assertThat(businessTask.saveBusinessInfo(A)).isNull();
        assertThat(businessTask.saveBusinessInfo(B)).isNotNull();
        assertThat(businessTask.saveBusinessInfo("单测未收录公司")).isNull();
        assertThat(companies()).containsExactly("t-bt-b|" + B + "|-|乳制品|大型企业|呼和浩特市|乳制品产业链");
        // B is stored without a cluster tag row, so the 221 answer is optional while domain is
        // required.
        assertThat(count("select count(1) from clustertag_info where emp_id like 't-bt-%'")).isZero();
    }
}

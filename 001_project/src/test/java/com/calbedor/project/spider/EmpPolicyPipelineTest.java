/*
 * Feeds one EmpPolicy straight into the pipeline, without a crawl, and reads it back through the
 * service by id.
 */
package com.calbedor.project.spider;

import static org.assertj.core.api.Assertions.assertThat;

import com.calbedor.project.entity.EmpPolicy;
import com.calbedor.project.service.EmpPolicyService;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;

import us.codecraft.webmagic.ResultItems;

@SpringBootTest
class EmpPolicyPipelineTest {

    @Autowired
    private EmpPolicyPipeline empPolicyPipeline;
    @Autowired
    private EmpPolicyService empPolicyService;

    @Test
    void processStoresThePolicyWithItsSaveTime() {
        EmpPolicy empPolicy = new EmpPolicy();
        empPolicy.setId("policy-test-1");
        empPolicy.setDoctitle("就业补贴政策");
        empPolicy.setPubdate("2024-01-15");
        ResultItems resultItems = new ResultItems();
        // The pipeline looks the entity up under the key empPolicy.
        resultItems.put("empPolicy", empPolicy);

        // The task argument is null, so process must not depend on it.
        empPolicyPipeline.process(resultItems, null);

        EmpPolicy stored = empPolicyService.getById("policy-test-1");
        assertThat(stored.getDoctitle()).isEqualTo("就业补贴政策");
        // savetime is never set here, so the pipeline must fill it in before saving.
        assertThat(stored.getSavetime()).isNotNull();
    }
}

/*
 * WebMagic pipeline stage that takes the EmpPolicy a page processor stored under the key
 * "empPolicy", stamps it with the current time and saves it through EmpPolicyService.
 */
package com.calbedor.project.spider;

import com.calbedor.project.entity.EmpPolicy;
import com.calbedor.project.service.EmpPolicyService;

import java.time.LocalDateTime;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

import us.codecraft.webmagic.ResultItems;
import us.codecraft.webmagic.Task;
import us.codecraft.webmagic.pipeline.Pipeline;

@Component
public class EmpPolicyPipeline implements Pipeline {
    @Autowired
    private EmpPolicyService empPolicyService;
    @Override
    public void process(ResultItems resultItems, Task task) {
        // The processor must have put this key into the results, because the value is used without
        // a null check.
        EmpPolicy empPolicy = resultItems.get("empPolicy");
        empPolicy.setSavetime(LocalDateTime.now());
        // MyBatis-Plus saveOrUpdate picks insert or update from the entity's id.
        empPolicyService.saveOrUpdate(empPolicy);
    }
}

/*
 * Job wrapper that calls BusinessTask.saveBusinessRiskLabelCheckFTP in sequence with each number
 * from 1 to 250.
 */
package com.calbedor.project.timer;

import org.quartz.DisallowConcurrentExecution;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
@DisallowConcurrentExecution
public class Business5000Task {

    private static final Logger log = LoggerFactory.getLogger(Business5000Task.class);

    @Autowired
    private BusinessTask businessTask;
    public void execute(){
        // Both bounds are inclusive, so there are 250 calls, and an exception stops the remaining
        // numbers.
        for (int i = 1; i <= 250; i++) {
            log.info("==execute===saveBusinessRiskLabelCheckFTP======");
            businessTask.saveBusinessRiskLabelCheckFTP(i);
        }

    }
}

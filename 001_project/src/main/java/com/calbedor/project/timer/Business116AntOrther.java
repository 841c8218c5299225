/*
 * Job wrapper that logs a marker line and then runs BusinessTask.saveBusinessInfo116AndOrther
 * once, with nothing added before or after it.
 */
package com.calbedor.project.timer;

import org.quartz.DisallowConcurrentExecution;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
@DisallowConcurrentExecution
public class Business116AntOrther {

    private static final Logger log = LoggerFactory.getLogger(Business116AntOrther.class);

    @Autowired
    private BusinessTask businessTask;
    public void execute(){
        log.info("==execute===saveBusinessInfo116AndOrther======");
        businessTask.saveBusinessInfo116AndOrther();
    }
}

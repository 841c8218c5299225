/*
 * Job wrapper that runs BusinessFtpTask.saveOrUpdateFTP and prints any exception's stack trace, so
 * a failed import never propagates out of execute.
 */
package com.calbedor.project.timer;

import org.quartz.DisallowConcurrentExecution;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
@DisallowConcurrentExecution
public class BusinessFTPDATETask {

    private static final Logger log = LoggerFactory.getLogger(BusinessFTPDATETask.class);

    @Autowired
    private BusinessTask businessTask;
    @Autowired
    private BusinessFtpTask businessFtpTask;
    public void execute(){
        try {
            log.info("===execute==saveOrUpdateFTP======");
            businessFtpTask.saveOrUpdateFTP();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}

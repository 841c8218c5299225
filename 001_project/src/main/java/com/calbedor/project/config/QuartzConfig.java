/*
 * Schedules three task beans with Quartz, each on a cron expression read from the timer.cron116,
 * timer.cron5000 and timer.cronFTP properties. For each task, a job-detail bean wraps a call to
 * the task's execute method, and a trigger bean binds that job detail to its cron expression. Each
 * trigger method asks for a JobDetail by type. Because three JobDetail beans exist, Spring picks
 * the one whose bean name matches the parameter name, so j116, j5000 and jFTPDATETask must stay in
 * step with the @Bean names.
 */
package com.calbedor.project.config;

import com.calbedor.project.timer.Business116AntOrther;
import com.calbedor.project.timer.Business5000Task;
import com.calbedor.project.timer.BusinessFTPDATETask;

import org.quartz.JobDetail;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.springframework.scheduling.quartz.CronTriggerFactoryBean;
import org.springframework.scheduling.quartz.MethodInvokingJobDetailFactoryBean;

@Configuration
public class QuartzConfig {
    /**
     * These properties have no default value, so a missing key stops the application context from
     * starting.
     */
    @Value("${timer.cron116}")
    private String cron116;
    @Value("${timer.cron5000}")
    private String cron5000;
    @Value("${timer.cronFTP}")
    private String cronFTP;

    @Bean(name = "j116")
    public MethodInvokingJobDetailFactoryBean firstJobDetail116(Business116AntOrther business116AntOrther) {
        MethodInvokingJobDetailFactoryBean jobDetail = new MethodInvokingJobDetailFactoryBean();
        // Non-concurrent, so a slow run of this job is never overlapped by another run of the same
        // job.
        jobDetail.setConcurrent(false);
        jobDetail.setTargetObject(business116AntOrther);
        // The method is resolved by name when the factory bean is set up, so renaming execute in
        // the task class fails at startup rather than at compile time.
        jobDetail.setTargetMethod("execute");
        return jobDetail;
    }
    @Bean(name = "trigger116")
    public CronTriggerFactoryBean cronTriggerFactoryBean116(JobDetail j116) {
        CronTriggerFactoryBean factory = new CronTriggerFactoryBean();
        factory.setJobDetail(j116);
        factory.setCronExpression(cron116);
        return factory;
    }

    @Bean(name = "j5000")
    public MethodInvokingJobDetailFactoryBean firstJobDetail5000(Business5000Task business5000Task) {
        MethodInvokingJobDetailFactoryBean jobDetail = new MethodInvokingJobDetailFactoryBean();
        jobDetail.setConcurrent(false);
        jobDetail.setTargetObject(business5000Task);
        jobDetail.setTargetMethod("execute");
        return jobDetail;
    }
    @Bean(name = "trigger5000")
    public CronTriggerFactoryBean cronTriggerFactoryBean5000(JobDetail j5000) {
        CronTriggerFactoryBean factory = new CronTriggerFactoryBean();
        factory.setJobDetail(j5000);
        factory.setCronExpression(cron5000);
        return factory;
    }

    @Bean(name = "jFTPDATETask")
    public MethodInvokingJobDetailFactoryBean firstJobDetailFTP(BusinessFTPDATETask businessFTPDATETask) {
        MethodInvokingJobDetailFactoryBean jobDetail = new MethodInvokingJobDetailFactoryBean();
        jobDetail.setConcurrent(false);
        jobDetail.setTargetObject(businessFTPDATETask);
        jobDetail.setTargetMethod("execute");
        return jobDetail;
    }
    @Bean(name = "triggerFTPDATETask")
    public CronTriggerFactoryBean cronTriggerFactoryBeanFTP(JobDetail jFTPDATETask) {
        CronTriggerFactoryBean factory = new CronTriggerFactoryBean();
        factory.setJobDetail(jFTPDATETask);
        factory.setCronExpression(cronFTP);
        return factory;
    }
}

/*
 * Starts the full application context and checks what it wires at startup: the Quartz triggers,
 * the JMS listener containers and a database holding BUSINESS_INFO.
 */
package com.calbedor.project;

import static org.assertj.core.api.Assertions.assertThat;

import java.util.Set;

import org.junit.jupiter.api.Test;
import org.quartz.Scheduler;
import org.quartz.TriggerKey;
import org.quartz.impl.matchers.GroupMatcher;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.jms.config.JmsListenerEndpointRegistry;

@SpringBootTest
class CoreApplicationTest {

    @Autowired
    private Scheduler scheduler;
    @Autowired
    private JmsListenerEndpointRegistry jmsListenerEndpointRegistry;
    @Autowired
    private JdbcTemplate jdbcTemplate;

    @Test
    void contextStartsWithSchemaTriggersAndQueueListener() throws Exception {
        Set<TriggerKey> triggers = scheduler.getTriggerKeys(GroupMatcher.anyTriggerGroup());
        // Exactly these three trigger names across all groups, so adding or renaming a trigger
        // fails this test.
        assertThat(triggers).extracting(TriggerKey::getName)
                .containsExactlyInAnyOrder("trigger116", "trigger5000", "triggerFTPDATETask");
        assertThat(scheduler.isStarted()).isTrue();
        // One listener container is registered, and it is already running after startup.
        assertThat(jmsListenerEndpointRegistry.getListenerContainers()).hasSize(1)
                .allMatch(container -> container.isRunning());
        // Proves only that the table exists and the query runs; the row count itself is not
        // checked.
        assertThat(jdbcTemplate.queryForObject("select count(1) from BUSINESS_INFO", Integer.class)).isNotNull();
    }
}

/*
 * Defines the listener container factory that JMS listeners pick by bean name; it reuses the
 * context's ConnectionFactory, so those listeners share its broker connection settings.
 */
package com.calbedor.project.config;

import javax.jms.ConnectionFactory;

import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.springframework.jms.config.DefaultJmsListenerContainerFactory;

/**
 * 队列监听容器工厂，Consumer 的 @JmsListener 按名称 queueListener 使用
 */
@Configuration
public class JmsConfig {

    @Bean
    public DefaultJmsListenerContainerFactory queueListener(ConnectionFactory connectionFactory) {
        DefaultJmsListenerContainerFactory factory = new DefaultJmsListenerContainerFactory();
        factory.setConnectionFactory(connectionFactory);
        // Point-to-point mode: listeners built by this factory consume from queues, not topics.
        factory.setPubSubDomain(false);
        return factory;
    }
}

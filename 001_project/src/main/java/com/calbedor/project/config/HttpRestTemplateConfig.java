/*
 * Registers one default RestTemplate as a Spring bean, so other components can inject a shared
 * HTTP client.
 */
package com.calbedor.project.config;

import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.springframework.web.client.RestTemplate;

@Configuration
public class HttpRestTemplateConfig {

    @Bean
    public RestTemplate restTemplate() {
        return new RestTemplate();
    }

}

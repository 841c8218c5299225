package com.calbedor.project.highclient;

import org.springframework.stereotype.Service;

/**
 * Elasticsearch 高级客户端服务（TestController 注入，暂无调用）
 */
@Service
public class RestHighLevelClientService {
}

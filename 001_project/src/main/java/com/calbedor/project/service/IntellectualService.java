/*
 * Service contract for Intellectual that adds nothing to the generic IService operations.
 */
package com.calbedor.project.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.calbedor.project.entity.Intellectual;

public interface IntellectualService extends IService<Intellectual> {

}

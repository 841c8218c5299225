/*
 * Service contract for DataCleaning that adds nothing to the generic IService operations.
 */
package com.calbedor.project.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.calbedor.project.entity.DataCleaning;

public interface DataCleaningService extends IService<DataCleaning> {

}

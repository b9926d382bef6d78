/*
 * Callbacks through which LocationPresent hands parsed server results for the region list and the
 * region change back to the screen.
 */
package com.evritro.yjz.qxz.location;

import com.evritro.yjz.base.IBaseView;
import com.evritro.yjz.entity.result.BaseResult;
import com.evritro.yjz.entity.result.LocalListResult;

public interface  ILocationView extends IBaseView {

    // 获取该应用下的所有省份市县
    void showAllCity(LocalListResult result);

    // 更改城市
    void showUpdateResult(BaseResult result);
}

/*
 * Callback through which the apprentice tab receives the apprentice summary.
 */
package com.evritro.yjz.qxz.desc;

import com.evritro.yjz.base.IBaseView;
import com.evritro.yjz.entity.result.DescInfoResult;

public interface IDescInfoView extends IBaseView {

    // 徒弟详情
    void showDescInfo(DescInfoResult result);
}

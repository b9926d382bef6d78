/*
 * Answer whose data is a list of ActivityRedBagBeen, with code and msg coming from BaseResult.
 */
package com.evritro.yjz.entity.result;

import com.evritro.yjz.entity.been.ActivityRedBagBeen;
import java.util.List;

/**
 * The activity red bags.
 */
public class ActivityRedBagResult extends BaseResult {
    private List<ActivityRedBagBeen> data;

    public List<ActivityRedBagBeen> getData() { return data; }
    public void setData(List<ActivityRedBagBeen> data) { this.data = data; }
}

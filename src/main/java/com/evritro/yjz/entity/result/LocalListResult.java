/*
 * Answer with code and msg plus a Data that pairs one LocalItem with a list of LocalItem trees.
 */
package com.evritro.yjz.entity.result;

import com.evritro.yjz.entity.been.LocalItem;
import java.util.List;

/**
 * The region tree and the user's current region.
 */
public class LocalListResult extends BaseResult {
    private Data data;

    public Data getData() { return data; }
    public void setData(Data data) { this.data = data; }

    /** Current region and all provinces. */
    public static class Data {
        /**
         * current and all are parsed as separate objects, so finding current inside all means
         * comparing values such as uri, not references.
         */
        private LocalItem current;
        private List<LocalItem> all;

        public LocalItem getCurrent() { return current; }
        public void setCurrent(LocalItem current) { this.current = current; }
        public List<LocalItem> getAll() { return all; }
        public void setAll(List<LocalItem> all) { this.all = all; }
    }
}

package com.selmedor.xl.gc.util;

import com.selmedor.xl.gc.vo.designtime.ConnectorField;
import com.selmedor.xl.gc.vo.runtime.OIMRecord;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Builds the record for a stage (e.g. "Reconciliation") from a source record: each field takes
 * the value of its source field, account fields from the account data and the fields of a
 * multi-valued attribute from each row of that attribute's data.
 */
public final class TransformationEngine {

    private TransformationEngine() {
    }

    public static OIMRecord transform(TransformationSource poSource, String psStage, List<ConnectorField> poFields) {
        OIMRecord source = poSource.getSourceRecord();
        Map sourceParent = source.getParentData();
        HashMapOIMRecord out = new HashMapOIMRecord();
        for (ConnectorField field : poFields) {
            // Account fields only; a source field the record lacks is left out rather than set to
            // null.
            if (field.getChildName() == null && sourceParent.containsKey(field.getSourceField())) {
                out.getParentData().put(field.getName(), sourceParent.get(field.getSourceField()));
            }
        }
        // A source with no child names yields account data only.
        if (source.getChildDataNames() == null) {
            return out;
        }
        for (String child : source.getChildDataNames()) {
            List rows = source.getChildDataSet(child);
            // A child name whose row list is null adds no rows.
            for (int i = 0; rows != null && i < rows.size(); i++) {
                Map row = (Map) rows.get(i);
                Map target = new HashMap();
                for (ConnectorField field : poFields) {
                    if (child.equals(field.getChildName()) && row.containsKey(field.getSourceField())) {
                        target.put(field.getName(), row.get(field.getSourceField()));
                    }
                }
                // Every source row yields a target row, an empty one when no field of that child
                // maps.
                out.addChildData(child, target);
            }
        }
        return out;
    }
}

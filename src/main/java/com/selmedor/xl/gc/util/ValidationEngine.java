package com.selmedor.xl.gc.util;

import com.selmedor.xl.gc.vo.designtime.ConnectorField;

import java.util.List;
import java.util.Map;

/**
 * Checks a source record against the connector's target fields: every required account field
 * must have a value.
 */
public final class ValidationEngine {

    private ValidationEngine() {
    }

    public static boolean validate(TransformationSource poSource, List<ConnectorField> poFields) {
        Map data = poSource.getSourceRecord().getParentData();
        for (ConnectorField field : poFields) {
            // Only required account fields are checked; fields of multi-valued attributes never
            // fail validation.
            if (field.isRequired() && field.getChildName() == null) {
                Object value = data.get(field.getSourceField());
                // Whitespace-only values count as missing too.
                if (value == null || String.valueOf(value).trim().length() == 0) {
                    return false;
                }
            }
        }
        return true;
    }
}

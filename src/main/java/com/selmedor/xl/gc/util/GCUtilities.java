package com.selmedor.xl.gc.util;

import com.selmedor.xl.gc.vo.designtime.ConnectorField;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Helpers of the generic connector runtime.
 */
public class GCUtilities {

    /**
     * The names of the "Date" fields among the account fields, or (pbChild) among the fields of
     * the named multi-valued attribute.
     */
    public ArrayList getDateTypeFields(List<ConnectorField> poFields, String psChildName, boolean pbChild) {
        ArrayList<String> out = new ArrayList<String>();
        for (ConnectorField field : poFields) {
            // A field with no child name is an account field; with pbChild set, psChildName must
            // not be null or equals throws.
            boolean inScope = pbChild ? psChildName.equals(field.getChildName()) : field.getChildName() == null;
            // The type check ignores case, so "DATE" and "date" count too.
            if (inScope && "Date".equalsIgnoreCase(field.getDataType())) {
                out.add(field.getName());
            }
        }
        return out;
    }

    /**
     * Rewrites the values of the named fields from the source date format to the target one.
     * Nothing changes when either format is missing or both are the same; values that do not
     * parse are left as they are.
     */
    public void modifyDateFormat(ArrayList poFields, Map poData, String psSourceFormat, String psTargetFormat) {
        if (psSourceFormat == null || psTargetFormat == null || psSourceFormat.equals(psTargetFormat)) {
            return;
        }
        // The formats are built per call rather than shared, because SimpleDateFormat keeps state
        // between calls.
        SimpleDateFormat source = new SimpleDateFormat(psSourceFormat);
        // With leniency off, a value such as month 13 is rejected instead of rolled into a later
        // date, and so stays unchanged.
        source.setLenient(false);
        SimpleDateFormat target = new SimpleDateFormat(psTargetFormat);
        for (Object name : poFields) {
            Object value = poData.get(name);
            // Only non-empty strings are converted; nulls, empty strings and non-string values
            // such as Date objects stay as they are.
            if (value instanceof String && ((String) value).length() > 0) {
                try {
                    // E.g. from yyyyMMdd to dd/MM/yyyy the same day is written day first with
                    // slashes. parse reads from the start and ignores trailing text.
                    poData.put(name, target.format(source.parse((String) value)));
                } catch (ParseException e) {
                    // not in the source format: kept as read
                }
            }
        }
    }
}

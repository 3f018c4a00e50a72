package com.selmedor.xl.dataobj.util;

import Thor.API.Operations.tcFormDefinitionOperationsIntf;
import Thor.API.Operations.tcFormInstanceOperationsIntf;
import Thor.API.Operations.tcITResourceInstanceOperationsIntf;
import Thor.API.tcResultSet;
import Thor.API.tcUtilityFactory;

import com.selmedor.xl.dataaccess.tcDataClassDefinition;
import com.selmedor.xl.dataaccess.tcDataProvider;
import com.selmedor.xl.dataaccess.util.tcServerProperties;
import com.selmedor.xl.dataobj.APIUtils;
import com.selmedor.xl.dataobj.PreparedStatementUtil;
import com.selmedor.xl.dataobj.tcDataSet;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import oracle.iam.platform.utils.SuperRuntimeException;
import oracle.iam.request.vo.RequestConstants;

/**
 * Helpers of the segregation-of-duties (SoD) check run on a provisioning process: the SoD
 * fields of the process form, the data handed to the SoD engine and the HOLD task that waits for
 * the check.
 */
public final class SODUtils {

    /** The IT resource parameter that names the SoD topology of the connector. */
    public static final String TOPOLOGY_PARAMETER = "TopologyName";

    public SODUtils() {
    }

    /**
     * The time in the system's default date format (XL.DefaultDateFormat).
     */
    public static String getFormattedDate(tcDataProvider poDataBase, long plTime) {
        // A new SimpleDateFormat is built on each call because instances are not thread-safe.
        String format = tcServerProperties.getValue("XL.DefaultDateFormat", "yyyy-MM-dd HH:mm:ss");
        return new SimpleDateFormat(format).format(new Date(plTime));
    }

    /**
     * The key of the pending task (status P) with the given name of the process instance, or 0
     * when there is none.
     */
    public static long findPendingTaskInstance(tcDataProvider poDataBase, String psTaskName, long plOrcKey) {
        try {
            PreparedStatementUtil ps = new PreparedStatementUtil();
            // Only pending tasks (status P) match; when none matches, 0 is returned.
            ps.setStatement(poDataBase, "select sch.sch_key from sch sch, osi osi, mil mil where osi.sch_key = sch.sch_key"
                    + " and osi.mil_key = mil.mil_key and osi.orc_key = ? and mil.mil_name = ? and sch.sch_status = 'P'");
            ps.setLong(1, plOrcKey);
            ps.setString(2, psTaskName);
            ps.execute();
            tcDataSet ds = ps.getDataSet();
            return ds.getRowCount() == 0 ? 0L : ds.getLong("sch_key");
        } catch (Exception e) {
            // Checked errors are rethrown unchecked, so callers need no throws clause.
            throw new SuperRuntimeException(e.getMessage(), e);
        }
    }

    /**
     * The values of the SoD fields of the process form (the form name, an underscore and the
     * SoD field name, upper case).
     */
    public static Map populateFormUpdateMap(String psFormName, String psStatus, String psTrackingId, String psResult,
            String psViolation, String psTimestamp) {
        Map<String, String> map = new HashMap<String, String>();
        // Form "ud_x" gives the prefix "UD_X_", followed by each upper-cased field constant.
        String prefix = psFormName.toUpperCase() + "_";
        map.put(prefix + RequestConstants.SODCHECK_STATUS.toUpperCase(), psStatus);
        map.put(prefix + RequestConstants.SODCHECK_TRACKING_ID.toUpperCase(), psTrackingId);
        map.put(prefix + RequestConstants.SODCHECK_RESULT.toUpperCase(), psResult);
        map.put(prefix + RequestConstants.SODCHECK_VIOLATION.toUpperCase(), psViolation);
        map.put(prefix + RequestConstants.SODCHECK_TIMESTAMP.toUpperCase(), psTimestamp);
        return map;
    }

    /**
     * What the SoD engine's transformation needs about the process: its type, form, IT resource,
     * resource object and entitlement field, and the keys of the child forms ("ChildFormsList").
     */
    public static Map populateTransformLayerMap(String psProcessType, String psFormKey, int pnFormVersion,
            String psITResourceKey, String psObjectName, String psEntitlementColumn, String psEntitlementValue) {
        try {
            // A raw map, because ChildFormsList holds a List among the string values.
            Map map = new HashMap();
            map.put("Process Type", psProcessType);
            map.put("Structure Utility.Key", psFormKey);
            map.put("Structure Utility.Active Version", String.valueOf(pnFormVersion));
            map.put("IT Resource.Key", psITResourceKey);
            map.put("Objects.Name", psObjectName);
            map.put("Entitlement Column", psEntitlementColumn);
            map.put("Entitlement Value", psEntitlementValue);
            List<String> children = new ArrayList<String>();
            PreparedStatementUtil ps = new PreparedStatementUtil();
            // The child forms are read on the current caller's database; a form with no children
            // gives an empty list.
            ps.setStatement(XLDatabase.getInstance(), "select sdh_child_key from sdh where sdh_parent_key = ?");
            ps.setString(1, psFormKey);
            ps.execute();
            tcDataSet ds = ps.getDataSet();
            for (int i = 0; i < ds.getRowCount(); i++) {
                ds.goToRow(i);
                children.add(ds.getString("sdh_child_key"));
            }
            map.put("ChildFormsList", children);
            return map;
        } catch (Exception e) {
            throw new SuperRuntimeException(e.getMessage(), e);
        }
    }

    /**
     * The number of child form rows of the process instance, over all child forms the transform
     * map lists. Approval processes have none.
     */
    public static int checkIfChildFormsEmpty(String psProcessType, long plOrcKey, Map poTransformMap) {
        try {
            // The test ignores case; any type other than provisioning returns 0 without a query.
            if (!"Provisioning".equalsIgnoreCase(psProcessType)) {
                return 0;
            }
            List childFormKeys = (List) poTransformMap.get("ChildFormsList");
            int total = 0;
            tcFormInstanceOperationsIntf forms = (tcFormInstanceOperationsIntf) tcUtilityFactory
                    .getUtility(XLDatabase.getInstance(), "Thor.API.Operations.tcFormInstanceOperationsIntf");
            try {
                for (int i = 0; childFormKeys != null && i < childFormKeys.size(); i++) {
                    // Child form keys must be numeric strings; any other key fails and is rethrown
                    // unchecked.
                    tcResultSet rs = forms.getProcessFormChildData(Long.parseLong((String) childFormKeys.get(i)), plOrcKey);
                    // A null result counts as no rows.
                    total += rs == null ? 0 : rs.getRowCount();
                }
            } finally {
                // The utility is closed even when a count fails.
                forms.close();
            }
            return total;
        } catch (Exception e) {
            throw new SuperRuntimeException(e.getMessage(), e);
        }
    }

    /**
     * The user's attributes (usr columns) by name; empty values are left out.
     */
    public static Map populateUserDataMap(String psUsrKey) {
        try {
            Map<String, String> map = new HashMap<String, String>();
            PreparedStatementUtil ps = new PreparedStatementUtil();
            ps.setStatement(XLDatabase.getInstance(), "select * from usr where usr_key = ?");
            ps.setString(1, psUsrKey);
            ps.execute();
            tcDataSet ds = ps.getDataSet();
            // An unknown user gives an empty map.
            if (ds.getRowCount() == 0) {
                return map;
            }
            for (int i = 0; i < ds.getColumnCount(); i++) {
                String column = ds.getColumnName(i);
                // Byte-array columns are left out along with null ones.
                if (!ds.isNull(column) && ds.getDataType(column) != tcDataClassDefinition.BYTE_ARRAY) {
                    map.put(column, ds.getString(column));
                }
            }
            return map;
        } catch (Exception e) {
            throw new SuperRuntimeException(e.getMessage(), e);
        }
    }

    /**
     * The SoD topology the connector's IT resource names, or null when it names none.
     */
    public static String getTopologyNameFromConnectorITResource(tcITResourceInstanceOperationsIntf poITResources,
            long plITResourceKey) {
        try {
            tcResultSet rs = poITResources.getITResourceInstanceParameters(plITResourceKey);
            for (int i = 0; i < rs.getRowCount(); i++) {
                rs.goToRow(i);
                // The parameter name is compared with exact case, and the first match wins.
                if (TOPOLOGY_PARAMETER.equals(rs.getStringValue("IT Resources Type Parameter.Name"))) {
                    return rs.getStringValue("IT Resource.Parameter.Value");
                }
            }
            return null;
        } catch (Exception e) {
            throw new SuperRuntimeException(e.getMessage(), e);
        }
    }

    /**
     * The IT resource field of the process form.
     */
    public static String getITResFieldName(tcFormDefinitionOperationsIntf poForms, long plFormKey, int pnVersion) {
        try {
            return APIUtils.getITResourceFieldOnForm(XLDatabase.getInstance(), plFormKey);
        } catch (Exception e) {
            throw new SuperRuntimeException(e.getMessage(), e);
        }
    }

    /**
     * The field of the form version marked as the entitlement, or null.
     */
    public static String getEntitlementField(long plFormKey, int pnVersion) {
        try {
            PreparedStatementUtil ps = new PreparedStatementUtil();
            ps.setStatement(XLDatabase.getInstance(), "select sdc.sdc_name from sdc sdc, sdp sdp where sdc.sdk_key = ?"
                    + " and sdc.sdc_version = ? and sdc.sdc_key = sdp.sdc_key and sdp.sdp_property_name = 'Entitlement'"
                    + " and UPPER(sdp.sdp_property_value) = 'TRUE'");
            ps.setLong(1, plFormKey);
            ps.setInt(2, pnVersion);
            ps.execute();
            tcDataSet ds = ps.getDataSet();
            return ds.getRowCount() == 0 ? null : ds.getString("sdc_name");
        } catch (Exception e) {
            throw new SuperRuntimeException(e.getMessage(), e);
        }
    }

    /**
     * The interval to wait before the SoD result is asked for again: the interval the engine
     * asked for, but at least one.
     */
    public static long getFinalRetryInterval(long plRetry) {
        // Example: 0 or -5 gives 1, and 30 gives 30.
        return Math.max(plRetry, 1L);
    }
}

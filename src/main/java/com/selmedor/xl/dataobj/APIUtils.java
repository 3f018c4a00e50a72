package com.selmedor.xl.dataobj;

import com.selmedor.xl.crypto.tcCryptoException;
import com.selmedor.xl.crypto.tcCryptoUtil;
import com.selmedor.xl.dataaccess.tcDataProvider;
import com.selmedor.xl.dataaccess.tcDataSetException;
import com.selmedor.xl.orb.dataaccess.tcDataAccessException;

import java.sql.Timestamp;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import oracle.iam.platform.Platform;
import oracle.iam.platform.context.ContextManager;
import oracle.iam.platform.kernel.OrchestrationEngine;
import oracle.iam.platform.kernel.vo.AbstractGenericOrchestration;
import oracle.iam.platform.kernel.vo.Orchestration;
import oracle.iam.platform.utils.SuperRuntimeException;
import oracle.iam.provisioning.vo.Account;
import oracle.iam.request.api.RequestService;
import oracle.iam.request.vo.Request;

/**
 * Helpers shared by the API implementations: query helpers, IN-clause builders and the marker
 * that lets calls made by event handlers on behalf of the current user skip authorization.
 */
public final class APIUtils {

    /** Key of the user who logged in before a legacy call switched to the admin identity. */
    public static final ThreadLocal<String> loggedInUserThreadLocal = new ThreadLocal<String>();

    /** The current user's key, encrypted, while an event handler acts for that user. */
    private static final ThreadLocal<String> encryptedUserKey = new ThreadLocal<String>();

    /** Oracle accepts at most 1000 values in one IN list. */
    private static final int MAX_IN_VALUES = 1000;

    private APIUtils() {
    }

    /**
     * Runs a query that takes no parameters and returns its rows.
     */
    public static tcDataSet executePreparedStQuery(tcDataProvider poDataBase, String psQuery)
            throws tcDataAccessException {
        PreparedStatementUtil ps = new PreparedStatementUtil();
        ps.setStatement(poDataBase, psQuery);
        ps.execute();
        return ps.getDataSet();
    }

    /**
     * The value of a system property (PTY table) by keyword, or the default when it is not set.
     */
    public static String getPTYProperty(tcDataProvider poDataBase, String psKeyword, String psDefault) {
        try {
            PreparedStatementUtil ps = new PreparedStatementUtil();
            ps.setStatement(poDataBase, "SELECT PTY_VALUE FROM PTY WHERE PTY_KEYWORD = ?");
            ps.setString(1, psKeyword);
            ps.execute();
            tcDataSet ds = ps.getDataSet();
            // Both a missing keyword and a null value give psDefault.
            if (ds.getRowCount() == 0 || ds.isNull("PTY_VALUE")) {
                return psDefault;
            }
            return ds.getString("PTY_VALUE");
        } catch (Exception e) {
            throw new SuperRuntimeException(e.getMessage(), e);
        }
    }

    /**
     * The name of the IT resource field of the form with the given sdk key, or null if it has
     * none. A field flagged as the form's IT resource is preferred over any IT resource lookup
     * field.
     */
    public static String getITResourceFieldOnForm(tcDataProvider poDataBase, long plFormKey)
            throws tcDataAccessException, tcDataSetException {
        // Shared by both queries: only fields of the form's active version that are IT resource
        // lookup fields.
        String base = "select distinct sdc.sdc_name from sdk, sdc, sdp where sdk.sdk_key = ?"
                + " and sdk.sdk_key=sdc.sdk_key and sdk.sdk_active_version= sdc.sdc_version"
                + " and sdc.sdc_key=sdp.sdc_key and sdc.sdc_field_type='ITResourceLookupField'";
        PreparedStatementUtil ps = new PreparedStatementUtil();
        // The first try keeps only fields whose ITResource property is TRUE in any letter case.
        ps.setStatement(poDataBase, base + " and sdp.sdp_property_name='ITResource'"
                + " and UPPER(sdp.sdp_property_value)='TRUE'");
        ps.setLong(1, plFormKey);
        ps.execute();
        tcDataSet ds = ps.getDataSet();
        // With no flagged field, any IT resource lookup field of the form is taken; if several
        // match, only one name is returned.
        if (ds.getRowCount() == 0) {
            // setStatement clears the bound parameters, so the form key is bound again.
            ps.setStatement(poDataBase, base);
            ps.setLong(1, plFormKey);
            ps.execute();
            ds = ps.getDataSet();
        }
        if (ds.getRowCount() == 0) {
            return null;
        }
        return ds.getString("sdc_name");
    }

    /**
     * Sets the provisioning start and end dates of the account (oiu); null clears a date.
     */
    public static void setAccountStartAndEndDate(tcDataProvider poDataBase, String psOiuKey, java.util.Date poStart,
            java.util.Date poEnd) throws tcDataAccessException {
        PreparedStatementUtil ps = new PreparedStatementUtil();
        ps.setStatement(poDataBase, "UPDATE OIU SET OIU_PROV_START_DATE = ?, OIU_PROV_END_DATE = ? WHERE OIU_KEY = ?");
        // Converted to Timestamp so the time of day is kept; a null date is bound as a typed null
        // and clears the column.
        ps.setTimestamp(1, poStart == null ? null : new Timestamp(poStart.getTime()));
        ps.setTimestamp(2, poEnd == null ? null : new Timestamp(poEnd.getTime()));
        ps.setString(3, psOiuKey);
        ps.executeUpdate();
    }

    /**
     * Sets the temporal grant status of the account (oiu).
     */
    public static void setTemporalGrantStatus(tcDataProvider poDataBase, String psOiuKey, String psStatus)
            throws tcDataAccessException {
        PreparedStatementUtil ps = new PreparedStatementUtil();
        ps.setStatement(poDataBase, "UPDATE OIU SET OIU_TEMPORAL_GRANT_STATUS = ? WHERE OIU_KEY = ?");
        ps.setString(1, psStatus);
        ps.setString(2, psOiuKey);
        ps.executeUpdate();
    }

    /**
     * Records that the account (oiu) changed because a row of one of its child forms changed: its
     * update time (oiu_update) becomes now.
     */
    public static void updateOiuUpdateOnChildFormUpdate(tcDataProvider poDataBase, long plOiuKey)
            throws tcDataAccessException {
        PreparedStatementUtil ps = new PreparedStatementUtil();
        ps.setStatement(poDataBase, "UPDATE OIU SET OIU_UPDATE = ? WHERE OIU_KEY = ?");
        // The time comes from the application server's clock, not from the database.
        ps.setTimestamp(1, new Timestamp(System.currentTimeMillis()));
        ps.setLong(2, plOiuKey);
        ps.executeUpdate();
    }

    /**
     * Completes an account (oiu) created without an application instance: it gets the
     * application instance of its resource object when the object has exactly one, and the
     * primary account type when it has none.
     */
    public static void updateAccountWithAppInstanceAndType(tcDataProvider poDataBase, long plOiuKey)
            throws tcDataAccessException, tcDataSetException {
        PreparedStatementUtil ps = new PreparedStatementUtil();
        ps.setStatement(poDataBase, "SELECT APP_INSTANCE.APP_INSTANCE_KEY FROM APP_INSTANCE APP_INSTANCE, OBI OBI, OIU OIU"
                + " WHERE OIU.OIU_KEY = ? AND OIU.OBI_KEY = OBI.OBI_KEY AND APP_INSTANCE.OBJECT_KEY = OBI.OBJ_KEY");
        ps.setLong(1, plOiuKey);
        ps.execute();
        tcDataSet ds = ps.getDataSet();
        // Zero or several application instances leave APP_INSTANCE_KEY untouched.
        if (ds.getRowCount() == 1) {
            long appInstanceKey = ds.getLong("APP_INSTANCE_KEY");
            // The IS NULL guard means an instance already set is never overwritten.
            ps.setStatement(poDataBase, "UPDATE OIU SET APP_INSTANCE_KEY = ? WHERE OIU_KEY = ? AND APP_INSTANCE_KEY IS NULL");
            ps.setLong(1, appInstanceKey);
            ps.setLong(2, plOiuKey);
            ps.executeUpdate();
        }
        // Runs whether or not an instance was set; the IS NULL guard keeps an account type that is
        // already there.
        ps.setStatement(poDataBase, "UPDATE OIU SET ACCOUNT_TYPE = ? WHERE OIU_KEY = ? AND ACCOUNT_TYPE IS NULL");
        ps.setString(1, Account.ACCOUNT_TYPE.Primary.getId());
        ps.setLong(2, plOiuKey);
        ps.executeUpdate();
    }

    /**
     * The request with the given key, or null if it cannot be read.
     */
    public static Request getRequestVOFromRequestKey(String psRequestKey) {
        // Blank keys return null without calling the service.
        if (psRequestKey == null || psRequestKey.trim().length() == 0) {
            return null;
        }
        try {
            return Platform.getService(RequestService.class).getBasicRequestData(psRequestKey);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * After an operation that a handler ran inside its process (the handler saves the process
     * first with CurrentProcess.save()), copies the request outcome that the operation recorded
     * on the stored orchestration of the process (parameters "RequestStatus", "FailureReason" and
     * "taskStatus", which CheckProvisioningStatus reads) into the handler's orchestration, so the
     * kernel's next save of that orchestration keeps them. Parameters the stored orchestration
     * does not carry are left as they are.
     */
    public static void updateOrchestrationParamForRequestStatus(long processId, Orchestration orchestration) {
        AbstractGenericOrchestration stored = Platform.getService(OrchestrationEngine.class).getOrchestration(processId);
        // There is nothing to copy when no stored orchestration exists, when it is this same
        // object, or when it has no parameters.
        if (stored == null || stored == orchestration || stored.getParameters() == null) {
            return;
        }
        for (String name : new String[] {"RequestStatus", "FailureReason", "taskStatus"}) {
            Object value = stored.getParameters().get(name);
            if (value != null) {
                // The cast throws ClassCastException if a stored value is not Serializable.
                orchestration.addParameter(name, (java.io.Serializable) value);
            }
        }
    }

    /**
     * Marks the calls of this thread as made by an event handler for the current user.
     */
    public static void setEncryptedUserKeyInContext() {
        // Without a user key in the context, any marker already on this thread is left as it was,
        // not cleared.
        Object key = ContextManager.getUserPreference(ContextManager.USERDETAILS.KEY.getKey());
        if (key == null) {
            return;
        }
        try {
            encryptedUserKey.set(tcCryptoUtil.encrypt(String.valueOf(key), "DBSecretKey"));
        } catch (tcCryptoException e) {
            // A failed encryption removes any marker, so skipAuthZForEventHandlerCalls returns
            // false afterwards.
            encryptedUserKey.remove();
        }
    }

    /**
     * The marker stays on this thread until removed here, and later work on the same thread would
     * still see it.
     */
    public static void clearEncryptedUserKeyFromContext() {
        encryptedUserKey.remove();
    }

    /**
     * True only while an event handler acts for exactly this user on this thread.
     */
    public static boolean skipAuthZForEventHandlerCalls(String psLoggedInUserKey) {
        // Any null, or a marker that fails to decrypt, gives false.
        String marker = encryptedUserKey.get();
        if (marker == null || psLoggedInUserKey == null) {
            return false;
        }
        try {
            return psLoggedInUserKey.equals(tcCryptoUtil.decrypt(marker, "DBSecretKey"));
        } catch (tcCryptoException e) {
            return false;
        }
    }

    /**
     * Elapsed milliseconds as hours, minutes, seconds and milliseconds, e.g. "0:01:05.250".
     */
    public static String covertMilliSecToReadbleFormat(long plMillis) {
        // Example: 3723250 ms gives 1 hour, 2 minutes, 3 seconds and 250 ms, printed as
        // "1:02:03.250". Hours are not capped at 24, and negative input gives negative fields.
        long hours = plMillis / 3600000L;
        long minutes = (plMillis / 60000L) % 60L;
        long seconds = (plMillis / 1000L) % 60L;
        long millis = plMillis % 1000L;
        return String.format("%d:%02d:%02d.%03d", hours, minutes, seconds, millis);
    }

    /**
     * "col = ? or col = ? ..." in brackets, one placeholder per value.
     */
    public static String getParametrizedQuery(int pnCount, String psColumn) {
        // Example: 2 and "a" give "(a = ? or a = ?)"; a count of 0 or less gives just "()".
        StringBuilder sb = new StringBuilder("(");
        for (int i = 0; i < pnCount; i++) {
            if (i > 0) {
                sb.append(" or ");
            }
            sb.append(psColumn).append(" = ?");
        }
        return sb.append(")").toString();
    }

    /**
     * An IN condition on the column for numeric values, split into groups of 1000 joined by OR.
     * With pbAddAnd it starts with " AND "; with pbBrackets it is enclosed in brackets.
     */
    public static String getInClause(List<?> poValues, String psColumn, boolean pbAddAnd, boolean pbBrackets) {
        return buildInClause(poValues, psColumn, pbAddAnd, pbBrackets, false, null);
    }

    /**
     * Like getInClause, for string values given as quoted literals.
     */
    public static String getInClauseForString(List<?> poValues, String psColumn, boolean pbAddAnd,
            boolean pbBrackets) {
        return buildInClause(poValues, psColumn, pbAddAnd, pbBrackets, true, null);
    }

    /**
     * Like getInClause, for string values given as placeholders; the values are appended to
     * poArgs in placeholder order.
     */
    public static String getInClauseForString(List<?> poValues, String psColumn, boolean pbAddAnd,
            boolean pbBrackets, List<String> poArgs) {
        return buildInClause(poValues, psColumn, pbAddAnd, pbBrackets, true, poArgs);
    }

    /**
     * Same as getInClauseForString(values, col, false, true) for a comma-separated string.
     */
    public static String getInClauseForString(String psValues, String psColumn, boolean pbAddAnd,
            boolean pbBrackets, List<String> poArgs) {
        // An empty string gives one empty item. Items are trimmed later, so "a, b" binds "a" and
        // "b".
        return buildInClause(java.util.Arrays.asList(psValues.split(",")), psColumn, pbAddAnd, pbBrackets, true,
                poArgs);
    }

    public static String getInClauseFromStringArray(String[] pasValues, String psColumn) {
        // Quoted literals, no leading AND, enclosed in brackets.
        return getInClauseForString(java.util.Arrays.asList(pasValues), psColumn, false, true);
    }

    private static String buildInClause(Collection<?> poValues, String psColumn, boolean pbAddAnd,
            boolean pbBrackets, boolean pbString, List<String> poArgs) {
        StringBuilder sb = new StringBuilder();
        if (pbAddAnd) {
            sb.append(" AND ");
        }
        if (pbBrackets) {
            sb.append("(");
        }
        int n = 0;
        Iterator<?> it = poValues.iterator();
        // An empty list gives "col IN (NULL)", which matches no row but keeps the condition well
        // formed.
        if (!it.hasNext()) {
            sb.append(psColumn).append(" IN (NULL)");
        }
        while (it.hasNext()) {
            // Every 1000th value starts a new IN list, so 2500 values give three lists of 1000,
            // 1000 and 500 values joined by OR.
            if (n % MAX_IN_VALUES == 0) {
                if (n > 0) {
                    sb.append(") OR ");
                }
                sb.append(psColumn).append(" IN (");
            } else {
                sb.append(",");
            }
            Object value = it.next();
            // String.valueOf turns a null element into the text "null".
            String text = String.valueOf(value).trim();
            // When poArgs is given, placeholders are used whatever pbString says; values are
            // appended to poArgs, which is never cleared here.
            if (poArgs != null) {
                sb.append("?");
                poArgs.add(text);
            } else if (pbString) {
                // Single quotes are doubled, so it's becomes 'it''s'.
                sb.append("'").append(text.replace("'", "''")).append("'");
            } else {
                // Parsing makes text that is not a number throw NumberFormatException before it
                // reaches the SQL.
                sb.append(Long.parseLong(text));
            }
            n++;
        }
        // Closes the last IN list; skipped in the empty case, whose brackets are already complete.
        if (n > 0) {
            sb.append(")");
        }
        if (pbBrackets) {
            sb.append(")");
        }
        return sb.toString();
    }
}

/*
 * Keeps application object classes as rows of APP_OBJECTCLASS through three helpers: rows reads a
 * query of the three columns into value objects, update runs a write, and statement binds the
 * parameters. Create checks for the name, takes a key from a database sequence, inserts the row
 * and reads it back. Modify and delete first resolve the stored row and then write by its key.
 * Search loads every row in name order and filters them in memory with matches.
 */
package oracle.iam.provisioning.impl;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import com.selmedor.xl.dataobj.PreparedStatementUtil;
import com.selmedor.xl.dataobj.tcDataSet;
import com.selmedor.xl.dataobj.util.XLDatabase;

import oracle.iam.platform.entitymgr.vo.SearchCriteria;
import oracle.iam.provisioning.api.ApplicationObjectclassService;
import oracle.iam.provisioning.exception.AppicationObjectclassNotFoundException;
import oracle.iam.provisioning.exception.DuplicateApplicationObjectclassException;
import oracle.iam.provisioning.exception.GenericAppConfigException;
import oracle.iam.provisioning.vo.ApplicationObjectclass;

/**
 * The application object class service of the server: an object class of an application is a row
 * of APP_OBJECTCLASS, unique by name; it is found by name or key, modified by key (or, without
 * one, by name) and deleted by name.
 */
public class ApplicationObjectclassServiceImpl implements ApplicationObjectclassService {

    /**
     * Each query appends its WHERE or ORDER BY clause to this text, so rows() can always read the
     * same three columns.
     */
    private static final String COLUMNS = "SELECT AOC_KEY, AOC_NAME, APP_KEY FROM APP_OBJECTCLASS";

    public ApplicationObjectclass create(ApplicationObjectclass objectclass)
            throws DuplicateApplicationObjectclassException, GenericAppConfigException {
        // A null object, a null name or an all-blank name is rejected before any query runs.
        if (objectclass == null || objectclass.getName() == null || objectclass.getName().trim().length() == 0) {
            throw new GenericAppConfigException(null, "An object class needs a name", new Serializable[0]);
        }
        // The duplicate check compares names exactly, in the way the database compares them.
        if (!rows(COLUMNS + " WHERE AOC_NAME = ?", objectclass.getName()).isEmpty()) {
            throw new DuplicateApplicationObjectclassException(null, "Object class " + objectclass.getName()
                    + " already exists", new Serializable[] { objectclass.getName() });
        }
        String key = String.valueOf(nextKey());
        update("INSERT INTO APP_OBJECTCLASS (AOC_NAME, APP_KEY, AOC_KEY) VALUES (?, ?, ?)", objectclass.getName(),
                objectclass.getApplicationId(), Long.valueOf(key));
        // Read back after the insert, so the returned object carries the key and values as stored.
        return rows(COLUMNS + " WHERE AOC_KEY = ?", Long.valueOf(key)).get(0);
    }

    public ApplicationObjectclass modify(ApplicationObjectclass objectclass)
            throws AppicationObjectclassNotFoundException, GenericAppConfigException {
        // The id wins; the name is used only when the id is null. When there is no id, the name
        // both finds the row and is written back, so renaming needs the id. The stored application
        // key is always overwritten with the argument's value.
        ApplicationObjectclass current = objectclass.getId() != null
                ? findApplicationObjectclassByID(objectclass.getId())
                : findApplicationObjectclassByName(objectclass.getName());
        update("UPDATE APP_OBJECTCLASS SET AOC_NAME = ?, APP_KEY = ? WHERE AOC_KEY = ?", objectclass.getName(),
                objectclass.getApplicationId(), Long.valueOf(current.getId()));
        return findApplicationObjectclassByID(current.getId());
    }

    /**
     * Returns true once the delete statement has run; a missing name throws not found instead of
     * returning false.
     */
    public boolean delete(String name) throws AppicationObjectclassNotFoundException, GenericAppConfigException {
        ApplicationObjectclass current = findApplicationObjectclassByName(name);
        update("DELETE FROM APP_OBJECTCLASS WHERE AOC_KEY = ?", Long.valueOf(current.getId()));
        return true;
    }

    public ApplicationObjectclass findApplicationObjectclassByName(String name)
            throws AppicationObjectclassNotFoundException, GenericAppConfigException {
        return existing(rows(COLUMNS + " WHERE AOC_NAME = ?", name), name);
    }

    public ApplicationObjectclass findApplicationObjectclassByID(String id)
            throws AppicationObjectclassNotFoundException, GenericAppConfigException {
        // An id that is not a number is reported as not found, not as a query error; "abc" gives
        // AppicationObjectclassNotFoundException.
        Long key;
        try {
            key = Long.valueOf(id);
        } catch (NumberFormatException e) {
            return existing(new ArrayList<ApplicationObjectclass>(), id);
        }
        return existing(rows(COLUMNS + " WHERE AOC_KEY = ?", key), id);
    }

    public List<ApplicationObjectclass> findApplicationObjectclass(SearchCriteria criteria, HashMap<String, Object> map)
            throws GenericAppConfigException {
        List<ApplicationObjectclass> found = new ArrayList<ApplicationObjectclass>();
        // Reads the whole table on every call; a null criteria returns every row in name order.
        for (ApplicationObjectclass objectclass : rows(COLUMNS + " ORDER BY AOC_NAME")) {
            if (criteria == null || matches(criteria, objectclass)) {
                found.add(objectclass);
            }
        }
        return found;
    }

    private static ApplicationObjectclass existing(List<ApplicationObjectclass> found, String which)
            throws AppicationObjectclassNotFoundException {
        // The message and data carry the name or id exactly as the caller gave it.
        if (found.isEmpty()) {
            throw new AppicationObjectclassNotFoundException(null, "Object class " + which + " not found",
                    new Serializable[] { which });
        }
        return found.get(0);
    }

    /** The attribute criteria (ApplicationObjectclass.ATTRIBUTE ids) joined by AND or OR. */
    private static boolean matches(SearchCriteria criteria, ApplicationObjectclass objectclass) {
        // A node whose two arguments are both criteria is compound: OR joins the two results, and
        // any other operator joins them with AND.
        Object first = criteria.getFirstArgument();
        Object second = criteria.getSecondArgument();
        if (first instanceof SearchCriteria && second instanceof SearchCriteria) {
            boolean left = matches((SearchCriteria) first, objectclass);
            boolean right = matches((SearchCriteria) second, objectclass);
            return criteria.getOperator() == SearchCriteria.Operator.OR ? left || right : left && right;
        }
        // An attribute id that is none of the three leaves value null. EQUAL then fails for it and
        // NOT_EQUAL succeeds.
        String attribute = String.valueOf(first);
        String value = null;
        if (ApplicationObjectclass.ATTRIBUTE.NAME.getId().equals(attribute)) {
            value = objectclass.getName();
        } else if (ApplicationObjectclass.ATTRIBUTE.ID.getId().equals(attribute)) {
            value = objectclass.getId();
        } else if (ApplicationObjectclass.ATTRIBUTE.APPLICATIONID.getId().equals(attribute)) {
            value = objectclass.getApplicationId();
        }
        // A null second argument becomes the text "null" here.
        String wanted = String.valueOf(second);
        if (criteria.getOperator() == SearchCriteria.Operator.NOT_EQUAL) {
            return !wanted.equals(value);
        }
        // A "*" matches any run of characters and a "." is matched literally. The match covers the
        // whole value and is case sensitive, so "AD*" matches "AD User" but not "Admin". Operators
        // other than NOT_EQUAL are handled as equality.
        if (value != null && wanted.contains("*")) {
            return value.matches(wanted.replace(".", "\\.").replace("*", ".*"));
        }
        return wanted.equals(value);
    }

    /**
     * Takes the next value of the APP_OBJECTCLASS_SEQ sequence through DUAL, read as text and then
     * parsed.
     */
    private static long nextKey() throws GenericAppConfigException {
        try {
            PreparedStatementUtil psUtil = statement("SELECT APP_OBJECTCLASS_SEQ.NEXTVAL AS AOC_KEY FROM DUAL");
            psUtil.execute();
            tcDataSet ds = psUtil.getDataSet();
            ds.goToRow(0);
            return Long.parseLong(ds.getString("AOC_KEY"));
        } catch (Exception e) {
            throw new GenericAppConfigException(e);
        }
    }

    /**
     * Parameters are bound in order. Each row becomes an object made from its name and application
     * key, with the key set as its id. Any failure is wrapped as a generic configuration error.
     */
    private static List<ApplicationObjectclass> rows(String sql, Object... params) throws GenericAppConfigException {
        try {
            PreparedStatementUtil psUtil = statement(sql, params);
            psUtil.execute();
            tcDataSet ds = psUtil.getDataSet();
            List<ApplicationObjectclass> found = new ArrayList<ApplicationObjectclass>();
            for (int i = 0; i < ds.getRowCount(); i++) {
                ds.goToRow(i);
                ApplicationObjectclass objectclass = new ApplicationObjectclass(ds.getString("AOC_NAME"),
                        ds.getString("APP_KEY"));
                objectclass.setId(ds.getString("AOC_KEY"));
                found.add(objectclass);
            }
            return found;
        } catch (Exception e) {
            throw new GenericAppConfigException(e);
        }
    }

    /**
     * The update count is discarded; callers resolve the row first, so a missing row is reported
     * before this runs.
     */
    private static void update(String sql, Object... params) throws GenericAppConfigException {
        try {
            statement(sql, params).executeUpdate();
        } catch (Exception e) {
            throw new GenericAppConfigException(e);
        }
    }

    /**
     * Long values are bound with setLong and everything else is cast to String. A null is not a
     * Long, so it is bound through setString. Positions start at 1.
     */
    private static PreparedStatementUtil statement(String sql, Object... params) {
        PreparedStatementUtil psUtil = new PreparedStatementUtil();
        psUtil.setStatement(XLDatabase.getInstance(), sql);
        for (int i = 0; i < params.length; i++) {
            if (params[i] instanceof Long) {
                psUtil.setLong(i + 1, ((Long) params[i]).longValue());
            } else {
                psUtil.setString(i + 1, (String) params[i]);
            }
        }
        return psUtil;
    }
}

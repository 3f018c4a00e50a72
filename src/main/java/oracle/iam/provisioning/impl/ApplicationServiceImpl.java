/*
 * Stores applications as rows of APPLICATION through prepared statements built by statement, with
 * rows turning result rows into Application objects and update running writes, each wrapping
 * failures in GenericAppConfigException. Every finder appends LIVE, so rows with status Deleted
 * are invisible to lookups, name checks and status changes. create takes a key from
 * APPLICATION_SEQ, inserts the row, then reads it back; modify finds the current row by id or else
 * by name, then rewrites all columns. The variants that take a list write the application first,
 * then pass each object class to ApplicationObjectclassServiceImpl with the application's key.
 * Searches load all live rows and filter them in memory with matches.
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
import oracle.iam.provisioning.api.ApplicationService;
import oracle.iam.provisioning.exception.AppicationObjectclassNotFoundException;
import oracle.iam.provisioning.exception.ConnectorException;
import oracle.iam.provisioning.exception.DuplicateApplicationException;
import oracle.iam.provisioning.exception.DuplicateApplicationObjectclassException;
import oracle.iam.provisioning.exception.GenericAppConfigException;
import oracle.iam.provisioning.exception.NoSuchEntityException;
import oracle.iam.provisioning.vo.Application;
import oracle.iam.provisioning.vo.ApplicationObjectclass;
import oracle.iam.provisioning.vo.ConnectorServer;
import oracle.iam.provisioning.vo.OperationResult;

/**
 * The application service of the server: an application (its connector bundle, connector and
 * connector server) is a row of APPLICATION, unique by name among those not deleted; activating,
 * deactivating and deleting set its status (Active, Disabled, Deleted), and a deleted one is found
 * no more. A connection test tests the application's connector server. The object classes an
 * application is created or modified with are kept by the application object class service under
 * its key: one with a key is modified, one without is created.
 */
public class ApplicationServiceImpl implements ApplicationService {

    /**
     * Column list shared by every full-row query. rows reads each of these columns by name, so a
     * column added here must also be set there, and APP_NAME must stay because rows treats a query
     * without APP_NAME as key-only.
     */
    private static final String COLUMNS = "SELECT APP_KEY, APP_NAME, APP_DESCRIPTION, APP_IS_AUTHORITATIVE,"
            + " APP_OWNER_TYPE, APP_OWNER_ID, APP_BUNDLE_NAME, APP_BUNDLE_VERSION, APP_CONNECTOR_NAME,"
            + " APP_CONNECTOR_DISPLAY_NAME, APP_CONNECTOR_BUNDLE_URI, APP_CS_KEY, APP_CONN_POOLING, APP_STATUS"
            + " FROM APPLICATION";

    /**
     * Appended by each finder so that rows whose status is Deleted are never returned; finders
     * that add conditions continue it with AND.
     */
    private static final String LIVE = " WHERE APP_STATUS <> 'Deleted'";

    public Application create(Application application) throws DuplicateApplicationException, GenericAppConfigException {
        // A null application, a null name or a blank name such as "  " is rejected before any
        // database access.
        if (application == null || application.getName() == null || application.getName().trim().length() == 0) {
            throw new GenericAppConfigException(null, "An application needs a name", new Serializable[0]);
        }
        // Uniqueness is checked only among live applications, so the name of a deleted application
        // can be used again.
        if (findApplicationByName(application.getName()) != null) {
            throw new DuplicateApplicationException(null, "Application " + application.getName() + " already exists",
                    new Serializable[] { application.getName() });
        }
        // The sequence query names no APP_NAME, so rows reads only APP_KEY from it, and the id of
        // its single Application is the new key.
        String key = String.valueOf(rows("SELECT APPLICATION_SEQ.NEXTVAL AS APP_KEY FROM DUAL").get(0).getId());
        Application.STATUS_TYPE status = application.getStatus() == null ? Application.STATUS_TYPE.Active
                : application.getStatus();
        // values returns its parameters in the order of these fourteen columns, ending with the
        // key as a Long.
        update("INSERT INTO APPLICATION (APP_NAME, APP_DESCRIPTION, APP_IS_AUTHORITATIVE, APP_OWNER_TYPE, APP_OWNER_ID,"
                + " APP_BUNDLE_NAME, APP_BUNDLE_VERSION, APP_CONNECTOR_NAME, APP_CONNECTOR_DISPLAY_NAME,"
                + " APP_CONNECTOR_BUNDLE_URI, APP_CS_KEY, APP_CONN_POOLING, APP_STATUS, APP_KEY)"
                + " VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)", values(application, status.getStatus(), key));
        // The row is read back so the caller gets the stored values, including a status that was
        // defaulted to Active.
        return findApplicationByID(key);
    }

    public OperationResult create(Application application, List<ApplicationObjectclass> list)
            throws DuplicateApplicationException, DuplicateApplicationObjectclassException, GenericAppConfigException {
        // The application is written before its object classes, so an object-class failure
        // propagates with the application already stored.
        Application created = create(application);
        if (list != null) {
            ApplicationObjectclassServiceImpl objectclasses = new ApplicationObjectclassServiceImpl();
            for (ApplicationObjectclass objectclass : list) {
                objectclass.setApplicationId(created.getId());
                objectclasses.create(objectclass);
            }
        }
        return new OperationResult(created.getId(), OperationResult.OPERATION_RESULT_STATUSES.COMPLETED.getStatus());
    }

    public Application modify(Application application) throws NoSuchEntityException, GenericAppConfigException {
        // Looks up by id when one is given, else by name, and the NoSuchEntityException reports
        // whichever was used. A non-numeric id finds nothing and so also throws.
        Application current = existing(application.getId() != null ? findApplicationByID(application.getId())
                : findApplicationByName(application.getName()), application.getId() != null ? application.getId()
                : application.getName());
        // The new name may belong only to the application being modified; another live application
        // with it (for example the current key is 5 and the name belongs to key 7) is rejected.
        Application named = findApplicationByName(application.getName());
        if (named != null && !named.getId().equals(current.getId())) {
            throw new GenericAppConfigException(null, "Application " + application.getName() + " already exists",
                    new Serializable[] { application.getName() });
        }
        // A null status keeps the stored one, while every other column is overwritten from the
        // argument, nulls included.
        Application.STATUS_TYPE status = application.getStatus() == null ? current.getStatus() : application.getStatus();
        update("UPDATE APPLICATION SET APP_NAME = ?, APP_DESCRIPTION = ?, APP_IS_AUTHORITATIVE = ?, APP_OWNER_TYPE = ?,"
                + " APP_OWNER_ID = ?, APP_BUNDLE_NAME = ?, APP_BUNDLE_VERSION = ?, APP_CONNECTOR_NAME = ?,"
                + " APP_CONNECTOR_DISPLAY_NAME = ?, APP_CONNECTOR_BUNDLE_URI = ?, APP_CS_KEY = ?, APP_CONN_POOLING = ?,"
                + " APP_STATUS = ? WHERE APP_KEY = ?", values(application, status.getStatus(), current.getId()));
        return findApplicationByID(current.getId());
    }

    public OperationResult modify(Application application, List<ApplicationObjectclass> list)
            throws NoSuchEntityException, GenericAppConfigException {
        Application modified = modify(application);
        if (list != null) {
            ApplicationObjectclassServiceImpl objectclasses = new ApplicationObjectclassServiceImpl();
            try {
                for (ApplicationObjectclass objectclass : list) {
                    objectclass.setApplicationId(modified.getId());
                    // An object class with an id is modified and one without is created. The
                    // object-class exceptions are rewrapped as GenericAppConfigException because
                    // this method does not declare them.
                    if (objectclass.getId() != null) {
                        objectclasses.modify(objectclass);
                    } else {
                        objectclasses.create(objectclass);
                    }
                }
            } catch (AppicationObjectclassNotFoundException | DuplicateApplicationObjectclassException e) {
                throw new GenericAppConfigException(e);
            }
        }
        return new OperationResult(modified.getId(), OperationResult.OPERATION_RESULT_STATUSES.COMPLETED.getStatus());
    }

    public boolean activate(String name) throws NoSuchEntityException, GenericAppConfigException {
        return status(name, Application.STATUS_TYPE.Active);
    }

    public boolean deactivate(String name) throws NoSuchEntityException, GenericAppConfigException {
        return status(name, Application.STATUS_TYPE.Disabled);
    }

    /**
     * Deleting only sets the status. The row stays, but LIVE hides it from every finder
     * afterwards, so status can no longer find it to activate it again.
     */
    public boolean delete(String name) throws NoSuchEntityException, GenericAppConfigException {
        return status(name, Application.STATUS_TYPE.Deleted);
    }

    public void testConnection(String name) throws NoSuchEntityException, ConnectorException {
        Application application;
        try {
            // A failed lookup is turned into ConnectorException, because this method declares only
            // that and NoSuchEntityException.
            application = existing(findApplicationByName(name), name);
        } catch (GenericAppConfigException e) {
            throw new ConnectorException(e);
        }
        // Only the server key stored on the application is used, so an application without one
        // can't be tested.
        if (application.getConnectorserverKey() == null) {
            throw new ConnectorException(null, "Application " + name + " names no connector server",
                    new Serializable[] { name });
        }
        ConnectorServerServiceImpl servers = new ConnectorServerServiceImpl();
        try {
            ConnectorServer server = servers.searchByID(application.getConnectorserverKey());
            if (server == null) {
                throw new ConnectorException(null, "Connector server " + application.getConnectorserverKey()
                        + " of application " + name + " not found", new Serializable[] { name });
            }
            servers.testConnection(server);
        } catch (GenericAppConfigException e) {
            // A failure of the connector server service is reported as ConnectorException, with
            // the application name as argument and the original exception as cause.
            throw new ConnectorException(null, e.getMessage(), new Serializable[] { name }, e);
        }
    }

    public Application findApplicationByName(String name) throws GenericAppConfigException {
        // The name must match exactly. Only the first row is returned; create and modify keep
        // names unique among live rows.
        List<Application> found = rows(COLUMNS + LIVE + " AND APP_NAME = ?", name);
        return found.isEmpty() ? null : found.get(0);
    }

    public Application findApplicationByID(String id) throws GenericAppConfigException {
        long key;
        try {
            // An id that isn't a number, such as "abc", yields null instead of an exception, while
            // "42" is bound as the long 42.
            key = Long.parseLong(id);
        } catch (NumberFormatException e) {
            return null;
        }
        List<Application> found = rows(COLUMNS + LIVE + " AND APP_KEY = ?", key);
        return found.isEmpty() ? null : found.get(0);
    }

    public List<Application> findApplication(SearchCriteria criteria, HashMap<String, Object> map)
            throws GenericAppConfigException {
        List<Application> found = new ArrayList<Application>();
        // All live applications are loaded in name order and filtered in memory; a null criteria
        // returns them all.
        for (Application application : rows(COLUMNS + LIVE + " ORDER BY APP_NAME")) {
            if (criteria == null || matches(criteria, application)) {
                found.add(application);
            }
        }
        return found;
    }

    public List<ApplicationObjectclass> getSupportedApplicationObjectclasses(Application application)
            throws ConnectorException {
        return new ArrayList<ApplicationObjectclass>();
    }

    public List<ApplicationObjectclass> getConfiguredApplicationObjectclasses(String applName)
            throws NoSuchEntityException, ConnectorException {
        try {
            Application application = existing(findApplicationByName(applName), applName);
            // The configured object classes are those whose application id equals this
            // application's key.
            return new ApplicationObjectclassServiceImpl().findApplicationObjectclass(new SearchCriteria(
                    ApplicationObjectclass.ATTRIBUTE.APPLICATIONID.getId(), application.getId(),
                    SearchCriteria.Operator.EQUAL), null);
        } catch (GenericAppConfigException e) {
            throw new ConnectorException(e);
        }
    }

    /** The live applications that use the connector server. */
    List<Application> findByConnectorServer(String connectorServerKey) throws GenericAppConfigException {
        return rows(COLUMNS + LIVE + " AND APP_CS_KEY = ? ORDER BY APP_NAME", connectorServerKey);
    }

    private boolean status(String name, Application.STATUS_TYPE status) throws NoSuchEntityException,
            GenericAppConfigException {
        // Only live applications are found by name, so any status change on a deleted application
        // throws NoSuchEntityException. The method returns true whenever it does not throw.
        Application application = existing(findApplicationByName(name), name);
        update("UPDATE APPLICATION SET APP_STATUS = ? WHERE APP_KEY = ?", status.getStatus(),
                Long.parseLong(application.getId()));
        return true;
    }

    private static Application existing(Application application, String which) throws NoSuchEntityException {
        if (application == null) {
            throw new NoSuchEntityException(null, "Application " + which + " not found", new Serializable[] { which });
        }
        return application;
    }

    private static Object[] values(Application a, String status, String key) {
        // An explicit connector-server key takes precedence over the id of an attached
        // ConnectorServer; with neither, the column is set to null.
        String serverKey = a.getConnectorserverKey() != null ? a.getConnectorserverKey()
                : a.getConnectorServer() != null ? a.getConnectorServer().getId() : null;
        // Booleans are stored as "1" or "0", the form rows reads back. The key must be numeric
        // because Long.valueOf parses it.
        return new Object[] { a.getName(), a.getDescription(), a.isAuthoritative() ? "1" : "0", a.getOwnerType(),
                a.getOwnerId(), a.getBundleName(), a.getBundleVersion(), a.getConnectorName(),
                a.getConnectorDisplayName(), a.getConnectorBundleURI(), serverKey,
                a.isConnPoolingSupported() ? "1" : "0", status, Long.valueOf(key) };
    }

    /** The attribute criteria (Application.ATTRIBUTE ids) joined by AND or OR. */
    private static boolean matches(SearchCriteria criteria, Application application) {
        // Criteria form a tree. When both arguments are criteria, the node combines its children;
        // otherwise the first argument is an attribute id and the second is the wanted value.
        Object first = criteria.getFirstArgument();
        Object second = criteria.getSecondArgument();
        if (first instanceof SearchCriteria && second instanceof SearchCriteria) {
            boolean left = matches((SearchCriteria) first, application);
            boolean right = matches((SearchCriteria) second, application);
            // Only OR gives a disjunction; any other operator on a combining node means AND.
            return criteria.getOperator() == SearchCriteria.Operator.OR ? left || right : left && right;
        }
        // An attribute id not handled below leaves value null, which then matches only under
        // NOT_EQUAL.
        String attribute = String.valueOf(first);
        String value = null;
        if (Application.ATTRIBUTE.NAME.getId().equals(attribute)) {
            value = application.getName();
        } else if (Application.ATTRIBUTE.ID.getId().equals(attribute)) {
            value = application.getId();
        } else if (Application.ATTRIBUTE.DESCRIPTION.getId().equals(attribute)) {
            value = application.getDescription();
        } else if (Application.ATTRIBUTE.CONNECTORNAME.getId().equals(attribute)) {
            value = application.getConnectorName();
        } else if (Application.ATTRIBUTE.BUNDLENAME.getId().equals(attribute)) {
            value = application.getBundleName();
        } else if (Application.ATTRIBUTE.CONNECTORSERVERKEY.getId().equals(attribute)) {
            value = application.getConnectorserverKey();
        } else if (Application.ATTRIBUTE.STATUS.getId().equals(attribute)) {
            value = application.getStatus() == null ? null : application.getStatus().getStatus();
        }
        // The wanted value is compared as text, so a non-string argument goes through
        // String.valueOf first.
        String wanted = String.valueOf(second);
        // NOT_EQUAL is plain inequality and does no wildcard handling.
        if (criteria.getOperator() == SearchCriteria.Operator.NOT_EQUAL) {
            return !wanted.equals(value);
        }
        // With a "*", every operator other than NOT_EQUAL treats the value as a pattern. Dots are
        // escaped and each star becomes ".*", so "my.app*" becomes my\.app.* and matches
        // "my.app-hr" but not "myxapp". String.matches requires the whole value to match.
        if (value != null && wanted.contains("*")) {
            return value.matches(wanted.replace(".", "\\.").replace("*", ".*"));
        }
        return wanted.equals(value);
    }

    private static List<Application> rows(String sql, Object... params) throws GenericAppConfigException {
        try {
            PreparedStatementUtil psUtil = statement(sql, params);
            psUtil.execute();
            tcDataSet ds = psUtil.getDataSet();
            List<Application> found = new ArrayList<Application>();
            // A query that doesn't name APP_NAME, such as the sequence query in create, is treated
            // as returning only APP_KEY, so only the id is set.
            boolean keyOnly = !sql.contains("APP_NAME");
            for (int i = 0; i < ds.getRowCount(); i++) {
                ds.goToRow(i);
                Application a = new Application(ds.getString("APP_KEY"));
                if (!keyOnly) {
                    a.setName(ds.getString("APP_NAME"));
                    a.setDescription(ds.getString("APP_DESCRIPTION"));
                    // Mirrors values: "1" reads as true, and anything else, null included, reads
                    // as false.
                    a.setAuthoritative("1".equals(ds.getString("APP_IS_AUTHORITATIVE")));
                    a.setOwnerType(ds.getString("APP_OWNER_TYPE"));
                    a.setOwnerId(ds.getString("APP_OWNER_ID"));
                    a.setBundleName(ds.getString("APP_BUNDLE_NAME"));
                    a.setBundleVersion(ds.getString("APP_BUNDLE_VERSION"));
                    a.setConnectorName(ds.getString("APP_CONNECTOR_NAME"));
                    a.setConnectorDisplayName(ds.getString("APP_CONNECTOR_DISPLAY_NAME"));
                    a.setConnectorBundleURI(ds.getString("APP_CONNECTOR_BUNDLE_URI"));
                    a.setConnectorserverKey(ds.getString("APP_CS_KEY"));
                    a.setConnPoolingSupported("1".equals(ds.getString("APP_CONN_POOLING")));
                    a.setStatus(Application.STATUS_TYPE.fromString(ds.getString("APP_STATUS")));
                }
                found.add(a);
            }
            return found;
        } catch (Exception e) {
            // Every failure, SQL errors included, reaches callers as GenericAppConfigException.
            throw new GenericAppConfigException(e);
        }
    }

    private static void update(String sql, Object... params) throws GenericAppConfigException {
        try {
            statement(sql, params).executeUpdate();
        } catch (Exception e) {
            throw new GenericAppConfigException(e);
        }
    }

    private static PreparedStatementUtil statement(String sql, Object... params) {
        PreparedStatementUtil psUtil = new PreparedStatementUtil();
        psUtil.setStatement(XLDatabase.getInstance(), sql);
        // Parameters are bound 1-based in the order given. A Long is bound as a number and
        // anything else is cast to String, so callers may pass only Long, String or null.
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

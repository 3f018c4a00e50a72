/*
 * Stores and reads request templates and their role grants through plain JDBC on the platform's
 * operational data source. Public methods build SQL and pass it to execute for writes or to rows
 * for reads, and templates turns the rows of any query that begins with COLUMNS into
 * RequestTemplate objects. Each statement opens and closes its own connection, so no state is kept
 * between calls. Methods that create or change a template read it back by name, so the caller gets
 * the stored key and timestamp.
 */
package oracle.iam.request.impl;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.logging.Level;

import oracle.iam.platform.Platform;
import oracle.iam.request.api.RequestTemplateService;
import oracle.iam.request.exception.RequestServiceException;
import oracle.iam.request.repository.RequestRepository;
import oracle.iam.request.vo.RequestTemplate;
import oracle.iam.request.vo.RequestTemplateSearchCriteria;

/**
 * Request templates, kept in REQUEST_TEMPLATES, each based on a request model, and the roles
 * (REQUEST_TEMPLATE_ROLES) whose members may use them.
 */
public class RequestTemplateServiceImpl implements RequestTemplateService {

    /**
     * The column order here is what templates() reads by position (key, name, description, model,
     * last update), so every query given to it must begin with this text and keep this order.
     */
    private static final String COLUMNS = "SELECT TEMPLATE_KEY, TEMPLATE_NAME, DESCRIPTION, MODEL_NAME, LAST_UPDATED FROM REQUEST_TEMPLATES";

    /** The templates whose name matches the criteria's (with '*' as a wildcard) and whose model is the criteria's. */
    @SuppressWarnings("rawtypes")
    public List searchTemplates(RequestTemplateSearchCriteria criteria, Map options) throws RequestServiceException {
        // A null criteria or name becomes '%', matching every template; each '*' becomes the SQL
        // LIKE wildcard, so "Self*" searches with LIKE 'Self%'.
        String name = criteria == null || criteria.getTemplateName() == null ? "%" : criteria.getTemplateName().replace('*', '%');
        String model = criteria == null ? null : criteria.getRequestModelName();
        // With no model given, the model condition is left out rather than bound to null, since
        // MODEL_NAME = NULL would match no row.
        if (model == null) {
            return templates(COLUMNS + " WHERE TEMPLATE_NAME LIKE ? ORDER BY TEMPLATE_NAME", name);
        }
        return templates(COLUMNS + " WHERE TEMPLATE_NAME LIKE ? AND MODEL_NAME = ? ORDER BY TEMPLATE_NAME", name, model);
    }

    /**
     * Role keys the template is granted to, sorted; ROLE_KEY values are cast to String, and a
     * template with no grants gives an empty list.
     */
    @SuppressWarnings("rawtypes")
    public List getGrantedRolesWithTemplate(Long tempKey) throws RequestServiceException {
        List<String> roles = new ArrayList<String>();
        for (Object[] row : rows("SELECT ROLE_KEY FROM REQUEST_TEMPLATE_ROLES WHERE TEMPLATE_KEY = ? ORDER BY ROLE_KEY", tempKey)) {
            roles.add((String) row[0]);
        }
        return roles;
    }

    /**
     * Exact name match, not a pattern; throws when no row has the name and otherwise returns the
     * first row found.
     */
    public RequestTemplate getTemplate(String tempName) throws RequestServiceException {
        List<RequestTemplate> found = templates(COLUMNS + " WHERE TEMPLATE_NAME = ?", tempName);
        if (found.isEmpty()) {
            throw new RequestServiceException("No request template " + tempName);
        }
        return found.get(0);
    }

    /** Changes the description and model of the template of the same name. */
    public RequestTemplate modifyTemplate(RequestTemplate template) throws RequestServiceException {
        // The stored template is found by name, so the name itself cannot be changed here, and an
        // unknown name throws before anything is written.
        RequestTemplate stored = getTemplate(template.getTemplateName());
        checkModel(template.getRequestModelName());
        // Only description, model and timestamp change; LAST_UPDATED is reset to now, which is the
        // time deleteTemplate later compares against.
        execute("UPDATE REQUEST_TEMPLATES SET DESCRIPTION = ?, MODEL_NAME = ?, LAST_UPDATED = ? WHERE TEMPLATE_KEY = ?",
                template.getDescription(), template.getRequestModelName(), now(), stored.getTemplateKey());
        return getTemplate(template.getTemplateName());
    }

    /**
     * Each role is compared and inserted in its string form, so a Long 42 matches an already
     * granted "42" and is skipped.
     */
    @SuppressWarnings("rawtypes")
    public void grantTemplateToRoles(Long tempKey, List grantRoles) throws RequestServiceException {
        List granted = getGrantedRolesWithTemplate(tempKey);
        for (Object role : grantRoles) {
            if (!granted.contains(String.valueOf(role))) {
                execute("INSERT INTO REQUEST_TEMPLATE_ROLES (TEMPLATE_KEY, ROLE_KEY) VALUES (?, ?)", tempKey, String.valueOf(role));
            }
        }
    }

    /** Stores a new template, under a name no other has, of a request model the server has. */
    public RequestTemplate createTemplate(RequestTemplate template) throws RequestServiceException {
        // A null name or a name already in use is refused before the model is checked, so no row
        // is written in either case.
        if (template.getTemplateName() == null || !templates(COLUMNS + " WHERE TEMPLATE_NAME = ?", template.getTemplateName()).isEmpty()) {
            throw new RequestServiceException("Request template " + template.getTemplateName() + " exists or has no name");
        }
        checkModel(template.getRequestModelName());
        // The key is drawn from REQUEST_TEMPLATES_SEQ inside the insert and is not known here, so
        // the template is read back by its unique name to return it with that key.
        execute("INSERT INTO REQUEST_TEMPLATES (TEMPLATE_KEY, TEMPLATE_NAME, DESCRIPTION, MODEL_NAME, LAST_UPDATED) "
                + "VALUES (NEXT VALUE FOR REQUEST_TEMPLATES_SEQ, ?, ?, ?, ?)",
                template.getTemplateName(), template.getDescription(), template.getRequestModelName(), now());
        return getTemplate(template.getTemplateName());
    }

    /**
     * Creates the template, then grants it to the given roles under the key just generated; a null
     * role list only creates it.
     */
    @SuppressWarnings("rawtypes")
    public RequestTemplate createTemplate(RequestTemplate template, List ugPs) throws RequestServiceException {
        RequestTemplate created = createTemplate(template);
        if (ugPs != null) {
            grantTemplateToRoles(created.getTemplateKey(), ugPs);
        }
        return created;
    }

    /** Deletes the template; refused when it changed after the given time. */
    public void deleteTemplate(Long tempKey, Timestamp lastUpdationDate) throws RequestServiceException {
        // An unknown key throws before any row is removed.
        List<RequestTemplate> found = templates(COLUMNS + " WHERE TEMPLATE_KEY = ?", tempKey);
        if (found.isEmpty()) {
            throw new RequestServiceException("No request template " + tempKey);
        }
        Timestamp updated = found.get(0).getLastUpdationDate();
        // The check is skipped when either time is null, and only a strictly later stored time
        // refuses: stored 10:05 against a given 10:00 throws, while equal times proceed.
        if (lastUpdationDate != null && updated != null && updated.after(lastUpdationDate)) {
            throw new RequestServiceException("Request template " + found.get(0).getTemplateName() + " has changed");
        }
        // Role grants are removed before the template row they refer to.
        execute("DELETE FROM REQUEST_TEMPLATE_ROLES WHERE TEMPLATE_KEY = ?", tempKey);
        execute("DELETE FROM REQUEST_TEMPLATES WHERE TEMPLATE_KEY = ?", tempKey);
    }

    /**
     * Names only, with the same '*' to '%' rule as searchTemplates and no model filter; a null
     * name lists every template, sorted by name.
     */
    @SuppressWarnings("rawtypes")
    public List getTemplateNames(String tempName) throws RequestServiceException {
        List<String> names = new ArrayList<String>();
        String pattern = tempName == null ? "%" : tempName.replace('*', '%');
        for (RequestTemplate template : templates(COLUMNS + " WHERE TEMPLATE_NAME LIKE ? ORDER BY TEMPLATE_NAME", pattern)) {
            names.add(template.getTemplateName());
        }
        return names;
    }

    /** The templates of the name pattern; the namespace, when given, is the model they are based on. */
    @SuppressWarnings("rawtypes")
    public List getTemplates(String tempName, String tempNamespace) throws RequestServiceException {
        // Goes through searchTemplates, so a null namespace means any model and a null name means
        // any name.
        RequestTemplateSearchCriteria criteria = new RequestTemplateSearchCriteria();
        criteria.setTemplateName(tempName);
        criteria.setRequestModelName(tempNamespace);
        return searchTemplates(criteria, null);
    }

    /**
     * One delete per role, keyed by the role's string form; a role that was not granted removes
     * nothing and raises no error.
     */
    @SuppressWarnings("rawtypes")
    public void revokeTemplateFromRoles(Long tempKey, List revokeRoles) throws RequestServiceException {
        for (Object role : revokeRoles) {
            execute("DELETE FROM REQUEST_TEMPLATE_ROLES WHERE TEMPLATE_KEY = ? AND ROLE_KEY = ?", tempKey, String.valueOf(role));
        }
    }

    /**
     * Throws for a null name or for a name the RequestRepository returns no model for.
     */
    private static void checkModel(String modelName) throws RequestServiceException {
        if (modelName == null || RequestRepository.getInstance().getRequestModel(modelName) == null) {
            throw new RequestServiceException("No request model " + modelName);
        }
    }

    private static Timestamp now() {
        return new Timestamp(System.currentTimeMillis());
    }

    /**
     * Maps each row by position as COLUMNS lays it out; the key is read through Number, so any
     * numeric JDBC type for TEMPLATE_KEY yields a long.
     */
    private static List<RequestTemplate> templates(String sql, Object... values) throws RequestServiceException {
        List<RequestTemplate> templates = new ArrayList<RequestTemplate>();
        for (Object[] row : rows(sql, values)) {
            RequestTemplate template = new RequestTemplate((String) row[1], (String) row[3]);
            template.setTemplateKey(((Number) row[0]).longValue());
            template.setDescription((String) row[2]);
            template.setLastUpdationDate((Timestamp) row[4]);
            templates.add(template);
        }
        return templates;
    }

    /**
     * Values bind in order to the '?' placeholders, and all rows are copied into arrays before the
     * connection closes, so callers never hold a live ResultSet.
     */
    private static List<Object[]> rows(String sql, Object... values) throws RequestServiceException {
        try (Connection conn = Platform.getOperationalDS().getConnection();
             PreparedStatement stmt = conn.prepareStatement(sql)) {
            for (int i = 0; i < values.length; i++) {
                stmt.setObject(i + 1, values[i]);
            }
            List<Object[]> rows = new ArrayList<Object[]>();
            try (ResultSet rs = stmt.executeQuery()) {
                while (rs.next()) {
                    Object[] row = new Object[rs.getMetaData().getColumnCount()];
                    for (int i = 0; i < row.length; i++) {
                        row[i] = rs.getObject(i + 1);
                    }
                    rows.add(row);
                }
            }
            return rows;
        } catch (SQLException e) {
            // SQL failures are logged and rethrown as RequestServiceException with the same
            // message, keeping the cause.
            RequestLogger.LOGGER.log(Level.SEVERE, e.getMessage(), e);
            throw new RequestServiceException(e.getMessage(), e);
        }
    }

    /**
     * Write counterpart of rows, with the same binding and error handling; the update count is not
     * returned.
     */
    private static void execute(String sql, Object... values) throws RequestServiceException {
        try (Connection conn = Platform.getOperationalDS().getConnection();
             PreparedStatement stmt = conn.prepareStatement(sql)) {
            for (int i = 0; i < values.length; i++) {
                stmt.setObject(i + 1, values[i]);
            }
            stmt.executeUpdate();
        } catch (SQLException e) {
            RequestLogger.LOGGER.log(Level.SEVERE, e.getMessage(), e);
            throw new RequestServiceException(e.getMessage(), e);
        }
    }
}

package oracle.iam.platformservice.impl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import oracle.iam.platform.Platform;
import oracle.iam.platform.utils.InvalidLookupQueryException;
import oracle.iam.platform.utils.lookup.LookupUtils;
import oracle.iam.platformservice.api.LookupQueryService;

import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.jdbc.core.namedparam.NamedParameterJdbcTemplate;

/**
 * Runs the lookup queries of LOOKUP_QUERIES (db/platform.sql), named by category and query name.
 * A query is a single SELECT (LookupUtils.validateLookupQuery); its :name parameters are bound from
 * the process parameters, overridden by the query parameters.
 */
public class LookupQueryServiceImpl implements LookupQueryService {

    /**
     * One map of column name to value per row. The UI inputs, when given, are the columns to keep
     * of each row.
     */
    public List getResults(String category, String queryName, List uiInputs, Map queryParams, Map processParams) {
        Map<String, Object> params = new HashMap<String, Object>();
        // Process parameters go in first so that query parameters of the same name replace them;
        // either map may be null.
        if (processParams != null) {
            params.putAll(processParams);
        }
        if (queryParams != null) {
            params.putAll(queryParams);
        }
        List<Map<String, Object>> rows = run(category, queryName, params);
        // No column list means whole rows, in the column order of the query.
        if (uiInputs == null || uiInputs.isEmpty()) {
            return rows;
        }
        List<Map<String, Object>> kept = new ArrayList<Map<String, Object>>();
        for (Map<String, Object> row : rows) {
            Map<String, Object> columns = new LinkedHashMap<String, Object>();
            // Keeps the order of uiInputs. A name absent from the row maps to null, and names must
            // match column labels exactly because rows are copied to plain maps. Example: inputs
            // [B, A] on row {A=1, B=2} give {B=2, A=1}.
            for (Object column : uiInputs) {
                columns.put((String) column, row.get(column));
            }
            kept.add(columns);
        }
        return kept;
    }

    /** The query's text, the column it displays and the column it saves; empty when there is no such query. */
    public Map getQueryElements(String category, String queryName) {
        List<Map<String, Object>> found = new JdbcTemplate(Platform.getOperationalDS()).queryForList(
            "SELECT QUERY_TEXT, DISPLAY_COLUMN, SAVE_COLUMN FROM LOOKUP_QUERIES WHERE CATEGORY = ? AND QUERY_NAME = ?",
            category, queryName);
        // First row only, copied so that callers may change it.
        return found.isEmpty() ? new HashMap<String, Object>() : new LinkedHashMap<String, Object>(found.get(0));
    }

    /** The first row of the query named row, its parameters bound from the data; empty when there is none. */
    public Map getDependantAttrValuesExceptFormData(String category, String row, Map data) {
        // A null data map binds no parameters.
        List<Map<String, Object>> rows = run(category, row, data == null ? new HashMap<String, Object>() : data);
        return rows.isEmpty() ? new HashMap<String, Object>() : rows.get(0);
    }

    private List<Map<String, Object>> run(String category, String queryName, Map<String, Object> params) {
        // The key is the column label as the driver returns it.
        String query = (String) getQueryElements(category, queryName).get("QUERY_TEXT");
        if (query == null) {
            throw new IllegalArgumentException("No lookup query " + queryName + " in " + category);
        }
        try {
            // Checked before it runs: only a single SELECT passes, and a failure surfaces as
            // IllegalArgumentException.
            LookupUtils.validateLookupQuery(query);
        } catch (InvalidLookupQueryException e) {
            throw new IllegalArgumentException(e.getMessage(), e);
        }
        List<Map<String, Object>> rows = new ArrayList<Map<String, Object>>();
        for (Map<String, Object> row : new NamedParameterJdbcTemplate(Platform.getOperationalDS()).queryForList(query, params)) {
            rows.add(new LinkedHashMap<String, Object>(row));
        }
        return rows;
    }
}

/*
 * Runs named lookup queries within a category, exposes their elements, and returns dependent
 * attribute values for a row.
 */
package oracle.iam.platformservice.api;

import java.util.List;
import java.util.Map;
import oracle.iam.platform.annotations.Service;

/**
 * Runs lookup queries.
 */
@Service
public interface LookupQueryService {

    public List getResults(String category, String queryName, List uiInputs, Map queryParams, Map processParams);

    public Map getQueryElements(String category, String queryName);

    public Map getDependantAttrValuesExceptFormData(String category, String row, Map data);
}

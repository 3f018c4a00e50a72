/*
 * Each lookup query operation takes the caller's wrapped context string as an extra last argument;
 * LookupQueryServiceDelegate calls these methods.
 */
package oracle.iam.platformservice.api;

import java.util.List;
import java.util.Map;

public interface LookupQueryServiceExtended {


    public List getResultsx(String category, String queryName, List uiInputs, Map queryParams, Map processParams, String wrappedCtxStr);


    public Map getQueryElementsx(String category, String queryName, String wrappedCtxStr);


    public Map getDependantAttrValuesExceptFormDatax(String category, String row, Map data, String wrappedCtxStr);
 
}

/*
 * Mirrors RequestDataSetService one to one: each method has the same parameters plus a trailing
 * String context and an "x" suffix on its name, and throws the same RequestServiceException.
 */
package oracle.iam.request.api;

import java.util.List;

import oracle.iam.platform.utils.vo.OIMType;
import oracle.iam.request.dataset.vo.RequestDataSet;
import oracle.iam.request.exception.RequestServiceException;

/**
 * Remote contract behind RequestDataSetServiceDelegate.
 */
public interface RequestDataSetServiceExtended {

    /**
     * Returns a raw List, as its counterpart does, so callers cast its elements.
     */
    List getRequestDataSetsx(OIMType eType, String key, String context) throws RequestServiceException;

    void updateRequestDataSetx(RequestDataSet requestDataSet, String context) throws RequestServiceException;

    void deleteRequestDataSetx(String requestId, String dataSetName, String context) throws RequestServiceException;

    void createRequestDataSetx(RequestDataSet ds, String context) throws RequestServiceException;
}

/*
 * Declares reading, creating, updating and deleting request data sets; reads take an OIMType and a
 * string key, deletes take a request id and data set name, and each failure is a
 * RequestServiceException.
 */
package oracle.iam.request.api;

import java.util.List;

import oracle.iam.platform.annotations.Service;
import oracle.iam.platform.utils.vo.OIMType;
import oracle.iam.request.dataset.vo.RequestDataSet;
import oracle.iam.request.exception.RequestServiceException;

/**
 * Service contract implemented by RequestDataSetServiceDelegate.
 */
@Service
public interface RequestDataSetService {

    List getRequestDataSets(OIMType eType, String key) throws RequestServiceException;

    void updateRequestDataSet(RequestDataSet requestDataSet) throws RequestServiceException;

    void deleteRequestDataSet(String requestId, String dataSetName) throws RequestServiceException;

    void createRequestDataSet(RequestDataSet ds) throws RequestServiceException;

}

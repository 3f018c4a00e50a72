package oracle.iam.request.plugins;

import java.io.Serializable;

import oracle.iam.request.exception.RequestServiceException;
import oracle.iam.request.vo.RequestData;

/**
 * Plug-in that supplies the initial value of a data set attribute.
 */
public interface PrePopulationAdapter {

    /**
     * @return the initial value of the attribute the adapter is named for, from the request data
     */
    Serializable prepopulate(RequestData requestData) throws RequestServiceException;
}

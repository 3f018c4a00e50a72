/*
 * Resolves the request dataset name for an application-instance request from the entity subtype,
 * which is passed to the dataset lookup as the instance name. The subtype is checked first and the
 * request type second. Each failure is logged at SEVERE and rethrown as a RequestServiceException
 * whose message is looked up under the same code it is logged with. The entity key is never read.
 */
package oracle.iam.provisioning.plugins;

import java.io.Serializable;
import java.util.logging.Level;

import oracle.iam.provisioning.exception.ApplicationInstanceNotFoundException;
import oracle.iam.provisioning.exception.GenericAppInstanceServiceException;
import oracle.iam.provisioning.resources.LRB;
import oracle.iam.provisioning.util.ApplicationInstanceUtil;
import oracle.iam.provisioning.vo.ApplicationInstance;
import oracle.iam.request.exception.RequestServiceException;
import oracle.iam.request.plugins.RequestDatasetNameProvider;

public class AppInstanceDatasetPlugin implements RequestDatasetNameProvider {

  /**
   * Returns the dataset name found for entitySubType. When the lookup yields an empty string, it
   * is logged under IAM-4064010 but still returned rather than thrown.
   */
  @Override
  public String getRequestDatasetName(String requestType, String entitySubType,
                                      String entityKey) throws RequestServiceException {
    String METHOD_NAME = "getRequestDatasetName";
    __.LOGGER.entering(this.getClass().getName(), METHOD_NAME);
    ApplicationInstance objAppInstance = null;
    String dataSetName = "";
    Serializable params[] = null;
    // The subtype is tested before the request type, so a call with both null fails with
    // IAM-4064000 only. trim() makes whitespace-only input such as "  " count as blank.
    if (entitySubType == null ||
        (entitySubType != null && entitySubType.trim().equals(""))) {
      params = new Serializable[] { this.getClass().getName() };
      __.LOGGER.logp(Level.SEVERE, getClass().getName(), METHOD_NAME,
                  "IAM-4064000", params);
      String errorMessage =
        LRB.DEFAULT.getString("IAM-4064000", params);
      throw new RequestServiceException("IAM-4064000", errorMessage, params);
    } else if (requestType==null || (requestType != null && requestType.trim().equals(""))) {
      params = new Serializable[] { this.getClass().getName() };
      __.LOGGER.logp(Level.SEVERE, getClass().getName(), METHOD_NAME,
                  "IAM-4064001", params);
      String errorMessage =
        LRB.DEFAULT.getString("IAM-4064001", params);
      throw new RequestServiceException("IAM-4064001", errorMessage, params);
    }
    // The two provisioning exceptions are caught before Exception; in the reverse order their
    // catch blocks would be unreachable and the class would not compile. Any other failure,
    // including unchecked exceptions from the lookup, becomes IAM-4064004.
    try {
      dataSetName = ApplicationInstanceUtil.getApplicationInstanceDataSetName(entitySubType);      
      if ("".equals(dataSetName)) {
        // The subtype fills both the second and the third message parameter.
        params = new Serializable[] { this.getClass().getName(), entitySubType, entitySubType };
        __.LOGGER.logp(Level.SEVERE, getClass().getName(), METHOD_NAME,
                    "IAM-4064010", params);  
      }
      __.LOGGER.logp(Level.INFO, this.getClass().getName(), METHOD_NAME, "dataSetName: " + dataSetName);
    } catch (ApplicationInstanceNotFoundException exp) {
      // The cause's message is the third parameter, so the logged text carries the lookup's own
      // reason.
      params = new Serializable[] { this.getClass().getName(), entitySubType, exp.getMessage() };
      __.LOGGER.logp(Level.SEVERE, getClass().getName(), METHOD_NAME,
                  "IAM-4064002", params);
      String errorMessage =
        LRB.DEFAULT.getString("IAM-4064002", params);
      throw new RequestServiceException("IAM-4064002", errorMessage, params,
                                        exp);
    } catch (GenericAppInstanceServiceException exp) {
      params = new Serializable[] { this.getClass().getName(), entitySubType, exp.getMessage() };
      __.LOGGER.logp(Level.SEVERE, getClass().getName(), METHOD_NAME,
                  "IAM-4064003", params);
      String errorMessage =
        LRB.DEFAULT.getString("IAM-4064003", params);
      throw new RequestServiceException("IAM-4064003", errorMessage, params,
                                        exp);      
    } catch (Exception exp) {
      params = new Serializable[] { this.getClass().getName(), entitySubType, exp.getMessage() };
      __.LOGGER.logp(Level.SEVERE, getClass().getName(), METHOD_NAME,
                  "IAM-4064004", params);
      String errorMessage =
        LRB.DEFAULT.getString("IAM-4064004", params);
      throw new RequestServiceException("IAM-4064004", errorMessage, params,
                                        exp);       
    }
    __.LOGGER.exiting(this.getClass().getName(), METHOD_NAME);
    return dataSetName;
  }
}

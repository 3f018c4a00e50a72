/*
 * Resolves the request dataset name for an entitlement request. It finds the entitlement, then the
 * application instance that owns it, and joins that instance's dataset name with the entitlement's
 * form name. How the entitlement is found depends on the request type: a provision request treats
 * the key as an entitlement key, and any other type treats it as an entitlement instance key.
 * Input checks and the mapping of failures to logged, rethrown RequestServiceException codes
 * follow the same pattern as the application-instance plugin.
 */
package oracle.iam.provisioning.plugins;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.logging.Level;

import oracle.iam.platform.Platform;
import oracle.iam.platform.entitymgr.vo.SearchCriteria;
import oracle.iam.provisioning.api.ApplicationInstanceService;
import oracle.iam.provisioning.exception.ApplicationInstanceNotFoundException;
import oracle.iam.provisioning.exception.GenericAppInstanceServiceException;
import oracle.iam.provisioning.resources.LRB;
import oracle.iam.provisioning.spi.DOBProvisioningUtil;
import oracle.iam.provisioning.util.ApplicationInstanceUtil;
import oracle.iam.provisioning.util.EntitlementUtil;
import oracle.iam.provisioning.vo.ApplicationInstance;
import oracle.iam.provisioning.vo.Entitlement;
import oracle.iam.provisioning.vo.EntitlementInstance;
import oracle.iam.request.exception.RequestServiceException;
import oracle.iam.request.plugins.RequestDatasetNameProvider;

public class EntitlementDatasetPlugin implements RequestDatasetNameProvider {
  /**
   * Compared with exact equals, so any difference in case or spacing sends a request down the
   * entitlement-instance branch.
   */
  private static final String PROVISION_ENTITLEMENT_TYPE = "Provision Entitlement";
  /**
   * Returns "<dataset>.<form>". For example, a dataset "AppSet" and a form "UD_CHILD" give
   * "AppSet.UD_CHILD", and an instance with no dataset name gives "".
   */
  @Override
  public String getRequestDatasetName(String requestType, String entitySubType,
                                      String entitykey) throws RequestServiceException {
    String METHOD_NAME = "getRequestDatasetName";
    __.LOGGER.entering(this.getClass().getName(), METHOD_NAME);
    String dataSetName = "";
    Serializable params[] = null;
    // isEmpty() rejects only the empty string, so a whitespace-only subtype or request type passes
    // here, unlike the trim-based checks in the application-instance plugin. The subtype is
    // checked first.
    if (entitySubType==null || (entitySubType!=null && entitySubType.isEmpty())) {
      params = new Serializable[] { this.getClass().getName() };
      __.LOGGER.logp(Level.SEVERE, getClass().getName(), METHOD_NAME,
                  "IAM-4064000", params);
      String errorMessage =
        LRB.DEFAULT.getString("IAM-4064000", params);
      throw new RequestServiceException("IAM-4064000", errorMessage, params);
      
    } else if (requestType==null || (requestType != null && requestType.isEmpty())) {
      params = new Serializable[] { this.getClass().getName() };
      __.LOGGER.logp(Level.SEVERE, getClass().getName(), METHOD_NAME,
                  "IAM-4064001", params);
      String errorMessage =
        LRB.DEFAULT.getString("IAM-4064001", params);
      throw new RequestServiceException("IAM-4064001", errorMessage, params);
    }
    try {            
      Entitlement entitlement = null;
      // entitykey must parse as a number on both branches. A non-numeric key throws
      // NumberFormatException, which the last catch reports as IAM-4064004.
      if (requestType.equals(PROVISION_ENTITLEMENT_TYPE)) {
        SearchCriteria criteria =
          new SearchCriteria("entitlementKey", new Long(entitykey),
                             SearchCriteria.Operator.EQUAL);
        List<Entitlement> entList =
          EntitlementUtil.findEntitlements(criteria, new HashMap());
        // Only a search with exactly one match sets entitlement; with zero or several matches it
        // stays null.
        if (entList != null && entList.size() == 1)
          entitlement = entList.get(0);
      } else {
        EntitlementInstance entitlementInstance =
          DOBProvisioningUtil.getEntitlementInstance(Long.parseLong(entitykey));
        entitlement = entitlementInstance.getEntitlement();
      }
      ApplicationInstanceService appInstanceService =
        Platform.getService(ApplicationInstanceService.class);
      // The owning application instance is found by matching both the entitlement's object key and
      // its IT resource key, joined with AND.
      SearchCriteria crit2 =
        new SearchCriteria("APP_INSTANCE.OBJECT_KEY", entitlement.getObjectKey(),
                           SearchCriteria.Operator.EQUAL);
                           
      SearchCriteria crit3 =
        new SearchCriteria("itResourceKey", entitlement.getItResourceKey(),
                           SearchCriteria.Operator.EQUAL);
                           
      SearchCriteria crit = 
        new SearchCriteria(crit2,
                           crit3,
                           SearchCriteria.Operator.AND);
      
      
      List<ApplicationInstance> appInstances =
        ApplicationInstanceUtil.findAppInstances(crit, new HashMap<String,Object>());
      // Only the first matching instance is used. If the search returns no instances, get(0)
      // throws and the failure is reported as IAM-4064004.
      dataSetName = ApplicationInstanceUtil.getApplicationInstanceDataSetName(appInstances.get(0).getApplicationInstanceName());
      // A null or blank dataset name becomes "", so no lone ".form" suffix is ever returned.
      if (dataSetName==null || "".equals(dataSetName.trim())) {
        dataSetName="";
      } else {
        dataSetName = dataSetName+"."+entitlement.getFormName();        
      }
    } catch (ApplicationInstanceNotFoundException exp) {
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

/*
 * Declares the backend operations the delegate forwards to. Each mirrors a ScanRunManager method
 * with the same parameters plus a trailing contextId string, and keeps the same return type and
 * checked exceptions. ScanRunManagerRemote extends it to expose these methods as a remote EJB
 * view.
 */
package oracle.iam.ida.api;

import java.util.List;
import java.util.Map;
import java.util.Set;

import oracle.iam.certification.vo.BasicSelectionCriteria;
import oracle.iam.ida.exception.AlreadyExistsException;
import oracle.iam.ida.exception.InvalidArgumentException;
import oracle.iam.ida.vo.ScanRun;
import oracle.iam.identity.rolemgmt.vo.Role;
import oracle.iam.platform.entitymgr.vo.SearchCriteria;
import oracle.iam.request.vo.RequestData;
import oracle.iam.scheduler.vo.Trigger;

public interface ScanRunManagerExtended {

 /**
  * contextId is the value the delegate got from ContextManager.wrapContext, and it is null when
  * wrapping threw.
  */
 public List searchx(SearchCriteria criteria, Set retAttrs, Map configParams, String contextId);

  public ScanRun getDetailsx(String scanRunId, Set retAttrs, String contextId) throws InvalidArgumentException;

  public String createAccessRequestPreventivePreviewScanx(RequestData requestData, String contextId) throws InvalidArgumentException;

  public String createDetectivePreviewScanx(BasicSelectionCriteria selectionCriteria, String scanName, String contextId) throws InvalidArgumentException;

  /**
   * Its boolean is returned unchanged to callers of createDetectiveScan.
   */
  public boolean createDetectiveScanx(String scanName, String scanDefinitionUri, Trigger trigger, String contextId) throws AlreadyExistsException, InvalidArgumentException;

  public String createRoleLCMPreventivePreviewScanx(Role role, String operation, String contextId) throws InvalidArgumentException;

  public String createRolePreventivePreviewScanx(Role role, boolean changedRole, Set impactedUsersUri, String contextId) throws InvalidArgumentException;

  public String createUserPreventivePreviewScanx(RequestData requestData, boolean changedUser, Set impactedUsersUserid, String contextId) throws InvalidArgumentException;

  /**
   * The void operations report problems only by throwing.
   */
  public void deleteByScanTokenx(String scanToken, String contextId) throws InvalidArgumentException;

  public void stopDetectivePreviewScanx(String scanToken, String contextId) throws InvalidArgumentException;

  public List findPolicyViolationsx(String scanRunId, SearchCriteria criteria, Set retAttrs, Map configParams, String contextId);

  public List findPolicyScanRunsx(String scanToken, SearchCriteria criteria, Set retAttrs, Map configParams, String contextId);
}

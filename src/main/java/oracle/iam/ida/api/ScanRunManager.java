package oracle.iam.ida.api;

import java.util.List;
import java.util.Map;
import java.util.Set;

import oracle.iam.ida.exception.AlreadyExistsException;
import oracle.iam.ida.exception.InvalidArgumentException;
import oracle.iam.ida.vo.PolicyViolation;
import oracle.iam.ida.vo.ScanRun;
import oracle.iam.identity.rolemgmt.vo.Role;
import oracle.iam.platform.annotations.Service;
import oracle.iam.platform.entitymgr.vo.SearchCriteria;
import oracle.iam.request.vo.RequestData;

/**
 * Service contract for creating, stopping, deleting and querying segregation-of-duties scans.
 * Preview scan methods return a scan identifier that the query methods take as scanToken.
 */
@Service
public interface ScanRunManager {

    /**
     * Creates a preventive preview scan for an access request.
     *
     * @param  requestData          Request data
     * @return                     Scan Identifier
     * @exception InvalidArgumentException Invalid arguments
     */
    @Deprecated
    public java.lang.String createAccessRequestPreventivePreviewScan(RequestData requestData)
    throws  InvalidArgumentException;

    /**
     * Creates a preventive preview scan for a role lifecycle change.
     *
     * @param  role                Role object
     * @param  action              Role action
     * @return                     Scan Identifier
     * @exception InvalidArgumentException Invalid arguments
     */
    @Deprecated
    public java.lang.String createRoleLCMPreventivePreviewScan(Role role, java.lang.String action)
    throws  InvalidArgumentException;

    /**
     * Creates a preventive preview scan for a role.
     *
     * @param  role                Role object to be checked (Required). <code>Role</code>
     * @param  changedRole         Role change flag <code>boolean</code>
     * @param  impactedUsersUri    Impacted users for role preventive preview scan
     * @return                     Scan Identifier
     * @exception InvalidArgumentException Invalid arguments
     */
    public java.lang.String createRolePreventivePreviewScan(oracle.iam.identity.rolemgmt.vo.Role role, boolean changedRole, java.util.Set<String> impactedUsersUri)
    throws  InvalidArgumentException;
	
    /**
     * Creates a preventive preview scan for a user request.
     *
     * @param  requestData          Request data (Required). <code>RequestData</code>
     * @param  changedUser         User change flag <code>boolean</code>
     * @param  impactedUsersUserid    Impacted user's identifiers for user preventive preview scan
     * @return                     Scan Identifier
     * @exception InvalidArgumentException Invalid arguments
     */
     public java.lang.String createUserPreventivePreviewScan(oracle.iam.request.vo.RequestData requestData, boolean changedUser, java.util.Set<String> impactedUsersUserid)
    throws  InvalidArgumentException;
    /**
    * Creates a detective preview scan for the given selection.
    *
    * @param selectedPreviews             Selected detective previews<code>BasicSelectionCriteria</code>
    * @param scanName                     scan name<code>String</code>
    * @return                             Scan Identifier
    *
    * @exception InvalidArgumentException     One or more argument has invalid value
    */
    public java.lang.String createDetectivePreviewScan(oracle.iam.certification.vo.BasicSelectionCriteria selectedPreviews, java.lang.String scanName)
      throws InvalidArgumentException;
    /**
    * Creates a detective scan for the given scan name.
    *
    * @param scanName                     scan name<code>String</code>
    * @param scanDefinitionUri            scan definition<code>String</code>
    * @param trigger                      Scan trigger schedule <code>Trigger</code>
    * @return                             whether the scan was created
    *
    * @exception AlreadyExistsException       scan already exists
    * @exception InvalidArgumentException     One or more argument has invalid value
    */
    public boolean createDetectiveScan(java.lang.String scanName, java.lang.String scanDefinitionUri, oracle.iam.scheduler.vo.Trigger trigger)
      throws AlreadyExistsException , InvalidArgumentException;
    /**
    * This method allows to stop a running scan instance.
    *
    * @param scanToken               scanToken<code>String</code>
    * @exception InvalidArgumentException One or more argument has invalid value
    */
    public void stopDetectivePreviewScan(java.lang.String scanToken)
      throws InvalidArgumentException;
    /**
    * This method is called to delete previews with
    * selected scanToken.<br><br>
    *
    * @param scanToken                      submitted scanToken
    * @exception InvalidArgumentException     Invalid scanToken
    * @see           ScanRun
    */
    public void deleteByScanToken(java.lang.String scanToken)
      throws InvalidArgumentException;
    /**
    * This method is called to search scan runs.
    *
    * @param searchKey search key to filter criterias
    * @param attrIds identifier of the attributes need to be returned.
    * @param additionalParams optional parameter for API use, default to null.
    *
    * @return <code>ScanRun</code> List matching the search criteria
    * @see             ScanRun
    */
    public List<ScanRun> search(SearchCriteria searchKey, Set<String> attrIds, Map<String,Object> additionalParams);
    /**
    * This method is called to retrieve a scan run
    * <p>
    * The attributes to return is
    * passed through the <code>attrIds</code> parameter.
    *
    * @param scanToken  scanToken identifies the scan token to operate on
    * @param attrIds identifier of the attributes need to be returned.
    *
    * @return <code>ScanRun</code> object with required attributes
    *
    * @exception InvalidArgumentException One or more argument has invalid value
    * @see             ScanRun
    */
    public ScanRun getDetails(java.lang.String scanToken, Set<String> attrIds)
      throws InvalidArgumentException;
    /**
    * This method is called to search policy scan runs.
    *
    * @param scanToken  scanToken identifies the scan token to operate on
    * @param searchKey search key to filter criterias
    * @param attrIds identifier of the attributes need to be returned.
    * @param additionalParams optional parameter for API use, default to null.
    *
    * @return <code>ScanRun</code> List matching the search criteria
    * @see             ScanRun
    */
    public List<ScanRun> findPolicyScanRuns(java.lang.String scanToken, SearchCriteria searchKey, Set<String> attrIds, Map<String,Object> additionalParams);
    /**
    * This method is called to search policy violations.
    *
    * @param scanToken  scanToken identifies the scan token to operate on
    * @param searchKey search key to filter criterias
    * @param attrIds identifier of the attributes need to be returned.
    * @param additionalParams optional parameter for API use, default to null.
    *
    * @return <code>PolicyViolation</code> List matching the search criteria
    * @see             PolicyViolation
    */
    public List<PolicyViolation> findPolicyViolations(java.lang.String scanToken, SearchCriteria searchKey, Set<String> attrIds, Map<String,Object> additionalParams);

}

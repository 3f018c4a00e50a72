package oracle.iam.certification.soa;

import java.util.List;
import java.util.Map;

import oracle.iam.certification.exception.CertificationWorkflowException;
import oracle.iam.certification.vo.IdentityCertification;
import oracle.iam.oimcommon.vo.User;

/**
 * Starts, updates, closes and looks up certification workflow tasks. Task ids are the
 * identification keys returned by assignCertification.
 */
public interface CertificationTaskService {
	/**
	 * Initiates the workflow and starts the certification by creating assigned
	 * task
	 * 
	 * @param reviewer UserLogin of the reviewer
	 * @param name Name of the certification to be assigned
	 * @param id Certification ID
	 * @param type Certification Type
	 * 
	 * @return new instance Id
	 * @throws CertificationWorkflowException
	 */
	public String assignCertification(String reviewer, String name, Long id,
	    String type, String organizationName, String compositeName,
	    Map<String, Object> map) throws CertificationWorkflowException;

	/**
	 * Initiates the workflow and starts the certification by creating assigned
	 * tasks for all the reviewers while saving the mapping between userKey and the assigned taskId
	 * 
	 * @param reviewers List of reviewers
	 * @param idc IdentityCertification definition
	 * @param type Certification type
	 * 
	 * @return Map of userKeys and respective taskIds
	 * @throws CertificationWorkflowException
	 */
	public Map<Long, String> assignCertification(List<User> reviewers,
	    IdentityCertification idc, String type) throws CertificationWorkflowException;

	/**
	 * Updates certification outcome
	 * 
	 * @param instanceId
	 * @param riid
	 * @param outCome
	 * @throws CertificationWorkflowException
	 */
	public void updateCertificationSignOff(String instanceId, String riid,
	    String outCome) throws CertificationWorkflowException;

	/**
	 * Closes a task
	 * 
	 * @param riid
	 * @throws CertificationWorkflowException
	 */
	public void closeTask(String riid) throws CertificationWorkflowException;

	/**
	 * Returns Task Title
	 * 
	 * @param taskId
	 * @return
	 * @throws CertificationWorkflowException
	 */
	public String getTaskTitle(String taskId) throws CertificationWorkflowException;

	/**
	 * This method returns the task titles for the list of task ids
	 * 
	 * @param taskIds
	 * @return - list of task title
	 * @throws CertificationWorkflowException
	 */
	public Map<String, String> getTaskTitles(List<String> taskIds)
	    throws CertificationWorkflowException;

	/**
	 * Is the currently logged in User the assignee for a workflow task
	 * @param taskUid the workflow task (created by WorkflowProvider.initiate)
	 * @param userKey the key of the user
	 * @return boolean true if the logged in user is the assignee
	 * @throws CertificationWorkflowException if the user key is not the logged in user's or the task cannot be checked
	 */
	public boolean hasWorkflowTaskAccess(String taskUid, Long userKey)
	    throws CertificationWorkflowException;
	/**
	 * Unlike hasWorkflowTaskAccess, this checks no logged-in user and throws nothing; a lookup
	 * failure gives false. A task assigned to a group counts when the user has been granted the
	 * role of that name.
	 */
	public boolean isWorkflowTaskAssignee(String taskUid, Long userKey);
}

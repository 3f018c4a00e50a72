/*
 * Declares the attestation run-time operations as abstract methods, built on
 * tcUtilityOperationsIntf. Tasks, requests, records and processes are addressed by long keys. The
 * exception is the bulk methods, which take String arrays or a List of task keys. Most results
 * come back as tcResultSet. The others are a tcDataSet, a UDFormData, an int count or nothing. Two
 * query methods are overloaded: one form adds an attribute Map, the other adds group keys and a
 * countOnly flag.
 */
package Thor.API.Operations;

import Thor.API.Base.tcUtilityOperationsIntf;
import Thor.API.Exceptions.AttestationProcessNotFoundException;
import Thor.API.Exceptions.AttestationRecordNotDelegatedException;
import Thor.API.Exceptions.MissingResponsesException;
import Thor.API.Exceptions.TaskAlreadyAttestedException;
import Thor.API.Exceptions.UnknownAttestationRecordResponse;
import Thor.API.Exceptions.tcAPIException;
import Thor.API.Exceptions.tcInvalidPermissionsException;
import Thor.API.tcResultSet;

import com.selmedor.xl.dataaccess.tcDataSetException;
import com.selmedor.xl.dataobj.tcDataSet;
import com.selmedor.xl.orb.dataaccess.tcDataAccessException;
import com.selmedor.xl.vo.AttestationItemResponse;
import com.selmedor.xl.vo.UDFormData;

import java.util.List;
import java.util.Map;

/**
 * The operations that AttestationOperationsIntfDelegate serves, with the delegate's signatures and
 * throws clauses.
 */
public abstract interface AttestationOperationsIntf
  extends tcUtilityOperationsIntf
{
  /**
   * Differs from the single-argument overload only by the extra Map of attributes.
   */
  public abstract tcResultSet getPendingAttestationTasks(long userKey, Map attributes)
    throws tcAPIException, tcAPIException;

  /**
   * Takes only the user key; both overloads declare the same exceptions.
   */
  public abstract tcResultSet getPendingAttestationTasks(long userKey)
    throws tcAPIException, tcAPIException;

  /**
   * Takes a request key, an attribute Map and two int indexes.
   */
  public abstract tcResultSet getAttestationRequestDetails(long requestKey, Map attributes, int beginIndex, int endIndex)
    throws tcAPIException, tcAPIException;

  /**
   * Takes the same arguments as the four-argument overload, plus a String array of group keys and
   * a boolean countOnly flag; the return type stays tcResultSet.
   */
  public abstract tcResultSet getAttestationRequestDetails(long requestKey, Map attributes, int beginIndex, int endIndex, String[] groupKeys, boolean countOnly)
    throws tcAPIException, tcAPIException;

  /**
   * Selects the process by its String name, not a long key, and declares
   * AttestationProcessNotFoundException for that name.
   */
  public abstract void initiateAttestationProcess(String processName)
    throws tcAPIException, tcInvalidPermissionsException, AttestationProcessNotFoundException, tcAPIException;

  /**
   * Takes an array of AttestationItemResponse plus two free-text Strings. It declares
   * TaskAlreadyAttestedException and UnknownAttestationRecordResponse besides the permission
   * exception.
   */
  public abstract void submitReponses(long taskKey, AttestationItemResponse[] response, String submitterRemarks, String submitterResponse)
    throws TaskAlreadyAttestedException, tcAPIException, tcInvalidPermissionsException, UnknownAttestationRecordResponse, tcAPIException;

  /**
   * Works on one long task key and declares MissingResponsesException.
   */
  public abstract void attestTask(long taskKey)
    throws MissingResponsesException, tcAPIException, tcInvalidPermissionsException, tcAPIException;

  /**
   * Takes task keys as Strings plus a user key, and declares the same exceptions as attestTask.
   */
  public abstract void attestSpecificTask(String[] taskKeys, long userKey)
    throws MissingResponsesException, tcAPIException, tcInvalidPermissionsException, tcAPIException;

  /**
   * Returns UDFormData rather than a result set.
   */
  public abstract UDFormData getEntitlementRecordDetails(long recordKey)
    throws tcAPIException, tcAPIException;

  /**
   * Returns the count as an int.
   */
  public abstract int getAttestationRequestTasksCount(long requestkey)
    throws tcAPIException, tcAPIException;

  /**
   * Shares the argument pattern of the four-argument getAttestationRequestDetails: a key, a Map
   * and two int indexes.
   */
  public abstract tcResultSet getRequestDetailsForDashBoard(long certificationKey, Map retAttr, int beginIndex, int endIndex)
    throws tcAPIException, tcAPIException;

  /**
   * Declares AttestationProcessNotFoundException for the long process key.
   */
  public abstract tcResultSet getAttestationProcessExecutionHistory(long processKey)
    throws tcAPIException, AttestationProcessNotFoundException, tcAPIException;

  /**
   * Declares AttestationRecordNotDelegatedException, separate from tcAPIException.
   */
  public abstract tcResultSet getAttestationRecordDelegatedPath(long recordKey)
    throws tcAPIException, AttestationRecordNotDelegatedException, tcAPIException;

  /**
   * Takes no arguments, so its result depends on no key passed in.
   */
  public abstract tcResultSet getOwnerAttestationProcesses()
    throws tcAPIException, tcAPIException;

  /**
   * Returns a tcDataSet, the only method here with that type.
   */
  public abstract tcDataSet getAttestationTaskDetailKeys(long taskId)
    throws tcAPIException, tcAPIException;

  /**
   * Takes String task keys and declares tcDataAccessException and tcDataSetException in addition
   * to tcAPIException.
   */
  public abstract void updateResponses(String[] taskKeys, String response, String remarks)
    throws tcDataAccessException, tcAPIException, tcDataSetException, tcAPIException;

  /**
   * Takes the task keys as a raw List.
   */
  public abstract void sendWarningEmails(List taskKeys)
    throws tcAPIException, tcAPIException;
}

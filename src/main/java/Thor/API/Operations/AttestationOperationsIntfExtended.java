package Thor.API.Operations;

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
 * Most operations take the session id last. getOwnerAttestationProcessesx and getNamex take none,
 * and updateResponsesx places it third.
 */
public interface AttestationOperationsIntfExtended 
{
   
   
   /**
    * This overload filters by a criteria map; the next one takes only the process key.
    */
   public abstract tcResultSet getPendingAttestationTasksx(long processKey, Map criteria, String sessionId)
         throws tcAPIException, tcAPIException;

   public abstract tcResultSet getPendingAttestationTasksx(long processKey, String sessionId)
         throws tcAPIException, tcAPIException;

   /**
    * startRow and rowCount select a page of rows. The longer overload adds requestedFields and the
    * requestedOnly flag.
    */
   public abstract tcResultSet getAttestationRequestDetailsx(long requestKey, Map criteria, int startRow, int rowCount, String sessionId)
         throws tcAPIException, tcAPIException;

   public abstract tcResultSet getAttestationRequestDetailsx(long requestKey, Map criteria, int startRow, int rowCount, String requestedFields[], boolean requestedOnly, String sessionId)
         throws tcAPIException, tcAPIException;

   public abstract void initiateAttestationProcessx(String processName, String sessionId)
         throws tcAPIException, tcInvalidPermissionsException, AttestationProcessNotFoundException, tcAPIException;

   public abstract void submitReponsesx(long taskKey, AttestationItemResponse responses[], String dataMode, String evidenceType, String sessionId)
         throws TaskAlreadyAttestedException, tcAPIException, tcInvalidPermissionsException, UnknownAttestationRecordResponse, tcAPIException;

   public abstract void attestTaskx(long taskKey, String sessionId)
         throws MissingResponsesException, tcAPIException, tcInvalidPermissionsException, tcAPIException;

   /**
    * Task keys arrive here as a String array, unlike the single long taskKey of attestTaskx.
    */
   public abstract void attestSpecificTaskx(String taskKeys[], long taskAdminKey, String sessionId)
         throws MissingResponsesException, tcAPIException, tcInvalidPermissionsException, tcAPIException;

   public abstract UDFormData getEntitlementRecordDetailsx(long recordKey, String sessionId)
         throws tcAPIException, tcAPIException;

   public abstract int getAttestationRequestTasksCountx(long requestKey, String sessionId)
         throws tcAPIException, tcAPIException;

   public abstract tcResultSet getRequestDetailsForDashBoardx(long key, Map criteria, int startRow, int rowCount, String sessionId)
         throws tcAPIException, tcAPIException;

   public abstract tcResultSet getAttestationProcessExecutionHistoryx(long processKey, String sessionId)
         throws tcAPIException, AttestationProcessNotFoundException, tcAPIException;

   public abstract tcResultSet getAttestationRecordDelegatedPathx(long processKey, String sessionId)
         throws tcAPIException, AttestationRecordNotDelegatedException, tcAPIException;

   public abstract tcResultSet getOwnerAttestationProcessesx(String ownerKey)
         throws tcAPIException, tcAPIException;

   /**
    * Returns a tcDataSet rather than the tcResultSet used by the other queries.
    */
   public abstract tcDataSet getAttestationTaskDetailKeysx(long taskKey, String sessionId)
         throws tcAPIException, tcAPIException;

   /**
    * entRecKey, sessionId and requesteKey are adjacent Strings, so swapping them still compiles;
    * callers must keep this order. Only this method declares the data-layer exceptions
    * tcDataAccessException and tcDataSetException.
    */
   public abstract void updateResponsesx(String updateCommand[], String entRecKey, String sessionId, String requesteKey)
         throws tcDataAccessException, tcAPIException, tcDataSetException, tcAPIException;

   public abstract void sendWarningEmailsx(List recipients, String sessionId)
         throws tcAPIException, tcAPIException;

   public abstract String getNamex(String key)
         throws tcAPIException;

   public abstract void closex(String sessionId);

   public abstract void setCountryx(String country, String sessionId);

   public abstract void setLanguagex(String language, String sessionId);

   public abstract void setVariantx(String variant, String sessionId);
   
}

/*
 * Declares operations on attestation tasks and requests: listing a user's pending tasks, paging
 * request details, starting a process by name, submitting responses and attesting tasks, and
 * reading history, delegation paths and task keys, plus a name getter, locale setters and closing.
 * Single-task calls take a long task key, while batch calls take task keys as a String array or a
 * raw List. Most results come back as tcResultSet, with UDFormData, tcDataSet, int and String each
 * returned by one method.
 */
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
 * Every operation takes the caller's wrapped context as its last argument.
 */
public interface AttestationOperationsIntfExtended 
{
   
   
   /**
    * This overload filters by a criteria map; the next one takes only the user key.
    */
   public abstract tcResultSet getPendingAttestationTasksx(long userKey, Map criteria, String context)
         throws tcAPIException, tcAPIException;

   public abstract tcResultSet getPendingAttestationTasksx(long userKey, String context)
         throws tcAPIException, tcAPIException;

   /**
    * beginIndex and endIndex select a page of rows. The longer overload adds groupKeys and the
    * countOnly flag.
    */
   public abstract tcResultSet getAttestationRequestDetailsx(long requestKey, Map criteria, int beginIndex, int endIndex, String context)
         throws tcAPIException, tcAPIException;

   public abstract tcResultSet getAttestationRequestDetailsx(long requestKey, Map criteria, int beginIndex, int endIndex, String groupKeys[], boolean countOnly, String context)
         throws tcAPIException, tcAPIException;

   /**
    * Identifies the process by name rather than by the long key used in
    * getAttestationProcessExecutionHistoryx; AttestationProcessNotFoundException is declared for
    * that name.
    */
   public abstract void initiateAttestationProcessx(String processName, String context)
         throws tcAPIException, tcInvalidPermissionsException, AttestationProcessNotFoundException, tcAPIException;

   /**
    * Carries an array of AttestationItemResponse entries plus separate remark and response
    * Strings; it declares TaskAlreadyAttestedException and UnknownAttestationRecordResponse, which
    * no other method here declares.
    */
   public abstract void submitReponsesx(long taskKey, AttestationItemResponse responses[], String submitterRemarks, String submitterResponse, String context)
         throws TaskAlreadyAttestedException, tcAPIException, tcInvalidPermissionsException, UnknownAttestationRecordResponse, tcAPIException;

   /**
    * Declares MissingResponsesException, as attestSpecificTaskx also does.
    */
   public abstract void attestTaskx(long taskKey, String context)
         throws MissingResponsesException, tcAPIException, tcInvalidPermissionsException, tcAPIException;

   /**
    * Takes task keys as a String array together with a long userKey, whereas attestTaskx takes one
    * long key.
    */
   public abstract void attestSpecificTaskx(String taskKeys[], long userKey, String context)
         throws MissingResponsesException, tcAPIException, tcInvalidPermissionsException, tcAPIException;

   public abstract UDFormData getEntitlementRecordDetailsx(long recordKey, String context)
         throws tcAPIException, tcAPIException;

   /**
    * Returns the count as an int instead of a tcResultSet.
    */
   public abstract int getAttestationRequestTasksCountx(long requestKey, String context)
         throws tcAPIException, tcAPIException;

   /**
    * Uses the same paging parameters, beginIndex and endIndex, as the first
    * getAttestationRequestDetailsx overload.
    */
   public abstract tcResultSet getRequestDetailsForDashBoardx(long requestKey, Map criteria, int beginIndex, int endIndex, String context)
         throws tcAPIException, tcAPIException;

   public abstract tcResultSet getAttestationProcessExecutionHistoryx(long processKey, String context)
         throws tcAPIException, AttestationProcessNotFoundException, tcAPIException;

   /**
    * Declares AttestationRecordNotDelegatedException for the given recordKey.
    */
   public abstract tcResultSet getAttestationRecordDelegatedPathx(long recordKey, String context)
         throws tcAPIException, AttestationRecordNotDelegatedException, tcAPIException;

   /**
    * Takes no key at all, only the context.
    */
   public abstract tcResultSet getOwnerAttestationProcessesx(String context)
         throws tcAPIException, tcAPIException;

   /**
    * Returns a tcDataSet rather than a tcResultSet.
    */
   public abstract tcDataSet getAttestationTaskDetailKeysx(long taskKey, String context)
         throws tcAPIException, tcAPIException;

   /**
    * response, remarks and context are adjacent Strings, so swapping them still compiles;
    * callers must keep this order. Only this method declares the data-layer exceptions
    * tcDataAccessException and tcDataSetException.
    */
   public abstract void updateResponsesx(String taskKeys[], String response, String remarks, String context)
         throws tcDataAccessException, tcAPIException, tcDataSetException, tcAPIException;

   /**
    * taskKeys is a raw List, so its element type is not checked at compile time, unlike the String
    * array in updateResponsesx.
    */
   public abstract void sendWarningEmailsx(List taskKeys, String context)
         throws tcAPIException, tcAPIException;

   public abstract String getNamex(String context)
         throws tcAPIException;

   /**
    * closex and the three locale setters declare no checked exceptions.
    */
   public abstract void closex(String context);

   public abstract void setCountryx(String country, String context);

   public abstract void setLanguagex(String language, String context);

   public abstract void setVariantx(String variant, String context);
   
}

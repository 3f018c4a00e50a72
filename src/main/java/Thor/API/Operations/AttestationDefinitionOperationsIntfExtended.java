/*
 * Declares administrator, lifecycle and lookup operations on attestation process definitions, plus
 * a name getter, locale setters and closing. Administrator calls pair a process key with either
 * AdminPermissions entries or bare admin keys. Definition calls build a definition from an
 * AttestationProcessDefinitionVO, and creation returns a long, the same type the other methods
 * take as processKey. The three methods that take an array of administrators also declare
 * tcBulkException alongside their other exceptions.
 */
package Thor.API.Operations;

import Thor.API.Exceptions.AttestationProcessNotFoundException;
import Thor.API.Exceptions.DuplicateAttestationProcessException;
import Thor.API.Exceptions.tcAPIException;
import Thor.API.Exceptions.tcAdminNotFoundException;
import Thor.API.Exceptions.tcBulkException;
import Thor.API.Exceptions.tcInvalidPermissionsException;
import Thor.API.tcResultSet;

import com.selmedor.xl.vo.AdminPermissions;
import com.selmedor.xl.vo.AttestationProcessDefinitionVO;

import java.util.Map;

/**
 * Every operation takes the caller's wrapped context as its last argument, and process
 * definitions are addressed by a long processKey.
 */
public interface AttestationDefinitionOperationsIntfExtended
{
   
   public abstract tcResultSet getAdministratorsx(long processKey, String context)
         throws tcAPIException, AttestationProcessNotFoundException, tcAPIException;

   /**
    * Takes AdminPermissions entries rather than bare keys, so each administrator added comes with
    * its permissions; both tcAdminNotFoundException and tcBulkException are declared for the array
    * argument.
    */
   public abstract void addAdministratorsx(long processKey, AdminPermissions permissions[], String context)
         throws tcBulkException, AttestationProcessNotFoundException, tcAdminNotFoundException, tcAPIException, tcAPIException;

   /**
    * Unlike add and update, removal needs only the long admin keys, not AdminPermissions entries.
    */
   public abstract void removeAdministratorsx(long processKey, long adminKeys[], String context)
         throws tcAdminNotFoundException, AttestationProcessNotFoundException, tcAPIException, tcBulkException, tcAPIException;

   public abstract void updateAdministratorsx(long processKey, AdminPermissions permissions[], String context)
         throws tcBulkException, AttestationProcessNotFoundException, tcAdminNotFoundException, tcAPIException, tcAPIException;

   /**
    * Returns a tcResultSet like getAdministratorsx and declares
    * AttestationProcessNotFoundException for the given processKey.
    */
   public abstract tcResultSet getUnassignedAdministratorsx(long processKey, String context)
         throws tcAPIException, AttestationProcessNotFoundException, tcAPIException;

   /**
    * Returns a long, the type the other methods use for processKey;
    * DuplicateAttestationProcessException is declared for the supplied definition.
    */
   public abstract long createAttestationDefinitionx(AttestationProcessDefinitionVO definition, String context)
         throws DuplicateAttestationProcessException, tcAPIException, tcAPIException;

   /**
    * Enable, disable and delete declare tcInvalidPermissionsException but not
    * AttestationProcessNotFoundException, unlike the lookup and update calls.
    */
   public abstract void enableAttestationDefinitionx(long processKey, String context)
         throws tcInvalidPermissionsException, tcAPIException, tcAPIException;

   public abstract void disableAttestationDefinitionx(long processKey, String context)
         throws tcInvalidPermissionsException, tcAPIException, tcAPIException;

   public abstract void deleteAttestationDefinitionx(long processKey, String context)
         throws tcInvalidPermissionsException, tcAPIException, tcAPIException;

   /**
    * Needs both the key and a full VO, and declares both DuplicateAttestationProcessException and
    * AttestationProcessNotFoundException.
    */
   public abstract void updateAttestationDefinitionx(long processKey, AttestationProcessDefinitionVO definition, String context)
         throws DuplicateAttestationProcessException, tcInvalidPermissionsException, tcAPIException, AttestationProcessNotFoundException, tcAPIException;

   /**
    * criteria is a raw Map, so its key and value types are not checked at compile time.
    */
   public abstract tcResultSet findAttestationProcessesx(Map criteria, String context)
         throws tcAPIException, tcAPIException;

   public abstract AttestationProcessDefinitionVO getAttestationProcessDefinitionx(long processKey, String context)
         throws tcAPIException, AttestationProcessNotFoundException, tcAPIException;

   public abstract String getNamex(String context)
         throws tcAPIException;

   /**
    * closex and the three locale setters declare no checked exceptions, so callers need no try
    * block around them.
    */
   public abstract void closex(String context);

   public abstract void setCountryx(String country, String context);

   public abstract void setLanguagex(String language, String context);

   public abstract void setVariantx(String variant, String context);
   
}

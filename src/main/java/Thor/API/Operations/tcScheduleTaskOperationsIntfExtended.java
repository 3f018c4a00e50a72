package Thor.API.Operations;

import Thor.API.Exceptions.tcAPIException;
import Thor.API.Exceptions.tcITResourceNotFoundException;
import Thor.API.Exceptions.tcProcessNotFoundException;
import Thor.API.Exceptions.tcTaskNotFoundException;

import com.selmedor.xl.dataobj.tcDataSet;

import java.util.Map;

/**
 * Each operation here takes the caller's user name as its last parameter instead of relying on a
 * bound session.
 */
public abstract interface tcScheduleTaskOperationsIntfExtended
{
   /**
    * Sets the value of the IT resource parameter whose value key is parameterKey;
    * tcITResourceNotFoundException is thrown when no parameter has that key.
    */
   public abstract void updateITResourceParameterx(String parameterKey, String value, String context)
     throws tcITResourceNotFoundException, tcAPIException, tcAPIException;
 
   /**
    * Runs escalation for the task described by taskData; tcTaskNotFoundException is thrown when
    * that task cannot be found.
    */
   public abstract void executeEscalationOnTaskx(tcDataSet taskData, String context)
     throws tcAPIException, tcTaskNotFoundException, tcAPIException;
 
   public abstract void updateScheduleTaskx(String taskName, Map attributes, String context)
     throws tcAPIException, tcTaskNotFoundException, tcAPIException;
 
   /**
    * processInstanceKey is a primitive long, so callers cannot pass null and must supply a concrete
    * key value.
    */
   public abstract void createScheduleItemx(String processName, String taskName, Map attributes, long processInstanceKey, String context)
     throws tcAPIException, tcProcessNotFoundException, tcTaskNotFoundException, tcAPIException;
 
   public abstract String getNamex(String context)
     throws tcAPIException;
 
   /**
    * Returns nothing and declares no checked exceptions, so callers get no failure signal from it.
    */
   public abstract void closex(String context);
 
   /**
    * The country, language and variant setters take locale parts as separate strings, one call per
    * part.
    */
   public abstract void setCountryx(String country, String context);
 
   public abstract void setLanguagex(String language, String context);
 
   public abstract void setVariantx(String variant, String context);
 }

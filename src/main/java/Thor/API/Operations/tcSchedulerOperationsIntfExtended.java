/*
 * Declares scheduler operations that create, update, look up and delete scheduled tasks and their
 * attributes, along with getNamex, closex and three locale setters. createScheduleTaskx and
 * addScheduleTaskAttributex each return a long, the same type as the task and attribute keys that
 * the update, lookup and delete calls accept. The finders take a criteria map and return a
 * tcResultSet.
 */
package Thor.API.Operations;

import Thor.API.Exceptions.DuplicateScheduleTaskAttributeException;
import Thor.API.Exceptions.DuplicateScheduleTaskException;
import Thor.API.Exceptions.tcAPIException;
import Thor.API.Exceptions.tcAttributeMissingException;
import Thor.API.Exceptions.tcInvalidAttributeException;
import Thor.API.Exceptions.tcNoSuchTaskAttributeException;
import Thor.API.Exceptions.tcScheduledTaskNotFoundException;
import Thor.API.tcResultSet;

import java.util.Map;

/**
 * Every operation takes the caller's wrapped context as its last argument. Tasks and their
 * attributes are addressed by primitive long keys.
 */
public abstract interface tcSchedulerOperationsIntfExtended
{
   public abstract void updateScheduleTaskx(long taskKey, Map attributes, String context)
     throws tcAPIException, tcScheduledTaskNotFoundException, tcInvalidAttributeException, tcAttributeMissingException, tcAPIException;
 
   /**
    * Takes an attribute key and a task key. Unlike updateScheduleTaskx, it declares
    * tcNoSuchTaskAttributeException but not tcInvalidAttributeException or
    * tcAttributeMissingException.
    */
   public abstract void updateScheduleTaskAttributex(long attributeKey, long taskKey, Map attributes, String context)
     throws tcAPIException, tcScheduledTaskNotFoundException, tcNoSuchTaskAttributeException, tcAPIException;
 
   public abstract tcResultSet getScheduleTaskAttributesx(long taskKey, String context)
     throws tcAPIException, tcScheduledTaskNotFoundException, tcAPIException;
 
   public abstract long createScheduleTaskx(Map attributes, String context)
     throws tcAPIException, tcAttributeMissingException, DuplicateScheduleTaskException, tcInvalidAttributeException, tcAPIException;
 
   /**
    * Unlike the other calls that take a taskKey, this one declares no
    * tcScheduledTaskNotFoundException. It does declare DuplicateScheduleTaskAttributeException.
    */
   public abstract long addScheduleTaskAttributex(long taskKey, Map attributes, String context)
     throws tcAPIException, tcInvalidAttributeException, DuplicateScheduleTaskAttributeException, tcAPIException;
 
   public abstract tcResultSet findScheduleTasksx(Map criteria, String context)
     throws tcAPIException, tcAPIException;
 
   public abstract tcResultSet findScheduleTaskAttributesx(Map criteria, String context)
     throws tcAPIException, tcAPIException;
 
   public abstract void deleteScheduleTaskAttributex(long attributeKey, String context)
     throws tcAPIException, tcNoSuchTaskAttributeException, tcAPIException;
 
   public abstract void deleteScheduleTaskx(long taskKey, String context)
     throws tcAPIException, tcScheduledTaskNotFoundException, tcAPIException;
 
   /**
    * Of the three finders, this is the only one that also takes a fields array and declares
    * tcInvalidAttributeException.
    */
   public abstract tcResultSet findScheduleTaskClassesFilteredx(Map criteria, String[] fields, String context)
     throws tcAPIException, tcInvalidAttributeException, tcAPIException;
 
   public abstract String getNamex(String context)
     throws tcAPIException;
 
   /**
    * closex and the three locale setters return nothing and declare no checked exceptions.
    */
   public abstract void closex(String context);
 
   public abstract void setCountryx(String country, String context);
 
   public abstract void setLanguagex(String language, String context);
 
   public abstract void setVariantx(String variant, String context);
 }

/*
 * Declares create, find, update and delete operations for scheduled tasks and their attributes,
 * with raw Map arguments carrying the attribute values and search criteria. Both create methods
 * return a long, the other methods address tasks and attributes by long keys, and the find and
 * attribute-list methods return tcResultSet rows. The interface fixes only the signatures and the
 * checked exceptions a caller must handle.
 */
package Thor.API.Operations;

import Thor.API.Base.tcUtilityOperationsIntf;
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
 * The operations that tcSchedulerOperationsIntfDelegate serves, with the delegate's signatures and
 * throws clauses.
 */
public abstract interface tcSchedulerOperationsIntf
  extends tcUtilityOperationsIntf
{
  public abstract void updateScheduleTask(long taskKey, Map attributes)
    throws tcAPIException, tcScheduledTaskNotFoundException, tcInvalidAttributeException, tcAttributeMissingException, tcAPIException;

  /**
   * Takes both the attribute key and its task key, and declares separate exceptions for a missing
   * task and a missing attribute.
   */
  public abstract void updateScheduleTaskAttribute(long taskAttrKey, long taskKey, Map attributes)
    throws tcAPIException, tcScheduledTaskNotFoundException, tcNoSuchTaskAttributeException, tcAPIException;

  public abstract tcResultSet getScheduleTaskAttributes(long taskKey)
    throws tcAPIException, tcScheduledTaskNotFoundException, tcAPIException;

  /**
   * Declares DuplicateScheduleTaskException and tcAttributeMissingException beside
   * tcInvalidAttributeException, so a caller can react to a duplicate, a missing attribute and a
   * bad attribute as distinct failures.
   */
  public abstract long createScheduleTask(Map attributes)
    throws tcAPIException, tcAttributeMissingException, DuplicateScheduleTaskException, tcInvalidAttributeException, tcAPIException;

  public abstract long addScheduleTaskAttribute(long taskKey, Map attributes)
    throws tcAPIException, tcInvalidAttributeException, DuplicateScheduleTaskAttributeException, tcAPIException;

  public abstract tcResultSet findScheduleTasks(Map criteria)
    throws tcAPIException, tcAPIException;

  public abstract tcResultSet findScheduleTaskAttributes(Map criteria)
    throws tcAPIException, tcAPIException;

  public abstract void deleteScheduleTaskAttribute(long taskAttrKey)
    throws tcAPIException, tcNoSuchTaskAttributeException, tcAPIException;

  public abstract void deleteScheduleTask(long taskKey)
    throws tcAPIException, tcScheduledTaskNotFoundException, tcAPIException;

  /**
   * Takes an array of type strings besides the criteria Map; of the three find methods, it is the
   * one that declares tcInvalidAttributeException.
   */
  public abstract tcResultSet findScheduleTaskClassesFiltered(Map criteria, String[] types)
    throws tcAPIException, tcInvalidAttributeException, tcAPIException;
}

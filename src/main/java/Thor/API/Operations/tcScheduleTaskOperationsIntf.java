/*
 * Declares four schedule-task operations as an interface extending tcUtilityOperationsIntf.
 * Callers code against these signatures and handle the checked exceptions each one declares;
 * nothing here holds state or fixes an order of calls.
 */
package Thor.API.Operations;

import Thor.API.Base.tcUtilityOperationsIntf;
import Thor.API.Exceptions.tcAPIException;
import Thor.API.Exceptions.tcITResourceNotFoundException;
import Thor.API.Exceptions.tcProcessNotFoundException;
import Thor.API.Exceptions.tcTaskNotFoundException;

import com.selmedor.xl.dataobj.tcDataSet;

import java.util.Map;

/**
 * The operations that tcScheduleTaskOperationsIntfDelegate serves, with the delegate's signatures
 * and throws clauses.
 */
public abstract interface tcScheduleTaskOperationsIntf
  extends tcUtilityOperationsIntf
{
  /**
   * Declares tcITResourceNotFoundException as well as tcAPIException, so a caller can handle a
   * missing IT resource apart from other failures.
   */
  public abstract void updateITResourceParameter(String parameterKey, String value)
    throws tcITResourceNotFoundException, tcAPIException, tcAPIException;

  public abstract void executeEscalationOnTask(tcDataSet taskData)
    throws tcAPIException, tcTaskNotFoundException, tcAPIException;

  public abstract void updateScheduleTask(String taskName, Map attributes)
    throws tcAPIException, tcTaskNotFoundException, tcAPIException;

  public abstract void createScheduleItem(String processName, String taskName, Map attributes, long processInstanceKey)
    throws tcAPIException, tcProcessNotFoundException, tcTaskNotFoundException, tcAPIException;
}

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
  public abstract void updateITResourceParameter(String str1, String str2)
    throws tcITResourceNotFoundException, tcAPIException, tcAPIException;

  public abstract void executeEscalationOnTask(tcDataSet tcdataset)
    throws tcAPIException, tcTaskNotFoundException, tcAPIException;

  public abstract void updateScheduleTask(String Str1, Map tcMap)
    throws tcAPIException, tcTaskNotFoundException, tcAPIException;

  public abstract void createScheduleItem(String str1, String str2, Map tcMap, long l)
    throws tcAPIException, tcProcessNotFoundException, tcTaskNotFoundException, tcAPIException;
}

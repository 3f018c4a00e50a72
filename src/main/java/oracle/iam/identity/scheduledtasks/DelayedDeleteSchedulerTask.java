/*
 * Deletes disabled users whose automatic-delete date is set and falls before the start of today,
 * working in batches of user keys. Each pass searches for matches within a fixed index range,
 * deletes the keys it got in one call, and repeats while a full batch came back. Search failures
 * are logged and rethrown, while delete failures are logged and end the run.
 */
package oracle.iam.identity.scheduledtasks;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.logging.Level;

import oracle.iam.identity.exception.UserManagerException;
import oracle.iam.identity.resources.LRB;
import oracle.iam.identity.usermgmt.api.UserManager;
import oracle.iam.identity.usermgmt.api.UserManagerConstants;
import oracle.iam.identity.usermgmt.impl.UserMgrUtil;
import oracle.iam.platform.Platform;
import oracle.iam.platform.context.ContextAwareString;
import oracle.iam.platform.context.ContextManager;
import oracle.iam.platform.entitymgr.vo.Entity;
import oracle.iam.platform.entitymgr.vo.SearchCriteria;
import oracle.iam.scheduler.vo.TaskSupport;

public class DelayedDeleteSchedulerTask extends TaskSupport
{
  private static final int BATCH_SIZE = 200;
  /**
   * The search range starts at 1 and by default ends at 200; only the end is ever changed.
   */
  private long start = 1L;
  private long end = 200L;

  @Override
  public void execute(HashMap attributes) throws Exception {
    if (attributes.containsKey("Batch Size")) {
      // The value must be a Long. When the key is absent, end keeps whatever it already holds on
      // this instance.
      this.end = ((Long)attributes.get("Batch Size")).longValue();
    }

    Calendar calendar = Calendar.getInstance();
    // Fields 11 to 14 are HOUR_OF_DAY, MINUTE, SECOND and MILLISECOND, so today is local midnight;
    // with LESS_THAN, a user due today is picked up only by a run on a later day.
    calendar.set(11, 0);
    calendar.set(12, 0);
    calendar.set(13, 0);
    calendar.set(14, 0);
    Date today = calendar.getTime();

    UserManager usrMgr = Platform.getService(UserManager.class);

    SearchCriteria statusCriteria =
      new SearchCriteria(UserManagerConstants.AttributeName.STATUS.getId(),
                         UserManagerConstants.AttributeValues.USER_STATUS_DISABLED.getId(),
                         SearchCriteria.Operator.EQUAL);

    // Excludes users with no automatic-delete date at all.
    SearchCriteria autoDeleteOnDateNotNullCriteria =
      new SearchCriteria(UserManagerConstants.AttributeName.AUTOMATICALLY_DELETED_ON
      .getId(), null, SearchCriteria.Operator.NOT_EQUAL);

    SearchCriteria autoDeleteOnDateInPastCriteria =
      new SearchCriteria(UserManagerConstants.AttributeName.AUTOMATICALLY_DELETED_ON
      .getId(), today, SearchCriteria.Operator.LESS_THAN);

    SearchCriteria autoDeleteOnDateCriteria =
      new SearchCriteria(autoDeleteOnDateNotNullCriteria, autoDeleteOnDateInPastCriteria, SearchCriteria.Operator.AND);

    SearchCriteria criteria =
      new SearchCriteria(statusCriteria, autoDeleteOnDateCriteria, SearchCriteria.Operator.AND);

    Set retAttrs = new HashSet();
    retAttrs.add(UserManagerConstants.AttributeName.USER_KEY.getId());

    List<Entity> entities = null;

    // Marks the operation initiator in the context as the scheduler before any delete runs.
    ContextManager.setValue("operationinitiator", new ContextAwareString("scheduler"));

    // Repeats while a pass returned exactly end entities: with end 200, a pass returning 200 runs
    // again and one returning 150 stops.
    do
    {
      try
      {
        // start and end never change inside the loop, so every pass asks for the same range.
        entities = UserMgrUtil.findEntities(criteria, retAttrs, this.start, this.end);
      }
      catch (UserManagerException e) {
        __.LOGGER.logp(Level.SEVERE, getClass().getName(), "execute",
          LRB.DEFAULT.getString("IAM-3053009"), e);
        throw e;
      }

      Object userKey = null;
      ArrayList<String> userKeys = new ArrayList();
      for (Entity entity : entities) {
        userKey = 
          entity.getAttribute(UserManagerConstants.AttributeName.USER_KEY.getId());
        userKeys.add(userKey.toString());
      }

      // An empty batch makes no delete call; its size of 0 also ends the loop unless end is 0.
      if (!userKeys.isEmpty())
        try {
          // One key uses the single-user overload and several keys the list overload.
          if (userKeys.size() == 1)
            usrMgr.delete(userKeys.get(0), false);
          else
            usrMgr.delete(userKeys, false);
        }
        catch (UserManagerException e)
        {
          // Delete failures are logged and not rethrown, and the loop stops, since the next search
          // would find the same users again.
          __.LOGGER.logp(Level.SEVERE, getClass().getName(), "execute", 
            LRB.DEFAULT.getString("IAM-3053010"), e);
          break;
        }
    }
    while (entities.size() == this.end);
  }

  @Override
  public HashMap getAttributes()
  {
    return null;
  }

  @Override
  public void setAttributes()
  {
  }
}

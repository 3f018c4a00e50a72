/*
 * Finds users whose account is locked because of too many login attempts and whose lock time has
 * run out, then unlocks them through the user manager. It builds one combined search, fetches only
 * user keys, and makes a single unlock call for all of them. Search or unlock failures are logged
 * and rethrown, so the failure reaches the caller of execute.
 */
package oracle.iam.identity.scheduledtasks;

import java.util.ArrayList;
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
import oracle.iam.platform.entitymgr.vo.Entity;
import oracle.iam.platform.entitymgr.vo.SearchCriteria;
import oracle.iam.scheduler.vo.TaskSupport;
import oracle.idm.common.ipf.api.schema.AttributeSchema;

public class AutomaticallyUnlockSchedulerTask extends TaskSupport
{
  @Override
  public HashMap getAttributes(){	return null;}

  @Override
  public void setAttributes(){}

  @Override
  public void execute(HashMap attributes) throws Exception
  {
    UserManager usrMgr = Platform.getService(UserManager.class);

    SearchCriteria accStatusCriteria =
      new SearchCriteria(UserManagerConstants.AttributeName.ACCOUNT_STATUS.getId(),
                         UserManagerConstants.AttributeValues.ACCOUNT_STATUS_LOCKED.getId(),
                         SearchCriteria.Operator.EQUAL);

    // The lock reason is read from the MANUALLY_LOCKED attribute, so users locked for any other
    // reason are not matched.
    SearchCriteria lockReasonCriteria =
      new SearchCriteria(UserManagerConstants.AttributeName.MANUALLY_LOCKED.getId(),
                         AttributeSchema.LockedReason.TOO_MANY_LOGIN_ATTEMPTS,
                         SearchCriteria.Operator.EQUAL);

    // here "AND" condition for criteria
    SearchCriteria laccStatusLockReasonCriteria =
      new SearchCriteria(accStatusCriteria, lockReasonCriteria, SearchCriteria.Operator.AND);

    // Compares the stored value with the current epoch time in whole seconds, e.g. 1700000000999
    // ms becomes 1700000000, so a user matches once that value is at or before now.
    SearchCriteria lockedDurationPastCriteria =
      new SearchCriteria(UserManagerConstants.AttributeName.ACCOUNT_LOCK_DURATION_INSEC.getId(),
                         System.currentTimeMillis() / 1000L,
                         SearchCriteria.Operator.LESS_EQUAL);

    // here "AND" condition for criteria
    SearchCriteria criteria =
      new SearchCriteria(laccStatusLockReasonCriteria, lockedDurationPastCriteria, SearchCriteria.Operator.AND);

    // Only the user key is fetched, since it is all the unlock calls need.
    Set<String> retAttrs = new HashSet();
    retAttrs.add(UserManagerConstants.AttributeName.USER_KEY.getId());

    List<Entity> entities = null;
    try
    {
      entities = UserMgrUtil.findEntities(criteria, retAttrs);
    }
    catch (UserManagerException e)
    {
      __.LOGGER.logp(Level.SEVERE, getClass().getName(), "execute",
        LRB.DEFAULT.getString("IAM-3053007"), e);
      throw e;
    }

    String userKey = null;
    ArrayList<String> userKeys = new ArrayList(entities.size());
    for (Entity entity : entities)
    {
      userKey = entity.getAttribute(UserManagerConstants.AttributeName.USER_KEY.getId()).toString();
      userKeys.add(userKey.toString());
    }
    // With no matching users no unlock call is made.
    if (!userKeys.isEmpty()) {
      try
      {
        // One key uses the single-user overload and several keys the list overload, so each run
        // makes exactly one unlock call.
        if (userKeys.size() == 1)
        usrMgr.unlock(userKeys.get(0), false);
        else {
          usrMgr.unlock(userKeys, false);
        }
      }
      catch (UserManagerException e)
      {
        __.LOGGER.logp(Level.SEVERE, getClass().getName(), "execute",
          LRB.DEFAULT.getString("IAM-3053008"), e);
        throw e;
      }
    }
  }
}

/*
 * Server-side database accessor bound to an EJB context and a user identity. The constructor fixes
 * the login: for a message-driven context the argument is a user key, which is resolved to a login
 * through the usr table; the anonymous user maps to an internal login; any other value is used as
 * the login. getUser then turns the login into a user key, checking in turn the instance field, a
 * shared cache and the user manager service. getMemberOfList expands group membership transitively
 * with repeated queries, and getPropertyValue reads a single row from the pty table.
 */
package com.selmedor.xl.server;

import com.selmedor.util.logging.Logger;
import com.selmedor.xl.cache.CacheUtil;
import com.selmedor.xl.dataaccess.tcDataAccessExceptionUtil;
import com.selmedor.xl.dataaccess.tcDataSetException;
import com.selmedor.xl.dataobj.PreparedStatementUtil;
import com.selmedor.xl.dataobj.tcDataSet;
import com.selmedor.xl.orb.dataaccess.tcDataAccessException;
import com.selmedor.xl.orb.dataaccess.tcDataSetData;
import com.selmedor.xl.orb.server._tcDataBaseIntfOperations;
import com.selmedor.xl.util.logging.LoggerMessages;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;
import java.util.TreeSet;

import javax.ejb.EJBContext;
import javax.ejb.MessageDrivenContext;

import oracle.iam.platform.authz.exception.AccessDeniedException;
import oracle.iam.identity.exception.NoSuchUserException;
import oracle.iam.identity.exception.UserLookupException;
import oracle.iam.identity.usermgmt.api.UserManager;
import oracle.iam.identity.usermgmt.api.UserManagerConstants;
import oracle.iam.identity.usermgmt.internal.api.UserManagerInternal;
import oracle.iam.identity.usermgmt.vo.User;
import oracle.iam.platform.Platform;
import oracle.iam.platform.context.ContextManager;
import oracle.iam.platform.utils.SuperRuntimeException;

public abstract class tcDataBase extends com.selmedor.xl.dataaccess.tcDataBase
 implements tcOrbServerObject, _tcDataBaseIntfOperations
{
  public static String isPWord = "CRBASE";
  private boolean ibIsCommandLineApp = false;
  /**
   * Holds the context given at construction. setEJBContext can replace it later, and getEJBContext
   * returns it.
   */
  private EJBContext sessionContext = null;
  /**
   * Set in the constructor on the message-driven path, or on the first successful getUser call.
   * Once it is non-null, getUser returns it without any lookup.
   */
  private String m_user_key = null;
  private static Logger logger = Logger.getLogger("Xellerate.AccountManagement");
  /**
   * Login used in place of the anonymous user.
   */
  private static String INTERNAL_USER = "OIMINTERNAL";

  public tcDataBase(EJBContext context, String user)
  {
    super(context);

    sessionContext = context;

    // Message-driven callers pass the user key instead of the login
    if ((sessionContext instanceof MessageDrivenContext)) {
      this.m_user_key = user;
      try {
        PreparedStatementUtil ps = new PreparedStatementUtil();
        String msQuery = "select usr_login from usr where USR_KEY=?";
        ps.setStatement(getDataBase(), msQuery);
        ps.setString(1, this.m_user_key);

        ps.execute();
        tcDataSet moDataSet = ps.getDataSet();

        // When no usr row matches, construction fails. This RuntimeException is itself caught by
        // the handler below and rewrapped, so its message arrives prefixed with the exception
        // class name.
        if (moDataSet.getRowCount() <= 0)
        {
          throw new RuntimeException("Invalid user for key: " + this.m_user_key);
        }
        // Column 0 of the first row is usr_login, which becomes this instance's login.
        String key = moDataSet.getString(0);
        setUserLogin(key);
      } catch (Exception ex) {
        throw new RuntimeException(ex.toString());
      }
    } else if ((user != null) && (user.equals(ContextManager.ANONYMOUSUSER))) {
      // A null user skips this branch and the final else sets a null login.
      setUserLogin(INTERNAL_USER);
    } else
      setUserLogin(user);
  }

  public void removeInstance()
  {
    try {
      close();
    }
    catch (Exception e)
    {
      logger.error(LoggerMessages.getMessage("ErrorMethodDebug", "tcDataBase/removeInstance", e.getMessage()), e);
    }
  }

  public String getUser() throws tcDataAccessException, tcDataSetException
  {
    if (this.m_user_key != null) {
      return this.m_user_key;
    }
    String retval = null;

    String strQuery = " select usr_key from usr where USR_LOGIN=? and USR_STATUS!='Deleted' ";

    // The query text is used only to build the cache key and is never executed. Because the login
    // is upper-cased, logins that differ only in case share one entry.
    String cacheKey = strQuery + getUserLogin().toUpperCase();
    if ((retval = (String)CacheUtil.getCachedObject(cacheKey, "RecordExists")) !=
      null) {
      this.m_user_key = retval;
      return retval;
    }

    // On a cache miss the user manager is asked for the upper-cased login and only the status
    // attribute is requested. Each of its three checked failures is rethrown unchecked as
    // SuperRuntimeException.
    UserManager userMgr = (UserManager)Platform.getService(UserManagerInternal.class);
    Set<String> retAttrs = new HashSet();
    retAttrs.add(UserManagerConstants.AttributeName.STATUS.getId());
    User user;
    try
    {
      user = userMgr.getDetails(getUserLogin().toUpperCase(), retAttrs, true);
    } catch (AccessDeniedException e) {
      throw new SuperRuntimeException(e);
    } catch (NoSuchUserException e) {
      throw new SuperRuntimeException(e);
    } catch (UserLookupException e) {
      throw new SuperRuntimeException(e);
    }

    // The entity id is converted to a String by concatenation, then cached so that later instances
    // with the same login skip the service call.
    String key = user.getEntityId() + "";
    this.m_user_key = key;
    CacheUtil.putObjectIntoCache(cacheKey, key, "RecordExists");

    return key;
  }

  // Returns the keys of the user's groups, including groups reached through nested group membership
  public String getMemberOfList(String usrKey)
  {
    try
    {
      tcDataSetData qds = null;
      TreeSet moHashGroups = new TreeSet();
      tcDataSetData tcdataset = null;
      String qry = "select ugp.ugp_key, ugp.ugp_name from ugp ugp, usg usg where ugp.ugp_key=usg.ugp_key ";
      if ((usrKey == null) || (usrKey.trim().equals(""))) {
        // A null or blank key adds a condition that matches no rows, and the method then returns
        // "" without using that result.
        qry = qry + "and 1=2";
        tcdataset = super.readStatement(qry);
        return "";
      }

      // The key is parsed as a long, so only a number is put into the SQL text. A non-numeric key
      // throws NumberFormatException, which the handler below logs before the method returns null.
      qry = qry + "and usg.usr_key=" + Long.parseLong(usrKey.trim());
      tcdataset = super.readStatement(qry);

      for (int i = 0; i < tcdataset.ioData.length; i++)
      {
        // Column 0 is ugp_key. Null keys are skipped.
        Long l = (Long)tcdataset.ioData[i].ioValues[0];
        if (l != null) {
          moHashGroups.add(l);
        }
      }
      // Breadth-first expansion. Each pass selects the groups linked in gpg to the current
      // frontier, and only keys not seen before form the next frontier, so cyclic links still end.
      // Example: the user is directly in group 5 and gpg has a row with ugp_key 7 and gpg_ugp_key
      // 5. Pass one adds 7, pass two queries IN (7) and finds nothing new, and the result is "5,
      // 7".
      TreeSet moSetToBeChecked = (TreeSet)moHashGroups.clone();
      while (!moSetToBeChecked.isEmpty())
      {
        StringBuffer qryB = new StringBuffer();
        qryB.append("select distinct ugp.ugp_key, ugp.ugp_name from ");
        qryB.append("ugp ugp, gpg gpg ");
        qryB.append("where ugp.ugp_key = gpg.ugp_key and gpg.gpg_ugp_key in (");

        int cntr = 0;
        Iterator i = moSetToBeChecked.iterator();
        while (i.hasNext())
        {
          // cntr becomes 1 after the first key, so ", " goes before every later key.
          if (cntr > 0) {
            qryB.append(", ");
          }
          else {
            cntr++;
          }
          Long msUgpKey = (Long)i.next();

          qryB.append(msUgpKey);
        }
        qryB.append(")");

        moSetToBeChecked = new TreeSet();

        qds = super.readStatement(qryB.toString());
        for (int i1 = 0; i1 < qds.ioData.length; i1++)
        {
          Long msUgpKey = new Long(((Long)qds.ioData[i1].ioValues[0]).longValue());

          if (!moHashGroups.contains(msUgpKey))
          {
            moHashGroups.add(msUgpKey);
            moSetToBeChecked.add(msUgpKey);
          }
        }
      }
      StringBuffer retBuff = new StringBuffer();

      int cntr = 0;
      // The TreeSet yields the keys in ascending numeric order.
      Iterator i = moHashGroups.iterator();
      while (i.hasNext())
      {
        if (cntr > 0) {
          retBuff.append(", ");
        }
        else {
          cntr++;
        }
        Long msUgpKey = (Long)i.next();

        retBuff.append(msUgpKey);
      }

      return retBuff.length() > 0 ? retBuff.toString() : "";
    }
    catch (Exception e)
    {
      logger.error(LoggerMessages.getMessage("ErrorMethodDebug", "tcDataBase/getMemberOfList", e.getMessage()), e);
    }
    // Any failure is logged and returns null, which callers can tell apart from "" for a user with
    // no groups.
    return null;
  }

  public void subClassConnect(Object object, String databaseName)
    throws tcDataAccessException
  {
    // Only the exact class com.selmedor.xl.dataobj.tcDataBase passes. Subclasses of it are
    // reported as error 1020.
    if (!object.getClass().getName().equals(
      "com.selmedor.xl.dataobj.tcDataBase"))
      tcDataAccessExceptionUtil.createException(1020);
  }

  private void register()
  {
  }

  /**
   * The flag is also kept locally so that isConsoleApplication can answer from this class.
   */
  public void setApplicationMode(boolean isCommandLineApp) {
    super.setApplicationMode(isCommandLineApp);
    this.ibIsCommandLineApp = isCommandLineApp;
  }

  public boolean isConsoleApplication()
  {
    return this.ibIsCommandLineApp;
  }

  private String getPropertyValue(String keyword)
    throws tcDataAccessException
  {
    tcDataSetData moPTYData = null;
    // The keyword is quoted by doubling single quotes: O'X becomes 'O''X'. String.valueOf turns a
    // null keyword into the text "null".
    moPTYData = super.readStatement(
      "select pty_key , pty_value from pty where pty_keyword = '" + String.valueOf(keyword).replace("'", "''") + "'");
    // Zero matching rows raise error 1056 and more than one raise 1057. The keyword must identify
    // exactly one property.
    if (moPTYData.ioData.length == 0)
    {
      tcDataAccessExceptionUtil.createException(1056);
      return null;
    }

    if (moPTYData.ioData.length > 1)
    {
      tcDataAccessExceptionUtil.createException(1057);
      return null;
    }

    // Column 1 is pty_value. A null value is returned as "".
    String msValue = (String)moPTYData.ioData[0].ioValues[1];
    if (msValue == null)
      msValue = "";
    return msValue;
  }

  public void setEJBContext(EJBContext context)
  {
    // Replaces only this class's field. The context handed to the superclass constructor is not
    // changed by this call.
    sessionContext = context;
  }

  public EJBContext getEJBContext() {
    return sessionContext;
  }
}

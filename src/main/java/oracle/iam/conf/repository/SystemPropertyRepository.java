/*
 * Reads system properties (PTY rows) through the platform TopLink session and attaches their
 * lookup-based allowed values. It also keeps them in the platform Cache under the
 * "SystemProperties" group. Keyword lookups go to the cache first, then to a cached list of all
 * keywords, and query the database only for keywords in that list. The add, update and delete
 * cache methods must be called after matching database changes: each one drops the keyword list so
 * the next lookup rebuilds it. The search overloads build Oracle SQL strings with ROWNUM paging
 * and return raw rows, not SystemProperty objects.
 */
package oracle.iam.conf.repository;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.Vector;
import java.util.logging.Level;

import oracle.iam.conf.exception.InvalidSearchOptionException;
import oracle.iam.conf.vo.SystemProperty;
import oracle.iam.conf.vo.SystemPropertyAllowedValue;
import oracle.iam.platform.Platform;
import oracle.iam.platform.entitymgr.InvalidSearchCriteriaException;
import oracle.iam.platform.entitymgr.spi.entity.Searchable;
import oracle.iam.platform.entitymgr.util.SearchUtil;
import oracle.iam.platform.entitymgr.vo.SearchCriteria;
import oracle.iam.platform.utils.cache.Cache;

import org.eclipse.persistence.expressions.Expression;
import org.eclipse.persistence.expressions.ExpressionBuilder;
import org.eclipse.persistence.queries.DataReadQuery;
import org.eclipse.persistence.sessions.Session;

public class SystemPropertyRepository
{

  /**
   * Created lazily by getInstance and shared by all callers.
   */
  private static SystemPropertyRepository instance = null;
  /**
   * Cache key for the list of every known keyword; the keyword lookup uses it to return null for
   * unknown keywords without querying the database.
   */
  private static final String propertyListKey = "PROPERTY_LIST";

  public static SystemPropertyRepository getInstance()
  {
    // Fast path without locking; the null check is repeated inside the lock so two racing threads
    // still create only one instance.
    if (null != instance)
      return instance;

    /* Synchronizing the creation of single instance of SystemPropertyRepository class */
    synchronized (SystemPropertyRepository.class)
    {
      if (instance == null)
        instance = new SystemPropertyRepository();
    }
    return instance;
  }

  public List<SystemProperty> getAllSysProperties()
  {

    RepositoryLog.LOGGER.entering(this.getClass().getName(), "getAllSysProperties");

    List<SystemProperty> systemPList = new ArrayList<SystemProperty>();
    Session session = Platform.getToplinkSession();

    Vector<SystemProperty> sysProperties = session.readAllObjects(SystemProperty.class);
    Iterator<SystemProperty> iter = sysProperties.iterator();
    while (iter.hasNext())
    {
      SystemProperty sysProperty = iter.next();
      // Allowed values are attached only when the property has a lookup key; otherwise they stay
      // as loaded.
      if (null != sysProperty.getLkuKey())
      {
        sysProperty.setAllowedValues(getSystemPropertyAllowedValues(sysProperty));
      }
      systemPList.add(sysProperty);
    }

    return systemPList;
  }

  // reads the keywords of all system properties from the database
  private List<String> getAllSystemPropertiesKeyWord()
  {
    List<String> ptyList = new ArrayList<String>();
    Session session = Platform.getToplinkSession();
    Vector<SystemProperty> sysProperties = session.readAllObjects(SystemProperty.class);
    Iterator<SystemProperty> iter = sysProperties.iterator();
    while (iter.hasNext())
    {
      SystemProperty sysProperty = iter.next();
      ptyList.add(sysProperty.getPtyKeyword());
    }
    return ptyList;
  }

  public SystemProperty getSystemPropertyByKeyword(String ptyKeyword)
  {
    RepositoryLog.LOGGER.entering(this.getClass().getName(), "getSystemPropertyByKeyword", new Object[]{ptyKeyword});

    Cache cache = Cache.getInstance();
    SystemProperty sysProp = null;
    // if the system property is present in the cache
    sysProp = (SystemProperty) cache.getFromCache(ptyKeyword);
    // A cache hit is returned as is, with no database read or refresh.
    if (null == sysProp)
    {
      // The keyword list is loaded once and reused until addSystemPropertyToCache,
      // updateSystemPropertyCache or deleteFromSystemPropertyCache flushes it.
      List<String> propList = (List<String>) cache.getFromCache(propertyListKey);
      if (null == propList)
      {
        propList = getAllSystemPropertiesKeyWord();
        cache.putInCache(propertyListKey, propList, "SystemProperties");
      }

      // A keyword missing from the list returns null. Such keywords are never cached, so each miss
      // only checks the list.
      if (propList.contains(ptyKeyword))
      {
        // getting the SystemProperty instance with the passed in keyword from the database
        Session session = Platform.getToplinkSession();
        ExpressionBuilder builder = new ExpressionBuilder();
        Expression expression = (builder.get("ptyKeyword")).equal(ptyKeyword);
        sysProp  = (SystemProperty)session.readObject(SystemProperty.class, expression);

        if(null != sysProp)
        {
          // Refreshing makes sure the session's copy matches the current database row before it is
          // cached.
          session.refreshObject(sysProp);
          if (null != sysProp.getLkuKey())
          {
            sysProp.setAllowedValues(getSystemPropertyAllowedValues(sysProp));
          }
          cache.putInCache(ptyKeyword, sysProp, "SystemProperties"); // putting the updated system property in the cache.
        }
      }
    }

    return sysProp;
  }

  public SystemProperty getSystemPropertyByID(String id)
  {
    // Unlike the keyword lookup, this always reads and refreshes from the database and never
    // touches the cache.
    RepositoryLog.LOGGER.entering(this.getClass().getName(), "getSystemPropertyByID", new Object[]{id});
    Session session = Platform.getToplinkSession();
    ExpressionBuilder builder = new ExpressionBuilder();
    Expression expression = (builder.get("id")).equal(id);
    SystemProperty sysProp = (SystemProperty) session.readObject(SystemProperty.class, expression);

    if (null != sysProp)
    {
      session.refreshObject(sysProp);
    }
    if (null != sysProp && null != sysProp.getLkuKey())
    {
      sysProp.setAllowedValues(getSystemPropertyAllowedValues(sysProp));
    }

    return sysProp;
  }
  public Vector search(SearchCriteria searchCriteria, int start, int end)  throws InvalidSearchOptionException
  {
    RepositoryLog.LOGGER.entering(this.getClass().getName(), "search", new Object[]{searchCriteria});

    DataReadQuery dataReadQuery = new DataReadQuery();
    StringBuffer sqlStmt = new StringBuffer();

    // The always-true PTY_KEY > 0 condition lets every later filter start with " and".
    sqlStmt.append("select PTY_KEY, PTY_NAME, PTY_KEYWORD, PTY_VALUE, PTY_DATA_LEVEL from PTY where PTY_KEY > 0");
    StringBuffer  resBundleSearchFlag = new StringBuffer();
    if(null != searchCriteria)
    {
      String searchExp = null;
      try
      {
        searchExp = SearchUtil.searchcriteria(searchCriteria, null, resBundleSearchFlag);
      }
      catch (InvalidSearchCriteriaException e)
      {
        throw new InvalidSearchOptionException();
      }

      // The criteria are turned into an SQL fragment with no resource bundle.
      sqlStmt.append(" and " + searchExp);

    }

    //handling for page number
    if(end >0)
    {
      // Keeps the first end rows: for end = 20, rownum < 21 keeps rows 1 to 20.
      sqlStmt.append(" and rownum < "+(end+1));
    }

    // Runs after the row limit is added. With end = 0 (no limit), any start above 0 is also
    // rejected.
    if (start > end)
      throw new InvalidSearchOptionException();

    if (start > 0 && start <= end)
    {
      // The right side of the concatenation is evaluated before the append, so this subtracts the
      // first start - 1 rows from the same query. For start = 11, end = 20, rows 1–20 minus rows
      // 1–10 leaves rows 11–20.
      sqlStmt.append(" minus " + sqlStmt + " and rownum < " + start);
    }

    // The ordering is added last, so it applies to the whole (possibly MINUS) query.
    sqlStmt.append(" order by pty_key");

    dataReadQuery.setSQLString(sqlStmt.toString());
    Session session = Platform.getToplinkSession();

    Vector systemProperties = (Vector) session.executeQuery(dataReadQuery);


    return systemProperties;
  }

  /**
   * This method adds the passed in SystemProperty instance to the cache.
   *
   * @param sysProp
   *          SystemProperty instance to be cached.
   */
  public void addSystemPropertyToCache(SystemProperty sysProp)
  {
    RepositoryLog.LOGGER.entering(this.getClass().getName(), "addSystemPropertyToCache", new Object[]{sysProp});
    Cache cache = Cache.getInstance();

    // Stored under the property's current keyword.
    cache.putInCache(sysProp.getPtyKeyword(), sysProp, "SystemProperties");
    // The keyword list is dropped so the next keyword lookup rebuilds it with the new keyword
    // included.
    cache.flushEntry(propertyListKey);
  }

  /**
   * This method updates the the old system property with old keyword dbPtyKeyword in the cache with the passed in instance of SystemProperty.
   *
   * @param sysProp
   *          SystemProperty instance to be updated in the cache.
   * @param dbPtyKeyword
   *          Old keyword of the system property to be updated in the cache.
   */
  public void updateSystemPropertyCache(SystemProperty sysProp, String dbPtyKeyword)
  {
    RepositoryLog.LOGGER.entering(this.getClass().getName(), "updateSystemPropertyCache", new Object[]{sysProp});
    Cache cache = Cache.getInstance();

    // An empty old keyword skips the flush; otherwise the entry under the old keyword is removed,
    // since a renamed property would leave a stale entry there.
    if (!"".equals(dbPtyKeyword))
    {
      cache.flushEntry(dbPtyKeyword);
    }

    // The passed instance is used only for its ID and new keyword. What gets cached is a fresh,
    // refreshed copy from the database, with allowed values reloaded.
    SystemProperty sysProperty = getSystemPropertyByID(sysProp.getId());
    cache.putInCache(sysProp.getPtyKeyword(), sysProperty, "SystemProperties");
    // The keyword set may have changed, so the keyword list is rebuilt on the next lookup.
    cache.flushEntry(propertyListKey);
  }

  /**
   * This method deletes the passed in instance of SystemProperty from the cache
   *
   * @param sysProp
   *          SystemProperty instance to be deleted from the cache.
   */
  public void deleteFromSystemPropertyCache(SystemProperty sysProp)
  {
    RepositoryLog.LOGGER.entering(this.getClass().getName(), "deleteFromSystemPropertyCache", new Object[]{sysProp});
    Cache cache = Cache.getInstance();
    // Removes both the property entry and the keyword list, so a later lookup of this keyword is
    // checked against a rebuilt list.
    cache.flushEntry(sysProp.getPtyKeyword());
    cache.flushEntry(propertyListKey);
  }

  /**
   * @param sysProp
   *          SystemProperty instance for which allowed values is to be returned.
   * @return ArrayList of list of all allowed values for the system property.
   */
  public ArrayList<SystemPropertyAllowedValue> getSystemPropertyAllowedValues(SystemProperty sysProp)
  {
    RepositoryLog.LOGGER.entering(this.getClass().getName(), "getSystemPropertyAllowedValues", new Object[]{sysProp});

    Vector allowedValues = new Vector<SystemPropertyAllowedValue>();
    String lkuKey = sysProp.getLkuKey();
    // Stays null when the lookup key is null or empty, so callers get null rather than an empty
    // list in that case.
    ArrayList<SystemPropertyAllowedValue> allowedValuesList = null;
    // adding allowed values only if it is not blank
    if (null != lkuKey && !"".equals(lkuKey))
    {
      Session session = Platform.getToplinkSession();
      ExpressionBuilder builder = new ExpressionBuilder();
      Expression expression = builder.get("lkuKey").equal(lkuKey);
      allowedValues = session.readAllObjects(SystemPropertyAllowedValue.class, expression);
      allowedValuesList = new ArrayList<SystemPropertyAllowedValue>();
      // RepositoryLog.DEBUG is always true, so this message is built on every call; the logger's
      // level decides whether it is written.
      if (RepositoryLog.DEBUG)
      {
        RepositoryLog.LOGGER.log(Level.FINE, "System Property Key : " + allowedValues);
      }
      for (Iterator iter = allowedValues.iterator(); iter.hasNext();)
      {
        SystemPropertyAllowedValue allowedValue = (SystemPropertyAllowedValue) iter.next();

        // Null rows are skipped, so the list may be shorter than the query result, or empty.
        if (null != allowedValue)
        {
          allowedValuesList.add(allowedValue);
        }
      }
    }
    return allowedValuesList;
  }

  public Vector search(SearchCriteria criteria, Set<String> retAttrs, HashMap<String, Object> configParams, Map<String, Object> resourceBundle)
    throws InvalidSearchOptionException
  {
    RepositoryLog.LOGGER.entering(this.getClass().getName(), "search", new Object[]
      {criteria });

    // Both bounds set to 0 turn off paging in the overload below.
    Vector systemProperties = search(criteria, retAttrs, configParams, resourceBundle, 0, 0);
    return systemProperties;
  }
  public Vector search(SearchCriteria criteria, Set<String> retAttrs, HashMap<String, Object> configParams, Map<String, Object> resourceBundle,
                       int start, int end) throws InvalidSearchOptionException
  {
    RepositoryLog.LOGGER.entering(this.getClass().getName(), "search", new Object[]
      {criteria });

    DataReadQuery dataReadQuery = new DataReadQuery();

    StringBuffer sqlStmt = new StringBuffer();

    sqlStmt.append("select PTY_KEY, PTY_NAME, PTY_KEYWORD, PTY_VALUE, PTY_DATA_LEVEL from PTY where PTY_KEY > 0");

    StringBuffer  resBundleFlag = new StringBuffer();
    if (null != criteria)
    {
      String searchExp = null;
      try
      {
        // SearchUtil turns the criteria into SQL and records resource-bundle flags in
        // resBundleFlag, which are used after the query.
        searchExp = SearchUtil.searchcriteria(criteria, resourceBundle, resBundleFlag);
      }
      catch (InvalidSearchCriteriaException e)
      {
        throw new InvalidSearchOptionException();
      }
      sqlStmt.append(" and " + searchExp);
    }

    // configParams must contain a non-null SORTEDBY entry.
    String sortedBy = (String) configParams.get("SORTEDBY");
    // "ALLOWED_VALUE" is not used as a column name; it maps to ordering by PTY_KEYWORD.
    if(!sortedBy.equals("ALLOWED_VALUE"))
    {
      // Only identifier-like values pass (a letter, then letters, digits, _, $, # or .). For
      // example "PTY_NAME" is accepted, but "PTY_NAME DESC" is rejected because of the space.
      if (!sortedBy.matches("[A-Za-z][A-Za-z0-9_$#.]*"))
      {
        throw new InvalidSearchOptionException();
      }
      sqlStmt.append(" order by " + sortedBy);
    }
    else
    {
      sqlStmt.append(" order by PTY_KEYWORD");
    }

    // Only an explicit DESCENDING gives DESC; a missing or any other SORTORDER gives ASC.
    if (Searchable.SortOrder.DESCENDING == (Searchable.SortOrder) configParams.get("SORTORDER"))
    {
      sqlStmt.append(" DESC");
    }
    else
    {
      sqlStmt.append(" ASC");
    }
    //handling for page number
    if(end >0)
    {
      // The sorted query is wrapped before ROWNUM is applied, so paging follows the chosen order.
      // Each row gains an rnum column.
      sqlStmt.insert(0, "select a.*, ROWNUM rnum from ( ");
      sqlStmt.append(" )a where rownum < " + (end+1));
      // Checked only when paging; with end <= 0 the start value is ignored.
      if(start > end)
      {
        throw new InvalidSearchOptionException();
      }
      if (start > 0)
      {
        // Second wrapper drops rows numbered below start. For start = 11, end = 20, the inner
        // query keeps rnum 1–20 and this keeps 11–20.
        sqlStmt.insert(0, "select * from (");
        sqlStmt.append(") where rnum >= " + start);
      }
    }
    dataReadQuery.setSQLString(sqlStmt.toString());

    Session session = Platform.getToplinkSession();

    Vector systemProperties = (Vector)session.executeQuery(dataReadQuery);

    // Without a resource bundle, the raw rows are returned and the flags are not used.
    if (resourceBundle == null)
    {
      return systemProperties;
    }

    // The flags SearchUtil recorded are separated on "~". Their last index is passed with them,
    // along with the same Vector that is then returned.
    String[] flagArray = resBundleFlag.toString().split("~");

    try
    {
      SearchUtil.removeDbKeyIfPresentInResBundle(systemProperties, resourceBundle, criteria, flagArray, flagArray.length - 1);
    }
    catch (InvalidSearchCriteriaException e)
    {
      throw new InvalidSearchOptionException();
    }
    return systemProperties;
  }
}

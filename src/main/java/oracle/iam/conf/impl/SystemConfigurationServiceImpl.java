/*
 * Each SQL step borrows its own connection from the operational datasource, through either query,
 * which returns the first row's columns, or execute, which runs an update; both wrap any
 * SQLException in SystemConfigurationManagementException. Adds and updates check keyword
 * uniqueness with find before writing, and an add reads its new key back by keyword. Lookups and
 * searches run no SQL here: they go to the repository, and two of the search overloads turn its
 * row maps into SystemProperty objects.
 */
package oracle.iam.conf.impl;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.Vector;

import oracle.iam.conf.api.SystemConfigurationService;
import oracle.iam.conf.exception.InvalidDataLevelException;
import oracle.iam.conf.exception.InvalidSearchOptionException;
import oracle.iam.conf.exception.InvalidSystemPropertyValueException;
import oracle.iam.conf.exception.MissingRequiredValueException;
import oracle.iam.conf.exception.NoSuchSystemPropertyExistException;
import oracle.iam.conf.exception.StaleDataException;
import oracle.iam.conf.exception.SystemConfigurationManagementException;
import oracle.iam.conf.exception.SystemConfigurationServiceException;
import oracle.iam.conf.exception.SystemPropertyAlreadyExistException;
import oracle.iam.conf.repository.SystemPropertyRepository;
import oracle.iam.conf.vo.SearchResult;
import oracle.iam.conf.vo.SystemProperty;
import oracle.iam.platform.Platform;
import oracle.iam.platform.entitymgr.vo.SearchCriteria;

/**
 * The system configuration service of the server. System properties are PTY rows: they are read
 * and searched through SystemPropertyRepository, and written with SQL on the operational
 * datasource, after which the repository's cache is brought up to date. Each add or change sets
 * the row's PTY_UPDATE; an update or delete whose date is earlier than that is refused as stale.
 */
public class SystemConfigurationServiceImpl implements SystemConfigurationService
{

  /**
   * Returns the new PTY_KEY; all checks run before the insert, so a rejected property writes
   * nothing.
   */
  public long addSystemProperty(SystemProperty sysProp)
    throws SystemConfigurationManagementException, SystemPropertyAlreadyExistException, MissingRequiredValueException, SystemConfigurationServiceException
  {
    String keyword = sysProp.getPtyKeyword();
    // Only null and the empty string are refused; a keyword made of spaces passes.
    if (null == keyword || "".equals(keyword))
    {
      throw new MissingRequiredValueException("PTY_KEYWORD");
    }
    if (null != find(keyword))
    {
      throw new SystemPropertyAlreadyExistException(keyword);
    }
    // The key is one more than the largest PTY_KEY, or 1 on an empty table: with keys up to 41,
    // the new row gets 42.
    execute("INSERT INTO PTY (PTY_KEY, PTY_KEYWORD, PTY_VALUE, PTY_UPDATE) SELECT COALESCE(MAX(PTY_KEY), 0) + 1, ?, ?, ? FROM PTY",
            keyword, sysProp.getPtyValue(), now());
    // The insert returns no key, so the row is found again by its keyword.
    long key = ((Number) find(keyword)[0]).longValue();

    SystemPropertyRepository repository = SystemPropertyRepository.getInstance();
    // The cache gets the object the repository returns for the new key, not the caller's sysProp.
    repository.addSystemPropertyToCache(repository.getSystemPropertyByID(String.valueOf(key)));
    return key;
  }

  /**
   * Needs the numeric id of an existing row, a non-empty keyword that no other row uses, and a
   * modifiedOn no earlier than the row's PTY_UPDATE.
   */
  public void updateSystemProperty(SystemProperty sysProp, Date modifiedOn)
    throws SystemConfigurationManagementException, NoSuchSystemPropertyExistException, SystemPropertyAlreadyExistException, StaleDataException, InvalidDataLevelException, InvalidSystemPropertyValueException, MissingRequiredValueException, SystemConfigurationServiceException
  {
    // The new values are taken first: the caller's object may be the cached one, which reading
    // the property again refreshes.
    String id = sysProp.getId();
    String keyword = sysProp.getPtyKeyword();
    String value = sysProp.getPtyValue();
    if (null == keyword || "".equals(keyword))
    {
      throw new MissingRequiredValueException("PTY_KEYWORD");
    }

    Object[] row = null;
    // A null id skips the lookup and ends in NoSuchSystemPropertyExistException with a null
    // message.
    if (null != id)
    {
      // A non-numeric id makes Long.valueOf throw NumberFormatException here.
      row = query("SELECT PTY_KEY, PTY_UPDATE, PTY_KEYWORD FROM PTY WHERE PTY_KEY = ?", Long.valueOf(id));
    }
    if (null == row)
    {
      throw new NoSuchSystemPropertyExistException(id);
    }
    // The stale check runs before the keyword check, so a stale request whose keyword also clashes
    // reports StaleDataException.
    checkNotStale((Date) row[1], modifiedOn, keyword);
    // The keyword as it was before this update, handed to the cache update alongside the new one.
    String dbPtyKeyword = (String) row[2];
    Object[] sameKeyword = find(keyword);
    // A clash only counts when the keyword belongs to another row: renaming row 7 to a keyword
    // that row 9 holds fails, while keeping row 7's own keyword finds row 7 and passes.
    if (null != sameKeyword && ((Number) sameKeyword[0]).longValue() != Long.parseLong(id))
    {
      throw new SystemPropertyAlreadyExistException(keyword);
    }

    // PTY_UPDATE becomes now, so any later change must pass a modifiedOn at or after this time.
    execute("UPDATE PTY SET PTY_KEYWORD = ?, PTY_VALUE = ?, PTY_UPDATE = ? WHERE PTY_KEY = ?",
            keyword, value, now(), Long.valueOf(id));

    // The cache update receives only the id and the keyword; the value is not set on it.
    SystemProperty updated = new SystemProperty();
    updated.setId(id);
    updated.setPtyKeyword(keyword);
    SystemPropertyRepository.getInstance().updateSystemPropertyCache(updated, dbPtyKeyword);
  }

  /**
   * Finds the row by keyword, refuses the delete under the same stale rule as update, deletes the
   * row and returns its PTY_KEY.
   */
  public long deleteSystemProperty(String keyword, Date modifiedOn)
    throws SystemConfigurationManagementException, NoSuchSystemPropertyExistException, StaleDataException, InvalidDataLevelException, InvalidSystemPropertyValueException, SystemConfigurationServiceException
  {
    Object[] row = find(keyword);
    if (null == row)
    {
      throw new NoSuchSystemPropertyExistException(keyword);
    }
    checkNotStale((Date) row[1], modifiedOn, keyword);
    long key = ((Number) row[0]).longValue();
    execute("DELETE FROM PTY WHERE PTY_KEY = ?", Long.valueOf(key));

    SystemProperty deleted = new SystemProperty();
    deleted.setId(String.valueOf(key));
    deleted.setPtyKeyword(keyword);
    SystemPropertyRepository.getInstance().deleteFromSystemPropertyCache(deleted);
    return key;
  }

  /**
   * An unknown keyword is reported as a SystemConfigurationServiceException whose cause is a
   * NoSuchSystemPropertyExistException.
   */
  public SystemProperty getSystemProperty(String keyword) throws SystemConfigurationServiceException
  {
    SystemProperty sysProp = SystemPropertyRepository.getInstance().getSystemPropertyByKeyword(keyword);
    if (null == sysProp)
    {
      throw new SystemConfigurationServiceException(keyword, new NoSuchSystemPropertyExistException(keyword));
    }
    return sysProp;
  }

  /**
   * One SearchResult for each PTY row that meets the criteria, in rows start to end.
   */
  public List<SearchResult> search(SearchCriteria criteria, int start, int end) throws InvalidSearchOptionException
  {
    Vector rows = SystemPropertyRepository.getInstance().search(criteria, start, end);
    List<SearchResult> results = new ArrayList<SearchResult>();
    for (int i = 0; i < rows.size(); i++)
    {
      results.add(new SearchResult());
    }
    return results;
  }

  public List<SystemProperty> getAllSystemProperties()
  {
    return SystemPropertyRepository.getInstance().getAllSysProperties();
  }

  /**
   * Same lookup and same errors as getSystemProperty, with nothing added here.
   */
  public SystemProperty getSystemPropertiesForUnauthenticatedUsers(String keyword) throws SystemConfigurationServiceException
  {
    return getSystemProperty(keyword);
  }

  public List<SystemProperty> search(SearchCriteria criteria, Set<String> retAttrs, HashMap<String, Object> configParams, Map<String, Object> resourceBundle)
    throws InvalidSearchOptionException
  {
    return toSystemProperties(SystemPropertyRepository.getInstance().search(criteria, retAttrs, configParams, resourceBundle));
  }

  public List<SystemProperty> search(SearchCriteria criteria, Set<String> retAttrs, HashMap<String, Object> configParams, Map<String, Object> resourceBundle, int start, int end)
    throws InvalidSearchOptionException
  {
    return toSystemProperties(SystemPropertyRepository.getInstance().search(criteria, retAttrs, configParams, resourceBundle, start, end));
  }

  // the rows (maps of column to value) as system properties
  private static List<SystemProperty> toSystemProperties(Vector rows)
  {
    List<SystemProperty> sysProps = new ArrayList<SystemProperty>();
    for (Object o : rows)
    {
      Map row = (Map) o;
      SystemProperty sysProp = new SystemProperty();
      // String.valueOf turns a missing PTY_KEY into the text null; the keyword and value must be
      // Strings, or the casts throw ClassCastException.
      sysProp.setId(String.valueOf(row.get("PTY_KEY")));
      sysProp.setPtyKeyword((String) row.get("PTY_KEYWORD"));
      sysProp.setPtyValue((String) row.get("PTY_VALUE"));
      sysProps.add(sysProp);
    }
    return sysProps;
  }

  // refuses the change when the property was changed after the date the caller gives
  private static void checkNotStale(Date lastUpdate, Date modifiedOn, String keyword) throws StaleDataException
  {
    // Stale when no date is given, or when the stored time is later in milliseconds; equal times
    // and a null stored date pass. A stored 10:00:05 with a modifiedOn of 10:00:00 is refused.
    if (null == modifiedOn || (null != lastUpdate && lastUpdate.getTime() > modifiedOn.getTime()))
    {
      throw new StaleDataException(keyword);
    }
  }

  private static Timestamp now()
  {
    // Taken from this JVM's clock, not the database's.
    return new Timestamp(System.currentTimeMillis());
  }

  // PTY_KEY and PTY_UPDATE of the property with this keyword, or null
  private static Object[] find(String keyword) throws SystemConfigurationManagementException
  {
    // Only the first row is returned if several rows share the keyword.
    return query("SELECT PTY_KEY, PTY_UPDATE FROM PTY WHERE PTY_KEYWORD = ?", keyword);
  }

  private static void execute(String sql, Object... values) throws SystemConfigurationManagementException
  {
    // Each call opens and closes its own connection, so separate calls do not share one.
    try (Connection conn = Platform.getOperationalDS().getConnection();
         PreparedStatement stmt = conn.prepareStatement(sql))
    {
      for (int i = 0; i < values.length; i++)
      {
        // Values bind 1-based in the order given, each typed by setObject from its Java class.
        stmt.setObject(i + 1, values[i]);
      }
      stmt.executeUpdate();
    }
    catch (SQLException e)
    {
      throw new SystemConfigurationManagementException(e.getMessage(), e);
    }
  }

  // the columns of the first row, or null when there is none
  private static Object[] query(String sql, Object... values) throws SystemConfigurationManagementException
  {
    try (Connection conn = Platform.getOperationalDS().getConnection();
         PreparedStatement stmt = conn.prepareStatement(sql))
    {
      for (int i = 0; i < values.length; i++)
      {
        stmt.setObject(i + 1, values[i]);
      }
      try (ResultSet rs = stmt.executeQuery())
      {
        if (!rs.next())
        {
          return null;
        }
        // Sized by the select's column count: two entries from find, three from the update's
        // lookup.
        Object[] row = new Object[rs.getMetaData().getColumnCount()];
        for (int i = 0; i < row.length; i++)
        {
          row[i] = rs.getObject(i + 1);
        }
        return row;
      }
    }
    catch (SQLException e)
    {
      throw new SystemConfigurationManagementException(e.getMessage(), e);
    }
  }
}

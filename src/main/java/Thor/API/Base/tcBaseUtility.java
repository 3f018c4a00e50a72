/*
 * Base for API session beans that give a column-code data model on top of the platform's entity
 * services. Each instance holds a name, locale parts set through setters, and a tcErrorList that
 * collects errors and rejections. Helpers translate column codes to database column names through
 * the lku table, caching results in the "ColumnMap" cache. They also build SQL filter text and
 * turn search maps into entity-attribute maps and SearchCriteria trees. In the other direction,
 * convert_11g_to_9xDataSet first defines columns from an entity's attributes, then fills one
 * tcDataSet row per Identity, resolving manager and organization names through EntityManager along
 * the way.
 */
package Thor.API.Base;

import Thor.API.Exceptions.tcAPIException;

import com.selmedor.util.logging.Logger;
import com.selmedor.xl.cache.CacheUtil;
import com.selmedor.xl.dataaccess.tcClientDataAccessException;
import com.selmedor.xl.dataaccess.tcDataProvider;
import com.selmedor.xl.dataaccess.tcDataSetException;
import com.selmedor.xl.dataobj.PreparedStatementUtil;
import com.selmedor.xl.dataobj.tcDataBase;
import com.selmedor.xl.dataobj.tcDataSet;
import com.selmedor.xl.dataobj.tcErrorList;
import com.selmedor.xl.dataobj.tcErrorReceiver;
import com.selmedor.xl.dataobj.util.XLEJBContext;
import com.selmedor.xl.orb.api.operations._tcUtilityIntfOperations;
import com.selmedor.xl.orb.api.tcMapping;
import com.selmedor.xl.orb.dataaccess.tcColumn;
import com.selmedor.xl.orb.dataaccess.tcDataAccessException;
import com.selmedor.xl.orb.dataaccess.tcError;
import com.selmedor.xl.server.tcOrbServerObject;
import com.selmedor.xl.util.StringUtil;
import com.selmedor.xl.util.logging.LRB;
import com.selmedor.xl.util.logging.LoggerMessages;

import java.rmi.RemoteException;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Timestamp;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.ejb.EJBContext;
import javax.ejb.EJBException;
import javax.ejb.SessionContext;
import javax.sql.DataSource;

import oracle.iam.conf.api.SystemConfigurationService;
import oracle.iam.conf.vo.SystemProperty;
import oracle.iam.configservice.api.ConfigManager;
import oracle.iam.configservice.api.Constants;
import oracle.iam.configservice.api.LocaleUtil;
import oracle.iam.configservice.exception.ConfigManagerException;
import oracle.iam.configservice.internal.api.ConfigManagerInternal;
import oracle.iam.identity.exception.SearchAttributeAccessDeniedException;
import oracle.iam.identity.orgmgmt.api.OrganizationEntityAttributeMapping;
import oracle.iam.identity.orgmgmt.api.OrganizationManager;
import oracle.iam.identity.orgmgmt.vo.Organization;
import oracle.iam.identity.rolemgmt.api.RoleCategoryManager;
import oracle.iam.identity.rolemgmt.api.RoleEntityAttributeMapping;
import oracle.iam.identity.rolemgmt.api.RoleManager;
import oracle.iam.identity.usermgmt.api.UserEntityAttributeMapping;
import oracle.iam.identity.usermgmt.api.UserManager;
import oracle.iam.identity.usermgmt.api.UserManagerConstants;
import oracle.iam.identity.usermgmt.vo.User;
import oracle.iam.identity.vo.Identity;
import oracle.iam.passwordmgmt.vo.PasswordPolicyInfo;
import oracle.iam.platform.Platform;
import oracle.iam.platform.authopss.api.AttributeObligation;
import oracle.iam.platform.authopss.api.AuthorizationResult;
import oracle.iam.platform.authopss.api.AuthorizationService;
import oracle.iam.platform.authopss.api.PolicyConstants;
import oracle.iam.platform.authz.exception.AccessDeniedException;
import oracle.iam.platform.context.ContextManager;
import oracle.iam.platform.entitymgr.EntityManager;
import oracle.iam.platform.entitymgr.NoSuchEntityException;
import oracle.iam.platform.entitymgr.vo.AttributeDefinition;
import oracle.iam.platform.entitymgr.vo.Entity;
import oracle.iam.platform.entitymgr.vo.EntityDefinition;
import oracle.iam.platform.entitymgr.vo.SearchCriteria;
import oracle.iam.platform.pluginframework.PluginFramework;
import oracle.iam.platform.pluginframework.PluginRegistry;

/**
 * Abstract base; the EJB lifecycle callbacks do nothing, so the per-instance state in the fields
 * below is released only through removeInstance, which close and finalize both call.
 */
public abstract class tcBaseUtility
  implements _tcUtilityIntfOperations, tcUtilityOperationsIntf, tcOrbServerObject, tcErrorReceiver
{
  /**
   * Set only by the one-argument constructor, so getName returns null for beans built with the
   * no-argument constructor.
   */
  private String isName;
  /**
   * getLocale builds a locale from this and isCountry only when both are non-null; if either is
   * null it falls back to the JVM default locale.
   */
  private String isLanguage;
  private String isCountry;
  /**
   * Normalised by setVariant so an empty string is stored as null, which makes getLocale use the
   * two-argument Locale constructor.
   */
  private String isVariant;
  /**
   * Created eagerly, so the add, remove and get error methods never meet a null list;
   * removeInstance closes it but keeps the reference.
   */
  private tcErrorList ioErrorList = new tcErrorList();
  /**
   * Replaced on every getDataBase call, so it only ever holds the most recently created provider.
   */
  private tcDataBase ioDataBase;
  /**
   * Null until the container calls setSessionContext; while null, getSessionContext builds a
   * context for the current platform user instead.
   */
  private SessionContext context;
  /**
   * Marker text for user-defined columns; the code below splits column names on the same literal
   * "_UDF" to detect them.
   */
  public static final String USR_DEFINED_COLUMN_CONSTANT = "_UDF";
  public static final String USR_KEY_COL_CODE = "Users.Key";
  public static final String USR_MANAGER_KEY_COL_CODE = "Users.Manager Key";
  public static final String USR_MANAGER_LOGIN_COL_CODE = "Users.Manager Login";
  public static final String USR_MANAGER_LOGIN_LABEL = "Manager Login";
  public static final String USR_MANAGER_FIRST_NAME_COL_CODE = "Users.Manager First Name";
  public static final String USR_MANAGER_LAST_NAME_COL_CODE = "Users.Manager Last Name";
  public static final String USR_MANAGER_DISPLAY_NAME_COL_CODE = "Users.Manager Display Name";
  public static final String USR_MANAGER_DISPLAY_NAME_LABEL = "Manager Display Name";
  public static final String USR_MANAGER_FIRST_NAME_LABEL = "Manager First Name";
  public static final String USR_MANAGER_LAST_NAME_LABEL = "Manager Last Name";
  public static final String OBJECTCLASS_COL_CODE = "objectclass";
  public static final String ORGANIZATION_KEY_COL_CODE = "Organizations.Key";
  public static final String ORGANIZATION_PARENT_KEY_COL_CODE = "Organizations.Parent Key";
  public static final String ORGANIZATION_NAME_COL_CODE = "Organizations.Organization Name";
  public static final String ORGANIZATION_PARENT_NAME_COL_CODE = "Organizations.Parent Name";
  public static final String PARENTORGNAME = "Parent Organization Name";
  public static final String ROLE_KEY_COL_CODE = "Groups.Key";
  public static final String ROLE_NAME_COL_CODE = "Groups.Group Name";
  public static final String USR_MANAGER_FIRST_NAME_COLUMN = "USERMANAGERFIRSTNAME";
  public static final String USR_MANAGER_LAST_NAME_COLUMN = "USERMANAGERLASTNAME";
  public static final String USR_MANAGER_LOGIN_COLUMN = "USERMANAGER";
  public static final String USERID = "User Login";
  public static final String ORGKEY = "act_key";
  public static final String MANAGERKEY = "usr_manager_key";
  public static final String STATUS = "Status";
  public static final String LKU_GROUP = "Users";
  public static final String USERKEY = "usr_key";
  public static final String ORGNAME = "Organization Name";
  public static final String ORG_NAME = "act_name";
  public static final String FIRSTNAME = "First Name";
  public static final String LASTNAME = "Last Name";
  public static final String DISPLAYNAME = "Display Name";
  public static final String USER_ENTITY = "User";
  public static final String ALL_ATTR_OB = "ALL_ATTRIB_OBLI";
  public static final String USER_MANAGEMENT = "USER_MANAGEMENT";
  /**
   * System property key that getDatePattern reads to choose the pattern used when parsing date
   * strings.
   */
  public static final String DATE_FORMAT_SYS_PROP = "XL.DefaultDateFormat";
  public static final String DEFAULT_DATE_PATTERN = "dd-mm-yy HH:mm:ss";
  /**
   * One logger shared by every instance and by the static helpers.
   */
  private static Logger logger = Logger.getLogger("Xellerate.APIs");
  public static final String DEFAULT_LOCALE = "DEFAULT_LOCALE";

  public tcBaseUtility()
  {
  }

  public tcBaseUtility(String psName)
  {
    this();

    this.isName = psName;
  }

  /**
   * Container lifecycle callbacks with no work to do; the three of them leave fields and the error
   * list unchanged.
   */
  public void ejbActivate()
    throws EJBException, RemoteException
  {
  }

  public void ejbPassivate()
    throws EJBException, RemoteException
  {
  }

  public void ejbRemove()
    throws EJBException, RemoteException
  {
  }

  /**
   * Stores the container-supplied context; once set, getSessionContext and getDataBase use it
   * instead of building their own.
   */
  public void setSessionContext(SessionContext newContext)
    throws EJBException
  {
    this.context = newContext;
  }

  /**
   * Returns the injected context, or a fresh XLEJBContext for the current platform user on each
   * call when none was injected, so beans used outside a container still get a context.
   */
  public SessionContext getSessionContext()
  {
    if (this.context != null) {
      return this.context;
    }
    return new XLEJBContext(ContextManager.getOIMUser());
  }

  public EJBContext getEJBContext()
  {
    return getSessionContext();
  }

  /**
   * Builds a new tcDataBase for the session context and current user on every call, and overwrites
   * ioDataBase with it. A method that calls this twice gets two separate providers.
   */
  public tcDataProvider getDataBase()
  {
    this.ioDataBase = new tcDataBase(getSessionContext(), ContextManager.getOIMUser());

    return this.ioDataBase;
  }

  public void close()
  {
    removeInstance();
  }

  /**
   * Closes the error list; close and finalize both call this, so it can run more than once on the
   * same instance.
   */
  public void removeInstance()
  {
    if (this.ioErrorList != null)
      this.ioErrorList.close();
  }

  public String getName()
  {
    return this.isName;
  }

  public void setLanguage(String psLanguage)
  {
    this.isLanguage = psLanguage;
  }

  public void setCountry(String psCountry)
  {
    this.isCountry = psCountry;
  }

  /**
   * An empty or null variant is stored as null, so getLocale then ignores the variant.
   */
  public void setVariant(String psVariant)
  {
    if ((psVariant != null) && (!psVariant.equals("")))
      this.isVariant = psVariant;
    else
      this.isVariant = null;
  }

  /**
   * Keeps only errors whose action code is "E"; null errors and other codes are dropped without
   * notice.
   */
  public void addError(tcError poError)
  {
    if ((poError != null) && (poError.isAction.equals("E")))
      this.ioErrorList.addError(poError);
  }

  /**
   * Keeps only entries whose action code is "F" or "R"; null and any other code are ignored.
   */
  public void addReject(tcError poReject)
  {
    if ((poReject != null) && ((poReject.isAction.equals("F")) || (poReject.isAction.equals("R"))))
      this.ioErrorList.addReject(poReject);
  }

  public void addErrorReceiver(tcErrorReceiver poErrorReceiver)
  {
    this.ioErrorList.addErrorReceiver(poErrorReceiver);
  }

  public void removeErrorReceiver(tcErrorReceiver poErrorReceiver)
  {
    this.ioErrorList.removeErrorReceiver(poErrorReceiver);
  }

  public tcError[] getErrors()
  {
    return this.ioErrorList.getErrors();
  }

  public tcError[] getRejections()
  {
    return this.ioErrorList.getRejections();
  }

  public void clearErrors()
  {
    this.ioErrorList.clear();
  }

  /**
   * Example: language "en", country "US", no variant gives en_US; language "en" with country unset
   * gives Locale.getDefault() and ignores the language.
   */
  protected Locale getLocale()
  {
    if ((this.isLanguage == null) || (this.isCountry == null))
      return Locale.getDefault();
    if (this.isVariant == null) {
      return new Locale(this.isLanguage, this.isCountry);
    }
    return new Locale(this.isLanguage, this.isCountry, this.isVariant);
  }

  /**
   * Releases the error list if the bean is garbage-collected without an explicit close, then
   * continues with Object finalisation.
   */
  protected void finalize()
    throws Throwable
  {
    removeInstance();
    super.finalize();
  }

  /**
   * Copies each mapping's name and value into a HashMap; when two mappings share a name, the later
   * one wins, and a null array throws NullPointerException.
   */
  public static Map<String, Object> getMap(tcMapping[] paoMapping)
  {
    Map moMap = new HashMap();
    for (int i = 0; i < paoMapping.length; i++) {
      moMap.put(paoMapping[i].name, paoMapping[i].value);
    }
    return moMap;
  }

  /**
   * Inverse of getMap. It returns null for a null map, otherwise an array with one entry per key
   * in HashMap iteration order, so the positions are unspecified. Each value becomes a string:
   * Vector [a, b] gives "a;b", a Boolean gives "1" or "0", a Date gives its Timestamp text, and a
   * null value stays null.
   */
  public static tcMapping[] getMapping(Map<String, Object> poMap)
  {
    tcMapping[] moMapping = null;
    int n = 0;

    if (poMap != null) {
      moMapping = new tcMapping[poMap.size()];
      // Declared outside the loop but reset in each type branch, so no value carries over to the
      // next key.
      String msValue = "";
      Iterator i = poMap.keySet().iterator();
      while (i.hasNext()) {
        String key = (String)i.next();
        Object value = poMap.get(key);
        // multi-valued entries are flattened to a ';'-separated string
        if ((value instanceof Vector)) {
          Vector moValue = (Vector)value;
          msValue = "";
          if (!moValue.isEmpty()) {
            for (int j = 0; j < moValue.size(); j++) {
              msValue += String.valueOf(moValue.elementAt(j));
              if (j < moValue.size() - 1)
                msValue = msValue + ";";
            }
          }
        }
        else if ((value instanceof String[])) {
          String[] masValues = (String[])value;
          msValue = "";
          for (int j = 0; j < masValues.length; j++) {
            if (masValues[j] != null)
            {
              if (j != 0) {
                msValue = msValue + ";";
              }
              msValue = msValue + String.valueOf(masValues[j]);
            }
          }
        }
        else if ((value instanceof Date)) {
          // Converting through Timestamp yields the JDBC escape form "yyyy-mm-dd
          // hh:mm:ss.fffffffff" instead of Date's locale-style text.
          Timestamp timeStampDate = new Timestamp(((Date)value).getTime());

          msValue = timeStampDate.toString();
        } else if ((value instanceof Boolean)) {
          // Booleans are flattened to the digits "1" and "0" rather than "true" and "false".
          boolean boolVal = ((Boolean)value).booleanValue();
          msValue = "0";
          if (boolVal)
            msValue = "1";
        }
        else if (value == null) {
          // A null value is kept as null rather than turned into the text "null" that
          // String.valueOf would produce.
          msValue = null;
        } else
          msValue = String.valueOf(value);
        // n advances once per key, so the array, sized from poMap.size(), fills exactly.
        moMapping[(n++)] = new tcMapping(key, msValue);
      }
    }

    return moMapping;
  }

  /**
   * Resolves one column code to its lku_field column name, matching lku_type_string_key
   * case-insensitively. The result set is cached in "ColumnMap" with the query text itself as the
   * key. When no row matches, the code comes back unchanged; a null code throws
   * NullPointerException before any query runs.
   */
  protected String getColumnName(String psColumnCode)
    throws tcAPIException
  {
    try
    {
      // The code is lower-cased and its single quotes escaped before being embedded, so different
      // casings of the same code share one query text and one cache entry.
      String msQuery = "select lku_field from lku where lower(lku_type_string_key)='" + StringUtil.escapeSingleQuoteForDBUse(psColumnCode.toLowerCase()) + "'";
      tcDataSet moDs = CacheUtil.getSetCachedQuery(getDataBase(), msQuery, msQuery, "ColumnMap");
      if (moDs.getRowCount() <= 0) {
        return psColumnCode;
      }
      return moDs.getString("lku_field");
    }
    catch (tcDataSetException e)
    {
      throw new tcAPIException(e.getMessage());
    }
  }

  /**
   * Reverse of getColumnName: maps a column name back to its code. On first use it loads every lku
   * row of type 'f' into one Hashtable, caches it under a fixed key, and reuses it on later calls.
   * A name that is not found comes back unchanged.
   */
  protected String getColumnCode(String psColumnName)
    throws tcAPIException
  {
    try
    {
      String cacheKey = "Column_Names_For_Column_Codes";

      Hashtable columnNameMap = null;
      Object cachedObject = CacheUtil.getCachedObject(cacheKey, "ColumnMap");

      if (cachedObject != null)
      {
        columnNameMap = (Hashtable)cachedObject;
      }
      else {
        columnNameMap = new Hashtable();
        String msQuery = "select lku_field, lku_type_string_key from lku where lku_type='f'";

        tcDataSet moDs = new tcDataSet();
        moDs.setQuery(getDataBase(), msQuery);
        moDs.executeQuery();

        for (int i = 0; i < moDs.getRowCount(); i++) {
          moDs.goToRow(i);
          // Keys are stored upper-cased, so a caller must pass the column name in upper case to
          // get a match.
          String columnName = moDs.getString("lku_field").toUpperCase();
          String columnCode = moDs.getString("lku_type_string_key");
          columnNameMap.put(columnName, columnCode);
        }
        CacheUtil.putObjectIntoCache(cacheKey, columnNameMap, "ColumnMap");
      }

      if (!columnNameMap.containsKey(psColumnName)) {
        return psColumnName;
      }
      return (String)columnNameMap.get(psColumnName);
    }
    catch (tcDataSetException e) {
      logger.error(LoggerMessages.getMessage("ErrorMethodDebug", "tcBaseUtility/getColumnCode", e.getMessage()), e);
      throw new tcAPIException(e.getMessage());
    }
  }

  /**
   * Turns a code-to-value mapping into a column-name-to-value mapping, resolving all codes with
   * one IN query whose result map is cached per database URL and code list. A null or empty input
   * gives an empty array. Codes with no lku row keep the code as their name. Duplicate codes
   * collapse through getMap, so the result can be shorter than the input.
   */
  protected tcMapping[] getColumnNameMap(tcMapping[] paoMapping)
    throws tcAPIException
  {
    int n = 0;
    StringBuffer msbCodeList = new StringBuffer();
    tcMapping[] paoColToValMapping = null;
    Hashtable moCodeToColumnMap = null;

    PreparedStatementUtil psUtil = new PreparedStatementUtil();
    if ((paoMapping == null) || (paoMapping.length == 0)) {
      paoColToValMapping = new tcMapping[0];
      return paoColToValMapping;
    }

    try
    {
      Map poMap = getMap(paoMapping);

      ArrayList colCodes = new ArrayList();
      Iterator i = poMap.keySet().iterator();
      while (i.hasNext()) {
        if (msbCodeList.length() != 0) {
          msbCodeList.append(", ");
        }
        String msColumnCode = (String)i.next();

        // The quoted code only builds the cache-key text and is never executed; the real query
        // binds the codes as parameters below.
        msbCodeList.append("'" + msColumnCode + "'");
        colCodes.add(msColumnCode);
      }

      // the literal query only serves as the cache key; the lookup itself uses bound parameters
      String msQuery = "select lku_field, lku_type_string_key from lku where lku_type='f' and lku_type_string_key in (" + msbCodeList + ")";

      // Including the provider URL keeps cached maps from different databases apart; the same IN
      // list against another URL gets its own entry.
      String cacheKey = "tcBaseUtility:getColumnNameMaps|" + getDataBase().getURL() + "|" + msQuery;

      if ((moCodeToColumnMap = (Hashtable)CacheUtil.getCachedObject(cacheKey, "ColumnMap")) == null)
      {
        tcDataSet moLKUData = new tcDataSet();

        StringBuffer query = new StringBuffer();
        StringBuffer pstmtPlaceHolder = new StringBuffer();
        query.append("select lku_field, lku_type_string_key from lku where lku_type='f' and lku_type_string_key in (");

        // One placeholder per code, comma-separated: three codes give "?, ?, ?", matching the
        // three setString calls that follow.
        for (int i1 = 0; i1 < colCodes.size(); i1++)
        {
          if (pstmtPlaceHolder.length() != 0) {
            pstmtPlaceHolder.append(", ");
          }
          pstmtPlaceHolder.append("?");
        }
        query.append(pstmtPlaceHolder);
        query.append(")");

        psUtil.setStatement(getDataBase(), query.toString());

        // JDBC parameter indexes start at 1, hence i1 + 1.
        for (int i1 = 0; i1 < colCodes.size(); i1++)
          psUtil.setString(i1 + 1, (String)colCodes.get(i1));
        psUtil.execute();

        moCodeToColumnMap = new Hashtable();
        moLKUData = psUtil.getDataSet();
        for (int i1 = 0; i1 < moLKUData.getRowCount(); i1++) {
          moLKUData.goToRow(i1);
          String msLKUColumnCode = moLKUData.getString("lku_type_string_key");

          String msLKUColumnName = moLKUData.getString("lku_field");

          moCodeToColumnMap.put(msLKUColumnCode, msLKUColumnName);
        }
        CacheUtil.putObjectIntoCache(cacheKey, moCodeToColumnMap, "ColumnMap");
      }

      // Sized from the map, not the input array, so duplicate input codes produce a single entry.
      paoColToValMapping = new tcMapping[poMap.size()];
      i = poMap.keySet().iterator();
      while (i.hasNext()) {
        String msColumnCode = i.next().toString();
        String msColumnCodeVal = (String)poMap.get(msColumnCode);

        String msColumnName = null;
        if (moCodeToColumnMap.containsKey(msColumnCode))
          msColumnName = (String)moCodeToColumnMap.get(msColumnCode);
        else {
          msColumnName = msColumnCode;
        }
        paoColToValMapping[(n++)] = new tcMapping(msColumnName, msColumnCodeVal);
      }

      return paoColToValMapping;
    }
    catch (tcDataSetException e) {
      throw new tcAPIException(e.getMessage());
    }
    catch (tcDataAccessException e) {
      throw new tcAPIException(e.getMessage());
    }
    catch (tcClientDataAccessException e) {
      throw new tcAPIException(e.getMessage());
    }
  }

  /**
   * Array form of the lookup: position i of the result holds the column name for
   * enCondedColumnNames[i], or the code itself when lku has no row for it. The finished array is
   * what gets cached, keyed by URL and the ordered code list, so the same codes in another order
   * are cached separately.
   */
  protected String[] getColumnNameMap(String[] enCondedColumnNames)
    throws tcAPIException
  {
    StringBuffer msbCodeList = new StringBuffer();
    String[] paoColToValMapping = null;
    PreparedStatementUtil psUtil = new PreparedStatementUtil();
    List colCodes = new ArrayList();

    if ((enCondedColumnNames == null) || (enCondedColumnNames.length == 0)) {
      paoColToValMapping = new String[0];
      return paoColToValMapping;
    }

    try
    {
      for (int i = 0; i < enCondedColumnNames.length; i++) {
        if (msbCodeList.length() != 0) {
          msbCodeList.append(", ");
        }
        msbCodeList.append("'" + enCondedColumnNames[i] + "'");
        colCodes.add(enCondedColumnNames[i]);
      }

      String msQuery = "select lku_field, lku_type_string_key from lku where lku_type='f' and lku_type_string_key in (" + msbCodeList + ")";

      String cacheKey = "tcBaseUtility:getColumnNameMaps[]|" + getDataBase().getURL() + "|" + msQuery;

      // On a cache hit the stored array is returned as it is, without querying lku again.
      if ((paoColToValMapping = (String[])CacheUtil.getCachedObject(cacheKey, "ColumnMap")) == null)
      {
        paoColToValMapping = new String[enCondedColumnNames.length];

        HashMap moCodeToColumnMap = new HashMap();

        tcDataSet moLKUData = new tcDataSet();
        StringBuffer query = new StringBuffer();
        StringBuffer pstmtPlaceHolder = new StringBuffer();
        query.append("select lku_field, lku_type_string_key from lku where lku_type='f' and lku_type_string_key in (");

        for (int i = 0; i < colCodes.size(); i++)
        {
          if (pstmtPlaceHolder.length() != 0) {
            pstmtPlaceHolder.append(", ");
          }
          pstmtPlaceHolder.append("?");
        }
        query.append(pstmtPlaceHolder);
        query.append(")");

        psUtil.setStatement(getDataBase(), query.toString());

        for (int i = 0; i < colCodes.size(); i++)
          psUtil.setString(i + 1, (String)colCodes.get(i));
        psUtil.execute();

        moLKUData = psUtil.getDataSet();
        for (int i = 0; i < moLKUData.getRowCount(); i++) {
          moLKUData.goToRow(i);
          String msLKUColumnCode = moLKUData.getString("lku_type_string_key");

          String msLKUColumnName = moLKUData.getString("lku_field");

          moCodeToColumnMap.put(msLKUColumnCode, msLKUColumnName);
        }

        for (int i = 0; i < enCondedColumnNames.length; i++) {
          String msColumnName = null;
          if (moCodeToColumnMap.containsKey(enCondedColumnNames[i]))
            msColumnName = (String)moCodeToColumnMap.get(enCondedColumnNames[i]);
          else {
            msColumnName = enCondedColumnNames[i];
          }
          paoColToValMapping[i] = msColumnName;
        }
        CacheUtil.putObjectIntoCache(cacheKey, paoColToValMapping, "ColumnMap");
      }

      return paoColToValMapping;
    }
    catch (tcDataSetException e) {
      throw new tcAPIException(e.getMessage());
    }
    catch (tcDataAccessException e) {
      throw new tcAPIException(e.getMessage());
    }
    catch (tcClientDataAccessException e) {
      throw new tcAPIException(e.getMessage());
    }
  }

  /**
   * Joins with commas and no spaces: {"a","b"} gives "a,b", an empty array gives "", and a null
   * array gives null. Each element is followed by a comma and the last comma is then cut off.
   */
  protected String getCommaDelimitedString(String[] array)
  {
    StringBuffer retval = new StringBuffer();
    if (array == null) {
      return null;
    }
    for (int i = 0; i < array.length; i++) {
      retval.append(array[i]);
      retval.append(",");
    }
    if (retval.length() == 0) {
      return "";
    }
    return retval.substring(0, retval.length() - 1);
  }

  /**
   * Same join for longs: {1, 22} gives "1,22"; empty gives "", null gives null.
   */
  protected String getCommaDelimitedString(long[] array)
  {
    StringBuffer retval = new StringBuffer();
    if (array == null) {
      return null;
    }
    for (int i = 0; i < array.length; i++) {
      retval.append(array[i]);
      retval.append(",");
    }
    if (retval.length() == 0) {
      return "";
    }
    return retval.substring(0, retval.length() - 1);
  }

  /**
   * Builds an AND-chained SQL fragment with the values written into the text after escaping, not
   * bound as parameters. Example with fully qualified names: {"usr_login": "a*;b"} gives " and
   * (UPPER(USR.USR_LOGIN) like 'A%' OR UPPER(USR.USR_LOGIN)='B') ". A null value throws
   * NullPointerException at toString.
   */
  protected String getFilteredAttributeDBStr(Map<String, String> filteredAttribs, boolean encoded, boolean useFullyQualifiedDefaultName)
    throws tcAPIException
  {
    StringBuffer retVal = new StringBuffer();

    Iterator iter = filteredAttribs.keySet().iterator();

    while (iter.hasNext()) {
      String searchCriterion = (String)iter.next();
      // Both the column, through UPPER(), and the value are upper-cased, which makes the
      // comparison case-insensitive.
      String searchValue = filteredAttribs.get(searchCriterion).toString().toUpperCase();

      // When encoded is true, the keys are column codes and are first resolved to database column
      // names through lku.
      if (encoded) {
        searchCriterion = getColumnName(searchCriterion);
      }

      if (useFullyQualifiedDefaultName) {
        searchCriterion = fullyQualifyField(searchCriterion);
      }

      StringTokenizer moTokenizer = new StringTokenizer(searchValue, ";");
      String msToken = null;

      retVal.append(" and ");
      // Only two or more ';'-separated tokens produce an OR group. The single-value branch uses
      // the whole value, not a token, so it is not trimmed.
      if (moTokenizer.countTokens() > 1) {
        retVal.append("(");
        while (moTokenizer.hasMoreTokens()) {
          msToken = moTokenizer.nextToken().trim();
          retVal.append("UPPER(");
          retVal.append(searchCriterion);
          retVal.append(')');
          if (msToken.indexOf("*") != -1) {
            msToken = msToken.replace('*', '%');

            retVal.append(" like '");
          }
          else {
            retVal.append("='");
          }
          retVal.append(StringUtil.escapeSingleQuoteForDBUse(msToken));

          retVal.append("' OR ");
        }

        // replace the trailing " OR " with the closing parenthesis
        retVal.replace(retVal.length() - 4, retVal.length(), ") ");
      }
      else {
        retVal.append("UPPER(");
        retVal.append(searchCriterion);
        retVal.append(')');
        if (searchValue.indexOf("*") != -1) {
          searchValue = searchValue.replace('*', '%');
          retVal.append(" like '");
        }
        else {
          retVal.append("='");
        }
        retVal.append(StringUtil.escapeSingleQuoteForDBUse(searchValue));

        retVal.append('\'');
      }
    }

    return retVal.toString();
  }

  /**
   * Maps a field name to an alias-qualified column. "REQUESTER_FIRST_NAME" becomes
   * "rqr.USR_FIRST_NAME", "REQUESTADMIN" becomes "reqadm.USR_LOGIN", and "usr_key" becomes
   * "USR.USR_KEY". Test order matters: any name containing MANAGER without "_UDF_", such as
   * "USR_MANAGER_KEY", becomes "mgr.usr_login" before the alias rule is tried. Names that reach
   * the final check must be at least four characters long, because charAt(3) is read.
   */
  protected String fullyQualifyField(String fieldname)
  {
    String msField = fieldname.toUpperCase();
    if (msField.startsWith("REQUESTADMIN_")) {
      int underscore = msField.indexOf("_");
      // Takes everything after the first underscore, so "REQUESTADMIN_FIRST_NAME" becomes
      // "reqadm.USR_FIRST_NAME".
      msField = "reqadm.USR_" + msField.substring(underscore + 1);
    }
    else if (msField.equals("REQUESTADMIN")) {
      msField = "reqadm.USR_LOGIN";
    }
    else if (msField.startsWith("REQUESTER_")) {
      int underscore = msField.indexOf("_");
      msField = "rqr.USR_" + msField.substring(underscore + 1);
    }
    else if (msField.equals("REQUESTER")) {
      msField = "rqr.USR_LOGIN";
    }
    else if (msField.equals("REQ_UPDATEBY_FNAME")) {
      msField = "req_upd_usr.usr_first_name";
    }
    else if (msField.equals("REQ_UPDATEBY_LNAME")) {
      msField = "req_upd_usr.usr_last_name";
    }
    else if (msField.equals("REQ_UPDATEBY_LOGIN")) {
      msField = "req_upd_usr.usr_login";
    }
    else if (msField.equals("RQR_MGR_FNAME")) {
      msField = "mgr.usr_first_name";
    }
    else if (msField.equals("RQR_MGR_LNAME")) {
      msField = "mgr.usr_last_name";
    }
    else if (msField.equals("RQR_MGR_LOGIN")) {
      msField = "mgr.usr_login";
    }
    else if (msField.equals("ACT_PARENT")) {
      msField = "paract.act_name";
    } else if ((msField.indexOf("MANAGER") != -1) && (msField.indexOf("_UDF_") == -1))
      msField = "mgr.usr_login";
    else if (msField.charAt(3) == '_') {
      // prefix the column with its three-letter table alias
      String newStr = msField.substring(0, 3);
      newStr = newStr + "." + msField;
      msField = newStr;
    }

    return msField;
  }

  /**
   * Binds each string in prepStmtParams to placeholders 1, 2, 3 in vector order and returns the
   * resulting data set. Paired with getQueryFilter, which fills the vector in placeholder order. A
   * null vector runs the statement with no bindings.
   */
  protected tcDataSet execPreparedStatement(String query, Vector<String> prepStmtParams, int numStmtParamSets)
    throws tcDataAccessException, tcDataSetException
  {
    PreparedStatementUtil pstmt = new PreparedStatementUtil();
    pstmt.setStatement(getDataBase(), query);

    if (prepStmtParams != null)
    {
      int paramNum = 1;

      Iterator itr = null;

      itr = prepStmtParams.iterator();
      while (itr.hasNext()) {
        pstmt.setString(paramNum++, (String)itr.next());
      }
    }
    pstmt.execute();

    return pstmt.getDataSet();
  }

  /**
   * Parameterised counterpart of getFilteredAttributeDBStr: values go into prepStmtParams and the
   * fragment holds "?". Example: {"Users.Last Name": "Sm*"} with lku column USR_LAST_NAME gives "
   * and  upper(USR_LAST_NAME)  like upper(?) " and adds "Sm%" to the vector. Values are cast to
   * String, so other value types throw ClassCastException.
   */
  public String getQueryFilter(Map<String, Object> moAttributeMap, Vector<String> prepStmtParams)
    throws tcAPIException
  {
    StringBuffer msWhereClause = new StringBuffer();
    Iterator i = moAttributeMap.keySet().iterator();

    while (i.hasNext()) {
      String msKey = (String)i.next();
      String msValue = (String)moAttributeMap.get(msKey);

      // Each key is resolved through getColumnName, whose cache spares repeated lku queries for
      // the same code.
      String msColumnName = getColumnName(msKey);

      msWhereClause.append(" and ");

      StringTokenizer moTokenizer = new StringTokenizer(msValue, ";");
      if (moTokenizer.countTokens() > 1) {
        msWhereClause.append(" (");
        while (moTokenizer.hasMoreTokens()) {
          String msToken = moTokenizer.nextToken().trim();

          msWhereClause.append("upper(");
          msWhereClause.append(msColumnName);
          msWhereClause.append(')');
          if (msToken.indexOf("*") != -1) {
            msToken = msToken.replace('*', '%');

            msWhereClause.append(" like ");
          }
          else {
            msWhereClause.append("=");
          }
          // key and audit columns are compared without case folding
          if ((msColumnName.indexOf("_KEY") == -1) && (msColumnName.indexOf("_CREATEBY") == -1) && (msColumnName.indexOf("_UPDATEBY") == -1))
          {
            msWhereClause.append("upper(");
            msWhereClause.append("?");
            msWhereClause.append(") OR ");
          } else {
            msWhereClause.append("?");
            msWhereClause.append(" OR ");
          }

          // Each token is added right after its placeholder is written, which keeps the vector's
          // order equal to the "?" order that execPreparedStatement relies on.
          prepStmtParams.add(msToken);
        }

        // Same trailing " OR " trim as in getFilteredAttributeDBStr; the group here opened with "
        // (".
        msWhereClause.replace(msWhereClause.length() - 4, msWhereClause.length(), ") ");
      }
      else
      {
        msWhereClause.append(" upper(");
        msWhereClause.append(msColumnName);
        msWhereClause.append(") ");
        if (msValue.indexOf("*") != -1) {
          msValue = msValue.replace('*', '%');

          msWhereClause.append(" like ");
        }
        else {
          msWhereClause.append(" = ");
        }
        if ((msColumnName.indexOf("_KEY") == -1) && (msColumnName.indexOf("_CREATEBY") == -1) && (msColumnName.indexOf("_UPDATEBY") == -1))
        {
          msWhereClause.append("upper(");
          msWhereClause.append("?");
          msWhereClause.append(") ");
        } else {
          msWhereClause.append("?");
        }

        // The single value is bound untrimmed, after '*' has been replaced by '%'.
        prepStmtParams.add(msValue);
      }

    }

    return msWhereClause.toString();
  }

  /**
   * Translates a column-code search map into entity attribute names. Each key tries, in order: the
   * entity's code mapping, a lower-cased match for UDF columns, the back-end column names, and
   * finally the key unchanged. Special keys are then handled: manager and organization keys are
   * parsed to Long, an organization name is renamed and may be resolved to its key, and a manager
   * login is resolved to a user key. A null map returns null.
   */
  protected HashMap<String, Object> get11gMapping(Map<String, Object> searchCriteria9x, Entities entityType)
    throws tcAPIException
  {
    HashMap returnAttributes = null;

    if (searchCriteria9x == null)
    {
      return returnAttributes;
    }
    returnAttributes = new HashMap(searchCriteria9x.size());

    Map columnCode_to_11gEntity = entityType.getColumnCode_to_EntityAttr();
    Map entityAttribute_to_columnCode = entityAttribute_to_columnCode(entityType);
    Map<String, String> DBColName = getDBColumnNamesforEntity(entityType);

    for (String key : searchCriteria9x.keySet()) {
      // Validation only decides whether to log; a key that fails it still goes through the
      // fallbacks below and, at worst, is copied unchanged.
      if (!entityType.validateAttributes(key, columnCode_to_11gEntity, entityAttribute_to_columnCode, DBColName)) {
        logger.info("tcBaseUtility.getEntityAttributesFromColumnCode: '" + key + "' is " + "not a valid attribute name for entity: " + entityType.name() + ".");
      }
      String entityAttribute = (String)columnCode_to_11gEntity.get(key);
      if (entityAttribute != null) {
        returnAttributes.put(entityAttribute, searchCriteria9x.get(key));
      }
      else if (columnCode_to_11gEntity.values().contains(key.toLowerCase()))
      {
        // Only UDF-style keys are translated in this branch. For example, "usr_udf_dept" splits
        // into ["USR", "_DEPT"], so its length is 2. Non-UDF keys that reach this branch are not
        // copied to the result.
        String[] result = key.toUpperCase().split("_UDF");
        if ((result.length > 1) && (entityAttribute_to_columnCode.size() > 0))
          returnAttributes.put((String)entityAttribute_to_columnCode.get(key.toLowerCase()), searchCriteria9x.get(key));
      }
      else if ((DBColName != null) && (DBColName.containsKey(key.toUpperCase())))
      {
        returnAttributes.put(DBColName.get(key.toUpperCase()), searchCriteria9x.get(key));
      }
      else {
        returnAttributes.put(key, searchCriteria9x.get(key));
      }
    }
    // A String manager key is parsed to Long; a non-numeric string throws NumberFormatException
    // outside the try block below. An empty string is stored as "". Non-String values are left as
    // the first loop copied them.
    if ((searchCriteria9x.containsKey("Users.Manager Key")) && (searchCriteria9x.get("Users.Manager Key") != null))
    {
      Object value = searchCriteria9x.get("Users.Manager Key");
      if ((value instanceof String)) {
        String mgrKey = (String)searchCriteria9x.get("Users.Manager Key");
        if (!mgrKey.equals(""))
          returnAttributes.put("usr_manager_key", Long.parseLong(mgrKey));
        else {
          returnAttributes.put("usr_manager_key", mgrKey);
        }
      }
    }

    // Same handling for the organization key: a numeric string becomes a Long under act_key, and
    // an empty string is stored as is.
    if ((searchCriteria9x.containsKey("Organizations.Key")) && (searchCriteria9x.get("Organizations.Key") != null))
    {
      Object value = searchCriteria9x.get("Organizations.Key");
      if ((value instanceof String)) {
        String orgkey = (String)searchCriteria9x.get("Organizations.Key");
        if (!orgkey.equals(""))
          returnAttributes.put("act_key", Long.parseLong(orgkey));
        else {
          returnAttributes.put("act_key", orgkey);
        }
      }
    }
    // The organization name is always placed under "Organization Name"; a null value becomes "".
    if (searchCriteria9x.containsKey("Organizations.Organization Name")) {
      String orgNameValue = "";
      if (searchCriteria9x.get("Organizations.Organization Name") != null)
        orgNameValue = (String)searchCriteria9x.get("Organizations.Organization Name");
      returnAttributes.put("Organization Name", orgNameValue);
      // Removes the prefixed key in case the first loop passed it through unchanged, so only the
      // plain attribute name remains.
      returnAttributes.remove("Organizations.Organization Name");
    }
    try
    {
      // resolve the manager login to the manager's user key
      if ((!searchCriteria9x.containsKey("Users.Manager Key")) && ((searchCriteria9x.containsKey("Users.Manager Login")) || (searchCriteria9x.containsKey("Users.Manager Display Name")) || (searchCriteria9x.containsKey("Users.Manager First Name")) || (searchCriteria9x.containsKey("Users.Manager Last Name"))))
      {
        // Although four manager keys enable this block, only Manager Login starts a lookup;
        // display, first or last name alone never sets usr_manager_key.
        if (searchCriteria9x.get("Users.Manager Login") != null) {
          SearchCriteria searchCriteria = new SearchCriteria("User Login", searchCriteria9x.get("Users.Manager Login"), SearchCriteria.Operator.EQUAL);

          Set retAttrs = new HashSet();
          retAttrs.add("usr_key");
          UserManager userManager = Platform.getService(UserManager.class);
          List users = userManager.search(searchCriteria, retAttrs, null);
          // The first matching user's key is used; when no user matches, usr_manager_key is not
          // set.
          if (users.size() > 0) {
            User userEntity = (User)users.get(0);
            returnAttributes.put("usr_manager_key", new Long(userEntity.getEntityId()));
          }
        }

      }

      // resolve the organization name to the organization key when it is unique
      if ((!searchCriteria9x.containsKey("Organizations.Key")) && (searchCriteria9x.containsKey("Organizations.Organization Name")) && (searchCriteria9x.get("Organizations.Organization Name") != null))
      {
        String value = (String)searchCriteria9x.get("Organizations.Organization Name");

        SearchCriteria searchCriteria = new SearchCriteria("Organization Name", value, SearchCriteria.Operator.EQUAL);

        Set retAttrs = new HashSet();
        retAttrs.add("act_key");
        OrganizationManager orgManager = (OrganizationManager)Entities.ORGANIZATION.getManager();
        List org = orgManager.search(searchCriteria, retAttrs, null);
        // Only an exact single match sets act_key; with zero or several matches the search relies
        // on the name criterion alone.
        if (org.size() == 1) {
          Organization orgEntity = (Organization)org.get(0);
          returnAttributes.put("act_key", new Long(orgEntity.getEntityId()));
        }
      }

      // These renames test returnAttributes, so they act only when the first loop copied the
      // prefixed key through unchanged; they then replace it with the plain label.
      if (returnAttributes.containsKey("Organizations.Parent Name"))
      {
        if (searchCriteria9x.get("Organizations.Parent Name") != null) {
          String value = (String)searchCriteria9x.get("Organizations.Parent Name");
          returnAttributes.put("Parent Organization Name", value);
        }
        returnAttributes.remove("Organizations.Parent Name");
      }
      if (returnAttributes.containsKey("Users.Manager Login"))
      {
        if (searchCriteria9x.get("Users.Manager Login") != null) {
          String value = (String)searchCriteria9x.get("Users.Manager Login");
          returnAttributes.put("Manager Login", value);
        }
        returnAttributes.remove("Users.Manager Login");
      }
      if (returnAttributes.containsKey("Users.Manager First Name"))
      {
        if (searchCriteria9x.get("Users.Manager First Name") != null) {
          String value = (String)searchCriteria9x.get("Users.Manager First Name");
          returnAttributes.put("Manager First Name", value);
        }
        returnAttributes.remove("Users.Manager First Name");
      }
      if (returnAttributes.containsKey("Users.Manager Last Name"))
      {
        if (searchCriteria9x.get("Users.Manager Last Name") != null) {
          String value = (String)searchCriteria9x.get("Users.Manager Last Name");
          returnAttributes.put("Manager Last Name", value);
        }
        returnAttributes.remove("Users.Manager Last Name");
      }
      // objectclass never reaches the entity search.
      if (returnAttributes.containsKey("objectclass")) {
        returnAttributes.remove("objectclass");
      }

      return returnAttributes;
    } catch (Exception e) {
      // Failures in the user or organization lookups and in the renames are all reported as this
      // one tcAPIException.
      throw new tcAPIException("Error occurred while find users", e);
    }
  }

  /**
   * Fetches the back-end column-to-attribute names from the mapping plugin for USER or
   * ORGANIZATION. Other entities get null, and so does a failure, which is printed and swallowed;
   * callers check for null before using the result.
   */
  private HashMap<String, String> getDBColumnNamesforEntity(Entities entity)
  {
    HashMap codeAttrToEntityAttr = null;
    try
    {
      PluginRegistry pluginRegistry = PluginFramework.getPluginRegistry();
      if (entity == Entities.USER) {
        String preferencesPluginID = "oracle.iam.identity.usermgmt.impl.UserEntityAttributeMappingImpl";

        UserEntityAttributeMapping provider = 
          (UserEntityAttributeMapping)pluginRegistry.getPluginInstance(UserEntityAttributeMapping.class
          .getName(), "oracle.iam.identity.usermgmt.impl.UserEntityAttributeMappingImpl");
        codeAttrToEntityAttr = (HashMap)provider.getBackEndNames();
      }
      else if (entity == Entities.ORGANIZATION) {
        String preferencesPluginID = "oracle.iam.identity.orgmgmt.impl.OrganizationEntityAttributeMappingImpl";

        OrganizationEntityAttributeMapping provider = 
          (OrganizationEntityAttributeMapping)pluginRegistry.getPluginInstance(OrganizationEntityAttributeMapping.class
          .getName(), "oracle.iam.identity.orgmgmt.impl.OrganizationEntityAttributeMappingImpl");
        codeAttrToEntityAttr = (HashMap)provider.getBackEndNames();
      }
    }
    catch (Exception e) {
      e.printStackTrace();
    }
    return codeAttrToEntityAttr;
  }

  /**
   * Inverts the entity's mapping so its values become keys and its keys become values. When two
   * keys share a value, the one iterated last wins.
   */
  protected Map<String, String> entityAttribute_to_columnCode(Entities entityType)
    throws tcAPIException
  {
    Map<String, String> columnCodeAndEntity = entityType.getColumnCode_to_EntityAttr();
    Map columnCode = new HashMap(columnCodeAndEntity.size());
    for (String key : columnCodeAndEntity.keySet()) {
      columnCode.put(columnCodeAndEntity.get(key), key);
    }
    return columnCode;
  }

  /**
   * Converts each long to its decimal text: {5, 7} gives ["5", "7"]; a null array throws
   * NullPointerException.
   */
  protected ArrayList<String> getListFromLongArray(long[] longArray)
  {
    ArrayList list = new ArrayList();
    for (int i = 0; i < longArray.length; i++) {
      String key = String.valueOf(longArray[i]);
      list.add(key);
    }
    return list;
  }

  /**
   * Builds a left-nested tree: attributes a, b, c give ((a AND b) AND c), and statuses {"Active",
   * "Disabled"} give (Status=Active OR Status=Disabled). The two trees are joined by AND. With no
   * attributes only the status tree comes back, and with neither the result is null.
   */
  protected SearchCriteria get_11g_SearchCriteria(Map<String, Object> entityMap, String[] status)
  {
    // Counts attributes from 1, so only the first criterion is used bare and every later one is
    // ANDed onto the tree built so far.
    int counter = 1;
    SearchCriteria search = null;

    SearchCriteria searchStatus = null;

    // attribute criteria are ANDed together
    if ((entityMap != null) && (entityMap.size() > 0))
    {
      for (Iterator keyIterator = entityMap.keySet().iterator(); keyIterator.hasNext(); ) {
        String attrName = (String)keyIterator.next();
        String key = attrName;
        Object value = entityMap.get(key);
        SearchCriteria sc1 = new SearchCriteria(key, value, SearchCriteria.Operator.EQUAL);
        if (counter > 1)
        {
          SearchCriteria sc = new SearchCriteria(search, sc1, SearchCriteria.Operator.AND);

          search = sc;
        }
        else {
          search = sc1;
        }
        counter++;
      }

    }

    // status values are ORed together
    if ((status != null) && (status.length > 0)) {
      for (int i = 0; i < status.length; i++) {
        SearchCriteria sc1 = new SearchCriteria("Status", status[i], SearchCriteria.Operator.EQUAL);
        if (i != 0) {
          searchStatus = new SearchCriteria(searchStatus, sc1, SearchCriteria.Operator.OR);
        } else {
          searchStatus = sc1;
        }
        logger.debug("tcBaseUtility.getSearchCriteria adding " + status[i]);
      }
    }

    if ((search != null) && (searchStatus != null)) {
      search = new SearchCriteria(search, searchStatus, SearchCriteria.Operator.AND);
      return search;
    }
    if (search == null)
    {
      return searchStatus;
    }

    return search;
  }

  /**
   * Translates each code through the entity mapping and joins the results with commas: two mapped
   * codes give "attrA,attrB". An empty array gives null. An unmapped code contributes null: the
   * null reference when it comes first, the text "null" otherwise.
   */
  protected String getOrderByClause(String[] strArray, Entities entityType)
    throws tcAPIException
  {
    Map columnCodeAndEntity = entityType.getColumnCode_to_EntityAttr();
    String orderByClause = null;

    for (int i = 0; i < strArray.length; i++) {
      String entityAttr = (String)columnCodeAndEntity.get(strArray[i]);
      if (i == 0)
        orderByClause = entityAttr;
      else {
        orderByClause = orderByClause + "," + entityAttr;
      }
    }

    return orderByClause;
  }

  /**
   * Converts requested return codes into entity attribute names, trying the code mapping, then an
   * upper-cased value match, then back-end column names. Anything still unknown is kept as is,
   * with a warning. Manager names are replaced by their plain labels, and usr_manager_key is added
   * so the manager can be resolved. Organization and parent names are renamed, and objectclass is
   * dropped. A null or empty request returns null.
   */
  protected Set<String> getSearchEntityAttributes(String[] attr9xToReturn, Entities entityType)
    throws tcAPIException
  {
    Set returnedAttributes = null;
    if ((attr9xToReturn != null) && (attr9xToReturn.length > 0)) {
      List attr9xList = Arrays.asList(attr9xToReturn);

      returnedAttributes = new HashSet();
      Map legacyColCodeTo11gEntityAttr = entityType.getColumnCode_to_EntityAttr();
      Map columnFromEntity = entityAttribute_to_columnCode(entityType);
      Map<String, String> DBColName = getDBColumnNamesforEntity(entityType);

      for (int i = 0; i < attr9xToReturn.length; i++) {
        String possibleAttribute = attr9xToReturn[i];
        String entityAttr;
        if (legacyColCodeTo11gEntityAttr.containsKey(possibleAttribute)) {
          entityAttr = (String)legacyColCodeTo11gEntityAttr.get(possibleAttribute);
          // Codes mapped to null are skipped rather than added as a null attribute.
          if (entityAttr != null)
            returnedAttributes.add(entityAttr);
        }
        else if (legacyColCodeTo11gEntityAttr.values().contains(possibleAttribute.toUpperCase()))
        {
          String entityFromColumn = (String)columnFromEntity.get(possibleAttribute.toUpperCase());
          if (entityFromColumn != null)
            returnedAttributes.add(entityFromColumn);
        }
        else if ((DBColName != null) && (DBColName.containsKey(possibleAttribute.toUpperCase())))
        {
          String entityFromColumn = DBColName.get(possibleAttribute.toString().toUpperCase());
          if (entityFromColumn != null) {
            returnedAttributes.add(entityFromColumn);
          }
        }
        else
        {
          logger.warn("Requested attribute " + possibleAttribute + " not found in standard entity attributes for legacy conversion, adding as-is");

          returnedAttributes.add(possibleAttribute);
        }
      }

      // The prefixed manager names appear in the set only when the as-is branch kept them. Each
      // one adds usr_manager_key, which getColumnInformation later uses to attach the manager
      // columns.
      if (returnedAttributes.contains("Users.Manager Login"))
      {
        returnedAttributes.remove("Users.Manager Login");
        returnedAttributes.add("Manager Login");
        if (!returnedAttributes.contains("usr_manager_key")) {
          returnedAttributes.add("usr_manager_key");
        }
      }
      if (returnedAttributes.contains("Users.Manager Display Name"))
      {
        returnedAttributes.remove("Users.Manager Display Name");
        returnedAttributes.add("Manager Display Name");
        if (!returnedAttributes.contains("usr_manager_key")) {
          returnedAttributes.add("usr_manager_key");
        }
      }
      if (returnedAttributes.contains("Users.Manager First Name"))
      {
        returnedAttributes.remove("Users.Manager First Name");
        returnedAttributes.add("Manager First Name");
        if (!returnedAttributes.contains("usr_manager_key")) {
          returnedAttributes.add("usr_manager_key");
        }
      }
      if (returnedAttributes.contains("Users.Manager Last Name"))
      {
        returnedAttributes.remove("Users.Manager Last Name");
        returnedAttributes.add("Manager Last Name");
        if (!returnedAttributes.contains("usr_manager_key")) {
          returnedAttributes.add("usr_manager_key");
        }
      }
      // The check reads the requested list, not the set. It fires only when act_key is not already
      // there, and then adds act_key together with the plain organization name.
      if ((!returnedAttributes.contains("act_key")) && (attr9xList.contains("Organizations.Organization Name")))
      {
        returnedAttributes.remove("Organizations.Organization Name");
        returnedAttributes.add("Organization Name");
        returnedAttributes.add("act_key");
      }
      if (attr9xList.contains("Organizations.Parent Name")) {
        returnedAttributes.remove("Organizations.Parent Name");
        returnedAttributes.add("Parent Organization Name");
      }
      returnedAttributes.remove("objectclass");
    }

    return returnedAttributes;
  }

  /**
   * Builds a data set that has columns but no rows. Columns come from every metadata attribute
   * when attributeName is null, and retAttr, or the entity's default list, decides which columns
   * count as requested. Attributes with a code or a UDF column get typed columns, attributes with
   * no back-end column get a plain column named after themselves, and non-UDF columns without a
   * code are left out.
   */
  protected tcDataSet getEmptyDataSet(Set<String> attributeName, String[] retAttr, Entities entityType)
    throws tcAPIException
  {
    try
    {
      tcDataSet moParams = new tcDataSet();

      EntityManager m_entityMgr = Platform.getService(EntityManager.class);

      EntityDefinition definition = m_entityMgr.getEntityDefinition(entityType.toString());

      Map entityMap = m_entityMgr.getEntityMetadata(entityType.toString()).getAttributeMap();

      if (attributeName == null) {
        // With no attribute set given, every attribute in the entity metadata is considered.
        attributeName = entityMap.keySet();
      }
      Map columnCodeMap = entityAttribute_to_columnCode(entityType);
      List resultMap = null;
      if ((retAttr != null) && (retAttr.length > 0))
        resultMap = Arrays.asList(retAttr);
      else {
        resultMap = entityType.get9xResultSetAttributes();
      }

      for (String attrName : attributeName)
      {
        AttributeDefinition attrDef = definition.getAttributeDefinition(attrName);
        String columnName = (String)entityMap.get(attrName);

        String columnCode = (String)columnCodeMap.get(attrName);

        if (columnCode != null) {
          moParams = getColumnInformation(columnName, attrDef.getType(), columnCode, moParams, resultMap);
        }
        else
        {
          String useDefColName = (String)entityMap.get(attrName);
          if (useDefColName != null) {
            String[] result = useDefColName.toUpperCase().split("_UDF");
            if (result.length > 1) {
              moParams = getColumnInformation(columnName, attrDef.getType(), useDefColName, moParams, resultMap);
            }
          }
          else
          {
            // An attribute with no back-end column gets a column that uses the attribute name as
            // both its name and its code, matching what addAttributeDataToDataset later writes.
            tcColumn additionalColumn = new tcColumn(attrName, attrName, 10, 0, 0, 0, false);

            moParams.addColumn(additionalColumn);
          }
        }
      }
      return moParams;
    } catch (Exception e) {
      logger.debug("tcBaseUtility.getEmptyDataSet exception " + e);
      // Any failure, including an attribute with no definition, is wrapped with the entity name.
      throw new tcAPIException("Error occurred while finding " + entityType.toString() + " information.", e);
    }
  }

  /**
   * Adds column definitions by attribute type. A number column that is requested and is one of the
   * four key codes gets type code 10, the same code string columns use. Other number columns get
   * 8, dates get 4, and types other than number, date and string add nothing. setColumnInformation
   * uses the same key test to decide to write such keys as strings.
   */
  private tcDataSet getColumnInformation(String columnName, String type, String columnCode, tcDataSet moParams, List<String> resultMap)
    throws tcAPIException
  {
    logger.debug("tcBaseUtility.getColumnInformation: " + columnName + " type: " + type + " columnCode: " + columnCode);

    tcColumn moColumn = null;

    if (type.equalsIgnoreCase("number")) {
      // A number column that was not requested gets code 8 even if it is a key column.
      if (resultMap.contains(columnCode)) {
        if ((!columnCode.equals("Organizations.Key")) && (!columnCode.equals("Users.Manager Key")) && (!columnCode.equals("Groups.Key")) && (!columnCode.equals("Users.Key")))
        {
          moColumn = new tcColumn(columnName, columnCode, 8, 0, 0, 0, false);
          moParams.addColumn(moColumn);
        } else {
          moColumn = new tcColumn(columnName, columnCode, 10, 0, 0, 0, false);
          moParams.addColumn(moColumn);
        } } else {
        moColumn = new tcColumn(columnName, columnCode, 8, 0, 0, 0, false);
        moParams.addColumn(moColumn);
      }

      // key columns also get columns for their resolved display values
      if ((columnCode.equals("Organizations.Key")) && (resultMap.contains("Organizations.Organization Name")))
      {
        moColumn = new tcColumn("act_name", "Organizations.Organization Name", 10, 0, 0, 0, false);

        moParams.addColumn(moColumn);
      } else if (columnCode.equals("Users.Manager Key")) { if (resultMap.contains("Users.Manager Login")) {
          moColumn = new tcColumn("USERMANAGER", "Users.Manager Login", 10, 0, 0, 0, false);
          moParams.addColumn(moColumn);
        }
        if (resultMap.contains("Users.Manager First Name")) {
          moColumn = new tcColumn("USERMANAGERFIRSTNAME", "Users.Manager First Name", 10, 0, 0, 0, false);
          moParams.addColumn(moColumn);
        }
        if (resultMap.contains("Users.Manager Last Name")) {
          moColumn = new tcColumn("USERMANAGERLASTNAME", "Users.Manager Last Name", 10, 0, 0, 0, false);
          moParams.addColumn(moColumn);
        }
      }

    }
    else if (type.equalsIgnoreCase("date")) {
      moColumn = new tcColumn(columnName, columnCode, 4, 0, 0, 0, false);
      moParams.addColumn(moColumn);
    } else if (type.equalsIgnoreCase("string")) {
      moColumn = new tcColumn(columnName, columnCode, 10, 0, 0, 0, false);
      moParams.addColumn(moColumn);
    }

    return moParams;
  }

  /**
   * Writes one value into the current row by column name, following getColumnInformation's typing.
   * Requested key columns are written with setString and other numbers with setLong, so those
   * values must be Long. A null number or date leaves the cell unset. For organization and manager
   * keys, one EntityManager lookup fills the companion name columns.
   */
  private tcDataSet setColumnInformation(String columnName, String type, String columnCode, tcDataSet moParams, Object valueObject, List<String> resultMap)
    throws Exception
  {
    logger.debug("setColumnInfo starting with columnName = " + columnName + " type: " + type + " columnCode: " + columnCode + " resultMap : " + resultMap);

    // A null name becomes "" and a null code falls back to the name, so the string comparisons
    // below do not throw.
    if (columnName == null) {
      columnName = "";
      logger.warn("tcBaseUtility setting the null columnName to an empty string");
    }
    if (columnCode == null) {
      logger.warn("tcBaseUtility setting the null columnCode to " + columnName);
      columnCode = columnName;
    }
    // Fetched on every call even when no lookup follows, because the number branch may need it.
    EntityManager m_entityMgr = Platform.getService(EntityManager.class);
    if ((type.equalsIgnoreCase("number")) && (valueObject != null)) {
      if (resultMap.contains(columnCode)) {
        if ((!columnCode.equals("Organizations.Key")) && (!columnCode.equals("Users.Manager Key")) && (!columnCode.equals("Groups.Key")) && (!columnCode.equals("Users.Key")))
        {
          Long value = (Long)valueObject;
          moParams.setLong(columnName, value.longValue());
        } else {
          moParams.setString(columnName, valueObject.toString());
        } } else {
        Long value = (Long)valueObject;
        moParams.setLong(columnName, value.longValue());
      }
      if ((columnCode.equals("Organizations.Key")) && (resultMap.contains("Organizations.Organization Name")))
      {
        Set attrs = new HashSet();

        attrs.add("Organization Name");

        // One findEntity call per row; for a page of N organizations that is N extra lookups.
        Entity entity = m_entityMgr.findEntity(Entities.ORGANIZATION.toString(), valueObject.toString(), attrs);

        if (entity != null)
          moParams.setString("act_name", (String)entity.getAttribute("Organization Name"));
      }
      else if (columnCode.equals("Users.Manager Key")) {
        Set attrs = new HashSet();

        attrs.add("User Login");
        attrs.add("First Name");
        attrs.add("Last Name");

        // Reads login, first and last name in one lookup, then copies only those that are
        // requested and non-null.
        Entity entity = m_entityMgr.findEntity(Entities.USER.toString(), valueObject.toString(), attrs);

        if (entity != null) {
          if ((resultMap.contains("Users.Manager Login")) && (entity.getAttribute("User Login") != null))
          {
            moParams.setString("USERMANAGER", (String)entity.getAttribute("User Login"));
          }
          if ((resultMap.contains("Users.Manager First Name")) && (entity.getAttribute("First Name") != null))
          {
            moParams.setString("USERMANAGERFIRSTNAME", LocaleUtil.getStringValue(entity.getAttribute("First Name")));
          }

          if ((resultMap.contains("Users.Manager Last Name")) && (entity.getAttribute("Last Name") != null))
          {
            moParams.setString("USERMANAGERLASTNAME", LocaleUtil.getStringValue(entity.getAttribute("Last Name")));
          }

        }

      }

    }
    else if ((type.equalsIgnoreCase("date")) && (valueObject != null)) {
      java.sql.Date sqlDate = null;
      // A date value may be a java.util.Date or a Long of epoch milliseconds; any other type
      // throws ClassCastException.
      if ((valueObject instanceof Date)) {
        Date value = (Date)valueObject;
        sqlDate = new java.sql.Date(value.getTime());
      } else {
        Long value = (Long)valueObject;
        sqlDate = new java.sql.Date(value.longValue());
      }

      moParams.setDate(columnName, sqlDate);
    } else if (type.equalsIgnoreCase("string")) {
      // localized values arrive as a map and are reduced to a single string
      if ((valueObject instanceof Map)) {
        Map map = (Map)valueObject;
        String value = LocaleUtil.getStringValue(map);
        valueObject = value;
      }
      if (null != valueObject) {
        // String.valueOf lets non-string values, such as the Integer counters used for question
        // keys, be stored as text.
        moParams.setString(columnName, String.valueOf(valueObject));
      }
    }

    logger.debug("setColumnInfo ending with dataSet# = " + moParams.getRowCount());

    return moParams;
  }

  /**
   * Builds a one-row data set with 26 string columns describing a password policy. Booleans become
   * "1" or "0", character collections are concatenated without separators, and disallowed
   * substrings are joined with commas. Null getter results leave their cells unset, because the
   * string branch skips null.
   */
  protected tcDataSet getDataSet(PasswordPolicyInfo info)
    throws Exception
  {
    // Every value passes as type "string", so this empty list is never consulted; it only
    // satisfies setColumnInformation's signature.
    List resultMap = new ArrayList(0);
    tcDataSet moDataSet = new tcDataSet();

    tcColumn column1 = new tcColumn("PWR_KEY", "Password Policies.Key", 10, 0, 0, 0, false);
    moDataSet.addColumn(column1);

    tcColumn column2 = new tcColumn("PWR_NAME", "Password Policies.Policy Name", 10, 0, 0, 0, false);
    moDataSet.addColumn(column2);

    tcColumn column3 = new tcColumn("PWR_DESC", "Password Policies.Policy Description", 10, 0, 0, 0, false);
    moDataSet.addColumn(column3);

    tcColumn column4 = new tcColumn("PWR_MIN_LENGTH", "Password Policies.Minimum Length", 10, 0, 0, 0, false);
    moDataSet.addColumn(column4);

    tcColumn column5 = new tcColumn("PWR_MIN_ALPHA", "Password Policies.Minimum Alphabet Characters", 10, 0, 0, 0, false);
    moDataSet.addColumn(column5);

    tcColumn column6 = new tcColumn("PWR_MIN_NUMBER", "Password Policies.Minimum Numeric Characters", 10, 0, 0, 0, false);
    moDataSet.addColumn(column6);

    tcColumn column7 = new tcColumn("PWR_MIN_ALPHANUM", "Password Policies.Minimum Alphanumeric Characters", 10, 0, 0, 0, false);
    moDataSet.addColumn(column7);

    tcColumn column8 = new tcColumn("PWR_MIN_SPECIALCHAR", "Password Policies.Minimum Special Characters", 10, 0, 0, 0, false);
    moDataSet.addColumn(column8);

    tcColumn column9 = new tcColumn("PWR_MAX_SPECIALCHAR", "Password Policies.Maximum Special Characters", 10, 0, 0, 0, false);
    moDataSet.addColumn(column9);

    tcColumn column10 = new tcColumn("PWR_MAX_REPEATED", "Password Policies.Maximum Repeated Characters", 10, 0, 0, 0, false);
    moDataSet.addColumn(column10);

    tcColumn column11 = new tcColumn("PWR_MIN_UNIQUE", "Password Policies.Minimum Unique Characters", 10, 0, 0, 0, false);
    moDataSet.addColumn(column11);

    tcColumn column12 = new tcColumn("PWR_MIN_UPPERCASE", "Password Policies.Minimum Uppercase Characters", 10, 0, 0, 0, false);
    moDataSet.addColumn(column12);

    tcColumn column13 = new tcColumn("PWR_MIN_LOWERCASE", "Password Policies.Minimum Lowercase Characters", 10, 0, 0, 0, false);
    moDataSet.addColumn(column13);

    tcColumn column14 = new tcColumn("PWR_EXPIRES_AFTER", "Password Policies.Expires After(Days)", 10, 0, 0, 0, false);
    moDataSet.addColumn(column14);

    tcColumn column15 = new tcColumn("PWR_WARN_AFTER", "Password Policies.Warn After(Days)", 10, 0, 0, 0, false);
    moDataSet.addColumn(column15);

    tcColumn column16 = new tcColumn("PWR_REQD_CHARS", "Password Policies.Characters Required", 10, 0, 0, 0, false);
    moDataSet.addColumn(column16);

    tcColumn column17 = new tcColumn("PWR_INVALID_CHARS", "Password Policies.Characters Not Allowed", 10, 0, 0, 0, false);
    moDataSet.addColumn(column17);

    tcColumn column18 = new tcColumn("PWR_VALID_CHARS", "Password Policies.Characters Allowed", 10, 0, 0, 0, false);
    moDataSet.addColumn(column18);

    tcColumn column19 = new tcColumn("PWR_INVALID_STRINGS", "Password Policies.Substrings Not Allowed", 10, 0, 0, 0, false);
    moDataSet.addColumn(column19);

    tcColumn column20 = new tcColumn("PWR_STARTS_WITH_CHAR", "Password Policies.Start With Character", 10, 0, 0, 0, false);
    moDataSet.addColumn(column20);

    tcColumn column21 = new tcColumn("PWR_DISALLOW_USERID", "Password Policies.Disallow User ID", 10, 0, 0, 0, false);
    moDataSet.addColumn(column21);

    tcColumn column22 = new tcColumn("PWR_DISALLOW_FNAME", "Password Policies.Disallow First Name", 10, 0, 0, 0, false);
    moDataSet.addColumn(column22);

    tcColumn column23 = new tcColumn("PWR_DISALLOW_LNAME", "Password Policies.Disallow Last Name", 10, 0, 0, 0, false);
    moDataSet.addColumn(column23);

    tcColumn column24 = new tcColumn("PWR_DICTIONARY_LOCATION", "Password Policies.Password File", 10, 0, 0, 0, false);
    moDataSet.addColumn(column24);

    tcColumn column25 = new tcColumn("PWR_DICTIONARY_DELIMITER", "Password Policies.Password File Delimiter", 10, 0, 0, 0, false);
    moDataSet.addColumn(column25);

    tcColumn column26 = new tcColumn("PWR_MAX_LENGTH", "Password Policies.Maximum Length", 10, 0, 0, 0, false);
    moDataSet.addColumn(column26);

    // an insert/delete pair opens the data set so values can be set
    moDataSet.insertRow();
    moDataSet.deleteRow();

    // Values are written into the row opened by the insert/delete pair above; no further insertRow
    // follows, so the data set ends with this single row.
    moDataSet = setColumnInformation("PWR_KEY", "string", "Password Policies.Key", moDataSet, info.getId(), resultMap);

    moDataSet = setColumnInformation("PWR_NAME", "string", "Password Policies.Policy Name", moDataSet, info.getName(), resultMap);

    moDataSet = setColumnInformation("PWR_DESC", "string", "Password Policies.Policy Description", moDataSet, info.getDesc(), resultMap);

    moDataSet = setColumnInformation("PWR_MIN_LENGTH", "string", "Password Policies.Minimum Length", moDataSet, info.getMinLength(), resultMap);

    moDataSet = setColumnInformation("PWR_MAX_LENGTH", "string", "Password Policies.Maximum Length", moDataSet, info.getMaxLength(), resultMap);

    moDataSet = setColumnInformation("PWR_MIN_ALPHA", "string", "Password Policies.Minimum Alphabet Characters", moDataSet, info.getMinAlphabets(), resultMap);

    moDataSet = setColumnInformation("PWR_MIN_NUMBER", "string", "Password Policies.Minimum Numeric Characters", moDataSet, info.getMinNumerals(), resultMap);

    moDataSet = setColumnInformation("PWR_MIN_ALPHANUM", "string", "Password Policies.Minimum Alphanumeric Characters", moDataSet, info.getMinAlphaNumerals(), resultMap);

    moDataSet = setColumnInformation("PWR_MIN_SPECIALCHAR", "string", "Password Policies.Minimum Special Characters", moDataSet, info.getMinSpecialChars(), resultMap);

    moDataSet = setColumnInformation("PWR_MAX_SPECIALCHAR", "string", "Password Policies.Maximum Special Characters", moDataSet, info.getMaxSpecialChars(), resultMap);

    moDataSet = setColumnInformation("PWR_MAX_REPEATED", "string", "Password Policies.Maximum Repeated Characters", moDataSet, info.getMaxRepeatedChars(), resultMap);

    moDataSet = setColumnInformation("PWR_MIN_UNIQUE", "string", "Password Policies.Minimum Unique Characters", moDataSet, info.getMinUniqueChars(), resultMap);

    moDataSet = setColumnInformation("PWR_MIN_UPPERCASE", "string", "Password Policies.Minimum Uppercase Characters", moDataSet, info.getMinUpperCase(), resultMap);

    moDataSet = setColumnInformation("PWR_MIN_LOWERCASE", "string", "Password Policies.Minimum Lowercase Characters", moDataSet, info.getMinLowerCase(), resultMap);

    moDataSet = setColumnInformation("PWR_EXPIRES_AFTER", "string", "Password Policies.Expires After(Days)", moDataSet, info.getPasswordExpiresAfterInDays(), resultMap);

    moDataSet = setColumnInformation("PWR_WARN_AFTER", "string", "Password Policies.Warn After(Days)", moDataSet, info.getPasswordWarningAfterInDays(), resultMap);

    moDataSet = setColumnInformation("PWR_REQD_CHARS", "string", "Password Policies.Characters Required", moDataSet, getString(info.getRequiredChars()), resultMap);

    moDataSet = setColumnInformation("PWR_INVALID_CHARS", "string", "Password Policies.Characters Not Allowed", moDataSet, getString(info.getDisallowedChars()), resultMap);

    moDataSet = setColumnInformation("PWR_VALID_CHARS", "string", "Password Policies.Characters Allowed", moDataSet, getString(info.getAllowedChars()), resultMap);

    StringBuilder disallowedSubString = new StringBuilder();

    // Example: ["ab", "cd"] gives "ab,cd" once the trailing comma is cut; an empty collection
    // gives "". A null collection throws NullPointerException.
    for (String sub : info.getDisallowedSubstrings()) {
      disallowedSubString.append(sub + ",");
    }
    if (disallowedSubString.length() > 0) {
      // Cuts from the last comma to the end, which removes only the separator appended after the
      // final substring.
      disallowedSubString.replace(disallowedSubString.lastIndexOf(","), disallowedSubString.length(), "");
    }

    moDataSet = setColumnInformation("PWR_INVALID_STRINGS", "string", "Password Policies.Substrings Not Allowed", moDataSet, disallowedSubString.toString(), resultMap);

    moDataSet = setColumnInformation("PWR_STARTS_WITH_CHAR", "string", "Password Policies.Start With Character", moDataSet, getString(info.getStartsWithAlphabet()), resultMap);

    moDataSet = setColumnInformation("PWR_DISALLOW_USERID", "string", "Password Policies.Disallow User ID", moDataSet, getString(info.isUserIdDisallowed()), resultMap);

    moDataSet = setColumnInformation("PWR_DISALLOW_FNAME", "string", "Password Policies.Disallow First Name", moDataSet, getString(info.isFirstNameDisallowed()), resultMap);

    moDataSet = setColumnInformation("PWR_DISALLOW_LNAME", "string", "Password Policies.Disallow Last Name", moDataSet, getString(info.isLastNameDisallowed()), resultMap);

    moDataSet = setColumnInformation("PWR_DICTIONARY_LOCATION", "string", "Password Policies.Password File", moDataSet, info.getDictionaryLocation(), resultMap);

    moDataSet = setColumnInformation("PWR_DICTIONARY_DELIMITER", "string", "Password Policies.Password File Delimiter", moDataSet, info.getDictionaryDelimiter(), resultMap);

    return moDataSet;
  }

  /**
   * Concatenates the characters with no separator: ['a', '#'] gives "a#"; an empty collection
   * gives "".
   */
  private String getString(Collection<Character> collection) {
    StringBuilder sb = new StringBuilder();
    for (Character c : collection) {
      sb.append(c);
    }
    return sb.toString();
  }

  /**
   * Only Boolean.TRUE gives "1"; false and null both give "0".
   */
  private String getString(Boolean b) {
    if ((b != null) && (Boolean.TRUE.equals(b))) {
      return "1";
    }
    return "0";
  }

  /**
   * Builds one row per map entry: the question is the key, the answer is the value, PCQ_KEY is a
   * 1-based counter and USR_KEY is the given user key. Rows follow map iteration order. Each entry
   * is written and then insertRow starts the next blank row; the final blank row is removed at the
   * end.
   */
  protected tcDataSet getDataSet(Map<String, Object> quesmap, String user_key)
    throws Exception
  {
    List resultMap = new ArrayList(0);
    tcDataSet moDataSet = new tcDataSet();

    tcColumn column1 = new tcColumn("PCQ_QUESTION", "Users.Password Challenge Question.Question", 10, 0, 0, 0, false);
    moDataSet.addColumn(column1);

    tcColumn column2 = new tcColumn("PCQ_ANSWER", "Users.Password Challenge Question.Answer", 10, 0, 0, 0, false);
    moDataSet.addColumn(column2);

    tcColumn column3 = new tcColumn("PCQ_KEY", "Users.Password Challenge Question.Key", 10, 0, 0, 0, false);
    moDataSet.addColumn(column3);

    tcColumn column4 = new tcColumn("USR_KEY", "Users.Key", 10, 0, 0, 0, false);
    moDataSet.addColumn(column4);

    int i = 0;
    for (Map.Entry entry : quesmap.entrySet()) {
      i++;
      // Applies only while the data set has no rows, which means before the first entry.
      if (moDataSet.isEmpty()) {
        moDataSet.insertRow();
        moDataSet.deleteRow();
      }
      moDataSet = setColumnInformation("PCQ_QUESTION", "string", "Users.Password Challenge Question.Question", moDataSet, entry.getKey(), resultMap);

      moDataSet = setColumnInformation("PCQ_ANSWER", "string", "Users.Password Challenge Question.Answer", moDataSet, entry.getValue(), resultMap);

      // The counter is passed as an Integer and stored as its text, so the first entry gets "1",
      // the second "2".
      moDataSet = setColumnInformation("PCQ_KEY", "string", "Users.Password Challenge Question.Key", moDataSet, i, resultMap);

      moDataSet = setColumnInformation("USR_KEY", "string", "Users.Key", moDataSet, user_key, resultMap);

      moDataSet.insertRow();
    }
    // Removes the blank row that the last insertRow left behind.
    moDataSet.deleteRow();
    return moDataSet;
  }

  /**
   * Single-stage conversion: the trailing blank row is removed before returning.
   */
  protected tcDataSet getDataSet(List<? extends Identity> entityData, String[] retAttr, Entities entityType)
    throws tcAPIException
  {
    return getDataSet(entityData, retAttr, entityType, false);
  }

  /**
   * Converts the whole list with no paging: page size and row total are both the list size. A null
   * list gives size 0, so the conversion returns the empty column-only data set from
   * getEmptyDataSet. The three debug branches differ only in what they log.
   */
  protected tcDataSet getDataSet(List<? extends Identity> entityList_11g, String[] legacy9x_attributesToReturn, Entities entityType, boolean twoStage)
    throws tcAPIException
  {
    if (entityList_11g == null)
    {
      logger.debug("getDataSet #entityData = null #retAttr = " + (legacy9x_attributesToReturn == null ? "null" : String.valueOf(legacy9x_attributesToReturn.length)) + " entity = " + entityType.toString());
    }
    else if (legacy9x_attributesToReturn == null)
    {
      logger.debug("getDataSet #entityData = " + entityList_11g.size() + " #retAttr = null where entity = " + entityType.toString());
    }
    else {
      logger.debug("getDataSet #entityData = " + entityList_11g.size() + " #retAttr = " + legacy9x_attributesToReturn.length + " entity = " + entityType.toString());
    }

    tcDataSet legacy9x_dataSet = new tcDataSet();

    EntityManager entityMgr = Platform.getService(EntityManager.class);
    try
    {
      int entityDataSize = 0;
      if (entityList_11g != null) {
        entityDataSize = entityList_11g.size();
      }
      legacy9x_dataSet = convert_11g_to_9xDataSet(entityList_11g, legacy9x_attributesToReturn, entityType, legacy9x_dataSet, entityMgr, entityDataSize, entityDataSize, twoStage);

      logger.debug("tcBaseUtility.getDataSet returned from addEntityData moParams: " + legacy9x_dataSet.getRowCount() + " and entityData.size = " + entityDataSize);

      return legacy9x_dataSet;
    }
    catch (Exception e) {
      logger.debug("tcBaseUtility.getDataSet exception : " + e);
      // The wrapped exception keeps only the message, not the cause.
      throw new tcAPIException("Error occurred while find " + entityType.toString() + " information: " + e.getLocalizedMessage());
    }
  }

  /**
   * At most pageSize entities are converted. The same value is passed as the row total, which the
   * conversion only logs.
   */
  protected tcDataSet getDataSetPaged(List<? extends Identity> entityList_11g, String[] legacy9x_attributesToReturn, Entities entityType, int pageSize, boolean twoStage)
    throws tcAPIException
  {
    tcDataSet dataSet_for_return = new tcDataSet();
    EntityManager entityMgr = Platform.getService(EntityManager.class);
    try
    {
      dataSet_for_return = convert_11g_to_9xDataSet(entityList_11g, legacy9x_attributesToReturn, entityType, dataSet_for_return, entityMgr, pageSize, pageSize, twoStage);

      return dataSet_for_return;
    }
    catch (Exception e) {
      throw new tcAPIException("Error occurred while find " + entityType.toString() + " information. " + e.getLocalizedMessage()); }
  }

  /**
   * Appends rows for entityList_11g to an existing open data set. A failure while counting
   * existing rows is printed and the count is skipped. An empty list makes the conversion return a
   * new empty data set instead of the one passed in.
   */
  protected tcDataSet modifyDataSet(tcDataSet dataSet_9x, List<? extends Identity> entityList_11g, String[] legacy9x_attributesToReturn, Entities entityType)
    throws tcAPIException
  {
    EntityManager m_entityMgr = Platform.getService(EntityManager.class);
    int totalRowsToGet = entityList_11g.size();
    try {
      if ((dataSet_9x != null) && (dataSet_9x.isOpen())) {
        totalRowsToGet += dataSet_9x.getRowCount();
      }
    } catch (tcDataSetException e1) {
      e1.printStackTrace();
    }
    try {
      dataSet_9x = convert_11g_to_9xDataSet(entityList_11g, legacy9x_attributesToReturn, entityType, dataSet_9x, m_entityMgr, totalRowsToGet, totalRowsToGet, false);

      return dataSet_9x;
    }
    catch (Exception e) {
      throw new tcAPIException("Error occurred while find " + entityType.toString() + " information. " + e.getLocalizedMessage(), e);
    }
  }

  /**
   * Like modifyDataSet, but the number of rows added is capped at pageSize. A failure counting
   * existing rows is thrown here rather than printed.
   */
  protected tcDataSet modifyDataSetPaged(tcDataSet dataSet, List<? extends Identity> entityData, String[] retAttr, Entities entityType, int pageSize)
    throws tcAPIException
  {
    EntityManager m_entityMgr = Platform.getService(EntityManager.class);

    int totalRowsToGet = entityData.size();
    logger.debug("modifyDataSetPaged totalRowsToGet = " + totalRowsToGet + " pageSize = " + pageSize);
    try {
      if ((dataSet != null) && (dataSet.isOpen())) {
        totalRowsToGet += dataSet.getRowCount();
        logger.debug("modifyDataSetPaged totalRowsToGet = " + totalRowsToGet + " dataSet.getRowCOunt = " + dataSet.getRowCount());
      }
    }
    catch (tcDataSetException e1) {
      throw new tcAPIException(e1.getLocalizedMessage()); }
    try {
      dataSet = convert_11g_to_9xDataSet(entityData, retAttr, entityType, dataSet, m_entityMgr, pageSize, totalRowsToGet, false);

      return dataSet;
    }
    catch (NoSuchEntityException e) {
      e.printStackTrace();
      throw new tcAPIException(e.getLocalizedMessage()); } catch (tcDataSetException e) {
      e.printStackTrace();
      throw new tcAPIException(e.getLocalizedMessage());
    }
    catch (tcAPIException e) {
      logger.debug("addEntityData failed with " + e.isMessage);
      e.printStackTrace();
      throw e;
    }
    catch (Exception e) {
      e.printStackTrace();
      throw new tcAPIException(e.getLocalizedMessage());
    }
  }

  /**
   * Two phases. First, columns are defined from the first entity's attribute names, plus
   * MemberType, and the data set is opened. Then one row is written per entity up to min(list
   * size, pageSize), each followed by insertRow. totalRowsToGet only reaches the debug log in
   * addAttributeDataToDataset, so it does not change how many rows are written. A null or empty
   * list replaces moParams with a fresh empty data set.
   */
  private tcDataSet convert_11g_to_9xDataSet(List<? extends Identity> entityData, String[] retAttr, Entities entityType, tcDataSet moParams, EntityManager m_entityMgr, int pageSize, int totalRowsToGet, boolean twoStage)
    throws NoSuchEntityException, tcAPIException, tcDataSetException, Exception
  {
    // MemberType code: G for roles, U for users, N otherwise
    String entityCode = "N";
    if (entityType.equals(Entities.GROUP))
      entityCode = "G";
    else if (entityType.equals(Entities.USER)) {
      entityCode = "U";
    }
    if (entityData != null) {
      logger.debug("addEntityData starting with pageSize = " + pageSize + " entityData.size = " + entityData.size() + " totalRowsToGet = " + totalRowsToGet + " Entity : " + entityCode);
    }

    if ((moParams != null) && (moParams.isOpen())) {
      logger.debug("addEntityData starting with moParams = " + moParams.getRowCount());
    }

    try
    {
      if ((entityData != null) && (entityData.size() > 0))
      {
        // Columns come from the first entity only. Attributes that appear only on later entities
        // are still written by name in addAttributeDataToDataset.
        Set<String> attributeNames = ((Identity)entityData.get(0)).getAttributeNames();

        EntityDefinition definition = m_entityMgr.getEntityDefinition(entityType.toString());

        Map entityMap = m_entityMgr.getEntityMetadata(entityType.toString()).getAttributeMap();

        Map columnCodeMap = entityAttribute_to_columnCode(entityType);

        List resultMap = null;

        if ((retAttr != null) && (retAttr.length > 0))
        {
          resultMap = new ArrayList(Arrays.asList(retAttr));
          // "Users.Key" is added to every explicit request, whatever the entity, so a key column
          // whose code is Users.Key always counts as requested.
          resultMap.add("Users.Key");

          logger.debug("addEntityData " + entityType.toString() + " resultMap size is " + resultMap.size());
        }
        else
        {
          resultMap = entityType.get9xResultSetAttributes();

          logger.debug("addEntityData retAttr was null resultMap size is " + resultMap.size());
        }

        for (String attributeName : attributeNames) {
          moParams = addAttributeToDataset(moParams, definition, entityMap, columnCodeMap, resultMap, attributeName);
        }

        logger.debug("tcBaseUtility.addEntityData adding usr_key + to dataset");

        moParams = getColumnInformation("MemberType", "string", "MemberType", moParams, resultMap);

        // Opens a data set that has no rows yet, so the first row's values can be set; an existing
        // data set with rows is used as it is.
        if (moParams.isEmpty())
        {
          moParams.insertRow();
          moParams.deleteRow();
        }
        int entityDataSize = entityData.size();
        // Example: 50 entities with pageSize 20 give 20 rows; totalRowsToGet is capped the same
        // way but is only logged.
        totalRowsToGet = totalRowsToGet > pageSize ? pageSize : totalRowsToGet;

        entityDataSize = entityDataSize > pageSize ? pageSize : entityDataSize;

        for (int rowNum = 0; rowNum < entityDataSize; rowNum++)
        {
          HashMap searchAttrNameValue = entityData.get(rowNum).getAttributes();

          moParams = addAttributeDataToDataset(moParams, searchAttrNameValue, definition, entityMap, columnCodeMap, resultMap, rowNum, totalRowsToGet, entityCode);

          moParams.insertRow();
        }
        // in two-stage mode the trailing empty row is kept for the caller
        if (!twoStage)
          moParams.deleteRow();
      }
      else {
        moParams = getEmptyDataSet(null, retAttr, entityType);
      }

      return moParams;
    } catch (Exception e) {
      e.printStackTrace();
      logger.debug("tcBaseUtility.addEntityData throwing " + e.getLocalizedMessage());
      throw new tcAPIException(e.getLocalizedMessage());
    }
  }

  /**
   * Writes one entity's values into the current row, making the same column choices as
   * addAttributeToDataset. Code-mapped attributes are typed by their definition, and UDF columns
   * use their column name as code. Attributes without a back-end column are set by attribute name
   * and copied into the prefixed manager or parent column. MemberType is written last.
   */
  private tcDataSet addAttributeDataToDataset(tcDataSet dataSet, HashMap<String, Object> oneEntityAttributeData, EntityDefinition entityDefinition, Map<String, String> entityMap, Map<String, String> columnCodeMap, List<String> resultMap, int rowNum, int entityDataSize, String entityCode)
    throws Exception, tcDataSetException
  {
    logger.debug("addAttributeDataToDataset rowNum = " + rowNum + " entityDataSize = " + entityDataSize + " attributeSize = " + oneEntityAttributeData.keySet().size());

    if (dataSet.isOpen())
      logger.debug("addAttributeDataToDataset dataSet = " + dataSet.getRowCount());
    for (String attrName : oneEntityAttributeData.keySet())
    {
      logger.debug("Processing attribute " + attrName + " in addAttributeData");

      // The priority is turned into text with "" + value, so a null priority is stored as the text
      // "null".
      if ((attrName.equals("usg_priority")) || (attrName.equals("gpg_priority"))) {
        String priorityValue = "" + oneEntityAttributeData.get(attrName);

        logger.debug("Adding priority value usg/gpg " + priorityValue);

        dataSet = setColumnInformation(attrName, "string", attrName, dataSet, priorityValue, resultMap);
      }

      AttributeDefinition attrDef = entityDefinition.getAttributeDefinition(attrName);

      String columnCode = columnCodeMap.get(attrName);

      String columnName = entityMap.get(attrName);
      if (columnCode != null)
      {
        logger.debug("addAttributeData columnName = " + columnName + " type " + attrDef.getType() + " searchAttrNameValue = " + oneEntityAttributeData.get(attrName));

        dataSet = setColumnInformation(columnName, attrDef.getType(), columnCode, dataSet, oneEntityAttributeData.get(attrName), resultMap);

      }
      else
      {
        String useDefColName = entityMap.get(attrName);
        if (useDefColName != null) {
          String[] result = useDefColName.toUpperCase().split("_UDF");
          if ((result.length > 1) && (oneEntityAttributeData.get(attrName) != null)) {
            if (null != columnCode)
              dataSet = setColumnInformation(columnName, attrDef.getType(), columnCode, dataSet, oneEntityAttributeData.get(attrName), resultMap);
            else
              dataSet = setColumnInformation(columnName, attrDef.getType(), columnName, dataSet, oneEntityAttributeData.get(attrName), resultMap);
          }
        }
        else {
          // Attributes with no back-end column must hold String values; anything else throws
          // ClassCastException here.
          dataSet.setString(attrName, (String)oneEntityAttributeData.get(attrName));
          if (attrName.equalsIgnoreCase("Parent Organization Name")) {
            dataSet.setString("Organizations.Parent Name", (String)oneEntityAttributeData.get(attrName));
          }
          else if (attrName.equalsIgnoreCase("Manager Login")) {
            dataSet.setString("Users.Manager Login", (String)oneEntityAttributeData.get(attrName));
          }
          else if (attrName.equalsIgnoreCase("Manager Display Name")) {
            dataSet.setString("Users.Manager Display Name", (String)oneEntityAttributeData.get(attrName));

          }
          else if (attrName.equalsIgnoreCase("Manager First Name"))
            dataSet.setString("Users.Manager First Name", (String)oneEntityAttributeData.get(attrName));
          else if (attrName.equalsIgnoreCase("Manager Last Name"))
            dataSet.setString("Users.Manager Last Name", (String)oneEntityAttributeData.get(attrName));
        }
      }
    }
    // Every row gets "U", "G" or "N" according to the entity type.
    dataSet = setColumnInformation("MemberType", "string", "MemberType", dataSet, entityCode, resultMap);

    return dataSet;
  }

  /**
   * Chooses the column for one attribute. A mapped code gives a typed column, a UDF back-end
   * column gives a typed column under its own name, and an attribute with no back-end column gives
   * a plain column named after itself, plus a prefixed copy for manager and parent names. The two
   * priority attributes get plain string columns.
   */
  private tcDataSet addAttributeToDataset(tcDataSet dataSet, EntityDefinition definition, Map<String, String> entityMap, Map<String, String> columnCodeMap, List<String> resultMap, String attributeName)
    throws tcAPIException
  {
    logger.debug("tcBaseUtility.addAttributeToDataset starting for " + attributeName + " dataSet isOpen = " + dataSet.isOpen());

    AttributeDefinition attrDef = definition.getAttributeDefinition(attributeName);

    String columnName = entityMap.get(attributeName);

    String columnCode = columnCodeMap.get(attributeName);

    if (columnCode != null)
    {
      logger.debug("tcBaseUtility.addAttributeToDataset found name " + columnName + " and code " + columnCode + " for " + attributeName + " dataSet.isOpen = " + dataSet.isOpen());

      dataSet = getColumnInformation(columnName, attrDef.getType(), columnCode, dataSet, resultMap);
      logger.debug("tcBaseUtility.addAttributeToDataset after getColumnInfo dataSet.isOpen = " + dataSet.isOpen());
    }
    else if ((!attributeName.equals("gpg_priority")) && (!attributeName.equals("usg_priority")))
    {
      // Non-UDF back-end columns without a code get no column here, which matches
      // addAttributeDataToDataset skipping their values.
      logger.debug("tcBaseUtility.addAttributeToDataset attribute " + attributeName + ": no columnCode, dataSet.isOpen = " + dataSet.isOpen());

      String useDefColName = entityMap.get(attributeName);
      if (useDefColName != null) {
        String[] result = useDefColName.toUpperCase().split("_UDF");
        if (result.length > 1) {
          dataSet = getColumnInformation(columnName, attrDef.getType(), useDefColName, dataSet, resultMap);
        }
      }
      else {
        tcColumn column = new tcColumn(attributeName, attributeName, 10, 0, 0, 0, false);

        dataSet.addColumn(column);
        if (attributeName.equalsIgnoreCase("Parent Organization Name")) {
          column = new tcColumn("Organizations.Parent Name", "Organizations.Parent Name", 10, 0, 0, 0, false);

          dataSet.addColumn(column);
        }
        else if (attributeName.equalsIgnoreCase("Manager Login")) {
          column = new tcColumn("Users.Manager Login", "Users.Manager Login", 10, 0, 0, 0, false);

          dataSet.addColumn(column);
        }
        else if (attributeName.equalsIgnoreCase("Manager Display Name")) {
          column = new tcColumn("Users.Manager Display Name", "Users.Manager Display Name", 10, 0, 0, 0, false);

          dataSet.addColumn(column);
        }
        else if (attributeName.equalsIgnoreCase("Manager First Name")) {
          column = new tcColumn("Users.Manager First Name", "Users.Manager First Name", 10, 0, 0, 0, false);

          dataSet.addColumn(column);
        }
        else if (attributeName.equalsIgnoreCase("Manager Last Name")) {
          column = new tcColumn("Users.Manager Last Name", "Users.Manager Last Name", 10, 0, 0, 0, false);

          dataSet.addColumn(column);
        }
      }

      logger.debug("tcBaseUtility.addAttributeToDataset after getColumnInfo null columnCode dataSet.isOpen = " + dataSet.isOpen());
    }
    else
    {
      logger.debug("addAttributeToDataset specially adding " + attributeName);

      dataSet = getColumnInformation(attributeName, "string", attributeName, dataSet, resultMap);
    }

    return dataSet;
  }

  /**
   * Reads the user.language and user.region properties from PTY over a JDBC connection from the
   * operational data source. It returns the language lower-cased, followed by "_" and the region
   * upper-cased when a region row exists: "EN" and "us" give "en_US". Any database failure is
   * wrapped; the method expects a user.language row to exist.
   */
  public static String getDefaultLocaleCode()
    throws Exception
  {
    String defaultLocaleCode = null;

    Connection conn = null;
    PreparedStatement stmt = null;
    ResultSet rs = null;
    String region = null;
    String lang = null;
    try {
      DataSource ds = Platform.getOperationalDS();
      conn = ds.getConnection();
      String sqlStr = "SELECT PTY_VALUE FROM PTY WHERE PTY_KEYWORD = 'user.language'";
      stmt = conn.prepareStatement(sqlStr);
      rs = stmt.executeQuery();
      if (rs.next()) {
        lang = rs.getString(1);
      }
      // The first result set and statement are closed before the second query reuses the same
      // variables; after the last query all three are closed and nulled.
      rs.close();
      stmt.close();
      sqlStr = "SELECT PTY_VALUE FROM PTY WHERE PTY_KEYWORD = 'user.region'";
      stmt = conn.prepareStatement(sqlStr);
      rs = stmt.executeQuery();
      if (rs.next()) {
        region = rs.getString(1);
      }
      rs.close();
      rs = null;
      stmt.close();
      stmt = null;
      conn.close();
      conn = null;
    } catch (Exception e) {
      throw new Exception("IAM-3020027", e);
    } finally {
      // Closes whatever is still open when an exception interrupted the queries; on the success
      // path everything was nulled, so nothing is closed twice.
      if (rs != null)
        try {
          rs.close();
        } catch (Exception e) {
          e.printStackTrace();
        }
      if (stmt != null)
        try {
          stmt.close();
        } catch (Exception e) {
          e.printStackTrace();
        }
      if (conn != null)
        try {
          conn.close();
        } catch (Exception e) {
          e.printStackTrace();
        }
    }
    if (region == null)
      defaultLocaleCode = lang.toLowerCase();
    else {
      defaultLocaleCode = lang.toLowerCase() + "_" + region.toUpperCase();
    }
    return defaultLocaleCode;
  }

  /**
   * Returns the sdc_label of every user-defined column registered for the entity's table (USR, UGP
   * or ACT), or null when there are none. Being static, it builds its own tcDataBase for the
   * current platform user instead of using getDataBase.
   */
  protected static ArrayList<String> getUdfFieldsForEntity(Entities entity)
    throws tcAPIException
  {
    try
    {
      ArrayList udfFieldsList = null;
      String tableName = "";

      if (entity == Entities.USER) {
        tableName = "USR";
      }
      else if (entity == Entities.GROUP) {
        tableName = "UGP";
      }
      else if (entity == Entities.ORGANIZATION) {
        tableName = "ACT";
      }

      // The table name comes only from the fixed values above, never from caller text.
      String msQuery = "select sdc_label from sdk, sdc where sdk_type='S' and sdk_name='" + tableName + "' and sdc.sdk_key=sdk.sdk_key";

      tcDataSet moDs = new tcDataSet();
      tcDataProvider tcProvider = new tcDataBase(new XLEJBContext(ContextManager.getOIMUser()), ContextManager.getOIMUser());

      moDs.setQuery(tcProvider, msQuery);
      moDs.executeQuery();

      // Null rather than an empty list; the Entities result-attribute methods check for null
      // before appending.
      if (moDs.getRowCount() == 0) {
        return udfFieldsList;
      }
      udfFieldsList = new ArrayList();
      for (int i = 0; i < moDs.getRowCount(); i++) {
        moDs.goToRow(i);
        String entityAttribute = moDs.getString("sdc_label");
        udfFieldsList.add(entityAttribute);
      }
      return udfFieldsList;
    } catch (tcDataSetException e) {
      logger.error(LoggerMessages.getMessage("ErrorMethodDebug", "tcBaseUtility/getUdfFieldsForEntity", e.getMessage()), e);
      throw new tcAPIException(e.getMessage());
    }
  }

  /**
   * Translates the search map into entity attributes and the requested target fields into
   * attribute names. It then lets getUnAuthAttributesSet throw if any search attribute is not
   * allowed. It returns the target field names of the requested attributes the user may not view,
   * ready for getSelectClause to select as null.
   */
  public Set<String> getUnAuthorizedTargetFieldSet(Map attributeMap, Set<String> retColumnSet)
    throws tcAPIException
  {
    HashMap entityMap = get11gMapping(attributeMap, Entities.USER);
    Set searchAttrSet = entityMap.keySet();

    EntityManager m_entityMgr = Platform.getService(EntityManager.class);

    Map column2AttrMap = new HashMap();
    try
    {
      // Maps columns to attributes; only the attribute names are kept.
      column2AttrMap = m_entityMgr.mapEntityTargetFields("User", retColumnSet);
    }
    catch (Exception e) {
      logger.error(LoggerMessages.getMessage("ErrorMethodDebug", "tcBaseUtility/getUnAuthorizedTargetFieldSet", "Error occured while fetching User fields using EntityManager/mapEntityTargetFields "));

      throw new tcAPIException(e.getMessage(), e);
    }

    Set retAttrSet = new HashSet();
    for (Iterator iterator = column2AttrMap.keySet().iterator(); iterator.hasNext(); ) {
      String column = (String)iterator.next();

      String attribute = (String)column2AttrMap.get(column);
      retAttrSet.add(attribute);
    }

    Set unAuthRetAttrSet = getUnAuthAttributesSet(searchAttrSet, retAttrSet);

    Set unAuthTargetFieldSet = new HashSet();
    try
    {
      unAuthTargetFieldSet = m_entityMgr.getTargetFields("User", unAuthRetAttrSet);
    }
    catch (Exception e)
    {
      logger.error(LoggerMessages.getMessage("ErrorMethodDebug", "tcBaseUtility/getUnAuthorizedTargetFieldSet", "Error occured while fetching User fields using EntityManager/getTargetFields "));

      throw new tcAPIException(e.getMessage(), e);
    }

    return unAuthTargetFieldSet;
  }

  /**
   * Checks in a fixed order: reject unsearchable criteria, load the User definition, require
   * VIEW_SEARCH access, compute the allowed attributes, reject forbidden criteria, then return the
   * forbidden return attributes. Both argument sets are changed in place: criteria names are
   * renamed and pruned, and a non-empty retAttrSet loses its allowed entries.
   */
  protected Set<String> getUnAuthAttributesSet(Set<String> searchCriteriaAttrSet, Set<String> retAttrSet)
    throws tcAPIException
  {
    Set unsearchableAttributesInCriteria = hasUnsearchableAttributes(searchCriteriaAttrSet);
    if (!unsearchableAttributesInCriteria.isEmpty()) {
      String message = LRB.DEFAULT.getString("IAM-3051236");

      logger.error(LoggerMessages.getMessage("ErrorMethodDebug", "tcBaseUtility/getUnAuthorizedTargetFieldSet", message + unsearchableAttributesInCriteria.toString()));

      throw new tcAPIException("IAM-3051236", message);
    }

    Set allEntityAttrs = null;
    try {
      EntityManager m_entityMgr = Platform.getService(EntityManager.class);

      EntityDefinition ed = m_entityMgr.getEntityDefinition("User");
      allEntityAttrs = ed.getAttributeNames();

      // A null or empty request is replaced by a new set of every User attribute, which leaves the
      // caller's set untouched in that case.
      if ((retAttrSet == null) || (retAttrSet.size() == 0)) {
        retAttrSet = new HashSet(allEntityAttrs);
      }

    }
    catch (NoSuchEntityException nse)
    {
      logger.error(LoggerMessages.getMessage("ErrorMethodDebug", "tcObjectOperationsBean/getUnAuthAttributesSet", "An exception occurs while retrieving User Entity Definition: "));

      throw new tcAPIException(nse.getMessage(), nse);
    }

    Set allowedAttrs = new HashSet();

    // The logged-in user's key comes from the request context preferences and is the subject of
    // the access check.
    String loggedUserKey = (String)ContextManager.getUserPreference(ContextManager.USERDETAILS.KEY.getKey());

    AuthorizationService authzService = Platform.getService(AuthorizationService.class);
    AuthorizationResult authzResult = authzService.hasAccess(loggedUserKey, PolicyConstants.Resources.USER, PolicyConstants.UserActions.VIEW_SEARCH);

    if (!authzResult.isAllowed()) {
      String message = LRB.DEFAULT.getString("IAM-3054126");
      logger.error(LoggerMessages.getMessage("ErrorMethodDebug", "tcObjectOperationsBean/getUnAuthAttributesSet", message));

      throw new tcAPIException("IAM-3054126", message);
    }

    AttributeObligation attributeObligation = (AttributeObligation)authzResult.getObligation(PolicyConstants.Obligations.ATTRIBUTES_OBLIGATION.getId());

    // without an attribute obligation every entity attribute is allowed
    if (attributeObligation != null)
    {
      // The obligation is asked about the union of return and search attributes, so one call
      // covers both checks.
      Set lookupableAttrs = new HashSet(retAttrSet);
      lookupableAttrs.addAll(searchCriteriaAttrSet);

      allowedAttrs = new HashSet(attributeObligation.getAllowedAttributes(new ArrayList(), new ArrayList(lookupableAttrs)));
    }
    else
    {
      allowedAttrs.addAll(allEntityAttrs);
    }

    // Renamed before removeAll so that a search on organization name or manager login is checked
    // against the organization or manager key attribute the obligation lists.
    if (searchCriteriaAttrSet.contains("Organization Name"))
    {
      searchCriteriaAttrSet.remove("Organization Name");
      searchCriteriaAttrSet.add(UserManagerConstants.AttributeName.USER_ORGANIZATION.getId());
    }

    if (searchCriteriaAttrSet.contains("Manager Login"))
    {
      searchCriteriaAttrSet.remove("Manager Login");
      searchCriteriaAttrSet.add(UserManagerConstants.AttributeName.MANAGER_KEY.getId());
    }

    // Whatever remains after removing the allowed attributes is forbidden to search, and the whole
    // call fails.
    searchCriteriaAttrSet.removeAll(allowedAttrs);

    if (searchCriteriaAttrSet.size() > 0) {
      String attrs = searchCriteriaAttrSet.toString();
      // Strips the brackets from Set.toString(): "[a, b]" becomes "a, b" for the message.
      attrs = attrs.substring(1, attrs.length() - 1);
      String message = LRB.DEFAULT.getString("IAM-3054140", attrs);

      logger.error(LoggerMessages.getMessage("ErrorMethodDebug", "tcObjectOperationsBean/getUnAuthAttributesSet", message));

      SearchAttributeAccessDeniedException searchAttributeAccessDeniedException = new SearchAttributeAccessDeniedException(message, searchCriteriaAttrSet, "IAM-3054140");

      searchAttributeAccessDeniedException.setParameters(new String[] { attrs });

      AccessDeniedException accessDeniedException = new AccessDeniedException(message, searchAttributeAccessDeniedException);

      throw new tcAPIException(accessDeniedException.getMessage(), accessDeniedException);
    }

    // Forbidden return attributes are logged and returned rather than thrown, so the search still
    // runs with those columns hidden.
    retAttrSet.removeAll(allowedAttrs);

    if (!retAttrSet.isEmpty()) {
      logger.error(LoggerMessages.getMessage("ErrorMethodDebug", "tcObjectOperationsBean/getUnAuthAttributesSet", "You do not have permission to view these user attributes: " + retAttrSet.toString()));
    }

    return retAttrSet;
  }

  /**
   * Loads the User attributes marked not searchable and keeps those that appear in the criteria;
   * an empty result means every criterion is searchable. The argument set is not modified.
   */
  protected Set<String> hasUnsearchableAttributes(Set<String> searchCriteriaAttrs)
    throws tcAPIException
  {
    ConfigManagerInternal configMgr = Platform.getService(ConfigManagerInternal.class);

    Map unsearchableAttrDefs = null;

    Set unsearchableAttrs = new HashSet();
    try {
      unsearchableAttrDefs = configMgr.getAttributes(Constants.Entity.USER, Constants.Properties.USER_SEARCHABLE, Boolean.valueOf(false));

      unsearchableAttrs = new HashSet(unsearchableAttrDefs.keySet()); } catch (oracle.iam.configservice.exception.NoSuchEntityException e) {
      String message = LRB.DEFAULT.getString("IAM-3051235");

      logger.error(LoggerMessages.getMessage("ErrorMethodDebug", "tcObjectOperationsBean/getUnAuthAttributesSet", message));

      throw new tcAPIException(e.getMessage(), e);
    }
    catch (ConfigManagerException e)
    {
      logger.error(LoggerMessages.getMessage("ErrorMethodDebug", "tcObjectOperationsBean/getUnAuthAttributesSet", "An error occured while getting user attributes using ConfigManagerInternal/getAttributes"));

      throw new tcAPIException(e.getMessage(), e);
    }

    unsearchableAttrs.retainAll(searchCriteriaAttrs);
    return unsearchableAttrs;
  }

  /**
   * Returns every User attribute name, the full set a caller treats as allowed.
   */
  protected static Set<String> handleAllObligation()
    throws tcAPIException
  {
    EntityManager m_entityMgr = Platform.getService(EntityManager.class);

    EntityDefinition entityDef = null;
    try
    {
      entityDef = m_entityMgr.getEntityDefinition("User");
    } catch (NoSuchEntityException e) {
      String message = LRB.DEFAULT.getString("IAM-3050030");

      logger.error(LoggerMessages.getMessage("ErrorMethodDebug", "tcBaseUtility/handleAllObligation", message));

      throw new tcAPIException(e.getMessage(), e);
    }
    return entityDef.getAttributeNames();
  }

  /**
   * Each attribute yields " table.attr, ", or " null as attr, " when unauthorized. The result
   * always ends with ", ", so the caller must add the next select item or trim it; an empty set
   * gives "". Example: {"usr_login"} with table "usr" gives " usr.usr_login, ".
   */
  protected static String getSelectClause(Set<String> retAttrSet, Set<String> unAuthRetAttrSet, String tableName)
  {
    StringBuffer selectClause = new StringBuffer("");
    Iterator iterator = retAttrSet.iterator();
    while (iterator.hasNext()) {
      String retAttr = (String)iterator.next();
      // unauthorized attributes are selected as null
      if (unAuthRetAttrSet.contains(retAttr))
      {
        selectClause.append(" null as " + retAttr + ", ");
      }
      else {
        selectClause.append(" " + tableName + "." + retAttr + ", ");
      }
    }
    return selectClause.toString();
  }

  /**
   * Rewrites each value in place to the back-end type of its configured attribute; keys without a
   * definition are left as they are. put on an existing key only replaces the value, so the
   * entrySet iteration continues without a concurrent-modification failure.
   */
  protected static void convertValuesToProperDataType(HashMap<String, Object> entityMap, Constants.Entity entity)
    throws tcAPIException
  {
    ConfigManager configService = Platform.getService(ConfigManager.class);

    Map defs = new HashMap(0);
    try {
      defs = configService.getAttributes(entity);
    } catch (Exception e) {
      throw new tcAPIException(e.getMessage());
    }

    for (Map.Entry entry : entityMap.entrySet()) {
      if (defs.containsKey((String)entry.getKey())) {
        oracle.iam.configservice.vo.AttributeDefinition def = (oracle.iam.configservice.vo.AttributeDefinition)defs.get((String)entry.getKey());

        Object transformedVal = transformValueToDataType(def == null ? null : def.getType(), (String)entry.getKey(), entry.getValue());

        entityMap.put((String)entry.getKey(), transformedVal);
      }
    }
  }

  /**
   * A null value stays null and a null type leaves the value unchanged. Types are matched
   * case-insensitively, and an unrecognised type also leaves the value unchanged.
   */
  private static Object transformValueToDataType(String targetType, String attrname, Object val)
    throws tcAPIException
  {
    if (val == null) return null;

    if (targetType == null) return val;

    Object actualVal = val;
    if (targetType.equalsIgnoreCase(Constants.BackEndDataType.NUMBER.toString()))
      actualVal = convertToNumber(attrname, val);
    else if (targetType.equalsIgnoreCase(Constants.BackEndDataType.DATE.toString()))
      actualVal = convertToDate(attrname, val);
    else if (targetType.equalsIgnoreCase(Constants.BackEndDataType.FLOAT.toString()))
      actualVal = convertToFloat(attrname, val);
    else if (targetType.equalsIgnoreCase(Constants.BackEndDataType.BOOLEAN.toString()))
      actualVal = convertToBoolean(attrname, val);
    else if (targetType.equalsIgnoreCase(Constants.BackEndDataType.STRING.toString()))
      actualVal = val.toString();

    return actualVal;
  }

  /**
   * Booleans pass through; anything else goes through its text: "1" or "true" in any case gives
   * true, "yes" gives false.
   */
  private static Boolean convertToBoolean(String attrname, Object val)
  {
    if ((val instanceof Boolean))
      return (Boolean)val;
    return getBooleanFromString(val.toString());
  }

  /**
   * A Number is widened to Double and a numeric String is parsed, so "2.5" gives 2.5. Unparsable
   * text and other types both raise tcAPIException with the same message.
   */
  private static Double convertToFloat(String attrname, Object val)
    throws tcAPIException
  {
    try
    {
      if ((val instanceof Number))
        return Double.valueOf(((Number)val).doubleValue());
      if ((val instanceof String))
        return Double.valueOf(val.toString());
    }
    catch (Throwable e) {
      throw new tcAPIException(getInvalidValueMessage(attrname, val, Constants.BackEndDataType.FLOAT.toString()));
    }

    throw new tcAPIException(getInvalidValueMessage(attrname, val, Constants.BackEndDataType.FLOAT.toString()));
  }

  /**
   * A Date passes through. A String is parsed with the configured pattern, and a parse failure
   * names that pattern in the message. Other types, or a failure to read the pattern, raise the
   * generic conversion message.
   */
  private static Date convertToDate(String attrname, Object val)
    throws tcAPIException
  {
    String datePattern = null;
    try
    {
      if ((val instanceof Date))
        return (Date)val;
      if ((val instanceof String)) {
        datePattern = getDatePattern();
        DateFormat formatter = new SimpleDateFormat(datePattern);
        Date date = formatter.parse(val.toString());
        return date;
      }
    }
    catch (ParseException e) {
      throw new tcAPIException("Failed to parse Date " + attrname + " with string value as " + val + " in date pattern " + datePattern);
    }
    catch (Throwable e) {
      throw new tcAPIException(getInvalidValueMessage(attrname, val, Constants.BackEndDataType.DATE.toString()));
    }

    throw new tcAPIException(getInvalidValueMessage(attrname, val, Constants.BackEndDataType.DATE.toString()));
  }

  /**
   * Uses the system property value when it is present and non-empty, otherwise the built-in
   * pattern "dd-MM-yy HH:mm:ss".
   */
  private static String getDatePattern()
    throws Exception
  {
    SystemConfigurationService service = Platform.getService(SystemConfigurationService.class);

    SystemProperty prop = service.getSystemProperty("XL.DefaultDateFormat");

    String pattern = "dd-MM-yy HH:mm:ss";

    if ((prop != null) && (prop.getPtyValue() != null) && (!prop.getPtyValue().isEmpty()))
      pattern = prop.getPtyValue();
    return pattern;
  }

  /**
   * A Number is truncated to a long, so 3.9 gives 3. A String must be an integer: "12" gives 12,
   * while "12.5" fails and is reported as tcAPIException.
   */
  private static Long convertToNumber(String attrname, Object val)
    throws tcAPIException
  {
    try
    {
      if ((val instanceof Number))
        return Long.valueOf(((Number)val).longValue());
      if ((val instanceof String))
        return Long.valueOf(val.toString());
    }
    catch (Throwable e) {
      throw new tcAPIException(getInvalidValueMessage(attrname, val, Constants.BackEndDataType.NUMBER.toString()));
    }

    throw new tcAPIException(getInvalidValueMessage(attrname, val, Constants.BackEndDataType.NUMBER.toString()));
  }

  private static String getInvalidValueMessage(String attrname, Object val, String type)
  {
    return "Could not convert value " + val + " of " + attrname + " to data type " + type;
  }

  /**
   * Only "1" and "true" in any case give true; null, "" and any other text give false.
   */
  private static Boolean getBooleanFromString(String s) {
    if ((s == null) || (s.length() == 0) || (s.isEmpty()))
      return Boolean.valueOf(false);
    if ((s.equals("1")) || (s.equalsIgnoreCase("TRUE"))) {
      return Boolean.valueOf(true);
    }
    return Boolean.valueOf(false);
  }

  /**
   * One constant per supported entity. The string passed to the constructor is the entity name
   * used with EntityManager, through toString. Each constant also supplies its manager service,
   * its code mapping, a key validator and the default result columns used when a caller requests
   * none.
   */
  public static enum Entities
  {
    USER("User") {
      public UserManager getManager() {
        return Platform.getService(UserManager.class);
      }

      // Loads the mapping from the user mapping plugin; if the plugin lookup fails, the error is
      // printed and null is returned.
      public Map<String, String> getColumnCode_to_EntityAttr() {
        Map codeAttrToEntityAttr = null;
        UserEntityAttributeMapping provider = null;

        String preferencesPluginID = "oracle.iam.identity.usermgmt.impl.UserEntityAttributeMappingImpl";
        try
        {
          PluginRegistry pluginRegistry = PluginFramework.getPluginRegistry();
          provider = 
            (UserEntityAttributeMapping)pluginRegistry.getPluginInstance(UserEntityAttributeMapping.class
            .getName(), preferencesPluginID);

          codeAttrToEntityAttr = provider.getMappingEntityAttrAndColumnCode(); } catch (Exception e) {
          e.printStackTrace();
        }

        return codeAttrToEntityAttr;
      }

      // The returned value is decided by the second assignment. It is true for keys in either
      // mapping direction, including the lower-cased key, for the challenge answers key, for the
      // prefixed organization name and for objectclass.
      public boolean validateAttributes(String key, Map<String, String> columnCode_to_11gEntity, Map<String, String> entityAttribute_to_columnCode, Map<String, String> DBColName)
      {
        boolean correct = false;
        if (DBColName != null) correct = DBColName.containsKey(key.toUpperCase()) || DBColName.containsKey(key);
        correct = (key.equalsIgnoreCase("Challenge Questions Answers")) || (columnCode_to_11gEntity.containsKey(key)) || (entityAttribute_to_columnCode.containsKey(key)) || (entityAttribute_to_columnCode.containsKey(key.toLowerCase())) || (key.equalsIgnoreCase("Organizations.Organization Name")) || (key.equalsIgnoreCase("objectclass"));

        return correct;
      }

      // Default result columns when the caller names none; convert_11g_to_9xDataSet and
      // getEmptyDataSet use this list to decide which columns count as requested.
      protected ArrayList<String> get9xResultSetAttributes()
      {
        ArrayList resultAttr = new ArrayList();
        resultAttr.add("Users.Creation Date");
        resultAttr.add("Users.Deprovisioned Date");
        resultAttr.add("Users.Deprovisioning Date");
        resultAttr.add("Users.Disable User");
        resultAttr.add("Users.End Date");
        resultAttr.add("Users.First Name");
        resultAttr.add("Users.Key");
        resultAttr.add("Users.Last Name");
        resultAttr.add("Users.Manager Key");
        resultAttr.add("Users.Middle Name");
        resultAttr.add("Users.Provisioned Date");
        resultAttr.add("Users.Provisioning Date");
        resultAttr.add("Users.Role");
        resultAttr.add("Users.Start Date");
        resultAttr.add("Users.Status");
        resultAttr.add("Users.Update Date");
        resultAttr.add("Users.Updated By");
        resultAttr.add("Users.User ID");
        resultAttr.add("Users.Xellerate Type");
        resultAttr.add("Users.Email");
        resultAttr.add("Users.Lock User");
        resultAttr.add("Manager Login");
        resultAttr.add("Manager Display Name");
        resultAttr.add("Manager First Name");
        resultAttr.add("Manager Last Name");
        resultAttr.add("Organizations.Key");
        resultAttr.add("Organizations.Organization Name");
        return resultAttr;
      } 
    }, 
    /**
     * Entity name "Role": role data is handled under the GROUP constant.
     */
    GROUP("Role")
    {
      public RoleManager getManager()
      {
        return Platform.getService(RoleManager.class);
      }

      public Map<String, String> getColumnCode_to_EntityAttr() {
        Map codeAttrToEntityAttr = null;
        RoleEntityAttributeMapping provider = null;
        String preferencesPluginID = "oracle.iam.identity.rolemgmt.impl.RoleEntityAttributeMappingImpl";
        try
        {
          PluginRegistry pluginRegistry = PluginFramework.getPluginRegistry();
          provider = 
            (RoleEntityAttributeMapping)pluginRegistry.getPluginInstance(RoleEntityAttributeMapping.class
            .getName(), preferencesPluginID);

          codeAttrToEntityAttr = provider.map_columnCode_to_entityName(); } catch (Exception e) {
          e.printStackTrace();
        }

        return codeAttrToEntityAttr;
      }

      public boolean validateAttributes(String key, Map<String, String> columnCode_to_11gEntity, Map<String, String> entityAttribute_to_columnCode, Map<String, String> DBColName)
      {
        // Accepts every key, so get11gMapping never logs a role key as invalid.
        return true;
      }

      protected ArrayList<String> get9xResultSetAttributes()
        throws tcAPIException
      {
        ArrayList resultAttr = new ArrayList();
        resultAttr.add("Groups.Creation Date");
        resultAttr.add("Groups.Key");
        resultAttr.add("Groups.Group Name");
        resultAttr.add("Groups.Created By");
        resultAttr.add("Groups.Created By Login");
        resultAttr.add("Groups.System Level");
        resultAttr.add("Groups.Note");
        resultAttr.add("Groups.Update Date");
        resultAttr.add("Groups.Updated By");
        resultAttr.add("Groups.Updated By Login");
        resultAttr.add("Groups.Viewset");
        resultAttr.add("Groups.E-mail");
        resultAttr.add("Groups.Member Priority");
        resultAttr.add("Groups.Group Status");
        resultAttr.add("Groups.Role Description");
        resultAttr.add("Groups.Role Name");
        resultAttr.add("Groups.Role Category Key");
        resultAttr.add("Groups.LDAP GUID");
        resultAttr.add("Groups.LDAP DN");
        resultAttr.add("Groups.Role Display Name");
        resultAttr.add("Groups.Role Namespace");
        resultAttr.add("Groups.Role Owner Key");
        resultAttr.add("Groups.Subgroup Name");
        resultAttr.add("Groups.Subgroup Key");
        // Appends the role UDF labels from the database on every call, so the default list follows
        // newly added user-defined columns.
        ArrayList<String> retUDFAttrList = tcBaseUtility.getUdfFieldsForEntity(tcBaseUtility.Entities.GROUP);

        if (retUDFAttrList != null) {
          for (String udfFields : retUDFAttrList) {
            resultAttr.add(udfFields);
          }

        }

        return resultAttr;
      }
    }, 
    ROLECATEGORY("RoleCategory")
    {
      public RoleCategoryManager getManager()
      {
        return Platform.getService(RoleCategoryManager.class);
      }

      // No mapping exists for role categories, so this always returns null.
      public Map<String, String> getColumnCode_to_EntityAttr() {
        Map codeAttrToEntityAttr = null;
        return codeAttrToEntityAttr;
      }

      protected ArrayList<String> get9xResultSetAttributes()
        throws tcAPIException
      {
        ArrayList resultAttr = new ArrayList();
        resultAttr.add("Groups.Role Category Key");
        return resultAttr;
      }

      // Accepts every key, like GROUP.
      public boolean validateAttributes(String key, Map<String, String> columnCode_to_11gEntity, Map<String, String> entityAttribute_to_columnCode, Map<String, String> DBColName)
      {
        return true;
      } 
    }, 
    ORGANIZATION("Organization")
    {
      public OrganizationManager getManager()
      {
        return Platform.getService(OrganizationManager.class);
      }

      public Map<String, String> getColumnCode_to_EntityAttr() {
        Map codeAttrToEntityAttr = null;
        OrganizationEntityAttributeMapping provider = null;
        String preferencesPluginID = "oracle.iam.identity.orgmgmt.impl.OrganizationEntityAttributeMappingImpl";
        try
        {
          PluginRegistry pluginRegistry = PluginFramework.getPluginRegistry();
          provider = 
            (OrganizationEntityAttributeMapping)pluginRegistry.getPluginInstance(OrganizationEntityAttributeMapping.class
            .getName(), preferencesPluginID);

          codeAttrToEntityAttr = provider.getMappingEntityAttrAndColumnCode(); } catch (Exception e) {
          e.printStackTrace();
        }

        return codeAttrToEntityAttr;
      }

      // Same rule as USER: the second assignment alone decides the result.
      public boolean validateAttributes(String key, Map<String, String> columnCode_to_11gEntity, Map<String, String> entityAttribute_to_columnCode, Map<String, String> DBColName)
      {
        boolean correct = false;
        if (DBColName != null) correct = DBColName.containsKey(key.toUpperCase()) || DBColName.containsKey(key);
        correct = (key.equalsIgnoreCase("Challenge Questions Answers")) || (columnCode_to_11gEntity.containsKey(key)) || (entityAttribute_to_columnCode.containsKey(key)) || (entityAttribute_to_columnCode.containsKey(key.toLowerCase())) || (key.equalsIgnoreCase("Organizations.Organization Name")) || (key.equalsIgnoreCase("objectclass"));

        return correct;
      }

      protected ArrayList<String> get9xResultSetAttributes()
        throws tcAPIException
      {
        ArrayList resultAttr = new ArrayList();
        resultAttr.add("Organizations.Creation Date");
        resultAttr.add("Organizations.Created By");
        resultAttr.add("Organizations.Key");
        resultAttr.add("Organizations.Organization Name");
        resultAttr.add("Organizations.Parent Key");
        resultAttr.add("Organizations.Status");
        resultAttr.add("Organizations.Disabled");
        resultAttr.add("Organizations.Update Date");
        resultAttr.add("Organizations.Updated By");
        resultAttr.add("Organizations.Type");
        resultAttr.add("Organizations.System Level");
        // Organization UDF labels are appended the same way as for roles.
        ArrayList<String> retUDFAttrList = tcBaseUtility.getUdfFieldsForEntity(tcBaseUtility.Entities.ORGANIZATION);

        if (retUDFAttrList != null) {
          for (String udfFields : retUDFAttrList) {
            resultAttr.add(udfFields);
          }

        }

        return resultAttr;
      } } ;

    /**
     * The entity name passed to the constructor, returned by toString for EntityManager calls and
     * error messages.
     */
    private final String type;

    private Entities(String type) { this.type = type; }

    public String toString() {
      return this.type;
    }

    /**
     * Implemented by each constant; the covariant overrides return the specific manager service.
     */
    public abstract Object getManager();

    public abstract Map<String, String> getColumnCode_to_EntityAttr();

    public abstract boolean validateAttributes(String key, Map<String, String> columnCode_to_11gEntity, Map<String, String> entityAttribute_to_columnCode, Map<String, String> DBColName);

    protected abstract ArrayList<String> get9xResultSetAttributes()
      throws tcAPIException;
  }
}

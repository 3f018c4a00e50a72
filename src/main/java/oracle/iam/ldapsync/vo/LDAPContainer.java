/*
 * Wraps an LDAP container DN so it can serve as an AttributeDataType, and resolves that DN and
 * container descriptions through a mapper plugin. The plugin ID comes from getLDAPContainerMapper.
 * That method checks the SystemProperties cache, otherwise runs a query read from a classpath
 * properties file, and falls back to a built-in default ID. The two-argument constructor asks the
 * plugin for a user or role DN; when the plugin returns null, it uses the Directory Server search
 * base read by getSearchBase. Description lookups cache the plugin's per-entity-type map, so the
 * plugin is consulted once per type while that cache entry lasts.
 */
package oracle.iam.ldapsync.vo;

import com.selmedor.xl.cache.CacheUtil;
import com.selmedor.xl.dataobj.PreparedStatementUtil;
import com.selmedor.xl.dataobj.tcDataSet;
import com.selmedor.xl.dataobj.util.XLDatabase;

import java.io.InputStream;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;
import java.util.logging.Level;

import javax.sql.DataSource;

import oracle.iam.ldapsync.LDAPContainerMapper;
import oracle.iam.ldapsync.exception.LDAPContainerMappingException;
import oracle.iam.ldapsync.resources.LRB;
import oracle.iam.platform.Platform;
import oracle.iam.platform.entitymgr.AttributeDataType;
import oracle.iam.platform.entitymgr.InvalidDataFormatException;
import oracle.iam.platform.pluginframework.PluginFramework;
import oracle.iam.platform.pluginframework.PluginRegistry;

public class LDAPContainer implements AttributeDataType {
	/**
	 * Classpath resource loaded as java.util.Properties, where each key names a query and its
	 * value is the SQL text. getQuery reloads it on every call, and getLDAPContainerMapper reloads
	 * it on every cache miss.
	 */
	private static final String DB_QUERIES_SQL = "META-INF/LDAPSyncQueries.sql";
	/**
	 * Plugin ID returned when the mapper query yields no row. It is not cached, so the query runs
	 * again on the next lookup.
	 */
	private static final String DEFAULT_PLUGIN = "oracle.iam.ldapsync.impl.DefaultLDAPContainerMapper" ;
	private static final String SEARCH_BASE 		= "Search Base";
	/**
	 * Column names read from each row in getSearchBase.
	 */
	private static final String RESOURCE_TABLE_FIELD_NAME = "spd_field_name";
	private static final String RESOURCE_TABLE_FIELD_VALUE = "svp_field_value";
	/**
	 * Null if the one-argument constructor was given null, and "" when both the plugin and the
	 * search base lookup come up empty.
	 */
	private String m_containerDN; 
	
	public static enum Type {
		USER, ROLE
	}

	public LDAPContainer(String containerDN) {
		m_containerDN = containerDN;
	}

	/**
	 * Any type other than USER, including null, takes the role branch. A mapping exception is
	 * rethrown unchanged, while any other exception is wrapped. logErrorMessage only selects
	 * SEVERE or FINE for the log entry.
	 */
	public LDAPContainer(Type type, HashMap<String, Object> attrs,
			boolean logErrorMessage) throws LDAPContainerMappingException {
		try {
			PluginRegistry registry = PluginFramework.getPluginRegistry();
			String pID = getLDAPContainerMapper();
			Log.LOGGER.log(Level.INFO, "IAM-3010042", pID);
			LDAPContainerMapper mapper = (LDAPContainerMapper) registry.getPluginInstance(LDAPContainerMapper.class.getName(), pID);
			if (type == Type.USER)
				m_containerDN = mapper.getUserContainerDN(attrs);
			else
				m_containerDN = mapper.getRoleContainerDN(attrs);
			if (m_containerDN == null) {
				m_containerDN = getSearchBase();
			}
		} catch (LDAPContainerMappingException e) {
			if (logErrorMessage) {
				Log.LOGGER.log(Level.SEVERE, "IAM-3010040", e);
			} else {
				Log.LOGGER.log(Level.FINE, "IAM-3010040", e);
			}
			throw e;
		} catch (Exception e) {
			if (logErrorMessage)
				Log.LOGGER.log(Level.SEVERE, "IAM-3010040", e);
			else
				Log.LOGGER.log(Level.FINE, "IAM-3010040", e);
			throw new LDAPContainerMappingException(LRB.DEFAULT
					.getString("IAM-3010040"), e);
		}
	}

	public LDAPContainer(Type type, HashMap<String, Object> attrs)
			throws LDAPContainerMappingException {
		// Delegates with logErrorMessage true, so failures are logged at SEVERE.
		this(type, attrs, true);
	}

	public String getContainerDescription(String entType, String container)
			throws LDAPContainerMappingException {
	      try
	      {
	        // A null entType throws here and surfaces as a wrapped LDAPContainerMappingException.
	        entType = entType.toLowerCase();
	        // Only a non-null container is lowercased, so a lookup succeeds only against keys the
	        // plugin stored in lowercase. A null container is looked up as null.
	        String lowerCaseContainer = container;
	        if (container != null) {
	          lowerCaseContainer = container.toLowerCase();
	        }
	        // Example: entType "User" and container "OU=People" give cache key
	        // "LDAPContainerDescMap::user" and lookup key "ou=people".
	        String cacheKey = "LDAPContainerDescMap" + "::" + entType;
	        Map<String, String> contDescMap = (Map)CacheUtil.getCachedObject(cacheKey, "RoleContainerToDescrMap");
	        if (contDescMap != null) {
	          return contDescMap.get(lowerCaseContainer);
	        }
	        PluginRegistry registry = PluginFramework.getPluginRegistry();
	        String pID = getLDAPContainerMapper();
	        Log.LOGGER.log(Level.INFO, "IAM-3010042", pID);
	        LDAPContainerMapper mapper = (LDAPContainerMapper)registry.getPluginInstance(LDAPContainerMapper.class.getName(), pID);
	        contDescMap = mapper.getContainerToDescriptionMap(entType);
	        // The whole map for this type is cached, so later calls for any container of the same
	        // type skip the plugin.
	        CacheUtil.putObjectIntoCache(cacheKey, contDescMap, "RoleContainerToDescrMap");
	        return contDescMap.get(lowerCaseContainer);
	      }
	      catch (Exception e) {
	        Log.LOGGER.log(Level.SEVERE, "IAM-3010040", e);
	        throw new LDAPContainerMappingException(
	          LRB.DEFAULT.getString("IAM-3010040"), e);
	      }
	}
	
	
	public String getContainerDescription(String entType, String container, HashMap<String, Object> attrs ) throws LDAPContainerMappingException {
		String descriptionValue = null;
		try {
			// Role Descriptions do not have container, so pass on to mapper plugin with user attributes
			if (entType.equalsIgnoreCase("Role")) {
				PluginRegistry registry = PluginFramework.getPluginRegistry();
				String pID = getLDAPContainerMapper();
				Log.LOGGER.log(Level.INFO, "IAM-3010042", pID);
				LDAPContainerMapper mapper = (LDAPContainerMapper) registry.getPluginInstance(LDAPContainerMapper.class.getName(), pID);
				descriptionValue = mapper.getRoleContainerDescription(attrs);
			} else {
				// Non-role types ignore attrs and use the cached per-type map from the
				// two-argument overload.
				descriptionValue = getContainerDescription(entType, container);
			}
		} catch (Exception e) {
			Log.LOGGER.log(Level.SEVERE, "IAM-3010040", e);
			throw new LDAPContainerMappingException(LRB.DEFAULT
					.getString("IAM-3010040"), e);
		}
		return descriptionValue;
	}

	public Object toBaseDataType() throws InvalidDataFormatException {
		return m_containerDN;
	}

	public String toString() {
		return m_containerDN;
	}

	private String getLDAPContainerMapper() throws LDAPContainerMappingException {
		String cacheKey = "LDAPContainerMapperPlugin";
		// A cached value skips the properties file and the database entirely.
		String containerMapper = (String) CacheUtil.getCachedObject(cacheKey, "SystemProperties");
		if (containerMapper != null){
			return containerMapper;
		}
		Connection conn = null;
		PreparedStatement stmt = null;
		ResultSet rs = null;
		String plugin = DEFAULT_PLUGIN;
		try {
			// A missing resource gives a null stream, so load fails and the call ends in a wrapped
			// LDAPContainerMappingException.
			InputStream queriesIS = getClass().getClassLoader().getResourceAsStream(DB_QUERIES_SQL);
			Properties queries = new Properties();
			queries.load(queriesIS);
			queriesIS.close();
			DataSource ds = Platform.getOperationalDS();
			conn = ds.getConnection();

			String sqlStr = queries.getProperty("GET_LDAP_CONTAINER_MAPPER");
			stmt = conn.prepareStatement(sqlStr);

			rs = stmt.executeQuery();

			// Only the first row is read, and the ID is cached only when a row exists.
			if (rs.next()) {
				plugin = rs.getString(1);
				CacheUtil.putObjectIntoCache(cacheKey, plugin, "SystemProperties");
			}

		} catch (Exception e) {
			Log.LOGGER.log(Level.SEVERE, "IAM-3010041", e);
			throw new LDAPContainerMappingException(LRB.DEFAULT
					.getString("IAM-3010041"), e);
		} finally {
			// Each resource is closed separately and close errors are ignored, so one failed close
			// does not stop the others.
			if (rs != null) {
				try {
					rs.close();
				} catch (Exception ex) {
				}
			}
			if (stmt != null) {
				try {
					stmt.close();
				} catch (Exception ex) {
				}
			}
			if (conn != null) {
				try {
					conn.close();
				} catch (Exception ex) {
				}
			}
		}
		return plugin;
	}

	/**
	 * Errors are logged and swallowed, so this never throws. It returns "" when no non-empty
	 * "Search Base" row is found.
	 */
	private String getSearchBase() {
		PreparedStatementUtil pstmnt = new PreparedStatementUtil();
		String value = "";
		try {
			String msQuery = getQuery("GET_ITRES_INSTANCE_PARAM_VALUES");
			pstmnt.setStatement(XLDatabase.getInstance(), msQuery);
			pstmnt.setString(1, "Directory Server");
			pstmnt.execute();
			tcDataSet moDataSet = pstmnt.getDataSet();
			// The first row with a non-empty value whose field name equals "Search Base" exactly,
			// case-sensitive, is returned.
			for (int i = 0; i < moDataSet.getRowCount(); i++) {
				moDataSet.goToRow(i);
				value = moDataSet.getString(RESOURCE_TABLE_FIELD_VALUE);
				// A row whose field name is null makes equals throw. The loop then ends through
				// the catch block and returns an empty string.
				if (value != null && !value.equals("")
						&& moDataSet.getString(RESOURCE_TABLE_FIELD_NAME)
								.equals(SEARCH_BASE)) {
					return value;
				}
			}
		} catch (Exception e) {
			// Errors are logged rather than thrown, so the constructor still completes with "" as
			// the DN.
			Log.LOGGER.log(Level.SEVERE, "IAM-3010019", e);
		}
		return "";
	}

	private String getQuery(String queryCode) throws Exception {
		// Reads the resource afresh on every call and returns null when queryCode is not a key in
		// it.
		InputStream queriesIS = getClass().getClassLoader()
				.getResourceAsStream(DB_QUERIES_SQL);
		Properties queries = new Properties();
		queries.load(queriesIS);
		queriesIS.close();
		String sqlStr = queries.getProperty(queryCode);
		return sqlStr;
	}

}

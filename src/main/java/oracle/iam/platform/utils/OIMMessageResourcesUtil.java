/*
 * Resolves localized message bundles from three sources: rows of a RESOURCES database table,
 * properties files under the directory named by the XL.HomeDir system property, and classpath
 * resources found through the thread's context class loader. Custom and connector bundles are read
 * from the database first, with files under XL.HomeDir used as well or instead. Most locale
 * lookups try the requested locale's language-and-country name, then its language-only name, then
 * the server default locale, then a base bundle where one exists. Loaded bundles and bundle lists
 * go into the shared Cache through getCachedObject and putObjectIntoCache, keyed by category and
 * locale. getResult combines the sources into a key search with '*' wildcards.
 */
package oracle.iam.platform.utils;

import com.selmedor.util.logging.Logger;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.MissingResourceException;
import java.util.PropertyResourceBundle;

import oracle.iam.platform.Platform;
import oracle.iam.platform.utils.cache.Cache;

/**
 * All behavior lives in static methods that share static state; an instance carries only the
 * messages map.
 */
public class OIMMessageResourcesUtil {

	/**
	 * Fetches every connector resource row; the requested-locale and server-locale connector
	 * readers both run it and pick rows by res_name in Java.
	 */
	private static final String SELECT_RESOURCES = "select * from RESOURCES where res_type = 'connectorResources'";

	/**
	 * XL_ADMIN_BUNDLE and XL_DEFAULT_BUNDLE name classpath bundles loaded by loadLocale;
	 * XL_CUSTOM_BUNDLE and the two connector names serve only as cache-key prefixes;
	 * XL_CUSTOM_DEFAULT_BUNDLE is a DB res_name stem, a file name and a cache key.
	 */
	public static final String XL_ADMIN_BUNDLE = "xlWebAdmin";
	public static final String XL_DEFAULT_BUNDLE = "xlDefaultAdmin";
	public static final String XL_RICHCLIENT_BUNDLE = "xlRichClient";
	public static final String XL_CUSTOM_BUNDLE = "xlCustomClient";
	public static final String XL_CUSTOM_DEFAULT_BUNDLE = "customDefaultResources";
	public static final String XL_CONNECTOR_RESOURCE_BUNDLE = "xlConnectorResourceBundle";
	public static final String XL_CONNECTOR_DB_RESOURCE_BUNDLE = "xlConnectorDBResourceBundle";
	private static Logger  logger=Logger.getLogger("Xellerate.Server");

	/**
	 * Search for resources in custom, xlAdmin and connector resources
	 */
	public static HashMap getResult(Locale locale, String keyPattern, String localizedSearchValue) {

		// Results are merged with putAll in the order connector, custom, web admin, so a key found
		// in more than one source keeps the last value: a key present in both a connector bundle
		// and xlWebAdmin ends up with the xlWebAdmin value. Connector bundles come through
		// getConnectorResourceBundle, which bypasses the combined-list cache of
		// getConnectorResources but still uses the DB-level cache.
		HashMap resultKeyValMap = new HashMap();
		PropertyResourceBundle prs;
		
		// Get key-value pair from Connector Resource Bundle
		ArrayList alConnectorResource = getConnectorResourceBundle(locale);
		for (int k = 0; k < alConnectorResource.size(); k++) {
			PropertyResourceBundle prsConnector = (PropertyResourceBundle) alConnectorResource.get(k);			
			// Compare the trimmed searchValue with the keyValue retrieved from the bundle			
			resultKeyValMap.putAll(getResourceMap(prsConnector, keyPattern, localizedSearchValue));
		}


		// Null when neither the database nor a file supplies a custom bundle; getResourceMap then
		// adds nothing.
		prs = OIMMessageResourcesUtil.getCustomResources(locale);

		// Compare the trimmed searchValue with the keyValue retrieved from the bundle
		resultKeyValMap.putAll(getResourceMap(prs, keyPattern, localizedSearchValue));
		
		PropertyResourceBundle prsXLWebAdmin = OIMMessageResourcesUtil.getXLWebAdmin(locale);
		// Compare the trimmed searchValue with the keyValue retrieved from the bundle
		resultKeyValMap.putAll(getResourceMap(prsXLWebAdmin, keyPattern, localizedSearchValue));

	
		return resultKeyValMap;

	}
	/**
	 * Collects keys whose names start with keyPattern, after each space in the pattern becomes a
	 * hyphen, and whose trimmed values pass the wildcard test in trimSearchValue. For example,
	 * pattern "user name" becomes "user-name" and matches the key "user-name.label". A null bundle
	 * gives an empty map, and an empty pattern matches every key.
	 */
	private static HashMap getResourceMap(PropertyResourceBundle prsBundle, String keyPattern,
			String localizedSearchValue) {

		String keyValue = "";
		String keyName = "";
		HashMap resultKeyValMap = new HashMap();
		
		if (prsBundle != null) {
			Enumeration keyEnum = prsBundle.getKeys();
			while (keyEnum.hasMoreElements()) {
	
				keyName = (String) keyEnum.nextElement();
	
				// Check if the Key for the value retrieved from the bundle starts with the searchKey passed in.
				if (keyName.startsWith(keyPattern.replaceAll(" ", "-"))) {
					try {
						// The key came from getKeys, so the lookup normally succeeds; a
						// MissingResourceException is logged and only that key is skipped.
						keyValue = prsBundle.getString(keyName);
						// Compare the trimmed searchValue with the keyValue
						resultKeyValMap.putAll(trimSearchValue(localizedSearchValue, keyName, keyValue.trim()));
					} catch (MissingResourceException mre) {
						logger.info("tcMessageResourcesUtil/getResult() Key not found in Custom Resource Bundle: newKey = " + keyName);
					}
	
				}
			}
		}
		return resultKeyValMap;
	}
	/**
	 * Reports whether localizedSearchValue occurs, case-sensitively, inside sourceValue. The UTF-8
	 * encode and decode returns the same text for any string without unpaired surrogates, and Java
	 * always supports UTF-8, so the catch branch is not reached in practice. An empty search value
	 * gives true, because indexOf of an empty string is 0.
	 */
	public static boolean translationExistsInDefaultBundle(String sourceValue,
			String localizedSearchValue) {

		String strUtfByte = "";
		String trimSearchValue = localizedSearchValue;
		try {
			strUtfByte = new String(trimSearchValue.getBytes("UTF-8"), "UTF-8");
		} catch (UnsupportedEncodingException e) {
			logger.info("Unsupported Encoding Exception: messasge = " + e.getMessage());
		}

		if (sourceValue.indexOf(strUtfByte) != -1) {
			return true;
		}
		return false;
	}
	/**
	 * Returns a one-entry map of keyName to keyValue when the value matches the search pattern, or
	 * an empty map. A lone '*' matches anything. A trailing '*' asks for a prefix, a leading '*'
	 * for a suffix, and both for a substring, each compared after lowercasing with the default
	 * locale. With no '*' at either end the whole value is compared with equalsIgnoreCase, so a
	 * '*' in the middle is taken literally. Example: for the value "Account Name", the patterns
	 * "acc*", "*NAME" and "*unt n*" match, but "Account" does not.
	 */
	private static HashMap trimSearchValue(String sourceSearchValue, String keyName, String keyValue) {
		

		String trimSearchValue = "";
		String strUtfByte = "";
		String strUtfByteLC = "";
		String keyValueLC = "";
		HashMap resultMap = new HashMap();
		
		try {			
			// With a null keyValue, keyValueLC stays empty, so the prefix, suffix and substring
			// tests succeed only when the pattern text is empty.
			if (keyValue != null) {
				keyValueLC = keyValue.toLowerCase();
			}
			if (sourceSearchValue.equalsIgnoreCase("*")) {
					resultMap.put(keyName, keyValue);
				
			} else {
				// Trailing '*' should be trimmed.
				if (sourceSearchValue.endsWith("*") && (!sourceSearchValue.startsWith("*"))) {
					trimSearchValue = sourceSearchValue.substring(0, sourceSearchValue.length() - 1);
					strUtfByte = new String(trimSearchValue.getBytes("UTF-8"), "UTF-8");
					strUtfByteLC = strUtfByte.toLowerCase();
					if(keyValueLC.startsWith(strUtfByteLC)) {
						resultMap.put(keyName, keyValue);
					}
				} else if (sourceSearchValue.startsWith("*") && (!sourceSearchValue.endsWith("*"))) {
					trimSearchValue = sourceSearchValue.substring(1, sourceSearchValue.length());
					strUtfByte = new String(trimSearchValue.getBytes("UTF-8"), "UTF-8");
					strUtfByteLC = strUtfByte.toLowerCase();
					if(keyValueLC.endsWith(strUtfByteLC)) {
						resultMap.put(keyName, keyValue);
					}
				} else if (sourceSearchValue.startsWith("*") && (sourceSearchValue.endsWith("*"))) {
					// For "**" the trimmed text is empty and indexOf returns 0, so every value
					// matches, just as with "*".
					trimSearchValue = sourceSearchValue.substring(1, sourceSearchValue.length() - 1);
					strUtfByte = new String(trimSearchValue.getBytes("UTF-8"), "UTF-8");
					strUtfByteLC = strUtfByte.toLowerCase();
					if(keyValueLC.indexOf(strUtfByteLC) != -1) {
						resultMap.put(keyName, keyValue);
					}			
				} else {
					trimSearchValue = sourceSearchValue;
					strUtfByte = new String(trimSearchValue.getBytes("UTF-8"), "UTF-8");
					if (keyValue.equalsIgnoreCase(strUtfByte)) {
						resultMap.put(keyName, keyValue);
					}
				}
			}
		} catch (UnsupportedEncodingException e) {
			logger.info("Unsupported Encoding Exception: messasge = " + e.getMessage());
		}
		
		return resultMap;
	}
	/**
	 * Read and return the custom resource property file in in PropertyResourceBundle object
	 * If the File do not exist return null
	 */
	public static PropertyResourceBundle getCustomResources(Locale locale)
	{
		//first look for the required object from cache.
		PropertyResourceBundle prs = (PropertyResourceBundle) getCachedObject(XL_CUSTOM_BUNDLE+locale.toString(), "CustomResourceBundle");
		// Two cache entries per locale work together: the bundle itself under XL_CUSTOM_BUNDLE
		// plus the locale, such as xlCustomClientfr_CA, and an "EMPTY" marker under the _EMPTY_
		// key recording that the database had no custom bundle. When the marker is present the
		// database is skipped and only the file source is tried. The file result is returned but
		// not cached here, so without a DB bundle each call reads the file again. With the
		// category's cache disabled the marker is never stored, and the database is queried on
		// every call.
		String prsFromDB = (String) getCachedObject(XL_CUSTOM_BUNDLE+ "_EMPTY_"+locale.toString(), "CustomResourceBundle");
		if(prs!=null)
		{
			logger.info("retrieving object from cache key = "+ XL_CUSTOM_BUNDLE +locale.toString() );
		}
		
		else if(prsFromDB == null)
		{
			prs = getCustomResourcesFromDB(locale);
		}		
		// Reached both when the database returned nothing and when the EMPTY marker caused the
		// database to be skipped; in the second case the marker is already stored and is not
		// written again.
		if (prs == null){
			if (prsFromDB == null) {
				//Put the empty object into the cache so that processing for finding a resoure from DB is bypassed
				putObjectIntoCache(XL_CUSTOM_BUNDLE+"_EMPTY_"+locale.toString(), "EMPTY", "CustomResourceBundle");
			}
			if (System.getProperty("XL.HomeDir")!= null) {			
				prs = getCustomResourcesFromFile(locale);
			}
		}		
		return prs;
	}

	/**
	 * Scans every customResources row for customResources_<lang>_<country>.properties or
	 * customResources_<lang>.properties, ignoring case; for locale fr_CA either
	 * customResources_fr_CA.properties or customResources_fr.properties qualifies. If neither is
	 * found, it tries the server default locale and then the plain customResources.properties row
	 * seen during the scan. A SQL or parse error returns null, which getCustomResources treats as
	 * having no DB bundle.
	 */
	private static PropertyResourceBundle getCustomResourcesFromDB(
			Locale locale) {
		logger.info("Loading Resource Bundles from DB");
		Connection conn = null;
		byte[] resbytes = null;
		try {
			conn = Platform.getOperationalDS().getConnection();
			String resquery = "select * from RESOURCES where res_type = 'customResources'";
			Statement stmt = conn.createStatement();
			String bundleName = "";
			Boolean resourceFlag = false;
			byte[] defaultBytes = null;
			PropertyResourceBundle prs = null;
			ResultSet rs = stmt.executeQuery(resquery);
			while(rs.next())
			{
				resbytes = rs.getBytes("res_resource");
				bundleName = rs.getString("res_name");
				// Captured during the same scan, so the base bundle can serve as the last resort
				// without a second query.
				if("customResources.properties".equalsIgnoreCase(bundleName) && resbytes != null)
					defaultBytes = resbytes;
				if((bundleName.equalsIgnoreCase("customResources_"+locale.getLanguage()+"_"+locale.getCountry()+".properties") || bundleName.equalsIgnoreCase("customResources_"+locale.getLanguage()+".properties")) && resbytes != null)
				{
					InputStream f = new ByteArrayInputStream(resbytes);
					prs = new PropertyResourceBundle(f);
					logger.info("Writing Custom resource bundle object to cache : Key = "+ OIMMessageResourcesUtil.XL_CUSTOM_BUNDLE+locale.toString() );
					// Cached under the requested locale's key, which getCustomResources reads
					// first on its next call.
					putObjectIntoCache(XL_CUSTOM_BUNDLE+locale.toString(), prs, "CustomResourceBundle");
					resourceFlag = true;
					if (f != null) {
						f.close();
					}
					// break keeps the first matching row, so when rows for both the language and
					// country and the language alone exist, the result-set order decides which one
					// is used.
					break;
				}
			}
			if(!resourceFlag)
			{
				logger.info("could not find the required custom resource bundle for the given locale. hence looking up for the Server locale specific custom resource bundles");
				// The helper caches its bundle under the server locale's key, not under the
				// requested locale's key, so a later request for this locale finds no cache entry
				// and reads the database again. It opens a second connection while conn is still
				// open.
				prs = fetchCustomResourcesFromDB_ServerLocale();
			}
			if(prs == null)
			{
				// defaultBytes holds the "customResources.properties" row, if the loop read one.
				resourceFlag = defaultBytes != null;
				if(resourceFlag)
				{
					InputStream f = new ByteArrayInputStream(defaultBytes);
					prs = new PropertyResourceBundle(f);
					logger.info("Writing Custom resource bundle object to cache for the default customResource.properties : Key = "+ OIMMessageResourcesUtil.XL_CUSTOM_BUNDLE+locale.toString() );
					// The base bundle is cached under the requested locale's key, so later calls
					// for that locale read it from the cache.
					putObjectIntoCache(XL_CUSTOM_BUNDLE+locale.toString(), prs, "CustomResourceBundle");
					if (f != null) {
						f.close();
					}
				}
				
			}
			return prs;
		} catch (SQLException e) {
			logger.error("Error while getting custom resource bundle from database", e);
			return null;
		} catch (IOException e) {
			logger.error("Error creating custom resource bundle Object", e);
			return null;
		}
		finally
		{
			try {
				if(conn != null)
					conn.close();
			} catch (SQLException sqle) {
			}
			
		}
	}
	/**
	 * Performs the same scan as getCustomResourcesFromDB but matches against Locale.getDefault(),
	 * with no base-bundle fallback, and returns null when no row matches.
	 */
	private static PropertyResourceBundle fetchCustomResourcesFromDB_ServerLocale() {
		logger.info("Loading Resource Bundles from DB");
		Connection conn = null;
		byte[] resbytes = null;
		try {
			conn = Platform.getOperationalDS().getConnection();
			String resquery = "select * from RESOURCES where res_type = 'customResources'";
			Statement stmt = conn.createStatement();
			String bundleName = "";
			PropertyResourceBundle prs = null;
			ResultSet rs = stmt.executeQuery(resquery);
			Locale serverLocale = Locale.getDefault();
			while(rs.next())
			{
				resbytes = rs.getBytes("res_resource");
				bundleName = rs.getString("res_name");
				if((bundleName.equalsIgnoreCase("customResources_"+serverLocale.getLanguage()+"_"+serverLocale.getCountry()+".properties") || bundleName.equalsIgnoreCase("customResources_"+serverLocale.getLanguage()+".properties")) && resbytes != null)
				{
					InputStream f = new ByteArrayInputStream(resbytes);
					prs = new PropertyResourceBundle(f);
					logger.info("Writing Custom resource bundle object to cache with serverLocale: Key = "+ OIMMessageResourcesUtil.XL_CUSTOM_BUNDLE+serverLocale.toString() );
					putObjectIntoCache(XL_CUSTOM_BUNDLE+serverLocale.toString(), prs, "CustomResourceBundle");
					if (f != null) {
						f.close();
					}
					break;
				}
			}
			return prs;
		} catch (SQLException e) {
			logger.error("Error while getting custom resource bundle from database", e);
			return null;
		} catch (IOException e) {
			logger.error("Error creating custom resource bundle Object", e);
			return null;
		}
		finally
		{
			try {
				if(conn != null)
					conn.close();
			} catch (SQLException sqle) {
			}
			
		}
	}
	private static PropertyResourceBundle getCustomResourcesFromFile(
			Locale locale) {
		return OIMCustomResourceBundle.getBundle(locale);
	}

	/**
	 * Loads customDefaultResources through getXLResources and keeps it in the CustomDefaultBundle
	 * category under a key without a locale, so every locale shares one default bundle. The log
	 * line is written before the load, whether or not the load finds anything.
	 */
	public static PropertyResourceBundle getCustomDefaultResources()
	{
		PropertyResourceBundle prs = (PropertyResourceBundle) getCachedObject(XL_CUSTOM_DEFAULT_BUNDLE, "CustomDefaultBundle");
		if(prs!=null)
		{
			logger.info("retrieving object from cache key = "+ XL_CUSTOM_DEFAULT_BUNDLE );
		}
		
		else
		{
			logger.info("Writing Custom default resource bundle object to cache : Key = "+  XL_CUSTOM_DEFAULT_BUNDLE);
			prs = getXLResources(XL_CUSTOM_DEFAULT_BUNDLE);
			putObjectIntoCache(XL_CUSTOM_DEFAULT_BUNDLE, prs, "CustomDefaultBundle");
		}
		return prs;
	}
	private static PropertyResourceBundle getXLResources(String bundleName)
	{
		PropertyResourceBundle prs = getXLResourcesFromDB(bundleName);
		// When XL.HomeDir is set and the file is found, the file result replaces the DB result.
		// The DB is always queried first regardless.
		if (System.getProperty("XL.HomeDir")!= null) {			
			PropertyResourceBundle filePrs = getXLResourcesFromFile(bundleName);
			if (filePrs != null) {
				prs = filePrs;
			}
		}
		return prs;
	}
	/**
	 * Reads the row whose res_name is the bundle name plus .properties, whatever its res_type, and
	 * parses only the first row returned; for XL_CUSTOM_DEFAULT_BUNDLE the name sought is
	 * customDefaultResources.properties. Returns null when no row exists, when the bytes are null,
	 * or on a SQL or parse error.
	 */
	private static PropertyResourceBundle getXLResourcesFromDB(String bundleName) {
		PropertyResourceBundle prs = null;
		Connection conn = null;
		byte[] resbytes = null;
		try {
			conn = Platform.getOperationalDS().getConnection();
			String resourceBundle = bundleName.concat(".properties");
			String resquery = "select * from RESOURCES where res_name=?";
			PreparedStatement pstmt = conn.prepareStatement(resquery);			
			pstmt.setString(1, resourceBundle);
			ResultSet rs = pstmt.executeQuery();
			if(rs.next())
			{
				resbytes = rs.getBytes("res_resource");
				bundleName = rs.getString("res_name");	
			}
			if(resbytes != null)
			{
				InputStream f = new ByteArrayInputStream(resbytes);
				prs = new PropertyResourceBundle(f);
				if (f != null) {
					f.close();
				}
			}
			return prs;
		} catch (SQLException e) {
			logger.error("Error while getting custom resource bundle from database", e);
			return null;
		} catch (IOException e) {
			logger.error("Error creating custom resource bundle Object", e);
			return null;
		}
		finally
		{
			try {
				if(conn != null)
					conn.close();
			} catch (SQLException sqle) {
			}
			
		}
		
	}
	/**
	 * Reads <XL.HomeDir>/customResources/<bundleName>.properties, joined with the platform file
	 * separator. A missing file is logged at info level and gives null, so getXLResources keeps
	 * the DB result. The closing log line only reports the load; the caching is done by
	 * getCustomDefaultResources.
	 */
	private static PropertyResourceBundle getXLResourcesFromFile(String bundleName) {
		PropertyResourceBundle prs = null;
		String xlhome = System.getProperty("XL.HomeDir");
		String msFileSep = System.getProperty("file.separator");
		FileInputStream input = null;
		File fDefault = new File(xlhome + msFileSep + "customResources"
				+ msFileSep + bundleName + ".properties");
		try {
			input = new FileInputStream(fDefault);
			prs = new PropertyResourceBundle(input);
		} catch (FileNotFoundException e) {
			logger.info("Custom resource bundle is not defined",e);
			return null;
		} catch (IOException e) {
			logger.error("Error creating custom resource bundle Object", e);
			return null;
		} finally {
			try {
				if (input != null) {
					input.close();
				}
			} catch (IOException e) {
				logger.error("Couldn't close the FileInputStream for bundle name:"+bundleName);
			}
		}
		logger.info("Writing Custom default resource bundle object to cache : Key = "+ bundleName );
		return prs;
	}

  protected static Locale defaultLocale = Locale.getDefault();
  protected static HashMap locales = new HashMap();
  protected HashMap messages = new HashMap();
  /**
   * Set as a side effect when loadLocale builds a new xlWebAdmin bundle; a cache hit in loadLocale
   * returns early and leaves the field unchanged.
   */
  protected static PropertyResourceBundle prsXLWebAdmin = null;
  /**
   * Updated by loadLocale in the same way, but for the xlDefaultAdmin bundle.
   */
  protected static PropertyResourceBundle prsXLDefaultAdmin = null;
  /**
   * Obtained once at class initialization and shared by every cache read and write in this class.
   */
  private static Cache cache = Cache.getInstance();
 
  public OIMMessageResourcesUtil()
  {
   }


  public static PropertyResourceBundle getXLWebAdmin(Locale locale)
  {

    return loadLocale(locale, XL_ADMIN_BUNDLE);      
    
  }

  /**
   * The empty locale makes the cache key "xlDefaultAdmin:". Because its country is empty,
   * loadLocale first asks for xlDefaultAdmin_.properties (the language is empty too), then the
   * server-locale names, then xlDefaultAdmin.properties.
   */
  public static PropertyResourceBundle getXLDefaultAdmin()
  {
   	  Locale locale = new Locale("","","");
    return loadLocale(locale, XL_DEFAULT_BUNDLE);      

  }

  /**
   * A null locale maps to an empty string; Locale.US gives "en_US".
   */
  protected static String localeKey(Locale locale) {
    return locale == null ? "" : locale.toString();
  }

  /**
   * Joins the locale key and the message key with a dot: en_US and "title" give "en_US.title", and
   * a null locale gives ".title".
   */
  protected static String messageKey(Locale locale, String key) {
    return localeKey(locale) + "." + key;
  }

  protected static String messageKey(String localeKey, String key) {
    return localeKey + "." + key;
  }

  /**
   * Returns the classpath bundle for bundleName, cached in the CustomResourceBundle category under
   * bundleName:locale. For a request for de_AT on a server whose default is en_US, it tries
   * bundleName_de_AT, then _de, then _en_US, then _en, then the base bundleName.properties, and
   * stops at the first one the context class loader finds. Whichever bundle is found is cached
   * under the requested locale's key, so a fallback bundle keeps being served for that locale. A
   * read failure leaves prs null, which is logged but not cached.
   */
  public static PropertyResourceBundle loadLocale(Locale locale,String bundleName) {
    InputStream is = null;
    PropertyResourceBundle prs=null;
   
    // The colon keeps these keys apart from the custom-bundle keys stored in the same category,
    // which append the locale with no separator.
    prs = (PropertyResourceBundle) getCachedObject(bundleName+":"+locale.toString(), "CustomResourceBundle");
    if(prs!=null)
    {
    	logger.info("retrieving object from cache key = "+bundleName+":"+locale.toString());
    	return prs;
    }
    ClassLoader classLoader = Thread.currentThread().
				  getContextClassLoader();
	// this will come when Country is empty
	String name;
    // With an empty country only the language name is tried, which avoids a name such as
    // xlWebAdmin_fr_.properties.
    if(locale.getCountry().equals("")) {
    
    	String langName = bundleName + "_" + locale.getLanguage() + ".properties";
    	is = classLoader.getResourceAsStream(langName);
    }
    else {
    	name = bundleName + "_" + locale.getLanguage() + "_" + locale.getCountry() + ".properties";
    	is = classLoader.getResourceAsStream(name);
    	if(null == is) {
    		name = bundleName + "_" + locale.getLanguage() + ".properties";
    		is = classLoader.getResourceAsStream(name);
	    }
    	
    }
    if(null == is) {
    	// use server locale
    	Locale serverLocale = Locale.getDefault();
	    	if(serverLocale.getCountry().equals("")) {
	    		name = bundleName + "_" + serverLocale.getLanguage() + ".properties";
	    		is = classLoader.getResourceAsStream(name);
	    	}
	    	else {
	    		name = bundleName + "_" + serverLocale.getLanguage() + "_" + serverLocale.getCountry() + ".properties";
	    		is = classLoader.getResourceAsStream(name);
	    		if(null == is) {
	        		name = bundleName + "_" + serverLocale.getLanguage() + ".properties";
	        		is = classLoader.getResourceAsStream(name);
	    	    }
	    	}
    }    

    if(null == is) {
    	// look for default resource
		name = bundleName + ".properties";
    	is = classLoader.getResourceAsStream(name);
	}
    
    if (is != null) {
      try {
    	  // The == test matches only when the caller passes the constant itself, as getXLWebAdmin
    	  // and getXLDefaultAdmin do. Every branch builds the same bundle; the first two also
    	  // store it in the static fields.
    	  if(bundleName == XL_ADMIN_BUNDLE)
    	  {
    		  prs = new PropertyResourceBundle(is);
    		  prsXLWebAdmin = prs;
    	  }
    	  else if (bundleName == XL_DEFAULT_BUNDLE)
    	  {
    		  prs = new PropertyResourceBundle(is);
    		  prsXLDefaultAdmin = prs;
    	  }
    	  else
    	  {
    		  prs = new PropertyResourceBundle(is);
    	  }
      }
      catch (IOException e) {
        logger.error("loadLocale()",e);
      }
      finally {
        try {
          // Runs after both success and failure; PropertyResourceBundle reads the whole stream in
          // its constructor, so closing it afterwards loses nothing.
          is.close();
        }
        catch (IOException e) {
        	logger.error("loadLocale()",e);
		}
      }
    }
    if (prs != null) {
    	putObjectIntoCache(bundleName+":"+locale.toString(), prs, "CustomResourceBundle");
      }
    return prs;
  }


  /**
   * Looks up a single key in classpath files without any caching, so the bundle is reloaded on
   * every call. It tries the language-and-country file, or the language file when that one is
   * absent. A key missing from the language-and-country file is not looked for in the language
   * file: getString throws, the catch logs the error, and the search moves on to the base
   * bundleName.properties. Unlike loadLocale, it never consults the server default locale. A null
   * key or bundle name gives null; locale must be non-null.
   */
  public static String getMessage(Locale locale, String bundleName, String key)
  {	
	if(key == null) return null;
	if(bundleName == null)return null;
    InputStream is = null;
    PropertyResourceBundle prs=null;
    ClassLoader classLoader = Thread.currentThread().
    getContextClassLoader(); 
	String name;
    if(locale.getCountry().equals("")) {
    
    	String langName = bundleName + "_" + locale.getLanguage() + ".properties";
    	is = classLoader.getResourceAsStream(langName);
    }
    else {
    	name = bundleName + "_" + locale.getLanguage() + "_" + locale.getCountry() + ".properties";
    	is = classLoader.getResourceAsStream(name);
    	if(null == is) {
    		name = bundleName + "_" + locale.getLanguage() + ".properties";
    		is = classLoader.getResourceAsStream(name);
	    }
    	
    }

	    if (is != null) {
	      try {
	        prs = new PropertyResourceBundle(is);
	        String value = prs.getString(key);
	        return value;
		    }
	      catch (Exception e) {
	        logger.error("getMessage()",e);
		    }
	      finally {
		    	try {
		    		is.close();
		    	} catch (IOException e) {
		    		logger.error("getMessage()",e);
		    	}
	      }
	    }
	    
	    // Reached when the locale file is absent or unreadable, or when it lacks the key.
	    name = bundleName + ".properties";
    	is = classLoader.getResourceAsStream(name);

	    
	    if (is != null) {
	      try {
	        prs = new PropertyResourceBundle(is);
	        String value = prs.getString(key);
	        return value;
		    }
	      catch (Exception e) {
	        logger.error("getMessage()",e);
		    }
	      finally {
	    	try {
	    		is.close();
	    	} catch (IOException e) {
	    		logger.error("getMessage()",e);
	    	}
	      }
		}    
	return null;
  }
  /**
  *
  * Obtain the set of connector resources from cache,DB and Resource Files
  *
  */
  public static ArrayList getConnectorResources(Locale locale)
  {
	// Caches the combined DB and file list under XL_CONNECTOR_RESOURCE_BUNDLE plus the locale, in
	// the ConnectorResourceBundle category. An empty list is not cached, so a locale without
	// connector bundles repeats the DB and file work on each call.
	ArrayList alFromCache = new ArrayList(); 
    ArrayList alFileList = new ArrayList(); 
    alFromCache = (ArrayList) getCachedObject(XL_CONNECTOR_RESOURCE_BUNDLE+locale.toString(), "ConnectorResourceBundle");
    if(alFromCache!=null)
    {
    	logger.info("retrieving object from cache key = "+ XL_CONNECTOR_RESOURCE_BUNDLE+locale.toString());
    	return alFromCache;
    }
    logger.info("Writing Custom default resource bundle object to cache : Key = "+  XL_CONNECTOR_RESOURCE_BUNDLE+locale.toString());
    alFileList = getConnectorResourceBundle(locale);   
    if(!alFileList.isEmpty())
    {
    	putObjectIntoCache(XL_CONNECTOR_RESOURCE_BUNDLE+locale.toString(), alFileList, "ConnectorResourceBundle");
    }
    return alFileList;
  }	
  /**
   * Builds a new list each time, with DB bundles first and file bundles after, so adding the file
   * bundles never changes the cached DB list. In getResult this order lets a file bundle's value
   * override a DB bundle's value for the same key.
   */
  private static ArrayList getConnectorResourceBundle(Locale locale)
  {
	  ArrayList connectorResourceBundle = new ArrayList() ;
	  ArrayList resourceBundleFromDB = getCacheConnectorResourcesFromDB(locale);
	  connectorResourceBundle.addAll(resourceBundleFromDB);
	  if (System.getProperty("XL.HomeDir")!= null) {			
		  ArrayList resourceBundleFromFile = getConnectorResourcesFromFile(locale);
		  connectorResourceBundle.addAll(resourceBundleFromFile);
		}
	  return connectorResourceBundle;
  }
  /**
   * Caches only the DB part, under XL_CONNECTOR_DB_RESOURCE_BUNDLE plus the locale;
   * getConnectorResourceBundle reads the file part again on every call.
   */
  private static ArrayList getCacheConnectorResourcesFromDB(Locale locale)
  {
	ArrayList alFromCache = new ArrayList(); 
    ArrayList alFileList = new ArrayList(); 
    alFromCache = (ArrayList) getCachedObject(XL_CONNECTOR_DB_RESOURCE_BUNDLE+locale.toString(), "ConnectorResourceBundle");
    if(alFromCache!=null)
    {
    	logger.info("retrieving DB object from cache key = "+ XL_CONNECTOR_DB_RESOURCE_BUNDLE+locale.toString());
    	return alFromCache;
    }
    logger.info("Writing Custom default DB resource bundle object to cache : Key = "+  XL_CONNECTOR_DB_RESOURCE_BUNDLE+locale.toString());
    alFileList = getConnectorResourcesFromDB(locale);
    if((alFileList!=null)&&(!alFileList.isEmpty()))
    {
    	putObjectIntoCache(XL_CONNECTOR_DB_RESOURCE_BUNDLE+locale.toString(), alFileList, "ConnectorResourceBundle");
    }
    return alFileList;
  }
  
  /**
   * Takes each row's base name as the text before its first underscore, or before .properties when
   * there is no underscore. For locale fr_FR, the name "ADResources_fr_FR.properties" gives the
   * base "ADResources" and is kept, and so is "ADResources_fr.properties". Duplicates are checked
   * on the full res_name, so both of those rows are added, whereas the file reader keeps only one
   * file per base name. A base name that itself contains an underscore is cut at that underscore,
   * so its rows never match.
   */
  private static ArrayList getConnectorResourcesFromDB(Locale locale) {
	  ArrayList alFileList = new ArrayList();
	  Connection conn = null;
	  byte[] resbytes = null;
	  InputStream input = null;
	  try {
		  conn = Platform.getOperationalDS().getConnection();
		  Statement stmt = conn.createStatement();
		  String bundleName = "";
		  String resBundleName = "";
		  List addBundleNames = new ArrayList();
		  ResultSet rs = stmt.executeQuery(SELECT_RESOURCES);
		  while (rs.next()) {
			  resbytes = rs.getBytes("res_resource");
			  bundleName = rs.getString("res_name");
			  int underScoreLocation = 0;
			  underScoreLocation = bundleName.indexOf("_");
			  if (underScoreLocation == -1) {
				  underScoreLocation = bundleName.indexOf(".properties");
			  }
			  if (underScoreLocation == -1) {
				  logger.warn(bundleName + " is not a valid connector resource file.");
				  continue;
			  }

			  resBundleName = bundleName.substring(0, underScoreLocation);
			  if (!addBundleNames.contains(bundleName)) {
				  addBundleNames.add(bundleName);
				  if (bundleName.equalsIgnoreCase(resBundleName + "_" + locale.getLanguage() + "_" + locale.getCountry() + ".properties")
						  || bundleName.equalsIgnoreCase(resBundleName + "_" + locale.getLanguage() + ".properties")) {
					  input = new ByteArrayInputStream(resbytes);
					  addResourceFiletoList(input, alFileList);
				  }
			  }
		  }

		  // atleast one resource com file should be there for the locale
		  if (alFileList.size() == 0) {
			  // Only an empty result uses the server locale; that helper opens its own connection
			  // while this one is still open.
			  alFileList = fetchConnectorResourcesFromDB_ServerLocale();
		  }

	  } catch (SQLException e) {
		  logger.error("Error while getting connector resource bundle from database", e);
	  } finally {
		  try {
			  // Only the stream from the last matching row is referenced here; each stream is a
			  // ByteArrayInputStream, and closing one has no effect.
			  if(input != null) {
				  input.close();
			  }
			  if(conn != null) {
				  conn.close();
			  }
		  } catch (SQLException sqle) {
		  } catch (IOException e) {
			  logger.error("Couldn't close the FileInputStream for resource bundle");
		  }		  
	  }
	  return alFileList;		  
	}

	// fetches Connector resource from DB for the Server locale
	private static ArrayList fetchConnectorResourcesFromDB_ServerLocale() {
		// Filters rows the same way as getConnectorResourcesFromDB but against
		// Locale.getDefault(). There is no further fallback, so the list may be empty.
		ArrayList alFileList = new ArrayList();
		Connection conn = null;
		byte[] resbytes = null;
		InputStream input = null;
		try {
			conn = Platform.getOperationalDS().getConnection();
			Statement stmt = conn.createStatement();
			String bundleName = "";
			String resBundleName = "";
			List addBundleNames = new ArrayList();	
			ResultSet rs = stmt.executeQuery(SELECT_RESOURCES);		
					
			Locale serverLocale = Locale.getDefault();
			while (rs.next()) {
				resbytes = rs.getBytes("res_resource");
				bundleName = rs.getString("res_name");		
				int underScoreLocation = 0;
				underScoreLocation = bundleName.indexOf("_");
				if (underScoreLocation == -1) {
					underScoreLocation = bundleName.indexOf(".properties");
				}
				if (underScoreLocation == -1) {
					logger.warn(bundleName + " is not a valid connector resource file.");
					continue;
				}

				resBundleName = bundleName.substring(0, underScoreLocation);
				if (!addBundleNames.contains(bundleName)) {
					addBundleNames.add(bundleName);		
					if (bundleName.equalsIgnoreCase(resBundleName + "_" + serverLocale.getLanguage() + "_" + serverLocale.getCountry() + ".properties")
					|| bundleName.equalsIgnoreCase(resBundleName + "_" + serverLocale.getLanguage() + ".properties")) {
						input = new ByteArrayInputStream(resbytes);
						addResourceFiletoList(input, alFileList);
					}
				}
			}

		} catch (SQLException e) {
			logger.error("Error while getting custom resource bundle from database", e);
		} finally {
			try {
				if(input != null) {
					input.close();
				}
				if(conn != null) {
					conn.close();
				}
			} catch (SQLException sqle) {
			} catch (IOException e) {
				logger.error("Couldn't close the FileInputStream for resource Bundle");
			}		  
		}
		return alFileList;		  
	}
	
 /**
  * Parses the whole stream into a bundle and appends it to the list. On a parse error nothing is
  * added and the error is logged, and the caller keeps going. The caller owns the stream and
  * closes it.
  */
 private static void addResourceFiletoList (InputStream input, ArrayList alFileList)
 {
	 
	 PropertyResourceBundle prs = null;
	 try {
			prs = new PropertyResourceBundle(input);		
			alFileList.add(prs);
	} catch (IOException e) {
			logger.error("Error when getting resource file", e);
		}
 }

  /**
   * Lists <XL.HomeDir>/connectorResources and, for each base name, loads
   * base_<lang>_<country>.properties when that file exists, or else base_<lang>.properties. With
   * locale fr_FR and the files ADResources.properties and ADResources_fr.properties, the base
   * ADResources is handled once and only ADResources_fr.properties is loaded. A missing directory
   * returns an empty list at once, without trying the server locale.
   */
  private static ArrayList getConnectorResourcesFromFile(Locale locale)
  {
	  PropertyResourceBundle prs = null;
	  String xlhome = System.getProperty("XL.HomeDir");
	  String msFileSep = System.getProperty("file.separator");	  
	  FileInputStream input = null;
	  File dir = null;
	  ArrayList alFileList = new ArrayList();
	  dir = new File(xlhome+msFileSep+"connectorResources");
	  if(!dir.exists())
	  {
		  logger.error("The connectorResources directory not found in the installation directory.");
		  return alFileList;
	  }
      String[] fResourceFiles = dir.list();
      List addBundleNames = new ArrayList();
      int underScoreLocation = 0;
      for (int i = 0; i < fResourceFiles.length; i++) {
    	  underScoreLocation = fResourceFiles[i].indexOf("_");
    	  if (underScoreLocation == -1) {
    		  underScoreLocation = fResourceFiles[i].indexOf(".properties");
    	  }
    	  if (underScoreLocation == -1) {
    		  logger.warn(fResourceFiles[i] + " is not a valid connector resource file.");
    		  continue;
    	  }

    	  String bundleName = fResourceFiles[i].substring(0, underScoreLocation);
    	  if (!addBundleNames.contains(bundleName)) {
    		  addBundleNames.add(bundleName);
    		  File f_lang_country = new File(xlhome + msFileSep + "connectorResources" + msFileSep + bundleName + "_" + locale.getLanguage() + "_" + locale.getCountry() + ".properties");
    		  if (f_lang_country.exists()) {
    			  // If the file cannot be opened, the empty catch lets control fall through to the
    			  // language-only file.
    			  try {
    				  input = new FileInputStream(f_lang_country);
    				  addResourceFiletoList(input, alFileList);
    				  // language-only file is only a fallback
    				  continue;
    			  } catch (Exception e) {
    			  } finally {
    				  // This finally block also runs after the continue above, so the stream is
    				  // closed before the next file is handled.
    				  try {
    					  if (input != null) {
    						  input.close();
    					  }
    				  } catch (IOException e) {
    					  logger.error("Couldn't close the FileInputStream for bundle name:" + bundleName);
    				  }
    			  }
    		  }
    		  File f_lang = new File(xlhome + msFileSep + "connectorResources" + msFileSep + bundleName + "_" + locale.getLanguage() + ".properties");
    		  if (f_lang.exists()) {
    			  try {
    				  input = new FileInputStream(f_lang);
    				  addResourceFiletoList(input, alFileList);
    			  } catch (Exception e) {
    			  } finally {
    				  try {
    					  if (input != null) {
    						  input.close();
    					  }
    				  } catch (IOException e) {
    					  logger.error("Couldn't close the FileInputStream for bundle name:" + bundleName);
    				  }
    			  }
    		  }
    	  }
      }
      //atleast one resource com file should be there for the locale
      if(alFileList.size() == 0) {
    	// Only a wholly empty result falls back to the server locale, so one connector matching
    	// the requested locale keeps all the others from using it.
    	alFileList =  fetchConnectorResourcesFromFile_ServerLocale();
      }

	  return alFileList;
  }
  
  
  // fetches Connector Resources from Files for Server Locale
	private static ArrayList fetchConnectorResourcesFromFile_ServerLocale() {
		// Selects files per base name the same way as getConnectorResourcesFromFile, but with
		// Locale.getDefault(); the result may be empty.
		PropertyResourceBundle prs = null;
		String xlhome = System.getProperty("XL.HomeDir");
		String msFileSep = System.getProperty("file.separator");
		FileInputStream input = null;
		File dir = null;
		ArrayList alFileList = new ArrayList();
		dir = new File(xlhome + msFileSep + "connectorResources");
		if (!dir.exists()) {
			logger.error("The connectorResources directory not found in the installation directory.");
			return alFileList;
		}
		String[] fResourceFiles = dir.list();
		List addBundleNames = new ArrayList();
		int underScoreLocation = 0;
		Locale serverLocale = Locale.getDefault();
		for (int i = 0; i < fResourceFiles.length; i++) {
			underScoreLocation = fResourceFiles[i].indexOf("_");
			if (underScoreLocation == -1) {
				underScoreLocation = fResourceFiles[i].indexOf(".properties");
			}
			if (underScoreLocation == -1) {
				logger.warn(fResourceFiles[i] + " is not a valid connector resource file.");
				continue;
			}
			String bundleName = fResourceFiles[i].substring(0, underScoreLocation);
			if (!addBundleNames.contains(bundleName)) {
				addBundleNames.add(bundleName);
				File f_lang_country = new File(xlhome + msFileSep + "connectorResources" + msFileSep + bundleName + "_" + serverLocale.getLanguage() + "_" + serverLocale.getCountry() + ".properties");
				if (f_lang_country.exists()) {
					try {
						input = new FileInputStream(f_lang_country);
						addResourceFiletoList(input, alFileList);
						// language-only file is only a fallback
						continue;
					} catch (Exception e) {
					} finally {
						try {
							if (input != null) {
								input.close();
							}
						} catch (IOException e) {
							logger.error("Couldn't close the FileInputStream for bundle name:" + bundleName);
						}
					}
				}
				File f_lang = new File(xlhome + msFileSep + "connectorResources" + msFileSep + bundleName + "_" + serverLocale.getLanguage() + ".properties");
				if (f_lang.exists()) {
					try {
						input = new FileInputStream(f_lang);
						addResourceFiletoList(input, alFileList);
					} catch (Exception e) {
					} finally {
						try {
							if (input != null) {
								input.close();
							}
						} catch (IOException e) {
							logger.error("Couldn't close the FileInputStream for bundle name:" + bundleName);
						}
					}
				}
			}
		}
		return alFileList;
	}


	/**
	 * Returns null when the category's cache is disabled, so callers treat that exactly like a
	 * miss. The full key is the category, a dot, then cacheKey, such as
	 * "CustomResourceBundle.xlWebAdmin:en_US".
	 */
	private static Object getCachedObject(String cacheKey, String category)
    {
      Cache.CacheInfo useCache = cache.getCacheInfo(category);
      Object ret = null;
      if (useCache.cacheEnabled)
      {
        ret = cache.getFromCache(category +"." +  cacheKey);
      }
      return ret;		
    }
    /**
     * Does nothing when the category is disabled; otherwise it stores the object under the same
     * composed key, with that category's configured expiration time.
     */
    private static void putObjectIntoCache(String cacheKey,
            Object object, String cacheCategory)
    {
      Cache.CacheInfo useCache = cache.getCacheInfo(cacheCategory);
      if ( useCache.cacheEnabled)
      {
        cache.putInCache(cacheCategory + "." +  cacheKey,object, cacheCategory, useCache.cacheExpirationTime);
      }
    }
}

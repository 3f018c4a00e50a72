package Thor.API;

import Thor.API.Exceptions.tcAPIException;
import Thor.API.Exceptions.tcColumnNotFoundException;

import com.selmedor.util.logging.Logger;
import com.selmedor.xl.cache.CacheUtil;
import com.selmedor.xl.dataaccess.tcDataProvider;
import com.selmedor.xl.dataaccess.tcDataSetException;
import com.selmedor.xl.dataobj.PreparedStatementUtil;
import com.selmedor.xl.dataobj.tcDataSet;
import com.selmedor.xl.orb.dataaccess.tcColumn;
import com.selmedor.xl.orb.dataaccess.tcDataSetData;
import com.selmedor.xl.util.LocalizationUtil;
import com.selmedor.xl.util.logging.LoggerMessages;

import java.io.Serializable;
import java.sql.Date;
import java.sql.Time;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Hashtable;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import oracle.iam.platform.Platform;
import oracle.iam.platform.utils.OIMEnv;

/**
 * Represents the standard Tx result set, which is based off of the tcDataSet
 * class. However, instead of returning database column names this class will
 * use the system-defined lookup field entries instead (if defined). This means
 * that the results will more closely match the entries as specified in the user
 * interface and allow end-users of these results to better understand the data
 * being retrieved.
 */
public class tcMetaDataSet implements tcResultSet, Serializable {
	private tcDataSet ioDataSet;
	private Hashtable ioColumns;
	private Hashtable ioCodes;
	private Hashtable ioLookupColumns;

	private String[] iasColumnCodeNames;

	private static boolean useCache = false;
	
	private static Logger logger = Logger.getLogger("Xellerate.APIs");
	
	/**
	 * Perform caching only in server environment. Check to see whether caching
	 * is enabled or no 
	 */
	static {
		try {
			if (OIMEnv.isServer()) {
				useCache = Platform.getConfiguration().getCacheConfig().isEnabled();
			}
		} catch (Throwable e) {
			// Any failure leaves caching disabled
		}		
	}

	/**
	 * Constructor
	 * 
	 * @param poDataSetData
	 *            valid result from the last query
	 * @param poDataBase
	 *            connection used to retrieve the result-set
	 * @throws tcAPIException
	 *             Thrown on error to construct object
	 */
	public tcMetaDataSet(tcDataSetData poDataSetData, tcDataProvider poDataBase) throws tcAPIException {
		this(new tcDataSet(poDataSetData), poDataBase);
	}

	/**
	 * Constructor
	 * 
	 * @param poDs
	 *            valid result from the last query
	 * @param poDataBase
	 *            connection used to retrieve the result-set
	 * @throws tcAPIException
	 *             Thrown on error to construct object
	 */
	public tcMetaDataSet(tcDataSet poDs, tcDataProvider poDataBase) throws tcAPIException {
		// Column names and descriptions are upper-cased in place on the shared metadata before
		// anything else, so later lookups and the lku query see the same case; this mutates the
		// caller's tcDataSetData as well.
		tcColumn[] moColumns = poDs.getDataSetData().ioMetaData;
		for (int i = 0; i < moColumns.length; i++) {
			moColumns[i].isName = moColumns[i].isName.toUpperCase();
			moColumns[i].isDescription = moColumns[i].isDescription.toUpperCase();
		}
		poDs.getDataSetData().ioMetaData = moColumns;

		// Initialize variables
		ioDataSet = poDs;
		if (poDataBase != null) {
			ioDataSet.setDataBase(poDataBase);
		}

		// The provider passed in takes precedence; a null provider is accepted only if the dataset
		// already carries one, otherwise construction fails here before any metadata query is
		// attempted.
		if ((ioDataSet == null) || (ioDataSet.getDataBase() == null)) {
			throw new tcAPIException("Invalid dataset. Pass a valid dataset and execute a query on it");
		}

		// Must run after the dataset and its provider are in place, because it reads column names
		// from ioDataSet and queries through that provider.
		buildInternalVariables(ioDataSet.getDataBase());
	}

	/**
	 * Constructor to combine multiple dataSets with the same meta-information
	 * into a single dataSet
	 * 
	 * @throws tcAPIException
	 *             Error occurred combining or initializing internal variables
	 */
	public tcMetaDataSet(tcDataSet[] paoDs, tcDataProvider poDataBase) throws tcAPIException {
		// Validate dataSets
		int mnLength = 0;
		// Reading the length of a null array fails here and is reported as a tcAPIException rather
		// than a NullPointerException escaping the constructor.
		try {
			mnLength = paoDs.length;
		} catch (Exception e) {
			logger.error(LoggerMessages.getMessage("ErrorMethodDebug", "tcMetaDataSet/tcMetaDataSet", e.getMessage()), e);
			throw new tcAPIException("Error occurred inspecting result set");
		}

		// An empty array is rejected, so paoDs[0] is always present when the internal variables
		// are built below.
		if (mnLength == 0) {
			throw new tcAPIException("No DataSets provided to initialize");
		}

		// Combine multiple dataSets
		try {
			if (poDataBase == null) {
				throw new tcAPIException("Invalid dataset. Pass a valid dataset and execute a query on it");
			}

			for (int i = 0; i < paoDs.length; i++) {
				// The first dataset becomes the target; rows of every later dataset are appended
				// to it, so the first array element is modified in place.
				if (ioDataSet == null) {
					ioDataSet = paoDs[i];
				} else {
					for (int j = 0; j < paoDs[i].getRowCount(); j++) {
						paoDs[i].setDataBase(poDataBase);
						paoDs[i].goToRow(j);
						// On an empty target a row is inserted and deleted before the real insert,
						// so the target is in a state that accepts an insert; with existing rows a
						// plain insert is enough.
						if (ioDataSet.getRowCount() > 0)
							ioDataSet.insertRow();
						else {
							ioDataSet.insertRow();
							ioDataSet.deleteRow();
						}
						// Only columns present in both datasets are copied, so extra columns in
						// later datasets are dropped and missing ones stay unset.
						paoDs[i].copyCommonColumns(ioDataSet);
					}
				}
			}
		} catch (Exception e) {
			logger.error(LoggerMessages.getMessage("ErrorMethodDebug", "tcMetaDataSet/tcMetaDataSet", e.getMessage()), e);
			throw new tcAPIException("Error occurred combining result sets");
		}

		// Metadata is built from the first dataset's provider, which is the provider of the
		// combined target.
		buildInternalVariables(paoDs[0].getDataBase());
	}

	/**
	 * Builds the internal data structures that map database column names to
	 * lookup field codes.
	 * 
	 * @throws tcAPIException
	 *             Thrown on error to construct object
	 */
	private void buildInternalVariables(tcDataProvider poDatabase) throws tcAPIException {
		// Initialize variables
		String msPSQuery = "select * from lku where upper(lku_field) in (";
		// Holds the upper-cased names bound to the prepared statement, in the same order as the
		// placeholders.
		List<String> msbColumnNamesList = new ArrayList<String>();
		String msCacheQuery;
		Hashtable ht;
		String cacheKey;
		try {

			int mnColumnCount = ioDataSet.getColumnCount();
			iasColumnCodeNames = new String[mnColumnCount];

			// This literal list is used only to build the cache key, never sent to the database;
			// the query actually executed uses bound parameters.
			StringBuffer msbColumnNames = new StringBuffer();
			for (int i = 0; i < mnColumnCount; i++) {
				String msColumnName = ioDataSet.getColumnName(i);
				if (i > 0) {
					msbColumnNames.append(", ");
				}

				msbColumnNames.append("'");
				msbColumnNames.append(msColumnName.toUpperCase());
				msbColumnNames.append("'");
				msbColumnNamesList.add(msColumnName.toUpperCase());

				// One placeholder per column; with three columns the text ends in "?,?,?," before
				// the trailing comma is cut off below.
				msPSQuery = msPSQuery + "?,";

				iasColumnCodeNames[i] = msColumnName;
			}

			msCacheQuery = "select * from lku where upper(lku_field) in (" + msbColumnNames.toString()
					+ ") and lku_type='f'";

			// Drops the last comma and closes the list, e.g. "in (?,?,?) and lku_type='f'". A
			// result with no columns would leave "in )" and the query would fail.
			msPSQuery = msPSQuery.substring(0, msPSQuery.length() - 1) + ") and lku_type='f'";

			ht = null;
			cacheKey = null;
		} catch (Exception e) {
			logger.error(LoggerMessages.getMessage("ErrorMethodDebug", "tcMetaDataSet/buildInternalVariables", e.getMessage()), e);
			throw new tcAPIException("Error occurred parsing result set");
		}

		try {
			// The provider URL is part of the key so that two databases with identical column
			// lists do not share a mapping; if the URL cannot be read the key falls back to the
			// query alone.
			cacheKey = "tcMetaDataSet:buildInternalVariables|" + poDatabase.getURL() + "|" + msCacheQuery;
		} catch (Exception e) {
			cacheKey = "tcMetaDataSet:buildInternalVariables|" + msCacheQuery;
		}

		// A cache hit replaces all four structures at once, including the column code array, so
		// they stay consistent with each other. The maps are the cached instances and are shared
		// with other result sets built from the same key.
		if (useCache && ((ht = (Hashtable) CacheUtil.getCachedObject(cacheKey, "ColumnMap")) != null)) {
			ioColumns = (Hashtable) ht.get("ioColumns");
			ioCodes = (Hashtable) ht.get("ioCodes");
			ioLookupColumns = (Hashtable) ht.get("ioLookupColumns");
			iasColumnCodeNames = (String[]) ht.get("iasColumnCodeNames");

			return;
		}

		// Fresh maps are created only on a cache miss, so a failed query below never leaves
		// half-filled maps from an earlier build.
		tcDataSet moLKUDs = new tcDataSet();
		ioColumns = new Hashtable();
		ioCodes = new Hashtable();
		ioLookupColumns = new Hashtable();

		try {

			// Create Prepared Statement with the above Query
			PreparedStatementUtil ps = new PreparedStatementUtil();
			// Names are bound as parameters rather than concatenated into the executed SQL.
			ps.setStatement(poDatabase, msPSQuery);
			for (int j = 0; j < msbColumnNamesList.size(); j++) {
				// JDBC parameter indexes start at 1, hence j + 1.
				ps.setString(j + 1, msbColumnNamesList.get(j));
			}
			ps.execute();
			moLKUDs = ps.getDataSet();
		} catch (Exception e) {
			logger.error(LoggerMessages.getMessage("ErrorMethodDebug", "tcMetaDataSet/buildInternalVariables", e.getMessage()), e);
			throw new tcAPIException("Error occurred retrieving system meta-data");
		}

		try {
			for (int i = 0; i < moLKUDs.getRowCount(); i++) {
				moLKUDs.goToRow(i);

				String msLKUField = moLKUDs.getString("lku_field");
				String msLKUCode = moLKUDs.getString("lku_type_string_key");

				for (int j = 0; j < iasColumnCodeNames.length; j++) {
					// Comparison is case-sensitive against the upper-cased column names; only the
					// first matching column is renamed to its code, so a duplicated column name
					// keeps the raw name in later positions.
					if (iasColumnCodeNames[j].equals(msLKUField)) {
						iasColumnCodeNames[j] = msLKUCode;
						break;
					}
				}

				// Both directions are stored so a caller may address a column either by its code
				// or by its database field name.
				ioColumns.put(msLKUCode, msLKUField);
				ioCodes.put(msLKUField, msLKUCode);

				// Only entries with a lookup key are recorded; ioLookupColumns has no entry for
				// the others.
				if (!moLKUDs.isNull("lku_lookup_key")) {
					ioLookupColumns.put(msLKUCode, moLKUDs.getString("lku_lookup_key"));
				}
			}

			// Columns without an lku entry map to themselves in both maps, so every column remains
			// reachable by its own name.
			for (int k = 0; k < iasColumnCodeNames.length; k++) {
				if (!ioColumns.containsKey(iasColumnCodeNames[k])) {
					ioColumns.put(iasColumnCodeNames[k], iasColumnCodeNames[k]);
					ioCodes.put(iasColumnCodeNames[k], iasColumnCodeNames[k]);
				}
			}

			// The cached table is written only after the maps are complete, so a failure inside
			// the loop never stores a partial mapping.
			if (useCache) {
				ht = new Hashtable();

				ht.put("ioColumns", ioColumns);
				ht.put("ioCodes", ioCodes);
				ht.put("ioLookupColumns", ioLookupColumns);
				ht.put("iasColumnCodeNames", iasColumnCodeNames);

				CacheUtil.putObjectIntoCache(cacheKey, ht, "ColumnMap");
			}
		} catch (Exception e) {
			logger.error(LoggerMessages.getMessage("ErrorMethodDebug", "tcMetaDataSet/buildInternalVariables", e.getMessage()), e);
			throw new tcAPIException("Error occurred inspecting result set");
		}
	}

	/**
	 * Returns the String value associated with the specified column code name
	 * 
	 * @param psColumnCode
	 *            Column code or column name to retrieve data for
	 * @return Specified values String representation
	 * @throws tcColumnNotFoundException
	 *             Specified column not found
	 * @throws tcAPIException
	 *             Error occurred retrieving value
	 */
	@Override
	public String getStringValue(String psColumnCode) throws tcColumnNotFoundException, tcAPIException {
		String msColumnValue;
		String msColumnName = null;
		// Resolution order: exact code, upper-cased code, then exact, upper-cased and lower-cased
		// column name through ioCodes. The first match wins, so a code that equals another
		// column's name shadows that column.
		if (!ioColumns.containsKey(psColumnCode)) {
			if (!ioColumns.containsKey(psColumnCode.toUpperCase())) {
				if (!ioCodes.containsKey(psColumnCode)) {
					if (!ioCodes.containsKey(psColumnCode.toUpperCase())) {
						if (!ioCodes.containsKey(psColumnCode.toLowerCase())) {
							// Only reached when none of the five forms matches.
							throw new tcColumnNotFoundException("Specified column not defined in result set");
						} else {
							String tempCode = (String) ioCodes.get(psColumnCode.toLowerCase());
							msColumnName = (String) ioColumns.get(tempCode);
						}
					} else {
						String tempCode = (String) ioCodes.get(psColumnCode.toUpperCase());
						msColumnName = (String) ioColumns.get(tempCode);
					}
				} else {
					String tempCode = (String) ioCodes.get(psColumnCode);
					msColumnName = (String) ioColumns.get(tempCode);
				}
			} else {
				msColumnName = (String) ioColumns.get(psColumnCode.toUpperCase());
			}
		} else {
			msColumnName = (String) ioColumns.get(psColumnCode);
		}

		try {
			msColumnValue = ioDataSet.getString(msColumnName);
			if (ioLookupColumns.containsKey(psColumnCode)) {
				msColumnValue = msColumnValue;
			}
		} catch (Exception e) {
			logger.error(LoggerMessages.getMessage("ErrorMethodDebug", "tcMetaDataSet/getStringValue", e.getMessage()), e);
			throw new tcAPIException("Error occurred retrieving value from result set");
		}

		return msColumnValue;
	}

	/**
	 * Returns the String value associated with the specified column based on
	 * index
	 * 
	 * @param pnColumnNumber
	 *            Column index to retrieve string data for
	 * @return Specified values String representation
	 * @throws tcColumnNotFoundException
	 *             Specified column not found
	 * @throws tcAPIException
	 *             Error occurred retrieving value
	 */
	@Override
	public String getStringValueFromColumn(int pnColumnNumber) throws tcColumnNotFoundException, tcAPIException {
		// A negative index is not rejected here and is left to the underlying dataset.
		int mnColumnCount = 0;
		try {
			mnColumnCount = ioDataSet.getColumnCount();
		} catch (Exception e) {
			logger.error(LoggerMessages.getMessage("ErrorMethodDebug", "tcMetaDataSet/getStringValueFromColumn", e.getMessage()), e);
			throw new tcAPIException("Error occurred inspecting result set");
		}

		if (pnColumnNumber >= mnColumnCount) {
			throw new tcColumnNotFoundException("Column Index out of bounds");
		}

		String msColumnValue;
		try {
			String msColumnName = ioDataSet.getColumnName(pnColumnNumber);
			msColumnValue = ioDataSet.getString(msColumnName);

			// Looks up the code by the dataset's column name, which is upper case after
			// construction.
			String msColumnCode = (String) ioCodes.get(msColumnName);
			if (ioLookupColumns.containsKey(msColumnCode)) {
				msColumnValue = msColumnValue;
			}
		} catch (Exception e) {
			logger.error(LoggerMessages.getMessage("ErrorMethodDebug", "tcMetaDataSet/getStringValueFromColumn", e.getMessage()), e);
			throw new tcAPIException("Error occurred retrieving value from result set");
		}

		return msColumnValue;
	}

	/**
	 * Returns the int value associated with the specified column code name
	 * 
	 * @param psColumnCode
	 *            Column code or column name to retrieve data for
	 * @return Specified values int representation
	 * @throws tcColumnNotFoundException
	 *             Specified column not found
	 * @throws tcAPIException
	 *             Error occurred retrieving value
	 */
	@Override
	public int getIntValue(String psColumnCode) throws tcColumnNotFoundException, tcAPIException {
		int mnColumnValue;
		String msColumnName = null;
		// Unlike getStringValue and isNull, this accepts only a code or its upper-cased form, not
		// a column name through ioCodes; the same holds for the other typed getters, getColumnType
		// and setStringValue.
		if (!ioColumns.containsKey(psColumnCode)) {
			if (!ioColumns.containsKey(psColumnCode.toUpperCase())) {
				throw new tcColumnNotFoundException("Specified column not defined in result set");
			}
			msColumnName = (String) ioColumns.get(psColumnCode.toUpperCase());
		} else {
			msColumnName = (String) ioColumns.get(psColumnCode);
		}

		try {
			mnColumnValue = ioDataSet.getInt(msColumnName);
			if (ioLookupColumns.containsKey(psColumnCode)) {
				mnColumnValue = mnColumnValue;
			}
		} catch (Exception e) {
			logger.error(LoggerMessages.getMessage("ErrorMethodDebug", "tcMetaDataSet/getIntValue", e.getMessage()), e);
			throw new tcAPIException("Error occurred retrieving value from result set");
		}

		return mnColumnValue;
	}

	/**
	 * Returns the long value associated with the specified column code name
	 * 
	 * @param psColumnCode
	 *            Column code or column name to retrieve data for
	 * @return Specified values long representation
	 * @throws tcColumnNotFoundException
	 *             Specified column not found
	 * @throws tcAPIException
	 *             Error occurred retrieving value
	 */
	@Override
	public long getLongValue(String psColumnCode) throws tcColumnNotFoundException, tcAPIException {
		long mlColumnValue;
		String msColumnName = null;
		if (!ioColumns.containsKey(psColumnCode)) {
			if (!ioColumns.containsKey(psColumnCode.toUpperCase())) {
				throw new tcColumnNotFoundException("Specified column not defined in result set");
			}
			msColumnName = (String) ioColumns.get(psColumnCode.toUpperCase());
		} else {
			msColumnName = (String) ioColumns.get(psColumnCode);
		}

		try {
			mlColumnValue = ioDataSet.getLong(msColumnName);
			if (ioLookupColumns.containsKey(psColumnCode)) {
				mlColumnValue = mlColumnValue;
			}
		} catch (Exception e) {
			logger.error(LoggerMessages.getMessage("ErrorMethodDebug", "tcMetaDataSet/getLongValue", e.getMessage()), e);
			throw new tcAPIException("Error occurred retrieving value from result set");
		}

		return mlColumnValue;
	}

	/**
	 * Returns the double value associated with the specified column code name
	 * 
	 * @param psColumnCode
	 *            Column code or column name to retrieve data for
	 * @return Specified values double representation
	 * @throws tcColumnNotFoundException
	 *             Specified column not found
	 * @throws tcAPIException
	 *             Error occurred retrieving value
	 */
	@Override
	public double getDoubleValue(String psColumnCode) throws tcColumnNotFoundException, tcAPIException {
		double mlColumnValue;
		String msColumnName = null;
		if (!ioColumns.containsKey(psColumnCode)) {
			if (!ioColumns.containsKey(psColumnCode.toUpperCase())) {
				throw new tcColumnNotFoundException("Specified column not defined in result set");
			}
			msColumnName = (String) ioColumns.get(psColumnCode.toUpperCase());
		} else {
			msColumnName = (String) ioColumns.get(psColumnCode);
		}

		try {
			mlColumnValue = ioDataSet.getDouble(msColumnName);
			if (ioLookupColumns.containsKey(psColumnCode)) {
				mlColumnValue = mlColumnValue;
			}
		} catch (Exception e) {
			logger.error(LoggerMessages.getMessage("ErrorMethodDebug", "tcMetaDataSet/getDoubleValue", e.getMessage()), e);
			throw new tcAPIException("Error occurred retrieving value from result set");
		}

		return mlColumnValue;
	}

	/**
	 * Returns the float value associated with the specified column code name
	 * 
	 * @param psColumnCode
	 *            Column code or column name to retrieve data for
	 * @return Specified values float representation
	 * @throws tcColumnNotFoundException
	 *             Specified column not found
	 * @throws tcAPIException
	 *             Error occurred retrieving value
	 */
	@Override
	public float getFloatValue(String psColumnCode) throws tcColumnNotFoundException, tcAPIException {
		float moColumnValue;
		String msColumnName = null;
		if (!ioColumns.containsKey(psColumnCode)) {
			if (!ioColumns.containsKey(psColumnCode.toUpperCase())) {
				throw new tcColumnNotFoundException("Specified column not defined in result set");
			}
			msColumnName = (String) ioColumns.get(psColumnCode.toUpperCase());
		} else {
			msColumnName = (String) ioColumns.get(psColumnCode);
		}

		try {
			moColumnValue = ioDataSet.getFloat(msColumnName);
		} catch (Exception e) {
			logger.error(LoggerMessages.getMessage("ErrorMethodDebug", "tcMetaDataSet/getFloatValue", e.getMessage()), e);
			throw new tcAPIException("Error occurred retrieving value from result set");
		}

		return moColumnValue;
	}

	/**
	 * Returns the boolean value associated with the specified column code name
	 * 
	 * @param psColumnCode
	 *            Column code or column name to retrieve data for
	 * @return Specified values boolean representation
	 * @throws tcColumnNotFoundException
	 *             Specified column not found
	 * @throws tcAPIException
	 *             Error occurred retrieving value
	 */
	@Override
	public boolean getBooleanValue(String psColumnCode) throws tcColumnNotFoundException, tcAPIException {
		boolean mbColumnValue;
		String msColumnName = null;
		if (!ioColumns.containsKey(psColumnCode)) {
			if (!ioColumns.containsKey(psColumnCode.toUpperCase())) {
				throw new tcColumnNotFoundException("Specified column not defined in result set");
			}
			msColumnName = (String) ioColumns.get(psColumnCode.toUpperCase());
		} else {
			msColumnName = (String) ioColumns.get(psColumnCode);
		}

		try {
			mbColumnValue = ioDataSet.getBoolean(msColumnName);
		} catch (Exception e) {
			logger.error(LoggerMessages.getMessage("ErrorMethodDebug", "tcMetaDataSet/getBooleanValue", e.getMessage()), e);
			throw new tcAPIException("Error occurred retrieving value from result set");
		}

		return mbColumnValue;
	}

	/**
	 * Returns the byte array value associated with the specified column code
	 * name
	 * 
	 * @param psColumnCode
	 *            Column code or column name to retrieve data for
	 * @return Specified values byte array representation
	 * @throws tcColumnNotFoundException
	 *             Specified column not found
	 * @throws tcAPIException
	 *             Error occurred retrieving value
	 */
	@Override
	public byte[] getByteArrayValue(String psColumnCode) throws tcColumnNotFoundException, tcAPIException {
		byte[] mnColumnValue;
		String msColumnName = null;
		if (!ioColumns.containsKey(psColumnCode)) {
			if (!ioColumns.containsKey(psColumnCode.toUpperCase())) {
				throw new tcColumnNotFoundException("Specified column not defined in result set");
			}
			msColumnName = (String) ioColumns.get(psColumnCode.toUpperCase());
		} else {
			msColumnName = (String) ioColumns.get(psColumnCode);
		}

		try {
			mnColumnValue = ioDataSet.getByteArray(msColumnName);
			if (ioLookupColumns.containsKey(psColumnCode)) {
				mnColumnValue = mnColumnValue;
			}
		} catch (Exception e) {
			e.printStackTrace();
			throw new tcAPIException("Error occurred retrieving value from result set");
		}

		return mnColumnValue;
	}

	/**
	 * Returns the Date value associated with the specified column code name
	 * 
	 * @param psColumnCode
	 *            Column code or column name to retrieve data for
	 * @return Specified values Date representation
	 * @throws tcColumnNotFoundException
	 *             Specified column not found
	 * @throws tcAPIException
	 *             Error occurred retrieving value
	 */
	@Override
	public Date getDate(String psColumnCode) throws tcColumnNotFoundException, tcAPIException {
		Date moColumnValue;
		String msColumnName = null;
		if (!ioColumns.containsKey(psColumnCode)) {
			if (!ioColumns.containsKey(psColumnCode.toUpperCase())) {
				throw new tcColumnNotFoundException("Specified column not defined in result set");
			}
			msColumnName = (String) ioColumns.get(psColumnCode.toUpperCase());
		} else {
			msColumnName = (String) ioColumns.get(psColumnCode);
		}

		try {
			moColumnValue = ioDataSet.getDate(msColumnName);
		} catch (Exception e) {
			logger.error(LoggerMessages.getMessage("ErrorMethodDebug", "tcMetaDataSet/getDate", e.getMessage()), e);
			throw new tcAPIException("Error occurred retrieving value from result set");
		}

		return moColumnValue;
	}

	/**
	 * Returns the Time value associated with the specified column code name
	 * 
	 * @param psColumnCode
	 *            Column code or column name to retrieve data for
	 * @return Specified values Time representation
	 * @throws tcColumnNotFoundException
	 *             Specified column not found
	 * @throws tcAPIException
	 *             Error occurred retrieving value
	 */
	@Override
	public Time getTime(String psColumnCode) throws tcColumnNotFoundException, tcAPIException {
		Time moColumnValue;
		String msColumnName = null;
		if (!ioColumns.containsKey(psColumnCode)) {
			if (!ioColumns.containsKey(psColumnCode.toUpperCase())) {
				throw new tcColumnNotFoundException("Specified column not defined in result set");
			}
			msColumnName = (String) ioColumns.get(psColumnCode.toUpperCase());
		} else {
			msColumnName = (String) ioColumns.get(psColumnCode);
		}

		try {
			moColumnValue = ioDataSet.getTime(msColumnName);
		} catch (Exception e) {
			logger.error(LoggerMessages.getMessage("ErrorMethodDebug", "tcMetaDataSet/getTime", e.getMessage()), e);
			throw new tcAPIException("Error occurred retrieving value from result set");
		}

		return moColumnValue;
	}

	/**
	 * Returns the TimeStamp value associated with the specified column code
	 * name
	 * 
	 * @param psColumnCode
	 *            Column code or column name to retrieve data for
	 * @return Specified values TimeStamp representation
	 * @throws tcColumnNotFoundException
	 *             Specified column not found
	 * @throws tcAPIException
	 *             Error occurred retrieving value
	 */
	@Override
	public Timestamp getTimestamp(String psColumnCode) throws tcColumnNotFoundException, tcAPIException {
		Timestamp moColumnValue;
		String msColumnName = null;
		if (!ioColumns.containsKey(psColumnCode)) {
			if (!ioColumns.containsKey(psColumnCode.toUpperCase())) {
				throw new tcColumnNotFoundException("Specified column not defined in result set");
			}
			msColumnName = (String) ioColumns.get(psColumnCode.toUpperCase());
		} else {
			msColumnName = (String) ioColumns.get(psColumnCode);
		}

		try {
			moColumnValue = ioDataSet.getTimestamp(msColumnName);
		} catch (Exception e) {
			logger.error(LoggerMessages.getMessage("ErrorMethodDebug", "tcMetaDataSet/getTimestamp", e.getMessage()), e);
			throw new tcAPIException("Error occurred retrieving value from result set");
		}

		return moColumnValue;
	}

	/**
	 * Returns a list of available column names within the result set
	 * 
	 * @return All column names
	 */
	@Override
	public String[] getColumnNames() {
		// Returns the internal array itself, so changes made by the caller are seen by this
		// object.
		return iasColumnCodeNames;
	}

	/**
	 * Applies the value at the specified row to be the current row The row
	 * index is zero based. That is, the first row is row 0, the second is
	 * number 1
	 * 
	 * @param pnRowNumber
	 *            Row to move to
	 * @throws tcAPIException
	 *             Row Index out of bounds
	 */
	@Override
	public void goToRow(int pnRowNumber) throws tcAPIException {
		try {
			// Only the upper bound is checked; a negative index is passed to the dataset, whose
			// exception becomes a tcAPIException.
			if (pnRowNumber >= ioDataSet.getRowCount()) {
				throw new tcAPIException("Row index out of bounds");
			}

			ioDataSet.goToRow(pnRowNumber);
		} catch (tcDataSetException e) {
			throw new tcAPIException("Error occurred moving row pointer");
		}
	}

	/**
	 * Returns the number of rows in the current result set
	 * 
	 * @return Row Count of the ResultSet
	 */
	@Override
	public int getRowCount() throws tcAPIException {
		try {
			return ioDataSet.getRowCount();
		} catch (tcDataSetException e) {
			throw new tcAPIException("Error occurred retrieving result set row count");
		}
	}

	/**
	 * Returns the total number of rows reported by the underlying dataSet
	 * 
	 * @return Total Row Count of the ResultSet
	 */
	@Override
	public int getTotalRowCount() throws tcAPIException {
		try {
			return ioDataSet.getTotalRowCount();
		} catch (tcDataSetException e) {
			throw new tcAPIException("Error occurred retrieving result set total row count");
		}
	}

	/**
	 * Returns whether the dataSet has any rows
	 * 
	 * @return True - Result set is empty, False - Result set is not empty
	 */
	@Override
	public boolean isEmpty() throws tcAPIException {
		try {
			return ioDataSet.isEmpty();
		} catch (tcDataSetException e) {
			throw new tcAPIException("Error occurred checking if result set is empty");
		}
	}

	/**
	 * Sorts a dataSet in ascending or descending order by the specified column
	 * 
	 * @param psColumnCode
	 *            Column to sort the result set by
	 * @param pbAscending
	 *            Indicates how to sort the result set
	 * @throws tcColumnNotFoundException
	 *             Column not found
	 * @throws tcAPIException
	 *             Error occurred sorting result set
	 */
	@Override
	public void sort(String psColumnCode, boolean pbAscending) throws tcColumnNotFoundException, tcAPIException {
		sort(psColumnCode, pbAscending, null);
	}

	/**
	 * Sorts a dataSet in ascending or descending order by the specified column
	 * 
	 * @param psColumnCode
	 *            Column to sort the result set by
	 * @param pbAscending
	 *            Indicates how to sort the result set
	 * @param poComparator
	 *            comparator passed on to the underlying dataSet sort
	 * 
	 * @throws tcColumnNotFoundException
	 *             Column not found
	 * @throws tcAPIException
	 *             Error occurred sorting result set
	 */
	@Override
	public void sort(String psColumnCode, boolean pbAscending, Comparator poComparator) throws tcColumnNotFoundException,
			tcAPIException {
		// Sort accepts only the exact code, with no upper-case or column-name fallback.
		if (!ioColumns.containsKey(psColumnCode)) {
			throw new tcColumnNotFoundException("Specified column not defined in result set");
		}

		String msColumnName = (String) ioColumns.get(psColumnCode);

		try {
			ioDataSet.sort(msColumnName, pbAscending, poComparator);
		} catch (Exception e) {
			logger.error(LoggerMessages.getMessage("ErrorMethodDebug", "tcMetaDataSet/sort", e.getMessage()), e);
			throw new tcAPIException("Error occurred sorting result set");
		}
	}

	/**
	 * Returns the row in String[] format
	 * 
	 * @param pnRowNumber
	 *            Row to retrieve
	 * @return Specified values row
	 * @throws tcAPIException
	 *             Error occurred retrieving row
	 */
	@Override
	public String[] getRow(int pnRowNumber) throws tcAPIException {
		String[] masRow;
		int mnRowNumber = 0;
		try {
			// The current row is remembered so it can be restored if reading the requested row
			// fails.
			mnRowNumber = ioDataSet.getRow();
		} catch (Exception e) {
			logger.error(LoggerMessages.getMessage("ErrorMethodDebug", "tcMetaDataSet/getRow", e.getMessage()), e);
			throw new tcAPIException("Error occurred inspecting result set");
		}

		try {
			// On success the row pointer is left on the requested row, not moved back.
			ioDataSet.goToRow(pnRowNumber);
			masRow = new String[ioDataSet.getColumnCount()];
			// Values come back in raw column order and as plain strings, the same order as
			// getColumnNames.
			for (int i = 0; i < ioDataSet.getColumnCount(); i++) {
				String msColumnName = ioDataSet.getColumnName(i);
				String msColumnValue = ioDataSet.getString(msColumnName);
				masRow[i] = msColumnValue;
			}
		} catch (Exception e) {
			logger.error(LoggerMessages.getMessage("ErrorMethodDebug", "tcMetaDataSet/getRow", e.getMessage()), e);
			try {
				// Restores the original row before reporting the failure; if restoring fails too,
				// that error is the one thrown.
				ioDataSet.goToRow(mnRowNumber);
			} catch (Exception e1) {
				logger.error(LoggerMessages.getMessage("ErrorMethodDebug", "tcMetaDataSet/getRow", e.getMessage()), e);
				throw new tcAPIException("Error occurred while resetting result set row pointer after exception");
			}
			throw new tcAPIException("Error occurred retrieving specified row");
		}

		return masRow;
	}

	/**
	 * Get the meta-data for this result set
	 * 
	 * @return tcDataSetData
	 */
	public tcDataSetData getDataSetData() {
		return ioDataSet.getDataSetData();
	}

	/**
	 * Verify if a column is null
	 * 
	 * @param psColumnCode
	 *            Column code or column name to retrieve data for
	 * @return True if the column value is null
	 * @throws tcColumnNotFoundException
	 *             Specified column not found
	 * @throws tcAPIException
	 *             Error occurred retrieving value
	 */
	@Override
	public boolean isNull(String psColumnCode) throws tcColumnNotFoundException, tcAPIException {
		String msColumnName = null;
		if (!ioColumns.containsKey(psColumnCode)) {
			if (!ioColumns.containsKey(psColumnCode.toUpperCase())) {
				if (!ioCodes.containsKey(psColumnCode)) {
					if (!ioCodes.containsKey(psColumnCode.toUpperCase())) {
						if (!ioCodes.containsKey(psColumnCode.toLowerCase())) {
							throw new tcColumnNotFoundException("Specified column not defined in result set");
						} else {
							String tempCode = (String) ioCodes.get(psColumnCode.toLowerCase());
							msColumnName = (String) ioColumns.get(tempCode);
						}
					} else {
						String tempCode = (String) ioCodes.get(psColumnCode.toUpperCase());
						msColumnName = (String) ioColumns.get(tempCode);
					}
				} else {
					String tempCode = (String) ioCodes.get(psColumnCode);
					msColumnName = (String) ioColumns.get(tempCode);
				}
			} else {
				msColumnName = (String) ioColumns.get(psColumnCode.toUpperCase());
			}
		} else {
			msColumnName = (String) ioColumns.get(psColumnCode);
		}

		try {
			return ioDataSet.isNull(msColumnName);
		} catch (Exception e) {
			logger.error(LoggerMessages.getMessage("ErrorMethodDebug", "tcMetaDataSet/isNull", e.getMessage()), e);
			throw new tcAPIException("Error occurred retrieving value from result set");
		}
	}

	/**
	 * Returns the data type of the column
	 * 
	 * @param columnCode
	 *            Column code or column name to retrieve data for
	 * @return Column data type as java.sql.Types data type
	 * @throws tcColumnNotFoundException
	 *             Specified column not found
	 * @throws tcAPIException
	 *             Error occurred retrieving value
	 */
	@Override
	public int getColumnType(String columnCode) throws tcColumnNotFoundException, tcAPIException {
		String columnName = null;
		if (!ioColumns.containsKey(columnCode)) {
			if (!ioColumns.containsKey(columnCode.toUpperCase())) {
				throw new tcColumnNotFoundException("Specified column not defined in result set");
			}
			columnName = (String) ioColumns.get(columnCode.toUpperCase());
		} else {
			columnName = (String) ioColumns.get(columnCode);
		}

		try {
			int columnType = ioDataSet.getSqlType(columnName);
			return columnType;
		} catch (Exception e) {
			logger.error(LoggerMessages.getMessage("ErrorMethodDebug", "tcMetaDataSet/getColumnType", e.getMessage()), e);
			throw new tcAPIException("Error occurred retrieving column type from result set");
		}

	}

	/**
	 * Sets the column value for the given columnCode
	 * 
	 * @param columnCode
	 *            Column name to retrieve data for
	 * @param columnValue
	 *            String value to set for the column
	 * @throws tcColumnNotFoundException
	 *             Specified column not found
	 * @throws tcAPIException
	 *             Error occurred while setting column value
	 */
	private void setStringValue(String columnCode, String columnValue) throws tcAPIException, tcColumnNotFoundException {
		String columnName = null;

		if (!ioColumns.containsKey(columnCode)) {
			if (!ioColumns.containsKey(columnCode.toUpperCase())) {
				throw new tcColumnNotFoundException("Specified column not defined in result set");
			}
			columnName = (String) ioColumns.get(columnCode.toUpperCase());
		} else {
			columnName = (String) ioColumns.get(columnCode);
		}
		try {
			ioDataSet.setString(columnName, columnValue);
		} catch (tcDataSetException e) {
			logger.error(LoggerMessages.getMessage("ErrorMethodDebug", "tcMetaDataSet/getStringValue", e.getMessage()), e);
			throw new tcAPIException("Error occurred while setting column value");
		}
	}

	/**
	 * This method updates the entire result set in place with the localized
	 * values corresponding to the locale supplied. Only columns for which the
	 * Localization Utility holds a localized column map are replaced.
	 * 
	 * @param locale
	 *            Locale for which the result set values are localized
	 * @throws tcColumnNotFoundException
	 *             Specified column not found
	 * @throws tcAPIException
	 *             Error occurred while setting column value
	 */
	@Override
	public void updateLocalizedValues(Locale locale) throws tcColumnNotFoundException, tcAPIException {
		// Covers every row; the row pointer ends on the last row processed.
		updateLocalizedValues(locale, 0, getRowCount());
	}

	/**
	 * This method updates the rows from startIndex (inclusive) to endIndex
	 * (exclusive) in place with the localized values corresponding to the
	 * locale supplied. Only columns for which the Localization Utility holds a
	 * localized column map are replaced.
	 * 
	 * @param locale
	 *            Locale for which the result set values are localized
	 * @param startIndex
	 *            first row to update
	 * @param endIndex
	 *            row after the last one to update
	 * @throws tcColumnNotFoundException
	 *             Specified column not found
	 * @throws tcAPIException
	 *             Error occurred while setting column value
	 */
	@Override
	public void updateLocalizedValues(Locale locale, int startIndex, int endIndex) throws tcColumnNotFoundException,
			tcAPIException {
		// Getting the LocalizationUtil instance
		LocalizationUtil localizationUtil = LocalizationUtil.getInstance();
		// Now Getting Columns names of the result Set
		String[] columns = getColumnNames();
		// Looping over all the Columns
		for (int i = 0; i < columns.length; i++) {
			// Only columns with a localized map are processed
			if (localizationUtil.isLocalizedColumnMapPresent(locale, columns[i])) {
				// Getting Dictionary Map for Supplied Locale-Column
				// pair
				Map localizedColumnMap = localizationUtil.getLocalizedColumnMap(locale, columns[i]);
				// Looping over the requested rows of the result set
				for (int j = startIndex; j < endIndex; j++) {
					// Goes through goToRow, so an endIndex past the row count raises a
					// tcAPIException part way through, after earlier rows were already updated.
					goToRow(j);
					// Getting the String Form of the Default Value
					String resultSetValue = getStringValue(columns[i]);
					// Mapping the Default DB Value to the translated one
					// for supplied locale and column
					String localizedValue = (String) localizedColumnMap.get(resultSetValue.trim());
					// Updating if some localized value is present
					// If does not exist unaltered
					if (localizedValue != null) {
						// Values are replaced in place in the dataset, so a second call with
						// another locale looks up the already translated text.
						setStringValue(columns[i], localizedValue);
					}
				}
			}
		}
	}

	public void resetInternalVariables() {
		// Rebuilds the column list from the keys of ioColumns, so the order follows hash order
		// rather than result order, and column names are included alongside codes.
		iasColumnCodeNames = (String[]) ioColumns.keySet().toArray(new String[0]);
	}
}

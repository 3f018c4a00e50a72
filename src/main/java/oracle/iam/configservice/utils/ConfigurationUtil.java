/*
 * Validates and normalizes attribute definitions for configurable entities before they are created
 * or updated, and builds the error objects and messages used to report failures.
 * validateCreateAttribute and validateUpdate run long ordered chains of checks against the entity
 * manager's current metadata, throwing at the first rule broken. Both share helpers for
 * multi-value rules, list-of-values defaults, lookup query syntax and column size.
 * determineDataTypes and fixValues fill in or canonicalize the type fields and default sizes that
 * the validators' type-combination checks read, while the size helpers share one lazily fetched
 * lookup query plugin held in a static field. checkAuthorization gates identity configuration
 * actions for the logged-in user.
 */
package oracle.iam.configservice.utils;

import com.selmedor.xl.dataobj.PreparedStatementUtil;
import com.selmedor.xl.dataobj.tcDataSet;
import com.selmedor.xl.dataobj.util.XLDatabase;

import java.io.InputStream;
import java.io.Serializable;
import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;
import java.net.URLDecoder;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Set;
import java.util.logging.Level;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import oracle.iam.configservice.api.Constants;
import oracle.iam.configservice.exception.AccessDeniedException;
import oracle.iam.configservice.exception.AttributeAlreadyExistsException;
import oracle.iam.configservice.exception.AttributeCannotBeMultiValuedException;
import oracle.iam.configservice.exception.AttributeCannotBeRequiredException;
import oracle.iam.configservice.exception.AttributeValidationFailedException;
import oracle.iam.configservice.exception.CannotChangeToRequiredYetException;
import oracle.iam.configservice.exception.CannotHideMandatoryWithoutDefaultException;
import oracle.iam.configservice.exception.CannotModifyAttributePropertyException;
import oracle.iam.configservice.exception.CannotModifyForSystemAttributeException;
import oracle.iam.configservice.exception.CategoryDoesNotExistException;
import oracle.iam.configservice.exception.ConfigManagerException;
import oracle.iam.configservice.exception.EncryptedAttributeCannotBeSearchableException;
import oracle.iam.configservice.exception.EncryptionTypeCannotBeModifiedForEncryptedAttributeException;
import oracle.iam.configservice.exception.IncompatibleDataTypesException;
import oracle.iam.configservice.exception.InvalidBackendDataTypeException;
import oracle.iam.configservice.exception.InvalidCharacterException;
import oracle.iam.configservice.exception.InvalidLengthException;
import oracle.iam.configservice.exception.InvalidLookupException;
import oracle.iam.configservice.exception.NoSuchAttributeException;
import oracle.iam.configservice.exception.ReadOnlyCannotBeBulkUpdatableException;
import oracle.iam.configservice.exception.SecretAttributeNoDefaultValuePermittedException;
import oracle.iam.configservice.exception.SecretAttributeNotEncryptedException;
import oracle.iam.configservice.impl.EntityUtil;
import oracle.iam.configservice.resources.LRB;
import oracle.iam.configservice.vo.AttributeDefinition;
import oracle.iam.configservice.vo.CategoryDefinition;
import oracle.iam.platform.Platform;
import oracle.iam.platform.authopss.api.AuthorizationResult;
import oracle.iam.platform.authopss.api.AuthorizationService;
import oracle.iam.platform.authopss.api.PolicyConstants;
import oracle.iam.platform.context.ContextManager;
import oracle.iam.platform.entitymgr.EntityManager;
import oracle.iam.platform.entitymgr.InvalidDataFormatException;
import oracle.iam.platform.entitymgr.InvalidDataTypeException;
import oracle.iam.platform.entitymgr.NoSuchEntityException;
import oracle.iam.platform.entitymgr.UnknownAttributeException;
import oracle.iam.platform.entitymgr.UnsearchableAttributeException;
import oracle.iam.platform.entitymgr.vo.Entity;
import oracle.iam.platform.entitymgr.vo.EntityMetadata;
import oracle.iam.platform.entitymgr.vo.FieldDefinition;
import oracle.iam.platform.entitymgr.vo.SearchCriteria;
import oracle.iam.platform.kernel.ValidationFailedException;
import oracle.iam.platform.pluginframework.PluginFramework;
import oracle.iam.platform.pluginframework.PluginRegistry;
import oracle.iam.platform.utils.InvalidLookupQueryException;
import oracle.iam.platform.utils.OIMEnv;
import oracle.iam.platform.utils.SuperResourceBundle;
import oracle.iam.platform.utils.lookup.LookupUtils;
import oracle.iam.platform.utils.lookup.plugin.CustomizableLookupQuery;

/**
 * Holds only static members; the one piece of shared state is the cached lookup query plugin.
 */
public class ConfigurationUtil {

	/**
	 * Plugin id of the lookup query implementation; getLookupQueryPluginInstance passes the same
	 * string as a literal rather than reading this constant.
	 */
	public static final String preferencesPluginID = "oracle.iam.configservice.impl.CustomizableLookupQueryImpl";
	/**
	 * Lookup query plugin shared by getColumnSize and executeQuery across calls; it stays null
	 * until one of them first needs it and then holds whatever the plugin registry returned.
	 */
	private static CustomizableLookupQuery lookupPlugin = null;

	/**
	 * Checks a new attribute definition against naming, size, type and property rules and against
	 * the entity's existing metadata, stopping at the first failure. It may rewrite the
	 * definition's default value: trimmed, checkbox values mapped to 1 or 0, date defaults
	 * dropped. Any exception raised inside, including the specific ones declared, reaches the
	 * caller as the cause of a ValidationFailedException built from code IAM-3020000.
	 */
	public static void validateCreateAttribute(Constants.Entity entityType, AttributeDefinition ad)
			throws InvalidCharacterException, AttributeAlreadyExistsException, CategoryDoesNotExistException,
			AttributeCannotBeRequiredException, InvalidLengthException, CannotModifyAttributePropertyException,
			ValidationFailedException, AttributeValidationFailedException {
		try {
			// Metadata is fetched once up front because the duplicate-attribute and
			// duplicate-column checks below both read it; an unknown entity type surfaces here as
			// NoSuchEntityException.
			EntityManager entityMgr = Platform.getService(EntityManager.class);
			EntityMetadata entityMetadata = entityMgr.getEntityMetadata(entityType.getValue());
			// List-of-values attributes get their size and lookup query checked before any other
			// rule, so a bad query fails even when the name is also invalid.
			if (ad.getDisplayType().equalsIgnoreCase("LOV")) {
				validateAttributeSize(ad);
				validateQuery(ad);
			}

			String backendName = ad.getBackendName();
			// Whitespace is reported with a single space as the offending character, whether the
			// name held a space or a tab.
			if (backendName.matches(".* .*") || ad.getBackendName().matches(".*\t.*")) {
				String message = LRB.DEFAULT.getString("IAM-3022037", backendName, " ");
				InvalidCharacterException ex = new InvalidCharacterException(message);
				ex.setErrorCode("IAM-3022037");
				ex.setErrorData(new Serializable[] { backendName, " " });
				throw ex;
			}
			// For a non-ASCII name, the first non-ASCII character is located and reported on its
			// own as the invalid character.
			if (backendName.matches(".*[^\\p{ASCII}].*")) {
				Pattern p = Pattern.compile("[^\\p{ASCII}]");
				Matcher m = p.matcher(backendName);
				m.find();
				String invalid = backendName.substring(m.start(), m.start() + 1);
				String message = LRB.DEFAULT.getString("IAM-3022037", backendName, invalid);
				InvalidCharacterException ex = new InvalidCharacterException(message);
				ex.setErrorCode("IAM-3022037");
				ex.setErrorData(new Serializable[] { backendName, invalid });
				throw ex;
			}
			// The name must start with a letter and be followed by at least one more letter, digit
			// or underscore. Emp_No2 passes, while 1abc, a and emp-no fail with an empty
			// invalid-character field.
			String pattern = "^[a-zA-Z][a-zA-Z0-9_]+$";
			if (!backendName.matches(pattern)) {
				String message = LRB.DEFAULT.getString("IAM-3022037", backendName, "");
				InvalidCharacterException ex = new InvalidCharacterException(message);
				ex.setErrorCode("IAM-3022037");
				ex.setErrorData(new Serializable[] { backendName, "" });
				throw ex;
			}
			// Length is checked only after the character rules, so a 31-character name made of
			// valid characters fails here with InvalidLengthException.
			if (backendName.length() > 30) {
				throw new InvalidLengthException(backendName);
			}
			// A non-null size of zero or less is rejected unless the attribute is boolean,
			// checkbox or date in any of its three type fields. For example, a STRING TEXT
			// attribute with size 0 fails and a BOOLEAN one with size 0 passes; a null size skips
			// the check.
			if ((null != (ad.getMaxSize())) && (ad.getMaxSize() <= 0)
					&& (!ad.getBackendType().equalsIgnoreCase(Constants.BackEndDataType.BOOLEAN.toString()))
					&& (!ad.getDisplayType().equalsIgnoreCase(Constants.DisplayType.CHECKBOX.toString()))
					&& (!ad.getBackendType().equalsIgnoreCase(Constants.BackEndDataType.DATE.toString()))
					&& (!ad.getDisplayType().equalsIgnoreCase(Constants.DisplayType.DATE_ONLY.toString()))
					&& (!ad.getType().equalsIgnoreCase(Constants.FrontEndDataType.DATE.toString()))
					&& (!ad.getType().equalsIgnoreCase(Constants.FrontEndDataType.BOOLEAN.toString()))) {
				throw new InvalidLengthException();
			}

			// This duplicate check uses the logical attribute name; the backend column name is
			// checked separately after the type combination.
			if (entityMetadata.getAttribute(ad.getName()) != null) {
				throw new AttributeAlreadyExistsException(ad.getName());
			}

			// Locale and time zone display types cannot be used for new attributes at all; they
			// are compared case-sensitively here.
			if ((ad.getDisplayType().equals(Constants.DisplayType.LOCALE.toString()))
					|| (ad.getDisplayType().equals(Constants.DisplayType.TIME_ZONE.toString()))) {
				throw new AttributeValidationFailedException(
						Constants.ErrorCodes.ATTRIBUTE_CANNOT_BE_CREATED_FOR_LOCALE_AND_TIMEZONE.toString());
			}

			// Secret attributes must be stored encrypted and must carry no default; an
			// empty-string default counts as none.
			if (ad.getDisplayType().equals(Constants.DisplayType.SECRET.toString())) {
				if (!ad.getEncryption().equals(Constants.Encryption.ENCRYPT.toString())) {
					String message = LRB.DEFAULT.getString("IAM-3022038", ad.getName());
					SecretAttributeNotEncryptedException ex = new SecretAttributeNotEncryptedException(message);
					ex.setErrorCode("IAM-3022038");
					ex.setErrorData(new Serializable[] { ad.getName() });
					throw ex;
				}
				if (ad.getDefaultValue() != null && !ad.getDefaultValue().equals("")) {
					String message = LRB.DEFAULT.getString("IAM-3022039", ad.getName());
					SecretAttributeNoDefaultValuePermittedException ex = new SecretAttributeNoDefaultValuePermittedException(
							message);
					ex.setErrorCode("IAM-3022039");
					ex.setErrorData(new Serializable[] { ad.getName() });
					throw ex;
				}
			}

			// Encrypted or secret values cannot be searched by users, whichever of the two
			// properties applies.
			if ((ad.getEncryption().equals(Constants.Encryption.ENCRYPT.toString()))
					|| (ad.getDisplayType().equals(Constants.DisplayType.SECRET.toString()))) {
				if (ad.isUserSearchable()) {
					String message = LRB.DEFAULT.getString("IAM-3022040", ad.getName());
					EncryptedAttributeCannotBeSearchableException ex = new EncryptedAttributeCannotBeSearchableException(
							message);
					ex.setErrorCode("IAM-3022040");
					ex.setErrorData(new Serializable[] { ad.getName() });
					throw ex;
				}
			}

			// Two flag combinations are rejected: system-controlled with bulk-updatable, and
			// read-only with bulk-updatable.
			if ((ad.isSystemControlled()) && (ad.isBulkUpdatable())) {
				String message = LRB.DEFAULT.getString("IAM-3022041", ad.getName());
				AttributeValidationFailedException ex = new AttributeValidationFailedException(message);
				ex.setErrorCode("IAM-3022041");
				ex.setErrorData(new Serializable[] { ad.getName() });
				throw ex;
			}

			if ((ad.isReadOnly()) && (ad.isBulkUpdatable())) {
				String message = LRB.DEFAULT.getString("IAM-3022042", ad.getName());
				ReadOnlyCannotBeBulkUpdatableException ex = new ReadOnlyCannotBeBulkUpdatableException(message);
				ex.setErrorCode("IAM-3022042");
				ex.setErrorData(new Serializable[] { ad.getName() });
				throw ex;
			}

			// Multi-value and list-of-values default checks run before the default is trimmed
			// below, so a default with surrounding spaces is matched against lookup codes exactly
			// as given.
			performMVAValidations(entityType, ad);
			validateLOVAttrDefaultValue(ad);

			// A whitespace-only default is stored back as the empty string; otherwise the trimmed
			// value is checked according to the display type. Only the checkbox case writes the
			// trimmed value back.
			if (ad.getDefaultValue() != null && !ad.getDefaultValue().toString().equals("")) {
				String string = ad.getDefaultValue().toString();
				string = string.trim();

				if (string.length() == 0) {
					ad.setDefaultValue(string);
				} else {
					// A number default only has to parse as a double: 12.5 and 1e3 pass, 12a fails
					// with IAM-3020036, and the original text is kept.
					if (ad.getDisplayType().equalsIgnoreCase("NUMBER")) {
						try {
							Double.valueOf(string);
						} catch (NumberFormatException e) {
							String message = LRB.DEFAULT.getString("IAM-3020036");
							AttributeValidationFailedException ex = new AttributeValidationFailedException(message, e);
							ex.setErrorCode("IAM-3020036");
							throw ex;
						}
					}
					// Checkbox defaults are mapped case-insensitively: true becomes 1, false
					// becomes 0, and 1 and 0 stay. Anything else fails with IAM-3020037.
					if (ad.getDisplayType().equalsIgnoreCase("CHECKBOX")) {
						if (Boolean.TRUE.toString().equalsIgnoreCase(string)) {
							string = "1";
						}
						if (Boolean.FALSE.toString().equalsIgnoreCase(string)) {
							string = "0";
						}
						if ((!string.equalsIgnoreCase("1")) && (!string.equalsIgnoreCase("0"))) {

							String message = LRB.DEFAULT.getString("IAM-3020037");
							AttributeValidationFailedException ex = new AttributeValidationFailedException(message);
							ex.setErrorCode("IAM-3020037");
							throw ex;
						}
						ad.setDefaultValue(string);
					}
					// A date default is not accepted; the value is logged at warning level and
					// cleared rather than rejected.
					if (ad.getDisplayType().equalsIgnoreCase("DATE_ONLY")) {
						String message = LRB.DEFAULT.getString("IAM-3020038");
						__.LOGGER.logp(Level.WARNING, "ConfigurationUtil", "validateCreateAttribute", message, ad);
						ad.setDefaultValue(null);
					}
				}
			}

			// Only these backend, front-end and display combinations are accepted, ignoring case.
			// They are string/string with any display type; string/number with a number display,
			// string/date with date-only, and string/boolean with checkbox. They are also
			// number/number with number or checkbox, date/date with date-only, boolean/boolean
			// with checkbox, and float/float with double.
			if (
					((ad.getBackendType().equalsIgnoreCase(Constants.BackEndDataType.STRING.toString())) && (ad.getType()
							.equalsIgnoreCase(Constants.FrontEndDataType.STRING.toString())))
					|| (
							(ad.getBackendType().equalsIgnoreCase(Constants.BackEndDataType.STRING.toString()))
							&& (ad.getType().equalsIgnoreCase(Constants.FrontEndDataType.NUMBER.toString()))
							&& (ad.getDisplayType().equalsIgnoreCase(Constants.DisplayType.NUMBER.toString())))
					|| (
							(ad.getBackendType().equalsIgnoreCase(Constants.BackEndDataType.STRING.toString()))
							&& (ad.getType().equalsIgnoreCase(Constants.FrontEndDataType.DATE.toString()))
							&& (ad.getDisplayType().equalsIgnoreCase(Constants.DisplayType.DATE_ONLY.toString())))
					|| (
							(ad.getBackendType().equalsIgnoreCase(Constants.BackEndDataType.STRING.toString()))
							&& (ad.getType().equalsIgnoreCase(Constants.FrontEndDataType.BOOLEAN.toString()))
							&& (ad.getDisplayType().equalsIgnoreCase(Constants.DisplayType.CHECKBOX.toString())))
					|| (
							(ad.getBackendType().equalsIgnoreCase(Constants.BackEndDataType.NUMBER.toString()))
							&& (ad.getType().equalsIgnoreCase(Constants.FrontEndDataType.NUMBER.toString()))
							&& (ad.getDisplayType().equalsIgnoreCase(Constants.DisplayType.NUMBER.toString())))
					|| (
							(ad.getBackendType().equalsIgnoreCase(Constants.BackEndDataType.NUMBER.toString()))
							&& (ad.getType().equalsIgnoreCase(Constants.FrontEndDataType.NUMBER.toString()))
							&& (ad.getDisplayType().equalsIgnoreCase(Constants.DisplayType.CHECKBOX.toString())))
					|| (
							(ad.getBackendType().equalsIgnoreCase(Constants.BackEndDataType.DATE.toString()))
							&& (ad.getType().equalsIgnoreCase(Constants.FrontEndDataType.DATE.toString()))
							&& (ad.getDisplayType().equalsIgnoreCase(Constants.DisplayType.DATE_ONLY.toString())))
					|| (
							(ad.getBackendType().equalsIgnoreCase(Constants.BackEndDataType.BOOLEAN.toString()))
							&& (ad.getType().equalsIgnoreCase(Constants.FrontEndDataType.BOOLEAN.toString()))
							&& (ad.getDisplayType().equalsIgnoreCase(Constants.DisplayType.CHECKBOX.toString())))
					|| (
							(ad.getBackendType().equalsIgnoreCase(Constants.BackEndDataType.FLOAT.toString()))
							&& (ad.getType().equalsIgnoreCase(Constants.FrontEndDataType.FLOAT.toString()))
							&& (ad.getDisplayType().equalsIgnoreCase(Constants.DisplayType.DOUBLE.toString())))
			) {

				// Within an accepted combination the backend column must not already be a field of
				// the entity, so two attributes cannot share a column.
				if (entityMetadata.getField(ad.getBackendName()) != null) {

					throw new AttributeAlreadyExistsException(ad.getBackendName());
				}
			} else {
				throw new IncompatibleDataTypesException(ad.getName());
			}

			// Category existence is enforced only under the database data provider; a null
			// category skips the check.
			if (OIMEnv.isDBDataProvider()) {
				Map<String, CategoryDefinition> categories = EntityUtil.getInstance().getCategories(entityType);

				if ((ad.getCategory() != null) && (!categories.keySet().contains(ad.getCategory()))) {

					throw new CategoryDoesNotExistException();
				}
			}
			// New attributes may not be required at the storage level.
			if (ad.isBackendRequired()) {

				throw new AttributeCannotBeRequiredException();
			}
		} catch (NoSuchEntityException e) {
			// Both handlers wrap the failure the same way, keeping the original exception as the
			// cause.
			String message = LRB.DEFAULT.getString("IAM-3020000", entityType.getValue());
			throw new ValidationFailedException(message, e);
		} catch (Exception e) {
			String message = LRB.DEFAULT.getString("IAM-3020000", entityType.getValue());
			throw new ValidationFailedException(message, e);
		}
	}

	/**
	 * Holds the multi-value rules shared by create and update. The database provider allows no
	 * multi-valued attributes, the LDAP provider allows them only on USER, and boolean attributes
	 * can never be multi-valued. Each rule throws a differently parameterized exception, so the
	 * cases can be told apart.
	 */
	private static void performMVAValidations(Constants.Entity entityType, AttributeDefinition ad)
			throws AttributeCannotBeMultiValuedException {

		if ((OIMEnv.isDBDataProvider()) && (ad.isMultiValued())) {
			throw new AttributeCannotBeMultiValuedException();
		}
		if ((OIMEnv.isLDAPDataProvider()) && (ad.isMultiValued())
				&& (!entityType.equals(Constants.Entity.USER))) {
			throw new AttributeCannotBeMultiValuedException(entityType.getValue());
		}

		if ((Constants.FrontEndDataType.BOOLEAN.toString().equalsIgnoreCase(ad.getType()))
				&& (ad.isMultiValued())) {
			throw new AttributeCannotBeMultiValuedException(Constants.FrontEndDataType.BOOLEAN.toString());
		}
	}

	/**
	 * Derives the front-end and backend types from the display type when either is missing, and
	 * upper-cases a recognized display type. Example: display number with no types gives display
	 * NUMBER, front-end NUMBER and backend NUMBER. An unrecognized display type leaves both type
	 * fields as they were, including a null one.
	 */
	public static void determineDataTypes(AttributeDefinition ad) {
		if (ad == null) {
			return;
		}
		String displayType = ad.getDisplayType();
		String backendType = ad.getBackendType();
		String frontEndType = ad.getType();

		// When both types are already set there is nothing to derive, and the display type is left
		// in its original case.
		if ((backendType != null) && (frontEndType != null)) {
			return;
		}

		// All text-like display types, checkbox and secret included, map to string on both sides.
		if (
				(Constants.DisplayType.CHECKBOX.toString().equalsIgnoreCase(displayType))
				|| (Constants.DisplayType.TEXT.toString().equalsIgnoreCase(displayType))
				|| (Constants.DisplayType.TEXTAREA.toString().equalsIgnoreCase(displayType))
				|| (Constants.DisplayType.LOCALE.toString().equalsIgnoreCase(displayType))
				|| (Constants.DisplayType.TIME_ZONE.toString().equalsIgnoreCase(displayType))
				|| (Constants.DisplayType.LOV.toString().equalsIgnoreCase(displayType))
				|| (Constants.DisplayType.SECRET.toString().equalsIgnoreCase(displayType))
		) {

			frontEndType = Constants.FrontEndDataType.STRING.toString();
			backendType = Constants.BackEndDataType.STRING.toString();
			ad.setDisplayType(displayType.toUpperCase());
		} else if (Constants.DisplayType.NUMBER.toString().equalsIgnoreCase(displayType)) {

			frontEndType = Constants.FrontEndDataType.NUMBER.toString();
			backendType = Constants.BackEndDataType.NUMBER.toString();
			ad.setDisplayType(displayType.toUpperCase());
		} else if (Constants.DisplayType.DATE_ONLY.toString().equalsIgnoreCase(displayType)) {

			frontEndType = Constants.FrontEndDataType.DATE.toString();
			backendType = Constants.BackEndDataType.DATE.toString();
			ad.setDisplayType(displayType.toUpperCase());
		} else if (Constants.DisplayType.DOUBLE.toString().equalsIgnoreCase(displayType)) {

			frontEndType = Constants.FrontEndDataType.FLOAT.toString();
			backendType = Constants.BackEndDataType.FLOAT.toString();
			ad.setDisplayType(displayType.toUpperCase());
		}

		// Both setters run on every path past the early returns, writing back either the derived
		// values or the untouched originals.
		ad.setType(frontEndType);
		ad.setBackendType(backendType);
	}

	/**
	 * Reads the encoded-to-decoded pairs of a lookup by its code, using two queries loaded from a
	 * classpath properties resource: the first finds the lookup key and the second reads its
	 * values. It returns an empty map when the lookup exists but has no values, and a later row
	 * with the same encoded value overwrites an earlier one. Every failure, including an unknown
	 * code, leaves as an InvalidLookupException with code IAM-3020006.
	 */
	public static Map<String, String> getPossibleValues(String possibleValuesCode)
			throws InvalidLookupException {
		InputStream queriesIS = null;
		final String CONFIG_SERVICE_QUERIES = "META-INF/ConfigServiceQueries.sql";
		try {
			// If the resource is absent the stream is null and Properties.load throws, which the
			// catch below turns into IAM-3020006.
			queriesIS = EntityUtil.class.getClassLoader().getResourceAsStream(CONFIG_SERVICE_QUERIES);
			Properties queries = new Properties();
			queries.load(queriesIS);

			PreparedStatementUtil pstmt = new PreparedStatementUtil();
			pstmt.setStatement(XLDatabase.getInstance(),
					queries.getProperty(Constants.SqlScripts.GET_LKU_KEY.toString()));
			pstmt.setString(1, possibleValuesCode);

			pstmt.execute();

			tcDataSet lkuDS = pstmt.getDataSet();
			// An unknown code yields no rows. The IAM-3020010 exception built here is caught by
			// the handler below and rethrown as IAM-3020006, with this exception as the cause.
			if (lkuDS.getRowCount() == 0) {
				String msg = LRB.DEFAULT.getString("IAM-3020010", possibleValuesCode);
				InvalidLookupException e = new InvalidLookupException(msg);
				e.setErrorCode("IAM-3020010");
				e.setErrorData(new Serializable[] { possibleValuesCode });
				throw e;
			}

			// The key read here is the only parameter of the second query.
			Long lkuKey = lkuDS.getLong(Constants.TableColumns.LKU_KEY.toString());

			pstmt = new PreparedStatementUtil();
			pstmt.setStatement(XLDatabase.getInstance(),
					queries.getProperty(Constants.SqlScripts.GET_LKV_VALUES.toString()));
			pstmt.setLong(1, lkuKey);

			pstmt.execute();

			tcDataSet lkvDS = pstmt.getDataSet();
			Map<String, String> lookupValues = new HashMap<String, String>();
			if (lkvDS.getRowCount() > 0) {
				int rowCount = lkvDS.getRowCount();
				// Each row is visited by moving the dataset cursor before reading its two columns.
				for (int i = 0; i < rowCount; i++) {
					lkvDS.goToRow(i);
					String encoded = lkvDS.getString(Constants.TableColumns.LKV_ENCODED.toString());
					String decoded = lkvDS.getString(Constants.TableColumns.LKV_DECODED.toString());
					lookupValues.put(encoded, decoded);
				}
			}

			return lookupValues;
		} catch (Exception e) {
			String msg = LRB.DEFAULT.getString("IAM-3020006", new Object[] { e.getMessage() });
			InvalidLookupException ex = new InvalidLookupException(msg, e);
			ex.setErrorCode("IAM-3020006");
			ex.setErrorData(new Serializable[] { e.getMessage() });
			throw ex;
		} finally {
			// The resource stream is closed on every path; a failure to close is ignored so it
			// cannot replace the result or the real error.
			try {
				if (queriesIS != null)
					queriesIS.close();
			} catch (Exception e) {
			}
		}
	}

	/**
	 * Checks the default of a list-of-values attribute. With a lookup query, the LDAP provider is
	 * refused and any non-null default, even an empty one, is refused. Without one, a non-empty
	 * default must be a key of the supplied options, or of the lookup named by the lookup code
	 * when none are supplied. Example: options {IN=India} accept the default IN but reject India.
	 */
	private static void validateLOVAttrDefaultValue(AttributeDefinition ad)
			throws AttributeValidationFailedException {
		if (ad.getDisplayType().equalsIgnoreCase("LOV")) {
			if (ad.getLookupQuery() != null) {
				if (OIMEnv.isLDAPDataProvider()) {
					throw new AttributeValidationFailedException(
							Constants.ErrorCodes.LOOKUP_QUERY_NOT_SUPPORTED.toString());
				}
				if (ad.getDefaultValue() != null) {
					throw new AttributeValidationFailedException(
							Constants.ErrorCodes.LOOKUP_QUERY_LOV_CANNOT_HAVE_DEFAULT_VALUE.toString());
				}
			} else if ((ad.getDefaultValue() != null) && (!ad.getDefaultValue().toString().equals(""))) {
				Map<String, String> possibleVals = new HashMap<String, String>();
				// Supplied options take precedence over the lookup code; the database is read only
				// when the definition carries none.
				if ((ad.getPossibleValues() != null) && (!ad.getPossibleValues().isEmpty())) {
					possibleVals = ad.getPossibleValues();
				} else {
					String possibleValuesCode = ad.getLookupCode();
					// With no options and no lookup code the map stays empty, so any non-empty
					// default fails the membership check below.
					if (possibleValuesCode != null) {
						try {
							possibleVals = getPossibleValues(possibleValuesCode);
						} catch (InvalidLookupException e) {
							// Any lookup failure, including an unknown code, is reported as an
							// invalid lookup code rather than as a bad default.
							throw new AttributeValidationFailedException(
									Constants.ErrorCodes.INVALID_LOV_LOOKUP_CODE.toString());
						}
					}
				}
				if ((possibleVals == null) || (!possibleVals.containsKey(ad.getDefaultValue()))) {
					throw new AttributeValidationFailedException(
							Constants.ErrorCodes.DEFAULT_VALUE_NOT_IN_LOV.toString());
				}
			}
		}
	}

	/**
	 * Fetches the lookup query implementation from the plugin registry by interface name and
	 * plugin id; any registry failure becomes IAM-3020044.
	 */
	private static CustomizableLookupQuery getLookupQueryPluginInstance()
			throws AttributeValidationFailedException {
		CustomizableLookupQuery provider = null;
		try {
			PluginRegistry pluginRegistry = PluginFramework.getPluginRegistry();

			provider = (CustomizableLookupQuery) pluginRegistry
					.getPluginInstance(CustomizableLookupQuery.class.getName(),
							"oracle.iam.configservice.impl.CustomizableLookupQueryImpl");
			return provider;
		} catch (Exception e) {
			String message = LRB.DEFAULT.getString("IAM-3020044");
			AttributeValidationFailedException ex = new AttributeValidationFailedException(message, e);
			ex.setErrorCode("IAM-3020044");
			throw ex;
		}
	}

	/**
	 * URL-decodes the lookup query as UTF-8 and has the platform validate the resulting SQL; for
	 * example, SELECT+A+FROM+T is checked as SELECT A FROM T. A null or empty query is not
	 * checked, and both failure kinds map to one error code.
	 */
	private static void validateQuery(AttributeDefinition ad) throws AttributeValidationFailedException {
		if ((null != ad.getLookupQuery()) && (!ad.getLookupQuery().equals(""))) {
			try {
				String query = URLDecoder.decode(ad.getLookupQuery().toString(), "UTF-8");
				LookupUtils.validateLookupQuery(query);
			} catch (InvalidLookupQueryException e) {
				throw new AttributeValidationFailedException(
						Constants.ErrorCodes.INVALID_LOV_LOOKUP_QUERY.toString(), e);
			} catch (UnsupportedEncodingException e) {
				throw new AttributeValidationFailedException(
						Constants.ErrorCodes.INVALID_LOV_LOOKUP_QUERY.toString(), e);
			}
		}
	}

	/**
	 * Requires the declared size to lie between the smallest size the lookup data needs and 4000,
	 * both inclusive; a null size counts as 0. Example: option codes A and BBB need 3, so sizes 3
	 * to 4000 pass and 2 fails with IAM-3020041, whose data carries 4000 and the minimum.
	 */
	private static void validateAttributeSize(AttributeDefinition ad)
			throws AttributeValidationFailedException {
		Integer attMaxSize = ad.getMaxSize() == null ? 0 : ad.getMaxSize().intValue();
		int attrSizeMin = getColumnSize(ad);
		if (attMaxSize <= 4000 && attMaxSize >= attrSizeMin) {
			return;
		} else {
			String message = LRB.DEFAULT.getString("IAM-3020041", new Object[] { Integer.valueOf(4000), Integer.valueOf(attrSizeMin) });
			AttributeValidationFailedException ex = new AttributeValidationFailedException(message);
			ex.setErrorCode("IAM-3020041");
			ex.setErrorData(new Serializable[] { Integer.valueOf(4000), Integer.valueOf(attrSizeMin) });
			throw ex;
		}

	}

	/**
	 * Works out the smallest size a list-of-values attribute must declare, from the first source
	 * that applies. The sources are the database column behind the lookup query's save column,
	 * then the longest supplied option code, then the largest stored encoded value of the lookup
	 * named by the lookup code. It returns 0 when the options hold only null or empty keys.
	 */
	private static int getColumnSize(AttributeDefinition ad) throws AttributeValidationFailedException {
		int attrSizeMin = 0;
		if ((null != ad.getLookupQuery()) && (!ad.getLookupQuery().equals(""))) {
			String columnToSave = ad.getLookupQuerySaveColumn();
			String columnToDisplay = ad.getLookupQueryDisplayColumn();
			String query = null;

			// The save column is required before the query is even decoded; the display column is
			// checked only after the size query has been built.
			if (null == columnToSave) {
				String message = LRB.DEFAULT.getString("IAM-3020042");
				AttributeValidationFailedException ex = new AttributeValidationFailedException(message);
				ex.setErrorCode("IAM-3020042");
				throw ex;
			}
			try {
				String encodedLookupQuery = ad.getLookupQuery();
				String decodedLookupQuery = URLDecoder.decode(encodedLookupQuery, "UTF-8");
				// Upper-casing lets the alias search below match however the query was typed.
				decodedLookupQuery = decodedLookupQuery.toUpperCase();
				String[] tokens = null;
				String originalColumnToSave = columnToSave;

				// Normalize query string.
				decodedLookupQuery = decodedLookupQuery.replaceAll("\\b\\s{2,}\\b", " ");

				// When the save column is an alias, the real column is the last space-separated
				// token before AS alias. Example: select usr_login as login, usr_key as id from
				// usr with save column login upper-cases to contain AS LOGIN. Splitting there
				// leaves SELECT USR_LOGIN, whose last token USR_LOGIN is the column looked up.
				if (decodedLookupQuery.contains("AS " + columnToSave.toUpperCase())) {
					tokens = decodedLookupQuery.split("AS " + columnToSave.toUpperCase());
					originalColumnToSave = tokens[0];
					originalColumnToSave = originalColumnToSave.trim();
					tokens = originalColumnToSave.split(" ");
					originalColumnToSave = tokens[tokens.length - 1];

					// The size query reads the smallest character length of any column with that
					// name in the current schema's column dictionary. Single quotes are doubled so
					// the name stays one literal, and the MIN_ATTR_SIZE alias is the key
					// executeQuery reads.
					query =
							"select min(char_length) as MIN_ATTR_SIZE from user_tab_columns where column_name = '" +
									originalColumnToSave.replace("'", "''") + "'";
				} else {
					// Without an alias the save column name is used exactly as given, without
					// upper-casing.
					query =
							"select min(char_length) as MIN_ATTR_SIZE from user_tab_columns where column_name = '" +
									columnToSave.replace("'", "''") + "'";
				}
			} catch (UnsupportedEncodingException e) {
				String message = LRB.DEFAULT.getString("IAM-3020047");
				AttributeValidationFailedException ex = new AttributeValidationFailedException(message, e);
				ex.setErrorCode("IAM-3020047");
				throw ex;
			}

			if (null == columnToDisplay) {
				String message = LRB.DEFAULT.getString("IAM-3020046");
				AttributeValidationFailedException ex = new AttributeValidationFailedException(message);
				ex.setErrorCode("IAM-3020046");
				throw ex;
			}

			// A null smallest length comes back from executeQuery as -1 and is returned as it is
			// on this branch, so it never fails the lower bound in validateAttributeSize.
			attrSizeMin = executeQuery(query);
		} else if (!ad.getPossibleValues().isEmpty()) {
			// For supplied options the minimum is the length of the longest code; for example,
			// codes A, BB and CCC give 3. A null code counts as 0.
			Map<String, String> possibleValues = new HashMap<String, String>();

			possibleValues = ad.getPossibleValues();
			Iterator it = possibleValues.keySet().iterator();
			while (it.hasNext()) {
				String key = (String) it.next();
				int length = 0;
				if (key != null) {
					length = key.length();
				}

				if (attrSizeMin < length) {
					attrSizeMin = length;
				}
			}
		} else {
			// This is the lookup-code source. The plugin is fetched here as well, so the cached
			// instance exists before the query runs.
			if (null == lookupPlugin) {
				lookupPlugin = getLookupQueryPluginInstance();
			}
			String lookUpCode = null;
			// A list-of-values attribute with no query, no options and no lookup code cannot be
			// sized and fails with IAM-3020010.
			if (null == ad.getLookupCode()) {
				String message = LRB.DEFAULT.getString("IAM-3020010", new Object[] { null });
				AttributeValidationFailedException ex = new AttributeValidationFailedException(message);
				ex.setErrorCode("IAM-3020010");
				throw ex;
			}
			lookUpCode = ad.getLookupCode();
			// Takes the largest stored size of the lookup's encoded values. The alias is
			// MIN_ATTR_SIZE even though the value is a maximum, because executeQuery reads that
			// key.
			String query =
					"select max(vsize(lkv_encoded)) as MIN_ATTR_SIZE from lkv, lku where lku.lku_key = lkv.lku_key and lku.lku_type_string_key = '" +
							lookUpCode.replace("'", "''") +
							"'";
			attrSizeMin = executeQuery(query);
			// A lookup with no values gives -1, and the declared size then stands in.
			// validateAttributeSize compares that size against itself, so only the 4000 upper
			// bound applies.
			if (-1 == attrSizeMin) {
				attrSizeMin = ad.getMaxSize();
			}
		}
		return attrSizeMin;
	}

	/**
	 * Runs a single-value size query through the cached lookup plugin and returns the
	 * MIN_ATTR_SIZE column of the first row as an int, or -1 when that column is null. A plugin
	 * failure becomes IAM-3020043, with the original message appended to the localized text.
	 */
	private static int executeQuery(String query) throws AttributeValidationFailedException {
		List<Map<String, Object>> lookupResults = Collections.emptyList();
		if (null == lookupPlugin) {
			lookupPlugin = getLookupQueryPluginInstance();
		}
		try {
			lookupResults = lookupPlugin.getLookupResults(query);
		} catch (Exception e) {
			String message = LRB.DEFAULT.getString("IAM-3020043") + e.getMessage();
			AttributeValidationFailedException ex = new AttributeValidationFailedException(message);
			ex.setErrorCode("IAM-3020043");
			throw ex;
		}

		if (null == lookupResults.get(0).get("MIN_ATTR_SIZE")) {
			return -1;
		}

		// The cast requires the plugin to return the number as a BigDecimal; intValue drops any
		// fractional part.
		return ((BigDecimal) lookupResults.get(0).get("MIN_ATTR_SIZE")).intValue();
	}

	/**
	 * Canonicalizes the backend type to a lowercase name, copies it into the front-end type as
	 * well, and fills in a default size where one applies. Example: backend INT with no size
	 * becomes number with size 10, while Long with size 20 becomes number and keeps 20. A null
	 * definition or backend type is left alone; an unknown backend type throws
	 * InvalidBackendDataTypeException.
	 */
	public static void fixValues(AttributeDefinition ad) throws ValidationFailedException {
		if ((ad == null) || (ad.getBackendType() == null)) {
			return;
		}

		String type = ad.getBackendType();
		int maxSize = 0;
		String NUMBER = "number";
		String INT = "int";
		String LONG = "long";
		String STRING = "string";
		String DATE = "date";
		String BOOLEAN = "boolean";
		String FLOAT = "float";
		String DOUBLE = "double";

		// Aliases collapse, ignoring case: int and long become number, and double becomes float.
		if ((NUMBER.equalsIgnoreCase(type)) || (INT.equalsIgnoreCase(type)) ||
				(LONG.equalsIgnoreCase(type))) {
			type = NUMBER;
		} else if (STRING.equalsIgnoreCase(type)) {
			type = STRING;
		} else if (DATE.equalsIgnoreCase(type)) {
			type = DATE;
		} else if (BOOLEAN.equalsIgnoreCase(type)) {
			type = BOOLEAN;
		} else if ((DOUBLE.equalsIgnoreCase(type)) || (FLOAT.equalsIgnoreCase(type))) {
			type = FLOAT;
		} else {
			throw new InvalidBackendDataTypeException(type);
		}

		// Default sizes are 100 for a string and 10 for a number when no size is set, and 1 for a
		// boolean whether or not a size is set. A zero left here means the size stays untouched.
		if (STRING.equalsIgnoreCase(type)) {
			if (ad.getMaxSize() == null) {
				maxSize = 100;
			}
		} else if (BOOLEAN.equalsIgnoreCase(type)) {
			maxSize = 1;
		} else if (NUMBER.equalsIgnoreCase(type)) {
			if (ad.getMaxSize() == null) {
				maxSize = 10;
			}
		} else if ((DOUBLE.equalsIgnoreCase(type)) && (ad.getMaxSize() == null)) {
			maxSize = 38;
		}

		// Both type fields get the same lowercase name, overwriting any front-end type the
		// definition had.
		ad.setType(type);
		ad.setBackendType(type);

		if (maxSize != 0)
			ad.setMaxSize(Integer.valueOf(maxSize));
	}

	/**
	 * Builds a ValidationFailedException whose message is the localized text for the code,
	 * formatted with the data when given, then wrapped by getErrorMessage. Example: code E1 whose
	 * text is Bad value, with data {x}, gives E1:Bad value:x. The code is always set; the data and
	 * the cause are set only when non-null.
	 */
	public static ValidationFailedException createValidationFailedException(Throwable cause, String errCode,
			Object[] errData, SuperResourceBundle bundle) {
		String message;

		if (errData != null)
			message = bundle.getString(errCode, errData);
		else {
			message = bundle.getString(errCode);
		}
		message = getErrorMessage(message, errCode, errData);
		ValidationFailedException vfe;
		if (cause != null) {
			vfe = new ValidationFailedException(message, cause);
		}
		else {
			vfe = new ValidationFailedException(message);
		}
		vfe.setErrorCode(errCode);
		if (errData != null) {
			vfe.setErrorData(errData);
		}
		return vfe;
	}

	/**
	 * The remaining overloads fill in LRB.DEFAULT for a missing bundle and null for a missing
	 * cause or data.
	 */
	public static ValidationFailedException createValidationFailedException(Throwable cause, String errCode,
			Object[] errData) {
		return createValidationFailedException(cause, errCode, errData, LRB.DEFAULT);
	}

	public static ValidationFailedException createValidationFailedException(Throwable cause, String errCode,
			SuperResourceBundle bundle) {
		return createValidationFailedException(cause, errCode, null, bundle);
	}

	public static ValidationFailedException createValidationFailedException(String errCode,
			SuperResourceBundle bundle) {
		return createValidationFailedException(null, errCode, null, bundle);
	}

	public static ValidationFailedException createValidationFailedException(String errCode, Object[] errData,
			SuperResourceBundle bundle) {
		return createValidationFailedException(null, errCode, errData, bundle);
	}

	public static ValidationFailedException createValidationFailedException(Throwable cause, String errCode) {
		return createValidationFailedException(cause, errCode, null, LRB.DEFAULT);
	}

	public static ValidationFailedException createValidationFailedException(String errCode) {
		return createValidationFailedException(null, errCode, null, LRB.DEFAULT);
	}

	public static ValidationFailedException createValidationFailedException(String errCode, Object[] errData) {
		return createValidationFailedException(null, errCode, errData, LRB.DEFAULT);
	}

	/**
	 * Joins the code, message and data with colons, flattening a nested array with commas.
	 * Example: code E1, message Bad value and data {x, {a, b}} give E1:Bad value:x:a,b. Null or
	 * empty data still leaves a trailing colon, as in E1:Bad value:.
	 */
	public static String getErrorMessage(String message, String errCode, Object[] errData) {
		StringBuilder msg = new StringBuilder();
		msg.append(errCode).append(":");
		msg.append(message).append(":");
		if (errData != null) {
			int count = 0;

			for (Object errDatum : errData) {
				// Only one level of nesting is flattened; deeper arrays are appended in their
				// default string form.
				if ((errDatum instanceof Object[])) {
					Object[] errors = (Object[]) errDatum;
					int count1 = 0;
					for (Object error : errors) {
						msg.append(error);
						count1++;
						if (count1 < errors.length) {
							msg.append(",");
						}
					}
				} else {
					msg.append(errDatum);
				}
				count++;

				// The separator goes between items only, never after the last one.
				if (count < errData.length) {
					msg.append(":");
				}
			}
		}
		return msg.toString();
	}

	/**
	 * Checks a changed definition against the stored attribute, which must exist. List-of-values
	 * options, display type and multi-valuedness cannot change, and encryption cannot be turned
	 * off; the secret, search, bulk-update, default and type-combination rules of creation also
	 * apply. Non-custom attributes must keep nearly every stored property; custom ones may change
	 * more but not their backend column. A stored size may never shrink, and the default value may
	 * be rewritten.
	 */
	public static void validateUpdate(Constants.Entity entityType, AttributeDefinition ad)
			throws NoSuchAttributeException, CannotModifyForSystemAttributeException,
			CannotChangeToRequiredYetException, CannotHideMandatoryWithoutDefaultException,
			CannotModifyAttributePropertyException, ConfigManagerException, AttributeValidationFailedException {
		EntityManager entityMgr = Platform.getService(EntityManager.class);
		try {
			// The stored metadata, its properties map and the backing field definition are the
			// reference for every comparison below.
			EntityMetadata entityMetadata = entityMgr.getEntityMetadata(entityType.getValue());
			oracle.iam.platform.entitymgr.vo.AttributeDefinition attrDefn = entityMetadata
					.getAttribute(ad.getName());
			if (attrDefn == null) {
				throw new NoSuchAttributeException();
			}
			// Supplied options for a list-of-values attribute must equal the stored ones exactly:
			// same count, and the same display text for each stored code. Example: stored
			// {A=Apple} against new {A=Apricot} fails with IAM-3020040, so options cannot be
			// edited here.
			if (ad.getDisplayType().equalsIgnoreCase("LOV")) {
				validateAttributeSize(ad);
				validateQuery(ad);
				if (!ad.getPossibleValues().isEmpty()) {
					AttributeDefinition adOrig = EntityUtil.getInstance().getAttribute(entityType, ad.getName());
					Map<String, String> origOptions = adOrig.getPossibleValues();
					Map<String, String> options = ad.getPossibleValues();
					if (origOptions.size() != options.size()) {
						String message = LRB.DEFAULT.getString("IAM-3020040");
						AttributeValidationFailedException ex = new AttributeValidationFailedException(message);
						ex.setErrorCode("IAM-3020040");
						throw ex;
					}
					// The flag becomes true only after a stored code matches, and any mismatch
					// breaks out with it false, so it ends true only when every code matched.
					Boolean updateAllowed = Boolean.valueOf(false);
					if (!origOptions.isEmpty()) {
						for (String key : origOptions.keySet()) {
							String origValue = origOptions.get(key);
							String value = null;
							if (!options.containsKey(key)) {
								updateAllowed = Boolean.valueOf(false);
								break;
							}
							value = options.get(key);
							if (!origValue.equals(value)) {
								updateAllowed = Boolean.valueOf(false);
								break;
							}
							updateAllowed = Boolean.valueOf(true);
						}

						if (!updateAllowed) {
							String message = LRB.DEFAULT.getString("IAM-3020040");
							AttributeValidationFailedException ex = new AttributeValidationFailedException(
									message);
							ex.setErrorCode("IAM-3020040");
							throw ex;
						}
					}
				}
			}

			// The stored property map holds strings, and flag properties below are read through
			// Boolean.valueOf, so a missing entry reads as false.
			Map<String, String> metadata = attrDefn.getAttachedMetadata("properties");

			// The attribute map turns the attribute name into its backend field name. That field's
			// definition supplies the stored column name, type and required flag.
			FieldDefinition fieldDefn = entityMetadata
					.getField(entityMetadata.getAttributeMap().get(attrDefn.getName()));

			// Encryption may go from clear to encrypted but not back: a stored ENCRYPT with a
			// requested CLEAR fails with IAM-3022043.
			if ((metadata.get(Constants.Properties.ENCRYPTION.name().toLowerCase())
					.equals(Constants.Encryption.ENCRYPT.toString())) &&
					(ad.getEncryption().equals(Constants.Encryption.CLEAR
							.toString()))) {
				String message = LRB.DEFAULT.getString("IAM-3022043", ad.getName());
				EncryptionTypeCannotBeModifiedForEncryptedAttributeException ex = new EncryptionTypeCannotBeModifiedForEncryptedAttributeException(
						message);
				ex.setErrorCode("IAM-3022043");
				ex.setErrorData(new Serializable[] { ad.getName() });
				throw ex;
			}

			// The display type must match the stored one exactly, case included.
			if (!ad.getDisplayType().equals(
					metadata.get(Constants.Properties.DISPLAY_TYPE.getValue()))) {
				throw new CannotModifyAttributePropertyException(Constants.Properties.DISPLAY_TYPE.getValue());
			}

			if (ad.getDisplayType().equals(Constants.DisplayType.SECRET.toString())) {
				if (!ad.getEncryption().equals(Constants.Encryption.ENCRYPT.toString())) {
					String message = LRB.DEFAULT.getString("IAM-3022038", ad.getName());
					SecretAttributeNotEncryptedException ex = new SecretAttributeNotEncryptedException(message);
					ex.setErrorCode("IAM-3022038");
					ex.setErrorData(new Serializable[] { ad.getName() });
					throw ex;
				}
				if (ad.getDefaultValue() != null && !ad.getDefaultValue().equals("")) {
					String message = LRB.DEFAULT.getString("IAM-3022039", ad.getName());
					SecretAttributeNoDefaultValuePermittedException ex = new SecretAttributeNoDefaultValuePermittedException(
							message);
					ex.setErrorCode("IAM-3022039");
					ex.setErrorData(new Serializable[] { ad.getName() });
					throw ex;
				}
			}

			if (((ad.getEncryption().equals(Constants.Encryption.ENCRYPT.toString())) ||
					(ad.getDisplayType().equals(Constants.DisplayType.SECRET.toString()))) &&
					(ad.isUserSearchable())) {
				String message = LRB.DEFAULT.getString("IAM-3022040", ad.getName());
				EncryptedAttributeCannotBeSearchableException ex = new EncryptedAttributeCannotBeSearchableException(
						message);
				ex.setErrorCode("IAM-3022040");
				ex.setErrorData(new Serializable[] { ad.getName() });
				throw ex;
			}

			// Multi-valuedness is first checked against the provider rules and then must equal the
			// stored value, so it cannot be toggled.
			performMVAValidations(entityType, ad);

			if (ad.isMultiValued() != attrDefn.isMultiValued()) {
				throw new CannotModifyAttributePropertyException(Constants.Properties.MULTI_VALUED.getValue());
			}

			if ((ad.isSystemControlled()) && (ad.isBulkUpdatable())) {
				String message = LRB.DEFAULT.getString("IAM-3022041", ad.getName());
				AttributeValidationFailedException ex = new AttributeValidationFailedException(message);
				ex.setErrorCode("IAM-3022041");
				ex.setErrorData(new Serializable[] { ad.getName() });
				throw ex;
			}

			if ((ad.isReadOnly()) && (ad.isBulkUpdatable())) {
				String message = LRB.DEFAULT.getString("IAM-3022042", ad.getName());
				ReadOnlyCannotBeBulkUpdatableException ex = new ReadOnlyCannotBeBulkUpdatableException(message);
				ex.setErrorCode("IAM-3022042");
				ex.setErrorData(new Serializable[] { ad.getName() });
				throw ex;
			}

			// Default validation and normalization follow the same steps as in
			// validateCreateAttribute, including dropping a date default.
			validateLOVAttrDefaultValue(ad);

			if (ad.getDefaultValue() != null && !ad.getDefaultValue().toString().equals("")) {
				String string = ad.getDefaultValue().toString();
				string = string.trim();

				if (string.length() == 0) {
					ad.setDefaultValue(string);
				} else {
					if (ad.getDisplayType().equalsIgnoreCase("NUMBER")) {
						try {
							Double.valueOf(string);
						} catch (NumberFormatException e) {
							String message = LRB.DEFAULT.getString("IAM-3020036");
							AttributeValidationFailedException ex = new AttributeValidationFailedException(message, e);
							ex.setErrorCode("IAM-3020036");
							throw ex;
						}
					}
					if (ad.getDisplayType().equalsIgnoreCase("CHECKBOX")) {
						if (Boolean.TRUE.toString().equalsIgnoreCase(string)) {
							string = "1";
						}
						if (Boolean.FALSE.toString().equalsIgnoreCase(string)) {
							string = "0";
						}
						if ((!string.equalsIgnoreCase("1")) && (!string.equalsIgnoreCase("0"))) {

							String message = LRB.DEFAULT.getString("IAM-3020037");
							AttributeValidationFailedException ex = new AttributeValidationFailedException(message);
							ex.setErrorCode("IAM-3020037");
							throw ex;
						}
						ad.setDefaultValue(string);
					}
					if (ad.getDisplayType().equalsIgnoreCase("DATE_ONLY")) {
						String message = LRB.DEFAULT.getString("IAM-3020038");
						__.LOGGER.logp(Level.WARNING, "ConfigurationUtil", "validateCreateAttribute", message, ad);
						ad.setDefaultValue(null);
					}
				}
			}

			// Accepts the same combinations as creation, plus number/number with the ENTITY
			// display type.
			if (
					((ad.getBackendType().equalsIgnoreCase(Constants.BackEndDataType.STRING.toString())) && (ad.getType()
							.equalsIgnoreCase(Constants.FrontEndDataType.STRING.toString())))
					|| (
							(ad.getBackendType().equalsIgnoreCase(Constants.BackEndDataType.STRING.toString())) &&
									(ad.getType().equalsIgnoreCase(Constants.FrontEndDataType.NUMBER.toString())) &&
									(ad.getDisplayType()
											.equalsIgnoreCase(Constants.DisplayType.NUMBER.toString())))
					|| (
							(ad.getBackendType().equalsIgnoreCase(Constants.BackEndDataType.STRING.toString())) &&
									(ad.getType().equalsIgnoreCase(Constants.FrontEndDataType.DATE.toString())) &&
									(ad.getDisplayType()
											.equalsIgnoreCase(Constants.DisplayType.DATE_ONLY.toString())))
					|| (
							(ad.getBackendType().equalsIgnoreCase(Constants.BackEndDataType.STRING.toString())) &&
									(ad.getType().equalsIgnoreCase(Constants.FrontEndDataType.BOOLEAN.toString())) &&
									(ad.getDisplayType()
											.equalsIgnoreCase(Constants.DisplayType.CHECKBOX.toString())))
					|| (
							(ad.getBackendType().equalsIgnoreCase(Constants.BackEndDataType.NUMBER.toString())) &&
									(ad.getType().equalsIgnoreCase(Constants.FrontEndDataType.NUMBER.toString())) &&
									(ad.getDisplayType().equalsIgnoreCase(Constants.DisplayType.NUMBER.toString())))
					|| (
							(ad.getBackendType().equalsIgnoreCase(Constants.BackEndDataType.NUMBER.toString())) &&
									(ad.getType().equalsIgnoreCase(Constants.FrontEndDataType.NUMBER.toString())) &&
									(ad.getDisplayType().equalsIgnoreCase(Constants.DisplayType.CHECKBOX.toString())))
					|| (
							(ad.getBackendType().equalsIgnoreCase(Constants.BackEndDataType.DATE.toString())) &&
									(ad.getType().equalsIgnoreCase(Constants.FrontEndDataType.DATE.toString())) &&
									(ad.getDisplayType()
											.equalsIgnoreCase(Constants.DisplayType.DATE_ONLY.toString())))
					|| (
							(ad.getBackendType().equalsIgnoreCase(Constants.BackEndDataType.BOOLEAN.toString())) &&
									(ad.getType().equalsIgnoreCase(Constants.FrontEndDataType.BOOLEAN.toString())) &&
									(ad.getDisplayType()
											.equalsIgnoreCase(Constants.DisplayType.CHECKBOX.toString())))
					|| (
							(ad.getBackendType().equalsIgnoreCase(Constants.BackEndDataType.FLOAT.toString())) &&
									(ad.getType().equalsIgnoreCase(Constants.FrontEndDataType.FLOAT.toString())) &&
									(ad.getDisplayType()
											.equalsIgnoreCase(Constants.DisplayType.DOUBLE.toString())))
					|| (
							(ad.getBackendType().equalsIgnoreCase(Constants.BackEndDataType.NUMBER.toString())) &&
									(ad.getType().equalsIgnoreCase(Constants.FrontEndDataType.NUMBER.toString())) &&
									(ad.getDisplayType()
											.equalsIgnoreCase(Constants.DisplayType.ENTITY.toString())))) {

				// For non-custom attributes each stored property below must be resubmitted
				// unchanged. The first one that differs is named in a
				// CannotModifyForSystemAttributeException.
				if (!ad.isCustomAttribute()) {
					if (!ad.getBackendName().equalsIgnoreCase(fieldDefn.getName())) {
						throw new CannotModifyForSystemAttributeException(
								Constants.Properties.BACKEND_NAME.getValue());
					}
					if (!ad.getBackendType().equalsIgnoreCase(fieldDefn.getType())) {
						throw new CannotModifyForSystemAttributeException(
								Constants.Properties.BACKEND_TYPE.getValue());
					}
					if (!ad.getCategory().equalsIgnoreCase(
							metadata.get(Constants.Properties.CATEGORY.getValue()))) {
						throw new CannotModifyForSystemAttributeException(
								Constants.Properties.CATEGORY.getValue());
					}
					// Any change of encryption between CLEAR and ENCRYPT, in either direction, is
					// refused for these attributes, ignoring case.
					if (((ad.getEncryption().equalsIgnoreCase(Constants.Encryption.CLEAR
							.toString())) &&
							metadata.get(Constants.Properties.ENCRYPTION.getValue())
									.equalsIgnoreCase(Constants.Encryption.ENCRYPT
											.toString())) ||
							((ad.getEncryption().equalsIgnoreCase(Constants.Encryption.ENCRYPT
									.toString())) &&
									metadata.get(Constants.Properties.ENCRYPTION.getValue())
											.equalsIgnoreCase(Constants.Encryption.CLEAR
													.toString())))
					{
						String message = LRB.DEFAULT.getString("IAM-3022043", ad.getName());
						CannotModifyForSystemAttributeException ex = new CannotModifyForSystemAttributeException(
								message);
						ex.setErrorCode("IAM-3022043");
						ex.setErrorData(new Serializable[] { ad.getName() });
						throw ex;
					}
					// A required attribute can be hidden only if it has a default to fill in.
					if ((!ad.isVisible()) && (ad.isRequired()) && (ad.getDefaultValue() == null)) {
						throw new CannotHideMandatoryWithoutDefaultException();
					}
					// Only the presence of a size is compared here: a size may not be added where
					// none is stored, nor removed where one is. The values themselves are compared
					// after the branch.
					String maxSize = metadata.get(Constants.Properties.MAX_SIZE.getValue());
					if((ad.getMaxSize() == null || ad.getMaxSize().equals(""))
							&& maxSize != null && !maxSize.equals("")
							|| ((ad.getMaxSize() != null && !ad.getMaxSize().equals(""))
							&& (maxSize == null || maxSize.equals(""))
							)) {
						throw new CannotModifyForSystemAttributeException(
								Constants.Properties.MAX_SIZE.getValue());
					}
					if (!ad.getType().equalsIgnoreCase(attrDefn.getType())) {
						throw new CannotModifyForSystemAttributeException(Constants.Properties.TYPE.getValue());
					}
					if (ad.isBackendRequired() != fieldDefn.isRequired()) {
						throw new CannotModifyForSystemAttributeException(
								Constants.Properties.BACKEND_REQUIRED.getValue());
					}
					if (ad.isBulkUpdatable() != Boolean
							.valueOf(metadata.get(Constants.Properties.BULK_UPDATABLE.getValue()))
							.booleanValue()) {
						String message = LRB.DEFAULT.getString("IAM-3022044",
								Constants.Properties.BULK_UPDATABLE.getValue(), ad.getName());
						CannotModifyForSystemAttributeException ex = new CannotModifyForSystemAttributeException(
								message);
						ex.setErrorCode("IAM-3022044");
						ex.setErrorData(new Serializable[] { Constants.Properties.BULK_UPDATABLE.getValue(),
								ad.getName() });
						throw ex;
					}
					if (ad.isCustomAttribute() != Boolean
							.valueOf(metadata.get(Constants.Properties.CUSTOM.getValue()))
							.booleanValue()) {
						throw new CannotModifyForSystemAttributeException(Constants.Properties.CUSTOM.getValue());
					}
					if (ad.isReadOnly() != Boolean
							.valueOf(metadata.get(Constants.Properties.READ_ONLY.getValue()))
							.booleanValue()) {
						throw new CannotModifyForSystemAttributeException(
								Constants.Properties.READ_ONLY.getValue());
					}
					// Making an attribute required needs every USER entity returned by a wildcard
					// search on it to hold a value; one without a value raises
					// CannotChangeToRequiredYetException. The search returns only that attribute
					// and spans offsets 0 through 2147483647.
					if ((ad.isRequired()) && (!attrDefn.isRequired())) {
						Set<String> retAttrs = new HashSet<String>();
						retAttrs.add(ad.getName());
						try {
							List<Entity> entities = entityMgr
									.findEntities(Constants.Entity.USER.getValue(), new SearchCriteria(
													ad.getName(), "*", SearchCriteria.Operator.EQUAL), retAttrs,
											Long.valueOf(0L), Long.valueOf(2147483647L), null, null);

							for (Entity entity : entities)
								if (entity.getAttribute(ad.getName()) == null)
									throw new CannotChangeToRequiredYetException();
						} catch (InvalidDataTypeException e) {
							// Entity manager search errors are rethrown as ConfigManagerException
							// with the original message and cause.
							throw new ConfigManagerException(e.getMessage(), e);
						} catch (InvalidDataFormatException e) {
							throw new ConfigManagerException(e.getMessage(), e);
						} catch (UnknownAttributeException e) {
							throw new ConfigManagerException(e.getMessage(), e);
						} catch (UnsearchableAttributeException e) {
							throw new ConfigManagerException(e.getMessage(), e);
						} catch (oracle.iam.platform.entitymgr.UnsupportedOperationException e) {
							throw new ConfigManagerException(e.getMessage(), e);
						}
					}
					if (ad.isUserSearchable() != Boolean
							.valueOf(metadata.get(Constants.Properties.USER_SEARCHABLE.getValue()))
							.booleanValue()) {
						throw new CannotModifyForSystemAttributeException(
								Constants.Properties.USER_SEARCHABLE.getValue());
					}
					// The system-controlled flag is the last fixed property checked.
					if (ad.isSystemControlled() != Boolean
							.valueOf(metadata.get(Constants.Properties.SYSTEM_CONTROLLED.getValue()))
							.booleanValue())
						throw new CannotModifyForSystemAttributeException(
								Constants.Properties.SYSTEM_CONTROLLED.getValue());
				} else {
					// For custom attributes, backend-required may be switched on but not off while
					// the stored field requires it, and the backend column name is fixed.
					if ((!ad.isBackendRequired()) && (fieldDefn.isRequired())) {
						throw new CannotModifyAttributePropertyException(
								Constants.Properties.BACKEND_REQUIRED.getValue());
					}
					if (!ad.getBackendName().equalsIgnoreCase(fieldDefn.getName())) {
						throw new CannotModifyAttributePropertyException(
								Constants.Properties.BACKEND_NAME.getValue());
					}
					// The same required-flag check against existing USER entities applies to
					// custom attributes.
					if ((ad.isRequired()) && (!attrDefn.isRequired())) {
						Set<String> retAttrs = new HashSet<String>();
						retAttrs.add(ad.getName());
						try {
							List<Entity> entities = entityMgr
									.findEntities(Constants.Entity.USER.getValue(), new SearchCriteria(
													ad.getName(), "*", SearchCriteria.Operator.EQUAL), retAttrs,
											Long.valueOf(0L), Long.valueOf(2147483647L), null, null);

							for (Entity entity : entities)
								if (entity.getAttribute(ad.getName()) == null)
									throw new CannotChangeToRequiredYetException();
						} catch (InvalidDataTypeException e) {
							throw new ConfigManagerException(e.getMessage(), e);
						} catch (InvalidDataFormatException e) {
							throw new ConfigManagerException(e.getMessage(), e);
						} catch (UnknownAttributeException e) {
							throw new ConfigManagerException(e.getMessage(), e);
						} catch (UnsearchableAttributeException e) {
							throw new ConfigManagerException(e.getMessage(), e);
						} catch (oracle.iam.platform.entitymgr.UnsupportedOperationException e) {
							throw new ConfigManagerException(e.getMessage(), e);
						}
					}
				}

			} else {
				throw new IncompatibleDataTypesException(ad.getName());
			}

			// A size may grow or stay but never shrink: a stored 50 accepts 50 or 60, and rejects
			// 40 or a null size with ATTRIBUTE_SIZE_DECREASED. With no stored size, any value
			// passes here.
			String maxSize = metadata.get(Constants.Properties.MAX_SIZE.getValue());
			if ((maxSize != null) && (!maxSize.equals(""))) {
				if ((ad.getMaxSize() == null) || (ad.getMaxSize().intValue() < Integer.valueOf(maxSize).intValue())) {
					throw new AttributeValidationFailedException(
							Constants.ErrorCodes.ATTRIBUTE_SIZE_DECREASED.toString());
				}
			}
		}

		catch (NoSuchEntityException e)
		{
		}
	}

	/**
	 * Asks the authorization service whether the logged-in user, whose key comes from the context
	 * user preferences, may perform the action on identity configuration. A platform access denial
	 * is rethrown as this package's AccessDeniedException, carrying the platform exception's
	 * message and cause. A negative result is logged at FINE under the caller's class and method
	 * names and thrown with the localized message for msgKey.
	 */
	public static void checkAuthorization(PolicyConstants.Actions action, String msgKey, String className,
			String methodName) throws AccessDeniedException {
		AuthorizationResult authzResult = null;
		try {
			String loggedInUserKey = (String) ContextManager
					.getUserPreference(ContextManager.USERDETAILS.KEY.getKey());
			AuthorizationService authService = Platform.getService(AuthorizationService.class);
			authzResult =
					authService.hasAccess(loggedInUserKey, PolicyConstants.Resources.IDENTITY_CONFIG, action);
		} catch (oracle.iam.platform.authopss.exception.AccessDeniedException e) {
			throw new AccessDeniedException(e.getMessage(), e.getCause());
		}

		if (!authzResult.isAllowed()) {
			String message = LRB.DEFAULT.getString(msgKey);
			__.LOGGER.logp(Level.FINE, className, methodName, message);
			throw new AccessDeniedException(message);
		}
	}
}

/*
 * Remote contract behind the delegate. Each method mirrors one public system configuration
 * operation under an "x" name and adds a trailing String that carries the caller context produced
 * by ContextManager.wrapContext. The delegate passes that string on every call and hands the
 * results and declared exceptions back to its callers unchanged.
 */
package oracle.iam.conf.api;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import oracle.iam.conf.exception.InvalidDataLevelException;
import oracle.iam.conf.exception.InvalidSearchOptionException;
import oracle.iam.conf.exception.InvalidSystemPropertyValueException;
import oracle.iam.conf.exception.MissingRequiredValueException;
import oracle.iam.conf.exception.NoSuchSystemPropertyExistException;
import oracle.iam.conf.exception.StaleDataException;
import oracle.iam.conf.exception.SystemConfigurationManagementException;
import oracle.iam.conf.exception.SystemConfigurationServiceException;
import oracle.iam.conf.exception.SystemPropertyAlreadyExistException;
import oracle.iam.conf.vo.SystemProperty;
import oracle.iam.platform.entitymgr.vo.SearchCriteria;

/**
 * The delegate obtains this type either by JNDI lookup or as the "SystemConfigurationServiceEJB"
 * Spring bean.
 */
public abstract interface SystemConfigurationServiceExtended {

	/**
	 * The three searchx overloads differ only in paging and in the field and ordering arguments.
	 * The context is always last.
	 */
	List searchx(SearchCriteria criteria, int startRow, int endRow, String context) throws InvalidSearchOptionException;

	List searchx(SearchCriteria criteria, Set wantedFields, HashMap orderFields, Map additionalParams, String context) throws InvalidSearchOptionException;

	List searchx(SearchCriteria criteria, Set wantedFields, HashMap orderFields, Map additionalParams, int startRow, int endRow, String context) throws InvalidSearchOptionException;

	SystemProperty getSystemPropertyx(String key, String context) throws SystemConfigurationServiceException;

	SystemProperty getSystemPropertiesForUnauthenticatedUsersx(String propertyName, String context) throws SystemConfigurationServiceException;

	/**
	 * The long result and the declared checked exceptions reach the delegate's callers as they
	 * are.
	 */
	long deleteSystemPropertyx(String key, Date modifiedOn, String context)
			throws SystemConfigurationManagementException, NoSuchSystemPropertyExistException, StaleDataException,
			InvalidDataLevelException, InvalidSystemPropertyValueException, SystemConfigurationServiceException;

	void updateSystemPropertyx(SystemProperty systemProperty, Date modifiedOn, String context)
			throws SystemConfigurationManagementException, NoSuchSystemPropertyExistException,
			SystemPropertyAlreadyExistException, StaleDataException,
			InvalidDataLevelException, InvalidSystemPropertyValueException,
			MissingRequiredValueException,
			SystemConfigurationServiceException;

	/**
	 * The returned long becomes the delegate's addSystemProperty result.
	 */
	long addSystemPropertyx(SystemProperty systemProperty, String context)
			throws SystemConfigurationManagementException, SystemPropertyAlreadyExistException,
			MissingRequiredValueException, SystemConfigurationServiceException;


	/**
	 * Declares no checked exceptions, so failures can only arrive unchecked.
	 */
	List getAllSystemPropertiesx(String context);
}

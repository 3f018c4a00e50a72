/*
 * Declares the target contract that the delegate forwards to. Each method mirrors one delegate
 * operation with the same leading parameters, result and checked exceptions, plus a trailing
 * String context carrying the caller's context as produced by ContextManager.wrapContext. The
 * delegate obtains an implementation by JNDI lookup, through its setter, or from
 * SpringBeanFactory.
 */
package Thor.API.Operations;

import Thor.API.Exceptions.tcAPIException;
import Thor.API.Exceptions.tcInvalidAttributeException;
import Thor.API.tcResultSet;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.w3c.dom.Document;

public abstract interface ConnectorInstallationOperationsIntfExtended {

	/**
	 * The long returned here is passed back unchanged by the delegate's
	 * createConnectorInstallationHistory; context may be null when wrapping failed on the caller's
	 * side.
	 */
	public abstract long createConnectorInstallationHistoryx(Map att,
			String context) throws tcAPIException,
			tcInvalidAttributeException, tcAPIException;

	public abstract void updateConnectorInstallationHistoryx(long key,
			Map att, String context) throws tcAPIException,
			tcAPIException;

	public abstract tcResultSet getConnectorInstallationHistoryx(
			Map searchCriteria, String context) throws tcAPIException,
			tcAPIException;

	public abstract ArrayList collectObjectsFromXMLx(Document doc,
			String connectorName, String connVer, String ITResName,
			String objectType, String context) throws tcAPIException,
			tcAPIException;

	public abstract void updateXMLforCloningOperationx(Document doc,
			ArrayList oimObjects, String cloneConnectorName, String context)
			throws tcAPIException, tcAPIException;

	public abstract void mergeXMLforUpgradeOperationx(Document doc,
			Document existingDoc, ArrayList oimObjects,
			String cloneConnectorName, String context) throws tcAPIException,
			tcAPIException;

	public abstract void softDeleteITResInstanceParameterx(String ITResName,
			String parameterName, String context) throws tcAPIException;

	public abstract Map validateConnectorBeforeUpgradex(List oimObjects,
			String context) throws tcAPIException, tcAPIException;

	public abstract String getNamex(String context)
			throws tcAPIException;

	/**
	 * Like the three setters below, declares no checked exceptions, so the delegate's close and
	 * set methods declare none either.
	 */
	public abstract void closex(String context);

	public abstract void setCountryx(String country,
			String context);

	public abstract void setLanguagex(String language,
			String context);

	public abstract void setVariantx(String variant,
			String context);
}

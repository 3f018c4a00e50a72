package oracle.iam.platformservice.api;

import java.io.IOException;
import java.util.Hashtable;
import java.util.List;
import java.util.Properties;

import oracle.iam.platform.annotations.Service;
import oracle.iam.platform.kernel.EventFailedException;
import oracle.iam.platform.kernel.ProcessNotInPrePostStageException;
import oracle.iam.platform.kernel.vo.EventResult;
import oracle.iam.platform.pluginframework.PluginException;
import oracle.iam.platformservice.exception.PlatformServiceAccessDeniedException;

/**
 * PlatformService exposes platform specific functionality through a standard interface.
 *
 * Allows users to register and unregister plugins represented in serialized form.

 * Allows users to mark process events with a given EventResult or EventFailedException.

 * Also allows users to load and save resourceBundle properties.
 *
 */
@Service(ws = true)
public interface PlatformService {
	
	/**
	 * Registers the given byte array in serialized form as plugin.
	 * @exception PlatformServiceAccessDeniedException thrown when the logged-in user is not
	 * allowed to register plugins.
	 * @param bytes : uploaded plugin in serialized form
	 */
	public void registerPlugin(byte[] bytes) throws PlatformServiceAccessDeniedException, PluginException, IOException;
	
	/**
	 * Registers the given byte array in serialized form as plugin and returns the status.
	 * @return : Hashtable<String, String[]>
	 * @exception PlatformServiceAccessDeniedException thrown when the logged-in user is not
	 * allowed to register plugins.
	 * @param bytes : uploaded plugin in serialized form
	 */
	public Hashtable<String, String[]> registerPluginAndReturnStatus(byte[] bytes) throws PlatformServiceAccessDeniedException, PluginException, IOException;

	/**
	 * UnRegisters the plugin for the given plugin name.
	 * @exception PlatformServiceAccessDeniedException thrown when the logged-in user is not
	 * allowed to unregister plugins.
	 * @param pluginID : String PluginName
	 */
	public void unRegisterPlugin(String pluginID) throws PlatformServiceAccessDeniedException, PluginException;
	
	/**
	 * UnRegisters the plugin for the given plugin name and version.
	 * @exception PlatformServiceAccessDeniedException thrown when the logged-in user is not
	 * allowed to unregister plugins.
	 * @param pluginID : String PluginName
	 * @param version : String plugin version
	 */
	public void unRegisterPlugin(String pluginID, String version) throws PlatformServiceAccessDeniedException, PluginException;
	
	/**
	 * UnRegisters the plugin for the given plugin name and returns the status.
	 * @return : Hashtable<String, String[]>
	 * @exception PlatformServiceAccessDeniedException thrown when the logged-in user is not
	 * allowed to unregister plugins.
	 * @param pluginID : String PluginName
	 */
	public Hashtable<String, String[]> unRegisterPluginAndReturnStatus(String pluginID) throws PlatformServiceAccessDeniedException, PluginException;

	/**
	 * Loads the properties of the given resource bundle and locale from the database.
	 *
	 * @param bundleID : Name of ResourceBundle to be loaded
	 * @param locale	: Locale of ResourceBundle to be loaded
	 * @return java.util.Properties
	 * @exception Exception thrown while loading/retrieving Properties.
	 */
	public Properties LoadResourceBundleFromDB(String bundleID, String locale) throws Exception;

	/**
	 * Saves bundle properties into the database.
	 *
	 * @param bundle : Properties java.util object.
	 * @param bundleID		: Name of resource bundles
	 * @param locale		: Locale of resource bundles
	 * @exception Exception thrown while saving properties into database
	 */
	public void LoadResourceBundleToDB(Properties bundle, String bundleID, String locale) throws Exception;


	/**
	 * Marks specified EventResult at defined process instance for specific pre or post event.
	 *
	 * @param processId  			: pid of defined process instance
	 * @param eventId	  			: eventId at specified process instance
	 * @exception PlatformServiceAccessDeniedException thrown when the logged-in user is not
	 * allowed to set event results.
	 * @param result	: instance of EventResult
	 * @see EventResult
	 */
	public void setEventResult(long processId, long eventId, EventResult result) throws PlatformServiceAccessDeniedException, ProcessNotInPrePostStageException;
	
	/**
	 * Marks specified EventName at defined process instance for specific pre or post event.
	 *
	 * @param  processId	: pid of defined process instance
	 * @param  eventName	: eventName at specified process instance
	 * @exception PlatformServiceAccessDeniedException thrown when the logged-in user is not
	 * allowed to set event results.
	 * @param  result  		: instance of EventResult
	 * @see EventResult
	 */
	public void setEventResult(long processId, String eventName, EventResult result) throws PlatformServiceAccessDeniedException, ProcessNotInPrePostStageException;
	
	/**
	 * Marks specified EventFailed at defined process instance for specific pre or post event.
	 *
	 * @param  processId	: pid of defined process instance
	 * @param  eventName	: eventName at specified process instance
	 * @exception PlatformServiceAccessDeniedException thrown when the logged-in user is not
	 * allowed to set event results.
	 * @param  failure  	: instance of EventFailedException
	 * @see EventFailedException
	 */
	public void setEventResult(long processId, String eventName, EventFailedException failure) throws PlatformServiceAccessDeniedException, ProcessNotInPrePostStageException;

	/**
	 * Gets the localized message for a specific key.
	 * @param key : The message key in the localized resource bundle
	 * @return	String	: The localized message
	 */
	public String getLocalizedMessage(String key, Exception e, Object... properties);
	
	/**
	 * Gets the localized message for a list of keys.
	 * @param keys : The message keys in the localized resource bundle
	 * @return	String	: The localized message
	 */	
	public String getLocalizedMessage(List<String> keys, Exception e, Object... properties);
	
	
	/**
	 * Returns true if SSO is enabled
	 */
	public boolean isSSOEnabled();
	
	
	/**
	 * Returns the IDS profile name.
	 */
	public String getIDSProfileName();
	
	
	/**
	 * Re-loads the configuration details of EntityManagerConfiguration in runtime
	 * 
	 * */
	public void reloadEntityConfig() throws PlatformServiceAccessDeniedException;


}

package oracle.iam.platformservice.api;

import java.io.IOException;
import java.util.Hashtable;
import java.util.List;
import java.util.Properties;

import oracle.iam.platform.kernel.EventFailedException;
import oracle.iam.platform.kernel.ProcessNotInPrePostStageException;
import oracle.iam.platform.kernel.vo.EventResult;
import oracle.iam.platform.pluginframework.PluginException;
import oracle.iam.platformservice.exception.PlatformServiceAccessDeniedException;

/**
 * Server-side counterpart of the platform service API; most methods carry an "x" suffix and mirror
 * a public method named in their doc comment.
 */
public interface PlatformServiceExtended {
    /**
     * Resolves a message key against the named bundle, filling placeholders from messageArguments.
     */
    public String getLocalizedMessagex(String key, Exception r,
                                       Object[] messageArguments, String bundle);

    /**
     * Same as the single-key form, but takes a list of message entries instead of one key.
     */
    public String getLocalizedMessagex(List msgColl,
                                       Exception r, Object[] messageArguments,
                                       String bundle);

    /**
        setEventResult(long orchId, long eventId, EventResult eventresult, String procID)
     */
    public void setEventResultx(long orchId, long eventId, EventResult eventresult,
                                String procID) throws PlatformServiceAccessDeniedException,
                                                      ProcessNotInPrePostStageException;

    /**
        setEventResult(long orchId, java.lang.String eventName, EventResult eventresult, java.lang.String context)
     */
    public void setEventResultx(long orchId,java.lang.String eventName,EventResult eventresult,java.lang.String context)
         throws PlatformServiceAccessDeniedException, ProcessNotInPrePostStageException;

            /**
        setEventResult(long orchId, java.lang.String procId, EventFailedException evtFailedException, java.lang.String context)
     */
    public void setEventResultx(long orchId, java.lang.String  procId, oracle.iam.platform.kernel.EventFailedException evtFailedException, java.lang.String context) throws PlatformServiceAccessDeniedException, ProcessNotInPrePostStageException;
    /** isSSOEnabled(java.lang.String accountName)
     *
     * @param accountName java.lang.String
     * @return boolean
     */
    public boolean isSSOEnabledx(java.lang.String accountName);

    /**
     * API to register new plugin.
     *
     * @param pluginByte byte[]
     * @param pluginName java.lang.String
     */
    public void registerPluginx(byte pluginByte[],
                               java.lang.String pluginName) throws PlatformServiceAccessDeniedException,
                                                                   PluginException,
                                                                   IOException;
    /**
     * Same input as registerPluginx, but hands back a Hashtable describing the outcome instead of
     * returning nothing.
     */
    public java.util.Hashtable registerPluginAndReturnStatusx(byte[] pluginBytes,java.lang.String pluginName) throws PlatformServiceAccessDeniedException, PluginException, IOException;
     /**
     * unRegisterPluginx(java.lang.String name,java.lang.String version)
     *
     * @param name java.lang.String
     * @param version java.lang.String
     * @return void
     * @throws PlatformServiceAccessDeniedException
     * @throws PluginException
     */
    public void unRegisterPluginx(java.lang.String name,
                                java.lang.String version) throws PlatformServiceAccessDeniedException,
                                                              PluginException;


      /**
       * Adds a context string argument, the same shape the delegate passes as its wrapped context
       * in the sibling utils service.
       */
      void unRegisterPluginx(String name, String version, String context) throws PlatformServiceAccessDeniedException, PluginException;
      /**
       * Status-returning variant of unRegisterPluginx; the result is a Hashtable rather than void.
       */
      public java.util.Hashtable unRegisterPluginAndReturnStatusx(java.lang.String name,java.lang.String version) throws PlatformServiceAccessDeniedException, PluginException;

    /**
     * Reads a resource bundle for the given key, locale and type into a Properties object;
     * declares the broad Exception, so callers must handle any failure.
     */
    public Properties LoadResourceBundleFromDBx(java.lang.String bundleKey,java.lang.String locale,java.lang.String type)
         throws Exception;
    /**
     * LoadResourceBundleToDBx(Properties loadProp,String bundleKey, String locale, String type)
     *
     * @param loadProp Properties
     * @param bundleKey String
     * @param locale String
     * @param type String
     * @return void
     * @throws Exception
     */
    public void LoadResourceBundleToDBx(java.util.Properties loadProp,java.lang.String bundleKey,java.lang.String locale,java.lang.String type)
         throws Exception;
    /**
     * Returns a profile name for the given name.
     */
    public java.lang.String getIDSProfileNamex(java.lang.String name);

    /**
     * Reloads the configuration of the given entity type.
     * 
     * @param entityType String
     */
     void reloadEntityConfigx(String entityType)
         throws PlatformServiceAccessDeniedException;

}

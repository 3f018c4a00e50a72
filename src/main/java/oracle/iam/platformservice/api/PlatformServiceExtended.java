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
     * Resolves a message key, filling placeholders from messageArguments.
     */
    public String getLocalizedMessagex(String key, Exception e,
                                       Object[] messageArguments, String context);

    /**
     * Same as the single-key form, but takes a list of message entries instead of one key.
     */
    public String getLocalizedMessagex(List msgColl,
                                       Exception e, Object[] messageArguments,
                                       String context);

    /**
        setEventResult(long orchId, long eventId, EventResult eventresult, String context)
     */
    public void setEventResultx(long orchId, long eventId, EventResult eventresult,
                                String context) throws PlatformServiceAccessDeniedException,
                                                      ProcessNotInPrePostStageException;

    /**
        setEventResult(long orchId, java.lang.String eventName, EventResult eventresult, java.lang.String context)
     */
    public void setEventResultx(long orchId,java.lang.String eventName,EventResult eventresult,java.lang.String context)
         throws PlatformServiceAccessDeniedException, ProcessNotInPrePostStageException;

            /**
        setEventResult(long orchId, java.lang.String eventName, EventFailedException evtFailedException, java.lang.String context)
     */
    public void setEventResultx(long orchId, java.lang.String  eventName, oracle.iam.platform.kernel.EventFailedException evtFailedException, java.lang.String context) throws PlatformServiceAccessDeniedException, ProcessNotInPrePostStageException;
    /** isSSOEnabled(java.lang.String context)
     *
     * @param context java.lang.String
     * @return boolean
     */
    public boolean isSSOEnabledx(java.lang.String context);

    /**
     * API to register new plugin.
     *
     * @param pluginByte byte[]
     * @param context java.lang.String
     */
    public void registerPluginx(byte pluginByte[],
                               java.lang.String context) throws PlatformServiceAccessDeniedException,
                                                                   PluginException,
                                                                   IOException;
    /**
     * Same input as registerPluginx, but hands back a Hashtable describing the outcome instead of
     * returning nothing.
     */
    public java.util.Hashtable registerPluginAndReturnStatusx(byte[] pluginBytes,java.lang.String context) throws PlatformServiceAccessDeniedException, PluginException, IOException;
     /**
     * unRegisterPluginx(java.lang.String pluginId,java.lang.String context)
     *
     * @param pluginId java.lang.String
     * @param context java.lang.String
     * @return void
     * @throws PlatformServiceAccessDeniedException
     * @throws PluginException
     */
    public void unRegisterPluginx(java.lang.String pluginId,
                                java.lang.String context) throws PlatformServiceAccessDeniedException,
                                                              PluginException;


      /**
       * Same as the two-argument form, with the plugin version before the wrapped client
       * context.
       */
      void unRegisterPluginx(String pluginId, String version, String context) throws PlatformServiceAccessDeniedException, PluginException;
      /**
       * Status-returning variant of unRegisterPluginx; the result is a Hashtable rather than void.
       */
      public java.util.Hashtable unRegisterPluginAndReturnStatusx(java.lang.String pluginId,java.lang.String context) throws PlatformServiceAccessDeniedException, PluginException;

    /**
     * Reads a resource bundle for the given key and locale into a Properties object;
     * declares the broad Exception, so callers must handle any failure.
     */
    public Properties LoadResourceBundleFromDBx(java.lang.String bundleKey,java.lang.String locale,java.lang.String context)
         throws Exception;
    /**
     * LoadResourceBundleToDBx(Properties loadProp,String bundleKey, String locale, String context)
     *
     * @param loadProp Properties
     * @param bundleKey String
     * @param locale String
     * @param context String
     * @return void
     * @throws Exception
     */
    public void LoadResourceBundleToDBx(java.util.Properties loadProp,java.lang.String bundleKey,java.lang.String locale,java.lang.String context)
         throws Exception;
    /**
     * Returns the IDS profile name.
     */
    public java.lang.String getIDSProfileNamex(java.lang.String context);

    /**
     * Reloads the entity configuration.
     * 
     * @param context String
     */
     void reloadEntityConfigx(String context)
         throws PlatformServiceAccessDeniedException;

}

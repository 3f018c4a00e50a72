package oracle.iam.oimcommon.api;

/**
 * Interface for ConfigurationManager
 */
public interface ConfigurationManager {
    
    /**
     * 
     * @param filename
     * @param objectData
     */
    public void saveConfiguration(String filename, Object objectData) throws Exception;
    /**
     * 
     * @param filename
     * @param contentType
     * @return Object depending on contentType
     */
    public Object loadConfiguration(String filename, String contentType) throws Exception;
}

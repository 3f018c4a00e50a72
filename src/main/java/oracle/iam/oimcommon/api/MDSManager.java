package oracle.iam.oimcommon.api;

import java.util.Map;

/**
 * Interface for MDSManager
 */
public interface MDSManager {
    /**
     * 
     * @param filePath
     * @param objectData
     * @return Path of the created file
     */
    public String createObject(String filePath, Object objectData) throws Exception  ;
    /**
     * 
     * @param filePath
     * @param objectData  
     * @param attributes 
     * @return Path of the modified file
     */
    public String modifyObject(String filePath, Object objectData,Map<String,Object> attributes) throws Exception  ;
    /**
      * 
      * @param filePath
      */    
    public void deleteObject(String filePath) throws Exception  ;
    /**
     * 
     * @param filePath
     * @param contentType
     * @return Object containing file contents
     */
    public Object getEntity(String filePath,String contentType) throws Exception  ;
    
}

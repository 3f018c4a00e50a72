package oracle.iam.platform.kernel.impl;

/**
 * Reads the documents kept in the metadata store.
 */
public interface MDSManager {

    /**
     * @param entityType the class of the document's content
     * @param path the path of the document in the metadata store
     * @return the document at the path
     */
    Object getEntity(String entityType, String path) throws Exception;
}

package oracle.iam.platform.kernel.impl;

/**
 * Reads objects kept through the object-relational mapping.
 */
public interface OrmManager {

    /**
     * @param className the mapped class
     * @param id the primary key, as text
     * @return the object, null when there is none
     */
    Object findEntity(String className, String id) throws Exception;
}

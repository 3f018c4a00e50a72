package oracle.iam.ldapsync;

import java.util.HashMap;
import java.util.Map;

import oracle.iam.ldapsync.exception.LDAPContainerMappingException;

/**
 * Plugin that chooses the directory container of a user or role from its attributes.
 */
public interface LDAPContainerMapper {

    /**
     * DN of the container a user with these attributes belongs in.
     */
    String getUserContainerDN(HashMap<String, Object> attrs) throws LDAPContainerMappingException;

    String getRoleContainerDN(HashMap<String, Object> attrs) throws LDAPContainerMappingException;

    /**
     * Container DN (lower case) to description, for the given entity type.
     */
    Map<String, String> getContainerToDescriptionMap(String entityType) throws LDAPContainerMappingException;

    /**
     * Description of the role's container, which is used as the role's namespace.
     */
    String getRoleContainerDescription(HashMap<String, Object> attrs) throws LDAPContainerMappingException;
}

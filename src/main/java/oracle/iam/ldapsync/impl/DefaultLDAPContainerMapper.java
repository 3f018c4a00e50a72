package oracle.iam.ldapsync.impl;

import java.util.HashMap;
import java.util.Map;

import oracle.iam.ldapsync.LDAPContainerMapper;
import oracle.iam.ldapsync.exception.LDAPContainerMappingException;
import oracle.iam.platform.Platform;
import oracle.iam.platform.entitymgr.EntityManager;
import oracle.iam.platform.entitymgr.provider.ldap.LDAPDataProvider;
import oracle.iam.platform.entitymgr.provider.ldap.LDAPUtil;

/**
 * The container mapper used when no other is configured (LDAPContainer): users and roles are kept
 * in the containers of the entity definitions LDAPUser and LDAPRole, whose description is
 * "Default" (the default role namespace).
 */
public class DefaultLDAPContainerMapper implements LDAPContainerMapper {

    private static final String DEFAULT = "Default";

    public String getUserContainerDN(HashMap<String, Object> attrs) throws LDAPContainerMappingException {
        // The attributes are ignored: every user gets the same container.
        return container("LDAPUser");
    }

    public String getRoleContainerDN(HashMap<String, Object> attrs) throws LDAPContainerMappingException {
        return container("LDAPRole");
    }

    /** The container of the entity type ("user" or "role", in any case), in lower case, to "Default". */
    public Map<String, String> getContainerToDescriptionMap(String entityType) throws LDAPContainerMappingException {
        Map<String, String> descriptions = new HashMap<String, String>();
        // Anything other than "role", null included, is treated as user.
        String container = "role".equalsIgnoreCase(entityType) ? container("LDAPRole") : container("LDAPUser");
        // Keys are normalized DNs, matching the lower-case keys the interface describes.
        descriptions.put(LDAPUtil.OIMNormalizeDN(container), DEFAULT);
        return descriptions;
    }

    public String getRoleContainerDescription(HashMap<String, Object> attrs) throws LDAPContainerMappingException {
        // Every role gets "Default", whatever its attributes.
        return DEFAULT;
    }

    private static String container(String ldapEntityType) {
        // Uses the first value of the CONTAINER parameter; a missing or empty value surfaces as an
        // unchecked exception, not LDAPContainerMappingException.
        return Platform.getService(EntityManager.class).getEntityMetadata(ldapEntityType).getProviderParameters()
            .get(LDAPDataProvider.CONTAINER).get(0);
    }
}

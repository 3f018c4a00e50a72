package oracle.iam.wsschema.transformer;

import java.io.Serializable;
import java.util.Collection;
import java.util.List;

import oracle.iam.identity.rolemgmt.api.RoleManagerConstants;
import oracle.iam.identity.usermgmt.api.UserManagerConstants;
import oracle.iam.request.vo.RequestEntity;
import oracle.iam.request.vo.RequestEntityAttribute;
import oracle.iam.wsschema.model.common.pso.DsmlAttr;
import oracle.iam.wsschema.model.common.pso.Identity;
import oracle.iam.wsschema.model.common.pso.Role;
import oracle.iam.wsschema.model.common.pso.UnboundedAttributes;

/**
 * Turns request entities into the identity and role objects sent to callback endpoints, and maps
 * attribute names between the user and role entities and those objects. Attributes without a
 * mapping keep their entity name.
 */
public class ObjectTransformer {

    /**
     * An attribute with its name in the object and in the entity.
     */
    private interface MappedAttribute {
        /**
         * Both names are matched ignoring case by the lookups below.
         */
        String getName();

        String getEntityAttributeName();
    }

    /**
     * Identity attributes with their name in the identity object and in the user entity.
     */
    public static enum IdentityAttribute implements MappedAttribute {
        /**
         * First argument is the identity object name, second the user entity attribute whose id it
         * maps to.
         */
        LOGIN("login", UserManagerConstants.AttributeName.USER_LOGIN),
        FIRST_NAME("firstName", UserManagerConstants.AttributeName.FIRSTNAME),
        MIDDLE_NAME("middleName", UserManagerConstants.AttributeName.MIDDLENAME),
        LAST_NAME("lastName", UserManagerConstants.AttributeName.LASTNAME),
        DISPLAY_NAME("displayName", UserManagerConstants.AttributeName.DISPLAYNAME),
        COMMON_NAME("commonName", UserManagerConstants.AttributeName.COMMONNAME),
        EMAIL("email", UserManagerConstants.AttributeName.EMAIL),
        MANAGER("manager", UserManagerConstants.AttributeName.MANAGER_KEY),
        ORGANIZATION("organization", UserManagerConstants.AttributeName.USER_ORGANIZATION),
        STATUS("status", UserManagerConstants.AttributeName.STATUS),
        EMPLOYEE_TYPE("employeeType", UserManagerConstants.AttributeName.EMPTYPE),
        EMPLOYEE_NUMBER("employeeNumber", UserManagerConstants.AttributeName.EMPLOYEE_NUMBER),
        PREFERRED_LANGUAGE("preferredLanguage", UserManagerConstants.AttributeName.LOCALE),
        PASSWORD("password", UserManagerConstants.AttributeName.PASSWORD);

        private final String name;
        private final UserManagerConstants.AttributeName entityAttribute;

        IdentityAttribute(String name, UserManagerConstants.AttributeName entityAttribute) {
            this.name = name;
            this.entityAttribute = entityAttribute;
        }

        public String getName() {
            return name;
        }

        public String getEntityAttributeName() {
            return entityAttribute.getId();
        }
    }

    /**
     * Role attributes with their name in the role object and in the role entity.
     */
    public static enum RoleAttribute implements MappedAttribute {
        NAME("name", RoleManagerConstants.RoleAttributeName.NAME),
        UNIQUE_NAME("uniqueName", RoleManagerConstants.RoleAttributeName.UNIQUE_NAME),
        NAMESPACE("namespace", RoleManagerConstants.RoleAttributeName.NAMESPACE),
        OWNER("owner", RoleManagerConstants.RoleAttributeName.OWNER_KEY),
        CATEGORY("category", RoleManagerConstants.RoleAttributeName.CATEGORY_KEY);

        private final String name;
        private final RoleManagerConstants.RoleAttributeName entityAttribute;

        RoleAttribute(String name, RoleManagerConstants.RoleAttributeName entityAttribute) {
            this.name = name;
            this.entityAttribute = entityAttribute;
        }

        public String getName() {
            return name;
        }

        public String getEntityAttributeName() {
            return entityAttribute.getId();
        }
    }

    /**
     * User entity attribute name to identity object attribute name.
     */
    public static String mapIdentityAttribute(String entityAttribute) {
        return toObjectName(IdentityAttribute.values(), entityAttribute);
    }

    /**
     * Role entity attribute name to role object attribute name.
     */
    public static String mapRoleAttribute(String entityAttribute) {
        return toObjectName(RoleAttribute.values(), entityAttribute);
    }

    /**
     * The identity object name of an attribute given by its entity or object name.
     */
    public static String getIdentityAttributeName(String attr) {
        MappedAttribute a = byName(IdentityAttribute.values(), attr);
        // An object name comes back in the enum's spelling, e.g. "LOGIN" gives "login"; anything
        // else is treated as an entity name.
        return a != null ? a.getName() : mapIdentityAttribute(attr);
    }

    /**
     * The role object name of an attribute given by its entity or object name.
     */
    public static String getRoleAttributeName(String attr) {
        MappedAttribute a = byName(RoleAttribute.values(), attr);
        return a != null ? a.getName() : mapRoleAttribute(attr);
    }

    /**
     * Identity object attribute name to user entity attribute name.
     */
    public static String getOIMUserEntityAttribute(String attr) {
        MappedAttribute a = byName(IdentityAttribute.values(), attr);
        // Unmapped names, and null, pass through unchanged.
        return a != null ? a.getEntityAttributeName() : attr;
    }

    /**
     * Role object attribute name to role entity attribute name.
     */
    public static String getOIMRoleEntityAttribute(String attr) {
        MappedAttribute a = byName(RoleAttribute.values(), attr);
        return a != null ? a.getEntityAttributeName() : attr;
    }

    /**
     * The object name of the attribute with the entity name, or the entity name when none has it.
     */
    private static String toObjectName(MappedAttribute[] attributes, String entityAttribute) {
        // The first constant whose entity id matches wins.
        for (MappedAttribute a : attributes) {
            if (a.getEntityAttributeName().equalsIgnoreCase(entityAttribute)) {
                return a.getName();
            }
        }
        // Also reached for null, which matches nothing, so null maps to null.
        return entityAttribute;
    }

    /**
     * The attribute with the object name, or null.
     */
    private static MappedAttribute byName(MappedAttribute[] attributes, String name) {
        for (MappedAttribute a : attributes) {
            if (a.getName().equalsIgnoreCase(name)) {
                return a;
            }
        }
        // Null rather than the input, so callers can tell a hit from a miss.
        return null;
    }

    /**
     * Builds the identity object of a user entity of a request: manager, preferred language and
     * password go to their own fields, every other attribute becomes a DSML attribute.
     */
    public static Identity transformEntityToIdentity(RequestEntity entity) {
        Identity identity = new Identity();
        // Always set, so the identity has an attributes element even when the entity has no data.
        UnboundedAttributes attrs = new UnboundedAttributes();
        identity.setAttributes(attrs);
        // A null entity fails here with a NullPointerException.
        List<RequestEntityAttribute> data = entity.getEntityData();
        // No data yields an identity with all fields null and an empty attribute list.
        if (data != null) {
            for (RequestEntityAttribute attr : data) {
                // Mapped first so the three special fields below are found by object name whatever
                // the entity spelling.
                String name = mapIdentityAttribute(attr.getName());
                Serializable value = attr.getValue();
                // Exact-case compare is enough because the mapped name comes from the enum; an
                // unmapped attribute already named exactly "manager" also lands here.
                if (IdentityAttribute.MANAGER.getName().equals(name)) {
                    // A non-string value is kept as its String.valueOf text, e.g. a Long 42
                    // becomes "42"; a later duplicate overwrites an earlier one.
                    identity.setManager(value == null ? null : String.valueOf(value));
                } else if (IdentityAttribute.PREFERRED_LANGUAGE.getName().equals(name)) {
                    identity.setPreferredLanguage(value == null ? null : String.valueOf(value));
                } else if (IdentityAttribute.PASSWORD.getName().equals(name)) {
                    identity.setPassword(value == null ? null : String.valueOf(value));
                } else {
                    // Everything else keeps entity order; duplicates become separate DSML entries,
                    // not merged.
                    attrs.getAttr().add(toDsml(name, value));
                }
            }
        }
        return identity;
    }

    /**
     * Builds the role object of a role entity of a request.
     */
    public static Role transformEntityToRole(RequestEntity entity) {
        Role role = new Role();
        UnboundedAttributes attrs = new UnboundedAttributes();
        role.setAttributes(attrs);
        List<RequestEntityAttribute> data = entity.getEntityData();
        if (data != null) {
            for (RequestEntityAttribute attr : data) {
                // No attribute is lifted into a field here; every entry becomes a DSML attribute,
                // in entity order.
                attrs.getAttr().add(toDsml(mapRoleAttribute(attr.getName()), attr.getValue()));
            }
        }
        return role;
    }

    /**
     * The name is always set; a null value gives an attribute with no values.
     */
    private static DsmlAttr toDsml(String name, Object value) {
        DsmlAttr dsml = new DsmlAttr();
        dsml.setName(name);
        // A collection gives one value per element, e.g. a List of "a" and "b" gives ["a", "b"];
        // an Integer 7 gives ["7"].
        if (value instanceof Collection) {
            for (Object v : (Collection<?>) value) {
                // A null element becomes the text "null" through String.valueOf.
                dsml.getValue().add(String.valueOf(v));
            }
        } else if (value != null) {
            dsml.getValue().add(String.valueOf(value));
        }
        return dsml;
    }
}

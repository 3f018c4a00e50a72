package oracle.iam.oimtoldap.impl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.unboundid.ldap.sdk.Attribute;
import com.unboundid.ldap.sdk.DN;
import com.unboundid.ldap.sdk.Entry;
import com.unboundid.ldap.sdk.LDAPConnection;
import com.unboundid.ldap.sdk.LDAPException;
import com.unboundid.ldap.sdk.LDAPURL;
import com.unboundid.ldap.sdk.Modification;
import com.unboundid.ldap.sdk.ModificationType;
import com.unboundid.ldap.sdk.RDN;
import com.unboundid.ldap.sdk.SearchResultEntry;

import oracle.iam.oimtoldap.api.SeedOIMDataInLDAP;
import oracle.iam.oimtoldap.exception.LDAPRoleCreationException;
import oracle.iam.oimtoldap.exception.LDAPRoleHierarchyCreationException;
import oracle.iam.oimtoldap.exception.LDAPRoleMembershipCreationException;
import oracle.iam.oimtoldap.exception.LDAPUserCreationException;
import oracle.iam.platform.Platform;
import oracle.iam.platform.entitymgr.EntityManager;
import oracle.iam.platform.entitymgr.vo.Entity;
import oracle.iam.platform.entitymgr.vo.EntityMetadata;

/**
 * Writes users and roles of the database into the directory (bean
 * "oracle.iam.oimtoldap.api.SeedOIMDataInLDAP"). The directory is the one of the system
 * properties ldap.url, ldap.binddn and ldap.password; the entity definitions LDAPUser and LDAPRole
 * say where and how: the container, the RDN attribute and the object classes of the entries, and
 * which directory attribute (target field) keeps which attribute of the user or role. A role is a
 * group whose "memberattribute" values are the DNs of its member users and child roles. The DN and
 * the GUID (entryUUID) of a new entry are kept on the user or role ("LDAP DN", "LDAP GUID" where
 * the entity has it), which is how the seeding tasks tell what is in the directory already; the
 * user or role itself is changed only there, updateProviderOnly or not.
 */
public class SeedOIMDataInLDAPImpl implements SeedOIMDataInLDAP {

    private static final String LDAP_DN = "LDAP DN";
    private static final String LDAP_GUID = "LDAP GUID";

    public void createUserInLDAP(String userKey, boolean updateProviderOnly) throws LDAPUserCreationException {
        // Every failure, including runtime ones such as a missing provider parameter, becomes
        // LDAPUserCreationException with the cause's message.
        try {
            create("User", "LDAPUser", userKey);
        } catch (Exception e) {
            throw new LDAPUserCreationException(e.getMessage(), e);
        }
    }

    public void createRoleInLDAP(String roleKey, boolean updateProviderOnly) throws LDAPRoleCreationException {
        try {
            create("Role", "LDAPRole", roleKey);
        } catch (Exception e) {
            throw new LDAPRoleCreationException(e.getMessage(), e);
        }
    }

    public void addRoleMembershipInLDAP(String roleVersionKey, String membershipKey, boolean updateProviderOnly)
            throws LDAPRoleMembershipCreationException {
        try {
            addMember(roleVersionKey, "User", membershipKey);
        } catch (Exception e) {
            throw new LDAPRoleMembershipCreationException(e.getMessage(), e);
        }
    }

    public void addRoleHierarchyInLDAP(String parentRoleKey, String childRoleKey, boolean updateProviderOnly)
            throws LDAPRoleHierarchyCreationException {
        try {
            addMember(parentRoleKey, "Role", childRoleKey);
        } catch (Exception e) {
            throw new LDAPRoleHierarchyCreationException(e.getMessage(), e);
        }
    }

    /** Adds the entry of the entity to the directory and keeps its DN and GUID on the entity. */
    private static void create(String entityType, String ldapEntityType, String key) throws Exception {
        EntityManager em = Platform.getService(EntityManager.class);
        EntityMetadata ldap = em.getEntityMetadata(ldapEntityType);
        Map<String, List<String>> params = ldap.getProviderParameters();
        Entity entity = em.findEntity(entityType, key);
        // The provider parameters must hold rdnattribute, container and objectclass. Only the
        // first value of rdnattribute and container is read.
        String rdnAttribute = params.get("rdnattribute").get(0);
        List<Attribute> attributes = new ArrayList<Attribute>();
        attributes.add(new Attribute("objectClass", params.get("objectclass")));
        String rdnValue = null;
        for (Map.Entry<String, String> map : ldap.getAttributeMap().entrySet()) {
            Object value = entity.getAttribute(map.getKey());
            String field = map.getValue();
            // Null attributes are skipped so that no empty value is sent. dn and entryuuid are
            // skipped because the DN is built below and entryUUID is assigned by the directory.
            if (value == null || "dn".equalsIgnoreCase(field) || "entryuuid".equalsIgnoreCase(field)) {
                continue;
            }
            attributes.add(new Attribute(field, String.valueOf(value)));
            // The match ignores case. If several entity attributes map to the RDN attribute, the
            // last one in map order sets the RDN.
            if (field.equalsIgnoreCase(rdnAttribute)) {
                rdnValue = String.valueOf(value);
            }
        }
        // Without an RDN value no DN can be built, so the add is never tried.
        if (rdnValue == null) {
            throw new IllegalArgumentException(entityType + " " + key + " has no value for " + rdnAttribute);
        }
        // Example: rdnattribute "cn", value "jdoe" and container "ou=Users" give
        // "cn=jdoe,ou=Users".
        DN dn = new DN(new RDN(rdnAttribute, rdnValue), new DN(params.get("container").get(0)));
        String guid;
        try (LDAPConnection connection = connect()) {
            connection.add(new Entry(dn, attributes));
            // entryUUID is an operational attribute, so it comes back only when requested by name.
            // If the entry cannot be read back, the GUID is null.
            SearchResultEntry created = connection.getEntry(dn.toString(), "entryUUID");
            guid = created == null ? null : created.getAttributeValue("entryUUID");
        }
        HashMap<String, Object> link = new HashMap<String, Object>();
        link.put(LDAP_DN, dn.toString());
        // The DN is always written back; the GUID is written only when the entity defines an "LDAP
        // GUID" attribute.
        if (em.getEntityMetadata(entityType).getAttribute(LDAP_GUID) != null) {
            link.put(LDAP_GUID, guid);
        }
        // Runs only after the add succeeded. If this fails, the entry stays in the directory and
        // the entity holds no DN.
        em.modifyEntity(entityType, key, link);
    }

    /** Adds the member's entry DN to the role's group. */
    private static void addMember(String roleKey, String memberType, String memberKey) throws Exception {
        EntityManager em = Platform.getService(EntityManager.class);
        // Only the first value of memberattribute is used, for users and child roles alike.
        String memberAttribute = em.getEntityMetadata("LDAPRole").getProviderParameters().get("memberattribute").get(0);
        // Both the role and the member must already hold an LDAP DN; otherwise this fails before
        // any connection is opened.
        String groupDN = ldapDN("Role", roleKey);
        String memberDN = ldapDN(memberType, memberKey);
        try (LDAPConnection connection = connect()) {
            // Adding a DN that is already a value fails with the directory's existing-value error,
            // which surfaces as the caller's exception.
            connection.modify(groupDN, new Modification(ModificationType.ADD, memberAttribute, memberDN));
        }
    }

    private static String ldapDN(String entityType, String key) {
        // The entity must exist; its stored DN is used as is, not rebuilt from the provider
        // parameters.
        Object dn = Platform.getService(EntityManager.class).findEntity(entityType, key).getAttribute(LDAP_DN);
        if (dn == null) {
            throw new IllegalStateException(entityType + " " + key + " is not in the directory");
        }
        return dn.toString();
    }

    private static LDAPConnection connect() throws LDAPException {
        // Each call opens its own bound connection; the callers close it with try-with-resources.
        LDAPURL url = new LDAPURL(System.getProperty("ldap.url"));
        return new LDAPConnection(url.getHost(), url.getPort(), System.getProperty("ldap.binddn"),
                                  System.getProperty("ldap.password"));
    }
}

/*
 * Static JNDI helpers that bind to a directory, test for an entry, find a user by login, replace a
 * password, split DNs and read object class and attribute definitions from the schema. No state is
 * kept between calls. Each helper takes the context it works on as an argument, and closing that
 * context is left to the caller.
 */
package oracle.iam.platform.utils.ldapconfig.util;

import java.util.Hashtable;
import java.util.LinkedHashSet;
import java.util.Set;

import javax.naming.Context;
import javax.naming.InvalidNameException;
import javax.naming.NameNotFoundException;
import javax.naming.NamingEnumeration;
import javax.naming.NamingException;
import javax.naming.directory.Attribute;
import javax.naming.directory.Attributes;
import javax.naming.directory.BasicAttribute;
import javax.naming.directory.DirContext;
import javax.naming.directory.ModificationItem;
import javax.naming.directory.SearchControls;
import javax.naming.directory.SearchResult;
import javax.naming.ldap.InitialLdapContext;
import javax.naming.ldap.LdapContext;
import javax.naming.ldap.LdapName;
import javax.naming.ldap.Rdn;

import oracle.igf.ids.AttributeSchema;
import oracle.igf.ids.IDSException;

/**
 * LDAP operations of the configuration tool, through JNDI.
 */
public final class LDAPUtil {

    private LDAPUtil() {
    }

    /**
     * Binds to the directory as the given user, over SSL when isSecure is "true".
     */
    public static DirContext getDirContext(String host, String port, String bindDN, String password,
                                           String isSecure) throws NamingException {
        // Any other value, including null and "yes", selects plain LDAP.
        boolean secure = "true".equalsIgnoreCase(isSecure);
        Hashtable<String, Object> env = new Hashtable<String, Object>();
        env.put(Context.INITIAL_CONTEXT_FACTORY, "com.sun.jndi.ldap.LdapCtxFactory");
        env.put(Context.PROVIDER_URL, (secure ? "ldaps://" : "ldap://") + host + ":" + port);
        env.put(Context.SECURITY_AUTHENTICATION, "simple");
        env.put(Context.SECURITY_PRINCIPAL, bindDN);
        env.put(Context.SECURITY_CREDENTIALS, password);
        if (secure) {
            env.put(Context.SECURITY_PROTOCOL, "ssl");
        }
        // Creating the context performs the simple bind, so wrong credentials fail here with a
        // NamingException.
        return new InitialLdapContext(env, null);
    }

    /**
     * True when an entry of that DN matching the filter exists.
     */
    public static boolean isDNExists(DirContext ctx, String dn, String filter) throws NamingException {
        SearchControls controls = new SearchControls();
        // Object scope tests only the entry at dn itself, so the filter decides whether that one
        // entry matches, never its children.
        controls.setSearchScope(SearchControls.OBJECT_SCOPE);
        try {
            NamingEnumeration<SearchResult> results = ctx.search(dn, filter, controls);
            boolean found = results.hasMore();
            results.close();
            return found;
        } catch (NameNotFoundException e) {
            return false;
        }
    }

    /**
     * The first entry under the search base whose login attribute has the value, or null.
     */
    public static SearchResult searchUserByUserLogin(DirContext ctx, String userLoginAttr, String userLogin,
                                                     String searchBase) throws NamingException {
        SearchControls controls = new SearchControls();
        controls.setSearchScope(SearchControls.SUBTREE_SCOPE);
        // The login is passed as filter argument {0}, which JNDI escapes, so characters such as *
        // or ( in it match literally.
        NamingEnumeration<SearchResult> results =
            ctx.search(searchBase, "(" + userLoginAttr + "={0})", new Object[] { userLogin }, controls);
        try {
            // Only the first match is returned; a second entry with the same login goes unnoticed.
            return results.hasMore() ? results.next() : null;
        } finally {
            results.close();
        }
    }

    public static void updatePassword(DirContext ctx, String dn, String passwordAttr, String password)
        throws NamingException {
        // REPLACE_ATTRIBUTE drops every existing value of the attribute and stores just the new
        // one.
        ModificationItem[] mods = {
            new ModificationItem(DirContext.REPLACE_ATTRIBUTE, new BasicAttribute(passwordAttr, password))
        };
        ctx.modifyAttributes(dn, mods);
    }

    /**
     * The leftmost RDN of the DN: "cn=Users,dc=example,dc=com" gives "cn=Users".
     */
    public static String getRDN(String dn) throws InvalidNameException {
        LdapName name = new LdapName(dn);
        // LdapName numbers RDNs from the right, so index size() - 1 is the leftmost.
        return name.getRdn(name.size() - 1).toString();
    }

    /**
     * The value of the leftmost RDN: "cn=Users,dc=example,dc=com" gives "Users".
     */
    public static String getRDNValue(String dn) throws InvalidNameException {
        LdapName name = new LdapName(dn);
        return Rdn.unescapeValue(name.getRdn(name.size() - 1).getValue().toString()).toString();
    }

    /**
     * The names of the attributes (required and optional) of the object class, and when
     * includeSuperior also those of its superior classes. A failure to read the schema is thrown
     * as IDSException.
     */
    public static Set<String> getAllAttributes(LdapContext ctx, String objectClass, boolean includeSuperior)
        throws IDSException {
        Set<String> names = new LinkedHashSet<String>();
        try {
            // The empty name asks for the schema root of the server the context is bound to.
            DirContext schema = ctx.getSchema("");
            // The visited set is kept apart from the result; it stops the walk from repeating a
            // class reached through two superiors, or from looping.
            collectAttributes(schema, objectClass, includeSuperior, names, new LinkedHashSet<String>());
        } catch (NamingException e) {
            throw new IDSException(e.getMessage(), e);
        }
        return names;
    }

    private static void collectAttributes(DirContext schema, String objectClass, boolean includeSuperior,
                                          Set<String> names, Set<String> visited) throws NamingException {
        // Names are lower-cased, so Person and person count as one visited class; add returns
        // false for a class already seen.
        if (!visited.add(objectClass.toLowerCase())) {
            return;
        }
        // JNDI exposes class definitions under ClassDefinition/<name> in the schema tree; a class
        // the schema lacks makes this call throw.
        Attributes def = schema.getAttributes("ClassDefinition/" + objectClass);
        addValues(def.get("MUST"), names);
        addValues(def.get("MAY"), names);
        // Superior names are gathered into their own set and each is then walked with
        // includeSuperior true, so the whole chain is covered; with the standard schema,
        // inetOrgPerson pulls in organizationalPerson, person and top.
        if (includeSuperior && def.get("SUP") != null) {
            Set<String> superiors = new LinkedHashSet<String>();
            addValues(def.get("SUP"), superiors);
            for (String superior : superiors) {
                collectAttributes(schema, superior, true, names, visited);
            }
        }
    }

    private static void addValues(Attribute attribute, Set<String> values) throws NamingException {
        // A class without MUST or MAY yields a null attribute here, which adds nothing.
        if (attribute == null) {
            return;
        }
        NamingEnumeration<?> all = attribute.getAll();
        while (all.hasMore()) {
            values.add(String.valueOf(all.next()));
        }
    }

    /**
     * The schema definitions of the named attributes. A syntax such as
     * "1.3.6.1.4.1.1466.115.121.1.15{256}" gives the syntax and a maximum length of 256 (0 when
     * none is given).
     */
    public static Set<AttributeSchema> getAttributeTypes(LdapContext ctx, String[] attributeNames)
        throws NamingException {
        Set<AttributeSchema> types = new LinkedHashSet<AttributeSchema>();
        DirContext schema = ctx.getSchema("");
        for (String attributeName : attributeNames) {
            Attributes def = schema.getAttributes("AttributeDefinition/" + attributeName);
            String description = def.get("DESC") == null ? null : String.valueOf(def.get("DESC").get());
            String syntax = def.get("SYNTAX") == null ? null : String.valueOf(def.get("SYNTAX").get());
            int maxLength = 0;
            // The brace must come after at least one character and the syntax must end with }, so
            // a leading brace or an unclosed {256 leaves the syntax as given and maxLength 0;
            // otherwise the digits between the braces are parsed.
            if (syntax != null && syntax.indexOf('{') > 0 && syntax.endsWith("}")) {
                maxLength = Integer.parseInt(syntax.substring(syntax.indexOf('{') + 1, syntax.length() - 1));
                syntax = syntax.substring(0, syntax.indexOf('{'));
            }
            // An absent flag keeps the schema defaults, multi-valued and user-modifiable; only an
            // explicit true value turns them off.
            boolean multiValued = !isTrue(def.get("SINGLE-VALUE"));
            boolean userModifiable = !isTrue(def.get("NO-USER-MODIFICATION"));
            types.add(new AttributeSchema(attributeName, description, syntax, multiValued, userModifiable, maxLength));
        }
        return types;
    }

    private static boolean isTrue(Attribute attribute) throws NamingException {
        // Only the first value is read; a missing attribute counts as false.
        return attribute != null && "true".equalsIgnoreCase(String.valueOf(attribute.get()));
    }
}

/*
 * Reads the entries of one entity definition from an LDAP directory through the UnboundID SDK,
 * both as recorded changes and as a paged listing. Change detection opens its own connection,
 * reads the cn=changelog entries, keeps those numbered above the cookie, sorts them and turns each
 * one under the container into an add, modify or delete record. For adds, modifies and renames,
 * the current entry is looked up again for its entryUUID and for whether it still has the
 * definition's object classes. Listing uses the simple paged results control and keeps its
 * connection in a field between pages, so one instance serves one listing at a time, called in
 * page order.
 */
package oracle.iam.platform.entitymgr.provider.ldap;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Set;

import javax.net.SocketFactory;
import javax.net.ssl.SSLSocketFactory;

import com.unboundid.asn1.ASN1OctetString;
import com.unboundid.ldap.sdk.Attribute;
import com.unboundid.ldap.sdk.ChangeLogEntry;
import com.unboundid.ldap.sdk.DN;
import com.unboundid.ldap.sdk.Filter;
import com.unboundid.ldap.sdk.LDAPConnection;
import com.unboundid.ldap.sdk.LDAPException;
import com.unboundid.ldap.sdk.LDAPURL;
import com.unboundid.ldap.sdk.Modification;
import com.unboundid.ldap.sdk.SearchRequest;
import com.unboundid.ldap.sdk.SearchResult;
import com.unboundid.ldap.sdk.SearchResultEntry;
import com.unboundid.ldap.sdk.SearchScope;
import com.unboundid.ldap.sdk.controls.SimplePagedResultsControl;

import oracle.iam.platform.entitymgr.ProviderException;
import oracle.iam.platform.entitymgr.provider.ldap.vo.LDAPDataProviderSearchResult;
import oracle.iam.platform.entitymgr.spi.entity.DataProviderChangelog;
import oracle.iam.platform.entitymgr.spi.entity.DataProviderChangelogResult;
import oracle.iam.platform.entitymgr.spi.entity.DataProviderLookupResult;
import oracle.iam.platform.entitymgr.spi.entity.DataProviderResult;
import oracle.iam.platform.entitymgr.spi.entity.DataProviderSearchResult;
import oracle.iam.platform.entitymgr.spi.entity.DeleteDetectable;
import oracle.iam.platform.entitymgr.spi.entity.DeltaDetectable;
import oracle.iam.platform.entitymgr.spi.entity.Listable;
import oracle.iam.platform.entitymgr.spi.entity.ModValue;
import oracle.iam.platform.entitymgr.vo.EntityMetadata;

/**
 * The provider of the entities kept in the directory (provider definition LDAP): the entries under
 * the definition's container with its object classes, read from the directory of the system
 * properties ldap.url, ldap.binddn and ldap.password. Changes are read from the directory's change
 * log (cn=changelog), the entry's entryUUID being the entity's id (of a deleted entry, as the change
 * log kept it).
 */
public class LDAPDataProvider implements DeltaDetectable, DeleteDetectable, Listable {

    /**
     * Key of the provider parameter holding the container DN; only its first value is read.
     */
    public static final String CONTAINER = "container";

    private static final String CHANGELOG = "cn=changelog";

    /**
     * Lower case on purpose: it is matched case-insensitively in delete records and passed as the
     * attribute name in lookups and listings.
     */
    private static final String GUID = "entryuuid";

    /** The name the LDAP-sync tasks read an entry's GUID under. */
    private static final String ORCLGUID = "orclguid";

    /**
     * Supplies the "container" and "objectclass" provider parameters that every search and match
     * depends on.
     */
    private final EntityMetadata metadata;

    /** The connection the next page of the listing is read on (kept open while a page follows). */
    private LDAPConnection connection;

    public LDAPDataProvider(EntityMetadata metadata) {
        this.metadata = metadata;
    }

    /**
     * A value that doesn't parse as a DN throws LDAPException, which callers turn into an error
     * result or a ProviderException.
     */
    private DN container() throws LDAPException {
        return new DN(metadata.getProviderParameters().get(CONTAINER).get(0));
    }

    private Filter objectClassFilter() {
        return objectClassFilter(metadata);
    }

    /** The entries with all the object classes of the definition. */
    static Filter objectClassFilter(EntityMetadata metadata) {
        // One equality filter per object class, all ANDed: classes person and inetOrgPerson give
        // (&(objectclass=person)(objectclass=inetOrgPerson)), so an entry needs every listed
        // class.
        List<Filter> filters = new ArrayList<Filter>();
        for (String objectClass : metadata.getProviderParameters().get("objectclass")) {
            filters.add(Filter.createEqualityFilter("objectclass", objectClass));
        }
        return Filter.createANDFilter(filters);
    }

    /**
     * The scheme picks the socket: ldaps uses the JVM's default SSL factory and any other scheme a
     * plain socket. The constructor connects and binds at once, so a failed connect or bind
     * surfaces here as LDAPException.
     */
    static LDAPConnection connect() throws LDAPException {
        LDAPURL url = new LDAPURL(System.getProperty("ldap.url"));
        return new LDAPConnection("ldaps".equalsIgnoreCase(url.getScheme()) ? SSLSocketFactory.getDefault()
                                  : SocketFactory.getDefault(), url.getHost(), url.getPort(), System.getProperty("ldap.binddn"),
                                  System.getProperty("ldap.password"));
    }

    /**
     * The changes after the cookie (a change number) to entries under the container, at most count
     * of them, in the order made; the cookie returned is the last change number read.
     */
    @Override
    public DataProviderChangelogResult deltaDetect(String lastChangeLogCookie, int count,
                                                   HashMap<String, Object> controls, Set<String> returnAttrs) {
        return changes(lastChangeLogCookie, count, false);
    }

    /** As deltaDetect, the deletions only. */
    @Override
    public DataProviderChangelogResult deleteDetect(String lastChangeLogCookie, int count,
                                                    HashMap<String, Object> controls) {
        return changes(lastChangeLogCookie, count, true);
    }

    private DataProviderChangelogResult changes(String lastChangeLogCookie, int count, boolean deletesOnly) {
        // Null, empty or the text "null" start from 0, so every change with a positive number
        // qualifies. Other text must be a decimal long; otherwise a NumberFormatException escapes,
        // since only LDAPException is caught.
        long last = (null == lastChangeLogCookie || lastChangeLogCookie.isEmpty() || "null".equals(lastChangeLogCookie))
                    ? 0 : Long.parseLong(lastChangeLogCookie);
        List<DataProviderChangelog> changes = new ArrayList<DataProviderChangelog>();
        // Each call uses a fresh connection that try-with-resources closes, separate from the
        // listing's connection field.
        try (LDAPConnection connection = connect()) {
            DN container = container();
            List<ChangeLogEntry> entries = new ArrayList<ChangeLogEntry>();
            // The server filter only asks for a changeNumber. The comparison with the cookie
            // happens here on the client, so each call reads the whole one-level change log.
            for (SearchResultEntry entry : connection.search(CHANGELOG, SearchScope.ONE,
                                                             Filter.createPresenceFilter("changeNumber")).getSearchEntries()) {
                ChangeLogEntry change = new ChangeLogEntry(entry);
                if (change.getChangeNumber() > last) {
                    entries.add(change);
                }
            }
            // Handling changes in ascending number is what lets last only move forward and serve
            // as the next cookie.
            entries.sort((a, b) -> Long.compare(a.getChangeNumber(), b.getChangeNumber()));
            for (ChangeLogEntry change : entries) {
                // count caps the records returned, not the change-log entries examined. A count of
                // 0 or less returns nothing and gives back the cookie's own number.
                if (changes.size() >= count) {
                    break;
                }
                DN target = new DN(change.getTargetDN());
                // Passing false excludes the container entry itself. Skipped changes still advance
                // last so they aren't scanned again. Example: cookie 10, change 11 outside the
                // container, change 12 a delete inside it, count 1: 11 moves last to 11, 12 is
                // read, and the result carries "12".
                if (!target.isDescendantOf(container, false)
                    || (deletesOnly && change.getChangeType() != com.unboundid.ldap.sdk.ChangeType.DELETE)) {
                    last = change.getChangeNumber();
                    continue;
                }
                DataProviderChangelog read = toChange(connection, change, target);
                // last is set only after toChange returns, so if reading change N throws, N is not
                // counted as handled.
                last = change.getChangeNumber();
                if (null != read) {
                    changes.add(read);
                }
            }
            return new DataProviderChangelogResult(changes, String.valueOf(last), null);
        } catch (LDAPException e) {
            // On an LDAP failure the records gathered so far come back with the last handled
            // number and the message. A later call therefore resumes at the change that failed.
            return new DataProviderChangelogResult(changes, String.valueOf(last), e.getMessage());
        }
    }

    private DataProviderChangelog toChange(LDAPConnection connection, ChangeLogEntry change, DN target)
            throws LDAPException {
        // The change number doubles as the record's id.
        String number = String.valueOf(change.getChangeNumber());
        HashMap<String, Object> data = new HashMap<String, Object>();
        switch (change.getChangeType()) {
        case ADD:
            for (Attribute attribute : change.getAddAttributes()) {
                // getBaseName drops attribute options such as ";lang-en", and names are lowered,
                // so differently cased names share one key.
                data.put(attribute.getBaseName().toLowerCase(), value(attribute.getValues()));
            }
            // The entryUUID and the match are read from the entry as it is now, not as it was at
            // the change; if it is gone, guid is null and the match UNKNOWN.
            return new DataProviderChangelog(number, DataProviderChangelog.ChangeType.ADD, guid(connection, target),
                                             target.toString(), matched(connection, target), data);
        case MODIFY:
            for (Modification modification : change.getModifications()) {
                String name = modification.getAttributeName().toLowerCase();
                ModValue.Operation operation;
                // LDAP modification types are 0 add, 1 delete and 2 replace; 2 and any other
                // value, such as 3 for increment, become REPLACE.
                switch (modification.getModificationType().intValue()) {
                case 0:
                    operation = ModValue.Operation.ADD;
                    break;
                case 1:
                    operation = ModValue.Operation.DELETE;
                    break;
                default:
                    operation = ModValue.Operation.REPLACE;
                }
                // Keyed by attribute name, so a later modification of the same attribute in one
                // change replaces the earlier one.
                data.put(name, new ModValue(operation, name, value(modification.getValues())));
            }
            return new DataProviderChangelog(number, DataProviderChangelog.ChangeType.MODIFY,
                                             guid(connection, target), target.toString(),
                                             matched(connection, target), data);
        case DELETE:
            // The entry no longer exists, so its id can only come from the deleted-entry
            // attributes the change log kept; without them, or without entryUUID among them, guid
            // stays null.
            List<Attribute> deleted = change.getDeletedEntryAttributes();
            String guid = null;
            for (int i = 0; null != deleted && i < deleted.size(); i++) {
                if (GUID.equalsIgnoreCase(deleted.get(i).getBaseName())) {
                    guid = deleted.get(i).getValue();
                }
            }
            return new DataProviderChangelog(number, DataProviderChangelog.ChangeType.DELETE, guid,
                                             target.toString(), DataProviderChangelog.EntityMatched.UNKNOWN, data);
        // The only remaining SDK change type is MODIFY_DN. It is reported as MODIFY, with the
        // entryUUID and match taken from the new DN while the record keeps the old DN.
        default:
            DN moved = new DN(change.getNewDN());
            if (null != change.getNewSuperior()) {
                // Present only when the rename moved the entry under a new parent.
                data.put("newcontainer", change.getNewSuperior());
            }
            return new DataProviderChangelog(number, DataProviderChangelog.ChangeType.MODIFY,
                                             guid(connection, moved), target.toString(),
                                             matched(connection, moved), data);
        }
    }

    private static Object value(String[] values) {
        // Zero values give null, one value a String, and more the array itself; for example, two
        // mail values give a String[2].
        return (values.length == 0) ? null : (values.length == 1) ? values[0] : values;
    }

    private String guid(LDAPConnection connection, DN dn) throws LDAPException {
        // getEntry returns null for a missing entry. entryUUID is operational, so it is returned
        // only because it is named here.
        SearchResultEntry entry = connection.getEntry(dn.toString(), GUID);
        return (null == entry) ? null : entry.getAttributeValue(GUID);
    }

    /** TRUE when the entry is there with the definition's object classes, FALSE when not, UNKNOWN when gone. */
    private DataProviderChangelog.EntityMatched matched(LDAPConnection connection, DN dn) throws LDAPException {
        // Only objectclass is fetched, since the match against the definition's classes is done on
        // the client.
        SearchResultEntry entry = connection.getEntry(dn.toString(), "objectclass");
        if (null == entry) {
            return DataProviderChangelog.EntityMatched.UNKNOWN;
        }
        return objectClassFilter().matchesEntry(entry)
               ? DataProviderChangelog.EntityMatched.TRUE : DataProviderChangelog.EntityMatched.FALSE;
    }

    /**
     * A page of the entries under the container (or the controls' "Reconciliation Search Base"),
     * that match the controls' "Reconciliation Search Filter" if any, after the page of the cookie
     * in the controls (read on the connection of that page, closed after the last page), with the
     * attributes asked for (all when none is); each entry's entryUUID is also given as orclguid.
     */
    @Override
    public DataProviderSearchResult list(int pageSize, HashMap<String, Object> controls, Set<String> returnAttrs) {
        // The cookie must be the byte[] from the previous page; any other type throws
        // ClassCastException.
        byte[] cookie = (null == controls) ? null : (byte[]) controls.get("cookie");
        String base = (null == controls) ? null : (String) controls.get("Reconciliation Search Base");
        String filter = (null == controls) ? null : (String) controls.get("Reconciliation Search Filter");
        List<String> attrs = new ArrayList<String>();
        if (null == returnAttrs || returnAttrs.isEmpty()) {
            attrs.add("*");
        } else {
            attrs.addAll(returnAttrs);
        }
        // Added every time because "*" does not include operational attributes such as entryUUID.
        attrs.add(GUID);
        byte[] next = null;
        try {
            // A paged-results cookie is only valid on the connection that produced it, so an open
            // connection left by the previous page is reused.
            if (null == connection) {
                connection = connect();
            }
            Filter entries = (null == filter || filter.isEmpty()) ? objectClassFilter()
                             : Filter.createANDFilter(objectClassFilter(),
                                                       Filter.create(filter.startsWith("(") ? filter : "(" + filter + ")"));
            // A base given in the controls is passed as text, unparsed; otherwise the container is
            // used.
            SearchRequest request = new SearchRequest((null == base || base.isEmpty()) ? container().toString() : base,
                                                      SearchScope.SUB, entries, attrs.toArray(new String[0]));
            // A null cookie starts a new paged search of pageSize entries per page.
            request.addControl(new SimplePagedResultsControl(pageSize,
                                                             null == cookie ? null : new ASN1OctetString(cookie)));
            SearchResult result = connection.search(request);
            List<DataProviderResult> page = new ArrayList<DataProviderResult>();
            for (SearchResultEntry entry : result.getSearchEntries()) {
                HashMap<String, Object> values = new HashMap<String, Object>();
                for (Attribute attribute : entry.getAttributes()) {
                    values.put(attribute.getBaseName().toLowerCase(), value(attribute.getValues()));
                }
                // Put after the attributes, so dn and orclguid override any attribute with the
                // same name.
                values.put("dn", entry.getDN());
                values.put(ORCLGUID, entry.getAttributeValue(GUID));
                // Every entry is reported as SUCCESS under its entryUUID, which is null when
                // absent.
                page.add(new DataProviderLookupResult(entry.getAttributeValue(GUID), DataProviderResult.Status.SUCCESS,
                                                      values));
            }
            SimplePagedResultsControl paged = SimplePagedResultsControl.get(result);
            // next stays null when the server returns no paging control or says no more results
            // remain.
            next = (null == paged || !paged.moreResultsToReturn()) ? null : paged.getCookie().getValue();
            return new LDAPDataProviderSearchResult(page, next);
        } catch (LDAPException e) {
            throw new ProviderException(e);
        } finally {
            // next is still null on the last page and after any exception, so in both cases the
            // connection is closed and the next listing opens a fresh one.
            if (null == next && null != connection) {
                connection.close();
                connection = null;
            }
        }
    }

    /** True when the controls hold the cookie of a page that has a next one. */
    @Override
    public boolean hasNext(HashMap<String, Object> controls) {
        // This only checks the controls and never contacts the server; any non-null cookie value
        // counts.
        return null != controls && null != controls.get("cookie");
    }
}

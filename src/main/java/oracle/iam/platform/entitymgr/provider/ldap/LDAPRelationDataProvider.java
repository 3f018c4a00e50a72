package oracle.iam.platform.entitymgr.provider.ldap;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import com.unboundid.asn1.ASN1OctetString;
import com.unboundid.ldap.sdk.Filter;
import com.unboundid.ldap.sdk.LDAPConnection;
import com.unboundid.ldap.sdk.LDAPException;
import com.unboundid.ldap.sdk.SearchRequest;
import com.unboundid.ldap.sdk.SearchResult;
import com.unboundid.ldap.sdk.SearchResultEntry;
import com.unboundid.ldap.sdk.SearchScope;
import com.unboundid.ldap.sdk.controls.SimplePagedResultsControl;

import oracle.iam.platform.entitymgr.ProviderException;
import oracle.iam.platform.entitymgr.spi.relation.Listable;
import oracle.iam.platform.entitymgr.spi.relation.RelationshipNavigateResult;
import oracle.iam.platform.entitymgr.vo.EntityMetadata;

/**
 * The provider of the relations kept in the directory (provider definition LDAP): an entry of the
 * group type (the relation's first entity type) names its members, entries of the member type, by
 * DN in the group type's "memberattribute". Listed from a member (by its GUID, the entryUUID of its
 * entry under the member type's container): the GUIDs of the groups that have it, under the group
 * type's container or the controls' "Reconciliation Search Base", a page at a time.
 */
public class LDAPRelationDataProvider implements Listable {

    private static final String GUID = "entryuuid";

    private final EntityMetadata group;

    private final EntityMetadata member;

    /** The member whose groups were listed last, and the cookie of their next page (null: none). */
    private String listed;

    /**
     * The cookie is null when no further page of the listed member's groups remains.
     */
    private byte[] cookie;

    /** The connection the next page is read on (kept open while a cookie is kept). */
    private LDAPConnection connection;

    public LDAPRelationDataProvider(EntityMetadata group, EntityMetadata member) {
        this.group = group;
        this.member = member;
    }

    /** The first page of the member's groups, or the next one when the same member was listed last. */
    @Override
    public RelationshipNavigateResult list(String entityId, int pageSize, HashMap<String, Object> controls) {
        // A different or null member resets paging to the first page.
        if (null == entityId || !entityId.equals(listed)) {
            cookie = null;
        }
        // Without a cookie, any connection left over is closed so that a fresh one is opened.
        if (null == cookie && null != connection) {
            connection.close();
            connection = null;
        }
        // The member is remembered even when no entry is found for it.
        listed = entityId;
        String base = (null == controls) ? null : (String) controls.get("Reconciliation Search Base");
        List<String> groups = new ArrayList<String>();
        try {
            if (null == connection) {
                connection = LDAPDataProvider.connect();
            }
            // The member is found by entryUUID under the member type's container, and a null id
            // yields no groups.
            SearchResultEntry entry = (null == entityId) ? null
                : connection.searchForEntry(container(member), SearchScope.SUB,
                                            Filter.createEqualityFilter(GUID, entityId), GUID);
            // For an unknown member the result is an empty list, the cookie is cleared, and the
            // finally block closes the connection.
            if (null == entry) {
                cookie = null;
                return new RelationshipNavigateResult(groups);
            }
            // This matches groups of the group type whose first-named member attribute holds the
            // member's DN, compared by the server's equality rule.
            Filter filter = Filter.createANDFilter(LDAPDataProvider.objectClassFilter(group),
                Filter.createEqualityFilter(group.getProviderParameters().get("memberattribute").get(0), entry.getDN()));
            // A base taken from the controls is used as given.
            SearchRequest request = new SearchRequest((null == base || base.isEmpty()) ? container(group) : base,
                                                      SearchScope.SUB, filter, GUID);
            request.addControl(new SimplePagedResultsControl(pageSize,
                                                             null == cookie ? null : new ASN1OctetString(cookie)));
            SearchResult result = connection.search(request);
            for (SearchResultEntry found : result.getSearchEntries()) {
                groups.add(found.getAttributeValue(GUID));
            }
            SimplePagedResultsControl paged = SimplePagedResultsControl.get(result);
            // The cookie is null on the last page, which ends the paging and closes the
            // connection.
            cookie = (null == paged || !paged.moreResultsToReturn()) ? null : paged.getCookie().getValue();
            return new RelationshipNavigateResult(groups);
        } catch (LDAPException e) {
            throw new ProviderException(e);
        } finally {
            // The connection stays open only while a next page remains. After an error the cookie
            // keeps its earlier value, and if it is not null the connection is kept open as well.
            if (null == cookie && null != connection) {
                connection.close();
                connection = null;
            }
        }
    }

    /** True when the groups of the member listed last have a next page. */
    @Override
    public boolean hasNext() {
        // Paging state belongs to the instance, so interleaved calls for different members reset
        // each other.
        return null != cookie;
    }

    private static String container(EntityMetadata metadata) {
        return metadata.getProviderParameters().get(LDAPDataProvider.CONTAINER).get(0);
    }
}

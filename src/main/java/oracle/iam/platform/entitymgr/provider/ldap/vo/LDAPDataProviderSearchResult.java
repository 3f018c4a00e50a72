package oracle.iam.platform.entitymgr.provider.ldap.vo;

import java.util.List;

import oracle.iam.platform.entitymgr.spi.entity.DataProviderResult;
import oracle.iam.platform.entitymgr.spi.entity.DataProviderSearchResult;

/**
 * A page of an LDAP search, with the paged-results cookie to ask for the next page with.
 */
public class LDAPDataProviderSearchResult extends DataProviderSearchResult {
    private static final long serialVersionUID = 1L;

    private final byte[] cookie;

    public LDAPDataProviderSearchResult(List<DataProviderResult> resultSet, byte[] cookie) {
        super(resultSet);
        // The array is kept as given, so later changes to the caller's array show through
        // getCookie.
        this.cookie = cookie;
    }

    /**
     * @return the cookie of the paged search, null after the last page
     */
    public byte[] getCookie() {
        return cookie;
    }
}

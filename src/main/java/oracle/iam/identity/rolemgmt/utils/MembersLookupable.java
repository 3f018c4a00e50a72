/*
 * Declares paged, sorted searches over role membership: the members of a role found by role key,
 * and the memberships of a user found by user key. Both take criteria, the attributes to return,
 * an index range, a sort field and order, a membership type and a flag.
 */
package oracle.iam.identity.rolemgmt.utils;

import java.util.Map;
import java.util.Set;

import oracle.iam.platform.entitymgr.spi.entity.DataProviderSearchResult;
import oracle.iam.platform.entitymgr.vo.AttributeDefinition;
import oracle.iam.platform.entitymgr.vo.SearchCriteria;

public interface MembersLookupable
{
  public enum MemberShipType
  {
    DIRECT, INDIRECT, DIRECT_AND_INDIRECT, PENDING
  }

  public enum SortOrder
  {
    ASCENDING, DESCENDING
  }

  /**
   * Unlike the user search, this one also receives attribute definitions keyed by attribute name.
   */
  public DataProviderSearchResult searchMembers(String roleKey, SearchCriteria criteria, Set<String> returnAttrs, long startIndex, long endIndex, String sortBy, SortOrder sortOrder, Map<String, AttributeDefinition> attrDefinitions, MemberShipType memberShipType, boolean flag);

  public DataProviderSearchResult searchUserMemberships(String userKey, SearchCriteria criteria, Set<String> returnAttrs, long startIndex, long endIndex, String sortBy, SortOrder sortOrder, MemberShipType memberShipType, boolean flag);
}

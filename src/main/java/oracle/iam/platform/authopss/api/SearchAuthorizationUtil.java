package oracle.iam.platform.authopss.api;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * This Utility is used by all services to get the filters which they need to append
 * to their queries.
 */
public class SearchAuthorizationUtil{
    
    public SearchAuthorizationUtil(OrganizationScopeObligation scope, PolicyConstants.Resources res)
    {
        horgs = scope.getOrganizationsWithHierarchy();
        sorgs = scope.getOrganizationsWithOutHierarchy();
        resource = res;
        constructSecurityFilter();
    }
    
    /**
     * This constructor will be used if the security filter is to be used in generating SQL queries through TopLink
     */
    public SearchAuthorizationUtil(OrganizationScopeObligation scope, PolicyConstants.Resources res, boolean useInTopLinkQuery ){
        horgs = scope.getOrganizationsWithHierarchy();
        sorgs = scope.getOrganizationsWithOutHierarchy();
        resource = res;
        // Must be set before constructSecurityFilter, so the placeholders are generated as #paramN
        // rather than ?.
        this.useInTopLinkQuery = useInTopLinkQuery;
        constructSecurityFilter();
    }
    
    public SearchAuthorizationUtil(Set orgScopeNoHierarchy, Set orgScopeWithHierarchy, PolicyConstants.Resources res) {
        resource = res;
        sorgs = orgScopeNoHierarchy;
        horgs = orgScopeWithHierarchy;
        constructSecurityFilter();
    }
    
    private void constructSecurityFilter()
    {
        // Placeholder numbering restarts at 0 so that #paramN lines up with index N of
        // filterValues.
        startIndex = 0;
        List values = new ArrayList();
        StringBuilder sb = new StringBuilder();
        // select the ids of the entities published to the organizations in scope;
        // the unions keep duplicate rows out
        sb.append("  select")
          .append("      ep.entity_id ")
          .append("    from (");
        if (horgs != null && !horgs.isEmpty()) {
                        
            // without hierarcy allows access to entities that were directly assigned to the reference scope.
            // with hierarchy allows access to entities that were directly assigned to organization that is list as a descendant of the reference scope.
            // Therefore in hierarchy case we need to have a reference to the scope via the org_hierarchy
            sb.append("          select mv.child_act_key act_key")
              .append("            from org_hierarchy mv")
              .append("            where")
              .append("                mv.parent_act_key IN (")
              .append(placeHolders("mv.parent_act_key", horgs.size()))
              .append(")");
            values.addAll(horgs);
            if (sorgs != null && !sorgs.isEmpty()) {
                sb.append("          union");    
            }
        }
        if (sorgs != null && !sorgs.isEmpty()) {
            sb.append("               select act.act_key act_key")
              .append("               from act")
              .append("               where act.act_key IN (")
              .append(placeHolders("act.act_key", sorgs.size()))
              .append(")");
            values.addAll(sorgs);
        } else if (horgs == null || horgs.isEmpty()) {
            sb.append("               select act.act_key act_key from act where 1=0");
        }
        sb.append(") u, ")
          .append("        entity_publication ep")
          .append("      where ")
          .append("          ep.entity_type=" + getQuestionMark() + " AND ")
          .append("          ep.scope_id=u.act_key");
        values.add(resource.getId());
        if (sorgs != null && !sorgs.isEmpty()) {
            sb.append(" union")
              .append("        select e.entity_id ")
              .append("            from org_hierarchy mv, ")
              .append("                entity_publication e")
              .append("            where")
              .append("              mv.child_act_key IN (")
              .append(placeHolders("mv.child_act_key", sorgs.size()))
              .append(")")
              .append("              AND e.scope_id=mv.parent_act_key")
              .append("              AND e.include_hierarchy=1 ")
              .append("              AND e.entity_type=" + getQuestionMark());
            // Values are added in the order their placeholders appear: horgs, sorgs, entity type,
            // sorgs, entity type. With two horgs and one sorg, #param0 through #param5 bind to h1,
            // h2, s1, type, s1, type.
            values.addAll(sorgs);
            values.add(resource.getId());

        }
        securityFilter = sb.toString();
        filterValues = values;

    }
   

    /**
     * Helper method
     *
     * @param columnName The column.
     * @param size The number of values expected to appear in the list
     * @return List of question marks as placeholders
     */
    public String placeHolders(final String columnName, final int size) {
        // Each entry consumes one placeholder index, so calling this from outside shifts later
        // numbering. Oracle allows at most 1000 expressions in an IN list. Every 1000 entries the
        // trailing comma is dropped and a new IN list is ORed on, so 2500 values give lists of
        // 1000, 1000 and 500. Size 0 returns an empty string.
        final StringBuilder sb = new StringBuilder();
        final int last = size - 1;
        for (int i = 0; i <= last; i++) {
            // split into several IN lists of at most 1000 entries each
            if (i != 0 && i % 1000 == 0) {
                sb.deleteCharAt(sb.length() - 1);
                sb.append(") OR ").append(columnName).append(" IN (");
            }
            sb.append(getQuestionMark());
            if (i != last) {
                sb.append(',');
            }
        }
        return sb.toString();
    }
    
    private String getQuestionMark(){
        String question = "?";
        if (useInTopLinkQuery){
            question = "#param" + startIndex;   
        }
        startIndex++;
        return question;
    }
    
    public String getSecurityFilter()
    {
        return securityFilter;
    }
        
    public List getFilterValues()
    {
        return filterValues;
    }
    
    /**
     * It is assumed that the data is already sorted in ascending order by the same key, upon which the range is calculated
     */
    public static void insertStopCount(StringBuilder sb, int startindex, int rowcount)
    {
    
        // Wraps sb in Oracle rownum paging. The inner rownum limit applies to sb's own row order,
        // so sb must already be sorted. Both bounds are inclusive against 1-based row numbers:
        // startindex 11 with rowcount 10 keeps rows 11 through 21.
        String header = "    SELECT "+
                          " * "+
                              "FROM "+
                              "       (SELECT "+ "/*+ FIRST_ROWS(" + rowcount + ") */ " +
                              "           a.*, rownum rownumber" +
                              "           FROM (";
            sb.insert(0, header);
            sb.append("    ) a").
               append(" WHERE rownum <= ").append(startindex + rowcount).append(')').
               append(" WHERE rownumber >= ").append(startindex);

        
    }
    
   
    PolicyConstants.Resources resource = null;
    private Set sorgs = null;
    private Set horgs = null;
    private String securityFilter = "";
    private List filterValues = new ArrayList();
    /**
     * Next placeholder index, advanced by every getQuestionMark call.
     */
    private int startIndex = 0;
    private boolean useInTopLinkQuery = false;
    
    
}//class SearchAuthorizationUtil

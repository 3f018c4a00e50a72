/*
 * Holds named, prebuilt EclipseLink ReadAllQuery objects that run native SQL against the admin
 * role tables. Each constant keeps its SQL text, the class its rows map to, and the ordered names
 * of its #-bound arguments. getQuery() returns one query built once at construction. getQuery(Map)
 * first substitutes $-prefixed tokens, such as a sort column or a where clause, into the text and
 * then builds a fresh query. A small static map translates logical admin role field names into
 * column names on the ar alias used by the role queries.
 */
package oracle.iam.platform.authopss.util;

import java.util.HashMap;
import java.util.Map;

import oracle.iam.platform.authopss.vo.AdminRole;
import oracle.iam.platform.authopss.vo.AdminRoleMembershipWithoutHierarchy;

import org.eclipse.persistence.queries.ReadAllQuery;
import org.eclipse.persistence.queries.SQLCall;

public class CustomQueryHelper {

	/**
	 * Built once in the constructor and returned unchanged by getQuery(), so every caller of the
	 * no-argument form shares this one query object.
	 */
	private ReadAllQuery readQuery;
	private final Class		returnedClass;
	private final String		sql;
	private final String []		args;
	
	/**
	 * Arguments are registered in array order, and callers pass their values as a positional list
	 * in that same order. Each name matches a #name marker in the SQL, which EclipseLink binds as
	 * a parameter.
	 */
	private CustomQueryHelper( Class returnedClass, String sql, String [] args) {
		this.returnedClass = returnedClass;
		this.sql=sql;
		this.args=args;
		SQLCall sqlCall = new SQLCall(sql);
		if ( returnedClass != null) {
			this.readQuery = new ReadAllQuery(returnedClass,sqlCall);
		} else {
			this.readQuery = new ReadAllQuery(sqlCall);
		}
		if (args!=null) {
			for (String arg: args) {
				this.readQuery.addArgument(arg);
			}
		}		
	}
	
	public ReadAllQuery getQuery() {
		return this.readQuery;
	}
	
	/**
	 * Each $key in the SQL is replaced textually by its map value before a new query is built, so
	 * these values become part of the SQL text rather than bound parameters. For example, the
	 * entry db_sortcol_name_with_order -> ar.ROLE_NAME ASC turns ORDER BY
	 * $db_sortcol_name_with_order into ORDER BY ar.ROLE_NAME ASC. Tokens with no map entry stay in
	 * the text.
	 */
	public ReadAllQuery getQuery(Map<String,String> params) {
		String sqlToBeUsed = this.sql;
		for(Map.Entry<String, String> mapEntry : params.entrySet()) {
			sqlToBeUsed=sqlToBeUsed.replaceAll("\\$" + mapEntry.getKey(), mapEntry.getValue());
		}
		SQLCall sqlCall = new SQLCall(sqlToBeUsed);
		ReadAllQuery readQueryToBeUsed;
		if ( returnedClass != null) {
			readQueryToBeUsed = new ReadAllQuery(returnedClass,sqlCall);
		} else {
			readQueryToBeUsed = new ReadAllQuery(sqlCall);
		}
		if (this.args!=null) {
			for (String arg: args) {
				readQueryToBeUsed.addArgument(arg);
			}
		}		
		return readQueryToBeUsed;
	}

	/**
	 * Pages a user's roles with Oracle ROWNUM. The inner query sorts, the middle one numbers the
	 * sorted rows, and the outer one keeps rows numbered start_row_num through end_row_num
	 * inclusive, so 11 and 20 give the second page of ten. The $ sort token has to be filled
	 * through getQuery(Map).
	 */
	public static final CustomQueryHelper GET_ADMIN_ROLES_FOR_USER = 
		new CustomQueryHelper(AdminRole.class,
				"SELECT * FROM "
				+"(SELECT tmp.*, ROWNUM r_num from "
				+"(SELECT DISTINCT ar.role_id, ar.role_name, ar.role_display_name, ar.description, ar.scoped, ar.custom "
				+"FROM ADMIN_ROLE ar, ADMIN_ROLE_MEMBERSHIP arm "
				+"WHERE ar.ROLE_ID=arm.ROLE_ID AND arm.USER_ID=#user_id ORDER BY $db_sortcol_name_with_order) tmp "  
				+") where r_num>=#start_row_num and r_num<=#end_row_num",
				new String [] {"user_id","start_row_num","end_row_num"}
				);
	
	/**
	 * Same paging as above, with an extra $whereClause condition ANDed in. Both $ tokens have to
	 * be supplied through getQuery(Map).
	 */
	public static final CustomQueryHelper GET_ADMIN_ROLES_FOR_USER_WITH_WHERE_CLAUSE = 
		new CustomQueryHelper(AdminRole.class,
				"SELECT * FROM "
				+"(SELECT tmp.*, ROWNUM r_num from "
				+"(SELECT DISTINCT ar.role_id, ar.role_name, ar.role_display_name, ar.description, ar.scoped, ar.custom "
				+"FROM ADMIN_ROLE ar, ADMIN_ROLE_MEMBERSHIP arm "
				+"WHERE ar.ROLE_ID=arm.ROLE_ID AND arm.USER_ID=#user_id AND $whereClause ORDER BY $db_sortcol_name_with_order) tmp "  
				+") where r_num>=#start_row_num and r_num<=#end_row_num",
				new String [] {"user_id","start_row_num","end_row_num"}
				);
	
	/**
	 * Callers pass 0 or 1 for arm_rule_based to pick static or rule-based rows. Neither membership
	 * query has $ tokens, so the shared getQuery() form is complete for them.
	 */
	public static final CustomQueryHelper GET_MEMBERSHIP_FOR_ADMINROLE = 
		new CustomQueryHelper(AdminRoleMembershipWithoutHierarchy.class,
				"SELECT arm.* FROM ADMIN_ROLE_MEMBERSHIP arm WHERE arm.ARM_RULE_BASED=#arm_rule_based AND arm.ROLE_ID=#role_id",					
				new String [] {"arm_rule_based","role_id"}
				);

	public static final CustomQueryHelper GET_MEMBERSHIP_FOR_ADMINROLE_AND_USER = 
		new CustomQueryHelper(AdminRoleMembershipWithoutHierarchy.class,
				"SELECT arm.* FROM ADMIN_ROLE_MEMBERSHIP arm "
				+"WHERE arm.ARM_RULE_BASED=#arm_rule_based AND arm.ROLE_ID=#role_id AND arm.USER_ID=#user_id",					
				new String [] {"arm_rule_based","role_id","user_id"}
				);

    private static final Map<String, String> adminRoleLogicalToDbMapping =
        new HashMap<String, String>() {
		{
                        put("role_display_name","ar.ROLE_DISPLAY_NAME");
                        put("description","ar.DESCRIPTION");
                        put("role_name","ar.ROLE_NAME");
		}
	};

	/**
	 * Returns null for any field name other than the three mapped ones.
	 */
	public static String getAdminRoleLogicalToDbMapping(String logicalFieldName){
		return adminRoleLogicalToDbMapping.get(logicalFieldName);
	}


}

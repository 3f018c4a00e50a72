/*
 * Records ids of entities that need re-evaluation in the DYN_EVAL_CHANGELOG table, tagged with a
 * relation type name. Entries are written one at a time, read back as distinct ids per relation
 * type, and removed by passing those ids back to deleteProcessedEntry. Each public method opens
 * its own connection from the operational data source and closes it before returning. Insert
 * failures are logged, not thrown, and so are failures while reading or deleting rows.
 */
package oracle.iam.platform.authopss.util;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.logging.Level;

import oracle.iam.platform.authopss.impl.__;
import oracle.iam.platform.Platform;

public class DynamicEvaluationChangelogHelper {
	private static final String SQL_CHANGELOG_INSERT="INSERT INTO DYN_EVAL_CHANGELOG(ENTITY_ID,RELATION_TYP)  VALUES (?,?)";
	private static final String SQL_GET_ROWS_FOR_PROCESSING="SELECT ENTITY_ID FROM DYN_EVAL_CHANGELOG WHERE RELATION_TYP = ?";
	private static final String SQL_DELETE_ENTRY="DELETE FROM DYN_EVAL_CHANGELOG WHERE RELATION_TYP = ? AND ENTITY_ID IN (";
	/**
	 * Stored in RELATION_TYP through name(), and reads and deletes match on name() too, so
	 * renaming a constant leaves rows written under the old name unmatched.
	 */
	public enum RelationType {ORG_USER,ROLE_USER,ADMINROLE_USER};
	
	/**
	 * Any failure is only logged, including not being able to obtain a connection, so the caller
	 * gets no exception. The connection is closed whenever one was opened.
	 */
	public static void createChangelogEntry(String entityId, RelationType relationType) {
		Connection con = null;
		try {
		con = Platform.getOperationalDS().getConnection();
		insertNewEntry(con,entityId, relationType);
	} catch(Exception e) {
		__.LOGGER.log(Level.WARNING,"Exception occurred while setting changelog for relation: "+relationType+" , entity-id:"+entityId,e);
	}
	finally {
		try {
			if ( con != null && ! con.isClosed() ) {
				con.close();
			}
		} catch(Exception e1) {
			__.LOGGER.log(Level.WARNING,"Unable to close connection.",e1);
		}
	}		
	}

	private static void insertNewEntry(Connection con, String entityId, RelationType relationType)throws Exception {
		PreparedStatement ps = null;
		ResultSet rs = null;
		try {
			ps = con.prepareStatement(SQL_CHANGELOG_INSERT);
			ps.setString(1, entityId);
			ps.setString(2, relationType.name());
			ps.executeUpdate();
		} finally {
			if ( rs != null) {
				rs.close();
			}
			if ( ps != null) {
				ps.close();
			}
		}
	}
		
	/**
	 * Ids are collected into a set first, so an entity logged several times appears once and the
	 * returned list has no defined order. An exception during the read is logged, not rethrown,
	 * and the method returns the ids collected so far, possibly none.
	 */
	public static List<String> readEntries(RelationType relationType)throws Exception{
		Connection con = null;
		PreparedStatement ps = null;
		ResultSet rs = null;
		Set<String> entityIds = new HashSet<String>();
		try {
			con = Platform.getOperationalDS().getConnection();
			ps = con.prepareStatement(SQL_GET_ROWS_FOR_PROCESSING);
			ps.setString(1, relationType.name());
			rs = ps.executeQuery();
			while( rs.next() ) {
				String entityID = rs.getString("ENTITY_ID");
				entityIds.add(entityID);
			}
		} catch(Exception e) {
			__.LOGGER.log(Level.WARNING,"Exception occurred reading changelog for relationType :" + relationType, e);
		} finally {
			if( rs != null) {
					rs.close();
				}
			if ( ps != null && !ps.isClosed()) {
				ps.close();
			}				
			if (con != null && !con.isClosed()) {
				con.close(); 
			}
		}
		return new ArrayList<String>(entityIds);
	}
	
	/**
	 * Returns early on a null or empty list or a null type, which also keeps an empty IN () out of
	 * the SQL.
	 */
	public static void deleteProcessedEntry(List<String> entityIds,RelationType relationType) throws Exception{
		if ( (entityIds == null || entityIds.isEmpty()) || relationType == null) {
			return;
		}
		Connection con = null;
		PreparedStatement ps = null;
		StringBuilder sb = new StringBuilder(SQL_DELETE_ENTRY);
		boolean firsttime = true;
		// Appends one placeholder per id, so three ids give DELETE ... WHERE RELATION_TYP = ? AND
		// ENTITY_ID IN (?,?,?).
		for(String entityId:entityIds) {
			if ( firsttime ) {
				sb.append("?");
				firsttime = false;
			} else {
				sb.append(",?");
			}
		}
		sb.append(")");
		try {
			con = Platform.getOperationalDS().getConnection();
			ps = con.prepareStatement(sb.toString());
			int count = 1;
			// Parameter 1 is the relation type, so the ids bind from index 2 onward in list order,
			// matching the placeholders built above.
			ps.setString(count++, relationType.name());
			for(String entityId:entityIds) {
				ps.setString(count++, entityId);
			}
			ps.executeUpdate();
		} catch(Exception e) {
			// Database errors during the delete are logged here and not rethrown; only a failure
			// while closing reaches the caller.
			__.LOGGER.log(Level.WARNING,"Exception occurred while setting changelog for entities : " + entityIds +" for relation-type:"+ relationType.name(), e);
		}
		finally {
			if ( ps != null) {
				ps.close();
			}
			if ( con != null && !con.isClosed() ) {
				con.close();				
			}
		}		
	}
}

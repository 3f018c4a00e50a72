/*
 * Converts role membership rules kept as rule rows into encoded SearchRule strings stored in
 * ugp.UGP_USER_MEMBERSHIP_RULE, and writes an HTML report of the run. doUpgrade counts the roles
 * that have no encoded rule yet, loads their sorted keys into roles, prepares the two shared
 * statements and turns auto-commit off. For each slice of up to 500 keys, prepareSearchRule builds
 * roleSearchRulemappings from the rule elements, following nested rules through processChildRules,
 * and persistMemberShipRule writes and commits them. The steps share the report buffer, isFailure,
 * roles, the map and the statements; cleanUpAndRestore closes the statements and restores
 * auto-commit before generateReport writes the file.
 */
package oracle.iam.oimupgrade.standalone.rolemanager;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileWriter;
import java.io.IOException;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.logging.Level;
import java.util.logging.Logger;

import oracle.iam.identity.utils.SearchRuleUtils;
import oracle.iam.oimupgrade.exceptions.OIMUpgradeException;
import oracle.iam.oimupgrade.standalone.OIMUpgradable;
import oracle.iam.platform.entitymgr.vo.SearchCriteria;
import oracle.iam.platform.entitymgr.vo.SearchRule;

/**
 * Instance fields carry state from one step of doUpgrade to the next, so the private methods only
 * work when called in the order doUpgrade uses.
 */
public class RoleMembershipRuleUpgrade implements OIMUpgradable {
	/**
	 * Uses the same filter as GET_ROLE_IDS, because fetchAllRoles sizes its array from this count.
	 */
	private String GET_ROLES_COUNT = "select count(distinct rgp.ugp_key) as roles_count from rgp join ugp on rgp.ugp_key = ugp.ugp_key where ugp.ugp_user_membership_rule is null";
	/**
	 * Keys are sorted ascending so that fillPS can turn a slice of the array into a BETWEEN range
	 * from its first to its last key.
	 */
	private String GET_ROLE_IDS = "select distinct rgp.ugp_key from rgp join ugp on rgp.ugp_key = ugp.ugp_key where ugp.ugp_user_membership_rule is null order by rgp.ugp_key";
	private String GET_RULE_OPERATOR = "select rul_operator from rul where rul_key=?";
	/**
	 * Each row is one top-level element of a role's rule; a non-zero rue_child_rul_key marks an
	 * element that is itself a nested rule. The two parameters are bound by fillPS.
	 */
	private String GET_RULE_ELEMENTS_FOR_ROLE = "select rue.rul_key, rgp.ugp_key,rue.rue_child_rul_key,rue.rue_attribute,rue.rue_value,rue.rue_operation from rgp join rue on rue.rul_key = rgp.rul_key where rgp.ugp_key between ? and ?";
	/**
	 * Fetches the elements of one nested rule; processChildRules runs it again for every deeper
	 * level.
	 */
	private String GET_CHILD_RULE_ELEMENTS_FOR_ROLE = "select rue.rue_child_rul_key,rue.rue_attribute,rue.rue_value,rue.rue_operation from rue where rul_key=? ";
	/**
	 * Parameter 1 is the encoded rule string and parameter 2 is the role key.
	 */
	private String UPDATE_UGP_USER_MEMBERSHIP_RULE = "update ugp set UGP_USER_MEMBERSHIP_RULE = ? where ugp_key = ?";

	/**
	 * Column labels used to read result sets by name, so they must match the aliases and columns
	 * in the queries above.
	 */
	private final String ROLE_ID = "ugp_key";
	private final String RULE_ELEMENT_ATTRIBUTE = "rue_attribute";
	private final String RULE_ELEMENT_VALUE = "rue_value";
	private final String RULE_ELEMENT_OPERATION = "rue_operation";
	private final String RULE_CHILD_RULE_KEY = "rue_child_rul_key";
	private final String RULE_KEY = "rul_key";
	private final String RULE_OPERATOR = "rul_operator";

	private final String ROLES_COUNT = "roles_count";

	private final String UPGRADE_ERROR = "Error occurred in the role rule membership upgrade process.";
	private final String ERROR_SETUP_JDBC = "Error occurred in setting up Prepared Statements.";
	private final String ERROR_FETCH_ROLES_COUNT = "Error occurred in fetching the count of roles for which rule has been set.";
	private final String ERROR_FETCH_ALL_ROLES = "Error occurred in fetching all role ids for which rule has been set.";
	private final String ERROR_FETCH_RULE_ELEMENTS = "Error occurred in fetching all rule elements : ";
	private final String ERROR_FETCH_CHILD_RULE_ELEMENTS = "Error occurred in fetching child rule elements : ";
	private final String ERROR_UPDATING_UGP_USER_MEMBERSHIP_RULE = "Error occurred in setting UGP_USER_MEMBERSHIP_RULE : ";
	private final String ERROR_GENERATING_REPORT = "Error occurred while generating report : ";

	/**
	 * rue_operation codes; getSearchRuleObject maps any other code to no SearchRule.
	 */
	private final String OPERATION_EQUALS = "0";
	private final String OPERATION_NOT_EQUALS = "1";

	private final String REPORT_ROLES_COUNT = "Number of Roles to be processed : ";
	/**
	 * Each addToReport call wraps its text in this pair as one table row.
	 */
	private final String HTML_TR_BEGIN = "<tr><td class=\"detailTableContent\" >";
	private final String HTML_TR_END = "</td></tr>";
	/**
	 * Coloured separator row that addToReport inserts before each batch section.
	 */
	private final String HTML_DELIM_TR_BEGIN = "<tr><td bgcolor=\"#329657\">";
	private final String HTML_DELIM_TR_END = "</td></tr>";
	private final String HTML_BLANK_SPACE = "&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;";
	private final String HTML_TAB_SPACE = "&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;";
	private final String REPORT_PREPARE_SEARCH_RULE = "Preparing SearchRule from Rule Elements.";
	/**
	 * Header row that prepareSearchRule adds before listing leaf elements.
	 */
	private final String REPORT_RULE_ELEMENTS = "Role Id" + HTML_BLANK_SPACE + "Rule Attribute" +
								HTML_BLANK_SPACE + "Rule Operation" + HTML_BLANK_SPACE + "Rule Value";
	private final String REPORT_PERSIST_RULE = "Persisting Search Rule String in DB : ";
	private final String REPORT_SUCCESS = "Success";


	/**
	 * The only context key read for the report directory, in getReportLocation.
	 */
	private final String REPORT_LOCATION_KEY = "reportDir";
	private final String REPORT_LOCATION_KEY_9X = "tempDir";
	private final String REPORT_LOCATION_9X_APPEND = "oimUpgradeReportDir";
	/**
	 * getReportFileName chooses one of these four names from the source version in the context.
	 */
	private final String DW_REPORT_FILE_NAME = "DW2R2UPG.ROLE_RULE_MEMB.html";
	private final String PS1_REPORT_FILE_NAME = "PS12R2UPG.ROLE_RULE_MEMB.html";
	private final String REPORT_FILE_NAME_9X = "OIM91UPG.ROLE_RULE_MEMB.html";
	private final String REPORT_FILE_NAME = "ROLE_RULE_MEMBERSHIP.html";


	private final String SOURCE_VERSION_DW = "11.1.1.3.0";
	private final String SOURCE_VERSION_PS1 = "11.1.1.5.0";
	private final String SOURCE_VERSION_9X = "9.1";

	private final String REPORT_COMPLETE_SUCCESS = "Role Rule Membership upgrade has been done successfully. Following are the details of the Roles Processed. ";
	private final String REPORT_FAILURE = "Error occurred during the Role Rule Membership upgrade. Following are the details. ";
	private final String REPORT_ROLES_PROCESSED = "Detail of Roles Processed";
	/**
	 * generateReport writes PART1, then the success or failure summary, then PART2, the collected
	 * rows, and END.
	 */
	private final String REPORT_STATIC_TEXT_BEGIN_PART1 = "<html><style type=\"text/css\">td.reportHeader{color:#0D4988; font-family:Tahoma; font-size:20px; text-align:center; font-weight:bold;}td.reportSubHeader{color:#0D4988; font-family:Tahoma; font-size:15px; font-weight:bold;}table.detail{width:500px; border:1px #000000 solid; border-collapse:collapse; border-spacing:1px; }td.detailTableHeader{color:#0D4988; bgcolor;#329657; font-family:Tahoma; font-size:12px; text-align:center; font-weight:bold; border: 1px solid #000000; }td.detailTableContent{ color:#0D4988; font-family:Tahoma; font-size:12px;  border: 1px solid #000000; }td.content{ color:#0D4988; font-family:Tahoma; font-size:14px;}</style><body><table style=\"width:100%;\"><tr><td class=\"reportHeader\" >Role Rule Membership Upgrade Report</td></tr><tr><td> &nbsp;</td></tr><tr><td> &nbsp;</td></tr><tr><td class=\"content\" >";
	private final String REPORT_STATIC_TEXT_BEGIN_PART2 = "</td></tr><tr><td><table class=\"detail\"><tr><td class=\"detailTableHeader\">Detail of Roles Processed</td></tr>";
	private final String REPORT_STATIC_TEXT_END = "</table></body></html>";
	/**
	 * Set to true by any step that catches an SQLException; it chooses which summary line the
	 * report gets.
	 */
	private boolean isFailure;
	/**
	 * Both statements are created in setupJDBCObjects, reused for every batch, and closed in
	 * cleanUpAndRestore.
	 */
	PreparedStatement fetchRuleElementsStmnt;
	PreparedStatement updateUgpRuleStmnt;

	/**
	 * With 1200 roles, batches start at indexes 0, 500 and 1000.
	 */
	private final int BATCH_SIZE = 500;
	/**
	 * Replaced for each batch by prepareSearchRule and read by persistMemberShipRule; it holds one
	 * combined rule per role key.
	 */
	HashMap<Long,SearchRule> roleSearchRulemappings;
	/**
	 * Role keys in ascending order; its length equals the count from getRolesCount.
	 */
	long[] roles;

	/**
	 * Context key whose value must be present, since getReportFileName calls methods on it.
	 */
	private final String SOURCE_VERSION = "sourceVersion";

	@Override
	public void doUpgrade(Connection conn, Map<String, String> context, Logger logger)
			throws OIMUpgradeException {
		// Collects report rows from every step; it is written out even when some batches failed.
		StringBuffer report = new StringBuffer();
		int count = 0;
		try {
			//Fetch the role ids for which the rule has been set.
			count = getRolesCount(conn, logger, report);
			// The count sizes the array, so the two queries must agree on which roles they cover.
			roles = fetchAllRoles(conn, logger, count);
			//Setup the JDBC objects that are needed across the process.
			setupJDBCObjects(conn, logger);


		} catch (Exception e) {
			// Any failure before batching closes whatever statements exist, restores auto-commit
			// and ends the upgrade with no report file written.
			cleanUpAndRestore(conn);
			throw new OIMUpgradeException(UPGRADE_ERROR, e);
		}


		// SQL errors inside a batch are caught and recorded by the called methods, so the loop
		// goes on to the next batch; the finally still cleans up if something else escapes.
		try{
			//Loop through the role ids in batches and process each batch.
			for (int counter = 0; counter < roles.length; counter+=BATCH_SIZE) {
				int batchStart = counter;
				// Each batch is committed on its own in persistMemberShipRule, so earlier batches
				// stay committed when a later one fails.
				prepareSearchRule(conn, logger, report, batchStart);


				//Persist the rules for each of the roles into database.
				persistMemberShipRule(conn, logger, report);
			}
		}
		finally{
			// Runs before the report is written, so auto-commit is back on whatever the batches
			// did.
			cleanUpAndRestore(conn);
		}
			//After processing done, generate a report.
		generateReport(context, report, logger);
	}

	/**
	 * closeJDBC skips nulls, so this also works when setup failed before either statement was
	 * created.
	 */
	private void cleanUpAndRestore(Connection conn){
		//Release the held resources if any.
		closeJDBC(fetchRuleElementsStmnt);
		closeJDBC(updateUgpRuleStmnt);

		//Set the auto commit back to true, in any case.
		try {
			// Auto-commit is restored even if closing the statements failed; a failure here is
			// only printed.
			conn.setAutoCommit(true);
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}

	/**
	 * This method writes the report to a html file in the report directory.
	 *
	 * @param contxt
	 * @param report
	 * @param logger
	 */
	private void generateReport(Map contxt, StringBuffer report, Logger logger) {
		BufferedWriter bw = null;
		// Both values come from the context: a missing reportDir key gives a null directory, and a
		// missing sourceVersion fails inside getReportFileName.
		String reportDir = getReportLocation(contxt);
		String reportFileName = getReportFileName(contxt);
		try {
			// FileWriter replaces any file of the same name from an earlier run.
			bw = new BufferedWriter(new FileWriter(reportDir + File.separator + reportFileName));
			bw.write(REPORT_STATIC_TEXT_BEGIN_PART1);
			if (isFailure) {
				bw.write(REPORT_FAILURE);
			} else {
				bw.write(REPORT_COMPLETE_SUCCESS);
			}
			bw.write(REPORT_STATIC_TEXT_BEGIN_PART2);
			bw.write(report.toString());
			bw.write(REPORT_STATIC_TEXT_END);
		} catch (FileNotFoundException fnfe) {
			logger.log(Level.SEVERE, ERROR_GENERATING_REPORT, fnfe);
		} catch (IOException ioe) {
			logger.log(Level.SEVERE, ERROR_GENERATING_REPORT, ioe);
		} finally {
			try {
				if (bw != null) {
					// Flushes buffered output before closing; a failure here is logged like the
					// write errors.
					bw.flush();
					bw.close();

				}
			} catch (IOException ioe) {
				logger.log(Level.SEVERE, ERROR_GENERATING_REPORT, ioe);
			}
		}
	}

	private String getReportLocation(Map contxt) {
		String reportDir = null;
		// Returns null when the context has no reportDir entry.
		reportDir = (String) contxt.get(REPORT_LOCATION_KEY);
		return reportDir;
	}

	/**
	 * This method returns the name of the report file to be created.
	 *
	 * @param contxt
	 * @return
	 */
	private String getReportFileName(Map contxt) {
		String sourceVersion = (String) contxt.get(SOURCE_VERSION);

		// Applicable for DW 11.1.1.3.0
		if (sourceVersion.equalsIgnoreCase(SOURCE_VERSION_DW)) {
			return DW_REPORT_FILE_NAME;
		}

		// Applicable for PS1 11.1.1.5.0
		if (sourceVersion.equalsIgnoreCase(SOURCE_VERSION_PS1)) {
			return PS1_REPORT_FILE_NAME;
		}

		// Applicable for 9x
		if (sourceVersion.startsWith(SOURCE_VERSION_9X)) {
			return REPORT_FILE_NAME_9X;
		}

		return REPORT_FILE_NAME;
	}

	/**
	 * This method executes the batch as to persist the rules for all roles whose
	 * processing was done.
	 *
	 * @param conn
	 * @param logger
	 * @param report
	 */
	private void persistMemberShipRule(Connection conn, Logger logger,
			StringBuffer report) {
		// Starts the persist section of this batch in the report.
		addToReport(report, REPORT_PERSIST_RULE);

		try {
			// Keys come in HashMap order; that order does not matter, since each update targets a
			// single role.
			Set<Long> roleIds = roleSearchRulemappings.keySet();

			for (Long roleId : roleIds) {
				SearchRule searchRule = roleSearchRulemappings.get(roleId);
				// The combined rule tree is encoded into the string form stored in the ugp column.
				String searchRuleString = SearchRuleUtils.encodeSearchRule(searchRule);
				updateUgpRuleStmnt.setString(1, searchRuleString);
				updateUgpRuleStmnt.setLong(2, roleId);
				updateUgpRuleStmnt.addBatch();
			}
			// All updates of the batch go in one executeBatch and are committed together, since
			// auto-commit was turned off in setupJDBCObjects.
			updateUgpRuleStmnt.executeBatch();
			conn.commit();
			addToReport(report, REPORT_SUCCESS);
		} catch (SQLException e) {
			// On failure, the error is logged and reported and isFailure is set; doUpgrade then
			// moves on to the next batch.
			logger.log(Level.SEVERE, ERROR_UPDATING_UGP_USER_MEMBERSHIP_RULE, e);
			addToReport(report, ERROR_UPDATING_UGP_USER_MEMBERSHIP_RULE);
			addToReport(report, e.getMessage());
			isFailure = true;
		}
	}

	/**
	 * Builds one SearchRule from all elements of ruleKey, recursing into nested rules and joining
	 * results left to right with that rule's operator; elements A, B, C under OR give ((A OR B) OR
	 * C). Returns null when the rule has no elements.
	 */
	private SearchRule processChildRules(Connection conn, Logger logger,
			StringBuffer report, Long roleId, Long ruleKey) {
		ResultSet rs = null;
		PreparedStatement fetchChildRuleElementsStmnt = null;
		try {
			fetchChildRuleElementsStmnt = conn.prepareStatement(GET_CHILD_RULE_ELEMENTS_FOR_ROLE);
			fetchChildRuleElementsStmnt.setLong(1, ruleKey);
			rs = fetchChildRuleElementsStmnt.executeQuery();
			SearchRule searchRule = null;
            // Fetched once per rule, since every element of a rule is joined with the same
            // operator.
            String rulOper = getRuleOperator(conn, ruleKey);
			while(rs.next()){
				String ruleElemAttrib = rs.getString(RULE_ELEMENT_ATTRIBUTE);
				String ruleElemValue = rs.getString(RULE_ELEMENT_VALUE);
				String ruleElemOperation = rs.getString(RULE_ELEMENT_OPERATION);
				Long childRuleId = rs.getLong(RULE_CHILD_RULE_KEY);
				SearchRule searchRuleTemp = null;
				// getLong returns 0 for SQL NULL, so a key of 0 is treated as a leaf element with
				// no nested rule.
				if(!childRuleId.equals(new Long(0L))){
					searchRuleTemp = processChildRules(conn, logger, report, roleId, childRuleId);
				}else{
					// Only leaf elements are listed in the report, each tagged with the role it
					// belongs to.
					addToReport(report, roleId + HTML_BLANK_SPACE + ruleElemAttrib + HTML_TAB_SPACE + ruleElemOperation + HTML_TAB_SPACE + ruleElemValue);
					searchRuleTemp = getSearchRuleObject(ruleElemAttrib,ruleElemValue, ruleElemOperation);
				}
				if(searchRule==null){
					searchRule = searchRuleTemp;
				}else{
					// The rule built so far becomes the left operand, which gives the left-nested
					// chain shown above.
					searchRule = new SearchRule(searchRule, searchRuleTemp, getSearchRuleOperator(rulOper));
				}
			}
			return searchRule;
		} catch (SQLException e) {

			// The error is recorded and isFailure is set; null is returned to the caller in place
			// of this nested rule.
			String errorMsg = ERROR_FETCH_CHILD_RULE_ELEMENTS;
			logger.log(Level.SEVERE, errorMsg, e);
			addToReport(report, errorMsg);
			addToReport(report, e.getMessage());
			isFailure = true;
			return null;
		}finally{
			// Both are closed on every path, because a new statement is prepared for each nested
			// rule.
			closeJDBC(rs);
			closeJDBC(fetchChildRuleElementsStmnt);
		}
	}

	/**
	 * This method prepares a SearchRule according to the operator and the operation
	 * set in Rule table.
	 *
	 * @param conn
	 * @param logger
	 * @param report
	 */
	private void prepareSearchRule(Connection conn, Logger logger,
			StringBuffer report, int batchStart) {
		// This exact text makes addToReport add a separator row first, marking the start of a
		// batch.
		addToReport(report, REPORT_PREPARE_SEARCH_RULE);
		ResultSet rs = null;
		try {
			// Binds the key range of the current batch on the shared statement.
			fillPS(batchStart);
			rs = fetchRuleElementsStmnt.executeQuery();
			// The map is created only after the query succeeds; a failed batch leaves it empty, so
			// none of its roles is persisted.
			roleSearchRulemappings = new HashMap<Long,SearchRule>();
			// Column header row for the leaf elements listed next.
			addToReport(report,REPORT_RULE_ELEMENTS);
			while(rs.next()){
				// Rows for the same role are folded into that role's single map entry, one element
				// at a time.
				Long roleId = rs.getLong(ROLE_ID);
				String ruleElemAttrib = rs.getString(RULE_ELEMENT_ATTRIBUTE);
				String ruleElemValue = rs.getString(RULE_ELEMENT_VALUE);
				String ruleElemOperation = rs.getString(RULE_ELEMENT_OPERATION);
				Long childRuleId = rs.getLong(RULE_CHILD_RULE_KEY);
				Long rulKey = rs.getLong(RULE_KEY);
                // The operator of the rule that owns this row joins the element to what the role
                // has so far; for role 7 with elements X then Y under AND, the first row stores X
                // and the second stores (X AND Y).
                String rulOper = getRuleOperator(conn, rulKey);

				SearchRule searchRuleTemp = null;
				// A nested rule is turned into one SearchRule by processChildRules and then
				// treated like a leaf.
				if(!childRuleId.equals(new Long(0l))){
					searchRuleTemp = processChildRules(conn, logger, report, roleId, childRuleId);
				}else{
					addToReport(report,roleId + HTML_BLANK_SPACE + ruleElemAttrib + HTML_TAB_SPACE + ruleElemOperation + HTML_TAB_SPACE + ruleElemValue);
					searchRuleTemp = getSearchRuleObject(ruleElemAttrib,ruleElemValue, ruleElemOperation);
				}
				// The first element of a role is stored as is; later ones are joined to the stored
				// rule.
				SearchRule searchRule =	roleSearchRulemappings.get(roleId);
				if(searchRule==null){
					searchRule = searchRuleTemp;
				}else{
					searchRule = new SearchRule(searchRule, searchRuleTemp, getSearchRuleOperator(rulOper));
				}
				roleSearchRulemappings.put(roleId, searchRule);
			}
		} catch (SQLException e) {
			String errorMsg = ERROR_FETCH_RULE_ELEMENTS;
			logger.log(Level.SEVERE, errorMsg, e);
			addToReport(report, errorMsg);
			addToReport(report, e.getMessage());
			isFailure = true;
			// Replaced by an empty map so persistMemberShipRule writes nothing for this failed
			// batch.
			roleSearchRulemappings = new HashMap<Long,SearchRule>();
			return;

		}finally {
			// Only the result set is closed here; the statement is reused by later batches.
			closeJDBC(rs);

		}
	}

	/**
	 * Binds the first and last key of the slice; with 1200 roles, start 500 binds indexes 500 and
	 * 999, and start 1000 is the last batch, so it binds indexes 1000 and 1199.
	 */
	private void fillPS(int batchStart) throws SQLException {
		int batchEnd = 0;
		if(isLastBatch(batchStart)){
			int totalRoles = roles.length;
			batchEnd = totalRoles - batchStart;
			int lastBatchSize = totalRoles - batchStart;
			batchEnd = batchStart + lastBatchSize - 1;
		} else{
			batchEnd = batchStart + BATCH_SIZE - 1;
		}
		// The BETWEEN range covers the slice only because roles is sorted ascending.
		fetchRuleElementsStmnt.setLong(1, roles[batchStart]);
		fetchRuleElementsStmnt.setLong(2, roles[batchEnd]);
	}
	/**
	 * True when fewer than BATCH_SIZE keys remain; with exactly 1000 roles, start 500 gives false,
	 * and the normal branch still ends at index 999.
	 */
	private boolean isLastBatch(int batchStart) {
		int totalRoles = roles.length;

		if(batchStart + BATCH_SIZE > totalRoles){
			return true;
		}
		return false;
	}


	/**
	 * Maps the rue_operation code to EQUAL or NOT_EQUAL; any other code returns null.
	 */
	private SearchRule getSearchRuleObject(String ruleElemAttrib,
			String ruleElemValue, String ruleElemOperation) {
		SearchRule searchrule = null;
		if(ruleElemOperation.equals(OPERATION_EQUALS)){
			searchrule = new SearchRule(ruleElemAttrib,ruleElemValue,SearchCriteria.Operator.EQUAL);
		}else if(ruleElemOperation.equals(OPERATION_NOT_EQUALS)){
			searchrule = new SearchRule(ruleElemAttrib,ruleElemValue,SearchCriteria.Operator.NOT_EQUAL);
		}

		return searchrule;
	}

	/**
	 * This method fetches the role Ids for which the rule has to be processed.
	 *
	 * @param conn
	 * @param logger
	 * @param count
	 * @return
	 * @throws SQLException
	 */
	private long[] fetchAllRoles(Connection conn, Logger logger, int count)
			throws SQLException {
		long[] roleIds = null;
		PreparedStatement stmnt = null;
		ResultSet rs = null;
		try {
			stmnt = conn.prepareStatement(GET_ROLE_IDS);
			rs = stmnt.executeQuery();
			// The array is sized from the earlier count, and each fetched key fills the next slot.
			roleIds = new long[count];
			// Starts at -1 and is increased before each write, so the first key goes to index 0.
			int rowCount = -1;
			while(rs.next()){
				++rowCount;
				roleIds[rowCount] = rs.getLong(ROLE_ID);
			}
		} catch (SQLException e) {
			logger.log(Level.SEVERE, ERROR_FETCH_ALL_ROLES, e);
			throw (e);
		} finally {
			// Statement and result set are closed on both the success and error paths.
			closeJDBC(stmnt);
			closeJDBC(rs);
		}
		return roleIds;
	}


	/**
	 * This method returns the count of roles for which the rule has been set.
	 *
	 * @param conn - Active database connection.
	 * @param logger - Instance of java.util.logging.Logger.
	 * @param report - Instance of StringBuffer class to which the important messages
	 *                 are appended, to later write them to a file.
	 * @return  - Count of roles for which rule has been set.
	 * @throws  - java.sql.SQLException, if fetching the count fails.

	 */
	private int getRolesCount(Connection conn, Logger logger, StringBuffer report)
			throws SQLException {
		int rolesCount = 0;
		PreparedStatement stmnt = null;
		ResultSet rs = null;
		try {
			stmnt = conn.prepareStatement(GET_ROLES_COUNT);
			rs = stmnt.executeQuery();
			// A COUNT query returns exactly one row, so the result of next() is not checked.
			rs.next();
			rolesCount = rs.getInt(ROLES_COUNT);
		} catch (SQLException e) {
			logger.log(Level.SEVERE, ERROR_FETCH_ROLES_COUNT, e);
			throw (e);
		} finally {
			closeJDBC(stmnt);
			closeJDBC(rs);
		}

		// The label and the number go in as two separate report rows.
		addToReport(report, REPORT_ROLES_COUNT);
		addToReport(report, rolesCount + "");
		return rolesCount;
	}

	/**
	 * This method is responsible for appending the messages to StringBuffer to print
	 * to report.
	 *
	 * @param report
	 * @param toAppend
	 */
	private void addToReport(StringBuffer report, String toAppend) {
		//html text for beginning of new section.
		if(toAppend.equalsIgnoreCase(REPORT_PREPARE_SEARCH_RULE)) {
			// A coloured, blank separator row comes before the row holding the section title.
			report.append( HTML_DELIM_TR_BEGIN);
			report.append( HTML_BLANK_SPACE);
			report.append( HTML_DELIM_TR_END);
		}

		// Every message, including error text, becomes one table cell with no HTML escaping.
		report.append( HTML_TR_BEGIN);
		report.append( toAppend );
		report.append( HTML_TR_END);
	}

	/**
	 * This method closes the JDBC resources if they are not null and silently ignores
	 * if any error or exception occurs.
	 *
	 * @param jdbcObject
	 */
	public void closeJDBC(Object jdbcObject) {
		// Accepts any object; only a PreparedStatement or a ResultSet is closed, and every other
		// value, null included, is ignored.
		if (jdbcObject != null && jdbcObject instanceof PreparedStatement) {
			try {
				((PreparedStatement) jdbcObject).close();
			} catch (Exception excp) {
				// Ignore
			}
		}
		if (jdbcObject != null && jdbcObject instanceof ResultSet) {
			try {
				((ResultSet) jdbcObject).close();
			} catch (Exception excp) {
				// Ignore
			}
		}
	}

	private void setupJDBCObjects(Connection conn, Logger logger) throws SQLException{
		try{
			fetchRuleElementsStmnt = conn.prepareStatement(GET_RULE_ELEMENTS_FOR_ROLE);
			updateUgpRuleStmnt = conn.prepareStatement(UPDATE_UGP_USER_MEMBERSHIP_RULE);
			// With auto-commit off, the commit in persistMemberShipRule decides when each batch is
			// stored; cleanUpAndRestore turns auto-commit back on.
			conn.setAutoCommit(false);
		}catch(SQLException e){
			logger.log(Level.SEVERE, ERROR_SETUP_JDBC, e );
			throw (e);
		}
	}

	/**
	 * Does nothing; this upgrade writes its report only from doUpgrade.
	 */
	@Override
	public void postUpgradeReport(Connection connection, Map<String, String> map, Logger logger) {

	}

	/**
	 * Does nothing before the upgrade.
	 */
	@Override
	public void preUpgradeReport(Connection connection, Map<String, String> map, Logger logger) {

	}

	/**
	 * Always returns true, so this upgrade applies in every case.
	 */
	@Override
	public boolean examine(Connection connection, Map<String, String> map, Logger logger) {
		return true;
	}

	/**
	 * Only "OR", in any letter case, gives OR; any other value, such as "and", "" or "XOR", gives
	 * AND.
	 */
	private SearchCriteria.Operator getSearchRuleOperator(String rulOperator){
		if (rulOperator.equalsIgnoreCase("OR")) {
            return SearchCriteria.Operator.OR;
        }

        // if not OR then default to AND
        return SearchCriteria.Operator.AND;

	}

    /**
     * Returns the rul_operator for the rule key. It falls back to "AND" when the rule has no row.
     * A failed lookup is thrown, so the caller reports it. A stored NULL is returned as null.
     */
    private String getRuleOperator(Connection conn, Long ruleId) throws SQLException {
        ResultSet rs = null;
        PreparedStatement fetchRuleKeyStmnt = null;
        try {
            fetchRuleKeyStmnt = conn.prepareStatement(GET_RULE_OPERATOR);
            fetchRuleKeyStmnt.setLong(1, ruleId);
            rs = fetchRuleKeyStmnt.executeQuery();
            // Only the first row is read; rul_key is looked up as a single rule.
            if (rs.next()) {
                String rulOperator = rs.getString(RULE_OPERATOR);
                return rulOperator;
            }

        }
        catch (Exception e) {
            // Rethrown as is, so the caller's SQLException handler records it in the report.
            throw e;
        }
        finally {
            // Close errors are ignored so that they do not replace the result or an exception
            // already thrown.
            try {
                if (rs != null) {
                    rs.close();
                }
            }
            catch (Exception e) {
                // ignore
            }

            try {
                if (fetchRuleKeyStmnt != null) {
                    fetchRuleKeyStmnt.close();
                }
            }
            catch (Exception e) {
                // ignore
            }
        }

        // if no operator was found then default to AND
        return "AND";
    }
}

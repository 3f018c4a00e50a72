/*
 * Sets the revoke flag on access-policy/resource-object rows in table pop that still have
 * pop_revoke_object '0', then writes an HTML report of what was done. doUpgrade gets its work list
 * from one of two places: from the database, through findRNLAUncheckedPoliciesFromDB and
 * findRNLAUncheckedPolicies, or from a text file of colon-separated lines. It passes each line to
 * upgradeRN, which updates and commits one row and adds a report entry to accesspolicyObjects.
 * AccessPolicyUpgradeReport renders those entries at the end. findRNLAUncheckedPoliciesReport
 * writes the same lines to a file, in the format doUpgrade reads back.
 */
package oracle.iam.oimupgrade.standalone.feature.accesspolicy;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.StringTokenizer;
import java.util.Vector;
import java.util.logging.Logger;

import oracle.core.ojdl.logging.ODLLevel;
import oracle.iam.oimupgrade.exceptions.OIMUpgradeException;
import oracle.iam.oimupgrade.pendingTransactionReport.AccessPolicyDetails;
import oracle.iam.oimupgrade.standalone.OIMUpgradable;
import oracle.iam.oimupgrade.standalone.utils.WriteLog;

public class AccessPolicyUpgrade implements OIMUpgradable {

	public static String POLNLA_PROPERTY = "Access Policy-Resource Objects.Revoke Objects";

	/**
	 * Fallback report directory, used by doUpgrade when the parameters carry no reportDir.
	 */
	public static String REPORTDIR = "/tmp";

	private java.sql.Connection con;

	private Logger m_logger;

	private HashMap<String, String> upgradePropertiesMap = null;
	/**
	 * Report entries added by upgradeRN. The list is never cleared, so entries from every
	 * doUpgrade call on the same instance build up and all go into the report.
	 */
	List<AccessPolicyUpgReportVO> accesspolicyObjects = new ArrayList<AccessPolicyUpgReportVO>();

	public AccessPolicyUpgrade() {

	}

	public AccessPolicyUpgrade(java.sql.Connection conn) {
		this.con = conn;

	}

	@Override
	public void doUpgrade(Connection con, Map<String, String> params, Logger logger) throws OIMUpgradeException {

		Vector rnlaPops = null;
		m_logger = logger;
		// The map is cast, so params must be a HashMap or a ClassCastException is thrown.
		this.upgradePropertiesMap =  (HashMap<String, String>) params;
		String inpFileName = params.get("AccessPolicy.FileName");
		// Without an input file, every unchecked row found in the database is upgraded with revoke
		// flag 2. With a file, each line chooses its own flag.
		if (inpFileName == null) {
			rnlaPops = findRNLAUncheckedPolicies(con);
			for (int i = 0; i < rnlaPops.size(); i++) {
				String rnlaPop = (String) rnlaPops.elementAt(i);
				try {

					upgradeRN(con, rnlaPop);
				} catch (Exception e) {
					// One failing row is logged and skipped, so the remaining rows are still
					// processed.
					WriteLog.writeMessage(m_logger, ODLLevel.ERROR,("Unable to upgrade policy object:" + rnlaPop + ":Cause:" + e.toString()));

				}
			}
		} else {
			try {
				BufferedReader buf = new BufferedReader(new FileReader(
						inpFileName));
				String line = null;
				while ((line = buf.readLine()) != null) {
					// Lines starting with # are skipped. A blank line is not skipped; it has zero
					// tokens, fails the check in upgradeRN and is logged.
					if (!line.startsWith("#")) {

						try {
							upgradeRN(con, line);
						} catch (Exception e) {

							WriteLog.writeMessage(m_logger, ODLLevel.ERROR,("Unable to upgrade policy object:" + line + ":Cause:" + e.toString()));

						}
					}
				}
			} catch (Exception e) {
				// A missing or unreadable file aborts the whole upgrade, unlike a failure on a
				// single line.
				throw new OIMUpgradeException(e.toString());
			}
		}

		
		String reportDirParam=params.get("reportDir");
		// The report gets a copy, so setting reportDir here leaves the caller's map unchanged.
		HashMap<String,String> reportParams = new HashMap<String,String>(upgradePropertiesMap);
		if(reportDirParam!=null){
			reportParams.put("reportDir",reportDirParam);
		}else{
			reportParams.put("reportDir",REPORTDIR);	
		}		
		
		try {
			AccessPolicyUpgradeReport rptHandler = new AccessPolicyUpgradeReport(m_logger,reportParams);
			rptHandler.compileReport(accesspolicyObjects);
		} catch (Exception e) {
			e.printStackTrace();
			throw new OIMUpgradeException(e.getMessage());
		}
	}

	/**
	 * Parses one pol_key:obj_key:pol_name:obj_name:flag line, writes the flag to the matching pop
	 * row unless it is 0, and records a report entry. Errors are printed and rethrown to
	 * doUpgrade, which logs them.
	 */
	private void upgradeRN(Connection con, String popInfo) throws Exception {
		PreparedStatement pstmt;
		String pol_name = "";
		String obj_name = "";
		String rnla = "";
		String upgSuccess = "false";

		try {
			WriteLog.writeMessage(m_logger, ODLLevel.TRACE,("Processing line:" + popInfo));
			// expected format: pol_key:obj_key:pol_name:obj_name:revoke_flag
			StringTokenizer st = new StringTokenizer(popInfo, ":");
			// StringTokenizer drops empty fields, so a line such as 1::A:B:2 gives four tokens and
			// is rejected. A name containing a colon gives six tokens and is also rejected.
			if (st.countTokens() != 5) {
				throw new Exception("Not enough tokens as part of the policy object");
			}
			// Non-numeric keys throw NumberFormatException, which reaches the caller.
			long pol_key = new Long(st.nextToken()).longValue();
			long obj_key = new Long(st.nextToken()).longValue();
			pol_name = st.nextToken();
			obj_name = st.nextToken();
			rnla = st.nextToken();

			// Flag 0 leaves the row untouched. Any other value is written exactly as given and
			// committed at once, so rows already updated stay updated if a later line fails.
			if (!rnla.equals("0")) {
				pstmt = con.prepareStatement("update pop set pop_revoke_object=? where pop.pol_key=? and pop.obj_key=?");
				pstmt.setString(1, rnla);
				pstmt.setLong(2, pol_key);
				pstmt.setLong(3, obj_key);
				pstmt.executeUpdate();
				con.commit();
				pstmt.close();
				upgSuccess = "true";
			} else {
				WriteLog.writeMessage(m_logger, ODLLevel.TRACE,("No action set for access policy:" + pol_name));
			}

			// An entry is added for every parsed line; a flag-0 line is reported with upgSuccess
			// false.
			AccessPolicyUpgReportVO polObjVO = new AccessPolicyUpgReportVO();
			polObjVO.setPolicyName(pol_name);
			polObjVO.setResourceObjectName(obj_name);
			polObjVO.setUpgSuccess(upgSuccess);
			// Example: 12:34:PolA:ObjB:2 sets row (12, 34) to 2 and is reported with success true
			// and DNLA 1. The same line with flag 1 is reported with DNLA 0.
			if (rnla.equals("2")) {
				polObjVO.setDnlaFlag("1");
			} else {
				polObjVO.setDnlaFlag("0");
			}
			accesspolicyObjects.add(polObjVO);

		} catch (Exception e) {
			e.printStackTrace();
			throw e;
		}
	}

	/**
	 * Writes one line per unchecked row to fname, in the format doUpgrade reads through
	 * AccessPolicy.FileName, so the list can be edited and fed back. Errors are printed but not
	 * rethrown, and the writer is closed in finally.
	 */
	public void findRNLAUncheckedPoliciesReport(Connection con, String fname)
			throws Exception {
		FileWriter fw = null;
		try {
			File outFile = new File(fname);
			fw = new FileWriter(outFile);
			Vector pols = findRNLAUncheckedPolicies(con);
			for (int i = 0; i < pols.size(); i++) {
				fw.write((String) pols.elementAt(i));
				fw.write("\n");
			}

		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (fw != null) {
				fw.close();
			}
		}

	}

	public Vector<String> findRNLAUncheckedPolicies(Connection conn) {
		List<AccessPolicyDetails> dbResults = findRNLAUncheckedPoliciesFromDB(conn);

		Vector<String> results = new Vector<String>();

		for (int i = 0; i < dbResults.size(); i++) {
			AccessPolicyDetails pol = dbResults.get(i);
			// Every line proposes flag 2, for example 12:34:PolA:ObjB:2.
			results.add(pol.getPolicyKey() + ":" + pol.getObjKey() + ":" + pol.getPolicyName() + ":" + pol.getObjName() + ":2");
		}

		return results;
	}

	
	/**
	 * Returns the pop rows whose revoke flag is '0'. For each row it runs three probes on the
	 * resource object's process: conditional ENABLE milestones, conditional DISABLE milestones and
	 * undo milestones. A kind with no rows is marked N on the returned details.
	 */
	public List<AccessPolicyDetails> findRNLAUncheckedPoliciesFromDB(Connection con) {
		java.sql.PreparedStatement pstmt;
		
		 Vector results = null;
		try {
			try {
				String query = "select pol.pol_key, pol.pol_name, pol.pol_description, pop.obj_key, obj.obj_name "
						+ " from pol, pop, obj"
						+ " where pol.pol_key=pop.pol_key and pop.obj_key=obj.obj_key and pop.pop_revoke_object='0'";

				pstmt = con.prepareStatement(query);
				
				java.sql.ResultSet rs = pstmt.executeQuery();
				// If a query fails, the error is rethrown unchecked with its original cause.
				results = new Vector();

				while (rs.next()) {

					// Key columns are cast to BigDecimal, so the driver must return these numeric
					// columns in that type or the cast fails.
					String pol_key = ((BigDecimal) rs.getObject(1)).toString();
					String pol_name = (String) rs.getObject(2);
					String pol_desc = (String) rs.getObject(3);
					String obj_key = ((BigDecimal) rs.getObject(4)).toString();
					String obj_name = (String) rs.getObject(5);

					AccessPolicyDetails pol = new AccessPolicyDetails(pol_name,pol_desc, null, obj_name);
					pol.setObjKey(obj_key);
					pol.setPolicyKey(pol_key);
					
					java.sql.PreparedStatement pstmt1;
					
					String enableAdapterQuery = "select mil.mil_key, mil.mil_name, evt_key from mil, tos, pkg, obj where mil.tos_key=tos.tos_key and mil_app_effect='ENABLE' and mil.mil_conditional='1' and tos.pkg_key=pkg.pkg_key and pkg.obj_key=obj.obj_key and obj.obj_key=" + obj_key;
			
			pstmt1 = con.prepareStatement(enableAdapterQuery);
			
			java.sql.ResultSet rs1 = pstmt1.executeQuery();
			// An empty result means no such task exists for the object; only then is the flag set
			// to N.
			if(rs1!=null && !rs1.next()){
				pol.setEnableTaskDefined("N");
			}
			rs1.close();
			pstmt1.close();
			
					String disableAdapterQuery = "select mil.mil_key, mil.mil_name, evt_key from mil, tos, pkg, obj where mil.tos_key=tos.tos_key and mil_app_effect='DISABLE' and mil.mil_conditional='1' and tos.pkg_key=pkg.pkg_key and pkg.obj_key=obj.obj_key and obj.obj_key=" +
							obj_key;

			
			
			 pstmt1 = con.prepareStatement(disableAdapterQuery);
							
			rs1 = pstmt1.executeQuery();
			if(rs1!=null && !rs1.next()){
				pol.setDisableTaskDefined("N");
			}
			if(rs1!=null){
				rs1.close();
			}
			
			if(pstmt1!=null){
				pstmt1.close();
			}
			
			// Undo milestones are the ones referenced by unm.unm_undo_mil_key.
			String revokeAdapterQuery = "select mil.mil_key, mil.mil_name, evt_key from mil, tos, pkg, obj, unm where mil.tos_key=tos.tos_key and mil.mil_key=unm.unm_undo_mil_key and mil.mil_conditional='1' and tos.pkg_key=pkg.pkg_key and pkg.obj_key=obj.obj_key and obj.obj_key=" +
					obj_key;

	
	
	 pstmt1 = con.prepareStatement(revokeAdapterQuery);
					
	rs1 = pstmt1.executeQuery();
	if(rs1!=null && !rs1.next()){
		pol.setRevokeTaskDefined("N");
	}
	if(rs1!=null){
		rs1.close();
	}
	
	pstmt1.close();
					
					results.add(pol);
				}
				rs.close();
				pstmt.close();
			} catch (Exception e) {
				e.printStackTrace();
				throw new RuntimeException(e);
			}
		} catch (Throwable e) {
			// RuntimeExceptions, including those wrapped by the inner catch, go on to the caller.
			if (e instanceof RuntimeException) {
				throw (RuntimeException) e;
			}
		}

		return results;
	}

	@Override
	public void preUpgradeReport(Connection connection,
			Map<String, String> map, Logger logger) {
	}

	@Override
	public boolean examine(Connection connection , Map<String,String> map, Logger logger) {
		// Always reports the feature as applicable.
		return true;
	}
	
	@Override
	public void postUpgradeReport(Connection connection,
			Map<String, String> map, Logger logger) {
	}

	
}

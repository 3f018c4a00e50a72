/*
 * At web application startup, merges the Self-Service authorization policy files into the
 * farm-level policy store, but only when a file's MD5 checksum differs from the one recorded in
 * the UPGRADE_MDS_MERGE table. contextInitialized runs loadPolicies in a privileged block, and
 * loadPolicies opens one JDBC connection that it shares with the checksum helpers. It then handles
 * jazn-data.xml and jazn-data-sysadmin.xml in turn with the same steps: read the stored checksum,
 * insert a row if none exists, compare it with the file's current checksum, migrate the policies
 * and store the new checksum. The helpers catch their own exceptions and log them instead of
 * rethrowing.
 */
package oracle.iam.platform.authopss.lifecycle;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.math.BigInteger;
import java.net.URL;
import java.security.AccessController;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.PrivilegedAction;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.naming.InitialContext;
import javax.naming.NamingException;
import javax.servlet.ServletContextEvent;
import javax.servlet.ServletContextListener;
import javax.sql.DataSource;

import oracle.security.jps.tools.utility.JpsUtilityFactory;

public class AuthPolicyMergeListener implements ServletContextListener
{

	/**
	 * Assigned in loadPolicies; the static helpers checkSum and getConnection log through it, so
	 * they depend on loadPolicies having run first.
	 */
	static Logger logger = null;

	/**
	 * JNDI name of the data source that getConnection looks up.
	 */
	public static final String OIM_OPERATIONS_DB_JNDI_NAME = "jdbc/operationsDB";

	@Override
	public void contextInitialized(ServletContextEvent sce)
	{
		// Runs loadPolicies as a privileged action, so permission checks stop at this code's
		// protection domain instead of also checking the servlet container's callers; the Boolean
		// result is discarded.
		AccessController.doPrivileged(new PrivilegedAction<Boolean>() {
			public Boolean run()
			{
				loadPolicies();
				return true;
			}
		});
	}

	@Override
	public void contextDestroyed(ServletContextEvent sce)
	{
		//do nothing
	}

	void loadPolicies()
	{
		boolean isMergingJazn = false;
		boolean isMergingSysJazn = false;
		String OLD_TEXT = "/adf/";
		String NEW_TEXT = "/META-INF/jazn-data.xml";

		logger = Logger.getLogger("oracle.iam.platform.authopss.lifecycle");
		logger.log(Level.INFO, "AuthPolicyMergeListener: contextInitialized for Self-Service Application");
		// The root resource path must contain "/adf/" for the replacement below to find the policy
		// file: "/x/app/adf/" becomes "/x/app/META-INF/jazn-data.xml". If the resource is not
		// found, url is null and the next line throws NullPointerException out of loadPolicies.
		URL url = Thread.currentThread().getContextClassLoader().getResource("/");
		String strURLPath = url.getPath().toString();
		String newURLPathJazn = replaceOld(strURLPath, OLD_TEXT, NEW_TEXT);
		// May be null if the lookup fails; each helper then catches the resulting exception, so no
		// checksum is read and none is stored.
		Connection conn = getConnection();

		String previousCheckSumJazn = getPreviousCheckSum("jazn-data.xml", "OracleIdentityManager", conn);

		// A first start inserts a row without a checksum, and merges below because no previous
		// value exists; the checksum is stored only after a successful merge.
		if (previousCheckSumJazn == null) {
			insertMDSCheckSum("jazn-data.xml", "OracleIdentityManager", null, conn);
		}

		// Merging is skipped only when a checksum is stored and equals the file's current MD5.
		// checkSum returns null on a read error, which makes equals false, so a merge is
		// attempted.
		if (previousCheckSumJazn != null && previousCheckSumJazn.equals(checkSum(newURLPathJazn))) {
			isMergingJazn = false;
			logger.log(Level.INFO, "AuthPolicyMergeListener: No jazn-data update related to Self-Service");
		} else {
			isMergingJazn = true;
		}
		InputStream jaznDataSelfService = null;
		try {
			// If the file cannot be opened, the stream stays null and the merge is skipped, so no
			// checksum is written and the next start tries again.
			jaznDataSelfService = new FileInputStream(newURLPathJazn);
		} catch (Exception ex) {
			logger.log(Level.SEVERE, "AuthPolicyMergeListener : loadPolicies : " + ex.getMessage());
			ex.printStackTrace();
		}

		if ((isMergingJazn) && (jaznDataSelfService != null)) {
			logger.log(Level.INFO, "AuthPolicyMergeListener : Updating for jazn-data changes related to Self-Service");
			try {
				logger.log(Level.INFO, "AuthPolicyMergeListener: Seeding jazn-data for Self-Service file system");
				JpsUtilityFactory.getDeploymentSupportUtil().migrateAppPolicyToFarmLevelPolicyStore(
						jaznDataSelfService, false, "OracleIdentityManager", "OracleIdentityManager");
				logger.log(Level.INFO,
						"AuthPolicyMergeListener: Seeding jazn-data for Self-Service file system completed");
				// The checksum is recorded only after migration returns normally, so a failed
				// migration is attempted again on the next start.
				updateMDSCheckSum("jazn-data.xml", "OracleIdentityManager", checkSum(newURLPathJazn), conn);
			} catch (Exception e) {
				logger.log(
						Level.SEVERE,
						"AuthPolicyMergeListener : loadPolicies() : "
								+ "Problem in seeding authorization policies. "
								+ "Please verify if you have run Middle Tier Upgrade before starting OIM Server. "
								+ "Please restart the application after running Middle Tier Upgrade. "
								+ "If the problem still occurs, refer to the documentation to manually update the authorization policies "
								+ e.getMessage());

				e.printStackTrace();
			}
		}

		// Unlike the first file, this whole block shares one try, so a migration failure here
		// skips updateMDSCheckSum and is reported by the outer catch.
		try {
			String OLD_TEXT_SYS = "/adf/";
			String NEW_TEXT_SYS = "/META-INF/jazn-data-sysadmin.xml";

			String newURLPathJaznSysAdm = replaceOld(strURLPath, OLD_TEXT_SYS, NEW_TEXT_SYS);

			String previousCheckSumSysJazn = getPreviousCheckSum("jazn-data-sysadmin.xml", "OracleIdentityManager",
					conn);
			if (previousCheckSumSysJazn == null) {
				insertMDSCheckSum("jazn-data-sysadmin.xml", "OracleIdentityManager",
						null, conn);
			}

			if (previousCheckSumSysJazn != null
					&& previousCheckSumSysJazn.equals(checkSum(newURLPathJaznSysAdm))) {
				isMergingSysJazn = false;
				logger.log(Level.INFO,
						"AuthPolicyMergeListener: No jazn-data-sysadmin update related to Self-Service");
			} else {
				isMergingSysJazn = true;
			}
			InputStream jaznSysDataSelfService = null;
			try {
				jaznSysDataSelfService = new FileInputStream(newURLPathJaznSysAdm);
			} catch (Exception ex) {
				logger.log(Level.SEVERE, "AuthPolicyMergeListener : loadPolicies : " + ex.getMessage());
				ex.printStackTrace();
			}
			if ((isMergingSysJazn) && (jaznSysDataSelfService != null)) {
				logger.log(Level.INFO,
						"AuthPolicyMergeListener : Updating for jazn-data-sysadmin changes related to Self-Service");
				JpsUtilityFactory.getDeploymentSupportUtil().migrateAppPolicyToFarmLevelPolicyStore(
						jaznSysDataSelfService, false, "OracleIdentityManager", "OracleIdentityManager");
				logger.log(Level.INFO,
						"AuthPolicyMergeListener: Seeding jazn-data-sysadmin for Self-Service file system completed");

				updateMDSCheckSum("jazn-data-sysadmin.xml", "OracleIdentityManager",
						checkSum(newURLPathJaznSysAdm), conn);
			}
		} catch (Exception e) {
			logger.log(
					Level.SEVERE,
					"AuthPolicyMergeListener : loadPolicies() : "
							+ "Problem in seeding authorization policies. Please restart the application. "
							+ "If the problem still occurs, refer to the documentation to manually update the authorization policies "
							+ e.getMessage());

			e.printStackTrace();
		}
		// The connection is closed once, after both files are processed, because every helper call
		// above uses it.
		try {
			if (null != conn) {
				conn.close();
			}
		} catch (SQLException e) {
			logger.log(
					Level.SEVERE,
					"AuthPolicyMergeListener : loadPolicies() : Error while closing connection : "
							+ e.getMessage());
		} catch (Exception e) {
			logger.log(Level.SEVERE, "AuthPolicyMergeListener : loadPolicies() : " + e.getMessage());
			e.printStackTrace();
		}
	}

	/**
	 * Replaces every non-overlapping occurrence, scanning left to right:
	 * replaceOld("a/adf/b/adf/", "/adf/", "X") matches at index 1 and then at index 7 and returns
	 * "aXbX". An empty pattern is rejected because indexOf would match it at every position
	 * without startIdx ever advancing, so the loop would never end.
	 */
	public static String replaceOld(String aInput, String aOldPattern, String aNewPattern)
	{
		if (aOldPattern.equals("")) {
			throw new IllegalArgumentException("Old pattern must have content.");
		}

		StringBuffer result = new StringBuffer();
		//startIdx and idxOld delimit various chunks of aInput; these
		//chunks always end where aOldPattern begins
		int startIdx = 0;
		int idxOld = 0;
		while ((idxOld = aInput.indexOf(aOldPattern, startIdx)) >= 0) {
			//grab a part of aInput which does not include aOldPattern
			result.append(aInput.substring(startIdx, idxOld));
			//add aNewPattern to take place of aOldPattern
			result.append(aNewPattern);

			//reset the startIdx to just after the current match, to see
			//if there are any further matches
			startIdx = idxOld + aOldPattern.length();
		}
		//the final chunk will go to the end of aInput
		result.append(aInput.substring(startIdx));
		return result.toString();
	}

	/**
	 * Computes the file's MD5 over 8 KB reads and renders it as lowercase hex through BigInteger.
	 * Dropped leading zeros do not affect the comparison in loadPolicies, since stored and new
	 * values are produced by this same method. Returns null on any failure.
	 */
	public static String checkSum(String path)
	{
		String checksum = null;
		try {

			FileInputStream fis = new FileInputStream(path);
			MessageDigest md = MessageDigest.getInstance("MD5");

			byte[] buffer = new byte[8192];
			int numOfBytesRead;
			while ((numOfBytesRead = fis.read(buffer)) > 0) {
				md.update(buffer, 0, numOfBytesRead);
			}
			byte[] hash = md.digest();
			checksum = new BigInteger(1, hash).toString(16); //truncates leading zero
		} catch (IOException ex) {
			logger.log(Level.SEVERE, "AuthPolicyMergeListener : checkSum : " + ex.getMessage());
			ex.printStackTrace();
		} catch (NoSuchAlgorithmException ex) {
			logger.log(Level.SEVERE, "AuthPolicyMergeListener : checkSum : " + ex.getMessage());
			ex.printStackTrace();
		} catch (Exception ex) {
			logger.log(Level.SEVERE, "AuthPolicyMergeListener : checkSum : " + ex.getMessage());
			ex.printStackTrace();
		}
		return checksum;
	}

	/**
	 * Ownership of the returned connection passes to the caller, which closes it at the end of
	 * loadPolicies; only the naming context is closed here. Returns null if the lookup or the
	 * connect fails.
	 */
	private static Connection getConnection()
	{
		Connection connection = null;
		InitialContext initialContext = null;
		try {
			initialContext = new InitialContext();
			DataSource dataSource = (DataSource) initialContext.lookup(OIM_OPERATIONS_DB_JNDI_NAME);
			connection = dataSource.getConnection();
		} catch (Exception e) {
			logger.log(Level.SEVERE,
					"AuthPolicyMergeListener : getConnection : Problem in getting JDBC connection to OIM Schema : "
							+ e.getMessage());
			e.printStackTrace();
		} finally {
			if (null != initialContext) {
				try {
					initialContext.close();
				} catch (NamingException e) {
					logger.log(Level.SEVERE, "AuthPolicyMergeListener : getConnection() : " + e.getMessage());
					e.printStackTrace();
				} catch (Exception e) {
					logger.log(Level.SEVERE, "AuthPolicyMergeListener : getConnection() : " + e.getMessage());
					e.printStackTrace();
				}
			}
		}

		return connection;
	}

	/**
	 * Returns the checksum stored for the file and strip, or null if there is no row or the stored
	 * value is null. If several rows match, the last one read wins. FOR UPDATE NOWAIT fails at
	 * once when another session holds the row lock, and that SQLException is swallowed without
	 * logging, so the caller treats the file as never merged.
	 */
	private String getPreviousCheckSum(String file, String MDSStrip, Connection connection)
	{
		String checksum = null;
		PreparedStatement pstmt = null;
		try {
			logger.log(Level.INFO, "AuthPolicyMergeListener: getPreviousCheckSum() start");
			String selectQuery = "select MDS_CHECKSUMVALUE from UPGRADE_MDS_MERGE where MDS_FILENAME = ? and MDS_STRIP = ? FOR UPDATE nowait";
			pstmt = connection.prepareStatement(selectQuery);
			pstmt.setString(1, file);
			pstmt.setString(2, MDSStrip);
			ResultSet rs = pstmt.executeQuery();
			if (rs != null) {
				while (rs.next()) {
					checksum = rs.getString("MDS_CHECKSUMVALUE");
				}
			}
		} catch (SQLException e) {

		} catch (Exception e) {
			logger.log(Level.SEVERE, "AuthPolicyMergeListener : getPreviousCheckSum: " + e.getMessage());
			e.printStackTrace();
		} finally {
			try {
				if (pstmt != null) {
					pstmt.close();
				}
			} catch (Exception e) {
				logger.log(Level.SEVERE, "AuthPolicyMergeListener : getPreviousCheckSum: " + e.getMessage());
				e.printStackTrace();
			}
		}
		logger.log(Level.INFO, "AuthPolicyMergeListener: getPreviousCheckSum() end");
		return checksum;

	}

	/**
	 * On a first start the checksum value is null, so the row exists before any merge and can
	 * later be filled by updateMDSCheckSum. The returned value is always null. SQL errors, such as
	 * a failed insert, are logged without a stack trace.
	 */
	private String insertMDSCheckSum(String file, String MDSStrip, String ChecksumValue, Connection connection)
	{
		String checksum = null;
		PreparedStatement pstmt = null;
		try {
			logger.log(Level.INFO, "AuthPolicyMergeListener: insertMDSCheckSum() start");
			String insertSql = "INSERT into UPGRADE_MDS_MERGE (MDS_FILENAME, MDS_STRIP, MDS_CHECKSUMVALUE) VALUES(?,?,?)";
			pstmt = connection.prepareStatement(insertSql);
			pstmt.setString(1, file);
			pstmt.setString(2, MDSStrip);
			pstmt.setString(3, ChecksumValue);

			pstmt.executeUpdate();
		} catch (SQLException e) {
			logger.log(Level.SEVERE, "AuthPolicyMergeListener : insertMDSCheckSum: " + e.getMessage());
		} catch (Exception e) {
			logger.log(Level.SEVERE, "AuthPolicyMergeListener : insertMDSCheckSum: " + e.getMessage());
			e.printStackTrace();
		} finally {
			try {
				if (pstmt != null) {
					pstmt.close();
				}
			} catch (Exception e) {
				logger.log(Level.SEVERE, "AuthPolicyMergeListener : insertMDSCheckSum: " + e.getMessage());
				e.printStackTrace();
			}
		}
		logger.log(Level.INFO, "AuthPolicyMergeListener: insertMDSCheckSum() stop");
		return checksum;
	}

	/**
	 * Updates the existing row only, so if the insert in loadPolicies failed, no row matches and
	 * nothing is stored. An SQLException is logged and true is still returned; false comes back
	 * only for other exceptions, and loadPolicies ignores the result.
	 */
	private boolean updateMDSCheckSum(String file, String MDSStrip, String ChecksumValue, Connection connection)
	{
		PreparedStatement pstmt = null;
		try {
			logger.log(Level.INFO, "AuthPolicyMergeListener: updateMDSCheckSum() start");
			String updateSql = "UPDATE UPGRADE_MDS_MERGE SET MDS_CHECKSUMVALUE= ? WHERE MDS_FILENAME = ? AND MDS_STRIP= ?";
			pstmt = connection.prepareStatement(updateSql);
			pstmt.setString(1, ChecksumValue);
			pstmt.setString(2, file);
			pstmt.setString(3, MDSStrip);
			pstmt.executeUpdate();
		} catch (SQLException e) {
			logger.log(Level.SEVERE, "AuthPolicyMergeListener: updateMDSCheckSum: " + e.getMessage());
		} catch (Exception e) {
			logger.log(Level.SEVERE, "AuthPolicyMergeListener: updateMDSCheckSum: " + e.getMessage());
			return false;
		} finally {
			try {
				if (pstmt != null) {
					pstmt.close();
				}
			} catch (Exception e) {
				logger.log(Level.SEVERE, "AuthPolicyMergeListener: updateMDSCheckSum: " + e.getMessage());
				e.printStackTrace();
			}
		}
		logger.log(Level.INFO, "AuthPolicyMergeListener: updateMDSCheckSum() stop");
		return true;
	}

}

/*
 * Seeds the application's authorization policies from the bundled META-INF/jazn-data.xml into the
 * farm-level policy store when the web application starts, but only when that file has changed
 * since the last seeding. The decision rests on an MD5 checksum kept in the UPGRADE_MDS_MERGE
 * table, keyed by file name and strip. The start-up path reads the stored value, compares it with
 * the checksum of the current file, runs the migration if they differ, and then stores the new
 * checksum. One JDBC connection is opened per start-up, passed to each table helper and closed at
 * the end.
 */
package oracle.iam.platform.authopss.lifecycle;

import java.io.IOException;
import java.io.InputStream;
import java.math.BigInteger;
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

import oracle.security.jps.JpsException;
import oracle.security.jps.tools.utility.JpsUtilityFactory;

public class OIMPolicyMergeListener implements ServletContextListener {
	/**
	 * Assigned only inside loadPolicies, so the static helpers can log errors through it only
	 * after that method has started.
	 */
	static Logger logger = null;
	private static boolean returnApplicationStatus = false;
	public static final String OIM_OPERATIONS_DB_JNDI_NAME = "jdbc/operationsDB";
	public void contextInitialized(ServletContextEvent sce) {
		// Runs the policy load in a privileged block; the Boolean returned by run is discarded.
		AccessController.doPrivileged(new PrivilegedAction<Boolean>() {
			@Override
			public Boolean run() {
				loadPolicies();
				return true;
			}
		});
	}

	public void contextDestroyed(ServletContextEvent sce) {
	}

	/**
	 * If any step fails, it is logged and the method carries on, so application start-up is never
	 * aborted here.
	 */
	void loadPolicies() {

	 
		boolean isMergingJazn = false;
        logger = Logger.getLogger("oracle.iam.platform.authopss.lifecycle");
		logger.log(Level.INFO,
				"OIMPolicyMergeListener: contextInitialized for OIM Application");
		Thread.currentThread().getContextClassLoader().getResource("/");
		InputStream jaznDataOIM = Thread.currentThread()
				.getContextClassLoader()
				.getResourceAsStream("META-INF/jazn-data.xml");
		// May be null when the data source lookup fails; the table helpers then log the error and
		// act as if no checksum were stored.
		Connection conn = getConnection();
		String previousCheckSumJazn = getPreviousCheckSum("jazn-data.xml",
				"OIM", conn);
		// A missing row gets a placeholder with a null checksum, so the update after seeding has a
		// row to change.
		if (previousCheckSumJazn == null) {
			insertMDSCheckSum("jazn-data.xml", "OIM", null,
					conn);
			isMergingJazn = true;
		}

		// Reading the stream for the checksum consumes it, which is why the resource is opened
		// again before migration.
		if ((previousCheckSumJazn != null)
				&& (previousCheckSumJazn.equals(checkSum(jaznDataOIM)))) {
			isMergingJazn = false;
			logger.log(Level.INFO,
					"OIMPolicyMergeListener: No MDS update related to OIM");
		} else {
			// Covers both a changed file and a first run where no checksum was stored.
			isMergingJazn = true;
		}

		if (isMergingJazn && jaznDataOIM != null) {
			logger.log(Level.INFO,
					"OIMPolicyMergeListener: Updating for MDS changes related to OIM");
			try {
				logger.log(
						Level.INFO,
						"OIMPolicyMergeListener: Seeding jazn-data from OIM file system");
				// A fresh stream is needed because checkSum may already have read the earlier one
				// to its end.
				jaznDataOIM = Thread.currentThread().getContextClassLoader()
						.getResourceAsStream("META-INF/jazn-data.xml");
				JpsUtilityFactory
						.getDeploymentSupportUtil()
						.migrateAppPolicyToFarmLevelPolicyStore(jaznDataOIM,
								false, "OIM", "OIM");
				logger.log(
						Level.INFO,
						"OIMPolicyMergeListener: Seeding for jazn-data from OIM file system completed");
				// The stored checksum changes only after a successful migration; on a JpsException
				// it stays as it was, so the next start tries the merge again.
				updateMDSCheckSum("jazn-data.xml", "OIM", checkSum(Thread.currentThread().getContextClassLoader()
						.getResourceAsStream("META-INF/jazn-data.xml")), conn);
			} catch (JpsException e) {
				logger.log(
						Level.SEVERE,
						"OIMPolicyMergeListener : loadPolicies() : Problem in seeding authorization policies. Please verify if you have run Middle Tier Upgrade before starting OIM Server. Please restart the application after running Middle Tier Upgrade. If the problem still occurs, refer to the documentation to manually update the authorization policies "
								+ e.getMessage());
				e.printStackTrace();
			}
		}
		try {
			if (conn != null) {
				conn.close();
			}
		} catch (SQLException e) {
			logger.log(Level.INFO,
					"OIMPolicyMergeListener : loadPolicies() : Error while closing connection : "
							+ e.getMessage());
			e.printStackTrace();
		}
	}

	/**
	 * Replaces every non-overlapping occurrence, scanning left to right; for example
	 * replaceOld("a.b.c", ".", "/") gives "a/b/c".
	 */
	public static String replaceOld(String aInput, String aOldPattern,
			String aNewPattern) {
		// An empty pattern would match at startIdx every time without advancing it, so the loop
		// would never end.
		if (aOldPattern.equals("")) {
			throw new IllegalArgumentException(
					"Old pattern must have content.");
		}

		final StringBuffer result = new StringBuffer();
		// startIdx and idxOld delimit a section of the input string to be
		// replaced
		int startIdx = 0;
		int idxOld = 0;
		while ((idxOld = aInput.indexOf(aOldPattern, startIdx)) >= 0) {
			// grab a part of aInput which does not include aOldPattern
			result.append(aInput.substring(startIdx, idxOld));
			// add aNewPattern to take place of aOldPattern
			result.append(aNewPattern);

			// reset the startIdx to just after the current match, to see
			// if there are any further matches
			startIdx = idxOld + aOldPattern.length();
		}
		// the final chunk will go to the end of aInput
		result.append(aInput.substring(startIdx));
		return result.toString();
	}

	/**
	 * Returns an MD5 checksum of the stream's content.
	 */
	public static String checkSum(InputStream is) {
    	String checksum = null;

    	try {
	        int numOfBytesRead;

	        MessageDigest md = MessageDigest.getInstance("MD5");
    	    byte[] hash;
        	byte[] buffer = new byte[8192];

	        // read returns -1 at end of stream, which ends the loop.
	        while ((numOfBytesRead = is.read(buffer)) > 0) {
	          md.update(buffer, 0, numOfBytesRead);
	        }

    	    hash = md.digest();

        	// The signum 1 keeps the value positive, but leading zero bytes are dropped, so a
        	// digest beginning 0x0f yields a string starting "f" and shorter than 32 characters.
        	checksum = new BigInteger(1, hash).toString(16);

    	} catch(IOException ex) {
      		logger.log(Level.SEVERE,
			"OIMPolicyMergeListener : checkSum : "
					+ ex.getMessage());
		ex.printStackTrace();
    	} catch (NoSuchAlgorithmException ex) {
      		logger.log(Level.SEVERE,
						"OIMPolicyMergeListener : checkSum : "
						+ ex.getMessage());
		ex.printStackTrace();
    	} catch (Exception ex) {
    		logger.log(Level.SEVERE,
			"OIMPolicyMergeListener : checkSum : "
					+ ex.getMessage());
		ex.printStackTrace();
    	}

    	return checksum;

  	}

	/**
	 * Returns null on any lookup or connection failure; the caller owns the returned connection
	 * and must close it.
	 */
	private static Connection getConnection() {
		Connection con = null;
		InitialContext ic = null;
		try {
			ic = new InitialContext();
			DataSource dataSource = (DataSource) ic.lookup(OIM_OPERATIONS_DB_JNDI_NAME);
			con = dataSource.getConnection();
		} catch (Exception e) {
			logger.log(
					Level.SEVERE,
					"OIMPolicyMergeListener : getConnection : Problem in getting JDBC connection to OIM Schema : "
							+ e.getMessage());
		} finally {
			// Only the naming context is closed here; the connection must stay open for the
			// caller.
			if (null != ic) {
				try {
					ic.close();
				} catch (NamingException e) {
					logger.log(Level.SEVERE,
							"OIMPolicyMergeListener : getConnection() : "
									+ e.getMessage());
					e.printStackTrace();
				}
			}
		}
		return con;
	}

	/**
	 * Returns null both when no row exists and when the query fails, so the caller treats a failed
	 * read like a first run.
	 */
	private String getPreviousCheckSum(String file, String MDSStrip,
			Connection connection) {
		String checksum = null;
		PreparedStatement pstmt = null;
		try {
			// FOR UPDATE NOWAIT locks the matched row, and the query fails at once instead of
			// waiting if another session already holds the lock.
			String selectQuery = "select MDS_CHECKSUMVALUE from UPGRADE_MDS_MERGE where MDS_FILENAME = ? and MDS_STRIP = ? FOR UPDATE nowait";
			pstmt = connection.prepareStatement(selectQuery);
			pstmt.setString(1, file);
			pstmt.setString(2, MDSStrip);
			ResultSet rs = pstmt.executeQuery();
			if (rs != null) {
				// If several rows match, the value from the last one read is kept.
				while (rs.next()) {
					checksum = rs.getString("MDS_CHECKSUMVALUE");
				}
			}
		} catch (SQLException e) {
			// ignored; no previous checksum is returned
		} catch (Exception e) {
			logger.log(
					Level.SEVERE,
					"OIMPolicyMergeListener : getPreviousCheckSum: "
							+ e.getMessage());
			e.printStackTrace();
		} finally {
			if (pstmt != null) {
				try {
					pstmt.close();
				} catch (Exception e) {
					logger.log(
							Level.SEVERE,
							"OIMPolicyMergeListener : getPreviousCheckSum: "
									+ e.getMessage());
					e.printStackTrace();
				}
			}
		}
		return checksum;
	}
		
	/**
	 * Always returns null; success or failure is visible only in the log.
	 */
	private String insertMDSCheckSum(String file, String MDSStrip,
			String ChecksumValue, Connection connection) {
		String checksum = null;
		PreparedStatement pstmt = null;
		try {
			String insertSql = "INSERT into UPGRADE_MDS_MERGE (MDS_FILENAME, MDS_STRIP, MDS_CHECKSUMVALUE) VALUES(?,?,?)";
			pstmt = connection.prepareStatement(insertSql);
			pstmt.setString(1, file);
			pstmt.setString(2, MDSStrip);
			pstmt.setString(3, ChecksumValue);
			pstmt.executeUpdate();
		} catch (SQLException e) {
			logger.log(
					Level.SEVERE,
					"OIMPolicyMergeListener : insertMDSCheckSum: "
							+ e.getMessage());
		} catch (Exception e) {
			logger.log(
					Level.SEVERE,
					"OIMPolicyMergeListener : insertMDSCheckSum: "
							+ e.getMessage());
			e.printStackTrace();
		} finally {
			if (pstmt != null) {
				try {
					pstmt.close();
				} catch (Exception e) {
					logger.log(
							Level.SEVERE,
							"OIMPolicyMergeListener : insertMDSCheckSum: "
									+ e.getMessage());
					e.printStackTrace();
				}
			}
		}
		return checksum;
	}

	/**
	 * Returns true even after an SQLException, which is only logged; false comes only from other
	 * exceptions.
	 */
	private boolean updateMDSCheckSum(String file, String MDSStrip,
			String ChecksumValue, Connection connection) {
		PreparedStatement pstmt = null;
		try {
			String updateSql = "UPDATE UPGRADE_MDS_MERGE SET MDS_CHECKSUMVALUE= ? WHERE MDS_FILENAME = ? AND MDS_STRIP= ?";
			pstmt = connection.prepareStatement(updateSql);
			pstmt.setString(1, ChecksumValue);
			pstmt.setString(2, file);
			pstmt.setString(3, MDSStrip);
			pstmt.executeUpdate();
		} catch (SQLException e) {
			logger.log(Level.SEVERE,
					"OIMPolicyMergeListener: updateMDSCheckSum: "
							+ e.getMessage());
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		} finally {
			if (pstmt != null) {
				try {
					pstmt.close();
				} catch (Exception e) {
					logger.log(Level.SEVERE,
							"OIMPolicyMergeListener: updateMDSCheckSum:  "
									+ e.getMessage());
					e.printStackTrace();
				}
			}
		}
		return true;
	}
}

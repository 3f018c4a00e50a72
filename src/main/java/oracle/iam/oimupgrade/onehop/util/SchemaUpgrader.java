/*
 * Runs SQL script files against a database, statement by statement, logging each result.
 * loadStoredProcedures reads an index file naming script folders, then each folder's sequence file
 * naming scripts, and hands every script to loadScript. loadScript and loadScriptAsSys share one
 * parser: lines gather until a line that is just "/", the gathered text is run as one statement,
 * and errors carrying ORA-20500 or ORA-20501 are tolerated. loadScript runs on the connection
 * given through setConnection, which must be called first; loadScriptAsSys runs on the DBA
 * connection given to the constructor.
 */
package oracle.iam.oimupgrade.onehop.util;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.SQLWarning;
import java.sql.Statement;
import java.util.StringTokenizer;
import java.util.Vector;
import java.util.logging.Logger;

import oracle.core.ojdl.logging.ODLLevel;

public class SchemaUpgrader {
	private Connection connection;
	/**
	 * Created on the first loadScript call from whatever connection is set then, and reused for
	 * every later call.
	 */
	private Statement statement = null;
	private Connection dbaConnection = null;
	/**
	 * Built in the constructor from the DBA connection and used by every loadScriptAsSys call.
	 */
	private Statement dbaStatement = null;
	private Logger m_logger = null;
	private String schemaOwner = "";

	public SchemaUpgrader(Connection conn, Connection dbaConn,
			String schemaOwner, Logger logger) throws Exception {
		m_logger = logger;
		this.schemaOwner = schemaOwner;
		// The schema connection starts out null, so setConnection has to come before loadScript.
		this.connection = null;
		this.dbaConnection = dbaConn;
		dbaStatement = dbaConnection.createStatement();
	}

	public void loadStoredProcedures(String path, String dir)
			throws FileNotFoundException, SQLException, Exception {

		// Paths are joined by plain concatenation, so path must end with a separator, e.g.
		// "/u01/sql/" + "db" gives "/u01/sql/db/content.properties".
		String contentFileLocation = path + dir + "/" + "content.properties";
		File contentFile = new File(contentFileLocation);
		// get BufferedReader
		BufferedReader contentInput = new BufferedReader(new FileReader(
				contentFile));
		String readScriptContent = null;
		readScriptContent = contentInput.readLine();
		while (readScriptContent != null) {
			if (readScriptContent != null) {
				// Each index line is a folder prefix that must end with a separator, e.g.
				// "db/proc/" gives "/u01/sql/db/proc/sequence.properties".
				String sequenceFileName = path + readScriptContent
						+ "sequence.properties";
				File scriptFile = new File(sequenceFileName);
				// get BufferedReader
				BufferedReader input = null;
				input = new BufferedReader(new FileReader(scriptFile));
				String readScript = null;
				readScript = input.readLine();
				while (readScript != null) {
					// Scripts run in the order the sequence file lists them, each resolved as path
					// + folder + name, e.g. "/u01/sql/db/proc/a.sql".
					loadScript(path + readScriptContent + readScript);
					if (readScript != null)
						readScript = input.readLine();
					else
						break;
				}
			}
			readScriptContent = contentInput.readLine();
		}
	}

	public void loadScript(String script) throws FileNotFoundException,
			SQLException, Exception {
		// The lazily made statement keeps the connection it was built from, even if setConnection
		// is called again later.
		if (null == statement) {
			statement = connection.createStatement();
		} else
			m_logger.log(ODLLevel.NOTIFICATION, "statment already initialized");
		m_logger.log(ODLLevel.NOTIFICATION, "OIM_DB_LOAD_SCRIPT_MSG");
		File scriptFile = new File(script);
		// get BufferedReader
		BufferedReader input = new BufferedReader(new FileReader(scriptFile));
		Vector commandStrings = null;
		String readString = null;
		String sqlCommand = null;
		SQLWarning sqlWarning = null;
		// With owner "DEV" these become "DEV_LOB" and "DEV_ARCH_DATA", which later replace the
		// "&&2" and "&&3" placeholders.
		String OIM_LOB = schemaOwner + "_LOB";
		String OIM_ARCH_DATA = schemaOwner + "_ARCH_DATA";
		readString = input.readLine();
		while (readString != null) {
			commandStrings = new Vector();
			while (true) {
				// A line that is only "/" ends the current statement; any lines after the last "/"
				// are gathered but never run.
				if (readString.trim().equals("/")) {
					sqlCommand = mergeVector(commandStrings);
					try {
						// "execute" statements are made into JDBC calls; only the second
						// whitespace token is used, so "execute PKG.PROC(1)" becomes "{call
						// PKG.PROC(1)}" and any text after a space in the arguments is lost.
						if (sqlCommand.trim().startsWith("execute")) {
							StringTokenizer st = new StringTokenizer(
									sqlCommand);
							String procName = st.nextToken();
							procName = st.nextToken();
							CallableStatement cs = connection
									.prepareCall("{call " + procName + "}");
							long startTime = System.nanoTime();
							ResultSet rs = cs.executeQuery();
							long endTime = System.nanoTime();
							// Integer division turns nanoseconds into whole milliseconds, e.g.
							// 2,500,000 ns logs as 2 ms.
							long duration = (endTime - startTime) / 1000000;
							rs.close();
							cs.close();
							m_logger.log(ODLLevel.NOTIFICATION,
									"Executed successfully : " + procName
											+ " in " + duration
											+ " milliseconds");
						} else {
							m_logger.log(ODLLevel.NOTIFICATION,
									"Executing sqlCommand : " + sqlCommand);
							long startTime = System.nanoTime();
							statement.executeUpdate(sqlCommand);
							long endTime = System.nanoTime();
							long duration = (endTime - startTime) / 1000000;
							sqlWarning = null;
							sqlWarning = statement.getWarnings();
							// Warnings are logged only when their error code differs from 17110;
							// when any warning is present, the success line is not logged.
							if (sqlWarning != null) {
								int errorCode = sqlWarning.getErrorCode();
								if (errorCode != 17110) {
									m_logger.log(ODLLevel.WARNING,
											"*** SQL Warning Message *** : "
													+ sqlWarning.getMessage());
								}
							} else {
								m_logger.log(ODLLevel.NOTIFICATION,
										"Executed successfully in " + duration
												+ " milliseconds");
							}
						}
					} catch (Exception e) {
						m_logger.log(ODLLevel.NOTIFICATION,
								"Enetering in Exception block to exclude some error codes");
						String ignoreCode1 = "ORA-20500";
						String ignoreCode2 = "ORA-20501";
						String message = e.getMessage();
						// Only errors whose message carries one of these two codes are skipped so
						// the script goes on; any other error stops the script and reaches the
						// caller.
						if (message.contains(ignoreCode1)
								|| message.contains(ignoreCode2)) {
							// these error codes are tolerated
						} else {
							throw e;
						}
					}
					readString = input.readLine();
					if (readString != null) {
						// The next line is substituted before the outer loop starts a fresh buffer
						// with it; "&Owner_Name" and "&&1" both become the owner.
						readString = readString.replaceAll("&Owner_Name",
								schemaOwner);
						readString = readString.replaceAll("&&1", schemaOwner);
						readString = readString.replaceAll("&&2", OIM_LOB);
						readString = readString.replaceAll("&&3", OIM_ARCH_DATA);
					}
					break;
				}
				// Lines starting with "spool" are dropped from the statement text.
				if (!readString.startsWith("spool")) {
					commandStrings.add(readString);
				}
				readString = input.readLine();
				if (readString != null) {
					readString = readString.replaceAll("&Owner_Name",
							schemaOwner);
					readString = readString.replaceAll("&&1", schemaOwner);
					readString = readString.replaceAll("&&2", OIM_LOB);
					readString = readString.replaceAll("&&3", OIM_ARCH_DATA);

				}
				if (readString == null)
					break;
			}
		}
		m_logger.log(ODLLevel.NOTIFICATION, "OIM_DB_LOADSCRIPT_SUCCESS_MSG",
				new Object[] { script });
		m_logger.log(ODLLevel.TRACE,
				"--------------------------------------------------------------------");
	}

	/**
	 * Parses the same way as loadScript but runs on the DBA connection and replaces only
	 * "&Owner_Name".
	 */
	public void loadScriptAsSys(String script) throws FileNotFoundException,
			SQLException, Exception {
		m_logger.log(ODLLevel.NOTIFICATION, "OIM_DB_LOAD_SCRIPT_MSG");
		File scriptFile = new File(script);
		// get BufferedReader
		BufferedReader input = new BufferedReader(new FileReader(scriptFile));
		Vector commandStrings = null;
		String readString = null;
		String sqlCommand = null;
		SQLWarning sqlWarning = null;
		readString = input.readLine();
		while (readString != null) {
			commandStrings = new Vector();
			while (true) {
				if (readString.trim().equals("/")) {
					sqlCommand = mergeVector(commandStrings);
					try {
						if (sqlCommand.trim().startsWith("execute")) {
							StringTokenizer st = new StringTokenizer(
									sqlCommand);
							String procName = st.nextToken();
							procName = st.nextToken();
							// Procedure calls made from this script go to the DBA connection, not
							// the schema connection.
							CallableStatement cs = dbaConnection
									.prepareCall("{call " + procName + "}");
							long startTime = System.nanoTime();
							ResultSet rs = cs.executeQuery();
							long endTime = System.nanoTime();
							long duration = (endTime - startTime) / 1000000;
							rs.close();
							cs.close();
							m_logger.log(ODLLevel.NOTIFICATION,
									"Executed successfully : " + procName
											+ " in " + duration
											+ " milliseconds");
						} else {
							m_logger.log(ODLLevel.NOTIFICATION,
									"Executing sqlCommand : " + sqlCommand);
							long startTime = System.nanoTime();
							dbaStatement.executeUpdate(sqlCommand);
							long endTime = System.nanoTime();
							long duration = (endTime - startTime) / 1000000;
							sqlWarning = null;
							// Warnings are read from the shared DBA statement right after each
							// update.
							sqlWarning = dbaStatement.getWarnings();
							if (sqlWarning != null) {
								int errorCode = sqlWarning.getErrorCode();
								if (errorCode != 17110) {
									m_logger.log(ODLLevel.WARNING,
											"*** SQL Warning Message *** : "
													+ sqlWarning.getMessage());
								}
							} else {
								m_logger.log(ODLLevel.NOTIFICATION,
										"Executed successfully in " + duration
												+ " milliseconds");
							}
						}
					} catch (Exception e) {
						m_logger.log(ODLLevel.NOTIFICATION,
								"Enetering in Exception block to exclude some error codes");
						String ignoreCode1 = "ORA-20500";
						String ignoreCode2 = "ORA-20501";
						String message = e.getMessage();
						if (message.contains(ignoreCode1)
								|| message.contains(ignoreCode2)) {
							// these error codes are tolerated
						} else {
							throw e;
						}
					}
					readString = input.readLine();
					if (readString != null) {
						readString = readString.replaceAll("&Owner_Name",
								schemaOwner);
					}
					break;
				}
				if (!(readString.startsWith("spool"))) {
					commandStrings.add(readString);
				}
				readString = input.readLine();
				if (readString != null) {
					readString = readString.replaceAll("&Owner_Name",
							schemaOwner);

				}

				if (readString == null)
					break;
			}
		}
		m_logger.log(ODLLevel.NOTIFICATION, "OIM_DB_LOADSCRIPT_SUCCESS_MSG",
				new Object[] { script });
		m_logger.log(ODLLevel.TRACE,
				"--------------------------------------------------------------------");
	}

	/**
	 * Joins the lines with a newline after each one, so ["a","b"] gives "a\nb\n" and an empty
	 * vector gives "".
	 */
	public static String mergeVector(Vector vector) {
		String result = "";
		int size = vector.size();
		for (int i = 0; i < size; i++) {
			result += ((String) vector.get(i)) + new String("\n");
		}
		return result;
	}

	public void setConnection(Connection connection) {
		this.connection = connection;
	}

	public Connection getConnection() {
		return connection;
	}

}

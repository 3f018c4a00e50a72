/*
 * Runs SQL for server code over JDBC and returns results as tcDataSetData built from tcColumn and
 * tcRow objects. Reads can be plain, prepared or callable statements, paged by a start and end row
 * index, and any non-empty result is decrypted through tcDataSet before it is returned. Writes go
 * through writeStatement, writePreparedStatement, a semicolon-joined SQL buffer, or Oracle LOB
 * streams. Database calls borrow a connection from DirectDB and hand it back in a finally block,
 * and the first borrow per instance sets database-specific flags. The product name and version are
 * cached in static fields shared by every instance, and failures are logged and reported through
 * the numbered createException helpers.
 */
package com.selmedor.xl.dataaccess;

import com.selmedor.util.logging.Logger;
import com.selmedor.xl.cache.MetaDataColumnCache;
import com.selmedor.xl.crypto.tcCryptoException;
import com.selmedor.xl.crypto.tcCryptoUtil;
import com.selmedor.xl.dataaccess.util.tcServerProperties;
import com.selmedor.xl.dataobj.StatementTypeValue;
import com.selmedor.xl.orb.dataaccess._tcDataBaseIntfOperations;
import com.selmedor.xl.orb.dataaccess.tcColumn;
import com.selmedor.xl.orb.dataaccess.tcDataAccessException;
import com.selmedor.xl.orb.dataaccess.tcDataSetData;
import com.selmedor.xl.orb.dataaccess.tcError;
import com.selmedor.xl.orb.dataaccess.tcRow;
import com.selmedor.xl.orb.server.tcDataBaseIntfHelper;
import com.selmedor.xl.util.DirectDB;
import com.selmedor.xl.util.JDBCUtils;
import com.selmedor.xl.util.logging.LoggerMessages;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Serializable;
import java.io.Writer;
import java.sql.Blob;
import java.sql.CallableStatement;
import java.sql.Clob;
import java.sql.Connection;
import java.sql.Date;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Time;
import java.sql.Timestamp;
import java.sql.Types;
import java.util.HashMap;
import java.util.StringTokenizer;
import java.util.TimeZone;
import java.util.Vector;

import javax.ejb.EJBContext;
import javax.naming.NamingException;

import oracle.iam.platform.Platform;
import oracle.jdbc.OraclePreparedStatement;
import oracle.jdbc.OracleResultSet;
import oracle.sql.BLOB;
import oracle.sql.CLOB;

/**
 * Abstract base: subclasses supply getUser. In this class, starting a transaction, committing and
 * setting auto-commit have no effect, and rollback only marks the enclosing DirectDB or EJB
 * transaction rollback-only.
 */
public abstract class tcDataBase
  implements _tcDataBaseIntfOperations, tcDataProvider, Serializable
{
  private static Logger logger = Logger.getLogger("Xellerate.Database");

  /**
   * Receives the per-parameter debug lines from writePreparedStatement, so bound values can be
   * traced without turning on debug output for the general database logger.
   */
  private static Logger prepLogger = Logger.getLogger("Xellerate.PreparedStatement");

  private static final TimeZone ioTimeZone = TimeZone.getDefault();

  /**
   * The null initializer must stay above cbDbPerfDebug. Static fields initialize in text order, so
   * determinePerfDebug assigns this logger after the null is stored; if the lines were swapped,
   * the null would overwrite the logger.
   */
  private static Logger performanceLogger = null;
  /**
   * Fixed once at class load, so changing the performance logger level later does not turn timing
   * on or off.
   */
  private static final boolean cbDbPerfDebug = determinePerfDebug();

  private String connPoolIdentifier = "";

  private String isURL = "";
  private String isGroupMembershipList;
  private String isUser = "";
  private String isUserLogin = "";

  protected String isInstanceId = "";

  private boolean ibSqlServerTime = false;

  /**
   * Set to true by connect and setDBRelatedFlags when the product name is exactly "Microsoft SQL
   * Server"; nothing in this class sets it back to false.
   */
  private boolean ibTimeZoneFix = false;

  /**
   * Per instance. getConnection sets this before calling setDBRelatedFlags, so the flags are
   * computed on the first borrow only.
   */
  private boolean flagsSet = false;

  /**
   * Holds statements joined by addToBuffer, each ending in ';', until commitBuffer splits and runs
   * them and then empties the buffer.
   */
  private StringBuffer ioSqlBuffer = new StringBuffer();

  private boolean ibIsCommandLineApp = false;

  /**
   * Only close, and finalize through it, use this field; the connections used for queries come
   * from DirectDB on each call.
   */
  private Connection conn = null;

  /**
   * Used by rollbackTransaction to mark the container transaction rollback-only when DirectDB is
   * not in use.
   */
  private EJBContext ejbcontext = null;

  protected tcDataBase(EJBContext ejbContext)
  {
    this.ejbcontext = ejbContext;
  }

  public void registerInstance(String psInstanceId)
  {
    this.isInstanceId = psInstanceId;
  }

  public String getInstanceId() {
    return this.isInstanceId;
  }

  public String getRepositoryId()
  {
    return tcDataBaseIntfHelper.id();
  }

  /**
   * Checks only that URL, user and password are non-null, each with its own error code; the values
   * themselves are not stored here. It then looks up the product name, which borrows a DirectDB
   * connection, and sets the SQL Server flag. A failure in that lookup is logged and swallowed, so
   * connect does not fail because of it.
   */
  public void connect(String psURL, String psUser, String psPword)
    throws tcDataAccessException
  {
    if (psURL == null)
    {
      if (logger.isErrorEnabled()) {
        logger.error(LoggerMessages.getMessage("ErrorMethodDebug", "tcDataBase/connect", "Database URL can not be null/empty"));
      }
      createException(1018);
    }

    if (psUser == null)
    {
      if (logger.isErrorEnabled()) {
        logger.error(LoggerMessages.getMessage("ErrorMethodDebug", "tcDataBase/connect", "Database User Name can not be null/empty"));
      }
      createException(1028);
    }

    if (psPword == null)
    {
      if (logger.isErrorEnabled()) {
        logger.error(LoggerMessages.getMessage("ErrorMethodDebug", "tcDataBase/connect", "User Password can not be null/empty"));
      }
      createException(1023);
    }
    try
    {
      // Exact, case-sensitive comparison against the JDBC product name string.
      if (getDatabaseProductName().equals("Microsoft SQL Server"))
        this.ibTimeZoneFix = true;
    }
    catch (Exception e) {
      if (logger.isErrorEnabled()) {
        logger.error(LoggerMessages.getMessage("ErrorMethodDebug", "tcDataBase/connect", e.getMessage()), e);
      }
    }

  }

  /**
   * Called from getConnection on the first borrow. Its own getDatabaseProductName call borrows
   * another connection, but flagsSet is already true by then, so the two methods do not recurse
   * into each other.
   */
  public void setDBRelatedFlags()
  {
    try
    {
      if (getDatabaseProductName().equals("Microsoft SQL Server"))
        this.ibTimeZoneFix = true;
    }
    catch (Exception e) {
      if (logger.isErrorEnabled()) {
        logger.error(LoggerMessages.getMessage("ErrorMethodDebug", "tcDataBase/setDBRelatedFlags", e.getMessage()), e);
      }
    }

  }

  /**
   * Stored upper-cased. psUser must not be null, because toUpperCase on null throws
   * NullPointerException.
   */
  protected void setUser(String psUser)
  {
    this.isUser = psUser.toUpperCase();
  }

  protected void setMemberOfList(String psGroupMembership) {
    this.isGroupMembershipList = psGroupMembership;
  }

  public String getMemberOfList() {
    return this.isGroupMembershipList;
  }

  public String getURL()
  {
    return this.isURL;
  }

  public abstract String getUser()
    throws tcDataAccessException, tcDataSetException;

  public String getUserLogin() {
    return this.isUserLogin;
  }

  /**
   * Null is replaced before upper-casing, so a null login is stored as "UNAUTHENTICATED" and
   * "jdoe" as "JDOE".
   */
  protected void setUserLogin(String psUserLogin)
  {
    if (psUserLogin == null)
    {
      psUserLogin = "Unauthenticated";
    }
    this.isUserLogin = psUserLogin.toUpperCase();
  }

  /**
   * Loads the named JDBC driver class with Class.forName, which runs its static initializer so the
   * driver can register itself with DriverManager. A null name and a blank name both report code
   * 1019; a class that cannot be found reports 1002 with the driver name in the detail.
   */
  public void addDriver(String psDriver)
    throws tcDataAccessException
  {
    if (psDriver == null)
    {
      if (logger.isErrorEnabled()) {
        logger.error(LoggerMessages.getMessage("ErrorMethodDebug", "tcDataBase/addDriver", "Driver Class Name can not be null"));
      }
      createException(1019);
    }

    if (psDriver.trim().equals("")) {
      if (logger.isErrorEnabled()) {
        logger.error(LoggerMessages.getMessage("ErrorMethodDebug", "tcDataBase/addDriver", "Driver Class Name can not be empty"));
      }
      createException(1019);
    }
    try
    {
      Class.forName(psDriver);
    }
    catch (ClassNotFoundException e) {
      if (logger.isErrorEnabled()) {
        logger.error(LoggerMessages.getMessage("ErrorMethodDebug", "tcDataBase/addDriver", e.getMessage()), e);
      }
      createException(1002, "Driver: '" + psDriver + "', " + e.getMessage());
    }
  }

  /**
   * Always true here, so the isOpen guards in the read and write methods never report 1016 unless
   * a subclass overrides this.
   */
  public boolean isOpen()
    throws tcDataAccessException
  {
    return true;
  }

  /**
   * Runs one non-query SQL string through JDBCUtils.executeUpdate on a fresh Statement and returns
   * its update count. commitBuffer calls this once per buffered statement and adds up the counts.
   */
  public int writeStatement(String psSql)
    throws tcDataAccessException
  {
    int retval = 0;
    Statement statement = null;
    BufferedWriter fw = null;

    if (!isOpen()) {
      if (logger.isErrorEnabled()) {
        logger.error(LoggerMessages.getMessage("ErrorMethodDebug", "tcDataBase/writeStatement", "Database connection is not open"));
      }
      createException(1016);
    }

    Connection ioConnection = null;
    try
    {
      ioConnection = getConnection("writeStatement");
      // With performance logging on, only the execute call is timed and logged as "DB: <ms>".
      if (cbDbPerfDebug) {
        statement = ioConnection.createStatement();
        long a = System.currentTimeMillis();
        retval = JDBCUtils.executeUpdate(statement, psSql);
        long b = System.currentTimeMillis();
        statement.close();
        perfDebug("DB: " + (b - a));
      }
      else {
        statement = ioConnection.createStatement();
        retval = JDBCUtils.executeUpdate(statement, psSql);
        statement.close();
      }
    } catch (SQLException sqle) {
      if (logger.isErrorEnabled()) {
        logger.error(LoggerMessages.getMessage("ErrorMethodDebug", "tcDataBase/writeStatement", sqle.getMessage()), sqle);
      }
      createException(1005, sqle, "SQL: " + psSql);
    } finally {
      // Closing an already closed Statement is a no-op under JDBC. This close covers the path
      // where executeUpdate throws before the close inside the try.
      if (statement != null) {
        try {
          statement.close();
        } catch (Exception ex) {
          if (logger.isErrorEnabled()) {
            logger.error(LoggerMessages.getMessage("ErrorMethodDebug", "tcDataBase/writeStatement", ex.getMessage()), ex);
          }
        }
      }
      // Runs on success and on failure, so the borrowed connection always goes back to DirectDB.
      returnConnection(false, ioConnection, "writeStatement");
    }
    return retval;
  }

  /**
   * Empty in this class; rollback is the only transaction call here that has an effect.
   */
  public void startTransaction(boolean pbUserTransaction)
    throws tcDataAccessException
  {
  }

  public void commitTransaction()
    throws tcDataAccessException
  {
  }

  /**
   * Marks the current transaction rollback-only instead of rolling back on a connection. It uses
   * DirectDB when DirectDB is active, otherwise the EJB context. An IllegalStateException from the
   * container, for example when there is no active transaction, is reported as code 1041.
   */
  public void rollbackTransaction()
    throws tcDataAccessException
  {
    if (!isTransaction())
    {
      return;
    }try {
      if (DirectDB.isDirectDB()) {
        DirectDB.setRollBackOnly();
      }
      else {
        this.ejbcontext.setRollbackOnly();
      }

      // The Exception is created only so its stack trace shows in the error log which caller asked
      // for the rollback; nothing is thrown.
      Exception trace = new Exception("Rollback Executed From");
      logger.error(LoggerMessages.getMessage("ErrorMethodDebug", "tcDataBase/rollbackTransaction", trace.getMessage()), trace);

      return;
    } catch (IllegalStateException sqle) {
      if (logger.isErrorEnabled()) {
        logger.error(LoggerMessages.getMessage("ErrorMethodDebug", "tcDataBase/rollbackTransaction", sqle.getMessage()), sqle);
      }
      createException(1041, "Rollback failed");
    } finally {
      // Runs whether marking succeeded or not; in this class setTransaction only writes an info
      // log line.
      setTransaction(false);
    }
  }

  /**
   * Constant true here, so the early return in rollbackTransaction is never taken unless a
   * subclass overrides this.
   */
  public boolean isTransaction()
  {
    return true;
  }

  public boolean isUserTransaction()
  {
    return false;
  }

  protected void setTransaction(boolean pbTransaction)
    throws tcDataAccessException
  {
    if (logger.isInfoEnabled())
      logger.info(LoggerMessages.getMessage("DataInfoDebug", "tcDataBase/setTransaction", "##########setTransaction getting called from: #######"));
  }

  /**
   * Start 0 and end Integer.MAX_VALUE mean every row of the result.
   */
  public tcDataSetData readStatement(String psSql)
    throws tcDataAccessException
  {
    return readPartialStatement(psSql, 0, 2147483647);
  }

  /**
   * Runs psSql on a plain Statement and loads rows with index from pnStart up to pnEnd - 1,
   * counting from 0. For example, start 10 and end 20 skips 10 rows and loads at most 10. Column
   * metadata comes through MetaDataColumnCache with the SQL text passed along, and a non-empty
   * result is decrypted before it is returned.
   */
  public tcDataSetData readPartialStatement(String psSql, int pnStart, int pnEnd)
    throws tcDataAccessException
  {
    ResultSet resultSet = null;
    Statement statement = null;
    tcDataSetData retval = null;

    if (!isOpen()) {
      createException(1016);
    }
    Connection ioConnection = null;
    try
    {
      ioConnection = getConnection("readPartialStatement");
      // A null connection is turned into an SQLException so it is reported with code 1006 and the
      // SQL text, like any other query failure.
      if (ioConnection == null) {
        throw new SQLException("Got a null connection");
      }
      // With performance logging on, execution and row loading are timed separately; the log line
      // shows DB, LOAD and their TOTAL in milliseconds.
      if (cbDbPerfDebug) {
        statement = ioConnection.createStatement();
        long a = System.currentTimeMillis();
        resultSet = JDBCUtils.executeQuery(statement, psSql);
        long b = System.currentTimeMillis();
        retval = loadResultSet(resultSet, pnStart, pnEnd, psSql);
        long c = System.currentTimeMillis();
        perfDebug("DB: " + (b - a) + ", LOAD: " + (c - b) + ", TOTAL: " + (c - a));
      }
      else {
        statement = ioConnection.createStatement();
        resultSet = JDBCUtils.executeQuery(statement, psSql);
        retval = loadResultSet(resultSet, pnStart, pnEnd, psSql);
      }

      com.selmedor.xl.dataobj.tcDataSet dataSet = new com.selmedor.xl.dataobj.tcDataSet(retval);

      // Only a non-empty set is wrapped for decryption; an empty one is returned as loaded.
      if (!dataSet.isEmpty())
      {
        dataSet.decryptDataSet(false);

        retval = dataSet.getDataSetData();
      }
    }
    catch (OutOfMemoryError me) {
      if (logger.isErrorEnabled()) {
        logger.error(LoggerMessages.getMessage("ErrorMethodDebug", "tcDataBase/readPartialStatement", me.getMessage()), me);
      }
      createException(1022);
    } catch (SQLException sqle) {
      if (logger.isErrorEnabled()) {
        logger.error(LoggerMessages.getMessage("ErrorMethodDebug", "tcDataBase/readPartialStatement", sqle.getMessage()), sqle);
      }
      createException(1006, sqle, "SQL: " + psSql);
    } catch (tcCryptoException e) {
      logger.error(LoggerMessages.getMessage("ErrorMethodDebug", "tcDataBase/readPartialStatement", e.getMessage()), e);
      createException(1036);
    } catch (tcDataSetException e) {
      logger.error(LoggerMessages.getMessage("ErrorMethodDebug", "tcDataBase/readPartialStatement", e.getMessage()), e);
    } finally {
      if (statement != null) {
        try {
          statement.close();
        }
        catch (Exception ex) {
        }
      }
      if (resultSet != null) {
        try {
          resultSet.close();
        }
        catch (Exception ex) {
        }
      }
      returnConnection(false, ioConnection, "readPartialStatement");
    }
    // inTotalRows becomes the number of rows in the returned page, not the full size of the query.
    // Start 10 and end 20 on a 100-row result gives 10.
    retval.inTotalRows = retval.ioData.length;
    return retval;
  }

  public tcDataSetData readStoredProcedure(String storedProcedure, HashMap inParams, HashMap outParams, HashMap outData)
    throws tcDataAccessException
  {
    // Callable statement on the default data source, with every row of every result kept.
    return readPartialStoredProcedure(storedProcedure, inParams, outParams, 0, 2147483647, outData);
  }

  public tcDataSetData readStoredProcedure(int dataSource, String storedProcedure, HashMap inParams, HashMap outParams, HashMap outData)
    throws tcDataAccessException
  {
    return readPartialStoredProcedure(dataSource, storedProcedure, inParams, outParams, 0, 2147483647, outData);
  }

  public tcDataSetData readPartialStoredProcedure(String storedProcedure, HashMap inParams, HashMap outParams, int startRow, int endRow, HashMap outData)
    throws tcDataAccessException
  {
    // Data source 1 is the one used by the overloads that take no data source.
    return readPartialStoredProcedure(1, storedProcedure, inParams, outParams, startRow, endRow, outData);
  }

  /**
   * Runs a callable statement on the chosen data source. It registers the output parameters, binds
   * the inputs, executes, then walks every result the call returns and collects rows from all
   * result sets into one tcDataSetData. Output values are then copied into outData keyed by
   * parameter index. An output of type -10 is loaded as a result set, and that data replaces the
   * collected rows as the return value.
   */
  public tcDataSetData readPartialStoredProcedure(int dataSource, String storedProcedure, HashMap inParams, HashMap outParams, int startRow, int endRow, HashMap outData)
    throws tcDataAccessException
  {
    ResultSet resultSet = null;
    CallableStatement statement = null;
    tcDataSetData retval = null;
    Vector moreRows = new Vector(50);

    if (!isOpen()) {
      createException(1016);
    }
    Connection ioConnection = null;
    try
    {
      ioConnection = getConnection(dataSource, "readPartialStoredProcedure");

      statement = JDBCUtils.prepareCall(ioConnection, storedProcedure);

      // outParams maps Integer parameter index to an Integer java.sql.Types code. When it is null,
      // outKeys is empty, so nothing is registered and the output loop later does nothing.
      Integer[] outKeys = outParams == null ? new Integer[0] : (Integer[])outParams.keySet().toArray(new Integer[0]);

      int i = 0;
      while (i < outKeys.length) {
        int param = outKeys[i].intValue();
        int type = ((Integer)outParams.get(outKeys[i])).intValue();

        statement.registerOutParameter(param, type);

        i++;
      }

      // inParams must not be null. It maps Integer parameter index to StatementTypeValue, whose
      // type selects the setter below.
      Integer[] inKeys = (Integer[])inParams.keySet().toArray(new Integer[0]);
      i = 0;
      while (i < inKeys.length) {
        int param = inKeys[i].intValue();
        StatementTypeValue callableStatementObject = (StatementTypeValue)inParams.get(inKeys[i]);
        // A null value is bound with setNull using the declared type, so the driver still gets a
        // SQL type for the parameter.
        if (callableStatementObject.getValue() == null) {
          statement.setNull(param, callableStatementObject.getType());
        }
        else
        {
          // The value's class must match its type: BIGINT needs Long, INTEGER Integer, SMALLINT
          // Short, FLOAT Float and DOUBLE Double, or the cast throws ClassCastException. CLOB
          // values are bound as plain Strings, like VARCHAR.
          switch (callableStatementObject.getType()) {
          case Types.BIGINT:
            statement.setLong(param, ((Long)callableStatementObject.getValue()).longValue());
            break;
          case Types.INTEGER:
            statement.setInt(param, ((Integer)callableStatementObject.getValue()).intValue());
            break;
          case Types.SMALLINT:
            statement.setShort(param, ((Short)callableStatementObject.getValue()).shortValue());
            break;
          case Types.FLOAT:
            statement.setFloat(param, ((Float)callableStatementObject.getValue()).floatValue());
            break;
          case Types.DOUBLE:
            statement.setDouble(param, ((Double)callableStatementObject.getValue()).doubleValue());
            break;
          case Types.VARCHAR:
          case Types.CLOB:
            statement.setString(param, (String)callableStatementObject.getValue());
            break;
          case Types.BOOLEAN:
            statement.setBoolean(param, ((Boolean)callableStatementObject.getValue()).booleanValue());
            break;
          case Types.DATE:
            statement.setDate(param, (Date)callableStatementObject.getValue());
            break;
          case Types.TIME:
            statement.setTime(param, (Time)callableStatementObject.getValue());
            break;
          case Types.TIMESTAMP:
            statement.setTimestamp(param, (Timestamp)callableStatementObject.getValue());
            break;
          // Any other type code is bound with setObject, and the driver infers the SQL type from
          // the Java class.
          default:
            statement.setObject(param, callableStatementObject.getValue());
          }
        }
        i++;
      }
      if (cbDbPerfDebug) {
        long a = System.currentTimeMillis();
        statement.execute();
        long b = System.currentTimeMillis();

        int mnIdx = 0;
        tcColumn[] columns = null;

        // walk every result of the call until no result set and no update count remain
        while (true)
        {
          resultSet = statement.getResultSet();
          int updateCount = statement.getUpdateCount();

          // Under JDBC, a null result set together with an update count of -1 means the call has
          // no more results, which ends the loop. An update count alone is skipped and the loop
          // moves on.
          if ((resultSet != null) || (updateCount != -1))
          {
            if (resultSet != null) {
              columns = loadColumns(resultSet.getMetaData());

              // mnIdx restarts at 0 for each result set, so the startRow/endRow window applies to
              // each set separately. Rows from all sets are appended to one list, while columns
              // keeps only the last set's metadata.
              for (mnIdx = 0; mnIdx < startRow; mnIdx++) {
                resultSet.next();
              }

              while ((resultSet.next()) && (mnIdx < endRow)) {
                tcRow r = loadRow(resultSet, columns);
                moreRows.addElement(r);

                mnIdx++;
              }
              resultSet.close();
            }
            // getMoreResults moves to the next result and, by JDBC default, closes the current
            // result set.
            statement.getMoreResults();
          }
          else
          {
            if (resultSet != null) {
              resultSet.close();
            }
            tcRow[] rows = new tcRow[moreRows.size()];
            rows = (tcRow[])moreRows.toArray(rows);

            // The rows are wrapped with an emptiness flag and the range startRow to startRow +
            // rows.length. For example, startRow 5 with 3 collected rows gives 5 to 8.
            retval = new tcDataSetData(moreRows.isEmpty(), rows, columns, startRow, startRow + rows.length);
            break;
          }
        }
        long c = System.currentTimeMillis();
        perfDebug("DB: " + (b - a) + ", LOAD: " + (c - b) + ", TOTAL: " + (c - a));
      }
      else {
        statement.execute();

        int mnIdx = 0;
        tcColumn[] columns = null;

        while (true)
        {
          resultSet = statement.getResultSet();
          int updateCount = statement.getUpdateCount();

          if ((resultSet != null) || (updateCount != -1))
          {
            if (resultSet != null) {
              columns = loadColumns(resultSet.getMetaData());

              for (mnIdx = 0; mnIdx < startRow; mnIdx++) {
                resultSet.next();
              }

              while ((resultSet.next()) && (mnIdx < endRow)) {
                tcRow r = loadRow(resultSet, columns);
                moreRows.addElement(r);

                mnIdx++;
              }
              resultSet.close();
            }
            statement.getMoreResults();
          }
          else
          {
            if (resultSet != null) {
              resultSet.close();
            }
            tcRow[] rows = new tcRow[moreRows.size()];
            rows = (tcRow[])moreRows.toArray(rows);

            retval = new tcDataSetData(moreRows.isEmpty(), rows, columns, startRow, startRow + rows.length);
            break;
          }
        }
      }
      // Only reached after outKeys was computed, so a null outParams still means no output values
      // are read.
      if (outParams == null) {
        outParams = new HashMap();
      }

      i = 0;
      while (i < outKeys.length)
      {
        int param = outKeys[i].intValue();
        int type = ((Integer)outParams.get(outKeys[i])).intValue();

        switch (type) {
        // An output registered as type -10 is fetched as a ResultSet and paged with the same
        // startRow and endRow. The data is put in outData and also becomes the return value, so
        // with several such outputs the last one in key order wins.
        case -10:
          resultSet = (ResultSet)statement.getObject(param);
          retval = loadResultSet(resultSet, startRow, endRow);
          outData.put(outKeys[i], retval);
          break;
        // BIT outputs come back as Boolean; the other numeric cases use the matching boxed type.
        case Types.BIT:
          outData.put(outKeys[i], new Boolean(statement.getBoolean(param)));
          break;
        case Types.BIGINT:
          outData.put(outKeys[i], new Long(statement.getLong(param)));
          break;
        case Types.INTEGER:
          outData.put(outKeys[i], new Integer(statement.getInt(param)));
          break;
        case Types.SMALLINT:
          outData.put(outKeys[i], new Short(statement.getShort(param)));
          break;
        case Types.FLOAT:
          outData.put(outKeys[i], new Float(statement.getFloat(param)));
          break;
        case Types.DOUBLE:
          outData.put(outKeys[i], new Double(statement.getDouble(param)));
          break;
        case Types.VARCHAR:
          outData.put(outKeys[i], statement.getString(param));
          break;
        case Types.DATE:
          outData.put(outKeys[i], statement.getDate(param));
          break;
        case Types.TIME:
          outData.put(outKeys[i], statement.getTime(param));
          break;
        case Types.TIMESTAMP:
          outData.put(outKeys[i], statement.getTimestamp(param));
          break;
        case Types.CLOB:
          // On Oracle the CLOB is read through its character stream in 4096-character chunks and
          // stored as a String. Other products use getString.
          if (getDatabaseProductName().equals("Oracle")) {
            Clob clob = statement.getClob(param);
            BufferedReader reader = new BufferedReader(clob.getCharacterStream());

            char[] chunk = new char[4096];
            int len;
            StringBuffer buf = new StringBuffer();

            while ((len = reader.read(chunk)) != -1) {
              buf.append(chunk, 0, len);
            }

            outData.put(outKeys[i], buf.toString());
          }
          else {
            outData.put(outKeys[i], statement.getString(param));
          }

          break;
        // Unlisted types are stored as whatever getObject returns.
        default:
          outData.put(outKeys[i], statement.getObject(param));
          break;
        }

        i++;
      }

      // The value returned here may be either the walked result sets or the last -10 output, and
      // either one is decrypted when non-empty.
      com.selmedor.xl.dataobj.tcDataSet dataSet = new com.selmedor.xl.dataobj.tcDataSet(retval);

      if (!dataSet.isEmpty())
      {
        dataSet.decryptDataSet(false);

        retval = dataSet.getDataSetData();
      }
    }
    catch (OutOfMemoryError me)
    {
      createException(1022);
    }
    catch (SQLException sqle)
    {
      createException(1006, sqle, "Stored Procedure: " + storedProcedure);
    }
    catch (tcCryptoException e) {
      logger.error(LoggerMessages.getMessage("ErrorMethodDebug", "tcDataBase/readPartialStoredProcedure", e.getMessage()), e);
      createException(1036);
    }
    catch (Exception e) {
      logger.error(LoggerMessages.getMessage("ErrorMethodDebug", "tcDataBase/readPartialStoredProcedure", e.getMessage()), e);
      if (e instanceof tcDataAccessException) {
        throw (tcDataAccessException)e;
      }
      createException(1006, "Stored Procedure: " + storedProcedure + ", " + e.getMessage());
    } finally {
      if (statement != null) {
        try {
          statement.close();
        }
        catch (Exception ex) {
        }
      }
      if (resultSet != null) {
        try {
          resultSet.close();
        }
        catch (Exception ex) {
        }
      }
      returnConnection(false, ioConnection, "readPartialStoredProcedure");
    }

    return retval;
  }

  /**
   * Prepared query on data source 1, returning all rows.
   */
  public tcDataSetData readPreparedStatement(String statement, HashMap inParams)
    throws tcDataAccessException
  {
    return readPartialPreparedStatement(1, statement, inParams, 0, 2147483647);
  }

  public tcDataSetData readPreparedStatement(int dataSource, String statement, HashMap inParams)
    throws tcDataAccessException
  {
    return readPartialPreparedStatement(dataSource, statement, inParams, 0, 2147483647);
  }

  /**
   * Turns a 1-based start into the 0-based index used below and treats an end of zero or less as
   * "no limit". For example, startRow 1 and endRow 10 become 0 and 10, which loads rows 1 to 10.
   * Start 0 stays 0.
   */
  public tcDataSetData readPartialPreparedStatement(String statement, HashMap inParams, int startRow, int endRow)
    throws tcDataAccessException
  {
    if (startRow > 0) {
      startRow--;
    }
    if (endRow <= 0) {
      endRow = 2147483647;
    }
    return readPartialPreparedStatement(1, statement, inParams, startRow, endRow);
  }

  /**
   * Binds inParams by index onto a PreparedStatement, runs it as a query, loads rows from startRow
   * to endRow - 1 counting from 0, and decrypts a non-empty result. Unlike the callable version,
   * it also accepts BLOB inputs.
   */
  public tcDataSetData readPartialPreparedStatement(int dataSource, String statement, HashMap inParams, int startRow, int endRow)
    throws tcDataAccessException
  {
    ResultSet resultSet = null;
    PreparedStatement stmt = null;
    tcDataSetData retval = null;
    Vector moreRows = new Vector(50);

    if (!isOpen()) {
      createException(1016);
    }
    Connection ioConnection = null;
    try
    {
      // The name argument is not used by getConnection; only the data source number matters.
      ioConnection = getConnection(dataSource, "readPartialStoredProcedure");
      stmt = JDBCUtils.prepareStatement(ioConnection, statement);

      Integer[] inKeys = (Integer[])inParams.keySet().toArray(new Integer[0]);
      int i = 0;
      while (i < inKeys.length) {
        int param = inKeys[i].intValue();
        StatementTypeValue callableStatementObject = (StatementTypeValue)inParams.get(inKeys[i]);
        if (callableStatementObject.getValue() == null) {
          stmt.setNull(param, callableStatementObject.getType());
        }
        else
        {
          switch (callableStatementObject.getType()) {
          case Types.BIGINT:
            stmt.setLong(param, ((Long)callableStatementObject.getValue()).longValue());
            break;
          case Types.INTEGER:
            stmt.setInt(param, ((Integer)callableStatementObject.getValue()).intValue());
            break;
          case Types.SMALLINT:
            stmt.setShort(param, ((Short)callableStatementObject.getValue()).shortValue());
            break;
          case Types.FLOAT:
            stmt.setFloat(param, ((Float)callableStatementObject.getValue()).floatValue());
            break;
          case Types.DOUBLE:
            stmt.setDouble(param, ((Double)callableStatementObject.getValue()).doubleValue());
            break;
          case Types.VARCHAR:
          case Types.CLOB:
            stmt.setString(param, (String)callableStatementObject.getValue());
            break;
          case Types.BOOLEAN:
            stmt.setBoolean(param, ((Boolean)callableStatementObject.getValue()).booleanValue());
            break;
          case Types.DATE:
            stmt.setDate(param, (Date)callableStatementObject.getValue());
            break;
          case Types.TIME:
            stmt.setTime(param, (Time)callableStatementObject.getValue());
            break;
          case Types.TIMESTAMP:
            stmt.setTimestamp(param, (Timestamp)callableStatementObject.getValue());
            break;
          // A BLOB value must be a ByteArrayInputStream, and its length comes from getSize, which
          // has to match the number of bytes the stream holds.
          case Types.BLOB:
            ByteArrayInputStream inValue = (ByteArrayInputStream)callableStatementObject.getValue();
            stmt.setBinaryStream(param, inValue, callableStatementObject.getSize());
            break;
          default:
            stmt.setObject(param, callableStatementObject.getValue());
          }
        }

        i++;
      }

      if (cbDbPerfDebug) {
        long a = System.currentTimeMillis();
        resultSet = stmt.executeQuery();
        long b = System.currentTimeMillis();

        int mnIdx = 0;
        tcColumn[] columns = null;

        if (resultSet != null)
        {
          columns = loadColumns(resultSet.getMetaData());

          // Rows before startRow are skipped with next(), and then rows are loaded while the index
          // is below endRow.
          for (mnIdx = 0; mnIdx < startRow; mnIdx++) {
            resultSet.next();
          }

          while ((resultSet.next()) && (mnIdx < endRow)) {
            tcRow r = loadRow(resultSet, columns);
            moreRows.addElement(r);

            mnIdx++;
          }
          resultSet.close();
        }

        // Closing an already closed ResultSet is a no-op under JDBC.
        if (resultSet != null) {
          resultSet.close();
        }
        tcRow[] rows = new tcRow[moreRows.size()];
        rows = (tcRow[])moreRows.toArray(rows);

        retval = new tcDataSetData(moreRows.isEmpty(), rows, columns, startRow, startRow + rows.length);
        long c = System.currentTimeMillis();
        perfDebug("DB: " + (b - a) + ", LOAD: " + (c - b) + ", TOTAL: " + (c - a));
      }
      else
      {
        resultSet = stmt.executeQuery();

        int mnIdx = 0;
        tcColumn[] columns = null;

        if (resultSet != null)
        {
          columns = loadColumns(resultSet.getMetaData());

          for (mnIdx = 0; mnIdx < startRow; mnIdx++) {
            resultSet.next();
          }

          while ((resultSet.next()) && (mnIdx < endRow)) {
            tcRow r = loadRow(resultSet, columns);
            moreRows.addElement(r);

            mnIdx++;
          }
          resultSet.close();
        }

        if (resultSet != null) {
          resultSet.close();
        }
        tcRow[] rows = new tcRow[moreRows.size()];
        rows = (tcRow[])moreRows.toArray(rows);

        retval = new tcDataSetData(moreRows.isEmpty(), rows, columns, startRow, startRow + rows.length);
      }

      com.selmedor.xl.dataobj.tcDataSet dataSet = new com.selmedor.xl.dataobj.tcDataSet(retval);

      if (!dataSet.isEmpty())
      {
        dataSet.decryptDataSet(false);

        retval = dataSet.getDataSetData();
      }
    }
    catch (OutOfMemoryError me)
    {
      createException(1022);
    }
    catch (SQLException sqle)
    {
      createException(1006, sqle, "SQL Statement: " + statement);
    }
    catch (tcCryptoException e) {
      logger.error(LoggerMessages.getMessage("ErrorMethodDebug", "tcDataBase/readPartialPreparedStatement", e.getMessage()), e);
      createException(1036);
    } catch (Exception e) {
      logger.error(LoggerMessages.getMessage("ErrorMethodDebug", "tcDataBase/readPartialPreparedStatement", e.getMessage()), e);
      if (e instanceof tcDataAccessException) {
        throw (tcDataAccessException)e;
      }
      createException(1006, "SQL Statement: " + statement + ", " + e.getMessage());
    } finally {
      if (stmt != null) {
        try {
          stmt.close();
        }
        catch (Exception ex) {
        }
      }
      if (resultSet != null) {
        try {
          resultSet.close();
        }
        catch (Exception ex) {
        }
      }
      returnConnection(false, ioConnection, "readPartialPreparedStatement");
    }

    return retval;
  }

  /**
   * Prepared update on data source 1; genKeyIfInsert receives a generated key where one is
   * produced.
   */
  public int writePreparedStatement(String psSql, HashMap inParams, int[] genKeyIfInsert)
    throws tcDataAccessException
  {
    return writePreparedStatement(1, psSql, inParams, genKeyIfInsert);
  }

  /**
   * Runs an INSERT, UPDATE or DELETE with bound parameters and returns the update count. A
   * parameter with type -98765 carries a key column name instead of a value. On SQL Server that
   * column and its placeholder are removed from an INSERT, and the generated key is read back
   * afterwards. On Oracle the key is taken from the table's sequence and bound in its place. In
   * both cases the key goes to genKeyIfInsert[0], which must then have at least one element.
   */
  public int writePreparedStatement(int dataSource, String psSql, HashMap inParams, int[] genKeyIfInsert)
    throws tcDataAccessException
  {
    int retval = 0;
    // The trimmed, upper-cased text is used for INSERT detection, the SQL Server rewrite and the
    // Oracle table name, so "insert into ..." is also recognised.
    String sqlUpper = psSql.toUpperCase().trim();
    PreparedStatement statement = null;
    boolean insertOperation = false;
    boolean sqlServerInsert = false;
    boolean removedSQLServerPK = false;

    if (!isOpen()) {
      if (logger.isErrorEnabled()) {
        logger.error(LoggerMessages.getMessage("ErrorMethodDebug", "tcDataBase/writeStatement", "Database connection is not open"));
      }
      createException(1016);
    }

    if (sqlUpper.startsWith("INSERT")) {
      insertOperation = true;
    }

    Connection ioConnection = null;
    try
    {
      ioConnection = getConnection(dataSource, "writePreparedStatement");

      Integer[] inKeys = (Integer[])inParams.keySet().toArray(new Integer[0]);
      // 0 means no key column was removed; parameter indexes start at 1, so a real removal always
      // leaves this at 1 or more.
      int SQLServerPKLocation = 0;

      // SQL Server generates the key itself: drop the key column and its placeholder from the insert
      if ((insertOperation) && (getDatabaseProductName().equals("Microsoft SQL Server"))) {
        String newSQL = null;
        int i = 0;
        while (i < inKeys.length) {
          StatementTypeValue callableStatementObject = (StatementTypeValue)inParams.get(inKeys[i]);
          // Parameters are scanned in key-set order until the first one of the key-column marker
          // type; the remaining markers are ignored.
          if (callableStatementObject.getType() != -98765) {
            i++;
            continue;
          }
          SQLServerPKLocation = inKeys[i].intValue();
          removedSQLServerPK = true;
          String primaryKeyColumn = ((String)callableStatementObject.getValue()).toUpperCase();
          StringBuffer newQuery = new StringBuffer();

          // The statement is split on commas and rebuilt without the key column and its first
          // following placeholder. For "INSERT INTO T (ID, NAME) VALUES (?, ?)" with column ID,
          // the tokens are "INSERT INTO T (ID", "NAME) VALUES (?" and "?)". The first ends with ID
          // and keeps "INSERT INTO T (", the second has its ? blanked, and the result is "INSERT
          // INTO T (NAME) VALUES ( ?)".
          StringTokenizer tok = new StringTokenizer(sqlUpper, ",");
          boolean foundPK = false;
          boolean eliminatedParam = false;
          while (tok.hasMoreTokens())
          {
            String element = tok.nextToken().trim();
            // A token that is exactly the column name is dropped together with the comma after it.
            if ((element.equalsIgnoreCase(primaryKeyColumn)) && (!foundPK)) {
              foundPK = true;
              continue;
            }
            // The column is last in its token, as in "T (ID", so only the text before it is kept
            // and no comma is added.
            if ((element.endsWith(primaryKeyColumn)) && (!foundPK)) {
              foundPK = true;

              newQuery.append(element.subSequence(0, element.lastIndexOf(primaryKeyColumn)));
              continue;
            }
            // The column begins the token, as in "ID)". The comma already written is removed and
            // the text after the name is kept.
            if ((element.startsWith(primaryKeyColumn)) && (!foundPK)) {
              foundPK = true;

              newQuery.deleteCharAt(newQuery.length() - 1);
              newQuery.append(element.substring(0 + primaryKeyColumn.length()));
              newQuery.append(',');
              continue;
            }
            // The first placeholder after the column is replaced by a space, and the comma after
            // it is not added back; this drops one placeholder and its separator.
            if ((element.indexOf("?") != -1) && (foundPK) && (!eliminatedParam)) {
              element = element.replace('?', ' ');
              eliminatedParam = true;
              newQuery.append(element);
              continue;
            }
            newQuery.append(element);
            newQuery.append(',');
          }
          // Drops the trailing comma added after the last token. The rebuilt statement comes from
          // the upper-cased text, so it runs upper-cased.
          newSQL = newQuery.substring(0, newQuery.length() - 1);
          break;
        }
        if (newSQL != null) {
          psSql = newSQL;
        }
        // Set for every SQL Server INSERT, even when no marker was found; the key readback below
        // also needs SQLServerPKLocation above 0.
        sqlServerInsert = true;
      }
      statement = JDBCUtils.prepareStatement(ioConnection, psSql);

      if (prepLogger.isDebugEnabled()) {
        prepLogger.debug(LoggerMessages.getMessage("DataMethodDebug", "tcDataBase/writeStatement", "psSql", psSql));
      }

      int i = 0;
      while (i < inKeys.length) {
        int param = inKeys[i].intValue();
        // Indexes after the removed placeholder move down by one. With the key at 1 and NAME at 2,
        // NAME is bound as 1. The marker itself still reaches the switch, where on SQL Server it
        // binds nothing.
        if ((sqlServerInsert) && (removedSQLServerPK) && (param > SQLServerPKLocation)) {
          param--;
        }

        StatementTypeValue callableStatementObject = (StatementTypeValue)inParams.get(inKeys[i]);
        if (callableStatementObject.getValue() == null) {
          statement.setNull(param, callableStatementObject.getType());
          if (prepLogger.isDebugEnabled())
            prepLogger.debug(LoggerMessages.getMessage("DataInfoDebug", "tcDataBase/writeStatement", "Param: " + param + " is set to null"));
        }
        else {
        switch (callableStatementObject.getType()) {
        // The marker binds a value only for Oracle INSERTs. On SQL Server its placeholder was
        // removed, and for other statements it is skipped.
        case -98765:
          // Oracle: the key comes from the table's sequence
          if ((insertOperation) && (getDatabaseProductName().equals("Oracle"))) {
            // The table name is the word after "INTO ". For "INSERT INTO USR (USR_KEY, ...)" it
            // yields "USR". indexOf returns -1 when INTO is missing, which makes the start 4, so
            // the > 4 test means INTO was found.
            int startTableName = sqlUpper.indexOf("INTO") + 5;
            String tablename = null;

            if (startTableName > 4) {
              while (sqlUpper.charAt(startTableName) == ' ') {
                startTableName++;
              }
              int endTableName = sqlUpper.indexOf(" ", startTableName + 1);

              tablename = sqlUpper.substring(startTableName, endTableName);
            }
            if (tablename.length() > 0) {
              PreparedStatement stmt = null;
              ResultSet rset = null;
              int pk = -1;
              try {
                // The key comes from a sequence named after the table plus "_seq", for example
                // USR_seq.nextval. It runs on the same connection before the insert executes.
                stmt = JDBCUtils.prepareStatement(ioConnection, "select " + tablename + "_seq.nextval from dual");
                rset = stmt.executeQuery();

                // If the query returns no row, pk stays -1 and -1 is both stored and bound.
                while (rset.next()) {
                  pk = rset.getInt(1);
                }
              } finally {
                if (rset != null) {
                  rset.close();
                }
                if (stmt != null) {
                  stmt.close();
                }
              }
              genKeyIfInsert[0] = pk;
              statement.setInt(param, pk);
              if (prepLogger.isDebugEnabled()) {
                prepLogger.debug(LoggerMessages.getMessage("DataInfoDebug", "tcDataBase/writeStatement", "Param (Primary Key): " + param + " is set to " + pk));
              }
            }
          }
          break;
        case Types.TINYINT:
          statement.setByte(param, ((Byte)callableStatementObject.getValue()).byteValue());
          if (prepLogger.isDebugEnabled())
            prepLogger.debug(LoggerMessages.getMessage("DataInfoDebug", "tcDataBase/writeStatement", "Param (Byte): " + param + " is set to " + ((Byte)callableStatementObject.getValue()).toString()));
          break;
        case Types.BIGINT:
          statement.setLong(param, ((Long)callableStatementObject.getValue()).longValue());
          if (prepLogger.isDebugEnabled())
            prepLogger.debug(LoggerMessages.getMessage("DataInfoDebug", "tcDataBase/writeStatement", "Param (Long): " + param + " is set to " + ((Long)callableStatementObject.getValue()).toString()));
          break;
        case Types.INTEGER:
          statement.setInt(param, ((Integer)callableStatementObject.getValue()).intValue());
          if (prepLogger.isDebugEnabled())
            prepLogger.debug(LoggerMessages.getMessage("DataInfoDebug", "tcDataBase/writeStatement", "Param (Integer): " + param + " is set to " + ((Integer)callableStatementObject.getValue()).toString()));
          break;
        case Types.SMALLINT:
          statement.setShort(param, ((Short)callableStatementObject.getValue()).shortValue());
          if (prepLogger.isDebugEnabled())
            prepLogger.debug(LoggerMessages.getMessage("DataInfoDebug", "tcDataBase/writeStatement", "Param (Short): " + param + " is set to " + ((Short)callableStatementObject.getValue()).toString()));
          break;
        case Types.FLOAT:
          statement.setFloat(param, ((Float)callableStatementObject.getValue()).floatValue());
          if (prepLogger.isDebugEnabled())
            prepLogger.debug(LoggerMessages.getMessage("DataInfoDebug", "tcDataBase/writeStatement", "Param (Float): " + param + " is set to " + ((Float)callableStatementObject.getValue()).toString()));
          break;
        case Types.DOUBLE:
          statement.setDouble(param, ((Double)callableStatementObject.getValue()).doubleValue());
          if (prepLogger.isDebugEnabled())
            prepLogger.debug(LoggerMessages.getMessage("DataInfoDebug", "tcDataBase/writeStatement", "Param (Double): " + param + " is set to " + ((Double)callableStatementObject.getValue()).toString()));
          break;
        case Types.VARCHAR:
        case Types.CLOB:
          // Long strings switch to setStringForClob only when the app server name is "oracle", the
          // value has at least 32766 characters, and the statement is an OraclePreparedStatement.
          // Any exception while reading the configuration leaves the plain setString path in
          // place.
          boolean useClob = false;
          try
          {
            String appserver = Platform.getConfiguration().getDeploymentConfig().getAppServerName();
            if ((appserver.equals("oracle")) && 
              (((String)callableStatementObject.getValue()).length() >= 32766) && 
              ((statement instanceof OraclePreparedStatement)))
            {
              useClob = true;
            }
          }
          catch (Exception e) {
            logger.debug("tcDataBase/writeStatement", e);
          }

          if (useClob)
          {
            ((OraclePreparedStatement)statement).setStringForClob(param, (String)callableStatementObject.getValue());
          }
          else
          {
            statement.setString(param, (String)callableStatementObject.getValue());
          }

          if (prepLogger.isDebugEnabled())
          {
            prepLogger.debug(LoggerMessages.getMessage("DataInfoDebug", "tcDataBase/writeStatement", "Param (string/clob): " + param + " is set to " + ((String)callableStatementObject.getValue()).toString()));
          }
          break;
        case Types.BOOLEAN:
          statement.setBoolean(param, ((Boolean)callableStatementObject.getValue()).booleanValue());
          if (prepLogger.isDebugEnabled())
            prepLogger.debug(LoggerMessages.getMessage("DataInfoDebug", "tcDataBase/writeStatement", "Param (Boolean): " + param + " is set to " + ((Boolean)callableStatementObject.getValue()).toString()));
          break;
        case Types.DATE:
          statement.setDate(param, (Date)callableStatementObject.getValue());
          if (prepLogger.isDebugEnabled())
            prepLogger.debug(LoggerMessages.getMessage("DataInfoDebug", "tcDataBase/writeStatement", "Param (Date): " + param + " is set to " + ((Date)callableStatementObject.getValue()).toString()));
          break;
        case Types.TIME:
          statement.setTime(param, (Time)callableStatementObject.getValue());
          if (prepLogger.isDebugEnabled())
            prepLogger.debug(LoggerMessages.getMessage("DataInfoDebug", "tcDataBase/writeStatement", "Param (Time): " + param + " is set to " + ((Time)callableStatementObject.getValue()).toString()));
          break;
        case Types.TIMESTAMP:
          statement.setTimestamp(param, (Timestamp)callableStatementObject.getValue());
          if (prepLogger.isDebugEnabled())
            prepLogger.debug(LoggerMessages.getMessage("DataInfoDebug", "tcDataBase/writeStatement", "Param (Timestamp): " + param + " is set to " + ((Timestamp)callableStatementObject.getValue()).toString()));
          break;
        case Types.BLOB:
          // As in the read path, a BLOB value must be a ByteArrayInputStream whose byte count
          // equals getSize.
          ByteArrayInputStream inValue = (ByteArrayInputStream)callableStatementObject.getValue();

          statement.setBinaryStream(param, inValue, callableStatementObject.getSize());

          if (prepLogger.isDebugEnabled()) {
            prepLogger.debug(LoggerMessages.getMessage("DataInfoDebug", "tcDataBase/writeStatement", "Param (ByteArray): " + param + " is set to " + inValue.toString()));
          }
          break;
        default:
          statement.setObject(param, callableStatementObject.getValue());
          if (prepLogger.isDebugEnabled())
            prepLogger.debug(LoggerMessages.getMessage("DataInfoDebug", "tcDataBase/writeStatement", "Param (Object): " + param + " is set to " + callableStatementObject.getValue().toString()));
        }
        }

        i++;
      }

      // Only executeUpdate is timed; parameter binding and any sequence lookup are not included.
      if (cbDbPerfDebug) {
        long a = System.currentTimeMillis();
        retval = statement.executeUpdate();
        long b = System.currentTimeMillis();
        statement.close();
        perfDebug("DB: " + (b - a));
      }
      else {
        retval = statement.executeUpdate();
        statement.close();
      }
      // Reads the generated key after the insert on the same connection, and only when a key
      // column was actually removed from the SQL Server INSERT.
      if ((sqlServerInsert) && (SQLServerPKLocation > 0))
      {
        genKeyIfInsert[0] = getPrimaryKey(ioConnection);
      }
    } catch (SQLException sqle) {
      if (logger.isErrorEnabled()) {
        logger.error(LoggerMessages.getMessage("ErrorMethodDebug", "tcDataBase/writeStatement", sqle.getMessage()), sqle);
      }
      // The detail shows psSql, which after a SQL Server rewrite is the rewritten statement.
      createException(1005, sqle, "SQL: " + psSql);
    } finally {
      if (statement != null) {
        try {
          statement.close();
        }
        catch (Exception ex) {
          if (logger.isErrorEnabled()) {
            logger.error(LoggerMessages.getMessage("ErrorMethodDebug", "tcDataBase/writeStatement", ex.getMessage()), ex);
          }
        }
      }
      returnConnection(false, ioConnection, "writeStatement");
    }
    return retval;
  }

  private int getPrimaryKey(Connection connection)
    throws SQLException
  {
    int pk = -1;

    Statement statement = null;
    ResultSet rs = null;

    String sql = "SELECT @@IDENTITY";
    try {
      statement = connection.createStatement();

      rs = statement.executeQuery(sql);

      while (rs.next()) {
        pk = rs.getInt(1);
      }
    } finally {
      if (rs != null) {
        rs.close();
      }
      if (statement != null) {
        statement.close();
      }
    }

    return pk;
  }

  /**
   * Returns the characters, beyond letters, digits and underscore, that the driver reports as
   * allowed in unquoted identifiers.
   */
  public String getExtraNameCharacters()
    throws tcDataAccessException
  {
    String extraNameCharacter = null;
    Connection ioConnection = null;

    try {
      ioConnection = getConnection("getExtraNameCharacters");
      extraNameCharacter = ioConnection.getMetaData().getExtraNameCharacters();
    }
    catch (SQLException e) {
      if (logger.isErrorEnabled()) {
        logger.error(LoggerMessages.getMessage("ErrorMethodDebug", "tcDataBase/getExtraNameCharacters", e.getMessage()), e);
      }
      createException(1010, e, "Extra Name character could not be retrieved.");
    }
    finally {
      returnConnection(false, ioConnection, "getExtraNameCharacters");
    }

    return extraNameCharacter;
  }
  /**
   * Shared by all instances and data sources. The first successful lookup is kept for the life of
   * the class, and every product check in this class reads it.
   */
  static String productName;

  /**
   * The lookup always borrows a connection from the default DirectDB source, so the cached name is
   * that source's product.
   */
  public String getDatabaseProductName()
    throws tcDataAccessException
  {
    if (productName != null)
    {
      return productName;
    }
    Connection ioConnection = null;
    try {
      ioConnection = getConnection("getDatabaseProductName");
      productName = ioConnection.getMetaData().getDatabaseProductName();
    }
    catch (SQLException e) {
      if (logger.isErrorEnabled()) {
        logger.error(LoggerMessages.getMessage("ErrorMethodDebug", "tcDataBase/getDatabaseProductName", e.getMessage()), e);
      }
      createException(1010, e);
    } finally {
      returnConnection(false, ioConnection, "getDatabaseProductName");
    }

    return productName;
  }
  /**
   * Cached the same way as productName, and reported with code 1011 on failure.
   */
  static String productVersion;
  /**
   * Equals the number of entries in longValueCache below.
   */
  static final int LONG_VALUES_CACHE_SIZE = 1000;

  public String getDatabaseProductVersion()
    throws tcDataAccessException
  {
    if (productVersion != null)
    {
      return productVersion;
    }

    Connection ioConnection = null;
    try {
      ioConnection = getConnection("getDatabaseProductVersion");
      productVersion = ioConnection.getMetaData().getDatabaseProductVersion();
    }
    catch (SQLException e) {
      if (logger.isErrorEnabled()) {
        logger.error(LoggerMessages.getMessage("ErrorMethodDebug", "tcDataBase/getDatabaseProductVersion", e.getMessage()), e);
      }
      createException(1011, e);
    } finally {
      returnConnection(false, ioConnection, "getDatabaseProductVersion()");
    }

    return productVersion;
  }

  /**
   * Acts only on the conn field; connections borrowed per call are handed back through
   * returnConnection instead. An SQLException while closing is logged and rethrown as a bare
   * tcDataAccessException.
   */
  public void close()
    throws tcDataAccessException
  {
    try
    {
      if (this.conn == null) {
        return;
      }
      if (!this.conn.isClosed()) {
        System.out.println("ELIXIR:::::Closing COnnection Explicitly");
        this.conn.close();
      }
    } catch (SQLException sqe) {
      if (logger.isErrorEnabled()) {
        logger.error(LoggerMessages.getMessage("ErrorMethodDebug", "tcDataBase/close", sqe.getMessage()), sqe);
      }
      throw new tcDataAccessException();
    }
  }

  /**
   * Reads table metadata with the JDBC getTables patterns and loads every row through the public
   * loadResultSet, without decryption. The finally block runs after the rows are loaded, so the
   * result set is closed and the connection returned only once the data is copied.
   */
  public tcDataSetData getTables(String psCatalog, String psSchemaPattern, String psTableNamePattern, String[] psTypes)
    throws tcDataAccessException
  {
    ResultSet resultSet = null;
    Connection ioConnection = null;

    try
    {
      ioConnection = getConnection("getTables");
      resultSet = ioConnection.getMetaData().getTables(psCatalog, psSchemaPattern, psTableNamePattern, psTypes);
      return loadResultSet(resultSet);
    }
    catch (SQLException e) {
      if (logger.isErrorEnabled()) {
        logger.error(LoggerMessages.getMessage("ErrorMethodDebug", "tcDataBase/getTables", e.getMessage()), e);
      }
      // null is returned only if createException returns without throwing.
      createException(1012, e);
      return null;
    } finally {
      if (resultSet != null) {
        try {
          resultSet.close(); } catch (SQLException e) {
        }
      }
      returnConnection(false, ioConnection, "getTables");
    }
  }

  /**
   * Same pattern as getTables, using getPrimaryKeys and reporting failures as code 1033.
   */
  public tcDataSetData getPrimaryKeys(String psCatalog, String psSchemaPattern, String psTableNamePattern)
    throws tcDataAccessException
  {
    ResultSet resultSet = null;
    Connection ioConnection = null;

    try
    {
      ioConnection = getConnection("getPrimaryKeys");
      resultSet = ioConnection.getMetaData().getPrimaryKeys(psCatalog, psSchemaPattern, psTableNamePattern);
      return loadResultSet(resultSet);
    }
    catch (SQLException e) {
      if (logger.isErrorEnabled()) {
        logger.error(LoggerMessages.getMessage("ErrorMethodDebug", "tcDataBase/getPrimaryKeys", e.getMessage()), e);
      }
      createException(1033, e);
      return null;
    } finally {
      if (resultSet != null) {
        try {
          resultSet.close(); } catch (SQLException e) {
        }
      }
      returnConnection(false, ioConnection, "getPrimaryKeys");
    }
  }

  /**
   * Lists the foreign keys in other tables that refer to this table's primary key; failures share
   * code 1033.
   */
  public tcDataSetData getExportedKeys(String psCatalog, String psSchemaPattern, String psTableNamePattern)
    throws tcDataAccessException
  {
    ResultSet resultSet = null;
    Connection ioConnection = null;
    try
    {
      ioConnection = getConnection("getExportedKeys");
      resultSet = ioConnection.getMetaData().getExportedKeys(psCatalog, psSchemaPattern, psTableNamePattern);
      return loadResultSet(resultSet);
    }
    catch (SQLException e) {
      if (logger.isErrorEnabled()) {
        logger.error(LoggerMessages.getMessage("ErrorMethodDebug", "tcDataBase/getExportedKeys", e.getMessage()), e);
      }
      createException(1033, e);
      return null;
    } finally {
      if (resultSet != null) {
        try {
          resultSet.close(); } catch (SQLException e) {
        }
      }
      returnConnection(false, ioConnection, "tcDataSetData");
    }
  }

  /**
   * Lists the primary keys that this table's foreign keys refer to; failures share code 1033.
   */
  public tcDataSetData getImportedKeys(String psCatalog, String psSchemaPattern, String psTableNamePattern)
    throws tcDataAccessException
  {
    ResultSet resultSet = null;
    Connection ioConnection = null;
    try
    {
      ioConnection = getConnection("getImportedKeys");
      resultSet = ioConnection.getMetaData().getImportedKeys(psCatalog, psSchemaPattern, psTableNamePattern);
      return loadResultSet(resultSet);
    }
    catch (SQLException e) {
      if (logger.isErrorEnabled()) {
        logger.error(LoggerMessages.getMessage("ErrorMethodDebug", "tcDataBase/getImportedKeys", e.getMessage()), e);
      }
      createException(1033, e);
      return null;
    } finally {
      if (resultSet != null) {
        try {
          resultSet.close(); } catch (SQLException e) {
        }
      }
      returnConnection(false, ioConnection, "getImportedKeys");
    }
  }

  /**
   * These three overloads pass null for the catalog, the types, or both; under JDBC a null catalog
   * means it is not used to narrow the search and null types means all table types.
   */
  public tcDataSetData getTablesWithoutCatalog(String psSchemaPattern, String psTableNamePattern, String[] psTypes)
    throws tcDataAccessException
  {
    return getTables(null, psSchemaPattern, psTableNamePattern, psTypes);
  }

  public tcDataSetData getTablesWithoutTypes(String psCatalog, String psSchemaPattern, String psTableNamePattern)
    throws tcDataAccessException
  {
    return getTables(psCatalog, psSchemaPattern, psTableNamePattern, null);
  }

  public tcDataSetData getTablesWithoutCatalogOrTypes(String psSchemaPattern, String psTableNamePattern)
    throws tcDataAccessException
  {
    return getTables(null, psSchemaPattern, psTableNamePattern, null);
  }

  public tcDataSetData getColumns(String psCatalog, String psSchemaPattern, String psTableNamePattern, String psColumnNamePattern)
    throws tcDataAccessException
  {
    ResultSet resultSet = null;
    Connection ioConnection = null;
    try
    {
      ioConnection = getConnection("getColumns");
      // The schema is taken from the connection's user name, so psSchemaPattern is not passed on.
      resultSet = ioConnection.getMetaData().getColumns(psCatalog, ioConnection.getMetaData().getUserName(), psTableNamePattern, psColumnNamePattern);
      return loadResultSet(resultSet);
    }
    catch (SQLException e) {
      if (logger.isErrorEnabled()) {
        logger.error(LoggerMessages.getMessage("ErrorMethodDebug", "tcDataBase/getColumns", e.getMessage()), e);
      }
      createException(1008, e);
      return null;
    } finally {
      if (resultSet != null) {
        try {
          resultSet.close(); } catch (SQLException e) {
        }
      }
      returnConnection(false, ioConnection, "getColumns");
    }
  }

  public tcDataSetData getColumnsWithoutCatalog(String psSchemaPattern, String psTableNamePattern, String psColumnNamePattern)
    throws tcDataAccessException
  {
    return getColumns(null, psSchemaPattern, psTableNamePattern, psColumnNamePattern);
  }

  /**
   * Returns this JVM's clock in epoch milliseconds; the database is not queried.
   */
  public long getServerTime()
  {
    return System.currentTimeMillis();
  }

  /**
   * Runs close when the object is garbage collected, then the superclass finalizer.
   */
  public void finalize()
    throws Throwable
  {
    close();
    super.finalize();
  }

  /**
   * Reads the JVM default on each call, so a later default change shows up here.
   */
  public TimeZone getTimeZone()
  {
    return TimeZone.getDefault();
  }

  public String getTimeZoneId()
  {
    return TimeZone.getDefault().getID();
  }

  public tcError getError(String psCode)
    throws tcDataAccessException
  {
    return getError(psCode, new String[0], new String[0], "");
  }

  public tcError getError(String psCode, String psDetail)
    throws tcDataAccessException
  {
    return getError(psCode, new String[0], new String[0], psDetail);
  }

  public tcError getError(String psCode, String[] poDescriptionParams, String[] poRemedyParams)
    throws tcDataAccessException
  {
    return getError(psCode, poDescriptionParams, poRemedyParams, "");
  }

  /**
   * Every getError overload ends here, with empty parameter arrays and an empty detail as
   * defaults.
   */
  public tcError getError(String psCode, String[] poDescriptionParams, String[] poRemedyParams, String psDetail)
    throws tcDataAccessException
  {
    return tcDataAccessExceptionCodes.getError(psCode, poDescriptionParams, poRemedyParams, psDetail);
  }
  /**
   * Only checks isOpen; it neither creates nor clears ioSqlBuffer.
   */
  public void createBuffer() throws tcDataAccessException {
    if (!isOpen()) {
      if (logger.isErrorEnabled())
        logger.error(LoggerMessages.getMessage("ErrorMethodDebug", "tcDataBase/createBuffer", "Database connection is not open"));
      createException(1016);
    }
  }

  /**
   * Trims the statement and appends it with a ';' added if it is missing. addToBuffer("A")
   * followed by addToBuffer(" B; ") leaves "A;B;".
   */
  public void addToBuffer(String psSql) throws tcDataAccessException {
    if (!isOpen()) {
      if (logger.isErrorEnabled()) {
        logger.error(LoggerMessages.getMessage("ErrorMethodDebug", "tcDataBase/addToBuffer", "Database connection is not open"));
      }
      createException(1016);
    }
    if (this.ioSqlBuffer == null) {
      if (logger.isErrorEnabled()) {
        logger.error(LoggerMessages.getMessage("ErrorMethodDebug", "tcDataBase/addToBuffer", "SQL command buffer is null"));
      }
      createException(1030);
    }
    psSql = psSql.trim();
    if (!psSql.endsWith(";")) {
      psSql = new StringBuilder().append(psSql).append(";").toString();
    }
    this.ioSqlBuffer.append(psSql);
  }

  /**
   * Splits the buffer on ';', runs each piece through writeStatement and returns the summed update
   * counts. "A;B;" runs A and B; StringTokenizer skips empty pieces, so ";;" adds nothing.
   * Statements must not contain ';' themselves, for example inside a string literal, or they are
   * split apart.
   */
  public int commitBuffer() throws tcDataAccessException {
    int mnRetval = 0;
    if (!isOpen()) {
      if (logger.isErrorEnabled()) {
        logger.error(LoggerMessages.getMessage("ErrorMethodDebug", "tcDataBase/commitBuffer", "Database connection is not open"));
      }
      createException(1016);
    }
    if (this.ioSqlBuffer == null) {
      if (logger.isErrorEnabled()) {
        logger.error(LoggerMessages.getMessage("ErrorMethodDebug", "tcDataBase/commitBuffer", "SQL command buffer is null"));
      }
      createException(1030);
    }
    String s = this.ioSqlBuffer.toString();
    // A blank buffer returns 0 without touching the database.
    if (s.trim().equals(""))
    {
      mnRetval = 0;
    }
    else
    {
      StringTokenizer tok = new StringTokenizer(s, ";");
      while (tok.hasMoreTokens()) {
        mnRetval = writeStatement(tok.nextToken()) + mnRetval;
      } 
    }
    // Emptied after the loop, so the same statements are not run again on the next commit.
    this.ioSqlBuffer.delete(0, this.ioSqlBuffer.length());
    return mnRetval;
  }
   /**
    * Writes paaoValue into a BLOB column. psSql must select the row to update, and pnColumn is the
    * 1-based column holding the BLOB. Only the first row is used.
    */
   public void updateBlob(String psSql, int pnColumn, byte[] paoValue) throws tcDataAccessException {
    OracleResultSet resultSet = null;
    Statement statement = null;
    tcDataSetData retval = null;
    OutputStream outputstream=null;

    if (!isOpen())
    {
      createException(1016);
    }
    
    Connection ioConnection = null;
    try
    {
      ioConnection = getConnection("updateBlob");
      String appserver = Platform.getConfiguration().getDeploymentConfig().getAppServerName();
      // On the "weblogic" app server outside DirectDB, the write is handed to WLLOBHnadler;
      // otherwise it is done here through the driver's LOB stream.
      if ( (appserver.equals("weblogic") ) && (!DirectDB.isDirectDB()) ) {
        WLLOBHnadler.updateBlob(ioConnection, psSql, pnColumn, paoValue);
      }
      else {
        statement = ioConnection.createStatement();
        ResultSet rs = JDBCUtils.executeQuery(statement, psSql);
        // Oracle result sets expose getBLOB directly. Other result sets must still return an
        // oracle.sql.BLOB from getBlob, or an SQLException is raised and reported as code 1005.
        if (rs instanceof OracleResultSet) {
          resultSet = (OracleResultSet)rs;
          resultSet.next();

          // The bytes are written from the start of the existing LOB. The stream is closed in the
          // finally block, which is when the driver finishes the write.
          outputstream = resultSet.getBLOB(pnColumn).getBinaryOutputStream();
          outputstream.write(paoValue);
          outputstream.flush();
          
        }else {
          rs.next();
          Blob blob = rs.getBlob(pnColumn);

          if (!(blob instanceof BLOB)) {
            throw new SQLException("Don't know how to update BLOB");
          }
          
          BLOB oblob=(BLOB) blob;
          
          outputstream = oblob.getBinaryOutputStream();
          outputstream.write(paoValue);
          
          outputstream.flush();
          outputstream.close();
        }
      }
    } catch (SQLException sqle) {
      if (logger.isErrorEnabled())
        logger.error(LoggerMessages.getMessage("ErrorMethodDebug", "tcDataBase/updateClob", sqle.getMessage()), sqle);
      createException(1005, sqle, "Update BLOB " + pnColumn);
    }catch(IOException ioe){
      if (logger.isErrorEnabled())
        logger.error(LoggerMessages.getMessage("ErrorMethodDebug", "tcDataBase/updateClob", ioe.getMessage()), ioe);
      createException(1005, "Update BLOB " + pnColumn + ", exception " + ioe.getMessage());
    } finally {
      if (statement != null)
      {
        try {
          statement.close();
        }
        catch (Exception ex) {
        }
      }
      if (resultSet != null)
      {
        try {
          resultSet.close();
        }
        catch (Exception ex) {
        }
      }
      if(outputstream!=null) {
        try {
          outputstream.close();
        }
        catch (Exception ex) {
        }
      }
      returnConnection(false, ioConnection, "updateBolb");
    }
  }

  /**
   * Same flow as updateBlob for a CLOB column: psSql selects the row, pnColumn is 1-based, and
   * psValue is written through the LOB character stream.
   */
  public void updateClob(String psSql, int pnColumn, String psValue) throws tcDataAccessException {
    OracleResultSet resultSet = null;
    Statement statement = null;
    tcDataSetData retval = null;
    Writer writer  = null;

    if (!isOpen())
    {
      createException(1016);
    }
    
    Connection ioConnection = null;
    try
    {
      ioConnection = getConnection("updateClob");
      String appserver = Platform.getConfiguration().getDeploymentConfig().getAppServerName();
      if ( (appserver.equals("weblogic") ) && (!DirectDB.isDirectDB()) ) {
        WLLOBHnadler.updateClob(ioConnection, psSql, pnColumn, psValue);
      }
      else {
        statement = ioConnection.createStatement();
        ResultSet rs = JDBCUtils.executeQuery(statement, psSql);
        if (rs instanceof OracleResultSet) {
          resultSet = (OracleResultSet)rs;
          resultSet.next();
          
          // The Writer is flushed here and closed in the finally block.
          writer = resultSet.getCLOB(pnColumn).getCharacterOutputStream();
          writer.write(psValue);
          writer.flush();
          
        }else {
          rs.next();
          Clob clob = rs.getClob(pnColumn);

          if (!(clob instanceof CLOB)) {
            throw new SQLException("Don't know how to update clobs");
          }
          
          CLOB oclob=(CLOB) clob;
          
          writer = oclob.getCharacterOutputStream();
          writer.write(psValue);
          
          writer.flush();
        }
      }
    } catch (SQLException sqle) {
      if (logger.isErrorEnabled())
        logger.error(LoggerMessages.getMessage("ErrorMethodDebug", "tcDataBase/updateClob", sqle.getMessage()), sqle);
      createException(1005, sqle, "Update CLOB " + pnColumn);
    }catch(IOException ioe){
      if (logger.isErrorEnabled())
        logger.error(LoggerMessages.getMessage("ErrorMethodDebug", "tcDataBase/updateClob", ioe.getMessage()), ioe);
      createException(1005, "Update CLOB " + pnColumn + ", exception " + ioe.getMessage());
    } finally {
      if (statement != null)
      {
        try {
          statement.close();
        }
        catch (Exception ex) {
        }
      }
      if (resultSet != null)
      {
        try {
          resultSet.close();
        }
        catch (Exception ex) {
        }
      }
      if(writer!=null) {
        try {
          writer.close();
        }
        catch (Exception ex) {
        }
      }
      returnConnection(false, ioConnection, "updateClob");
    }
  }

  /**
   * Empty in this class, so the auto-commit mode of the borrowed connections is never changed
   * here.
   */
  public void setAutoCommit(boolean pbEnabled)
    throws tcDataAccessException
  {
  }

  /**
   * Loads every row, building columns directly from the result set metadata without
   * MetaDataColumnCache. The metadata readers above use this.
   */
  public tcDataSetData loadResultSet(ResultSet poResultSet)
    throws tcDataAccessException
  {
    return loadResultSet(poResultSet, 0, 2147483647);
  }

  /**
   * Builds columns, then rows for indexes pnStart to pnEnd - 1. Metadata failures are code 1014
   * and row failures code 1013. The range recorded is pnStart to pnStart plus the row count.
   */
  protected tcDataSetData loadResultSet(ResultSet poResultSet, int pnStart, int pnEnd)
    throws tcDataAccessException
  {
    tcColumn[] columns = null;
    tcRow[] rows = null;
    boolean empty = false;
    try
    {
      columns = loadColumns(poResultSet.getMetaData());
    }
    catch (SQLException e) {
      if (logger.isErrorEnabled()) {
        logger.error(LoggerMessages.getMessage("ErrorMethodDebug", "tcDataBase/loadResultSet", e.getMessage()), e);
      }
      createException(1014, e);
    }
    try
    {
      rows = loadRows(poResultSet, columns, pnStart, pnEnd);
      if (rows.length == 0) {
        empty = true;
      }
    }
    catch (SQLException e) {
      if (logger.isErrorEnabled()) {
        logger.error(LoggerMessages.getMessage("ErrorMethodDebug", "tcDataBase/loadResultSet", e.getMessage()), e);
      }
      createException(1013, e);
    }

    return new tcDataSetData(empty, rows, columns, pnStart, pnStart + rows.length);
  }

  private tcDataSetData loadResultSet(ResultSet poResultSet, String queryString)
          throws tcDataAccessException {
    return loadResultSet(poResultSet, 0, 2147483647, queryString);
  }

  /**
   * Same as the protected overload, but the columns come from MetaDataColumnCache with the query
   * text. A crypto error there becomes code 1037 and a client data access error becomes 1014.
   */
  private tcDataSetData loadResultSet(ResultSet poResultSet, int pnStart, int pnEnd, String queryString)
          throws tcDataAccessException {
    tcColumn[] columns = null;
    tcRow[] rows = null;
    boolean empty = false;
    try {
      columns = MetaDataColumnCache.loadColumns(this, poResultSet, queryString);
    } catch (SQLException e) {
      if (logger.isErrorEnabled()) {
        logger.error(LoggerMessages.getMessage("ErrorMethodDebug", "tcDataBase/loadResultSet", e.getMessage()), e);
      }
      createException(1014, e);
    } catch (tcCryptoException e) {
      if (logger.isErrorEnabled()) {
        logger.error(LoggerMessages.getMessage("ErrorMethodDebug", "tcDataBase/loadColumns", e.getMessage()), e);
      }
      createException(1037);
    } catch (tcClientDataAccessException e) {
      if (logger.isErrorEnabled())
        logger.error(LoggerMessages.getMessage("ErrorMethodDebug", "tcDataBase/loadResultSet", e.getMessage()), e);
      createException(1014);
    }
    try {
      rows = loadRows(poResultSet, columns, pnStart, pnEnd);
      if (rows.length == 0)
      {
        empty = true;
      }
    } catch (SQLException e) {
      if (logger.isErrorEnabled()) {
        logger.error(LoggerMessages.getMessage("ErrorMethodDebug", "tcDataBase/loadResultSet", e.getMessage()), e);
      }
      createException(1013, e);
    }
    return new tcDataSetData(empty, rows, columns, pnStart, pnStart + rows.length);
  }

  /**
   * Builds one tcColumn per result column with its name, label, scale, SQL type and internal data
   * type, a display precision, and a flag for encrypted columns.
   */
  protected tcColumn[] loadColumns(ResultSetMetaData poMetaData)
    throws SQLException, tcDataAccessException
  {
    int count = poMetaData.getColumnCount();
    tcColumn[] retval = new tcColumn[count];

    for (int i = 0; i < count; i++) {
      retval[i] = new tcColumn();
      // JDBC metadata is 1-based while the array is 0-based, hence i + 1.
      retval[i].isName = poMetaData.getColumnName(i + 1);
      retval[i].isDescription = poMetaData.getColumnLabel(i + 1);
      retval[i].inScale = poMetaData.getScale(i + 1);
      retval[i].inSqlType = poMetaData.getColumnType(i + 1);
      retval[i].inDataType = tcSqlTypes.getDataTypeFromSqlType(retval[i].inSqlType);

      // Numeric columns with scale 0 or -127 are treated as whole numbers and loaded as LONG. For
      // example, a column with scale 0 comes back as Long values instead of Double.
      if ((retval[i].inDataType == tcDataClassDefinition.DOUBLE) && ((retval[i].inScale == -127) || (retval[i].inScale == 0)))
      {
        retval[i].inDataType = tcDataClassDefinition.LONG;
      }

      // LOB columns get Integer.MAX_VALUE as their precision; for other columns, a precision of 0
      // falls back to the display size.
      if ((retval[i].inSqlType == Types.BLOB) || (retval[i].inSqlType == Types.CLOB)) {
        retval[i].inPrecision = 2147483647;
      }
      else {
        retval[i].inPrecision = poMetaData.getPrecision(i + 1);

        if (retval[i].inPrecision == 0)
        {
          retval[i].inPrecision = poMetaData.getColumnDisplaySize(i + 1);
        }
      }

      // A column listed as encrypted in the server properties either gets its configured length as
      // precision, or a plaintext precision computed from the stored size.
      if (tcServerProperties.isEncrypted(retval[i].isName))
      {
        retval[i].ibEncrypted = true;
        if (tcServerProperties.getEncryptedColumnLength(retval[i].isName) != -1)
        {
          retval[i].inPrecision = tcServerProperties.getEncryptedColumnLength(retval[i].isName);
        }
        else
        {
          // Rounds down to a multiple of 4 and scales by 3/4. A precision of 102 becomes 100, then
          // 25, then 75.
          int mnEncryptedPrecision = retval[i].inPrecision;

          mnEncryptedPrecision -= mnEncryptedPrecision % 4;
          mnEncryptedPrecision /= 4;
          mnEncryptedPrecision *= 3;

          // shrink the plain precision until its encrypted size fits the column
          try
          {
            int mnOutputSize = tcCryptoUtil.getEncryptedSize(mnEncryptedPrecision, "DBSecretKey");
            int mnNewPrecision = mnEncryptedPrecision;

            // Lowers the plaintext length one step at a time until getEncryptedSize for it is no
            // more than the 3/4 figure. With 75, the loop continues while getEncryptedSize(n)
            // exceeds 75.
            while ((mnOutputSize > mnEncryptedPrecision) && (mnNewPrecision > 0))
            {
              mnNewPrecision--;
              mnOutputSize = tcCryptoUtil.getEncryptedSize(mnNewPrecision, "DBSecretKey");
            }

            // If no length above 0 fits, the precision is set to -1 rather than 0.
            if (mnNewPrecision == 0) {
              mnNewPrecision = -1;
            }

            retval[i].inPrecision = mnNewPrecision;
          } catch (tcCryptoException e) {
            if (logger.isErrorEnabled()) {
              logger.error(LoggerMessages.getMessage("ErrorMethodDebug", "tcDataBase/loadColumns", e.getMessage()), e);
            }
            createException(1037);
          }

        }
      }
      else {
        retval[i].ibEncrypted = false;
      }
    }

    return retval;
  }

  private tcRow[] loadRows(ResultSet poResultSet, tcColumn[] poColumns)
    throws SQLException
  {
    return loadRows(poResultSet, poColumns, 0, 2147483647);
  }

  /**
   * Skips pnStart rows, then loads rows while next() succeeds and the index stays below pnEnd.
   * Start 2 and end 5 on 10 rows loads indexes 2, 3 and 4. pnStart must not be negative, because
   * the skip loop ends only when mnIdx equals it.
   */
  private tcRow[] loadRows(ResultSet poResultSet, tcColumn[] poColumns, int pnStart, int pnEnd)
    throws SQLException
  {
    Vector v = new Vector();

    int mnIdx = 0;
    while (mnIdx != pnStart) {
      poResultSet.next();
      mnIdx++;
    }

    // next() is called before the index test, so a full page moves the cursor one row past the
    // last loaded row.
    while ((poResultSet.next()) && (mnIdx < pnEnd)) {
      tcRow r = loadRow(poResultSet, poColumns);
      v.addElement(r);

      mnIdx++;
    }

    tcRow[] retval = new tcRow[v.size()];
    retval = (tcRow[])v.toArray(retval);

    return retval;
  }

  /**
   * Converts each column with getVariant using that column's data and SQL type, and marks the row
   * with flags 0.
   */
  private tcRow loadRow(ResultSet poResultSet, tcColumn[] poColumns)
    throws SQLException
  {
    tcRow row = new tcRow();
    Object[] v = new Object[poColumns.length];

    for (int i = 0; i < poColumns.length; i++) {
      v[i] = getVariant(poResultSet, i + 1, poColumns[i].inDataType, poColumns[i].inSqlType);
    }

    row.ioValues = v;
    row.inRowFlags = 0;

    return row;
  }
  /**
   * Shared Long objects for 0 to 999, reused by getVariant so common small values do not each need
   * a new object.
   */
  static Long[] longValueCache = new Long[1000];
  static
  {
    for (int l = 0; l < 1000; l++)
      longValueCache[l] = new Long(l);
  }

  /**
   * Converts one column to the form stored in tcRow. Whole numbers and booleans become Long, with
   * true as 1 and false as 0. Float and double become Double, dates and times become
   * epoch-millisecond Long, and strings and bytes keep their Java types. SQL NULL becomes null. An
   * unlisted data type also returns null.
   */
  private Object getVariant(ResultSet poResultSet, int pnColumn, int pnDataType, int pnSqlType)
    throws SQLException
  {
    Object v = null;
    boolean boolValue;
    int byteValue;
    switch (pnDataType)
    {
    case tcDataClassDefinition.BOOLEAN:
      boolValue = poResultSet.getBoolean(pnColumn);
      // wasNull is needed because primitive getters return false or 0 for SQL NULL.
      if (!poResultSet.wasNull()) {
        if (boolValue)
        {
          v = longValueCache[1];
        }
        else
        {
          v = longValueCache[0];
        }
      }
      break;
    case tcDataClassDefinition.BYTE:
      byteValue = poResultSet.getByte(pnColumn);
      if (!poResultSet.wasNull()) {
        // Bytes range from -128 to 127, so any non-negative byte is inside the cache.
        if (byteValue >= 0)
        {
          v = longValueCache[byteValue];
        }
        else
        {
          v = new Long(byteValue);
        }
      }
      break;
    case tcDataClassDefinition.BYTE_ARRAY:
      // On the "oracle" app server with a BLOB column and an OracleResultSet, the whole LOB is
      // read with getBytes from offset 1. Otherwise, or if the configuration lookup fails,
      // getBytes on the column is used.
      boolean useBlob = false;
      try
      {
        String appserver = Platform.getConfiguration().getDeploymentConfig().getAppServerName();
        if ( (appserver.equals("oracle") ) &&(pnSqlType == Types.BLOB)&& 
          ((poResultSet instanceof OracleResultSet)) )
        {
          useBlob = true;
        }
       } catch (Exception e) {
        logger.debug("tcDataBase/getVariant", e);
      }
      if (useBlob)
      {
        Blob b = poResultSet.getBlob(pnColumn);
        if (b != null)
          v = b.getBytes(1L, (int)b.length());
      }
      else
      {
        v = poResultSet.getBytes(pnColumn);
      }
      break;
    case tcDataClassDefinition.DATE:
      // Read through getTimestamp, so the time of day is kept in the millisecond value.
      Timestamp d = poResultSet.getTimestamp(pnColumn);

      if (d != null) {
        v = new Long(d.getTime());
      }
      break;
    case tcDataClassDefinition.DOUBLE:
      double doubleValue = poResultSet.getDouble(pnColumn);
      if (!poResultSet.wasNull())
      {
        v = new Double(doubleValue);
      }
      break;
    case tcDataClassDefinition.FLOAT:
      float floatValue = poResultSet.getFloat(pnColumn);
      if (!poResultSet.wasNull())
      {
        // Float results are widened to Double, so callers only see Double for floating values.
        v = new Double(floatValue);
      }
      break;
    case tcDataClassDefinition.INT:
      int intValue = poResultSet.getInt(pnColumn);
      if (!poResultSet.wasNull()) {
        // Values from 0 to 999 reuse the cached Long; anything else gets a new Long.
        if ((intValue >= 0) && (intValue < 1000))
        {
          v = longValueCache[intValue];
        }
        else
        {
          v = new Long(intValue);
        }
      }
      break;
    case tcDataClassDefinition.LONG:
      long longValue = poResultSet.getLong(pnColumn);
      if (!poResultSet.wasNull()) {
        if ((longValue >= 0L) && (longValue < 1000L))
        {
          v = longValueCache[(int)longValue];
        }
        else
        {
          v = new Long(longValue);
        }
      }
      break;
    case tcDataClassDefinition.SHORT:
      short shortValue = poResultSet.getShort(pnColumn);
      if (!poResultSet.wasNull()) {
        if ((shortValue >= 0) && (shortValue < 1000))
        {
          v = longValueCache[shortValue];
        }
        else
        {
          v = new Long(shortValue);
        }
      }
      break;
    case tcDataClassDefinition.STRING:
      // CLOB columns are read whole with getSubString from position 1; other string columns use
      // getString.
      if (pnSqlType != Types.CLOB)
      {
        v = poResultSet.getString(pnColumn);
      }
      else
      {
        Clob c = poResultSet.getClob(pnColumn);

        if (c != null) {
          v = c.getSubString(1L, (int)c.length());
        }
      }
      break;
    case tcDataClassDefinition.TIME:
      Time t1 = poResultSet.getTime(pnColumn);
      if (t1 != null) {
        v = new Long(t1.getTime());
      }
      break;
    case tcDataClassDefinition.TIMESTAMP:
      Timestamp t2 = poResultSet.getTimestamp(pnColumn);
      if (t2 != null) {
        v = new Long(t2.getTime());
      }
    }

    return v;
  }

  /**
   * These overloads pass the code, SQL cause and detail on to tcDataAccessExceptionUtil unchanged.
   */
  protected void createException(int pnCode)
    throws tcDataAccessException
  {
    tcDataAccessExceptionUtil.createException(pnCode);
  }

  protected void createException(int pnCode, SQLException poException)
    throws tcDataAccessException
  {
    tcDataAccessExceptionUtil.createException(pnCode, poException);
  }

  protected void createException(int pnCode, String psDetail)
    throws tcDataAccessException
  {
    tcDataAccessExceptionUtil.createException(pnCode, psDetail);
  }

  protected void createException(int pnCode, SQLException poException, String psDetail)
    throws tcDataAccessException
  {
    tcDataAccessExceptionUtil.createException(pnCode, poException, psDetail);
  }

  /**
   * Writes at info level with a "Query: " prefix, and only when timing was enabled at class load.
   */
  protected static void perfDebug(String psMsg)
  {
    if (cbDbPerfDebug) {
      performanceLogger.info("Query: " + psMsg);
    }
  }

  private static boolean determinePerfDebug()
  {
    performanceLogger = Logger.getLogger("Xellerate.Performance");

    if (performanceLogger.isInfoEnabled()) {
      return true;
    }

    return false;
  }

  /**
   * Borrows a connection from the default DirectDB source. flagsSet is set before
   * setDBRelatedFlags runs, because that call borrows a connection through this method again and
   * would otherwise recurse. Naming and SQL failures are reported as code 1016, and null is
   * returned after a reported failure.
   */
  private Connection getConnection(String method)
    throws tcDataAccessException
  {
    try
    {
      if (!this.flagsSet) {
        this.flagsSet = true;
        setDBRelatedFlags();
      }
      Connection c = DirectDB.getConnection();
      return c;
    } catch (NamingException ne) {
      if (logger.isErrorEnabled()) {
        logger.error(LoggerMessages.getMessage("ErrorMethodDebug", "tcDataBase/getConnection", ne.getMessage()), ne);
      }
      createException(1016, ne.getMessage());
    }
    catch (SQLException se) {
      if (logger.isErrorEnabled()) {
        logger.error(LoggerMessages.getMessage("ErrorMethodDebug", "tcDataBase/getConnection", se.getMessage()), se);
      }
      createException(1016, se);
    }

    return null;
  }

  /**
   * Same as the overload above, but for a numbered DirectDB data source.
   */
  private Connection getConnection(int dataSource, String method)
    throws tcDataAccessException
  {
    try
    {
      if (!this.flagsSet) {
        this.flagsSet = true;
        setDBRelatedFlags();
      }
      Connection c = DirectDB.getConnection(dataSource);
      return c;
    } catch (NamingException ne) {
      if (logger.isErrorEnabled()) {
        logger.error(LoggerMessages.getMessage("ErrorMethodDebug", "tcDataBase/getConnection", ne.getMessage()), ne);
      }
      createException(1016, ne.getMessage());
    }
    catch (SQLException se) {
      if (logger.isErrorEnabled()) {
        logger.error(LoggerMessages.getMessage("ErrorMethodDebug", "tcDataBase/getConnection", se.getMessage()), se);
      }
      createException(1016, se);
    }

    return null;
  }

  /**
   * Only the connection argument is used; it is handed back to DirectDB whatever forcedReturn or
   * methodName hold.
   */
  private void returnConnection(boolean forcedReturn, Connection returnedConnection, String methodName)
  {
    DirectDB.returnConnection(returnedConnection);
  }

  /**
   * Stores whether the caller runs as a command-line application; isConsoleAppication returns it.
   */
  public void setApplicationMode(boolean pbIsCommandLineApp)
  {
    this.ibIsCommandLineApp = pbIsCommandLineApp;
  }

  public boolean isConsoleAppication()
  {
    return this.ibIsCommandLineApp;
  }

  public int getRowCount(String psQuery, tcDataSetData poDataSetData)
    throws tcDataAccessException
  {
    return 0;
  }

  public tcDataSetData readData(String psSql, tcDataSetData poDataSetData, int pnStart, int pnEnd, int pnJoinClause)
    throws tcDataAccessException
  {
    return null;
  }
}

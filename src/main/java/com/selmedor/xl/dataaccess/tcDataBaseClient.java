/*
 * Obtains a remote database service handle from the client security association and forwards each
 * data-access call to it, turning failures into tcClientDataAccessException codes. The handle
 * lives in ioDataBaseIntf. The constructors fill it through bindToInstance and setInterface, close
 * clears it, and getInterface throws code 1015 while it is null, so calls that need it fail until
 * a handle is bound again. Most methods follow one pattern: reject a null SQL text or name with a
 * fixed code, call the service, wrap a service tcDataAccessException, map OutOfMemoryError on
 * reads to 1021, and map any other Exception to 97531. Most service-forwarding methods are
 * synchronized on the instance, which serializes calls through one client; the prepared-statement
 * reads and writes, getError and the binding helpers are not.
 */
package com.selmedor.xl.dataaccess;

import Thor.API.Security.XLClientSecurityAssociation;

import com.selmedor.util.logging.Logger;
import com.selmedor.xl.orb.dataaccess.tcDataAccessException;
import com.selmedor.xl.orb.dataaccess.tcDataSetData;
import com.selmedor.xl.orb.dataaccess.tcError;
import com.selmedor.xl.util.logging.LoggerMessages;

import java.util.HashMap;
import java.util.TimeZone;

/**
 * Implements tcDataProvider by delegation and keeps no query, buffer or transaction state of its
 * own, only the service handle and the instance id, so all such state lives behind the handle.
 */
public class tcDataBaseClient implements tcDataProvider
{

    /**
     * Stores an empty instance id. bindToInstance does not use its argument, so the lookup depends
     * only on the requested service class.
     */
    public tcDataBaseClient()
    {
        isInstanceId = "";
        bindToInstance("does not matter");
    }

    /**
     * Keeps psInstanceId only for getInstanceId, because the binding ignores it. A failed bind
     * leaves the handle null, so later calls fail with 1015 rather than this constructor throwing.
     */
    public tcDataBaseClient(String psInstanceId)
    {
        isInstanceId = psInstanceId;
        bindToInstance(psInstanceId);
    }

    /**
     * Looks up the tcDataBase service from the current client handle and installs it with
     * setInterface, replacing any earlier handle. Any exception is logged and swallowed, so a
     * failed lookup keeps whatever handle was already set (null on a fresh instance) and the
     * caller gets no error.
     */
    public void bindToInstance(String psInstanceId)
    {
        try
        {
            com.selmedor.xl.ejb.interfaces.tcDataBase ioDataBase = XLClientSecurityAssociation.getClientHandle().getService(com.selmedor.xl.ejb.interfaces.tcDataBase.class);
            setInterface(ioDataBase);
        }
        catch (Exception e)
        {
            logger.error(LoggerMessages.getMessage("ErrorMethodDebug", "tcDataBaseClient/bindToInstance", e.getMessage()), e);
        }
    }

    /**
     * Returns the constructor's id, or the empty string after the no-argument constructor, without
     * any remote call.
     */
    public String getInstanceId()
    {
        return isInstanceId;
    }

    /**
     * Returns a fixed value for every instance without touching the service handle.
     */
    public String getRepositoryId()
    {
        return "-97531";
    }

    public synchronized String getURL()
        throws tcClientDataAccessException
    {
        try
        {
            // Only Exception is caught, so a missing handle (1015 from getInterface) is logged and
            // reported as 97531 like any other failure.
            return getInterface().getURL();
        }
        catch (Exception e)
        {
            logger.error(LoggerMessages.getMessage("ErrorMethodDebug", "tcDataBaseClient/getURL", e.getMessage()), e);
        }
        // Reached only when the try failed, because a successful call returns from inside it.
        throw new tcClientDataAccessException(97531);
    }

    public synchronized String getMemberOfList()
        throws tcClientDataAccessException
    {
        // Thrown on every call without using the handle, so this client never yields a value here.
        throw new tcClientDataAccessException(15000);
    }

    /**
     * Calls the service once. On any failure, including the 1015 from a handle nulled by close, it
     * rebinds and retries exactly once, and only a second failure raises 97531. Example: after
     * close() the first getInterface throws 1015, the catch rebinds, and the retry returns the
     * user.
     */
    public synchronized String getUser()
        throws tcClientDataAccessException, tcDataSetException, tcDataAccessException
    {
        String result = "";
        try
        {
            result = getInterface().getUser();
        }
        catch (Exception e)
        {
            logger.error(LoggerMessages.getMessage("ErrorMethodDebug", "tcDataBaseClient/getUser", e.getMessage()), e);
            try
            {
                // The rebind replaces the handle for every later call on this instance, not just
                // this retry.
                bindToInstance("does not matter");
                result = getInterface().getUser();
            }
            catch (Exception ex)
            {
                logger.error(LoggerMessages.getMessage("ErrorMethodDebug", "tcDataBaseClient/getUser", ex.getMessage()), ex);
                throw new tcClientDataAccessException(97531);
            }
        }
        return result;
    }

    public synchronized void addDriver(String psDriver)
        throws tcClientDataAccessException
    {
        // Rejected with 1019 before any remote call is attempted.
        if (psDriver == null)
        {
            logger.error(LoggerMessages.getMessage("ErrorMethodDebug", "tcDataBaseClient/addDriver", "Driver Class Name can not be null"));
            throw new tcClientDataAccessException(1019);
        }
        try
        {
            getInterface().addDriver(psDriver);
        }
        catch (tcDataAccessException e)
        {
            logger.error(LoggerMessages.getMessage("ErrorMethodDebug", "tcDataBaseClient/addDriver", e.getMessage()), e);
            // The service exception is passed in so its error detail reaches the caller, while
            // other failures below lose it and get 97531.
            throw new tcClientDataAccessException(e);
        }
        catch (Exception e)
        {
            logger.error(LoggerMessages.getMessage("ErrorMethodDebug", "tcDataBaseClient/addDriver", e.getMessage()), e);
            throw new tcClientDataAccessException(97531);
        }
    }

    /**
     * Reads the field directly so an unbound or closed client answers false instead of the 1015
     * that getInterface would throw.
     */
    public synchronized boolean isOpen()
        throws tcClientDataAccessException
    {
        if (ioDataBaseIntf == null)
        {
            return false;
        }
        try
        {
            return getInterface().isOpen();
        }
        catch (tcDataAccessException e)
        {
            logger.error(LoggerMessages.getMessage("ErrorMethodDebug", "tcDataBaseClient/isOpen", e.getMessage()), e);
            throw new tcClientDataAccessException(e);
        }
        catch (Exception e)
        {
            logger.error(LoggerMessages.getMessage("ErrorMethodDebug", "tcDataBaseClient/isOpen", e.getMessage()), e);
            throw new tcClientDataAccessException(97531);
        }
    }

    public synchronized void close()
        throws tcClientDataAccessException
    {
        try
        {
            getInterface().close();
            // Cleared only after the service close returns, so a failed close keeps the old
            // handle. Afterwards, calls needing the handle fail until bindToInstance runs again,
            // except isOpen and isConsoleAppication, which answer false, and getUser, which
            // rebinds itself.
            ioDataBaseIntf = null;
        }
        catch (tcDataAccessException e)
        {
            logger.error(LoggerMessages.getMessage("ErrorMethodDebug", "tcDataBaseClient/close", e.getMessage()), e);
            throw new tcClientDataAccessException(e);
        }
        catch (Exception e)
        {
            logger.error(LoggerMessages.getMessage("ErrorMethodDebug", "tcDataBaseClient/close", e.getMessage()), e);
            throw new tcClientDataAccessException(97531);
        }
    }

    /**
     * A null statement gets 1025 before the service is contacted. Results come back as a
     * tcDataSetData from the service.
     */
    public synchronized tcDataSetData readStatement(String psSql)
        throws tcClientDataAccessException
    {
        if (psSql == null)
        {
            logger.error(LoggerMessages.getMessage("ErrorMethodDebug", "tcDataBaseClient/readStatement", "SQL statement is null"));
            throw new tcClientDataAccessException(1025);
        }
        try
        {
            return getInterface().readStatement(psSql);
        }
        catch (tcDataAccessException e)
        {
            logger.error(LoggerMessages.getMessage("ErrorMethodDebug", "tcDataBaseClient/readStatement", e.getMessage()), e);
            throw new tcClientDataAccessException(e);
        }
        catch (OutOfMemoryError ome)
        {
            logger.error(LoggerMessages.getMessage("ErrorMethodDebug", "tcDataBaseClient/readStatement", ome.getMessage()), ome);
            throw new tcClientDataAccessException(1021);
        }
        catch (Exception e)
        {
            logger.error(LoggerMessages.getMessage("ErrorMethodDebug", "tcDataBaseClient/readStatement", e.getMessage()), e);
            throw new tcClientDataAccessException(97531);
        }
    }

    /**
     * Same checks and error mapping as readStatement. pnStart and pnEnd reach the service
     * unchanged, with no range or ordering check here, so the service alone decides what the
     * bounds mean.
     */
    public synchronized tcDataSetData readPartialStatement(String psSql, int pnStart, int pnEnd)
        throws tcClientDataAccessException
    {
        if (psSql == null)
        {
            logger.error(LoggerMessages.getMessage("ErrorMethodDebug", "tcDataBaseClient/readPartialStatement", "SQL statement is null"));
            throw new tcClientDataAccessException(1025);
        }
        try
        {
            return getInterface().readPartialStatement(psSql, pnStart, pnEnd);
        }
        catch (tcDataAccessException e)
        {
            logger.error(LoggerMessages.getMessage("ErrorMethodDebug", "tcDataBaseClient/readPartialStatement", e.getMessage()), e);
            throw new tcClientDataAccessException(e);
        }
        catch (OutOfMemoryError ome)
        {
            logger.error(LoggerMessages.getMessage("ErrorMethodDebug", "tcDataBaseClient/readPartialStatement", ome.getMessage()), ome);
            throw new tcClientDataAccessException(1021);
        }
        catch (Exception e)
        {
            logger.error(LoggerMessages.getMessage("ErrorMethodDebug", "tcDataBaseClient/readPartialStatement", e.getMessage()), e);
            throw new tcClientDataAccessException(97531);
        }
    }

    /**
     * Like readStatement but without logging. A null procedure name gets 1025, and the three maps
     * are passed on without checks.
     */
    public synchronized tcDataSetData readStoredProcedure(String storedProcedure, HashMap inParams, HashMap outParams, HashMap outData)
        throws tcClientDataAccessException
    {
        if (storedProcedure == null)
        {
            throw new tcClientDataAccessException(1025);
        }
        try
        {
            return getInterface().readStoredProcedure(storedProcedure, inParams, outParams, outData);
        }
        catch (tcDataAccessException e)
        {
            throw new tcClientDataAccessException(e);
        }
        catch (OutOfMemoryError ome)
        {
            throw new tcClientDataAccessException(1021);
        }
        catch (Exception e)
        {
            throw new tcClientDataAccessException(97531);
        }
    }

    /**
     * Overload that also passes dataSource through unchanged. Its error codes match the overload
     * without it.
     */
    public synchronized tcDataSetData readStoredProcedure(int dataSource, String storedProcedure, HashMap inParams, HashMap outParams, HashMap outData)
        throws tcClientDataAccessException
    {
        if (storedProcedure == null)
        {
            throw new tcClientDataAccessException(1025);
        }
        try
        {
            return getInterface().readStoredProcedure(dataSource, storedProcedure, inParams, outParams, outData);
        }
        catch (tcDataAccessException e)
        {
            throw new tcClientDataAccessException(e);
        }
        catch (OutOfMemoryError ome)
        {
            throw new tcClientDataAccessException(1021);
        }
        catch (Exception e)
        {
            throw new tcClientDataAccessException(97531);
        }
    }

    /**
     * startRow and endRow are forwarded unchecked. A null name gets 1025, a service
     * tcDataAccessException is wrapped, OutOfMemoryError becomes 1021 and any other exception
     * 97531, all without logging.
     */
    public synchronized tcDataSetData readPartialStoredProcedure(String storedProcedure, HashMap inParams, HashMap outParams, int startRow, int endRow, HashMap outData)
        throws tcClientDataAccessException
    {
        if (storedProcedure == null)
        {
            throw new tcClientDataAccessException(1025);
        }
        try
        {
            return getInterface().readPartialStoredProcedure(storedProcedure, inParams, outParams, startRow, endRow, outData);
        }
        catch (tcDataAccessException e)
        {
            throw new tcClientDataAccessException(e);
        }
        catch (OutOfMemoryError ome)
        {
            throw new tcClientDataAccessException(1021);
        }
        catch (Exception e)
        {
            throw new tcClientDataAccessException(97531);
        }
    }

    /**
     * Same as the overload above, with dataSource passed through unchanged.
     */
    public synchronized tcDataSetData readPartialStoredProcedure(int dataSource, String storedProcedure, HashMap inParams, HashMap outParams, int startRow, int endRow, HashMap outData)
        throws tcClientDataAccessException
    {
        if (storedProcedure == null)
        {
            throw new tcClientDataAccessException(1025);
        }
        try
        {
            return getInterface().readPartialStoredProcedure(dataSource, storedProcedure, inParams, outParams, startRow, endRow, outData);
        }
        catch (tcDataAccessException e)
        {
            throw new tcClientDataAccessException(e);
        }
        catch (OutOfMemoryError ome)
        {
            throw new tcClientDataAccessException(1021);
        }
        catch (Exception e)
        {
            throw new tcClientDataAccessException(97531);
        }
    }

    /**
     * Not synchronized, unlike readStatement, so it does not take the instance lock and can run
     * alongside a synchronized call on the same client. inParams goes to the service unchecked,
     * and failures are mapped without logging.
     */
    public tcDataSetData readPreparedStatement(String statement, HashMap inParams)
        throws tcClientDataAccessException
    {
        if (statement == null)
        {
            throw new tcClientDataAccessException(1025);
        }
        try
        {
            return getInterface().readPreparedStatement(statement, inParams);
        }
        catch (tcDataAccessException e)
        {
            throw new tcClientDataAccessException(e);
        }
        catch (OutOfMemoryError ome)
        {
            throw new tcClientDataAccessException(1021);
        }
        catch (Exception e)
        {
            throw new tcClientDataAccessException(97531);
        }
    }

    /**
     * dataSource is forwarded unchanged. The checks and codes match the overload above.
     */
    public tcDataSetData readPreparedStatement(int dataSource, String statement, HashMap inParams)
        throws tcClientDataAccessException
    {
        if (statement == null)
        {
            throw new tcClientDataAccessException(1025);
        }
        try
        {
            return getInterface().readPreparedStatement(dataSource, statement, inParams);
        }
        catch (tcDataAccessException e)
        {
            throw new tcClientDataAccessException(e);
        }
        catch (OutOfMemoryError ome)
        {
            throw new tcClientDataAccessException(1021);
        }
        catch (Exception e)
        {
            throw new tcClientDataAccessException(97531);
        }
    }

    /**
     * startRow and endRow go to the service unchecked. Like the other prepared-statement reads,
     * this method takes no lock.
     */
    public tcDataSetData readPartialPreparedStatement(String statement, HashMap inParams, int startRow, int endRow)
        throws tcClientDataAccessException
    {
        if (statement == null)
        {
            throw new tcClientDataAccessException(1025);
        }
        try
        {
            return getInterface().readPartialPreparedStatement(statement, inParams, startRow, endRow);
        }
        catch (tcDataAccessException e)
        {
            throw new tcClientDataAccessException(e);
        }
        catch (OutOfMemoryError ome)
        {
            throw new tcClientDataAccessException(1021);
        }
        catch (Exception e)
        {
            throw new tcClientDataAccessException(97531);
        }
    }

    /**
     * Combines the dataSource and row-range variants with the same 1025, 1021 and 97531 codes.
     */
    public tcDataSetData readPartialPreparedStatement(int dataSource, String statement, HashMap inParams, int startRow, int endRow)
        throws tcClientDataAccessException
    {
        if (statement == null)
        {
            throw new tcClientDataAccessException(1025);
        }
        try
        {
            return getInterface().readPartialPreparedStatement(dataSource, statement, inParams, startRow, endRow);
        }
        catch (tcDataAccessException e)
        {
            throw new tcClientDataAccessException(e);
        }
        catch (OutOfMemoryError ome)
        {
            throw new tcClientDataAccessException(1021);
        }
        catch (Exception e)
        {
            throw new tcClientDataAccessException(97531);
        }
    }

    /**
     * Returns the int the service reports for the statement. Unlike the read methods there is no
     * OutOfMemoryError catch, so such an error propagates unchanged.
     */
    public synchronized int writeStatement(String psSql)
        throws tcClientDataAccessException
    {
        if (psSql == null)
        {
            logger.error(LoggerMessages.getMessage("ErrorMethodDebug", "tcDataBaseClient/writeStatement", "SQL statement is null"));
            throw new tcClientDataAccessException(1025);
        }
        try
        {
            return getInterface().writeStatement(psSql);
        }
        catch (tcDataAccessException e)
        {
            logger.error(LoggerMessages.getMessage("ErrorMethodDebug", "tcDataBaseClient/writeStatement", e.getMessage()), e);
            throw new tcClientDataAccessException(e);
        }
        catch (Exception e)
        {
            logger.error(LoggerMessages.getMessage("ErrorMethodDebug", "tcDataBaseClient/writeStatement", e.getMessage()), e);
            throw new tcClientDataAccessException(97531);
        }
    }

    /**
     * Not synchronized. This method neither reads nor fills genKeyIfInsert; it passes the array to
     * the service as given. A null statement is logged and rejected with 1025.
     */
    public int writePreparedStatement(String psSql, HashMap inParams, int genKeyIfInsert[])
        throws tcClientDataAccessException
    {
        if (psSql == null)
        {
            logger.error(LoggerMessages.getMessage("ErrorMethodDebug", "tcDataBaseClient/writePreparedStatement", "SQL statement is null"));
            throw new tcClientDataAccessException(1025);
        }
        try
        {
            return getInterface().writePreparedStatement(psSql, inParams, genKeyIfInsert);
        }
        catch (tcDataAccessException e)
        {
            logger.error(LoggerMessages.getMessage("ErrorMethodDebug", "tcDataBaseClient/writePreparedStatement", e.getMessage()), e);
            throw new tcClientDataAccessException(e);
        }
        catch (Exception e)
        {
            logger.error(LoggerMessages.getMessage("ErrorMethodDebug", "tcDataBaseClient/writePreparedStatement", e.getMessage()), e);
            throw new tcClientDataAccessException(97531);
        }
    }

    /**
     * Same as the overload above, with dataSource forwarded unchanged.
     */
    public int writePreparedStatement(int dataSource, String psSql, HashMap inParams, int genKeyIfInsert[])
        throws tcClientDataAccessException
    {
        if (psSql == null)
        {
            logger.error(LoggerMessages.getMessage("ErrorMethodDebug", "tcDataBaseClient/writePreparedStatement", "SQL statement is null"));
            throw new tcClientDataAccessException(1025);
        }
        try
        {
            return getInterface().writePreparedStatement(dataSource, psSql, inParams, genKeyIfInsert);
        }
        catch (tcDataAccessException e)
        {
            logger.error(LoggerMessages.getMessage("ErrorMethodDebug", "tcDataBaseClient/writePreparedStatement", e.getMessage()), e);
            throw new tcClientDataAccessException(e);
        }
        catch (Exception e)
        {
            logger.error(LoggerMessages.getMessage("ErrorMethodDebug", "tcDataBaseClient/writePreparedStatement", e.getMessage()), e);
            throw new tcClientDataAccessException(97531);
        }
    }

    /**
     * Transaction state is held by the service, not by this class. commitTransaction and
     * rollbackTransaction act on the current handle, so replacing it between them (bindToInstance
     * or getUser's retry) changes which service object receives them.
     */
    public synchronized void startTransaction(boolean pbUserTransaction)
        throws tcClientDataAccessException
    {
        try
        {
            getInterface().startTransaction(pbUserTransaction);
        }
        catch (tcDataAccessException e)
        {
            logger.error(LoggerMessages.getMessage("ErrorMethodDebug", "tcDataBaseClient/startTransaction", e.getMessage()), e);
            throw new tcClientDataAccessException(e);
        }
        catch (Exception e)
        {
            logger.error(LoggerMessages.getMessage("ErrorMethodDebug", "tcDataBaseClient/startTransaction", e.getMessage()), e);
            throw new tcClientDataAccessException(97531);
        }
    }

    public synchronized void commitTransaction()
        throws tcClientDataAccessException
    {
        try
        {
            getInterface().commitTransaction();
        }
        catch (tcDataAccessException e)
        {
            logger.error(LoggerMessages.getMessage("ErrorMethodDebug", "tcDataBaseClient/commitTransaction", e.getMessage()), e);
            throw new tcClientDataAccessException(e);
        }
        catch (Exception e)
        {
            logger.error(LoggerMessages.getMessage("ErrorMethodDebug", "tcDataBaseClient/commitTransaction", e.getMessage()), e);
            throw new tcClientDataAccessException(97531);
        }
    }

    public synchronized void rollbackTransaction()
        throws tcClientDataAccessException
    {
        try
        {
            getInterface().rollbackTransaction();
        }
        catch (tcDataAccessException e)
        {
            logger.error(LoggerMessages.getMessage("ErrorMethodDebug", "tcDataBaseClient/rollbackTransaction", e.getMessage()), e);
            throw new tcClientDataAccessException(e);
        }
        catch (Exception e)
        {
            logger.error(LoggerMessages.getMessage("ErrorMethodDebug", "tcDataBaseClient/rollbackTransaction", e.getMessage()), e);
            throw new tcClientDataAccessException(97531);
        }
    }

    /**
     * Only Exception is caught, so any failure, a missing handle included, is reported as 97531
     * with no wrapped detail.
     */
    public synchronized boolean isTransaction()
        throws tcClientDataAccessException
    {
        try
        {
            return getInterface().isTransaction();
        }
        catch (Exception e)
        {
            logger.error(LoggerMessages.getMessage("ErrorMethodDebug", "tcDataBaseClient/isTransaction", e.getMessage()), e);
            throw new tcClientDataAccessException(97531);
        }
    }

    /**
     * Reports the service's view of the flag given to startTransaction. Failures map to 97531 as
     * in isTransaction.
     */
    public synchronized boolean isUserTransaction()
        throws tcClientDataAccessException
    {
        try
        {
            return getInterface().isUserTransaction();
        }
        catch (Exception e)
        {
            logger.error(LoggerMessages.getMessage("ErrorMethodDebug", "tcDataBaseClient/isUserTransaction", e.getMessage()), e);
            throw new tcClientDataAccessException(97531);
        }
    }

    /**
     * Forwards to the service; a service tcDataAccessException is wrapped, any other failure
     * becomes 97531.
     */
    public synchronized String getDatabaseProductName()
        throws tcClientDataAccessException
    {
        try
        {
            return getInterface().getDatabaseProductName();
        }
        catch (tcDataAccessException e)
        {
            logger.error(LoggerMessages.getMessage("ErrorMethodDebug", "tcDataBaseClient/getDatabaseProductName", e.getMessage()), e);
            throw new tcClientDataAccessException(e);
        }
        catch (Exception e)
        {
            logger.error(LoggerMessages.getMessage("ErrorMethodDebug", "tcDataBaseClient/getDatabaseProductName", e.getMessage()), e);
            throw new tcClientDataAccessException(97531);
        }
    }

    public synchronized String getDatabaseProductVersion()
        throws tcClientDataAccessException
    {
        try
        {
            return getInterface().getDatabaseProductVersion();
        }
        catch (tcDataAccessException e)
        {
            logger.error(LoggerMessages.getMessage("ErrorMethodDebug", "tcDataBaseClient/getDatabaseProductVersion", e.getMessage()), e);
            throw new tcClientDataAccessException(e);
        }
        catch (Exception e)
        {
            logger.error(LoggerMessages.getMessage("ErrorMethodDebug", "tcDataBaseClient/getDatabaseProductVersion", e.getMessage()), e);
            throw new tcClientDataAccessException(97531);
        }
    }

    /**
     * Schema and table-name patterns are required and checked in that order, so both null reports
     * 1024, not 1026. A null catalog or types array picks a service method that omits that
     * argument: both null goes to getTablesWithoutCatalogOrTypes, catalog null alone to
     * getTablesWithoutCatalog, types null alone to getTablesWithoutTypes, neither null to
     * getTables.
     */
    public synchronized tcDataSetData getTables(String psCatalog, String psSchemaPattern, String psTableNamePattern, String psTypes[])
        throws tcClientDataAccessException
    {
        if (psSchemaPattern == null)
        {
            logger.error(LoggerMessages.getMessage("ErrorMethodDebug", "tcDataBaseClient/getTables", "Schema pattern is null"));
            throw new tcClientDataAccessException(1024);
        }
        if (psTableNamePattern == null)
        {
            logger.error(LoggerMessages.getMessage("ErrorMethodDebug", "tcDataBaseClient/getTables", "Tabel Name pattern is null"));
            throw new tcClientDataAccessException(1026);
        }
        // The braceless if governs the whole try-catch. Every branch returns or throws, so a later
        // test is reached only when this one was false.
        if (psCatalog == null && psTypes == null)
            try
            {
                return getInterface().getTablesWithoutCatalogOrTypes(psSchemaPattern, psTableNamePattern);
            }
            catch (tcDataAccessException e)
            {
                logger.error(LoggerMessages.getMessage("ErrorMethodDebug", "tcDataBaseClient/getTables", e.getMessage()), e);
                throw new tcClientDataAccessException(e);
            }
            catch (Exception e)
            {
                logger.error(LoggerMessages.getMessage("ErrorMethodDebug", "tcDataBaseClient/getTables", e.getMessage()), e);
                throw new tcClientDataAccessException(97531);
            }
        // psTypes is non-null here, since the both-null case returned above. Example: catalog null
        // with a types array holding one entry takes this branch.
        if (psCatalog == null)
            try
            {
                return getInterface().getTablesWithoutCatalog(psSchemaPattern, psTableNamePattern, psTypes);
            }
            catch (tcDataAccessException e)
            {
                logger.error(LoggerMessages.getMessage("ErrorMethodDebug", "tcDataBaseClient/getTables", e.getMessage()), e);
                throw new tcClientDataAccessException(e);
            }
            catch (Exception e)
            {
                logger.error(LoggerMessages.getMessage("ErrorMethodDebug", "tcDataBaseClient/getTables", e.getMessage()), e);
                throw new tcClientDataAccessException(97531);
            }
        // psCatalog is non-null here, so only the types argument is left out.
        if (psTypes == null)
            try
            {
                return getInterface().getTablesWithoutTypes(psCatalog, psSchemaPattern, psTableNamePattern);
            }
            catch (tcDataAccessException e)
            {
                logger.error(LoggerMessages.getMessage("ErrorMethodDebug", "tcDataBaseClient/getTables", e.getMessage()), e);
                throw new tcClientDataAccessException(e);
            }
            catch (Exception e)
            {
                logger.error(LoggerMessages.getMessage("ErrorMethodDebug", "tcDataBaseClient/getTables", e.getMessage()), e);
                throw new tcClientDataAccessException(97531);
            }
        // Both catalog and types are non-null here, so all four arguments are forwarded.
        try
        {
            return getInterface().getTables(psCatalog, psSchemaPattern, psTableNamePattern, psTypes);
        }
        catch (tcDataAccessException e)
        {
            logger.error(LoggerMessages.getMessage("ErrorMethodDebug", "tcDataBaseClient/getTables", e.getMessage()), e);
            throw new tcClientDataAccessException(e);
        }
        catch (Exception e)
        {
            logger.error(LoggerMessages.getMessage("ErrorMethodDebug", "tcDataBaseClient/getTables", e.getMessage()), e);
            throw new tcClientDataAccessException(97531);
        }
    }

    /**
     * No argument checks here. Null values are forwarded to the service as they are.
     */
    public synchronized tcDataSetData getPrimaryKeys(String psCatalog, String psSchemaPattern, String psTableNamePattern)
        throws tcClientDataAccessException
    {
        try
        {
            return getInterface().getPrimaryKeys(psCatalog, psSchemaPattern, psTableNamePattern);
        }
        catch (tcDataAccessException e)
        {
            logger.error(LoggerMessages.getMessage("ErrorMethodDebug", "tcDataBaseClient/getPrimaryKeys", e.getMessage()), e);
            throw new tcClientDataAccessException(e);
        }
        catch (Exception e)
        {
            logger.error(LoggerMessages.getMessage("ErrorMethodDebug", "tcDataBaseClient/getPrimaryKeys", e.getMessage()), e);
            throw new tcClientDataAccessException(97531);
        }
    }

    /**
     * Same pattern as getPrimaryKeys: arguments unchecked, service errors wrapped, anything else
     * 97531.
     */
    public synchronized tcDataSetData getExportedKeys(String psCatalog, String psSchemaPattern, String psTableNamePattern)
        throws tcClientDataAccessException
    {
        try
        {
            return getInterface().getExportedKeys(psCatalog, psSchemaPattern, psTableNamePattern);
        }
        catch (tcDataAccessException e)
        {
            logger.error(LoggerMessages.getMessage("ErrorMethodDebug", "tcDataBaseClient/getExportedKeys", e.getMessage()), e);
            throw new tcClientDataAccessException(e);
        }
        catch (Exception e)
        {
            logger.error(LoggerMessages.getMessage("ErrorMethodDebug", "tcDataBaseClient/getExportedKeys", e.getMessage()), e);
            throw new tcClientDataAccessException(97531);
        }
    }

    /**
     * Same pattern as getPrimaryKeys and getExportedKeys.
     */
    public synchronized tcDataSetData getImportedKeys(String psCatalog, String psSchemaPattern, String psTableNamePattern)
        throws tcClientDataAccessException
    {
        try
        {
            return getInterface().getImportedKeys(psCatalog, psSchemaPattern, psTableNamePattern);
        }
        catch (tcDataAccessException e)
        {
            logger.error(LoggerMessages.getMessage("ErrorMethodDebug", "tcDataBaseClient/getImportedKeys", e.getMessage()), e);
            throw new tcClientDataAccessException(e);
        }
        catch (Exception e)
        {
            logger.error(LoggerMessages.getMessage("ErrorMethodDebug", "tcDataBaseClient/getImportedKeys", e.getMessage()), e);
            throw new tcClientDataAccessException(97531);
        }
    }

    /**
     * Requires the table and column patterns, checked as 1026 then 1001. Unlike getTables, the
     * schema pattern is not checked and may be forwarded as null. A null catalog selects
     * getColumnsWithoutCatalog; otherwise the full getColumns is used.
     */
    public synchronized tcDataSetData getColumns(String psCatalog, String psSchemaPattern, String psTableNamePattern, String psColumnNamePattern)
        throws tcClientDataAccessException
    {
        if (psTableNamePattern == null)
        {
            logger.error(LoggerMessages.getMessage("ErrorMethodDebug", "tcDataBaseClient/getColumns", "Tabel Name pattern is null"));
            throw new tcClientDataAccessException(1026);
        }
        if (psColumnNamePattern == null)
        {
            logger.error(LoggerMessages.getMessage("ErrorMethodDebug", "tcDataBaseClient/getColumns", "Column Name pattern is null"));
            throw new tcClientDataAccessException(1001);
        }
        if (psCatalog == null)
        {
            try
            {
                return getInterface().getColumnsWithoutCatalog(psSchemaPattern, psTableNamePattern, psColumnNamePattern);
            }
            catch (tcDataAccessException e)
            {
                logger.error(LoggerMessages.getMessage("ErrorMethodDebug", "tcDataBaseClient/getColumns", e.getMessage()), e);
                throw new tcClientDataAccessException(e);
            }
            catch (Exception e)
            {
                logger.error(LoggerMessages.getMessage("ErrorMethodDebug", "tcDataBaseClient/getColumns", e.getMessage()), e);
                throw new tcClientDataAccessException(97531);
            }
        }
        else
        {
            try
            {
                return getInterface().getColumns(psCatalog, psSchemaPattern, psTableNamePattern, psColumnNamePattern);
            }
            catch (tcDataAccessException e)
            {
                logger.error(LoggerMessages.getMessage("ErrorMethodDebug", "tcDataBaseClient/getColumns", e.getMessage()), e);
                throw new tcClientDataAccessException(e);
            }
            catch (Exception e)
            {
                logger.error(LoggerMessages.getMessage("ErrorMethodDebug", "tcDataBaseClient/getColumns", e.getMessage()), e);
                throw new tcClientDataAccessException(97531);
            }
        }
    }

    public synchronized long getServerTime()
        throws tcClientDataAccessException
    {
        try
        {
            // Returns the service's time value as a long. Any failure, a missing handle included,
            // is logged and becomes 97531 through the throw after the try.
            return getInterface().getServerTime();
        }
        catch (Exception e)
        {
            logger.error(LoggerMessages.getMessage("ErrorMethodDebug", "tcDataBaseClient/getServerTime", e.getMessage()), e);
        }
        throw new tcClientDataAccessException(97531);
    }

    public synchronized TimeZone getTimeZone()
        throws tcClientDataAccessException
    {
        try
        {
            // The service supplies only an ID string. TimeZone.getTimeZone resolves it locally and
            // returns GMT for an ID Java does not recognise, rather than failing.
            String timeZoneId = getInterface().getTimeZoneId();
            return TimeZone.getTimeZone(timeZoneId);
        }
        catch (Exception e)
        {
            logger.error(LoggerMessages.getMessage("ErrorMethodDebug", "tcDataBaseClient/getTimeZone", e.getMessage()), e);
        }
        throw new tcClientDataAccessException(97531);
    }

    /**
     * Delegates with empty description and remedy arrays and an empty detail. The service handle
     * is not used, so this works with none bound.
     */
    public tcError getError(String psCode)
        throws tcClientDataAccessException
    {
        String descriptionParams[] = new String[0];
        String remedyParams[] = new String[0];
        return getError(psCode, descriptionParams, remedyParams, "");
    }

    /**
     * Same as the one-argument form but keeps psDetail.
     */
    public tcError getError(String psCode, String psDetail)
        throws tcClientDataAccessException
    {
        String descriptionParams[] = new String[0];
        String remedyParams[] = new String[0];
        return getError(psCode, descriptionParams, remedyParams, psDetail);
    }

    /**
     * Keeps both parameter arrays and supplies an empty detail.
     */
    public tcError getError(String psCode, String poDescriptionParams[], String poRemedyParams[])
        throws tcClientDataAccessException
    {
        return getError(psCode, poDescriptionParams, poRemedyParams, "");
    }

    /**
     * Every getError overload ends here. The lookup is done by tcDataAccessExceptionCodes, and the
     * arrays and detail pass through unchanged.
     */
    public tcError getError(String psCode, String poDescriptionParams[], String poRemedyParams[], String psDetail)
        throws tcClientDataAccessException
    {
        return tcDataAccessExceptionCodes.getError(psCode, poDescriptionParams, poRemedyParams, psDetail);
    }

    /**
     * This class holds no buffer state. createBuffer, addToBuffer and commitBuffer all act on
     * whatever buffer the current handle holds.
     */
    public synchronized void createBuffer()
        throws tcClientDataAccessException
    {
        try
        {
            getInterface().createBuffer();
        }
        catch (tcDataAccessException e)
        {
            logger.error(LoggerMessages.getMessage("ErrorMethodDebug", "tcDataBaseClient/createBuffer", e.getMessage()), e);
            throw new tcClientDataAccessException(e);
        }
        catch (Exception e)
        {
            logger.error(LoggerMessages.getMessage("ErrorMethodDebug", "tcDataBaseClient/createBuffer", e.getMessage()), e);
            throw new tcClientDataAccessException(97531);
        }
    }

    public synchronized void addToBuffer(String psSql)
        throws tcClientDataAccessException
    {
        // Rejected with 1025 without logging, unlike the service failures below.
        if (psSql == null)
        {
            throw new tcClientDataAccessException(1025);
        }
        try
        {
            getInterface().addToBuffer(psSql);
        }
        catch (tcDataAccessException e)
        {
            logger.error(LoggerMessages.getMessage("ErrorMethodDebug", "tcDataBaseClient/addToBuffer", e.getMessage()), e);
            throw new tcClientDataAccessException(e);
        }
        catch (Exception e)
        {
            logger.error(LoggerMessages.getMessage("ErrorMethodDebug", "tcDataBaseClient/addToBuffer", e.getMessage()), e);
            throw new tcClientDataAccessException(97531);
        }
    }

    public synchronized int commitBuffer()
        throws tcClientDataAccessException
    {
        try
        {
            // Returns the service's int result. A non-service exception is logged and falls
            // through to the 97531 throw after the try.
            return getInterface().commitBuffer();
        }
        catch (tcDataAccessException e)
        {
            logger.error(LoggerMessages.getMessage("ErrorMethodDebug", "tcDataBaseClient/commitBuffer", e.getMessage()), e);
            throw new tcClientDataAccessException(e);
        }
        catch (Exception e)
        {
            logger.error(LoggerMessages.getMessage("ErrorMethodDebug", "tcDataBaseClient/commitBuffer", e.getMessage()), e);
        }
        throw new tcClientDataAccessException(97531);
    }

    /**
     * Unlike getUser, there is no rebind and retry: any failure, a missing handle included,
     * becomes 97531.
     */
    public synchronized String getUserLogin()
        throws tcClientDataAccessException
    {
        try
        {
            return getInterface().getUserLogin();
        }
        catch (Exception e)
        {
            logger.error(LoggerMessages.getMessage("ErrorMethodDebug", "tcDataBaseClient/getUserLogin", e.getMessage()), e);
        }
        throw new tcClientDataAccessException(97531);
    }

    public synchronized void setAutoCommit(boolean pbAutoCommit)
        throws tcClientDataAccessException
    {
        try
        {
            // Forwards the flag unchanged; this class keeps no record of the auto-commit setting.
            getInterface().setAutoCommit(pbAutoCommit);
        }
        catch (tcDataAccessException e)
        {
            logger.error(LoggerMessages.getMessage("ErrorMethodDebug", "tcDataBaseClient/setAutoCommit", e.getMessage()), e);
            throw new tcClientDataAccessException(e);
        }
        catch (Exception e)
        {
            logger.error(LoggerMessages.getMessage("ErrorMethodDebug", "tcDataBaseClient/setAutoCommit", e.getMessage()), e);
            throw new tcClientDataAccessException(97531);
        }
    }

    /**
     * psSql, pnColumn and psValue go to the service without checks. Unlike most SQL-taking methods
     * here, a null psSql is not turned into 1025.
     */
    public synchronized void updateClob(String psSql, int pnColumn, String psValue)
        throws tcClientDataAccessException
    {
        try
        {
            getInterface().updateClob(psSql, pnColumn, psValue);
        }
        catch (tcDataAccessException e)
        {
            logger.error(LoggerMessages.getMessage("ErrorMethodDebug", "tcDataBaseClient/updateClob", e.getMessage()), e);
            throw new tcClientDataAccessException(e);
        }
        catch (Exception e)
        {
            logger.error(LoggerMessages.getMessage("ErrorMethodDebug", "tcDataBaseClient/updateClob", e.getMessage()), e);
            throw new tcClientDataAccessException(97531);
        }
    }

    /**
     * Same as updateClob but with bytes; paoValue is passed to the service unchecked.
     */
    public synchronized void updateBlob(String psSql, int pnColumn, byte paoValue[])
        throws tcClientDataAccessException
    {
        try
        {
            getInterface().updateBlob(psSql, pnColumn, paoValue);
        }
        catch (tcDataAccessException e)
        {
            logger.error(LoggerMessages.getMessage("ErrorMethodDebug", "tcDataBaseClient/updateBlob", e.getMessage()), e);
            throw new tcClientDataAccessException(e);
        }
        catch (Exception e)
        {
            logger.error(LoggerMessages.getMessage("ErrorMethodDebug", "tcDataBaseClient/updateBlob", e.getMessage()), e);
            throw new tcClientDataAccessException(97531);
        }
    }

    /**
     * Protected so a subclass can install a handle directly. Passing null makes the client behave
     * as closed.
     */
    protected void setInterface(com.selmedor.xl.ejb.interfaces.tcDataBase poInterface)
    {
        ioDataBaseIntf = poInterface;
    }

    protected com.selmedor.xl.ejb.interfaces.tcDataBase getInterface()
        throws tcClientDataAccessException
    {
        // Raises 1015 for an unbound or closed client instead of letting callers hit a
        // NullPointerException.
        if (ioDataBaseIntf == null)
        {
            throw new tcClientDataAccessException(1015);
        }
        else
        {
            return ioDataBaseIntf;
        }
    }

    /**
     * Never throws: any failure, including having no handle, is logged and answered with false, so
     * callers cannot tell a failure from a false reply.
     */
    public synchronized boolean isConsoleAppication()
    {
        try
        {
            return getInterface().isConsoleAppication();
        }
        catch (Exception e)
        {
            logger.error(LoggerMessages.getMessage("ErrorMethodDebug", "tcDataBaseClient/isConsoleAppication", e.getMessage()), e);
        }
        return false;
    }

    /**
     * Maps the opposite way from most of the class. The client exception (such as 1015 from
     * getInterface) and any other exception both become a plain tcDataAccessException with no code
     * or cause, so the detail survives only in the log.
     */
    public synchronized int getRowCount(String psQuery, tcDataSetData poDataSetData)
        throws tcDataAccessException
    {
        try
        {
            return getInterface().getRowCount(psQuery, poDataSetData);
        }
        catch (tcClientDataAccessException e)
        {
            logger.error(LoggerMessages.getMessage("ErrorMethodDebug", "tcDataBaseClient/getRowCount", e.getMessage()), e);
            throw new tcDataAccessException();
        }
        catch (Exception e)
        {
            logger.error(LoggerMessages.getMessage("ErrorMethodDebug", "tcDataBaseClient/getRowCount", e.getMessage()), e);
            throw new tcDataAccessException();
        }
    }

    /**
     * Same error mapping as getRowCount.
     */
    public synchronized tcDataSetData readData(String psSql, tcDataSetData poDataSetData, int pnStart, int pnEnd, int pnJoinClause)
        throws tcDataAccessException
    {
        try
        {
            // All five arguments go to the service untouched; pnStart, pnEnd and pnJoinClause are
            // not checked here.
            return getInterface().readData(psSql, poDataSetData, pnStart, pnEnd, pnJoinClause);
        }
        catch (Exception e)
        {
            logger.error(LoggerMessages.getMessage("ErrorMethodDebug", "tcDataBaseClient/readData", e.getMessage()), e);
            throw new tcDataAccessException();
        }
    }

    /**
     * One static logger shared by every instance. Each logging call uses the ErrorMethodDebug
     * message key and a class/method tag.
     */
    private static Logger logger;
    /**
     * Service handle shared by all methods of this instance; null means unbound or closed. It is
     * written by setInterface and close, and read by getInterface and isOpen. Being protected,
     * subclasses may also touch it directly.
     */
    protected com.selmedor.xl.ejb.interfaces.tcDataBase ioDataBaseIntf;
    /**
     * Set only by the constructors and read only by getInstanceId.
     */
    private String isInstanceId;

    static 
    {
        // Runs at class load, before any constructor, so bindToInstance can already log a failed
        // lookup from the first instance.
        logger = Logger.getLogger("Xellerate.Database");
    }
}

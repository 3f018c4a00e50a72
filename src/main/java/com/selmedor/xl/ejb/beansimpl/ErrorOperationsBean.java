package com.selmedor.xl.ejb.beansimpl;

import Thor.API.Exceptions.tcAPIException;
import Thor.API.Operations.ErrorOperationsIntf;
import Thor.API.tcResultSet;

import com.selmedor.xl.dataaccess.tcDataAccessExceptionCodes;
import com.selmedor.xl.orb.dataaccess.tcError;

/**
 * Server-side error definitions: the err row of the error code, or, for a code the table does not
 * define, the error that the data access layer builds from its message bundle.
 */
public class ErrorOperationsBean extends tcTableOperationsBase implements ErrorOperationsIntf {

    public ErrorOperationsBean() {
        super("ErrorOperations");
    }

    public tcResultSet getErrorDetails(String strErrorCode) throws tcAPIException {
        String columns = "err_key, err_code, err_description, err_remedy, err_action, err_severity, err_help_url";
        // A code defined in err takes precedence over the message bundle.
        if (exists("select err_key from err where err_code = ?", strErrorCode)) {
            return result("select " + columns + " from err where err_code = ?", strErrorCode);
        }
        tcError error = tcDataAccessExceptionCodes.getError(strErrorCode, new String[0], new String[0], null);
        // This builds one row with the same columns from dual, so callers read the same shape
        // either way. A null err_key marks a row that is not in err.
        return result("select cast(null as number(19)) as err_key, cast(? as varchar2(256)) as err_code,"
                + " cast(? as varchar2(4000)) as err_description, cast(? as varchar2(4000)) as err_remedy,"
                + " cast(? as varchar2(1)) as err_action, cast(? as varchar2(1)) as err_severity,"
                + " cast(? as varchar2(256)) as err_help_url from dual", error.isCode, error.isDescription, error.isRemedy,
                error.isAction, error.isSeverity, error.isHelpURL);
    }
}

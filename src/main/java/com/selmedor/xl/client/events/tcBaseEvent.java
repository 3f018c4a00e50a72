/*
 * Base for event handlers. run checks that the database and data object are present and that a
 * name is set, stores them, sets the success status and calls the subclass's implementation. It
 * returns whatever status that code and the error helpers leave behind. The status helpers rank
 * outcomes: error always overwrites, a fatal reject stands unless already in error, a reject
 * applies only when neither of those is set, and dataChange only moves success to modified. The
 * handleError overloads resolve a code to a tcError through the data provider and route it by
 * action letter to a status change plus an entry on the data object.
 */
package com.selmedor.xl.client.events;

import Thor.API.Base.tcUtilityOperationsIntf;
import Thor.API.Exceptions.tcAPIException;
import Thor.API.Exceptions.tcUserAccountInvalidException;
import Thor.API.tcUtilityFactory;

import com.selmedor.util.logging.Logger;
import com.selmedor.xl.client.events.RemoteEvents.tcEventDaemonIntf;
import com.selmedor.xl.client.events.RemoteEvents.tcRemoteEvent;
import com.selmedor.xl.dataaccess.tcClientDataAccessException;
import com.selmedor.xl.dataaccess.tcDataAccessExceptionCodes;
import com.selmedor.xl.dataaccess.tcDataAccessExceptionUtil;
import com.selmedor.xl.dataaccess.tcDataProvider;
import com.selmedor.xl.dataobj.tcDataObj;
import com.selmedor.xl.dataobj.tcEvent;
import com.selmedor.xl.orb.dataaccess.tcDataAccessException;
import com.selmedor.xl.orb.dataaccess.tcError;
import com.selmedor.xl.util.logging.LoggerMessages;
import com.selmedor.xl.util.tcUtilityFactoryInternal;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.rmi.RemoteException;
import java.rmi.registry.LocateRegistry;
import java.rmi.registry.Registry;

public abstract class tcBaseEvent  implements tcEvent
{
    private static Logger logger = Logger.getLogger("Xellerate.JavaClient");

    protected String			isEventName = null;
    protected tcDataProvider	ioDataBase = null;
    protected tcDataObj			ioDataObj = null;
    
    /**
     * Outcome code returned by run; set to the success value at the start of each run and changed
     * afterwards only by the status helpers below.
     */
    private int					inStatus;
    /**
     * Replaced on every initialize call; it is null whenever the last creation attempt failed.
     */
    private tcUtilityFactory factory;

    public tcBaseEvent() { }

    public String getEventName() { return isEventName; }

    public void setEventName(String psEventName) {
        this.isEventName = psEventName;
    }

    public tcDataProvider getDataBase() {
        return ioDataBase;
    }
    
    /**
     * Returns the same field as getDataBase; subclasses call both spellings.
     */
    public tcDataProvider getDatabase() { return ioDataBase; }

    public tcDataObj getDataObject() {
		return ioDataObj;
    }

    /**
     * A null argument leaves the current data object in place.
     */
    public void	setDataObject(tcDataObj poDataObj) {
		if (poDataObj != null)
			ioDataObj = poDataObj;
    }
    
    /**
     * Null arguments or a missing or empty name throw before any field changes. Exceptions from
     * implementation never escape: they are logged and turned into the error status, so the caller
     * only sees the returned code.
     */
    public int run(tcDataProvider poDataBase, tcDataObj poDataObj) {
		if (poDataBase == null)
			throw new RuntimeException("Event handler " + this.getClass().getName() + " passed null database");

		if (poDataObj == null)
			throw new RuntimeException("Event handler " + this.getClass().getName() + " passed null data object");

		if ((getEventName() != null) && !(getEventName().equals(""))) {
		    ioDataBase = poDataBase;
			ioDataObj = poDataObj;
	
			// success status
			inStatus = 12245937;
			
			try {
				logger.info("System Event Handler: " + getEventName());

				// The subclass logic runs after the fields are set, so its getters see this run's
				// database and data object.
				implementation();
			}
			catch (Exception e) {
				   logger.error(LoggerMessages.getMessage("ErrorMethodDebug", "tcBaseEvent/run", e
                    .getMessage()), e);
				// error(String, Throwable) sets the error status, and adds a tcError to the data
				// object only when both the message and the exception are non-null.
				error("Error encountered running event handler " + getEventName(), e);
			}
			return inStatus;
		}
		else
			throw new RuntimeException("Event handler " + this.getClass().getName() + " has no name assigned");
    }
    
    protected abstract void implementation() throws Exception;
    
    // success becomes modified
    protected void dataChange() {
		if (inStatus == 12245937)
            inStatus = 12245936;
    }
    
    // fatal reject unless already in error
    protected void fatalReject() {
        if (inStatus != 12245933) {
            inStatus = 12245934;
        }
    }
    
    /**
     * The tcError built here has action F, so handleError(tcError) repeats fatalReject and adds it
     * as a reject entry; a null message only changes the status.
     */
    protected void fatalReject(String psMsg) {
		fatalReject();
		if (psMsg != null)
			handleError(new tcError("Unspecified", psMsg, "Unspecified", "F", "Unspecified", "H", ""));
    }
    
    // reject unless already in error or fatally rejected
    protected void reject() {
		if ((inStatus != 12245933) && (inStatus != 12245934)) {
		    inStatus = 12245935;
		}
    }

    /**
     * The tcError built here has action R, so it lands in the data object's reject list after the
     * status change.
     */
    protected void reject(String psMsg) {
		reject();
		if (psMsg != null)
			handleError(new tcError("Unspecified", psMsg, "Unspecified", "R", "Unspecified", "H", ""));
    }
    
    protected void error() {
    	inStatus = 12245933;
    }
    
    /**
     * Action E routes the message to the data object's error list after setting the error status.
     */
    protected void error(String psMessage) {
		error();
		if (psMessage != null)
			handleError(new tcError("Unspecified", psMessage, "Unspecified", "E", "Unspecified", "C", ""));
    }

    protected void error(String psMessage, Throwable poException) {
		error();
		if (psMessage != null && poException != null)
			handleError(new tcError("Unspecified", psMessage, "Unspecified", "E", "Unspecified", "C", poException.getMessage()));
    }
    
    protected void handleError(String psCode) {
    	handleError(psCode, new String[]{}, new String[]{}, null);
    }

    protected void handleError(String psCode, Throwable poException) {
    	handleError(psCode, new String[]{}, new String[]{}, poException);
    }

    protected void handleError(String psCode, String[] poDescriptionParams, String[] poRemedyParams) {
    	handleError(psCode, poDescriptionParams, poRemedyParams, null);
    }
    /**
     * Builds the detail text from the exception's stack trace, using the data-access helper for
     * tcDataAccessException and printStackTrace otherwise. It then asks the data provider for the
     * tcError that matches the code and parameters, and routes it. If that lookup throws
     * tcDataAccessException, the lookup failure's own keyword is reported, with the lookup failure
     * as the cause.
     */
    protected void handleError(String psCode, String[] poDescriptionParams, String[] poRemedyParams, Throwable poException) {		
		try {
			String detail = "";
			if (poException != null) {
				if (poException instanceof tcDataAccessException)
					detail = tcDataAccessExceptionUtil.getStackTrace((tcDataAccessException)poException);
				else {
					StringWriter s = new StringWriter();
					PrintWriter p = new PrintWriter(s);
					poException.printStackTrace(p);
					detail = s.toString();
				}
			}
			handleError(ioDataBase.getError(psCode, poDescriptionParams, poRemedyParams, detail));
		}
		catch (tcDataAccessException e) {
			handleError(tcDataAccessExceptionCodes.getKeyword(e), e);
		}
		catch (tcClientDataAccessException e) { }
    }

    /**
     * Actions E and D both set the error status and add an error entry. F and R add a reject entry
     * after the matching reject. Any other action letter, or a null error, changes nothing;
     * isAction must be non-null.
     */
    protected void handleError(tcError poError) {
    	if (poError != null) {
	    	if (poError.isAction.equals("E")) {
	    		error();
	    		ioDataObj.addError(poError);
	    	}
	    	else
			    if (poError.isAction.equals("D")) {
			    	error();
			    	ioDataObj.addError(poError);
			    }
			    else
			    	if (poError.isAction.equals("F")) {
			    	    fatalReject();
			    	    ioDataObj.addReject(poError);
			    	}
			    	else
			    		if (poError.isAction.equals("R")) {
			    		    reject();
			    		    ioDataObj.addReject(poError);
			    		}
    	}
    }
    
	/**
	 * Looks up the tcEventDaemon binding in the RMI registry on port 1099 of the given host, then
	 * runs the event there and returns the daemon's result. A RemoteException during the lookup is
	 * recorded through handleError with the code DOBJ.REMOTE_FAILURE.
	 */
	protected Object invokeRemote(tcRemoteEvent poEvent, String psRmiName, Object poParameter) throws Exception {
        String			 msRmiName = psRmiName;
        tcEventDaemonIntf moDaemon = null;
        
        try {
            Registry moRegistry = LocateRegistry.getRegistry(msRmiName, 1099);
        	moDaemon = (tcEventDaemonIntf)moRegistry.lookup("//" + msRmiName + "/" + "tcEventDaemon");
        }
        catch (RemoteException re) {     
        	handleError("DOBJ.REMOTE_FAILURE", re);   
        }
	      
        return moDaemon.runEvent(poEvent, poParameter);
	}
	
	  /**
	   * Failures are logged and swallowed, so factory is left null.
	   */
	  private void initialize(String apiUsrLogin){
			logger.debug(LoggerMessages.getMessage("EnteredMethodDebug",
		           "tcServiceAccountActivate/initialize"));
	    // Reset first, so a failed creation leaves null rather than the previous factory;
	    // getUtility checks for that null.
	    factory = null;
	    try {
	      factory = new tcUtilityFactoryInternal(null, apiUsrLogin);
	    } catch (tcAPIException te) {
	    	logger.error("tcAPIException occured during initializing tcUtilityFactory", te);
	    	te.printStackTrace();
	    } catch (tcUserAccountInvalidException ue) {
	    	logger.error("tcUserAccountInvalidException occured during initializing tcUtilityFactory", ue);
	    	ue.printStackTrace();
	    }

		logger.debug(LoggerMessages.getMessage("LeftMethodDebug",
		           "tcServiceAccountActivate/initialize"));
	  }
	  
	  /**
	   * Creates a new factory under the fixed login xelsysadm on every call and asks it for the
	   * named interface; a failed creation surfaces as tcAPIException.
	   */
	  protected tcUtilityOperationsIntf getUtility(String clientInterface) throws tcAPIException {
		  logger.debug(LoggerMessages.getMessage("EnteredMethodDebug",
		           "tcServiceAccountActivate/getUtility"));
		  
		  initialize("xelsysadm");
		  if (this.factory == null)
			  throw new tcAPIException("tcUtilityFactory could not be initialized");

		logger.debug(LoggerMessages.getMessage("LeftMethodDebug",
		           "tcServiceAccountActivate/getUtility"));

		  return this.factory.getUtility(clientInterface);
	  }
	  
	  /**
	   * Same as the single-argument form, but the factory is created for the given login.
	   */
	  protected tcUtilityOperationsIntf getUtility(String apiUsrLogin, String clientInterface) throws tcAPIException {
		logger.debug(LoggerMessages.getMessage("EnteredMethodDebug",
		           "tcServiceAccountActivate/getUtility"));
		  
		  initialize(apiUsrLogin);
		  if (this.factory == null)
			  throw new tcAPIException("tcUtilityFactory could not be initialized");
		  
		logger.debug(LoggerMessages.getMessage("LeftMethodDebug",
		           "tcServiceAccountActivate/getUtility"));

		  return this.factory.getUtility(clientInterface);
	  }
}

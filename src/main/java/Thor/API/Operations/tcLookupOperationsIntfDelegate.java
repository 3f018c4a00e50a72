/*
 * Forwards every lookup operation to a remote tcLookupOperationsIntfExtended bean. The operations
 * cover reading lookup values by lookup name, column or encoded value, adding, updating and
 * removing codes and values singly or in bulk, and setting country, language and variant. Each
 * interface method calls the matching remote method whose name ends in "x" and appends a wrapped
 * caller-context string as its last argument. Each one follows the same order: make sure the
 * thread has a context, wrap it, note the start time, make the remote call, unwrap a container
 * EJBException, and in a finally block log the elapsed time and the first UI caller frame at FINE.
 * The remote reference is the only instance state. It is set by the JNDI constructor, by
 * settcLookupOperationsIntf, or by readObject after deserialization, and it must be set before any
 * operation is called.
 */
package Thor.API.Operations;

import Thor.API.Exceptions.tcAPIException;
import Thor.API.Exceptions.tcDuplicateLookupCodeException;
import Thor.API.Exceptions.tcInvalidAttributeException;
import Thor.API.Exceptions.tcInvalidColumnException;
import Thor.API.Exceptions.tcInvalidLookupException;
import Thor.API.Exceptions.tcInvalidValueException;
import Thor.API.Exceptions.tcNoLookupException;
import Thor.API.tcResultSet;

import com.selmedor.xl.vo.ProvisioningData;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.Serializable;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.ejb.EJBException;
import javax.naming.NamingException;
import javax.rmi.PortableRemoteObject;

import oracle.iam.platform.auth.util.ClientContextSetter;
import oracle.iam.platform.context.ContextManager;
import oracle.iam.platform.utils.NoSuchServiceException;
import oracle.iam.platform.utils.SpringBeanFactory;
import oracle.iam.platform.utils.portability.OIMPlatformFactory;

import org.springframework.jndi.JndiTemplate;

/**
 * Implements the lookup interface for callers and Serializable so the delegate can be stored or
 * sent. Its only field is transient, so serialization writes no state for it, and readObject
 * rebuilds the remote reference on the receiving side.
 */
public class tcLookupOperationsIntfDelegate implements tcLookupOperationsIntf, Serializable {
	
	/**
	 * Remote stub that every forwarding method dereferences. It is transient, so it is not written
	 * during serialization and readObject reassigns it. If it is still null when an operation
	 * runs, the resulting NullPointerException is not an EJBException, so it escapes the catch
	 * unchanged; the finally block still logs.
	 */
	private transient tcLookupOperationsIntfExtended tcLookupOperationsIntf; 

	/**
	 * Does no lookup at all, so the remote reference stays null until settcLookupOperationsIntf or
	 * readObject assigns it. The declared NoSuchServiceException is never raised by this empty
	 * body.
	 */
	public tcLookupOperationsIntfDelegate() throws NoSuchServiceException {
	}

	/**
	 * Resolves the remote bean through the given JNDI template at construction time. The name used
	 * depends on which application server the platform factory reports.
	 */
	public tcLookupOperationsIntfDelegate(JndiTemplate template) throws NoSuchServiceException {
		try {
			// On WebSphere the lookup returns an IIOP stub that a plain cast cannot convert, so
			// PortableRemoteObject.narrow turns it into the interface type.
			if (OIMPlatformFactory.isWebSphere()) {
				tcLookupOperationsIntf = (tcLookupOperationsIntfExtended) PortableRemoteObject
						.narrow(template.lookup("Thor.API.Operations.tcLookupOperationsIntfRemote"),
								tcLookupOperationsIntfExtended.class);

			} else {
				// Other servers use the typed JndiTemplate lookup with a
				// "binding#remote-interface" name. If the bound object is not assignable to the
				// interface, Spring raises a type-mismatch NamingException, which the catch below
				// handles.
				tcLookupOperationsIntf = template.lookup(
						"ejb.stateless.tcLookupOperationsIntf#Thor.API.Operations.tcLookupOperationsIntfRemote",
						tcLookupOperationsIntfExtended.class);
			}
		} catch (NamingException ne) {
			// Any naming failure, whether the name is unbound or the type does not match, is
			// rethrown as NoSuchServiceException with the original exception kept as its cause.
			// The constructor therefore never returns a delegate built from a failed lookup.
			throw new NoSuchServiceException(ne);
		}
	}

	/**
	 * Returns all values of the named lookup by passing the name and the wrapped context to
	 * getLookupValuesx and returning its result set unchanged. The steps in this method are
	 * repeated in every forwarding method below.
	 */
	@Override
	public tcResultSet getLookupValues(String lookupName) throws tcAPIException, tcInvalidLookupException, tcAPIException {
		// Creates a client context only when the thread has none, so a context the caller already
		// set up is kept and not replaced before it is wrapped.
		if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    // Starts as null so that, if wrapping fails, null is what reaches the remote method.
    String autheticatedContext = null;
    try {
      // The wrapped string is what the remote bean receives in place of the local thread context.
      autheticatedContext = ContextManager.wrapContext();
    }
    catch (Exception e)
    {
      // A failure while wrapping is only printed, not rethrown. The remote call still goes ahead,
      // with a null context argument.
      e.printStackTrace();
    }

    // The start time is taken after context setup, so the logged time covers only the remote call
    // and any exception unwrapping.
    long startTime = System.currentTimeMillis();
    try {
      return this.tcLookupOperationsIntf.getLookupValuesx(lookupName, autheticatedContext);
    } catch (EJBException e) {
      // Unwraps a runtime cause so the caller sees the original type. For example, an
      // IllegalArgumentException wrapped by the container reaches the caller as
      // IllegalArgumentException and not as EJBException.
      if ((e.getCause() instanceof RuntimeException)) {
        throw ((RuntimeException)e.getCause());
      }
      // When the cause is checked or missing, the EJBException itself is rethrown; instanceof is
      // false for a null cause.
      throw e;
    }
    finally
    {
      // The finally block runs on a normal return and on a throw alike, so failed calls are timed
      // too. The logger is looked up by name on every call.
      Logger logger = Logger.getLogger("oracle.iam.clientperf");
      // Capturing and scanning the stack costs time, so all of it is skipped unless FINE logging
      // is enabled for this logger.
      if (logger.isLoggable(Level.FINE)) {
        // The exception is created only to capture the current call stack; frame 0 is this method
        // itself.
        StackTraceElement[] stackTrace = new Exception().getStackTrace();
        StackTraceElement uiClass = null;
        // Stops at the first frame whose class name contains ".ui.". For a stack of
        // [delegate.getLookupValues, pkg.ui.Form.load, pkg.ui.App.run], uiClass becomes
        // pkg.ui.Form, frame 1. If no frame matches, the message falls back to "NON-UI Class" and
        // "NON-UI Method".
        for (int i = 0; (i < stackTrace.length) && (uiClass == null); i++) {
          if (stackTrace[i].getClassName().contains(".ui.")) {
            uiClass = stackTrace[i];
          }
        }
        // Fills {0} to {4} with the API name, the interface label, the UI class, the UI method and
        // the elapsed milliseconds. For example, a start of 1000 and an end of 1045 logs
        // TIME:[45].
        logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "getLookupValues", 
          "tcLookupOperationsIntf", 
          uiClass != null ? uiClass.getClassName() : "NON-UI Class", 
          uiClass != null ? uiClass.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - startTime) });
      }
    }
	}

	/**
	 * Paged read of a lookup's values. pageSize and pageNumber are forwarded as given, with no
	 * range check here, so zero or negative values reach getLookupValuesx unchanged.
	 */
	@Override
	public tcResultSet getLookupValues(String lookUpName, int pageSize, int pageNumber) throws tcAPIException,
			tcInvalidLookupException, tcAPIException {
		if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String autheticatedContext = null;
    try {
      autheticatedContext = ContextManager.wrapContext();
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }

    long startTime = System.currentTimeMillis();
    try {
      // The argument order is name, page size, page number and then context. Both ints are plain
      // int, so swapping the two would still compile.
      return this.tcLookupOperationsIntf.getLookupValuesx(lookUpName, pageSize, pageNumber, autheticatedContext);
    } catch (EJBException e) {
      if ((e.getCause() instanceof RuntimeException)) {
        throw ((RuntimeException)e.getCause());
      }
      throw e;
    }
    finally
    {
      Logger logger = Logger.getLogger("oracle.iam.clientperf");
      if (logger.isLoggable(Level.FINE)) {
        StackTraceElement[] stackTrace = new Exception().getStackTrace();
        StackTraceElement uiClass = null;
        for (int i = 0; (i < stackTrace.length) && (uiClass == null); i++) {
          if (stackTrace[i].getClassName().contains(".ui.")) {
            uiClass = stackTrace[i];
          }
        }
        // Every getLookupValues overload logs under the same literal "getLookupValues", so the
        // performance log cannot tell the overloads apart.
        logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "getLookupValues", 
          "tcLookupOperationsIntf", 
          uiClass != null ? uiClass.getClassName() : "NON-UI Class", 
          uiClass != null ? uiClass.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - startTime) });
      }
    }
	}

	/**
	 * Reads a lookup's values filtered by a raw Map of fields. The map is handed over as given,
	 * and a null or empty map is not checked in this delegate.
	 */
	@Override
	public tcResultSet getLookupValues(String lookupName, Map requiredFileds) throws tcAPIException,
			tcInvalidLookupException, tcAPIException {
		if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String autheticatedContext = null;
    try {
      autheticatedContext = ContextManager.wrapContext();
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }

    long startTime = System.currentTimeMillis();
    try {
      // The Map argument selects the remote getLookupValuesx overload that takes a Map; the choice
      // is made at compile time from the static argument types.
      return this.tcLookupOperationsIntf.getLookupValuesx(lookupName, requiredFileds, autheticatedContext);
    } catch (EJBException e) {
      if ((e.getCause() instanceof RuntimeException)) {
        throw ((RuntimeException)e.getCause());
      }
      throw e;
    }
    finally
    {
      Logger logger = Logger.getLogger("oracle.iam.clientperf");
      if (logger.isLoggable(Level.FINE)) {
        StackTraceElement[] stackTrace = new Exception().getStackTrace();
        StackTraceElement uiClass = null;
        for (int i = 0; (i < stackTrace.length) && (uiClass == null); i++) {
          if (stackTrace[i].getClassName().contains(".ui.")) {
            uiClass = stackTrace[i];
          }
        }
        logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "getLookupValues", 
          "tcLookupOperationsIntf", 
          uiClass != null ? uiClass.getClassName() : "NON-UI Class", 
          uiClass != null ? uiClass.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - startTime) });
      }
    }
	}

	/**
	 * Same as the Map-filtered read but with an explicit Locale argument. It does not use the
	 * values sent earlier through setCountry, setLanguage or setVariant; those travel in separate
	 * remote calls.
	 */
	@Override
	public tcResultSet getLookupValues(String lookupName, Map requiredFileds, Locale locale) throws tcAPIException,
			tcInvalidLookupException, tcAPIException {
		if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String autheticatedContext = null;
    try {
      autheticatedContext = ContextManager.wrapContext();
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }

    long startTime = System.currentTimeMillis();
    try {
      // The locale sits between the map and the context string in the remote argument list.
      return this.tcLookupOperationsIntf
        .getLookupValuesx(lookupName, requiredFileds, locale, autheticatedContext);
    } catch (EJBException e) {
      if ((e.getCause() instanceof RuntimeException)) {
        throw ((RuntimeException)e.getCause());
      }
      throw e;
    }
    finally
    {
      Logger logger = Logger.getLogger("oracle.iam.clientperf");
      if (logger.isLoggable(Level.FINE)) {
        StackTraceElement[] stackTrace = new Exception().getStackTrace();
        StackTraceElement uiClass = null;
        for (int i = 0; (i < stackTrace.length) && (uiClass == null); i++) {
          if (stackTrace[i].getClassName().contains(".ui.")) {
            uiClass = stackTrace[i];
          }
        }
        logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "getLookupValues", 
          "tcLookupOperationsIntf", 
          uiClass != null ? uiClass.getClassName() : "NON-UI Class", 
          uiClass != null ? uiClass.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - startTime) });
      }
    }
	}

	/**
	 * Combines a restriction map, paging and a locale in one call. All five arguments plus the
	 * context are forwarded in their declared order.
	 */
	@Override
	public tcResultSet getLookupValues(String lookUpName, Map restriction, int pageSize, int pageNumber, Locale locale)
			throws tcAPIException, tcInvalidLookupException {
		if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String autheticatedContext = null;
    try {
      autheticatedContext = ContextManager.wrapContext();
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }

    long startTime = System.currentTimeMillis();
    try {
      // The remote method receives its arguments in the order name, restriction, pageSize,
      // pageNumber, locale, context.
      return this.tcLookupOperationsIntf
        .getLookupValuesx(lookUpName, restriction, pageSize, pageNumber, locale, autheticatedContext);
    } catch (EJBException e) {
      if ((e.getCause() instanceof RuntimeException)) {
        throw ((RuntimeException)e.getCause());
      }
      throw e;
    }
    finally
    {
      Logger logger = Logger.getLogger("oracle.iam.clientperf");
      if (logger.isLoggable(Level.FINE)) {
        StackTraceElement[] stackTrace = new Exception().getStackTrace();
        StackTraceElement uiClass = null;
        for (int i = 0; (i < stackTrace.length) && (uiClass == null); i++) {
          if (stackTrace[i].getClassName().contains(".ui.")) {
            uiClass = stackTrace[i];
          }
        }
        logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "getLookupValues", 
          "tcLookupOperationsIntf", 
          uiClass != null ? uiClass.getClassName() : "NON-UI Class", 
          uiClass != null ? uiClass.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - startTime) });
      }
    }
	}

	/**
	 * Returns the decoded value that the remote bean finds for an encoded value in the named
	 * lookup. Whatever String comes back, including null, is returned unchanged.
	 */
	@Override
	public String getDecodedValueForEncodedValue(String lookUpName, String encodedValue) throws tcAPIException,
			tcAPIException {
		if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String autheticatedContext = null;
    try {
      autheticatedContext = ContextManager.wrapContext();
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }

    long startTime = System.currentTimeMillis();
    try {
      // Both lookUpName and encodedValue are Strings, so their order here is the only thing that
      // tells them apart.
      return this.tcLookupOperationsIntf
        .getDecodedValueForEncodedValuex(lookUpName, encodedValue, autheticatedContext);
    } catch (EJBException e) {
      if ((e.getCause() instanceof RuntimeException)) {
        throw ((RuntimeException)e.getCause());
      }
      throw e;
    }
    finally
    {
      Logger logger = Logger.getLogger("oracle.iam.clientperf");
      if (logger.isLoggable(Level.FINE)) {
        StackTraceElement[] stackTrace = new Exception().getStackTrace();
        StackTraceElement uiClass = null;
        for (int i = 0; (i < stackTrace.length) && (uiClass == null); i++) {
          if (stackTrace[i].getClassName().contains(".ui.")) {
            uiClass = stackTrace[i];
          }
        }
        logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { 
          "getDecodedValueForEncodedValue", "tcLookupOperationsIntf", 
          uiClass != null ? uiClass.getClassName() : "NON-UI Class", 
          uiClass != null ? uiClass.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - startTime) });
      }
    }
	}

	/**
	 * Returns the result set of lookup values matching an encoded value in the named lookup, taken
	 * from getLookupValuesForEncodedx.
	 */
	@Override
	public tcResultSet getLookupValuesForEncoded(String lookUpName, String encodedValue) throws tcAPIException,
			tcInvalidLookupException, tcAPIException {
		if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String autheticatedContext = null;
    try {
      autheticatedContext = ContextManager.wrapContext();
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }

    long startTime = System.currentTimeMillis();
    try {
      // The wrapped context is appended after the two String arguments, as in every other
      // forwarding call.
      return this.tcLookupOperationsIntf
        .getLookupValuesForEncodedx(lookUpName, encodedValue, autheticatedContext);
    } catch (EJBException e) {
      if ((e.getCause() instanceof RuntimeException)) {
        throw ((RuntimeException)e.getCause());
      }
      throw e;
    }
    finally
    {
      Logger logger = Logger.getLogger("oracle.iam.clientperf");
      if (logger.isLoggable(Level.FINE)) {
        StackTraceElement[] stackTrace = new Exception().getStackTrace();
        StackTraceElement uiClass = null;
        for (int i = 0; (i < stackTrace.length) && (uiClass == null); i++) {
          if (stackTrace[i].getClassName().contains(".ui.")) {
            uiClass = stackTrace[i];
          }
        }
        logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "getLookupValuesForEncoded", 
          "tcLookupOperationsIntf", 
          uiClass != null ? uiClass.getClassName() : "NON-UI Class", 
          uiClass != null ? uiClass.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - startTime) });
      }
    }
	}

	/**
	 * Looks up the values bound to a column name rather than to a lookup name.
	 * tcInvalidColumnException and tcNoLookupException can only come from the remote bean, since
	 * this method does no checks of its own.
	 */
	@Override
	public tcResultSet getLookupValuesForColumn(String columnName) throws tcAPIException, tcInvalidColumnException,
			tcNoLookupException, tcAPIException {
		if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String autheticatedContext = null;
    try {
      autheticatedContext = ContextManager.wrapContext();
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }

    long startTime = System.currentTimeMillis();
    try {
      // The column name is passed through as given; a null or empty name is not checked here.
      return this.tcLookupOperationsIntf.getLookupValuesForColumnx(columnName, autheticatedContext);
    } catch (EJBException e) {
      if ((e.getCause() instanceof RuntimeException)) {
        throw ((RuntimeException)e.getCause());
      }
      throw e;
    }
    finally
    {
      Logger logger = Logger.getLogger("oracle.iam.clientperf");
      if (logger.isLoggable(Level.FINE)) {
        StackTraceElement[] stackTrace = new Exception().getStackTrace();
        StackTraceElement uiClass = null;
        for (int i = 0; (i < stackTrace.length) && (uiClass == null); i++) {
          if (stackTrace[i].getClassName().contains(".ui.")) {
            uiClass = stackTrace[i];
          }
        }
        logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { 
          "getLookupValuesForColumn", "tcLookupOperationsIntf", 
          uiClass != null ? uiClass.getClassName() : "NON-UI Class", 
          uiClass != null ? uiClass.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - startTime) });
      }
    }
	}

	/**
	 * Column-based read that also passes a raw Map of requested attributes. The map selects the
	 * two-argument getLookupValuesForColumnx overload.
	 */
	@Override
	public tcResultSet getLookupValuesForColumn(String columnName, Map requestedAttributes) throws tcAPIException,
			tcInvalidColumnException, tcNoLookupException, tcAPIException {
		if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String autheticatedContext = null;
    try {
      autheticatedContext = ContextManager.wrapContext();
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }

    long startTime = System.currentTimeMillis();
    try {
      return this.tcLookupOperationsIntf
        .getLookupValuesForColumnx(columnName, requestedAttributes, autheticatedContext);
    } catch (EJBException e) {
      if ((e.getCause() instanceof RuntimeException)) {
        throw ((RuntimeException)e.getCause());
      }
      throw e;
    }
    finally
    {
      Logger logger = Logger.getLogger("oracle.iam.clientperf");
      if (logger.isLoggable(Level.FINE)) {
        StackTraceElement[] stackTrace = new Exception().getStackTrace();
        StackTraceElement uiClass = null;
        for (int i = 0; (i < stackTrace.length) && (uiClass == null); i++) {
          if (stackTrace[i].getClassName().contains(".ui.")) {
            uiClass = stackTrace[i];
          }
        }
        logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { 
          "getLookupValuesForColumn", "tcLookupOperationsIntf", 
          uiClass != null ? uiClass.getClassName() : "NON-UI Class", 
          uiClass != null ? uiClass.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - startTime) });
      }
    }
	}

	/**
	 * Column-based read carrying a process definition id and a ProvisioningData object in addition
	 * to the attribute map. The id is a primitive long, so it can never be null; zero is forwarded
	 * like any other value.
	 */
	@Override
	public tcResultSet getLookupValuesForColumn(String columnName, Map requiredAttributes, long processDefinitionUdId,
			ProvisioningData provisioningData) throws tcAPIException, tcInvalidColumnException,
			tcNoLookupException, tcAPIException {
		if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String autheticatedContext = null;
    try {
      autheticatedContext = ContextManager.wrapContext();
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }

    long startTime = System.currentTimeMillis();
    try {
      // The argument order is column name, attributes, process definition id, provisioning data
      // and then context.
      return this.tcLookupOperationsIntf.getLookupValuesForColumnx(columnName, 
        requiredAttributes, processDefinitionUdId, provisioningData, autheticatedContext);
    } catch (EJBException e) {
      if ((e.getCause() instanceof RuntimeException)) {
        throw ((RuntimeException)e.getCause());
      }
      throw e;
    }
    finally
    {
      Logger logger = Logger.getLogger("oracle.iam.clientperf");
      if (logger.isLoggable(Level.FINE)) {
        StackTraceElement[] stackTrace = new Exception().getStackTrace();
        StackTraceElement uiClass = null;
        for (int i = 0; (i < stackTrace.length) && (uiClass == null); i++) {
          if (stackTrace[i].getClassName().contains(".ui.")) {
            uiClass = stackTrace[i];
          }
        }
        logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { 
          "getLookupValuesForColumn", "tcLookupOperationsIntf", 
          uiClass != null ? uiClass.getClassName() : "NON-UI Class", 
          uiClass != null ? uiClass.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - startTime) });
      }
    }
	}

	/**
	 * Like the previous overload but without ProvisioningData. The long id is forwarded unchanged
	 * and given no special meaning here.
	 */
	@Override
	public tcResultSet getLookupValuesForColumn(String columnName, Map requiredAttributes, long processDefinitionUdId)
			throws tcAPIException, tcInvalidColumnException, tcNoLookupException, tcAPIException {
		if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String autheticatedContext = null;
    try {
      autheticatedContext = ContextManager.wrapContext();
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }

    long startTime = System.currentTimeMillis();
    try {
      // The remote overload is picked by the static types (String, Map, long, String), which
      // differ from the ProvisioningData variants.
      return this.tcLookupOperationsIntf.getLookupValuesForColumnx(columnName, requiredAttributes, 
        processDefinitionUdId, autheticatedContext);
    } catch (EJBException e) {
      if ((e.getCause() instanceof RuntimeException)) {
        throw ((RuntimeException)e.getCause());
      }
      throw e;
    }
    finally
    {
      Logger logger = Logger.getLogger("oracle.iam.clientperf");
      if (logger.isLoggable(Level.FINE)) {
        StackTraceElement[] stackTrace = new Exception().getStackTrace();
        StackTraceElement uiClass = null;
        for (int i = 0; (i < stackTrace.length) && (uiClass == null); i++) {
          if (stackTrace[i].getClassName().contains(".ui.")) {
            uiClass = stackTrace[i];
          }
        }
        logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { 
          "getLookupValuesForColumn", "tcLookupOperationsIntf", 
          uiClass != null ? uiClass.getClassName() : "NON-UI Class", 
          uiClass != null ? uiClass.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - startTime) });
      }
    }
	}

	/**
	 * Column-based read with a restriction map and ProvisioningData but no process definition id.
	 * Java picks the matching remote overload from the argument types (String, Map,
	 * ProvisioningData, String).
	 */
	@Override
	public tcResultSet getLookupValuesForColumn(String columnName, Map restriction,
			ProvisioningData provisioningData) throws tcAPIException, tcInvalidColumnException,
			tcNoLookupException, tcAPIException {
		if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String autheticatedContext = null;
    try {
      autheticatedContext = ContextManager.wrapContext();
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }

    long startTime = System.currentTimeMillis();
    try {
      // A null provisioningData is forwarded as null; nothing in this delegate substitutes a
      // default.
      return this.tcLookupOperationsIntf
        .getLookupValuesForColumnx(columnName, restriction, 
        provisioningData, autheticatedContext);
    } catch (EJBException e) {
      if ((e.getCause() instanceof RuntimeException)) {
        throw ((RuntimeException)e.getCause());
      }
      throw e;
    }
    finally
    {
      Logger logger = Logger.getLogger("oracle.iam.clientperf");
      if (logger.isLoggable(Level.FINE)) {
        StackTraceElement[] stackTrace = new Exception().getStackTrace();
        StackTraceElement uiClass = null;
        for (int i = 0; (i < stackTrace.length) && (uiClass == null); i++) {
          if (stackTrace[i].getClassName().contains(".ui.")) {
            uiClass = stackTrace[i];
          }
        }
        logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { 
          "getLookupValuesForColumn", "tcLookupOperationsIntf", 
          uiClass != null ? uiClass.getClassName() : "NON-UI Class", 
          uiClass != null ? uiClass.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - startTime) });
      }
    }
	}

	/**
	 * Adds a new lookup code and returns nothing. A tcDuplicateLookupCodeException raised by the
	 * remote bean passes through to the caller, and the finally block still logs the timing.
	 */
	@Override
	public void addLookupCode(String lookupCode) throws tcAPIException, tcDuplicateLookupCodeException, tcAPIException {
		if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String autheticatedContext = null;
    try {
      autheticatedContext = ContextManager.wrapContext();
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }

    long startTime = System.currentTimeMillis();
    try {
      // There is no return value to pass on, so the try block only makes the call.
      this.tcLookupOperationsIntf.addLookupCodex(lookupCode, autheticatedContext);
    } catch (EJBException e) {
      if ((e.getCause() instanceof RuntimeException)) {
        throw ((RuntimeException)e.getCause());
      }
      throw e;
    }
    finally
    {
      Logger logger = Logger.getLogger("oracle.iam.clientperf");
      if (logger.isLoggable(Level.FINE)) {
        StackTraceElement[] stackTrace = new Exception().getStackTrace();
        StackTraceElement uiClass = null;
        for (int i = 0; (i < stackTrace.length) && (uiClass == null); i++) {
          if (stackTrace[i].getClassName().contains(".ui.")) {
            uiClass = stackTrace[i];
          }
        }
        logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "addLookupCode", 
          "tcLookupOperationsIntf", 
          uiClass != null ? uiClass.getClassName() : "NON-UI Class", 
          uiClass != null ? uiClass.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - startTime) });
      }
    }
	}

	/**
	 * Adds one value to a lookup code. All five parameters are Strings, so the positional order
	 * lookupCode, lookupValue, encoded, language, country must be kept exactly; swapping any two
	 * would still compile.
	 */
	@Override
	public void addLookupValue(String lookupCode, String lookupValue, String encoded, String language,
			String country) throws tcAPIException, tcInvalidLookupException, tcInvalidValueException, tcAPIException {
		if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String autheticatedContext = null;
    try {
      autheticatedContext = ContextManager.wrapContext();
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }

    long startTime = System.currentTimeMillis();
    try {
      // Forwarded in the same order as received, with the context appended last.
      this.tcLookupOperationsIntf
        .addLookupValuex(lookupCode, lookupValue, encoded, language, country, autheticatedContext);
    } catch (EJBException e) {
      if ((e.getCause() instanceof RuntimeException)) {
        throw ((RuntimeException)e.getCause());
      }
      throw e;
    }
    finally
    {
      Logger logger = Logger.getLogger("oracle.iam.clientperf");
      if (logger.isLoggable(Level.FINE)) {
        StackTraceElement[] stackTrace = new Exception().getStackTrace();
        StackTraceElement uiClass = null;
        for (int i = 0; (i < stackTrace.length) && (uiClass == null); i++) {
          if (stackTrace[i].getClassName().contains(".ui.")) {
            uiClass = stackTrace[i];
          }
        }
        logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "addLookupValue", 
          "tcLookupOperationsIntf", 
          uiClass != null ? uiClass.getClassName() : "NON-UI Class", 
          uiClass != null ? uiClass.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - startTime) });
      }
    }
	}

	/**
	 * Returns the lookup code string that the remote bean associates with a column name,
	 * unchanged.
	 */
	@Override
	public String getLookupCodeForColumn(String columnName) throws tcAPIException, tcInvalidColumnException,
			tcNoLookupException, tcAPIException {
		if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String autheticatedContext = null;
    try {
      autheticatedContext = ContextManager.wrapContext();
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }

    long startTime = System.currentTimeMillis();
    try {
      // Any String the remote returns, including null, goes to the caller as is.
      return this.tcLookupOperationsIntf.getLookupCodeForColumnx(columnName, autheticatedContext);
    } catch (EJBException e) {
      if ((e.getCause() instanceof RuntimeException)) {
        throw ((RuntimeException)e.getCause());
      }
      throw e;
    }
    finally
    {
      Logger logger = Logger.getLogger("oracle.iam.clientperf");
      if (logger.isLoggable(Level.FINE)) {
        StackTraceElement[] stackTrace = new Exception().getStackTrace();
        StackTraceElement uiClass = null;
        for (int i = 0; (i < stackTrace.length) && (uiClass == null); i++) {
          if (stackTrace[i].getClassName().contains(".ui.")) {
            uiClass = stackTrace[i];
          }
        }
        logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { 
          "getLookupCodeForColumn", "tcLookupOperationsIntf", 
          uiClass != null ? uiClass.getClassName() : "NON-UI Class", 
          uiClass != null ? uiClass.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - startTime) });
      }
    }
	}

	/**
	 * Column-based read through getContextAgnosticLookupValuesForColumnx. This delegate still
	 * establishes, wraps and sends the caller context exactly as for the other calls.
	 */
	@Override
	public tcResultSet getContextAgnosticLookupValuesForColumn(String columnName) throws tcAPIException,
			tcInvalidColumnException, tcNoLookupException, tcAPIException {
		if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String autheticatedContext = null;
    try {
      autheticatedContext = ContextManager.wrapContext();
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }

    long startTime = System.currentTimeMillis();
    try {
      // Only the column name and the context string are sent.
      return this.tcLookupOperationsIntf
        .getContextAgnosticLookupValuesForColumnx(columnName, autheticatedContext);
    } catch (EJBException e) {
      if ((e.getCause() instanceof RuntimeException)) {
        throw ((RuntimeException)e.getCause());
      }
      throw e;
    }
    finally
    {
      Logger logger = Logger.getLogger("oracle.iam.clientperf");
      if (logger.isLoggable(Level.FINE)) {
        StackTraceElement[] stackTrace = new Exception().getStackTrace();
        StackTraceElement uiClass = null;
        for (int i = 0; (i < stackTrace.length) && (uiClass == null); i++) {
          if (stackTrace[i].getClassName().contains(".ui.")) {
            uiClass = stackTrace[i];
          }
        }
        logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { 
          "getContextAgnosticLookupValuesForColumn", "tcLookupOperationsIntf", 
          uiClass != null ? uiClass.getClassName() : "NON-UI Class", 
          uiClass != null ? uiClass.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - startTime) });
      }
    }
	}

	/**
	 * Removes a single value from a lookup code. Invalid-lookup and invalid-value errors come from
	 * the remote bean as checked exceptions.
	 */
	@Override
	public void removeLookupValue(String lookupCode, String lookupValue) throws tcAPIException,
			tcInvalidLookupException, tcInvalidValueException, tcAPIException {
		if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String autheticatedContext = null;
    try {
      autheticatedContext = ContextManager.wrapContext();
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }

    long startTime = System.currentTimeMillis();
    try {
      // Order is lookup code, then value; both are Strings, so the compiler would not catch them
      // being swapped.
      this.tcLookupOperationsIntf.removeLookupValuex(lookupCode, lookupValue, autheticatedContext);
    } catch (EJBException e) {
      if ((e.getCause() instanceof RuntimeException)) {
        throw ((RuntimeException)e.getCause());
      }
      throw e;
    }
    finally
    {
      Logger logger = Logger.getLogger("oracle.iam.clientperf");
      if (logger.isLoggable(Level.FINE)) {
        StackTraceElement[] stackTrace = new Exception().getStackTrace();
        StackTraceElement uiClass = null;
        for (int i = 0; (i < stackTrace.length) && (uiClass == null); i++) {
          if (stackTrace[i].getClassName().contains(".ui.")) {
            uiClass = stackTrace[i];
          }
        }
        logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { 
          "removeLookupValue", "tcLookupOperationsIntf", 
          uiClass != null ? uiClass.getClassName() : "NON-UI Class", 
          uiClass != null ? uiClass.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - startTime) });
      }
    }
	}

	/**
	 * Updates a lookup value from six String arguments forwarded in the order lookupCode,
	 * wsdlvalue, encodedValue, newValue, language, country. Because every one is a String, only
	 * their position distinguishes them.
	 */
	@Override
	public void updateLookupValue(String lookupCode, String wsdlvalue, String encodedValue, String newValue,
			String language, String country) throws tcAPIException, tcInvalidLookupException, tcInvalidValueException,
			tcAPIException {
		if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String autheticatedContext = null;
    try {
      autheticatedContext = ContextManager.wrapContext();
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }

    long startTime = System.currentTimeMillis();
    try {
      // The context string is appended as the seventh argument.
      this.tcLookupOperationsIntf
        .updateLookupValuex(lookupCode, wsdlvalue, encodedValue, newValue, language, country, autheticatedContext);
    } catch (EJBException e) {
      if ((e.getCause() instanceof RuntimeException)) {
        throw ((RuntimeException)e.getCause());
      }
      throw e;
    }
    finally
    {
      Logger logger = Logger.getLogger("oracle.iam.clientperf");
      if (logger.isLoggable(Level.FINE)) {
        StackTraceElement[] stackTrace = new Exception().getStackTrace();
        StackTraceElement uiClass = null;
        for (int i = 0; (i < stackTrace.length) && (uiClass == null); i++) {
          if (stackTrace[i].getClassName().contains(".ui.")) {
            uiClass = stackTrace[i];
          }
        }
        logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "updateLookupValue", 
          "tcLookupOperationsIntf", 
          uiClass != null ? uiClass.getClassName() : "NON-UI Class", 
          uiClass != null ? uiClass.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - startTime) });
      }
    }
	}

	/**
	 * Map-based overload of updateLookupValue. It differs from the six-String overload in both
	 * arity and the Map parameter, so each call resolves to its own remote method.
	 */
	@Override
	public void updateLookupValue(String lookkupCode, String wsdlValue, Map requiredValues) throws tcAPIException,
			tcInvalidLookupException, tcInvalidAttributeException, tcInvalidValueException, tcAPIException {
		if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String autheticatedContext = null;
    try {
      autheticatedContext = ContextManager.wrapContext();
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }

    long startTime = System.currentTimeMillis();
    try {
      // The raw Map is handed over without inspection; tcInvalidAttributeException for bad keys
      // can only originate remotely.
      this.tcLookupOperationsIntf
        .updateLookupValuex(lookkupCode, wsdlValue, requiredValues, autheticatedContext);
    } catch (EJBException e) {
      if ((e.getCause() instanceof RuntimeException)) {
        throw ((RuntimeException)e.getCause());
      }
      throw e;
    }
    finally
    {
      Logger logger = Logger.getLogger("oracle.iam.clientperf");
      if (logger.isLoggable(Level.FINE)) {
        StackTraceElement[] stackTrace = new Exception().getStackTrace();
        StackTraceElement uiClass = null;
        for (int i = 0; (i < stackTrace.length) && (uiClass == null); i++) {
          if (stackTrace[i].getClassName().contains(".ui.")) {
            uiClass = stackTrace[i];
          }
        }
        logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "updateLookupValue", 
          "tcLookupOperationsIntf", 
          uiClass != null ? uiClass.getClassName() : "NON-UI Class", 
          uiClass != null ? uiClass.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - startTime) });
      }
    }
	}

	/**
	 * Removes a whole lookup code through removeLookupCodex. Success gives no result; failure
	 * surfaces as tcInvalidLookupException or as an unwrapped runtime exception.
	 */
	@Override
	public void removeLookupCode(String lookupCode) throws tcInvalidLookupException, tcAPIException, tcAPIException {
		if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String autheticatedContext = null;
    try {
      autheticatedContext = ContextManager.wrapContext();
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }

    long startTime = System.currentTimeMillis();
    try {
      // The lookup code is forwarded as given, with no null check.
      this.tcLookupOperationsIntf.removeLookupCodex(lookupCode, autheticatedContext);
    } catch (EJBException e) {
      if ((e.getCause() instanceof RuntimeException)) {
        throw ((RuntimeException)e.getCause());
      }
      throw e;
    }
    finally
    {
      Logger logger = Logger.getLogger("oracle.iam.clientperf");
      if (logger.isLoggable(Level.FINE)) {
        StackTraceElement[] stackTrace = new Exception().getStackTrace();
        StackTraceElement uiClass = null;
        for (int i = 0; (i < stackTrace.length) && (uiClass == null); i++) {
          if (stackTrace[i].getClassName().contains(".ui.")) {
            uiClass = stackTrace[i];
          }
        }
        logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "removeLookupCode", 
          "tcLookupOperationsIntf", 
          uiClass != null ? uiClass.getClassName() : "NON-UI Class", 
          uiClass != null ? uiClass.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - startTime) });
      }
    }
	}

	/**
	 * Updates attributes of a lookup code from a raw Map. The map is not checked here, so an empty
	 * or null map reaches the remote method as is.
	 */
	@Override
	public void updateLookupCode(String lookupCode, Map requiredValues) throws tcInvalidLookupException,
			tcInvalidAttributeException, tcAPIException, tcAPIException {
		if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String autheticatedContext = null;
    try {
      autheticatedContext = ContextManager.wrapContext();
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }

    long startTime = System.currentTimeMillis();
    try {
      // Arguments go in the order code, map, context.
      this.tcLookupOperationsIntf.updateLookupCodex(lookupCode, requiredValues, autheticatedContext);
    } catch (EJBException e) {
      if ((e.getCause() instanceof RuntimeException)) {
        throw ((RuntimeException)e.getCause());
      }
      throw e;
    }
    finally
    {
      Logger logger = Logger.getLogger("oracle.iam.clientperf");
      if (logger.isLoggable(Level.FINE)) {
        StackTraceElement[] stackTrace = new Exception().getStackTrace();
        StackTraceElement uiClass = null;
        for (int i = 0; (i < stackTrace.length) && (uiClass == null); i++) {
          if (stackTrace[i].getClassName().contains(".ui.")) {
            uiClass = stackTrace[i];
          }
        }
        logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "updateLookupCode", 
          "tcLookupOperationsIntf", 
          uiClass != null ? uiClass.getClassName() : "NON-UI Class", 
          uiClass != null ? uiClass.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - startTime) });
      }
    }
	}

	/**
	 * Decodes an encoded value through the lookup attached to a column, not through a named
	 * lookup, and returns the remote String unchanged.
	 */
	@Override
	public String getDecodedValueForColumnEncodedValue(String columnName, String encodedValue) throws tcAPIException,
			tcAPIException {
		if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String autheticatedContext = null;
    try {
      autheticatedContext = ContextManager.wrapContext();
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }

    long startTime = System.currentTimeMillis();
    try {
      // columnName comes before encodedValue; both are Strings, so the order must be kept.
      return this.tcLookupOperationsIntf
        .getDecodedValueForColumnEncodedValuex(columnName, encodedValue, autheticatedContext);
    } catch (EJBException e) {
      if ((e.getCause() instanceof RuntimeException)) {
        throw ((RuntimeException)e.getCause());
      }
      throw e;
    }
    finally
    {
      Logger logger = Logger.getLogger("oracle.iam.clientperf");
      if (logger.isLoggable(Level.FINE)) {
        StackTraceElement[] stackTrace = new Exception().getStackTrace();
        StackTraceElement uiClass = null;
        for (int i = 0; (i < stackTrace.length) && (uiClass == null); i++) {
          if (stackTrace[i].getClassName().contains(".ui.")) {
            uiClass = stackTrace[i];
          }
        }
        logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { 
          "getDecodedValueForColumnEncodedValue", "tcLookupOperationsIntf", 
          uiClass != null ? uiClass.getClassName() : "NON-UI Class", 
          uiClass != null ? uiClass.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - startTime) });
      }
    }
	}

	/**
	 * Searches lookups using a raw Map of criteria and returns the remote result set. Bad
	 * attribute keys are reported by the remote bean as tcInvalidAttributeException.
	 */
	@Override
	public tcResultSet findAvailableLookups(Map requiredValues) throws tcInvalidAttributeException, tcAPIException,
			tcAPIException {
		if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String autheticatedContext = null;
    try {
      autheticatedContext = ContextManager.wrapContext();
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }

    long startTime = System.currentTimeMillis();
    try {
      // The criteria map is forwarded as given; this delegate places no limit on its size or
      // content.
      return this.tcLookupOperationsIntf.findAvailableLookupsx(requiredValues, autheticatedContext);
    } catch (EJBException e) {
      if ((e.getCause() instanceof RuntimeException)) {
        throw ((RuntimeException)e.getCause());
      }
      throw e;
    }
    finally
    {
      Logger logger = Logger.getLogger("oracle.iam.clientperf");
      if (logger.isLoggable(Level.FINE)) {
        StackTraceElement[] stackTrace = new Exception().getStackTrace();
        StackTraceElement uiClass = null;
        for (int i = 0; (i < stackTrace.length) && (uiClass == null); i++) {
          if (stackTrace[i].getClassName().contains(".ui.")) {
            uiClass = stackTrace[i];
          }
        }
        logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "findAvailableLookups", 
          "tcLookupOperationsIntf", 
          uiClass != null ? uiClass.getClassName() : "NON-UI Class", 
          uiClass != null ? uiClass.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - startTime) });
      }
    }
	}

	/**
	 * Same shape as findAvailableLookups but calls findLookupsDetailsx, returning its result set
	 * for the given criteria map.
	 */
	@Override
	public tcResultSet findLookupsDetails(Map requiredValues) throws tcInvalidAttributeException, tcAPIException {
		if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String autheticatedContext = null;
    try {
      autheticatedContext = ContextManager.wrapContext();
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }

    long startTime = System.currentTimeMillis();
    try {
      // Only the map and the context string are sent.
      return this.tcLookupOperationsIntf.findLookupsDetailsx(requiredValues, autheticatedContext);
    } catch (EJBException e) {
      if ((e.getCause() instanceof RuntimeException)) {
        throw ((RuntimeException)e.getCause());
      }
      throw e;
    }
    finally
    {
      Logger logger = Logger.getLogger("oracle.iam.clientperf");
      if (logger.isLoggable(Level.FINE)) {
        StackTraceElement[] stackTrace = new Exception().getStackTrace();
        StackTraceElement uiClass = null;
        for (int i = 0; (i < stackTrace.length) && (uiClass == null); i++) {
          if (stackTrace[i].getClassName().contains(".ui.")) {
            uiClass = stackTrace[i];
          }
        }
        logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "findLookupsDetails", 
          "tcLookupOperationsIntf", 
          uiClass != null ? uiClass.getClassName() : "NON-UI Class", 
          uiClass != null ? uiClass.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - startTime) });
      }
    }
	}

	/**
	 * Removes several values from one lookup code in a single remote call by passing a raw Set of
	 * values. Duplicates cannot occur within a Set, and an empty set is forwarded without a check.
	 */
	@Override
	public void removeBulkLookupValues(String lookupCode, Set lookupValuesSet) throws tcAPIException,
			tcInvalidLookupException {
		if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String autheticatedContext = null;
    try {
      autheticatedContext = ContextManager.wrapContext();
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }

    long startTime = System.currentTimeMillis();
    try {
      // One remote round trip covers the whole set, so it is timed and logged once, not once per
      // value.
      this.tcLookupOperationsIntf
        .removeBulkLookupValuesx(lookupCode, lookupValuesSet, autheticatedContext);
    } catch (EJBException e) {
      if ((e.getCause() instanceof RuntimeException)) {
        throw ((RuntimeException)e.getCause());
      }
      throw e;
    }
    finally
    {
      Logger logger = Logger.getLogger("oracle.iam.clientperf");
      if (logger.isLoggable(Level.FINE)) {
        StackTraceElement[] stackTrace = new Exception().getStackTrace();
        StackTraceElement uiClass = null;
        for (int i = 0; (i < stackTrace.length) && (uiClass == null); i++) {
          if (stackTrace[i].getClassName().contains(".ui.")) {
            uiClass = stackTrace[i];
          }
        }
        logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { 
          "removeBulkLookupValues", "tcLookupOperationsIntf", 
          uiClass != null ? uiClass.getClassName() : "NON-UI Class", 
          uiClass != null ? uiClass.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - startTime) });
      }
    }
	}

	/**
	 * Adds several values from a raw Map to one lookup code in a single remote call. The parameter
	 * order here is country then language, the reverse of addLookupValue, and it is forwarded in
	 * that same order.
	 */
	@Override
	public void addBulkLookupValues(String lookupCode, Map lkvalues, String country, String language)
			throws tcAPIException, tcInvalidLookupException {
		if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String autheticatedContext = null;
    try {
      autheticatedContext = ContextManager.wrapContext();
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }

    long startTime = System.currentTimeMillis();
    try {
      // The order lookupCode, lkvalues, country, language matches the remote addBulkLookupValuesx
      // signature as called here.
      this.tcLookupOperationsIntf
        .addBulkLookupValuesx(lookupCode, lkvalues, country, language, autheticatedContext);
    } catch (EJBException e) {
      if ((e.getCause() instanceof RuntimeException)) {
        throw ((RuntimeException)e.getCause());
      }
      throw e;
    }
    finally
    {
      Logger logger = Logger.getLogger("oracle.iam.clientperf");
      if (logger.isLoggable(Level.FINE)) {
        StackTraceElement[] stackTrace = new Exception().getStackTrace();
        StackTraceElement uiClass = null;
        for (int i = 0; (i < stackTrace.length) && (uiClass == null); i++) {
          if (stackTrace[i].getClassName().contains(".ui.")) {
            uiClass = stackTrace[i];
          }
        }
        logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { 
          "addBulkLookupValues", "tcLookupOperationsIntf", 
          uiClass != null ? uiClass.getClassName() : "NON-UI Class", 
          uiClass != null ? uiClass.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - startTime) });
      }
    }
	}

	/**
	 * Returns the name reported by the remote bean. Only the wrapped context string is sent.
	 */
	@Override
	public String getName() throws tcAPIException {
		if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String autheticatedContext = null;
    try {
      autheticatedContext = ContextManager.wrapContext();
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }

    long startTime = System.currentTimeMillis();
    try {
      // The result is returned without local caching, so each call costs a round trip.
      return this.tcLookupOperationsIntf.getNamex(autheticatedContext);
    } catch (EJBException e) {
      if ((e.getCause() instanceof RuntimeException)) {
        throw ((RuntimeException)e.getCause());
      }
      throw e;
    }
    finally
    {
      Logger logger = Logger.getLogger("oracle.iam.clientperf");
      if (logger.isLoggable(Level.FINE)) {
        StackTraceElement[] stackTrace = new Exception().getStackTrace();
        StackTraceElement uiClass = null;
        for (int i = 0; (i < stackTrace.length) && (uiClass == null); i++) {
          if (stackTrace[i].getClassName().contains(".ui.")) {
            uiClass = stackTrace[i];
          }
        }
        logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "getName", 
          "tcLookupOperationsIntf", 
          uiClass != null ? uiClass.getClassName() : "NON-UI Class", 
          uiClass != null ? uiClass.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - startTime) });
      }
    }
	}

	/**
	 * Forwards close to the remote bean. It declares no checked exceptions, but runtime causes are
	 * still unwrapped from EJBException.
	 */
	@Override
	public void close() {
		if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String autheticatedContext = null;
    try {
      autheticatedContext = ContextManager.wrapContext();
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }

    long startTime = System.currentTimeMillis();
    try {
      // The field is not cleared after closex, so this delegate still refers to the same remote
      // object afterwards.
      this.tcLookupOperationsIntf.closex(autheticatedContext);
    } catch (EJBException e) {
      if ((e.getCause() instanceof RuntimeException)) {
        throw ((RuntimeException)e.getCause());
      }
      throw e;
    }
    finally
    {
      Logger logger = Logger.getLogger("oracle.iam.clientperf");
      if (logger.isLoggable(Level.FINE)) {
        StackTraceElement[] stackTrace = new Exception().getStackTrace();
        StackTraceElement uiClass = null;
        for (int i = 0; (i < stackTrace.length) && (uiClass == null); i++) {
          if (stackTrace[i].getClassName().contains(".ui.")) {
            uiClass = stackTrace[i];
          }
        }
        logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "close", 
          "tcLookupOperationsIntf", 
          uiClass != null ? uiClass.getClassName() : "NON-UI Class", 
          uiClass != null ? uiClass.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - startTime) });
      }
    }
	}

	/**
	 * Sends the country to the remote bean in its own call. The delegate keeps no local copy, so
	 * the locale-taking getLookupValues overloads do not read it from here.
	 */
	@Override
	public void setCountry(String country) {
		if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String autheticatedContext = null;
    try {
      autheticatedContext = ContextManager.wrapContext();
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }

    long startTime = System.currentTimeMillis();
    try {
      // The country string is forwarded as given, including null.
      this.tcLookupOperationsIntf.setCountryx(country, autheticatedContext);
    } catch (EJBException e) {
      if ((e.getCause() instanceof RuntimeException)) {
        throw ((RuntimeException)e.getCause());
      }
      throw e;
    }
    finally
    {
      Logger logger = Logger.getLogger("oracle.iam.clientperf");
      if (logger.isLoggable(Level.FINE)) {
        StackTraceElement[] stackTrace = new Exception().getStackTrace();
        StackTraceElement uiClass = null;
        for (int i = 0; (i < stackTrace.length) && (uiClass == null); i++) {
          if (stackTrace[i].getClassName().contains(".ui.")) {
            uiClass = stackTrace[i];
          }
        }
        logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "setCountry", 
          "tcLookupOperationsIntf", 
          uiClass != null ? uiClass.getClassName() : "NON-UI Class", 
          uiClass != null ? uiClass.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - startTime) });
      }
    }
	}

	/**
	 * Sends the language to the remote bean in a separate call with its own context wrap and
	 * timing. Nothing is stored locally.
	 */
	@Override
	public void setLanguage(String language) {
		if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String autheticatedContext = null;
    try {
      autheticatedContext = ContextManager.wrapContext();
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }

    long startTime = System.currentTimeMillis();
    try {
      // Forwarded unchanged, with the context string appended.
      this.tcLookupOperationsIntf.setLanguagex(language, autheticatedContext);
    } catch (EJBException e) {
      if ((e.getCause() instanceof RuntimeException)) {
        throw ((RuntimeException)e.getCause());
      }
      throw e;
    }
    finally
    {
      Logger logger = Logger.getLogger("oracle.iam.clientperf");
      if (logger.isLoggable(Level.FINE)) {
        StackTraceElement[] stackTrace = new Exception().getStackTrace();
        StackTraceElement uiClass = null;
        for (int i = 0; (i < stackTrace.length) && (uiClass == null); i++) {
          if (stackTrace[i].getClassName().contains(".ui.")) {
            uiClass = stackTrace[i];
          }
        }
        logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "setLanguage", 
          "tcLookupOperationsIntf", 
          uiClass != null ? uiClass.getClassName() : "NON-UI Class", 
          uiClass != null ? uiClass.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - startTime) });
      }
    }
	}

	/**
	 * Sends the locale variant to the remote bean. As with country and language, any combining of
	 * the three values happens remotely, not in this delegate.
	 */
	@Override
	public void setVariant(String variant) {
		if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String autheticatedContext = null;
    try {
      autheticatedContext = ContextManager.wrapContext();
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }

    long startTime = System.currentTimeMillis();
    try {
      // One remote round trip per setter call; setting country, language and variant takes three
      // calls.
      this.tcLookupOperationsIntf.setVariantx(variant, autheticatedContext);
    } catch (EJBException e) {
      if ((e.getCause() instanceof RuntimeException)) {
        throw ((RuntimeException)e.getCause());
      }
      throw e;
    }
    finally
    {
      Logger logger = Logger.getLogger("oracle.iam.clientperf");
      if (logger.isLoggable(Level.FINE)) {
        StackTraceElement[] stackTrace = new Exception().getStackTrace();
        StackTraceElement uiClass = null;
        for (int i = 0; (i < stackTrace.length) && (uiClass == null); i++) {
          if (stackTrace[i].getClassName().contains(".ui.")) {
            uiClass = stackTrace[i];
          }
        }
        logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "setVariant", 
          "tcLookupOperationsIntf", 
          uiClass != null ? uiClass.getClassName() : "NON-UI Class", 
          uiClass != null ? uiClass.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - startTime) });
      }
    }
	}

	/**
	 * Assigns the remote reference used by every forwarding method, replacing any earlier one. A
	 * null argument is stored as is.
	 */
	public void settcLookupOperationsIntf(tcLookupOperationsIntfExtended tclookupOperationsIntf) {
		this.tcLookupOperationsIntf = tclookupOperationsIntf;
	}

	/**
	 * Custom deserialization hook. Because the remote reference is transient, it comes back null
	 * from the stream and is rebuilt here from the Spring bean factory.
	 */
	private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
		// Called first, as the serialization contract requires before any further reads; there is
		// no non-transient state for it to restore.
		in.defaultReadObject();
		// Fetches the bean registered as "tcLookupOperationsIntfEJB", checked against the extended
		// interface. A deserialized delegate therefore uses whatever bean the receiving side's
		// factory supplies, not the reference held before serialization.
		this.tcLookupOperationsIntf = SpringBeanFactory
				.getBean("tcLookupOperationsIntfEJB",
						tcLookupOperationsIntfExtended.class);
	}

}

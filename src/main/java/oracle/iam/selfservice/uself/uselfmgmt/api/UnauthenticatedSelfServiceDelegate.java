/*
 * Forwards a set of self-service calls to a remote UnauthenticatedSelfServiceExtended object. Each
 * API method calls a matching method whose name ends in "x" and passes the string from
 * ContextManager.wrapContext as its last argument. That remote object is the only state. It comes
 * from a JNDI lookup in the JndiTemplate constructor, from the setter, or from a Spring bean when
 * an instance is deserialized. Every API method runs the same steps in order: make sure a context
 * exists, wrap it, time the remote call, unwrap EJBException, then in a finally block log a FINE
 * timing line that names the nearest UI caller.
 */
package oracle.iam.selfservice.uself.uselfmgmt.api;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.Serializable;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.ejb.EJBException;
import javax.naming.NamingException;
import javax.rmi.PortableRemoteObject;

import oracle.iam.notification.exception.NotificationException;
import oracle.iam.platform.auth.util.ClientContextSetter;
import oracle.iam.platform.context.ContextManager;
import oracle.iam.platform.kernel.ValidationFailedException;
import oracle.iam.platform.utils.NoSuchServiceException;
import oracle.iam.platform.utils.SpringBeanFactory;
import oracle.iam.platform.utils.portability.OIMPlatformFactory;
import oracle.iam.request.exception.BulkBeneficiariesAddException;
import oracle.iam.request.exception.BulkEntitiesAddException;
import oracle.iam.request.exception.InvalidRequestDataException;
import oracle.iam.request.exception.InvalidRequestException;
import oracle.iam.request.exception.RequestServiceException;
import oracle.iam.selfservice.exception.AuthSelfServiceException;
import oracle.iam.selfservice.exception.InvalidLookupException;
import oracle.iam.selfservice.exception.InvalidQuestionException;
import oracle.iam.selfservice.exception.NumberOfChallengesMismatchException;
import oracle.iam.selfservice.exception.PasswordIncorrectException;
import oracle.iam.selfservice.exception.PasswordMismatchException;
import oracle.iam.selfservice.exception.PasswordPolicyException;
import oracle.iam.selfservice.exception.PasswordResetAttemptsExceededException;
import oracle.iam.selfservice.exception.QuestionsNotDefinedException;
import oracle.iam.selfservice.exception.ResetPasswordException;
import oracle.iam.selfservice.exception.UnauthenticatedSelfServiceException;
import oracle.iam.selfservice.exception.UserAccountDisabledException;
import oracle.iam.selfservice.exception.UserAccountInvalidException;
import oracle.iam.selfservice.exception.UserAlreadyLoggedInException;

import org.springframework.jndi.JndiTemplate;

/**
 * Self Service API Delegate implementation.
 */
public class UnauthenticatedSelfServiceDelegate
    implements UnauthenticatedSelfService, Serializable {
    /**
     * Remote service that every API method delegates to. It is transient, so it is not written out
     * with the delegate, and readObject fetches it again from the Spring bean factory. After the
     * no-argument constructor it stays null until setUnauthenticatedSelfService is called. An API
     * method called before then still sets up and wraps the context, then fails with a
     * NullPointerException at the remote call.
     */
    private transient UnauthenticatedSelfServiceExtended
        unauthenticatedSelfService;

    /**
     * Default constructor.
     * @throws NoSuchServiceException when no service is found.
     */
    public UnauthenticatedSelfServiceDelegate() throws NoSuchServiceException {
    }

    /**
     * Constructor.
     *
     * @param jndiTemplate JNDI Template.
     * @throws NoSuchServiceException when no service is found.
     */
    public UnauthenticatedSelfServiceDelegate(final JndiTemplate jndiTemplate)
        throws NoSuchServiceException {
        // Superclass is Object. The real work is resolving the service below: either the field is
        // set from the lookup result or the constructor throws.
        super();
        try {
            // The lookup name depends on the platform. WebSphere uses the remote interface's fully
            // qualified name, and that result has to be narrowed. Other platforms use the
            // 'ejb.stateless.UnauthenticatedSelfService#' form, and Spring does the type check.
            if (OIMPlatformFactory.isWebSphere()) {
                // The raw lookup result may be an RMI-IIOP stub, so it goes through
                // PortableRemoteObject.narrow instead of a plain cast.
                Object remoteObj = jndiTemplate.lookup("oracle.iam.selfservice.uself.uselfmgmt.api.UnauthenticatedSelfServiceRemote");
                // narrow throws ClassCastException when the stub cannot be narrowed to
                // UnauthenticatedSelfServiceExtended. That exception is unchecked, so the catch
                // below does not turn it into NoSuchServiceException.
                this.unauthenticatedSelfService = ((UnauthenticatedSelfServiceExtended) PortableRemoteObject.narrow(remoteObj,
                            UnauthenticatedSelfServiceExtended.class));
            } else {
                // Spring's typed lookup checks the bound object against the requested class. A
                // mismatch is reported as a NamingException subtype, so the catch below handles it
                // like a missing name.
                this.unauthenticatedSelfService = jndiTemplate.lookup("ejb.stateless.UnauthenticatedSelfService#oracle.iam.selfservice.uself.uselfmgmt.api.UnauthenticatedSelfServiceRemote",
                            UnauthenticatedSelfServiceExtended.class);
            }
        } catch (NamingException ex) {
            // Any naming failure, such as an unbound name, is rethrown as NoSuchServiceException
            // with the original exception as its cause. Callers therefore see one lookup error
            // type on both platforms.
            throw new NoSuchServiceException(ex);
        }
    }

    /**
     * {@inheritDoc}.
     *
     */
    public boolean resetPassword(String loginName, Map challengeAnswers,
        char[] newPassword)
        throws AuthSelfServiceException, UserAccountDisabledException,
            UserAccountInvalidException,
            NumberOfChallengesMismatchException, QuestionsNotDefinedException,
            PasswordIncorrectException, PasswordMismatchException,
            PasswordPolicyException, PasswordResetAttemptsExceededException,
            UserAlreadyLoggedInException {
        // Reuses the caller's current context when there is one. Only when none is set does
        // ClientContextSetter set up a client context, so a context is in place before it is
        // wrapped.
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        // Starts as null and stays null if wrapping fails. The remote call is still made in that
        // case, with a null context string.
        String contextString = null;
        try {
            // Produces the string form of the current context. That string travels to the server
            // as the last argument of every remote "x" method.
            contextString = ContextManager.wrapContext();
        } catch (Exception ex) {
            // A wrapping failure is only printed to standard error, not rethrown, so the password
            // reset still goes ahead.
            ex.printStackTrace();
        }
        // Taken after the context is prepared, so the logged time covers the remote call and
        // exception handling but not context wrapping.
        long startTS = System.currentTimeMillis();
        try {
            // Passes the login name, challenge-answer map and new password array through, and
            // returns the remote boolean as is. Declared checked exceptions such as
            // PasswordIncorrectException or PasswordResetAttemptsExceededException are not caught
            // here and reach the caller directly.
            return this.unauthenticatedSelfService.resetPasswordx(loginName,
                    challengeAnswers, newPassword, contextString);
        } catch (EJBException ex) {
            // When the call fails with an EJBException whose cause is unchecked, that cause is
            // thrown instead. For example, an IllegalArgumentException carried as the cause
            // reaches the caller as IllegalArgumentException, not EJBException.
            if (ex.getCause() instanceof RuntimeException) {
                throw ((RuntimeException) ex.getCause());
            }
            // An EJBException with no cause, or with a checked cause, propagates unchanged.
            throw ex;
        } finally {
            // Runs in finally, so a timing line can be written whether the remote call returned or
            // threw.
            Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
            
            // Capturing a stack trace costs noticeably more than a level check, so the whole block
            // is skipped unless FINE is enabled for the oracle.iam.clientperf logger.
            if (perfLogger.isLoggable(Level.FINE)) {
                // A new Exception is created only to capture the current call stack. Element 0 is
                // this method, and higher indices are its callers, moving outward.
                StackTraceElement[] elems = new Exception().getStackTrace();
                StackTraceElement topProfelm = null;

                // Scans from the innermost frame outward and stops at the first match, because the
                // loop condition becomes false once topProfelm is set.
                for (int i = 0; (i < elems.length) && (topProfelm == null);
                        ++i) {
                    // Matches frames by a package fragment. With a stack of this delegate, then
                    // app.ui.LoginBean.reset, then app.ui.Page.submit, the scan picks
                    // LoginBean.reset. This class's own package has no '.ui.' segment, so frame 0
                    // never matches.
                    if (elems[i].getClassName().contains(".ui.")) {
                        topProfelm = elems[i];
                    }
                }
                // Placeholders 0 and 1 name the API method and the service, 2 and 3 give the UI
                // frame or the NON-UI fallbacks, and 4 gives the elapsed milliseconds. A call that
                // starts at 1000 and ends at 1250 logs TIME:[250].
                perfLogger.log(Level.FINE,
                    "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                    new Object[] {
                        "resetPassword",
                        "unauthenticatedSelfService",
                        (topProfelm != null) ? topProfelm.getClassName()
                                             : "NON-UI Class",
                        (topProfelm != null) ? topProfelm.getMethodName()
                                             : "NON-UI Method",
                        new Long(System.currentTimeMillis() - startTS)
                    });
            }
        }
    }

    /**
     * {@inheritDoc}
     *
     */
    public void setChallengeValues(String loginName, char[] password,
        Map challengeValues)
        throws UnauthenticatedSelfServiceException,
            UserAccountDisabledException, UserAccountInvalidException,
            NumberOfChallengesMismatchException, InvalidQuestionException {
        // Prepares the context exactly as resetPassword does before sending the challenge values.
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        String contextString = null;
        try {
            contextString = ContextManager.wrapContext();
        } catch (Exception ex) {
            // Because this failure is swallowed, the challenge values are still sent, with a null
            // context string.
            ex.printStackTrace();
        }
        long startTS = System.currentTimeMillis();
        try {
            // Void remote call that forwards the password and challenge map with the context
            // string. Success shows only as the absence of an exception such as
            // InvalidQuestionException or NumberOfChallengesMismatchException.
            this.unauthenticatedSelfService.setChallengeValuesx(loginName,
                password, challengeValues, contextString);
        } catch (EJBException ex) {
            if (ex.getCause() instanceof RuntimeException) {
                throw ((RuntimeException) ex.getCause());
            }
            throw ex;
        } finally {
            // This block also runs when setChallengeValuesx throws. Failed attempts therefore
            // appear in the timing log too, timed up to the point of failure.
            Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
            
            if (perfLogger.isLoggable(Level.FINE)) {
                StackTraceElement[] elems = new Exception().getStackTrace();
                StackTraceElement topProfelm = null;

                for (int i = 0; (i < elems.length) && (topProfelm == null);
                        ++i) {
                    if (elems[i].getClassName().contains(".ui.")) {
                        topProfelm = elems[i];
                    }
                }
                perfLogger.log(Level.FINE,
                    "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                    new Object[] {
                        "setChallengeValues",
                        "unauthenticatedSelfService",
                        (topProfelm != null) ? topProfelm.getClassName()
                                             : "NON-UI Class",
                        (topProfelm != null) ? topProfelm.getMethodName()
                                             : "NON-UI Method",
                        new Long(System.currentTimeMillis() - startTS)
                    });
            }
        }
    }

    /**
     * {@inheritDoc}
     *
     */
    public String[] getChallengeQuestions(String loginName)
        throws AuthSelfServiceException, UserAccountDisabledException,
            UserAccountInvalidException {
        // Same context preparation as resetPassword. The login name is the only user input sent.
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        String contextString = null;
        try {
            contextString = ContextManager.wrapContext();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        long startTS = System.currentTimeMillis();
        try {
            // The single-argument form calls the remote overload that takes the login name and
            // context. The String array it returns is handed back unchanged, including a null
            // result.
            return this.unauthenticatedSelfService.getChallengeQuestionsx(loginName,
                contextString);
        } catch (EJBException ex) {
            // Under the same unwrapping rule, a runtime cause thrown for an unknown or bad login
            // name keeps its own type for the caller.
            if (ex.getCause() instanceof RuntimeException) {
                throw ((RuntimeException) ex.getCause());
            }
            throw ex;
        } finally {
            Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
            
            if (perfLogger.isLoggable(Level.FINE)) {
                StackTraceElement[] elems = new Exception().getStackTrace();
                StackTraceElement topProfelm = null;

                for (int i = 0; (i < elems.length) && (topProfelm == null);
                        ++i) {
                    if (elems[i].getClassName().contains(".ui.")) {
                        topProfelm = elems[i];
                    }
                }
                // Logged under the API name getChallengeQuestions, the same name the Locale
                // overload uses. The timing log alone therefore cannot tell the two overloads
                // apart.
                perfLogger.log(Level.FINE,
                    "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                    new Object[] {
                        "getChallengeQuestions",
                        "unauthenticatedSelfService",
                        (topProfelm != null) ? topProfelm.getClassName()
                                             : "NON-UI Class",
                        (topProfelm != null) ? topProfelm.getMethodName()
                                             : "NON-UI Method",
                        new Long(System.currentTimeMillis() - startTS)
                    });
            }
        }
    }

    /**
     * {@inheritDoc}
     *
     */
    public Map getChallengeQuestions(String loginName, Locale locale)
        throws AuthSelfServiceException, UserAccountDisabledException,
            UserAccountInvalidException {
        // Same context preparation as resetPassword, for the locale-aware variant.
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        String contextString = null;
        try {
            contextString = ContextManager.wrapContext();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        long startTS = System.currentTimeMillis();
        try {
            // Passes the locale to the three-argument remote overload and returns the raw Map it
            // receives without inspecting it.
            return this.unauthenticatedSelfService.getChallengeQuestionsx(loginName,
                locale, contextString);
        } catch (EJBException ex) {
            // Declared checked exceptions such as UserAccountInvalidException bypass this catch
            // entirely. Only EJBException is examined here.
            if (ex.getCause() instanceof RuntimeException) {
                throw ((RuntimeException) ex.getCause());
            }
            throw ex;
        } finally {
            Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
            
            if (perfLogger.isLoggable(Level.FINE)) {
                StackTraceElement[] elems = new Exception().getStackTrace();
                StackTraceElement topProfelm = null;

                for (int i = 0; (i < elems.length) && (topProfelm == null);
                        ++i) {
                    if (elems[i].getClassName().contains(".ui.")) {
                        topProfelm = elems[i];
                    }
                }
                perfLogger.log(Level.FINE,
                    "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                    new Object[] {
                        "getChallengeQuestions",
                        "unauthenticatedSelfService",
                        (topProfelm != null) ? topProfelm.getClassName()
                                             : "NON-UI Class",
                        (topProfelm != null) ? topProfelm.getMethodName()
                                             : "NON-UI Method",
                        new Long(System.currentTimeMillis() - startTS)
                    });
            }
        }
    }

    /**
     * {@inheritDoc}
     *
     */
    public String[] getSystemChallengeQuestions()
        throws AuthSelfServiceException, InvalidLookupException {
        // Takes no user input. The context string is the only argument sent, so the call depends
        // fully on the context preparation here.
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        String contextString = null;
        try {
            // If this throws, the remote call receives null as its only argument.
            contextString = ContextManager.wrapContext();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        long startTS = System.currentTimeMillis();
        try {
            // Returns the remote String array directly. A server-side InvalidLookupException
            // passes through as a declared checked exception.
            return this.unauthenticatedSelfService.getSystemChallengeQuestionsx(contextString);
        } catch (EJBException ex) {
            if (ex.getCause() instanceof RuntimeException) {
                throw ((RuntimeException) ex.getCause());
            }
            throw ex;
        } finally {
            Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
            
            if (perfLogger.isLoggable(Level.FINE)) {
                StackTraceElement[] elems = new Exception().getStackTrace();
                StackTraceElement topProfelm = null;

                for (int i = 0; (i < elems.length) && (topProfelm == null);
                        ++i) {
                    if (elems[i].getClassName().contains(".ui.")) {
                        topProfelm = elems[i];
                    }
                }
                // Shares its logged API name with the Locale overload below.
                perfLogger.log(Level.FINE,
                    "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                    new Object[] {
                        "getSystemChallengeQuestions",
                        "unauthenticatedSelfService",
                        (topProfelm != null) ? topProfelm.getClassName()
                                             : "NON-UI Class",
                        (topProfelm != null) ? topProfelm.getMethodName()
                                             : "NON-UI Method",
                        new Long(System.currentTimeMillis() - startTS)
                    });
            }
        }
    }

    /**
     * {@inheritDoc}
     *
     */
    public Map getSystemChallengeQuestions(Locale locale)
        throws AuthSelfServiceException, InvalidLookupException {
        // Same context preparation as resetPassword.
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        String contextString = null;
        try {
            contextString = ContextManager.wrapContext();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        long startTS = System.currentTimeMillis();
        try {
            // Sends the locale before the context string, in the remote overload's argument order.
            // The Map result is returned unchanged.
            return this.unauthenticatedSelfService.getSystemChallengeQuestionsx(locale,
                contextString);
        } catch (EJBException ex) {
            if (ex.getCause() instanceof RuntimeException) {
                throw ((RuntimeException) ex.getCause());
            }
            throw ex;
        } finally {
            Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
            
            if (perfLogger.isLoggable(Level.FINE)) {
                StackTraceElement[] elems = new Exception().getStackTrace();
                StackTraceElement topProfelm = null;

                for (int i = 0; (i < elems.length) && (topProfelm == null);
                        ++i) {
                    if (elems[i].getClassName().contains(".ui.")) {
                        topProfelm = elems[i];
                    }
                }
                // Logs under getSystemChallengeQuestions with no locale detail, so different
                // locales produce identical log lines apart from the time.
                perfLogger.log(Level.FINE,
                    "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                    new Object[] {
                        "getSystemChallengeQuestions",
                        "unauthenticatedSelfService",
                        (topProfelm != null) ? topProfelm.getClassName()
                                             : "NON-UI Class",
                        (topProfelm != null) ? topProfelm.getMethodName()
                                             : "NON-UI Method",
                        new Long(System.currentTimeMillis() - startTS)
                    });
            }
        }
    }

    /**
     * {@inheritDoc}
     *
     */
    public String submitRegistrationRequest(Map userAttributes,
        Map requestAttributes, String justification, Map parameters)
        throws RequestServiceException, InvalidRequestException,
            InvalidRequestDataException, BulkBeneficiariesAddException,
            BulkEntitiesAddException, ValidationFailedException,
            UnauthenticatedSelfServiceException {
        // Same context preparation as resetPassword. The wrapped context accompanies the
        // registration data.
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        String contextString = null;
        try {
            contextString = ContextManager.wrapContext();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        long startTS = System.currentTimeMillis();
        try {
            // Sends all four inputs in their declared order, followed by the context string, and
            // passes back the remote String unchanged. Request-related checked exceptions such as
            // InvalidRequestDataException and ValidationFailedException reach the caller directly.
            return this.unauthenticatedSelfService.submitRegistrationRequestx(userAttributes,
                requestAttributes, justification, parameters, contextString);
        } catch (EJBException ex) {
            // A runtime failure from the registration call is rethrown with its own type. Only a
            // checked or missing cause leaves the EJBException itself to propagate.
            if (ex.getCause() instanceof RuntimeException) {
                throw ((RuntimeException) ex.getCause());
            }
            throw ex;
        } finally {
            // Logged under submitRegistrationRequest, separately from submitRegistration, even
            // though the two methods take identical parameters.
            Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
            
            if (perfLogger.isLoggable(Level.FINE)) {
                StackTraceElement[] elems = new Exception().getStackTrace();
                StackTraceElement topProfelm = null;

                for (int i = 0; (i < elems.length) && (topProfelm == null);
                        ++i) {
                    if (elems[i].getClassName().contains(".ui.")) {
                        topProfelm = elems[i];
                    }
                }
                perfLogger.log(Level.FINE,
                    "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                    new Object[] {
                        "submitRegistrationRequest",
                        "unauthenticatedSelfService",
                        (topProfelm != null) ? topProfelm.getClassName()
                                             : "NON-UI Class",
                        (topProfelm != null) ? topProfelm.getMethodName()
                                             : "NON-UI Method",
                        new Long(System.currentTimeMillis() - startTS)
                    });
            }
        }
    }

    /**
     * {@inheritDoc}
     *
     */
    public String submitRegistration(Map userAttributes,
        Map requestAttributes, String justification, Map parameters)
        throws RequestServiceException, InvalidRequestException,
            InvalidRequestDataException, BulkBeneficiariesAddException,
            BulkEntitiesAddException, ValidationFailedException,
            UnauthenticatedSelfServiceException {
        // Same context preparation as resetPassword.
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        String contextString = null;
        try {
            contextString = ContextManager.wrapContext();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        long startTS = System.currentTimeMillis();
        try {
            // Takes the same parameters as submitRegistrationRequest but calls a different remote
            // method, submitRegistrationx. The delegate treats the two the same apart from the
            // remote method and the logged name.
            return this.unauthenticatedSelfService.submitRegistrationx(userAttributes,
                requestAttributes, justification, parameters, contextString);
        } catch (EJBException ex) {
            if (ex.getCause() instanceof RuntimeException) {
                throw ((RuntimeException) ex.getCause());
            }
            throw ex;
        } finally {
            // Timing appears under submitRegistration, which tells apart which of the two
            // registration entry points was used.
            Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
            
            if (perfLogger.isLoggable(Level.FINE)) {
                StackTraceElement[] elems = new Exception().getStackTrace();
                StackTraceElement topProfelm = null;

                for (int i = 0; (i < elems.length) && (topProfelm == null);
                        ++i) {
                    if (elems[i].getClassName().contains(".ui.")) {
                        topProfelm = elems[i];
                    }
                }
                perfLogger.log(Level.FINE,
                    "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                    new Object[] {
                        "submitRegistration",
                        "unauthenticatedSelfService",
                        (topProfelm != null) ? topProfelm.getClassName()
                                             : "NON-UI Class",
                        (topProfelm != null) ? topProfelm.getMethodName()
                                             : "NON-UI Method",
                        new Long(System.currentTimeMillis() - startTS)
                    });
            }
        }
    }

    /**
     * {@inheritDoc}
     *
     */
    public boolean validateSelfRegistrationEmail(String email,
        Map parameters) {
        // Declares no checked exceptions, so every failure, including an EJBException or its
        // runtime cause, reaches the caller unchecked.
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        String contextString = null;
        try {
            contextString = ContextManager.wrapContext();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        long startTS = System.currentTimeMillis();
        try {
            // The email and parameters are forwarded along with the context string.
            return this.unauthenticatedSelfService.validateSelfRegistrationEmailx(email,
                parameters, contextString);
        } catch (EJBException ex) {
            // With no checked exceptions declared, this unwrapping is the only way a server-side
            // runtime error keeps its own type for the caller.
            if (ex.getCause() instanceof RuntimeException) {
                throw ((RuntimeException) ex.getCause());
            }
            throw ex;
        } finally {
            Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
            
            if (perfLogger.isLoggable(Level.FINE)) {
                StackTraceElement[] elems = new Exception().getStackTrace();
                StackTraceElement topProfelm = null;

                for (int i = 0; (i < elems.length) && (topProfelm == null);
                        ++i) {
                    if (elems[i].getClassName().contains(".ui.")) {
                        topProfelm = elems[i];
                    }
                }
                // The email address is not logged, only the method name, the UI frame and the
                // time.
                perfLogger.log(Level.FINE,
                    "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                    new Object[] {
                        "validateSelfRegistrationEmail",
                        "unauthenticatedSelfService",
                        (topProfelm != null) ? topProfelm.getClassName()
                                             : "NON-UI Class",
                        (topProfelm != null) ? topProfelm.getMethodName()
                                             : "NON-UI Method",
                        new Long(System.currentTimeMillis() - startTS)
                    });
            }
        }
    }

    /**
     * {@inheritDoc}
     *
     */
    public void notifyForgottenUsername(String email, Map parameters)
        throws UnauthenticatedSelfServiceException, NotificationException {
        // Same context preparation as resetPassword.
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        String contextString = null;
        try {
            contextString = ContextManager.wrapContext();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        long startTS = System.currentTimeMillis();
        try {
            // Void remote call. NotificationException and UnauthenticatedSelfServiceException from
            // the remote side propagate directly because both are declared.
            this.unauthenticatedSelfService.notifyForgottenUsernamex(email,
                parameters, contextString);
        } catch (EJBException ex) {
            if (ex.getCause() instanceof RuntimeException) {
                throw ((RuntimeException) ex.getCause());
            }
            throw ex;
        } finally {
            // The measured time ends when this block runs, so on failure it includes the time the
            // remote call took to fail.
            Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
            
            if (perfLogger.isLoggable(Level.FINE)) {
                StackTraceElement[] elems = new Exception().getStackTrace();
                StackTraceElement topProfelm = null;

                for (int i = 0; (i < elems.length) && (topProfelm == null);
                        ++i) {
                    if (elems[i].getClassName().contains(".ui.")) {
                        topProfelm = elems[i];
                    }
                }
                perfLogger.log(Level.FINE,
                    "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                    new Object[] {
                        "notifyForgottenUsername",
                        "unauthenticatedSelfService",
                        (topProfelm != null) ? topProfelm.getClassName()
                                             : "NON-UI Class",
                        (topProfelm != null) ? topProfelm.getMethodName()
                                             : "NON-UI Method",
                        new Long(System.currentTimeMillis() - startTS)
                    });
            }
        }
    }

    /**
     * {@inheritDoc}
     *
     */
    public boolean canSelfRecoverPassword(String loginName)
        throws UserAccountDisabledException, UserAccountInvalidException,
            ResetPasswordException, PasswordPolicyException,
            QuestionsNotDefinedException, AuthSelfServiceException {
        // Same context preparation as resetPassword.
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        String contextString = null;
        try {
            contextString = ContextManager.wrapContext();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        long startTS = System.currentTimeMillis();
        try {
            // Returns the remote boolean as is. The six declared checked exceptions, from
            // UserAccountDisabledException to AuthSelfServiceException, are propagated, not mapped
            // to false.
            return this.unauthenticatedSelfService.canSelfRecoverPasswordx(loginName,
                contextString);
        } catch (EJBException ex) {
            if (ex.getCause() instanceof RuntimeException) {
                throw ((RuntimeException) ex.getCause());
            }
            throw ex;
        } finally {
            Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
            
            if (perfLogger.isLoggable(Level.FINE)) {
                StackTraceElement[] elems = new Exception().getStackTrace();
                StackTraceElement topProfelm = null;

                for (int i = 0; (i < elems.length) && (topProfelm == null);
                        ++i) {
                    if (elems[i].getClassName().contains(".ui.")) {
                        topProfelm = elems[i];
                    }
                }
                perfLogger.log(Level.FINE,
                    "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                    new Object[] {
                        "canSelfRecoverPassword",
                        "unauthenticatedSelfService",
                        (topProfelm != null) ? topProfelm.getClassName()
                                             : "NON-UI Class",
                        (topProfelm != null) ? topProfelm.getMethodName()
                                             : "NON-UI Method",
                        new Long(System.currentTimeMillis() - startTS)
                    });
            }
        }
    }

    /**
     * {@inheritDoc}
     *
     */
    public List getAllowedBackURLs() {
        // This method and the three getters after it take no arguments and send only the wrapped
        // context. If wrapping fails, null is their only argument.
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        String contextString = null;
        try {
            contextString = ContextManager.wrapContext();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        long startTS = System.currentTimeMillis();
        try {
            // The raw List from the remote getter is returned untouched. Its element type is not
            // checked here.
            return this.unauthenticatedSelfService.getAllowedBackURLsx(contextString);
        } catch (EJBException ex) {
            if (ex.getCause() instanceof RuntimeException) {
                throw ((RuntimeException) ex.getCause());
            }
            throw ex;
        } finally {
            Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
            
            if (perfLogger.isLoggable(Level.FINE)) {
                StackTraceElement[] elems = new Exception().getStackTrace();
                StackTraceElement topProfelm = null;

                for (int i = 0; (i < elems.length) && (topProfelm == null);
                        ++i) {
                    if (elems[i].getClassName().contains(".ui.")) {
                        topProfelm = elems[i];
                    }
                }
                perfLogger.log(Level.FINE,
                    "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                    new Object[] {
                        "getAllowedBackURLs",
                        "unauthenticatedSelfService",
                        (topProfelm != null) ? topProfelm.getClassName()
                                             : "NON-UI Class",
                        (topProfelm != null) ? topProfelm.getMethodName()
                                             : "NON-UI Method",
                        new Long(System.currentTimeMillis() - startTS)
                    });
            }
        }
    }

    /**
     * {@inheritDoc}
     *
     */
    public String getAllowedBackURLsMode() {
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        String contextString = null;
        try {
            contextString = ContextManager.wrapContext();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        long startTS = System.currentTimeMillis();
        try {
            // The remote String is returned unchanged, including null.
            return this.unauthenticatedSelfService.getAllowedBackURLsModex(contextString);
        } catch (EJBException ex) {
            if (ex.getCause() instanceof RuntimeException) {
                throw ((RuntimeException) ex.getCause());
            }
            throw ex;
        } finally {
            Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
            
            if (perfLogger.isLoggable(Level.FINE)) {
                StackTraceElement[] elems = new Exception().getStackTrace();
                StackTraceElement topProfelm = null;

                for (int i = 0; (i < elems.length) && (topProfelm == null);
                        ++i) {
                    if (elems[i].getClassName().contains(".ui.")) {
                        topProfelm = elems[i];
                    }
                }
                perfLogger.log(Level.FINE,
                    "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                    new Object[] {
                        "getAllowedBackURLsMode",
                        "unauthenticatedSelfService",
                        (topProfelm != null) ? topProfelm.getClassName()
                                             : "NON-UI Class",
                        (topProfelm != null) ? topProfelm.getMethodName()
                                             : "NON-UI Method",
                        new Long(System.currentTimeMillis() - startTS)
                    });
            }
        }
    }

    /**
     * {@inheritDoc}
     *
     */
    public List getAllowedBackURLRequestParams() {
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        String contextString = null;
        try {
            contextString = ContextManager.wrapContext();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        long startTS = System.currentTimeMillis();
        try {
            // The raw List of request parameters is returned as received.
            return this.unauthenticatedSelfService.getAllowedBackURLRequestParamsx(contextString);
        } catch (EJBException ex) {
            if (ex.getCause() instanceof RuntimeException) {
                throw ((RuntimeException) ex.getCause());
            }
            throw ex;
        } finally {
            Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
            
            if (perfLogger.isLoggable(Level.FINE)) {
                StackTraceElement[] elems = new Exception().getStackTrace();
                StackTraceElement topProfelm = null;

                for (int i = 0; (i < elems.length) && (topProfelm == null);
                        ++i) {
                    if (elems[i].getClassName().contains(".ui.")) {
                        topProfelm = elems[i];
                    }
                }
                perfLogger.log(Level.FINE,
                    "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                    new Object[] {
                        "getAllowedBackURLRequestParams",
                        "unauthenticatedSelfService",
                        (topProfelm != null) ? topProfelm.getClassName()
                                             : "NON-UI Class",
                        (topProfelm != null) ? topProfelm.getMethodName()
                                             : "NON-UI Method",
                        new Long(System.currentTimeMillis() - startTS)
                    });
            }
        }
    }

    /**
     * {@inheritDoc}
     *
     */
    public Map getSecureURLProperties() {
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        String contextString = null;
        try {
            contextString = ContextManager.wrapContext();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        long startTS = System.currentTimeMillis();
        try {
            // Returns the remote raw Map. Callers get whatever key and value types the server put
            // in it.
            return this.unauthenticatedSelfService.getSecureURLPropertiesx(contextString);
        } catch (EJBException ex) {
            if (ex.getCause() instanceof RuntimeException) {
                throw ((RuntimeException) ex.getCause());
            }
            throw ex;
        } finally {
            Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
            
            if (perfLogger.isLoggable(Level.FINE)) {
                StackTraceElement[] elems = new Exception().getStackTrace();
                StackTraceElement topProfelm = null;

                for (int i = 0; (i < elems.length) && (topProfelm == null);
                        ++i) {
                    if (elems[i].getClassName().contains(".ui.")) {
                        topProfelm = elems[i];
                    }
                }
                perfLogger.log(Level.FINE,
                    "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                    new Object[] {
                        "getSecureURLProperties",
                        "unauthenticatedSelfService",
                        (topProfelm != null) ? topProfelm.getClassName()
                                             : "NON-UI Class",
                        (topProfelm != null) ? topProfelm.getMethodName()
                                             : "NON-UI Method",
                        new Long(System.currentTimeMillis() - startTS)
                    });
            }
        }
    }

    /**
     * {@inheritDoc}
     *
     */
    public String getLoginId(String userId) throws UserAccountInvalidException {
        // Same context preparation as resetPassword.
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        String contextString = null;
        try {
            contextString = ContextManager.wrapContext();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        long startTS = System.currentTimeMillis();
        try {
            // Only UserAccountInvalidException is declared, so no other checked failure can come
            // out of this method. The remote login id String is returned unchanged.
            return this.unauthenticatedSelfService.getLoginIdx(userId,
                contextString);
        } catch (EJBException ex) {
            if (ex.getCause() instanceof RuntimeException) {
                throw ((RuntimeException) ex.getCause());
            }
            throw ex;
        } finally {
            Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
            
            if (perfLogger.isLoggable(Level.FINE)) {
                StackTraceElement[] elems = new Exception().getStackTrace();
                StackTraceElement topProfelm = null;

                for (int i = 0; (i < elems.length) && (topProfelm == null);
                        ++i) {
                    if (elems[i].getClassName().contains(".ui.")) {
                        topProfelm = elems[i];
                    }
                }
                // Logged under getLoginId. The userId argument does not appear in the log line.
                perfLogger.log(Level.FINE,
                    "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                    new Object[] {
                        "getLoginId",
                        "unauthenticatedSelfService",
                        (topProfelm != null) ? topProfelm.getClassName()
                                             : "NON-UI Class",
                        (topProfelm != null) ? topProfelm.getMethodName()
                                             : "NON-UI Method",
                        new Long(System.currentTimeMillis() - startTS)
                    });
            }
        }
    }

    /**
     * Setter for the underlying service.
     *
     * @param unauthenticatedSelfService The unauthenticatedSelfService to set.
     */
    public void setUnauthenticatedSelfService(final UnauthenticatedSelfServiceExtended unauthenticatedSelfService) {
        // Replaces whatever service the constructor resolved. Deserialization later replaces it
        // again with the Spring bean, so a value set here does not survive serialization. Passing
        // null makes later API calls fail at the remote call.
        this.unauthenticatedSelfService = unauthenticatedSelfService;
    }

    /**
     * Method for Serializable implementation.
     *
     * @param aInputStream a reference to the object stream.
     * @throws IOException when IO error occurs
     * @throws ClassNotFoundException when class is not found
     */
    private void readObject(ObjectInputStream aInputStream)
        throws IOException, ClassNotFoundException {
        // Deserialize
        aInputStream.defaultReadObject();
        // Re-resolve the transient service after the object has been read.
        this.unauthenticatedSelfService = SpringBeanFactory.getBean("UnauthenticatedSelfServiceEJB",
                UnauthenticatedSelfServiceExtended.class);
    }
}

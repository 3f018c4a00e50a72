/*
 * Gives callers a local object that forwards each operation listed in the interface (login,
 * password change and reset, challenge questions, properties, metadata and locale settings) to a
 * remote bean held in one transient field. The bean comes from a JNDI lookup in the JndiTemplate
 * constructor, from the setter, or from a Spring bean when an instance is deserialized. Every
 * operation runs the same sequence: ensure a platform context exists, wrap it into a String, call
 * the bean's x-suffixed twin with that String as the last argument, rethrow the RuntimeException
 * inside an EJBException, and in a finally block log the elapsed time at FINE. With the
 * no-argument constructor the field stays null until settcUnauthenticatedOperationsIntf or
 * deserialization fills it, and any operation called before that fails with a NullPointerException
 * at the forwarding call.
 */
package Thor.API.Operations;

import Thor.API.Exceptions.tcAPIException;
import Thor.API.Exceptions.tcDuplicatePropertyException;
import Thor.API.Exceptions.tcInvalidLookupException;
import Thor.API.Exceptions.tcInvalidQuestionException;
import Thor.API.Exceptions.tcLoginAttemptsExceededException;
import Thor.API.Exceptions.tcNumberOfChallengesMismatchException;
import Thor.API.Exceptions.tcPasswordIncorrectException;
import Thor.API.Exceptions.tcPasswordMismatchException;
import Thor.API.Exceptions.tcPasswordPolicyException;
import Thor.API.Exceptions.tcPasswordResetAttemptsExceededException;
import Thor.API.Exceptions.tcPropertyNotFoundException;
import Thor.API.Exceptions.tcQuestionsNotDefinedException;
import Thor.API.Exceptions.tcUserAccountDisabledException;
import Thor.API.Exceptions.tcUserAccountInvalidException;
import Thor.API.Exceptions.tcUserAlreadyLoggedInException;

import com.selmedor.xl.security.tcLoginException;
import com.selmedor.xl.util.metadata.ProfileMetaData;
import com.selmedor.xl.util.metadata.RegistrationMetaData;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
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

/** This components is used to make API Calls that are not preceeded by a login command
 *
 */
public class tcUnauthenticatedOperationsIntfDelegate implements tcUnauthenticatedOperationsIntf, Serializable {
    /**
     * Target of every forwarding call. Because it is transient it is left out of the serialized
     * form, and readObject refills it from a Spring bean instead of relying on a stored remote
     * reference.
     */
    private transient tcUnauthenticatedOperationsIntfExtended tcUnauthenticatedOperationsIntf;

    /**
     * Leaves the target field null, so the caller must supply the bean through
     * settcUnauthenticatedOperationsIntf before calling any operation; no method checks the field
     * for null.
     */
    public tcUnauthenticatedOperationsIntfDelegate() throws NoSuchServiceException {
    }

    /**
     * Resolves the remote bean through the given JndiTemplate and picks the lookup form according
     * to the application server the platform reports.
     */
    public tcUnauthenticatedOperationsIntfDelegate(JndiTemplate jndiTemplate) throws NoSuchServiceException {
        try {
            // On WebSphere the bound object is looked up by the remote interface name and then
            // passed through PortableRemoteObject.narrow, which converts an RMI-IIOP reference to
            // the extended interface where a plain cast may not work.
            if (OIMPlatformFactory.isWebSphere()) {
                tcUnauthenticatedOperationsIntf =
                    (tcUnauthenticatedOperationsIntfExtended)PortableRemoteObject.narrow(jndiTemplate.lookup("Thor.API.Operations.tcUnauthenticatedOperationsIntfRemote"),
                                                                                         tcUnauthenticatedOperationsIntfExtended.class);
            } else {
                // Elsewhere the JNDI name joins a bean name and the remote interface name with
                // '#', and JndiTemplate's typed lookup checks that the bound object is a
                // tcUnauthenticatedOperationsIntfExtended, failing with a NamingException if it is
                // not.
                tcUnauthenticatedOperationsIntf =
                    jndiTemplate.lookup("ejb.stateless.tcUnauthenticatedOperationsIntf#Thor.API.Operations.tcUnauthenticatedOperationsIntfRemote",
                                                                                    tcUnauthenticatedOperationsIntfExtended.class);
            }
        } catch (javax.naming.NamingException namingException) {
            // A NamingException from either branch, such as a missing binding or a type mismatch,
            // reaches callers as NoSuchServiceException with the naming error as its cause, and
            // the field stays unset.
            throw new NoSuchServiceException(namingException);
        }
    }

    /**
     * Method getAttributes ...
     *
     * @return List
     */
    @Override
    public List getAttributes() throws tcAPIException, tcAPIException {
        // Each operation first makes sure a current platform context exists; when ContextManager
        // has none, ClientContextSetter creates a client one, so wrapContext below has something
        // to pack.
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        // Starts as null so that, if wrapping fails, the remote call still runs and receives a
        // null context argument.
        String oimContext = null;
        try {
            // Packs the current context into a String that travels as the final argument of the
            // remote call, carrying the caller's context with each request.
            oimContext = ContextManager.wrapContext();
        } catch (Exception e) {
            // A wrapping failure is only printed to standard error and does not stop the
            // operation.
            e.printStackTrace();
        }
        // Timing starts after the context work, so the logged TIME covers the remote call, the
        // exception unwrapping and the stack scan, but not the context setup.
        long timeStart = System.currentTimeMillis();
        try {
            // Forwards to the bean's x-suffixed twin with the context appended, and returns the
            // List exactly as the bean returned it, including null or an empty list.
            return tcUnauthenticatedOperationsIntf.getAttributesx(oimContext);
        } catch (EJBException ejbException) {
            // Only unchecked failures are handled. An EJBException whose cause is a
            // RuntimeException is unwrapped, so an EJBException wrapping an IllegalStateException
            // reaches the caller as that IllegalStateException.
            if (ejbException.getCause() instanceof RuntimeException) {
                // The cast is guarded by the instanceof test above, so it cannot fail here.
                throw (RuntimeException)ejbException.getCause();
            }
            // Any other EJBException is rethrown unchanged, including one with no cause or a
            // checked cause. Declared checked exceptions from the bean are never caught and pass
            // straight through.
            throw ejbException;
        } finally {
            // Runs on success and on every exception path, so failed calls are timed too. All
            // operations in this class share this logger name, so enabling FINE on it turns on
            // timing for every one of them.
            Logger l = Logger.getLogger("oracle.iam.clientperf");
            // The stack walk and message building happen only when FINE is enabled, which keeps
            // the normal path down to a single level check.
            if (l.isLoggable(Level.FINE)) {
                // This Exception is created only to capture the current call stack and is never
                // thrown.
                Exception e = new Exception();
                StackTraceElement[] s = e.getStackTrace();
                StackTraceElement ste = null;
                // Scans from index 0, the innermost frame, outward and stops at the first match,
                // so the nearest UI caller wins. For example, frames [this class.getAttributes,
                // app.ui.LoginPage.load, app.ui.Shell.run] give ste = app.ui.LoginPage.load.
                for (int i = 0; i < s.length && ste == null; i++) {
                    // contains finds '.ui.' anywhere in the fully qualified name, so a nested
                    // package such as app.ui.forms also matches, while a class in a package ending
                    // in 'ui' with nothing after it, like app.ui itself as a simple name prefix,
                    // needs the trailing dot to be present.
                    if (s[i].getClassName().contains(".ui.")) {
                        ste = s[i];
                    }
                }
                // The placeholders are formatted by MessageFormat, so the elapsed long follows
                // locale number rules: 42 ms prints as TIME:[42], while 1250 ms prints as
                // TIME:[1,250] in an English locale. When no frame matched, NON-UI placeholders
                // fill the UI slots.
                l.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                      new Object[] {
                      "getAttributes", "tcUnauthenticatedOperationsIntf", ste != null ? ste.getClassName() : "NON-UI Class",
                      ste != null ? ste.getMethodName() : "NON-UI Method", System.currentTimeMillis() - timeStart });
            }
        }
    }

    /**
     * Method signatureLogin ...
     *
     */
    @Override
    public void signatureLogin(String userLogin, String signature) throws tcLoginException, tcAPIException {
        // Follows the same sequence as getAttributes. userLogin and signature go to
        // signatureLoginx unchanged, with the wrapped context as the third argument, and nothing
        // comes back.
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        String oimContext = null;
        try {
            oimContext = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }
        long timeStart = System.currentTimeMillis();
        try {
            // The method returns normally only when the bean accepts the signature, and it reports
            // rejection only through exceptions, such as the declared tcLoginException, which this
            // class does not catch.
            tcUnauthenticatedOperationsIntf.signatureLoginx(userLogin, signature, oimContext);
        } catch (EJBException ejbException) {
            if (ejbException.getCause() instanceof RuntimeException) {
                // An unchecked failure raised while the signature is checked reaches the caller
                // with its own type, not as EJBException.
                throw (RuntimeException)ejbException.getCause();
            }
            throw ejbException;
        } finally {
            // The API name in the log message below is the literal 'signatureLogin' and is not
            // taken from the stack, so it must be updated by hand if this method is renamed or
            // copied.
            Logger l = Logger.getLogger("oracle.iam.clientperf");
            if (l.isLoggable(Level.FINE)) {
                Exception e = new Exception();
                StackTraceElement[] s = e.getStackTrace();
                StackTraceElement ste = null;
                for (int i = 0; i < s.length && ste == null; i++) {
                    if (s[i].getClassName().contains(".ui.")) {
                        ste = s[i];
                    }
                }
                l.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                      new Object[] {
                      "signatureLogin", "tcUnauthenticatedOperationsIntf", ste != null ? ste.getClassName() : "NON-UI Class",
                      ste != null ? ste.getMethodName() : "NON-UI Method", System.currentTimeMillis() - timeStart });
            }
        }
    }

    /**
     * Method getChallengeValuesForUser ...
     *
     * @return String[]
     */
    @Override
    public String[] getChallengeValuesForUser(String userLogin) throws tcAPIException, tcUserAccountDisabledException, tcUserAccountInvalidException, tcAPIException {
        // Forwards userLogin to getChallengeValuesForUserx and returns the String array as the
        // bean produced it; a null or empty array is passed through without checks.
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        String oimContext = null;
        try {
            oimContext = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }
        long timeStart = System.currentTimeMillis();
        try {
            // The declared account exceptions, for a disabled or an invalid account, come from the
            // bean and are not translated or wrapped on this side.
            return tcUnauthenticatedOperationsIntf.getChallengeValuesForUserx(userLogin, oimContext);
        } catch (EJBException ejbException) {
            if (ejbException.getCause() instanceof RuntimeException) {
                throw (RuntimeException)ejbException.getCause();
            }
            // The rethrow keeps the same rule as every other operation, so callers can handle
            // unchecked bean failures in one place for all methods.
            throw ejbException;
        } finally {
            Logger l = Logger.getLogger("oracle.iam.clientperf");
            if (l.isLoggable(Level.FINE)) {
                Exception e = new Exception();
                StackTraceElement[] s = e.getStackTrace();
                StackTraceElement ste = null;
                for (int i = 0; i < s.length && ste == null; i++) {
                    if (s[i].getClassName().contains(".ui.")) {
                        ste = s[i];
                    }
                }
                // Logged under the name getChallengeValuesForUser, so timings can be grouped per
                // operation even though the interface name is the same in every message.
                l.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                      new Object[] {
                      "getChallengeValuesForUser", "tcUnauthenticatedOperationsIntf", ste != null ? ste.getClassName() : "NON-UI Class",
                      ste != null ? ste.getMethodName() : "NON-UI Method", System.currentTimeMillis() - timeStart });
            }
        }
    }

    /**
     * Method getColumnCode ...
     *
     * @return String
     */
    @Override
    public String getColumnCode(String columnName) throws tcAPIException, tcAPIException {
        // Translates columnName through the bean's getColumnCodex. Nothing is cached here, so
        // every call goes to the bean again, and a null columnName is forwarded as is.
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        String oimContext = null;
        try {
            oimContext = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }
        long timeStart = System.currentTimeMillis();
        try {
            // The String result, including null, is returned exactly as the bean gave it.
            return tcUnauthenticatedOperationsIntf.getColumnCodex(columnName, oimContext);
        } catch (EJBException ejbException) {
            if (ejbException.getCause() instanceof RuntimeException) {
                throw (RuntimeException)ejbException.getCause();
            }
            throw ejbException;
        } finally {
            Logger l = Logger.getLogger("oracle.iam.clientperf");
            if (l.isLoggable(Level.FINE)) {
                Exception e = new Exception();
                StackTraceElement[] s = e.getStackTrace();
                StackTraceElement ste = null;
                for (int i = 0; i < s.length && ste == null; i++) {
                    if (s[i].getClassName().contains(".ui.")) {
                        ste = s[i];
                    }
                }
                l.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                      new Object[] {
                      "getColumnCode", "tcUnauthenticatedOperationsIntf", ste != null ? ste.getClassName() : "NON-UI Class",
                      ste != null ? ste.getMethodName() : "NON-UI Method", System.currentTimeMillis() - timeStart });
            }
        }
    }

    /**
     * Method login ...
     *
     */
    @Override
    public void login(String userLogin, String password) throws tcLoginException, tcAPIException {
        // Forwards the credentials to loginx. Since the method is void, success means returning
        // normally, and a rejected login shows up only as a thrown exception such as
        // tcLoginException.
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        String oimContext = null;
        try {
            oimContext = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }
        long timeStart = System.currentTimeMillis();
        try {
            // Blank or null credentials are not checked here; whatever the bean does with them
            // decides the outcome.
            tcUnauthenticatedOperationsIntf.loginx(userLogin, password, oimContext);
        } catch (EJBException ejbException) {
            if (ejbException.getCause() instanceof RuntimeException) {
                throw (RuntimeException)ejbException.getCause();
            }
            // An EJBException with a checked cause keeps its wrapper when rethrown, because only
            // RuntimeException causes are unwrapped.
            throw ejbException;
        } finally {
            Logger l = Logger.getLogger("oracle.iam.clientperf");
            if (l.isLoggable(Level.FINE)) {
                Exception e = new Exception();
                StackTraceElement[] s = e.getStackTrace();
                StackTraceElement ste = null;
                for (int i = 0; i < s.length && ste == null; i++) {
                    if (s[i].getClassName().contains(".ui.")) {
                        ste = s[i];
                    }
                }
                l.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                      new Object[] {
                      "login", "tcUnauthenticatedOperationsIntf", ste != null ? ste.getClassName() : "NON-UI Class",
                      ste != null ? ste.getMethodName() : "NON-UI Method", System.currentTimeMillis() - timeStart });
            }
        }
    }

    /**
     * Method resetForgottenPassword ...
     *
     * @return boolean
     */
    @Override
    public boolean resetForgottenPassword(String userLogin, Map challengeAnswers, String newPassword) throws tcAPIException, tcUserAccountDisabledException, tcUserAccountInvalidException,
                                                                                   tcNumberOfChallengesMismatchException, tcQuestionsNotDefinedException,
                                                                                   tcPasswordIncorrectException, tcPasswordMismatchException, tcPasswordPolicyException,
                                                                                   tcPasswordResetAttemptsExceededException,
                                                                                   tcUserAlreadyLoggedInException, tcAPIException {
        // Passes userLogin, the challengeAnswers map and newPassword to resetForgottenPasswordx
        // and returns the bean's boolean as received. Every rejection in the long throws list
        // comes from the bean and propagates untouched.
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        String oimContext = null;
        try {
            oimContext = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }
        long timeStart = System.currentTimeMillis();
        try {
            // The map is handed over as the caller built it. Its size, keys and values are not
            // compared with the user's challenges on this side, so a mismatch can only surface
            // from the bean, for example as tcNumberOfChallengesMismatchException.
            return tcUnauthenticatedOperationsIntf.resetForgottenPasswordx(userLogin, challengeAnswers, newPassword, oimContext);
        } catch (EJBException ejbException) {
            if (ejbException.getCause() instanceof RuntimeException) {
                throw (RuntimeException)ejbException.getCause();
            }
            throw ejbException;
        } finally {
            Logger l = Logger.getLogger("oracle.iam.clientperf");
            if (l.isLoggable(Level.FINE)) {
                Exception e = new Exception();
                StackTraceElement[] s = e.getStackTrace();
                StackTraceElement ste = null;
                for (int i = 0; i < s.length && ste == null; i++) {
                    if (s[i].getClassName().contains(".ui.")) {
                        ste = s[i];
                    }
                }
                // Timing and logging still happen when the reset throws, because they sit in the
                // finally block.
                l.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                      new Object[] {
                      "resetForgottenPassword", "tcUnauthenticatedOperationsIntf", ste != null ? ste.getClassName() : "NON-UI Class",
                      ste != null ? ste.getMethodName() : "NON-UI Method", System.currentTimeMillis() - timeStart });
            }
        }
    }

    /**
     * Method getPropertyValue ...
     *
     * @return String
     */
    @Override
    public String getPropertyValue(String propertyName) throws tcAPIException, tcPropertyNotFoundException, tcDuplicatePropertyException,
                                                      tcAPIException {
        // Reads one property through getPropertyValuex. The declared tcPropertyNotFoundException
        // and tcDuplicatePropertyException originate in the bean; this method adds no fallback
        // value.
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        String oimContext = null;
        try {
            oimContext = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }
        long timeStart = System.currentTimeMillis();
        try {
            // The value goes back to the caller unchanged, and no local map of properties is kept
            // between calls.
            return tcUnauthenticatedOperationsIntf.getPropertyValuex(propertyName, oimContext);
        } catch (EJBException ejbException) {
            if (ejbException.getCause() instanceof RuntimeException) {
                throw (RuntimeException)ejbException.getCause();
            }
            throw ejbException;
        } finally {
            Logger l = Logger.getLogger("oracle.iam.clientperf");
            if (l.isLoggable(Level.FINE)) {
                Exception e = new Exception();
                StackTraceElement[] s = e.getStackTrace();
                StackTraceElement ste = null;
                for (int i = 0; i < s.length && ste == null; i++) {
                    if (s[i].getClassName().contains(".ui.")) {
                        ste = s[i];
                    }
                }
                // The message layout here is identical to every other operation's, so one log
                // parser can handle all of them.
                l.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                      new Object[] {
                      "getPropertyValue", "tcUnauthenticatedOperationsIntf", ste != null ? ste.getClassName() : "NON-UI Class",
                      ste != null ? ste.getMethodName() : "NON-UI Method", System.currentTimeMillis() - timeStart });
            }
        }
    }

    /**
     * Method getSystemChallenges ...
     *
     * @return String[]
     */
    @Override
    public String[] getSystemChallenges() throws tcAPIException, tcInvalidLookupException, tcAPIException {
        // Takes no caller arguments; only the wrapped context is sent to getSystemChallengesx, and
        // the array it returns is handed back as received.
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        String oimContext = null;
        try {
            oimContext = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }
        long timeStart = System.currentTimeMillis();
        try {
            // A tcInvalidLookupException from the bean passes through, since only EJBException is
            // caught.
            return tcUnauthenticatedOperationsIntf.getSystemChallengesx(oimContext);
        } catch (EJBException ejbException) {
            if (ejbException.getCause() instanceof RuntimeException) {
                throw (RuntimeException)ejbException.getCause();
            }
            throw ejbException;
        } finally {
            Logger l = Logger.getLogger("oracle.iam.clientperf");
            if (l.isLoggable(Level.FINE)) {
                Exception e = new Exception();
                StackTraceElement[] s = e.getStackTrace();
                StackTraceElement ste = null;
                for (int i = 0; i < s.length && ste == null; i++) {
                    if (s[i].getClassName().contains(".ui.")) {
                        ste = s[i];
                    }
                }
                l.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                      new Object[] {
                      "getSystemChallenges", "tcUnauthenticatedOperationsIntf", ste != null ? ste.getClassName() : "NON-UI Class",
                      ste != null ? ste.getMethodName() : "NON-UI Method", System.currentTimeMillis() - timeStart });
            }
        }
    }

    /**
     * Method changePasswordForUser ...
     *
     */
    @Override
    public void changePasswordForUser(String userLogin, String oldPassword, String newPassword, String confirmPassword) throws tcAPIException,
                                                                                                tcPasswordIncorrectException,
                                                                                                tcPasswordMismatchException,
                                                                                                tcPasswordPolicyException,
                                                                                                tcUserAccountInvalidException,
                                                                                                tcUserAccountDisabledException, tcAPIException {
        // Sends the old, new and confirmation passwords, in that order, to changePasswordForUserx.
        // Nothing here compares the new password with the confirmation, so that check and any
        // policy check are left to the bean.
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        String oimContext = null;
        try {
            oimContext = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }
        long timeStart = System.currentTimeMillis();
        try {
            // Argument order matters: swapping newPassword and confirmPassword in this call would
            // only go unnoticed if the two happened to be equal.
            tcUnauthenticatedOperationsIntf.changePasswordForUserx(userLogin, oldPassword, newPassword, confirmPassword, oimContext);
        } catch (EJBException ejbException) {
            if (ejbException.getCause() instanceof RuntimeException) {
                throw (RuntimeException)ejbException.getCause();
            }
            // Declared password and account exceptions are never wrapped here, so callers can
            // catch tcPasswordPolicyException and the others directly.
            throw ejbException;
        } finally {
            Logger l = Logger.getLogger("oracle.iam.clientperf");
            if (l.isLoggable(Level.FINE)) {
                Exception e = new Exception();
                StackTraceElement[] s = e.getStackTrace();
                StackTraceElement ste = null;
                for (int i = 0; i < s.length && ste == null; i++) {
                    if (s[i].getClassName().contains(".ui.")) {
                        ste = s[i];
                    }
                }
                l.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                      new Object[] {
                      "changePasswordForUser", "tcUnauthenticatedOperationsIntf", ste != null ? ste.getClassName() : "NON-UI Class",
                      ste != null ? ste.getMethodName() : "NON-UI Method", System.currentTimeMillis() - timeStart });
            }
        }
    }

    /**
     * Method setChallengeValuesForUser ...
     *
     */
    @Override
    public void setChallengeValuesForUser(String userLogin, String password, Map challengeAnswers) throws tcNumberOfChallengesMismatchException,
                                                                                   tcAPIException,
                                                                                   tcInvalidQuestionException,
                                                                                   tcUserAccountInvalidException,
                                                                                   tcUserAccountDisabledException,
                                                                                   tcPropertyNotFoundException,
                                                                                   tcDuplicatePropertyException,
                                                                                   tcInvalidLookupException,
                                                                                   tcPasswordResetAttemptsExceededException,
                                                                                   tcLoginAttemptsExceededException,
                                                                                   tcPasswordIncorrectException, tcAPIException {
        // Forwards the login, the password and the challenge-answer map to
        // setChallengeValuesForUserx. None of the declared checked exceptions is caught, so each
        // one arrives at the caller exactly as the bean threw it.
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        String oimContext = null;
        try {
            oimContext = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }
        long timeStart = System.currentTimeMillis();
        try {
            // The password goes with the answers in the same call; this class keeps no earlier
            // login, so each call has to carry the credentials again.
            tcUnauthenticatedOperationsIntf.setChallengeValuesForUserx(userLogin, password, challengeAnswers, oimContext);
        } catch (EJBException ejbException) {
            if (ejbException.getCause() instanceof RuntimeException) {
                throw (RuntimeException)ejbException.getCause();
            }
            throw ejbException;
        } finally {
            Logger l = Logger.getLogger("oracle.iam.clientperf");
            if (l.isLoggable(Level.FINE)) {
                Exception e = new Exception();
                StackTraceElement[] s = e.getStackTrace();
                StackTraceElement ste = null;
                for (int i = 0; i < s.length && ste == null; i++) {
                    if (s[i].getClassName().contains(".ui.")) {
                        ste = s[i];
                    }
                }
                l.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                      new Object[] {
                      "setChallengeValuesForUser", "tcUnauthenticatedOperationsIntf", ste != null ? ste.getClassName() : "NON-UI Class",
                      ste != null ? ste.getMethodName() : "NON-UI Method", System.currentTimeMillis() - timeStart });
            }
        }
    }

    /**
     * Method getRegistrationMetaData ...
     *
     * @return RegistrationMetaData
     */

    @Override
    public RegistrationMetaData getRegistrationMetaData() throws tcAPIException, tcAPIException {
        // Returns the RegistrationMetaData built by getRegistrationMetaDatax. Nothing is cached,
        // so each call asks the bean again and may get a new object.
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        String oimContext = null;
        try {
            oimContext = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }
        long timeStart = System.currentTimeMillis();
        try {
            // Only tcAPIException is declared, so any other failure reaches the caller either
            // unchecked or as EJBException.
            return tcUnauthenticatedOperationsIntf.getRegistrationMetaDatax(oimContext);
        } catch (EJBException ejbException) {
            if (ejbException.getCause() instanceof RuntimeException) {
                throw (RuntimeException)ejbException.getCause();
            }
            throw ejbException;
        } finally {
            Logger l = Logger.getLogger("oracle.iam.clientperf");
            if (l.isLoggable(Level.FINE)) {
                Exception e = new Exception();
                StackTraceElement[] s = e.getStackTrace();
                StackTraceElement ste = null;
                for (int i = 0; i < s.length && ste == null; i++) {
                    if (s[i].getClassName().contains(".ui.")) {
                        ste = s[i];
                    }
                }
                l.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                      new Object[] {
                      "getRegistrationMetaData", "tcUnauthenticatedOperationsIntf", ste != null ? ste.getClassName() : "NON-UI Class",
                      ste != null ? ste.getMethodName() : "NON-UI Method", System.currentTimeMillis() - timeStart });
            }
        }
    }

    /**
     * Method getProfileMetaData ...
     *
     * @return ProfileMetaData
     */

    @Override
    public ProfileMetaData getProfileMetaData() throws tcAPIException, tcAPIException {
        // Works like getRegistrationMetaData but for ProfileMetaData, calling getProfileMetaDatax
        // and returning its result without caching.
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        String oimContext = null;
        try {
            oimContext = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }
        long timeStart = System.currentTimeMillis();
        try {
            // The object is returned as received, with no null check, so callers must handle a
            // null result themselves.
            return tcUnauthenticatedOperationsIntf.getProfileMetaDatax(oimContext);
        } catch (EJBException ejbException) {
            if (ejbException.getCause() instanceof RuntimeException) {
                throw (RuntimeException)ejbException.getCause();
            }
            throw ejbException;
        } finally {
            Logger l = Logger.getLogger("oracle.iam.clientperf");
            if (l.isLoggable(Level.FINE)) {
                Exception e = new Exception();
                StackTraceElement[] s = e.getStackTrace();
                StackTraceElement ste = null;
                for (int i = 0; i < s.length && ste == null; i++) {
                    if (s[i].getClassName().contains(".ui.")) {
                        ste = s[i];
                    }
                }
                l.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                      new Object[] {
                      "getProfileMetaData", "tcUnauthenticatedOperationsIntf", ste != null ? ste.getClassName() : "NON-UI Class",
                      ste != null ? ste.getMethodName() : "NON-UI Method", System.currentTimeMillis() - timeStart });
            }
        }
    }

    /**
     * Method canUserLogin ...
     *
     * @return int
     */
    @Override
    public int canUserLogin(String userLogin, String password) throws tcAPIException, tcAPIException {
        // Returns the int from canUserLoginx as is. This class gives the value no meaning of its
        // own and does not log the user in.
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        String oimContext = null;
        try {
            oimContext = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }
        long timeStart = System.currentTimeMillis();
        try {
            // The credentials go over in the same order as in login, followed by the context.
            return tcUnauthenticatedOperationsIntf.canUserLoginx(userLogin, password, oimContext);
        } catch (EJBException ejbException) {
            if (ejbException.getCause() instanceof RuntimeException) {
                throw (RuntimeException)ejbException.getCause();
            }
            throw ejbException;
        } finally {
            Logger l = Logger.getLogger("oracle.iam.clientperf");
            if (l.isLoggable(Level.FINE)) {
                Exception e = new Exception();
                StackTraceElement[] s = e.getStackTrace();
                StackTraceElement ste = null;
                for (int i = 0; i < s.length && ste == null; i++) {
                    if (s[i].getClassName().contains(".ui.")) {
                        ste = s[i];
                    }
                }
                l.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                      new Object[] {
                      "canUserLogin", "tcUnauthenticatedOperationsIntf", ste != null ? ste.getClassName() : "NON-UI Class",
                      ste != null ? ste.getMethodName() : "NON-UI Method", System.currentTimeMillis() - timeStart });
            }
        }
    }

    /**
     * Method getUserPasswordPolicyDescription ...
     *
     * @return HashMap
     */

    @Override
    public HashMap getUserPasswordPolicyDescription(String userLogin) throws tcAPIException, tcAPIException {
        // Returns the bean's HashMap for the given user as received, so callers that depend on
        // particular keys rely entirely on what the bean puts in it.
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        String oimContext = null;
        try {
            oimContext = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }
        long timeStart = System.currentTimeMillis();
        try {
            // The declared return type is a concrete HashMap, so the bean must return that class
            // or a subclass.
            return tcUnauthenticatedOperationsIntf.getUserPasswordPolicyDescriptionx(userLogin, oimContext);
        } catch (EJBException ejbException) {
            if (ejbException.getCause() instanceof RuntimeException) {
                throw (RuntimeException)ejbException.getCause();
            }
            throw ejbException;
        } finally {
            Logger l = Logger.getLogger("oracle.iam.clientperf");
            if (l.isLoggable(Level.FINE)) {
                Exception e = new Exception();
                StackTraceElement[] s = e.getStackTrace();
                StackTraceElement ste = null;
                for (int i = 0; i < s.length && ste == null; i++) {
                    if (s[i].getClassName().contains(".ui.")) {
                        ste = s[i];
                    }
                }
                // The arguments are spread over more lines here, but the placeholder order is the
                // same as everywhere else: API name, interface name, UI class, UI method, elapsed
                // milliseconds.
                l.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                      new Object[] {
                      "getUserPasswordPolicyDescription", "tcUnauthenticatedOperationsIntf",
                      ste != null ? ste.getClassName() : "NON-UI Class", ste != null ? ste.getMethodName() : "NON-UI Method",
                      System.currentTimeMillis() - timeStart });
            }
        }
    }

    /**
     * Method getName ...
     *
     * @return String
     */
    @Override
    public String getName() throws tcAPIException {
        // Asks the bean for its name through getNamex. Apart from the context, no argument is
        // sent.
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        String oimContext = null;
        try {
            oimContext = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }
        long timeStart = System.currentTimeMillis();
        try {
            // The name is not stored, so repeated calls each go to the bean.
            return tcUnauthenticatedOperationsIntf.getNamex(oimContext);
        } catch (EJBException ejbException) {
            if (ejbException.getCause() instanceof RuntimeException) {
                throw (RuntimeException)ejbException.getCause();
            }
            throw ejbException;
        } finally {
            Logger l = Logger.getLogger("oracle.iam.clientperf");
            if (l.isLoggable(Level.FINE)) {
                Exception e = new Exception();
                StackTraceElement[] s = e.getStackTrace();
                StackTraceElement ste = null;
                for (int i = 0; i < s.length && ste == null; i++) {
                    if (s[i].getClassName().contains(".ui.")) {
                        ste = s[i];
                    }
                }
                l.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                      new Object[] {
                      "getName", "tcUnauthenticatedOperationsIntf", ste != null ? ste.getClassName() : "NON-UI Class",
                      ste != null ? ste.getMethodName() : "NON-UI Method", System.currentTimeMillis() - timeStart });
            }
        }
    }

    /**
     * Method close ...
     *
     */

    @Override
    public void close() {
        // Even close sets up and wraps a context before calling closex. It declares no checked
        // exceptions, and afterwards the field still holds the same bean, so later calls on this
        // delegate still forward to it.
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        String oimContext = null;
        try {
            oimContext = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }
        long timeStart = System.currentTimeMillis();
        try {
            // A RuntimeException raised during closex reaches the caller unwrapped, just as it
            // does for the other operations.
            tcUnauthenticatedOperationsIntf.closex(oimContext);
        } catch (EJBException ejbException) {
            if (ejbException.getCause() instanceof RuntimeException) {
                throw (RuntimeException)ejbException.getCause();
            }
            throw ejbException;
        } finally {
            Logger l = Logger.getLogger("oracle.iam.clientperf");
            if (l.isLoggable(Level.FINE)) {
                Exception e = new Exception();
                StackTraceElement[] s = e.getStackTrace();
                StackTraceElement ste = null;
                for (int i = 0; i < s.length && ste == null; i++) {
                    if (s[i].getClassName().contains(".ui.")) {
                        ste = s[i];
                    }
                }
                l.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                      new Object[] {
                      "close", "tcUnauthenticatedOperationsIntf", ste != null ? ste.getClassName() : "NON-UI Class",
                      ste != null ? ste.getMethodName() : "NON-UI Method", System.currentTimeMillis() - timeStart });
            }
        }
    }

    /**
     * Method setCountry ...
     *
     */
    @Override
    public void setCountry(String country) {
        // Forwards country to setCountryx. Nothing is stored in this delegate, so any locale state
        // is held only by the bean.
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        String oimContext = null;
        try {
            oimContext = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }
        long timeStart = System.currentTimeMillis();
        try {
            // This class does not tie the three locale setters together; each sends its own value
            // in its own call, in whatever order the caller uses.
            tcUnauthenticatedOperationsIntf.setCountryx(country, oimContext);
        } catch (EJBException ejbException) {
            if (ejbException.getCause() instanceof RuntimeException) {
                throw (RuntimeException)ejbException.getCause();
            }
            throw ejbException;
        } finally {
            Logger l = Logger.getLogger("oracle.iam.clientperf");
            if (l.isLoggable(Level.FINE)) {
                Exception e = new Exception();
                StackTraceElement[] s = e.getStackTrace();
                StackTraceElement ste = null;
                for (int i = 0; i < s.length && ste == null; i++) {
                    if (s[i].getClassName().contains(".ui.")) {
                        ste = s[i];
                    }
                }
                l.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                      new Object[] {
                      "setCountry", "tcUnauthenticatedOperationsIntf", ste != null ? ste.getClassName() : "NON-UI Class",
                      ste != null ? ste.getMethodName() : "NON-UI Method", System.currentTimeMillis() - timeStart });
            }
        }
    }

    /**
     * Method setLanguage ...
     *
     */
    @Override
    public void setLanguage(String language) {
        // Forwards language to setLanguagex, with the same context setup and timing as the other
        // operations.
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        String oimContext = null;
        try {
            oimContext = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }
        long timeStart = System.currentTimeMillis();
        try {
            // A null or empty language string is sent unchecked.
            tcUnauthenticatedOperationsIntf.setLanguagex(language, oimContext);
        } catch (EJBException ejbException) {
            if (ejbException.getCause() instanceof RuntimeException) {
                throw (RuntimeException)ejbException.getCause();
            }
            throw ejbException;
        } finally {
            Logger l = Logger.getLogger("oracle.iam.clientperf");
            if (l.isLoggable(Level.FINE)) {
                Exception e = new Exception();
                StackTraceElement[] s = e.getStackTrace();
                StackTraceElement ste = null;
                for (int i = 0; i < s.length && ste == null; i++) {
                    if (s[i].getClassName().contains(".ui.")) {
                        ste = s[i];
                    }
                }
                l.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                      new Object[] {
                      "setLanguage", "tcUnauthenticatedOperationsIntf", ste != null ? ste.getClassName() : "NON-UI Class",
                      ste != null ? ste.getMethodName() : "NON-UI Method", System.currentTimeMillis() - timeStart });
            }
        }
    }

    /**
     * Method setVariant ...
     *
     */

    @Override
    public void setVariant(String variant) {
        // Forwards variant to setVariantx. Like setCountry and setLanguage, it declares no checked
        // exceptions.
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        String oimContext = null;
        try {
            oimContext = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }
        long timeStart = System.currentTimeMillis();
        try {
            // This is the last locale call. Because of the context wrapping, each of the three
            // setters carries the context current at its own moment.
            tcUnauthenticatedOperationsIntf.setVariantx(variant, oimContext);
        } catch (EJBException ejbException) {
            if (ejbException.getCause() instanceof RuntimeException) {
                throw (RuntimeException)ejbException.getCause();
            }
            throw ejbException;
        } finally {
            Logger l = Logger.getLogger("oracle.iam.clientperf");
            if (l.isLoggable(Level.FINE)) {
                Exception e = new Exception();
                StackTraceElement[] s = e.getStackTrace();
                StackTraceElement ste = null;
                for (int i = 0; i < s.length && ste == null; i++) {
                    if (s[i].getClassName().contains(".ui.")) {
                        ste = s[i];
                    }
                }
                l.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                      new Object[] {
                      "setVariant", "tcUnauthenticatedOperationsIntf", ste != null ? ste.getClassName() : "NON-UI Class",
                      ste != null ? ste.getMethodName() : "NON-UI Method", System.currentTimeMillis() - timeStart });
            }
        }
    }

    /**
     * Injects the bean directly and bypasses JNDI, which is how an instance built with the
     * no-argument constructor becomes usable. Passing null returns the delegate to the state where
     * every operation fails at its forwarding call.
     */
    public void settcUnauthenticatedOperationsIntf(tcUnauthenticatedOperationsIntfExtended tcUnauthenticatedOperationsIntf) {
        this.tcUnauthenticatedOperationsIntf = tcUnauthenticatedOperationsIntf;
    }

    /**
     * Custom deserialization. defaultReadObject must run first so the stream's default field data
     * is read in the expected order; only then is the transient target replaced.
     */
    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        in.defaultReadObject();
        // The target is always taken from the Spring bean named
        // tcUnauthenticatedOperationsIntfEJB, however the original instance got its bean, so
        // SpringBeanFactory must be able to supply that bean in the process that reads the object.
        tcUnauthenticatedOperationsIntf =
                SpringBeanFactory.getBean("tcUnauthenticatedOperationsIntfEJB",
                                                                                   tcUnauthenticatedOperationsIntfExtended.class);
    }

}

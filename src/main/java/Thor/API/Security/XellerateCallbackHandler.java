/*
 * Supplies a fixed username, password and, if given, URL to a JAAS login when the login module
 * asks for them through callbacks. The constructors only store the values. handle later answers
 * each callback in array order, filling NameCallback, PasswordCallback and WebLogic's URLCallback,
 * and rejects any other type.
 */
package Thor.API.Security;

import java.io.IOException;

import javax.security.auth.callback.Callback;
import javax.security.auth.callback.CallbackHandler;
import javax.security.auth.callback.NameCallback;
import javax.security.auth.callback.PasswordCallback;
import javax.security.auth.callback.UnsupportedCallbackException;

import weblogic.security.auth.callback.URLCallback;

public class XellerateCallbackHandler
implements CallbackHandler {

private transient String username;
private transient char[] password;
private transient Object credential;
private transient Object signature;
String URL;

public XellerateCallbackHandler(String username, char[] password) {

    this.username = username;
    // The array is stored by reference, and credential points to the same array, so changing it in
    // the caller also changes what a later handle call supplies.
    this.password = password;
    this.credential = password;
}

@Deprecated
public XellerateCallbackHandler(String username, String password) {
    this(username, password.toCharArray());
  }

/**
 * Leaves password null, so any PasswordCallback answered by this instance receives null.
 */
public XellerateCallbackHandler(String username, Object signature) {

    this.username = username;
    this.signature = signature;
}

@Deprecated
public XellerateCallbackHandler(String username, String password,
      String URL) {
    this(username, password.toCharArray(), URL);
  }

  public XellerateCallbackHandler(String username, char[] password, String URL) {

    this(username, password);
    this.URL = URL;
  }

 
  @Override
    public void handle(Callback[] callbacks)
          throws IOException, javax.security.auth.callback.UnsupportedCallbackException {

      for (int i = 0; i < callbacks.length; i++) {
        if (callbacks[i] instanceof javax.security.auth.callback.NameCallback) {
          NameCallback nc = (NameCallback) callbacks[i];

          nc.setName(username);
        } else if (callbacks[i] instanceof PasswordCallback) {
          PasswordCallback pc = (PasswordCallback) callbacks[i];
          pc.setPassword(password);
        } else {
          // The URLCallback check has its own try because that class comes from WebLogic. If the
          // class is absent at runtime, the NoClassDefFoundError is swallowed and the callback is
          // rejected like any other unknown type.
          try {
            if (callbacks[i] instanceof weblogic.security.auth.callback.URLCallback) {
              URLCallback uc = (URLCallback) callbacks[i];

              uc.setURL(URL);
              continue;
            }
          } catch (NoClassDefFoundError ex) {
          }
          // Stops at the first unsupported callback; callbacks earlier in the array have already
          // been filled.
          throw new UnsupportedCallbackException(callbacks[i],
                "Callback handler not support");
        }
      }
   
}
}

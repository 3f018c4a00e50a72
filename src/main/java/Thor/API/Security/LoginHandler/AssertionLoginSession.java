package Thor.API.Security.LoginHandler;

import com.selmedor.xl.crypto.Base64;
import com.selmedor.xl.crypto.tcCryptoHelper;
import com.selmedor.xl.crypto.tcCryptoUtil;
import com.sun.security.auth.UserPrincipal;

import javax.security.auth.Subject;
import javax.security.auth.login.LoginException;

/**
 * A login session for a user name that the server asserts without a password: its subject holds
 * the user's principal and, as its password, the user name signed with the server's signing key
 * (the key of the crypto configuration's PKI provider), in the signed-password form.
 */
public class AssertionLoginSession extends LoginSession
{
   public AssertionLoginSession(String userName) throws LoginException
   {
      // The subject is built here and no LoginContext is set, so logout on this session does
      // nothing.
      super(new Subject());
      subject.getPrincipals().add(new UserPrincipal(userName));
      try
      {
         // The alias of the signing key set for the PKI provider in the crypto configuration.
         String alias = tcCryptoHelper.getCryptoConfiguration().getPKIProviderConfigParams()
               .getKeysConfigParams().getKeyConfigParams().getAlias();
         // Same prefix and Base64 form that JAASLoginHandler builds for a signed message, so both
         // present the password the same way.
         subject.getPrivateCredentials().add((LoginHandler.SIGNED_PASSWORD_PREFIX
               + Base64.getEncoded(tcCryptoUtil.getSerializedMessage(tcCryptoUtil.sign(userName, alias))))
               .toCharArray());
      }
      catch (Exception e)
      {
         // LoginException takes no cause in its constructor, so the cause is attached with
         // initCause.
         LoginException le = new LoginException(e.getMessage());
         le.initCause(e);
         throw le;
      }
   }
}

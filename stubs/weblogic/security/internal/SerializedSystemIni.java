// Stand-in for the application server's domain secret (weblogic.security.internal): the key in
// security/SerializedSystemIni.dat under the domain home, made on first use.
package weblogic.security.internal;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.security.SecureRandom;

import weblogic.security.internal.encryption.EncryptionService;

public class SerializedSystemIni {

    public static synchronized EncryptionService getEncryptionService(String domainHome) {
        File file = new File(new File(domainHome, "security"), "SerializedSystemIni.dat");
        try {
            if (!file.isFile()) {
                byte[] key = new byte[16];
                new SecureRandom().nextBytes(key);
                file.getParentFile().mkdirs();
                Files.write(file.toPath(), key);
            }
            return new EncryptionService(Files.readAllBytes(file.toPath()));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}

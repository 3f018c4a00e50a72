// Stand-in for the application server's service that takes clear or encrypted values
// (weblogic.security.internal.encryption): values without the encryption prefix are clear text.
package weblogic.security.internal.encryption;

public class ClearOrEncryptedService {

    private final EncryptionService service;

    public ClearOrEncryptedService(EncryptionService service) {
        this.service = service;
    }

    public String encrypt(String clearText) {
        return service.encrypt(clearText);
    }

    public String decrypt(String value) {
        return value != null && value.startsWith(EncryptionService.PREFIX) ? service.decrypt(value) : value;
    }
}

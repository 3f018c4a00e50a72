// Stand-in for the HTTP client library (HTTPClient): a failure inside a request-handling module.
package HTTPClient;

public class ModuleException extends Exception {

    public ModuleException(String message) {
        super(message);
    }
}

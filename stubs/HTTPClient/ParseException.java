// Stand-in for the HTTP client library (HTTPClient): a response or header that cannot be parsed.
package HTTPClient;

public class ParseException extends Exception {

    public ParseException(String message) {
        super(message);
    }
}

// Stand-in for the object-relational mapper's database failure (oracle.toplink.exceptions), unchecked.
package oracle.toplink.exceptions;

public class DatabaseException extends RuntimeException {

    public DatabaseException(String message) {
        super(message);
    }

    public DatabaseException(String message, Throwable cause) {
        super(message, cause);
    }
}

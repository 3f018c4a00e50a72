// Stand-in for a metadata repository query condition on documents (oracle.mds.query).
package oracle.mds.query;

import org.w3c.dom.Document;

public abstract class Condition {

    /** Whether the document under that absolute name meets the condition. */
    abstract boolean matches(String absoluteName, Document document);

    public Condition and(final Condition other) {
        final Condition self = this;
        return new Condition() {
            boolean matches(String absoluteName, Document document) {
                return self.matches(absoluteName, document) && other.matches(absoluteName, document);
            }
        };
    }

    public Condition or(final Condition other) {
        final Condition self = this;
        return new Condition() {
            boolean matches(String absoluteName, Document document) {
                return self.matches(absoluteName, document) || other.matches(absoluteName, document);
            }
        };
    }
}

// Stand-in for the SOA composite management API (oracle.soa.management): a composite's name,
// written "domain/name!revision".
package oracle.soa.management;

public class CompositeDN implements Comparable<CompositeDN>, java.io.Serializable {

    private final String domainName;
    private final String compositeName;
    private final String revision;

    public CompositeDN(String domainName, String compositeName, String revision) {
        this.domainName = domainName;
        this.compositeName = compositeName;
        this.revision = revision;
    }

    public CompositeDN(String stringDN) {
        int slash = stringDN.indexOf('/');
        int bang = stringDN.indexOf('!', slash + 1);
        if (slash < 0 || bang < 0) {
            throw new IllegalArgumentException("Not a composite DN: " + stringDN);
        }
        this.domainName = stringDN.substring(0, slash);
        this.compositeName = stringDN.substring(slash + 1, bang);
        this.revision = stringDN.substring(bang + 1);
    }

    public String getDomainName() {
        return domainName;
    }

    public String getCompositeName() {
        return compositeName;
    }

    public String getRevision() {
        return revision;
    }

    public String getStringDN() {
        return domainName + "/" + compositeName + "!" + revision;
    }

    /** Orders by domain, then name, then revision compared number by number ("1.10" after "1.9"). */
    public int compareTo(CompositeDN other) {
        int result = domainName.compareTo(other.domainName);
        if (result == 0) {
            result = compositeName.compareTo(other.compositeName);
        }
        if (result == 0) {
            result = compareRevisions(revision, other.revision);
        }
        return result;
    }

    private static int compareRevisions(String a, String b) {
        String[] left = a.split("\\.");
        String[] right = b.split("\\.");
        for (int i = 0; i < Math.min(left.length, right.length); i++) {
            int result;
            try {
                result = Long.compare(Long.parseLong(left[i]), Long.parseLong(right[i]));
            } catch (NumberFormatException e) {
                result = left[i].compareTo(right[i]);
            }
            if (result != 0) {
                return result;
            }
        }
        return Integer.compare(left.length, right.length);
    }

    public boolean equals(Object other) {
        return other instanceof CompositeDN && getStringDN().equals(((CompositeDN) other).getStringDN());
    }

    public int hashCode() {
        return getStringDN().hashCode();
    }

    public String toString() {
        return getStringDN();
    }
}

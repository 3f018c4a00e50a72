package oracle.iam.oimupgrade.standalone;

/**
 * Upgrade helper of the earlier standalone upgrade tool; the one-hop upgrade keeps a reference
 * to it.
 */
public class OIMUpgrade {
}

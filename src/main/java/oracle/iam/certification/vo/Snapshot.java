package oracle.iam.certification.vo;

/**
 * An object kept as a snapshot, which can tell whether another snapshot holds the same data.
 */
public interface Snapshot<T> {

	boolean isSnapshotEquivalent(T otherSnapshot);
}

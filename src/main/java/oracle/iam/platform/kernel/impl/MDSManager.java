package oracle.iam.platform.kernel.impl;

public interface MDSManager {
}

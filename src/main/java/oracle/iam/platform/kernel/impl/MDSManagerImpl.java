package oracle.iam.platform.kernel.impl;

public class MDSManagerImpl {
}

package oracle.iam.platform.entitymgr.util;

public class SearchUtil {
}

package oracle.iam.request.util;

public class PluginsCache {
}

package oracle.iam.platform.jaxb;

/**
 * Element type of the plug-in descriptor schema, created by ObjectFactory.
 */
public class Oimplugininstances {

    /**
     * Nested element type for the plug-in instances; Mapping sits inside it.
     */
    public static class Plugininstances {

        public static class Mapping {
        }
    }
}

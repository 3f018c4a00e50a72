// Stand-in for the platform security services' context factory (oracle.security.jps).
package oracle.security.jps;

public class JpsContextFactory {

    private static final JpsContextFactory FACTORY = new JpsContextFactory();

    private static final JpsContext CONTEXT = new JpsContext();

    public static JpsContextFactory getContextFactory() throws JpsException {
        return FACTORY;
    }

    /** The default context: one per process, with the in-memory policy and credential stores. */
    public JpsContext getContext() throws JpsException {
        return CONTEXT;
    }
}

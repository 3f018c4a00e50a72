// Stand-in for the security services configuration file (jps-config.xml) binding: reads and writes the file through JAXB (oracle.security.jps.v11_1.config.jaxb).
package oracle.security.jps.v11_1.config.jaxb;

import java.io.File;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBException;
import javax.xml.bind.Marshaller;

import oracle.security.jps.JpsException;

public class JpsConfigSerializer {

    private static JAXBContext context() throws JAXBException {
        return JAXBContext.newInstance(JpsConfig.class);
    }

    public JpsConfig unmarshall(String file) throws JpsException {
        try {
            return (JpsConfig) context().createUnmarshaller().unmarshal(new File(file));
        } catch (JAXBException e) {
            throw new JpsException("Cannot read " + file, e);
        }
    }

    public void marshall(JpsConfig config, String file) throws JpsException {
        try {
            Marshaller m = context().createMarshaller();
            m.setProperty(Marshaller.JAXB_FORMATTED_OUTPUT, Boolean.TRUE);
            m.marshal(config, new File(file));
        } catch (JAXBException e) {
            throw new JpsException("Cannot write " + file, e);
        }
    }
}

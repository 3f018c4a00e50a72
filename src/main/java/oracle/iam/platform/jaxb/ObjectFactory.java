/*
 * Supplies JAXB with one factory method per bound plugin-configuration type, nested types
 * included. Each method returns a new, empty instance made with that type's no-argument
 * constructor, so callers fill in fields afterwards.
 */
package oracle.iam.platform.jaxb;

import javax.xml.bind.annotation.XmlRegistry;

@XmlRegistry
public class ObjectFactory {

    public PluginpointsType createPluginpointsType() {
        return new PluginpointsType();
    }

    public Oimplugininstances createOimplugininstances() {
        return new Oimplugininstances();
    }

    /**
     * Nested types are reached through their enclosing class, so the method name joins both names.
     */
    public PluginpointType.ExpectedMetadata createPluginpointTypeExpectedMetadata() {
        return new PluginpointType.ExpectedMetadata();
    }

    public PluginType createPluginType() {
        return new PluginType();
    }

    /**
     * Mapping sits two levels deep, under Oimplugininstances and then Plugininstances.
     */
    public Oimplugininstances.Plugininstances.Mapping createOimplugininstancesPlugininstancesMapping() {
        return new Oimplugininstances.Plugininstances.Mapping();
    }

    public PluginpointType.Resolver createPluginpointTypeResolver() {
        return new PluginpointType.Resolver();
    }

    public Oimpluginpoints createOimpluginpoints() {
        return new Oimpluginpoints();
    }

    public PluginpointType createPluginpointType() {
        return new PluginpointType();
    }

    public Oimplugininstances.Plugininstances createOimplugininstancesPlugininstances() {
        return new Oimplugininstances.Plugininstances();
    }

    public Oimplugins createOimplugins() {
        return new Oimplugins();
    }

    public PluginsType createPluginsType() {
        return new PluginsType();
    }

    public MappingType createMappingType() {
        return new MappingType();
    }

    public MetadataType createMetadataType() {
        return new MetadataType();
    }

}

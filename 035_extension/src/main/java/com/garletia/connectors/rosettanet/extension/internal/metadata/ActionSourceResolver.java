/*
 * Supplies the output metadata type for the receive side of a RosettaNet PIP. It reads the receive
 * action and receive root element from the connector configuration, opens that action's XSD beside
 * the PIP file, and loads the root element's type from that schema. A missing configuration,
 * action, schema or root type stops resolution with an exception instead of yielding a generic
 * type.
 */
package com.garletia.connectors.rosettanet.extension.internal.metadata;

import com.garletia.connectors.rosettanet.internal.Utility;
import com.garletia.connectors.rosettanet.extension.internal.config.RosettaNetConfig;
import com.garletia.connectors.rosettanet.extension.internal.config.pip.ActionDetail;

import java.io.InputStream;
import java.util.Collections;

import javax.xml.namespace.QName;

import org.mule.metadata.api.model.MetadataType;
import org.mule.metadata.xml.api.ModelFactory;
import org.mule.metadata.xml.api.XmlTypeLoader;
import org.mule.runtime.api.metadata.MetadataContext;
import org.mule.runtime.api.metadata.MetadataResolvingException;
import org.mule.runtime.api.metadata.resolving.FailureCode;
import org.mule.runtime.api.metadata.resolving.OutputTypeResolver;

public class ActionSourceResolver implements OutputTypeResolver {

    @Override
    public MetadataType getOutputType(MetadataContext context, Object key) throws MetadataResolvingException {
        // Metadata can only be resolved against a configuration; without one, resolution fails
        // with INVALID_CONFIGURATION.
        RosettaNetConfig config = (RosettaNetConfig) context.getConfig()
                .orElseThrow(() -> new MetadataResolvingException("No configuration supplied for metadata generation",
                                                                  FailureCode.INVALID_CONFIGURATION));
        ActionDetail action = config.getReceiveAction();
        String pipFile = config.getPipFile();
        
        if(action == null)
            throw new MetadataResolvingException("No send action defined for PIP ["+pipFile+"]", FailureCode.INVALID_CONFIGURATION);
        
        // The path from Utility.directoryPath is used as a prefix and the XSD name is appended
        // directly, so the schema must sit in the same folder as the PIP file.
        String xsdPath = Utility.directoryPath(pipFile) + action.getXsdName();

        InputStream xsdStream = Utility.findResource(xsdPath);
        // The error names both the resolved path and the PIP file, which helps tell a wrong XSD
        // name from a wrong base path.
        if(xsdStream == null){
            throw new IllegalArgumentException("XSD not found at ["+ xsdPath +"] (base path ["+pipFile+"])");
        }
        // The schema map holds a single entry keyed by the XSD name, so the model is built from
        // this one schema document.
        ModelFactory factory = ModelFactory.fromSchemas(Collections.singletonMap(action.getXsdName(), xsdStream));
        XmlTypeLoader typeLoader = new XmlTypeLoader(factory);

        // The one-argument QName constructor gives a local name with no namespace.
        QName qname = new QName(config.getReceiveRoot());
        // load returns an Optional; an empty one means the loader found no type for the root name.
        return typeLoader.load(qname, null).orElseThrow(() -> new MetadataResolvingException("Unable to load metadata from schema definition for PIP ["+pipFile+"]",
            FailureCode.INVALID_CONFIGURATION));
    }

    /**
     * Both this resolver and SendActionResolver report the same category name.
     */
    @Override
    public String getCategoryName() {
        return "RosettaNet";
    }
}

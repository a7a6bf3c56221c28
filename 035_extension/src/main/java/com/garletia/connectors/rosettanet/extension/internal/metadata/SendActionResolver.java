/*
 * Supplies the input metadata type for the send side of a RosettaNet PIP, which gives the
 * sendAction content parameter its type. It takes the send action and send root element from the
 * connector configuration, finds that action's XSD beside the PIP file, and loads the root
 * element's type from it. A missing configuration, action, schema or type fails resolution with an
 * exception.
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
import org.mule.runtime.api.metadata.resolving.InputTypeResolver;

public class SendActionResolver implements InputTypeResolver {

    @Override
    public MetadataType getInputMetadata(MetadataContext context, Object key)
            throws MetadataResolvingException {
        // Without a configuration there is no PIP to read, so resolution fails as an invalid
        // configuration.
        RosettaNetConfig config = (RosettaNetConfig) context.getConfig()
                .orElseThrow(() -> new MetadataResolvingException("No configuration supplied for metadata generation",
                        FailureCode.INVALID_CONFIGURATION));
        ActionDetail action = config.getSendAction();
        String pipFile = config.getPipFile();
        
        if(action == null)
            throw new MetadataResolvingException("No send action defined for PIP ["+pipFile+"]", FailureCode.INVALID_CONFIGURATION);
        
        // The XSD name is appended straight onto the PIP file's directory path, so the schema must
        // live next to the PIP file.
        String xsdPath = Utility.directoryPath(pipFile) + action.getXsdName();

        InputStream xsdStream = Utility.findResource(xsdPath);
        if(xsdStream == null){
            throw new IllegalArgumentException("XSD not found at ["+ xsdPath +"] (base path ["+pipFile+"])");
        }
        // Only this one schema, keyed by its XSD name, is given to the model factory.
        ModelFactory factory = ModelFactory.fromSchemas(Collections.singletonMap(action.getXsdName(), xsdStream));
        XmlTypeLoader typeLoader = new XmlTypeLoader(factory);

        // The root has only a local part and no namespace, since the single-argument QName
        // constructor is used.
        QName qname = new QName(config.getSendRoot());
        // An empty Optional from load, meaning no type was found for the root, becomes an
        // INVALID_CONFIGURATION failure.
        return typeLoader.load(qname, null).orElseThrow(() -> new MetadataResolvingException("Unable to load metadata from schema definition for PIP ["+pipFile+"]",
            FailureCode.INVALID_CONFIGURATION));
    }

    /**
     * Shares its category name with ActionSourceResolver.
     */
    @Override
    public String getCategoryName() {
        return "RosettaNet";
    }
}

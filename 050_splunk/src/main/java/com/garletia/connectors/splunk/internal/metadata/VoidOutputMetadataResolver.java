/*
 * Tells the Mule metadata system that an operation yields no output value: whatever context or key
 * it is given, the resolved output type is a void type in the Java metadata format.
 */
package com.garletia.connectors.splunk.internal.metadata;

import org.mule.metadata.api.builder.BaseTypeBuilder;
import org.mule.metadata.api.builder.VoidTypeBuilder;
import org.mule.metadata.api.model.MetadataFormat;
import org.mule.metadata.api.model.MetadataType;
import org.mule.runtime.api.metadata.MetadataContext;
import org.mule.runtime.api.metadata.resolving.OutputTypeResolver;

public class VoidOutputMetadataResolver implements OutputTypeResolver {

    @Override
    public String getCategoryName() {
        return "Splunk";
    }

    @Override
    public MetadataType getOutputType(MetadataContext context, Object key) {
        // Neither the context nor the key is read, so every call builds the same void type and
        // never fails on a missing key.
        VoidTypeBuilder outputBuilder = BaseTypeBuilder.create(MetadataFormat.JAVA).voidType();
        return outputBuilder.build();
    }

    @Override
    public String getResolverName() {
        return "Splunk-void-outputResolver";
    }
}

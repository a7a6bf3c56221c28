/*
 * Types a response in two parts from the metadata key. The body output type comes from the example
 * response through resolveMetadata. The attributes type wraps the header types built from the
 * example response headers. Both rely on the base class parsing and share its default category.
 */
package com.garletia.connectors.http.citizen.internal.request.metadata;

import com.garletia.connectors.http.citizen.api.request.CitizenMetadataKey;

import org.mule.metadata.api.builder.ObjectTypeBuilder;
import org.mule.metadata.api.model.MetadataType;
import org.mule.metadata.json.api.JsonTypeLoader;
import org.mule.runtime.api.metadata.MetadataContext;
import org.mule.runtime.api.metadata.MetadataResolvingException;
import org.mule.runtime.api.metadata.resolving.AttributesTypeResolver;
import org.mule.runtime.api.metadata.resolving.OutputTypeResolver;

public class OutputResponseMetadataResolver extends AbstractMetadataResolver implements
                                           OutputTypeResolver<CitizenMetadataKey>, AttributesTypeResolver<CitizenMetadataKey> {


    @Override
    public MetadataType getOutputType(MetadataContext context,
                                      CitizenMetadataKey httpMetadataKey)
            throws MetadataResolvingException {
        return resolveMetadata(context, httpMetadataKey.getExampleResponse());
    }

    @Override
    public MetadataType getAttributesType(MetadataContext context, CitizenMetadataKey httpMetadataKey) throws MetadataResolvingException {
        ObjectTypeBuilder attributesTypeBuilder = context.getTypeBuilder().withFormat(JsonTypeLoader.JSON).objectType();
        // Headers sit under a single "headers" field labelled Headers, with every header typed as
        // a string. A header example containing an object, array or null throws before this type
        // is built.
        attributesTypeBuilder.addField().key("headers").label("Headers").value(resolveAttributesMetadata(context, httpMetadataKey.getExampleResponseHeaders()));
        return attributesTypeBuilder.build();
    }

    @Override
    public String getResolverName() {
        return "HttpOutputMetadataResolver";
    }
}

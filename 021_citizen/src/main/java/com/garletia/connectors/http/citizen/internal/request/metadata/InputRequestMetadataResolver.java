/*
 * Types a request's input from the example request text held in the metadata key, leaving all
 * parsing to resolveMetadata in the base class. It keeps the base default category, and a null
 * example yields an empty object type.
 */
package com.garletia.connectors.http.citizen.internal.request.metadata;

import com.garletia.connectors.http.citizen.api.request.CitizenMetadataKey;

import org.mule.metadata.api.model.MetadataType;
import org.mule.runtime.api.metadata.MetadataContext;
import org.mule.runtime.api.metadata.MetadataResolvingException;
import org.mule.runtime.api.metadata.resolving.InputTypeResolver;

public class InputRequestMetadataResolver extends AbstractMetadataResolver implements InputTypeResolver<CitizenMetadataKey> {


    @Override
    public MetadataType getInputMetadata(MetadataContext context,
                                          CitizenMetadataKey httpMetadataKey)
            throws MetadataResolvingException {
        return resolveMetadata(context, httpMetadataKey.getExampleRequest());
    }
}

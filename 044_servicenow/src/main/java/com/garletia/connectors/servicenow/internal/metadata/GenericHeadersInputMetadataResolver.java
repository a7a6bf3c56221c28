/*
 * Resolves the input header type for the service and operation in a ServiceTypeGroup key. It
 * delegates to the metadata retriever, which finds the operation in the service's WSDL model and
 * returns the headers part of its input type.
 */
package com.garletia.connectors.servicenow.internal.metadata;

import com.garletia.connectors.servicenow.api.group.ServiceTypeGroup;

import org.mule.metadata.api.model.MetadataType;
import org.mule.runtime.api.connection.ConnectionException;
import org.mule.runtime.api.metadata.MetadataContext;
import org.mule.runtime.api.metadata.resolving.InputTypeResolver;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Provides headers input metadata of the headers of different operations
 */
public class GenericHeadersInputMetadataResolver implements InputTypeResolver<ServiceTypeGroup> {

    private static final Logger logger = LoggerFactory.getLogger(GenericHeadersInputMetadataResolver.class);
    private final ServiceNowMetadataRetriever retriever = new ServiceNowMetadataRetriever();

    @Override
    public MetadataType getInputMetadata(MetadataContext metadataContext, ServiceTypeGroup key) throws ConnectionException {
        logger.debug("Getting headers input metadata for {} : {}.", key.getService(), key.getOperation());
        // Fails before any lookup when the context has no connection. An unknown service raises
        // BAD_REQUEST, and an operation missing from the WSDL raises NullPointerException.
        return retriever.getHeadersInputMetadata(metadataContext, key);
    }

    @Override
    public String getCategoryName() {
        return "generic-resolver";
    }

    @Override
    public String getResolverName() {
        // The fully qualified class name serves as the resolver name, so each resolver in the
        // shared category still has a distinct name.
        return GenericHeadersInputMetadataResolver.class.getName();
    }

}

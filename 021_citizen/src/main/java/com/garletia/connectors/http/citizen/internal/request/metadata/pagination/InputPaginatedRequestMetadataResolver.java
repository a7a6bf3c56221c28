/*
 * Types a paginated request's input from the example request text in the paging key, using the
 * same resolveMetadata path as non-paged requests. Only the category differs: it reports the
 * paging category, so paging keys are grouped apart from the non-paged ones.
 */
package com.garletia.connectors.http.citizen.internal.request.metadata.pagination;

import com.garletia.connectors.http.citizen.api.request.pagination.CitizenPagingMetadataKey;
import com.garletia.connectors.http.citizen.internal.request.metadata.AbstractMetadataResolver;

import org.mule.metadata.api.model.MetadataType;
import org.mule.runtime.api.metadata.MetadataContext;
import org.mule.runtime.api.metadata.MetadataResolvingException;
import org.mule.runtime.api.metadata.resolving.InputTypeResolver;

public class InputPaginatedRequestMetadataResolver extends AbstractMetadataResolver implements InputTypeResolver<CitizenPagingMetadataKey> {
    @Override
    public MetadataType getInputMetadata(MetadataContext context,  CitizenPagingMetadataKey citizenPagingMetadataKey) throws MetadataResolvingException {
        return resolveMetadata(context, citizenPagingMetadataKey.getExampleRequest());
    }

    @Override
    public String getCategoryName() {
        return PAGING_METADATA_CATEGORY;
    }
}

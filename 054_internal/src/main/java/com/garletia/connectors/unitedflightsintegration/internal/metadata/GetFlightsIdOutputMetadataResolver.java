/*
 * Supplies the JSON output type of the get-flights-by-id operation by giving the parent resolver a
 * schema resource path, a resolver name and a category.
 */
package com.garletia.connectors.unitedflightsintegration.internal.metadata;

import com.garletia.connectivity.rest.commons.api.datasense.resolver.output.JsonOutputMetadataResolver;
import com.garletia.connectors.unitedflightsintegration.internal.extension.UnitedFlightsIntegration;

public class GetFlightsIdOutputMetadataResolver
        extends JsonOutputMetadataResolver {
    @Override
    public String getSchemaPath() {
        return "/rest_sdk_generated_schemas/get-flights-id-output-schema.json";
    }

    @Override
    public String getResolverName() {
        return "get-flights-id-output-type-resolver";
    }

    /**
     * The category comes from the extension's shared constant, the same value the attributes
     * resolver returns.
     */
    @Override
    public String getCategoryName() {
        return UnitedFlightsIntegration.API_METADATA_CATEGORY;
    }
}

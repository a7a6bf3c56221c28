/*
 * Supplies the JSON output resolver base class with the schema path and category name for the
 * updated-user source, matching its sidecar counterpart.
 */
package com.garletia.connectors.zendesk.internal.metadata.sources.user;

import com.garletia.connectivity.rest.commons.api.datasense.resolver.output.JsonOutputMetadataResolver;

/**
 * Output metadata resolver for the OnUpdatedUser source.
 */
public class OnUpdatedUserOutputMetadataResolver extends JsonOutputMetadataResolver {

    @Override
    public String getSchemaPath() {
        return "/schemas/sources/user/on-updated-user-response.json";
    }

    @Override
    public String getCategoryName() {
        return "OnUpdatedUserCategory";
    }
}

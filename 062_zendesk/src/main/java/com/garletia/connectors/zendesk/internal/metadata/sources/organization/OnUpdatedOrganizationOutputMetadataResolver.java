/*
 * Supplies the JSON output resolver base class with the schema path and category name for the
 * updated-organization source, the same values its sidecar counterpart returns.
 */
package com.garletia.connectors.zendesk.internal.metadata.sources.organization;

import com.garletia.connectivity.rest.commons.api.datasense.resolver.output.JsonOutputMetadataResolver;

/**
 * Output metadata resolver for the OnUpdatedOrganization source.
 */
public class OnUpdatedOrganizationOutputMetadataResolver extends JsonOutputMetadataResolver {

    @Override
    public String getSchemaPath() {
        return "/schemas/sources/organization/on-updated-organization-response.json";
    }

    @Override
    public String getCategoryName() {
        return "OnUpdatedOrganizationCategory";
    }
}

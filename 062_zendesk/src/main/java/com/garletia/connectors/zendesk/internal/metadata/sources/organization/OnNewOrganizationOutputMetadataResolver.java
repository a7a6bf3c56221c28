/*
 * Supplies the JSON output resolver base class with the schema path and category name used to
 * describe the output of the new-organization source.
 */
package com.garletia.connectors.zendesk.internal.metadata.sources.organization;

import com.garletia.connectivity.rest.commons.api.datasense.resolver.output.JsonOutputMetadataResolver;

/**
 * Output metadata resolver for the OnNewOrganization source.
 */
public class OnNewOrganizationOutputMetadataResolver extends JsonOutputMetadataResolver {

    @Override
    public String getSchemaPath() {
        return "/schemas/sources/organization/on-new-organization-response.json";
    }

    @Override
    public String getCategoryName() {
        return "OnNewOrganizationCategory";
    }
}

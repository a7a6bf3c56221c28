/*
 * Supplies the superclass with the schema path and category name for an updated-organization
 * source's output; OnUpdatedOrganizationOutputMetadataResolver names this same schema file and
 * category.
 */
package com.garletia.connectors.zendesk.internal.metadata.sidecar.sources;

import com.garletia.connectors.zendesk.internal.metadata.sidecar.ZendeskAbstractMetadataResolver;

/**
 * Output metadata resolver for the citizen OnUpdatedOrganization source.
 */
public class CitizenOnUpdatedOrganizationOutputMetadataResolver extends ZendeskAbstractMetadataResolver {

    @Override
    public String getSchemaPath() {
        return "/schemas/sources/organization/on-updated-organization-response.json";
    }

    @Override
    public String getCategoryName() {
        return "OnUpdatedOrganizationCategory";
    }
}

/*
 * Supplies the superclass with the schema path and category name for an updated-user source's
 * output; OnUpdatedUserOutputMetadataResolver returns these same two values.
 */
package com.garletia.connectors.zendesk.internal.metadata.sidecar.sources;

import com.garletia.connectors.zendesk.internal.metadata.sidecar.ZendeskAbstractMetadataResolver;

/**
 * Output metadata resolver for the citizen OnUpdatedUser source.
 */
public class CitizenOnUpdatedUserOutputMetadataResolver extends ZendeskAbstractMetadataResolver {

    @Override
    public String getSchemaPath() {
        return "/schemas/sources/user/on-updated-user-response.json";
    }

    @Override
    public String getCategoryName() {
        return "OnUpdatedUserCategory";
    }
}

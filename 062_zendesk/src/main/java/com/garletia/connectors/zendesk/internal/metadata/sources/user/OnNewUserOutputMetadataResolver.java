/*
 * Supplies the JSON output resolver base class with the schema path and category name for the
 * new-user source's output.
 */
package com.garletia.connectors.zendesk.internal.metadata.sources.user;

import com.garletia.connectivity.rest.commons.api.datasense.resolver.output.JsonOutputMetadataResolver;

/**
 * Output metadata resolver for the OnNewUser source.
 */
public class OnNewUserOutputMetadataResolver extends JsonOutputMetadataResolver {

    @Override
    public String getSchemaPath() {
        return "/schemas/sources/user/on-new-user-response.json";
    }

    @Override
    public String getCategoryName() {
        return "OnNewUserCategory";
    }
}

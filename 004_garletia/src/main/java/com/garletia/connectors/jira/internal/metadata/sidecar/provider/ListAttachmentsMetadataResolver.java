/*
 * Supplies output metadata for an operation by pointing the inherited JSON resolver at a bundled
 * attachments schema and returning the category name the resolver is grouped under.
 */
package com.garletia.connectors.jira.internal.metadata.sidecar.provider;

import com.garletia.connectivity.rest.commons.api.datasense.resolver.output.JsonOutputMetadataResolver;

public class ListAttachmentsMetadataResolver  extends JsonOutputMetadataResolver {

    @Override
    public String getSchemaPath() {
        return "/schemas/citizen/citizen-attachments-bean.json";
        }

    public String getCategoryName() {
        return "get-rest-api-3-issue-by-issue-id-or-key-type-resolver";
    }

}

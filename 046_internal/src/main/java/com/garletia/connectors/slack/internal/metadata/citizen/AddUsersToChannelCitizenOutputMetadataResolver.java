/*
 * Supplies the inherited JSON output metadata resolver with two constant strings: the resource
 * path of the add-users-to-channel citizen output schema and its category name.
 */
package com.garletia.connectors.slack.internal.metadata.citizen;

import com.garletia.connectivity.rest.commons.api.datasense.resolver.output.JsonOutputMetadataResolver;

public class AddUsersToChannelCitizenOutputMetadataResolver extends JsonOutputMetadataResolver
{

    @Override
    public String getSchemaPath()
    {
        return "/schemas/citizen/add-users-to-channel-citizen-output-schema.json";
    }

    @Override
    public String getCategoryName()
    {
        return "add-users-to-channel-citizen-type-resolver";
    }
}

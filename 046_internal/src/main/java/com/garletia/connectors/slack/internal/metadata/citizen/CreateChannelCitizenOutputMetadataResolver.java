/*
 * Gives the inherited JSON output resolver two constant strings: the schema resource for the
 * create-channel citizen operation's output and the category name that groups this resolver.
 */
package com.garletia.connectors.slack.internal.metadata.citizen;

import com.garletia.connectivity.rest.commons.api.datasense.resolver.output.JsonOutputMetadataResolver;

public class CreateChannelCitizenOutputMetadataResolver extends JsonOutputMetadataResolver
{
    @Override
    public String getSchemaPath()
    {
        return "/schemas/citizen/create-channel-citizen-output-schema.json";
    }

    @Override
    public String getCategoryName()
    {
        return "create-channel-citizen-type-resolver";
    }
}

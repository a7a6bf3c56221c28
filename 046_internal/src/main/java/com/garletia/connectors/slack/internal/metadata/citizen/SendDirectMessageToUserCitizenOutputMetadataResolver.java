/*
 * Supplies the inherited JSON output metadata resolver with the send-direct-message-to-user
 * citizen output schema path and its category name. Both values are constant strings.
 */
package com.garletia.connectors.slack.internal.metadata.citizen;

import com.garletia.connectivity.rest.commons.api.datasense.resolver.output.JsonOutputMetadataResolver;

public class SendDirectMessageToUserCitizenOutputMetadataResolver extends JsonOutputMetadataResolver
{

    @Override
    public String getSchemaPath()
    {
        return "/schemas/citizen/send-direct-message-to-user-citizen-output-schema.json";
    }

    public String getCategoryName()
    {
        return "send-direct-message-to-user-citizen-type-resolver";
    }
}

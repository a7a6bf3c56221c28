/*
 * Feeds the inherited JSON output metadata resolver a constant resource path for the
 * post-message-to-channel citizen output schema, plus the category name grouping this resolver.
 */
package com.garletia.connectors.slack.internal.metadata.citizen;

import com.garletia.connectivity.rest.commons.api.datasense.resolver.output.JsonOutputMetadataResolver;

public class PostMessageToChannelCitizenOutputMetadataResolver extends JsonOutputMetadataResolver
    {

        @Override
        public String getSchemaPath()
        {
            return "/schemas/citizen/post-message-to-channel-citizen-output-schema.json";
        }

        public String getCategoryName()
        {
            return "post-message-to-channel-citizen-type-resolver";
        }
}

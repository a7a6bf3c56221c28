/*
 * Points the inherited JSON output resolver at the find-user-by-email citizen output schema and
 * names its category. Both methods only return constant strings.
 */
package com.garletia.connectors.slack.internal.metadata.citizen;

import com.garletia.connectivity.rest.commons.api.datasense.resolver.output.JsonOutputMetadataResolver;

public class FindUserByEmailCitizenOutputMetadataResolver extends JsonOutputMetadataResolver
{

    @Override
    public String getSchemaPath() {
        return "/schemas/citizen/find-user-by-email-citizen-output-schema.json";
    }

    public String getCategoryName()
    {
        return "find-user-by-email-citizen-type-resolver";
    }

}

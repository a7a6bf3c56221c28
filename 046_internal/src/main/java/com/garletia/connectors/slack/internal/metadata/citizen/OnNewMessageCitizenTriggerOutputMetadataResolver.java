/*
 * Returns a constant schema path and category name for the new-message trigger output. Its schema
 * sits directly under /schemas rather than under /schemas/citizen.
 */
package com.garletia.connectors.slack.internal.metadata.citizen;

import com.garletia.connectivity.rest.commons.api.datasense.resolver.output.JsonOutputMetadataResolver;

public class OnNewMessageCitizenTriggerOutputMetadataResolver extends JsonOutputMetadataResolver
{
	@Override
	public String getSchemaPath()
	{
		return "/schemas/on-new-message-output-schema.json";
	}

	@Override
	public String getCategoryName()
	{
		return "one-new-message-type-resolver";
	}
}

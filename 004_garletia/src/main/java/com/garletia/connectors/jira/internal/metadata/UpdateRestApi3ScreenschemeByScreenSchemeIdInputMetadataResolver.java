package com.garletia.connectors.jira.internal.metadata;

/**
 * The type of the input body of updateRestApi3ScreenschemeByScreenSchemeId, from a JSON schema.
 */
public class UpdateRestApi3ScreenschemeByScreenSchemeIdInputMetadataResolver extends ObjectJsonInputMetadataResolver {
}

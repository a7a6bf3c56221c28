package com.garletia.connectors.jira.internal.metadata;

/**
 * The type of the output of getRestApi3Groupuserpicker, from a JSON schema.
 */
public class GetRestApi3GroupuserpickerOutputMetadataResolver extends ObjectJsonOutputMetadataResolver {
}

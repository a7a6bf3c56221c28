package com.garletia.connectors.jira.internal.metadata;

/**
 * The type of the output of getRestApi3IssuetypescreenschemeMapping, from a JSON schema.
 */
public class GetRestApi3IssuetypescreenschemeMappingOutputMetadataResolver extends ObjectJsonOutputMetadataResolver {
}

package com.garletia.connectors.jira.internal.metadata;

/**
 * The type of the output of getRestApi3Mypermissions, from a JSON schema.
 */
public class GetRestApi3MypermissionsOutputMetadataResolver extends ObjectJsonOutputMetadataResolver {
}

package com.garletia.connectors.jira.internal.metadata;

/**
 * The type of the output of updateRestApi3IssueLinkTypeByIssueLinkTypeId, from a JSON schema.
 */
public class UpdateRestApi3IssueLinkTypeByIssueLinkTypeIdOutputMetadataResolver extends ObjectJsonOutputMetadataResolver {
}

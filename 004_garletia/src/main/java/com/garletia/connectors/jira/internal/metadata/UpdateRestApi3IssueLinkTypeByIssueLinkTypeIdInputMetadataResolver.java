package com.garletia.connectors.jira.internal.metadata;

/**
 * The type of the input body of updateRestApi3IssueLinkTypeByIssueLinkTypeId, from a JSON schema.
 */
public class UpdateRestApi3IssueLinkTypeByIssueLinkTypeIdInputMetadataResolver extends ObjectJsonInputMetadataResolver {
}

package com.garletia.connectors.jira.internal.metadata;

/**
 * The type of the input body of updateRestApi3CustomFieldOptionByFieldId, from a JSON schema.
 */
public class UpdateRestApi3CustomFieldOptionByFieldIdInputMetadataResolver extends ObjectJsonInputMetadataResolver {
}

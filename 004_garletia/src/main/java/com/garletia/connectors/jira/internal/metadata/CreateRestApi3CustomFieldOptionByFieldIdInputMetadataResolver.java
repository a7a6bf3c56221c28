package com.garletia.connectors.jira.internal.metadata;

/**
 * The type of the input body of createRestApi3CustomFieldOptionByFieldId, from a JSON schema.
 */
public class CreateRestApi3CustomFieldOptionByFieldIdInputMetadataResolver extends ObjectJsonInputMetadataResolver {
}

/*
 * Supplies output metadata for issue standard fields from the JSON schema at the path below, under
 * its own category name.
 */
package com.garletia.connectors.jira.internal.metadata.sidecar;

import com.garletia.connectivity.rest.commons.api.datasense.resolver.output.JsonOutputMetadataResolver;

public class IssueStandardFieldsMetadataResolver extends JsonOutputMetadataResolver {

  @Override
  public String getSchemaPath() {
    return "/schemas/citizen/citizen-issue-bean-no-lists.json";
  }

  @Override
  public String getCategoryName() {
    return "on-updated-issue-standard-field-output-metadata-resolver";
  }
}

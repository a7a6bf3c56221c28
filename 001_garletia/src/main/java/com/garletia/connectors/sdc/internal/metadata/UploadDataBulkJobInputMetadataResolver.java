/*
 * Treats bulk upload input as a plain string rather than a JSON schema, and shares its category
 * with the upload output resolver.
 */
package com.garletia.connectors.sdc.internal.metadata;

import com.garletia.connectivity.rest.commons.api.datasense.resolver.input.StringInputMetadataResolver;

public class UploadDataBulkJobInputMetadataResolver extends StringInputMetadataResolver {

  public String getCategoryName() {
    return "upload-data-bulk-job-type-resolver";
  }
}

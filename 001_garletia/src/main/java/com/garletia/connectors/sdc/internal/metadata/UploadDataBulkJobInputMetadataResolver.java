package com.garletia.connectors.sdc.internal.metadata;

import com.garletia.connectivity.salesforcecdpconnector.rest.commons.api.datasense.metadata.input.StringInputMetadataResolver;

/**
 * Bulk upload input is typed as a plain string, so no JSON schema path is given.
 */
public class UploadDataBulkJobInputMetadataResolver extends StringInputMetadataResolver {

  public String getCategoryName() {
    return "upload-data-bulk-job-type-resolver";
  }
}

/*
 * Exposes a paged operation that lists attachments, filtered by any mix of attachment name,
 * attachment ID and folder name. The constructor passes the attachment template path to
 * AbstractOperation. getAttachments packs the three optional filters into one map and returns an
 * AttachmentQueryPagingProvider over the object "supdoc", built from the inherited requestTemplate
 * and the configured charset.
 */
package com.garletia.connectors.sageintacct.internal.operation;

import com.garletia.connectivity.rest.commons.api.error.RestErrorTypeProvider;
import com.garletia.connectors.sageintacct.internal.config.SageIntacctConfiguration;
import com.garletia.connectors.sageintacct.internal.connection.SageIntacctConnection;
import com.garletia.connectors.sageintacct.internal.metadata.GetAttachmentsResolver;
import com.garletia.connectors.sageintacct.internal.sampledata.GetAttachmentsPagingSampleDataProvider;
import com.garletia.connectors.sageintacct.internal.util.CommonUtils;

import java.util.Map;

import org.mule.runtime.api.metadata.TypedValue;
import org.mule.runtime.extension.api.annotation.error.Throws;
import org.mule.runtime.extension.api.annotation.metadata.OutputResolver;
import org.mule.runtime.extension.api.annotation.param.Config;
import org.mule.runtime.extension.api.annotation.param.Optional;
import org.mule.runtime.extension.api.annotation.param.display.DisplayName;
import org.mule.runtime.extension.api.runtime.streaming.PagingProvider;
import org.mule.sdk.api.annotation.data.sample.SampleData;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@Throws(RestErrorTypeProvider.class)
public class GetAttachmentsOperation extends AbstractOperation {

  private static final Logger LOGGER = LoggerFactory.getLogger(GetAttachmentsOperation.class);

  public GetAttachmentsOperation() {
    // This path is what the superclass receives for this operation; it differs from the one used
    // by the folder-list operation, which keeps the two requests separate.
    super("attachment/GetAttachments.dwl");
  }

  @DisplayName("Get Attachments")
  @SampleData(GetAttachmentsPagingSampleDataProvider.class)
  @OutputResolver(output = GetAttachmentsResolver.class)
  public PagingProvider<SageIntacctConnection, TypedValue<String>> getAttachments(@Config SageIntacctConfiguration config,
                                                                                  @Optional @DisplayName("Attachment Name") String attachmentName,
                                                                                  @Optional @DisplayName("Attachment ID") String attachmentId,
                                                                                  @Optional @DisplayName("Folder Name") String folderName) {
    LOGGER.debug("Get Attachments Folder operation was called with attachmentName: {}, attachmentId: {}, folderName: {}",
                 attachmentName, attachmentId, folderName);
    // All three filters are placed under camelCase keys exactly as given, with no null check, so
    // any of them may be null. Renaming a key here changes what the provider receives alongside
    // the template.
    Map<String, Object> inputMap = CommonUtils.getMap("attachmentName", attachmentName,
                                                     "attachmentId", attachmentId,
                                                     "folderName", folderName);
    // Unlike the folder operation, which uses "supdocfolder", this provider queries "supdoc", the
    // object name for individual attachments.
    return new AttachmentQueryPagingProvider(requestTemplate, "supdoc", inputMap, config.getCharset());
  }
}

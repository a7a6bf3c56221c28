/*
 * Exposes a paged operation that lists attachment folders, optionally narrowed by folder name. The
 * constructor passes the attachment-folder template path to AbstractOperation.
 * getAttachmentFolders hands the inherited requestTemplate, the object name "supdocfolder", a
 * one-entry input map and the configured charset to an AttachmentQueryPagingProvider, which the
 * runtime then asks for pages.
 */
package com.garletia.connectors.sageintacct.internal.operation;

import com.garletia.connectivity.rest.commons.api.error.RestErrorTypeProvider;
import com.garletia.connectors.sageintacct.internal.config.SageIntacctConfiguration;
import com.garletia.connectors.sageintacct.internal.connection.SageIntacctConnection;
import com.garletia.connectors.sageintacct.internal.metadata.GetAttachmentFoldersResolver;
import com.garletia.connectors.sageintacct.internal.sampledata.GetAttachmentFoldersSampleDataProvider;
import com.garletia.connectors.sageintacct.internal.util.CommonUtils;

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
public class GetAttachmentsFolderListOperation extends AbstractOperation {

  private static final Logger LOGGER = LoggerFactory.getLogger(GetAttachmentsFolderListOperation.class);

  public GetAttachmentsFolderListOperation() {
    // The template path goes to the superclass; requestTemplate, read in getAttachmentFolders, is
    // an inherited field rather than one set here.
    super("attachment/GetAttachmentFolders.dwl");
  }

  @DisplayName("Get Attachment Folders")
  @SampleData(GetAttachmentFoldersSampleDataProvider.class)
  @OutputResolver(output = GetAttachmentFoldersResolver.class)
  public PagingProvider<SageIntacctConnection, TypedValue<String>> getAttachmentFolders(@Config SageIntacctConfiguration config,
                                                                                        @Optional @DisplayName("Folder Name") String folderName) {
    LOGGER.debug("Get Attachments Folder operation was called with folderName: {}", folderName);
    // folderName is passed through unchecked under the key folder_name, so it is null when the
    // optional parameter is left empty.
    return new AttachmentQueryPagingProvider(requestTemplate, "supdocfolder", CommonUtils.getMap("folder_name", folderName),
                                             config.getCharset());
  }

}

/*
 * Reads an attachment folder by name as a non-blocking Mule operation. The constructor fixes
 * attachment-folder input and output DataWeave paths on AbstractOperation. getAttachmentFolder
 * places the name under key in a map and hands it to the inherited sendAsync with no payload. It
 * fetches no schema, and the response reaches the caller only through the callback.
 */
package com.garletia.connectors.sageintacct.internal.operation;

import com.garletia.connectivity.rest.commons.api.error.RestErrorTypeProvider;
import com.garletia.connectors.sageintacct.internal.config.SageIntacctConfiguration;
import com.garletia.connectors.sageintacct.internal.connection.SageIntacctConnection;
import com.garletia.connectors.sageintacct.internal.metadata.GetAttachmentFolderOutputResolver;
import com.garletia.connectors.sageintacct.internal.sampledata.GetAttachmentFolderPagingSampleDataProvider;
import com.garletia.connectors.sageintacct.internal.util.CommonUtils;

import java.io.InputStream;

import org.mule.runtime.extension.api.annotation.error.Throws;
import org.mule.runtime.extension.api.annotation.metadata.OutputResolver;
import org.mule.runtime.extension.api.annotation.param.Config;
import org.mule.runtime.extension.api.annotation.param.Connection;
import org.mule.runtime.extension.api.annotation.param.MediaType;
import org.mule.runtime.extension.api.annotation.param.Optional;
import org.mule.runtime.extension.api.annotation.param.display.DisplayName;
import org.mule.runtime.extension.api.runtime.process.CompletionCallback;
import org.mule.sdk.api.annotation.data.sample.SampleData;

/**
 * AttachmentFolder Operations
 */
@Throws({RestErrorTypeProvider.class})
public class GetAttachmentFolderOperation extends AbstractOperation {

  public GetAttachmentFolderOperation() {
    // Unlike the create operations, both scripts live under attachmentFolder/, so neither is
    // shared with another operation here.
    super("attachmentFolder/GetAttachmentFolderInput.dwl", "attachmentFolder/GetAttachmentFolderOutput.dwl");
  }

  /**
   * Read an attachment folder by its name.
   * @param config config of the connector.
   * @param connection connection to the Sage Intacct API.
   * @param attachmentFolderName The name of the attachment folder to read.
   * @param callback callback response.
   */
  @DisplayName("Get Attachment Folder")
  @MediaType("application/json")
  @SampleData(GetAttachmentFolderPagingSampleDataProvider.class)
  @OutputResolver(output = GetAttachmentFolderOutputResolver.class)
  public void getAttachmentFolder(
                                  @Config SageIntacctConfiguration config,
                                  @Connection SageIntacctConnection connection,
                                  @Optional @DisplayName("Attachment Folder Name") String attachmentFolderName,
                                  CompletionCallback<InputStream, Void> callback) {

    // The name is optional, so when it is omitted it arrives as null and is still passed under
    // key; nothing here rejects or replaces it. This uses the same map-only sendAsync overload as
    // the delete operations, with no request body. config is bound by the SDK but not read in this
    // method.
    sendAsync(connection, CommonUtils.getMap("key", attachmentFolderName), callback);
  }
}

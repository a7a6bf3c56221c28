/*
 * Exposes a Create Attachment Folder operation that sends a JSON folder description to Intacct. It
 * loads the attachmentFolder create template and the shared save-output script. It then passes the
 * payload, together with the create-attachment-folder JSON schema, to sendAsync, which merges them
 * through the template before sending. The transformed reply reaches the flow through the
 * callback.
 */
package com.garletia.connectors.sageintacct.internal.operation;

import com.garletia.connectivity.rest.commons.api.error.RestErrorTypeProvider;
import com.garletia.connectors.sageintacct.internal.connection.SageIntacctConnection;
import com.garletia.connectors.sageintacct.internal.metadata.CreateAttachmentFolderOutputMetadataResolver;
import com.garletia.connectors.sageintacct.internal.metadata.InputCreateAttachmentFolderMetadataResolver;
import com.garletia.connectors.sageintacct.internal.sampledata.SaveAttachmentFolderSampleDataProvider;
import com.garletia.connectors.sageintacct.internal.util.CommonUtils;

import java.io.InputStream;

import org.mule.runtime.extension.api.annotation.error.Throws;
import org.mule.runtime.extension.api.annotation.metadata.OutputResolver;
import org.mule.runtime.extension.api.annotation.metadata.TypeResolver;
import org.mule.runtime.extension.api.annotation.param.Connection;
import org.mule.runtime.extension.api.annotation.param.Content;
import org.mule.runtime.extension.api.annotation.param.MediaType;
import org.mule.runtime.extension.api.annotation.param.display.DisplayName;
import org.mule.runtime.extension.api.runtime.process.CompletionCallback;
import org.mule.sdk.api.annotation.data.sample.SampleData;

/**
 * Operation for creating attachment folder.
 *
 */
@Throws(RestErrorTypeProvider.class)
public class CreateAttachmentFolderOperation extends AbstractOperation {

  public CreateAttachmentFolderOperation() {
    super("attachmentFolder/CreateInput.dwl", "SaveOutput.dwl");
  }

  @DisplayName("Create Attachment Folder")
  @MediaType("application/json")
  @SampleData(SaveAttachmentFolderSampleDataProvider.class)
  @OutputResolver(output = CreateAttachmentFolderOutputMetadataResolver.class)
  public void createAttachmentFolder(@Connection SageIntacctConnection connection,
                                     @Content @TypeResolver(InputCreateAttachmentFolderMetadataResolver.class) InputStream parameters,
                                     CompletionCallback<InputStream, Void> callback) {
    // The schema is fetched on every call and handed to the template under the key jschema.
    // Because parameters is a stream, sendAsync takes its JSON-merging path.
    sendAsync(connection, parameters, CommonUtils.getMap("jschema", getSchema(connection, "create-attachment-folder")),
              callback);
  }
}

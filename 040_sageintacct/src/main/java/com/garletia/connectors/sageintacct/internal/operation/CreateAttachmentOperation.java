/*
 * Exposes a Create Attachment operation that takes the attachment as a map and sends it as a
 * create_supdoc request. With no constructor of its own, it uses the parent's attachment create
 * template and save-output script. createAttachment hands the map to sendAttachment, which renders
 * the template with the function name from getApiFunctionName and sends it asynchronously.
 */
package com.garletia.connectors.sageintacct.internal.operation;

import com.garletia.connectivity.rest.commons.api.error.RestErrorTypeProvider;
import com.garletia.connectors.sageintacct.internal.config.SageIntacctConfiguration;
import com.garletia.connectors.sageintacct.internal.connection.SageIntacctConnection;
import com.garletia.connectors.sageintacct.internal.metadata.CreateAttachmentOutputMetadataResolver;
import com.garletia.connectors.sageintacct.internal.metadata.InputCreateAttachmentMetadataResolver;
import com.garletia.connectors.sageintacct.internal.sampledata.SaveAttachmentSampleDataProvider;

import java.io.InputStream;
import java.util.Map;

import org.mule.runtime.extension.api.annotation.error.Throws;
import org.mule.runtime.extension.api.annotation.metadata.OutputResolver;
import org.mule.runtime.extension.api.annotation.metadata.TypeResolver;
import org.mule.runtime.extension.api.annotation.param.Config;
import org.mule.runtime.extension.api.annotation.param.Connection;
import org.mule.runtime.extension.api.annotation.param.Content;
import org.mule.runtime.extension.api.annotation.param.MediaType;
import org.mule.runtime.extension.api.annotation.param.display.DisplayName;
import org.mule.runtime.extension.api.runtime.process.CompletionCallback;
import org.mule.sdk.api.annotation.data.sample.SampleData;

/**
 * Operation for creating attachments.
 *
 */
@Throws(RestErrorTypeProvider.class)
public class CreateAttachmentOperation extends AbstractAttachmentOperation {

  @DisplayName("Create Attachment")
  @MediaType("application/json")
  @SampleData(SaveAttachmentSampleDataProvider.class)
  @OutputResolver(output = CreateAttachmentOutputMetadataResolver.class)
  public void createAttachment(@Config SageIntacctConfiguration config, @Connection SageIntacctConnection connection,
                               @Content @TypeResolver(InputCreateAttachmentMetadataResolver.class) Map<String, Object> attachment,
                               CompletionCallback<InputStream, Void> callback) {
    // The map is wrapped as an OBJECT typed value, not parsed as JSON, before the template runs.
    sendAttachment(connection, attachment, callback);
  }

  @Override
  protected String getApiFunctionName() {
    // Passed to the request template as functionName.
    return "create_supdoc";
  }
}

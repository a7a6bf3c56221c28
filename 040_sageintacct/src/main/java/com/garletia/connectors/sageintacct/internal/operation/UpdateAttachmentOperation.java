/*
 * Exposes a non-blocking Mule operation that updates an attachment. The payload arrives as a map
 * and is handed unchanged to the inherited sendAttachment, together with the connection and the
 * completion callback. This class adds only the API function name, which it supplies through the
 * getApiFunctionName hook. Dedicated resolvers describe the input and output metadata, and error
 * types come from the shared REST error provider.
 */
package com.garletia.connectors.sageintacct.internal.operation;

import com.garletia.connectivity.rest.commons.api.error.RestErrorTypeProvider;
import com.garletia.connectors.sageintacct.internal.config.SageIntacctConfiguration;
import com.garletia.connectors.sageintacct.internal.connection.SageIntacctConnection;
import com.garletia.connectors.sageintacct.internal.metadata.InputUpdateAttachmentMetadataResolver;
import com.garletia.connectors.sageintacct.internal.metadata.UpdateAttachmentOutputMetadataResolver;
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

@Throws(RestErrorTypeProvider.class)
public class UpdateAttachmentOperation extends AbstractAttachmentOperation {

  @DisplayName("Update Attachment")
  @MediaType("application/json")
  @SampleData(SaveAttachmentSampleDataProvider.class)
  @OutputResolver(output = UpdateAttachmentOutputMetadataResolver.class)
  public void updateAttachment(@Config SageIntacctConfiguration config,
                               @Connection SageIntacctConnection connection,
                               @Content @TypeResolver(InputUpdateAttachmentMetadataResolver.class) Map<String, Object> attachment,
                               CompletionCallback<InputStream, Void> callback) {

    // The method returns void, so the response reaches the flow only through the callback. That is
    // why the callback is forwarded here and not used locally.
    sendAttachment(connection, attachment, callback);
  }

  @Override
  protected String getApiFunctionName() {
    // Overrides the base-class hook and returns the same literal on every call. It is the only
    // value specific to this operation that the class contributes.
    return "update_supdoc";
  }

}

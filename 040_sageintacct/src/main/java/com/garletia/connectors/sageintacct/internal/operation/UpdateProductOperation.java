/*
 * Defines the Update Product operation, which forwards a streamed product payload, the connection
 * and the completion callback to the inherited sendAsync. No extra schema map is passed. The
 * constructor fixes the request and response DataWeave script paths. Resolvers and a sample data
 * provider give the design tool its input and output shapes.
 */
package com.garletia.connectors.sageintacct.internal.operation;

import com.garletia.connectivity.rest.commons.api.error.RestErrorTypeProvider;
import com.garletia.connectors.sageintacct.internal.config.SageIntacctConfiguration;
import com.garletia.connectors.sageintacct.internal.connection.SageIntacctConnection;
import com.garletia.connectors.sageintacct.internal.metadata.InputUpdateProductMetadataResolver;
import com.garletia.connectors.sageintacct.internal.metadata.UpdateProductOutputMetadataResolver;
import com.garletia.connectors.sageintacct.internal.sampledata.SaveProductSampleDataProvider;

import java.io.InputStream;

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
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@Throws(RestErrorTypeProvider.class)
public class UpdateProductOperation extends AbstractOperation {

  private static final Logger LOGGER = LoggerFactory.getLogger(UpdateProductOperation.class);

  public UpdateProductOperation() {
    // Input script path first, output second. The output path names the product save script, which
    // is used here for updates too.
    super("product/UpdateInput.dwl", "product/SaveOutput.dwl");
  }

  @DisplayName("Update Product")
  @MediaType("application/json")
  @SampleData(SaveProductSampleDataProvider.class)
  @OutputResolver(output = UpdateProductOutputMetadataResolver.class)
  public void updateProduct(@Config SageIntacctConfiguration config,
                            @Connection SageIntacctConnection connection,
                            @Content @TypeResolver(InputUpdateProductMetadataResolver.class) InputStream parameters,
                            CompletionCallback<InputStream, Void> callback) {
    // Logged at debug level only. The message holds no payload details, so nothing from the
    // request appears in the log.
    LOGGER.debug("Update Product operation was called");
    // The method returns void, so the result reaches the flow only through the callback forwarded
    // here.
    sendAsync(connection, parameters, callback);
  }
}

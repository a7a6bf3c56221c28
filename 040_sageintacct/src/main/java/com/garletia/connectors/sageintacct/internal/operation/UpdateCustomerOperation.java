/*
 * Defines the Update Customer operation, which takes the customer payload as a raw stream. It
 * forwards the stream, the connection and the completion callback to the inherited sendAsync. The
 * constructor fixes the request and response DataWeave script paths given to the base class, so
 * the class keeps no state per call. Metadata resolvers and a sample data provider describe the
 * input and output shapes in the design tool.
 */
package com.garletia.connectors.sageintacct.internal.operation;

import com.garletia.connectivity.rest.commons.api.error.RestErrorTypeProvider;
import com.garletia.connectors.sageintacct.internal.config.SageIntacctConfiguration;
import com.garletia.connectors.sageintacct.internal.connection.SageIntacctConnection;
import com.garletia.connectors.sageintacct.internal.metadata.InputUpdateCustomerMetadataResolver;
import com.garletia.connectors.sageintacct.internal.metadata.UpdateCustomerOutputMetadataResolver;
import com.garletia.connectors.sageintacct.internal.sampledata.SaveCustomerSampleDataProvider;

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
public class UpdateCustomerOperation extends AbstractOperation {

  private static final Logger LOGGER = LoggerFactory.getLogger(UpdateCustomerOperation.class);

  public UpdateCustomerOperation() {
    // Passes two DataWeave script paths to the base constructor, input first and output second.
    // The output path names the customer save script, not an update script.
    super("customer/UpdateInput.dwl", "customer/SaveOutput.dwl");
  }

  @DisplayName("Update Customer")
  @MediaType("application/json")
  @SampleData(SaveCustomerSampleDataProvider.class)
  @OutputResolver(output = UpdateCustomerOutputMetadataResolver.class)
  public void updateCustomer(@Config SageIntacctConfiguration config,
                             @Connection SageIntacctConnection connection,
                             @Content @TypeResolver(InputUpdateCustomerMetadataResolver.class) InputStream parameters,
                             CompletionCallback<InputStream, Void> callback) {
    // Emitted at debug level only, so it costs nothing unless debug logging is enabled for this
    // class.
    LOGGER.debug("Update Customer operation was called.");
    // Uses the sendAsync overload with no extra map. The order and price list operations use
    // another overload that also passes a JSON schema.
    sendAsync(connection, parameters, callback);
  }

}

/*
 * Exposes a Create Customer operation that turns a JSON customer payload into an Intacct request
 * and returns the transformed reply. The constructor loads the customer create template and the
 * customer-specific save-output script. createCustomer logs the call and delegates to the
 * three-argument sendAsync, which supplies an empty parameter map, so the payload alone fills the
 * template.
 */
package com.garletia.connectors.sageintacct.internal.operation;

import com.garletia.connectivity.rest.commons.api.error.RestErrorTypeProvider;
import com.garletia.connectors.sageintacct.internal.config.SageIntacctConfiguration;
import com.garletia.connectors.sageintacct.internal.connection.SageIntacctConnection;
import com.garletia.connectors.sageintacct.internal.metadata.CreateCustomerOutputMetadataResolver;
import com.garletia.connectors.sageintacct.internal.metadata.InputCreateCustomerMetadataResolver;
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

/**
 * Operation for creating customer.
 *
 */
@Throws(RestErrorTypeProvider.class)
public class CreateCustomerOperation extends AbstractOperation {

  private static final Logger LOGGER = LoggerFactory.getLogger(CreateCustomerOperation.class);

  public CreateCustomerOperation() {
    // Both scripts are read once per instance; the output script shapes what the callback
    // receives.
    super("customer/CreateInput.dwl", "customer/SaveOutput.dwl");
  }

  @DisplayName("Create Customer")
  @MediaType("application/json")
  @OutputResolver(output = CreateCustomerOutputMetadataResolver.class)
  @SampleData(SaveCustomerSampleDataProvider.class)
  public void createCustomer(@Config SageIntacctConfiguration config,
                             @Connection SageIntacctConnection connection,
                             @Content @TypeResolver(InputCreateCustomerMetadataResolver.class) InputStream parameters,
                             CompletionCallback<InputStream, Void> callback) {
    LOGGER.debug("Create Customer operation was called");
    // A non-null stream goes through transformJSON; a null one would render the template from the
    // empty map alone.
    sendAsync(connection, parameters, callback);
  }
}

/*
 * Creates a product as a non-blocking Mule operation. The constructor fixes product-specific input
 * and output DataWeave paths on AbstractOperation. createProduct logs the call and hands the JSON
 * payload and the callback straight to the inherited sendAsync. It builds no parameter map and
 * fetches no schema, unlike the order and price list create operations.
 */
package com.garletia.connectors.sageintacct.internal.operation;

import com.garletia.connectivity.rest.commons.api.error.RestErrorTypeProvider;
import com.garletia.connectors.sageintacct.internal.config.SageIntacctConfiguration;
import com.garletia.connectors.sageintacct.internal.connection.SageIntacctConnection;
import com.garletia.connectors.sageintacct.internal.metadata.CreateProductOutputMetadataResolver;
import com.garletia.connectors.sageintacct.internal.metadata.InputCreateProductMetadataResolver;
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

/**
 * Product operations
 */
@Throws({RestErrorTypeProvider.class})
public class CreateProductOperation extends AbstractOperation {

  // Class-scoped logger, written to only by the debug line in createProduct.
  private static final Logger LOGGER = LoggerFactory.getLogger(CreateProductOperation.class);

  public CreateProductOperation() {
    // Unlike the order and price list entry operations, the output script is the one under
    // product/, not the root SaveOutput.dwl.
    super("product/CreateInput.dwl", "product/SaveOutput.dwl");
  }

  /**
   * Create a new product.
   *
   * @param config     configuration of the connector.
   * @param connection connection to the Sage Intacct API.
   * @param parameters the product parameters.
   * @param callback   callback response.
   */
  @DisplayName("Create Product")
  @MediaType(value = "application/json")
  @SampleData(SaveProductSampleDataProvider.class)
  @OutputResolver(output = CreateProductOutputMetadataResolver.class)
  public void createProduct(
                            @Config SageIntacctConfiguration config, @Connection SageIntacctConnection connection,
                            @Content @TypeResolver(InputCreateProductMetadataResolver.class) InputStream parameters,
                            CompletionCallback<InputStream, Void> callback) {

    // Logged at debug level with no parameters, so the payload never appears in the log.
    LOGGER.debug("Create Product operation was called");

    // This uses the two-argument sendAsync overload, with no map of extra inputs. No getSchema
    // call happens before sending.
    sendAsync(connection, parameters, callback);
  }


}

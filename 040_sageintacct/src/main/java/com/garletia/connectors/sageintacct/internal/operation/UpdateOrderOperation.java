/*
 * Defines the Update Order operation, which takes an order type chosen at design time and a
 * streamed payload. It looks up the update-order JSON schema through the connection and passes it
 * under the key jschema, with the payload, to the inherited sendAsync. The type is the metadata
 * key, so the input resolver can vary the expected payload shape by type. At run time the type is
 * only logged. The request and output DataWeave scripts are fixed once in the constructor.
 */
package com.garletia.connectors.sageintacct.internal.operation;

import com.garletia.connectivity.rest.commons.api.error.RestErrorTypeProvider;
import com.garletia.connectors.sageintacct.internal.config.SageIntacctConfiguration;
import com.garletia.connectors.sageintacct.internal.connection.SageIntacctConnection;
import com.garletia.connectors.sageintacct.internal.metadata.InputUpdateOrderMetadataResolver;
import com.garletia.connectors.sageintacct.internal.metadata.UpdateOrderMetadataResolver;
import com.garletia.connectors.sageintacct.internal.sampledata.SaveOrderSampleDataProvider;
import com.garletia.connectors.sageintacct.internal.util.CommonUtils;

import java.io.InputStream;

import org.mule.runtime.api.meta.ExpressionSupport;
import org.mule.runtime.extension.api.annotation.Expression;
import org.mule.runtime.extension.api.annotation.error.Throws;
import org.mule.runtime.extension.api.annotation.metadata.MetadataKeyId;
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
public class UpdateOrderOperation extends AbstractOperation {

  private static final Logger LOGGER = LoggerFactory.getLogger(UpdateOrderOperation.class);

  public UpdateOrderOperation() {
    // Input script path first, output script path second, the same order used by the customer and
    // product operations.
    super("order/UpdateInput.dwl", "SaveOutput.dwl");
  }

  /**
   * Because of ExpressionSupport.NOT_SUPPORTED, the type must be a literal value in the
   * configuration and cannot be a DataWeave expression. That literal lets the metadata key
   * resolver work at design time.
   */
  @DisplayName("Update Order")
  @MediaType("application/json")
  @SampleData(SaveOrderSampleDataProvider.class)
  @OutputResolver(output = UpdateOrderMetadataResolver.class)
  public void updateOrder(@Config SageIntacctConfiguration config,
                          @Connection SageIntacctConnection connection,
                          @MetadataKeyId(InputUpdateOrderMetadataResolver.class) @Expression(ExpressionSupport.NOT_SUPPORTED) @DisplayName("Order Type") String type,
                          @Content @TypeResolver(InputUpdateOrderMetadataResolver.class) InputStream parameters,
                          CompletionCallback<InputStream, Void> callback) {
    // The {} placeholder defers string formatting until debug is enabled. A null type prints as
    // null.
    LOGGER.debug("Update Order operation was called with type: {}", type);
    // The schema key "update-order" is the same whatever type is selected. Java evaluates the
    // arguments first, so getSchema runs before sendAsync, and if getSchema throws, sendAsync is
    // never reached.
    sendAsync(connection, parameters, CommonUtils.getMap("jschema", getSchema(connection, "update-order")), callback);
  }
}

/*
 * Creates an order of a caller-chosen transaction type as a non-blocking Mule operation. The
 * constructor hands two DataWeave resource paths to AbstractOperation. createOrder then fetches
 * the create-order schema through the connection and puts it in a map with the chosen type. It
 * passes that map, the JSON payload and the callback to the inherited sendAsync, and the result
 * comes back through the callback, not a return value.
 */
package com.garletia.connectors.sageintacct.internal.operation;

import com.garletia.connectivity.rest.commons.api.error.RestErrorTypeProvider;
import com.garletia.connectors.sageintacct.internal.config.SageIntacctConfiguration;
import com.garletia.connectors.sageintacct.internal.connection.SageIntacctConnection;
import com.garletia.connectors.sageintacct.internal.metadata.CreateOrderMetadataResolver;
import com.garletia.connectors.sageintacct.internal.metadata.InputCreateOrderMetadataResolver;
import com.garletia.connectors.sageintacct.internal.sampledata.SaveOrderSampleDataProvider;
import com.garletia.connectors.sageintacct.internal.util.CommonUtils;

import java.io.InputStream;
import java.util.Map;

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

/**
 * Order API Operations
 */
@Throws({RestErrorTypeProvider.class})
public class CreateOrderOperation extends AbstractOperation {

  // Class-scoped logger, written to only by the debug trace in createOrder.
  private static final Logger LOGGER = LoggerFactory.getLogger(CreateOrderOperation.class);

  public CreateOrderOperation() {
    // The input script is order-specific, while SaveOutput.dwl at the script root is the same
    // output path the price list entry operation passes.
    super("order/CreateInput.dwl", "SaveOutput.dwl");
  }

  /**
   * Create an order of the given transaction type.
   *
   * @param config     configuration of the connector.
   * @param connection connection to the Sage Intacct API.
   * @param type       the order transaction type.
   * @param parameters the order parameters.
   * @param callback   callback response.
   */
  @DisplayName("Create Order")
  @MediaType("application/json")
  @SampleData(SaveOrderSampleDataProvider.class)
  @OutputResolver(output = CreateOrderMetadataResolver.class)
  public void createOrder(
                          @Config SageIntacctConfiguration config, @Connection SageIntacctConnection connection,
                          @MetadataKeyId(InputCreateOrderMetadataResolver.class) @Expression(ExpressionSupport.NOT_SUPPORTED) @DisplayName("Order Type") String type,
                          @Content @TypeResolver(InputCreateOrderMetadataResolver.class) InputStream parameters,
                          CompletionCallback<InputStream, Void> callback) {

    // This is logged only at debug level, so the type shows up only when debug logging is on for
    // this class.
    LOGGER.debug("Create Order operation was called with type: {}", type);

    // The type goes under transactionType and the schema under jschema. Because type is a metadata
    // key with expressions disabled, it is a fixed value from the operation's settings, the same
    // key InputCreateOrderMetadataResolver uses to type the payload. If getSchema throws,
    // sendAsync is never reached.
    Map<String, Object> inputParams = CommonUtils.getMap("transactionType", type, "jschema", getSchema(connection, "create-order"));
    sendAsync(connection, parameters, inputParams, callback);
  }
}

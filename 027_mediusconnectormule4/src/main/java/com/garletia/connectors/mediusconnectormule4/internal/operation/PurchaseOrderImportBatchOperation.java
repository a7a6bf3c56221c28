/*
 * Exposes one non-blocking Mule operation that sends a JSON body holding a set of purchase orders.
 * It forwards that body unchanged to the inherited method of the same name in the refinement
 * superclass. The injected configuration, connection, request parameters and per-call overrides
 * are passed along with it. This class holds no state. Its annotations set the operation's display
 * name, summary, metadata resolvers, JSON output media type and declared error types. The request
 * itself and completion of the callback are handled in the superclass.
 */
package com.garletia.connectors.mediusconnectormule4.internal.operation;

import com.garletia.connectivity.rest.commons.api.configuration.RestConfiguration;
import com.garletia.connectivity.rest.commons.api.connection.RestConnection;
import com.garletia.connectivity.rest.commons.api.error.RequestErrorTypeProvider;
import com.garletia.connectivity.rest.commons.api.operation.ConfigurationOverrides;
import com.garletia.connectivity.rest.commons.api.operation.RequestParameters;
import com.garletia.connectors.mediusconnectormule4.internal.metadata.HttpResponseAttributesMetadataResolver;
import com.garletia.connectors.mediusconnectormule4.internal.metadata.PurchaseOrderImportBatchInputMetadataResolver;
import com.garletia.connectors.mediusconnectormule4.internal.metadata.PurchaseOrderImportBatchOutputMetadataResolver;
import com.garletia.connectors.mediusconnectormule4.internal.operation.refinement.PurchaseOrderImportBatchOperationRefinement;

import java.io.InputStream;

import org.mule.runtime.api.el.ExpressionLanguage;
import org.mule.runtime.api.metadata.TypedValue;
import org.mule.runtime.extension.api.annotation.error.Throws;
import org.mule.runtime.extension.api.annotation.metadata.OutputResolver;
import org.mule.runtime.extension.api.annotation.metadata.TypeResolver;
import org.mule.runtime.extension.api.annotation.param.Config;
import org.mule.runtime.extension.api.annotation.param.Connection;
import org.mule.runtime.extension.api.annotation.param.Content;
import org.mule.runtime.extension.api.annotation.param.MediaType;
import org.mule.runtime.extension.api.annotation.param.ParameterGroup;
import org.mule.runtime.extension.api.annotation.param.display.DisplayName;
import org.mule.runtime.extension.api.annotation.param.display.Summary;
import org.mule.runtime.extension.api.runtime.process.CompletionCallback;

/**
 * This class is a container for operations, every public method in this class
 * will be taken as an extension operation.
 */
public class PurchaseOrderImportBatchOperation extends PurchaseOrderImportBatchOperationRefinement {

  /**
   * The implicit super() call requires a no-argument superclass constructor. No expression
   * language is passed on this path.
   */
  public PurchaseOrderImportBatchOperation() {}

  /**
   * Only hides the compiler warning for a constructor with no caller in source; there is no
   * runtime effect.
   */
  @SuppressWarnings("unused")
  public PurchaseOrderImportBatchOperation(ExpressionLanguage expressionLanguage) {
    // Sends the expression language straight to the superclass; this class never reads or stores
    // it.
    super(expressionLanguage);
  }

  @Override
  @Throws(RequestErrorTypeProvider.class)
  @DisplayName("Purchase Order Import Batch")
  @Summary("The POST method allows the client to send a set of purchase orders that will be imported by the Medius master data import queue.The purchase order need to be imported after the mandatory pre requisites are imported, these are Company and Supplier.")
  @MediaType("application/json")
  @OutputResolver(output = PurchaseOrderImportBatchOutputMetadataResolver.class, attributes = HttpResponseAttributesMetadataResolver.class)
  public void purchaseOrderImportBatch(@Config RestConfiguration config, @Connection RestConnection connection,
                                       @Content(
                                           primary = true) @DisplayName("Body") @TypeResolver(PurchaseOrderImportBatchInputMetadataResolver.class) TypedValue<InputStream> purchaseOrderImportBatchBodies,
                                       @ParameterGroup(
                                           name = "Request Parameters") RequestParameters parameters,
                                       @ParameterGroup(
                                           name = "Connector Overrides") ConfigurationOverrides overrides,
                                       CompletionCallback<InputStream, Object> callback) {
    // Forwards the arguments in declared order with no changes. As the method is void, the
    // response stream, attributes or any error reach the flow only through the callback, which the
    // superclass is responsible for completing.
    super.purchaseOrderImportBatch(config, connection, purchaseOrderImportBatchBodies, parameters, overrides, callback);
  }

}

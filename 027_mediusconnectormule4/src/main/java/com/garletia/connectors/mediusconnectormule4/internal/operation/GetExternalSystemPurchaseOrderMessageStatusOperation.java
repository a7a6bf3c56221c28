/*
 * Exposes a Mule operation that takes a message id and returns, as JSON, the message's status and
 * a link to its purchase order content. Use it to find where a message stands before asking for
 * content by status. The class adds annotations only. Its single method passes each argument
 * unchanged to the overridden method in the refinement superclass, which performs the call.
 */
package com.garletia.connectors.mediusconnectormule4.internal.operation;

import com.garletia.connectivity.rest.commons.api.configuration.RestConfiguration;
import com.garletia.connectivity.rest.commons.api.connection.RestConnection;
import com.garletia.connectivity.rest.commons.api.error.RequestErrorTypeProvider;
import com.garletia.connectivity.rest.commons.api.operation.ConfigurationOverrides;
import com.garletia.connectivity.rest.commons.api.operation.RequestParameters;
import com.garletia.connectors.mediusconnectormule4.internal.metadata.GetExternalSystemPurchaseOrderMessageStatusOutputMetadataResolver;
import com.garletia.connectors.mediusconnectormule4.internal.metadata.HttpResponseAttributesMetadataResolver;
import com.garletia.connectors.mediusconnectormule4.internal.operation.refinement.GetExternalSystemPurchaseOrderMessageStatusOperationRefinement;

import java.io.InputStream;

import org.mule.runtime.api.el.ExpressionLanguage;
import org.mule.runtime.extension.api.annotation.error.Throws;
import org.mule.runtime.extension.api.annotation.metadata.OutputResolver;
import org.mule.runtime.extension.api.annotation.param.Config;
import org.mule.runtime.extension.api.annotation.param.Connection;
import org.mule.runtime.extension.api.annotation.param.MediaType;
import org.mule.runtime.extension.api.annotation.param.ParameterGroup;
import org.mule.runtime.extension.api.annotation.param.display.DisplayName;
import org.mule.runtime.extension.api.annotation.param.display.Summary;
import org.mule.runtime.extension.api.runtime.process.CompletionCallback;

/**
 * Connector operations
 */
public class GetExternalSystemPurchaseOrderMessageStatusOperation extends
    GetExternalSystemPurchaseOrderMessageStatusOperationRefinement {
  /**
   * Public no-argument constructor, relying on the superclass's no-argument constructor for any
   * setup.
   */
  public GetExternalSystemPurchaseOrderMessageStatusOperation() {
  }

  /**
   * Supplies the expression language to the superclass constructor; nothing here holds on to it.
   */
  public GetExternalSystemPurchaseOrderMessageStatusOperation(ExpressionLanguage arg0) {
    super(arg0);
  }
  
  /**
   * The annotations on this override define the operation for Mule: label, help text, JSON output,
   * resolvers for output and response-attribute metadata, and the request error types it may
   * throw.
   */
  @Override
  @Throws(RequestErrorTypeProvider.class)
  @DisplayName("Get External System Purchase Order Message Status")
  @Summary("The GET method with message id as input returns a status and an effective link to purchase order content. This method allows you to check the status of a given message.")
  @MediaType(value = "application/json")
  @OutputResolver(
      output = GetExternalSystemPurchaseOrderMessageStatusOutputMetadataResolver.class,
      attributes = HttpResponseAttributesMetadataResolver.class)
  public void getExternalSystemPurchaseOrderMessageStatus(@Config RestConfiguration config,
                                                          @Connection RestConnection connection,
                                                          @DisplayName(value = "Message Id") @Summary(value = "Message id") Integer messageIdUriParam,
                                                          @ParameterGroup(name = "Request Parameters") RequestParameters parameters,
                                                          @ParameterGroup(name = "Connector Overrides") ConfigurationOverrides overrides,
                                                          CompletionCallback<InputStream, Object> callback) {
    // This call needs no status, unlike the matching content operation, which takes one. The
    // completion callback is forwarded so the superclass can deliver the JSON stream or an error,
    // as this method itself returns void.
    super.getExternalSystemPurchaseOrderMessageStatus(config, connection, messageIdUriParam, parameters, overrides, callback);
  }
}

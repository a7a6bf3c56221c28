/*
 * Exposes a Mule operation that takes a message id and returns, as JSON, the status of that
 * message and a link to its goods receipt note content. The class is a thin wrapper. Annotations
 * describe the operation to Mule. The one method passes every argument untouched to the overridden
 * method in the refinement superclass, where the request is made.
 */
package com.garletia.connectors.mediusconnectormule4.internal.operation;

import com.garletia.connectivity.rest.commons.api.configuration.RestConfiguration;
import com.garletia.connectivity.rest.commons.api.connection.RestConnection;
import com.garletia.connectivity.rest.commons.api.error.RequestErrorTypeProvider;
import com.garletia.connectivity.rest.commons.api.operation.ConfigurationOverrides;
import com.garletia.connectivity.rest.commons.api.operation.RequestParameters;
import com.garletia.connectors.mediusconnectormule4.internal.metadata.GetGoodsReceiptNoteMessageStatusOutputMetadataResolver;
import com.garletia.connectors.mediusconnectormule4.internal.metadata.HttpResponseAttributesMetadataResolver;
import com.garletia.connectors.mediusconnectormule4.internal.operation.refinement.GetGoodsReceiptNoteMessageStatusOperationRefinement;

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
public class GetGoodsReceiptNoteMessageStatusOperation extends GetGoodsReceiptNoteMessageStatusOperationRefinement {
  /**
   * Public no-argument constructor; only the implicit superclass no-argument constructor runs.
   */
  public GetGoodsReceiptNoteMessageStatusOperation() {
  }

  /**
   * Forwards the expression language to the superclass constructor; it is not stored in this
   * class.
   */
  public GetGoodsReceiptNoteMessageStatusOperation(ExpressionLanguage arg0) {
    super(arg0);
  }
  
  /**
   * The annotations on this override give Mule the operation's display name, summary, JSON output
   * type, resolvers for output and response-attribute metadata, and the request error types it can
   * throw.
   */
  @Override
  @Throws(RequestErrorTypeProvider.class)
  @DisplayName("Get Goods Receipt Note Message Status")
  @Summary("The GET method with message id as input returns a status and an effective link to goods receipt note content. This method allows you to check the status of a given message.")
  @MediaType(value = "application/json")
  @OutputResolver(
      output = GetGoodsReceiptNoteMessageStatusOutputMetadataResolver.class,
      attributes = HttpResponseAttributesMetadataResolver.class)
  public void getGoodsReceiptNoteMessageStatus(@Config RestConfiguration config,
                                               @Connection RestConnection connection,
                                               @DisplayName(value = "Message Id") @Summary(value = "Message id") Integer messageIdUriParam,
                                               @ParameterGroup(name = "Request Parameters") RequestParameters parameters,
                                               @ParameterGroup(name = "Connector Overrides") ConfigurationOverrides overrides,
                                               CompletionCallback<InputStream, Object> callback) {
    // The id alone selects the message here, with no status argument. The callback is forwarded so
    // the superclass can complete the operation with the response stream or an error.
    super.getGoodsReceiptNoteMessageStatus(config, connection, messageIdUriParam, parameters, overrides, callback);
  }
}

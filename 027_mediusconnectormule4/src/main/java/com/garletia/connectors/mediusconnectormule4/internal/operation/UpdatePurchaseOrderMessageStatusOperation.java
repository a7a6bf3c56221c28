/*
 * Declares the non-blocking operation that sets a new status on one purchase order message,
 * selected by its message id and prior status. It delegates every injected argument unchanged to
 * the inherited refinement method, which performs the request. The callback is typed Void and
 * Void, so callers receive neither payload nor attributes, and only the body's input type is
 * resolved.
 */
package com.garletia.connectors.mediusconnectormule4.internal.operation;

import com.garletia.connectivity.rest.commons.api.configuration.RestConfiguration;
import com.garletia.connectivity.rest.commons.api.connection.RestConnection;
import com.garletia.connectivity.rest.commons.api.error.RequestErrorTypeProvider;
import com.garletia.connectivity.rest.commons.api.operation.ConfigurationOverrides;
import com.garletia.connectivity.rest.commons.api.operation.RequestParameters;
import com.garletia.connectors.mediusconnectormule4.internal.metadata.UpdatePurchaseOrderMessageStatusInputMetadataResolver;
import com.garletia.connectors.mediusconnectormule4.internal.operation.refinement.UpdatePurchaseOrderMessageStatusOperationRefinement;

import java.io.InputStream;

import org.mule.runtime.api.el.ExpressionLanguage;
import org.mule.runtime.api.metadata.TypedValue;
import org.mule.runtime.extension.api.annotation.error.Throws;
import org.mule.runtime.extension.api.annotation.metadata.TypeResolver;
import org.mule.runtime.extension.api.annotation.param.Config;
import org.mule.runtime.extension.api.annotation.param.Connection;
import org.mule.runtime.extension.api.annotation.param.Content;
import org.mule.runtime.extension.api.annotation.param.ParameterGroup;
import org.mule.runtime.extension.api.annotation.param.display.DisplayName;
import org.mule.runtime.extension.api.annotation.param.display.Summary;
import org.mule.runtime.extension.api.runtime.process.CompletionCallback;

/**
 * This class is a container for operations, every public method
 * in this class will be taken as an extension operation.
 */
public class UpdatePurchaseOrderMessageStatusOperation extends UpdatePurchaseOrderMessageStatusOperationRefinement {

  /**
   * Public no-argument constructor through which the extension runtime creates the operation. It
   * implicitly calls the superclass's no-argument constructor.
   */
  public UpdatePurchaseOrderMessageStatusOperation() {
  }

  /**
   * Passes the expression language through to the superclass constructor.
   */
  public UpdatePurchaseOrderMessageStatusOperation(ExpressionLanguage expressionLanguage) {
    super(expressionLanguage);
  }

  /**
   * Exists only to carry the annotations the runtime reads. The message id and message status are
   * ungrouped parameters and pass through without null or range checks. Success or failure is
   * reported through the callback, and errors come from the request error type provider.
   */
  @Override
  @Throws(RequestErrorTypeProvider.class)
  @DisplayName("Update Purchase Order Message Status")
  @Summary("This method updates the status of a purchase order message when processing it.")
  public void updatePurchaseOrderMessageStatus(@Config RestConfiguration config, @Connection RestConnection connection, @DisplayName("Message Id") @Summary("Message id to change the status for") Integer messageIdUriParam,@DisplayName("Message Status") @Summary("Status that the message is in before the status change") String messageStatusUriParam, @Content(primary = true) @DisplayName("Body") @TypeResolver(UpdatePurchaseOrderMessageStatusInputMetadataResolver.class) TypedValue<InputStream> updatePurchaseOrderMessageStatusBody,@ParameterGroup(name="Request Parameters") RequestParameters parameters, @ParameterGroup(name="Connector Overrides") ConfigurationOverrides overrides, CompletionCallback<Void,Void> callback){ 
    // Hands the arguments to the superclass in its declared order, with the message id and status
    // ahead of the body, so each value lands in the matching superclass parameter.
    super.updatePurchaseOrderMessageStatus(config, connection, messageIdUriParam,messageStatusUriParam, updatePurchaseOrderMessageStatusBody, parameters, overrides, callback);
  }
}

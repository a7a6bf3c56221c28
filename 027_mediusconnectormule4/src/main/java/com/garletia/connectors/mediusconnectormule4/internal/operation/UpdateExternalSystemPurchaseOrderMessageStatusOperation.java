/*
 * Provides the non-blocking operation that changes the status of one purchase order message
 * identified by a message id and its current status. Together with the body and the two parameter
 * groups, both values are handed unchanged to the inherited refinement method, which performs the
 * request. Its callback is typed Void and Void, so the operation yields no payload and no
 * attributes. For that reason no media type or output resolver is declared, only an input resolver
 * for the body.
 */
package com.garletia.connectors.mediusconnectormule4.internal.operation;

import com.garletia.connectivity.rest.commons.api.configuration.RestConfiguration;
import com.garletia.connectivity.rest.commons.api.connection.RestConnection;
import com.garletia.connectivity.rest.commons.api.error.RequestErrorTypeProvider;
import com.garletia.connectivity.rest.commons.api.operation.ConfigurationOverrides;
import com.garletia.connectivity.rest.commons.api.operation.RequestParameters;
import com.garletia.connectors.mediusconnectormule4.internal.metadata.UpdateExternalSystemPurchaseOrderMessageStatusInputMetadataResolver;
import com.garletia.connectors.mediusconnectormule4.internal.operation.refinement.UpdateExternalSystemPurchaseOrderMessageStatusOperationRefinement;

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
public class UpdateExternalSystemPurchaseOrderMessageStatusOperation extends UpdateExternalSystemPurchaseOrderMessageStatusOperationRefinement {

  /**
   * Public no-argument constructor the extension runtime uses to instantiate the operation. It
   * implicitly invokes the superclass's no-argument constructor.
   */
  public UpdateExternalSystemPurchaseOrderMessageStatusOperation() {
  }

  /**
   * Relays the expression language to the superclass constructor without keeping it here.
   */
  public UpdateExternalSystemPurchaseOrderMessageStatusOperation(ExpressionLanguage expressionLanguage) {
    super(expressionLanguage);
  }

  /**
   * Overrides only so the runtime sees the annotations. The Integer message id and String message
   * status are plain parameters outside any group. Neither is checked here, so a null reaches the
   * superclass as is. Completion or failure is signalled through the callback, with errors drawn
   * from the request error type provider.
   */
  @Override
  @Throws(RequestErrorTypeProvider.class)
  @DisplayName("Update External System Purchase Order Message Status")
  @Summary("This method updates the status of a purchase order message when processing it.")
  public void updateExternalSystemPurchaseOrderMessageStatus(@Config RestConfiguration config, @Connection RestConnection connection, @DisplayName("Message Id") @Summary("Message id to change the status for") Integer messageIdUriParam,@DisplayName("Message Status") @Summary("Status that the message is in before the status change") String messageStatusUriParam, @Content(primary = true) @DisplayName("Body") @TypeResolver(UpdateExternalSystemPurchaseOrderMessageStatusInputMetadataResolver.class) TypedValue<InputStream> updateExternalSystemPurchaseOrderMessageStatusBody,@ParameterGroup(name="Request Parameters") RequestParameters parameters, @ParameterGroup(name="Connector Overrides") ConfigurationOverrides overrides, CompletionCallback<Void,Void> callback){ 
    // Keeps the superclass's argument order: message id before message status, then body,
    // parameters, overrides and callback. Swapping the two leading values would not compile,
    // because their types differ.
    super.updateExternalSystemPurchaseOrderMessageStatus(config, connection, messageIdUriParam,messageStatusUriParam, updateExternalSystemPurchaseOrderMessageStatusBody, parameters, overrides, callback);
  }
}

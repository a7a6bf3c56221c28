/*
 * Supplies the non-blocking operation that updates a goods receipt note message's status,
 * identified by a message id and the status it currently holds. All injected arguments, including
 * the JSON body and the two parameter groups, pass unchanged to the inherited refinement method,
 * which issues the request. Unlike the other status updates, its callback carries an InputStream
 * payload with Object attributes. That is why the JSON media type and an output resolver are
 * declared alongside the HTTP response attribute resolver.
 */
package com.garletia.connectors.mediusconnectormule4.internal.operation;

import com.garletia.connectivity.rest.commons.api.configuration.RestConfiguration;
import com.garletia.connectivity.rest.commons.api.connection.RestConnection;
import com.garletia.connectivity.rest.commons.api.error.RequestErrorTypeProvider;
import com.garletia.connectivity.rest.commons.api.operation.ConfigurationOverrides;
import com.garletia.connectivity.rest.commons.api.operation.RequestParameters;
import com.garletia.connectors.mediusconnectormule4.internal.metadata.HttpResponseAttributesMetadataResolver;
import com.garletia.connectors.mediusconnectormule4.internal.metadata.UpdateGoodsReceiptNoteStatusInputMetadataResolver;
import com.garletia.connectors.mediusconnectormule4.internal.metadata.UpdateGoodsReceiptNoteStatusOutputMetadataResolver;
import com.garletia.connectors.mediusconnectormule4.internal.operation.refinement.UpdateGoodsReceiptNoteStatusOperationRefinement;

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
 * This class is a container for operations, every public method
 * in this class will be taken as an extension operation.
 */
public class UpdateGoodsReceiptNoteStatusOperation extends UpdateGoodsReceiptNoteStatusOperationRefinement {

  /**
   * The extension runtime requires this public no-argument constructor to create the operation.
   * The superclass's no-argument constructor runs implicitly.
   */
  public UpdateGoodsReceiptNoteStatusOperation() {
  }

  /**
   * Gives the expression language to the superclass constructor; this class stores nothing.
   */
  public UpdateGoodsReceiptNoteStatusOperation(ExpressionLanguage expressionLanguage) {
    super(expressionLanguage);
  }

  /**
   * Redeclares the method solely to attach annotations, leaving all behaviour to the superclass.
   * The result is delivered asynchronously through the callback as a JSON InputStream with Object
   * attributes. The Integer message id and String status are not validated here, so null values
   * flow through untouched.
   */
  @Override
  @Throws(RequestErrorTypeProvider.class)
  @DisplayName("Update Goods Receipt Note Status")
  @Summary("This method updates the status of a goods receipt note message when processing it.")
  @MediaType(value="application/json")
  @OutputResolver(output = UpdateGoodsReceiptNoteStatusOutputMetadataResolver.class, attributes = HttpResponseAttributesMetadataResolver.class)
  public void updateGoodsReceiptNoteStatus(@Config RestConfiguration config, @Connection RestConnection connection, @DisplayName("Message Id") @Summary("Message id to change the status for") Integer messageIdUriParam,@DisplayName("Message Status") @Summary("Status that the message is in before the status change") String messageStatusUriParam, @Content(primary = true) @DisplayName("Body") @TypeResolver(UpdateGoodsReceiptNoteStatusInputMetadataResolver.class) TypedValue<InputStream> updateGoodsReceiptNoteStatusBody,@ParameterGroup(name="Request Parameters") RequestParameters parameters, @ParameterGroup(name="Connector Overrides") ConfigurationOverrides overrides, CompletionCallback<InputStream,Object> callback){ 
    // Forwards the message id, status, body, parameters, overrides and callback in exactly the
    // order the superclass expects, adding no transformation in between.
    super.updateGoodsReceiptNoteStatus(config, connection, messageIdUriParam,messageStatusUriParam, updateGoodsReceiptNoteStatusBody, parameters, overrides, callback);
  }
}

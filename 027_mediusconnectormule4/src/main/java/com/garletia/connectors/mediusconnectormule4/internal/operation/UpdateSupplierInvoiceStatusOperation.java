/*
 * Offers the non-blocking operation that updates a supplier invoice message's status, picked by
 * message id and the status it holds before the change. The JSON body, request parameters and
 * overrides are forwarded with those values to the inherited refinement method. The Void and Void
 * callback means no payload or attributes are produced, so no output media type or output resolver
 * is declared.
 */
package com.garletia.connectors.mediusconnectormule4.internal.operation;

import com.garletia.connectivity.rest.commons.api.configuration.RestConfiguration;
import com.garletia.connectivity.rest.commons.api.connection.RestConnection;
import com.garletia.connectivity.rest.commons.api.error.RequestErrorTypeProvider;
import com.garletia.connectivity.rest.commons.api.operation.ConfigurationOverrides;
import com.garletia.connectivity.rest.commons.api.operation.RequestParameters;
import com.garletia.connectors.mediusconnectormule4.internal.metadata.UpdateSupplierInvoiceStatusInputMetadataResolver;
import com.garletia.connectors.mediusconnectormule4.internal.operation.refinement.UpdateSupplierInvoiceStatusOperationRefinement;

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
public class UpdateSupplierInvoiceStatusOperation extends UpdateSupplierInvoiceStatusOperationRefinement {

  /**
   * Retains the public no-argument constructor the extension runtime relies on. The superclass's
   * no-argument constructor runs implicitly.
   */
  public UpdateSupplierInvoiceStatusOperation() {
  }

  /**
   * Hands the expression language to the superclass constructor unchanged.
   */
  public UpdateSupplierInvoiceStatusOperation(ExpressionLanguage expressionLanguage) {
    super(expressionLanguage);
  }

  /**
   * Overrides only to expose the annotated parameters and operation metadata. No checks are made
   * on the Integer id or String status. The outcome is signalled through the callback, with errors
   * typed by the request error type provider.
   */
  @Override
  @Throws(RequestErrorTypeProvider.class)
  @DisplayName("Update Supplier Invoice Status")
  @Summary("This method updates the status for a supplier invoice message when processing it.")
  public void updateSupplierInvoiceStatus(@Config RestConfiguration config, @Connection RestConnection connection, @DisplayName("Message Id") @Summary("The message id to change status for") Integer messageIdUriParam,@DisplayName("Message Status") @Summary("The status that the message is in before the status change") String messageStatusUriParam, @Content(primary = true) @DisplayName("Body") @TypeResolver(UpdateSupplierInvoiceStatusInputMetadataResolver.class) TypedValue<InputStream> updateSupplierInvoiceStatusBody,@ParameterGroup(name="Request Parameters") RequestParameters parameters, @ParameterGroup(name="Connector Overrides") ConfigurationOverrides overrides, CompletionCallback<Void,Void> callback){ 
    // Delegates every argument to the superclass in the same order, leaving the request and
    // callback completion to it.
    super.updateSupplierInvoiceStatus(config, connection, messageIdUriParam,messageStatusUriParam, updateSupplierInvoiceStatusBody, parameters, overrides, callback);
  }
}

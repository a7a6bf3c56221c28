/*
 * Exposes one connector operation that takes only a message id and returns the status of that
 * supplier invoice message. It re-declares an inherited method with Mule SDK annotations and
 * forwards the call without any logic of its own. The annotations provide the display name, the
 * help text, a JSON output type, metadata resolvers for the output and for the HTTP response
 * attributes, and the declared error types. The method has a void return and a CompletionCallback,
 * so the runtime treats it as non-blocking and reads the result from that callback.
 */
package com.garletia.connectors.mediusconnectormule4.internal.operation;

import com.garletia.connectivity.rest.commons.api.configuration.RestConfiguration;
import com.garletia.connectivity.rest.commons.api.connection.RestConnection;
import com.garletia.connectivity.rest.commons.api.error.RequestErrorTypeProvider;
import com.garletia.connectivity.rest.commons.api.operation.ConfigurationOverrides;
import com.garletia.connectivity.rest.commons.api.operation.RequestParameters;
import com.garletia.connectors.mediusconnectormule4.internal.metadata.GetSupplierInvoiceMessageStatusOutputMetadataResolver;
import com.garletia.connectors.mediusconnectormule4.internal.metadata.HttpResponseAttributesMetadataResolver;
import com.garletia.connectors.mediusconnectormule4.internal.operation.refinement.GetSupplierInvoiceMessageStatusOperationRefinement;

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
 * Has no fields; everything beyond the annotations is inherited from the refinement class.
 */
public class GetSupplierInvoiceMessageStatusOperation extends
    GetSupplierInvoiceMessageStatusOperationRefinement {

  /**
   * Uses the superclass no-argument constructor implicitly.
   */
  public GetSupplierInvoiceMessageStatusOperation() {}

  /**
   * Passes the ExpressionLanguage to the superclass and does nothing else with it.
   */
  public GetSupplierInvoiceMessageStatusOperation(ExpressionLanguage expressionLanguage) {
    super(expressionLanguage);
  }

  @Override
  @Throws(RequestErrorTypeProvider.class)
  @DisplayName("Get Supplier Invoice Message Status")
  @Summary("The GET method with message id as input will return a status and an effective link to the real supplier invoice content. The main idea with this method is to be able to check status for a give message and to be able to find where a message is in terms of statuses.")
  @MediaType("application/json")
  @OutputResolver(output = GetSupplierInvoiceMessageStatusOutputMetadataResolver.class, attributes = HttpResponseAttributesMetadataResolver.class)
  public void getSupplierInvoiceMessageStatus(@Config RestConfiguration config, @Connection RestConnection connection,
                                              @DisplayName("Message Id") @Summary("The message id of the message to find/check status") Integer messageIdUriParam,
                                              @ParameterGroup(name = "Request Parameters") RequestParameters parameters,
                                              @ParameterGroup(name = "Connector Overrides") ConfigurationOverrides overrides,
                                              CompletionCallback<InputStream, Object> callback) {
    // All arguments, callback included, go to the inherited method unchanged; the id is not
    // validated first, so null handling rests with the superclass.
    super.getSupplierInvoiceMessageStatus(config, connection, messageIdUriParam, parameters, overrides, callback);
  }

}

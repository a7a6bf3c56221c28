/*
 * Exposes a Mule operation that searches purchase orders by a required status, with an optional
 * tag and an optional correlation key filter, and sends no body. The runtime injects the REST
 * configuration and connection; the flow provides the search values, the request parameters and
 * the connector overrides as groups. The method forwards every argument, including the completion
 * callback, unchanged to the superclass method of the same name, which performs the request.
 * Because the method returns void, the JSON result stream with HTTP attributes, or an error, comes
 * back only through the callback.
 */
package com.garletia.connectors.mediusconnectormule4.internal.operation;

import com.garletia.connectivity.rest.commons.api.configuration.RestConfiguration;
import com.garletia.connectivity.rest.commons.api.connection.RestConnection;
import com.garletia.connectivity.rest.commons.api.error.RequestErrorTypeProvider;
import com.garletia.connectivity.rest.commons.api.operation.ConfigurationOverrides;
import com.garletia.connectivity.rest.commons.api.operation.RequestParameters;
import com.garletia.connectors.mediusconnectormule4.api.metadata.SearchPurchaseOrdersOperationStatusUriParamEnum;
import com.garletia.connectors.mediusconnectormule4.internal.metadata.HttpResponseAttributesMetadataResolver;
import com.garletia.connectors.mediusconnectormule4.internal.metadata.SearchPurchaseOrdersOutputMetadataResolver;
import com.garletia.connectors.mediusconnectormule4.internal.operation.refinement.SearchPurchaseOrdersOperationRefinement;

import java.io.InputStream;

import org.mule.runtime.api.el.ExpressionLanguage;
import org.mule.runtime.extension.api.annotation.error.Throws;
import org.mule.runtime.extension.api.annotation.metadata.OutputResolver;
import org.mule.runtime.extension.api.annotation.param.Config;
import org.mule.runtime.extension.api.annotation.param.Connection;
import org.mule.runtime.extension.api.annotation.param.MediaType;
import org.mule.runtime.extension.api.annotation.param.Optional;
import org.mule.runtime.extension.api.annotation.param.ParameterGroup;
import org.mule.runtime.extension.api.annotation.param.display.DisplayName;
import org.mule.runtime.extension.api.annotation.param.display.Summary;
import org.mule.runtime.extension.api.runtime.process.CompletionCallback;

/**
 * Holds no fields; it annotates the superclass search and forwards to it.
 */
public class SearchPurchaseOrdersOperation extends SearchPurchaseOrdersOperationRefinement {

  /**
   * Mirrors the superclass no-argument constructor and adds nothing.
   */
  public SearchPurchaseOrdersOperation() {
    super();
  }

  /**
   * Passes the ExpressionLanguage through to the superclass untouched.
   */
  public SearchPurchaseOrdersOperation(ExpressionLanguage expressionLanguage) {
    super(expressionLanguage);
  }

  @Override
  @Throws(RequestErrorTypeProvider.class)
  @DisplayName("Search Purchase Orders")
  @Summary("This method returns all messages that matches the parameters sent in."
      + "The mandatory parameter is the status parameter, besides that the other parameters are sent in as querystring parameters to narrow down the result."
      + "The query string parameters are used to for instance limit on message type e.g.")
  @MediaType("application/json")
  @OutputResolver(output = SearchPurchaseOrdersOutputMetadataResolver.class, attributes = HttpResponseAttributesMetadataResolver.class)
  public void searchPurchaseOrders(@Config RestConfiguration config, @Connection RestConnection connection,
                                   @DisplayName("status") @Summary("Status") SearchPurchaseOrdersOperationStatusUriParamEnum statusUriParam,
                                   @Optional @DisplayName("tag") @Summary("The message tags, these can be the following for a purchase order REQUEST or CANCEL.") String tagQueryParam,
                                   @Optional @DisplayName("Correlation Key Filter") @Summary("The Correlation key filter as explained in the summary") String correlationKeyFilterQueryParam,
                                   @ParameterGroup(name = "Request Parameters") RequestParameters parameters,
                                   @ParameterGroup(name = "Connector Overrides") ConfigurationOverrides overrides,
                                   CompletionCallback<InputStream, Object> callback) {

    // Tag and filter share the String type, so their order here is not checked by the compiler and
    // must match the superclass. With tag "CANCEL" and no filter, the call receives the status,
    // "CANCEL", then null.
    super.searchPurchaseOrders(config, connection, statusUriParam, tagQueryParam, correlationKeyFilterQueryParam, parameters,
                               overrides, callback);
  }

}

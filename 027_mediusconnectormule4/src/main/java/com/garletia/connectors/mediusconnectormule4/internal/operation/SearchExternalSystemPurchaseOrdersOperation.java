/*
 * Exposes a Mule operation that searches purchase orders by a required status and an optional
 * correlation key filter, sending no body. The runtime injects the shared REST configuration and
 * connection, while the flow supplies the status, the filter and the grouped request parameters
 * and connector overrides. The method hands everything, including the completion callback,
 * unchanged to the superclass method of the same name, which performs the request. As the method
 * returns void, the JSON result stream and HTTP attributes, or an error, reach the flow only
 * through the callback.
 */
package com.garletia.connectors.mediusconnectormule4.internal.operation;

import com.garletia.connectivity.rest.commons.api.configuration.RestConfiguration;
import com.garletia.connectivity.rest.commons.api.connection.RestConnection;
import com.garletia.connectivity.rest.commons.api.error.RequestErrorTypeProvider;
import com.garletia.connectivity.rest.commons.api.operation.ConfigurationOverrides;
import com.garletia.connectivity.rest.commons.api.operation.RequestParameters;
import com.garletia.connectors.mediusconnectormule4.api.metadata.SearchExternalSystemPurchaseOrdersOperationStatusUriParamEnum;
import com.garletia.connectors.mediusconnectormule4.internal.metadata.HttpResponseAttributesMetadataResolver;
import com.garletia.connectors.mediusconnectormule4.internal.metadata.SearchExternalSystemPurchaseOrdersOutputMetadataResolver;
import com.garletia.connectors.mediusconnectormule4.internal.operation.refinement.SearchExternalSystemPurchaseOrdersOperationRefinement;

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
 * Keeps no fields; it only annotates and forwards to the superclass search.
 */
public class SearchExternalSystemPurchaseOrdersOperation extends SearchExternalSystemPurchaseOrdersOperationRefinement {

  /**
   * Mirrors the superclass no-argument constructor and adds nothing.
   */
  public SearchExternalSystemPurchaseOrdersOperation() {
    super();
  }

  /**
   * Passes the ExpressionLanguage through to the superclass untouched.
   */
  public SearchExternalSystemPurchaseOrdersOperation(ExpressionLanguage expressionLanguage) {
    super(expressionLanguage);
  }

  @Override
  @Throws(RequestErrorTypeProvider.class)
  @DisplayName("Search External System Purchase Orders")
  @Summary("This method returns all messages that matches the parameters sent in."
      + "The mandatory parameter is the status parameter, besides that the other parameters are sent in as querystring parameters to narrow down the result."
      + "The query string parameters are used to for instance limit on message type e.g.")
  @MediaType("application/json")
  @OutputResolver(output = SearchExternalSystemPurchaseOrdersOutputMetadataResolver.class,
      attributes = HttpResponseAttributesMetadataResolver.class)
  public void searchExternalSystemPurchaseOrders(@Config RestConfiguration config, @Connection RestConnection connection,
                                                 @DisplayName("status") @Summary("Status") SearchExternalSystemPurchaseOrdersOperationStatusUriParamEnum statusUriParam,
                                                 @Optional @DisplayName("Correlation Key Filter") @Summary("The Correlation key filter as explained in the summary") String correlationKeyFilterQueryParam,
                                                 @ParameterGroup(name = "Request Parameters") RequestParameters parameters,
                                                 @ParameterGroup(name = "Connector Overrides") ConfigurationOverrides overrides,
                                                 CompletionCallback<InputStream, Object> callback) {

    // Order must match the superclass signature exactly, status before filter, because the call is
    // positional; the callback is passed on since nothing here completes it.
    super.searchExternalSystemPurchaseOrders(config, connection, statusUriParam, correlationKeyFilterQueryParam, parameters,
                                             overrides, callback);
  }

}

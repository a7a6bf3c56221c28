/*
 * Exposes a Mule operation that searches invoices by a required status, with an optional tag and
 * an optional correlation key filter, and sends no body. The runtime injects the REST
 * configuration and connection, and the flow supplies the search values plus the grouped request
 * parameters and overrides. Every argument, including the completion callback, goes unchanged to
 * the superclass method of the same name, which runs the request. The method returns void, so
 * results or errors reach the flow only through the callback.
 */
package com.garletia.connectors.mediusconnectormule4.internal.operation;

import com.garletia.connectivity.rest.commons.api.configuration.RestConfiguration;
import com.garletia.connectivity.rest.commons.api.connection.RestConnection;
import com.garletia.connectivity.rest.commons.api.error.RequestErrorTypeProvider;
import com.garletia.connectivity.rest.commons.api.operation.ConfigurationOverrides;
import com.garletia.connectivity.rest.commons.api.operation.RequestParameters;
import com.garletia.connectors.mediusconnectormule4.api.metadata.SearchInvoicesOperationStatusUriParamEnum;
import com.garletia.connectors.mediusconnectormule4.internal.metadata.HttpResponseAttributesMetadataResolver;
import com.garletia.connectors.mediusconnectormule4.internal.metadata.SearchInvoicesOutputMetadataResolver;
import com.garletia.connectors.mediusconnectormule4.internal.operation.refinement.SearchInvoicesOperationRefinement;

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
 * Holds no state; it only annotates and forwards to the superclass search.
 */
public class SearchInvoicesOperation extends SearchInvoicesOperationRefinement {

  /**
   * Mirrors the superclass no-argument constructor and adds nothing.
   */
  public SearchInvoicesOperation() {
    super();
  }

  /**
   * Passes the ExpressionLanguage through to the superclass untouched.
   */
  public SearchInvoicesOperation(ExpressionLanguage expressionLanguage) {
    super(expressionLanguage);
  }

  @Override
  @Throws(RequestErrorTypeProvider.class)
  @DisplayName("Search Invoices")
  @Summary("This method returns all messages that matches the parameters sent in."
      + "The mandatory parameter is the status parameter, besides that the other parameters are sent in as querystring parameters to narrow down the result."
      + "The query string parameters are used to for instance limit on message type e.g.")
  @MediaType("application/json")
  @OutputResolver(output = SearchInvoicesOutputMetadataResolver.class, attributes = HttpResponseAttributesMetadataResolver.class)
  public void searchInvoices(@Config RestConfiguration config, @Connection RestConnection connection,
                             @DisplayName("status") @Summary("Status") SearchInvoicesOperationStatusUriParamEnum statusUriParam,
                             @Optional @DisplayName("tag") @Summary("The message tags, these can be the following for an invoice PRELIMINARY, FINAL or CANCEL.") String tagQueryParam,
                             @Optional @DisplayName("Correlation Key Filter") @Summary("The Correlation key filter as explained in the summary") String correlationKeyFilterQueryParam,
                             @ParameterGroup(name = "Request Parameters") RequestParameters parameters,
                             @ParameterGroup(name = "Connector Overrides") ConfigurationOverrides overrides,
                             CompletionCallback<InputStream, Object> callback) {

    // Tag and correlation key filter are both Strings, so swapping them here would still compile
    // but send each value in the other's place. With tag "FINAL" and no filter, the call receives
    // the status, "FINAL", then null.
    super.searchInvoices(config, connection, statusUriParam, tagQueryParam, correlationKeyFilterQueryParam, parameters, overrides,
                         callback);
  }

}

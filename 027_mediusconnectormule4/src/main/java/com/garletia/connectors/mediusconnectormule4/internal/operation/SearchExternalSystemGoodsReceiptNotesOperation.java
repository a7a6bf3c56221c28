/*
 * Exposes a Mule operation that searches goods receipt notes by a required status and an optional
 * correlation key filter, with no request body. The runtime injects the REST configuration and
 * connection, and the user supplies the status, the filter and the grouped request parameters and
 * overrides. The method forwards all of them, with the completion callback, unchanged to the
 * superclass method of the same name, which builds and runs the request. Results, as a JSON stream
 * with HTTP attributes, or errors come back only through the callback.
 */
package com.garletia.connectors.mediusconnectormule4.internal.operation;

import com.garletia.connectivity.rest.commons.api.configuration.RestConfiguration;
import com.garletia.connectivity.rest.commons.api.connection.RestConnection;
import com.garletia.connectivity.rest.commons.api.error.RequestErrorTypeProvider;
import com.garletia.connectivity.rest.commons.api.operation.ConfigurationOverrides;
import com.garletia.connectivity.rest.commons.api.operation.RequestParameters;
import com.garletia.connectors.mediusconnectormule4.api.metadata.SearchExternalSystemGoodsReceiptNotesOperationStatusUriParamEnum;
import com.garletia.connectors.mediusconnectormule4.internal.metadata.HttpResponseAttributesMetadataResolver;
import com.garletia.connectors.mediusconnectormule4.internal.metadata.SearchExternalSystemGoodsReceiptNotesOutputMetadataResolver;
import com.garletia.connectors.mediusconnectormule4.internal.operation.refinement.SearchExternalSystemGoodsReceiptNotesOperationRefinement;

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
 * Keeps no fields; the class only attaches SDK annotations to the superclass search and forwards
 * to it.
 */
public class SearchExternalSystemGoodsReceiptNotesOperation extends SearchExternalSystemGoodsReceiptNotesOperationRefinement {

  /**
   * Mirrors the superclass no-argument constructor and adds nothing.
   */
  public SearchExternalSystemGoodsReceiptNotesOperation() {
    super();
  }

  /**
   * Passes the ExpressionLanguage through to the superclass untouched.
   */
  public SearchExternalSystemGoodsReceiptNotesOperation(ExpressionLanguage expressionLanguage) {
    super(expressionLanguage);
  }

  @Override
  @Throws(RequestErrorTypeProvider.class)
  @DisplayName("Search External System Goods Receipt Notes")
  @Summary("This method returns all messages that matches the parameters sent in."
      + "The mandatory parameter is the status parameter, besides that the other parameters are sent in as querystring parameters to narrow down the result."
      + "The query string parameters are used to for instance limit on message type e.g.")
  @MediaType("application/json")
  @OutputResolver(output = SearchExternalSystemGoodsReceiptNotesOutputMetadataResolver.class,
      attributes = HttpResponseAttributesMetadataResolver.class)
  public void searchExternalSystemGoodsReceiptNotes(@Config RestConfiguration config, @Connection RestConnection connection,
                                                    @DisplayName("status") @Summary("Status") SearchExternalSystemGoodsReceiptNotesOperationStatusUriParamEnum statusUriParam,
                                                    @Optional @DisplayName("Correlation Key Filter") @Summary("The Correlation key filter as explained in the summary") String correlationKeyFilterQueryParam,
                                                    @ParameterGroup(name = "Request Parameters") RequestParameters parameters,
                                                    @ParameterGroup(name = "Connector Overrides") ConfigurationOverrides overrides,
                                                    CompletionCallback<InputStream, Object> callback) {

    // Arguments go positionally in the superclass order: status, filter, request parameters,
    // overrides, callback. For example, a status constant with no filter is forwarded as that
    // constant followed by null.
    super.searchExternalSystemGoodsReceiptNotes(config, connection, statusUriParam, correlationKeyFilterQueryParam, parameters,
                                                overrides, callback);
  }

}

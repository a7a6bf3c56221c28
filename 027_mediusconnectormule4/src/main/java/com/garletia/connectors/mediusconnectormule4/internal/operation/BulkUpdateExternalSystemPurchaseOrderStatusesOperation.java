/*
 * Exposes a bulk status update for external system purchase orders as a Mule operation built from
 * a JSON body, a required status chosen from an enum and an optional correlation key filter. The
 * method only adds SDK annotations and forwards every argument unchanged to the refinement
 * superclass, which performs the request. Because its CompletionCallback is typed Void for both
 * payload and attributes, the operation returns nothing to the flow beyond success or an error,
 * and no output resolver or media type is declared.
 */
package com.garletia.connectors.mediusconnectormule4.internal.operation;

import com.garletia.connectivity.rest.commons.api.configuration.RestConfiguration;
import com.garletia.connectivity.rest.commons.api.connection.RestConnection;
import com.garletia.connectivity.rest.commons.api.error.RequestErrorTypeProvider;
import com.garletia.connectivity.rest.commons.api.operation.ConfigurationOverrides;
import com.garletia.connectivity.rest.commons.api.operation.RequestParameters;
import com.garletia.connectors.mediusconnectormule4.api.metadata.BulkUpdateExternalSystemPurchaseOrderStatusesOperationStatusUriParamEnum;
import com.garletia.connectors.mediusconnectormule4.internal.metadata.BulkUpdateExternalSystemPurchaseOrderStatusesInputMetadataResolver;
import com.garletia.connectors.mediusconnectormule4.internal.operation.refinement.BulkUpdateExternalSystemPurchaseOrderStatusesOperationRefinement;

import java.io.InputStream;

import org.mule.runtime.api.el.ExpressionLanguage;
import org.mule.runtime.api.metadata.TypedValue;
import org.mule.runtime.extension.api.annotation.error.Throws;
import org.mule.runtime.extension.api.annotation.metadata.TypeResolver;
import org.mule.runtime.extension.api.annotation.param.Config;
import org.mule.runtime.extension.api.annotation.param.Connection;
import org.mule.runtime.extension.api.annotation.param.Content;
import org.mule.runtime.extension.api.annotation.param.Optional;
import org.mule.runtime.extension.api.annotation.param.ParameterGroup;
import org.mule.runtime.extension.api.annotation.param.display.DisplayName;
import org.mule.runtime.extension.api.annotation.param.display.Summary;
import org.mule.runtime.extension.api.runtime.process.CompletionCallback;

/**
 * Inherits all request behaviour from the refinement superclass; this class supplies only
 * annotations and constructors.
 */
public class BulkUpdateExternalSystemPurchaseOrderStatusesOperation
    extends BulkUpdateExternalSystemPurchaseOrderStatusesOperationRefinement {

  /**
   * Public no-argument constructor, which the Mule SDK needs to instantiate operation classes.
   */
  public BulkUpdateExternalSystemPurchaseOrderStatusesOperation() {}

  /**
   * Passes the supplied ExpressionLanguage to the superclass constructor; no state is kept here.
   */
  public BulkUpdateExternalSystemPurchaseOrderStatusesOperation(ExpressionLanguage expressionLanguage) {
    super(expressionLanguage);
  }

  @Override
  @Throws(RequestErrorTypeProvider.class)
  @DisplayName("Bulk Update External System Purchase Order Statuses")
  @Summary("This method updates the status for all messages that meet the filter parameters.This method behaves the same as the GET method that returns messages, please read there for details.")
  public void bulkUpdateExternalSystemPurchaseOrderStatuses(@Config RestConfiguration config,
                                                            @Connection RestConnection connection,
                                                            @DisplayName("status") @Summary("Status") BulkUpdateExternalSystemPurchaseOrderStatusesOperationStatusUriParamEnum statusUriParam,
                                                            @Optional @DisplayName("Correlation Key Filter") @Summary("The Correlation key filter as explained in the summary") String correlationKeyFilterQueryParam,
                                                            @Content(primary = true) @DisplayName("Body") @TypeResolver(BulkUpdateExternalSystemPurchaseOrderStatusesInputMetadataResolver.class) TypedValue<InputStream> bulkUpdateExternalSystemPurchaseOrderStatusesBody,
                                                            @ParameterGroup(name = "Request Parameters") RequestParameters parameters,
                                                            @ParameterGroup(name = "Connector Overrides") ConfigurationOverrides overrides,
                                                            CompletionCallback<Void, Void> callback) {
    // Hands all eight arguments to the superclass in its declared order; any parameter added above
    // needs adding to this call as well, or the superclass never sees it.
    super.bulkUpdateExternalSystemPurchaseOrderStatuses(config, connection, statusUriParam, correlationKeyFilterQueryParam,
                                                        bulkUpdateExternalSystemPurchaseOrderStatusesBody, parameters, overrides,
                                                        callback);
  }
}

/*
 * Exposes a bulk status update for external system goods receipt notes as a Mule operation that
 * takes a JSON body, a required status drawn from an enum and an optional correlation key filter.
 * The one method adds SDK annotations and forwards every argument unchanged to the refinement
 * superclass, which holds the request logic. Its CompletionCallback is typed Void for both payload
 * and attributes, so the operation hands nothing back to the flow beyond completion or an error,
 * and no output resolver or media type is declared.
 */
package com.garletia.connectors.mediusconnectormule4.internal.operation;

import com.garletia.connectivity.rest.commons.api.configuration.RestConfiguration;
import com.garletia.connectivity.rest.commons.api.connection.RestConnection;
import com.garletia.connectivity.rest.commons.api.error.RequestErrorTypeProvider;
import com.garletia.connectivity.rest.commons.api.operation.ConfigurationOverrides;
import com.garletia.connectivity.rest.commons.api.operation.RequestParameters;
import com.garletia.connectors.mediusconnectormule4.api.metadata.BulkUpdateExternalSystemGoodsReceiptNotesStatusesOperationStatusUriParamEnum;
import com.garletia.connectors.mediusconnectormule4.internal.metadata.BulkUpdateExternalSystemGoodsReceiptNotesStatusesInputMetadataResolver;
import com.garletia.connectors.mediusconnectormule4.internal.operation.refinement.BulkUpdateExternalSystemGoodsReceiptNotesStatusesOperationRefinement;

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
 * Inherits all request behaviour from the refinement superclass; only the SDK annotations and
 * constructors live in this class.
 */
public class BulkUpdateExternalSystemGoodsReceiptNotesStatusesOperation
    extends BulkUpdateExternalSystemGoodsReceiptNotesStatusesOperationRefinement {

  /**
   * Public no-argument constructor required by the Mule SDK to create the operation; the
   * superclass uses its own default construction.
   */
  public BulkUpdateExternalSystemGoodsReceiptNotesStatusesOperation() {}

  /**
   * Passes the supplied ExpressionLanguage to the superclass constructor without keeping a
   * reference here.
   */
  public BulkUpdateExternalSystemGoodsReceiptNotesStatusesOperation(ExpressionLanguage expressionLanguage) {
    super(expressionLanguage);
  }

  @Override
  @Throws(RequestErrorTypeProvider.class)
  @DisplayName("Bulk Update External System Goods Receipt Notes Statuses")
  @Summary("This method updates the status for all messages that meet the filter parameters.This method behaves the same as the GET method that returns messages, please read there for details.")
  public void bulkUpdateExternalSystemGoodsReceiptNotesStatuses(@Config RestConfiguration config,
                                                                @Connection RestConnection connection,
                                                                @DisplayName("status") @Summary("Status") BulkUpdateExternalSystemGoodsReceiptNotesStatusesOperationStatusUriParamEnum statusUriParam,
                                                                @Optional @DisplayName("Correlation Key Filter") @Summary("The Correlation key filter as explained in the summary") String correlationKeyFilterQueryParam,
                                                                @Content(primary = true) @DisplayName("Body") @TypeResolver(BulkUpdateExternalSystemGoodsReceiptNotesStatusesInputMetadataResolver.class) TypedValue<InputStream> bulkUpdateExternalSystemGoodsReceiptNotesStatusesBody,
                                                                @ParameterGroup(name = "Request Parameters") RequestParameters parameters,
                                                                @ParameterGroup(name = "Connector Overrides") ConfigurationOverrides overrides,
                                                                CompletionCallback<Void, Void> callback) {
    // Forwards the eight arguments in the superclass's order, with status before the correlation
    // filter and both before the body; a new parameter must also be added to this call for the
    // superclass to see it.
    super.bulkUpdateExternalSystemGoodsReceiptNotesStatuses(config, connection, statusUriParam, correlationKeyFilterQueryParam,
                                                            bulkUpdateExternalSystemGoodsReceiptNotesStatusesBody, parameters,
                                                            overrides, callback);
  }
}

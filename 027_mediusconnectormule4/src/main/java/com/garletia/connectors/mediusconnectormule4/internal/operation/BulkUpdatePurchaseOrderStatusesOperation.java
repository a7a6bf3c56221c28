/*
 * Publishes the bulk purchase order status update as a Mule SDK operation by overriding the
 * inherited method only to attach annotations. The status enum, the optional tag and correlation
 * key filter, the body stream and both parameter groups are forwarded untouched to the superclass
 * implementation. No output type or media type is declared, because the callback carries nothing
 * back. The class has no state, and its two constructors differ only in whether an expression
 * language reaches the superclass.
 */
package com.garletia.connectors.mediusconnectormule4.internal.operation;

import com.garletia.connectivity.rest.commons.api.configuration.RestConfiguration;
import com.garletia.connectivity.rest.commons.api.connection.RestConnection;
import com.garletia.connectivity.rest.commons.api.error.RequestErrorTypeProvider;
import com.garletia.connectivity.rest.commons.api.operation.ConfigurationOverrides;
import com.garletia.connectivity.rest.commons.api.operation.RequestParameters;
import com.garletia.connectors.mediusconnectormule4.api.metadata.BulkUpdatePurchaseOrderStatusesOperationStatusUriParamEnum;
import com.garletia.connectors.mediusconnectormule4.internal.metadata.BulkUpdatePurchaseOrderStatusesInputMetadataResolver;
import com.garletia.connectors.mediusconnectormule4.internal.operation.refinement.BulkUpdatePurchaseOrderStatusesOperationRefinement;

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
 * This class is a container for operations, every public method in this class will be taken as an extension operation.
 */
public class BulkUpdatePurchaseOrderStatusesOperation extends BulkUpdatePurchaseOrderStatusesOperationRefinement {

	/**
	 * Leaves the superclass without an expression language; use the other constructor when one
	 * must be available.
	 */
	public BulkUpdatePurchaseOrderStatusesOperation() {
		super();
	}

	/**
	 * Passes the expression language through to the superclass unchanged, so the superclass
	 * decides how it is used.
	 */
	public BulkUpdatePurchaseOrderStatusesOperation(ExpressionLanguage expressionLanguage) {
		super(expressionLanguage);
	}

	/**
	 * The Void, Void completion callback means success yields an empty result, and errors follow
	 * the request error type provider. The tag summary lists REQUEST or CANCEL for purchase
	 * orders, but the parameter is a plain optional String, so no value is checked here and null
	 * is allowed. The body is the primary content, and its input shape comes from the purchase
	 * order bulk status metadata resolver.
	 */
	@Throws(RequestErrorTypeProvider.class)
	@DisplayName("Bulk Update Purchase Order Statuses")
	@Summary("This method updates the status for all messages that meet the filter parameters.This method behaves the same as the GET method that returns messages, please read there for details.")
	@Override
	public void bulkUpdatePurchaseOrderStatuses(@Config RestConfiguration config, @Connection RestConnection connection,
			@DisplayName("status") @Summary("Status") BulkUpdatePurchaseOrderStatusesOperationStatusUriParamEnum statusUriParam,
			@Optional @DisplayName("tag") @Summary("The message tags, these can be the following for a purchase order REQUEST or CANCEL.") String tagQueryParam,
			@Optional @DisplayName("Correlation Key Filter") @Summary("The Correlation key filter as explained in the summary") String correlationKeyFilterQueryParam,
			@Content(primary = true) @DisplayName("Body") @TypeResolver(BulkUpdatePurchaseOrderStatusesInputMetadataResolver.class) TypedValue<InputStream> bulkUpdatePurchaseOrderStatusesBody,
			@ParameterGroup(name = "Request Parameters") RequestParameters parameters,
			@ParameterGroup(name = "Connector Overrides") ConfigurationOverrides overrides,
			CompletionCallback<Void, Void> callback) {
		// Passes every parameter along in signature order; since nothing here calls the callback,
		// completion depends entirely on this superclass call.
		super.bulkUpdatePurchaseOrderStatuses(config, connection, statusUriParam, tagQueryParam, correlationKeyFilterQueryParam, bulkUpdatePurchaseOrderStatusesBody, parameters, overrides, callback);
	}

}

/*
 * Exposes the bulk invoice status update as a Mule SDK operation. It re-declares an inherited
 * method, adds the parameter, metadata and error annotations the SDK reads, and passes every
 * argument unchanged to the superclass. The runtime supplies the configuration, the connection, a
 * status enum, an optional tag, an optional correlation key filter, the JSON body stream and two
 * parameter groups. The result arrives through the completion callback, not a return value. This
 * class holds no fields, so any shared state or required call order belongs to the superclass.
 */
package com.garletia.connectors.mediusconnectormule4.internal.operation;

import com.garletia.connectivity.rest.commons.api.configuration.RestConfiguration;
import com.garletia.connectivity.rest.commons.api.connection.RestConnection;
import com.garletia.connectivity.rest.commons.api.error.RequestErrorTypeProvider;
import com.garletia.connectivity.rest.commons.api.operation.ConfigurationOverrides;
import com.garletia.connectivity.rest.commons.api.operation.RequestParameters;
import com.garletia.connectors.mediusconnectormule4.api.metadata.BulkUpdateInvoiceStatusOperationStatusUriParamEnum;
import com.garletia.connectors.mediusconnectormule4.internal.metadata.BulkUpdateInvoiceStatusInputMetadataResolver;
import com.garletia.connectors.mediusconnectormule4.internal.operation.refinement.BulkUpdateInvoiceStatusOperationRefinement;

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
public class BulkUpdateInvoiceStatusOperation extends BulkUpdateInvoiceStatusOperationRefinement {

	/**
	 * The no-argument constructor gives the superclass no expression language, so anything there
	 * that needs one must cope without it on this path.
	 */
	public BulkUpdateInvoiceStatusOperation() {
		super();
	}

	/**
	 * Hands the supplied expression language straight to the superclass; this class keeps no
	 * reference of its own.
	 */
	public BulkUpdateInvoiceStatusOperation(ExpressionLanguage expressionLanguage) {
		super(expressionLanguage);
	}

	/**
	 * The CompletionCallback parameter makes this a non-blocking operation, and its Void, Void
	 * typing means it completes with neither payload nor attributes. Failures surface as the error
	 * types listed by the request error type provider. The tag and correlation key filter are
	 * marked optional, so either may arrive as null, while the status enum and body are required.
	 */
	@Throws(RequestErrorTypeProvider.class)
	@DisplayName("Bulk Update Invoice Status")
	@Summary("This method updates the status for all messages that meet the filter parameters.This method behaves the same as the GET method that returns messages, please read there for details.")
	@Override
	public void bulkUpdateInvoiceStatus(@Config RestConfiguration config, @Connection RestConnection connection,
			@DisplayName("status") @Summary("Status") BulkUpdateInvoiceStatusOperationStatusUriParamEnum statusUriParam,
			@Optional @DisplayName("tag") @Summary("The message tags, these can be the following for an invoice PRELIMINARY, FINAL or CANCEL.") String tagQueryParam,
			@Optional @DisplayName("Correlation Key Filter") @Summary("The Correlation key filter as explained in the summary") String correlationKeyFilterQueryParam,
			@Content(primary = true) @DisplayName("Body") @TypeResolver(BulkUpdateInvoiceStatusInputMetadataResolver.class) TypedValue<InputStream> bulkUpdateInvoiceStatusBody,
			@ParameterGroup(name = "Request Parameters") RequestParameters parameters,
			@ParameterGroup(name = "Connector Overrides") ConfigurationOverrides overrides,
			CompletionCallback<Void, Void> callback) {
		// This method never completes the callback itself, so the flow continues only when the
		// superclass call completes it; arguments keep their declared order.
		super.bulkUpdateInvoiceStatus(config, connection, statusUriParam, tagQueryParam, correlationKeyFilterQueryParam, bulkUpdateInvoiceStatusBody, parameters, overrides, callback);
	}

}

/*
 * Turns the currency rate batch import into a Mule SDK operation that posts a JSON body and
 * returns the service's response as a stream. The override adds annotations for input metadata,
 * output and attribute metadata, media type and error types, then delegates everything to the
 * superclass. Unlike the status update operations, its callback carries an InputStream payload and
 * attributes, so the flow receives a result. No fields exist here, so behaviour and ordering rules
 * live in the superclass.
 */
package com.garletia.connectors.mediusconnectormule4.internal.operation;

import com.garletia.connectivity.rest.commons.api.configuration.RestConfiguration;
import com.garletia.connectivity.rest.commons.api.connection.RestConnection;
import com.garletia.connectivity.rest.commons.api.error.RequestErrorTypeProvider;
import com.garletia.connectivity.rest.commons.api.operation.ConfigurationOverrides;
import com.garletia.connectivity.rest.commons.api.operation.RequestParameters;
import com.garletia.connectors.mediusconnectormule4.internal.metadata.CurrencyRateImportBatchInputMetadataResolver;
import com.garletia.connectors.mediusconnectormule4.internal.metadata.CurrencyRateImportBatchOutputMetadataResolver;
import com.garletia.connectors.mediusconnectormule4.internal.metadata.HttpResponseAttributesMetadataResolver;
import com.garletia.connectors.mediusconnectormule4.internal.operation.refinement.CurrencyRateImportBatchOperationRefinement;

import java.io.InputStream;

import org.mule.runtime.api.el.ExpressionLanguage;
import org.mule.runtime.api.metadata.TypedValue;
import org.mule.runtime.extension.api.annotation.error.Throws;
import org.mule.runtime.extension.api.annotation.metadata.OutputResolver;
import org.mule.runtime.extension.api.annotation.metadata.TypeResolver;
import org.mule.runtime.extension.api.annotation.param.Config;
import org.mule.runtime.extension.api.annotation.param.Connection;
import org.mule.runtime.extension.api.annotation.param.Content;
import org.mule.runtime.extension.api.annotation.param.MediaType;
import org.mule.runtime.extension.api.annotation.param.ParameterGroup;
import org.mule.runtime.extension.api.annotation.param.display.DisplayName;
import org.mule.runtime.extension.api.annotation.param.display.Summary;
import org.mule.runtime.extension.api.runtime.process.CompletionCallback;

/**
 * This class is a container for operations, every public method in this class will be taken as an extension operation.
 */
public class CurrencyRateImportBatchOperation extends CurrencyRateImportBatchOperationRefinement {

	/**
	 * Builds the operation with no expression language passed to the superclass.
	 */
	public CurrencyRateImportBatchOperation() {
		super();
	}

	/**
	 * Supplies the superclass with the given expression language and does nothing else.
	 */
	public CurrencyRateImportBatchOperation(ExpressionLanguage expressionLanguage) {
		super(expressionLanguage);
	}

	/**
	 * The output resolver describes the streamed payload, and the HTTP response attributes
	 * resolver describes the attributes object. MediaType declares the output as application/json.
	 * The body is the only business parameter and is required; its shape comes from the currency
	 * rate input resolver. The CompletionCallback makes the operation non-blocking, with
	 * InputStream as the payload type and Object as the attributes type.
	 */
	@Throws(RequestErrorTypeProvider.class)
	@DisplayName("Currency Rate Import Batch")
	@Summary("The POST method allows the client to send currency rates that will be imported by the Medius master data import queue.The currency rate have currency as prerequisite.")
	@OutputResolver(output = CurrencyRateImportBatchOutputMetadataResolver.class, attributes = HttpResponseAttributesMetadataResolver.class)
	@MediaType("application/json")
	@Override
	public void currencyRateImportBatch(@Config RestConfiguration config, @Connection RestConnection connection,
			@Content(primary = true) @DisplayName("Body") @TypeResolver(CurrencyRateImportBatchInputMetadataResolver.class) TypedValue<InputStream> currencyRateImportBatchBodies,
			@ParameterGroup(name = "Request Parameters") RequestParameters parameters,
			@ParameterGroup(name = "Connector Overrides") ConfigurationOverrides overrides,
			CompletionCallback<InputStream, Object> callback) {
		// Forwards the body, parameter groups and callback unchanged; the callback is never
		// completed here, so results come only through the superclass.
		super.currencyRateImportBatch(config, connection, currencyRateImportBatchBodies, parameters, overrides, callback);
	}

}

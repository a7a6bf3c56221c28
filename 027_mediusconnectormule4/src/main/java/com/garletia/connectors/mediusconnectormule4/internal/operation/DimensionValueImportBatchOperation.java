/*
 * Wraps the dimension value batch import as a Mule SDK operation. It takes a JSON body stream and
 * passes the service's reply back through a completion callback typed InputStream and Object. The
 * inherited method is overridden only to declare input and output metadata, the response
 * attributes resolver, the output media type and error types. The actual call is left to the
 * superclass. No shared state lives in this class.
 */
package com.garletia.connectors.mediusconnectormule4.internal.operation;

import com.garletia.connectivity.rest.commons.api.configuration.RestConfiguration;
import com.garletia.connectivity.rest.commons.api.connection.RestConnection;
import com.garletia.connectivity.rest.commons.api.error.RequestErrorTypeProvider;
import com.garletia.connectivity.rest.commons.api.operation.ConfigurationOverrides;
import com.garletia.connectivity.rest.commons.api.operation.RequestParameters;
import com.garletia.connectors.mediusconnectormule4.internal.metadata.DimensionValueImportBatchInputMetadataResolver;
import com.garletia.connectors.mediusconnectormule4.internal.metadata.DimensionValueImportBatchOutputMetadataResolver;
import com.garletia.connectors.mediusconnectormule4.internal.metadata.HttpResponseAttributesMetadataResolver;
import com.garletia.connectors.mediusconnectormule4.internal.operation.refinement.DimensionValueImportBatchOperationRefinement;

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
public class DimensionValueImportBatchOperation extends DimensionValueImportBatchOperationRefinement {

	/**
	 * Constructs the operation with the superclass's no-argument constructor, so no expression
	 * language is supplied.
	 */
	public DimensionValueImportBatchOperation() {
		super();
	}

	/**
	 * Gives the superclass the supplied expression language; this class does not store it.
	 */
	public DimensionValueImportBatchOperation(ExpressionLanguage expressionLanguage) {
		super(expressionLanguage);
	}

	/**
	 * The input resolver supplies the body's shape, the output resolver the streamed payload's
	 * shape, and the HTTP response attributes resolver the attributes. The output is declared as
	 * application/json. The body is the primary and only required content parameter. The summary
	 * states that dimension values need a company to exist first; no such check happens in this
	 * code.
	 */
	@Throws(RequestErrorTypeProvider.class)
	@DisplayName("Dimension Value Import Batch")
	@Summary("The POST method allows the client to send dimension values that will be imported by the Medius master data import queue.The dimension values have company as mandatory prerequisite.")
	@OutputResolver(output = DimensionValueImportBatchOutputMetadataResolver.class, attributes = HttpResponseAttributesMetadataResolver.class)
	@MediaType("application/json")
	@Override
	public void dimensionValueImportBatch(@Config RestConfiguration config, @Connection RestConnection connection,
			@Content(primary = true) @DisplayName("Body") @TypeResolver(DimensionValueImportBatchInputMetadataResolver.class) TypedValue<InputStream> dimensionValueImportBatchBodies,
			@ParameterGroup(name = "Request Parameters") RequestParameters parameters,
			@ParameterGroup(name = "Connector Overrides") ConfigurationOverrides overrides,
			CompletionCallback<InputStream, Object> callback) {
		// Forwards the body, both parameter groups and the callback exactly as received;
		// completion of the callback depends only on the superclass.
		super.dimensionValueImportBatch(config, connection, dimensionValueImportBatchBodies, parameters, overrides, callback);
	}

}

/*
 * Offers removal of a queued master data import item as a Mule SDK operation that sends no body
 * and returns no payload. The request is identified by two required URI values: a master data type
 * enum and an import id string. Both go unchanged, with the parameter groups, to the superclass.
 * The override exists to carry annotations, and the class keeps no state of its own.
 */
package com.garletia.connectors.mediusconnectormule4.internal.operation;

import com.garletia.connectivity.rest.commons.api.configuration.RestConfiguration;
import com.garletia.connectivity.rest.commons.api.connection.RestConnection;
import com.garletia.connectivity.rest.commons.api.error.RequestErrorTypeProvider;
import com.garletia.connectivity.rest.commons.api.operation.ConfigurationOverrides;
import com.garletia.connectivity.rest.commons.api.operation.RequestParameters;
import com.garletia.connectors.mediusconnectormule4.api.metadata.DeleteImportBatchJobOperationMasterDataTypeUriParamEnum;
import com.garletia.connectors.mediusconnectormule4.internal.operation.refinement.DeleteImportBatchJobOperationRefinement;

import org.mule.runtime.api.el.ExpressionLanguage;
import org.mule.runtime.extension.api.annotation.error.Throws;
import org.mule.runtime.extension.api.annotation.param.Config;
import org.mule.runtime.extension.api.annotation.param.Connection;
import org.mule.runtime.extension.api.annotation.param.ParameterGroup;
import org.mule.runtime.extension.api.annotation.param.display.DisplayName;
import org.mule.runtime.extension.api.annotation.param.display.Summary;
import org.mule.runtime.extension.api.runtime.process.CompletionCallback;

/**
 * This class is a container for operations, every public method in this class will be taken as an extension operation.
 */
public class DeleteImportBatchJobOperation extends DeleteImportBatchJobOperationRefinement {

	/**
	 * Passes nothing to the superclass, so no expression language is set through this constructor.
	 */
	public DeleteImportBatchJobOperation() {
		super();
	}

	/**
	 * Delegates construction to the superclass together with the supplied expression language.
	 */
	public DeleteImportBatchJobOperation(ExpressionLanguage expressionLanguage) {
		super(expressionLanguage);
	}

	/**
	 * Neither URI parameter is marked optional, so the SDK requires both. The import id is a
	 * free-form String with no format check here. Completion reports nothing, given the Void, Void
	 * callback, and failures use the request error type provider's types. Per the summary, only
	 * items that are not running can be removed, a rule enforced by the remote service and not by
	 * this code.
	 */
	@Throws(RequestErrorTypeProvider.class)
	@DisplayName("Delete Import Batch Job")
	@Summary("The DELETE method allows a client to remove an import item from the queue, this to allow an integration to take full responsibilityof resending master data batches and handle all error on the client side instead of within Medius. it''s only possible to remove items that are not in a running state.")
	@Override
	public void deleteImportBatchJob(@Config RestConfiguration config, @Connection RestConnection connection,
			@DisplayName("Master Data Type") @Summary("Master Data Type") DeleteImportBatchJobOperationMasterDataTypeUriParamEnum masterDataTypeUriParam,
			@DisplayName("Import Id") @Summary("The import id is either retrieved by the full link from the result of the POST or from within the Medius master data import queue") String importIdUriParam,
			@ParameterGroup(name = "Request Parameters") RequestParameters parameters,
			@ParameterGroup(name = "Connector Overrides") ConfigurationOverrides overrides,
			CompletionCallback<Void, Void> callback) {
		// Delegates with arguments in declared order; this method neither inspects nor completes
		// the callback.
		super.deleteImportBatchJob(config, connection, masterDataTypeUriParam, importIdUriParam, parameters, overrides, callback);
	}

}

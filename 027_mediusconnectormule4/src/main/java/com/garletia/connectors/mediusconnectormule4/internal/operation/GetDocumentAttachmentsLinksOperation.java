/*
 * Provides the attachment link listing for one document as a Mule SDK operation. It takes an
 * Integer document id and streams back the JSON response through a completion callback with
 * attributes. Each link in that response can feed the hash parameter of the single-attachment
 * download operation. The method only carries annotations and delegates to the superclass, and the
 * class keeps no state.
 */
package com.garletia.connectors.mediusconnectormule4.internal.operation;

import com.garletia.connectivity.rest.commons.api.configuration.RestConfiguration;
import com.garletia.connectivity.rest.commons.api.connection.RestConnection;
import com.garletia.connectivity.rest.commons.api.error.RequestErrorTypeProvider;
import com.garletia.connectivity.rest.commons.api.operation.ConfigurationOverrides;
import com.garletia.connectivity.rest.commons.api.operation.RequestParameters;
import com.garletia.connectors.mediusconnectormule4.internal.metadata.GetDocumentAttachmentsLinksOutputMetadataResolver;
import com.garletia.connectors.mediusconnectormule4.internal.metadata.HttpResponseAttributesMetadataResolver;
import com.garletia.connectors.mediusconnectormule4.internal.operation.refinement.GetDocumentAttachmentsLinksOperationRefinement;

import java.io.InputStream;

import org.mule.runtime.api.el.ExpressionLanguage;
import org.mule.runtime.extension.api.annotation.error.Throws;
import org.mule.runtime.extension.api.annotation.metadata.OutputResolver;
import org.mule.runtime.extension.api.annotation.param.Config;
import org.mule.runtime.extension.api.annotation.param.Connection;
import org.mule.runtime.extension.api.annotation.param.MediaType;
import org.mule.runtime.extension.api.annotation.param.ParameterGroup;
import org.mule.runtime.extension.api.annotation.param.display.DisplayName;
import org.mule.runtime.extension.api.annotation.param.display.Summary;
import org.mule.runtime.extension.api.runtime.process.CompletionCallback;

/**
 * This class is a container for operations, every public method in this class will be taken as an extension operation.
 */
public class GetDocumentAttachmentsLinksOperation extends GetDocumentAttachmentsLinksOperationRefinement {

	/**
	 * Uses the superclass's no-argument constructor, so no expression language is provided.
	 */
	public GetDocumentAttachmentsLinksOperation() {
		super();
	}

	/**
	 * Passes the expression language unchanged to the superclass.
	 */
	public GetDocumentAttachmentsLinksOperation(ExpressionLanguage expressionLanguage) {
		super(expressionLanguage);
	}

	/**
	 * The document id is the only business parameter and is required; because it is a boxed
	 * Integer, its value is not checked for range here. The output is declared as application/json
	 * and described by its own resolver, and the attributes by the HTTP response attributes
	 * resolver. The summary says draft, migrated and long-term archived documents are unsupported,
	 * a limit set by the remote service and not checked in this code.
	 */
	@Throws(RequestErrorTypeProvider.class)
	@DisplayName("Get Document Attachments Links")
	@Summary("This method returns the list of attachment links for a document identified by parameter ''documentId''.Each attachment link consists of the original attachment name, and a link for downloading this attachment.Draft, migrated and long-term archived documents are not supported by this API.")
	@OutputResolver(output = GetDocumentAttachmentsLinksOutputMetadataResolver.class, attributes = HttpResponseAttributesMetadataResolver.class)
	@MediaType("application/json")
	@Override
	public void getDocumentAttachmentsLinks(@Config RestConfiguration config, @Connection RestConnection connection,
			@DisplayName("Document Id") @Summary("Document ID") Integer documentIdUriParam,
			@ParameterGroup(name = "Request Parameters") RequestParameters parameters,
			@ParameterGroup(name = "Connector Overrides") ConfigurationOverrides overrides,
			CompletionCallback<InputStream, Object> callback) {
		// Hands the id, parameter groups and callback to the superclass unchanged; nothing here
		// completes the callback.
		super.getDocumentAttachmentsLinks(config, connection, documentIdUriParam, parameters, overrides, callback);
	}

}

/*
 * Exposes download of a single document attachment as a Mule SDK operation that returns the
 * response body as a stream. The document is selected by an Integer id and the attachment by a
 * hash string; both are forwarded with the parameter groups to the superclass. The hash can be
 * taken from the links returned by the attachment-links operation, which makes that operation the
 * usual first call. The class holds no state.
 */
package com.garletia.connectors.mediusconnectormule4.internal.operation;

import com.garletia.connectivity.rest.commons.api.configuration.RestConfiguration;
import com.garletia.connectivity.rest.commons.api.connection.RestConnection;
import com.garletia.connectivity.rest.commons.api.error.RequestErrorTypeProvider;
import com.garletia.connectivity.rest.commons.api.operation.ConfigurationOverrides;
import com.garletia.connectivity.rest.commons.api.operation.RequestParameters;
import com.garletia.connectors.mediusconnectormule4.internal.metadata.GetAttachmentOutputMetadataResolver;
import com.garletia.connectors.mediusconnectormule4.internal.metadata.HttpResponseAttributesMetadataResolver;
import com.garletia.connectors.mediusconnectormule4.internal.operation.refinement.GetAttachmentOperationRefinement;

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
public class GetAttachmentOperation extends GetAttachmentOperationRefinement {

	/**
	 * Leaves the superclass without an expression language.
	 */
	public GetAttachmentOperation() {
		super();
	}

	/**
	 * Sends the expression language on to the superclass constructor and keeps nothing here.
	 */
	public GetAttachmentOperation(ExpressionLanguage expressionLanguage) {
		super(expressionLanguage);
	}

	/**
	 * Both URI parameters are required, and neither the id's range nor the hash's format is
	 * checked in this method. The output media type is declared as application/json even though
	 * the payload is a raw InputStream. Attributes are described by the HTTP response attributes
	 * resolver, and errors follow the request error type provider. The CompletionCallback makes
	 * the operation non-blocking.
	 */
	@Throws(RequestErrorTypeProvider.class)
	@DisplayName("Get Attachment")
	@Summary("This method returns the attachment with a given hash for the document identified by parameter ''documentId''.You can get the link for this attachment, containing hash, by calling ''integration/media/v1/document/{documentId}/attachments''.")
	@OutputResolver(output = GetAttachmentOutputMetadataResolver.class, attributes = HttpResponseAttributesMetadataResolver.class)
	@MediaType("application/json")
	@Override
	public void getAttachment(@Config RestConfiguration config, @Connection RestConnection connection,
			@DisplayName("Document Id") @Summary("Document ID") Integer documentIdUriParam,
			@DisplayName("Attachment Hash") @Summary("Hash of attachment") String attachmentHashUriParam,
			@ParameterGroup(name = "Request Parameters") RequestParameters parameters,
			@ParameterGroup(name = "Connector Overrides") ConfigurationOverrides overrides,
			CompletionCallback<InputStream, Object> callback) {
		// Delegates all arguments in order; the callback is untouched here, so only the superclass
		// call produces the result.
		super.getAttachment(config, connection, documentIdUriParam, attachmentHashUriParam, parameters, overrides, callback);
	}

}

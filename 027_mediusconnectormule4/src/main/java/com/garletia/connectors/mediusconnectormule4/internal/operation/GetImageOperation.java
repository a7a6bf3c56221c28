/*
 * Exposes one non-blocking Mule operation that fetches a single file for a document, identified by
 * a document id and an image hash. The class only adds the SDK metadata the runtime reads. The
 * runtime injects the configuration and connection and fills the two parameter groups from the
 * flow. The method then hands every argument, unchanged and in the same order, to the superclass
 * method of the same name. Output and attribute types come from two metadata resolver classes
 * rather than a fixed return type.
 */
package com.garletia.connectors.mediusconnectormule4.internal.operation;

import com.garletia.connectivity.rest.commons.api.configuration.RestConfiguration;
import com.garletia.connectivity.rest.commons.api.connection.RestConnection;
import com.garletia.connectivity.rest.commons.api.error.RequestErrorTypeProvider;
import com.garletia.connectivity.rest.commons.api.operation.ConfigurationOverrides;
import com.garletia.connectivity.rest.commons.api.operation.RequestParameters;
import com.garletia.connectors.mediusconnectormule4.internal.metadata.GetImageOutputMetadataResolver;
import com.garletia.connectors.mediusconnectormule4.internal.metadata.HttpResponseAttributesMetadataResolver;
import com.garletia.connectors.mediusconnectormule4.internal.operation.refinement.GetImageOperationRefinement;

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
 * The public no-argument constructor lets the runtime create the operation by itself. The
 * one-argument form is for callers that already hold an expression language.
 */
public class GetImageOperation extends GetImageOperationRefinement {


   /**
    * Instantiates a new GetImage operation.
    */
   public GetImageOperation(){}

   /**
    * Instantiates a new GetImage operation.
    *
    * @param expressionLanguage the {@link ExpressionLanguage} to use for expression parsing
    */
   public GetImageOperation(ExpressionLanguage expressionLanguage){
        // Passes the expression language to the superclass for expression parsing; this class
        // keeps no state of its own.
        super(expressionLanguage);
   }

   @Override
    @Throws(RequestErrorTypeProvider.class)
    @DisplayName("Get Image")
    @Summary("This method returns a file with the given hash for a document identified by parameter ''documentId''."
        + "You can get a link for this file, containing hash, by calling ''integration/media/v1/document/{documentId}/images''."
        + "Draft, migrated and long-term archived documents are not supported by this API.")
    @MediaType(value = "application/json")
    @OutputResolver(output = GetImageOutputMetadataResolver.class, attributes = HttpResponseAttributesMetadataResolver.class)
    public void getImage(
        @Config RestConfiguration config,
        @Connection RestConnection connection,
        @DisplayName("Document Id")
        @Summary("Document ID")
            Integer documentIdUriParam,
        @DisplayName("Image Hash")
        @Summary("Hash of image")
            String imageHashUriParam,
        @ParameterGroup(name = "Request Parameters")
            RequestParameters parameters,
        @ParameterGroup(name = "Connector Overrides")
            ConfigurationOverrides overrides,
        CompletionCallback<InputStream, Object> callback) {
        // Pure delegation: document id 42 and hash "abc" reach the superclass as 42 and "abc".
        // Nothing is null-checked or validated here, and the callback is neither completed nor
        // touched in this method.
        super.getImage(config, connection,  documentIdUriParam,  imageHashUriParam,  parameters,  overrides,  callback);
    }
}

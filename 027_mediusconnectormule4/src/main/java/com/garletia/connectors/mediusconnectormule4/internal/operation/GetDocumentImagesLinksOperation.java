/*
 * Exposes a Mule operation that fetches the download links for the files of one document,
 * identified by an integer id, and returns them as a JSON stream. The class holds no logic of its
 * own. Annotations declare how the operation is shown, what it outputs and which errors it may
 * raise. The single method hands every argument unchanged to the inherited implementation, which
 * builds and sends the request.
 */
package com.garletia.connectors.mediusconnectormule4.internal.operation;

import com.garletia.connectivity.rest.commons.api.configuration.RestConfiguration;
import com.garletia.connectivity.rest.commons.api.connection.RestConnection;
import com.garletia.connectivity.rest.commons.api.error.RequestErrorTypeProvider;
import com.garletia.connectivity.rest.commons.api.operation.ConfigurationOverrides;
import com.garletia.connectivity.rest.commons.api.operation.RequestParameters;
import com.garletia.connectors.mediusconnectormule4.internal.metadata.GetDocumentImagesLinksOutputMetadataResolver;
import com.garletia.connectors.mediusconnectormule4.internal.metadata.HttpResponseAttributesMetadataResolver;
import com.garletia.connectors.mediusconnectormule4.internal.operation.refinement.GetDocumentImagesLinksOperationRefinement;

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
 * Connector operations
 */
public class GetDocumentImagesLinksOperation extends GetDocumentImagesLinksOperationRefinement {
  /**
   * Public no-argument constructor, which implicitly calls the superclass's no-argument
   * constructor and sets no state of its own.
   */
  public GetDocumentImagesLinksOperation() {
  }

  /**
   * Passes the expression language straight to the superclass constructor; this class keeps no
   * reference to it.
   */
  public GetDocumentImagesLinksOperation(ExpressionLanguage arg0) {
    super(arg0);
  }
  
  /**
   * The annotations on this override describe the operation to Mule: its display name and summary,
   * JSON as the output media type, the resolvers that supply output and response-attribute
   * metadata, and the request error types it can throw.
   */
  @Override
  @Throws(RequestErrorTypeProvider.class)
  @DisplayName("Get Document Images Links")
  @Summary("This method returns a list of file links for a document identified by parameter ''documentId''.Each file link consists of the original file name and a link for downloading this file.Draft, migrated and long-term archived documents are not supported by this API.")
  @MediaType(value = "application/json")
  @OutputResolver(
      output = GetDocumentImagesLinksOutputMetadataResolver.class,
      attributes = HttpResponseAttributesMetadataResolver.class)
  public void getDocumentImagesLinks(@Config RestConfiguration config,
                                     @Connection RestConnection connection,
                                     @DisplayName(value = "Document Id") @Summary(value = "Document ID") Integer documentIdUriParam,
                                     @ParameterGroup(name = "Request Parameters") RequestParameters parameters,
                                     @ParameterGroup(name = "Connector Overrides") ConfigurationOverrides overrides,
                                     CompletionCallback<InputStream, Object> callback) {
    // The method returns nothing. The outcome reaches the flow only through the callback, which is
    // passed on with the document id and both parameter groups in the order the superclass method
    // declares.
    super.getDocumentImagesLinks(config, connection, documentIdUriParam, parameters, overrides, callback);
  }
}

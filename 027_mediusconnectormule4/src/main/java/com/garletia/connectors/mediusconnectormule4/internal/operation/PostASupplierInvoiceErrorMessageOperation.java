/*
 * Publishes a single non-blocking Mule operation whose JSON body is handed, with no changes, to
 * the same-named method of its refinement superclass. The operation also receives the injected
 * REST configuration and connection, the request-parameter group and the connector-override group.
 * Everything the operation does at runtime lives in the superclass. This class contributes only
 * the annotations for display text, input and output metadata, the output media type and the
 * declared error types, plus constructors that mirror the superclass.
 */
package com.garletia.connectors.mediusconnectormule4.internal.operation;

import com.garletia.connectivity.rest.commons.api.configuration.RestConfiguration;
import com.garletia.connectivity.rest.commons.api.connection.RestConnection;
import com.garletia.connectivity.rest.commons.api.error.RequestErrorTypeProvider;
import com.garletia.connectivity.rest.commons.api.operation.ConfigurationOverrides;
import com.garletia.connectivity.rest.commons.api.operation.RequestParameters;
import com.garletia.connectors.mediusconnectormule4.internal.metadata.HttpResponseAttributesMetadataResolver;
import com.garletia.connectors.mediusconnectormule4.internal.metadata.PostASupplierInvoiceErrorMessageInputMetadataResolver;
import com.garletia.connectors.mediusconnectormule4.internal.metadata.PostASupplierInvoiceErrorMessageOutputMetadataResolver;
import com.garletia.connectors.mediusconnectormule4.internal.operation.refinement.PostASupplierInvoiceErrorMessageOperationRefinement;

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
 * This class is a container for operations, every public method in this class
 * will be taken as an extension operation.
 */
public class PostASupplierInvoiceErrorMessageOperation extends PostASupplierInvoiceErrorMessageOperationRefinement {

  /**
   * Runs the superclass's no-argument constructor implicitly, so that constructor must exist. No
   * expression language reaches the superclass when this path is used.
   */
  public PostASupplierInvoiceErrorMessageOperation() {}

  /**
   * The suppression affects compiler diagnostics only, marking this constructor as intentionally
   * without a caller in source.
   */
  @SuppressWarnings("unused")
  public PostASupplierInvoiceErrorMessageOperation(ExpressionLanguage expressionLanguage) {
    // Hands the expression language straight to the superclass; nothing here reads or keeps it.
    super(expressionLanguage);
  }

  @Override
  @Throws(RequestErrorTypeProvider.class)
  @DisplayName("Post A Supplier Invoice Error Message")
  @Summary("This method accepts a error message object including a list of error messages.The error message object requires a CorrelationKey that needs to match the corresponding supplier invoice message.")
  @MediaType("application/json")
  @OutputResolver(output = PostASupplierInvoiceErrorMessageOutputMetadataResolver.class, attributes = HttpResponseAttributesMetadataResolver.class)
  public void postASupplierInvoiceErrorMessage(@Config RestConfiguration config, @Connection RestConnection connection,
                                               @Content(
                                                   primary = true) @DisplayName("Body") @TypeResolver(PostASupplierInvoiceErrorMessageInputMetadataResolver.class) TypedValue<InputStream> postASupplierInvoiceErrorMessageBody,
                                               @ParameterGroup(
                                                   name = "Request Parameters") RequestParameters parameters,
                                               @ParameterGroup(
                                                   name = "Connector Overrides") ConfigurationOverrides overrides,
                                               CompletionCallback<InputStream, Object> callback) {
    // Delegates with the arguments in the same order they were received. The result is void, so
    // the InputStream payload, the attributes or any failure reach the caller only through the
    // callback, and completing it is entirely up to the superclass call.
    super.postASupplierInvoiceErrorMessage(config, connection, postASupplierInvoiceErrorMessageBody, parameters, overrides,
                                           callback);
  }

}

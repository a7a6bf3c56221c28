/*
 * Defines the non-blocking tax group import operation, which posts a JSON body of tax group
 * records. Each injected value (configuration, connection, primary body content and the
 * request-parameter and override groups) goes unchanged to the inherited refinement method. That
 * method sends the request and completes the callback. The annotated resolvers describe the input
 * body, the JSON output and the HTTP response attributes.
 */
package com.garletia.connectors.mediusconnectormule4.internal.operation;

import com.garletia.connectivity.rest.commons.api.configuration.RestConfiguration;
import com.garletia.connectivity.rest.commons.api.connection.RestConnection;
import com.garletia.connectivity.rest.commons.api.error.RequestErrorTypeProvider;
import com.garletia.connectivity.rest.commons.api.operation.ConfigurationOverrides;
import com.garletia.connectivity.rest.commons.api.operation.RequestParameters;
import com.garletia.connectors.mediusconnectormule4.internal.metadata.HttpResponseAttributesMetadataResolver;
import com.garletia.connectors.mediusconnectormule4.internal.metadata.TaxGroupImportBatchInputMetadataResolver;
import com.garletia.connectors.mediusconnectormule4.internal.metadata.TaxGroupImportBatchOutputMetadataResolver;
import com.garletia.connectors.mediusconnectormule4.internal.operation.refinement.TaxGroupImportBatchOperationRefinement;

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
 * This class is a container for operations, every public method
 * in this class will be taken as an extension operation.
 */
public class TaxGroupImportBatchOperation extends TaxGroupImportBatchOperationRefinement {

  /**
   * Lets the extension runtime build the operation with no arguments. The superclass's no-argument
   * constructor runs implicitly.
   */
  public TaxGroupImportBatchOperation() {
  }

  /**
   * Forwards the expression language to the superclass constructor; no field is set in this class.
   */
  public TaxGroupImportBatchOperation(ExpressionLanguage expressionLanguage) {
    super(expressionLanguage);
  }

  /**
   * Re-declares the superclass method purely to carry the operation annotations read by the
   * runtime. Because the callback is typed InputStream and Object, the payload and attributes are
   * delivered through it, never as a return value. Failures are exposed through the request error
   * type provider.
   */
  @Override
  @Throws(RequestErrorTypeProvider.class)
  @DisplayName("Tax Group Import Batch")
  @Summary("The POST method allows the client to send tax groups that will be imported by the Medius master data import queue.The tax group have company as mandatory prerequisite.")
  @MediaType(value="application/json")
  @OutputResolver(output = TaxGroupImportBatchOutputMetadataResolver.class, attributes = HttpResponseAttributesMetadataResolver.class)
  public void taxGroupImportBatch(@Config RestConfiguration config, @Connection RestConnection connection, @Content(primary = true) @DisplayName("Body") @TypeResolver(TaxGroupImportBatchInputMetadataResolver.class) TypedValue<InputStream> taxGroupImportBatchBodies,@ParameterGroup(name="Request Parameters") RequestParameters parameters, @ParameterGroup(name="Connector Overrides") ConfigurationOverrides overrides, CompletionCallback<InputStream,Object> callback){ 
    // Passes every argument to the superclass in declared order without inspecting it. Null or
    // empty input therefore reaches the superclass exactly as received.
    super.taxGroupImportBatch(config, connection, taxGroupImportBatchBodies, parameters, overrides, callback);
  }
}

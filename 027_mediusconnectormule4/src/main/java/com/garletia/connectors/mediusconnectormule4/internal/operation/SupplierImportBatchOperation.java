/*
 * Declares the non-blocking supplier import operation, which sends a JSON body of supplier
 * records. The runtime injects the configuration, the connection, the primary body and two
 * parameter groups. The method then delegates all of them unchanged to the inherited refinement
 * method, which performs the call and reports the outcome through the completion callback. The
 * annotated metadata resolvers type the input body, the output payload and the HTTP response
 * attributes for design-time tooling.
 */
package com.garletia.connectors.mediusconnectormule4.internal.operation;

import com.garletia.connectivity.rest.commons.api.configuration.RestConfiguration;
import com.garletia.connectivity.rest.commons.api.connection.RestConnection;
import com.garletia.connectivity.rest.commons.api.error.RequestErrorTypeProvider;
import com.garletia.connectivity.rest.commons.api.operation.ConfigurationOverrides;
import com.garletia.connectivity.rest.commons.api.operation.RequestParameters;
import com.garletia.connectors.mediusconnectormule4.internal.metadata.HttpResponseAttributesMetadataResolver;
import com.garletia.connectors.mediusconnectormule4.internal.metadata.SupplierImportBatchInputMetadataResolver;
import com.garletia.connectors.mediusconnectormule4.internal.metadata.SupplierImportBatchOutputMetadataResolver;
import com.garletia.connectors.mediusconnectormule4.internal.operation.refinement.SupplierImportBatchOperationRefinement;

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
public class SupplierImportBatchOperation extends SupplierImportBatchOperationRefinement {

  /**
   * Keeps the public no-argument form the extension runtime needs to create the operation. Through
   * it the superclass's no-argument constructor runs implicitly.
   */
  public SupplierImportBatchOperation() {
  }

  /**
   * Supplies the expression language to the superclass constructor. This class holds no state of
   * its own, so nothing else is set here.
   */
  public SupplierImportBatchOperation(ExpressionLanguage expressionLanguage) {
    super(expressionLanguage);
  }

  /**
   * Overrides only to attach the operation annotations that the runtime inspects; behaviour lives
   * entirely in the superclass. With a CompletionCallback of InputStream and Object the result is
   * delivered asynchronously rather than returned. Errors the call may raise are those described
   * by the request error type provider.
   */
  @Override
  @Throws(RequestErrorTypeProvider.class)
  @DisplayName("Supplier Import Batch")
  @Summary("The POST method allows the client to send suppliers that will be imported by the Medius master data import queue.The supplier have payment term and company as mandatory prerequisite.If additional dimensions are going to be used or Vat groups they need to be imported in advance.")
  @MediaType(value="application/json")
  @OutputResolver(output = SupplierImportBatchOutputMetadataResolver.class, attributes = HttpResponseAttributesMetadataResolver.class)
  public void supplierImportBatch(@Config RestConfiguration config, @Connection RestConnection connection, @Content(primary = true) @DisplayName("Body") @TypeResolver(SupplierImportBatchInputMetadataResolver.class) TypedValue<InputStream> supplierImportBatchBodies,@ParameterGroup(name="Request Parameters") RequestParameters parameters, @ParameterGroup(name="Connector Overrides") ConfigurationOverrides overrides, CompletionCallback<InputStream,Object> callback){ 
    // Calls the superclass with the same arguments in the same order. The body stream, parameters
    // and overrides are passed without validation, so handling of null or malformed input is left
    // to the superclass.
    super.supplierImportBatch(config, connection, supplierImportBatchBodies, parameters, overrides, callback);
  }
}

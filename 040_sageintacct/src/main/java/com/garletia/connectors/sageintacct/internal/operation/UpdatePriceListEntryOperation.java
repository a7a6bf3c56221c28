/*
 * Defines the Update Price List Entry operation, which sends a streamed payload to the inherited
 * sendAsync. With it goes the update-price-list-entry JSON schema, fetched through the connection
 * and wrapped under the key jschema. Only an input DataWeave script is passed to the base
 * constructor. Display summaries describe each parameter in the design tool.
 */
package com.garletia.connectors.sageintacct.internal.operation;

import com.garletia.connectivity.rest.commons.api.error.RestErrorTypeProvider;
import com.garletia.connectors.sageintacct.internal.config.SageIntacctConfiguration;
import com.garletia.connectors.sageintacct.internal.connection.SageIntacctConnection;
import com.garletia.connectors.sageintacct.internal.metadata.InputUpdatePriceListEntryMetadataResolver;
import com.garletia.connectors.sageintacct.internal.metadata.UpdatePriceListEntryMetadataResolver;
import com.garletia.connectors.sageintacct.internal.util.CommonUtils;

import java.io.InputStream;

import org.mule.runtime.extension.api.annotation.error.Throws;
import org.mule.runtime.extension.api.annotation.metadata.OutputResolver;
import org.mule.runtime.extension.api.annotation.metadata.TypeResolver;
import org.mule.runtime.extension.api.annotation.param.Config;
import org.mule.runtime.extension.api.annotation.param.Connection;
import org.mule.runtime.extension.api.annotation.param.Content;
import org.mule.runtime.extension.api.annotation.param.MediaType;
import org.mule.runtime.extension.api.annotation.param.display.DisplayName;
import org.mule.runtime.extension.api.annotation.param.display.Summary;
import org.mule.runtime.extension.api.runtime.process.CompletionCallback;

@Throws(RestErrorTypeProvider.class)
public class UpdatePriceListEntryOperation extends AbstractOperation {

  public UpdatePriceListEntryOperation() {
    // Uses the one-argument base constructor, so only the request script path is given. The
    // customer, order and product operations pass an output script path as well.
    super("priceListEntry/UpdateInput.dwl");
  }

  @MediaType("application/json")
  @DisplayName("Update Price List Entry")
  @OutputResolver(output = UpdatePriceListEntryMetadataResolver.class)
  public void updatePriceListEntry(@Config @Summary("Config for Operation") SageIntacctConfiguration config,
                                   @Connection @Summary("Connection for Operation") SageIntacctConnection connection,
                                   @Content @TypeResolver(InputUpdatePriceListEntryMetadataResolver.class) InputStream parameters,
                                   @DisplayName("Callback") @Summary("Callback for Operation") CompletionCallback<InputStream, Void> callback) {
    // Arguments are evaluated left to right, so the schema lookup finishes before sendAsync is
    // called. If the lookup throws, nothing is sent and the callback is never handed over.
    sendAsync(connection, parameters, CommonUtils.getMap("jschema", getSchema(connection, "update-price-list-entry")), callback);
  }
}

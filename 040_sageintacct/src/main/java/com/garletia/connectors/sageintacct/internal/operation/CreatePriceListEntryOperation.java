/*
 * Creates a price list entry as a non-blocking Mule operation. The constructor fixes a
 * price-list-entry input script and the shared SaveOutput.dwl output script on AbstractOperation.
 * Each call fetches the create-price-list-entry schema through the connection and forwards it with
 * the JSON payload and the callback to the inherited sendAsync. Unlike the order and price list
 * operations, there is no type selector, so every call uses the same schema name.
 */
package com.garletia.connectors.sageintacct.internal.operation;

import com.garletia.connectivity.rest.commons.api.error.RestErrorTypeProvider;
import com.garletia.connectors.sageintacct.internal.config.SageIntacctConfiguration;
import com.garletia.connectors.sageintacct.internal.connection.SageIntacctConnection;
import com.garletia.connectors.sageintacct.internal.metadata.CreatePriceListEntryOutputMetadataResolver;
import com.garletia.connectors.sageintacct.internal.metadata.InputCreatePriceListEntryMetadataResolver;
import com.garletia.connectors.sageintacct.internal.sampledata.SavePriceListEntrySampleDataProvider;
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
import org.mule.sdk.api.annotation.data.sample.SampleData;

/**
 * Price List Entry operations
 */
@Throws({RestErrorTypeProvider.class})
public class CreatePriceListEntryOperation extends AbstractOperation {

  public CreatePriceListEntryOperation() {
    // Both paths are fixed once per instance, so every call through this operation uses the same
    // pair of scripts.
    super("priceListEntry/CreateInput.dwl", "SaveOutput.dwl");
  }

  /**
   * Create a new Price List Entry.
   *
   * @param config     configuration of the connector.
   * @param connection connection to the Sage Intacct API.
   * @param parameters the Price List Entry parameters.
   * @param callback   callback response.
   */
  @MediaType("application/json")
  @DisplayName("Create Price List Entry")
  @SampleData(SavePriceListEntrySampleDataProvider.class)
  @OutputResolver(output = CreatePriceListEntryOutputMetadataResolver.class)
  public void createPriceListEntry(
                                   @Config @Summary("Config for Operation") SageIntacctConfiguration config,
                                   @Connection @Summary("Connection for Operation") SageIntacctConnection connection,
                                   @Content @TypeResolver(InputCreatePriceListEntryMetadataResolver.class) InputStream parameters,
                                   @DisplayName("Callback") @Summary("Callback for Operation") CompletionCallback<InputStream, Void> callback) {
    // The map holds only the jschema entry, with no transaction type. The schema is fetched
    // synchronously before sendAsync, so if the lookup throws, no request is sent and the callback
    // is never invoked. config is accepted but not read here; it is part of the signature that the
    // Mule SDK binds.
    sendAsync(connection, parameters, CommonUtils.getMap("jschema", getSchema(connection, "create-price-list-entry")), callback);
  }
}

/*
 * Defines the Update Price List operation, which picks a price list variant from a type string.
 * From PriceListEnum it takes that variant's request DataWeave script and JSON schema name. It
 * then sends the streamed payload through the inherited sendAsync, with the schema under the key
 * jschema. The same resolver supplies both the metadata key and the input metadata, so the payload
 * shape follows the chosen variant. No scripts are set in a constructor; the request template is
 * assigned on each call before sending.
 */
package com.garletia.connectors.sageintacct.internal.operation;

import com.garletia.connectivity.rest.commons.api.error.RestError;
import com.garletia.connectivity.rest.commons.api.error.RestErrorTypeProvider;
import com.garletia.connectors.sageintacct.api.metadata.PriceListEnum;
import com.garletia.connectors.sageintacct.internal.config.SageIntacctConfiguration;
import com.garletia.connectors.sageintacct.internal.connection.SageIntacctConnection;
import com.garletia.connectors.sageintacct.internal.error.exception.SageIntacctException;
import com.garletia.connectors.sageintacct.internal.metadata.SavePriceListMetadataResolver;
import com.garletia.connectors.sageintacct.internal.metadata.UpdatePriceListInputMetadataResolver;
import com.garletia.connectors.sageintacct.internal.util.CommonUtils;
import com.garletia.connectors.sageintacct.internal.util.FileUtils;

import java.io.InputStream;
import java.util.Arrays;

import org.mule.runtime.api.meta.ExpressionSupport;
import org.mule.runtime.extension.api.annotation.Expression;
import org.mule.runtime.extension.api.annotation.error.Throws;
import org.mule.runtime.extension.api.annotation.metadata.MetadataKeyId;
import org.mule.runtime.extension.api.annotation.metadata.OutputResolver;
import org.mule.runtime.extension.api.annotation.metadata.TypeResolver;
import org.mule.runtime.extension.api.annotation.param.Config;
import org.mule.runtime.extension.api.annotation.param.Connection;
import org.mule.runtime.extension.api.annotation.param.Content;
import org.mule.runtime.extension.api.annotation.param.MediaType;
import org.mule.runtime.extension.api.annotation.param.display.DisplayName;
import org.mule.runtime.extension.api.runtime.process.CompletionCallback;

@Throws(RestErrorTypeProvider.class)
public class UpdatePriceListOperation extends AbstractOperation {

  @DisplayName("Update Price List")
  @MediaType("application/json")
  @OutputResolver(output = SavePriceListMetadataResolver.class)
  public void updatePriceList(@Config SageIntacctConfiguration config,
                              @Connection SageIntacctConnection connection,
                              @MetadataKeyId(UpdatePriceListInputMetadataResolver.class) @Expression(ExpressionSupport.NOT_SUPPORTED) String type,
                              @Content @TypeResolver(UpdatePriceListInputMetadataResolver.class) InputStream parameters,
                              CompletionCallback<InputStream, Void> callback) {

    // Compares the type with enum constant names while ignoring case, so a name in any case
    // selects the same constant. A null or unknown type matches nothing and fails with a
    // SageIntacctException carrying BAD_REQUEST. That happens before any script is read or any
    // request is sent.
    PriceListEnum filteredEnum = Arrays.stream(PriceListEnum.values())
        .filter(priceListEnum -> priceListEnum.name().equalsIgnoreCase(type))
        .findFirst()
        .orElseThrow(() -> new SageIntacctException("Price list type is incorrect", RestError.BAD_REQUEST));

    // Overwrites the inherited requestTemplate field on this instance with the script read for the
    // chosen variant. The assignment runs before the sendAsync call below.
    requestTemplate = FileUtils.readDwFile(filteredEnum.getUpdateRequestDwScript());

    // The schema name also comes from the enum constant, so the template and the schema always
    // belong to the same variant within a call.
    sendAsync(connection, parameters, CommonUtils.getMap("jschema", getSchema(connection, filteredEnum.getUpdateJsonSchema())), callback);
  }
}

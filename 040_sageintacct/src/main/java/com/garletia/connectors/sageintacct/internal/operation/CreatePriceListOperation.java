/*
 * Creates a price list whose request shape depends on a caller-chosen type. There is no
 * constructor, so AbstractOperation's no-argument constructor runs. On each call, the inherited
 * requestTemplate field is loaded from the matching PriceListEnum constant's script. The schema
 * named by that constant is then sent with the payload to sendAsync. The type string is matched to
 * an enum constant first, so an unknown type fails before any file is read or schema is fetched.
 */
package com.garletia.connectors.sageintacct.internal.operation;

import com.garletia.connectivity.rest.commons.api.error.RestError;
import com.garletia.connectivity.rest.commons.api.error.RestErrorTypeProvider;
import com.garletia.connectors.sageintacct.api.metadata.PriceListEnum;
import com.garletia.connectors.sageintacct.internal.config.SageIntacctConfiguration;
import com.garletia.connectors.sageintacct.internal.connection.SageIntacctConnection;
import com.garletia.connectors.sageintacct.internal.error.exception.SageIntacctException;
import com.garletia.connectors.sageintacct.internal.metadata.CreatePriceListInputMetadataResolver;
import com.garletia.connectors.sageintacct.internal.metadata.SavePriceListMetadataResolver;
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

/**
 * Price List operations
 */
@Throws({RestErrorTypeProvider.class})
public class CreatePriceListOperation extends AbstractOperation {

  /**
   * Create a new Price List.
   *
   * @param config     configuration of the connector.
   * @param connection connection to the Sage Intacct API.
   * @param type       the type of the price list, see {@link PriceListEnum}
   * @param parameters the Price List parameters.
   * @param callback   callback response.
   */
  @DisplayName("Create Price List")
  @MediaType("application/json")
  @OutputResolver(output = SavePriceListMetadataResolver.class)
  public void createPriceList(
                              @Config SageIntacctConfiguration config,
                              @Connection SageIntacctConnection connection,
                              @MetadataKeyId(CreatePriceListInputMetadataResolver.class) @Expression(ExpressionSupport.NOT_SUPPORTED) String type,
                              @Content @TypeResolver(CreatePriceListInputMetadataResolver.class) InputStream parameters,
                              CompletionCallback<InputStream, Void> callback) {

    // The match ignores case against enum constant names: for a constant named FOO, the inputs
    // "foo" and "Foo" both match. findFirst takes the first match in declaration order. A null or
    // unmatched type gives no match, because equalsIgnoreCase(null) is false, and throws
    // SageIntacctException with BAD_REQUEST before anything else happens.
    PriceListEnum filteredEnum = Arrays.stream(PriceListEnum.values())
        .filter(priceListEnum -> priceListEnum.name().equalsIgnoreCase(type)).findFirst()
        .orElseThrow(() -> new SageIntacctException("Price list type is incorrect", RestError.BAD_REQUEST));

    // requestTemplate is an inherited field that this call assigns per invocation, not at
    // construction. It is set before sendAsync, which runs on the next line. Each type has its own
    // create script, named by its enum constant.
    requestTemplate = FileUtils.readDwFile(filteredEnum.getCreateRequestDwScript());

    // The schema name also comes from the chosen constant. The map carries only jschema and no
    // transaction type, unlike createOrder.
    sendAsync(connection, parameters, CommonUtils.getMap("jschema", getSchema(connection, filteredEnum.getCreateJsonSchema())), callback);
  }
}

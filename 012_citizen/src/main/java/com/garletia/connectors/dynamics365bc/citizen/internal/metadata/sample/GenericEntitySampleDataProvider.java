/*
 * Builds sample output for a single record of one Business Central entity in the company given by
 * the companyId parameter. getSample first calls findEntityId to learn the id of one existing
 * record. It then fetches that record by id, expanding the configured property. When an expansion
 * is set, the expanded collection is cut down to its first element by a DataWeave expression that
 * the connection runs. Subclasses fix the entity and the expansion through the two-argument
 * constructor.
 */
package com.garletia.connectors.dynamics365bc.citizen.internal.metadata.sample;

import com.garletia.connectivity.rest.commons.api.operation.HttpResponseAttributes;
import com.garletia.connectors.dynamics365bc.citizen.internal.config.CitizenMicrosoftDynamics365Configuration;
import com.garletia.connectors.dynamics365bc.citizen.internal.utils.CitizenUtils;
import com.garletia.connectors.dynamics365bc.internal.connection.MicrosoftRestConnection;
import com.garletia.connectivity.rest.commons.internal.util.RestRequestBuilder;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.util.concurrent.ExecutionException;

import org.mule.runtime.api.metadata.DataType;
import org.mule.runtime.api.metadata.MediaType;
import org.mule.runtime.api.metadata.TypedValue;
import org.mule.runtime.http.api.HttpConstants;
import org.mule.sdk.api.annotation.param.Config;
import org.mule.sdk.api.annotation.param.Connection;
import org.mule.sdk.api.annotation.param.Parameter;
import org.mule.sdk.api.data.sample.SampleDataException;
import org.mule.sdk.api.data.sample.SampleDataProvider;
import org.mule.sdk.api.runtime.operation.Result;

public class GenericEntitySampleDataProvider implements SampleDataProvider<InputStream, HttpResponseAttributes> {

  /**
   * Backing bytes for the empty stream returned when the entity has no record to sample.
   */
  private static final byte[] emptyArray = new byte[0];
  /**
   * Picks the id of the first element of the response's value array; if this yields null,
   * getSample returns an empty payload.
   */
  private static final String ID_EXPRESSION = "#[output java --- payload.value[0].id]";
  /**
   * Takes the property name three times: it drops that key and re-adds it holding only its first
   * element, e.g. salesOrderLines [l1, l2, l3] becomes salesOrderLines [l1].
   */
  private static final String NESTED_ARRAY_EXPRESSION = "#[output application/json --- payload - '%s' ++ { %s: [payload.%s[0]]}]";

  @Connection
  private MicrosoftRestConnection connection;
  @Config
  private CitizenMicrosoftDynamics365Configuration config;
  /**
   * Injected company id; both requests put it into the companies({id}) path segment.
   */
  @Parameter
  private String companyId;
  private String entity;
  /**
   * Sent as $expand and trimmed afterwards; null means no trimming step.
   */
  private String expandProperty;

  /**
   * Leaves entity and expandProperty null; every shown subclass uses the two-argument constructor
   * instead.
   */
  public GenericEntitySampleDataProvider() {

  }

  public GenericEntitySampleDataProvider(String entity, String expandProperty) {
    this.entity = entity;
    this.expandProperty = expandProperty;
  }

  @Override
  public String getId() {
    // The simple class name keeps ids apart per subclass, e.g. SalesOrderSampleDataProvider.
    return this.getClass().getSimpleName();
  }

  @Override
  public Result<InputStream, HttpResponseAttributes> getSample() throws SampleDataException {
    try {
      String sampleCompanyId = companyId;
      // The record fetch below needs a concrete key, so an existing id is looked up first.
      String sampleEntityId = findEntityId(sampleCompanyId, this.entity);
      if (sampleEntityId != null) {
        // The placeholders are filled from the URI params, giving
        // companies(<company>)/salesOrders(<id>) for the sales order subclass.
        RestRequestBuilder builder = new RestRequestBuilder(connection.getBaseUri(), "/companies({id})/{entity}({entity_id})",
                                                            HttpConstants.Method.GET)
                                                                .addUriParam("entity_id", sampleEntityId)
                                                                .addHeader("accept", "application/json")
                                                                .setQueryParamFormat(RestRequestBuilder.QueryParamFormat.MULTIMAP)
                                                                .addQueryParam("$expand", expandProperty)
                                                                .addUriParam("id", sampleCompanyId)
                                                                .addUriParam("entity", this.entity);

        // get() waits for the asynchronous request; an interruption or a failed request ends up in
        // the catch blocks below.
        org.mule.runtime.extension.api.runtime.operation.Result<InputStream, HttpResponseAttributes> sampleData =
            connection.request(builder, 30000, MediaType.APPLICATION_JSON, null).get();
        // If expanding a collection of items, just take the first element of it to avoid returning so much data
        // This requires using some DataWeave expressions
        InputStream data = sampleData.getOutput();
        // Runs only when an expansion was requested; otherwise the response stream is passed on
        // untouched.
        if (expandProperty != null) {
          String nesterArrayExpFormatted = String.format(NESTED_ARRAY_EXPRESSION, expandProperty, expandProperty, expandProperty);
          // copy() keeps the response attributes and swaps in only the trimmed output stream.
          sampleData =
              sampleData.copy()
                  .output((InputStream) connection.applyExpression(nesterArrayExpFormatted, new TypedValue(data, DataType.JSON_STRING))
                      .getValue())
                  .build();
        }
        // Converts the extension-API result into the sdk Result type that this provider must
        // return.
        return CitizenUtils.toSdkResult(sampleData);
      } else {
        // With no record to sample, an empty stream is returned instead of an error.
        return Result.<InputStream, HttpResponseAttributes>builder().output(new ByteArrayInputStream(emptyArray)).build();
      }
    } catch (InterruptedException e) {
      // Restores the interrupt flag that catching InterruptedException cleared, so callers further
      // up still see it.
      Thread.currentThread().interrupt();
      throw new SampleDataException(e.getMessage(), "InterruptedException");
    } catch (ExecutionException e) {
      throw new SampleDataException(e.getMessage(), "ExecutionException");
    }
  }


  /**
   * Returns the id of one record of the entity in the company; $top=1 and $select=id keep the
   * response down to a single id.
   */
  private String findEntityId(String companyId, String entity) throws ExecutionException, InterruptedException {
    RestRequestBuilder builder = new RestRequestBuilder(connection.getBaseUri(), "/companies({id})/{entity}?$top=1&$select=id",
                                                        HttpConstants.Method.GET)
                                                            .setQueryParamFormat(RestRequestBuilder.QueryParamFormat.MULTIMAP)
                                                            .addHeader("accept", "application/json")
                                                            .addUriParam("id", companyId)
                                                            .addUriParam("entity", entity);

    InputStream data =
        connection.request(builder, 30000, MediaType.APPLICATION_JSON, null).get()
            .getOutput();

    return (String) connection.applyExpression(ID_EXPRESSION, new TypedValue(data, DataType.JSON_STRING)).getValue();

  }
}

/*
 * Queries one calculated insight's data with an HTTP GET. The caller picks which dimensions and
 * measures to project, and can filter, sort, page and set a time granularity. The insight name
 * fills the {ci_name} path placeholder. Every other input is an optional query value, added by
 * name to a RestRequestBuilder that the inherited doRequest then runs. The JSON result returns as
 * an InputStream through the callback, typed by
 * GetCalculatedInsightWithFiltersFieldsAndLimitOutputMetadataResolver.
 */
package com.garletia.connectors.sdc.internal.operation;

import com.garletia.connectivity.rest.commons.api.configuration.RestConfiguration;
import com.garletia.connectivity.rest.commons.api.connection.RestConnection;
import com.garletia.connectivity.rest.commons.api.error.RequestErrorTypeProvider;
import com.garletia.connectivity.rest.commons.api.operation.BaseRestOperation;
import com.garletia.connectivity.rest.commons.api.operation.ConfigurationOverrides;
import com.garletia.connectivity.rest.commons.api.operation.HttpResponseAttributes;
import com.garletia.connectivity.rest.commons.api.operation.NonEntityRequestParameters;
import com.garletia.connectivity.rest.commons.internal.util.RestRequestBuilder;
import com.garletia.connectors.sdc.api.metadata.GetCalculatedInsightWithFiltersFieldsAndLimitOperationTimeGranularityQueryParamEnum;
import com.garletia.connectors.sdc.internal.metadata.GetCalculatedInsightWithFiltersFieldsAndLimitOutputMetadataResolver;

import java.io.InputStream;

import org.mule.runtime.extension.api.annotation.error.Throws;
import org.mule.runtime.extension.api.annotation.metadata.OutputResolver;
import org.mule.runtime.extension.api.annotation.param.Config;
import org.mule.runtime.extension.api.annotation.param.Connection;
import org.mule.runtime.extension.api.annotation.param.MediaType;
import org.mule.runtime.extension.api.annotation.param.Optional;
import org.mule.runtime.extension.api.annotation.param.ParameterGroup;
import org.mule.runtime.extension.api.annotation.param.display.DisplayName;
import org.mule.runtime.extension.api.annotation.param.display.Example;
import org.mule.runtime.extension.api.annotation.param.display.Summary;
import org.mule.runtime.extension.api.runtime.process.CompletionCallback;
import org.mule.runtime.extension.api.runtime.streaming.StreamingHelper;
import org.mule.runtime.http.api.HttpConstants;

public class GetCalculatedInsightWithFiltersFieldsAndLimitOperation extends BaseRestOperation {
  /**
   * Unlike the metadata paths, this targets the insight's data. It shares the {ci_name}
   * placeholder name with them.
   */
  private static final String OPERATION_PATH = "/insight/calculated-insights/{ci_name}";
  private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT =
      RestRequestBuilder.QueryParamFormat.MULTIMAP;

  /**
   * The seven optional parameters are left null by the runtime when a flow does not set them. Each
   * is forwarded under its own query key below.
   */
  @Throws(RequestErrorTypeProvider.class)
  @DisplayName("Insights - Get Insights")
  @Summary("Use this API to query the calculated insights. Users can slice, dice, and filter by selecting different dimensions, measures and filters.")
  @MediaType("application/json")
  @OutputResolver(output = GetCalculatedInsightWithFiltersFieldsAndLimitOutputMetadataResolver.class)
  public void getCalculatedInsightWithFiltersFieldsAndLimit(
      @Config RestConfiguration config, @Connection RestConnection connection,

      @DisplayName("ci_name") @Summary("The calculated insight name.") @Example("Product_and_Customer_Every_5m__cio") String ciNameUriParam,

      @Optional @DisplayName("dimensions") @Summary("Comma separated list of dimensions to be projected. By default, this parameter includes all of the available dimensions.") @Example("GenderId__c") String dimensionsQueryParam,
      @Optional @DisplayName("measures") @Summary("Comma separated list of measures to be projected. By default, this parameter includes all of the available measures.") @Example("TotalSales__c") String measuresQueryParam,
      @Optional @DisplayName("limit") @Summary("The number of items to return. By default, the maximum number, 4999 items are returned.") @Example("1000") Integer limitQueryParam,
      @Optional @DisplayName("offset") @Summary("Number of rows to skip before starting to return.") @Example("100") Integer offsetQueryParam,
      @Optional @DisplayName("filters") @Summary("This parameter is added to a select query to select results of only a specific type.") @Example("[GenderId__c=Male,FirstName__c=Angel]") String filtersQueryParam,
      @Optional @DisplayName("orderby") @Summary("Comma seperated values to sort the result-set in ascending or descending order.") @Example("GenderId__c ASC,Occupation__c DESC") String orderbyQueryParam,
      @Optional @DisplayName("timeGranularity") @Summary("User specified granularity if ci has one or more time dimensions available.") @Example("HOUR (DAY,MONTH,QUARTER,YEAR)") GetCalculatedInsightWithFiltersFieldsAndLimitOperationTimeGranularityQueryParamEnum timeGranularityQueryParam,

      @ParameterGroup(name = "Request Parameters") NonEntityRequestParameters parameters,
      @ParameterGroup(name = "Connector Overrides") ConfigurationOverrides overrides,

      StreamingHelper streamingHelper, CompletionCallback<InputStream, HttpResponseAttributes> callback) {

    // Query keys are the literal names the service expects, such as "orderby" in lower case and
    // "timeGranularity" in camel case, so they must not be renamed along with the parameters. The
    // strings for dimensions, measures, filters and orderby are forwarded as written, commas and
    // brackets included. For example, dimensions "GenderId__c" with limit 1000 adds those two
    // values, while every unset parameter is passed as null. The enum is guarded before getValue()
    // is called, so an unset granularity passes null instead of throwing, and a set one sends
    // getValue()'s string rather than the constant's name.
    RestRequestBuilder builder = new RestRequestBuilder(connection.getBaseUri(), OPERATION_PATH, HttpConstants.Method.GET, parameters)
        .setQueryParamFormat(QUERY_PARAM_FORMAT)
        .addHeader("accept", "application/json")
        .addUriParam("ci_name", ciNameUriParam)
        .addQueryParam("dimensions", dimensionsQueryParam)
        .addQueryParam("measures", measuresQueryParam)
        .addQueryParam("limit", (limitQueryParam != null ? limitQueryParam : null))
        .addQueryParam("offset", (offsetQueryParam != null ? offsetQueryParam : null))
        .addQueryParam("filters", filtersQueryParam)
        .addQueryParam("orderby", orderbyQueryParam)
        .addQueryParam("timeGranularity", (timeGranularityQueryParam != null ? timeGranularityQueryParam.getValue() : null));

    // All query values are already on the builder at this point. The configuration, connection,
    // timeout and streaming helper go to doRequest, and the stream reaches the flow through
    // callback.
    doRequest(config, connection, builder, overrides.getResponseTimeoutAsMillis(), streamingHelper, callback);
  }
}

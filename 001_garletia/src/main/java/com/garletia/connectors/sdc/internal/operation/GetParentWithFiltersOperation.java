package com.garletia.connectors.sdc.internal.operation;

import com.garletia.connectivity.rest.commons.api.configuration.RestConfiguration;
import com.garletia.connectivity.rest.commons.api.connection.RestConnection;
import com.garletia.connectivity.rest.commons.api.error.RequestErrorTypeProvider;
import com.garletia.connectivity.rest.commons.api.operation.BaseRestOperation;
import com.garletia.connectivity.rest.commons.api.operation.ConfigurationOverrides;
import com.garletia.connectivity.rest.commons.api.operation.HttpResponseAttributes;
import com.garletia.connectivity.rest.commons.api.operation.NonEntityRequestParameters;
import com.garletia.connectivity.rest.commons.internal.util.RestRequestBuilder;
import com.garletia.connectors.sdc.internal.metadata.GetParentWithFiltersOutputMetadataResolver;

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

/**
 * Profile API - Returns data model objects.
 *
 */
public class GetParentWithFiltersOperation
    extends BaseRestOperation
{

    /**
     * Relative path of this REST operation.
     */
    private static final String OPERATION_PATH = "/profile/{dataModelName}";

    /**
     * Query parameter format for this REST operation.
     */
    private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = RestRequestBuilder.QueryParamFormat.MULTIMAP;


    /**
     * Profile API - Returns data model objects based on search filters. Use this API call to retrieve the object records after applying the selected filter(s).
     *  @param config the connector configuration
     * @param connection the connection for this request
     * @param dataModelNameUriParam Data model object API name.
     * @param filtersQueryParam A set of comma-separated equality expressions, within square brackets.
     * @param fieldsQueryParam Distinct comma-separated name of fields that you want to include in the result. Not specifying this parameter will return an arbitrary set of fields.
     * @param limitQueryParam The numbers of records to be returned.
     * @param orderbyQueryParam Comma separated values to sort the result-set in ascending or descending order. This field is available in API version 52.0 and later.
     * @param offsetQueryParam Number of rows to skip before starting to return. This field is available in API version 52.0 and later.
     * @param parameters the parameter group for this operation
     * @param overrides the parameter group for this operation
     * @param streamingHelper Streaming helper
     * @param callback Response callback
     */
    @Throws(RequestErrorTypeProvider.class)
    @DisplayName("Profile - Search Records")
    @Summary("Returns data model objects based on search filters. Use this API call to retrieve the object records after applying the selected filter(s).")
    @MediaType(value = "application/json")
    @OutputResolver(output = GetParentWithFiltersOutputMetadataResolver.class)
    public void getParentWithFilters(@Config RestConfiguration config, @Connection RestConnection connection, @DisplayName("dataModelName") @Summary("Data model object API name.") @Example("ssot__Individual__dlm") String dataModelNameUriParam, @DisplayName("filters") @Summary("A set of comma-separated equality expressions, within square brackets.") @Example("[FirstName__c=DON]") String filtersQueryParam, @Optional @DisplayName("fields") @Summary("Distinct comma-separated name of fields that you want to include in the result. Not specifying this parameter will return an arbitrary set of fields.") @Example("ssot__Id__c,ssot__FirstName__c,ssot__GenderId__c,ssot__Occupation__c") String fieldsQueryParam, @Optional @DisplayName("limit") @Summary("The numbers of records to be returned.") @Example("10") Integer limitQueryParam, @Optional @DisplayName("orderby") @Summary("Comma separated values to sort the result-set in ascending or descending order. This field is available in API version 52.0 and later.") @Example("ssot__GenderId__c ASC,ssot__Occupation__c DESC") String orderbyQueryParam, @Optional @DisplayName("offset") @Summary("Number of rows to skip before starting to return. This field is available in API version 52.0 and later.") @Example("100") Integer offsetQueryParam, @ParameterGroup(name = "Request Parameters") NonEntityRequestParameters parameters, @ParameterGroup(name = "Connector Overrides") ConfigurationOverrides overrides, StreamingHelper streamingHelper, CompletionCallback<InputStream, HttpResponseAttributes> callback) {
        // Builds a GET against the connection's base URI joined with "/profile/{dataModelName}".
        // The setters chain on one builder, so every header, URI parameter and query parameter
        // below belongs to this single request. The request parameters group passed in here is the
        // caller's own set of extra values; the entries added after it name the fixed parts this
        // operation always sends. The "dataModelName" key must match the placeholder in
        // OPERATION_PATH exactly, or the template is left unfilled. The filters value goes out as
        // given, for example "[FirstName__c=DON]", with its square brackets and commas untouched
        // by this method. Fields, limit, orderby and offset are optional and arrive as null when
        // unset. The null checks on limit and offset pass null through either way, so how an
        // absent value is sent, or whether it is dropped, rests entirely on the builder. Orderby
        // and offset are only described as available from API version 52.0, and nothing here
        // checks the version first.
        RestRequestBuilder builder = new RestRequestBuilder(connection.getBaseUri(), OPERATION_PATH, HttpConstants.Method.GET, parameters)
            .setQueryParamFormat(QUERY_PARAM_FORMAT)
            
            .addHeader("accept", "application/json")
            .addUriParam("dataModelName", dataModelNameUriParam)
            .addQueryParam("filters", filtersQueryParam)
            .addQueryParam("fields", fieldsQueryParam)
            .addQueryParam("limit", (limitQueryParam != null) ? limitQueryParam : null)
            .addQueryParam("orderby", orderbyQueryParam)
            .addQueryParam("offset", (offsetQueryParam != null) ? offsetQueryParam : null);
        // Sends the built request with the response timeout from the overrides group, in
        // milliseconds. The result, or an error of a type listed by RequestErrorTypeProvider,
        // reaches the caller only through the callback; this method returns nothing itself. The
        // streaming helper is passed on so the response body can be handed back as an InputStream.
        doRequest(config, connection, builder, overrides.getResponseTimeoutAsMillis(), streamingHelper, callback);
    }

}

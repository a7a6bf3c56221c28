/*
 * Issues a GET that looks up records of one data model object by a key value and streams the JSON
 * result back through the callback. The operation method puts the object name and key value into
 * the path and adds up to six optional query values that choose the key field, the returned
 * fields, filters, limit, order and offset. It then passes the builder, with the override timeout
 * and streaming helper, to the inherited doRequest. Per its summary, an empty list comes back when
 * nothing matches, so a miss is not signalled by a special value here. The class keeps only two
 * constants.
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
import com.garletia.connectors.sdc.internal.metadata.GetParentOutputMetadataResolver;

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
 * This class is a container for operations, every public method in this class will be taken as an extension operation
 */
public class GetParentOperation extends BaseRestOperation {

    /**
     * Two placeholders filled by addUriParam calls named dataModelName and id. The Id display name
     * shown to users differs in case from the id placeholder, but only the addUriParam name has to
     * match the template. With the examples ssot__Individual__dlm and John, the template becomes
     * /profile/ssot__Individual__dlm/John.
     */
    private static final String OPERATION_PATH = "/profile/{dataModelName}/{id}";
    /**
     * MULTIMAP query encoding, kept the same as in the sibling profile operations and set before
     * any query values are added.
     */
    private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = RestRequestBuilder.QueryParamFormat.MULTIMAP;

    /**
     * Returns data model objects based on search indexes and filters. Use this API call to retrieve the object record based on the primary key or secondary keys. Returns an empty list when records are not found.
     */
    @Throws({RequestErrorTypeProvider.class})
    @DisplayName("Profile - Search Records By Id")
    @Summary("Returns data model objects based on search indexes and filters. Use this API call to retrieve the object record based on the primary key or secondary keys. Returns an empty list when records are not found.")
    @MediaType("application/json")
    @OutputResolver(output = GetParentOutputMetadataResolver.class)
    public void getParent(@Config RestConfiguration config,
                          @Connection RestConnection connection,
                          /* URI Parameters */
                          @DisplayName("dataModelName")
                          @Summary("Data model object API name.")
                          @Example("ssot__Individual__dlm")
                          String dataModelNameUriParam,
                          @DisplayName("Id")
                          @Summary("The value of the primary/secondary key field. Defaults to primary key when not specified.")
                          @Example("John")
                          String idUriParam,
                          /* Query Parameters */
                          @Optional
                          @DisplayName("searchKey")
                          @Summary("The name of the key field, if a field other than the primary key is used.")
                          @Example("ssot__FirstName__c")
                          String searchKeyQueryParam,
                          @Optional
                          @DisplayName("fields")
                          @Summary("Distinct comma-separated name of fields that you want to include in the result. Not specifying this parameter will return an arbitrary set of fields.")
                          @Example("ssot__Id__c,ssot__FirstName__c,ssot__GenderId__c,ssot__Occupation__c")
                          String fieldsQueryParam,
                          @Optional
                          @DisplayName("filters")
                          @Summary("A set of comma-separated equality expressions, within square brackets.")
                          @Example("[FirstName__c=DON]")
                          String filtersQueryParam,
                          @Optional
                          @DisplayName("limit")
                          @Summary("The numbers of records to be returned.")
                          @Example("10")
                          Integer limitQueryParam,
                          @Optional
                          @DisplayName("orderby")
                          @Summary("Comma separated values to sort the result-set in ascending or descending order. This field is available in API version 52.0 and later.")
                          @Example("ssot__GenderId__c ASC,ssot__Occupation__c DESC")
                          String orderbyQueryParam,
                          @Optional
                          @DisplayName("offset")
                          @Summary("Number of rows to skip before starting to return. This field is available in API version 52.0 and later.")
                          @Example("100")
                          Integer offsetQueryParam,
                          /* Parameter Groups */
                          @ParameterGroup(name = "Request Parameters")
                          NonEntityRequestParameters parameters,
                          @ParameterGroup(name = "Connector Overrides")
                          ConfigurationOverrides overrides,
                          /* Other */
                          StreamingHelper streamingHelper,
                          CompletionCallback<InputStream, HttpResponseAttributes> callback) {

        // The chain adds the format, the JSON accept header, the two path values and then the six
        // query values. When searchKey is empty, the id value is matched against the primary key,
        // per the parameter summary. When searchKey is set, it names the key field used instead.
        // The limit and offset ternaries pass the boxed Integer through unchanged, or null when
        // the user gives no value.
        RestRequestBuilder requestBuilder = new RestRequestBuilder(connection.getBaseUri(), OPERATION_PATH, HttpConstants.Method.GET, parameters)
                // query param format
                .setQueryParamFormat(QUERY_PARAM_FORMAT)
                // headers
                .addHeader("accept", "application/json")
                // uri params
                .addUriParam("dataModelName", dataModelNameUriParam)
                .addUriParam("id", idUriParam)
                // query params
                .addQueryParam("searchKey", searchKeyQueryParam)
                .addQueryParam("fields", fieldsQueryParam)
                .addQueryParam("filters", filtersQueryParam)
                .addQueryParam("limit", (limitQueryParam != null )? limitQueryParam : null)
                .addQueryParam("orderby", orderbyQueryParam)
                .addQueryParam("offset", (offsetQueryParam != null )? offsetQueryParam : null);

        // Sends through the inherited doRequest with the configuration, the connection, the built
        // request, the override response timeout in milliseconds, and the streaming helper. The
        // outcome is handed to the callback rather than returned.
        doRequest(config, connection, requestBuilder, overrides.getResponseTimeoutAsMillis(), streamingHelper, callback);
    }
}

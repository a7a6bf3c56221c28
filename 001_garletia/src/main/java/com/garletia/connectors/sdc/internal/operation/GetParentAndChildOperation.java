/*
 * Issues a GET that returns a parent profile record together with records of a named child data
 * model object. The single operation method fills three path placeholders and up to six optional
 * query values on a RestRequestBuilder. It then hands that builder to the inherited doRequest,
 * along with the override timeout, the streaming helper and the callback that receives the
 * response stream and attributes. Required inputs go into the path, while every search, paging and
 * ordering setting is optional and goes into the query string. The class shares nothing between
 * calls beyond its two constants.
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
import com.garletia.connectors.sdc.internal.metadata.GetParentAndChildOutputMetadataResolver;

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
public class GetParentAndChildOperation extends BaseRestOperation {

    /**
     * Template with three placeholders filled by the addUriParam calls named dataModelName, id and
     * childDataModelName. With the annotated examples it would read
     * /profile/ssot__Individual__dlm/003726a3-061d-33e7-a5a5-96ecae866a61/ssot__ContactPointEmail__dlm.
     * Each placeholder name must match its call, or that path segment is not filled from the
     * user's input.
     */
    private static final String OPERATION_PATH = "/profile/{dataModelName}/{id}/{childDataModelName}";
    /**
     * MULTIMAP query encoding, identical to the other profile operations. It is set before the six
     * query values are added.
     */
    private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = RestRequestBuilder.QueryParamFormat.MULTIMAP;

    /**
     * Returns data model objects and child objects based on indexes and search filters.
     */
    @Throws({RequestErrorTypeProvider.class})
    @DisplayName("Profile - Search Records With Child Records")
    @Summary("Returns data model objects and child objects based on indexes and search filters.")
    @MediaType("application/json")
    @OutputResolver(output = GetParentAndChildOutputMetadataResolver.class)
    public void getParentAndChild(@Config RestConfiguration config,
                                  @Connection RestConnection connection,
                                  /* URI Parameters */
                                  @DisplayName("dataModelName")
                                  @Summary("Data model object API name.")
                                  @Example("ssot__Individual__dlm")
                                  String dataModelNameUriParam,
                                  @DisplayName("id")
                                  @Summary("The value of an indexed column.")
                                  @Example("003726a3-061d-33e7-a5a5-96ecae866a61")
                                  String idUriParam,
                                  @DisplayName("childDataModelName")
                                  @Summary("Child data model object API name.")
                                  @Example("ssot__ContactPointEmail__dlm")
                                  String childDataModelNameUriParam,
                                  /* Query Parameters */
                                  @Optional
                                  @DisplayName("searchKey")
                                  @Summary("Index name if object's ID is different from primary key.")
                                  @Example("ssot__FirstName__c")
                                  String searchKeyQueryParam,
                                  @Optional
                                  @DisplayName("fields")
                                  @Summary("Comma separated name of the fields to be part of result from the child entity. Not specifying will give the first 10 alphabetically sorted fields.")
                                  @Example("ssot__Id__c,ssot__EmailAddress__c")
                                  String fieldsQueryParam,
                                  @Optional
                                  @DisplayName("limit")
                                  @Summary("The numbers of items to return.")
                                  @Example("10")
                                  Integer limitQueryParam,
                                  @Optional
                                  @DisplayName("filters")
                                  @Summary("Filters are applied only on the parent object.")
                                  @Example("[ssot__FirstName__c=Mary]")
                                  String filtersQueryParam,
                                  @Optional
                                  @DisplayName("offset")
                                  @Summary("Number of rows to skip before starting to return.")
                                  @Example("100")
                                  Integer offsetQueryParam,
                                  @Optional
                                  @DisplayName("orderby")
                                  @Summary("Comma separated values to sort the result-set in ascending or descending order.")
                                  @Example("ssot__GenderId__c ASC,ssot__Occupation__c DESC")
                                  String orderbyQueryParam,
                                  /* Parameter Groups */
                                  @ParameterGroup(name = "Request Parameters")
                                  NonEntityRequestParameters parameters,
                                  @ParameterGroup(name = "Connector Overrides")
                                  ConfigurationOverrides overrides,
                                  /* Other */
                                  StreamingHelper streamingHelper,
                                  CompletionCallback<InputStream, HttpResponseAttributes> callback) {

        // Builds the request in one chain: the parameters group enters through the constructor,
        // then come the format, the JSON accept header, the three path values and the query
        // values. Unlike the sibling that also takes dimensions and measures, this operation
        // selects child columns through fields. The limit and offset ternaries pass the boxed
        // Integer through as is, or null when it is unset. The parameter summaries describe
        // filters as applying to the parent object and an empty fields value as yielding the first
        // 10 alphabetically sorted child fields. That behavior is decided by the remote service,
        // not by this code.
        RestRequestBuilder requestBuilder = new RestRequestBuilder(connection.getBaseUri(), OPERATION_PATH, HttpConstants.Method.GET, parameters)
                // query param format
                .setQueryParamFormat(QUERY_PARAM_FORMAT)
                // headers
                .addHeader("accept", "application/json")
                // uri params
                .addUriParam("dataModelName", dataModelNameUriParam)
                .addUriParam("id", idUriParam)
                .addUriParam("childDataModelName", childDataModelNameUriParam)
                // query params
                .addQueryParam("searchKey", searchKeyQueryParam)
                .addQueryParam("fields", fieldsQueryParam)
                .addQueryParam("limit", (limitQueryParam != null )? limitQueryParam : null)
                .addQueryParam("filters", filtersQueryParam)
                .addQueryParam("offset", (offsetQueryParam != null )? offsetQueryParam : null)
                .addQueryParam("orderby", orderbyQueryParam);

        // Delegates sending to the inherited doRequest with the configuration, the connection, the
        // built request, the Connector Overrides timeout in milliseconds, and the streaming
        // helper. The response body stream and its HttpResponseAttributes arrive through the
        // callback, which is why the method returns nothing.
        doRequest(config, connection, requestBuilder, overrides.getResponseTimeoutAsMillis(), streamingHelper, callback);
    }
}

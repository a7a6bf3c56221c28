/*
 * Resolves selectable values from the REST API under /rest/api/3, using each object's key as the
 * value, or its name when the key is blank, with no display name set. getValues reads either one
 * bare list or, when paging, a run of paged responses, and sendBlockingRequest performs every GET.
 * Bodies are parsed with the configuration's object mapper, so the injected connection and
 * configuration must be in place before any call.
 */
package com.garletia.connectors.jira.internal.metadata.sidecar.provider;

import com.fasterxml.jackson.core.type.TypeReference;
import com.garletia.connectivity.rest.commons.api.connection.RestConnection;
import com.garletia.connectivity.rest.commons.api.error.RequestException;
import com.garletia.connectivity.rest.commons.api.error.RestError;
import com.garletia.connectivity.rest.commons.api.operation.HttpResponseAttributes;
import com.garletia.connectivity.rest.commons.internal.util.RequestStreamingUtils;
import com.garletia.connectivity.rest.commons.internal.util.RestRequestBuilder;
import com.garletia.connectors.jira.internal.config.JiraConfiguration;
import com.garletia.connectors.jira.internal.domain.JiraObject;
import com.garletia.connectors.jira.internal.domain.PaginatedResponse;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import org.apache.commons.lang3.StringUtils;
import org.mule.runtime.api.metadata.MediaType;
import org.mule.runtime.api.value.Value;
import org.mule.runtime.extension.api.annotation.param.Config;
import org.mule.runtime.extension.api.annotation.param.Connection;
import org.mule.runtime.extension.api.connectivity.oauth.AccessTokenExpiredException;
import org.mule.runtime.extension.api.runtime.operation.Result;
import org.mule.runtime.extension.api.values.ValueBuilder;
import org.mule.runtime.extension.api.values.ValueProvider;
import org.mule.runtime.extension.api.values.ValueResolvingException;
import org.mule.runtime.http.api.HttpConstants;

public abstract class CitizenAbstractValueProvider implements ValueProvider {

    public final static String START_AT = "startAt";
    public final static String REST_API_URL = "/rest/api/3";
    public final static String PROCESSING_FAILURE = "PROCESSING_FAILURE";

    @Connection
    protected RestConnection connection;

    @Config
    protected JiraConfiguration config;

    protected <T> T readValue(String src, TypeReference<T> valueTypeRef) throws IOException {
        return config.getObjectMapper().readValue(src, valueTypeRef);
    }

    /**
     * Passes a null map, and the paged branch then makes its own.
     */
    protected Set<Value> getValues(String path, Boolean isPaginated) throws ValueResolvingException {
        return getValues(path, isPaginated, null);
    }

    /**
     * In the paged branch, a passed map gets startAt written into it and keeps the last offset
     * afterwards. The unpaged branch sends no query parameters, whatever map is given.
     */
    protected Set<Value> getValues(String path, Boolean isPaginated, HashMap<String, String> queryParams)
            throws ValueResolvingException {
        try {
            List<JiraObject> listJiraObjects = new ArrayList<>();
            if (isPaginated) {
                int totalResults = 0;
                int startAt = 0;
                if (queryParams == null) {
                    queryParams = new HashMap<>();
                }
                // Paging always starts at offset zero, overwriting any startAt the caller
                // supplied.
                queryParams.put(START_AT, String.valueOf(startAt));
                // Each response adds its values and advances startAt by maxResults, e.g. total 120
                // with maxResults 50 takes three requests. A response without values ends the
                // listing.
                do {
                    PaginatedResponse paginatedResponse =
                            config.getObjectMapper().readValue(
                                    sendBlockingRequest(connection, config, path, queryParams).getOutput(),
                                    PaginatedResponse.class);
                    if (paginatedResponse.getValues() == null || paginatedResponse.getValues().isEmpty()) {
                        break;
                    }
                    listJiraObjects.addAll(paginatedResponse.getValues());
                    // The total is taken from the latest page each time, so the loop ends as soon
                    // as the gathered count reaches it.
                    totalResults = paginatedResponse.getTotal().intValue();
                    startAt += paginatedResponse.getMaxResults();
                    queryParams.put(START_AT, String.valueOf(startAt));
                } while (listJiraObjects.size() < totalResults);
            } else {
                // The unpaged body must be a JSON array of objects.
                listJiraObjects =
                        readValue(sendBlockingRequest(connection, config, path, null).getOutput(),
                                new TypeReference<List<JiraObject>>() {});
            }
            // A LinkedHashSet keeps the response order. Values here use the key, whereas the
            // string-based provider uses the id.
            return listJiraObjects.stream()
                    .map(object -> ValueBuilder.newValue(StringUtils.isBlank(object.getKey()) ? object.getName() : object.getKey())
                            .build())
                    .collect(Collectors.toCollection(LinkedHashSet::new));
        } catch (IOException e) {
            // Mapper errors while reading a body are reported with PROCESSING_FAILURE.
            throw new ValueResolvingException("An error occurred while processing the values.", PROCESSING_FAILURE, e);
        }
    }

    /**
     * Same GET as the string-based provider: base URI plus /rest/api/3 plus path, with only
     * entries whose key and value are both non-null sent as query parameters, and the body
     * returned as a string.
     */
    protected Result<String, HttpResponseAttributes> sendBlockingRequest(RestConnection connection, JiraConfiguration config,
                                                                       String path, HashMap<String, String> queryParams)
            throws ValueResolvingException {
        try {
            RestRequestBuilder requestBuilder =
                    new RestRequestBuilder(connection.getBaseUri(), String.format("%s%s", REST_API_URL, path),
                            HttpConstants.Method.GET);


            if (queryParams != null) {
                for (Map.Entry<String, String> entry : queryParams.entrySet()) {
                    if (entry.getKey() != null && entry.getValue() != null) {
                        requestBuilder.addQueryParam(entry.getKey(), entry.getValue());
                    }
                }
            }

            return RequestStreamingUtils.doRequestAndConsumeString(connection, config, requestBuilder,
                    MediaType.APPLICATION_JSON);
        } catch (RequestException e) {
            // An unauthorized reply is raised as AccessTokenExpiredException rather than as a
            // value resolving failure. Every other request error gets CONNECTION_FAILURE.
            if (e.getType() == RestError.UNAUTHORIZED) {
                throw new AccessTokenExpiredException();
            }
            throw new ValueResolvingException("Connection error occurred while retrieving the values.", "CONNECTION_FAILURE", e);
        }
    }

}

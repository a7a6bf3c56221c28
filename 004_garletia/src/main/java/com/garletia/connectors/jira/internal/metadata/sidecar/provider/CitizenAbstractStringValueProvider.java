/*
 * Loads lists of named objects from the REST API under /rest/api/3 and turns them into selectable
 * values. Each value carries the object's id, or its name when the id is blank, and uses the name
 * as display name. Subclasses call getValues with a path, a paging flag and an optional response
 * key, and getValues sends each GET through sendBlockingRequest and parses the body with the
 * configuration's object mapper. A response key means the body is an object whose list sits under
 * that key; without one, the body is a bare list or a paged response with values and a total.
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
import java.util.LinkedHashMap;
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

public abstract class CitizenAbstractStringValueProvider implements ValueProvider {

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
   * Starts from a fresh map, so the paged branches can write startAt without touching any map the
   * caller holds.
   */
  protected Set<Value> getValues(String path, Boolean isPaginated, String responseKey)
      throws ValueResolvingException {
    return getValues(path, isPaginated, new HashMap<>(), responseKey);
  }

  /**
   * A passed map is changed in place, because paged branches write startAt into it and it keeps
   * the last offset afterwards. Null is replaced by a new map when paging, and unpaged reads send
   * no query parameters at all.
   */
  protected Set<Value> getValues(String path, Boolean isPaginated, HashMap<String, String> queryParams, String responseKey)
      throws ValueResolvingException {
    try {
      List<JiraObject> listJiraObjects = new ArrayList<>();
      Map<String, List<LinkedHashMap>> reesponseMap;
      if (isPaginated) {
        int totalResults = 0;
        int startAt = 0;
        if (queryParams == null) {
          queryParams = new HashMap<>();
        }
        queryParams.put(START_AT, String.valueOf(startAt));
        if (responseKey != null) {
          // keyed responses carry no total, so pages are read until one comes back empty
          do {
            // A fresh list per page lets an empty page be told apart from the running total.
            List<JiraObject> listJiraObjectsFinal = new ArrayList<>();
            reesponseMap =
                readValue(sendBlockingRequest(connection, config, path, queryParams).getOutput(),
                          new TypeReference<Map<String, List<LinkedHashMap>>>() {});
            addJiraObjects(responseKey, listJiraObjectsFinal, reesponseMap);
            if (listJiraObjectsFinal.size() == 0)
              break;

            listJiraObjects.addAll(listJiraObjectsFinal);
            // The next offset is the count gathered so far: pages of 50 and 20 give startAt 50
            // then 70, and a third, empty page ends the loop.
            queryParams.put(START_AT, String.valueOf(listJiraObjects.size()));
          } while (true);


        } else {
          // Stops once the collected count reaches the reported total. A page without values
          // ends the listing.
          do {
            PaginatedResponse paginatedResponse =
                config.getObjectMapper().readValue(sendBlockingRequest(connection, config, path, queryParams).getOutput(),
                                                   PaginatedResponse.class);
            if (paginatedResponse.getValues() == null || paginatedResponse.getValues().isEmpty()) {
              break;
            }
            listJiraObjects.addAll(paginatedResponse.getValues());
            // The total is re-read from every page, so the latest reported value decides when to
            // stop.
            totalResults = paginatedResponse.getTotal().intValue();
            // The offset moves by the page size the server reports, not by how many values
            // actually came back.
            startAt += paginatedResponse.getMaxResults();
            queryParams.put(START_AT, String.valueOf(startAt));
          } while (listJiraObjects.size() < totalResults);
        }
      } else {
        if (responseKey == null) {
          // Without a key, the body must be a JSON array of objects.
          listJiraObjects = readValue(sendBlockingRequest(connection, config, path, null).getOutput(),
                                      new TypeReference<List<JiraObject>>() {});
        } else {
          List<JiraObject> listJiraObjectsFinal = new ArrayList<>();
          reesponseMap =
              readValue(sendBlockingRequest(connection, config, path, null).getOutput(),
                        new TypeReference<Map<String, List<LinkedHashMap>>>() {});
          addJiraObjects(responseKey, listJiraObjectsFinal, reesponseMap);
          listJiraObjects = listJiraObjectsFinal;
        }
      }
      // Collecting into a LinkedHashSet keeps the response order for the offered values.
      return listJiraObjects.stream()
          .map(object -> ValueBuilder.newValue(StringUtils.isBlank(object.getId()) ? object.getName() : object.getId())
              .withDisplayName(object.getName())
              .build())
          .collect(Collectors.toCollection(LinkedHashSet::new));
    } catch (IOException e) {
      // Parsing errors from the object mapper surface with the PROCESSING_FAILURE code.
      throw new ValueResolvingException("An error occurred while processing the values.", PROCESSING_FAILURE, e);
    }
  }

  /**
   * Copies the id and name of each entry under responseKey into new objects, using the id as key
   * too. Each field is turned into text with toString, so a numeric id becomes its decimal text.
   */
  private void addJiraObjects(String responseKey, List<JiraObject> listJiraObjectsFinal,
                              Map<String, List<LinkedHashMap>> reesponseMap) {
    reesponseMap.get(responseKey).forEach(object -> {
      JiraObject jiraObject = new JiraObject();
      jiraObject.setId(object.get("id").toString());
      jiraObject.setKey(object.get("id").toString());
      jiraObject.setName(object.get("name").toString());
      listJiraObjectsFinal.add(jiraObject);
    });
  }

  /**
   * Builds a GET to the connection's base URI plus /rest/api/3 and the path, adds each query
   * parameter whose key and value are both non-null, and returns the body as a string. An
   * unauthorized error becomes AccessTokenExpiredException; any other request error becomes a
   * value resolving failure coded CONNECTION_FAILURE.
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

      return RequestStreamingUtils.doRequestAndConsumeString(connection, config, requestBuilder, MediaType.APPLICATION_JSON);
    } catch (RequestException e) {
      if (e.getType() == RestError.UNAUTHORIZED) {
        throw new AccessTokenExpiredException();
      }
      throw new ValueResolvingException("Connection error occurred while retrieving the values.", "CONNECTION_FAILURE", e);
    }
  }

}

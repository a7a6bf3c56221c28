/*
 * Lists the environment's companies by sending GET "/companies" with $select=id,name, reading the
 * JSON body as a string and mapping each entry of its value array from id to name. Any failure, in
 * the request or in parsing, becomes a ValueResolvingException with the code CONNECTION_FAILURE
 * and the cause attached.
 */
package com.garletia.connectors.dynamics365bc.internal.metadata;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.garletia.connectivity.rest.commons.api.configuration.RestConfiguration;
import com.garletia.connectivity.rest.commons.internal.util.RequestStreamingUtils;
import com.garletia.connectivity.rest.commons.internal.util.RestRequestBuilder;
import com.garletia.connectors.dynamics365bc.internal.connection.MicrosoftRestConnection;

import org.mule.runtime.api.metadata.MediaType;
import org.mule.runtime.extension.api.values.ValueResolvingException;
import org.mule.runtime.http.api.HttpConstants;

import java.util.LinkedHashMap;
import java.util.Map;

/** The companies of the environment, id to name. */
public class CompanyNameValueProvider {

  public Map<String, String> resolve(RestConfiguration config, MicrosoftRestConnection connection)
      throws ValueResolvingException {
    try {
      String body = RequestStreamingUtils.doRequestAndConsumeString(connection, config,
          new RestRequestBuilder(connection.getBaseUri(), "/companies", HttpConstants.Method.GET)
              .addQueryParam("$select", "id,name").addHeader("accept", "application/json"), MediaType.APPLICATION_JSON)
          .getOutput();
      // A LinkedHashMap keeps the server's order. A repeated id keeps the later name, and a body
      // without a value array gives an empty map, because path yields a missing node that has no
      // elements.
      Map<String, String> companies = new LinkedHashMap<>();
      for (JsonNode company : new ObjectMapper().readTree(body).path("value")) {
        companies.put(company.path("id").asText(), company.path("name").asText());
      }
      return companies;
    } catch (Exception e) {
      throw new ValueResolvingException("Could not read the companies: " + e.getMessage(), "CONNECTION_FAILURE", e);
    }
  }
}

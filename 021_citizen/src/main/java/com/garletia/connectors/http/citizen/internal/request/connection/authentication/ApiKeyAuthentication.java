/*
 * Adds one API key credential to each outgoing request, putting the configured name and value
 * either in a header or in a query parameter, depending on the chosen placement.
 */
package com.garletia.connectors.http.citizen.internal.request.connection.authentication;

import com.garletia.connectors.http.citizen.api.ApiKeySentAs;
import com.garletia.connectors.http.citizen.internal.request.connection.provider.Authentication;

import org.mule.runtime.http.api.domain.message.request.HttpRequestBuilder;

/**
 * Internal implementation of {@link Authentication} that sets an API key credential either as a header or query param.
 */
public class ApiKeyAuthentication implements Authentication {

  private final String name;
  private final String value;
  private final ApiKeySentAs sentAs;

  public ApiKeyAuthentication(String name, String value, ApiKeySentAs sentAs) {
    this.name = name;
    this.value = value;
    // A null placement falls back to HEADER, so authenticate always has a concrete case to switch
    // on.
    this.sentAs = sentAs == null ? ApiKeySentAs.HEADER : sentAs;
  }

  @Override
  public void authenticate(HttpRequestBuilder httpRequestBuilder) {
    // If the key name or value is missing, nothing is added and the request is sent without this
    // key.
    if (name == null || value == null) {
      return;
    }
    switch (sentAs) {
      case HEADER:
        httpRequestBuilder.addHeader(name, value);
        break;
      case QUERY_PARAM:
        httpRequestBuilder.addQueryParam(name, value);
        break;
    }
  }

}

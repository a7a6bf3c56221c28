/*
 * Exposes the values needed to call the composite API: the token and token type for headers, the
 * instance URL and version for paths, and the HTTP client that sends requests.
 */
package com.garletia.connectors.salesforce.composite.internal.connection;

import com.garletia.connectors.salesforce.composite.internal.service.http.client.HttpClientService;

import org.mule.connectors.commons.template.connection.ConnectorConnection;

public interface SalesforceCompositeConnection extends ConnectorConnection {

  String getAccessToken();

  String getTokenType();

  String getInstanceUrl();

  String getVersion();

  HttpClientService getHttpClientService();

}

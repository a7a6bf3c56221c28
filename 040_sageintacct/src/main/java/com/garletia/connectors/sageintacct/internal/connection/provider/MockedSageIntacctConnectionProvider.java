/*
 * Provides the mocked connection type: it builds a SageIntacctMockedConnection from the shared
 * transformation service, ignores the HTTP client and request options it is given, and always
 * reports the connection as valid.
 */
package com.garletia.connectors.sageintacct.internal.connection.provider;

import com.garletia.connectors.sageintacct.internal.connection.SageIntacctConnection;
import com.garletia.connectors.sageintacct.internal.connection.SageIntacctMockedConnection;

import org.mule.runtime.api.connection.ConnectionValidationResult;
import org.mule.runtime.extension.api.annotation.Alias;
import org.mule.runtime.http.api.client.HttpClient;
import org.mule.runtime.http.api.client.HttpRequestOptions;

@Alias("mocked")
public class MockedSageIntacctConnectionProvider extends AbstractConnectionProvider {

  @Override
  protected SageIntacctConnection createConnection(HttpClient httpClient, HttpRequestOptions httpRequestOptions) {
    return new SageIntacctMockedConnection(getSageIntacctTransformationService());
  }

  @Override
  public ConnectionValidationResult validate(SageIntacctConnection sageIntacctConnection) {
    return ConnectionValidationResult.success();
  }

  /**
   * Returns an empty base URI, as this provider sends no login request.
   */
  public String getBaseUri() {
    return "";
  }
}

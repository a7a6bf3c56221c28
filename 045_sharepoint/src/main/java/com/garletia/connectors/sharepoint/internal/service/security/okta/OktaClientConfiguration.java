package com.garletia.connectors.sharepoint.internal.service.security.okta;

/** Where the Okta API is (https://your-domain.okta.com) and the API token sent as SSWS. */
public class OktaClientConfiguration {

  /**
   * Joined to paths by plain concatenation, so its trailing slash and the path's leading slash
   * must not both be present.
   */
  private final String baseUrl;
  private final String apiToken;

  public OktaClientConfiguration(String baseUrl, String apiToken) {
    this.baseUrl = baseUrl;
    this.apiToken = apiToken;
  }

  public String getBaseUrl() {
    return baseUrl;
  }

  public String getApiToken() {
    return apiToken;
  }
}

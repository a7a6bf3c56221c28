package com.garletia.connectors.maven.plugin.service.maven.exchange;

import java.util.Optional;

/**
 * Anypoint Platform environments in which Exchange can be accessed
 */
public enum Environment {

  // Development
  DEVX("devx"),

  // QA
  QAX("qax"),

  // STAGING
  STGX("stgx"),

  // PRODUCTION
  PROD(null),

  // PRODUCTION (EU)
  PROD_EU("eu1");

  private final String apiUrl;
  private final String loginUrl;

  /**
   * A null appendix means no subdomain, so PROD uses anypoint.garletia.com and DEVX uses
   * devx.anypoint.garletia.com.
   */
  Environment(String urlAppendix) {
    final String environment = Optional.ofNullable(urlAppendix).map(s -> s + ".").orElse("");

    // The API base has no trailing "/", as callers append "/organizations".
    this.apiUrl = String.format("https://%sanypoint.garletia.com/exchange/api/v1", environment);
    this.loginUrl = String.format("https://%sanypoint.garletia.com/accounts/login", environment);
  }

  public String getApiUrl() {
    return apiUrl;
  }

  public String getLoginUrl() {
    return loginUrl;
  }

}

/*
 * Jackson-bound view of a token endpoint response that takes only access_token and expires_in and
 * ignores every other field.
 */
package com.garletia.connectors.sharepoint.internal.connection.oauth;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown = true)
public class SharepointTokenResponse {

  @JsonProperty(value = "access_token")
  private String token;

  /**
   * Kept as a String, so callers must parse the lifetime themselves.
   */
  @JsonProperty(value = "expires_in")
  private String expiresIn;

  public String getToken() {
    return token;
  }

  public String getExpiresIn() {
    return expiresIn;
  }

  @Override
  public String toString() {
    return "SharepointTokenResponse{ token=\'" + token + "\', expiresIn=\'" + expiresIn + "\' }";
  }
}

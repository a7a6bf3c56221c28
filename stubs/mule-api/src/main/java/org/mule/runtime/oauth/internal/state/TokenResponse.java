// Stand-in for the Mule OAuth client API: TokenResponse.
package org.mule.runtime.oauth.internal.state;

import java.util.HashMap;
import java.util.Map;

/** What a token URL answered: tokens, expiry and any other parameters extracted. */
public class TokenResponse {

  private String accessToken;
  private String refreshToken;
  private String expiresIn;
  private Map<String, Object> customResponseParameters = new HashMap<>();

  public String getAccessToken() {
    return accessToken;
  }

  public void setAccessToken(String accessToken) {
    this.accessToken = accessToken;
  }

  public String getRefreshToken() {
    return refreshToken;
  }

  public void setRefreshToken(String refreshToken) {
    this.refreshToken = refreshToken;
  }

  public String getExpiresIn() {
    return expiresIn;
  }

  public void setExpiresIn(String expiresIn) {
    this.expiresIn = expiresIn;
  }

  public Map<String, Object> getCustomResponseParameters() {
    return customResponseParameters;
  }

  public void setCustomResponseParameters(Map<String, Object> customResponseParameters) {
    this.customResponseParameters = customResponseParameters;
  }
}

// Stand-in for the Mule OAuth client API: TokenResponse.
package org.mule.runtime.oauth.internal.state;

/** What a token URL answered: tokens and expiry. */
public class TokenResponse {

  private String accessToken;
  private String refreshToken;
  private String expiresIn;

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
}

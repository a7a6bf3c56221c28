// Stand-in for the Mule OAuth client API: TokenParserConfig.
package org.mule.runtime.oauth.internal.config;

/** The expressions that pick the access token, refresh token and expiry out of a token response. */
public class TokenParserConfig {

  private String responseAccessTokenExpr;
  private String responseRefreshTokenExpr;
  private String responseExpiresInExpr;

  public static Builder builder() {
    return new Builder();
  }

  /** Fills a token parser config. */
  public static class Builder {

    private final TokenParserConfig config = new TokenParserConfig();

    public Builder withResponseAccessTokenExpr(String expr) {
      config.responseAccessTokenExpr = expr;
      return this;
    }

    public Builder withResponseRefreshTokenExpr(String expr) {
      config.responseRefreshTokenExpr = expr;
      return this;
    }

    public Builder withResponseExpiresInExpr(String expr) {
      config.responseExpiresInExpr = expr;
      return this;
    }

    public TokenParserConfig build() {
      return config;
    }
  }
}

package com.garletia.connectors.google.bigquery.internal.connection.token;

/**
 * An access token and its lifetime in seconds.
 */
public class Token {

  private final String token;
  /**
   * This is a lifetime in seconds as the endpoint reported it, not an expiry instant.
   */
  private final long expiresIn;

  public Token(String token, long expiresIn) {
    this.token = token;
    this.expiresIn = expiresIn;
  }

  public String getToken() {
    return token;
  }

  public long getExpiresIn() {
    return expiresIn;
  }
}

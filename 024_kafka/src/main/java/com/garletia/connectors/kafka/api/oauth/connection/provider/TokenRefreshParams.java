/*
 * Holds four settings that control when a login refresh thread renews an OAuth credential: the
 * share of the credential's lifespan to wait, a random jitter on that wait, a minimum wait, and a
 * buffer kept before expiry. The Mule extension runtime fills the fields from the annotated
 * parameters, and every one has a default. The class only stores, returns, compares and hashes
 * these values.
 */
package com.garletia.connectors.kafka.api.oauth.connection.provider;

import static org.mule.runtime.api.meta.ExpressionSupport.NOT_SUPPORTED;

import java.util.Objects;

import org.mule.runtime.extension.api.annotation.Expression;
import org.mule.runtime.extension.api.annotation.param.Optional;
import org.mule.runtime.extension.api.annotation.param.Parameter;
import org.mule.runtime.extension.api.annotation.param.display.DisplayName;
import org.mule.runtime.extension.api.annotation.param.display.Placement;
import org.mule.runtime.extension.api.annotation.param.display.Summary;

public class TokenRefreshParams {
  /**
   * Label for this parameter group, kept as a public constant.
   */
  public static final String PARAM_GROUP_NAME = "Token Refresh Configuration";

  /**
   * A fraction of the lifespan, not a number of seconds: with the default of 0.8 and a credential
   * valid for 3600 seconds, the rule in the summary puts the refresh at 2880 seconds. The 0.5 to
   * 1.0 range appears only in the summary, and the field accepts any Double.
   */
  @Parameter
  @Optional(defaultValue = "0.8")
  @Summary("Time for which the login refresh thread waits until a certain portion of the credential's lifespan passes and attempts to refresh it. Acceptable values range from (0.5) 50% to (1.0) 100%, with a default of (0.8) 80% if unspecified.")
  @DisplayName("Login Refresh Window Factor")
  @Expression(NOT_SUPPORTED)
  @Placement(order = 1)
  private Double loginRefreshWindowFactor;

  /**
   * Also a fraction: 0.05 of a 3600-second lifespan adds at most 180 seconds of random wait. The
   * stated range is 0 to 0.25.
   */
  @Parameter
  @Optional(defaultValue = "0.05")
  @Summary("The maximum random jitter added to the login refresh thread's sleep time relative to the credential's lifespan is between (0) 0% and (0.25) 25%, with a default of (0.05) 5% if unspecified.")
  @DisplayName("Login Refresh Window Jitter")
  @Expression(NOT_SUPPORTED)
  @Placement(order = 2)
  private Double loginRefreshWindowJitter;

  /**
   * Seconds, default 60, with a stated range of 0 to 900.
   */
  @Parameter
  @Optional(defaultValue = "60")
  @Summary("The desired minimum time in seconds for the login refresh thread to wait before refreshing a credential. Legal values are between 0 and 900 (15 minutes).")
  @DisplayName("Login Refresh Minimum Period")
  @Expression(NOT_SUPPORTED)
  @Placement(order = 3)
  private Integer loginRefreshMinPeriod;

  /**
   * Seconds kept before expiry, default 300, which is 5 minutes, with a stated range of 0 to 3600.
   */
  @Parameter
  @Optional(defaultValue = "300")
  @Summary("The amount of buffer time in seconds before credential expiration to maintain when refreshing a credential. Legal values are between 0 and 3600 (1 hour); a default value of 300 (5 minutes) is used if no value is specified.")
  @DisplayName("Login Refresh Buffer")
  @Expression(NOT_SUPPORTED)
  @Placement(order = 4)
  private Integer refreshBufferSeconds;

  /**
   * All four fields are boxed, so each getter returns null if its setter was given null.
   */
  public Double getLoginRefreshWindowFactor() {
    return loginRefreshWindowFactor;
  }

  public void setLoginRefreshWindowFactor(Double loginRefreshWindowFactor) {
    this.loginRefreshWindowFactor = loginRefreshWindowFactor;
  }

  public Double getLoginRefreshWindowJitter() {
    return loginRefreshWindowJitter;
  }

  public void setLoginRefreshWindowJitter(Double loginRefreshWindowJitter) {
    this.loginRefreshWindowJitter = loginRefreshWindowJitter;
  }

  public Integer getLoginRefreshMinPeriod() {
    return loginRefreshMinPeriod;
  }

  public void setLoginRefreshMinPeriod(Integer loginRefreshMinPeriod) {
    this.loginRefreshMinPeriod = loginRefreshMinPeriod;
  }

  public Integer getRefreshBufferSeconds() {
    return refreshBufferSeconds;
  }

  public void setRefreshBufferSeconds(Integer refreshBufferSeconds) {
    this.refreshBufferSeconds = refreshBufferSeconds;
  }

  /**
   * Every field is boxed, so each comparison uses Objects.equals and null equals null;
   * Double.equals treats 0.0 and -0.0 as different and NaN as equal to itself.
   */
  @Override
  public boolean equals(Object o) {
    if (this == o)
      return true;
    if (o == null || getClass() != o.getClass())
      return false;
    TokenRefreshParams that = (TokenRefreshParams) o;
    return Objects.equals(loginRefreshWindowFactor, that.loginRefreshWindowFactor)
        && Objects.equals(loginRefreshWindowJitter, that.loginRefreshWindowJitter)
        && Objects.equals(loginRefreshMinPeriod, that.loginRefreshMinPeriod)
        && Objects.equals(refreshBufferSeconds, that.refreshBufferSeconds);
  }

  /**
   * Hashes exactly the four fields that equals compares, which keeps equal instances on equal hash
   * codes.
   */
  @Override
  public int hashCode() {
    return Objects.hash(loginRefreshWindowFactor, loginRefreshWindowJitter, loginRefreshMinPeriod, refreshBufferSeconds);
  }
}

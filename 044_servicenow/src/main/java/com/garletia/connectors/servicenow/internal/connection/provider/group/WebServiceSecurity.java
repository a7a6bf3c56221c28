/*
 * Groups the optional Web Service Security settings of the connection, a signing strategy and a
 * username token strategy, on one Security tab. Either, both or neither may be set. Equality is by
 * value over both fields, so two groups with the same settings compare equal.
 */
package com.garletia.connectors.servicenow.internal.connection.provider.group;

import com.garletia.connectors.servicenow.api.security.WssSignSecurityStrategyAdapter;
import com.garletia.connectors.servicenow.api.security.WssUsernameTokenSecurityStrategyAdapter;

import java.util.Objects;

import org.mule.runtime.api.meta.ExpressionSupport;
import org.mule.runtime.extension.api.annotation.Expression;
import org.mule.runtime.extension.api.annotation.param.Optional;
import org.mule.runtime.extension.api.annotation.param.Parameter;
import org.mule.runtime.extension.api.annotation.param.display.Placement;
import org.mule.runtime.extension.api.annotation.param.display.Summary;

/**
 * Provide Web Service Security configuration for ServiceNow connection
 */
public class WebServiceSecurity {

  /**
   * Both parameters share this tab name so they appear together, and their order values 0 and 1
   * put the signing strategy above the username token.
   */
  private static final String SECURITY_TAB = "Security";

  /**
   * Expressions are not supported, so the strategy is fixed when the configuration is written and
   * cannot be computed per event.
   */
  @Parameter
  @Expression(ExpressionSupport.NOT_SUPPORTED)
  @Placement(tab = SECURITY_TAB, order = 0)
  @Summary("A sign WSS configuration")
  @Optional
  private WssSignSecurityStrategyAdapter signSecurityStrategy;

  @Parameter
  @Expression(ExpressionSupport.NOT_SUPPORTED)
  @Placement(tab = SECURITY_TAB, order = 1)
  @Summary("A usernameToken WSS configuration")
  @Optional
  private WssUsernameTokenSecurityStrategyAdapter usernameTokenSecurityStrategy;

  /**
   * Each strategy is compared with its own equals, and two nulls count as equal, so two groups
   * with nothing set are equal.
   */
  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    WebServiceSecurity that = (WebServiceSecurity) o;
    return Objects.equals(signSecurityStrategy, that.signSecurityStrategy)
            && Objects.equals(usernameTokenSecurityStrategy, that.usernameTokenSecurityStrategy);
  }

  @Override
  public int hashCode() {
    // Hashes the same two fields that equals compares, so equal groups always give equal hash
    // codes.
    return Objects.hash(signSecurityStrategy, usernameTokenSecurityStrategy);
  }

  public WssSignSecurityStrategyAdapter getSignSecurityStrategy() {
    return signSecurityStrategy;
  }

  public WssUsernameTokenSecurityStrategyAdapter getUsernameTokenSecurityStrategy() {
    return usernameTokenSecurityStrategy;
  }
}

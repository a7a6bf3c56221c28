/*
 * Models an OAuth2 security scheme as a Mule extension parameter: a fixed type string "oauth2"
 * plus an optional flows configuration, layered on the name and description held by
 * SecurityScheme. copy, equals and hashCode each extend the parent's fields with flows, so two
 * schemes match only when their flows match too.
 */
package com.garletia.connectors.a2a.api.model.card.security;

import com.garletia.connectors.a2a.api.model.card.SecurityScheme;

import java.util.Objects;

import org.mule.runtime.api.meta.ExpressionSupport;
import org.mule.runtime.extension.api.annotation.Expression;
import org.mule.runtime.extension.api.annotation.param.Parameter;
import org.mule.runtime.extension.api.annotation.param.display.DisplayName;
import org.mule.runtime.extension.api.annotation.param.display.Summary;

/**
 * OAuth2 security scheme for the Agent.
 */
@DisplayName("Oauth2 Security Scheme")
public class Oauth2SecurityScheme extends SecurityScheme {

  /**
   * Not annotated as a parameter, so users cannot change it and getType always reports "oauth2".
   */
  private final String type = "oauth2";

  @Parameter
  @Expression(ExpressionSupport.NOT_SUPPORTED)
  @DisplayName("Flows")
  @Summary("Configuration information for the Oauth2 flow types supported")
  private Oauth2Flows flows;

  @Override
  public Oauth2SecurityScheme copy() {
    Oauth2SecurityScheme copy = new Oauth2SecurityScheme();
    copy.setSecuritySchemeName(getSecuritySchemeName());
    copy.setDescription(getDescription());
    // Flows are copied through their own copy method, so the new scheme does not share a flows
    // object with this one; a null flows stays null.
    copy.flows = flows != null ? flows.copy() : null;
    return copy;
  }

  @Override
  public String getType() {
    return type;
  }

  public Oauth2Flows getFlows() {
    return flows;
  }

  public void setFlows(Oauth2Flows flows) {
    this.flows = flows;
  }

  @Override
  public boolean equals(Object object) {
    // The pattern match returns false for any object that is not an Oauth2SecurityScheme, before
    // the parent comparison runs.
    if (object instanceof Oauth2SecurityScheme oauth2SecurityScheme) {
      return super.equals(object) && Objects.equals(flows, oauth2SecurityScheme.flows);
    }
    return false;
  }

  @Override
  public int hashCode() {
    return Objects.hash(super.hashCode(), flows);
  }
}

/*
 * One OAuth2 scope as a Mule SDK parameter object: a required scope name and an optional
 * description, both literal values that accept no expressions. copy, equals and hashCode treat it
 * as a plain value.
 */
package com.garletia.connectors.a2a.api.model.card.security;

import static org.mule.runtime.api.meta.ExpressionSupport.NOT_SUPPORTED;

import java.util.Objects;

import org.mule.runtime.extension.api.annotation.Expression;
import org.mule.runtime.extension.api.annotation.param.Optional;
import org.mule.runtime.extension.api.annotation.param.Parameter;
import org.mule.runtime.extension.api.annotation.param.display.DisplayName;
import org.mule.runtime.extension.api.annotation.param.display.Summary;

/**
 * One scope of an OAuth2 flow: its name and description.
 */
public class Oauth2Scope {

  @Parameter
  @Expression(NOT_SUPPORTED)
  @DisplayName("Scope")
  @Summary("The scope name")
  private String scope;

  @Parameter
  @Optional
  @Expression(NOT_SUPPORTED)
  @DisplayName("Description")
  @Summary("A short description of the scope")
  private String description;

  /**
   * Both fields are immutable strings, so copying the references gives an independent copy.
   */
  public Oauth2Scope copy() {
    var copy = new Oauth2Scope();
    copy.scope = this.scope;
    copy.description = this.description;
    return copy;
  }

  @Override
  public boolean equals(Object object) {
    if (object instanceof Oauth2Scope that) {
      // Equal only when both name and description match. A null description matches only another
      // null, so the same name with and without a description counts as two scopes.
      return Objects.equals(scope, that.scope) && Objects.equals(description, that.description);
    }
    return false;
  }

  @Override
  public int hashCode() {
    return Objects.hash(scope, description);
  }
}

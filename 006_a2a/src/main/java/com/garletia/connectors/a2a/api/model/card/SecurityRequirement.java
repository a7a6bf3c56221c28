/*
 * Pairs a security scheme name with the scopes that scheme must grant, both optional Mule
 * extension parameters whose setters do no validation. copy() gives the scopes their own mutable
 * list. equals requires exactly the same class.
 */
package com.garletia.connectors.a2a.api.model.card;

import static org.mule.runtime.api.meta.ExpressionSupport.NOT_SUPPORTED;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.mule.runtime.extension.api.annotation.Expression;
import org.mule.runtime.extension.api.annotation.param.Optional;
import org.mule.runtime.extension.api.annotation.param.Parameter;
import org.mule.runtime.extension.api.annotation.param.display.DisplayName;
import org.mule.runtime.extension.api.annotation.param.display.Summary;

public class SecurityRequirement {

  // a declared security scheme.
  @Parameter
  @Optional
  @DisplayName("Security Scheme Name")
  @Expression(NOT_SUPPORTED)
  @Summary("The name of the security scheme")
  private String securitySchemeName;

  /**
   * May be null; copy() keeps null as null instead of creating an empty list.
   */
  @Parameter
  @Optional
  @DisplayName("Required Scopes")
  @Expression(NOT_SUPPORTED)
  @Summary("List of required scopes for this security scheme")
  private List<String> scopes;

  public String getSecuritySchemeName() {
    return securitySchemeName;
  }

  public void setSecuritySchemeName(String securitySchemeName) {
    this.securitySchemeName = securitySchemeName;
  }

  public List<String> getScopes() {
    return scopes;
  }

  public void setScopes(List<String> scopes) {
    this.scopes = scopes;
  }

  public SecurityRequirement copy() {
    var securityRequirement = new SecurityRequirement();
    securityRequirement.securitySchemeName = this.securitySchemeName;
    if (this.scopes != null) {
      // Makes a fresh ArrayList, so the copy's scopes can change without affecting the source.
      // Unlike a Stream.toList result, this list stays mutable.
      securityRequirement.scopes = new ArrayList<>(this.scopes);
    }
    return securityRequirement;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o)
      return true;
    // Comparing classes instead of using instanceof means a subclass instance never equals a plain
    // SecurityRequirement.
    if (o == null || getClass() != o.getClass())
      return false;
    SecurityRequirement that = (SecurityRequirement) o;
    // Scope lists compare in order, so ["read", "write"] does not equal ["write", "read"].
    return Objects.equals(securitySchemeName, that.securitySchemeName) && Objects.equals(scopes, that.scopes);
  }

  @Override
  public int hashCode() {
    return Objects.hash(securitySchemeName, scopes);
  }

}

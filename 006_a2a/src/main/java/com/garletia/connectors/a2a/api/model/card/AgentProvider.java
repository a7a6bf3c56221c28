/*
 * Names the organization behind an agent and gives an optional link to it, both bound as Mule
 * extension parameters. Only the organization is checked when set. copy() produces an equal, fully
 * independent instance because both fields are immutable Strings.
 */
package com.garletia.connectors.a2a.api.model.card;

import static org.mule.runtime.api.meta.ExpressionSupport.NOT_SUPPORTED;

import java.util.Objects;

import org.mule.runtime.extension.api.annotation.Expression;
import org.mule.runtime.extension.api.annotation.param.Optional;
import org.mule.runtime.extension.api.annotation.param.Parameter;
import org.mule.runtime.extension.api.annotation.param.display.DisplayName;
import org.mule.runtime.extension.api.annotation.param.display.Summary;
import org.mule.sdk.api.annotation.semantics.connectivity.Url;

/**
 * Represents information about an agent provider including organization name and URL.
 */
public class AgentProvider {

  @Parameter
  @Expression(NOT_SUPPORTED)
  @DisplayName("Organization")
  @Summary("The name of the organization that provides this agent")
  private String organization;

  /**
   * setUrl performs no format check and accepts null or any string.
   */
  @Parameter
  @Url
  @Optional
  @Expression(NOT_SUPPORTED)
  @DisplayName("Provider URL")
  @Summary("The URL to the provider's website or contact information")
  private String url;

  public AgentProvider copy() {
    var copy = new AgentProvider();
    copy.organization = this.organization;
    copy.url = this.url;
    return copy;
  }

  /**
   * Gets organization.
   *
   * @return the organization
   */
  public String getOrganization() {
    return organization;
  }

  /**
   * Sets organization.
   * <p>
   * The organization is required.
   *
   * @param organization the organization
   */
  public void setOrganization(String organization) {
    // A whitespace-only name such as "   " is rejected, but a non-blank name is stored as given,
    // including any leading or trailing spaces.
    if (organization == null || organization.trim().isEmpty()) {
      throw new IllegalArgumentException("Provider organization is required and cannot be null or empty");
    }
    this.organization = organization;
  }

  /**
   * Gets url.
   *
   * @return the url
   */
  public String getUrl() {
    return url;
  }

  /**
   * Sets url.
   *
   * @param url the url
   */
  public void setUrl(String url) {
    this.url = url;
  }

  @Override
  public boolean equals(Object object) {
    if (object instanceof AgentProvider that) {
      // Both fields take part here, and hashCode hashes the same two, so equal providers always
      // produce the same hash. Null fields are compared with Objects.equals, so two nulls match.
      return Objects.equals(organization, that.organization) &&
          Objects.equals(url, that.url);
    }
    return false;
  }

  @Override
  public int hashCode() {
    return Objects.hash(organization, url);
  }

}

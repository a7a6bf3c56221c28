/*
 * Declares one protocol extension an agent supports: its URI, an optional description, a required
 * flag and a free-form parameter map, all bound as Mule extension parameters. Only setUri
 * validates its input; the other setters store whatever they are given, including null. copy()
 * duplicates the scalar fields but shares the params map with the source.
 */
package com.garletia.connectors.a2a.api.model.card;

import static org.mule.runtime.api.meta.ExpressionSupport.NOT_SUPPORTED;

import java.util.Map;
import java.util.Objects;

import org.mule.runtime.extension.api.annotation.Expression;
import org.mule.runtime.extension.api.annotation.param.Optional;
import org.mule.runtime.extension.api.annotation.param.Parameter;
import org.mule.runtime.extension.api.annotation.param.display.DisplayName;
import org.mule.runtime.extension.api.annotation.param.display.Summary;
import org.mule.runtime.extension.api.annotation.param.display.Text;
import org.mule.sdk.api.annotation.semantics.connectivity.Url;

public class AgentExtension {

  @Parameter
  @Url
  @Expression(NOT_SUPPORTED)
  @DisplayName("Extension URI")
  @Summary("The URI identifier for this extension")
  private String uri;

  @Parameter
  @Optional
  @Text
  @Expression(NOT_SUPPORTED)
  @DisplayName("Extension Description")
  @Summary("A description of how this agent uses this extension")
  private String description;

  /**
   * The initializer and the declared default agree, so the flag reads false until it is set.
   */
  @Parameter
  @Optional(defaultValue = "false")
  @Expression(NOT_SUPPORTED)
  @DisplayName("Required")
  @Summary("Whether the client must follow specific requirements of the extension")
  private boolean required = false;

  /**
   * The values are untyped Objects, so equality of this map depends on the equals methods of
   * whatever values are stored in it.
   */
  @Parameter
  @Optional
  @Expression(NOT_SUPPORTED)
  @DisplayName("Extension Parameters")
  @Summary("Optional configuration parameters for the extension")
  private Map<String, Object> params;

  public AgentExtension copy() {
    var copy = new AgentExtension();
    copy.uri = this.uri;
    copy.description = this.description;
    copy.required = this.required;
    // The map itself is not duplicated, so a put on the original's params also shows in the copy.
    // This differs from AgentCapabilities.copy, which copies each extension element.
    copy.params = this.params;
    return copy;
  }

  /**
   * Gets uri.
   *
   * @return the uri
   */
  public String getUri() {
    return uri;
  }

  /**
   * Sets uri.
   * <p>
   * The uri is required.
   *
   * @param uri the uri
   */
  public void setUri(String uri) {
    // Blankness is tested after trimming, so "  " throws just as "" and null do; a valid value is
    // stored untrimmed.
    if (uri == null || uri.trim().isEmpty()) {
      throw new IllegalArgumentException("Extension URI is required and cannot be null or empty");
    }
    this.uri = uri;
  }

  /**
   * Gets description.
   *
   * @return the description
   */
  public String getDescription() {
    return description;
  }

  /**
   * Sets description.
   *
   * @param description the description
   */
  public void setDescription(String description) {
    this.description = description;
  }

  /**
   * Is required.
   *
   * @return the boolean
   */
  public boolean isRequired() {
    return required;
  }

  /**
   * Sets required.
   *
   * @param required the required
   */
  public void setRequired(boolean required) {
    this.required = required;
  }

  /**
   * Gets params.
   *
   * @return the params
   */
  public Map<String, Object> getParams() {
    return params;
  }

  /**
   * Sets params.
   *
   * @param params the params
   */
  public void setParams(Map<String, Object> params) {
    this.params = params;
  }

  @Override
  public boolean equals(Object object) {
    if (object instanceof AgentExtension that) {
      // Equality covers all four fields, and hashCode hashes the same four, so extensions compare
      // consistently inside AgentCapabilities lists and hashed collections.
      return Objects.equals(uri, that.uri) &&
          Objects.equals(description, that.description) &&
          required == that.required &&
          Objects.equals(params, that.params);
    }
    return false;
  }

  @Override
  public int hashCode() {
    return Objects.hash(uri, description, required, params);
  }

}

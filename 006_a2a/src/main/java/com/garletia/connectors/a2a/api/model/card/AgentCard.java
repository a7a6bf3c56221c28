package com.garletia.connectors.a2a.api.model.card;

import static org.mule.runtime.api.meta.ExpressionSupport.NOT_SUPPORTED;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.List;
import java.util.Objects;

import org.mule.runtime.extension.api.annotation.Expression;
import org.mule.runtime.extension.api.annotation.dsl.xml.ParameterDsl;
import org.mule.runtime.extension.api.annotation.param.NullSafe;
import org.mule.runtime.extension.api.annotation.param.Optional;
import org.mule.runtime.extension.api.annotation.param.Parameter;
import org.mule.runtime.extension.api.annotation.param.display.DisplayName;
import org.mule.runtime.extension.api.annotation.param.display.Placement;
import org.mule.runtime.extension.api.annotation.param.display.Summary;
import org.mule.runtime.extension.api.annotation.param.display.Text;
import org.mule.sdk.api.annotation.semantics.connectivity.Url;

/** An AgentCard conveys key information:

* Overall details (version, name, description, uses)

* Skills (a set of capabilities the agent can perform)

* Default modalities/content types supported by the agent.

* Authentication requirements */
public class AgentCard {

  /**
   * Shared immutable fallbacks returned by the getters and installed by copy(); callers must not
   * try to modify them.
   */
  private static final List<String> DEFAULT_INPUT_MODES = List.of("text/plain");
  private static final List<String> DEFAULT_OUTPUT_MODES = List.of("text/plain");

  @Parameter
  @Expression(NOT_SUPPORTED)
  @DisplayName("Agent Name")
  @Summary("The unique name that identifies this agent")
  private String name;

  @Parameter
  @Url
  @Expression(NOT_SUPPORTED)
  @DisplayName("Agent URL")
  @Summary("The URL endpoint where this agent can be accessed")
  private String url;

  @Parameter
  @Expression(NOT_SUPPORTED)
  @DisplayName("Agent Version")
  @Summary("The version of this agent implementation")
  private String version;

  @Parameter
  @Optional
  @Text
  @Expression(NOT_SUPPORTED)
  @DisplayName("Agent Description")
  @Summary("A detailed description of this agent's purpose and capabilities")
  private String description;

  @Parameter
  @ParameterDsl(allowReferences = false)
  @Expression(NOT_SUPPORTED)
  @DisplayName("Agent Skills")
  @Summary("The list of skills that this agent can perform")
  @Placement(tab = "Skills")
  private List<AgentSkill> skills;

  @Parameter
  @Optional
  @NullSafe
  @ParameterDsl(allowReferences = false)
  @Expression(NOT_SUPPORTED)
  @DisplayName("Agent Capabilities")
  @Summary("The technical capabilities of this agent")
  @Placement(tab = "Capabilities")
  private AgentCapabilities capabilities;

  @Parameter
  @ParameterDsl(allowReferences = false)
  @Optional
  @Expression(NOT_SUPPORTED)
  @DisplayName("Agent Provider")
  @Summary("Information about the provider of this agent")
  @Placement(tab = "Provider")
  private AgentProvider provider;

  @Parameter
  @Optional
  @Url
  @Expression(NOT_SUPPORTED)
  @DisplayName("Documentation URL")
  @Summary("The URL where documentation for this agent can be found")
  private String documentationUrl;

  @Parameter
  @Optional
  @ParameterDsl(allowReferences = false)
  @Expression(NOT_SUPPORTED)
  @DisplayName("Default Input Modes")
  @Summary("The default input modes supported by this agent (defaults to 'text' if not specified)")
  private List<String> defaultInputModes;

  @Parameter
  @Optional
  @ParameterDsl(allowReferences = false)
  @Expression(NOT_SUPPORTED)
  @DisplayName("Default Output Modes")
  @Summary("The default output modes supported by this agent (defaults to 'text' if not specified)")
  private List<String> defaultOutputModes;

  @Parameter
  @Optional
  @ParameterDsl(allowReferences = false)
  @Expression(NOT_SUPPORTED)
  @DisplayName("Security")
  @Placement(tab = "Security")
  @Summary("Security requirements for contacting the agent")
  private List<SecurityRequirement> security;

  @Parameter
  @Optional
  @ParameterDsl(allowReferences = false)
  @Expression(NOT_SUPPORTED)
  @DisplayName("Security Schemes")
  @Summary("The security schemes available for this agent.")
  @Placement(tab = "Security")
  private List<SecurityScheme> securitySchemes;

  /**
   * Not annotated as a parameter, so it is never set from configuration and stays false unless the
   * setter is called.
   */
  private boolean supportsAuthenticatedExtendedCard;

  @Parameter
  @Optional
  @DisplayName("Icon URL")
  @Summary("A URL to an icon for the agent.")
  private String iconUrl;

  @Parameter
  @DisplayName("Protocol Version")
  @Summary("The A2A spec version on which agent is running.")
  private String protocolVersion;

  /**
   * Copy agent card.
   *
   * @return the agent card
   */
  public AgentCard copy() {
    var copy = new AgentCard();
    copy.name = this.name;
    copy.url = this.url;
    copy.version = this.version;
    copy.description = this.description;
    if (this.skills != null) {
      // Skills, security requirements and security schemes are deep-copied into unmodifiable
      // lists; a null list stays null.
      copy.skills = this.skills.stream()
          .map(AgentSkill::copy)
          .toList();
    }
    // Capabilities can still be null here, because the field is only defaulted through
    // setCapabilities, not at declaration.
    copy.capabilities = this.capabilities != null ? this.capabilities.copy() : null;
    copy.provider = this.provider != null ? this.provider.copy() : null;
    copy.documentationUrl = this.documentationUrl;
    // Null input modes become the shared default on the copy, so a copy can be unequal to its
    // source when the source field was null. An empty list is kept as is.
    copy.defaultInputModes = this.defaultInputModes != null ? this.defaultInputModes : DEFAULT_INPUT_MODES;
    // Same rule as input modes: null becomes the default list, and a non-null list is shared by
    // reference, not copied.
    copy.defaultOutputModes = this.defaultOutputModes != null ? this.defaultOutputModes : DEFAULT_OUTPUT_MODES;
    if (this.security != null) {
      copy.security = this.security.stream()
          .map(SecurityRequirement::copy)
          .toList();
    }
    copy.supportsAuthenticatedExtendedCard = this.supportsAuthenticatedExtendedCard;
    copy.securitySchemes = this.securitySchemes != null
        ? this.securitySchemes.stream()
            .map(SecurityScheme::copy)
            .toList()
        : null;
    copy.iconUrl = this.iconUrl;
    copy.protocolVersion = this.protocolVersion;
    return copy;
  }

  /**
   * Gets name.
   *
   * @return the name
   */
  public String getName() {
    return name;
  }

  /**
   * Sets name.
   * <p>
   * The name is required.
   *
   * @param name the name
   */
  public void setName(String name) {
    // Whitespace-only names count as empty and are rejected; a valid name is stored untrimmed.
    if (name == null || name.trim().isEmpty()) {
      throw new IllegalArgumentException("Agent name is required and cannot be null or empty");
    }
    this.name = name;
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
   * Gets url.
   *
   * @return the url
   */
  public String getUrl() {
    return url;
  }

  /**
   * Sets url.
   * <p>
   * The url is required and must be a valid absolute URL.
   *
   * @param url the url
   */
  public void setUrl(String url) {
    if (url == null || url.trim().isEmpty()) {
      throw new IllegalArgumentException("Agent URL is required and cannot be null or empty");
    }
    try {
      new URL(url);
    } catch (MalformedURLException e) {
      throw new IllegalArgumentException("Agent URL must be a valid absolute URL", e);
    }
    this.url = url;
  }

  /**
   * Gets version.
   *
   * @return the version
   */
  public String getVersion() {
    return version;
  }

  /**
   * Sets version.
   * <p>
   * The version is required.
   *
   * @param version the version
   */
  public void setVersion(String version) {
    if (version == null || version.trim().isEmpty()) {
      throw new IllegalArgumentException("Agent version is required and cannot be null or empty");
    }
    this.version = version;
  }

  /**
   * Gets documentation url.
   *
   * @return the documentation url
   */
  public String getDocumentationUrl() {
    return documentationUrl;
  }

  /**
   * Sets documentation url.
   *
   * @param documentationUrl the documentation url
   */
  public void setDocumentationUrl(String documentationUrl) {
    this.documentationUrl = documentationUrl;
  }

  /**
   * Gets default input modes.
   * <p>
   * Returns the default input modes, defaulting to ["text/plain"] if not specified.
   *
   * @return the default input modes
   */
  public List<String> getDefaultInputModes() {
    // Null and empty both fall back to the default, so this getter never returns an empty list,
    // although equals still compares the raw field.
    return defaultInputModes != null && !defaultInputModes.isEmpty() ? defaultInputModes : DEFAULT_INPUT_MODES;
  }

  /**
   * Sets default input modes.
   *
   * @param defaultInputModes the default input modes
   */
  public void setDefaultInputModes(List<String> defaultInputModes) {
    this.defaultInputModes = defaultInputModes;
  }

  /**
   * Gets default output modes.
   * <p>
   * Returns the default output modes, defaulting to ["text/plain"] if not specified.
   *
   * @return the default output modes
   */
  public List<String> getDefaultOutputModes() {
    return defaultOutputModes != null && !defaultOutputModes.isEmpty() ? defaultOutputModes : DEFAULT_OUTPUT_MODES;
  }

  /**
   * Sets default output modes.
   *
   * @param defaultOutputModes the default output modes
   */
  public void setDefaultOutputModes(List<String> defaultOutputModes) {
    this.defaultOutputModes = defaultOutputModes;
  }

  /**
   * Gets provider.
   *
   * @return the provider
   */
  public AgentProvider getProvider() {
    return provider;
  }

  /**
   * Sets provider.
   *
   * @param provider the provider
   */
  public void setProvider(AgentProvider provider) {
    this.provider = provider;
  }

  /**
   * Gets capabilities.
   *
   * @return the capabilities
   */
  public AgentCapabilities getCapabilities() {
    return capabilities;
  }

  /**
   * Sets capabilities.
   * <p>
   * Capabilities default to a new {@link AgentCapabilities} with its default values if not specified.
   *
   * @param capabilities the capabilities
   */
  public void setCapabilities(AgentCapabilities capabilities) {
    // A null argument is replaced with fresh capabilities holding their field defaults (push
    // notifications true, the rest false), so this setter never stores null.
    if (capabilities == null) {
      capabilities = new AgentCapabilities();
    }
    this.capabilities = capabilities;
  }

  /**
   * Gets skills.
   *
   * @return the skills
   */
  public List<AgentSkill> getSkills() {
    return skills;
  }

  /**
   * Sets skills.
   * <p>
   * Skills are required - at least one skill must be provided.
   *
   * @param skills the skills
   */
  public void setSkills(List<AgentSkill> skills) {
    // An empty list is rejected as well as null; the list itself is stored by reference.
    if (skills == null || skills.isEmpty()) {
      throw new IllegalArgumentException("Skills are required and must contain at least one skill");
    }
    this.skills = skills;
  }

  /**
   * Gets security.
   *
   * @return the security
   */
  public List<SecurityRequirement> getSecurity() {
    return security;
  }

  /**
   * Sets security.
   *
   * @param security the security
   */
  public void setSecurity(List<SecurityRequirement> security) {
    this.security = security;
  }

  /**
   * Gets supports authenticated extended card.
   *
   * @return the supports authenticated extended card
   */
  public boolean getSupportsAuthenticatedExtendedCard() {
    return supportsAuthenticatedExtendedCard;
  }

  /**
   * Sets supports authenticated extended card.
   *
   * @param supportsAuthenticatedExtendedCard the supports authenticated extended card
   */
  public void setSupportsAuthenticatedExtendedCard(boolean supportsAuthenticatedExtendedCard) {
    this.supportsAuthenticatedExtendedCard = supportsAuthenticatedExtendedCard;
  }

  /**
   * Gets security schemes.
   *
   * @return the security schemes
   */
  public List<SecurityScheme> getSecuritySchemes() {
    return securitySchemes;
  }

  /**
   * Sets security schemes.
   *
   * @param securitySchemes the security schemes
   */
  public void setSecuritySchemes(List<SecurityScheme> securitySchemes) {
    this.securitySchemes = securitySchemes;
  }

  /**
   * Gets icon url.
   *
   * @return the icon url
   */
  public String getIconUrl() {
    return iconUrl;
  }

  /**
   * Sets icon url.
   *
   * @param iconUrl the icon url
   */
  public void setIconUrl(String iconUrl) {
    this.iconUrl = iconUrl;
  }

  /**
   * Gets protocol version.
   *
   * @return the protocol version
   */
  public String getProtocolVersion() {
    return protocolVersion;
  }

  /**
   * Sets protocol version.
   *
   * @param protocolVersion the protocol version
   */
  public void setProtocolVersion(String protocolVersion) {
    // Whitespace-only versions are rejected; protocol version has no other format check.
    if (protocolVersion == null || protocolVersion.trim().isEmpty()) {
      throw new IllegalArgumentException("Agent protocol version is required and cannot be null or empty");
    }
    this.protocolVersion = protocolVersion;
  }

  @Override
  public boolean equals(Object object) {
    if (object instanceof AgentCard agentCard) {
      // Compares raw fields, not getter results, so a null mode list and the default mode list are
      // unequal.
      return Objects.equals(name, agentCard.name) &&
          Objects.equals(url, agentCard.url) &&
          Objects.equals(version, agentCard.version) &&
          Objects.equals(description, agentCard.description) &&
          Objects.equals(skills, agentCard.skills) &&
          Objects.equals(capabilities, agentCard.capabilities) &&
          Objects.equals(provider, agentCard.provider) &&
          Objects.equals(documentationUrl, agentCard.documentationUrl) &&
          Objects.equals(defaultInputModes, agentCard.defaultInputModes) &&
          Objects.equals(defaultOutputModes, agentCard.defaultOutputModes) &&
          Objects.equals(security, agentCard.security) &&
          Objects.equals(supportsAuthenticatedExtendedCard, agentCard.supportsAuthenticatedExtendedCard) &&
          Objects.equals(securitySchemes, agentCard.securitySchemes) &&
          Objects.equals(iconUrl, agentCard.iconUrl) &&
          Objects.equals(protocolVersion, agentCard.protocolVersion);
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Must hash exactly the fields equals compares, so add new fields to both methods together.
    return Objects.hash(name, url, version, description, skills, capabilities, provider, documentationUrl, defaultInputModes,
                        defaultOutputModes, security, supportsAuthenticatedExtendedCard, securitySchemes,
                        iconUrl, protocolVersion);
  }

}

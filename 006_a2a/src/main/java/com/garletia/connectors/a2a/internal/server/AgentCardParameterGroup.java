package com.garletia.connectors.a2a.internal.server;

import org.mule.runtime.api.meta.ExpressionSupport;
import org.mule.runtime.api.meta.model.display.PathModel;
import org.mule.runtime.extension.api.annotation.Expression;
import org.mule.runtime.extension.api.annotation.dsl.xml.ParameterDsl;
import org.mule.runtime.extension.api.annotation.param.Parameter;
import org.mule.runtime.extension.api.annotation.param.display.DisplayName;
import org.mule.runtime.extension.api.annotation.param.display.Path;
import org.mule.runtime.extension.api.annotation.param.display.Summary;
import org.mule.runtime.extension.api.annotation.param.display.Text;
import org.mule.sdk.api.annotation.param.ExclusiveOptionals;
import org.mule.sdk.api.annotation.param.Optional;

/**
 * The parameter group for the A2A agent card. Exactly one of json or file parameters must be supplied
 */
@ExclusiveOptionals(isOneRequired = true)
public class AgentCardParameterGroup {

  /**
   * The agent card, provided inline
   */
  @Parameter
  @Text
  @Optional
  @Expression(ExpressionSupport.NOT_SUPPORTED)
  @DisplayName("Card Json")
  @Summary("Agent card in json format")
  @ParameterDsl(allowReferences = false)
  private String json;

  /**
   * The agent card, provided as a file path
   */
  @Parameter
  @Optional
  @Expression(ExpressionSupport.NOT_SUPPORTED)
  @DisplayName("Card Path")
  @Summary("Agent card file path")
  @Path(location = PathModel.Location.EMBEDDED)
  private String file;

  /**
   * Null when the card was given as a file path; ExclusiveOptionals guarantees exactly one of json
   * or file is set.
   */
  public String getJson() {
    return json;
  }

  /**
   * Path to an embedded resource holding the agent card; null or empty means the inline json is
   * used instead.
   */
  public String getFile() {
    return file;
  }
}

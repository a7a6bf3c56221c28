/*
 * A three-part metadata key made of example request text, example response text and example
 * response header text. Each part is an optional parameter that accepts no expressions and
 * defaults to "{}". The parts are ordered 1 to 3 and are entered by the user rather than supplied
 * by a key resolver. The getters return the stored strings unchanged.
 */
package com.garletia.connectors.http.citizen.api.request;

import org.mule.runtime.api.meta.ExpressionSupport;
import org.mule.runtime.extension.api.annotation.Expression;
import org.mule.runtime.extension.api.annotation.metadata.MetadataKeyPart;
import org.mule.runtime.extension.api.annotation.param.Optional;
import org.mule.runtime.extension.api.annotation.param.Parameter;
import org.mule.runtime.extension.api.annotation.param.display.DisplayName;

public class CitizenMetadataKey {

  @Parameter
  @Optional(defaultValue = "{}")
  @MetadataKeyPart(order = 1, providedByKeyResolver = false)
  @Expression(ExpressionSupport.NOT_SUPPORTED)
  @DisplayName("Example Request")
  private String exampleRequest;

  @Parameter
  @Optional(defaultValue = "{}")
  @MetadataKeyPart(order = 2, providedByKeyResolver = false)
  @Expression(ExpressionSupport.NOT_SUPPORTED)
  @DisplayName("Example Response")
  private String exampleResponse;

  @Parameter
  @Optional(defaultValue = "{}")
  @MetadataKeyPart(order = 3, providedByKeyResolver = false)
  @Expression(ExpressionSupport.NOT_SUPPORTED)
  @DisplayName("Example Response Headers")
  private String exampleResponseHeaders;


  public String getExampleRequest() {
    return exampleRequest;
  }

  public String getExampleResponse() {
    return exampleResponse;
  }

  public String getExampleResponseHeaders() {
    return exampleResponseHeaders;
  }

}

/*
 * Adds one required SCRAM encryption type, shown at order 3, to the parameters inherited from
 * BasicConnectionParams.
 */
package com.garletia.connectors.kafka.api.connection.provider;

import static org.mule.runtime.api.meta.ExpressionSupport.NOT_SUPPORTED;

import com.garletia.connectors.kafka.internal.util.ExcludeFromGeneratedCoverage;

import org.mule.runtime.extension.api.annotation.Expression;
import org.mule.runtime.extension.api.annotation.param.Parameter;
import org.mule.runtime.extension.api.annotation.param.display.DisplayName;
import org.mule.runtime.extension.api.annotation.param.display.Placement;
import org.mule.runtime.extension.api.annotation.param.display.Summary;

public class ScramConnectionParams extends BasicConnectionParams {

  /**
   * Label for this set of parameters, written as the SASL mechanism it configures.
   */
  public static final String PARAM_GROUP_NAME = "SASL/SCRAM";

  @Parameter
  @Summary("The encryption algorithm used by SCRAM.")
  @DisplayName("Encryption type")
  @Placement(order = 3)
  @Expression(NOT_SUPPORTED)
  private ScramEncryptionType encryptionType;

  public ScramEncryptionType getEncryptionType() {
    return encryptionType;
  }

  @ExcludeFromGeneratedCoverage
  public void setEncryptionType(ScramEncryptionType encryptionType) {
    this.encryptionType = encryptionType;
  }
}

/*
 * Holds the SASL/TOKEN settings: a token ID, its HMAC value and a SCRAM encryption type, all
 * required and given as literals. Unlike ScramConnectionParams it extends nothing, so equals and
 * hashCode here cover its whole state by comparing all three fields.
 */
package com.garletia.connectors.kafka.api.connection.provider;

import static org.mule.runtime.api.meta.ExpressionSupport.NOT_SUPPORTED;

import com.garletia.connectors.kafka.internal.util.ExcludeFromGeneratedCoverage;

import java.util.Objects;

import org.mule.runtime.extension.api.annotation.Expression;
import org.mule.runtime.extension.api.annotation.param.Parameter;
import org.mule.runtime.extension.api.annotation.param.display.DisplayName;
import org.mule.runtime.extension.api.annotation.param.display.Placement;
import org.mule.runtime.extension.api.annotation.param.display.Summary;

public class TokenConnectionParams {

  /**
   * Label for this set of parameters, written as the SASL mechanism it configures.
   */
  public static final String PARAM_GROUP_NAME = "SASL/TOKEN";

  @Parameter
  @Summary("The token ID used for authenticating the client.")
  @DisplayName("Token ID")
  @Expression(NOT_SUPPORTED)
  @Placement(order = 1)
  private String tokenID;

  @Parameter
  @Summary("The value of the token HMAC.")
  @DisplayName("Token HMAC")
  @Expression(NOT_SUPPORTED)
  @Placement(order = 2)
  private String tokenHMAC;

  /**
   * Uses the same summary, display name and order as the field in ScramConnectionParams, so the
   * choice appears the same way in both groups.
   */
  @Parameter
  @Summary("The encryption algorithm used by SCRAM.")
  @DisplayName("Encryption type")
  @Placement(order = 3)
  @Expression(NOT_SUPPORTED)
  private ScramEncryptionType encryptionType;

  public String getTokenID() {
    return tokenID;
  }

  public String getTokenHMAC() {
    return tokenHMAC;
  }

  public ScramEncryptionType getEncryptionType() {
    return encryptionType;
  }

  @ExcludeFromGeneratedCoverage
  public void setTokenID(String tokenID) {
    this.tokenID = tokenID;
  }

  @ExcludeFromGeneratedCoverage
  public void setTokenHMAC(String tokenHMAC) {
    this.tokenHMAC = tokenHMAC;
  }

  @ExcludeFromGeneratedCoverage
  public void setEncryptionType(ScramEncryptionType encryptionType) {
    this.encryptionType = encryptionType;
  }

  /**
   * Compares the two strings with Objects.equals, so null IDs or HMACs match, and the enum with
   * ==.
   */
  @Override
  public boolean equals(Object o) {
    if (this == o)
      return true;
    if (o == null || getClass() != o.getClass())
      return false;
    TokenConnectionParams that = (TokenConnectionParams) o;
    return Objects.equals(tokenID, that.tokenID) && Objects.equals(tokenHMAC, that.tokenHMAC)
        && encryptionType == that.encryptionType;
  }

  /**
   * Hashes the same three fields as equals.
   */
  @Override
  public int hashCode() {
    return Objects.hash(tokenID, tokenHMAC, encryptionType);
  }
}

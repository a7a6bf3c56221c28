/*
 * Turns the configured character encoding into a Charset during initialise, and the operations
 * read that Charset through getCharset. PLATFORM, the default, is resolved from the runtime's
 * default encoding name, while any other choice uses the Charset held by the enum constant itself.
 * The charset field is only assigned in initialise, so getCharset returns null before that call,
 * and changing the encoding through the setter later does not update it.
 */
package com.garletia.connectors.edifact.extension.internal.config;

import com.garletia.connectors.edifact.extension.internal.operation.EdifactOperations;
import com.garletia.connectors.edifactpre.extension.api.config.CharacterEncoding;
import com.garletia.connectors.edifactpre.extension.internal.config.AbstractEdifactConfig;
import com.garletia.connectors.edifactpre.extension.internal.connection.Provider;

import java.nio.charset.Charset;

import org.mule.runtime.api.lifecycle.InitialisationException;
import org.mule.runtime.api.meta.ExpressionSupport;
import org.mule.runtime.extension.api.annotation.Configuration;
import org.mule.runtime.extension.api.annotation.Expression;
import org.mule.runtime.extension.api.annotation.Operations;
import org.mule.runtime.extension.api.annotation.connectivity.ConnectionProviders;
import org.mule.runtime.extension.api.annotation.param.DefaultEncoding;
import org.mule.runtime.extension.api.annotation.param.Optional;
import org.mule.runtime.extension.api.annotation.param.Parameter;
import org.mule.runtime.extension.api.annotation.param.display.DisplayName;
import org.mule.runtime.extension.api.annotation.param.display.Placement;
import org.mule.runtime.extension.api.annotation.param.display.Summary;

/**
 * This class is the central configuration of the communications channel for the extension.
 */

@ConnectionProviders(Provider.class)
@Operations(EdifactOperations.class)
@Configuration(name = "config")
public class EdifactConfig extends AbstractEdifactConfig {

  /**
   * Fixed when the configuration is built, because expressions are not supported here.
   */
  @Parameter
  @Optional(defaultValue = "PLATFORM")
  @Expression(ExpressionSupport.NOT_SUPPORTED)
  @DisplayName("Character encoding")
  @Placement(order = 2)
  @Summary("Character encoding used for both send and receive messages")
  private CharacterEncoding characterEncoding;
  /**
   * Derived in initialise from characterEncoding and never set anywhere else.
   */
  private Charset charset;
  /**
   * Filled by the runtime with its default encoding name, and only read when PLATFORM is selected.
   */
  @DefaultEncoding
  private String muleEncoding;

  public CharacterEncoding getCharacterEncoding() {
    return characterEncoding;
  }

  public void setCharacterEncoding(CharacterEncoding characterEncoding) {
    this.characterEncoding = characterEncoding;
  }

  @Override
  public void initialise() throws InitialisationException {
    if (CharacterEncoding.PLATFORM == characterEncoding) {
      // PLATFORM resolves to the runtime's default encoding
      if (null == muleEncoding) {
        // Thrown unchecked rather than as an InitialisationException when the runtime supplied no
        // default name.
        throw new RuntimeException("No default encoding for platform");
      }
      // Charset.forName throws for a name that is malformed or not supported by the JVM.
      charset = Charset.forName(muleEncoding);
    } else {
      charset = characterEncoding.characterSet;
    }
  }

  /**
   * ServiceImpl passes this charset's name to the lexer.
   */
  public Charset getCharset() {
    return charset;
  }
}

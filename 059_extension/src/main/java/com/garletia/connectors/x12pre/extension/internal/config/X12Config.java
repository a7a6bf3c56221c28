/*
 * Holds the connector's configuration and turns the chosen CharacterEncoding into a Charset. The
 * runtime injects the encoding parameter, which defaults to PLATFORM, and the name of its own
 * default encoding, then calls initialise to resolve charset. getCharset returns null until
 * initialise or setCharset has run.
 */
package com.garletia.connectors.x12pre.extension.internal.config;

import com.garletia.connectors.x12pre.extension.api.config.CharacterEncoding;
import com.garletia.connectors.x12pre.extension.internal.operation.X12Operations;

import java.nio.charset.Charset;

import org.mule.connectors.commons.template.config.ConnectorConfig;
import org.mule.runtime.api.lifecycle.Initialisable;
import org.mule.runtime.api.lifecycle.InitialisationException;
import org.mule.runtime.api.meta.ExpressionSupport;
import org.mule.runtime.extension.api.annotation.Configuration;
import org.mule.runtime.extension.api.annotation.Expression;
import org.mule.runtime.extension.api.annotation.Operations;
import org.mule.runtime.extension.api.annotation.param.DefaultEncoding;
import org.mule.runtime.extension.api.annotation.param.Optional;
import org.mule.runtime.extension.api.annotation.param.Parameter;
import org.mule.runtime.extension.api.annotation.param.display.DisplayName;
import org.mule.runtime.extension.api.annotation.param.display.Placement;
import org.mule.runtime.extension.api.annotation.param.display.Summary;

@Operations({X12Operations.class})
@Configuration(name = "config")
public class X12Config implements ConnectorConfig, Initialisable  {

  /** Character encoding */
  @Parameter
  @Optional(defaultValue = "PLATFORM")
  @Expression(ExpressionSupport.NOT_SUPPORTED)
  @DisplayName("Character encoding")
  @Placement(order = 2)
  @Summary("Character encoding used for both send and receive messages")
  private CharacterEncoding characterEncoding;

  // Name of the runtime's default encoding, injected by the SDK; it is consulted only when
  // PLATFORM is selected.
  @DefaultEncoding
  private String muleEncoding;

  // Resolved charset, derived in initialise rather than declared as a parameter.
  private Charset charset;

  public CharacterEncoding getCharacterEncoding() {
    return characterEncoding;
  }

  public void setCharacterEncoding(CharacterEncoding characterEncoding) {
    this.characterEncoding = characterEncoding;
  }

  public Charset getCharset() {
    return charset;
  }

  // Overwrites the resolved value; a later initialise call recomputes it from characterEncoding.
  public void setCharset(Charset charset) {
    this.charset = charset;
  }

  @Override
  public void initialise() throws InitialisationException {
    // PLATFORM carries no Charset of its own, so the runtime default must be looked up by name.
    if (CharacterEncoding.PLATFORM == characterEncoding) {
      if (muleEncoding == null) {
        // A missing runtime default is reported as an unchecked exception, which stops
        // initialisation.
        throw new RuntimeException("No default encoding for platform");
      }
      // Charset.forName throws if the name is malformed or not supported by the JVM.
      charset = Charset.forName(muleEncoding);
    } else {
      // The other constants resolved their Charset when the enum loaded; for example, UTF8 yields
      // the UTF-8 charset.
      charset = characterEncoding.characterSet;
    }
  }

}

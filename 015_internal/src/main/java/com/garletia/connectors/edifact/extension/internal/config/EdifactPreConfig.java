/*
 * Holds the settings of an EDIFACT pre-read configuration: a character encoding choice, a
 * separator usage mode and five delimiter characters, all exposed through getters to the read
 * service. The runtime calls initialise, which turns the encoding choice into a Charset. If the
 * choice is PLATFORM, the Charset comes from the runtime default encoding injected into
 * muleEncoding; otherwise it comes from the enum constant's own character set. validate is not
 * part of the lifecycle. The service calls it only when the specified separators are used for all
 * messages, and it rejects any delimiter that is not a single non-letter, non-digit character.
 */
package com.garletia.connectors.edifact.extension.internal.config;

import com.garletia.connectors.edifact.extension.internal.operation.EdifactPreOperations;
import com.garletia.connectors.edifactpre.extension.api.config.CharacterEncoding;
import com.garletia.connectors.edifactpre.extension.api.config.SeparatorUsage;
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

@ConnectionProviders({Provider.class})
@Operations({EdifactPreOperations.class})
@Configuration(name = "config")
public class EdifactPreConfig extends AbstractEdifactConfig {
  // Defaults to PLATFORM, which makes initialise take the runtime default encoding. Expressions
  // are not supported, so the value is fixed when the configuration is created.
  @Parameter
  @Optional(defaultValue = "PLATFORM")
  @Expression(ExpressionSupport.NOT_SUPPORTED)
  @DisplayName("Character encoding")
  @Placement(order = 2)
  @Summary("Character encoding used for both send and receive messages")
  private CharacterEncoding characterEncoding;

  @Parameter
  @Optional(defaultValue = "USE_SPECIFIED_FOR_ALL")
  @Placement(order = 3)
  @DisplayName("Separators usage")
  @Summary("Usage of specified separator/release characters")
  private SeparatorUsage separatorUsage;

  // This and the following delimiter defaults are checked by validateSeparator and joined into the
  // lexer's delimiter string only under USE_SPECIFIED_FOR_ALL.
  @Parameter
  @Optional(defaultValue = "+")
  @Placement(order = 4)
  @DisplayName("Data element separator")
  @Summary("Data element separator character")
  private String dataSeparator;
  
  @Parameter
  @Optional(defaultValue = ":")
  @Placement(order = 5)
  @DisplayName("Component element separator")
  @Summary("Component element separator character")
  private String componentSeparator;
  
  @Parameter
  @Optional(defaultValue = "*")
  @Placement(order = 6)
  @DisplayName("Repetition separator")
  @Summary("Repetition separator character")
  private String repetitionSeparator;
  
  @Parameter
  @Optional(defaultValue = "'")
  @Placement(order = 7)
  @DisplayName("Segment terminator")
  @Summary("Segment terminator character")
  private String segmentTerminator;
  
  @Parameter
  @Optional(defaultValue = "?")
  @Placement(order = 8)
  @DisplayName("Release character")
  @Summary("Release character")
  private String releaseCharacter;
  
  // Resolved once in initialise and null before it runs.
  private Charset charset;
  
  // Filled by the runtime with its default encoding name and consulted only for the PLATFORM
  // choice.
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
    // For example, PLATFORM with a runtime default of "UTF-8" resolves charset to UTF-8, while any
    // other constant supplies its own characterSet and muleEncoding is ignored.
    if (CharacterEncoding.PLATFORM == this.characterEncoding) {
      if (this.muleEncoding == null) {
        // This is a RuntimeException rather than the declared InitialisationException, so it
        // propagates unchecked out of initialise.
        throw new RuntimeException("No default encoding for platform");
      }
      // Charset.forName throws if the runtime name is malformed or not supported by the JVM.
      this.charset = Charset.forName(muleEncoding);
    } else {
      this.charset = this.characterEncoding.characterSet;
    }
  }
  
  public Charset getCharset() {
    return charset;
  }

  public SeparatorUsage getSeparatorUsage() {
    return separatorUsage;
  }

  public String getDataSeparator() {
    return dataSeparator;
  }

  public String getComponentSeparator() {
    return componentSeparator;
  }

  public String getRepetitionSeparator() {
    return repetitionSeparator;
  }

  public String getSegmentTerminator() {
    return segmentTerminator;
  }

  public String getReleaseCharacter() {
    return releaseCharacter;
  }

  // Length is checked before the character test, so null and "" fail on length. For example, "++"
  // fails on length, "A" and "7" fail the letter or digit test, and "~" passes.
  private void validateSeparator(String name, String value) {
    if (value == null || value.length() != 1) {
      throw new RuntimeException(name + " value must be a single character");
    } 
    char delim = value.charAt(0);    
    if (Character.isAlphabetic(delim) || Character.isDigit(delim)) {
      throw new RuntimeException(name + " must not be an alpha or digit");
    }
  }
  
  // The checks run in a fixed order and the first bad value throws. Values are not compared with
  // each other, so two delimiters set to the same character both pass.
  public void validate() {
    validateSeparator("dataSeparator", this.dataSeparator);
    validateSeparator("componentSeparator", this.componentSeparator);
    validateSeparator("repetitionSeparator", this.repetitionSeparator);
    validateSeparator("segmentTerminator", this.segmentTerminator);
    validateSeparator("releaseCharacter", this.releaseCharacter);
  }
}

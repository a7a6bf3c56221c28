/*
 * Reads the header properties of an EDIFACT message through a lexer from the flat-file library.
 * Under USE_SPECIFIED_FOR_ALL it first validates the configured delimiters and joins them into one
 * string; under any other usage it passes null instead. Length errors from the lexer are only
 * logged, and every other lexical error aborts the read.
 */
package com.garletia.connectors.edifact.extension.internal.service;

import com.garletia.connectors.edifact.extension.internal.config.EdifactPreConfig;
import com.garletia.connectors.edifactpre.extension.api.config.SeparatorUsage;
import com.garletia.connectors.edifactpre.extension.internal.exception.ParseException;
import com.garletia.connectors.edifactpre.extension.service.PreconnectorService;
import com.garletia.flatfile.lexical.ErrorHandler;
import com.garletia.flatfile.lexical.LexicalDataException;
import com.garletia.flatfile.lexical.LexicalException;
import com.garletia.flatfile.lexical.TypeFormat;
import com.garletia.flatfile.lexical.edifact.EdifactLexer;

import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

import org.mule.connectors.commons.template.connection.ConnectorConnection;
import org.mule.connectors.commons.template.service.DefaultConnectorService;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class PreServiceImpl extends DefaultConnectorService<EdifactPreConfig,ConnectorConnection> implements PreconnectorService {

  private static final Logger logger = LoggerFactory.getLogger(PreServiceImpl.class);
  public PreServiceImpl(EdifactPreConfig config, ConnectorConnection connection) {
    super(config, connection);
  }
  
  @Override 
  public Map<String,Object> read(InputStream readContent) {
    try {
      String delims = null;
      // Validation runs only in this mode, so bad delimiter values are ignored when separators are
      // not used for all.
      if (SeparatorUsage.USE_SPECIFIED_FOR_ALL.equals(getConfig().getSeparatorUsage())) {
        getConfig().validate();
        delims = buildDefaultDelims();
      }
      // The lexer decodes the stream with the charset resolved in the configuration's initialise.
      EdifactLexer lexer = new EdifactLexer(readContent, delims, getConfig().getCharset().name(), true);
      // length errors are only logged; all other lexical errors fail the read
      lexer.setHandler(new ErrorHandler() {
        @Override
        public void error(TypeFormat typ, ErrorHandler.ErrorCondition err, String text) throws LexicalException {
          if (ErrorHandler.ErrorCondition.TOO_LONG.equals(err) || ErrorHandler.ErrorCondition.TOO_SHORT.equals(err)) {
            logger.error("Error on preconnector: " + text);
          } else {
            throw new LexicalDataException(typ, err, text);
          }
        }
      });
      
      // initHeaders fills this map with the header values it reads; the map starts empty on each
      // call.
      Map<String,Object> props = new HashMap<>();
      lexer.initHeaders(props);
      return props;
    } catch (Exception exception) {
      // Any failure is rethrown as a ParseException carrying the same message. This includes a
      // validation RuntimeException, a LexicalDataException from the handler, and charset errors.
      throw new ParseException(exception.getMessage(), exception);
    } 
  }
  
  /**
   * The order is data separator, component separator, repetition separator, segment terminator,
   * release character; with the defaults this gives "+:*'?".
   */
  private String buildDefaultDelims() {
    return getConfig().getDataSeparator() + getConfig().getComponentSeparator() + getConfig().getRepetitionSeparator() + getConfig().getSegmentTerminator() + getConfig().getReleaseCharacter();
  }
}

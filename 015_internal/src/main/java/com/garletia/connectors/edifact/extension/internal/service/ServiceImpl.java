/*
 * Parses EDIFACT content by passing the stream, a five-part default delimiter string and the
 * configured charset name to a lexer. The lexer fills a new map, which is returned, and any
 * failure is rethrown as a ParseException.
 */
package com.garletia.connectors.edifact.extension.internal.service;

import com.garletia.connectors.commons.template.connection.ConnectorConnection;
import com.garletia.connectors.commons.template.service.DefaultConnectorService;
import com.garletia.connectors.edifact.extension.internal.config.EdifactConfig;
import com.garletia.connectors.edifactpre.extension.internal.config.DocumentDefaultCharacter;
import com.garletia.connectors.edifactpre.extension.internal.exception.ParseException;
import com.garletia.connectors.edifactpre.extension.service.PreconnectorService;
import com.garletia.flatfile.lexical.edifact.EdifactLexer;

import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

/**
 * Connector service that reads EDIFACT content with the default delimiters.
 */
public class ServiceImpl extends DefaultConnectorService<EdifactConfig, ConnectorConnection>
    implements PreconnectorService
{

  public ServiceImpl(EdifactConfig config, ConnectorConnection connection) {
    super(config, connection);
  }

  @Override
  public Map<String, Object> read(InputStream readContent) {
    try
    {
      // If the config has not been initialised, getCharset is null, and the resulting
      // NullPointerException ends up wrapped as a ParseException below.
      EdifactLexer lexer =
          new EdifactLexer(readContent, buildDefaultDelims(), getConfig().getCharset().name());
      // A fresh map is created on each call, so separate reads never share results.
      Map<String, Object> props = new HashMap<String, Object>();
      lexer.init(props);
      return props;

    } catch (Exception exception)
    {
      // Catches checked and unchecked exceptions alike and keeps the original as the cause.
      throw new ParseException(exception.getMessage(), exception);
    }
  }

  /**
   * Joins, in this order, the data, component, repetition, segment terminator and release values.
   */
  private String buildDefaultDelims() {
    return DocumentDefaultCharacter.dataSeparator + DocumentDefaultCharacter.componentSeparator
        + DocumentDefaultCharacter.repetitionSeparator + DocumentDefaultCharacter.segmentTerminator
        + DocumentDefaultCharacter.releaseCharacter;
  }

}

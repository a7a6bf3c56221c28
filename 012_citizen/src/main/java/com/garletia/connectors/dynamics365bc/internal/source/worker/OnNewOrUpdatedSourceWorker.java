/*
 * Polls one entity set for records changed after a watermark and passes each one to a consumer
 * together with the values the caller needs to move its watermark forward and to deduplicate. poll
 * builds a GET from a path template whose query part is copied into the request, and adds a
 * $filter of lastModifiedDateTime strictly greater than the last watermark, or greater than since
 * on the first poll. Failures other than interruption go to the connection-exception callback
 * instead of being thrown.
 */
package com.garletia.connectors.dynamics365bc.internal.source.worker;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.garletia.connectivity.rest.commons.api.configuration.RestConfiguration;
import com.garletia.connectivity.rest.commons.api.operation.HttpResponseAttributes;
import com.garletia.connectivity.rest.commons.internal.util.RestRequestBuilder;
import com.garletia.connectors.dynamics365bc.internal.connection.MicrosoftRestConnection;

import org.mule.runtime.api.connection.ConnectionException;
import org.mule.runtime.api.el.ExpressionLanguage;
import org.mule.runtime.api.metadata.MediaType;
import org.mule.runtime.extension.api.runtime.operation.Result;
import org.mule.runtime.http.api.HttpConstants;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.io.Serializable;
import java.util.function.Consumer;

/** Polls an entity set for records whose lastModifiedDateTime is after the watermark (or since). */
public class OnNewOrUpdatedSourceWorker {

  /**
   * A single mapper serves every worker, both to parse responses and to re-serialize records.
   */
  private static final ObjectMapper MAPPER = new ObjectMapper();
  private final MicrosoftRestConnection connection;
  private final RestConfiguration config;
  private final String companyId;
  /**
   * The lower bound used only when no watermark has been stored yet.
   */
  private final String since;
  /**
   * A path with an optional query string, such as "/companies({id})/items?$select=id,number"; only
   * the {id} placeholder is filled in.
   */
  private final String pathTemplate;

  /** One changed record: its body, its lastModifiedDateTime as watermark and an id per version. */
  public static class ItemResult {
    private final Result<InputStream, HttpResponseAttributes> result;
    private final String watermark;
    private final String id;

    ItemResult(Result<InputStream, HttpResponseAttributes> result, String watermark, String id) {
      this.result = result;
      this.watermark = watermark;
      this.id = id;
    }

    /**
     * The record re-serialized on its own as JSON, carrying the attributes of the whole polling
     * response.
     */
    public Result<InputStream, HttpResponseAttributes> getResult() {
      return result;
    }

    /**
     * The record's lastModifiedDateTime text, which the caller can store so that the next poll
     * filters strictly after it.
     */
    public String getWatermark() {
      return watermark;
    }

    /**
     * The record id joined to its modification time, so every new edit of the same record gets a
     * new id.
     */
    public String getId() {
      return id;
    }
  }

  public OnNewOrUpdatedSourceWorker(MicrosoftRestConnection connection, RestConfiguration config,
                                    ExpressionLanguage expressionLanguage, String companyId, String since,
                                    String pathTemplate) {
    this.connection = connection;
    this.config = config;
    this.companyId = companyId;
    this.since = since;
    this.pathTemplate = pathTemplate;
  }

  public MicrosoftRestConnection getConnection() {
    return connection;
  }

  /**
   * Each record is handed to the consumer as it is read, so if a later record fails, the records
   * already delivered stay delivered.
   */
  public void poll(Serializable watermark, Consumer<ItemResult> consumer, Consumer<ConnectionException> onConnectionException) {
    // A limit of 2 keeps any later '?' inside the query part; for the example template, path[0] is
    // "/companies({id})/items" and path[1] is "$select=id,number".
    String[] path = pathTemplate.split("\\?", 2);
    RestRequestBuilder builder = new RestRequestBuilder(connection.getBaseUri(), path[0], HttpConstants.Method.GET)
        .addUriParam("id", companyId).addHeader("accept", "application/json")
        .addQueryParam("$filter", "lastModifiedDateTime gt " + (watermark == null ? since : watermark));
    if (path.length > 1) {
      // Every '&'-separated part needs an '='; this splitting runs before the try block, so a
      // malformed template throws to the caller instead of reaching onConnectionException.
      for (String param : path[1].split("&")) {
        String[] pair = param.split("=", 2);
        builder.addQueryParam(pair[0], pair[1]);
      }
    }
    try {
      Result<InputStream, HttpResponseAttributes> response =
          connection.request(builder, config.getResponseTimeoutMillis(), MediaType.APPLICATION_JSON, null).get();
      for (JsonNode record : MAPPER.readTree(response.getOutput()).path("value")) {
        // This text is both the new watermark and half of the id, so a record with timestamp T and
        // id "A1" yields the watermark T and the id "A1@T".
        String modified = record.path("lastModifiedDateTime").asText();
        consumer.accept(new ItemResult(Result.<InputStream, HttpResponseAttributes>builder()
            .output(new ByteArrayInputStream(MAPPER.writeValueAsBytes(record))).mediaType(MediaType.APPLICATION_JSON)
            .attributes(response.getAttributes().orElse(null)).build(), modified,
                                       record.path("id").asText() + "@" + modified));
      }
    } catch (InterruptedException e) {
      // Restores the interrupt flag and ends the poll without reporting an error; records already
      // passed on are not taken back.
      Thread.currentThread().interrupt();
    } catch (Exception e) {
      // Request, parse and serialization failures all reach the caller as ConnectionException.
      onConnectionException.accept(new ConnectionException(e.getMessage(), e));
    }
  }
}

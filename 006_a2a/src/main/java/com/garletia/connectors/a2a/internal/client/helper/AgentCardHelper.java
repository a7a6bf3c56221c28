package com.garletia.connectors.a2a.internal.client.helper;

import com.fasterxml.jackson.core.type.TypeReference;
import com.garletia.connectors.a2a.api.model.transport.ResponseAttributes;
import com.garletia.connectors.a2a.internal.error.exception.AgentCardDiscoveryException;
import com.garletia.connectors.a2a.internal.protocol.A2ASerializer;

import io.a2a.spec.AgentCard;

import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

import org.mule.runtime.api.util.MultiMap;
import org.mule.runtime.extension.api.runtime.operation.Result;
import org.mule.runtime.http.api.HttpConstants;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Helper class for agent card related operations.
 */
public class AgentCardHelper {

  private static final Logger LOGGER = LoggerFactory.getLogger(AgentCardHelper.class);

  /**
   * Parses agent card from JSON string.
   *
   * @param requestUri the original request URI (for error reporting)
   * @param json the JSON string to parse
   * @param a2ASerializer the serialization service
   * @return the parsed AgentCard
   * @throws AgentCardDiscoveryException if parsing fails
   */
  public static AgentCard parseAgentCard(URI requestUri, String json, A2ASerializer a2ASerializer)
      throws AgentCardDiscoveryException {
    try {
      // Any failure here, including a null card URL, ends in InvalidAgentCardException carrying
      // the raw JSON for diagnosis.
      AgentCard agentCard = a2ASerializer.unmarshall(json, new TypeReference<AgentCard>() {});

      // Basic validation - ensure we can create a URL from the agent card's URL field
      new URL(agentCard.url());

      LOGGER.debug("Successfully parsed agent card: {}", agentCard);
      return agentCard;
    } catch (Exception e) {
      // The whole response body is logged at error level, so large or sensitive cards appear in
      // logs.
      LOGGER.error("Failed to parse agent card: {}", json, e);
      throw new AgentCardDiscoveryException.InvalidAgentCardException(
                                                                      "Failed to parse agent card: " + e.getMessage(),
                                                                      requestUri,
                                                                      json,
                                                                      null);
    }
  }

  /**
   * Handles the HTTP response from agent card discovery.
   *
   * @param requestUri the original request URI (for error reporting)
   * @param result the HTTP response result
   * @param a2ASerializer the serialization service
   * @return AgentCard if successful
   * @throws AgentCardDiscoveryException if discovery fails
   */
  public static AgentCard handleAgentCardResponse(URI requestUri,
                                                  Result<String, ResponseAttributes> result,
                                                  A2ASerializer a2ASerializer)
      throws AgentCardDiscoveryException {
    try {
      // A result without attributes cannot be classified by status, so it fails before the status
      // checks.
      final ResponseAttributes attributes = result.getAttributes()
          .orElseThrow(() -> new AgentCardDiscoveryException("missing response attributes", requestUri, null));

      final int statusCode = attributes.getStatusCode();

      // Only exactly 200 is parsed; other 2xx codes fall through to the HTTP error branch.
      if (statusCode == HttpConstants.HttpStatus.OK.getStatusCode()) {
        return parseAgentCard(requestUri, result.getOutput(), a2ASerializer);
      } else if (statusCode == HttpConstants.HttpStatus.NOT_FOUND.getStatusCode()) {
        LOGGER.error("Agent card not found at {}", requestUri);
        throw new AgentCardDiscoveryException.NotFoundException(requestUri);
      } else {
        final String reasonPhrase = attributes.getReasonPhrase();
        final MultiMap<String, String> headersMultiMap = attributes.getHeaders();
        // Multi-valued headers are flattened into one comma-joined value per name, for example two
        // Vary values become "Accept,Origin".
        final Map<String, String> headers = new HashMap<>();
        if (headersMultiMap != null) {
          headersMultiMap.forEach((name, values) -> headers.put(name, String.join(",", values)));
        }

        LOGGER.error("HTTP error {}: {} for URI {} with headers {}", statusCode, reasonPhrase, requestUri, headers);
        // A missing reason phrase becomes "Unknown error" so the exception message is never null.
        throw new AgentCardDiscoveryException.HttpErrorException(statusCode,
                                                                 reasonPhrase != null ? reasonPhrase : "Unknown error",
                                                                 requestUri,
                                                                 headers);
      }
    } catch (AgentCardDiscoveryException e) {
      // Rethrown unchanged so the specific subtypes built above are not wrapped by the generic
      // handler below.
      throw e; // Re-throw our custom exceptions
    } catch (Exception e) {
      LOGGER.error("Failed to handle agent card response", e);
      // Covers unexpected runtime failures such as a null result, always reported as a discovery
      // failure.
      throw new AgentCardDiscoveryException("Failed to handle agent card response", requestUri, e);
    }
  }

  /**
   * Validates and returns the server URL for agent card discovery.
   *
   * @param serverUrl the base server URL
   * @return the validated URI for the agent card endpoint
   * @throws AgentCardDiscoveryException if the URL is invalid
   */
  public static URI validateServerUrl(String serverUrl) throws AgentCardDiscoveryException {
    try {
      // The server URL is used directly as the agent card URL
      return new URI(serverUrl);
    } catch (URISyntaxException e) {
      LOGGER.error("Request coming in server URL: {}", serverUrl);
      // No request URI exists yet because the URL itself could not be parsed.
      throw new AgentCardDiscoveryException("Invalid server URL: " + serverUrl, null, e);
    }
  }
}

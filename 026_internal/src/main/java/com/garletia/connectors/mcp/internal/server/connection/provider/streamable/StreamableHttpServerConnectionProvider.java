/*
 * Builds the streamable HTTP transport for an MCP server config: it looks up the HTTP server
 * behind the named listener config, prepares a session manager, and passes both, together with the
 * endpoint path, response content type and default response headers, to
 * StreamableHttpServerTransportProvider. createTransportProvider calls createSessionManager, which
 * takes the object store from the Session Handling group or otherwise creates a non-persistent
 * store scoped to the app and config name. That store is wrapped in a DistributedL2SessionManager
 * with the idle timeout converted to milliseconds. Validation returns success without checking
 * anything.
 */
package com.garletia.connectors.mcp.internal.server.connection.provider.streamable;

import static org.mule.runtime.api.i18n.I18nMessageFactory.createStaticMessage;
import static org.mule.sdk.api.meta.ExpressionSupport.NOT_SUPPORTED;

import com.garletia.connectors.mcp.api.server.StreamableMimeType;
import com.garletia.connectors.mcp.internal.server.connection.provider.BaseServerTransportProvider;
import com.garletia.connectors.mcp.internal.server.connection.provider.McpServerConnectionProvider;
import com.garletia.connectors.mcp.internal.server.session.DistributedL2SessionManager;
import com.garletia.connectors.mcp.internal.server.session.SessionManager;

import io.modelcontextprotocol.server.McpAsyncServer;

import javax.inject.Inject;

import org.mule.runtime.api.connection.ConnectionException;
import org.mule.runtime.api.connection.ConnectionValidationResult;
import org.mule.runtime.api.exception.MuleRuntimeException;
import org.mule.runtime.api.lock.LockFactory;
import org.mule.runtime.api.store.ObjectStore;
import org.mule.runtime.api.store.ObjectStoreException;
import org.mule.runtime.api.store.ObjectStoreManager;
import org.mule.runtime.api.store.ObjectStoreSettings;
import org.mule.runtime.api.util.MultiMap;
import org.mule.runtime.core.api.config.MuleConfiguration;
import org.mule.runtime.extension.api.annotation.param.ParameterGroup;
import org.mule.runtime.extension.api.annotation.param.display.Summary;
import org.mule.runtime.extension.api.annotation.param.reference.ConfigReference;
import org.mule.runtime.http.api.HttpService;
import org.mule.runtime.http.api.server.HttpServer;
import org.mule.runtime.http.api.server.ServerNotFoundException;
import org.mule.sdk.api.annotation.Alias;
import org.mule.sdk.api.annotation.Expression;
import org.mule.sdk.api.annotation.param.NullSafe;
import org.mule.sdk.api.annotation.param.Optional;
import org.mule.sdk.api.annotation.param.Parameter;
import org.mule.sdk.api.connectivity.NoConnectivityTest;

@Alias("streamable-http-server")
public class StreamableHttpServerConnectionProvider extends McpServerConnectionProvider implements NoConnectivityTest {

  @Inject
  private HttpService httpService;

  @Inject
  private ObjectStoreManager objectStoreManager;

  @Inject
  private MuleConfiguration muleConfiguration;

  @Inject
  private LockFactory lockFactory;

  /**
   * Must name an existing listener config; the name is resolved only when createTransportProvider
   * runs, not when the config is parsed.
   */
  @Parameter
  @Expression(NOT_SUPPORTED)
  @ConfigReference(name = "LISTENER_CONFIG", namespace = "HTTP")
  @Summary("Reference to the <http:listener-config> used to expose the inbound endpoint")
  private String listenerConfig;

  /**
   * The path of this MCP server's endpoint
   */
  @Parameter
  @Optional(defaultValue = "/mcp")
  @Expression(NOT_SUPPORTED)
  private String mcpEndpointPath;

  /**
   * Defines what type of content to return. {@code SSE} means the HTTP response will have a {@code Content-Type: text/event-stream}
   * and the response will be streamed as per the SSE specification.
   * {@code JSON} means the HTTP response will have a {@code Content-Type: application/json} and the whole response will be returned
   * as a single JSON response
   */
  @Parameter
  @Optional(defaultValue = "SSE")
  @Expression(NOT_SUPPORTED)
  private StreamableMimeType responseContentType = StreamableMimeType.SSE;


  /**
   * The headers to append to all HTTP responses.
   */
  @Parameter
  @Optional
  @NullSafe
  @Expression(NOT_SUPPORTED)
  private MultiMap<String, String> defaultResponseHeaders = MultiMap.emptyMultiMap();

  /**
   * Supplies the optional sessions object store and the idle timeout; with the defaults of 5 and
   * MINUTES the timeout becomes 300000 ms.
   */
  @ParameterGroup(name = "Session Handling", showInDsl = true)
  @Expression(NOT_SUPPORTED)
  private SessionHandlingParameterGroup sessionHandling;

  /**
   * A missing listener config surfaces as a MuleRuntimeException, while a failure opening the
   * session store surfaces as a ConnectionException.
   */
  @Override
  protected BaseServerTransportProvider createTransportProvider() throws ConnectionException {
    try {
      HttpServer httpServer =
          httpService.getServerFactory().lookup(listenerConfig);

      // createSessionManager runs inside this try, so an ObjectStoreException it throws is caught
      // below.
      return new StreamableHttpServerTransportProvider(
          configName,
          httpServer,
          getScheduler(),
          mcpEndpointPath,
          responseContentType,
          createSessionManager(),
          defaultResponseHeaders);
    } catch (ServerNotFoundException e) {
      throw new MuleRuntimeException(createStaticMessage("Could not find <http:listener-config> named '%s'"
          .formatted(listenerConfig), e));
    } catch (ObjectStoreException e) {
      throw new ConnectionException("Could not open sessions object store", e);
    }
  }

  private SessionManager createSessionManager() throws ObjectStoreException {
    ObjectStore sessionObjectStore = sessionHandling.getSessionsObjectStore();
    if (sessionObjectStore == null) {
      // The store name combines app id and config name, e.g. app "orders" and config "mcp" give
      // "mcp-server-sessions-orders-mcp", so separate configs never share sessions; getOrCreate
      // returns the same store on later connections.
      sessionObjectStore = objectStoreManager.getOrCreateObjectStore("mcp-server-sessions-" + muleConfiguration.getId() + "-" + configName,
                                                                     ObjectStoreSettings.builder()
                                                                         .persistent(false)
                                                                         .build());
      // open is called only for the store created here; a user-supplied store is used as given.
      sessionObjectStore.open();
    }

    return new DistributedL2SessionManager(configName, sessionObjectStore, lockFactory,
                                           sessionHandling.getSessionIdleTimeoutMillis());
  }

  /**
   * Always reports success, so a connection is never rejected by validation.
   */
  @Override
  public ConnectionValidationResult validate(McpAsyncServer server) {
    return ConnectionValidationResult.success();
  }
}

package com.garletia.connectors.mcp.internal.server.connection.provider;

import static org.mule.runtime.http.api.HttpConstants.HttpStatus.SERVICE_UNAVAILABLE;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.garletia.connectors.mcp.internal.jackson.ObjectMapperFactory;
import com.garletia.connectors.mcp.internal.server.connection.observer.RequestObserver;
import com.garletia.connectors.mcp.internal.server.connection.observer.SessionObserver;
import com.garletia.connectors.mcp.internal.server.session.SessionManager;
import com.garletia.connectors.mcp.internal.util.HttpTransportUtils;

import io.modelcontextprotocol.spec.McpServerSession;
import io.modelcontextprotocol.spec.McpServerTransportProvider;

import java.util.Optional;

import org.mule.runtime.http.api.server.async.HttpResponseReadyCallback;

import reactor.core.publisher.Mono;

/**
 * A server transport of one config: gets the SDK's session factory, keeps sessions in its
 * session manager, and tells the observers of new sessions and requests.
 */
public abstract class BaseServerTransportProvider implements McpServerTransportProvider {

  protected final String refName;
  protected final SessionManager sessionManager;
  protected final ObjectMapper objectMapper = ObjectMapperFactory.get();
  /**
   * Plain field: the SDK sets it while the server is built, which happens before open is called.
   */
  private McpServerSession.Factory sessionFactory;
  /**
   * Volatile because observers and the open flag may be read on threads other than the one that
   * writes them.
   */
  private volatile SessionObserver sessionObserver;
  private volatile RequestObserver requestObserver;
  private volatile boolean open;

  protected BaseServerTransportProvider(String refName, SessionManager sessionManager) {
    this.refName = refName;
    this.sessionManager = sessionManager;
  }

  @Override
  public void setSessionFactory(McpServerSession.Factory sessionFactory) {
    this.sessionFactory = sessionFactory;
  }

  protected McpServerSession.Factory getSessionFactory() {
    return sessionFactory;
  }

  /** Sets the one observer of new sessions; null removes it. */
  public void onNewSession(SessionObserver observer) {
    this.sessionObserver = observer;
  }

  protected Optional<SessionObserver> getSessionObserver() {
    return Optional.ofNullable(sessionObserver);
  }

  public void setRequestObserver(RequestObserver observer) {
    this.requestObserver = observer;
  }

  protected Optional<RequestObserver> getRequestObserver() {
    return Optional.ofNullable(requestObserver);
  }

  public void open() {
    // The flag is raised only after doOpen returns, so requests arriving during start-up get 503;
    // if doOpen throws, the transport stays closed.
    doOpen();
    open = true;
  }

  protected abstract void doOpen();

  protected abstract void doCloseGracefully();

  /** Each POST's stream ends with its response, so no stream stays open to be notified. */
  @Override
  public Mono<Void> notifyClients(String method, Object params) {
    return Mono.empty();
  }

  @Override
  public Mono<Void> closeGracefully() {
    // Nothing runs until the Mono is subscribed. The flag is dropped first so requests arriving
    // during shutdown get 503 instead of reaching sessions being closed.
    return Mono.fromRunnable(() -> {
      open = false;
      doCloseGracefully();
      sessionManager.close();
    });
  }

  /** False, after answering 503, once the transport is closed. */
  protected boolean assureTransportOpen(HttpResponseReadyCallback responseCallback) {
    // When false the 503 has already been sent, so the caller must not answer the request again.
    if (!open) {
      HttpTransportUtils.sendHttpResponse(SERVICE_UNAVAILABLE.getStatusCode(), "MCP server " + refName + " is stopped",
                                          responseCallback);
    }
    return open;
  }
}

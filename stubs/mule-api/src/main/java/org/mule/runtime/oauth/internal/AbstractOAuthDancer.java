// Stand-in for the Mule OAuth client API: AbstractOAuthDancer.
package org.mule.runtime.oauth.internal;

import java.nio.charset.Charset;
import java.util.Map;
import java.util.concurrent.CancellationException;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.CompletionException;
import java.util.concurrent.locks.Lock;
import java.util.function.Consumer;
import java.util.function.Function;
import java.util.function.Supplier;

import org.mule.runtime.api.exception.MuleException;
import org.mule.runtime.api.lifecycle.Initialisable;
import org.mule.runtime.api.lifecycle.InitialisationException;
import org.mule.runtime.api.lifecycle.Startable;
import org.mule.runtime.api.lifecycle.Stoppable;
import org.mule.runtime.api.util.MultiMap;
import org.mule.runtime.oauth.api.listener.OAuthStateListener;
import org.mule.runtime.oauth.api.state.ResourceOwnerOAuthContext;
import org.mule.runtime.oauth.api.state.ResourceOwnerOAuthContextWithRefreshState;
import org.mule.runtime.oauth.internal.config.OAuthDancerConfig;
import org.mule.runtime.oauth.internal.state.TokenResponse;

/**
 * Base of the OAuth dancers: keeps each resource owner's context in the tokens store, runs one
 * refresh per owner at a time, and tells the listeners. Subclasses call the token URL.
 */
public abstract class AbstractOAuthDancer<C extends OAuthDancerConfig> implements Initialisable, Startable, Stoppable {

  protected final C config;

  protected AbstractOAuthDancer(C config) {
    this.config = config;
  }

  @Override
  public void initialise() throws InitialisationException {
    // Nothing to prepare beyond the config.
  }

  /** Starts the HTTP client the token URL is called with. */
  @Override
  public void start() throws MuleException {
    if (config.getHttpClient() != null) {
      config.getHttpClient().start();
    }
  }

  @Override
  public void stop() throws MuleException {
    if (config.getHttpClient() != null) {
      config.getHttpClient().stop();
    }
  }

  /** Calls the token URL and reads its answer. */
  protected abstract CompletableFuture<TokenResponse> invokeTokenUrl(String tokenUrl, Map<String, String> params,
                                                                     MultiMap<String, String> queryParams,
                                                                     MultiMap<String, String> headers, String authorization,
                                                                     boolean retrieveRefreshToken, Charset encoding);

  /**
   * Runs the refresh for the supplied context while holding that owner's refresh lock, so two
   * refreshes of one owner never overlap. The returned future carries the refresh's outcome.
   */
  protected CompletableFuture<Void> doRefreshToken(Supplier<ResourceOwnerOAuthContext> contextSupplier,
                                                   Function<ResourceOwnerOAuthContext, CompletableFuture<Void>> refresher) {
    ResourceOwnerOAuthContext context = contextSupplier.get();
    Lock lock = config.getLockProvider() != null
        ? context.getRefreshOAuthContextLock(String.valueOf(config.getName()), config.getLockProvider())
        : null;
    if (lock == null) {
      return refresher.apply(context);
    }
    lock.lock();
    try {
      CompletableFuture<Void> refresh = refresher.apply(context);
      try {
        refresh.join();
      } catch (CompletionException | CancellationException e) {
        // The failure stays in the returned future.
      }
      return refresh;
    } finally {
      lock.unlock();
    }
  }

  /** The stored context of the owner, created empty (and stored) when there is none. */
  public ResourceOwnerOAuthContext getContextForResourceOwner(String resourceOwnerId) {
    String key = config.getResourceOwnerIdTransformer().apply(resourceOwnerId);
    ResourceOwnerOAuthContext context = config.getTokensStore().get(key);
    if (context == null) {
      context = new ResourceOwnerOAuthContextWithRefreshState(resourceOwnerId);
      config.getTokensStore().put(key, context);
    }
    return context;
  }

  /** Stores the context again so the tokens store keeps its new tokens. */
  protected void updateOAuthContextAfterTokenResponse(ResourceOwnerOAuthContext context) {
    config.getTokensStore().put(config.getResourceOwnerIdTransformer().apply(context.getResourceOwnerId()), context);
  }

  /** Handler for a failed token URL call: the failure stays the future's, as a CompletionException. */
  protected <T> Function<Throwable, T> tokenUrlExceptionHandler(ResourceOwnerOAuthContext context) {
    return t -> {
      throw t instanceof CompletionException ? (CompletionException) t : new CompletionException(t);
    };
  }

  protected void onEachListener(Consumer<OAuthStateListener> action) {
    for (OAuthStateListener listener : config.getListeners()) {
      action.accept(listener);
    }
  }
}

/*
 * Supplies the shared base settings that the citizen connection providers pass to their delegates.
 * A subclass calls getDefaultBaseConfiguration. That method builds the settings once from the
 * injected config name, HTTP service and expression language, together with fixed timeout and
 * connection options, and it returns the same object on every later call.
 */
package com.garletia.connectors.dynamics365bc.citizen.internal.connection.provider;

import com.garletia.connectors.dynamics365bc.internal.connection.MicrosoftRestConnection;
import com.garletia.connectors.dynamics365bc.internal.connection.provider.BaseConnectionProvider;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import org.mule.runtime.api.connection.CachedConnectionProvider;
import org.mule.runtime.api.el.ExpressionLanguage;
import org.mule.runtime.api.lifecycle.Initialisable;
import org.mule.runtime.api.lifecycle.Startable;
import org.mule.runtime.api.lifecycle.Stoppable;
import org.mule.runtime.api.util.MultiMap;
import org.mule.runtime.extension.api.annotation.param.RefName;
import org.mule.runtime.http.api.HttpService;

public abstract class BaseCitizenConnectionProvider
    implements CachedConnectionProvider<MicrosoftRestConnection>, Initialisable, Startable, Stoppable {

  @RefName
  private String configName;

  @Inject
  private HttpService httpService;

  @Inject
  private ExpressionLanguage expressionLanguage;

  private BaseConnectionProvider.BaseConnectionProviderConfiguration defaultConfiguration;

  /**
   * The method is synchronized so that concurrent first calls still produce a single instance. The
   * injected fields are read only on the first call, and later calls return the cached object
   * without reading them again.
   */
  protected synchronized BaseConnectionProvider.BaseConnectionProviderConfiguration getDefaultBaseConfiguration() {
    if (defaultConfiguration == null) {
      // Both the connect timeout and the idle timeout are 30 seconds, persistent connections are
      // on, and the default headers and query parameters start empty.
      defaultConfiguration = new BaseConnectionProvider.BaseConnectionProviderConfiguration()
          .withConfigName(configName)
          .withHttpService(httpService)
          .withExpressionLanguage(expressionLanguage)
          .withDefaultHeaders(MultiMap.emptyMultiMap())
          .withDefaultQueryParams(MultiMap.emptyMultiMap())
          .withConnectionTimeout(30)
          .withConnectionTimeoutUnit(TimeUnit.SECONDS)
          .withUsePersistentConnections(true)
          .withMaxConnections(-1)
          .withConnectionIdleTimeout(30)
          .withConnectionIdleTimeoutUnit(TimeUnit.SECONDS)
          .withResponseBufferSize(-1);
    }

    return defaultConfiguration;
  }

}

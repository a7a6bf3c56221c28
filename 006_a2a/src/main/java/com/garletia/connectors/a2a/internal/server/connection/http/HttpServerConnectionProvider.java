/*
 * Provides `ServerAgent` connections to Mule, each bound to a named HTTP listener config and an
 * agent path. `initialise` resolves an optional TLS context by name from the registry, then builds
 * a streaming HTTP client for push notifications and a custom scheduler. `connect` passes both
 * into every agent it creates. `start` starts the client and replaces the scheduler if an earlier
 * stop shut it down, while `stop` stops both. `disconnect` stops the agent, and validation always
 * reports success.
 */
package com.garletia.connectors.a2a.internal.server.connection.http;

import com.garletia.connectors.a2a.internal.protocol.A2ASerializer;
import com.garletia.connectors.a2a.internal.server.agent.ServerAgent;
import com.garletia.connectors.a2a.internal.server.agent.sse.SseConstants;
import com.garletia.connectors.a2a.internal.server.listener.push.model.ServerPushNotificationConfigParameterGroup;

import java.util.Optional;

import javax.inject.Inject;

import org.mule.runtime.api.artifact.Registry;
import org.mule.runtime.api.connection.CachedConnectionProvider;
import org.mule.runtime.api.connection.ConnectionValidationResult;
import org.mule.runtime.api.exception.MuleException;
import org.mule.runtime.api.exception.MuleRuntimeException;
import org.mule.runtime.api.i18n.I18nMessageFactory;
import org.mule.runtime.api.lifecycle.InitialisationException;
import org.mule.runtime.api.lifecycle.Lifecycle;
import org.mule.runtime.api.lock.LockFactory;
import org.mule.runtime.api.meta.ExpressionSupport;
import org.mule.runtime.api.scheduler.Scheduler;
import org.mule.runtime.api.scheduler.SchedulerConfig;
import org.mule.runtime.api.scheduler.SchedulerService;
import org.mule.runtime.api.store.ObjectStoreManager;
import org.mule.runtime.api.tls.TlsContextFactory;
import org.mule.runtime.core.api.MuleContext;
import org.mule.runtime.extension.api.annotation.Expression;
import org.mule.runtime.extension.api.annotation.param.Parameter;
import org.mule.runtime.extension.api.annotation.param.ParameterGroup;
import org.mule.runtime.extension.api.annotation.param.display.DisplayName;
import org.mule.runtime.extension.api.annotation.param.display.Summary;
import org.mule.runtime.extension.api.annotation.param.reference.ConfigReference;
import org.mule.runtime.extension.api.connectivity.NoConnectivityTest;
import org.mule.runtime.http.api.HttpService;
import org.mule.runtime.http.api.client.HttpClient;
import org.mule.runtime.http.api.client.HttpClientConfiguration;
import org.mule.runtime.http.api.server.ServerNotFoundException;
import org.mule.sdk.api.annotation.param.RefName;
import org.mule.sdk.api.annotation.semantics.connectivity.UrlPath;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class HttpServerConnectionProvider implements CachedConnectionProvider<ServerAgent>, Lifecycle, NoConnectivityTest {

    private static final Logger log = LoggerFactory.getLogger(HttpServerConnectionProvider.class);

    @Inject
    private HttpService httpService;
    /**
     * Created in initialise rather than injected, and shared by every agent this provider
     * connects.
     */
    private HttpClient notificationHttpClient;
    /**
     * Replaced by start after a shutdown, so agents created afterwards receive the new instance.
     */
    private Scheduler scheduler;
    @Inject
    private A2ASerializer a2ASerializer;
    @Inject
    private LockFactory lockFactory;
    @Inject
    private ObjectStoreManager objectStoreManager;
    @Inject
    private Registry registry;
    @Inject
    private MuleContext muleContext;
    @Inject
    private SchedulerService schedulerService;

    /**
     * Used to name the notification client and the scheduler, so each configuration gets distinct
     * names.
     */
    @RefName
    private String refName;

    /**
     * The {@code <http:listener-config>} to use for exposing the endpoint.
     */
    @Parameter
    @Expression(ExpressionSupport.NOT_SUPPORTED)
    @ConfigReference(name = "LISTENER_CONFIG", namespace = "HTTP")
    @Summary("Reference to the <http:listener-config> used to expose the inbound endpoint")
    private String listenerConfig;

    @Parameter
    @Expression(ExpressionSupport.NOT_SUPPORTED)
    @UrlPath
    @DisplayName("Agent Path")
    @Summary("Path at which the agent is available")
    private String agentPath;

    /**
     * Supplies the optional TLS context reference used for the notification client.
     */
    @ParameterGroup(name = "Push Notifications", showInDsl = true)
    private ServerPushNotificationConfigParameterGroup pushNotification;

    @Override
    public ServerAgent connect() {
        try {
            // The lookup throws `ServerNotFoundException` for an unknown listener config name, and
            // this is turned into a `MuleRuntimeException` that names it.
            return new ServerAgent(httpService
                                       .getServerFactory()
                                       .lookup(listenerConfig),
                                   agentPath,
                                   lockFactory,
                                   objectStoreManager,
                                   notificationHttpClient,
                                   a2ASerializer,
                                   muleContext,
                                   scheduler);
        } catch (ServerNotFoundException e) {
            throw new MuleRuntimeException(I18nMessageFactory.createStaticMessage("Could not find <http:listener-config> named '%s'".formatted(
                                                                                                                           listenerConfig),
                                                               e));
        }
    }

    @Override
    public void disconnect(ServerAgent server) {
        // Stopping the agent is the only cleanup per connection; the shared client and scheduler
        // stay up until the provider stops.
        server.stop();
    }

    @Override
    public ConnectionValidationResult validate(ServerAgent server) {
        // No check is made on the agent, so a cached connection is never reported invalid.
        return ConnectionValidationResult.success();
    }

    @Override
    public void dispose() {}

    @Override
    public void initialise() throws InitialisationException {
        // With no TLS reference, the factory stays null and the client is built without a TLS
        // context.
        TlsContextFactory factory = null;
        if (null != this.pushNotification.getTlsContextRef()) {
            Optional<TlsContextFactory> registryTLS =
                this.registry.lookupByName(this.pushNotification.getTlsContextRef());
            if (registryTLS.isPresent()) {
                factory = registryTLS.get();
            } else {
                // A reference that names nothing in the registry fails initialisation instead of
                // quietly building a client without TLS.
                throw new InitialisationException(I18nMessageFactory.createStaticMessage("TLS Context not found in the registry!"), this);
            }
        }
        this.notificationHttpClient = this.httpService
            .getClientFactory()
            .create(new HttpClientConfiguration.Builder()
                .setName("a2a-http-notification-client-" + refName)
                .setTlsContextFactory(factory)
                .setStreaming(true)
                .build());
        scheduler = newScheduler();
    }

    private Scheduler newScheduler() {
        // Concurrency limits and whether callers may wait come from `SseConstants`.
        return schedulerService.customScheduler(SchedulerConfig
            .config()
            .withName("a2a-scheduler-" + this.refName)
            .withMaxConcurrentTasks(SseConstants.SCHEDULER_MAX_CONCURRENT_TASKS)
            .withWaitAllowed(SseConstants.SCHEDULER_WAIT_ALLOWED));
    }

    @Override
    public void start() throws MuleException {
        if (this.notificationHttpClient != null) {
            this.notificationHttpClient.start();
        }
        // A shut-down executor accepts no more work, so a restart after stop gets a fresh
        // scheduler.
        if (scheduler != null && scheduler.isShutdown()) {
            scheduler = newScheduler();
        }
    }

    @Override
    public void stop() throws MuleException {

        // The null guards cover stop being called when initialise did not complete.
        if (this.notificationHttpClient != null) {
            this.notificationHttpClient.stop();
        }

        if (scheduler != null) {
            scheduler.stop();
        }
    }
}

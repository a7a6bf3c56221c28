/*
 * Exposes an A2A agent over an HTTP server: a GET route serves the agent card, and a POST route
 * takes JSON-RPC requests, maps each to a per-method handler and runs it. For each POST, the body
 * is parsed in stages: method and id first, then the full typed spec request, then the task and
 * context ids. Methods that touch existing tasks must pass an authorization callback before their
 * handler runs. initServer must run once before any request; it builds the task repository, the
 * two method maps and the task store service, then registers the routes. Listener callbacks
 * plugged in through the setters are read when each request's handler context is built. Outgoing
 * push notifications go through the HTTP client to every callback stored for a task, and stop()
 * releases the routes, repository, SSE registry and poller scheduler.
 */
package com.garletia.connectors.a2a.internal.server.agent;

import static com.garletia.connectors.a2a.internal.server.agent.push.EffectivePushNotificationConfig.createEffectivePushNotificationConfig;
import static org.mule.runtime.api.i18n.I18nMessageFactory.createStaticMessage;

import com.fasterxml.jackson.core.type.TypeReference;
import com.garletia.connectors.a2a.internal.error.A2AErrorTypes;
import com.garletia.connectors.a2a.internal.protocol.A2ASerializer;
import com.garletia.connectors.a2a.internal.server.ServerConfig;
import com.garletia.connectors.a2a.internal.server.TaskHistoryParameterGroup;
import com.garletia.connectors.a2a.internal.server.agent.operations.CancelTaskRequestHandler;
import com.garletia.connectors.a2a.internal.server.agent.operations.DeletePushNotificationConfigHandler;
import com.garletia.connectors.a2a.internal.server.agent.operations.GetPushNotificationConfigHandler;
import com.garletia.connectors.a2a.internal.server.agent.operations.GetRequestHandler;
import com.garletia.connectors.a2a.internal.server.agent.operations.ListPushNotificationConfigHandler;
import com.garletia.connectors.a2a.internal.server.agent.operations.MessageStreamHandler;
import com.garletia.connectors.a2a.internal.server.agent.operations.RequestHandler;
import com.garletia.connectors.a2a.internal.server.agent.operations.SendMessageHandler;
import com.garletia.connectors.a2a.internal.server.agent.operations.SetPushNotificationConfigHandler;
import com.garletia.connectors.a2a.internal.server.agent.operations.TaskResubscribeHandler;
import com.garletia.connectors.a2a.internal.server.agent.push.EffectivePushNotificationConfig;
import com.garletia.connectors.a2a.internal.server.agent.repository.DefaultTaskRepository;
import com.garletia.connectors.a2a.internal.server.agent.repository.DefaultTaskStoreServiceImpl;
import com.garletia.connectors.a2a.internal.server.agent.repository.NullTaskRepository;
import com.garletia.connectors.a2a.internal.server.agent.repository.RepositoryItem;
import com.garletia.connectors.a2a.internal.server.agent.repository.TaskRepository;
import com.garletia.connectors.a2a.internal.server.agent.repository.TaskRepositoryItem;
import com.garletia.connectors.a2a.internal.server.agent.repository.TaskStoreService;
import com.garletia.connectors.a2a.internal.server.agent.sse.SseClientRegistry;
import com.garletia.connectors.a2a.internal.server.agent.utils.ServerAgentUtils;
import com.garletia.connectors.a2a.internal.tracing.InboundSpanCustomizer;
import com.garletia.connectors.a2a.internal.util.A2AUtils;
import com.garletia.connectors.a2a.internal.util.certificate.HttpUtils;

import io.a2a.spec.AgentCard;
import io.a2a.spec.CancelTaskRequest;
import io.a2a.spec.DeleteTaskPushNotificationConfigRequest;
import io.a2a.spec.GetTaskPushNotificationConfigRequest;
import io.a2a.spec.GetTaskRequest;
import io.a2a.spec.JSONRPCRequest;
import io.a2a.spec.ListTaskPushNotificationConfigRequest;
import io.a2a.spec.SendMessageRequest;
import io.a2a.spec.SendStreamingMessageRequest;
import io.a2a.spec.SetTaskPushNotificationConfigRequest;
import io.a2a.spec.TaskResubscriptionRequest;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Consumer;
import java.util.function.Function;

import org.mule.runtime.api.component.location.ComponentLocation;
import org.mule.runtime.api.exception.MuleRuntimeException;
import org.mule.runtime.api.lock.LockFactory;
import org.mule.runtime.api.scheduler.Scheduler;
import org.mule.runtime.api.store.ObjectStore;
import org.mule.runtime.api.store.ObjectStoreException;
import org.mule.runtime.api.store.ObjectStoreManager;
import org.mule.runtime.api.store.ObjectStoreSettings;
import org.mule.runtime.core.api.MuleContext;
import org.mule.runtime.core.api.util.IOUtils;
import org.mule.runtime.core.api.util.StringUtils;
import org.mule.runtime.extension.api.exception.ModuleException;
import org.mule.runtime.http.api.HttpConstants;
import org.mule.runtime.http.api.client.HttpClient;
import org.mule.runtime.http.api.client.HttpRequestOptions;
import org.mule.runtime.http.api.client.HttpRequestOptionsBuilder;
import org.mule.runtime.http.api.client.auth.HttpAuthentication;
import org.mule.runtime.http.api.domain.entity.ByteArrayHttpEntity;
import org.mule.runtime.http.api.domain.entity.HttpEntity;
import org.mule.runtime.http.api.domain.message.request.HttpRequest;
import org.mule.runtime.http.api.domain.message.request.HttpRequestBuilder;
import org.mule.runtime.http.api.domain.request.HttpRequestContext;
import org.mule.runtime.http.api.server.HttpServer;
import org.mule.runtime.http.api.server.RequestHandlerManager;
import org.mule.runtime.http.api.server.ServerAddress;
import org.mule.runtime.http.api.server.async.HttpResponseReadyCallback;
import org.mule.sdk.api.runtime.source.DistributedTraceContextManager;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * One instance owns one path on one HTTP server. The callback fields are plain fields read at
 * request time, so setting or removing a callback affects only requests whose handler context is
 * built afterwards.
 */
public class ServerAgent {

    private static final Logger LOGGER = LoggerFactory.getLogger(ServerAgent.class);
    /**
     * One day in milliseconds (86,400,000). It is the entry TTL only for the default store built
     * in createTaskRepositoryObjectStore; a store supplied in the config keeps its own settings.
     */
    public static final long TASK_OS_TTL = TimeUnit.DAYS.toMillis(1);

    //Methods that should trigger the requester authorization flow
    private static final Set<String> AUTH_REQUIRED_METHODS = Set.of(
            "tasks/get",
            "tasks/cancel",
            "tasks/resubscribe",
            "tasks/pushNotificationConfig/get",
            "tasks/pushNotificationConfig/list",
            "tasks/pushNotificationConfig/delete"
    );

    /**
     * Assigned in initServer. Its keys must match those of methodTypeReferences, because the POST
     * route looks up both maps with the same method name.
     */
    private Map<String, RequestHandler> methodHandlers;
    /**
     * Raw TypeReference values, one per supported method, that tell the serializer which
     * JSONRPCRequest subtype to build.
     */
    private Map<String, TypeReference> methodTypeReferences;
    private final HttpServer httpServer;
    private final HttpClient httpClient;
    private final String path;
    private final A2ASerializer a2ASerializer;
    private final LockFactory lockFactory;
    private final ObjectStoreManager objectStoreManager;
    /**
     * Holds the card route and then the task route, in that order; stop() stops, disposes and
     * clears them.
     */
    private final List<RequestHandlerManager> requestHandlers = new ArrayList<>();
    /**
     * Flipped once by initServer and never reset, so initialization can happen only once per
     * instance.
     */
    private final AtomicBoolean initialized = new AtomicBoolean(false);
    private final MuleContext muleContext;
    private final Scheduler pollerScheduler;
    /**
     * Listener callback for incoming requests, handed to every handler context; it is set at the
     * end of initServer and nulled by stop().
     */
    private Consumer<RpcRequestContext> onMessage;
    private Function<RpcRequestContext, CompletableFuture<EffectivePushNotificationConfig>> pushNotificationHandler;
    private Function<RpcRequestContext, CompletableFuture<Void>> taskStreamHandler;
    /**
     * When null, every method in AUTH_REQUIRED_METHODS is rejected as unauthorized rather than let
     * through.
     */
    private Function<RpcRequestContext, CompletableFuture<Void>> authorizationHandler;
    private AgentCard specAgentCard;
    private ComponentLocation listenerComponentLocation;
    private TaskRepository taskRepository;
    private TaskStoreService taskStoreService;
    /**
     * Set as a side effect of createTaskRepositoryObjectStore and read when SendMessageHandler is
     * constructed, which is why the handler map is built after the repository.
     */
    private boolean taskHistoryEnabled;
    /**
     * One registry per agent, created here and shut down in stop(); handlers reach it through the
     * handler context or getSseClientRegistry.
     */
    private SseClientRegistry sseClientRegistry;

    public ServerAgent(HttpServer httpServer, String path, LockFactory lockFactory,
                       ObjectStoreManager objectStoreManager, HttpClient client,
                       A2ASerializer a2ASerializer, MuleContext muleContext, Scheduler pollerScheduler) {
        this.httpServer = httpServer;
        // Forces a trailing slash so the routes join cleanly: a path of "/agent" becomes
        // "/agent/", giving the POST route "/agent/" and the card route
        // "/agent/.well-known/agent-card.json".
        this.path = path.endsWith("/") ? path : path + "/";
        this.lockFactory = lockFactory;
        this.objectStoreManager = objectStoreManager;
        this.httpClient = client;
        this.a2ASerializer = a2ASerializer;
        this.muleContext = muleContext;
        this.pollerScheduler = pollerScheduler;
        this.sseClientRegistry = new SseClientRegistry();
    }

    public void initServer(ServerConfig config, ComponentLocation listenerComponentLocation,
                           Consumer<RpcRequestContext> onRequest) {
        // Ensure the server has been initialized only once
        if (!initialized.compareAndSet(false, true)) {
            throw new IllegalStateException("Server has already been initialized.");
        }

        // Fail if an a2a:listener is already bound to this server-config ,
        // Only one task listener is allowed per server configuration!
        if (this.listenerComponentLocation != null) {
            throw new IllegalStateException(("A task listener already exists for config %s. " +
                    "Only one can be defined per <a2a:server-config> element").formatted(config.getConfigName()));
        }
        // Recorded before anything can fail; stop() clears it again.
        this.listenerComponentLocation = listenerComponentLocation;

        specAgentCard = config.getSpecAgentCard();
        // Must run before the handler map below, because it sets taskHistoryEnabled.
        taskRepository = createTaskRepositoryObjectStore(config); // Sets all task-history fields

        // Map request methods to their respective handlers
        // Do this last after task history fields initialized
        methodHandlers = Map.of("message/send", new SendMessageHandler(taskHistoryEnabled),
                "message/stream", new MessageStreamHandler(),
                "tasks/get", new GetRequestHandler(),
                "tasks/cancel", new CancelTaskRequestHandler(),
                "tasks/resubscribe", new TaskResubscribeHandler(),
                "tasks/pushNotificationConfig/set", new SetPushNotificationConfigHandler(),
                "tasks/pushNotificationConfig/get", new GetPushNotificationConfigHandler(),
                "tasks/pushNotificationConfig/list", new ListPushNotificationConfigHandler(),
                "tasks/pushNotificationConfig/delete", new DeletePushNotificationConfigHandler());

        // Map request methods to their type references for unmarshalling
        methodTypeReferences = Map.of("message/send", new TypeReference<SendMessageRequest>() {
                }, "tasks/get", new TypeReference<GetTaskRequest>() {
                },
                "tasks/cancel", new TypeReference<CancelTaskRequest>() {
                },
                "tasks/pushNotificationConfig/set", new TypeReference<SetTaskPushNotificationConfigRequest>() {
                },
                "tasks/pushNotificationConfig/get", new TypeReference<GetTaskPushNotificationConfigRequest>() {
                },
                "tasks/pushNotificationConfig/list", new TypeReference<ListTaskPushNotificationConfigRequest>() {
                },
                "tasks/pushNotificationConfig/delete", new TypeReference<DeleteTaskPushNotificationConfigRequest>() {
                },
                "message/stream", new TypeReference<SendStreamingMessageRequest>() {
                },
                "tasks/resubscribe", new TypeReference<TaskResubscriptionRequest>() {
                });

        // Wraps whichever repository was chosen above, so it must come after
        // createTaskRepositoryObjectStore.
        this.taskStoreService = new DefaultTaskStoreServiceImpl(taskRepository, a2ASerializer);

        // Each create method also starts its route, so a later failure can leave an earlier route
        // running; the catch handles that.
        try {
            // Create a request handler for the agent card request
            RequestHandlerManager cardRequestHandler = createCardRequestHandler();
            this.requestHandlers.add(cardRequestHandler);

            // Create a request handler for task-related requests
            RequestHandlerManager taskRequestHandler = createTaskRequestHandler();
            this.requestHandlers.add(taskRequestHandler);
        } catch (Exception e) {
            // Stop server when handlers cannot be created!
            stop();
            throw new MuleRuntimeException(
                    createStaticMessage("Failed to create request handlers for config " + config.getConfigName()), e);
        }

        // Assigned only after both routes are started.
        this.onMessage = onRequest;
    }

    /**
     * Only one push-notification callback may be set at a time; call removePushNotificationHandler
     * first to replace it.
     */
    public void setPushNotificationHandler(Function<RpcRequestContext, CompletableFuture<EffectivePushNotificationConfig>> handler) {
        if (pushNotificationHandler != null) {
            throw new IllegalStateException("PushNotificationHandler already set");
        }
        this.pushNotificationHandler = handler;
    }

    public void removePushNotificationHandler() {
        this.pushNotificationHandler = null;
    }

    /**
     * Unlike the push and authorization setters, this one silently overwrites any callback already
     * set.
     */
    public void setTaskStreamHandler(Function<RpcRequestContext, CompletableFuture<Void>> handler) {
        this.taskStreamHandler = handler;
    }

    public void removeTaskStreamHandler() {
        this.taskStreamHandler = null;
    }

    /**
     * Throws if a callback is already set, so only one authorization listener can be bound to this
     * agent at a time.
     */
    public void setAuthorizationHandler(Function<RpcRequestContext, CompletableFuture<Void>> handler) {
        if (authorizationHandler != null) {
            throw new IllegalStateException("AuthorizationHandler already set");
        }
        this.authorizationHandler = handler;
    }

    public void removeAuthorizationHandler() {
        this.authorizationHandler = null;
    }

    /**
     * Fills an inbound tracing span from the server's IP, port, protocol and scheme, the agent
     * path and the request headers. The method is fixed to "POST" because the JSON-RPC route
     * accepts only POST.
     */
    public void addTracingData(RpcRequestContext context, DistributedTraceContextManager traceManager) {
        ServerAddress serverAddress = httpServer.getServerAddress();
        new InboundSpanCustomizer(traceManager, path, serverAddress.getIp(), serverAddress.getPort(), httpServer.getProtocol().toString(), httpServer.getProtocol().getScheme(), context.getRequestAttributes().getHeaders(), "POST").customizeSpan();
    }

    /**
     * Picks the task repository and records whether task history is on.
     */
    private TaskRepository createTaskRepositoryObjectStore(ServerConfig serverConfig) {
        TaskHistoryParameterGroup repositoryConfig = serverConfig.getTaskHistory();
        taskHistoryEnabled = repositoryConfig.isTaskHistoryEnabled();
        // If task history is disabled and push notifications aren't supported, use a NullTaskRepository
        if (!taskHistoryEnabled && !serverConfig.getSpecAgentCard().capabilities().pushNotifications()) {
            return NullTaskRepository.INSTANCE;
        }

        // A store supplied in the config is used as given and is not opened here.
        ObjectStore<RepositoryItem> os = repositoryConfig.getTaskRepositoryObjectStore();
        // If no task repository object store is defined, create a default one
        if (os == null) {
            try {
                // getOrCreate under a name derived from the config, such as
                // "_a2a-taskRepository-myConfig", so the same config name gets the same persistent
                // store again. The entry cap comes from the default max history length and each
                // entry lives one day.
                os = objectStoreManager.getOrCreateObjectStore("_a2a-taskRepository-" + serverConfig.getConfigName(),
                        ObjectStoreSettings.builder()
                                .maxEntries(repositoryConfig.getDefaultMaxHistoryLength())
                                .persistent(true)
                                .entryTtl(TASK_OS_TTL)
                                .build());
                // Only the store created here is opened; any failure is wrapped with the config
                // name.
                os.open();
            } catch (Exception e) {
                throw new MuleRuntimeException(
                        createStaticMessage("Failed to create default task repository store for config " + serverConfig.getConfigName()),
                        e);
            }
        }
        // The repository gets the lock factory and the config name together with the store.
        return new DefaultTaskRepository(os, lockFactory, serverConfig.getConfigName());
    }

    private RequestHandlerManager createTaskRequestHandler() {
        // Handles each JSON-RPC POST. Every early exit answers through responseCallback and
        // returns, so exactly one response path is taken per request.
        RequestHandlerManager handler = httpServer.addRequestHandler(List.of("POST"), path, (httpRequestContext, responseCallback) -> {
            HttpRequest httpRequest = httpRequestContext.getRequest();
            // Reads the whole body into a string, because it is parsed up to three times below.
            String jsonRpcRequest = IOUtils.toString(httpRequest.getEntity().getContent());
            String requestMethod;
            Object requestId;
            try {
                // Method and id are taken out before full typed parsing, so later errors can echo
                // the request id. If this step fails, the PARSE_ERROR reply carries a null id.
                requestMethod = A2ASerializer.getRequestMethod(jsonRpcRequest);
                requestId = A2ASerializer.getRequestId(jsonRpcRequest);
            } catch (Exception e) {
                LOGGER.error("Error parsing request", e);
                ServerAgentUtils.sendFailureHttpResponse(HttpConstants.HttpStatus.BAD_REQUEST.getStatusCode(), A2AErrorTypes.PARSE_ERROR,
                        "Invalid JSON payload", null, responseCallback, a2ASerializer);
                return;
            }

            // A method absent from the map gets METHOD_NOT_FOUND with HTTP 400.
            RequestHandler requestHandler = methodHandlers.get(requestMethod);
            if (requestHandler == null) {
                ServerAgentUtils.sendFailureHttpResponse(HttpConstants.HttpStatus.BAD_REQUEST.getStatusCode(), A2AErrorTypes.METHOD_NOT_FOUND,
                        "Method not found or unsupported - " + requestMethod, requestId, responseCallback, a2ASerializer);
                return;
            }

            JSONRPCRequest specRpcRequest = null;
            String taskId = null;
            String contextId = null;
            //Unmarshall json payload into matching JSONRPCRequest type
            try {
                // Builds the typed request from the type reference for this method; any
                // deserialization failure becomes INVALID_REQUEST with the exception message.
                specRpcRequest = (JSONRPCRequest) a2ASerializer.unmarshall(jsonRpcRequest, methodTypeReferences.get(requestMethod));
            } catch (Exception e) {
                ServerAgentUtils.sendFailureHttpResponse(HttpConstants.HttpStatus.BAD_REQUEST.getStatusCode(), A2AErrorTypes.INVALID_REQUEST,
                        e.getMessage(), requestId, responseCallback, a2ASerializer);
                return;
            }

            try {
                // Each branch casts to the type chosen by methodTypeReferences for the same
                // method. A cast failure or missing params is caught below as INVALID_REQUEST.
                if ("tasks/pushNotificationConfig/set".equals(requestMethod)) {
                    SetTaskPushNotificationConfigRequest request = (SetTaskPushNotificationConfigRequest) specRpcRequest;
                    taskId = request.getParams().taskId();
                } else if ("message/send".equals(requestMethod)) {
                    SendMessageRequest request = (SendMessageRequest) specRpcRequest;
                    // message/send and message/stream make up missing ids. A first message with
                    // neither taskId nor contextId gets two separate random UUIDs; one that
                    // carries its taskId keeps it and gets only a new contextId.
                    taskId = null == request.getParams().message().getTaskId() ? UUID.randomUUID().toString() : request.getParams().message().getTaskId();
                    contextId = null == request.getParams().message().getContextId() ? UUID.randomUUID().toString() : request.getParams().message().getContextId();
                } else if ("message/stream".equals(requestMethod)) {
                    SendStreamingMessageRequest request = (SendStreamingMessageRequest) specRpcRequest;
                    taskId = null == request.getParams().message().getTaskId() ? UUID.randomUUID().toString() : request.getParams().message().getTaskId();
                    contextId = null == request.getParams().message().getContextId() ? UUID.randomUUID().toString() : request.getParams().message().getContextId();
                } else if ("tasks/resubscribe".equals(requestMethod)) {
                    TaskResubscriptionRequest resubscribeRequest = (TaskResubscriptionRequest) specRpcRequest;
                    // The remaining methods only read the id of an existing task and leave
                    // contextId null.
                    taskId = resubscribeRequest.getParams().id();
                } else if ("tasks/get".equals(requestMethod)) {
                    taskId = ((GetTaskRequest) specRpcRequest).getParams().id();
                } else if ("tasks/cancel".equals(requestMethod)) {
                    taskId = ((CancelTaskRequest) specRpcRequest).getParams().id();
                } else if ("tasks/pushNotificationConfig/get".equals(requestMethod)) {
                    taskId = ((GetTaskPushNotificationConfigRequest) specRpcRequest).getParams().id();
                } else if ("tasks/pushNotificationConfig/list".equals(requestMethod)) {
                    taskId = ((ListTaskPushNotificationConfigRequest) specRpcRequest).getParams().id();
                } else if ("tasks/pushNotificationConfig/delete".equals(requestMethod)) {
                    taskId = ((DeleteTaskPushNotificationConfigRequest) specRpcRequest).getParams().id();
                }
            } catch (Exception e) {
                LOGGER.error("Error extracting task id from request", e);
                ServerAgentUtils.sendFailureHttpResponse(HttpConstants.HttpStatus.BAD_REQUEST.getStatusCode(),
                        A2AErrorTypes.INVALID_REQUEST, e.getMessage(), requestId, responseCallback, a2ASerializer);
                return;
            }
            // Bundles the typed request with request attributes built from the ids, the HTTP
            // context and the method name; the authorization callback and the handler both receive
            // it.
            RpcRequestContext rpcRequestContext = new RpcRequestContext(specRpcRequest,
                    HttpUtils.buildRequestAttributes(taskId, contextId, httpRequestContext, requestMethod));

            // For certain methods, require a matching requester authorization listener
            if (AUTH_REQUIRED_METHODS.contains(requestMethod)) {
                if (authorizationHandler == null) {
                    ServerAgentUtils.sendFailureHttpResponse(A2AErrorTypes.UNAUTHORIZED.getHttpStatusCode(),
                            A2AErrorTypes.UNAUTHORIZED, "Authorization listener required for " + requestMethod,
                            requestId, responseCallback, a2ASerializer);
                    return;
                }

                // Call authorization listener and continue if authorized
                authorizationHandler.apply(rpcRequestContext).whenComplete((v, throwable) -> {
                    if (throwable != null) {
                        LOGGER.debug("Request denied by authorization flow - requestId: {}", requestId);
                        ServerAgentUtils.sendFailureHttpResponse(
                                A2AErrorTypes.UNAUTHORIZED.getHttpStatusCode(),
                                A2AErrorTypes.UNAUTHORIZED,
                                "Unauthorized", requestId, responseCallback, a2ASerializer);
                    } else {
                        // Authorized - proceed with method execution
                        RequestHandlerContext handlerContext = createHandlerContext(httpRequestContext, rpcRequestContext, responseCallback);
                        requestHandler.execute(handlerContext);
                    }
                });
            } else {
                // Unprotected methods build their context and run at once, on the HTTP request
                // thread.
                RequestHandlerContext handlerContext = createHandlerContext(httpRequestContext, rpcRequestContext, responseCallback);
                requestHandler.execute(handlerContext);
            }
        });
        // The route serves nothing until started; the started manager is returned so stop() can
        // release it.
        handler.start();
        return handler;
    }

    /**
     * Gathers the shared services and the current callbacks into one context per request; a
     * callback that is not set is passed as null.
     */
    private RequestHandlerContext createHandlerContext(HttpRequestContext requestContext,
                                                       RpcRequestContext rpcRequestContext,
                                                       HttpResponseReadyCallback responseCallback) {
        return RequestHandlerContext.builder()
                .serverAgent(this)
                .agentCard(getCard())
                .requestContext(requestContext)
                .responseCallback(responseCallback)
                .taskStoreService(taskStoreService)
                .taskRepository(taskRepository)
                .messageHandler(onMessage)
                .onSetPushNotificationConfigHandler(pushNotificationHandler)
                .taskStreamHandler(taskStreamHandler)
                .rpcRequestContext(rpcRequestContext)
                .a2aSerializer(a2ASerializer)
                .muleContext(muleContext)
                .sseClientRegistry(sseClientRegistry)
                .pollerScheduler(pollerScheduler)
                .build();
    }

    private RequestHandlerManager createCardRequestHandler() {
        try {

            // The card is serialized once here, and the lambda captures the string, so every GET
            // returns the same bytes without serializing again.
            String jsonCard = a2ASerializer.getPayloadAsString(getCard());
            // Served under the normalized path, for example "/agent/.well-known/agent-card.json",
            // answering GET only with status 200.
            RequestHandlerManager handler = httpServer.addRequestHandler(List.of("GET"), path + ".well-known/agent-card.json",
                    (requestContext, responseCallback) -> ServerAgentUtils.sendHttpResponse(HttpConstants.HttpStatus.OK.getStatusCode(),
                            jsonCard, responseCallback));
            handler.start();
            return handler;
        } catch (Exception e) {
            LOGGER.error("Error creating card request handler", e);
            throw new MuleRuntimeException(createStaticMessage("Failed to create card request handler"), e);
        }
    }

    /**
     * Each route is stopped and disposed inside its own try, so one failure is logged and the rest
     * are still released.
     */
    public void stop() {
        //Stop and dispose all request handlers
        requestHandlers.forEach(handler -> {
            try {
                handler.stop();
                handler.dispose();
            } catch (Exception e) {
                LOGGER.error("Error stopping request handler", e);
            }
        });
        requestHandlers.clear();
        //Also clear out listener component-location ref so it can be reused
        listenerComponentLocation = null;
        //Close task repository object store
        taskRepository.close();
        //Shutdown SSE client registry
        sseClientRegistry.shutdown();
        if (pollerScheduler != null) {
            // The scheduler was passed in by the caller, but this agent stops it.
            pollerScheduler.stop();
        }
        onMessage = null;
    }

    public AgentCard getCard() {
        return specAgentCard;
    }

    public A2ASerializer getA2aSerializer() {
        return a2ASerializer;
    }

    public TaskRepository getTaskRepository() {
        return taskRepository;
    }

    /**
     * Replacing the repository does not rebuild taskStoreService, which still wraps the one it was
     * built with; set both together to keep them in step.
     */
    protected void setTaskRepository(TaskRepository taskRepository) {
        this.taskRepository = taskRepository;
    }

    protected void setTaskStoreService(TaskStoreService taskStoreService) {
        this.taskStoreService = taskStoreService;
    }

    /**
     * Wraps the effective config derived from the request in an already completed future.
     */
    private CompletableFuture<EffectivePushNotificationConfig> onPushNotificationDefault(RpcRequestContext context) {
        return CompletableFuture.completedFuture(createEffectivePushNotificationConfig(context));
    }

    /**
     * Sends one payload to every push callback stored for the task. Failures are returned as
     * failed futures rather than thrown.
     */
    public CompletableFuture<Void> sendPushNotificationUpdate(String taskId, String payload, boolean clearAfterSend) {
        // Retrieve push notification config from repository
        AtomicReference<TaskRepositoryItem> itemRef = new AtomicReference<>();
        try {
            String taskKey = TaskRepositoryItem.getTaskKey(taskId);
            // The item is read inside taskRepository.apply on the task key; the lambda cannot
            // assign a local variable, so the value is passed out through the AtomicReference.
            taskRepository.apply(taskKey,
                    () -> itemRef.set((TaskRepositoryItem) taskRepository.get(taskKey).orElse(null)));
        } catch (ObjectStoreException e) {
            LOGGER.error("Failed to retrieve push notification config for taskId: {}", taskId, e);
            return CompletableFuture.failedFuture(new ModuleException(
                    "Failed to retrieve push notification configuration for taskId: " + taskId,
                    A2AErrorTypes.INTERNAL_ERROR, e));
        }
        TaskRepositoryItem item = itemRef.get();
        // A missing item, a null list and an empty list all give a failed future with
        // INVALID_PARAMS.
        if (item != null && item.getPushNotificationConfigs() != null && !item.getPushNotificationConfigs().isEmpty()) {
            // Send notifications to all configured callbacks
            List<EffectivePushNotificationConfig> pushConfigs = item.getPushNotificationConfigs();
            List<CompletableFuture<Void>> futures = new ArrayList<>();

            for (int i = 0; i < pushConfigs.size(); i++) {
                EffectivePushNotificationConfig pushConfig = pushConfigs.get(i);
                // Only clear configs after sending to the last callback in the list
                boolean shouldClear = clearAfterSend && i == pushConfigs.size() - 1;
                futures.add(sendPushNotificationCallback(payload, pushConfig, taskId, shouldClear));
            }
            // All sends are started at once. The combined future completes when every send is done
            // and fails if any one fails.
            return CompletableFuture.allOf(futures.toArray(new CompletableFuture[0]));

        } else {
            return CompletableFuture.failedFuture(new ModuleException(
                    "No push notification configuration found for taskId: " + taskId +
                            ". Make sure setPushNotificationConfig has been called for this task before sending notifications.",
                    A2AErrorTypes.INVALID_PARAMS));
        }
    }

    /**
     * POSTs the body to one callback URL, with the timeout and proxy taken from the config. Errors
     * while building or sending always surface as a failed future, never as a thrown exception.
     */
    public CompletableFuture<Void> sendPushNotificationCallback(String body, EffectivePushNotificationConfig config, String taskId, boolean clearAfterSend) {
        try {
            // Create HTTP request options
            HttpRequestOptionsBuilder optionsBuilder = HttpRequestOptions.builder()
                    .responseTimeout(config.getTimeout())
                    .proxyConfig(config.getProxyConfig());

            HttpRequestBuilder requestBuilder;
            // An HttpAuthentication goes into the request options and the builder gets null. Any
            // other authentication value, including null, is passed to A2AUtils.newRequestBuilder.
            if (config.getAuthentication() instanceof HttpAuthentication auth) {
                optionsBuilder.authentication(auth);
                requestBuilder = A2AUtils.newRequestBuilder(null);
            } else {
                requestBuilder = A2AUtils.newRequestBuilder(config.getAuthentication());
            }

            // The body is encoded as UTF-8 to match the JSON content type set below.
            HttpEntity httpEntity = new ByteArrayHttpEntity(body.getBytes(StandardCharsets.UTF_8));
            requestBuilder.uri(config.getUrl())
                    .method("POST")
                    .addHeader("Content-Type", "application/json")
                    .entity(httpEntity);

            // Add notification token if configured
            if (!StringUtils.isBlank(config.getToken())) {
                requestBuilder.addHeader("X-A2A-Notification-Token", config.getToken());
            }

            // Add additional headers
            if (null != config.getAdditionalHeaders()) {
                // Extra headers are added after the fixed ones, through addHeader.
                config.getAdditionalHeaders().forEach(requestBuilder::addHeader);
            }

            // Send HTTP POST request
            return httpClient.sendAsync(requestBuilder.build(), optionsBuilder.build())
                    .thenCompose(httpResponse -> {
                        try {
                            // Read and ignore response content
                            IOUtils.toByteArray(httpResponse.getEntity().getContent());
                            int statusCode = httpResponse.getStatusCode();
                            // Only 2xx counts as delivered: 204 succeeds, while 302 or 500 gives a
                            // failed future with INTERNAL_ERROR.
                            if (statusCode < 200 || statusCode >= 300) {
                                LOGGER.error("Push notification callback returned status {} for taskId: {}", statusCode, taskId);
                                return CompletableFuture.<Void>failedFuture(new ModuleException("Push notification callback returned status " + statusCode + " for taskId: " + taskId,
                                        A2AErrorTypes.INTERNAL_ERROR));
                            }
                            LOGGER.info("Push notification sent successfully for taskId: {}", taskId);
                            // Stored configs are cleared only after a successful delivery, so a
                            // failed send leaves them for a retry.
                            if (clearAfterSend) {
                                taskStoreService.clearPushNotificationConfigs(taskId);
                            }
                            return CompletableFuture.completedFuture(null);
                        } catch (Exception e) {
                            LOGGER.error("Callback succeeded but failed to read response for taskId: {}", taskId, e);
                            return CompletableFuture.<Void>failedFuture(new ModuleException("Failed to process push notification response for taskId: " + taskId,
                                    A2AErrorTypes.INTERNAL_ERROR, e));
                        }
                    });
        } catch (Exception e) {
            // Catches failures while building the request, such as a config error, and returns
            // them as a failed future.
            LOGGER.error("Error in triggering notification callback for taskId: {}", taskId, e);
            return CompletableFuture.failedFuture(new ModuleException("Failed to send push notification for taskId: " + taskId,
                    A2AErrorTypes.INTERNAL_ERROR, e));
        }
    }

    public TaskStoreService getTaskStoreService() {
        return taskStoreService;
    }

    public SseClientRegistry getSseClientRegistry() {
        return sseClientRegistry;
    }
}

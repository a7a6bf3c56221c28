// Stand-in for a remote A2A agent: the A2A Java SDK's own server (DefaultRequestHandler,
// JSONRPCHandler, in-memory task, queue and push-config stores) served over JSON-RPC and SSE
// with com.sun.net.httpserver on loopback. Its executor answers each message with a working
// status, one artifact and, after a pause, completed.
package a2aserver;

import com.fasterxml.jackson.databind.JsonNode;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import io.a2a.server.ServerCallContext;
import io.a2a.server.agentexecution.AgentExecutor;
import io.a2a.server.agentexecution.RequestContext;
import io.a2a.server.auth.UnauthenticatedUser;
import io.a2a.server.events.EventQueue;
import io.a2a.server.events.InMemoryQueueManager;
import io.a2a.server.requesthandlers.DefaultRequestHandler;
import io.a2a.server.tasks.BasePushNotificationSender;
import io.a2a.server.tasks.InMemoryPushNotificationConfigStore;
import io.a2a.server.tasks.InMemoryTaskStore;
import io.a2a.server.tasks.TaskUpdater;
import io.a2a.spec.AgentCapabilities;
import io.a2a.spec.AgentCard;
import io.a2a.spec.AgentSkill;
import io.a2a.spec.CancelTaskRequest;
import io.a2a.spec.DeleteTaskPushNotificationConfigRequest;
import io.a2a.spec.GetTaskPushNotificationConfigRequest;
import io.a2a.spec.GetTaskRequest;
import io.a2a.spec.JSONParseError;
import io.a2a.spec.JSONRPCErrorResponse;
import io.a2a.spec.ListTaskPushNotificationConfigRequest;
import io.a2a.spec.MethodNotFoundError;
import io.a2a.spec.SendMessageRequest;
import io.a2a.spec.SendStreamingMessageRequest;
import io.a2a.spec.SendStreamingMessageResponse;
import io.a2a.spec.SetTaskPushNotificationConfigRequest;
import io.a2a.spec.TaskResubscriptionRequest;
import io.a2a.spec.TextPart;
import io.a2a.transport.jsonrpc.handler.JSONRPCHandler;
import io.a2a.util.Utils;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Flow;

public final class A2AServer implements AutoCloseable {

  private final HttpServer http;
  private final ExecutorService threads = Executors.newCachedThreadPool();
  private final JSONRPCHandler handler;
  private final AgentCard card;
  private final AgentCard extendedCard;

  private A2AServer(int port, long pauseMillis) throws IOException {
    http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
    String url = "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    AgentSkill echo = new AgentSkill.Builder().id("echo").name("Echo").description("Answers each message with an artifact")
        .tags(List.of("echo")).build();
    card = new AgentCard.Builder().name("Echo agent").description("Stand-in A2A agent on loopback").url(url)
        .version("1.0.0").protocolVersion("0.3.0").preferredTransport("JSONRPC")
        .capabilities(new AgentCapabilities.Builder().streaming(true).pushNotifications(true).build())
        .defaultInputModes(List.of("text")).defaultOutputModes(List.of("text")).skills(List.of(echo))
        .supportsAuthenticatedExtendedCard(true).build();
    AgentSkill admin = new AgentSkill.Builder().id("admin").name("Admin").description("Extended-card only skill")
        .tags(List.of("admin")).build();
    extendedCard = new AgentCard.Builder(card).skills(List.of(echo, admin)).build();
    InMemoryTaskStore tasks = new InMemoryTaskStore();
    InMemoryPushNotificationConfigStore pushConfigs = new InMemoryPushNotificationConfigStore();
    DefaultRequestHandler requests = DefaultRequestHandler.create(new EchoExecutor(pauseMillis), tasks,
        new InMemoryQueueManager(tasks), pushConfigs, new BasePushNotificationSender(pushConfigs), threads);
    handler = new JSONRPCHandler(card, requests, threads);
    http.setExecutor(threads);
    http.createContext("/", this::handle);
    http.start();
  }

  public static A2AServer start(int port, long pauseMillis) throws IOException {
    return new A2AServer(port, pauseMillis);
  }

  public int port() {
    return http.getAddress().getPort();
  }

  public String url() {
    return "http://127.0.0.1:" + port() + "/";
  }

  @Override
  public void close() {
    http.stop(0);
    threads.shutdownNow();
  }

  /** Usage: A2AServer [port] [pauseMillis]; runs until killed. */
  public static void main(String[] args) throws Exception {
    A2AServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 0, args.length > 1 ? Long.parseLong(args[1]) : 2000);
    System.out.println("A2A server listening on " + server.url());
    Thread.currentThread().join();
  }

  private void handle(HttpExchange ex) throws IOException {
    try (ex) {
      String path = ex.getRequestURI().getPath();
      if ("GET".equals(ex.getRequestMethod()) && path.equals("/.well-known/agent-card.json")) {
        send(ex, 200, Utils.toJsonString(card));
      } else if ("GET".equals(ex.getRequestMethod()) && path.equals("/agent/authenticatedExtendedCard")) {
        send(ex, 200, Utils.toJsonString(extendedCard));
      } else if ("POST".equals(ex.getRequestMethod()) && path.equals("/")) {
        rpc(ex, new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
      } else {
        send(ex, 404, "{\"error\":\"not found\"}");
      }
    } catch (Exception e) {
      send(ex, 500, Utils.toJsonString(new JSONRPCErrorResponse(null, new io.a2a.spec.InternalError(e.getMessage()))));
    }
  }

  private void rpc(HttpExchange ex, String body) throws Exception {
    JsonNode node;
    try {
      node = Utils.OBJECT_MAPPER.readTree(body);
    } catch (Exception e) {
      send(ex, 200, Utils.toJsonString(new JSONRPCErrorResponse(null, new JSONParseError())));
      return;
    }
    String method = node.path("method").asText();
    ServerCallContext ctx = new ServerCallContext(UnauthenticatedUser.INSTANCE, new HashMap<>(), Set.of());
    Object answer;
    switch (method) {
      case "message/send" -> answer = handler.onMessageSend(read(body, SendMessageRequest.class), ctx);
      case "tasks/get" -> answer = handler.onGetTask(read(body, GetTaskRequest.class), ctx);
      case "tasks/cancel" -> answer = handler.onCancelTask(read(body, CancelTaskRequest.class), ctx);
      case "tasks/pushNotificationConfig/set" ->
          answer = handler.setPushNotificationConfig(read(body, SetTaskPushNotificationConfigRequest.class), ctx);
      case "tasks/pushNotificationConfig/get" ->
          answer = handler.getPushNotificationConfig(read(body, GetTaskPushNotificationConfigRequest.class), ctx);
      case "tasks/pushNotificationConfig/list" ->
          answer = handler.listPushNotificationConfig(read(body, ListTaskPushNotificationConfigRequest.class), ctx);
      case "tasks/pushNotificationConfig/delete" ->
          answer = handler.deletePushNotificationConfig(read(body, DeleteTaskPushNotificationConfigRequest.class), ctx);
      case "message/stream" -> {
        stream(ex, handler.onMessageSendStream(read(body, SendStreamingMessageRequest.class), ctx));
        return;
      }
      case "tasks/resubscribe" -> {
        stream(ex, handler.onResubscribeToTask(read(body, TaskResubscriptionRequest.class), ctx));
        return;
      }
      // The A2A 0.3.0 JSON-RPC method agent/getAuthenticatedExtendedCard also ends here as method
      // not found, so the extended card is reachable only by the GET above.
      default -> answer = new JSONRPCErrorResponse(node.path("id").asText(null), new MethodNotFoundError());
    }
    send(ex, 200, Utils.toJsonString(answer));
  }

  private static <T> T read(String body, Class<T> type) throws IOException {
    return Utils.OBJECT_MAPPER.readValue(body, type);
  }

  /** Writes each event as an SSE "data:" line until the publisher completes. */
  private static void stream(HttpExchange ex, Flow.Publisher<SendStreamingMessageResponse> events) throws Exception {
    ex.getResponseHeaders().set("Content-Type", "text/event-stream");
    ex.getResponseHeaders().set("Cache-Control", "no-cache");
    ex.sendResponseHeaders(200, 0);
    OutputStream out = ex.getResponseBody();
    CountDownLatch done = new CountDownLatch(1);
    events.subscribe(new Flow.Subscriber<>() {
      private Flow.Subscription subscription;

      @Override
      public void onSubscribe(Flow.Subscription s) {
        subscription = s;
        s.request(Long.MAX_VALUE);
      }

      @Override
      public void onNext(SendStreamingMessageResponse item) {
        try {
          out.write(("data: " + Utils.toJsonString(item) + "\n\n").getBytes(StandardCharsets.UTF_8));
          out.flush();
        } catch (IOException e) {
          subscription.cancel();
          done.countDown();
        }
      }

      @Override
      public void onError(Throwable t) {
        done.countDown();
      }

      @Override
      public void onComplete() {
        done.countDown();
      }
    });
    done.await();
  }

  private static void send(HttpExchange ex, int status, String json) throws IOException {
    byte[] bytes = json.getBytes(StandardCharsets.UTF_8);
    ex.getResponseHeaders().set("Content-Type", "application/json");
    ex.sendResponseHeaders(status, bytes.length);
    ex.getResponseBody().write(bytes);
  }

  /** Working, one artifact echoing the user's text, a pause, then completed. */
  private static final class EchoExecutor implements AgentExecutor {
    private final long pauseMillis;

    EchoExecutor(long pauseMillis) {
      this.pauseMillis = pauseMillis;
    }

    @Override
    public void execute(RequestContext context, EventQueue queue) {
      TaskUpdater updater = new TaskUpdater(context, queue);
      if (context.getTask() == null) {
        updater.submit();
      }
      updater.startWork();
      updater.addArtifact(List.of(new TextPart("echo: " + context.getUserInput(" "))), null, "echo", null);
      try {
        Thread.sleep(pauseMillis);
      } catch (InterruptedException e) {
        Thread.currentThread().interrupt();
      }
      updater.complete();
    }

    @Override
    public void cancel(RequestContext context, EventQueue queue) {
      new TaskUpdater(context, queue).cancel();
    }
  }
}

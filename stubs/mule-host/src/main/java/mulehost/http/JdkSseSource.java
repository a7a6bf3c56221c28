// Stand-in for the Mule runtime's server-sent events client: reads a text/event-stream.
package mulehost.http;

import java.io.BufferedReader;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Consumer;

import org.mule.runtime.http.api.domain.message.request.HttpRequest;
import org.mule.runtime.http.api.domain.message.response.HttpResponse;
import org.mule.runtime.http.api.sse.ServerSentEvent;
import org.mule.runtime.http.api.sse.client.SseFailureContext;
import org.mule.runtime.http.api.sse.client.SseListener;
import org.mule.runtime.http.api.sse.client.SseSource;
import org.mule.runtime.http.api.sse.client.SseSourceConfig;

/**
 * Reads events on its own thread once opened, from the given response or from a GET of the given URL. When the
 * stream ends or breaks, listeners get {@code onClose} and the failure callbacks run (the end counts as a failure
 * of the connection); there is no reconnection.
 */
final class JdkSseSource implements SseSource {

  private final JdkHttpClient client;
  private final SseSourceConfig config;
  private final List<Object[]> listeners = new CopyOnWriteArrayList<>();
  private final List<Consumer<SseFailureContext>> failureCallbacks = new CopyOnWriteArrayList<>();
  private volatile BufferedReader reader;
  private volatile boolean closed;
  // A stream opened from a response may end before its listeners are registered: reading waits for
  // the first listener, and a failure callback registered after the end runs at once.
  private final java.util.concurrent.CountDownLatch registered = new java.util.concurrent.CountDownLatch(1);
  private SseFailureContext ended;

  JdkSseSource(JdkHttpClient client, SseSourceConfig config) {
    this.client = client;
    this.config = config;
  }

  @Override
  public void register(SseListener listener) {
    listeners.add(new Object[] {null, listener});
    registered.countDown();
  }

  @Override
  public void register(String eventName, SseListener listener) {
    listeners.add(new Object[] {eventName, listener});
    registered.countDown();
  }

  @Override
  public void doOnConnectionFailure(Consumer<SseFailureContext> onConnectionFailure) {
    SseFailureContext end;
    synchronized (failureCallbacks) {
      failureCallbacks.add(onConnectionFailure);
      end = ended;
    }
    if (end != null) {
      onConnectionFailure.accept(end);
    }
  }

  @Override
  public void open() {
    Thread t = new Thread(this::read, "sse-source");
    t.setDaemon(true);
    t.start();
  }

  private void read() {
    HttpResponse response = config.getResponse();
    Throwable error = null;
    try {
      if (response == null) {
        response = client.send(HttpRequest.builder().method("GET").uri(config.getUrl())
            .addHeader("Accept", "text/event-stream").build(), -1, true, null);
        if (response.getStatusCode() >= 300) {
          throw new IOException("event stream request answered " + response.getStatusCode());
        }
      }
      registered.await(10, java.util.concurrent.TimeUnit.SECONDS);
      reader = new BufferedReader(new InputStreamReader(response.getEntity().getContent(), StandardCharsets.UTF_8));
      parse(reader);
      error = new EOFException("The event stream ended");
    } catch (Exception e) {
      error = e;
    }
    listeners.forEach(l -> ((SseListener) l[1]).onClose());
    if (!closed) {
      Throwable cause = error;
      HttpResponse last = response;
      SseFailureContext ctx = new SseFailureContext() {

        @Override
        public Throwable error() {
          return cause;
        }

        @Override
        public HttpResponse response() {
          return last;
        }
      };
      List<Consumer<SseFailureContext>> callbacks;
      synchronized (failureCallbacks) {
        ended = ctx;
        callbacks = List.copyOf(failureCallbacks);
      }
      callbacks.forEach(c -> c.accept(ctx));
    }
  }

  private void parse(BufferedReader in) throws IOException {
    String name = null;
    String id = null;
    Long retry = null;
    StringBuilder data = null;
    String line;
    while (!closed && (line = in.readLine()) != null) {
      if (line.isEmpty()) {
        if (data != null) {
          dispatch(new ServerSentEvent(name, data.toString(), id, retry));
        }
        name = null;
        data = null;
        retry = null;
        continue;
      }
      if (line.startsWith(":")) {
        continue;
      }
      int colon = line.indexOf(':');
      String field = colon < 0 ? line : line.substring(0, colon);
      String value = colon < 0 ? "" : line.substring(colon + 1);
      if (value.startsWith(" ")) {
        value = value.substring(1);
      }
      switch (field) {
        case "event":
          name = value;
          break;
        case "data":
          data = data == null ? new StringBuilder(value) : data.append('\n').append(value);
          break;
        case "id":
          id = value;
          break;
        case "retry":
          try {
            retry = Long.parseLong(value.trim());
          } catch (NumberFormatException e) {
            // ignored, as the format says
          }
          break;
        default:
          break;
      }
    }
    // The event-stream format discards data still pending when the stream ends without a closing
    // blank line; this stub dispatches that incomplete event to the listeners instead.
    if (data != null && !closed) {
      dispatch(new ServerSentEvent(name, data.toString(), id, retry));
    }
  }

  private void dispatch(ServerSentEvent event) {
    for (Object[] l : listeners) {
      if (l[0] == null || l[0].equals(event.getName())) {
        ((SseListener) l[1]).onEvent(event);
      }
    }
  }

  @Override
  public void close() {
    closed = true;
    BufferedReader r = reader;
    if (r != null) {
      try {
        r.close();
      } catch (IOException e) {
        // already closing
      }
    }
  }
}

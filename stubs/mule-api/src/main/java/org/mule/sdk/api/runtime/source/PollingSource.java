// Stand-in for the Mule SDK API: PollingSource.
package org.mule.sdk.api.runtime.source;

import java.io.Serializable;
import java.util.Comparator;
import java.util.HashSet;
import java.util.Optional;
import java.util.Set;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.function.Consumer;
import org.mule.runtime.api.connection.ConnectionException;
import org.mule.runtime.api.exception.MuleException;
import org.mule.sdk.api.runtime.operation.Result;

/**
 * A source that polls: once started it calls {@link #poll} now and then every
 * {@code mule.polling.frequency} milliseconds (a system property, 60000 by default). Each accepted
 * item goes to the source callback; items whose watermark is below the one kept from the previous
 * polls, or at that watermark with no id or an id already taken, are rejected.
 */
public abstract class PollingSource<T, A> extends Source<T, A> {

  private final Object lock = new Object();
  private ScheduledExecutorService scheduler;
  private SourceCallback<T, A> callback;
  private volatile boolean stopping;
  /**
   * The watermark and the ids taken at it live only in this instance's memory, while the Mule
   * runtime stores polling watermarks in an object store so they outlast a restart.
   */
  private Serializable watermark;
  private final Set<String> idsAtWatermark = new HashSet<>();
  @SuppressWarnings("rawtypes")
  private Comparator comparator;

  protected abstract void doStart() throws MuleException;

  protected abstract void doStop();

  public abstract void poll(PollContext<T, A> pollContext);

  /** Called for each item offered but not taken. */
  public abstract void onRejectedItem(Result<T, A> result, SourceCallbackContext callbackContext);

  @Override
  public final void onStart(SourceCallback<T, A> sourceCallback) throws MuleException {
    doStart();
    stopping = false;
    callback = sourceCallback;
    // Here the delay between polls comes from a system property, while in Mule the scheduling
    // strategy configured on the source decides when poll runs.
    long frequency = Long.getLong("mule.polling.frequency", 60000L);
    scheduler = Executors.newSingleThreadScheduledExecutor(r -> {
      Thread t = new Thread(r, "poll-" + getClass().getSimpleName());
      t.setDaemon(true);
      return t;
    });
    scheduler.scheduleWithFixedDelay(this::pollOnce, 0, frequency, TimeUnit.MILLISECONDS);
  }

  @Override
  public final void onStop() {
    stopping = true;
    if (scheduler != null) {
      scheduler.shutdownNow();
      scheduler = null;
    }
    doStop();
  }

  private void pollOnce() {
    synchronized (lock) {
      Context context = new Context();
      try {
        poll(context);
      } catch (RuntimeException e) {
        callback.onConnectionException(new ConnectionException(e));
        return;
      }
      if (context.newWatermark != null && !context.newWatermark.equals(watermark)) {
        watermark = context.newWatermark;
        idsAtWatermark.clear();
      }
      idsAtWatermark.addAll(context.newIds);
    }
  }

  @SuppressWarnings("unchecked")
  private int compare(Serializable a, Serializable b) {
    if (comparator != null) {
      return comparator.compare(a, b);
    }
    if (a instanceof Comparable && b != null && a.getClass().isInstance(b)) {
      return ((Comparable<Object>) a).compareTo(b);
    }
    return 0;
  }

  private final class Context implements PollContext<T, A> {

    private Serializable newWatermark;
    private final Set<String> newIds = new HashSet<>();

    @Override
    public PollItemStatus accept(Consumer<PollItem<T, A>> consumer) {
      if (stopping) {
        return PollItemStatus.SOURCE_STOPPING;
      }
      Item item = new Item(callback.createContext());
      consumer.accept(item);
      if (item.watermark != null && watermark != null) {
        int order = compare(item.watermark, watermark);
        if (order < 0 || (order == 0 && (item.id == null || idsAtWatermark.contains(item.id)))) {
          onRejectedItem(item.result, item.context);
          return PollItemStatus.FILTERED_BY_WATERMARK;
        }
      }
      // Here only an id repeated within this same poll is caught, while the Mule runtime rejects
      // an id as long as an item with that id is still being processed.
      if (item.id != null && !newIds.add(item.id)) {
        onRejectedItem(item.result, item.context);
        return PollItemStatus.ALREADY_IN_PROCESS;
      }
      if (item.watermark != null) {
        if (newWatermark == null || compare(item.watermark, newWatermark) > 0) {
          newWatermark = item.watermark;
        }
      }
      callback.handle(item.result, item.context);
      return PollItemStatus.ACCEPTED;
    }

    @Override
    @SuppressWarnings("unchecked")
    public <W extends Serializable> Optional<W> getWatermark() {
      return Optional.ofNullable((W) watermark);
    }

    @Override
    public boolean isSourceStopping() {
      return stopping;
    }

    @Override
    public void setWatermarkComparator(Comparator<? extends Serializable> watermarkComparator) {
      comparator = watermarkComparator;
    }

    @Override
    public void onConnectionException(ConnectionException exception) {
      callback.onConnectionException(exception);
    }
  }

  private final class Item implements PollContext.PollItem<T, A> {

    private final SourceCallbackContext context;
    private Result<T, A> result;
    private Serializable watermark;
    private String id;

    Item(SourceCallbackContext context) {
      this.context = context;
    }

    @Override
    public SourceCallbackContext getSourceCallbackContext() {
      return context;
    }

    @Override
    public PollContext.PollItem<T, A> setResult(Result<T, A> result) {
      this.result = result;
      return this;
    }

    @Override
    public PollContext.PollItem<T, A> setWatermark(Serializable watermark) {
      this.watermark = watermark;
      return this;
    }

    @Override
    public PollContext.PollItem<T, A> setId(String id) {
      this.id = id;
      return this;
    }
  }
}

// Stand-in for the Mule extension API: PollContext.
package org.mule.runtime.extension.api.runtime.source;

import java.io.Serializable;
import java.util.Comparator;
import java.util.Optional;
import java.util.function.Consumer;
import org.mule.runtime.api.connection.ConnectionException;
import org.mule.runtime.extension.api.runtime.operation.Result;

/** What a {@link PollingSource} offers the items of one poll to. */
public interface PollContext<T, A> {

  /** Offers one item, filled in by {@code consumer}; tells whether it was taken. */
  PollItemStatus accept(Consumer<PollItem<T, A>> consumer);

  /** The watermark kept from the previous polls, if any. */
  <W extends Serializable> Optional<W> getWatermark();

  boolean isSourceStopping();

  /** How watermarks are compared; by default by their natural order. */
  void setWatermarkComparator(Comparator<? extends Serializable> comparator);

  void onConnectionException(ConnectionException exception);

  /** One item of a poll. */
  interface PollItem<T, A> {

    SourceCallbackContext getSourceCallbackContext();

    PollItem<T, A> setResult(Result<T, A> result);

    PollItem<T, A> setWatermark(Serializable watermark);

    PollItem<T, A> setId(String id);
  }

  /** What became of an offered item. */
  enum PollItemStatus {
    ACCEPTED,
    FILTERED_BY_WATERMARK,
    ALREADY_IN_PROCESS,
    SOURCE_STOPPING
  }
}

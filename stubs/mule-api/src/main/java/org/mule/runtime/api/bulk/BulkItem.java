// Stand-in for the Mule runtime API: BulkItem.
package org.mule.runtime.api.bulk;

import java.io.Serializable;
import java.util.Optional;

/** The outcome of one item of a bulk operation. */
public final class BulkItem<T> implements Serializable {

  private static final long serialVersionUID = 1L;

  private final Serializable id;
  private final T payload;
  private final boolean successful;
  private final String message;
  private final Exception exception;
  private final String statusCode;

  private BulkItem(Serializable id, T payload, boolean successful, String message, Exception exception,
                   String statusCode) {
    this.id = id;
    this.payload = payload;
    this.successful = successful;
    this.message = message;
    this.exception = exception;
    this.statusCode = statusCode;
  }

  public static <T> Builder<T> builder() {
    return new Builder<>();
  }

  public Serializable getId() {
    return id;
  }

  public T getPayload() {
    return payload;
  }

  public boolean isSuccessful() {
    return successful;
  }

  public String getMessage() {
    return message;
  }

  public Optional<Exception> getException() {
    return Optional.ofNullable(exception);
  }

  public String getStatusCode() {
    return statusCode;
  }

  @Override
  public String toString() {
    return "BulkItem{id=" + id + ", successful=" + successful + ", message=" + message + ", payload=" + payload + "}";
  }

  /** Builds a {@link BulkItem}. */
  public static final class Builder<T> {

    private Serializable id;
    private T payload;
    private boolean successful = true;
    private String message;
    private Exception exception;
    private String statusCode;

    public Builder<T> id(Serializable id) {
      this.id = id;
      return this;
    }

    public Builder<T> payload(T payload) {
      this.payload = payload;
      return this;
    }

    public Builder<T> successful(boolean successful) {
      this.successful = successful;
      return this;
    }

    public Builder<T> message(String message) {
      this.message = message;
      return this;
    }

    public Builder<T> exception(Exception exception) {
      this.exception = exception;
      return this;
    }

    public Builder<T> statusCode(String statusCode) {
      this.statusCode = statusCode;
      return this;
    }

    public BulkItem<T> build() {
      return new BulkItem<>(id, payload, successful, message, exception, statusCode);
    }
  }
}

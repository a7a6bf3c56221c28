// Stand-in for the Mule runtime API: ConnectionException.
package org.mule.runtime.api.connection;

import java.util.Optional;

import org.mule.runtime.api.exception.MuleException;
import org.mule.runtime.api.i18n.I18nMessageFactory;
import org.mule.runtime.api.message.ErrorType;

/** A failure to create or use a connection. */
public class ConnectionException extends MuleException {

  private static final long serialVersionUID = 1L;

  private final transient ErrorType errorType;
  private final transient Object connection;

  public ConnectionException(String message) {
    this(message, null, null, null);
  }

  public ConnectionException(String message, Throwable cause) {
    this(message, cause, null, null);
  }

  public ConnectionException(Throwable cause) {
    this(cause, null);
  }

  public ConnectionException(Throwable cause, Object connection) {
    super(cause);
    this.errorType = null;
    this.connection = connection;
  }

  public ConnectionException(String message, Throwable cause, ErrorType errorType) {
    this(message, cause, errorType, null);
  }

  public ConnectionException(String message, Throwable cause, ErrorType errorType, Object connection) {
    super(I18nMessageFactory.createStaticMessage(message), cause);
    this.errorType = errorType;
    this.connection = connection;
  }

  public Optional<ErrorType> getErrorType() {
    return Optional.ofNullable(errorType);
  }

  public Optional<Object> getConnection() {
    return Optional.ofNullable(connection);
  }
}

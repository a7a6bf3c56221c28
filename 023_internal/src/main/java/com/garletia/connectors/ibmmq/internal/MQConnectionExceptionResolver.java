package com.garletia.connectors.ibmmq.internal;

import java.util.Optional;

import javax.jms.JMSException;

import org.mule.jms.commons.internal.source.ExceptionResolver;
import org.mule.runtime.api.connection.ConnectionException;

/**
 * Treats a JMS failure reported to the listener (a broken connection to the queue manager) as a lost
 * connection, so the runtime's reconnection starts; other failures are not connection failures.
 */
public class MQConnectionExceptionResolver implements ExceptionResolver {

  @Override
  public Optional<ConnectionException> resolveConnectionException(Exception failure) {
    // Every JMSException counts as a lost connection; any other failure gives empty.
    if (failure instanceof JMSException) {
      Exception linked = ((JMSException) failure).getLinkedException();
      // The linked exception's message is appended, as it may hold the provider's underlying
      // cause.
      String message = failure.getMessage() + (linked == null ? "" : ": " + linked.getMessage());
      return Optional.of(new ConnectionException(message, failure));
    }
    return Optional.empty();
  }
}

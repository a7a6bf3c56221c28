/*
 * Resets per-connection MQ state when the JMS listener infrastructure releases resources. Removing
 * a consumer's listener detaches it and then disables it, even if detaching fails. Cleaning a
 * connection uses reflection to walk two nested private objects and clear a flag. The walk is
 * connection, then its "commonConn", then that object's "exceptionListenerProxy", where
 * "connectionBrokenExReceived" is set to false.
 */
package com.garletia.connectors.ibmmq.internal.listener;

import java.lang.reflect.Field;

import javax.jms.Connection;

import org.mule.jms.commons.internal.source.DefaultJmsResourceReleaser;
import org.mule.jms.commons.internal.source.push.MessageListenerContext;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class MQJmsResourceReleaser extends DefaultJmsResourceReleaser { //NOSONAR

  private final Logger LOGGER = LoggerFactory.getLogger(this.getClass());

  @Override
  public void releaseConsumerMessageListener(MessageListenerContext info) {
    try {
      // Passing null detaches the listener; any failure is only logged, so the disable on the next
      // step still runs.
      info.getConsumer().listen(null);
    } catch (Exception ex) {
      LOGGER.error("Exception found while removing the messageListener", ex);
    }
    info.getListener().setEnabled(false);
  }

  /**
   * Attempts to set to false the boolean flag "connectionBrokenExReceived" from the "exceptionListenerProxy" instance that belongs
   * to the MQ Connection object ('commonConn')
   *
   * @param connection the MQ connection to clean up
   */
  @Override
  protected void doCleanConnection(Connection connection) {
    try {
      // Each step needs the previous one's value; a missing field stops the chain and is logged at
      // debug level only.
      Object jmsConnection = setAccessibleAndGetFieldValue(connection, "commonConn");
      Object providerExceptionListener = setAccessibleAndGetFieldValue(jmsConnection, "exceptionListenerProxy");
      setAccessibleAndSetFieldValue(providerExceptionListener, "connectionBrokenExReceived", false);
    } catch (NoSuchFieldException | IllegalAccessException e) {
      LOGGER.debug(String.format("An error occurred accessing MQ Connection [%s] for cleanup:", connection.getClass().getName()), e);
    }
  }

  private Object setAccessibleAndGetFieldValue(Object fieldOwner, String fieldName)
      throws NoSuchFieldException, IllegalAccessException {
    Field field = getDeclaredField(fieldOwner, fieldName);
    // Lets get and set work on non-public fields.
    field.setAccessible(true);
    return field.get(fieldOwner);
  }

  private void setAccessibleAndSetFieldValue(Object fieldOwner, String fieldName, Object newValue)
      throws NoSuchFieldException, IllegalAccessException {
    Field field = getDeclaredField(fieldOwner, fieldName);
    field.setAccessible(true);
    field.set(fieldOwner, newValue);
  }

  private Field getDeclaredField(Object fieldOwner, String fieldName) throws NoSuchFieldException {
    Class<?> aClass = fieldOwner.getClass();
    try {
      // The lookup checks the runtime class and then only its direct superclass; if both miss, the
      // second NoSuchFieldException propagates to the caller.
      return aClass.getDeclaredField(fieldName);
    } catch (NoSuchFieldException e) {
      return aClass.getSuperclass().getDeclaredField(fieldName);
    }
  }
}

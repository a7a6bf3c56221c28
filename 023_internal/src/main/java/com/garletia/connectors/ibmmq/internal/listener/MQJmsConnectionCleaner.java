/*
 * Clears an IBM MQ JMS connection's broken-connection flag when the connection is cleaned, by
 * reaching into the provider's non-public fields with reflection. doClean follows connection to
 * commonConn to exceptionListenerProxy, then sets connectionBrokenExReceived to false, using two
 * helpers that share one field lookup.
 */
package com.garletia.connectors.ibmmq.internal.listener;

import static java.lang.String.format;

import com.ibm.msg.client.jms.internal.JmsConnectionImpl;

import java.lang.reflect.Field;

import javax.jms.Connection;

import org.mule.jms.commons.internal.source.DefaultJmsConnectionCleaner;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class MQJmsConnectionCleaner extends DefaultJmsConnectionCleaner {

  /**
   * Each instance gets a logger named after its runtime class.
   */
  private final Logger LOGGER = LoggerFactory.getLogger(this.getClass());

  @Override
  protected void doClean(Connection connection) {
    try {
      // Clear the provider exception listener's broken-connection flag through reflection
      JmsConnectionImpl jmsConnection = (JmsConnectionImpl) setAccessibleAndGetFieldValue(connection, "commonConn");

      Object providerExceptionListener = setAccessibleAndGetFieldValue(jmsConnection, "exceptionListenerProxy");
      // The boxed false is unwrapped by Field.set if the target field is a primitive boolean.
      setAccessibleAndSetFieldValue(providerExceptionListener, "connectionBrokenExReceived", false);

    } catch (NoSuchFieldException | IllegalAccessException e) {
      // Only the two reflective exceptions are caught and logged at debug level; a failed cast
      // still propagates.
      LOGGER.debug(format("An error occurred accessing MQ Connection [%s] for cleanup:", connection.getClass().getName()), e);
    }
  }

  private Object setAccessibleAndGetFieldValue(Object fieldOwner, String fieldName)
      throws NoSuchFieldException, IllegalAccessException {
    Field field = getDeclaredField(fieldOwner, fieldName);
    // Without this, reading a non-public field throws IllegalAccessException.
    field.setAccessible(true);
    return field.get(fieldOwner);
  }

  private void setAccessibleAndSetFieldValue(Object fieldOwner, String fieldName, Object newValue)
      throws NoSuchFieldException, IllegalAccessException {
    Field field = getDeclaredField(fieldOwner, fieldName);
    field.setAccessible(true);
    field.set(fieldOwner, newValue);
  }

  // Looks the field up on the owner's class, falling back to its direct superclass
  private Field getDeclaredField(Object fieldOwner, String fieldName) throws NoSuchFieldException {
    Class<?> ownerClass = fieldOwner.getClass();
    try {
      return ownerClass.getDeclaredField(fieldName);
    } catch (NoSuchFieldException e) {
      // Only one superclass level is searched, so a field declared higher up raises
      // NoSuchFieldException here.
      return ownerClass.getSuperclass().getDeclaredField(fieldName);
    }
  }
}

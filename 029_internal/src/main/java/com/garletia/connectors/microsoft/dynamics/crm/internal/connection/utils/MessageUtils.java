package com.garletia.connectors.microsoft.dynamics.crm.internal.connection.utils;

import org.apache.cxf.message.Message;

/**
 * Reads a property from a CXF message or, failing that, from its exchange and endpoint.
 */
public final class MessageUtils {

  private MessageUtils() {}

  public static Object getContextualObject(Message message, String key) {
    return message.getContextualProperty(key);
  }

  /**
   * When the property is absent everywhere, defaultValue is returned.
   */
  public static boolean getContextualBoolean(Message message, String key, boolean defaultValue) {
    return org.apache.cxf.message.MessageUtils.getContextualBoolean(message, key, defaultValue);
  }
}

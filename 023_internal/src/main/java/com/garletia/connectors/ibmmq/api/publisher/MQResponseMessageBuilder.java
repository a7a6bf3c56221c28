/*
 * Builds the reply JMS message from the session. Binary bodies become a BytesMessage and anything
 * else becomes a TextMessage of its string form. Each configured property is then set on whichever
 * message was made.
 */
package com.garletia.connectors.ibmmq.api.publisher;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.util.Map;

import javax.jms.BytesMessage;
import javax.jms.JMSException;
import javax.jms.Message;
import javax.jms.Session;

import org.mule.jms.commons.api.message.JmsMessageBuilder;
import org.mule.runtime.extension.api.annotation.param.Content;
import org.mule.runtime.extension.api.annotation.param.Optional;
import org.mule.runtime.extension.api.annotation.param.Parameter;
import org.mule.runtime.extension.api.annotation.param.display.Summary;

/**
 * The reply sent to a consumed message's JMSReplyTo destination: a body (text, or bytes for binary
 * content) and user properties.
 */
public class MQResponseMessageBuilder implements JmsMessageBuilder {

  @Parameter
  @Optional(defaultValue = "#[payload]")
  @Content(primary = true)
  @Summary("The body of the reply")
  private Object body;

  @Parameter
  @Optional
  @Content
  @Summary("The JMS user properties of the reply")
  private Map<String, Object> properties;

  @Override
  public Message build(Session session) throws JMSException {
    Message message;
    // Only byte arrays and input streams count as binary; any other object, such as a map, is sent
    // as its toString text.
    if (body instanceof byte[] || body instanceof InputStream) {
      BytesMessage bytes = session.createBytesMessage();
      // A stream is read fully into memory before being written, and it is not closed here.
      bytes.writeBytes(body instanceof byte[] ? (byte[]) body : readAll((InputStream) body));
      message = bytes;
    } else {
      // A null body gives a TextMessage with null text rather than a failure.
      message = session.createTextMessage(body == null ? null : body.toString());
    }
    if (properties != null) {
      for (Map.Entry<String, Object> property : properties.entrySet()) {
        // Under JMS, object properties accept only primitive wrappers and String, so other value
        // types raise MessageFormatException.
        message.setObjectProperty(property.getKey(), property.getValue());
      }
    }
    return message;
  }

  private static byte[] readAll(InputStream in) {
    try {
      return in.readAllBytes();
    } catch (IOException e) {
      // The exception is wrapped as unchecked so readAll can sit inside the expression in build,
      // which declares only JMSException.
      throw new UncheckedIOException(e);
    }
  }
}

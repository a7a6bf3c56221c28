/*
 * Wraps a Kafka Producer and turns its asynchronous send acknowledgements into Mule
 * CompletionCallback outcomes. Each send builds a record from the topic, key and message, and
 * close releases the producer.
 */
package com.garletia.connectors.kafka.internal.service;

import com.garletia.connectors.kafka.internal.error.exception.UnableToSendMessageToTopicException;

import org.apache.kafka.clients.producer.Producer;
import org.apache.kafka.clients.producer.ProducerRecord;
import org.mule.runtime.extension.api.runtime.operation.Result;
import org.mule.runtime.extension.api.runtime.process.CompletionCallback;

public class MuleProducer {

  /**
   * One shared empty result is reused for every successful send, since the callback carries no
   * payload or attributes.
   */
  private static final Result<Void, Void> VOID_RESULT = Result.<Void, Void>builder().build();
  private Producer<Object, Object> producer;

  public MuleProducer(Producer<Object, Object> producer) {
    this.producer = producer;
  }

  public void send(String topic, Object key, Object message, CompletionCallback<Void, Void> completionCallback) {

    // The send call returns at once. The lambda runs later, once per record, when Kafka
    // acknowledges or rejects it, and it calls error or success on the callback.
    producer.send(new ProducerRecord<>(topic, key, message), (recordMetadata, e) -> {
      if (e != null) {
        completionCallback.error(new UnableToSendMessageToTopicException("Producer unable to send message to topic."
            + e.getMessage(), e));
      } else {
        completionCallback.success(VOID_RESULT);
      }
    });
  }

  public void shutdown() {
    // After close, further send calls on this producer are rejected by Kafka.
    producer.close();
  }

}

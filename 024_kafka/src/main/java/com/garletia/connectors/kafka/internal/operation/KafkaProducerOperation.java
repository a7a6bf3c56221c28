/*
 * Exposes the Publish Message operation, which hands the topic, optional key, message stream and
 * completion callback to the Kafka service of the producer connection. The method returns nothing
 * itself; completion goes through the callback passed to send. Two exceptions thrown synchronously
 * by send are turned into ModuleExceptions, and both of their error types are listed in
 * KafkaErrorTypeProvider.
 */
package com.garletia.connectors.kafka.internal.operation;

import com.garletia.connectors.kafka.internal.config.KafkaProducerConfiguration;
import com.garletia.connectors.kafka.internal.connection.KafkaProducerConnection;
import com.garletia.connectors.kafka.internal.error.KafkaErrorType;
import com.garletia.connectors.kafka.internal.error.exception.UnableToSendMessageToTopicException;
import com.garletia.connectors.kafka.internal.error.provider.KafkaErrorTypeProvider;

import java.io.InputStream;

import org.apache.kafka.common.errors.InvalidConfigurationException;
import org.mule.runtime.extension.api.annotation.error.Throws;
import org.mule.runtime.extension.api.annotation.param.Config;
import org.mule.runtime.extension.api.annotation.param.Connection;
import org.mule.runtime.extension.api.annotation.param.Content;
import org.mule.runtime.extension.api.annotation.param.Optional;
import org.mule.runtime.extension.api.annotation.param.display.DisplayName;
import org.mule.runtime.extension.api.exception.ModuleException;
import org.mule.runtime.extension.api.runtime.process.CompletionCallback;

@Throws(KafkaErrorTypeProvider.class)
public class KafkaProducerOperation {

  /**
   * Publish messages to Kafka.
   *
   * Integrates Kafka producer api for sending messages to kafka topics.
   *
   */
  @DisplayName("Publish Message")
  public void producer(@Config KafkaProducerConfiguration config,
                       @Connection KafkaProducerConnection connection,
                       String topic,
                       @Optional String key,
                       @Content InputStream message, CompletionCallback<Void, Void> completionCallback) {

    try {
      // The key is null when left unset and is passed on unchanged. Only exceptions thrown while
      // send is running reach the catch blocks below.
      connection.getKafkaService().send(topic, key, message, completionCallback);
    } catch (InvalidConfigurationException invalidConfigurationException) {
      throw new ModuleException("Invalid data for configurations on configure operation", KafkaErrorType.VALIDATION);
    } catch (UnableToSendMessageToTopicException sendException) {
      // A send failure is reported under CONNECTIVITY rather than UNABLE_TO_SEND_MESSAGE, with
      // only a fixed message and no cause attached.
      throw new ModuleException("Producer unable to send message to topic.", KafkaErrorType.CONNECTIVITY);
    }
  }
}

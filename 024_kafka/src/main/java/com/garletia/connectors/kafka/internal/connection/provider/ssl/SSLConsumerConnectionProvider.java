/*
 * Provides the SSL variant of the Kafka consumer connection. It builds the basic consumer
 * properties through the parent, then passes them with the SSL parameter group to the SSLDecorator
 * step before returning them.
 */
package com.garletia.connectors.kafka.internal.connection.provider.ssl;

import com.garletia.connectors.kafka.internal.connection.provider.basic.BasicConsumerConnectionProvider;
import com.garletia.connectors.kafka.internal.connection.provider.decorator.SSLDecorator;
import com.garletia.connectors.kafka.internal.connection.provider.param.SSLParamsGroup;

import java.util.Properties;

import org.mule.runtime.api.connection.ConnectionException;
import org.mule.runtime.extension.api.annotation.Alias;
import org.mule.runtime.extension.api.annotation.param.ParameterGroup;
import org.mule.runtime.extension.api.annotation.param.display.DisplayName;

@Alias("ssl-kafka-consumer-connection")
@DisplayName("Kafka SSL Consumer Connection")
public class SSLConsumerConnectionProvider extends BasicConsumerConnectionProvider implements SSLDecorator {

  /**
   * SSL parameters
   */
  @ParameterGroup(name = "SSL Parameters")
  private SSLParamsGroup sslParamsGroup;

  /**
   * The parent's steps run first so the SSL step sees a fully built basic property set; the
   * Kerberos SSL consumer subclass calls this method and adds its own step afterwards.
   */
  @Override
  public Properties buildProperties() throws ConnectionException {
    Properties properties = super.buildProperties();

    onBuiltProperties(properties, sslParamsGroup);

    return properties;
  }

  public void setSslParamsGroup(SSLParamsGroup sslParamsGroup) {
    this.sslParamsGroup = sslParamsGroup;
  }
}

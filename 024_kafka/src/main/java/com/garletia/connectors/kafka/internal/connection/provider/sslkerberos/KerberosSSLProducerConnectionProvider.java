/*
 * Provides the Kerberos-over-SSL producer connection by layering property steps. The parent
 * supplies the basic producer properties and the SSL step, then the Kerberos step runs with this
 * class's parameter group, and finally security.protocol is set to SASL_SSL.
 */
package com.garletia.connectors.kafka.internal.connection.provider.sslkerberos;

import com.garletia.connectors.kafka.internal.connection.provider.decorator.KerberosDecorator;
import com.garletia.connectors.kafka.internal.connection.provider.param.KerberosParamsGroup;
import com.garletia.connectors.kafka.internal.connection.provider.ssl.SSLProducerConnectionProvider;

import java.util.Properties;

import org.mule.runtime.api.connection.ConnectionException;
import org.mule.runtime.extension.api.annotation.Alias;
import org.mule.runtime.extension.api.annotation.param.ParameterGroup;
import org.mule.runtime.extension.api.annotation.param.display.DisplayName;

@Alias("kerberos-ssl-kafka-producer-connection")
@DisplayName("Kafka Kerberos SSL Producer Connection")
public class KerberosSSLProducerConnectionProvider extends SSLProducerConnectionProvider implements KerberosDecorator {

  /**
   * Kerberos configuration parameters
   */
  @ParameterGroup(name = "Kerberos")
  private KerberosParamsGroup kerberosParams;

  /**
   * The order matters: the Kerberos step works on properties that already hold the SSL settings,
   * and security.protocol is written last, so no earlier step in the chain is the final one to set
   * that key.
   */
  @Override
  public Properties buildProperties() throws ConnectionException {
    Properties properties = super.buildProperties();

    onPropertyBuilt(properties, kerberosParams);

    setProperty(properties, "security.protocol", "SASL_SSL");

    return properties;
  }

  public void setKerberosParams(KerberosParamsGroup kerberosParams) {
    this.kerberosParams = kerberosParams;
  }
}

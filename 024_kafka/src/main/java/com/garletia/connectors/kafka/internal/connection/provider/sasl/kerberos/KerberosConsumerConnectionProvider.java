/*
 * Consumer connection provider for SASL/GSSAPI (Kerberos). It applies the parent's SASL settings,
 * then overlays the Kerberos settings from its parameter group. It also turns Kafka login failures
 * into a Kerberos-specific error.
 */
package com.garletia.connectors.kafka.internal.connection.provider.sasl.kerberos;

import com.garletia.connectors.kafka.api.connection.provider.KerberosConnectionParams;
import com.garletia.connectors.kafka.internal.connection.ConsumerConnection;
import com.garletia.connectors.kafka.internal.connection.provider.sasl.SaslConsumerConnectionProvider;
import com.garletia.connectors.kafka.internal.error.exception.KerberosLoginException;

import java.util.Properties;

import javax.security.auth.login.LoginException;

import org.apache.kafka.common.KafkaException;
import org.mule.runtime.api.connection.CachedConnectionProvider;
import org.mule.runtime.api.lifecycle.InitialisationException;
import org.mule.runtime.extension.api.annotation.Alias;
import org.mule.runtime.extension.api.annotation.param.ParameterGroup;
import org.mule.runtime.extension.api.annotation.param.display.DisplayName;

@Alias("consumer-sasl-gssapi-connection")
@DisplayName("Consumer Kerberos Connection")
public class KerberosConsumerConnectionProvider extends SaslConsumerConnectionProvider
    implements CachedConnectionProvider<ConsumerConnection> {

  @ParameterGroup(name = "SASL/GSSAPI")
  private KerberosConnectionParams kerberosConnectionParams;

  @Override
  protected void handleConnectionException(KafkaException kafkaException) {
    // A KafkaException caused by a LoginException becomes a KerberosLoginException that keeps the
    // message and the cause. Any other exception goes to the parent's handling.
    if (kafkaException.getCause() instanceof LoginException) {
      throw new KerberosLoginException(kafkaException.getMessage(), kafkaException);
    }

    super.handleConnectionException(kafkaException);
  }

  @Override
  protected void initialise(Properties properties) throws InitialisationException {
    // The parent runs first, so the Kerberos values are written last and replace any of the same
    // keys the parent set.
    super.initialise(properties);

    KerberosConnectionProviderUtils.setKerberosProperties(properties, kerberosConnectionParams);
  }

}

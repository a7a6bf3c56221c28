/*
 * Producer connection provider for SASL/GSSAPI (Kerberos), configured from the SASL/GSSAPI
 * parameter group.
 */
package com.garletia.connectors.kafka.internal.connection.provider.sasl.kerberos;

import com.garletia.connectors.kafka.api.connection.provider.KerberosConnectionParams;
import com.garletia.connectors.kafka.internal.connection.ProducerConnection;
import com.garletia.connectors.kafka.internal.connection.provider.sasl.SaslProducerConnectionProvider;

import java.util.Properties;

import org.mule.runtime.api.connection.CachedConnectionProvider;
import org.mule.runtime.api.lifecycle.InitialisationException;
import org.mule.runtime.extension.api.annotation.Alias;
import org.mule.runtime.extension.api.annotation.param.ParameterGroup;
import org.mule.runtime.extension.api.annotation.param.display.DisplayName;

@Alias("producer-sasl-gssapi-connection")
@DisplayName("Producer Kerberos Connection")
public class KerberosProducerConnectionProvider extends SaslProducerConnectionProvider
    implements CachedConnectionProvider<ProducerConnection> {

  @ParameterGroup(name = "SASL/GSSAPI")
  private KerberosConnectionParams kerberosConnectionParams;

  /**
   * Hook from the parent that receives the producer Properties. It adds the Kerberos settings and
   * their path checks, so a bad keytab, ticket cache or krb5 path raises InitialisationException.
   * Unlike the Kerberos consumer, this provider does not override the translation of login
   * failures.
   */
  @Override
  protected void onBeforeDefaultProducerCreation(Properties properties) throws InitialisationException {
    KerberosConnectionProviderUtils.setKerberosProperties(properties, kerberosConnectionParams);
  }

}

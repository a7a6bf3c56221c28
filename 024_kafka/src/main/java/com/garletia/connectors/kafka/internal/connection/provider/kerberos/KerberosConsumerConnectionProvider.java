/*
 * Builds a consumer configuration that authenticates with Kerberos over SASL_PLAINTEXT. It takes
 * the full basic consumer properties from the superclass, adds the Kerberos SASL and JAAS entries,
 * and finally forces the protocol. The Kerberos parameters come from their own injected group.
 */
package com.garletia.connectors.kafka.internal.connection.provider.kerberos;

import com.garletia.connectors.kafka.internal.connection.provider.basic.BasicConsumerConnectionProvider;
import com.garletia.connectors.kafka.internal.connection.provider.decorator.KerberosDecorator;
import com.garletia.connectors.kafka.internal.connection.provider.param.KerberosParamsGroup;

import java.util.Properties;

import org.mule.runtime.api.connection.ConnectionException;
import org.mule.runtime.extension.api.annotation.Alias;
import org.mule.runtime.extension.api.annotation.param.ParameterGroup;
import org.mule.runtime.extension.api.annotation.param.display.DisplayName;

@Alias("kerberos-kafka-consumer-connection")
@DisplayName("Kafka Kerberos Consumer Connection")
public class KerberosConsumerConnectionProvider extends BasicConsumerConnectionProvider implements KerberosDecorator {

    @ParameterGroup(name = "Kerberos")
    private KerberosParamsGroup kerberosParams;

    @Override
    public Properties buildProperties() throws ConnectionException {
        // The basic settings must come first, because they write PLAINTEXT and the extra
        // properties, which the next steps build on or replace.
        Properties properties = super.buildProperties();

        onPropertyBuilt(properties, kerberosParams);
        // This is set after everything else, so the result is always SASL_PLAINTEXT, even if the
        // additional properties named another protocol.
        setProperty(properties, "security.protocol", "SASL_PLAINTEXT");

        return properties;
    }

    public void setKerberosParams(KerberosParamsGroup kerberosParams) {
        this.kerberosParams = kerberosParams;
    }
}

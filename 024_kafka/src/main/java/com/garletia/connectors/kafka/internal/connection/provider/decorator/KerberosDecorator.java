/*
 * Adds Kerberos (GSSAPI) SASL settings to a Kafka Properties object. The krb5 config path is set
 * as a JVM system property. Building the JAAS line resolves the keytab path and quotes each value.
 * The Kerberos providers call onPropertyBuilt after the basic settings and then set the protocol
 * themselves.
 */
package com.garletia.connectors.kafka.internal.connection.provider.decorator;

import com.garletia.connectors.kafka.internal.connection.provider.param.KerberosParamsGroup;

import java.util.Properties;
import java.util.stream.Collectors;

import org.apache.commons.lang3.StringUtils;

public interface KerberosDecorator extends ConnectionProviderDecorator {
    default void onPropertyBuilt(Properties properties, KerberosParamsGroup kerberosParams) {
        // java.security.krb5.conf is a JVM-wide system property, so it affects every Kerberos
        // client in the process. The last connection built decides its value.
        if (StringUtils.isNotEmpty(kerberosParams.getKerberosConfigFile())) {
            System.setProperty("java.security.krb5.conf", resolveFilename(kerberosParams.getKerberosConfigFile()));
        }

        setProperty(properties, "sasl.mechanism", "GSSAPI");
        setProperty(properties, "sasl.kerberos.service.name", kerberosParams.getServiceName());
        // With keytab k.keytab resolved to /etc/k.keytab and principal svc, the result is:
        // Krb5LoginModule required keyTab="/etc/k.keytab" principal="svc" useKeyTab="true";
        StringBuilder builder = new StringBuilder("com.sun.security.auth.module.Krb5LoginModule required ");

        builder.append("keyTab=").append(quote(resolveFilename(kerberosParams.getKeytab()))).append(" ");
        builder.append("principal=").append(quote(kerberosParams.getPrincipal())).append(" ");
        builder.append("useKeyTab=").append(quote("true"));

        // Extra JAAS options are appended as key="value" pairs joined by single spaces, in the
        // map's iteration order, before the closing semicolon.
        if (!kerberosParams.getAdditionalJAASProperties().isEmpty()) {
            builder.append(" ");
            String additionalProps = kerberosParams.getAdditionalJAASProperties()
                    .entrySet()
                    .stream()
                    .map(entry -> entry.getKey() + "=" + quote(entry.getValue()))
                    .collect(Collectors.joining(" "));
            builder.append(additionalProps);
        }

        builder.append(";");
        setProperty(properties, "sasl.jaas.config", builder.toString());
    }

    /**
     * Wraps the value in double quotes. Characters inside the value are left unchanged.
     */
    default String quote(String valueToQuote) {
        return "\""+valueToQuote+"\"";
    }


}

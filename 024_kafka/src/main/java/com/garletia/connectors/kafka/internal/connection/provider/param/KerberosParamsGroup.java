/*
 * Holds the Kerberos settings that a connection provider receives as one parameter group. These
 * are an optional path to a Kerberos configuration file, the required principal, keytab path and
 * broker service name, and an optional map of extra entries for sasl.jaas.config. The Kerberos SSL
 * consumer and producer providers keep an instance and hand it to the KerberosDecorator step while
 * building their client properties. The accessors here only store and return values and do no
 * checks.
 */
package com.garletia.connectors.kafka.internal.connection.provider.param;

import java.util.Map;

import org.mule.runtime.api.meta.model.display.PathModel;
import org.mule.runtime.extension.api.annotation.param.NullSafe;
import org.mule.runtime.extension.api.annotation.param.Optional;
import org.mule.runtime.extension.api.annotation.param.Parameter;
import org.mule.runtime.extension.api.annotation.param.display.Example;
import org.mule.runtime.extension.api.annotation.param.display.Path;
import org.mule.runtime.extension.api.annotation.param.display.Summary;

public class KerberosParamsGroup {

  /**
   * Kerberos configuration file.
   */
  @Parameter
  @Summary("Kerberos configuration file")
  @Optional
  @Path(type = PathModel.Type.FILE)
  private String kerberosConfigFile;

  /**
   * Kerberos principal.
   */
  @Parameter
  @Summary("Kerberos principal")
  @Example("username/fully.qualified.domain.name@YOUR-REALM.COM")
  private String principal;

  /**
   * Kerberos keytab file associated with principal.
   */
  @Parameter
  @Path(type = PathModel.Type.FILE)
  @Summary("Path to keytab file associated with principal")
  private String keytab;

  /**
   * The Kerberos principal name that Kafka Broker runs as.
   */
  @Parameter
  @Summary("The Kerberos principal name that Kafka Broker runs as")
  @Example("username")
  private String serviceName;

  /**
   * Additional properties, as key-value pairs, to be set on sasl.jaas.config
   */
  @Parameter
  @Summary("Additional properties, as key-value pairs, to set on sasl.jaas.config")
  @Optional
  @NullSafe
  private Map<String, String> additionalJAASProperties;

  public String getPrincipal() {
    return principal;
  }

  public void setPrincipal(String principal) {
    this.principal = principal;
  }

  public String getKeytab() {
    return keytab;
  }

  public void setKeytab(String keytab) {
    this.keytab = keytab;
  }

  public String getServiceName() {
    return serviceName;
  }

  public void setServiceName(String serviceName) {
    this.serviceName = serviceName;
  }

  public String getKerberosConfigFile() {
    return kerberosConfigFile;
  }

  public void setKerberosConfigFile(String kerberosConfigFile) {
    this.kerberosConfigFile = kerberosConfigFile;
  }

  public Map<String, String> getAdditionalJAASProperties() {
    return additionalJAASProperties;
  }

  public void setAdditionalJAASProperties(Map<String, String> additionalJAASProperties) {
    this.additionalJAASProperties = additionalJAASProperties;
  }
}

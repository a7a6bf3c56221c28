/*
 * Holds the SASL/GSSAPI settings: the principal and service name, which lack @Optional and so must
 * be set, plus optional krb5.conf, ticket cache and keytab settings. Each of the ticket cache and
 * keytab is a boolean switch beside a file path, and this class stores them separately without
 * checking that a path is given when its switch is true. All values are literals, since
 * expressions are not supported, and equals and hashCode use all eight fields.
 */
package com.garletia.connectors.kafka.api.connection.provider;

import static org.mule.runtime.api.meta.ExpressionSupport.NOT_SUPPORTED;
import static org.mule.runtime.api.meta.model.display.PathModel.Location.EXTERNAL;
import static org.mule.runtime.api.meta.model.display.PathModel.Type.FILE;

import com.garletia.connectors.kafka.internal.util.ExcludeFromGeneratedCoverage;

import java.util.Objects;

import org.mule.runtime.extension.api.annotation.Expression;
import org.mule.runtime.extension.api.annotation.param.Optional;
import org.mule.runtime.extension.api.annotation.param.Parameter;
import org.mule.runtime.extension.api.annotation.param.display.DisplayName;
import org.mule.runtime.extension.api.annotation.param.display.Example;
import org.mule.runtime.extension.api.annotation.param.display.Path;
import org.mule.runtime.extension.api.annotation.param.display.Placement;
import org.mule.runtime.extension.api.annotation.param.display.Summary;

public class KerberosConnectionParams {

  /**
   * Label for this set of parameters, written as the SASL mechanism it configures.
   */
  public static final String PARAM_GROUP_NAME = "SASL/GSSAPI";

  @Parameter
  @DisplayName("Principal")
  @Summary("A principal in computer security is an entity that can be authenticated by a computer system or network.")
  @Example("clntconfig/admin@EXAMPLE.COM")
  @Placement(order = 1)
  @Expression(NOT_SUPPORTED)
  private String principal;

  @Parameter
  @DisplayName("Service name")
  @Summary("The Kerberos principal name that Kafka runs as.")
  @Example("kafka")
  @Placement(order = 2)
  @Expression(NOT_SUPPORTED)
  private String serviceName;

  /**
   * Optional path whose Path annotation limits it to external files ending in .conf; the field
   * stays null when not set.
   */
  @Parameter
  @Optional
  @DisplayName("Kerberos configuration file (krb5.conf)")
  @Summary("The krb5.conf file contains Kerberos configuration information.")
  @Placement(order = 3)
  @Path(type = FILE, acceptedFileExtensions = ".conf", location = EXTERNAL)
  @Expression(NOT_SUPPORTED)
  private String krb5ConfPath;

  /**
   * Switch paired with ticketCache; both sit in the Advanced tab at orders 100 and 101, so they
   * appear next to each other.
   */
  @Parameter
  @Optional(defaultValue = "false")
  @DisplayName("Use ticket cache")
  @Summary("Set this to true, if you want the TGT to be obtained from the ticket cache.")
  @Placement(order = 100, tab = "Advanced")
  @Expression(NOT_SUPPORTED)
  private boolean useTicketCache;

  /**
   * Optional external file path with no extension limit, unlike krb5ConfPath and keytab; null when
   * unset.
   */
  @Parameter
  @Optional
  @DisplayName("Ticket cache")
  @Summary("Set this to the name of the ticket cache that contains the user's TGT.")
  @Example("DEFCCNAME")
  @Placement(order = 101, tab = "Advanced")
  @Path(type = FILE, location = EXTERNAL)
  @Expression(NOT_SUPPORTED)
  private String ticketCache;

  /**
   * Switch paired with keytab; the two, with storeKey, fill the Security tab at orders 1 to 3,
   * apart from the main orders 1 to 3 above.
   */
  @Parameter
  @Optional(defaultValue = "false")
  @DisplayName("Use keytab")
  @Placement(order = 1, tab = "Security")
  @Summary("Set this to true if you want the module to get the principal's key from the the keytab.")
  @Expression(NOT_SUPPORTED)
  private boolean useKeytab;

  /**
   * Optional external path limited to files ending in .keytab; null when unset.
   */
  @Parameter
  @Optional
  @DisplayName("Keytab")
  @Placement(order = 2, tab = "Security")
  @Summary("Set this to the file name of the keytab to get the principal's secret key.")
  @Path(type = FILE, acceptedFileExtensions = ".keytab", location = EXTERNAL)
  @Expression(NOT_SUPPORTED)
  private String keytab;

  /**
   * Defaults to false and, like the other two switches, is a primitive, so it can never be null.
   */
  @Parameter
  @Optional(defaultValue = "false")
  @DisplayName("Store key")
  @Placement(order = 3, tab = "Security")
  @Summary("Set this to true if you want the principal's key to be stored in the Subject's private credentials.")
  @Expression(NOT_SUPPORTED)
  private boolean storeKey;

  public String getServiceName() {
    return serviceName;
  }

  public String getKeytab() {
    return keytab;
  }

  public String getKrb5ConfPath() {
    return krb5ConfPath;
  }

  public String getPrincipal() {
    return principal;
  }

  public String getTicketCache() {
    return ticketCache;
  }

  public boolean isStoreKey() {
    return storeKey;
  }

  public boolean isUseKeytab() {
    return useKeytab;
  }

  public boolean isUseTicketCache() {
    return useTicketCache;
  }

  @ExcludeFromGeneratedCoverage
  public void setPrincipal(String principal) {
    this.principal = principal;
  }

  @ExcludeFromGeneratedCoverage
  public void setServiceName(String serviceName) {
    this.serviceName = serviceName;
  }

  @ExcludeFromGeneratedCoverage
  public void setKrb5ConfPath(String krb5ConfPath) {
    this.krb5ConfPath = krb5ConfPath;
  }

  @ExcludeFromGeneratedCoverage
  public void setUseTicketCache(boolean useTicketCache) {
    this.useTicketCache = useTicketCache;
  }

  @ExcludeFromGeneratedCoverage
  public void setTicketCache(String ticketCache) {
    this.ticketCache = ticketCache;
  }

  @ExcludeFromGeneratedCoverage
  public void setUseKeytab(boolean useKeytab) {
    this.useKeytab = useKeytab;
  }

  @ExcludeFromGeneratedCoverage
  public void setKeytab(String keytab) {
    this.keytab = keytab;
  }

  @ExcludeFromGeneratedCoverage
  public void setStoreKey(boolean storeKey) {
    this.storeKey = storeKey;
  }

  /**
   * Compares the three booleans with == and the five strings with Objects.equals, so two unset
   * paths count as equal.
   */
  @Override
  public boolean equals(Object o) {
    if (this == o)
      return true;
    if (o == null || getClass() != o.getClass())
      return false;
    KerberosConnectionParams that = (KerberosConnectionParams) o;
    return useTicketCache == that.useTicketCache && useKeytab == that.useKeytab
        && storeKey == that.storeKey && Objects.equals(principal, that.principal)
        && Objects.equals(serviceName, that.serviceName) && Objects.equals(krb5ConfPath, that.krb5ConfPath)
        && Objects.equals(ticketCache, that.ticketCache) && Objects.equals(keytab, that.keytab);
  }

  /**
   * Hashes the same eight fields as equals, so equal objects keep equal hash codes.
   */
  @Override
  public int hashCode() {
    return Objects.hash(principal, serviceName, krb5ConfPath, useTicketCache, ticketCache, useKeytab, keytab, storeKey);
  }
}

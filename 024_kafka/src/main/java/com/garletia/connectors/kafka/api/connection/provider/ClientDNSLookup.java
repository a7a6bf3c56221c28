/*
 * Maps each DNS lookup option to the lowercase string that getLookupType returns; DEFAULT and
 * USE_ALL_DNS_IPS return the same string.
 */
package com.garletia.connectors.kafka.api.connection.provider;

public enum ClientDNSLookup {

  DEFAULT("use_all_dns_ips"),
  USE_ALL_DNS_IPS("use_all_dns_ips"),
  RESOLVE_CANONICAL_BOOTSTRAP_SERVERS_ONLY("resolve_canonical_bootstrap_servers_only");

  private final String lookupType;

  ClientDNSLookup(String value) {
    this.lookupType = value;
  }

  public String getLookupType() {
    return lookupType;
  }

}

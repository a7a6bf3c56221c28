package com.garletia.connectors.sharepoint.internal.service.utils;

/** Which SharePoint a configuration talks to. */
public enum ClientType {
  /**
   * The constant names are what name() and valueOf() use.
   */
  ONLINE, ONPREMISE
}

/*
 * Holds the key store and trust store settings, read through the getters. The store types fall
 * back to JKS. The trust store location is required, while the key store location and both
 * passwords are optional.
 */
package com.garletia.connectors.kafka.internal.connection.provider.param;

import org.mule.runtime.extension.api.annotation.param.Optional;
import org.mule.runtime.extension.api.annotation.param.Parameter;
import org.mule.runtime.extension.api.annotation.param.display.Password;
import org.mule.runtime.extension.api.annotation.param.display.Summary;

/**
 * Key store and trust store of an SSL connection; each location is a file path or a classpath resource.
 */
public class SSLParamsGroup {

  /**
   * If this is left out, the type is "JKS".
   */
  @Parameter
  @Optional(defaultValue = "JKS")
  @Summary("The file format of the key store")
  private String keyStoreType;

  /**
   * This is optional and stays null when not given, along with its password.
   */
  @Parameter
  @Optional
  @Summary("The location of the key store file")
  private String keyStoreLocation;

  @Parameter
  @Optional
  @Password
  @Summary("The password of the key store file")
  private String keyStorePassword;

  @Parameter
  @Optional(defaultValue = "JKS")
  @Summary("The file format of the trust store")
  private String trustStoreType;

  /**
   * This is the only setting of the group without Optional, so it must always be given.
   */
  @Parameter
  @Summary("The location of the trust store file")
  private String trustStoreLocation;

  /**
   * This is optional and masked in the UI, and stays null when not given.
   */
  @Parameter
  @Optional
  @Password
  @Summary("The password of the trust store file")
  private String trustStorePassword;

  public String getKeyStoreType() {
    return keyStoreType;
  }

  public String getKeyStoreLocation() {
    return keyStoreLocation;
  }

  public String getKeyStorePassword() {
    return keyStorePassword;
  }

  public String getTrustStoreType() {
    return trustStoreType;
  }

  public String getTrustStoreLocation() {
    return trustStoreLocation;
  }

  public String getTrustStorePassword() {
    return trustStorePassword;
  }
}

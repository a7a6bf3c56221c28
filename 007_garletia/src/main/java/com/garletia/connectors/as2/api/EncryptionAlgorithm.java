/*
 * Encryption choices, including UNENCRYPTED, which PrepareSendAttributes uses as its default.
 */
package com.garletia.connectors.as2.api;

/**
 * Supported encription algorithms
 */
public enum EncryptionAlgorithm {

  DES,

  DES_EDE3,

  RC2,

  AES128_CBC,

  AES192_CBC,

  AES256_CBC,

  AES128_CCM,

  AES192_CCM,

  AES256_CCM,

  AES128_GCM,

  AES192_GCM,

  AES256_GCM,

  UNENCRYPTED;
}

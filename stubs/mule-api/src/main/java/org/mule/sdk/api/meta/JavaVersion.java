// Stand-in for the Mule SDK API: JavaVersion.
package org.mule.sdk.api.meta;

/** Java versions that an extension may declare support for. */
public enum JavaVersion {
  JAVA_8,
  JAVA_11,
  JAVA_17,
  JAVA_21,
  JAVA_25
}

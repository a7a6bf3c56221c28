// Stand-in for the Mule runtime API: DataUnit.
package org.mule.runtime.api.util;

/** A unit of data size. */
public enum DataUnit {

  BYTE(1L), KB(1024L), MB(1024L * 1024L), GB(1024L * 1024L * 1024L);

  private final long bytes;

  DataUnit(long bytes) {
    this.bytes = bytes;
  }

  public int toBytes(int amount) {
    return Math.toIntExact(amount * bytes);
  }

  public long toBytes(long amount) {
    return amount * bytes;
  }
}

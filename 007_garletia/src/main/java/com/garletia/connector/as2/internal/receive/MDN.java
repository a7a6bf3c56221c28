package com.garletia.connector.as2.internal.receive;

import com.garletia.connector.as2.internal.mime.MimePart;

import org.mule.runtime.api.util.MultiMap;

/** A built MDN: whether the message was processed, the MDN entity and its HTTP headers (none when not requested). */
public class MDN {

  private final boolean processed;
  private final MimePart mdnMimePart;
  private final MultiMap<String, String> mdnHttpHeaders;

  /**
   * The part and the header map are stored as given, not copied, so later changes to the map show
   * through.
   */
  public MDN(boolean processed, MimePart mdnMimePart, MultiMap<String, String> mdnHttpHeaders) {
    this.processed = processed;
    this.mdnMimePart = mdnMimePart;
    this.mdnHttpHeaders = mdnHttpHeaders;
  }

  public boolean isProcessed() {
    return processed;
  }

  public MimePart getMdnMimePart() {
    return mdnMimePart;
  }

  public MultiMap<String, String> getMdnHttpHeaders() {
    return mdnHttpHeaders;
  }
}

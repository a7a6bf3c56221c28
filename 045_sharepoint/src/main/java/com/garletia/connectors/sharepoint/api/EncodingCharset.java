/*
 * Maps each constant to a charset name string through a per-constant override of getCharset.
 */
package com.garletia.connectors.sharepoint.api;

public enum EncodingCharset {

  US_ASCII {

    @Override
    public String getCharset() {
      return "US-ASCII";
    }
  },
  ISO_8859_1 {

    @Override
    public String getCharset() {
      return "ISO-8859-1";
    }
  },
  UTF_8 {

    @Override
    public String getCharset() {
      return "UTF-8";
    }
  },
  UTF_16BE {

    @Override
    public String getCharset() {
      return "UTF-16BE";
    }
  },
  UTF_16LE {

    @Override
    public String getCharset() {
      return "UTF-16LE";
    }
  },
  UTF_16 {

    @Override
    public String getCharset() {
      return "UTF-16";
    }
  };

  /**
   * Every constant must override this method, and each of the six names returned is a charset that
   * every Java platform is required to support.
   */
  public abstract String getCharset();
}

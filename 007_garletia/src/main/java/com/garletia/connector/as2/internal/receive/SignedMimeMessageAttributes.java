package com.garletia.connector.as2.internal.receive;

/** What was learnt while unpacking a received message: whether it was signed/encrypted, its MIC, its MDN. */
public class SignedMimeMessageAttributes {

  /**
   * Both flags stay false until unpacking finds the matching layer.
   */
  private boolean signed;
  private boolean encrypted;
  /**
   * Reads "<base64 digest>, <algorithm>". It is set for signed and unsigned messages alike when
   * unpacking succeeds.
   */
  private String mic;
  private MDN mdn;

  public boolean isSigned() {
    return signed;
  }

  public void setSigned(boolean signed) {
    this.signed = signed;
  }

  public boolean isEncrypted() {
    return encrypted;
  }

  public void setEncrypted(boolean encrypted) {
    this.encrypted = encrypted;
  }

  public String getMic() {
    return mic;
  }

  public void setMic(String mic) {
    this.mic = mic;
  }

  public MDN getMdn() {
    return mdn;
  }

  public void setMdn(MDN mdn) {
    this.mdn = mdn;
  }
}

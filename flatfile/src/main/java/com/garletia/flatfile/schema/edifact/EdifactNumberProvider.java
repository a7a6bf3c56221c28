// Own code: supplies interchange, group and message references to an EDIFACT writer.
package com.garletia.flatfile.schema.edifact;

public interface EdifactNumberProvider {
  /**
   * The writer passes the returned token to nextInterchange and nextMessage for the whole
   * interchange. It depends only on the four party values given here.
   */
  String contextToken(String senderId, String senderQual, String receiverId, String receiverQual);

  /** Next UNB05 interchange control reference. */
  String nextInterchange(String context);

  /** Next UNG group reference. */
  String nextGroup(String context, String senderId, String senderQual, String receiverId, String receiverQual);

  /** Next UNH01 message reference. */
  String nextMessage(String context, String msgType, String msgVersion, String msgRelease, String agency);
}

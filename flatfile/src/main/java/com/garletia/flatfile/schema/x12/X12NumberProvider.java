// Own code: supplies control numbers to an X12 writer.
package com.garletia.flatfile.schema.x12;

/**
 * The interchange argument of the next methods is the key returned by interchangeIdentifier.
 */
public interface X12NumberProvider {
  /** The context key of an interchange from the ISA sender and receiver qualifiers and ids. */
  String interchangeIdentifier(String senderQual, String senderId, String receiverQual, String receiverId);

  /** Next ISA13. */
  int nextInterchange(String interchange);

  /** Next GS06 for a group between the GS02 / GS03 application codes. */
  int nextGroup(String interchange, String senderCode, String receiverCode);

  /** Next ST02. */
  String nextSet(String interchange, String senderCode, String receiverCode);
}

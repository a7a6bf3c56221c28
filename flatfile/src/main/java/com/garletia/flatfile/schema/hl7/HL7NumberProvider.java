// Own code: supplies message control ids (MSH-10) to an HL7 writer.
package com.garletia.flatfile.schema.hl7;

public interface HL7NumberProvider {
  /**
   * Returns the MSH-10 control id for the next message between these two parties.
   */
  String nextMessage(HL7Identity.HL7IdentityInformation sender, HL7Identity.HL7IdentityInformation receiver);
}

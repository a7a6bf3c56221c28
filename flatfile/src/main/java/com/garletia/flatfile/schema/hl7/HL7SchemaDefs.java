// Own code: HL7 map keys (MSH values) and helpers.
package com.garletia.flatfile.schema.hl7;

import com.garletia.flatfile.schema.model.Segment;
import com.garletia.flatfile.schema.model.SegmentComponent;

public final class HL7SchemaDefs {
  private HL7SchemaDefs() {}

  public static String mshKey() { return "MSH"; }
  public static String mshSendingApplicationKey() { return "MSH-03"; }
  public static String mshSendingFacilityKey() { return "MSH-04"; }
  public static String mshReceivingApplicationKey() { return "MSH-05"; }
  public static String mshReceivingFacilityKey() { return "MSH-06"; }
  public static String mshDateTimeKey() { return "MSH-07"; }
  public static String mshMessageTypeKey() { return "MSH-09"; }
  public static String mshControlIdKey() { return "MSH-10"; }
  /** Processing ID (MSH-11), a composite whose first component is the processing id. */
  public static String msgProcessingIDKey() { return "MSH-11"; }
  public static String ptProcessingIdKey() { return "MSH-11-01"; }
  public static String msgMessageCodeKey() { return "MSH-09-01"; }
  public static String msgTriggerEventKey() { return "MSH-09-02"; }
  public static String msgStructureKey() { return "MSH-09-03"; }

  /**
   * Keys come from the definition's ninth value (MSH-9, index 8) when it is a composite with at
   * least position components. Otherwise, as for a null msh, dflt is used. Position 3 reads
   * component index 2.
   */
  private static String component(Segment msh, int position, String dflt) {
    if (msh != null && msh.components().size() >= 9) {
      SegmentComponent type = msh.components().get(8);
      if (type.isComposite() && type.composite().components().size() >= position) {
        return type.composite().components().get(position - 1).key();
      }
    }
    return dflt;
  }

  /** Key of the message code in the message type value of the given MSH definition. */
  public static String msgMessage(Segment msh) { return component(msh, 1, msgMessageCodeKey()); }

  /** Key of the trigger event in the message type value of the given MSH definition. */
  public static String msgTrigger(Segment msh) { return component(msh, 2, msgTriggerEventKey()); }

  /** Key of the message structure in the message type value of the given MSH definition. */
  public static String msgStructure(Segment msh) { return component(msh, 3, msgStructureKey()); }
}

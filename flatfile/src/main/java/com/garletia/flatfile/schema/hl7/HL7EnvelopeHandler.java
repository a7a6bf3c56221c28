// Own code: chooses the structure of an HL7 message from its MSH values.
package com.garletia.flatfile.schema.hl7;

import com.garletia.flatfile.lexical.LexicalException;
import com.garletia.flatfile.schema.model.Segment;
import com.garletia.flatfile.schema.model.Structure;

import java.util.Map;

import scala.Option;

public abstract class HL7EnvelopeHandler {

  /** MSH values by key; returns the structure to read the message with, or throws to reject it. */
  public abstract Structure handleMsh(Map<String, Object> data) throws LexicalException;

  /**
   * No MSH definition is given, so the default component keys are used.
   */
  public Option<String> getMessageStructure(Map<String, Object> data, Map<String, Object> eventStructures) {
    return getMessageStructure(data, eventStructures, null);
  }

  /**
   * The message structure id: MSH-9.3 when present, else from the event map, which maps a message code to a
   * map of trigger events to structure ids (or "CODE_TRIGGER" keys to ids); None when neither gives one.
   */
  public Option<String> getMessageStructure(Map<String, Object> data, Map<String, Object> eventStructures,
                                            Segment msh) {
    // Lookup order: a non-empty structure component, then eventStructures[code][trigger], then a
    // string eventStructures[code], then eventStructures["code_trigger"], for example "ADT_A01".
    Object type = data.get(HL7SchemaDefs.mshMessageTypeKey());
    if (!(type instanceof Map)) return Option.empty();
    Map<?, ?> t = (Map<?, ?>) type;
    Object structure = t.get(HL7SchemaDefs.msgStructure(msh));
    if (structure != null && !structure.toString().isEmpty()) return Option.apply(structure.toString());
    Object code = t.get(HL7SchemaDefs.msgMessage(msh));
    Object trigger = t.get(HL7SchemaDefs.msgTrigger(msh));
    // Without a message code, or without an event map, there is no fallback and the result is
    // None.
    if (code == null || eventStructures == null) return Option.empty();
    Object byCode = eventStructures.get(code.toString());
    // If the trigger map has no id for this trigger, lookup falls through to the code_trigger key
    // instead of returning None.
    if (byCode instanceof Map && trigger != null) {
      Object id = ((Map<?, ?>) byCode).get(trigger.toString());
      if (id != null) return Option.apply(id.toString());
    }
    if (byCode instanceof String) return Option.apply((String) byCode);
    Object id = trigger == null ? null : eventStructures.get(code + "_" + trigger);
    return id == null ? Option.empty() : Option.apply(id.toString());
  }
}

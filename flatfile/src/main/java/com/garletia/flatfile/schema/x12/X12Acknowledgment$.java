// Own code: companion object of X12Acknowledgment: the built-in 997 and 999 acknowledgment structures.
package com.garletia.flatfile.schema.x12;

import com.garletia.flatfile.schema.model.EdiSchema;
import com.garletia.flatfile.schema.model.Structure;

import java.util.concurrent.ConcurrentHashMap;

public final class X12Acknowledgment$ {
  public static final X12Acknowledgment$ MODULE$ = new X12Acknowledgment$();
  /**
   * Schemas already loaded, keyed by form and id joined together (for example "x12" plus "997"
   * gives "x12997"). computeIfAbsent loads each resource once per key, even when threads call at
   * the same time.
   */
  private final ConcurrentHashMap<String, EdiSchema> schemas = new ConcurrentHashMap<>();

  private X12Acknowledgment$() {}

  private Structure structure(String form, String id) {
    EdiSchema schema = schemas.computeIfAbsent(form + id,
        k -> X12SchemaDefs.load(X12SchemaDefs.RESOURCE_PREFIX + form + "/" + id + ".esl"));
    // The structure is looked up by the bare id, so each resource must define a structure named
    // "997" or "999".
    return schema.javaStructures().get(id);
  }

  public Structure trans997x12() { return structure("x12", "997"); }
  public Structure trans999x12() { return structure("x12", "999"); }
  public Structure trans997hipaa() { return structure("hipaa", "997"); }
  public Structure trans999hipaa() { return structure("hipaa", "999"); }

  /**
   * gen999 chooses 999 over 997, and hipaa chooses the HIPAA form. For example, (true, false)
   * returns trans997hipaa().
   */
  public Structure ackStructure(boolean hipaa, boolean gen999) {
    return gen999 ? (hipaa ? trans999hipaa() : trans999x12()) : (hipaa ? trans997hipaa() : trans997x12());
  }
}

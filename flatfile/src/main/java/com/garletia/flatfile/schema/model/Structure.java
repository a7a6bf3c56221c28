// Own code: a transaction set / message structure definition.
package com.garletia.flatfile.schema.model;

import java.util.ArrayList;
import java.util.List;

import scala.Option;

/**
 * The group and the three sections are all optional, and their accessors return Scala Options
 * rather than nulls.
 */
public final class Structure {
  private final String ident;
  private final String name;
  private final Option<String> group;
  private final Option<StructureSequence> heading;
  private final Option<StructureSequence> detail;
  private final Option<StructureSequence> summary;
  private final EdiSchemaVersion version;

  public Structure(String ident, String name, String group, StructureSequence heading, StructureSequence detail,
                   StructureSequence summary, EdiSchemaVersion version) {
    this.ident = ident;
    this.name = name;
    // Option.apply turns a null argument into None, so callers may pass null for the group or for
    // any section the structure lacks.
    this.group = Option.apply(group);
    this.heading = Option.apply(heading);
    this.detail = Option.apply(detail);
    this.summary = Option.apply(summary);
    this.version = version;
  }

  /** Transaction set / message identifier, e.g. "850". */
  public String ident() { return ident; }
  public String name() { return name; }
  /** Functional group code (X12 GS01), e.g. "PO"; TRADACOMS message class. */
  public Option<String> group() { return group; }
  public Option<StructureSequence> heading() { return heading; }
  public Option<StructureSequence> detail() { return detail; }
  public Option<StructureSequence> summary() { return summary; }
  public EdiSchemaVersion version() { return version; }

  /** The sections present, with their map keys. */
  public List<Object[]> sections() {
    // Entries come out in the fixed order Heading, Detail, Summary, each as a pair of map key and
    // StructureSequence, so callers cast the second slot; with no sections the list is empty.
    List<Object[]> list = new ArrayList<>();
    if (heading.isDefined()) list.add(new Object[] {"Heading", heading.get()});
    if (detail.isDefined()) list.add(new Object[] {"Detail", detail.get()});
    if (summary.isDefined()) list.add(new Object[] {"Summary", summary.get()});
    return list;
  }

  @Override
  public String toString() { return ident + " " + version; }
}

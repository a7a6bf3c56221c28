// Own code: writes the X12 map model as interchanges, with delimiters and control numbers.
package com.garletia.flatfile.schema.x12;

import com.garletia.flatfile.internal.Issue;
import com.garletia.flatfile.internal.RawSegment;
import com.garletia.flatfile.internal.StructureWriter;
import com.garletia.flatfile.internal.ValueCodec;
import com.garletia.flatfile.schema.SchemaJavaValues;
import com.garletia.flatfile.schema.model.EdiForm;
import com.garletia.flatfile.schema.model.Structure;

import java.io.IOException;
import java.io.OutputStream;
import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import scala.runtime.BoxedUnit;
import scala.util.Failure;
import scala.util.Success;
import scala.util.Try;

/**
 * Input map: "TransactionSets" (version key -> set id -> list of set maps, each with its "StructureSchema"),
 * optional "Interchange" / "Group" / "SetHeader" defaults, and per set optional "Interchange" / "Group" /
 * "SetHeader" values. Sets are gathered into one interchange per ISA sender / receiver and one group per
 * functional code, application codes and version. Generated control numbers (ISA13, GS06, ST02) are stored
 * back in each set's "Interchange", "Group" and "SetHeader" maps. Nothing is written when there are errors:
 * the result is then a Failure holding an X12WriteException with all of them.
 */
public class X12SchemaWriter {
  private static final Set<String> ENVELOPE = Set.of("ST", "SE");
  private final OutputStream output;
  private final X12NumberProvider numbers;
  private final X12WriterConfig config;
  private final EdiForm form;
  private final boolean checkSyntax;

  public X12SchemaWriter(OutputStream output, X12NumberProvider numbers, X12WriterConfig config, EdiForm form,
                         boolean checkSyntax) {
    this.output = output;
    this.numbers = numbers;
    this.config = config;
    this.form = form;
    this.checkSyntax = checkSyntax;
  }

  public EdiForm form() { return form; }

  public boolean isCheckSyntax() { return checkSyntax; }

  /**
   * Renders the whole output into a String before touching the stream, so when any error is
   * collected nothing is written at all. Bad delimiters (IllegalArgumentException from render) and
   * I/O failures also come back as a Failure rather than being thrown. The stream is flushed but
   * left open.
   */
  public Try<Object> write(Map<String, Object> data) {
    try {
      List<X12Error> errors = new ArrayList<>();
      String text = render(data, errors);
      if (!errors.isEmpty()) return new Failure<>(new X12WriteException(errors.toArray(new X12Error[0])));
      output.write(text.getBytes(config.charset));
      output.flush();
      return new Success<>(BoxedUnit.UNIT);
    } catch (IOException | RuntimeException e) {
      return new Failure<>(e);
    }
  }

  /**
   * Pairs a set's schema with the caller's own set map; that same map later receives the merged
   * Interchange, Group and SetHeader maps, so the caller sees the generated control numbers.
   */
  private static final class SetEntry {
    final Structure structure;
    final Map<String, Object> data;

    SetEntry(Structure structure, Map<String, Object> data) {
      this.structure = structure;
      this.data = data;
    }
  }

  /**
   * The gs map belongs to the first set that created this group key; every later set grouped here
   * shares it, and its own GS values are not used.
   */
  private static final class Group {
    final Map<String, Object> gs;
    final List<SetEntry> sets = new ArrayList<>();

    Group(Map<String, Object> gs) { this.gs = gs; }
  }

  /**
   * LinkedHashMap keeps groups in the order their first set was met, so output order follows the
   * iteration order of the input maps.
   */
  private static final class Interchange {
    final Map<String, Object> isa;
    final Map<String, Group> groups = new LinkedHashMap<>();

    Interchange(Map<String, Object> isa) { this.isa = isa; }
  }

  @SuppressWarnings("unchecked")
  private static Map<String, Object> map(Object o) {
    // Anything that is not a Map, null included, becomes a fresh empty map that is not stored back
    // into the source, so entries put into it are lost.
    return o instanceof Map ? (Map<String, Object>) o : new LinkedHashMap<>();
  }

  /**
   * Returns a new map so neither input is changed; a null value in own never erases a default,
   * e.g. dflt {ISA15=P}, own {ISA15=null, ISA06=A} gives {ISA15=P, ISA06=A}.
   */
  private static Map<String, Object> merge(Map<String, Object> dflt, Map<String, Object> own) {
    Map<String, Object> m = new LinkedHashMap<>(dflt);
    for (Map.Entry<String, Object> e : own.entrySet()) if (e.getValue() != null) m.put(e.getKey(), e.getValue());
    return m;
  }

  private static String str(Object o) {
    return o == null ? "" : o.toString();
  }

  @SuppressWarnings("unchecked")
  private String render(Map<String, Object> data, List<X12Error> errors) {
    // The default is data '*', component '>', repetition '^', terminator '~'.
    String d = config.delimiters == null ? "*>^~" : config.delimiters;
    if (d.length() != 4) throw new IllegalArgumentException("X12 delimiters must be 4 characters: '" + d + "'");
    char dataSep = d.charAt(0);
    char compSep = d.charAt(1);
    char repSep = d.charAt(2);
    char segTerm = d.charAt(3);
    boolean noRep = repSep == 'U' || repSep == '\0';
    Map<String, Object> isaDefaults = map(data.get(SchemaJavaValues.interchangeKey()));
    Map<String, Object> gsDefaults = map(data.get(SchemaJavaValues.groupKey()));
    Map<String, Object> stDefaults = map(data.get(X12SchemaDefs.setHeaderKey()));
    // Supplied control numbers count only when useSuppliedValues is on and cleanControlNumbers is
    // off; clean always wins.
    boolean supplied = config.useSuppliedValues && !config.cleanControlNumbers;

    Map<String, Interchange> interchanges = new LinkedHashMap<>();
    Map<String, Object> transactions = map(data.get(X12SchemaDefs.transactionsMap()));
    for (Map.Entry<String, Object> version : transactions.entrySet()) {
      if (!(version.getValue() instanceof Map)) continue;
      for (Map.Entry<String, Object> byId : ((Map<String, Object>) version.getValue()).entrySet()) {
        if (!(byId.getValue() instanceof List)) continue;
        for (Object o : (List<Object>) byId.getValue()) {
          Map<String, Object> set = map(o);
          Object s = set.get(SchemaJavaValues.structureSchema());
          // The set is skipped but grouping goes on, so later sets still report their own errors;
          // the collected error alone stops any output.
          if (!(s instanceof Structure)) {
            errors.add(error(null, null, null, "ST", 0, X12Error.ErrorLevel.TRANSACTION, "1",
                             "No schema for transaction set " + byId.getKey() + " version " + version.getKey()));
            continue;
          }
          Structure structure = (Structure) s;
          Map<String, Object> isa = merge(isaDefaults, map(set.get(SchemaJavaValues.interchangeKey())));
          Map<String, Object> gs = merge(gsDefaults, map(set.get(SchemaJavaValues.groupKey())));
          // Removed from the merged copies before the grouping keys are built, so supplied numbers
          // neither split interchanges nor survive.
          if (config.cleanControlNumbers) {
            isa.remove("ISA13");
            gs.remove("GS06");
          }
          if (structure.group().isDefined()) gs.put("GS01", structure.group().get());
          // Version order: the set's own top-level GS08 value, then the merged group's GS08, then
          // the schema's version.
          Object ver = set.get(X12SchemaDefs.groupVersionReleaseKey());
          if (ver == null) ver = gs.get("GS08");
          if (ver == null) ver = structure.version().version();
          gs.put("GS08", ver);
          // With supplied numbers the ISA13 joins the key, e.g. "ZZ|S1|ZZ|R1|17" and
          // "ZZ|S1|ZZ|R1|18" become two interchanges instead of one.
          String ikey = str(isa.get("ISA05")) + "|" + str(isa.get("ISA06")) + "|" + str(isa.get("ISA07")) + "|"
              + str(isa.get("ISA08")) + (supplied ? "|" + str(isa.get("ISA13")) : "");
          // Only the first set's ISA map is kept for a key; a later set with the same four ids
          // but, say, a different ISA15 is written under the first one's values.
          Interchange ic = interchanges.computeIfAbsent(ikey, k -> new Interchange(isa));
          String gkey = str(gs.get("GS01")) + "|" + str(gs.get("GS02")) + "|" + str(gs.get("GS03")) + "|" + ver
              + (supplied ? "|" + str(gs.get("GS06")) : "");
          ic.groups.computeIfAbsent(gkey, k -> new Group(gs)).sets.add(new SetEntry(structure, set));
        }
      }
    }
    // Each map listed here is written after the data interchanges as its own interchange holding
    // one TA1.
    Object ta1s = data.get(SchemaJavaValues.interchangeAcksToSend());
    List<Map<String, Object>> acksToSend = new ArrayList<>();
    if (ta1s instanceof List) for (Object o : (List<Object>) ta1s) acksToSend.add(map(o));
    // Added only when nothing else has failed, so an input whose sets all lacked schemas reports
    // just those errors.
    if (interchanges.isEmpty() && acksToSend.isEmpty() && errors.isEmpty()) {
      errors.add(error(null, null, null, null, 0, X12Error.ErrorLevel.INTERCHANGE, "1",
                       "No transaction sets to write under '" + X12SchemaDefs.transactionsMap() + "'"));
    }

    // One instant serves every generated date and time, so all envelopes in one write carry the
    // same stamps.
    ZonedDateTime now = ZonedDateTime.now(config.offset == null ? ZoneOffset.UTC : config.offset);
    ValueCodec codec = new ValueCodec(config.stringLimit, config.substitutionChar, config.truncate, '.');
    StringBuilder out = new StringBuilder();
    List<RawSegment> segments = new ArrayList<>();
    for (Interchange ic : interchanges.values()) {
      Map<String, Object> isa = ic.isa;
      // A missing value is recorded but rendering continues, so element and envelope problems
      // further on are still collected in the same pass.
      for (String key : new String[] {"ISA05", "ISA06", "ISA07", "ISA08"}) {
        if (str(isa.get(key)).isEmpty()) {
          errors.add(error(null, null, null, "ISA", 1, X12Error.ErrorLevel.INTERCHANGE, "1",
                           "Missing required interchange value " + key));
        }
      }
      // Every interchange holds at least one group, since it is created only when a set is added.
      // The first group's GS08 decides ISA12: "005010X222A1" gives "00501", and anything shorter
      // than five characters falls back to "00501".
      String v = str(ic.groups.values().iterator().next().gs.get("GS08"));
      fillIsa(isa, now, noRep, repSep, compSep, v.length() >= 5 ? v.substring(0, 5) : "00501");
      String interchangeId = numbers.interchangeIdentifier(str(isa.get("ISA05")), str(isa.get("ISA06")),
                                                           str(isa.get("ISA07")), str(isa.get("ISA08")));
      if (!(supplied && isa.get("ISA13") != null)) isa.put("ISA13", numbers.nextInterchange(interchangeId));
      // Null when ISA13 does not parse as an int; IEA02 and error locations then carry null.
      Integer isa13 = toInt(isa.get("ISA13"));
      StructureWriter envWriter = new StructureWriter(
          new ValueCodec(com.garletia.flatfile.lexical.x12.X12Constants.CharacterRestriction.UNRESTRICTED, -1, false, '.'),
          ENVELOPE, true);
      // The last argument is the position within the set or interchange: ISA, GS, ST, GE and IEA
      // use 1, body segments start at 2 and SE takes body.size() + 2.
      segments.add(envWriter.segment(X12SchemaDefs.ISASegment(), isa, 1));
      for (Group g : ic.groups.values()) {
        Map<String, Object> gs = g.gs;
        // GS04 and GS05 are replaced when absent or empty, but GS07 only when absent, so an
        // explicit empty GS07 is kept.
        if (str(gs.get("GS04")).isEmpty()) gs.put("GS04", now.format(DateTimeFormatter.ofPattern("yyyyMMdd")));
        if (str(gs.get("GS05")).isEmpty()) gs.put("GS05", now.format(DateTimeFormatter.ofPattern("HHmm")));
        gs.putIfAbsent("GS07", "X");
        String sender = str(gs.get("GS02"));
        String receiver = str(gs.get("GS03"));
        // Group numbers are requested per interchange id and application sender and receiver
        // codes.
        if (!(supplied && gs.get("GS06") != null)) gs.put("GS06", numbers.nextGroup(interchangeId, sender, receiver));
        Integer gs06 = toInt(gs.get("GS06"));
        segments.add(envWriter.segment(X12SchemaDefs.GSSegment(), gs, 1));
        for (SetEntry entry : g.sets) {
          Map<String, Object> st = merge(stDefaults, map(entry.data.get(X12SchemaDefs.setHeaderKey())));
          st.put("ST01", entry.structure.ident());
          // Generated unless supplied numbers apply and the merged ST map already has one.
          if (config.cleanControlNumbers || !supplied || st.get("ST02") == null) {
            st.put("ST02", numbers.nextSet(interchangeId, sender, receiver));
          }
          String st02 = str(st.get("ST02"));
          // A fresh writer per set, so its issue list holds only this set's body problems.
          StructureWriter writer = new StructureWriter(codec, ENVELOPE, config.enforceLengthLimits);
          List<RawSegment> body = writer.write(entry.structure, entry.data, 2);
          List<Issue> issues = new ArrayList<>(writer.issues());
          RawSegment stSeg = envWriter.segment(X12SchemaDefs.STSegment(), st, 1);
          Map<String, Object> se = new LinkedHashMap<>();
          // Counts the segments from ST to SE inclusive: five body segments give SE01 = 7.
          se.put("SE01", body.size() + 2);
          se.put("SE02", st02);
          RawSegment seSeg = envWriter.segment(X12SchemaDefs.SESegment(), se, body.size() + 2);
          issues.addAll(writer.issues().subList(issues.size(), writer.issues().size()));
          // Each issue becomes an error located by ISA13, GS06 and ST02, at segment or element
          // level according to the issue kind.
          for (Issue issue : issues) {
            errors.add(error(isa13, gs06, st02, issue.segmentTag, issue.segmentNumber,
                             issue.kind.segmentLevel() ? X12Error.ErrorLevel.SEGMENT : X12Error.ErrorLevel.ELEMENT,
                             X12InterchangeParser.code(issue.kind),
                             "Transaction set " + entry.structure.ident() + " " + st02 + ": " + issue.text));
          }
          segments.add(stSeg);
          segments.addAll(body);
          segments.add(seSeg);
          // Stores the merged maps back into the caller's set, including generated ISA13, GS06 and
          // ST02. Sets in one group share the same isa and gs objects.
          entry.data.put(SchemaJavaValues.interchangeKey(), isa);
          entry.data.put(SchemaJavaValues.groupKey(), gs);
          entry.data.put(X12SchemaDefs.setHeaderKey(), st);
        }
        Map<String, Object> ge = new LinkedHashMap<>();
        // GE01 counts the group's sets and GE02 repeats GS06; IEA01 and IEA02 below likewise count
        // groups and repeat ISA13.
        ge.put("GE01", g.sets.size());
        ge.put("GE02", gs06);
        segments.add(envWriter.segment(X12SchemaDefs.GESegment(), ge, 1));
      }
      Map<String, Object> iea = new LinkedHashMap<>();
      iea.put("IEA01", ic.groups.size());
      iea.put("IEA02", isa13);
      segments.add(envWriter.segment(X12SchemaDefs.IEASegment(), iea, 1));
      // Envelope issues are reported at interchange level with only ISA13 known, because one
      // writer covered every envelope segment of this interchange.
      for (Issue issue : envWriter.issues()) {
        errors.add(error(isa13, null, null, issue.segmentTag, issue.segmentNumber, X12Error.ErrorLevel.INTERCHANGE,
                         X12InterchangeParser.code(issue.kind), issue.text));
      }
    }
    for (Map<String, Object> ta1 : acksToSend) {
      // A TA1 interchange always draws a new ISA13, since any supplied one is removed, and it is
      // always stamped version "00501".
      Map<String, Object> isa = merge(isaDefaults, map(ta1.get(SchemaJavaValues.interchangeKey())));
      isa.remove("ISA13");
      fillIsa(isa, now, noRep, repSep, compSep, "00501");
      String interchangeId = numbers.interchangeIdentifier(str(isa.get("ISA05")), str(isa.get("ISA06")),
                                                           str(isa.get("ISA07")), str(isa.get("ISA08")));
      isa.put("ISA13", numbers.nextInterchange(interchangeId));
      StructureWriter envWriter = new StructureWriter(
          new ValueCodec(com.garletia.flatfile.lexical.x12.X12Constants.CharacterRestriction.UNRESTRICTED, -1, false, '.'),
          ENVELOPE, true);
      segments.add(envWriter.segment(X12SchemaDefs.ISASegment(), isa, 1));
      segments.add(envWriter.segment(X12Acknowledgment.segTA1(), ta1, 2));
      Map<String, Object> iea = new LinkedHashMap<>();
      // A TA1-only interchange has no functional groups, so IEA01 is 0.
      iea.put("IEA01", 0);
      iea.put("IEA02", isa.get("ISA13"));
      segments.add(envWriter.segment(X12SchemaDefs.IEASegment(), iea, 3));
      for (Issue issue : envWriter.issues()) {
        errors.add(error(toInt(isa.get("ISA13")), null, null, issue.segmentTag, issue.segmentNumber,
                         X12Error.ErrorLevel.INTERCHANGE, X12InterchangeParser.code(issue.kind), issue.text));
      }
      ta1.put(SchemaJavaValues.interchangeKey(), isa);
    }
    // Segments are separated by the terminator and newLine. The last one gets newLine only with
    // useCRLFLastLine. Without repetitions, 0 is passed so serialize writes only the first
    // repetition of each element.
    for (int i = 0; i < segments.size(); i++) {
      serialize(segments.get(i), out, dataSep, compSep, noRep ? 0 : repSep);
      out.append(segTerm);
      if (i < segments.size() - 1 || config.useCRLFLastLine) out.append(config.newLine);
    }
    return out.toString();
  }

  /**
   * ISA11 and ISA16 are always overwritten from the delimiters in use so the header matches the
   * text written. ISA09, ISA10 and ISA12 are filled when empty, and the rest only when absent.
   */
  private static void fillIsa(Map<String, Object> isa, ZonedDateTime now, boolean noRep, char repSep, char compSep,
                              String version) {
    isa.putIfAbsent("ISA01", "00");
    isa.putIfAbsent("ISA02", "");
    isa.putIfAbsent("ISA03", "00");
    isa.putIfAbsent("ISA04", "");
    if (str(isa.get("ISA09")).isEmpty()) isa.put("ISA09", now.format(DateTimeFormatter.ofPattern("yyMMdd")));
    if (str(isa.get("ISA10")).isEmpty()) isa.put("ISA10", now.format(DateTimeFormatter.ofPattern("HHmm")));
    isa.put("ISA11", noRep ? "U" : String.valueOf(repSep));
    if (str(isa.get("ISA12")).isEmpty()) isa.put("ISA12", version);
    isa.putIfAbsent("ISA14", "0");
    isa.putIfAbsent("ISA15", "P");
    isa.put("ISA16", String.valueOf(compSep));
  }

  /**
   * Parses the trimmed text of non-Integer values, e.g. " 000000017" gives 17. Null or non-numeric
   * input gives null instead of throwing.
   */
  private static Integer toInt(Object o) {
    if (o instanceof Integer) return (Integer) o;
    try {
      return o == null ? null : Integer.valueOf(o.toString().trim());
    } catch (NumberFormatException e) {
      return null;
    }
  }

  private static X12Error error(Integer isa13, Integer gs06, String st02, String tag, int number,
                                X12Error.ErrorLevel level, String code, String text) {
    return new X12Error(isa13, gs06, st02, tag, number, level, code, true, text);
  }

  /** Writes a segment; ISA keeps all its (fixed-length) values, other segments drop trailing empty values. */
  static void serialize(RawSegment seg, StringBuilder out, char dataSep, char compSep, char repSep) {
    // The ISA keeps every element because its fields are fixed-length. Other segments drop
    // trailing blank elements: elements [A], [""], [""] in an N1 write "N1*A".
    boolean isa = "ISA".equals(seg.tag);
    int last = seg.elements.size();
    if (!isa) while (last > 0 && blank(seg.elements.get(last - 1))) last--;
    out.append(seg.tag);
    for (int i = 0; i < last; i++) {
      out.append(dataSep);
      List<List<String>> reps = seg.elements.get(i);
      for (int r = 0; r < reps.size(); r++) {
        if (r > 0 && repSep != 0) out.append(repSep);
        List<String> comps = reps.get(r);
        int lastComp = comps.size();
        while (lastComp > 1 && comps.get(lastComp - 1).isEmpty()) lastComp--;
        for (int c = 0; c < lastComp; c++) {
          if (c > 0) out.append(compSep);
          out.append(comps.get(c));
        }
        // With no repetition separator only the first repetition is written, and any others are
        // dropped.
        if (repSep == 0) break;
      }
    }
  }

  /**
   * An element counts as blank when every component of every repetition is empty, and also when it
   * has no repetitions at all.
   */
  private static boolean blank(List<List<String>> reps) {
    for (List<String> rep : reps) for (String c : rep) if (!c.isEmpty()) return false;
    return true;
  }
}

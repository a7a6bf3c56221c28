// Own code: writes the HL7 map model of one message as HL7 v2 text.
package com.garletia.flatfile.schema.hl7;

import com.garletia.flatfile.internal.Issue;
import com.garletia.flatfile.internal.RawSegment;
import com.garletia.flatfile.internal.StructureWriter;
import com.garletia.flatfile.internal.TextLexer;
import com.garletia.flatfile.internal.ValueCodec;
import com.garletia.flatfile.lexical.LexicalException;
import com.garletia.flatfile.lexical.x12.X12Constants;
import com.garletia.flatfile.schema.SchemaJavaValues;
import com.garletia.flatfile.schema.model.GroupComponent;
import com.garletia.flatfile.schema.model.ReferenceComponent;
import com.garletia.flatfile.schema.model.Structure;
import com.garletia.flatfile.schema.model.StructureComponent;
import com.garletia.flatfile.schema.model.StructureSequence;

import java.io.IOException;
import java.io.OutputStream;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import scala.runtime.BoxedUnit;
import scala.util.Failure;
import scala.util.Success;
import scala.util.Try;

/**
 * Input map: "Data" (structure id -> message map) and optional "Delimiters". The MSH values are taken from the
 * message map; MSH-1 / MSH-2 come from the delimiters, MSH-7 defaults to now and MSH-10 to the number provider.
 * Nothing is written when there are errors (Failure with a LexicalException listing them).
 */
public class HL7SchemaWriter {
  /**
   * Flushed but not closed after each write.
   */
  private final OutputStream output;
  private final Structure structure;
  private final HL7NumberProvider numbers;
  private final HL7WriterConfig config;

  public HL7SchemaWriter(OutputStream output, Structure structure, HL7NumberProvider numbers, HL7WriterConfig config) {
    this.output = output;
    this.structure = structure;
    this.numbers = numbers;
    this.config = config;
  }

  public Try<Object> write(Map<String, Object> data) {
    try {
      // The whole text is rendered before any byte is written, so every render failure leaves the
      // output untouched.
      String text = render(data);
      output.write(text.getBytes(config.charset));
      output.flush();
      return new Success<>(BoxedUnit.UNIT);
    } catch (IOException | LexicalException | RuntimeException e) {
      return new Failure<>(e);
    }
  }

  @SuppressWarnings("unchecked")
  private String render(Map<String, Object> data) throws LexicalException {
    // Delimiters come from the data only when it holds a 5-character string; otherwise the
    // config's value is used, which its constructor keeps at 5 characters.
    String delims = data.get(SchemaJavaValues.delimiterCharacters()) instanceof String
        && ((String) data.get(SchemaJavaValues.delimiterCharacters())).length() == 5
        ? (String) data.get(SchemaJavaValues.delimiterCharacters()) : config.delimiters;
    TextLexer.Hl7Delimiters d = new TextLexer.Hl7Delimiters(delims.charAt(0), delims.charAt(1), delims.charAt(2),
                                                            delims.charAt(3), delims.charAt(4));
    Object all = data.get(SchemaJavaValues.dataKey());
    Object msgObj = all instanceof Map ? ((Map<String, Object>) all).get(structure.ident()) : null;
    if (!(msgObj instanceof Map)) throw new LexicalException("No data for message structure " + structure.ident());
    // The copy is shallow: only the top-level map, and below it the MSH map, are new, so the MSH
    // changes below do not reach the caller's data.
    Map<String, Object> message = copy((Map<String, Object>) msgObj);
    String mshKey = mshKey();
    // MSH is looked up under the structure's own key for it, with "MSH" as the fallback.
    Object mshObj = mshKey == null ? null : message.get(mshKey);
    if (mshObj == null) mshObj = message.get(HL7SchemaDefs.mshKey());
    if (!(mshObj instanceof Map)) throw new LexicalException("No MSH segment data in the message");
    Map<String, Object> msh = copy((Map<String, Object>) mshObj);
    // MSH-01 and MSH-02 are always overwritten from the delimiters; "|^~\&" gives "|" and "^~\&".
    msh.put("MSH-01", String.valueOf(d.field));
    msh.put("MSH-02", delims.substring(1));
    if (msh.get(HL7SchemaDefs.mshDateTimeKey()) == null) {
      // A missing date/time is set to the local time as 14 digits, year through seconds.
      msh.put(HL7SchemaDefs.mshDateTimeKey(), LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyyMMddHHmmss")));
    }
    HL7Identity.HL7IdentityInformation sender = identity(msh.get(HL7SchemaDefs.mshSendingApplicationKey()),
                                                         msh.get(HL7SchemaDefs.mshSendingFacilityKey()));
    HL7Identity.HL7IdentityInformation receiver = identity(msh.get(HL7SchemaDefs.mshReceivingApplicationKey()),
                                                           msh.get(HL7SchemaDefs.mshReceivingFacilityKey()));
    Object given = msh.get(HL7SchemaDefs.mshControlIdKey());
    // The number provider is called only when MSH-10 is null or an empty string. It gets
    // identities built from MSH-03/04 (sender) and MSH-05/06 (receiver).
    String control = given == null || "".equals(given) ? numbers.nextMessage(sender, receiver) : null;
    if (control != null) msh.put(HL7SchemaDefs.mshControlIdKey(), control);
    // The updated MSH is stored under the structure's key when it has one, even if it was found
    // under the "MSH" fallback.
    if (mshKey != null) message.put(mshKey, msh);
    else message.put(HL7SchemaDefs.mshKey(), msh);
    // enforceCharacters selects the EXTENDED character restriction; otherwise values are not
    // restricted.
    ValueCodec codec = new ValueCodec(config.enforceCharacters ? X12Constants.CharacterRestriction.EXTENDED
                                          : X12Constants.CharacterRestriction.UNRESTRICTED, config.substitutionChar,
                                      false, '.');
    StructureWriter writer = new StructureWriter(codec, Collections.emptySet(), true).sectionMaps(false);
    List<RawSegment> segments = writer.write(structure, message, 1);
    List<String> errors = new ArrayList<>();
    for (Issue issue : writer.issues()) errors.add(issue.text);
    // Any writer issue aborts the write, and all issue texts are joined, one per line.
    if (!errors.isEmpty()) throw new LexicalException("Errors in HL7 write:\n" + String.join("\n", errors));
    StringBuilder out = new StringBuilder();
    for (RawSegment seg : segments) {
      serialize(seg, d, out);
      // The terminator follows every segment, the last one included.
      out.append(config.segmentTerminator);
    }
    return out.toString();
  }

  /**
   * In each section, scans items until the first group. It returns the key of the first reference
   * whose lead tag is MSH, or null when none appears before a group.
   */
  private String mshKey() {
    for (Object[] section : structure.sections()) {
      for (StructureComponent c : ((StructureSequence) section[1]).javaItems()) {
        if (c instanceof ReferenceComponent && "MSH".equals(c.leadTag())) return c.key();
        if (c instanceof GroupComponent) break;
      }
    }
    return null;
  }

  private static HL7Identity.HL7IdentityInformation identity(Object app, Object fac) {
    return new HL7Identity.HL7IdentityInformation(designator(app), designator(fac));
  }

  /**
   * A map's values are taken in iteration order as up to three parts; a scalar becomes the first
   * part alone.
   */
  private static HL7Identity.HierarchicDesignator designator(Object value) {
    if (value instanceof Map) {
      Object[] parts = ((Map<?, ?>) value).values().toArray();
      return new HL7Identity.HierarchicDesignator(parts.length > 0 ? String.valueOf(parts[0]) : null,
                                                  parts.length > 1 ? String.valueOf(parts[1]) : null,
                                                  parts.length > 2 ? String.valueOf(parts[2]) : null);
    }
    return new HL7Identity.HierarchicDesignator(value == null ? null : value.toString(), null, null);
  }

  private static void serialize(RawSegment seg, TextLexer.Hl7Delimiters d, StringBuilder out) {
    // MSH, FHS and BHS are written with the five delimiter characters right after the tag. Their
    // first two elements are skipped, since these characters already stand for them.
    boolean header = "MSH".equals(seg.tag) || "FHS".equals(seg.tag) || "BHS".equals(seg.tag);
    out.append(seg.tag);
    int first = 0;
    if (header) {
      out.append(d.field).append(d.component).append(d.repetition).append(d.escape).append(d.subcomponent);
      first = 2;
    }
    int last = seg.elements.size();
    while (last > first && blank(seg.elements.get(last - 1))) last--;
    for (int i = first; i < last; i++) {
      out.append(d.field);
      List<List<String>> reps = seg.elements.get(i);
      for (int r = 0; r < reps.size(); r++) {
        if (r > 0) out.append(d.repetition);
        List<String> comps = reps.get(r);
        int lastComp = comps.size();
        while (lastComp > 1 && comps.get(lastComp - 1).isEmpty()) lastComp--;
        for (int c = 0; c < lastComp; c++) {
          if (c > 0) out.append(d.component);
          out.append(TextLexer.escapeHl7(comps.get(c), d));
        }
      }
    }
  }

  private static boolean blank(List<List<String>> reps) {
    for (List<String> rep : reps) for (String c : rep) if (!c.isEmpty()) return false;
    return true;
  }

  /**
   * A shallow copy: the nested maps and lists are shared with the argument.
   */
  static Map<String, Object> copy(Map<String, Object> m) {
    return new LinkedHashMap<>(m);
  }
}

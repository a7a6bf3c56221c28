// Own code: writes the TRADACOMS map model of one file as a transmission (STX, messages, END).
package com.garletia.flatfile.schema.tradacoms;

import com.garletia.flatfile.internal.Issue;
import com.garletia.flatfile.internal.RawSegment;
import com.garletia.flatfile.internal.Serializer;
import com.garletia.flatfile.internal.StructureWriter;
import com.garletia.flatfile.internal.ValueCodec;
import com.garletia.flatfile.lexical.LexicalException;
import com.garletia.flatfile.schema.SchemaJavaValues;
import com.garletia.flatfile.schema.model.EdiSchema;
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
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import scala.runtime.BoxedUnit;
import scala.util.Failure;
import scala.util.Success;
import scala.util.Try;

/**
 * Input map: "STX" values, and under the file name (the schema version less its digit) the messages by type.
 * Messages are written header (class 1), details (class 2), trailer (class 3); MHD references, MTR counts and
 * the END count are generated.
 */
public class TradacomsSchemaWriter {
  private final OutputStream output;
  private final EdiSchema schema;
  private final TradacomsWriterConfig config;

  public TradacomsSchemaWriter(OutputStream output, EdiSchema schema, TradacomsWriterConfig config) {
    this.output = output;
    this.schema = schema;
    this.config = config;
  }

  /**
   * The whole transmission is rendered to text first, so an error anywhere leaves the output
   * stream untouched; on success the text is encoded in the configured charset and flushed.
   */
  public Try<Object> write(Map<String, Object> data) {
    try {
      String text = render(data);
      output.write(text.getBytes(config.charset));
      output.flush();
      return new Success<>(BoxedUnit.UNIT);
    } catch (IOException | LexicalException | RuntimeException e) {
      return new Failure<>(e);
    }
  }

  @SuppressWarnings("unchecked")
  private static Map<String, Object> map(Object o) {
    // Anything that is not a map counts as an empty one, so a missing STX or file gives defaults
    // rather than a cast error.
    return o instanceof Map ? (Map<String, Object>) o : new LinkedHashMap<>();
  }

  private static String cls(Structure s) {
    // A structure without a class sorts with the details as "2"; string order puts header "1"
    // before details "2" before trailer "3".
    return s.group().isDefined() ? s.group().get() : "2";
  }

  @SuppressWarnings("unchecked")
  private String render(Map<String, Object> data) throws LexicalException {
    String version = schema.ediVersion().version();
    int len = TradacomsSchemaDefs.fileNameLength();
    // Version "ORDHDR9" gives file name "ORDHDR" and digit "9"; a six-character version "ORDHDR"
    // gives itself with digit "1".
    String fileName = version.length() > len ? version.substring(0, len) : version;
    String versionDigit = version.length() > len ? version.substring(len) : "1";
    // STX is copied so defaults go into the copy, not the caller's map; the copy replaces it in
    // data only when rendering succeeds.
    Map<String, Object> stx = new LinkedHashMap<>(map(data.get(TradacomsSchemaDefs.stxKey())));
    stx.putIfAbsent("STX0101", "ANA");
    stx.putIfAbsent("STX0102", 1);
    // Date and time default to the local clock as yyMMdd and HHmmss, each only when the caller
    // gave none.
    LocalDateTime now = LocalDateTime.now();
    stx.putIfAbsent(TradacomsSchemaDefs.stxDateKey(), now.format(DateTimeFormatter.ofPattern("yyMMdd")));
    stx.putIfAbsent(TradacomsSchemaDefs.stxTimeKey(), now.format(DateTimeFormatter.ofPattern("HHmmss")));
    ValueCodec codec = new ValueCodec(null, -1, !config.enforceLengthLimits, '.');
    StructureWriter env = new StructureWriter(codec, Collections.emptySet(), config.enforceLengthLimits).flatComposites(true);
    List<RawSegment> segments = new ArrayList<>();
    segments.add(env.segment(TradacomsSchemaDefs.segSTX(), stx, 1));
    Map<String, Object> file = map(data.get(fileName));
    List<Structure> structures = new ArrayList<>(schema.javaStructures().values());
    // The sort is stable, so structures of one class keep the order the schema lists them in.
    structures.sort(Comparator.comparing(TradacomsSchemaWriter::cls));
    List<String> errors = new ArrayList<>();
    int messages = 0;
    for (Structure structure : structures) {
      Object value = file.get(structure.ident());
      if (value == null) continue;
      // A single map is written as one message, a list as one message per element.
      List<Object> list = value instanceof List ? (List<Object>) value : List.of(value);
      for (Object o : list) {
        Map<String, Object> msg = map(o);
        messages++;
        Map<String, Object> mhd = new LinkedHashMap<>();
        // MHD01 is the running message number across the whole file, 1, 2, 3, so the last value
        // equals the END count.
        mhd.put("MHD01", messages);
        mhd.put("MHD0201", structure.ident());
        mhd.put("MHD0202", Integer.valueOf(versionDigit));
        String mhdKey = key(structure, "MHD");
        String mtrKey = key(structure, "MTR");
        // MHD and MTR values are put into the caller's message map under the structure's own keys,
        // overwriting any there; a structure with no top-level MHD or MTR reference gets none.
        if (mhdKey != null) msg.put(mhdKey, mhd);
        // MTR01 0 is a placeholder, since the real count is known only once the body is written.
        if (mtrKey != null) msg.put(mtrKey, Map.of("MTR01", 0));
        StructureWriter writer = new StructureWriter(codec, Collections.emptySet(), config.enforceLengthLimits)
            .sectionMaps(false).flatComposites(true);
        List<RawSegment> body = writer.write(structure, msg, 1);
        for (Issue issue : writer.issues()) errors.add(structure.ident() + " message " + messages + ": " + issue.text);
        // The last body segment is rewritten as MTR with the body size as its count, so MHD, CLO,
        // ORD, MTR gives MTR01 4; the message map gets the same value.
        if (mtrKey != null && !body.isEmpty()) {
          Map<String, Object> mtr = new LinkedHashMap<>();
          mtr.put("MTR01", body.size());
          msg.put(mtrKey, mtr);
          body.set(body.size() - 1, env.segment(TradacomsSchemaDefs.segMTR(), mtr, body.size()));
        }
        segments.addAll(body);
      }
    }
    // An empty file is an error, but END is still built so that envelope issues are collected too.
    if (messages == 0) errors.add("No messages to write for file " + fileName);
    Map<String, Object> end = new LinkedHashMap<>();
    end.put("END01", messages);
    segments.add(env.segment(TradacomsSchemaDefs.segEND(), end, 1));
    for (Issue issue : env.issues()) errors.add(issue.text);
    // Message, envelope and empty-file errors are thrown together in one LexicalException before
    // any text is produced.
    if (!errors.isEmpty()) throw new LexicalException("Errors in TRADACOMS write:\n" + String.join("\n", errors));
    Serializer ser = new Serializer('+', ':', (char) 0, '\'', '?', '=');
    StringBuilder out = new StringBuilder();
    for (RawSegment seg : segments) {
      // Each segment is followed by the configured line ending, which is empty when none was set.
      ser.write(seg, out, false);
      out.append(config.lineEnding);
    }
    // Only now, with no errors, does data get the filled STX and the file id, under the same keys
    // the parser's output uses.
    data.put(TradacomsSchemaDefs.stxKey(), stx);
    data.put(SchemaJavaValues.structureId(), fileName);
    return out.toString();
  }

  /**
   * Only the top-level references of each section are searched, in section order, so a tag found
   * only inside a loop gives null; the result is the reference's map key, position and tag or the
   * tag alone.
   */
  private static String key(Structure structure, String tag) {
    for (Object[] section : structure.sections()) {
      for (StructureComponent c : ((StructureSequence) section[1]).javaItems()) {
        if (c instanceof ReferenceComponent && tag.equals(c.leadTag())) return c.key();
        if (c instanceof GroupComponent) continue;
      }
    }
    return null;
  }
}

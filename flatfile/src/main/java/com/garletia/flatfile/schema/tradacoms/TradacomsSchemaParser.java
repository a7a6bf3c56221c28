// Own code: reads a TRADACOMS transmission (one file of messages) into the map model.
package com.garletia.flatfile.schema.tradacoms;

import com.garletia.flatfile.internal.Issue;
import com.garletia.flatfile.internal.RawSegment;
import com.garletia.flatfile.internal.StructureReader;
import com.garletia.flatfile.internal.TextLexer;
import com.garletia.flatfile.internal.ValueCodec;
import com.garletia.flatfile.lexical.LexicalException;
import com.garletia.flatfile.schema.SchemaJavaValues;
import com.garletia.flatfile.schema.model.EdiSchema;
import com.garletia.flatfile.schema.model.Structure;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import scala.util.Failure;
import scala.util.Success;
import scala.util.Try;

/**
 * Output map: "STX" (its values), "Id" (the file name, e.g. "ORDERS"), under the file name the messages by
 * type (a list for class "2" detail messages and messages with no class, else one map), "END" and "Errors".
 * A transmission that does not
 * start with STX, has no END, or whose file the handler rejects gives a Failure.
 */
public class TradacomsSchemaParser {
  private final InputStream input;
  private final Charset charset;
  private final TradacomsEnvelopeHandler handler;
  private final TradacomsParserConfig config;

  /**
   * A null charset falls back to US-ASCII; parse reads the stream to its end, so a second call
   * sees no segments and fails for want of STX.
   */
  public TradacomsSchemaParser(InputStream input, Charset charset, TradacomsEnvelopeHandler handler,
                               TradacomsParserConfig config) {
    this.input = input;
    this.charset = charset == null ? StandardCharsets.US_ASCII : charset;
    this.handler = handler;
    this.config = config;
  }

  /**
   * Any exception, such as a missing STX or END or a handler rejection, becomes a Failure;
   * problems inside messages do not fail the parse but go to the Errors list.
   */
  public Try<Object> parse() {
    try {
      return new Success<>(doParse());
    } catch (Exception e) {
      return new Failure<>(e);
    }
  }

  @SuppressWarnings("unchecked")
  private Map<String, Object> doParse() throws LexicalException, IOException {
    List<RawSegment> segs = TextLexer.tradacoms(new String(input.readAllBytes(), charset));
    // The first and last segments are reserved for STX and END; the message loop below walks only
    // the indices between them.
    if (segs.isEmpty() || !"STX".equals(segs.get(0).tag)) throw new LexicalException("Transmission must start with STX");
    if (!"END".equals(segs.get(segs.size() - 1).tag)) throw new LexicalException("Transmission must end with END");
    ValueCodec codec = new ValueCodec(null, -1, !config.enforceLengthLimits, '.');
    StructureReader env = new StructureReader(codec, Collections.emptySet()).flatComposites(true);
    // STX is read up front because the handler needs its values to choose the schema.
    Map<String, Object> stx = env.readSegment(segs.get(0), TradacomsSchemaDefs.segSTX(), 1);
    String firstType = null;
    int firstVersion = 0;
    // Only the first MHD is read here, to give the handler a message type and version; MHD0201
    // "ORDHDR" with MHD0202 9 gives ("ORDHDR", 9), and a version that does not decode as a number
    // becomes 0.
    for (RawSegment s : segs) {
      if ("MHD".equals(s.tag)) {
        Map<String, Object> mhd = env.readSegment(s, TradacomsSchemaDefs.segMHD(), 1);
        firstType = String.valueOf(mhd.get("MHD0201"));
        firstVersion = mhd.get("MHD0202") instanceof Number ? ((Number) mhd.get("MHD0202")).intValue() : 0;
        break;
      }
    }
    if (firstType == null) throw new LexicalException("Transmission has no messages");
    EdiSchema schema = handler.handleFile(stx, firstType, firstVersion);
    if (schema == null) throw new LexicalException("No schema for file " + firstType);
    // The file name is the schema version cut to six characters, so version "ORDHDR9" files its
    // messages under "ORDHDR"; a shorter version is used whole.
    String version = schema.ediVersion().version();
    String fileName = version.length() > TradacomsSchemaDefs.fileNameLength()
        ? version.substring(0, TradacomsSchemaDefs.fileNameLength()) : version;
    Map<String, Object> result = new LinkedHashMap<>();
    Map<String, Object> file = new LinkedHashMap<>();
    List<Object> errors = new ArrayList<>();
    result.put(TradacomsSchemaDefs.stxKey(), stx);
    result.put(SchemaJavaValues.structureId(), fileName);
    result.put(fileName, file);
    int messages = 0;
    int i = 1;
    // i always points at the next unread segment; each pass consumes either one stray segment or
    // one whole message span.
    while (i < segs.size() - 1) {
      RawSegment s = segs.get(i);
      // Segments between messages are reported and skipped one at a time until the next MHD.
      if (!"MHD".equals(s.tag)) {
        errors.add(new TradacomsError(null, null, s.tag, s.number, "SEGMENT", "UNEXPECTED", true,
                                      "Segment " + s.tag + " outside of a message"));
        i++;
        continue;
      }
      // Scan forward to this message's trailer, stopping early at the next MHD or at END; for STX,
      // MHD, CLO, MTR, MHD, ..., END from index 0, i is 1 and mtr stops at 3.
      int mtr = i + 1;
      while (mtr < segs.size() - 1 && !"MTR".equals(segs.get(mtr).tag) && !"MHD".equals(segs.get(mtr).tag)) mtr++;
      // Counted before the type is checked, so messages of an unknown type still count toward the
      // END total.
      messages++;
      Map<String, Object> mhd = env.readSegment(s, TradacomsSchemaDefs.segMHD(), 1);
      String type = String.valueOf(mhd.get("MHD0201"));
      String ref = String.valueOf(mhd.get("MHD01"));
      Structure structure = schema.javaStructures().get(type);
      boolean hasTrailer = mtr < segs.size() - 1 && "MTR".equals(segs.get(mtr).tag);
      // end is the first index after the message: past the MTR when there is one, otherwise the
      // next MHD or END; in the example above it is 4.
      int end = hasTrailer ? mtr + 1 : mtr;
      // An unknown type skips the whole message span and leaves no entry in the file map.
      if (structure == null) {
        errors.add(new TradacomsError(null, ref, "MHD", 1, "MESSAGE", "UNKNOWN", true,
                                      "Message type " + type + " not defined in file " + fileName));
        i = end;
        continue;
      }
      // A fresh reader per message keeps issues() to this message's issues alone.
      StructureReader reader = new StructureReader(codec, Collections.emptySet()).sectionMaps(false).flatComposites(true);
      Map<String, Object> msg = new LinkedHashMap<>();
      reader.read(structure, segs, i, end, s.number, msg);
      for (Issue issue : reader.issues()) {
        // Each issue becomes a SEGMENT- or ELEMENT-level error under the message's MHD01
        // reference, with fatality taken from the config.
        errors.add(new TradacomsError(null, ref, issue.segmentTag, issue.segmentNumber,
                                      issue.kind.segmentLevel() ? "SEGMENT" : "ELEMENT", issue.kind.name(),
                                      fatal(issue.kind), issue.text));
      }
      if (!hasTrailer) {
        errors.add(new TradacomsError(null, ref, "MHD", 1, "MESSAGE", "MTR", true, "Message " + ref + " has no MTR"));
      } else {
        // The MTR count covers MHD through MTR inclusive, here 3 - 1 + 1 = 3 segments, and MTR01
        // must decode to an equal Integer or a COUNT error is recorded.
        Map<String, Object> mtrMap = env.readSegment(segs.get(mtr), TradacomsSchemaDefs.segMTR(), mtr - i + 1);
        if (!Integer.valueOf(mtr - i + 1).equals(mtrMap.get("MTR01"))) {
          errors.add(new TradacomsError(null, ref, "MTR", mtr - i + 1, "MESSAGE", "COUNT", true,
                                        "MTR segment count " + mtrMap.get("MTR01") + " does not match the actual count "
                                            + (mtr - i + 1)));
        }
      }
      // Class "2" types and types with no class may repeat, so they collect into a list; other
      // classes hold one map, and a later message of the same type replaces the earlier one.
      if (!structure.group().isDefined() || "2".equals(structure.group().get())) {
        ((List<Object>) file.computeIfAbsent(type, k -> new ArrayList<>())).add(msg);
      } else {
        file.put(type, msg);
      }
      i = end;
    }
    Map<String, Object> endMap = env.readSegment(segs.get(segs.size() - 1), TradacomsSchemaDefs.segEND(), 1);
    result.put(TradacomsSchemaDefs.endKey(), endMap);
    // A mismatch between END01 and the messages seen is recorded as an error, not thrown.
    if (!Integer.valueOf(messages).equals(endMap.get("END01"))) {
      errors.add(new TradacomsError(null, null, "END", segs.size(), "INTERCHANGE", "COUNT", true,
                                    "END message count " + endMap.get("END01") + " does not match the " + messages
                                        + " messages"));
    }
    result.put(SchemaJavaValues.errorListKey(), errors);
    return result;
  }

  /**
   * Length and segment issues are fatal only when their config flag is set; every other issue kind
   * is always fatal.
   */
  private boolean fatal(Issue.Kind kind) {
    switch (kind) {
      case TOO_SHORT: case TOO_LONG: return config.enforceLengthLimits;
      case UNUSED_SEGMENT: return config.unusedSegmentErrors;
      case UNRECOGNIZED_SEGMENT: return config.unknownSegmentErrors;
      case UNEXPECTED_SEGMENT: return config.segmentOrderErrors;
      default: return true;
    }
  }
}

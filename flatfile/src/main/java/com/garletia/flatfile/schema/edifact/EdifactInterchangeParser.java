// Own code: reads EDIFACT interchanges into the map model, with envelope checks and CONTRL responses.
package com.garletia.flatfile.schema.edifact;

import com.garletia.flatfile.internal.Issue;
import com.garletia.flatfile.internal.RawSegment;
import com.garletia.flatfile.internal.StaediTokenizer;
import com.garletia.flatfile.internal.StructureReader;
import com.garletia.flatfile.internal.ValueCodec;
import com.garletia.flatfile.lexical.LexicalException;
import com.garletia.flatfile.lexical.x12.X12Constants;
import com.garletia.flatfile.schema.SchemaJavaValues;
import com.garletia.flatfile.schema.model.Structure;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import scala.util.Failure;
import scala.util.Success;
import scala.util.Try;

/**
 * Output map: "Delimiters" (data, component, repetition, segment, release), "Messages" (version, e.g. "D96A" ->
 * message type -> list of message maps holding "Interchange", "MessageHeader", the section data and
 * "MessageTrailer"), "Errors", "FunctionalAcksGenerated" (CONTRL maps) and "FunctionalAcksReceived" (received
 * CONTRL messages). Rejected messages are left out of "Messages".
 */
public class EdifactInterchangeParser {
  /**
   * Given to every StructureReader; this class reads UNH and UNT itself with the envelope
   * definitions and passes only the segments between them to StructureReader.read.
   */
  private static final Set<String> ENVELOPE = Set.of("UNH", "UNT");
  private final EdifactEnvelopeHandler handler;
  /**
   * Holds every segment, read once in the constructor; doParse resets all per-parse fields, so
   * each call of parse builds new maps from the same segments.
   */
  private final StaediTokenizer tok;

  /** Reads the data: text that is not EDIFACT fails here (a lexical error), not in {@link #parse()}. */
  public EdifactInterchangeParser(InputStream input, String delims, EdifactEnvelopeHandler handler,
                                  String charsetName) throws java.io.IOException, LexicalException {
    this.handler = handler;
    EdifactInput in = EdifactInput.of(input, delims, charsetName);
    tok = StaediTokenizer.read(in.stream, in.charset);
    if (!"EDIFACT".equals(tok.standard)) throw new LexicalException("Data is not an EDIFACT interchange");
  }

  /**
   * Any exception from doParse becomes a Failure, for example an interchange without UNZ or a
   * handler that returns neither a configuration nor an error; problems recorded in the Errors
   * list still give a Success.
   */
  public Try<Map<String, Object>> parse() {
    try {
      return new Success<>(doParse());
    } catch (Exception e) {
      return new Failure<>(e);
    }
  }

  /**
   * Per-parse state that doParse creates and that readInterchange and readMessage fill.
   */
  private List<RawSegment> segs;
  private List<Object> errors;
  private Map<String, Object> messages;
  private List<Object> acksGenerated;
  private List<Object> acksReceived;

  private Map<String, Object> doParse() throws Exception {
    segs = new ArrayList<>();
    // UNA is dropped here; otherwise the loop below would report it as a segment outside of an
    // interchange.
    for (RawSegment s : tok.segments) if (!"UNA".equals(s.tag)) segs.add(s);
    Map<String, Object> result = new LinkedHashMap<>();
    errors = new ArrayList<>();
    messages = new LinkedHashMap<>();
    acksGenerated = new ArrayList<>();
    acksReceived = new ArrayList<>();
    // A zero from the tokenizer means there is no such character; a space takes its place so that
    // the delimiter string always has five characters.
    char rep = tok.repetitionSeparator == 0 ? ' ' : tok.repetitionSeparator;
    char rel = tok.releaseCharacter == 0 ? ' ' : tok.releaseCharacter;
    result.put(SchemaJavaValues.delimiterCharacters(),
               "" + tok.dataSeparator + tok.componentSeparator + rep + tok.segmentTerminator + rel);
    result.put(EdifactSchemaDefs.messagesMap(), messages);
    result.put(SchemaJavaValues.errorListKey(), errors);
    result.put(SchemaJavaValues.functionalAcksGenerated(), acksGenerated);
    result.put(EdifactSchemaDefs.functionalAcksReceived(), acksReceived);
    int i = 0;
    while (i < segs.size()) {
      // Segments before or between interchanges are skipped one at a time, each with a non-fatal
      // code 15 error; readInterchange returns the index just past its UNZ.
      if (!"UNB".equals(segs.get(i).tag)) {
        errors.add(error(null, null, segs.get(i), "INTERCHANGE", "15", false,
                         "Segment " + segs.get(i).tag + " outside of an interchange ignored"));
        i++;
        continue;
      }
      i = readInterchange(i);
    }
    return result;
  }

  private static EdifactError error(String ref, String msg, RawSegment s, String level, String code, boolean fatal,
                                    String text) {
    return new EdifactError(ref, msg, s == null ? null : s.tag, s == null ? 0 : s.number, level, code, fatal, text);
  }

  /**
   * Returns the first index at or after from that holds tag, or -1 when the stop tag comes first
   * or the list ends; for example, find("UNZ", i + 1, "UNB") gives -1 when the next UNB comes
   * before any UNZ.
   */
  private int find(String tag, int from, String stop) {
    for (int k = from; k < segs.size(); k++) {
      if (segs.get(k).tag.equals(tag)) return k;
      if (stop != null && segs.get(k).tag.equals(stop)) return -1;
    }
    return -1;
  }

  private int readInterchange(int i) throws LexicalException {
    RawSegment unb = segs.get(i);
    int unz = find("UNZ", i + 1, "UNB");
    // A missing UNZ aborts the whole parse, not just this interchange.
    if (unz < 0) throw new LexicalException("Interchange starting at segment " + unb.number + " has no UNZ trailer");
    StructureReader env = new StructureReader(new ValueCodec(null, -1, false, '.'), ENVELOPE).flatComposites(true);
    Map<String, Object> unbMap = env.readSegment(unb, EdifactSchemaDefs.segUNBv4(), 1);
    // The interchange reference, or an empty string when UNB05 is absent; it is compared with
    // UNZ02 below.
    String ref = str(unbMap.get(EdifactSchemaDefs.interHeadReferenceKey()));
    // Created before the handler is called, so that a rejected interchange still gets its CONTRL.
    Contrl contrl = new Contrl(unbMap);
    Object r = handler.handleUnb(unbMap);
    // A rejected interchange always gets a CONTRL with UCI04 set to 4, whatever the acknowledgment
    // request says, and none of its messages are read.
    if (r instanceof EdifactHandlerError) {
      EdifactHandlerError e = (EdifactHandlerError) r;
      errors.add(error(ref, null, unb, "INTERCHANGE", e.error().code(), true, e.text()));
      contrl.interchange("4", e.error().code());
      acksGenerated.add(contrl.build());
      return unz + 1;
    }
    if (!(r instanceof EdifactParserConfig)) {
      throw new LexicalException("Envelope handler returned no parser configuration for interchange " + ref);
    }
    EdifactParserConfig config = (EdifactParserConfig) r;
    int count = 0;
    int groups = 0;
    int k = i + 1;
    while (k < unz) {
      RawSegment s = segs.get(k);
      if ("UNH".equals(s.tag)) {
        int unt = find("UNT", k + 1, "UNH");
        // A UNT is found only before the next UNH; if there is none, or the one found lies past
        // this UNZ, the message runs up to the next UNH or to UNZ and has no trailer.
        int end = unt < 0 || unt > unz ? nextTag(k + 1, unz, "UNH") : unt;
        readMessage(config, contrl, unbMap, ref, k, end, unt >= 0 && unt < unz);
        count++;
        // With a trailer, reading goes on after the UNT; without one, it goes on at the next UNH
        // or at UNZ. For example, UNH at 3, no UNT and UNH at 6 gives end 6 and k 6.
        k = end == unt ? unt + 1 : end;
      } else if ("UNG".equals(s.tag)) {
        groups++;
        Map<String, Object> ung = env.readSegment(s, EdifactSchemaDefs.ungSegment(), 1);
        EdifactHandlerError e = handler.handleUng(ung);
        if (e != null) {
          errors.add(error(ref, null, s, "GROUP", e.error().code(), true, e.text()));
          contrl.interchange("4", e.error().code());
          int une = find("UNE", k + 1, "UNZ");
          // A rejected group is skipped up to and including its UNE; with no UNE before UNZ, the
          // rest of the interchange is skipped.
          k = une < 0 ? unz : une + 1;
        } else {
          k++;
        }
      } else {
        // UNE and any other segment between messages are passed over without an error.
        k++;
      }
    }
    Map<String, Object> unzMap = env.readSegment(segs.get(unz), EdifactSchemaDefs.unzSegment(), 1);
    // When the interchange has groups, UNZ01 must equal the number of groups, rejected ones
    // included, and not the number of messages: two UNG holding five messages expect 2.
    if (groups > 0) count = groups;
    // A mismatch marks the interchange as rejected in the CONTRL, but the messages already read
    // stay in the output.
    if (!Integer.valueOf(count).equals(unzMap.get("UNZ01"))) {
      errors.add(error(ref, null, segs.get(unz), "INTERCHANGE", EdifactAcknowledgment.ControlCountMismatch().code(),
                       false, "UNZ01 " + unzMap.get("UNZ01") + " does not match the " + count
                           + (groups > 0 ? " groups" : " messages")));
      contrl.interchange("4", EdifactAcknowledgment.ControlCountMismatch().code());
    }
    // Both references go through str, so an absent UNB05 matches only an absent or empty UNZ02.
    if (!ref.equals(str(unzMap.get("UNZ02")))) {
      errors.add(error(ref, null, segs.get(unz), "INTERCHANGE", EdifactAcknowledgment.ReferencesDoNotMatch().code(),
                       false, "UNZ02 " + unzMap.get("UNZ02") + " does not match UNB05 " + ref));
      contrl.interchange("4", EdifactAcknowledgment.ReferencesDoNotMatch().code());
    }
    // A CONTRL is produced when UNB asks for one with 1 or when any interchange, group or message
    // problem set the error flag.
    if ("1".equals(str(unbMap.get(EdifactSchemaDefs.interHeadAckRequestKey()))) || contrl.hasErrors()) {
      acksGenerated.add(contrl.build());
    }
    return unz + 1;
  }

  /**
   * Returns limit when the tag is not found, so a message without a trailer runs to UNZ.
   */
  private int nextTag(int from, int limit, String tag) {
    for (int k = from; k < limit; k++) if (segs.get(k).tag.equals(tag)) return k;
    return limit;
  }

  /**
   * Turns null into an empty string, so that reference comparisons cannot fail on missing values.
   */
  private static String str(Object o) {
    return o == null ? "" : o.toString();
  }

  @SuppressWarnings("unchecked")
  private void readMessage(EdifactParserConfig interchangeConfig, Contrl contrl, Map<String, Object> unbMap,
                           String ref, int unh, int end, boolean hasTrailer) {
    RawSegment unhSeg = segs.get(unh);
    StructureReader env = new StructureReader(new ValueCodec(null, -1, false, '.'), ENVELOPE).flatComposites(true);
    Map<String, Object> unhMap = env.readSegment(unhSeg, EdifactSchemaDefs.unhSegment(null), 1);
    String msgRef = str(unhMap.get(EdifactSchemaDefs.msgHeadReferenceKey()));
    Object r = handler.handleUnh(unhMap);
    // Anything other than a structure configuration rejects the message; a null or unknown result
    // uses code 17. The body is not read, the CONTRL entry has no segment details, and
    // readInterchange still counts the message.
    if (!(r instanceof EdifactStructureConfig)) {
      EdifactHandlerError e = r instanceof EdifactHandlerError ? (EdifactHandlerError) r
          : new EdifactHandlerError(EdifactAcknowledgment.NoAgreementForValue(), "Message not supported");
      errors.add(error(ref, msgRef, unhSeg, "MESSAGE", e.error().code(), true, e.text()));
      contrl.message(unhMap, "4", e.error().code(), List.of());
      return;
    }
    EdifactStructureConfig sc = (EdifactStructureConfig) r;
    // A parser configuration on the message overrides the one for the interchange.
    EdifactParserConfig config = sc.parserConfig() != null ? sc.parserConfig() : interchangeConfig;
    Structure structure = sc.structure();
    // With enforceCharacters, values are limited to printable ASCII and 0xA0 to 0xFF; otherwise
    // any character passes.
    ValueCodec codec = new ValueCodec(config.enforceCharacters ? X12Constants.CharacterRestriction.EXTENDED
                                          : X12Constants.CharacterRestriction.UNRESTRICTED,
                                      config.substitutionCharacter, false, '.');
    StructureReader reader = new StructureReader(codec, ENVELOPE).flatComposites(true);
    Map<String, Object> msg = new LinkedHashMap<>();
    // Each message map carries the UNB and UNH values with its section data.
    msg.put(SchemaJavaValues.interchangeKey(), unbMap);
    msg.put(EdifactSchemaDefs.messageHeaderKey(), unhMap);
    reader.read(structure, segs, unh + 1, end, unhSeg.number, msg);
    List<Object> msgErrors = new ArrayList<>();
    boolean rejected = false;
    List<Issue> reported = new ArrayList<>();
    // Every issue becomes an error and a CONTRL entry, fatal or not; fatal decides only whether
    // the message is rejected.
    for (Issue issue : reader.issues()) {
      boolean fatal = fatal(config, issue.kind);
      rejected |= fatal;
      reported.add(issue);
      msgErrors.add(new EdifactError(ref, msgRef, issue.segmentTag, issue.segmentNumber,
                                     issue.kind.segmentLevel() ? "SEGMENT" : "ELEMENT", code(issue.kind), fatal,
                                     issue.text));
    }
    String msgCode = null;
    // Without a trailer the message is rejected with code 13, and the error is placed on UNH as
    // segment 1.
    if (!hasTrailer) {
      rejected = true;
      msgCode = EdifactAcknowledgment.Missing().code();
      msgErrors.add(new EdifactError(ref, msgRef, "UNH", 1, "MESSAGE", msgCode, true, "Message has no UNT trailer"));
    } else {
      RawSegment untSeg = segs.get(end);
      Map<String, Object> untMap = env.readSegment(untSeg, EdifactSchemaDefs.untSegment(), end - unh + 1);
      msg.put(EdifactSchemaDefs.messageTrailerKey(), untMap);
      // Counts UNH through UNT inclusive: UNH at index 4 and UNT at index 9 require UNT01 to be 6.
      int count = end - unh + 1;
      if (!Integer.valueOf(count).equals(untMap.get("UNT01"))) {
        rejected = true;
        msgCode = EdifactAcknowledgment.ControlCountMismatch().code();
        msgErrors.add(new EdifactError(ref, msgRef, "UNT", count, "MESSAGE", msgCode, true,
                                       "UNT01 segment count " + untMap.get("UNT01") + " does not match the actual count "
                                           + count));
      }
      // When both trailer checks fail, msgCode ends up as 28, because the later check overwrites
      // 29.
      if (!msgRef.equals(str(untMap.get("UNT02")))) {
        rejected = true;
        msgCode = EdifactAcknowledgment.ReferencesDoNotMatch().code();
        msgErrors.add(new EdifactError(ref, msgRef, "UNT", count, "MESSAGE", msgCode, true,
                                       "UNT02 " + untMap.get("UNT02") + " does not match UNH01 " + msgRef));
      }
    }
    errors.addAll(msgErrors);
    // Errors go to the interchange-wide list, and also into the message map when it has any.
    if (!msgErrors.isEmpty()) msg.put(SchemaJavaValues.errorListKey(), msgErrors);
    // Action 4 marks a rejected message and 7 an accepted one; the CONTRL entry is added before
    // rejected messages are dropped.
    contrl.message(unhMap, rejected ? "4" : "7", msgCode, reported);
    if (rejected) return;
    // Received CONTRL messages are kept apart from Messages.
    if ("CONTRL".equals(structure.ident())) {
      acksReceived.add(msg);
      return;
    }
    // Messages are nested by version key and then by message type, for example D96A, then ORDERS,
    // then a list in reading order.
    Map<String, Object> byType = (Map<String, Object>) messages.computeIfAbsent(structure.version().versionKey(),
                                                                              k -> new LinkedHashMap<>());
    ((List<Object>) byType.computeIfAbsent(structure.ident(), k -> new ArrayList<>())).add(msg);
  }

  /**
   * Issue kinds not listed here, such as MISSING_ELEMENT, INVALID_NUMBER or TOO_MANY_ELEMENTS, are
   * always fatal.
   */
  private static boolean fatal(EdifactParserConfig c, Issue.Kind kind) {
    switch (kind) {
      case UNRECOGNIZED_SEGMENT: return c.unknownSegmentErrors;
      case UNEXPECTED_SEGMENT: return c.enforceOrdering;
      case UNUSED_SEGMENT: return c.enforceMapping;
      case MISSING_SEGMENT: case LOOP_OVER_MAXIMUM: case SEGMENT_OVER_MAXIMUM: return c.enforceUsages;
      case TOO_SHORT: case TOO_LONG: return c.checkLexicalLengths;
      case INVALID_CHARACTER: return c.enforceCharacters;
      case TOO_MANY_REPETITIONS: return c.enforceRepetitions;
      default: return true;
    }
  }

  /**
   * Issue kinds not listed here get code 12, Invalid value.
   */
  static String code(Issue.Kind kind) {
    switch (kind) {
      case UNRECOGNIZED_SEGMENT: case UNEXPECTED_SEGMENT: case UNUSED_SEGMENT:
        return EdifactAcknowledgment.NotSupportedInPosition().code();
      case MISSING_SEGMENT: case MISSING_ELEMENT: return EdifactAcknowledgment.Missing().code();
      case LOOP_OVER_MAXIMUM: return EdifactAcknowledgment.TooManySegmentGroupRepetitions().code();
      case SEGMENT_OVER_MAXIMUM: case TOO_MANY_REPETITIONS: return EdifactAcknowledgment.TooManyRepetitions().code();
      case TOO_MANY_ELEMENTS: case TOO_MANY_COMPONENTS: return EdifactAcknowledgment.TooManyConstituents().code();
      case TOO_SHORT: return EdifactAcknowledgment.DataElementTooShort().code();
      case TOO_LONG: return EdifactAcknowledgment.DataElementTooLong().code();
      case INVALID_CHARACTER: return EdifactAcknowledgment.InvalidCharacter().code();
      case INVALID_NUMBER: return EdifactAcknowledgment.InvalidTypeOfCharacter().code();
      default: return EdifactAcknowledgment.InvalidValue().code();
    }
  }

  /** The CONTRL being built for one interchange (keys of the built-in CONTRL structure). */
  private static final class Contrl {
    final Map<String, Object> unbMap;
    /**
     * UCI segment values; UCI04 holds the interchange action.
     */
    final Map<String, Object> uci = new LinkedHashMap<>();
    final List<Object> ucmLoops = new ArrayList<>();
    /**
     * Set by any interchange rejection and by any message that is rejected or has issues;
     * readInterchange reads it to decide whether to produce a CONTRL.
     */
    boolean errors;

    /**
     * Copies the UNB05 reference and any non-null UNB02 and UNB03 components; UCI04 starts as
     * accepted, 7, until interchange() replaces it.
     */
    Contrl(Map<String, Object> unbMap) {
      this.unbMap = unbMap;
      uci.put("UCI01", unbMap.get("UNB05"));
      for (String k : new String[] {"0201", "0202", "0203", "0204", "0301", "0302", "0303", "0304"}) {
        if (unbMap.get("UNB" + k) != null) uci.put("UCI" + k, unbMap.get("UNB" + k));
      }
      uci.put("UCI04", "7");
    }

    boolean hasErrors() { return errors; }

    void interchange(String action, String code) {
      errors = true;
      uci.put("UCI04", action);
      // putIfAbsent keeps the first code: a count mismatch (29) followed by a reference mismatch
      // (28) leaves UCI05 at 29.
      if (code != null) uci.putIfAbsent("UCI05", code);
    }

    /**
     * Only an accepted message without issues gets a bare UCM; an accepted message with non-fatal
     * issues also sets the error flag and lists its issues.
     */
    void message(Map<String, Object> unhMap, String action, String code, List<Issue> issues) {
      if ("7".equals(action) && issues.isEmpty()) {
        Map<String, Object> ucm = ucm(unhMap, action, null);
        Map<String, Object> loop = new LinkedHashMap<>();
        loop.put("0030_UCM", ucm);
        ucmLoops.add(loop);
        return;
      }
      errors = true;
      Map<String, Object> loop = new LinkedHashMap<>();
      loop.put("0030_UCM", ucm(unhMap, action, code));
      List<Object> ucsLoops = new ArrayList<>();
      // Issues are grouped by segment number, so each segment gets one UCS loop, in the order of
      // its first issue.
      Map<Integer, Map<String, Object>> bySegment = new LinkedHashMap<>();
      for (Issue issue : issues) {
        Map<String, Object> segLoop = bySegment.computeIfAbsent(issue.segmentNumber, n -> {
          Map<String, Object> l = new LinkedHashMap<>();
          Map<String, Object> ucs = new LinkedHashMap<>();
          ucs.put("UCS01", n);
          l.put("0040_UCS", ucs);
          ucsLoops.add(l);
          return l;
        });
        @SuppressWarnings("unchecked")
        Map<String, Object> ucs = (Map<String, Object>) segLoop.get("0040_UCS");
        // A segment-level issue sets UCS02, and the last one for a segment wins; an element-level
        // issue adds a UCD with its element position and, when the component is above 0, its
        // component position.
        if (issue.kind.segmentLevel()) {
          ucs.put("UCS02", code(issue.kind));
        } else {
          Map<String, Object> ucd = new LinkedHashMap<>();
          ucd.put("UCD01", code(issue.kind));
          ucd.put("UCD0201", issue.element);
          if (issue.component > 0) ucd.put("UCD0202", issue.component);
          @SuppressWarnings("unchecked")
          List<Object> ucds = (List<Object>) segLoop.computeIfAbsent("0050_UCD", k -> new ArrayList<>());
          ucds.add(ucd);
        }
      }
      // The loop is left out when there are no issues, as for a message the handler rejected or
      // one with only trailer errors.
      if (!ucsLoops.isEmpty()) loop.put("0040_UCS_Loop", ucsLoops);
      ucmLoops.add(loop);
    }

    /**
     * Copies the UNH01 reference and any non-null UNH02 components; UCM04 is written only when a
     * code is given.
     */
    private static Map<String, Object> ucm(Map<String, Object> unhMap, String action, String code) {
      Map<String, Object> ucm = new LinkedHashMap<>();
      ucm.put("UCM01", unhMap.get("UNH01"));
      for (String k : new String[] {"0201", "0202", "0203", "0204", "0205"}) {
        if (unhMap.get("UNH" + k) != null) ucm.put("UCM" + k, unhMap.get("UNH" + k));
      }
      ucm.put("UCM03", action);
      if (code != null) ucm.put("UCM04", code);
      return ucm;
    }

    /**
     * Builds the map from the live uci and ucmLoops at the moment of the call; StructureSchema
     * names the built-in CONTRL structure to write it with.
     */
    Map<String, Object> build() {
      Map<String, Object> heading = new LinkedHashMap<>();
      heading.put("0020_UCI", uci);
      if (!ucmLoops.isEmpty()) heading.put("0030_UCM_Loop", ucmLoops);
      Map<String, Object> ack = new LinkedHashMap<>();
      ack.put(SchemaJavaValues.interchangeKey(), unbMap);
      ack.put(SchemaJavaValues.headingKey(), heading);
      ack.put(SchemaJavaValues.structureSchema(), EdifactSchemaDefs.transCONTRLv4());
      return ack;
    }
  }
}

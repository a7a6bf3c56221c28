// Own code: reads an HL7 v2 message into the map model and builds its acknowledgment.
package com.garletia.flatfile.schema.hl7;

import com.garletia.flatfile.internal.Issue;
import com.garletia.flatfile.internal.RawSegment;
import com.garletia.flatfile.internal.StructureKeys;
import com.garletia.flatfile.internal.StructureReader;
import com.garletia.flatfile.internal.TextLexer;
import com.garletia.flatfile.internal.ValueCodec;
import com.garletia.flatfile.lexical.LexicalException;
import com.garletia.flatfile.lexical.x12.X12Constants;
import com.garletia.flatfile.schema.SchemaJavaValues;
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
 * Output map: "Delimiters", "Id" and "Name" of the structure, "Data" (structure id -> message map, empty when
 * the message is rejected), "MSH" (its values), the generated acknowledgment under the acknowledgment
 * structure's id (e.g. "ACK", with MSA-01 AA, AE or AR) and "Errors". A message without MSH, or one the envelope
 * handler rejects, gives a Failure.
 */
public class HL7SchemaParser {
  /**
   * Read to its end by parse and not closed here.
   */
  private final InputStream input;
  private final Charset charset;
  private final HL7EnvelopeHandler handler;
  private final HL7ParserConfig config;

  public HL7SchemaParser(InputStream input, Charset charset, HL7EnvelopeHandler handler, HL7ParserConfig config) {
    this.input = input;
    // A null charset falls back to UTF-8.
    this.charset = charset == null ? StandardCharsets.UTF_8 : charset;
    this.handler = handler;
    this.config = config;
  }

  /** Text that is not HL7 at all (no MSH header) is thrown; failures of the message are a Failure. */
  public Try<Map<String, Object>> parse() throws LexicalException, IOException {
    // Reading and delimiter detection sit outside the try, so their exceptions reach the caller,
    // while anything thrown by doParse becomes a Failure.
    String text = new String(input.readAllBytes(), charset);
    TextLexer.Hl7Delimiters d = TextLexer.hl7Delimiters(text);
    try {
      return new Success<>(doParse(text, d));
    } catch (Exception e) {
      return new Failure<>(e);
    }
  }

  private Map<String, Object> doParse(String text, TextLexer.Hl7Delimiters d) throws LexicalException {
    List<RawSegment> segs = TextLexer.hl7(text, d, config.segmentTerminator);
    ValueCodec codec = new ValueCodec(X12Constants.CharacterRestriction.UNRESTRICTED, config.substitutionChar, false,
                                      '.');
    StructureReader reader = new StructureReader(codec, Collections.emptySet()).sectionMaps(false);
    if (config.mshSegment == null) throw new LexicalException("No MSH segment definition configured");
    // The first raw segment is taken as MSH; an empty segment list throws here and so ends as a
    // Failure.
    Map<String, Object> msh = reader.readSegment(segs.get(0), config.mshSegment, 1);
    // Issues from this first read of MSH are dropped; reader.read below reads the whole message
    // again from segment 0, MSH included, and reports them then.
    reader.issues().clear();
    // The handler picks the message structure from the MSH values; a null answer is a Failure.
    Structure structure = handler.handleMsh(msh);
    if (structure == null) throw new LexicalException("No message structure for the message");
    List<Object> errors = new ArrayList<>();
    boolean rejected = false;
    // MSH-10 as text, or "" when absent; it is copied into every HL7Error of this message.
    String controlId = msh.get(HL7SchemaDefs.mshControlIdKey()) == null ? "" : msh.get(HL7SchemaDefs.mshControlIdKey()).toString();
    // The sender is checked against the partner identities and the receiver against the self
    // identities. A mismatch adds one MESSAGE-level AR error and rejects, but reading goes on so
    // other issues are listed too.
    if (!identityMatches(config.partnerIdentities, msh.get(HL7SchemaDefs.mshSendingApplicationKey()),
                         msh.get(HL7SchemaDefs.mshSendingFacilityKey()))
        || !identityMatches(config.selfIdentities, msh.get(HL7SchemaDefs.mshReceivingApplicationKey()),
                            msh.get(HL7SchemaDefs.mshReceivingFacilityKey()))) {
      rejected = true;
      errors.add(new HL7Error(null, controlId, "MSH", 1, "MESSAGE", "AR", true,
                              "Sending or receiving application does not match the configuration"));
    }
    Map<String, Object> message = new LinkedHashMap<>();
    reader.read(structure, segs, 0, segs.size(), segs.get(0).number, message);
    for (Issue issue : reader.issues()) {
      // Unknown segments whose tag fully matches the extension pattern, for example a tag "ZPI"
      // with "Z.*", add no error and never count towards rejection.
      if (issue.kind == Issue.Kind.UNRECOGNIZED_SEGMENT && config.genericExtension != null
          && !config.genericExtension.pattern().isEmpty()
          && config.genericExtension.matcher(issue.segmentTag).matches()) {
        continue;
      }
      boolean fatal = fatal(issue.kind);
      // Rejection only accumulates: once a fatal issue is seen, later non-fatal ones cannot clear
      // it.
      rejected |= fatal;
      errors.add(new HL7Error(null, controlId, issue.segmentTag, issue.segmentNumber,
                              issue.kind.segmentLevel() ? "SEGMENT" : "ELEMENT", code(issue.kind), fatal, issue.text));
    }
    Map<String, Object> result = new LinkedHashMap<>();
    result.put(SchemaJavaValues.delimiterCharacters(), d.text());
    result.put(SchemaJavaValues.structureId(), structure.ident());
    result.put(SchemaJavaValues.structureName(), structure.name());
    Map<String, Object> data = new LinkedHashMap<>();
    // A rejected message still has a Data entry, but it is an empty map.
    if (!rejected) data.put(structure.ident(), message);
    result.put(SchemaJavaValues.dataKey(), data);
    result.put(HL7SchemaDefs.mshKey(), msh);
    if (config.ackStructure != null) {
      // Example: one TOO_LONG issue with valueLengthErrorFail false leaves rejected false and
      // errors non-empty, giving "AE"; no errors gives "AA".
      result.put(config.ackStructure.ident(), ack(msh, rejected ? "AR" : errors.isEmpty() ? "AA" : "AE", errors));
    }
    result.put(SchemaJavaValues.errorListKey(), errors);
    return result;
  }

  private static boolean identityMatches(HL7Identity.HL7IdentityInformation[] ids, Object app, Object fac) {
    // An empty identity list accepts any application and facility.
    if (ids.length == 0) return true;
    for (HL7Identity.HL7IdentityInformation id : ids) if (id.matches(app, fac)) return true;
    return false;
  }

  /**
   * Maps each issue kind to its config flag; any kind not listed here is always fatal.
   */
  private boolean fatal(Issue.Kind kind) {
    switch (kind) {
      case TOO_SHORT: case TOO_LONG: return config.valueLengthErrorFail;
      case INVALID_CHARACTER: case INVALID_NUMBER: case INVALID_DATE: case INVALID_TIME:
        return config.invalidCharacterInValueFail;
      case TOO_MANY_REPETITIONS: case TOO_MANY_COMPONENTS: case TOO_MANY_ELEMENTS: return config.wrongValuesRepeatsFail;
      case UNRECOGNIZED_SEGMENT: return config.unknownSegmentFail;
      case UNEXPECTED_SEGMENT: return config.segmentOutOfOrderFail;
      case UNUSED_SEGMENT: return config.unusedSegmentPresentFail;
      case LOOP_OVER_MAXIMUM: case SEGMENT_OVER_MAXIMUM: case MISSING_SEGMENT: return config.wrongSegmentsRepeatsFail;
      case MISSING_ELEMENT: return config.missingRequiredValueFail;
      default: return true;
    }
  }

  /** HL7 table 0357 error condition code of an issue. */
  static String code(Issue.Kind kind) {
    // Example: MISSING_ELEMENT gives "101", while TOO_LONG falls to the default "102".
    switch (kind) {
      case UNEXPECTED_SEGMENT: case UNUSED_SEGMENT: case LOOP_OVER_MAXIMUM: case SEGMENT_OVER_MAXIMUM:
        return "100";
      case MISSING_SEGMENT: case MISSING_ELEMENT: return "101";
      case UNRECOGNIZED_SEGMENT: return "207";
      default: return "102";
    }
  }

  /**
   * Builds the acknowledgment from the received MSH values with sender and receiver swapped. It
   * sets MSA-01 to the code, MSA-02 to the original control id, and MSA-03 to the text of the
   * first error. Segments are added only when the acknowledgment structure defines them.
   */
  private Map<String, Object> ack(Map<String, Object> msh, String code, List<Object> errors) {
    StructureKeys keys = new StructureKeys(config.ackStructure);
    Map<String, Object> ack = new LinkedHashMap<>();
    // Works on a copy so the MSH map placed in the result keeps the received values.
    Map<String, Object> ackMsh = new LinkedHashMap<>(msh);
    swap(ackMsh, HL7SchemaDefs.mshSendingApplicationKey(), HL7SchemaDefs.mshReceivingApplicationKey());
    swap(ackMsh, HL7SchemaDefs.mshSendingFacilityKey(), HL7SchemaDefs.mshReceivingFacilityKey());
    Map<String, Object> type = new LinkedHashMap<>();
    type.put(HL7SchemaDefs.msgMessageCodeKey(), "ACK");
    Object original = msh.get(HL7SchemaDefs.mshMessageTypeKey());
    // Keeps the trigger event, so message type ADT^A01 becomes ACK^A01. The structure component
    // (MSH-09-03) is not carried over.
    if (original instanceof Map && ((Map<?, ?>) original).get(HL7SchemaDefs.msgTriggerEventKey()) != null) {
      type.put(HL7SchemaDefs.msgTriggerEventKey(), ((Map<?, ?>) original).get(HL7SchemaDefs.msgTriggerEventKey()));
    }
    ackMsh.put(HL7SchemaDefs.mshMessageTypeKey(), type);
    if (keys.hasSegment("MSH")) ack.put(keys.seg("MSH"), ackMsh);
    Map<String, Object> msa = new LinkedHashMap<>();
    msa.put(keys.value("MSA", 1), code);
    msa.put(keys.value("MSA", 2), msh.get(HL7SchemaDefs.mshControlIdKey()));
    if (!errors.isEmpty()) {
      String text = ((HL7Error) errors.get(0)).getErrorText();
      // The error text is cut to its first 80 characters.
      msa.put(keys.value("MSA", 3), text.length() > 80 ? text.substring(0, 80) : text);
    }
    if (keys.hasSegment("MSA")) ack.put(keys.seg("MSA"), msa);
    return ack;
  }

  /**
   * Both keys are removed before either is put back, so a value on only one side moves across and
   * the other key stays absent. Example: MSH-03 "APP" and no MSH-05 gives MSH-05 "APP" and no
   * MSH-03.
   */
  private static void swap(Map<String, Object> m, String a, String b) {
    Object va = m.remove(a);
    Object vb = m.remove(b);
    if (vb != null) m.put(a, rekey(vb, b, a));
    if (va != null) m.put(b, rekey(va, a, b));
  }

  /** A composite value moved to another field gets that field's component keys. */
  private static Object rekey(Object value, String from, String to) {
    // Example: component key "MSH-03-01", moved from MSH-03 to MSH-05, becomes "MSH-05-01";
    // non-map values are returned unchanged.
    if (!(value instanceof Map)) return value;
    Map<String, Object> out = new LinkedHashMap<>();
    for (Map.Entry<?, ?> e : ((Map<?, ?>) value).entrySet()) {
      String k = String.valueOf(e.getKey());
      out.put(k.startsWith(from) ? to + k.substring(from.length()) : k, e.getValue());
    }
    return out;
  }
}

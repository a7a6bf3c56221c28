// Own code: writes the EDIFACT map model as an interchange, with delimiters and references.
package com.garletia.flatfile.schema.edifact;

import com.garletia.flatfile.internal.Issue;
import com.garletia.flatfile.internal.RawSegment;
import com.garletia.flatfile.internal.Serializer;
import com.garletia.flatfile.internal.StructureWriter;
import com.garletia.flatfile.internal.ValueCodec;
import com.garletia.flatfile.lexical.LexicalException;
import com.garletia.flatfile.lexical.x12.X12Constants;
import com.garletia.flatfile.schema.SchemaJavaValues;
import com.garletia.flatfile.schema.model.Structure;

import java.io.IOException;
import java.io.OutputStream;
import java.time.LocalDateTime;
import java.time.ZoneOffset;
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
 * Input map: "Messages" (version -> message type -> list of message maps, each with its "StructureSchema"),
 * optional "Interchange" (UNB values) defaults and per message "Interchange" / "MessageHeader" values, and
 * "FunctionalAcksToSend" (CONTRL maps). Writes one interchange; the references it generates are stored back in
 * the message maps. Nothing is written when there are errors (Failure with a LexicalException listing them).
 */
public class EdifactSchemaWriter {
  /**
   * The UNH and UNT tags, passed to every StructureWriter this class creates.
   */
  private static final Set<String> ENVELOPE = Set.of("UNH", "UNT");
  private final OutputStream output;
  private final EdifactNumberProvider numbers;
  private final EdifactWriterConfig config;

  public EdifactSchemaWriter(OutputStream output, EdifactNumberProvider numbers, EdifactWriterConfig config) {
    this.output = output;
    this.numbers = numbers;
    this.config = config;
  }

  /**
   * Renders the whole interchange into a string first, so the stream is written only when no
   * errors were collected; an IOException or any RuntimeException, such as a bad delimiter string,
   * comes back as a Failure rather than being thrown.
   */
  public Try<Object> write(Map<String, Object> data) {
    try {
      List<String> errors = new ArrayList<>();
      String text = render(data, errors);
      if (!errors.isEmpty()) {
        return new Failure<>(new LexicalException("Errors in EDIFACT write:\n" + String.join("\n", errors)));
      }
      output.write(text.getBytes(config.charset));
      output.flush();
      return new Success<>(BoxedUnit.UNIT);
    } catch (IOException | RuntimeException e) {
      return new Failure<>(e);
    }
  }

  @SuppressWarnings("unchecked")
  private static Map<String, Object> map(Object o) {
    // Any non-Map, null included, becomes a new empty map, so absent sections read as empty;
    // anything put into that replacement is not stored anywhere else.
    return o instanceof Map ? (Map<String, Object>) o : new LinkedHashMap<>();
  }

  private static String str(Object o) {
    return o == null ? "" : o.toString();
  }

  @SuppressWarnings("unchecked")
  private String render(Map<String, Object> data, List<String> errors) {
    String d = config.delimiters;
    if (d.length() != 5) throw new IllegalArgumentException("EDIFACT delimiters must be 5 characters: '" + d + "'");
    // A space or NUL repetition character, and a space release character, become 0; the UNA line
    // below prints 0 back as a space.
    char rep = d.charAt(2) == ' ' || d.charAt(2) == '\0' ? 0 : d.charAt(2);
    char rel = d.charAt(4) == ' ' ? 0 : d.charAt(4);
    Serializer ser = new Serializer(d.charAt(0), d.charAt(1), rep, d.charAt(3), rel, (char) 0);
    // Each entry pairs the version key under Messages with the message map; acknowledgments get
    // null, so their version is taken from their structure.
    List<Object[]> msgs = new ArrayList<>();
    for (Map.Entry<String, Object> version : map(data.get(EdifactSchemaDefs.messagesMap())).entrySet()) {
      if (!(version.getValue() instanceof Map)) continue;
      for (Map.Entry<String, Object> byType : ((Map<String, Object>) version.getValue()).entrySet()) {
        if (!(byType.getValue() instanceof List)) continue;
        for (Object o : (List<Object>) byType.getValue()) msgs.add(new Object[] {version.getKey(), map(o)});
      }
    }
    Object acks = data.get(EdifactSchemaDefs.functionalAcksToSend());
    if (acks instanceof List) for (Object o : (List<Object>) acks) msgs.add(new Object[] {null, map(o)});

    // Interchange values start from the top-level Interchange map, and the first message's own
    // Interchange map fills only the keys that are still missing.
    Map<String, Object> unb = new LinkedHashMap<>(map(data.get(SchemaJavaValues.interchangeKey())));
    if (!msgs.isEmpty()) {
      for (Map.Entry<String, Object> e : map(((Map<String, Object>) msgs.get(0)[1]).get(SchemaJavaValues.interchangeKey())).entrySet()) {
        unb.putIfAbsent(e.getKey(), e.getValue());
      }
    }
    boolean v4 = config.syntaxVersion == com.garletia.flatfile.lexical.edifact.EdifactConstants.SyntaxVersion.VERSION4;
    LocalDateTime now = LocalDateTime.now(ZoneOffset.UTC);
    // Syntax identifier and version always come from the config and override supplied values; the
    // date and time default to the current UTC time, as yyyyMMdd under version 4, yyMMdd
    // otherwise, and HHmm.
    unb.put("UNB0101", config.syntaxIdentifier.code());
    unb.put("UNB0102", config.syntaxVersion.code());
    if (str(unb.get("UNB0401")).isEmpty()) unb.put("UNB0401", now.format(DateTimeFormatter.ofPattern(v4 ? "yyyyMMdd" : "yyMMdd")));
    if (str(unb.get("UNB0402")).isEmpty()) unb.put("UNB0402", now.format(DateTimeFormatter.ofPattern("HHmm")));
    // The context token built from the sender and recipient ids and qualifiers is passed to the
    // nextInterchange call and to every nextMessage call.
    String context = numbers.contextToken(str(unb.get("UNB0201")), str(unb.get("UNB0202")), str(unb.get("UNB0301")),
                                          str(unb.get("UNB0302")));
    unb.put("UNB05", numbers.nextInterchange(context));
    // Envelope values are encoded with no character restriction and no substitution, while message
    // bodies follow enforceCharacters and substitutionCharacter.
    ValueCodec envCodec = new ValueCodec(X12Constants.CharacterRestriction.UNRESTRICTED, -1, false, '.');
    ValueCodec codec = new ValueCodec(config.enforceCharacters ? X12Constants.CharacterRestriction.EXTENDED
                                          : X12Constants.CharacterRestriction.UNRESTRICTED,
                                      config.substitutionCharacter, false, '.');
    StructureWriter env = new StructureWriter(envCodec, ENVELOPE, true).flatComposites(true);
    List<RawSegment> segments = new ArrayList<>();
    segments.add(env.segment(EdifactSchemaDefs.segUNBv4(), unb, 1));
    for (Object[] m : msgs) {
      Map<String, Object> msg = (Map<String, Object>) m[1];
      Object s = msg.get(SchemaJavaValues.structureSchema());
      // A message with no Structure under StructureSchema is reported and skipped, and the loop
      // goes on, so all errors are listed together.
      if (!(s instanceof Structure)) {
        errors.add("No schema for message " + m[0]);
        continue;
      }
      Structure structure = (Structure) s;
      Map<String, Object> unh = new LinkedHashMap<>(map(msg.get(EdifactSchemaDefs.messageHeaderKey())));
      // A version longer than one character is split after its first character, so D96A gives
      // UNH0202 D and UNH0203 96A; shorter ones default to 4 or 3 with release 1, and supplied
      // values win. UNH0201 and UNH01 are always replaced.
      String version = m[0] == null ? structure.version().version() : (String) m[0];
      unh.put("UNH0201", structure.ident());
      if (version.length() > 1) {
        unh.putIfAbsent("UNH0202", version.substring(0, 1));
        unh.putIfAbsent("UNH0203", version.substring(1));
      } else {
        unh.putIfAbsent("UNH0202", v4 ? "4" : "3");
        unh.putIfAbsent("UNH0203", "1");
      }
      unh.putIfAbsent("UNH0204", "UN");
      unh.put("UNH01", numbers.nextMessage(context, structure.ident(), str(unh.get("UNH0202")),
                                           str(unh.get("UNH0203")), str(unh.get("UNH0204"))));
      StructureWriter w = new StructureWriter(codec, ENVELOPE, true).flatComposites(true);
      List<RawSegment> body = w.write(structure, msg, 2);
      // Issues from the body writer are prefixed with the message type and the generated message
      // reference.
      for (Issue issue : w.issues()) errors.add("Message " + structure.ident() + " " + unh.get("UNH01") + ": " + issue.text);
      segments.add(env.segment(EdifactSchemaDefs.unhSegment(null), unh, 1));
      segments.addAll(body);
      Map<String, Object> unt = new LinkedHashMap<>();
      // UNT01 counts the body plus UNH and UNT, so a five-segment body gives 7.
      unt.put("UNT01", body.size() + 2);
      unt.put("UNT02", unh.get("UNH01"));
      segments.add(env.segment(EdifactSchemaDefs.untSegment(), unt, body.size() + 2));
      // The completed header and the shared interchange map are stored back in the caller's
      // message map, so every message that is processed refers to the same UNB map.
      msg.put(EdifactSchemaDefs.messageHeaderKey(), unh);
      msg.put(SchemaJavaValues.interchangeKey(), unb);
    }
    // An empty interchange is an error, but UNZ is still built, so that envelope issues are
    // collected as well.
    if (msgs.isEmpty()) errors.add("No messages or acknowledgments to write");
    Map<String, Object> unz = new LinkedHashMap<>();
    // UNZ01 counts every collected entry, and UNZ02 repeats the interchange reference from UNB05.
    unz.put("UNZ01", msgs.size());
    unz.put("UNZ02", unb.get("UNB05"));
    segments.add(env.segment(EdifactSchemaDefs.unzSegment(), unz, 1));
    for (Issue issue : env.issues()) errors.add(issue.text);
    StringBuilder out = new StringBuilder();
    // UNA is written when it is forced or when the delimiters differ from both default sets, so
    // +:*'? alone gives no UNA; it lists the component separator, data separator, a period, then
    // release, repetition and terminator.
    if (config.alwaysWriteUNA || !"+:*'?".equals(d) && !"+: '?".equals(d)) {
      out.append("UNA").append(d.charAt(1)).append(d.charAt(0)).append('.').append(rel == 0 ? ' ' : rel)
          .append(rep == 0 ? ' ' : rep).append(d.charAt(3)).append(config.whitespace);
    }
    // The whitespace string follows every segment, the last one included.
    for (RawSegment seg : segments) {
      ser.write(seg, out, false);
      out.append(config.whitespace);
    }
    return out.toString();
  }
}

// Own code: reads the envelope headers (UNA/UNB, and the first UNG and UNH) of an EDIFACT interchange.
package com.garletia.flatfile.lexical.edifact;

import com.garletia.flatfile.internal.Issue;
import com.garletia.flatfile.internal.RawSegment;
import com.garletia.flatfile.internal.StaediTokenizer;
import com.garletia.flatfile.internal.StructureReader;
import com.garletia.flatfile.internal.ValueCodec;
import com.garletia.flatfile.lexical.ErrorHandler;
import com.garletia.flatfile.lexical.LexicalDataException;
import com.garletia.flatfile.lexical.LexicalException;
import com.garletia.flatfile.lexical.TypeFormat;
import com.garletia.flatfile.schema.SchemaJavaValues;
import com.garletia.flatfile.schema.edifact.EdifactSchemaDefs;
import com.garletia.flatfile.schema.model.Segment;
import com.garletia.flatfile.schema.model.SegmentComponent;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.Map;

/**
 * Fills a caller's map with the header values of UNB and, on request, the first UNG and UNH, plus
 * a Delimiters string; in strict mode each value problem goes through report.
 */
public class EdifactLexer {
  private final InputStream input;
  private final String delims;
  private final String charsetName;
  private final boolean strict;
  /**
   * Not final: set it with setHandler before init or initHeaders, because report reads it while
   * the headers are parsed; null makes every value error throw.
   */
  private ErrorHandler handler;

  public EdifactLexer(InputStream input, String delims, String charsetName) {
    this(input, delims, charsetName, false);
  }

  /**
   * @param delims data, component, repetition, segment, release characters used when the data has no UNA (null:
   *     UNA or the defaults)
   * @param strict value errors go to the error handler (or fail the read when none is set)
   */
  public EdifactLexer(InputStream input, String delims, String charsetName, boolean strict) {
    this.input = input;
    this.delims = delims;
    this.charsetName = charsetName;
    this.strict = strict;
  }

  public void setHandler(ErrorHandler handler) {
    this.handler = handler;
  }

  /** Puts the UNB values (e.g. UNB0101, UNB0201, UNB05) and the delimiters in the map. */
  public void init(Map<String, Object> props) throws LexicalException {
    // The stop tag tells the tokenizer how far to read: UNB is enough for the interchange header
    // alone.
    read(props, "UNB");
  }

  /** Puts the UNB values and those of the first UNG and UNH in the map, with the delimiters. */
  public void initHeaders(Map<String, Object> props) throws LexicalException {
    // Stopping at UNH lets the first UNG, if there is one, and the first UNH be read along with
    // UNB.
    read(props, "UNH");
  }

  private void read(Map<String, Object> props, String stopTag) throws LexicalException {
    // Without a name, ISO-8859-1 is used; an unknown name makes Charset.forName throw an unchecked
    // exception, not a LexicalException.
    Charset charset = charsetName == null ? StandardCharsets.ISO_8859_1 : Charset.forName(charsetName);
    InputStream in = input;
    // Only a delims string of exactly five characters makes the data get buffered; otherwise the
    // stream goes to the tokenizer untouched and must carry its own UNA or use the defaults.
    if (delims != null && delims.length() == 5) {
      try {
        byte[] data = input.readAllBytes();
        // Only the first 16 bytes are checked, and they are trimmed, so an existing UNA after
        // leading whitespace is still found and the given delimiters are then ignored.
        String head = new String(data, 0, Math.min(16, data.length), StandardCharsets.ISO_8859_1).trim();
        if (!head.startsWith("UNA")) {
          char rep = delims.charAt(2) == '\0' ? ' ' : delims.charAt(2);
          // Builds the UNA in UNA order (component, data, decimal mark, release, repetition,
          // terminator) from delims given in data, component, repetition, segment, release order:
          // delims +:*'? gives UNA:+.?*' and a NUL repetition gives a space.
          String una = "UNA" + delims.charAt(1) + delims.charAt(0) + '.' + delims.charAt(4) + rep + delims.charAt(3);
          ByteArrayOutputStream out = new ByteArrayOutputStream();
          out.write(una.getBytes(charset));
          out.write(data);
          data = out.toByteArray();
        }
        in = new ByteArrayInputStream(data);
      } catch (IOException e) {
        throw new LexicalException("Error reading EDIFACT data: " + e.getMessage(), e);
      }
    }
    StaediTokenizer tok = StaediTokenizer.read(in, charset, stopTag);
    // Data of another standard fails here, before anything is written to the map.
    if (!"EDIFACT".equals(tok.standard)) throw new LexicalException("Data does not start with an EDIFACT interchange");
    StructureReader reader = new StructureReader(new ValueCodec(null, -1, false, '.'), Collections.emptySet())
        .flatComposites(true);
    // Records whether a UNB was seen; UNG and UNH alone do not pass the check after the loop.
    boolean unb = false;
    for (RawSegment s : tok.segments) {
      Segment def;
      switch (s.tag) {
        case "UNB": def = EdifactSchemaDefs.segUNBv4(); unb = true; break;
        case "UNG": def = EdifactSchemaDefs.ungSegment(); break;
        case "UNH": def = EdifactSchemaDefs.unhSegment(null); break;
        default: def = null;
      }
      if (def == null) continue;
      // The reader's issue list grows across segments, so its size before this segment marks where
      // this segment's issues begin and each issue is reported once.
      int before = reader.issues().size();
      // Values enter the map before their issues are reported, so if report throws, the map still
      // holds the failing segment's values.
      props.putAll(reader.readSegment(s, def, 1));
      if (strict) {
        for (Issue issue : reader.issues().subList(before, reader.issues().size())) report(def, issue);
      }
    }
    if (!unb) throw new LexicalException("No UNB segment found");
    // A zero from the tokenizer means there is no such character; it is written as a space so that
    // the string keeps all five positions.
    char rep = tok.repetitionSeparator == 0 ? ' ' : tok.repetitionSeparator;
    char rel = tok.releaseCharacter == 0 ? ' ' : tok.releaseCharacter;
    // Uses the same order as the delims parameter, so the string can be handed back to another
    // lexer.
    props.put(SchemaJavaValues.delimiterCharacters(),
              "" + tok.dataSeparator + tok.componentSeparator + rep + tok.segmentTerminator + rel);
  }

  /**
   * Maps the issue kind to a handler condition, with INVALID_FORMAT for any kind not listed, and
   * describes the value by the type and lengths of its definition.
   */
  private void report(Segment def, Issue issue) throws LexicalException {
    ErrorHandler.ErrorCondition condition;
    switch (issue.kind) {
      case TOO_LONG: condition = ErrorHandler.ErrorCondition.TOO_LONG; break;
      case TOO_SHORT: condition = ErrorHandler.ErrorCondition.TOO_SHORT; break;
      case INVALID_CHARACTER: condition = ErrorHandler.ErrorCondition.INVALID_CHARACTER; break;
      case MISSING_ELEMENT: condition = ErrorHandler.ErrorCondition.MISSING_VALUE; break;
      default: condition = ErrorHandler.ErrorCondition.INVALID_FORMAT;
    }
    // Fallback for when the issue position does not lead to an element definition: type AN of any
    // length.
    TypeFormat format = new TypeFormat("AN", 0, Integer.MAX_VALUE);
    // Element and component positions are 1-based, and 0 or an out-of-range position keeps the
    // fallback; for example, element 2, component 3 of a composite looks up components().get(1)
    // and then that composite's get(2).
    if (issue.element > 0 && issue.element <= def.components().size()) {
      SegmentComponent c = def.components().get(issue.element - 1);
      if (c.isComposite() && issue.component > 0 && issue.component <= c.composite().components().size()) {
        c = c.composite().components().get(issue.component - 1);
      }
      if (c.element() != null) format = new TypeFormat(c.element().type(), c.element().minLength(), c.element().maxLength());
    }
    // With a handler, the read continues after each issue unless the handler throws; without one,
    // the first issue aborts it.
    if (handler != null) handler.error(format, condition, issue.text);
    else throw new LexicalDataException(format, condition, issue.text);
  }
}

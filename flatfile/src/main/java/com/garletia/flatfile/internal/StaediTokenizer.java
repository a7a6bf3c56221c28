// Own code: splits X12 or EDIFACT data into segments and values with the StAEDI stream reader.
package com.garletia.flatfile.internal;

import com.garletia.flatfile.lexical.LexicalException;

import io.xlate.edi.stream.EDIInputFactory;
import io.xlate.edi.stream.EDIStreamConstants.Delimiters;
import io.xlate.edi.stream.EDIStreamEvent;
import io.xlate.edi.stream.EDIStreamException;
import io.xlate.edi.stream.EDIStreamReader;
import io.xlate.edi.stream.Location;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * StAEDI finds the standard and the delimiters from the interchange header (ISA, UNA/UNB) and handles release
 * characters and repetitions; the envelope and structure checks are done by the engine from its own schemas.
 */
public final class StaediTokenizer {
  /**
   * Segments in read order, numbered from 1 across the whole input.
   */
  public final List<RawSegment> segments = new ArrayList<>();
  /**
   * Set on the interchange start event; when it is still null after reading, read throws.
   */
  public String standard;
  public char segmentTerminator;
  public char dataSeparator;
  public char componentSeparator;
  /** 0 when the data has no repetition separator. */
  public char repetitionSeparator;
  public char releaseCharacter;
  /**
   * Stays '.' unless the data supplies a decimal mark.
   */
  public char decimalMark = '.';

  public static StaediTokenizer read(InputStream input, Charset charset) throws LexicalException {
    return read(input, charset, null);
  }

  /** Reads up to and including the first segment with the stop tag (all segments when null). */
  public static StaediTokenizer read(InputStream input, Charset charset, String stopTag) throws LexicalException {
    StaediTokenizer t = new StaediTokenizer();
    EDIInputFactory factory = EDIInputFactory.newFactory();
    // With control-structure validation off, envelope control errors do not stop tokenizing, and
    // extraneous characters are skipped instead of reported.
    factory.setProperty(EDIInputFactory.EDI_VALIDATE_CONTROL_STRUCTURE, false);
    factory.setProperty(EDIInputFactory.EDI_IGNORE_EXTRANEOUS_CHARACTERS, true);
    // With a null charset the reader uses its own default encoding.
    try (EDIStreamReader reader = charset == null ? factory.createEDIStreamReader(input)
        : factory.createEDIStreamReader(input, charset.name())) {
      RawSegment current = null;
      int number = 0;
      // Tells ELEMENT_DATA whether the component position applies; outside a composite every value
      // is component 1.
      boolean inComposite = false;
      while (reader.hasNext()) {
        EDIStreamEvent event = reader.next();
        switch (event) {
          case START_INTERCHANGE:
            t.standard = reader.getStandard();
            break;
          case START_SEGMENT:
            // Delimiters are taken once, at the first segment, so later interchanges in the same
            // input do not change these fields.
            if (t.segmentTerminator == 0) t.delimiters(reader.getDelimiters());
            current = new RawSegment(reader.getText(), ++number);
            break;
          case START_COMPOSITE: {
            Location loc = reader.getLocation();
            // An occurrence below 1 is treated as the first repetition; the slot is made even when
            // all components turn out empty.
            current.slot(loc.getElementPosition(), Math.max(1, loc.getElementOccurrence()));
            current.composite.set(loc.getElementPosition() - 1, Boolean.TRUE);
            inComposite = true;
            break;
          }
          case END_COMPOSITE:
            inComposite = false;
            break;
          case ELEMENT_DATA: {
            Location loc = reader.getLocation();
            List<String> comps = current.slot(loc.getElementPosition(), Math.max(1, loc.getElementOccurrence()));
            int comp = inComposite ? Math.max(1, loc.getComponentPosition()) : 1;
            while (comps.size() < comp) comps.add("");
            comps.set(comp - 1, reader.getText());
            break;
          }
          case END_SEGMENT:
            t.segments.add(current);
            // Returns right after adding the stop segment, leaving the rest of the stream unread;
            // the try block closes the reader.
            if (stopTag != null && stopTag.equals(current.tag)) return t;
            current = null;
            break;
          default:
            break;
        }
      }
    } catch (EDIStreamException e) {
      throw new LexicalException("EDI syntax error: " + e.getMessage(), e);
    } catch (IOException e) {
      throw new LexicalException("Error reading EDI data: " + e.getMessage(), e);
    } catch (RuntimeException e) {
      // Runtime failures from the reader also become LexicalException, so callers handle a single
      // exception type.
      throw new LexicalException("EDI syntax error: " + e.getMessage(), e);
    }
    // Input without an interchange start, such as empty input, fails here.
    if (t.standard == null) throw new LexicalException("No interchange header found in the data");
    return t;
  }

  private void delimiters(Map<String, Character> d) {
    segmentTerminator = get(d, Delimiters.SEGMENT);
    dataSeparator = get(d, Delimiters.DATA_ELEMENT);
    componentSeparator = get(d, Delimiters.COMPONENT_ELEMENT);
    repetitionSeparator = get(d, Delimiters.REPETITION);
    releaseCharacter = get(d, Delimiters.RELEASE);
    char dec = get(d, Delimiters.DECIMAL);
    if (dec != 0) decimalMark = dec;
  }

  private static char get(Map<String, Character> d, String key) {
    // A null map or a missing key gives 0, the "none" value the char fields use.
    Character c = d == null ? null : d.get(key);
    return c == null ? 0 : c;
  }
}

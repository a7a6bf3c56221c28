// Own code: reads the envelope headers (ISA, and the first GS and ST) of an X12 interchange.
package com.garletia.flatfile.lexical.x12;

import com.garletia.flatfile.internal.Issue;
import com.garletia.flatfile.internal.RawSegment;
import com.garletia.flatfile.internal.StaediTokenizer;
import com.garletia.flatfile.internal.StructureReader;
import com.garletia.flatfile.internal.ValueCodec;
import com.garletia.flatfile.lexical.LexicalException;
import com.garletia.flatfile.schema.SchemaJavaValues;
import com.garletia.flatfile.schema.model.Segment;
import com.garletia.flatfile.schema.x12.X12SchemaDefs;

import java.io.InputStream;
import java.nio.charset.Charset;
import java.util.Collections;
import java.util.Map;

public class X12Lexer {
  private final InputStream input;
  private final Charset charset;
  private final boolean strict;

  /**
   * @param strict header values that break their length or format rules fail the read (else they are kept)
   */
  public X12Lexer(InputStream input, Charset charset, boolean strict) {
    this.input = input;
    this.charset = charset;
    this.strict = strict;
  }

  /** Puts the ISA values (keys ISA01..ISA16) and the delimiters in the map. */
  public void init(Map<String, Object> props) throws LexicalException {
    read(props, "ISA");
  }

  /** Puts the ISA values and those of the first GS (GS01..) and ST (ST01..) in the map, with the delimiters. */
  public void initWithGroupAndSetHeaders(Map<String, Object> props) throws LexicalException {
    read(props, "ST");
  }

  /**
   * stopTag is passed to the tokenizer as the last segment tag needed: ISA for init, ST when the
   * first GS and ST headers are wanted too.
   */
  private void read(Map<String, Object> props, String stopTag) throws LexicalException {
    StaediTokenizer tok = StaediTokenizer.read(input, charset, stopTag);
    // Fails unless the data was detected as X12 and its first segment is ISA, since later steps
    // read segments.get(0) as the ISA.
    if (!"X12".equals(tok.standard) || tok.segments.isEmpty() || !"ISA".equals(tok.segments.get(0).tag)) {
      throw new LexicalException("Data does not start with an X12 ISA segment");
    }
    StructureReader reader = new StructureReader(new ValueCodec(null, -1, false, '.'), Collections.emptySet());
    for (RawSegment s : tok.segments) {
      // Only ISA, GS and ST have definitions here; any other segment the tokenizer returns is
      // skipped.
      Segment def = "ISA".equals(s.tag) ? X12SchemaDefs.ISASegment() : "GS".equals(s.tag) ? X12SchemaDefs.GSSegment()
          : "ST".equals(s.tag) ? X12SchemaDefs.STSegment() : null;
      if (def != null) props.putAll(reader.readSegment(s, def, 1));
    }
    // When not strict, issues are ignored and the values read stay in the map; when strict, the
    // first remaining issue fails the read.
    for (Issue issue : strict ? reader.issues() : Collections.<Issue>emptyList()) {
      // ISA values are fixed-length: all spaces (ISA02 / ISA04 after qualifier 00) is a value, not a missing one
      if (issue.kind == Issue.Kind.MISSING_ELEMENT && "ISA".equals(issue.segmentTag)
          && !tok.segments.get(0).simple(issue.element).isEmpty()) continue;
      throw new LexicalException("Invalid header value in " + issue.segmentTag + ": " + issue.text);
    }
    // A repetition separator of char 0 (none given) is written as 'U', so the delimiter string
    // always has four characters.
    char rep = tok.repetitionSeparator == 0 ? 'U' : tok.repetitionSeparator;
    props.put(SchemaJavaValues.delimiterCharacters(),
              "" + tok.dataSeparator + tok.componentSeparator + rep + tok.segmentTerminator);
  }
}

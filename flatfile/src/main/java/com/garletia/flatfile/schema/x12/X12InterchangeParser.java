// Own code: reads X12 interchanges into the map model, with envelope checks and 997/999/TA1 acknowledgments.
package com.garletia.flatfile.schema.x12;

import com.garletia.flatfile.internal.Issue;
import com.garletia.flatfile.internal.StructureKeys;
import com.garletia.flatfile.internal.RawSegment;
import com.garletia.flatfile.internal.StaediTokenizer;
import com.garletia.flatfile.internal.StructureReader;
import com.garletia.flatfile.internal.ValueCodec;
import com.garletia.flatfile.lexical.LexicalException;
import com.garletia.flatfile.lexical.x12.X12Constants;
import com.garletia.flatfile.schema.SchemaJavaValues;
import com.garletia.flatfile.schema.model.EdiForm;
import com.garletia.flatfile.schema.model.Structure;

import java.io.InputStream;
import java.nio.charset.Charset;
import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import scala.util.Failure;
import scala.util.Success;
import scala.util.Try;

/**
 * Output map: "Delimiters", "TransactionSets" (version key -> set id -> list of set maps, each holding
 * "Interchange", "Group", "SetHeader", the "Heading"/"Detail"/"Summary" data, "SetTrailer" and its "Errors"),
 * "Errors" (all X12Error objects), "FunctionalAcksGenerated" (997/999 maps), "InterchangeAcksGenerated" (TA1
 * maps) and "InterchangeAcksReceived". Rejected transaction sets are left out of "TransactionSets" and
 * acknowledged with code R. Data that is not an X12 interchange, or an interchange without its IEA trailer,
 * gives a Failure.
 */
public class X12InterchangeParser {
  /**
   * Envelope tags handed to every StructureReader this parser creates.
   */
  private static final Set<String> ENVELOPE = Set.of("ST", "SE");
  private final InputStream input;
  private final boolean checkSyntax;
  private final Charset charset;
  private final EdiForm form;
  private final X12EnvelopeHandler handler;
  private final boolean truncate;
  private final ZoneOffset offset;

  public X12InterchangeParser(InputStream input, boolean checkSyntax, Charset charset, EdiForm form,
                              X12EnvelopeHandler handler) {
    // Convenience form: no forced string truncation and a null offset.
    this(input, checkSyntax, charset, form, handler, false, null);
  }

  public X12InterchangeParser(InputStream input, boolean checkSyntax, Charset charset, EdiForm form,
                              X12EnvelopeHandler handler, boolean truncate, ZoneOffset offset) {
    this.input = input;
    this.checkSyntax = checkSyntax;
    this.charset = charset;
    this.form = form;
    this.handler = handler;
    this.truncate = truncate;
    this.offset = offset;
  }

  public boolean isCheckSyntax() {
    return checkSyntax;
  }

  /**
   * Any exception from doParse becomes a Failure, including the LexicalException for non-X12 data,
   * a missing IEA or a handler that returns no config. Output from earlier interchanges in the
   * same input is then lost.
   */
  public Try<Map<String, Object>> parse() {
    try {
      return new Success<>(doParse());
    } catch (Exception e) {
      return new Failure<>(e);
    }
  }

  // --- state of one parse
  private List<RawSegment> segs;
  /**
   * Per-parse state that doParse overwrites at the start of each run, so concurrent parse() calls
   * on one instance would share these fields.
   */
  private Map<String, Object> result;
  private List<Object> errors;
  private Map<String, Object> transactions;
  private List<Object> functionalAcks;
  private List<Object> interchangeAcks;
  private List<Object> interchangeAcksReceived;

  private Map<String, Object> doParse() throws LexicalException {
    // The whole input is tokenized into segments before any envelope checks, and the standard is
    // checked first.
    StaediTokenizer tok = StaediTokenizer.read(input, charset);
    if (!"X12".equals(tok.standard)) throw new LexicalException("Data is not an X12 interchange (" + tok.standard + ")");
    segs = tok.segments;
    result = new LinkedHashMap<>();
    errors = new ArrayList<>();
    transactions = new LinkedHashMap<>();
    functionalAcks = new ArrayList<>();
    interchangeAcks = new ArrayList<>();
    interchangeAcksReceived = new ArrayList<>();
    // A zero repetition separator is stored as 'U', so the delimiter string is always four
    // characters: data, component, repetition, terminator. For example, "*", ":", 0, "~" gives
    // "*:U~".
    char rep = tok.repetitionSeparator == 0 ? 'U' : tok.repetitionSeparator;
    result.put(SchemaJavaValues.delimiterCharacters(),
               "" + tok.dataSeparator + tok.componentSeparator + rep + tok.segmentTerminator);
    result.put(X12SchemaDefs.transactionsMap(), transactions);
    result.put(SchemaJavaValues.errorListKey(), errors);
    result.put(SchemaJavaValues.functionalAcksGenerated(), functionalAcks);
    result.put(SchemaJavaValues.interchangeAcksGenerated(), interchangeAcks);
    result.put(SchemaJavaValues.interchangeAcksReceived(), interchangeAcksReceived);
    int i = 0;
    // Each pass either skips one stray segment or jumps past the IEA of an interchange returned by
    // readInterchange, so the loop always advances.
    while (i < segs.size()) {
      RawSegment s = segs.get(i);
      // Segments before an ISA or between interchanges become non-fatal 024 errors with null
      // control numbers and are skipped.
      if (!"ISA".equals(s.tag)) {
        errors.add(new X12Error(null, null, null, s.tag, s.number, X12Error.ErrorLevel.INTERCHANGE,
                                X12Acknowledgment.InterchangeInvalidContent().code(), false,
                                "Segment " + s.tag + " outside of an interchange ignored"));
        i++;
        continue;
      }
      i = readInterchange(i);
    }
    return result;
  }

  /**
   * Returns the index of the first tag in [from, limit), or -1 if stopTag comes first or nothing
   * matches. Searching for IEA stops at the next ISA, so an interchange never borrows a later
   * trailer.
   */
  private int find(String tag, int from, int limit, String stopTag) {
    for (int k = from; k < limit; k++) {
      String t = segs.get(k).tag;
      if (t.equals(tag)) return k;
      if (stopTag != null && t.equals(stopTag)) return -1;
    }
    return -1;
  }

  private int readInterchange(int i) throws LexicalException {
    RawSegment isa = segs.get(i);
    int iea = find("IEA", i + 1, segs.size(), "ISA");
    if (iea < 0) throw new LexicalException("Interchange starting at segment " + isa.number + " has no IEA trailer");
    // ISA, IEA and TA1 are decoded with a fixed codec, because the interchange's own config exists
    // only after the handler returns.
    StructureReader envReader = new StructureReader(new ValueCodec(null, -1, false, '.'), ENVELOPE);
    Map<String, Object> isaMap = envReader.readSegment(isa, X12SchemaDefs.ISASegment(), 1);
    // ISA13 is kept only when it decoded as an Integer. A null here always fails the IEA02
    // comparison below.
    Integer isa13 = isaMap.get("ISA13") instanceof Integer ? (Integer) isaMap.get("ISA13") : null;
    Object r = handler.handleIsa(isaMap);
    // A rejected interchange gets a fatal error and a TA1 with code R carrying the handler's note.
    // Its groups are never read, and the scan resumes after the IEA.
    if (r instanceof X12HandlerInterchangeError) {
      X12HandlerInterchangeError e = (X12HandlerInterchangeError) r;
      errors.add(new X12Error(isa13, null, null, "ISA", isa.number, X12Error.ErrorLevel.INTERCHANGE,
                              e.error().code(), true, e.text()));
      interchangeAcks.add(ta1(isaMap, "R", e.error().code()));
      return iea + 1;
    }
    // Any result that is neither a config nor an interchange error, including null, aborts the
    // whole parse.
    if (!(r instanceof X12ParserConfig)) {
      throw new LexicalException("Envelope handler returned no parser configuration for interchange " + isa13);
    }
    X12ParserConfig config = (X12ParserConfig) r;
    Interchange ctx = new Interchange(config, isaMap, isa13);
    // Holds the last note set. Later checks override earlier ones, so a control-number mismatch
    // (001) replaces a group-count note (021), which replaces 024.
    String note = null;
    int groups = 0;
    int k = i + 1;
    while (k < iea) {
      RawSegment s = segs.get(k);
      if ("GS".equals(s.tag)) {
        // readGroup returns the index after the GE, or the next GS or the IEA when the GE is
        // absent.
        k = readGroup(ctx, k, iea);
        groups++;
      } else if ("TA1".equals(s.tag)) {
        // A received TA1 is stored with its ISA map attached and does not count as a group.
        Map<String, Object> ta1 = envReader.readSegment(s, X12Acknowledgment.segTA1(), 1);
        ta1.put(SchemaJavaValues.interchangeKey(), isaMap);
        interchangeAcksReceived.add(ta1);
        k++;
      } else {
        errors.add(new X12Error(isa13, null, null, s.tag, s.number, X12Error.ErrorLevel.INTERCHANGE,
                                X12Acknowledgment.InterchangeInvalidContent().code(), false,
                                "Segment " + s.tag + " outside of a functional group ignored"));
        note = X12Acknowledgment.InterchangeInvalidContent().code();
        k++;
      }
    }
    Map<String, Object> ieaMap = envReader.readSegment(segs.get(iea), X12SchemaDefs.IEASegment(), 1);
    // IEA01 must equal the counted GS segments as an Integer. A value that did not decode as an
    // Integer counts as a mismatch.
    if (!Integer.valueOf(groups).equals(ieaMap.get("IEA01"))) {
      note = X12Acknowledgment.InterchangeInvalidGroupCount().code();
      errors.add(new X12Error(isa13, null, null, "IEA", segs.get(iea).number, X12Error.ErrorLevel.INTERCHANGE, note,
                              false, "IEA01 " + ieaMap.get("IEA01") + " does not match the " + groups + " groups"));
    }
    if (isa13 == null || !isa13.equals(ieaMap.get("IEA02"))) {
      note = X12Acknowledgment.InterchangeControlNumberMismatch().code();
      errors.add(new X12Error(isa13, null, null, "IEA", segs.get(iea).number, X12Error.ErrorLevel.INTERCHANGE, note,
                              false, "IEA02 " + ieaMap.get("IEA02") + " does not match ISA13 " + isa13));
    }
    // A TA1 is generated with E and the note after any envelope problem. It is A with "000" only
    // when ISA14 is the string "1". Otherwise no TA1 is generated.
    if (note != null) interchangeAcks.add(ta1(isaMap, "E", note));
    else if ("1".equals(isaMap.get("ISA14"))) interchangeAcks.add(ta1(isaMap, "A", "000"));
    return iea + 1;
  }

  /**
   * Echoes the interchange control number, date and time from ISA13, ISA09 and ISA10 into TA101 to
   * TA103.
   */
  private Map<String, Object> ta1(Map<String, Object> isaMap, String code, String note) {
    Map<String, Object> ta1 = new LinkedHashMap<>();
    ta1.put("TA101", isaMap.get("ISA13"));
    ta1.put("TA102", isaMap.get("ISA09"));
    ta1.put("TA103", isaMap.get("ISA10"));
    ta1.put("TA104", code);
    ta1.put("TA105", note);
    ta1.put(SchemaJavaValues.interchangeKey(), isaMap);
    return ta1;
  }

  /** State of the interchange being read. */
  private final class Interchange {
    /**
     * Config, codec and acknowledgment structure shared by every group in one interchange.
     */
    final X12ParserConfig config;
    final Map<String, Object> isaMap;
    final Integer isa13;
    final ValueCodec codec;
    final Structure ack;
    final StructureKeys ackKeys;

    Interchange(X12ParserConfig config, Map<String, Object> isaMap, Integer isa13) {
      this.config = config;
      this.isaMap = isaMap;
      this.isa13 = isa13;
      // allowCharMismatch overrides the configured restriction with UNRESTRICTED. Truncation
      // applies if the constructor flag or the config asks for it.
      this.codec = new ValueCodec(config.allowCharMismatch ? X12Constants.CharacterRestriction.UNRESTRICTED
                                      : config.characterRestriction, config.substitutionChar,
                                  truncate || config.stringTruncation, '.');
      X12AckSchema chosen = config.ackSchema();
      // An explicit ackSchema in the config wins. Otherwise the built-in structure is chosen by
      // whether the form is HIPAAForm$ (an identity check) and by create999Acks.
      this.ack = chosen != null ? chosen.acknowledgmentDef().structure()
          : X12Acknowledgment$.MODULE$.ackStructure(form == HIPAAForm$.MODULE$, config.create999Acks);
      this.ackKeys = new StructureKeys(ack);
    }

    boolean is999() {
      // Decided by the chosen structure's ident, not by create999Acks, so a custom ackSchema whose
      // ident is 999 also gets IK segment keys.
      return "999".equals(ack.ident());
    }
  }

  private int readGroup(Interchange ic, int k, int iea) {
    RawSegment gs = segs.get(k);
    // The GE search is bounded by the interchange's IEA and stops at the next GS.
    int ge = find("GE", k + 1, iea, "GS");
    StructureReader envReader = new StructureReader(ic.codec, ENVELOPE);
    Map<String, Object> gsMap = envReader.readSegment(gs, X12SchemaDefs.GSSegment(), 1);
    Integer gs06 = gsMap.get("GS06") instanceof Integer ? (Integer) gsMap.get("GS06") : null;
    // Without a GE, the group's segments run up to the next GS or the IEA.
    int end = ge < 0 ? nextTag(k + 1, iea, "GS") : ge;
    // Created before the handler runs, so even a rejected group gets a 997/999.
    GroupAck ack = new GroupAck(ic, gsMap);
    Object r = handler.handleGs(gsMap);
    if (r instanceof X12HandlerGroupError) {
      X12HandlerGroupError e = (X12HandlerGroupError) r;
      errors.add(new X12Error(ic.isa13, gs06, null, "GS", gs.number, X12Error.ErrorLevel.GROUP, e.error().code(), true,
                              e.text()));
      ack.groupErrors.add(e.error().code());
      // build(true, 0, 0) writes AK9 code R with zero counts and the handler's code in AK905. The
      // group's sets are not read.
      functionalAcks.add(ack.build(true, 0, 0));
      return ge < 0 ? end : ge + 1;
    }
    int sets = 0;
    int accepted = 0;
    int m = k + 1;
    while (m < end) {
      RawSegment s = segs.get(m);
      if ("ST".equals(s.tag)) {
        // The SE search is bounded by the group's end and stops at the next ST.
        int se = find("SE", m + 1, end, "ST");
        sets++;
        // Without an SE, the set body runs to the next ST or the group's end, and hasTrailer is
        // false. Every ST counts toward GE01, whether the set is accepted or not.
        if (readSet(ic, ack, gsMap, gs06, m, se < 0 ? nextTag(m + 1, end, "ST") : se, se >= 0)) accepted++;
        m = se < 0 ? nextTag(m + 1, end, "ST") : se + 1;
      } else {
        // A stray segment inside a group is a non-fatal group error with code "5" and is skipped.
        errors.add(new X12Error(ic.isa13, gs06, null, s.tag, s.number, X12Error.ErrorLevel.GROUP, "5", false,
                                "Segment " + s.tag + " outside of a transaction set ignored"));
        m++;
      }
    }
    if (ge < 0) {
      // A missing GE adds AK905 code 3, but the group is still acknowledged. For example, with 2
      // sets received and 2 accepted, AK9 comes out E.
      ack.groupErrors.add(X12Acknowledgment.MissingGroupTrailer().code());
      errors.add(new X12Error(ic.isa13, gs06, null, "GS", gs.number, X12Error.ErrorLevel.GROUP,
                              X12Acknowledgment.MissingGroupTrailer().code(), true,
                              "Functional group " + gs06 + " has no GE trailer"));
    } else {
      Map<String, Object> geMap = envReader.readSegment(segs.get(ge), X12SchemaDefs.GESegment(), 1);
      // GE01 is compared with every ST counted, including rejected sets.
      if (!Integer.valueOf(sets).equals(geMap.get("GE01"))) {
        ack.groupErrors.add(X12Acknowledgment.GroupTransactionCountError().code());
        errors.add(new X12Error(ic.isa13, gs06, null, "GE", segs.get(ge).number, X12Error.ErrorLevel.GROUP,
                                X12Acknowledgment.GroupTransactionCountError().code(), true,
                                "GE01 " + geMap.get("GE01") + " does not match the " + sets + " transaction sets"));
      }
      if (gs06 == null || !gs06.equals(geMap.get("GE02"))) {
        ack.groupErrors.add(X12Acknowledgment.GroupControlNumberMismatch().code());
        errors.add(new X12Error(ic.isa13, gs06, null, "GE", segs.get(ge).number, X12Error.ErrorLevel.GROUP,
                                X12Acknowledgment.GroupControlNumberMismatch().code(), true,
                                "GE02 " + geMap.get("GE02") + " does not match GS06 " + gs06));
      }
    }
    // For example, 3 sets received and 2 accepted gives AK9 code P. 0 accepted out of 3 gives R.
    functionalAcks.add(ack.build(false, sets, accepted));
    return ge < 0 ? end : ge + 1;
  }

  private int nextTag(int from, int limit, String tag) {
    for (int k = from; k < limit; k++) if (segs.get(k).tag.equals(tag)) return k;
    // Returns limit when the tag is absent, unlike find, which returns -1.
    return limit;
  }

  @SuppressWarnings("unchecked")
  private boolean readSet(Interchange ic, GroupAck ack, Map<String, Object> gsMap, Integer gs06, int st, int se,
                          boolean hasTrailer) {
    RawSegment stSeg = segs.get(st);
    StructureReader reader = new StructureReader(ic.codec, ENVELOPE);
    // The ST is read as position 1. Its decoding issues are then cleared, so only body issues
    // affect the set's outcome.
    Map<String, Object> stMap = reader.readSegment(stSeg, X12SchemaDefs.STSegment(), 1);
    reader.issues().clear();
    // Kept as a string so it can be compared with SE02's string form.
    String st02 = stMap.get("ST02") == null ? null : stMap.get("ST02").toString();
    // Registered before the handler runs, so an unsupported set still gets an AK2 loop, with code
    // R.
    SetAck setAck = ack.set(stMap);
    List<Object> setErrors = new ArrayList<>();
    Object r = handler.handleSt(stMap);
    // Any result that is not a Structure, including null, rejects the set. The handler's code is
    // used when given; otherwise code 1 (not supported).
    if (!(r instanceof Structure)) {
      String code = r instanceof X12HandlerTransactionError ? ((X12HandlerTransactionError) r).error().code()
          : X12Acknowledgment.NotSupportedTransaction().code();
      String text = r instanceof X12HandlerTransactionError ? ((X12HandlerTransactionError) r).text()
          : "Transaction set not supported";
      errors.add(new X12Error(ic.isa13, gs06, st02, "ST", 1, X12Error.ErrorLevel.TRANSACTION, code, true, text));
      setAck.reject(code);
      return false;
    }
    Structure structure = (Structure) r;
    Map<String, Object> setMap = new LinkedHashMap<>();
    setMap.put(SchemaJavaValues.interchangeKey(), ic.isaMap);
    setMap.put(SchemaJavaValues.groupKey(), gsMap);
    setMap.put(X12SchemaDefs.setHeaderKey(), stMap);
    // Reads the body from st + 1 up to, but not including, se, adding the data to setMap.
    reader.read(structure, segs, st + 1, se, stSeg.number, setMap);
    boolean rejected = false;
    for (Issue issue : reader.issues()) {
      // Each issue's fatality comes from the config. Any fatal issue rejects the set, but every
      // issue is still recorded.
      boolean fatal = fatal(ic.config, issue.kind);
      rejected |= fatal;
      X12Error err = new X12Error(ic.isa13, gs06, st02, issue.segmentTag, issue.segmentNumber,
                                  issue.kind.segmentLevel() ? X12Error.ErrorLevel.SEGMENT : X12Error.ErrorLevel.ELEMENT,
                                  code(issue.kind), fatal, issue.text);
      setErrors.add(err);
      // Issues feed the AK3/AK4 detail only when segmentErrorReports is set. The error list
      // receives them regardless.
      if (ic.config.segmentErrorReports) setAck.issue(issue);
    }
    if (!hasTrailer) {
      rejected = true;
      setAck.setError(X12Acknowledgment.MissingTrailerTransaction().code());
      setErrors.add(new X12Error(ic.isa13, gs06, st02, "ST", 1, X12Error.ErrorLevel.TRANSACTION,
                                 X12Acknowledgment.MissingTrailerTransaction().code(), true,
                                 "Transaction set " + st02 + " has no SE trailer"));
    } else {
      RawSegment seSeg = segs.get(se);
      Map<String, Object> seMap = reader.readSegment(seSeg, X12SchemaDefs.SESegment(), se - st + 1);
      setMap.put(X12SchemaDefs.setTrailerKey(), seMap);
      // The count includes both ST and SE. For example, ST at index 10 and SE at 14 give 5.
      int count = se - st + 1;
      if (!Integer.valueOf(count).equals(seMap.get("SE01"))) {
        rejected = true;
        setAck.setError(X12Acknowledgment.WrongSegmentCount().code());
        setErrors.add(new X12Error(ic.isa13, gs06, st02, "SE", count, X12Error.ErrorLevel.TRANSACTION,
                                   X12Acknowledgment.WrongSegmentCount().code(), true,
                                   "SE01 segment count " + seMap.get("SE01") + " does not match the actual count "
                                       + count));
      }
      Object se02 = seMap.get("SE02");
      // A null ST02 or SE02 counts as a mismatch. A non-null pair is compared as strings.
      if (st02 == null || se02 == null || !st02.equals(se02.toString())) {
        rejected = true;
        setAck.setError(X12Acknowledgment.ControlNumberMismatch().code());
        setErrors.add(new X12Error(ic.isa13, gs06, st02, "SE", count, X12Error.ErrorLevel.TRANSACTION,
                                   X12Acknowledgment.ControlNumberMismatch().code(), true,
                                   "SE02 " + se02 + " does not match ST02 " + st02));
      }
    }
    errors.addAll(setErrors);
    // Set errors go into the global list, and into the set map only when there are any.
    if (!setErrors.isEmpty()) setMap.put(SchemaJavaValues.errorListKey(), setErrors);
    if (rejected) {
      // A set rejected only by fatal issues has no set-level code yet, so code 5 is added.
      // Otherwise null is passed, which setError ignores.
      setAck.reject(setAck.errorCodes.isEmpty() ? X12Acknowledgment.SegmentsInError().code() : null);
      return false;
    }
    // An accepted set with non-fatal errors is acknowledged E; one with none is acknowledged A.
    setAck.accept(!setErrors.isEmpty());
    // Accepted sets are grouped by version key, then by set ident, in reading order. Rejected sets
    // never reach this map.
    Map<String, Object> byId = (Map<String, Object>) transactions.computeIfAbsent(structure.version().versionKey(),
                                                                                k -> new LinkedHashMap<>());
    ((List<Object>) byId.computeIfAbsent(structure.ident(), k -> new ArrayList<>())).add(setMap);
    return true;
  }

  private static boolean fatal(X12ParserConfig c, Issue.Kind kind) {
    // Kinds not listed here (missing or extra elements, dates, times, components, code values and
    // any others) are always fatal. INVALID_CHARACTER is fatal only when characterErrors is set
    // and allowCharMismatch is not.
    switch (kind) {
      case UNRECOGNIZED_SEGMENT: return c.unknownKeyErrors;
      case UNEXPECTED_SEGMENT: return c.segmentOrderErrors;
      case UNUSED_SEGMENT: return c.unusedSegmentErrors;
      case MISSING_SEGMENT: case LOOP_OVER_MAXIMUM: case SEGMENT_OVER_MAXIMUM: return c.usageErrors;
      case TOO_SHORT: case TOO_LONG: return c.lengthErrors;
      case INVALID_CHARACTER: return c.characterErrors && !c.allowCharMismatch;
      case TOO_MANY_REPETITIONS: return c.repeatErrors;
      default: return true;
    }
  }

  /** AK304 / AK403 code of an issue. */
  static String code(Issue.Kind kind) {
    // Kinds not listed map to InvalidCodeValue "7".
    switch (kind) {
      case UNRECOGNIZED_SEGMENT: return X12Acknowledgment.UnrecognizedSegment().code();
      case UNEXPECTED_SEGMENT: return X12Acknowledgment.UnexpectedSegment().code();
      case MISSING_SEGMENT: return X12Acknowledgment.MissingMandatorySegment().code();
      case LOOP_OVER_MAXIMUM: return X12Acknowledgment.LoopOverMaximum().code();
      case SEGMENT_OVER_MAXIMUM: return X12Acknowledgment.SegmentOverMaximum().code();
      case UNUSED_SEGMENT: return "2";
      case MISSING_ELEMENT: return X12Acknowledgment.MissingRequiredElement().code();
      case TOO_MANY_ELEMENTS: return X12Acknowledgment.TooManyElements().code();
      case TOO_SHORT: return X12Acknowledgment.ElementTooShort().code();
      case TOO_LONG: return X12Acknowledgment.ElementTooLong().code();
      case INVALID_CHARACTER: return X12Acknowledgment.InvalidCharacter().code();
      case INVALID_DATE: return X12Acknowledgment.InvalidDate().code();
      case INVALID_TIME: return X12Acknowledgment.InvalidTime().code();
      case TOO_MANY_REPETITIONS: return X12Acknowledgment.TooManyRepetitions().code();
      case TOO_MANY_COMPONENTS: return X12Acknowledgment.TooManyComponents().code();
      default: return X12Acknowledgment.InvalidCodeValue().code();
    }
  }

  /** The 997/999 being built for one functional group. */
  private final class GroupAck {
    final Interchange ic;
    final Map<String, Object> gsMap;
    /**
     * Group error codes written from AK905 onward, at most five of them.
     */
    final List<String> groupErrors = new ArrayList<>();
    final List<SetAck> sets = new ArrayList<>();

    GroupAck(Interchange ic, Map<String, Object> gsMap) {
      this.ic = ic;
      this.gsMap = gsMap;
    }

    SetAck set(Map<String, Object> stMap) {
      SetAck s = new SetAck(ic, stMap);
      sets.add(s);
      return s;
    }

    Map<String, Object> build(boolean groupRejected, int received, int accepted) {
      StructureKeys keys = ic.ackKeys;
      Map<String, Object> heading = new LinkedHashMap<>();
      Map<String, Object> ak1 = new LinkedHashMap<>();
      // AK1 echoes GS01 and GS06, and GS08 only when present.
      ak1.put(keys.value("AK1", 1), gsMap.get("GS01"));
      ak1.put(keys.value("AK1", 2), gsMap.get("GS06"));
      if (gsMap.get("GS08") != null) ak1.put(keys.value("AK1", 3), gsMap.get("GS08"));
      heading.put(keys.seg("AK1"), ak1);
      List<Object> loops = new ArrayList<>();
      // Sets acknowledged A are left out unless allSetsAcks is set. R and E sets are always
      // listed.
      for (SetAck s : sets) if (ic.config.allSetsAcks || !"A".equals(s.code)) loops.add(s.build());
      if (!loops.isEmpty()) heading.put(keys.loop("AK2"), loops);
      Map<String, Object> ak9 = new LinkedHashMap<>();
      String code;
      // && binds tighter than ||, so R means the group was rejected, or at least one set was
      // received and none was accepted. Zero sets with no group errors gives A.
      if (groupRejected || accepted == 0 && received > 0) code = "R";
      else if (accepted < received) code = "P";
      else if (!groupErrors.isEmpty() || sets.stream().anyMatch(s -> "E".equals(s.code))) code = "E";
      else code = "A";
      ak9.put(keys.value("AK9", 1), code);
      ak9.put(keys.value("AK9", 2), received);
      // AK902 and AK903 both get the received count. AK904 gets the accepted count.
      ak9.put(keys.value("AK9", 3), received);
      ak9.put(keys.value("AK9", 4), accepted);
      for (int e = 0; e < groupErrors.size() && e < 5; e++) ak9.put(keys.value("AK9", 5 + e), groupErrors.get(e));
      heading.put(keys.seg("AK9"), ak9);
      Map<String, Object> ack = new LinkedHashMap<>();
      ack.put(SchemaJavaValues.interchangeKey(), ic.isaMap);
      ack.put(SchemaJavaValues.groupKey(), gsMap);
      Map<String, Object> st = new LinkedHashMap<>();
      st.put("ST01", ic.ack.ident());
      ack.put(X12SchemaDefs.setHeaderKey(), st);
      ack.put(SchemaJavaValues.headingKey(), heading);
      ack.put(SchemaJavaValues.structureSchema(), ic.ack);
      return ack;
    }
  }

  /** The AK2 loop of one transaction set. */
  private final class SetAck {
    final Interchange ic;
    final Map<String, Object> stMap;
    final List<Issue> issues = new ArrayList<>();
    final List<String> errorCodes = new ArrayList<>();
    /**
     * Starts as A. reject sets R, and accept sets A or E.
     */
    String code = "A";

    SetAck(Interchange ic, Map<String, Object> stMap) {
      this.ic = ic;
      this.stMap = stMap;
    }

    void issue(Issue issue) { issues.add(issue); }

    /**
     * Null and duplicate codes are ignored, and the first-seen order is kept for AK502 onward.
     */
    void setError(String c) { if (c != null && !errorCodes.contains(c)) errorCodes.add(c); }

    void reject(String c) {
      setError(c);
      code = "R";
    }

    void accept(boolean withErrors) { code = withErrors ? "E" : "A"; }

    Map<String, Object> build() {
      StructureKeys keys = ic.ackKeys;
      // For a 999 the detail segment keys use IK3, IK4 and IK5, while AK1, AK2 and AK9 stay the
      // same.
      String seg3 = ic.is999() ? "IK3" : "AK3";
      String seg4 = ic.is999() ? "IK4" : "AK4";
      String seg5 = ic.is999() ? "IK5" : "AK5";
      Map<String, Object> loop = new LinkedHashMap<>();
      Map<String, Object> ak2 = new LinkedHashMap<>();
      ak2.put(keys.value("AK2", 1), stMap.get("ST01"));
      ak2.put(keys.value("AK2", 2), stMap.get("ST02"));
      if (stMap.get("ST03") != null) ak2.put(keys.value("AK2", 3), stMap.get("ST03"));
      loop.put(keys.seg("AK2"), ak2);
      Map<Integer, Map<String, Object>> bySegment = new LinkedHashMap<>();
      for (Issue issue : issues) {
        // Issues are grouped by segment position. The first issue for a position creates its AK3
        // loop with the tag and position.
        Map<String, Object> segLoop = bySegment.computeIfAbsent(issue.segmentNumber, n -> {
          Map<String, Object> l = new LinkedHashMap<>();
          Map<String, Object> ak3 = new LinkedHashMap<>();
          ak3.put(keys.value(seg3, 1), issue.segmentTag);
          ak3.put(keys.value(seg3, 2), issue.segmentNumber);
          l.put(keys.seg(seg3), ak3);
          return l;
        });
        @SuppressWarnings("unchecked")
        Map<String, Object> ak3 = (Map<String, Object>) segLoop.get(keys.seg(seg3));
        if (issue.kind.segmentLevel()) {
          // A segment-level issue overwrites AK304, so the last one for a segment wins.
          ak3.put(keys.value(seg3, 4), code(issue.kind));
        } else {
          // An element issue sets code 8 only if no segment-level code is already there.
          ak3.putIfAbsent(keys.value(seg3, 4), X12Acknowledgment.SegmentHasErrors().code());
          Map<String, Object> ak4 = new LinkedHashMap<>();
          Map<String, Object> pos = new LinkedHashMap<>();
          String posKey = keys.value(seg4, 1);
          // AK401 is a composite: element position under "01", and component position under "02"
          // only when it is above zero.
          pos.put(posKey + "01", issue.element);
          if (issue.component > 0) pos.put(posKey + "02", issue.component);
          ak4.put(posKey, pos);
          ak4.put(keys.value(seg4, 3), code(issue.kind));
          // The bad value is copied into AK404 only when it is non-empty.
          if (issue.badValue != null && !issue.badValue.isEmpty()) ak4.put(keys.value(seg4, 4), issue.badValue);
          @SuppressWarnings("unchecked")
          List<Object> list = (List<Object>) segLoop.computeIfAbsent(keys.seg(seg4), k -> new ArrayList<>());
          list.add(ak4);
        }
      }
      if (!bySegment.isEmpty()) loop.put(keys.loop(seg3), new ArrayList<Object>(bySegment.values()));
      Map<String, Object> ak5 = new LinkedHashMap<>();
      ak5.put(keys.value(seg5, 1), code);
      // At most five set error codes are written, AK502 through AK506.
      for (int e = 0; e < errorCodes.size() && e < 5; e++) ak5.put(keys.value(seg5, 2 + e), errorCodes.get(e));
      loop.put(keys.seg(seg5), ak5);
      return loop;
    }
  }

  static String isaDate(ZoneOffset offset) {
    // Uses the current date in the given offset, or UTC when it is null, as a two-digit year
    // followed by month and day.
    return ZonedDateTime.now(offset == null ? ZoneOffset.UTC : offset).format(DateTimeFormatter.ofPattern("yyMMdd"));
  }
}

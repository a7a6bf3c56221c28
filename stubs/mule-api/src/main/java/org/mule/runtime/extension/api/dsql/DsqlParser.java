// Stand-in for the Mule extension API: DsqlParser.
package org.mule.runtime.extension.api.dsql;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Parses DSQL queries of the form {@code dsql:SELECT a, b FROM Type [WHERE cond] [ORDER BY a, b
 * [ASC|DESC]] [LIMIT n] [OFFSET n]}, where {@code cond} is comparisons ({@code = != <> < > <= >=
 * LIKE}) joined by AND / OR, with parentheses. Values are 'text' or "text", numbers, true, false,
 * null, or bare words (kept as written).
 */
public final class DsqlParser {

  private static final String PREFIX = "dsql:";
  private static final DsqlParser INSTANCE = new DsqlParser();
  private static final List<String> KEYWORDS =
      List.of("SELECT", "FROM", "WHERE", "ORDER", "BY", "LIMIT", "OFFSET", "AND", "OR");

  private DsqlParser() {}

  public static DsqlParser getInstance() {
    return INSTANCE;
  }

  /** Whether {@code query} is a DSQL query, i.e. starts with {@code dsql:}. */
  public static boolean isDsqlQuery(String query) {
    return query != null && query.trim().toLowerCase(Locale.ROOT).startsWith(PREFIX);
  }

  /** Parses a DSQL query; a malformed one gives an {@link IllegalArgumentException}. */
  public DsqlQuery parse(String query) {
    if (!isDsqlQuery(query)) {
      throw new IllegalArgumentException("Not a DSQL query (it must start with 'dsql:'): " + query);
    }
    String body = query.trim().substring(PREFIX.length());
    return new Parser(tokenize(body), query).query();
  }

  private record Token(String text, boolean quoted) {
    boolean is(String keyword) {
      return !quoted && text.equalsIgnoreCase(keyword);
    }
  }

  private static List<Token> tokenize(String s) {
    List<Token> tokens = new ArrayList<>();
    int i = 0;
    while (i < s.length()) {
      char c = s.charAt(i);
      if (Character.isWhitespace(c)) {
        i++;
      } else if (c == '\'' || c == '"') {
        StringBuilder text = new StringBuilder();
        int j = i + 1;
        while (true) {
          if (j >= s.length()) {
            throw new IllegalArgumentException("Unclosed quote in DSQL query at " + i);
          }
          char d = s.charAt(j);
          if (d == c && j + 1 < s.length() && s.charAt(j + 1) == c) {
            text.append(c);
            j += 2;
          } else if (d == c) {
            break;
          } else {
            text.append(d);
            j++;
          }
        }
        tokens.add(new Token(text.toString(), true));
        i = j + 1;
      } else if (c == '`') {
        int end = s.indexOf('`', i + 1);
        if (end < 0) {
          throw new IllegalArgumentException("Unclosed ` in DSQL query at " + i);
        }
        tokens.add(new Token(s.substring(i + 1, end), false));
        i = end + 1;
      } else if ("(),*".indexOf(c) >= 0) {
        tokens.add(new Token(String.valueOf(c), false));
        i++;
      } else if ("=<>!".indexOf(c) >= 0) {
        int j = i + 1;
        while (j < s.length() && "=<>".indexOf(s.charAt(j)) >= 0) {
          j++;
        }
        tokens.add(new Token(s.substring(i, j), false));
        i = j;
      } else {
        int j = i;
        while (j < s.length() && !Character.isWhitespace(s.charAt(j)) && "(),*'\"`=<>!".indexOf(s.charAt(j)) < 0) {
          j++;
        }
        tokens.add(new Token(s.substring(i, j), false));
        i = j;
      }
    }
    return tokens;
  }

  private static final class Parser {

    private final List<Token> tokens;
    private final String query;
    private int pos;

    Parser(List<Token> tokens, String query) {
      this.tokens = tokens;
      this.query = query;
    }

    DsqlQuery query() {
      expectKeyword("SELECT");
      List<Field> fields = new ArrayList<>();
      if (peekIs("*")) {
        pos++;
      } else {
        fields = fieldList();
      }
      expectKeyword("FROM");
      EntityType type = new EntityType(name());
      List<DsqlQuery.Part> condition = new ArrayList<>();
      if (peekIs("WHERE")) {
        pos++;
        condition(condition);
      }
      List<Field> orderBy = new ArrayList<>();
      Direction direction = Direction.ASC;
      if (peekIs("ORDER")) {
        pos++;
        expectKeyword("BY");
        orderBy = fieldList();
        if (peekIs("ASC") || peekIs("DESC")) {
          direction = Direction.valueOf(next().text().toUpperCase(Locale.ROOT));
        }
      }
      Integer limit = null;
      Integer offset = null;
      if (peekIs("LIMIT")) {
        pos++;
        limit = number("LIMIT");
      }
      if (peekIs("OFFSET")) {
        pos++;
        offset = number("OFFSET");
      }
      if (pos < tokens.size()) {
        throw error("unexpected '" + tokens.get(pos).text() + "'");
      }
      return new DsqlQuery(type, fields, condition, orderBy, direction, limit, offset);
    }

    private void condition(List<DsqlQuery.Part> parts) {
      term(parts);
      while (peekIs("AND") || peekIs("OR")) {
        parts.add(next().is("AND") ? DsqlQuery.Marker.AND : DsqlQuery.Marker.OR);
        term(parts);
      }
    }

    private void term(List<DsqlQuery.Part> parts) {
      if (peekIs("(")) {
        pos++;
        parts.add(DsqlQuery.Marker.OPEN);
        condition(parts);
        expectKeyword(")");
        parts.add(DsqlQuery.Marker.CLOSE);
        return;
      }
      Field field = new Field(name());
      Token op = next();
      String operator = op.quoted() ? "" : op.text().toLowerCase(Locale.ROOT);
      if (!List.of("=", "!=", "<>", "<", ">", "<=", ">=", "like").contains(operator)) {
        throw error("expected a comparison operator after '" + field.getName() + "' but found '" + op.text() + "'");
      }
      parts.add(new DsqlQuery.Comparison(field, operator, value()));
    }

    private Value<?> value() {
      Token t = next();
      if (t.quoted()) {
        return new Value<>(t.text());
      }
      String text = t.text();
      if (text.equalsIgnoreCase("true") || text.equalsIgnoreCase("false")) {
        return new Value<>(Boolean.valueOf(text));
      }
      if (text.equalsIgnoreCase("null")) {
        return new Value<>(null);
      }
      if (text.matches("-?\\d+")) {
        try {
          return new Value<>(Long.valueOf(text));
        } catch (NumberFormatException e) {
          return new Value<>(new java.math.BigDecimal(text));
        }
      }
      if (text.matches("-?\\d*\\.\\d+")) {
        return new Value<>(Double.valueOf(text));
      }
      if (text.equals("(") || text.equals(")") || text.equals(",")) {
        throw error("expected a value but found '" + text + "'");
      }
      return new Value<String>(text) {
        @Override
        public String toString() {
          return getValue();
        }
      };
    }

    private List<Field> fieldList() {
      List<Field> fields = new ArrayList<>();
      fields.add(new Field(name()));
      while (peekIs(",")) {
        pos++;
        fields.add(new Field(name()));
      }
      return fields;
    }

    private String name() {
      Token t = next();
      if (!t.quoted() && (t.text().isEmpty() || "(),*".contains(t.text()) || KEYWORDS.contains(t.text().toUpperCase(Locale.ROOT)))) {
        throw error("expected a name but found '" + t.text() + "'");
      }
      return t.text();
    }

    private int number(String clause) {
      Token t = next();
      try {
        return Integer.parseInt(t.text());
      } catch (NumberFormatException e) {
        throw error(clause + " needs a whole number but found '" + t.text() + "'");
      }
    }

    private boolean peekIs(String keyword) {
      return pos < tokens.size() && tokens.get(pos).is(keyword);
    }

    private void expectKeyword(String keyword) {
      if (!peekIs(keyword)) {
        throw error("expected '" + keyword + "'" + (pos < tokens.size() ? " but found '" + tokens.get(pos).text() + "'" : ""));
      }
      pos++;
    }

    private Token next() {
      if (pos >= tokens.size()) {
        throw error("unexpected end of query");
      }
      return tokens.get(pos++);
    }

    private IllegalArgumentException error(String what) {
      return new IllegalArgumentException("Invalid DSQL query, " + what + ": " + query);
    }
  }
}

// Stand-in for the LDAP SDK (org.opends.sdk): an LDAP search filter, parsed from its string form (RFC 4515).
package org.opends.sdk;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class Filter {

    private enum Kind {
        AND, OR, NOT, EQUALITY, APPROX, GREATER_OR_EQUAL, LESS_OR_EQUAL, PRESENT, SUBSTRINGS, EXTENSIBLE
    }

    private final Kind kind;
    private final String source;
    private List<Filter> subFilters;
    private String attribute;
    private ByteString value;
    private ByteString initial;
    private List<ByteString> any;
    private ByteString finalPart;
    private String matchingRule;
    private boolean dnAttributes;

    private Filter(Kind kind, String source) {
        this.kind = kind;
        this.source = source;
    }

    public static Filter valueOf(String filter) {
        if (filter == null) {
            throw new LocalizedIllegalArgumentException("Null filter");
        }
        String text = filter.trim();
        if (!text.startsWith("(")) {
            text = "(" + text + ")";
        }
        int[] pos = {0};
        Filter result = parse(text, pos);
        if (pos[0] != text.length()) {
            throw new LocalizedIllegalArgumentException("Unexpected text after filter: " + filter);
        }
        return result;
    }

    public <R, P> R accept(FilterVisitor<R, P> visitor, P p) {
        switch (kind) {
        case AND:
            return visitor.visitAndFilter(p, subFilters);
        case OR:
            return visitor.visitOrFilter(p, subFilters);
        case NOT:
            return visitor.visitNotFilter(p, subFilters.get(0));
        case EQUALITY:
            return visitor.visitEqualityMatchFilter(p, attribute, value);
        case APPROX:
            return visitor.visitApproxMatchFilter(p, attribute, value);
        case GREATER_OR_EQUAL:
            return visitor.visitGreaterOrEqualFilter(p, attribute, value);
        case LESS_OR_EQUAL:
            return visitor.visitLessOrEqualFilter(p, attribute, value);
        case PRESENT:
            return visitor.visitPresentFilter(p, attribute);
        case SUBSTRINGS:
            return visitor.visitSubstringsFilter(p, attribute, initial, any, finalPart);
        default:
            return visitor.visitExtensibleMatchFilter(p, matchingRule, attribute, value, dnAttributes);
        }
    }

    /**
     * Gives back the text this filter was parsed from, rather than a string rebuilt from its
     * parsed parts as the SDK does.
     */
    public String toString() {
        return source;
    }

    private static Filter parse(String text, int[] pos) {
        int start = pos[0];
        expect(text, pos, '(');
        if (pos[0] >= text.length()) {
            throw error(text);
        }
        char c = text.charAt(pos[0]);
        Filter filter;
        if (c == '&' || c == '|' || c == '!') {
            pos[0]++;
            List<Filter> subs = new ArrayList<Filter>();
            while (pos[0] < text.length() && text.charAt(pos[0]) == '(') {
                subs.add(parse(text, pos));
            }
            if (c == '!' && subs.size() != 1) {
                throw error(text);
            }
            filter = new Filter(c == '&' ? Kind.AND : c == '|' ? Kind.OR : Kind.NOT, null);
            filter.subFilters = Collections.unmodifiableList(subs);
            expect(text, pos, ')');
        } else {
            int close = findClose(text, pos[0]);
            filter = item(text.substring(pos[0], close), text);
            pos[0] = close + 1;
        }
        return new Filter(filter, text.substring(start, pos[0]));
    }

    private Filter(Filter parsed, String source) {
        this(parsed.kind, source);
        this.subFilters = parsed.subFilters;
        this.attribute = parsed.attribute;
        this.value = parsed.value;
        this.initial = parsed.initial;
        this.any = parsed.any;
        this.finalPart = parsed.finalPart;
        this.matchingRule = parsed.matchingRule;
        this.dnAttributes = parsed.dnAttributes;
    }

    private static Filter item(String item, String text) {
        int eq = item.indexOf('=');
        if (eq <= 0) {
            throw error(text);
        }
        char before = item.charAt(eq - 1);
        String rawValue = item.substring(eq + 1);
        Filter filter;
        if (before == '~' || before == '>' || before == '<') {
            filter = new Filter(before == '~' ? Kind.APPROX : before == '>' ? Kind.GREATER_OR_EQUAL : Kind.LESS_OR_EQUAL, null);
            filter.attribute = attributeName(item.substring(0, eq - 1), text);
            filter.value = unescape(rawValue, text);
        } else if (before == ':') {
            filter = new Filter(Kind.EXTENSIBLE, null);
            String[] parts = item.substring(0, eq - 1).split(":", -1);
            if (!parts[0].isEmpty()) {
                filter.attribute = parts[0];
            }
            for (int i = 1; i < parts.length; i++) {
                if (parts[i].equalsIgnoreCase("dn")) {
                    filter.dnAttributes = true;
                } else if (!parts[i].isEmpty()) {
                    filter.matchingRule = parts[i];
                }
            }
            if (filter.attribute == null && filter.matchingRule == null) {
                throw error(text);
            }
            filter.value = unescape(rawValue, text);
        } else {
            String attribute = attributeName(item.substring(0, eq), text);
            if (rawValue.equals("*")) {
                filter = new Filter(Kind.PRESENT, null);
                filter.attribute = attribute;
            } else if (rawValue.indexOf('*') >= 0) {
                filter = new Filter(Kind.SUBSTRINGS, null);
                filter.attribute = attribute;
                String[] parts = rawValue.split("\\*", -1);
                if (!parts[0].isEmpty()) {
                    filter.initial = unescape(parts[0], text);
                }
                List<ByteString> middle = new ArrayList<ByteString>();
                for (int i = 1; i < parts.length - 1; i++) {
                    if (parts[i].isEmpty()) {
                        throw error(text);
                    }
                    middle.add(unescape(parts[i], text));
                }
                filter.any = Collections.unmodifiableList(middle);
                if (!parts[parts.length - 1].isEmpty()) {
                    filter.finalPart = unescape(parts[parts.length - 1], text);
                }
            } else {
                filter = new Filter(Kind.EQUALITY, null);
                filter.attribute = attribute;
                filter.value = unescape(rawValue, text);
            }
        }
        return filter;
    }

    private static String attributeName(String name, String text) {
        if (name.isEmpty() || !name.matches("[A-Za-z0-9][A-Za-z0-9.;-]*")) {
            throw error(text);
        }
        return name;
    }

    /** Turns "\XX" hex escapes into bytes; other characters are taken as UTF-8. */
    private static ByteString unescape(String raw, String text) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (int i = 0; i < raw.length(); i++) {
            char c = raw.charAt(i);
            if (c == '\\') {
                if (i + 2 >= raw.length()) {
                    throw error(text);
                }
                try {
                    out.write(Integer.parseInt(raw.substring(i + 1, i + 3), 16));
                } catch (RuntimeException e) {
                    throw error(text);
                }
                i += 2;
            } else if (c == '(' || c == ')') {
                throw error(text);
            } else {
                byte[] bytes = String.valueOf(c).getBytes(java.nio.charset.StandardCharsets.UTF_8);
                if (Character.isHighSurrogate(c) && i + 1 < raw.length()) {
                    bytes = raw.substring(i, i + 2).getBytes(java.nio.charset.StandardCharsets.UTF_8);
                    i++;
                }
                out.write(bytes, 0, bytes.length);
            }
        }
        return ByteString.wrap(out.toByteArray());
    }

    private static int findClose(String text, int from) {
        for (int i = from; i < text.length(); i++) {
            char c = text.charAt(i);
            if (c == ')') {
                return i;
            }
            if (c == '(') {
                break;
            }
        }
        throw error(text);
    }

    private static void expect(String text, int[] pos, char c) {
        if (pos[0] >= text.length() || text.charAt(pos[0]) != c) {
            throw error(text);
        }
        pos[0]++;
    }

    private static LocalizedIllegalArgumentException error(String text) {
        return new LocalizedIllegalArgumentException("Invalid LDAP filter: " + text);
    }
}

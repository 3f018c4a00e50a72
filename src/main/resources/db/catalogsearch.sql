-- The database's text-search operator CONTAINS(column, query), as the catalog's tag search calls it
-- (oracle.iam.catalog.vo.StringType: CONTAINS(TAGS, ?) > 0 with the query
-- <query> <textquery grammar="CTXCAT">terms</textquery></query>). The terms between the textquery
-- tags are separated by spaces (or &) and must all match a word of the column's value, ignoring
-- case; "|" separates alternatives, "*" matches any characters and a backslash makes the next
-- character plain. A match answers 100, otherwise 0.
CREATE ALIAS IF NOT EXISTS CONTAINS AS 'int contains(String text, String query) {
    if (text == null || query == null) {
        return 0;
    }
    java.util.regex.Matcher textQuery = java.util.regex.Pattern.compile("<textquery[^>]*>(.*)</textquery>", java.util.regex.Pattern.DOTALL).matcher(query);
    String terms = textQuery.find() ? textQuery.group(1) : query;
    String[] words = text.trim().split("\\s+");
    for (String alternative : terms.split("\\|")) {
        boolean all = alternative.trim().length() > 0;
        for (String term : alternative.trim().split("[\\s&]+")) {
            if (term.length() == 0) {
                continue;
            }
            StringBuilder regex = new StringBuilder();
            java.util.regex.Matcher part = java.util.regex.Pattern.compile("\\\\(.)|(\\*)|(.)").matcher(term);
            while (part.find()) {
                regex.append(part.group(2) != null ? ".*" : java.util.regex.Pattern.quote(part.group(1) != null ? part.group(1) : part.group(3)));
            }
            java.util.regex.Pattern pattern = java.util.regex.Pattern.compile(regex.toString(), java.util.regex.Pattern.CASE_INSENSITIVE | java.util.regex.Pattern.DOTALL);
            boolean found = false;
            for (String word : words) {
                found = found || pattern.matcher(word).matches();
            }
            all = all && found;
        }
        if (all) {
            return 100;
        }
    }
    return 0;
}';

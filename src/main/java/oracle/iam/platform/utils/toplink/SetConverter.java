package oracle.iam.platform.utils.toplink;

import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.Set;

import org.eclipse.persistence.mappings.DatabaseMapping;
import org.eclipse.persistence.mappings.converters.Converter;
import org.eclipse.persistence.sessions.Session;

/**
 * Stores a set of characters as the string of those characters ("abc"), or a set of strings as
 * the strings separated by commas ("ab,cd"). A null or empty column reads as an empty set.
 */
public class SetConverter implements Converter {

    private static final long serialVersionUID = 1L;

    private final boolean characters;

    /**
     * @param characters true for a set of characters, false for a set of strings
     */
    public SetConverter(boolean characters) {
        this.characters = characters;
    }

    public Object convertObjectValueToDataValue(Object objectValue, Session session) {
        if (objectValue == null) {
            return null;
        }
        StringBuilder text = new StringBuilder();
        for (Object element : (Collection<?>) objectValue) {
            // Characters are joined with no separator, so each element must print as exactly one
            // character.
            if (!characters && text.length() > 0) {
                text.append(',');
            }
            text.append(element);
        }
        return text.toString();
    }

    public Object convertDataValueToObjectValue(Object dataValue, Session session) {
        // Keeps the column's order; duplicates collapse, so "aab" reads as {a, b}.
        Set<Object> set = new LinkedHashSet<Object>();
        String text = dataValue == null ? "" : dataValue.toString();
        // For strings an empty column is skipped, since "".split(",") gives one empty string and
        // would read as a set holding "".
        if (characters) {
            for (char c : text.toCharArray()) {
                set.add(Character.valueOf(c));
            }
        } else if (text.length() > 0) {
            for (String element : text.split(",")) {
                set.add(element);
            }
        }
        return set;
    }

    public boolean isMutable() {
        // The set can change in place, so its contents are compared at commit.
        return true;
    }

    public void initialize(DatabaseMapping mapping, Session session) {
    }
}

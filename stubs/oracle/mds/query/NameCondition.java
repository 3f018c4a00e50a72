// Stand-in for the metadata repository query's condition on a document's name (oracle.mds.query):
// documents in a folder (and, recursively, its subfolders) whose file name fits a pattern in
// which % stands for any characters and _ for one.
package oracle.mds.query;

import java.util.regex.Pattern;

import org.w3c.dom.Document;

public class NameCondition extends Condition {

    private final String folder;
    private final Pattern namePattern;
    private final boolean recursive;

    NameCondition(String folder, String namePattern, boolean recursive) {
        this.folder = folder.endsWith("/") ? folder : folder + "/";
        StringBuilder regex = new StringBuilder();
        for (char c : namePattern.toCharArray()) {
            regex.append(c == '%' ? ".*" : c == '_' ? "." : Pattern.quote(String.valueOf(c)));
        }
        this.namePattern = Pattern.compile(regex.toString());
        this.recursive = recursive;
    }

    boolean matches(String absoluteName, Document document) {
        if (!absoluteName.startsWith(folder)) {
            return false;
        }
        String rest = absoluteName.substring(folder.length());
        String fileName = rest.substring(rest.lastIndexOf('/') + 1);
        return (recursive || rest.indexOf('/') < 0) && namePattern.matcher(fileName).matches();
    }
}

// Stand-in for the directory utility library (oracle.ldap.util): loads an LDIF file (RFC 2849) into a
// directory through a JNDI directory context.
package oracle.ldap.util;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.Vector;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.naming.NameAlreadyBoundException;
import javax.naming.NameNotFoundException;
import javax.naming.NamingException;
import javax.naming.directory.AttributeInUseException;
import javax.naming.directory.Attributes;
import javax.naming.directory.BasicAttribute;
import javax.naming.directory.BasicAttributes;
import javax.naming.directory.DirContext;
import javax.naming.directory.ModificationItem;
import javax.naming.directory.NoSuchAttributeException;

public class LDIFLoader {

    private static final Pattern ERROR_CODE = Pattern.compile("error code (\\d+)");

    private final DirContext context;
    private final String fileName;
    private final Vector<String> substitutions;

    /**
     * The substitution vector holds name and value pairs, one after the other; every "%NAME%" in the
     * file is replaced by its value before the records are read.
     */
    public LDIFLoader(DirContext context, String fileName, Vector<String> substitutions) throws UtilException {
        if (context == null || fileName == null) {
            throw new UtilException("A directory context and a file name are required", -1, null);
        }
        this.context = context;
        this.fileName = fileName;
        this.substitutions = substitutions;
    }

    /**
     * Applies every record in order. A failed record stops the load with its LDAP result code,
     * unless ignoreError is set: then the failure is written to out and the load goes on.
     */
    public void load(boolean ignoreError, PrintStream out) throws UtilException {
        for (List<String> record : readRecords()) {
            String dn = null;
            try {
                dn = value(record.get(0));
                apply(dn, record.subList(1, record.size()));
            } catch (NamingException e) {
                UtilException failure = new UtilException("Failed to load entry " + dn + ": " + e.getMessage(),
                        resultCode(e), e);
                if (!ignoreError) {
                    throw failure;
                }
                if (out != null) {
                    out.println(failure.getMessage());
                }
            }
        }
    }

    private void apply(String dn, List<String> lines) throws NamingException, UtilException {
        String changeType = "add";
        int start = 0;
        if (!lines.isEmpty() && name(lines.get(0)).equalsIgnoreCase("changetype")) {
            changeType = value(lines.get(0)).toLowerCase();
            start = 1;
        }
        List<String> body = lines.subList(start, lines.size());
        if (changeType.equals("add")) {
            Attributes attributes = new BasicAttributes(true);
            for (String line : body) {
                String attr = name(line);
                if (attributes.get(attr) == null) {
                    attributes.put(new BasicAttribute(attr));
                }
                attributes.get(attr).add(value(line));
            }
            context.createSubcontext(dn, attributes).close();
        } else if (changeType.equals("delete")) {
            context.destroySubcontext(dn);
        } else if (changeType.equals("modify")) {
            List<ModificationItem> items = new ArrayList<ModificationItem>();
            int i = 0;
            while (i < body.size()) {
                String op = name(body.get(i)).toLowerCase();
                String attr = value(body.get(i));
                int code = op.equals("add") ? DirContext.ADD_ATTRIBUTE
                        : op.equals("replace") ? DirContext.REPLACE_ATTRIBUTE
                        : op.equals("delete") ? DirContext.REMOVE_ATTRIBUTE : -1;
                if (code < 0) {
                    throw new UtilException("Unknown modify operation " + op + " in " + fileName, -1, null);
                }
                BasicAttribute attribute = new BasicAttribute(attr);
                i++;
                while (i < body.size() && !body.get(i).equals("-")) {
                    attribute.add(value(body.get(i)));
                    i++;
                }
                i++;
                items.add(new ModificationItem(code, attribute));
            }
            context.modifyAttributes(dn, items.toArray(new ModificationItem[0]));
        } else if (changeType.equals("modrdn") || changeType.equals("moddn")) {
            String newRdn = null;
            boolean deleteOldRdn = true;
            String newSuperior = null;
            for (String line : body) {
                String attr = name(line).toLowerCase();
                if (attr.equals("newrdn")) {
                    newRdn = value(line);
                } else if (attr.equals("deleteoldrdn")) {
                    deleteOldRdn = "1".equals(value(line));
                } else if (attr.equals("newsuperior")) {
                    newSuperior = value(line);
                }
            }
            String parent = newSuperior != null ? newSuperior
                    : dn.indexOf(',') < 0 ? "" : dn.substring(dn.indexOf(',') + 1);
            context.addToEnvironment("java.naming.ldap.deleteRDN", String.valueOf(deleteOldRdn));
            context.rename(dn, parent.isEmpty() ? newRdn : newRdn + "," + parent);
        } else {
            throw new UtilException("Unknown change type " + changeType + " in " + fileName, -1, null);
        }
    }

    /** Records are separated by blank lines; comments are dropped and folded lines joined. */
    private List<List<String>> readRecords() throws UtilException {
        String text;
        try {
            text = new String(Files.readAllBytes(Paths.get(fileName)), StandardCharsets.UTF_8);
        } catch (IOException e) {
            throw new UtilException("Cannot read " + fileName + ": " + e.getMessage(), -1, e);
        }
        if (substitutions != null) {
            for (int i = 0; i + 1 < substitutions.size(); i += 2) {
                String value = substitutions.get(i + 1);
                text = text.replace("%" + substitutions.get(i) + "%", value == null ? "" : value);
            }
        }
        List<List<String>> records = new ArrayList<List<String>>();
        List<String> current = new ArrayList<String>();
        try (BufferedReader reader = new BufferedReader(new java.io.StringReader(text))) {
            String line;
            while ((line = reader.readLine()) != null) {
                if (line.startsWith(" ") && !current.isEmpty()) {
                    int last = current.size() - 1;
                    current.set(last, current.get(last) + line.substring(1));
                } else if (line.trim().isEmpty()) {
                    if (!current.isEmpty()) {
                        records.add(current);
                        current = new ArrayList<String>();
                    }
                } else if (!line.startsWith("#")) {
                    current.add(line);
                }
            }
        } catch (IOException e) {
            throw new UtilException("Cannot read " + fileName + ": " + e.getMessage(), -1, e);
        }
        if (!current.isEmpty()) {
            records.add(current);
        }
        List<List<String>> entries = new ArrayList<List<String>>();
        for (List<String> record : records) {
            if (name(record.get(0)).equalsIgnoreCase("version")) {
                record = record.subList(1, record.size());
            }
            if (!record.isEmpty()) {
                if (!name(record.get(0)).equalsIgnoreCase("dn")) {
                    throw new UtilException("Record without dn in " + fileName + ": " + record.get(0), -1, null);
                }
                entries.add(record);
            }
        }
        return entries;
    }

    private static String name(String line) {
        int colon = line.indexOf(':');
        return colon < 0 ? line.trim() : line.substring(0, colon).trim();
    }

    /** "name: value", or "name:: base64" for encoded values. */
    private String value(String line) throws UtilException {
        int colon = line.indexOf(':');
        if (colon < 0) {
            throw new UtilException("Malformed line in " + fileName + ": " + line, -1, null);
        }
        if (line.length() > colon + 1 && line.charAt(colon + 1) == ':') {
            byte[] bytes = Base64.getDecoder().decode(line.substring(colon + 2).trim());
            return new String(bytes, StandardCharsets.UTF_8);
        }
        return line.substring(colon + 1).trim();
    }

    private static int resultCode(NamingException e) {
        if (e instanceof NameAlreadyBoundException) {
            return 68;
        } else if (e instanceof AttributeInUseException) {
            return 20;
        } else if (e instanceof NameNotFoundException) {
            return 32;
        } else if (e instanceof NoSuchAttributeException) {
            return 16;
        }
        Matcher matcher = ERROR_CODE.matcher(String.valueOf(e.getMessage()));
        return matcher.find() ? Integer.parseInt(matcher.group(1)) : -1;
    }
}

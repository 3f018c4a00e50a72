/*
 * Zips a directory tree into a caller's ZipOutputStream and extracts archives into a directory.
 * Extraction can first delete the target, refuses entries that resolve outside it, and keeps
 * existing files unless the overwrite mode was set. The mode is instance state read by every later
 * extraction. The zip method leaves the stream open, so the caller closes it.
 */
package oracle.iam.oimupgrade.standalone.utils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.logging.Level;
import java.util.logging.Logger;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;

/**
 * Zips a directory tree and unzips archives for the upgrade steps.
 */
public class ZipUnzip {

    /** Mode in which files already in the target are overwritten. */
    public static final int MODE_OVERWRITE = 1;

    private final Logger logger;
    /**
     * Defaults to 0, so extraction keeps existing files until setMode(MODE_OVERWRITE) is called.
     */
    private int mode;

    public ZipUnzip(Logger logger) {
        this.logger = logger;
    }

    /**
     * 1 overwrites files already present in the target; any other value keeps them.
     */
    public void setMode(int mode) {
        this.mode = mode;
    }

    /**
     * Removes the target directory and extracts the archive into it.
     */
    public void unZip(String zipFile, String targetDir) throws IOException {
        unZip(zipFile, targetDir, true);
    }

    /**
     * Extracts the archive into the target directory, first removing it when deleteTarget is true.
     */
    public void unZip(String zipFile, String targetDir, boolean deleteTarget) throws IOException {
        File target = new File(targetDir);
        // The whole existing tree is removed before extracting, so files in the target that are
        // not in the archive do not survive.
        if (deleteTarget && target.exists()) {
            delete(target);
        }
        extract(zipFile, target);
    }

    public void unZipWithoutTargetDelete(String zipFile, String targetDir) throws IOException {
        unZip(zipFile, targetDir, false);
    }

    /**
     * Adds the files under directory to the stream, with entry names relative to base.
     */
    public void zip(File directory, File base, ZipOutputStream zos) throws IOException {
        // listFiles returns null for a non-directory or on an I/O error, and such a directory adds
        // nothing.
        File[] files = directory.listFiles();
        if (files == null) {
            return;
        }
        byte[] buffer = new byte[8192];
        for (File file : files) {
            if (file.isDirectory()) {
                // The recursion passes the same base, so entry names stay relative to the top
                // directory. Empty directories get no entry.
                zip(file, base, zos);
            } else {
                // For example, base /a and file /a/b/c.txt give "b/c.txt". A URI path always uses
                // forward slashes, whatever the OS.
                String name = base.toURI().relativize(file.toURI()).getPath();
                zos.putNextEntry(new ZipEntry(name));
                InputStream in = new FileInputStream(file);
                try {
                    int read;
                    while ((read = in.read(buffer)) != -1) {
                        zos.write(buffer, 0, read);
                    }
                } finally {
                    in.close();
                }
                // The entry is closed after its data but the stream is not, so the caller can add
                // more entries.
                zos.closeEntry();
            }
        }
    }

    private void extract(String zipFile, File target) throws IOException {
        if (logger != null) {
            logger.log(Level.FINE, "Unzipping " + zipFile + " to " + target);
        }
        target.mkdirs();
        // The trailing separator keeps a sibling such as /tmp/outdir from passing the prefix check
        // for the target /tmp/out.
        String targetPath = target.getCanonicalPath() + File.separator;
        byte[] buffer = new byte[8192];
        ZipInputStream zis = new ZipInputStream(new FileInputStream(zipFile));
        try {
            ZipEntry entry;
            while ((entry = zis.getNextEntry()) != null) {
                File out = new File(target, entry.getName());
                // An entry resolving outside the target stops the whole extraction with an
                // IOException, and files already written stay.
                if (!out.getCanonicalPath().startsWith(targetPath)) {
                    throw new IOException("Entry outside the target directory: " + entry.getName());
                }
                if (entry.isDirectory()) {
                    out.mkdirs();
                    continue;
                }
                // Skipping an existing file is safe because getNextEntry moves past the rest of
                // the current entry's data.
                if (out.exists() && mode != MODE_OVERWRITE) {
                    continue;
                }
                // Parent directories are made because an archive may list a file before, or
                // without, its directory entry.
                out.getParentFile().mkdirs();
                OutputStream os = new FileOutputStream(out);
                try {
                    int read;
                    // read returns -1 at the end of the current entry, not at the end of the
                    // archive.
                    while ((read = zis.read(buffer)) != -1) {
                        os.write(buffer, 0, read);
                    }
                } finally {
                    os.close();
                }
            }
        } finally {
            zis.close();
        }
    }

    /**
     * Deletes depth-first, children before their parent, because File.delete cannot remove a
     * non-empty directory.
     */
    private static void delete(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                delete(child);
            }
        }
        file.delete();
    }
}

// Stand-in for the metadata repository's file store (oracle.mds.persistence.stores.file): the
// document /a/b.xml is the file a/b.xml under the root directory.
package oracle.mds.persistence.stores.file;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Stream;

import oracle.mds.persistence.MDSIOException;
import oracle.mds.persistence.MetadataStore;

public class FileMetadataStore extends MetadataStore {

    private final File root;

    public FileMetadataStore(String rootDirectory) {
        this.root = new File(rootDirectory);
    }

    private File file(String absoluteName) {
        return new File(root, absoluteName.startsWith("/") ? absoluteName.substring(1) : absoluteName);
    }

    public byte[] read(String absoluteName) throws MDSIOException {
        File f = file(absoluteName);
        try {
            return f.isFile() ? Files.readAllBytes(f.toPath()) : null;
        } catch (IOException e) {
            throw new MDSIOException(absoluteName, e);
        }
    }

    public void write(String absoluteName, byte[] content) throws MDSIOException {
        File f = file(absoluteName);
        try {
            f.getParentFile().mkdirs();
            Files.write(f.toPath(), content);
        } catch (IOException e) {
            throw new MDSIOException(absoluteName, e);
        }
    }

    public boolean delete(String absoluteName) throws MDSIOException {
        return file(absoluteName).delete();
    }

    public List<String> names() throws MDSIOException {
        List<String> names = new ArrayList<String>();
        if (!root.isDirectory()) {
            return names;
        }
        Path base = root.toPath();
        try (Stream<Path> files = Files.walk(base)) {
            files.filter(Files::isRegularFile).sorted()
                    .forEach(p -> names.add("/" + base.relativize(p).toString().replace(File.separatorChar, '/')));
        } catch (IOException e) {
            throw new MDSIOException(root.getPath(), e);
        }
        return names;
    }

    /** A file store equals another on the same root directory. */
    public boolean equals(Object o) {
        return o instanceof FileMetadataStore && root.getAbsoluteFile().equals(((FileMetadataStore) o).root.getAbsoluteFile());
    }

    public int hashCode() {
        return root.getAbsoluteFile().hashCode();
    }
}

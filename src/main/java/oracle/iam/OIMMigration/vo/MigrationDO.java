/*
 * Carries one exported file as a serializable pair of a path, relative to the export directory
 * when written, and its bytes; the import methods read only the bytes and take names from the map
 * keys instead.
 */
package oracle.iam.OIMMigration.vo;

import java.io.Serializable;

/**
 * A file exported from the server store: its path and its bytes.
 */
public class MigrationDO implements Serializable {

    private static final long serialVersionUID = 1L;

    private String fileName;
    private byte[] fileContent;

    public MigrationDO() {
    }

    public MigrationDO(String fileName, byte[] fileContent) {
        this.fileName = fileName;
        this.fileContent = fileContent;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public byte[] getFileContent() {
        return fileContent;
    }

    public void setFileContent(byte[] fileContent) {
        this.fileContent = fileContent;
    }
}

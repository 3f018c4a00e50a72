package com.selmedor.xl.gc.runtime;

import com.selmedor.xl.gc.exception.ProviderException;
import com.selmedor.xl.gc.spi.ReconFormatProvider;
import com.selmedor.xl.gc.spi.ReconTransportProvider;
import com.selmedor.xl.gc.util.HashMapOIMRecord;
import com.selmedor.xl.gc.vo.runtime.OIMRecord;
import com.selmedor.xl.gc.vo.runtime.TargetRecord;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

/**
 * A generic-connector provider for the test: as transport it reads the lines of the file named by
 * its parameter "File", a page at a time, and ends with the count of lines read as the timestamp;
 * as format it parses a line of "name=value" pairs separated by commas into an account record.
 */
public class FlatFileProvider implements ReconTransportProvider, ReconFormatProvider {

    private List<String> lines;

    private int next;

    /**
     * Without "File", lines stays null. Only parseRecords may then be used, as with the format
     * instance in GCScheduleTaskTest.
     */
    public void initialize(Map poParameters) throws ProviderException {
        if (poParameters.get("File") == null) {
            return;
        }
        try {
            lines = Files.readAllLines(Paths.get((String) poParameters.get("File")));
        } catch (IOException e) {
            throw new ProviderException("Cannot read " + poParameters.get("File"), e);
        }
    }

    public TargetRecord[] getFirstPage(int pnPageSize, String psTimestamp) {
        next = 0;
        return getNextPage(pnPageSize);
    }

    public TargetRecord[] getNextPage(int pnPageSize) {
        List<TargetRecord> page = new ArrayList<TargetRecord>();
        for (; next < lines.size() && page.size() < pnPageSize; next++) {
            final String line = lines.get(next);
            page.add(() -> line);
        }
        return page.toArray(new TargetRecord[0]);
    }

    public String end() {
        // The count of lines read becomes the timestamp, for example "2" after two lines.
        return String.valueOf(next);
    }

    public OIMRecord[] parseRecords(TargetRecord[] paoRecords) {
        OIMRecord[] records = new OIMRecord[paoRecords.length];
        for (int i = 0; i < paoRecords.length; i++) {
            HashMapOIMRecord record = new HashMapOIMRecord();
            for (String pair : Arrays.asList(((String) paoRecords[i].getRecordData()).split(","))) {
                // Limit 2 keeps any further '=' inside the value. A pair with no '=' makes
                // nameValue[1] throw ArrayIndexOutOfBoundsException, and values cannot contain
                // commas.
                String[] nameValue = pair.split("=", 2);
                record.getParentData().put(nameValue[0], nameValue[1]);
            }
            records[i] = record;
        }
        return records;
    }
}

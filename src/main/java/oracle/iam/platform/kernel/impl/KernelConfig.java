package oracle.iam.platform.kernel.impl;

import java.util.concurrent.atomic.AtomicLong;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlTransient;

/**
 * Settings of the kernel, kept as an XML document in MDS (see Utils.loadKernelConfig). A missing
 * document gives the defaults below.
 */
@XmlRootElement(name = "kernelConfig")
@XmlAccessorType(XmlAccessType.FIELD)
public class KernelConfig {

    /** How many completed processes each thread keeps in its cache. */
    @XmlElement
    private int completedQueueSize = 10;

    /** Whether a completed root process is deleted from the store. */
    @XmlElement
    private boolean deleteOnCompletion = false;

    /** Whether every process is saved, even a completed one that was never saved before. */
    @XmlElement
    private boolean saveAll = false;

    /**
     * This field is not read from or written to the XML document. Each KernelConfig instance has
     * its own generator.
     */
    @XmlTransient
    private final IdGenerator idGenerator = new IdGenerator();

    public int getCompletedQueueSize() {
        return completedQueueSize;
    }

    public void setCompletedQueueSize(int completedQueueSize) {
        this.completedQueueSize = completedQueueSize;
    }

    public boolean isDeleteOnCompletion() {
        return deleteOnCompletion;
    }

    public void setDeleteOnCompletion(boolean deleteOnCompletion) {
        this.deleteOnCompletion = deleteOnCompletion;
    }

    public boolean isSaveAll() {
        return saveAll;
    }

    public void setSaveAll(boolean saveAll) {
        this.saveAll = saveAll;
    }

    public IdGenerator getIdGenerator() {
        return idGenerator;
    }

    /**
     * Gives increasing numbers, starting from the current time so numbers of a restarted server
     * do not repeat those of the previous run.
     */
    public static class IdGenerator {
        /**
         * The count starts at the time in milliseconds times 1000, e.g. 1,700,000,000,000 ms gives
         * 1,700,000,000,000,000. After a restart, numbers do not repeat as long as the previous
         * run took fewer than 1000 numbers per elapsed millisecond.
         */
        private final AtomicLong last = new AtomicLong(System.currentTimeMillis() * 1000);

        public Long getUniqueNumber() {
            // Safe across threads: each call gets a distinct, larger number.
            return Long.valueOf(last.incrementAndGet());
        }
    }
}

package pk.dravero.ebook;

/**
 * One entry of a section's node; the field names are the database's keys.
 */
public class EbookData {

    private String pdfTitle;
    private String pdfUrl;

    /**
     * Firebase needs this no-argument constructor to build entries from snapshots.
     */
    public EbookData() {
    }

    public String getPdfTitle() {
        return pdfTitle;
    }

    public String getPdfUrl() {
        return pdfUrl;
    }
}

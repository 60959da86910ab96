/*
 * Entry summary with id, name, digest text and an integer hot number, read through getters only.
 */
package dratenia.app.com.bean.square;

public class EntryInfo {

    private String entryId;
    private String entryName;
    private String entryDigest;
    private int hotNumber;

    public String getEntryId() {
        return entryId;
    }

    public String getEntryName() {
        return entryName;
    }

    public String getEntryDigest() {
        return entryDigest;
    }

    public int getHotNumber() {
        return hotNumber;
    }
}

/*
 * Serializable holder of three counts kept as Strings, so callers must parse them before
 * arithmetic and handle null or non-numeric text.
 */
package dratenia.app.com.bean.square;

import java.io.Serializable;

public class BaikeEntryCount implements Serializable {
    /**
     * A fixed id keeps older serialized instances readable; changing it makes them fail to
     * deserialize.
     */
    private static final long serialVersionUID = -5750863147983768448L;
    private String entryNumber;

    private String editNumber;

    private String editUserNumber;

    public String getEntryNumber() {
        return entryNumber;
    }

    public void setEntryNumber(String entryNumber) {
        this.entryNumber = entryNumber;
    }

    public String getEditNumber() {
        return editNumber;
    }

    public void setEditNumber(String editNumber) {
        this.editNumber = editNumber;
    }

    public String getEditUserNumber() {
        return editUserNumber;
    }

    public void setEditUserNumber(String editUserNumber) {
        this.editUserNumber = editUserNumber;
    }
}

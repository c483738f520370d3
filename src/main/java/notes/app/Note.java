/*
 * Mutable holder for one tc_notes row, where note holds the title text and desc the description.
 */
package notes.app;

public final class Note {
    public int id;
    public String note;
    public String timestamp;
    public String desc;

    public Note(String note, int id, String desc, String timestamp) {
        this.id = id;
        this.note = note;
        this.timestamp = timestamp;
        this.desc = desc;
    }

    public Note() {
    }
}

package notes;

import notes.app.Note;

/**
 * What the notes list (NotesAdapter in notes mode) and its popup menu ask of the screen that shows
 * the notes.
 */
public interface NoteListener {
    void openEditor(boolean isEdit, Note note, int position);

    void deleteNote(int position);
}

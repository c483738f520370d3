// Stand-in for the image picker library's picked-image item: the file the user chose.
package lb;

import java.io.File;

public class FileItem {
    public final File file;

    public FileItem(File file) {
        this.file = file;
    }
}

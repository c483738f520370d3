// Stand-in for the image picker library's config (the library is not served on Maven Central): the fields its callers set.
package picker;

import java.util.ArrayList;

public class ImagePickerConfig {
    public boolean cameraOnly;
    public boolean multipleMode;
    public String folderTitle = "";
    public String imageTitle = "";
    public boolean folderMode;
    public boolean showCamera;
    public int maxSize = 1;
    public String limitMessage = "";
    public ArrayList selectedImages = new ArrayList();
}

// Stand-in for the image picker library's launcher: a(config) opens the system picker for images.
package observers;

import android.content.Intent;

import androidx.activity.result.ActivityResultLauncher;

import picker.ImagePickerConfig;

public class ResponseCallback {
    public final ActivityResultLauncher<Intent> launcher;
    public ImagePickerConfig config = new ImagePickerConfig();

    public ResponseCallback(ActivityResultLauncher<Intent> launcher) {
        this.launcher = launcher;
    }

    public void a(ImagePickerConfig config) {
        this.config = config;
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, config.multipleMode);
        launcher.launch(intent);
    }
}

package start;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.util.DisplayMetrics;
import android.view.View;


import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/**
 * The start command (README): starts the replacement server, launches the activity that the manifest's
 * MAIN/LAUNCHER filter names, as Android's launcher does, lets each screen run on to the next one it starts,
 * and saves a PNG of each screen under target/screens/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    @Test
    public void start() throws Exception {
        // Retrofit hands replies to the main thread only on Android's VM, as on a phone (as the tests do)
        System.setProperty("java.vm.name", "Dalvik");
        stubs.StubServer.startOnce();
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        List<ResolveInfo> found = app.getPackageManager().queryIntentActivities(launch, 0);
        assertFalse("no MAIN/LAUNCHER activity in the manifest", found.isEmpty());
        Intent next = launch.setClassName(app, found.get(0).activityInfo.name).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        File dir = new File(System.getProperty("screens.dir", "target/screens"));
        dir.mkdirs();
        for (int n = 1; next != null && n <= Integer.getInteger("screens.max", 5); n++) {
            Class<? extends Activity> cls = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
            Activity activity = Robolectric.buildActivity(cls, next).setup().get();
            shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
            save(activity, new File(dir, String.format("%02d-%s.png", n, cls.getSimpleName())));
            next = shadowOf(app).getNextStartedActivity();
        }
    }

    static void save(Activity activity, File file) throws Exception {
        DisplayMetrics dm = activity.getResources().getDisplayMetrics();
        View root = activity.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(dm.widthPixels, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(dm.heightPixels, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, dm.widthPixels, dm.heightPixels);
        Bitmap bitmap = Bitmap.createBitmap(dm.widthPixels, dm.heightPixels, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screen: " + file);
    }
}

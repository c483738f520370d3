package stubs;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/** The home screen's calls: feedback, push-token registration, and the image archives it downloads once. */
public final class ShellRoutes implements Routes {

    /** Every feedback posted, in order. */
    public static final List<Map<String, String>> FEEDBACK = Collections.synchronizedList(new ArrayList<>());
    /** Push tokens registered, by install. */
    public static final Map<String, String> TOKENS = Collections.synchronizedMap(new java.util.LinkedHashMap<>());

    @Override
    public void register(StubServer s) {
        s.on("www.publisher.example", "/apps/appfeedback.php", r -> {
            FEEDBACK.add(new java.util.LinkedHashMap<>(r.params));
            return new JSONObject().put("status", "success").put("id", FEEDBACK.size()).toString();
        });
        s.on("www.publisher.example", "/privacy.php", r -> "<html><body><h3>Privacy policy</h3></body></html>");
        s.on("app-server.example", "/appgcm/gcmmagalirmattum/update.php", r -> {
            String regId = r.param("regid", "");
            TOKENS.put(r.param("email", ""), regId);
            return new JSONArray().put(new JSONObject().put("isvalid", regId.isEmpty() ? 0 : 1)).toString();
        });
        // The image archives, made by build/prepare.py from stubs/data/archives.txt.
        s.on("drive.google.com", "/uc", r -> {
            Path zip = Paths.get(System.getProperty("stubs.dir", "target/stubs"), "archives", r.param("id", "") + ".zip");
            return Files.exists(zip) ? Files.readAllBytes(zip) : null;
        });
    }
}

package stubs;

import java.util.LinkedHashMap;
import java.util.Map;

/** One call to the replacement server, with its parameters gathered from the query, a form, multipart or a JSON body. */
public final class Request {
    public String host, method, path, query;
    public byte[] body = new byte[0];
    /** query, urlencoded form, multipart text fields and a JSON object body's top-level fields */
    public final Map<String, String> params = new LinkedHashMap<>();
    /** multipart file parts: field name -> bytes */
    public final Map<String, byte[]> files = new LinkedHashMap<>();
    public final Map<String, String> headers = new LinkedHashMap<>();

    public String param(String name) {
        return params.get(name);
    }

    public String param(String name, String fallback) {
        String v = params.get(name);
        return v == null ? fallback : v;
    }

    public String bodyText() {
        return new String(body, java.nio.charset.StandardCharsets.UTF_8);
    }
}

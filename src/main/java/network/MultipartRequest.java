package network;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

/**
 * multipart/form-data POST for the upload threads: text fields, then files as "uploaded_file[]"
 * parts. send() returns the reply's lines.
 */
public final class MultipartRequest {
    private static final String LINE = "\r\n";
    private final String boundary = "===" + System.currentTimeMillis() + "===";
    private final HttpURLConnection connection;
    private final DataOutputStream out;

    public MultipartRequest(String requestUrl) throws IOException {
        connection = (HttpURLConnection) new URL(requestUrl).openConnection();
        connection.setUseCaches(false);
        connection.setDoOutput(true);
        connection.setDoInput(true);
        connection.setRequestMethod("POST");
        connection.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + boundary);
        out = new DataOutputStream(connection.getOutputStream());
    }

    public final void addField(String name, String value) throws IOException {
        out.writeBytes("--" + boundary + LINE);
        out.writeBytes("Content-Disposition: form-data; name=\"" + name + "\"" + LINE);
        out.writeBytes("Content-Type: text/plain; charset=UTF-8" + LINE + LINE);
        out.write((value == null ? "" : value).getBytes(StandardCharsets.UTF_8));
        out.writeBytes(LINE);
    }

    public final void addFile(File file) throws IOException {
        out.writeBytes("--" + boundary + LINE);
        out.writeBytes("Content-Disposition: form-data; name=\"uploaded_file[]\"; filename=\"" + file.getName() + "\"" + LINE);
        out.writeBytes("Content-Type: application/octet-stream" + LINE + LINE);
        try (InputStream in = new FileInputStream(file)) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
        }
        out.writeBytes(LINE);
    }

    public final ArrayList<String> send() throws IOException {
        out.writeBytes("--" + boundary + "--" + LINE);
        out.flush();
        out.close();
        ArrayList<String> lines = new ArrayList<>();
        InputStream in = connection.getResponseCode() < 400 ? connection.getInputStream() : connection.getErrorStream();
        if (in != null) {
            BufferedReader reader = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8));
            String line;
            while ((line = reader.readLine()) != null) {
                lines.add(line);
            }
            reader.close();
        }
        connection.disconnect();
        return lines;
    }
}

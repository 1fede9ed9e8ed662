/*
 * Sends a byte body by HTTP POST and returns the whole response as bytes. post opens the
 * connection, sets the JSON content type if asked, gzips the body in memory when GZIP is chosen,
 * writes it, then drains the response stream in 4096-byte chunks.
 */
package app.net;

import com.bytedance.dk.yp.wh.b_2;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.zip.GZIPOutputStream;

/**
 * Plain HTTP upload used by the APM session report.
 */
public final class HttpSender {

    /** POSTs the body (gzipped for GZIP, as JSON when json is set) and returns the response body. */
    public static byte[] post(String url, byte[] body, b_2 compression, boolean json) throws Exception {
        HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
        try {
            conn.setRequestMethod("POST");
            conn.setDoOutput(true);
            if (json) {
                conn.setRequestProperty("Content-Type", "application/json; charset=utf-8");
            }
            byte[] data = body;
            // Compression finishes before getOutputStream, so the Content-Encoding header is set
            // while headers can still be changed.
            if (compression == b_2.GZIP) {
                ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                GZIPOutputStream gzip = new GZIPOutputStream(bytes);
                gzip.write(body);
                // Closing the gzip stream writes its trailer; taking the bytes before close would
                // give an incomplete stream.
                gzip.close();
                data = bytes.toByteArray();
                conn.setRequestProperty("Content-Encoding", "gzip");
            }
            OutputStream out = conn.getOutputStream();
            out.write(data);
            out.close();
            // getInputStream throws on an HTTP error status, so such a response reaches the caller
            // as an exception, not as a body.
            InputStream in = conn.getInputStream();
            ByteArrayOutputStream response = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int read;
            while ((read = in.read(buffer)) != -1) {
                response.write(buffer, 0, read);
            }
            in.close();
            return response.toByteArray();
        } finally {
            // Runs even when a step throws, so the connection is released on every path.
            conn.disconnect();
        }
    }
}

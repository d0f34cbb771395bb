/*
 * Provides network helpers. createHttpConnection sets up, but does not open, an HTTP(S) connection
 * with caching, redirect following and 15-second timeouts. convertStreamToString reads a response
 * stream into text line by line and closes the stream.
 */
package in.jaltanex.plcbasics.utils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URISyntaxException;
import java.net.URL;

import javax.net.ssl.HttpsURLConnection;

public class Utility {
    public static HttpURLConnection createHttpConnection(String url) throws URISyntaxException, IOException {

        URL urlObj = new URL(url);

        // openConnection only creates the connection object; the network request starts when the
        // caller connects to it or reads from it.
        HttpURLConnection urlConnection = (HttpURLConnection) urlObj.openConnection();
        urlConnection.setDoInput(true);
        urlConnection.setUseCaches(true);
        // setDefaultUseCaches changes the default for every URLConnection created later, not only
        // this one.
        urlConnection.setDefaultUseCaches(true);
        // Limits in milliseconds, so a server that does not respond ends the request with a
        // SocketTimeoutException instead of blocking the calling thread indefinitely.
        urlConnection.setConnectTimeout(15000);
        urlConnection.setInstanceFollowRedirects(true);
        // setFollowRedirects is a static method of HttpURLConnection, so this changes the default
        // for every connection in the process, not only HTTPS ones.
        HttpsURLConnection.setFollowRedirects(true);
        urlConnection.setReadTimeout(15000);

        return urlConnection;
    }

    public static String convertStreamToString(InputStream is) {
        // Decodes with the platform default charset, which is UTF-8 on Android.
        BufferedReader reader = new BufferedReader(new InputStreamReader(is));
        StringBuilder sb = new StringBuilder();

        String line;
        try {
            while ((line = reader.readLine()) != null) {
                // readLine strips line endings, so "\n" is added back after each line. A "\r\n"
                // ending therefore becomes "\n", and the result ends with "\n" unless the stream
                // was empty, in which case it is an empty string.
                sb.append(line).append("\n");
            }
        } catch (IOException e) {
            // A read failure keeps the text read so far, and the method returns it.
            e.printStackTrace();
        } finally {
            try {
                // The caller's stream is closed in every case, so it cannot be read again after
                // this call.
                is.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return sb.toString();
    }
}

// Stand-in for a Google datatransport internal that code copied into this repo refers to under a
// renamed package; datatransport is not served here. Only the members that code touches.
package transport;

import encoding.EncodeException;
import java.io.IOException;
import java.io.Writer;
import java.net.URL;

/** The HTTP backend of datatransport: readTimeout, the body encoder, request and response. */
public class TransportBackend {
    public int readTimeout = 40000;
    public Encoder encoder;

    public interface Encoder {
        void encode(Object body, Writer writer) throws EncodeException, IOException;
    }

    public static class HttpRequest {
        public final URL url;
        public final Object body;
        public final String apiKey;

        public HttpRequest(URL url, Object body, String apiKey) {
            this.url = url;
            this.body = body;
            this.apiKey = apiKey;
        }
    }

    public static class HttpResponse {
        public final int code;
        public final URL redirectUrl;
        public final long nextRequestWaitMillis;

        public HttpResponse(int code, URL redirectUrl, long nextRequestWaitMillis) {
            this.code = code;
            this.redirectUrl = redirectUrl;
            this.nextRequestWaitMillis = nextRequestWaitMillis;
        }
    }
}

// Stand-in for the messaging SDK's text data source (oracle.sdp.messaging.util): a javax.activation
// DataSource over a string, encoded in the charset its content type names (UTF-8 when none).
package oracle.sdp.messaging.util;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.activation.DataSource;

public class StringDataSource implements DataSource {

    private static final Pattern CHARSET = Pattern.compile("charset\\s*=\\s*\"?([^\";\\s]+)", Pattern.CASE_INSENSITIVE);

    private final String content;
    private final String contentType;

    public StringDataSource(String content, String contentType) {
        this.content = content;
        this.contentType = contentType;
    }

    public InputStream getInputStream() {
        Matcher matcher = CHARSET.matcher(contentType == null ? "" : contentType);
        Charset charset = matcher.find() ? Charset.forName(matcher.group(1)) : StandardCharsets.UTF_8;
        return new ByteArrayInputStream((content == null ? "" : content).getBytes(charset));
    }

    public OutputStream getOutputStream() throws IOException {
        throw new IOException("A string data source is read-only");
    }

    public String getContentType() {
        return contentType;
    }

    public String getName() {
        return "StringDataSource";
    }
}

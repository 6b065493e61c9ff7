/*
 * Stand-in for Qiniu's upload server (the upload hosts of the SDK's FixedZone.zone2), which can't
 * be had here: a small working replacement on loopback. It serves the SDK's form upload over
 * HTTPS (a multipart POST to "/" with the parts file, crc32, key and token), checks the token
 * (one the teacher API stand-in issued, within its deadline) and the crc32 against the bytes,
 * stores the bytes under the key and answers {"hash", "key"} as Qiniu does; a refused upload
 * gets a JSON error. Every answer carries an X-Reqid header, which the SDK needs.
 *
 * The SDK reaches it through UploadHostRelay, which start() sets as the JVM's https proxy.
 * Its key comes from the keystore named by the system properties qiniuapi.keyStore and
 * qiniuapi.keyStorePassword (made with keytool by the build); the SSLContext is Conscrypt's,
 * the first security provider under Robolectric.
 */
package qiniuapi;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.CRC32;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public final class QiniuUploadServer {

    /** The upload hosts of the SDK's FixedZone.zone2: the names its certificate and the relay serve. */
    public static final List<String> HOSTS = Arrays.asList("upload-z2.qiniup.com", "upload-dg.qiniup.com",
            "upload-fs.qiniup.com", "up-z2.qiniup.com", "up-dg.qiniup.com", "up-fs.qiniup.com",
            "upload-z2.qbox.me", "up-z2.qbox.me");
    private static final Pattern NAME = Pattern.compile("name=\"([^\"]*)\"");

    private final Predicate<String> tokenValid;
    private final Map<String, byte[]> files = new ConcurrentHashMap<>();
    private final HttpsServer https;
    private final UploadHostRelay relay;

    private QiniuUploadServer(Predicate<String> tokenValid) throws Exception {
        this.tokenValid = tokenValid;
        https = HttpsServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        https.setHttpsConfigurator(new HttpsConfigurator(sslContext()));
        https.createContext("/", this::handle);
        https.start();
        relay = new UploadHostRelay(HOSTS, https.getAddress().getPort());
    }

    /**
     * Starts the stand-in and its relay on free loopback ports, and sets the JVM's https proxy to
     * the relay. tokenValid tells whether an upload token is valid (the teacher API stand-in's
     * uploadTokenValid).
     */
    public static QiniuUploadServer start(Predicate<String> tokenValid) {
        try {
            QiniuUploadServer server = new QiniuUploadServer(tokenValid);
            System.setProperty("https.proxyHost", "127.0.0.1");
            System.setProperty("https.proxyPort", String.valueOf(server.relay.port()));
            return server;
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** The bytes stored under key, or null. */
    public byte[] file(String key) {
        return files.get(key);
    }

    /** A Conscrypt TLS context serving the key of the keystore the build made. */
    private static SSLContext sslContext() throws Exception {
        char[] password = System.getProperty("qiniuapi.keyStorePassword").toCharArray();
        KeyStore keys = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(System.getProperty("qiniuapi.keyStore"))) {
            keys.load(in, password);
        }
        KeyManagerFactory factory = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        factory.init(keys, password);
        SSLContext context = SSLContext.getInstance("TLS", "Conscrypt");
        context.init(factory.getKeyManagers(), null, null);
        return context;
    }

    /** One form upload: checks token and crc32, stores the file, answers as Qiniu does. */
    private void handle(HttpExchange ex) throws IOException {
        Map<String, byte[]> parts = parts(ex);
        String token = text(parts.get("token"));
        String key = text(parts.get("key"));
        byte[] file = parts.get("file");
        CRC32 crc = new CRC32();
        if (file != null) {
            crc.update(file);
        }
        int status = 200;
        Map<String, String> answer = new HashMap<>();
        if (token == null || !tokenValid.test(token)) {
            status = 401;
            answer.put("error", "expired token");
        } else if (file == null || !String.valueOf(crc.getValue()).equals(text(parts.get("crc32")))) {
            status = 406;
            answer.put("error", "crc32 not match");
        } else {
            // Unlike Qiniu, which holds a bucket:key scope to that one key, this stub never
            // compares the token's scope with the key sent.
            files.put(key, file);
            answer.put("hash", etag(file));
            answer.put("key", key);
        }
        byte[] bytes = new Gson().toJson(answer).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json");
        ex.getResponseHeaders().set("X-Reqid", UUID.randomUUID().toString().replace("-", ""));
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** The parts of the multipart/form-data body by name, each as the bytes sent. */
    private static Map<String, byte[]> parts(HttpExchange ex) throws IOException {
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        String boundary = "\r\n--" + type.substring(type.indexOf("boundary=") + "boundary=".length());
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        try (InputStream in = ex.getRequestBody()) {
            for (int n; (n = in.read(buffer)) > 0; ) {
                body.write(buffer, 0, n);
            }
        }
        // ISO-8859-1 maps each byte to one char and back, so binary parts come out unchanged
        String text = "\r\n" + new String(body.toByteArray(), StandardCharsets.ISO_8859_1);
        Map<String, byte[]> parts = new HashMap<>();
        for (String part : text.split(Pattern.quote(boundary))) {
            int headersEnd = part.indexOf("\r\n\r\n");
            Matcher name = NAME.matcher(part.substring(0, Math.max(headersEnd, 0)));
            if (name.find()) {
                parts.put(name.group(1), part.substring(headersEnd + 4).getBytes(StandardCharsets.ISO_8859_1));
            }
        }
        return parts;
    }

    /** A part's text, or null. */
    private static String text(byte[] part) {
        return part == null ? null : new String(part, StandardCharsets.UTF_8);
    }

    /** Qiniu's hash of a file under 4 MB: urlsafe base64 of 0x16 and the SHA-1 of the bytes. */
    private static String etag(byte[] file) {
        try {
            byte[] hash = new byte[21];
            hash[0] = 0x16;
            // For a file larger than 4 MB, Qiniu hashes each 4 MB block and prefixes 0x96 instead;
            // this stub uses the one-block form at any size.
            System.arraycopy(MessageDigest.getInstance("SHA-1").digest(file), 0, hash, 1, 20);
            return Base64.getUrlEncoder().encodeToString(hash);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}

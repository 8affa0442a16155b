/*
 * Stand-in for the voucher web API, which cannot be had here: a small HTTP server on loopback that
 * answers ping, coupon validate and coupon redeem the way the app's model classes parse them. It
 * reads the app's encrypted parameter (URL-encoded base64 JSON of value, iv and HMAC-SHA256 mac;
 * AES/CBC with zero-byte padding), checks the mac, and answers from cards.csv beside this file and
 * from the redemptions it has recorded.
 */
package voucherapi;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.time.LocalDate;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import javax.crypto.Cipher;
import javax.crypto.Mac;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class VoucherApiServer {

    private static final String VALIDATE = "/coupon/validate/";
    private static final String REDEEM = "/coupon/redeem/";

    private final HttpServer mServer;
    private final SecretKeySpec mKey;
    /** key -> first name, last name, valid until */
    private final Map<String, String[]> mCards = new HashMap<>();
    private final Set<String> mRedeemed = ConcurrentHashMap.newKeySet();

    /**
     * Starts serving on the loopback address.
     *
     * @param port the port, 0 for a free one
     * @param key  the AES and HMAC key the app encrypts its parameters with
     */
    public VoucherApiServer(int port, String key) throws IOException {
        mKey = new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "AES");
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(
                VoucherApiServer.class.getResourceAsStream("cards.csv"), StandardCharsets.UTF_8))) {
            String line;
            while ((line = reader.readLine()) != null) {
                String[] fields = line.split(";");
                if (!line.startsWith("#") && fields.length == 4) {
                    mCards.put(fields[0], new String[]{fields[1], fields[2], fields[3]});
                }
            }
        }
        mServer = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        mServer.createContext("/", this::handle);
        mServer.start();
    }

    public int getPort() {
        return mServer.getAddress().getPort();
    }

    public void stop() {
        mServer.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getRawPath();
        JsonObject answer;
        if (path.endsWith("/ping/")) {
            answer = answer(200, "pong");
        } else if (path.contains(VALIDATE)) {
            answer = coupon(path.substring(path.indexOf(VALIDATE) + VALIDATE.length()), false);
        } else if (path.contains(REDEEM)) {
            answer = coupon(path.substring(path.indexOf(REDEEM) + REDEEM.length()), true);
        } else {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
            return;
        }
        byte[] body = answer.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private JsonObject coupon(String param, boolean redeem) {
        JsonObject request;
        try {
            request = decrypt(URLDecoder.decode(param, "UTF-8"));
        } catch (Exception e) {
            return answer(400, "Ungültige Anfrage");
        }
        String key = request.has("unique_key") ? request.get("unique_key").getAsString() : "";
        String[] card = mCards.get(key);
        if (card == null) {
            return answer(404, "Karte " + key + " ist unbekannt");
        }
        boolean ignoreValidityDate = request.has("ignore_validity_date")
                && request.get("ignore_validity_date").getAsBoolean();
        if (!ignoreValidityDate && LocalDate.parse(card[2]).isBefore(LocalDate.now())) {
            return answer(410, "Karte ist abgelaufen seit " + card[2]);
        }
        JsonObject answer;
        if (redeem) {
            mRedeemed.add(key);
            answer = answer(200, "Karte eingelöst");
        } else if (mRedeemed.contains(key)) {
            answer = answer(506, "Karte wurde bereits eingelöst");
        } else {
            answer = answer(200, "Karte gültig");
        }
        JsonObject data = new JsonObject();
        data.addProperty("firstname", card[0]);
        data.addProperty("lastname", card[1]);
        answer.add("data", data);
        return answer;
    }

    private JsonObject decrypt(String param) throws Exception {
        JsonObject crypted = new JsonParser().parse(new String(Base64.getDecoder().decode(param),
                StandardCharsets.UTF_8)).getAsJsonObject();
        String iv = crypted.get("iv").getAsString();
        String value = crypted.get("value").getAsString();

        Mac mac = Mac.getInstance("HmacSHA256");
        mac.init(mKey);
        StringBuilder hex = new StringBuilder();
        for (byte b : mac.doFinal((iv + value).getBytes(StandardCharsets.UTF_8))) {
            hex.append(String.format("%02x", b));
        }
        if (!MessageDigest.isEqual(hex.toString().getBytes(StandardCharsets.UTF_8),
                crypted.get("mac").getAsString().getBytes(StandardCharsets.UTF_8))) {
            throw new SecurityException("mac mismatch");
        }

        Cipher cipher = Cipher.getInstance("AES/CBC/NoPadding");
        cipher.init(Cipher.DECRYPT_MODE, mKey, new IvParameterSpec(Base64.getDecoder().decode(iv)));
        byte[] plain = cipher.doFinal(Base64.getDecoder().decode(value));
        int length = plain.length;
        while (length > 0 && plain[length - 1] == 0) {
            length--;
        }
        return new JsonParser().parse(new String(plain, 0, length, StandardCharsets.UTF_8)).getAsJsonObject();
    }

    private static JsonObject answer(int code, String message) {
        JsonObject state = new JsonObject();
        state.addProperty("code", code);
        state.addProperty("message", message);
        JsonObject answer = new JsonObject();
        answer.add("state", state);
        return answer;
    }
}

package tech.zenvonia.wiencardvoucher.slh;

import android.util.Base64;

import com.p13.slh.P13DefaultHelper;
import com.p13.slh.P13Log;

import java.io.UnsupportedEncodingException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.security.spec.AlgorithmParameterSpec;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.Mac;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONObject;

/**
 * class which can decrypt and encrypt in AES strings
 */
public class P13AESCrypt {
    /*################ private Members ##############*/
    private static final String TAG = "AESCrypt";
    private String cypher_mode = "AES/CBC/ZeroBytePadding";
    private String iv_random_algorithm = "SHA1PRNG";
    private static final int IV_LENGTH = 16;

    // cipher stuff
    private final Cipher cipher;
    private final SecretKeySpec key;

    /**
     * The key is the password's bytes in the platform default charset. Cipher init accepts only
     * 16, 24 or 32 byte AES keys and throws InvalidKeyException for other lengths; the HMAC
     * accepts any length.
     */
    public P13AESCrypt(String password) throws Exception {
        byte[] keyBytes = password.getBytes();
        // A single Cipher is re-initialised by every encrypt and decrypt call, so one instance
        // must not be used from two threads at once.
        this.cipher = Cipher.getInstance(cypher_mode);
        this.key = new SecretKeySpec(keyBytes, "AES");
    }

    /**
     * @param msg       string for what you want to create hmac
     * @param algorithm specifiy the algorithm
     * @return hmac hash
     */
    private String hmacDigest(String msg, String algorithm) {
        // This stays null when the algorithm or key is rejected, so callers get null instead of an
        // exception.
        String digest = null;
        try {


            Mac mac = Mac.getInstance(algorithm);

            mac.init(this.key);

            byte[] bytes = mac.doFinal(msg.getBytes("UTF-8"));

            StringBuilder hash = new StringBuilder();
            for (int i = 0; i < bytes.length; i++) {
                // Each byte becomes two lowercase hex digits. For example, 0x0A gives "a", which
                // is padded to "0a". HmacSHA256 yields 32 bytes, so 64 characters.
                String hex = Integer.toHexString(0xFF & bytes[i]);
                if (hex.length() == 1) {
                    hash.append('0');
                }
                hash.append(hex);
            }
            digest = hash.toString();
        } catch (UnsupportedEncodingException | InvalidKeyException e) {
            e.printStackTrace();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }


        return digest;
    }

    /**
     * encrypts a given plain text and packs value, iv and hmac as base64 encoded json
     *
     * @param plainText clear string to encrypt
     * @return base64 crypted string
     * @throws Exception
     */
    public String encrypt(String plainText) throws Exception {

        // A fresh 16-byte IV is made on every call, so equal plain texts produce different output.
        byte[] iv_bytes = generateIv();

        final AlgorithmParameterSpec ivSpec = new IvParameterSpec(iv_bytes);
        cipher.init(Cipher.ENCRYPT_MODE, key, ivSpec);


        final byte[] encrypted = cipher.doFinal(plainText.getBytes("UTF-8"));


        String encryptedText = new String(Base64.encode(encrypted, Base64.NO_WRAP), "UTF-8");


        String iv_base64_string = new String(Base64.encode(iv_bytes, Base64.NO_WRAP), "UTF-8");

        // The mac covers the base64 IV followed by the base64 value, as strings. decrypt rebuilds
        // the same concatenation, so the order must match on both sides.
        String mac = this.hmacDigest(iv_base64_string + encryptedText.trim(), "HmacSHA256");

        JSONObject encryptedJson = new JSONObject();
        encryptedJson.put("value", encryptedText.trim());
        encryptedJson.put("iv", iv_base64_string);
        encryptedJson.put("mac", mac);


        // The result is base64 of a JSON object with the keys "value", "iv" and "mac".
        return new String(Base64.encode(encryptedJson.toString().trim().getBytes(), Base64.NO_WRAP), "UTF-8");

    }

    /**
     * decrypts a given base64 encoded json with iv and value, refusing it unless its mac matches
     *
     * @param cryptedJson base64 encrypted json
     * @return clear decrypted text
     * @throws Exception
     */
    public String decrypt(String cryptedJson) throws Exception {
        String decryptedText = null;
        // Null or empty input returns null instead of throwing.
        if (!P13DefaultHelper.isStringEmptyOrNull(cryptedJson)) {

            // first step base64 decode
            JSONObject crypt_information_json = new JSONObject(new String(Base64.decode(cryptedJson, Base64.DEFAULT), "UTF-8"));


            // A missing "iv", "value" or "mac" key throws a JSONException.
            String iv = crypt_information_json.getString("iv");

            // the mac covers iv and value as encrypt packs them
            if (!MessageDigest.isEqual(hmacDigest(iv + crypt_information_json.getString("value"), "HmacSHA256").getBytes("UTF-8"),
                    crypt_information_json.getString("mac").getBytes("UTF-8"))) {
                throw new SecurityException("invalid mac");
            }

            byte[] value = Base64.decode(crypt_information_json.getString("value"), Base64.DEFAULT);

            cipher.init(Cipher.DECRYPT_MODE, key, new IvParameterSpec(Base64.decode(iv, Base64.DEFAULT)));

            final byte[] decrypted = cipher.doFinal(value);
            decryptedText = new String(decrypted, "UTF-8");

        }

        return decryptedText;

    }

    /**
     * decrypts a base64 encoded string of the form "iv;value"
     *
     * @param paraBase64CsvString base64 encoded string
     * @return clear text crypted string
     * @throws InvalidAlgorithmParameterException
     * @throws InvalidKeyException
     * @throws BadPaddingException
     * @throws IllegalBlockSizeException
     * @throws UnsupportedEncodingException
     */
    public String decryptSpecialCsv(String paraBase64CsvString) throws InvalidAlgorithmParameterException, InvalidKeyException, BadPaddingException, IllegalBlockSizeException, UnsupportedEncodingException {
        String retDecryptedText = null;
        if (!P13DefaultHelper.isStringEmptyOrNull(paraBase64CsvString)) {

            // first step base64 decode
            String[] splittedPlain = new String(Base64.decode(paraBase64CsvString, Base64.DEFAULT)).split(";");

            // Input without exactly one ';' yields null. split drops trailing empty parts, so
            // "iv;" gives one part.
            if (splittedPlain.length == 2) {
                String iv = splittedPlain[0];

                byte[] value = Base64.decode(splittedPlain[1], Base64.DEFAULT);

                cipher.init(Cipher.DECRYPT_MODE, key, new IvParameterSpec(Base64.decode(iv, Base64.DEFAULT)));

                final byte[] decrypted = cipher.doFinal(value);
                retDecryptedText = new String(decrypted, "UTF-8").trim();
                P13Log.debugLog(TAG, retDecryptedText);

            }

        }

        return retDecryptedText;


    }

    private byte[] generateIv() throws NoSuchAlgorithmException {
        SecureRandom random = SecureRandom.getInstance(iv_random_algorithm);
        byte[] iv = new byte[IV_LENGTH];
        random.nextBytes(iv);
        return iv;
    }

    private static String convertToHex(byte[] b) {

        String result = "";

        for (int i = 0; i < b.length; i++) {

            // Adding 0x100 forces three hex digits and substring(1) keeps the last two. For
            // example, 0x05 becomes 0x105, "105", then "05".
            result += Integer.toString((b[i] & 0xff) + 0x100, 16).substring(1);
        }

        return result;

    }

    /**
     * Returns the SHA-1 of the UTF-8 text as 40 lowercase hex characters.
     */
    public static String SHA1(String text) throws NoSuchAlgorithmException, UnsupportedEncodingException {

        MessageDigest md;

        md = MessageDigest.getInstance("SHA-1");

        byte[] sha1hash;

        byte[] textBytes = text.getBytes("UTF-8");

        md.update(textBytes, 0, textBytes.length);

        sha1hash = md.digest();

        return convertToHex(sha1hash);

    }

}

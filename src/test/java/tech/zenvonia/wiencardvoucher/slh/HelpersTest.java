/*
 * Robolectric unit tests for helpers in this package. They cover the AES round trip and tamper
 * check of P13AESCrypt, date parsing and formatting in P13DateTimeHelper, GET query building in
 * VCApiWrapper, and reading the ignore_validity_date preference through Slh.
 */
package tech.zenvonia.wiencardvoucher.slh;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.preference.PreferenceManager;
import android.util.Base64;

import org.json.JSONObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.TimeZone;

import tech.zenvonia.wiencardvoucher.Defines;

@RunWith(RobolectricTestRunner.class)
public class HelpersTest {

    @Test
    public void aesEncryptsAndDecryptsBack() throws Exception {
        P13AESCrypt crypt = new P13AESCrypt(Defines.apiEncryptionKey);
        String plain = "{\"unique_key\":\"1234567890128\"}";
        String encrypted = crypt.encrypt(plain);

        // Encrypting the same text twice must give different results, so nothing may compare
        // ciphertexts with fixed strings.
        assertNotEquals(encrypted, crypt.encrypt(plain));
        assertEquals(plain, crypt.decrypt(encrypted));
        // Empty input must give null rather than throw.
        assertNull(crypt.decrypt(""));

        // The encrypted text is base64 of a JSON object with an "iv" field. Swapping in a
        // different iv while keeping the stored mac must make decrypt throw SecurityException, so
        // the mac has to cover the iv.
        JSONObject altered = new JSONObject(new String(Base64.decode(encrypted, Base64.DEFAULT), "UTF-8"));
        altered.put("iv", Base64.encodeToString(new byte[16], Base64.NO_WRAP));
        assertThrows(SecurityException.class, () -> crypt.decrypt(Base64.encodeToString(altered.toString().getBytes("UTF-8"), Base64.NO_WRAP)));
    }

    @Test
    public void datesAreParsedAndFormatted() {
        Date date = P13DateTimeHelper.getDateFromString("13.02.2016 14:51:12", "dd.MM.yyyy HH:mm:ss");
        assertEquals("13.02.2016 14:51:12", P13DateTimeHelper.dateToFormatedString(date, "dd.MM.yyyy HH:mm:ss"));
        // Dropping the seconds turns 14:51:12 into 14:51:00 and keeps the rest.
        assertEquals("13.02.2016 14:51:00", P13DateTimeHelper.dateToFormatedString(
                P13DateTimeHelper.getZeroSecondsTimeDate(date), "dd.MM.yyyy HH:mm:ss"));
        assertEquals(date.getTime(), P13DateTimeHelper.getTimestampFromDateString("13.02.2016 14:51:12", "dd.MM.yyyy HH:mm:ss"));
        // The explicit UTC zone makes epoch 0 read 1970-01-01 00:00 in any zone. The checks above
        // use the default zone on both sides, so they hold anywhere.
        assertEquals("1970-01-01 00:00", P13DateTimeHelper.dateToFormatedString(new Date(0), "yyyy-MM-dd HH:mm", TimeZone.getTimeZone("UTC")));

        // Text that cannot be parsed gives a null date and a timestamp of 0, not an exception.
        assertNull(P13DateTimeHelper.getDateFromString("not a date", "dd.MM.yyyy"));
        assertEquals(0, P13DateTimeHelper.getTimestampFromDateString("not a date", "dd.MM.yyyy"));
    }

    @Test
    public void urlParametersAreJoinedAndEncoded() {
        // LinkedHashMap keeps insertion order, so the expected query lists location before key.
        Map<String, String> parameters = new LinkedHashMap<>();
        parameters.put("location", "12");
        parameters.put("key", "a/b c");
        VCApiWrapper wrapper = new VCApiWrapper(RuntimeEnvironment.getApplication(), null);

        // Form encoding turns "/" into %2F and the space into "+". An empty map gives an empty
        // string with no "?".
        assertEquals("?location=12&key=a%2Fb+c", wrapper.getGETParameters(parameters));
        assertEquals("", wrapper.getGETParameters(new LinkedHashMap<>()));
    }

    @Test
    public void ignoreValidityDateComesFromTheSettings() {
        Context context = RuntimeEnvironment.getApplication();
        // An absent preference reads as false.
        assertFalse(Slh.getIgnoreValidityDateFromSettings(context));
        // commit writes synchronously, so the next read already sees true.
        PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean("ignore_validity_date", true).commit();
        assertTrue(Slh.getIgnoreValidityDateFromSettings(context));
        // A null context gives false instead of throwing.
        assertFalse(Slh.getIgnoreValidityDateFromSettings(null));
    }
}

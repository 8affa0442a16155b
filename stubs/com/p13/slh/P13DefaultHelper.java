/*
 * Stand-in for the maker's helper library com.p13.slh, which no registry serves: string helpers.
 */
package com.p13.slh;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class P13DefaultHelper {

    public static String encodeUrlParam(String param) {
        try {
            return URLEncoder.encode(param, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    public static boolean isStringEmptyOrNull(String value) {
        return value == null || value.isEmpty();
    }
}

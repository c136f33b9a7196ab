package com.switfpass.pay.utils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the WeChat-pay plugin's sign helper, written from Util.createSign's call: appends
 * the map as "k=v&k=v" in ascending key order, values URL-encoded when encode is true.
 */
public class SignUtils {

    public static void buildPayParams(StringBuilder sb, Map<String, String> payParams, boolean encode) {
        List<String> keys = new ArrayList<String>(payParams.keySet());
        Collections.sort(keys);
        for (int i = 0; i < keys.size(); i++) {
            String value = payParams.get(keys.get(i));
            if (encode) {
                try {
                    value = URLEncoder.encode(value, "UTF-8");
                } catch (UnsupportedEncodingException e) {
                    throw new IllegalStateException(e);
                }
            }
            if (i > 0) {
                sb.append('&');
            }
            sb.append(keys.get(i)).append('=').append(value);
        }
    }
}

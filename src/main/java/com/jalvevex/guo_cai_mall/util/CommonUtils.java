/*
 * Helpers that prepare response strings before they are parsed.
 */
package com.jalvevex.guo_cai_mall.util;

public class CommonUtils {

    /**
     * 去掉包住整个 JSON 的一对圆括号（JSONP 形式），其他内容原样返回
     */
    public static String removeBrace(String response) {
        if (response == null) {
            return null;
        }
        String trimmed = response.trim();
        if (trimmed.startsWith("(") && trimmed.endsWith(")")) {
            return trimmed.substring(1, trimmed.length() - 1);
        }
        // With no wrapping parentheses, the untrimmed original comes back; with them, the trimmed
        // inner text does. For example, " ({a:1}) " becomes {a:1}.
        return response;
    }
}

/*
 * Serves HTTP pages from servlet requests. It reads single request parameters and renders HTML
 * templates kept on the classpath. A template is read whole into memory and decoded as UTF-8. Each
 * ${NAME} placeholder is then filled from a map, and the page is written to the response.
 */
package com.fr.web.utils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.PrintWriter;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class WebUtils {
    /**
     * Group 1 holds the text between ${ and the first closing brace, so a name can never contain a
     * brace.
     */
    private static final Pattern VARIABLE = Pattern.compile("\\$\\{([^}]*)\\}");

    public static String getHTTPRequestParameter(HttpServletRequest req, String name) {
        return req.getParameter(name);
    }

    /**
     * Writes the classpath template to the response as UTF-8 HTML, each ${NAME} in it replaced by
     * the map's value of NAME, or by nothing where the map has none.
     */
    public static void writeOutTemplate(String resource, HttpServletResponse res, Map map) throws IOException {
        // Class.getResourceAsStream resolves a path that starts with / from the classpath root,
        // and any other path from this class's package.
        InputStream in = WebUtils.class.getResourceAsStream(resource);
        if (in == null) {
            throw new IOException("No template " + resource);
        }
        // The whole template is buffered first, because a placeholder may span two reads.
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try {
            byte[] buffer = new byte[4096];
            for (int n; (n = in.read(buffer)) > 0; ) {
                bytes.write(buffer, 0, n);
            }
        } finally {
            in.close();
        }
        // The bytes are decoded in one go, so a multi-byte character split across reads still
        // decodes intact.
        Matcher matcher = VARIABLE.matcher(bytes.toString("UTF-8"));
        StringBuffer page = new StringBuffer();
        while (matcher.find()) {
            Object value = map.get(matcher.group(1));
            // quoteReplacement keeps $ and \ in a value literal. Without it, a value such as "$1"
            // would be read as a group reference.
            matcher.appendReplacement(page, Matcher.quoteReplacement(value == null ? "" : value.toString()));
        }
        // Copies the text after the last match. A template with no placeholders comes out
        // unchanged.
        matcher.appendTail(page);

        // The charset must be set before getWriter for the writer to encode as UTF-8.
        res.setContentType("text/html;charset=UTF-8");
        PrintWriter writer = res.getWriter();
        writer.write(page.toString());
        writer.flush();
    }
}

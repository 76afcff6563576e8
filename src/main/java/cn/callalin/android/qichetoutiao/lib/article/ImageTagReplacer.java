/*
 * Rewrites only the first tag of the given name whose attribute text contains filter. It uses
 * newAttrs as the whole new tag, with ###width### replaced by the attribute text from "width" up
 * to "onclick"; the rest of the input is copied unchanged.
 */
package cn.callalin.android.qichetoutiao.lib.article;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ImageTagReplacer {


    public static String replaceImgTags(String input, String tag, String filter, String newAttrs) {

        // Group 1 takes all attribute text up to the first '>', and because [^>]* is greedy it
        // also keeps trailing spaces.
        Pattern p = Pattern.compile("<\\s*" + tag + "\\s+([^>]*)\\s*>");

        Matcher m = p.matcher(input);

        StringBuffer sb = new StringBuffer();

        boolean result = m.find();
        String attrs;
        String newTag = null;
        try {

            while (result) {
                attrs = m.group(1);
                if (attrs.contains(filter)) {
                    int start = attrs.indexOf("width");
                    int end = attrs.indexOf("onclick");
                    String targetStr = attrs.substring(start, end);
                    newTag = newAttrs.replace("###width###", targetStr);
                    // appendReplacement reads $ and \ in newTag as group references and escapes.
                    m.appendReplacement(sb, newTag);
                    break;
                }
                result = m.find();
            }

            m.appendTail(sb);
        } catch (Exception e) {
            // A matched tag without width...onclick is left as it is, and so is the page.
            e.printStackTrace();
            return input;
        }

        return sb.toString();
    }
}

/*
 * Turns annotation settings and Java member names into Android resource ids. A member name becomes
 * a resource name by lower-casing each capital and putting an underscore before every capital but
 * the first. The result is then resolved through StringUtils.getResourceId with a "layout/" or
 * "id/" prefix. Click ids follow the same order as layouts: explicit ids first, then names, then a
 * name derived from the handler method.
 */
package cn.callalin.android.core.inject;

import android.content.Context;

import cn.callalin.android.core.annotation.InjectLayout;
import cn.callalin.android.core.annotation.OnClick;
import cn.callalin.android.core.utils.StringUtils;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class InjectHelper {
    /**
     * Precedence is a positive id(), then name() as "layout/<name>", then the class simple
     * name. For example, LoginActivity looks up "layout/login_activity".
     */
    public static int getLayoutId(Context context, Class clazz, InjectLayout layout) {
        return layout.id() > 0 ? layout.id() : (StringUtils.isNotEmpty(layout.name()) ? StringUtils.getResourceId(context,
                "layout/" + layout.name()) : StringUtils.getResourceId(context,
                "layout/" + getLayoutName(clazz)));
    }

    public static String getLayoutName(Class clazz) {
        return toUnderscoreCase(clazz.getSimpleName());
    }

    /**
     * Each capital is lower-cased with an underscore before it, except at index 0, and other
     * characters are copied unchanged; for example, titleView gives title_view and URLView gives
     * u_r_l_view.
     */
    private static String toUnderscoreCase(String word) {
        StringBuilder sb = new StringBuilder();
        int len = word.length();

        for (int i = 0; i < len; ++i) {
            char ch = word.charAt(i);
            if (Character.isUpperCase(ch)) {
                if (i != 0) {
                    sb.append("_");
                }

                sb.append(Character.toLowerCase(ch));
            } else {
                sb.append(ch);
            }
        }

        return sb.toString();
    }

    public static String getFieldResourceName(Field field) {
        return toUnderscoreCase(field.getName());
    }

    /**
     * The suffix is cut only when the name ends with it, so loginClicked with suffix Clicked gives
     * login, while doLogin stays do_login.
     */
    public static String getMethodResourceName(Method method, String suffix) {
        String name = method.getName();
        if (name.endsWith(suffix)) {
            name = name.substring(0, name.length() - suffix.length());
        }

        return toUnderscoreCase(name);
    }

    /**
     * A one-element array counts only if its id is positive, so {0} means none; any array of two
     * or more counts whatever its values.
     */
    private static boolean hasIds(int[] ids) {
        return ids != null && ids.length >= 1 ? (ids.length == 1 ? ids[0] > 0 : true) : false;
    }

    /**
     * As with ids, a single empty name means none, while two or more names always count.
     */
    private static boolean hasNames(String[] names) {
        return names != null && names.length >= 1 ? (names.length == 1 ? !StringUtils
                .isEmpty(names[0]) : true) : false;
    }

    public static int[] getClickIds(Context context, Method method, OnClick onClick) {
        return resolveIds(context, onClick.ids(), onClick.names(),
                getMethodResourceName(method, "Clicked"));
    }

    /**
     * Explicit ids are returned unchanged. Otherwise each name is looked up as "id/<name>" in
     * order. With no usable names, the single result comes from autoId.
     */
    private static int[] resolveIds(Context context, int[] ids, String[] names, String autoId) {
        if (!hasIds(ids)) {
            if (hasNames(names)) {
                ids = new int[names.length];

                for (int i = 0; i < names.length; ++i) {
                    ids[i] = StringUtils.getResourceId(context, "id/" + names[i]);
                }
            } else {
                ids = new int[]{StringUtils.getResourceId(context, "id/" + autoId)};
            }
        }

        return ids;
    }
}

/*
 * Resolves a string resource by name at run time. An unknown name gives id 0, and getString then
 * throws Resources.NotFoundException.
 */
package com.talnora.tc.util;

import android.content.Context;

public class ResourceUtil {

    /**
     * The text of the string resource with this name in the app's package.
     */
    public static String getString(Context context, String name) {
        int resId = context.getResources().getIdentifier(name, "string", context.getPackageName());
        return context.getString(resId);
    }
}

/*
 * Static helpers with no state of their own: emptiness checks over text, collections, maps and
 * arrays, resource and display lookups, dp-to-pixel rounding, alpha scaling, device and version
 * facts, and a phone number check. getDeviceId alone reads and writes the preferences through
 * XPreferencesUtils, so that class must be initialised before it is called.
 */
package com.telrotro.core.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Build;
import android.provider.Settings;

import androidx.core.content.ContextCompat;

import java.lang.reflect.Array;
import java.util.Collection;
import java.util.Map;
import java.util.UUID;

/**
 * Small helpers: emptiness checks, resources, sizes and facts about the device and the app.
 */
public class CoreUtils {

    /** True for null, an empty text, collection, map or array. */
    public static boolean isEmpty(Object obj) {
        if (obj == null) {
            return true;
        }
        if (obj instanceof CharSequence) {
            return ((CharSequence) obj).length() == 0;
        }
        if (obj instanceof Collection) {
            return ((Collection) obj).isEmpty();
        }
        if (obj instanceof Map) {
            return ((Map) obj).isEmpty();
        }
        // Other objects, such as an Integer, are never empty; " " is a CharSequence of length 1
        // and so is not empty either.
        return obj.getClass().isArray() && Array.getLength(obj) == 0;
    }

    public static boolean isNotEmpty(Object obj) {
        return !isEmpty(obj);
    }

    public static int getColor(Context context, int colorRes) {
        return ContextCompat.getColor(context, colorRes);
    }

    /** The color with its alpha multiplied by fraction (0..1). */
    public static int changeAlpha(int color, float fraction) {
        // Alpha 255 with fraction 0.5 gives 127.5, which the cast cuts to 127; the red, green and
        // blue channels are kept as they were.
        return Color.argb((int) (Color.alpha(color) * fraction), Color.red(color), Color.green(color), Color.blue(color));
    }

    public static int dipToPix1els(int dp, Context context) {
        // Adding 0.5 before the int cast rounds to the nearest pixel: 10dp at density 2.75 is
        // 27.5, plus 0.5 is 28.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int getDimenResource(Context context, int dimenRes) {
        return context.getResources().getDimensionPixelSize(dimenRes);
    }

    public static String getStringResource(Context context, int stringRes) {
        return context.getString(stringRes);
    }

    /** The ANDROID_ID, or else an id made once and kept in the preferences as DEVICE_ID. */
    public static String getDeviceId(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        // A stored id is reused before a new one is made, so the fallback stays the same across
        // calls.
        if (isEmpty(id)) {
            id = (String) XPreferencesUtils.get("DEVICE_ID", "");
        }
        if (isEmpty(id)) {
            // With the dashes removed, the id is 32 hex characters.
            id = UUID.randomUUID().toString().replace("-", "");
            XPreferencesUtils.put("DEVICE_ID", id);
        }
        return id;
    }

    public static String getDeviceName(Context context) {
        return Build.MANUFACTURER + " " + Build.MODEL;
    }

    public static String getVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    public static int getWindowWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /** A mainland China mobile number: 11 digits starting with 13 to 19. */
    public static boolean isPhoneNumber(String phone) {
        // matches needs the whole string to fit, so "13812345678" passes while "+8613812345678" or
        // a number with spaces fails.
        return phone != null && phone.matches("1[3-9]\\d{9}");
    }
}

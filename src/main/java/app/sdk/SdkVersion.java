/*
 * Reads Build.VERSION.SDK_INT by reflection once, during class initialization, so the class can
 * load without Android present; sdkInt stays null when the lookup fails or the value is not an
 * Integer.
 */
package app.sdk;

import java.lang.reflect.Field;

/**
 * 获取Android系统版本(API level)
 */
public abstract class SdkVersion {
    /**
     * API level 未知或无效时为<code>null</code>
     */
    public static final Integer sdkInt;

    static {
        Integer sdk;
        try {
            Class<?> vClass = Class.forName("android.os.Build$VERSION");
            Field vInt = vClass.getField("SDK_INT");
            // SDK_INT is a static field, so get takes null as its receiver.
            Object it = vInt.get(null);
            Integer ver;
            if (it instanceof Integer) {
                ver = (Integer) it;
            }else {
                ver = null;
            }
            sdk = ver;
        }catch (Throwable ignored) {
            sdk = null;
        }
        // Zero or negative levels are treated like a failed lookup; for example, 0 becomes null.
        if (sdk == null || sdk <= 0) {
            sdk = null;
        }
        sdkInt = sdk;
    }
}

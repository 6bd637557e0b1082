/*
 * Stand-in for the platform's resource bundles (the real class is not to be had). No translations
 * ship, so every lookup formats the given default text with its arguments.
 */
package kd.bos.bundle;

import java.text.MessageFormat;

public final class Resources {
    private Resources() {
    }

    public static String get(String projectName, String resourceKey, String defaultText, Object... args) {
        return MessageFormat.format(defaultText, args);
    }
}

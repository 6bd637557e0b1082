/*
 * Stand-in for the platform's global settings (the real class is not to be had). Global settings
 * are JVM system properties here; an observer is called once, at once, and never again.
 */
package kd.bos.util;

import java.util.function.Consumer;
import java.util.function.Function;

public final class ConfigurationUtil {
    private ConfigurationUtil() {
    }

    public static String getString(String key) {
        return System.getProperty(key);
    }

    public static void observeString(String key, String defaultValue, Consumer<String> observer) {
        observe(key, defaultValue, Function.identity(), observer);
    }

    public static void observeInteger(String key, int defaultValue, Consumer<Integer> observer) {
        observe(key, defaultValue, Integer::valueOf, observer);
    }

    public static void observeBoolean(String key, boolean defaultValue, Consumer<Boolean> observer) {
        observe(key, defaultValue, Boolean::valueOf, observer);
    }

    private static <T> void observe(String key, T defaultValue, Function<String, T> parse, Consumer<T> observer) {
        String value = getString(key);
        observer.accept(value == null ? defaultValue : parse.apply(value));
    }
}

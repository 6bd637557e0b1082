/*
 * Process-wide registry from string keys to Option objects; registering an existing key replaces
 * the earlier Option, and unknown keys return null.
 */
package kd.bos.flydb.common.config;

import java.util.concurrent.ConcurrentHashMap;

public final class Options {

    /**
     * 注册过的配置
     */
    private static final ConcurrentHashMap<String, Option> map = new ConcurrentHashMap<>();

    public static void register(String key, Option option) {
        map.put(key, option);
    }

    public static Option getOption(String key) {
        return map.get(key);
    }
}

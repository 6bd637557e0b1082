/*
 * Stand-in for the platform's cache settings keys (the real class is not to be had). It names the
 * system property that holds the Redis address ("host:port") for a cache type: "redis.sessionless"
 * for no type, "redis.sessionless." plus the type otherwise.
 */
package kd.bos.cache;

public final class CacheConfigKeys {
    private CacheConfigKeys() {
    }

    public static String getSessionlessConfigKey(String type) {
        return type == null ? "redis.sessionless" : "redis.sessionless." + type;
    }
}

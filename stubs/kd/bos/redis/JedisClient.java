/*
 * Stand-in for the platform's Redis client (the real class is not to be had). Each call is handed
 * on to a real Jedis connection; close() gives that connection back to its pool.
 */
package kd.bos.redis;

import java.util.Set;

import redis.clients.jedis.Jedis;

public class JedisClient {
    private final Jedis jedis;

    JedisClient(Jedis jedis) {
        this.jedis = jedis;
    }

    public long incr(String key) {
        return jedis.incr(key);
    }

    public long decr(String key) {
        return jedis.decr(key);
    }

    public boolean exists(String key) {
        return jedis.exists(key);
    }

    public String get(String key) {
        return jedis.get(key);
    }

    public String set(String key, String value) {
        return jedis.set(key, value);
    }

    public long del(String key) {
        return jedis.del(key);
    }

    public long expire(String key, long seconds) {
        return jedis.expire(key, seconds);
    }

    public long sadd(String key, String... members) {
        return jedis.sadd(key, members);
    }

    public long srem(String key, String... members) {
        return jedis.srem(key, members);
    }

    public Set<String> smembers(String key) {
        return jedis.smembers(key);
    }

    public boolean sismember(String key, String member) {
        return jedis.sismember(key, member);
    }

    public void close() {
        jedis.close();
    }
}

/*
 * Stand-in for the platform's Redis factory (the real class is not to be had). It keeps one Jedis
 * connection pool per address and hands out clients that borrow a connection from it.
 */
package kd.bos.redis;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import redis.clients.jedis.HostAndPort;
import redis.clients.jedis.JedisPool;

public final class RedisFactory {
    private static final Map<String, JedisPool> pools = new ConcurrentHashMap<>();

    private RedisFactory() {
    }

    /**
     * @param address "host:port" of a Redis server
     */
    public static JedisClient getJedisClient(String address) {
        JedisPool pool = pools.computeIfAbsent(address, a -> {
            HostAndPort hostAndPort = HostAndPort.from(a);
            return new JedisPool(hostAndPort.getHost(), hostAndPort.getPort());
        });
        return new JedisClient(pool.getResource());
    }
}

/*
 * Resolves the Redis address from JVM system properties and returns a client for it. The address
 * comes from the key built for "flydb" or, if that is unset, from the default key.
 */
package kd.bos.flydb.common.util;

import kd.bos.cache.CacheConfigKeys;
import kd.bos.redis.JedisClient;
import kd.bos.redis.RedisFactory;

abstract class JedisClientFactory {
	private JedisClientFactory() {
		// NOP
	}

	/**
	 * 获得 Redis 客户端实例
	 */
	public static JedisClient getJedis(){
		String name = CacheConfigKeys.getSessionlessConfigKey("flydb");
		String address = System.getProperty(name);
		// With neither property set, address stays null and is still passed to RedisFactory.
		if(address==null){
			name = CacheConfigKeys.getSessionlessConfigKey(null);
			address = System.getProperty(name);
		}
		return RedisFactory.getJedisClient(address);
	}
}

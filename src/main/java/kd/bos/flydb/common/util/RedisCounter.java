/*
 * A long counter kept in one Redis string key built from className and id. Each operation opens
 * its own client resource and closes it through try-with-resources, so calls need no set-up or
 * ordering.
 */
package kd.bos.flydb.common.util;

/**
 * Redis 计数器
 */
public class RedisCounter{
	/**
	 * Redis 键名
	 */
	private final String key;

	public RedisCounter(String className, String id) {
		this.key = RedisKeyFormat.getStringKey(className, id);
	}

	/**
	 * 自增并返回
	 */
	public long incrementAndGet(){
		try(JedisClientResource jedis = JedisClientResource.create()){
			return jedis.getClient().incr(key);
		}
	}

	/**
	 * 自减并返回
	 */
	public long decrementAndGet(){
		try(JedisClientResource jedis = JedisClientResource.create()){
			return jedis.getClient().decr(key);
		}
	}

	/**
	 * 获得当前值
	 */
	public long get(){
		try(JedisClientResource jedis = JedisClientResource.create()){
			// A missing key is written as 0 before returning. This happens through set(), which
			// opens a second resource while this one is still open.
			if(!jedis.getClient().exists(key)){
				set(0);
				return 0;
			}
			// The stored text is parsed as a long, so a non-numeric value under this key makes
			// Long.parseLong throw.
			return Long.parseLong(jedis.getClient().get(key));
		}
	}

	/**
	 * 设置为指定值
	 */
	public void set(long value){
		try(JedisClientResource jedis = JedisClientResource.create()){
			jedis.getClient().set(key,String.valueOf(value));
		}
	}

	/**
	 * 释放计数器资源
	 */
	public void release(){
		try(JedisClientResource jedis = JedisClientResource.create()){
			jedis.getClient().del(key);
		}
	}

	/**
	 * 设置剩余存活时间
	 * @param seconds 剩余存活时间（秒）
	 */
	public void expire(long seconds){
		try(JedisClientResource jedis = JedisClientResource.create()){
			// The expire call is skipped when the key does not exist.
			if (jedis.getClient().exists(key)){
				jedis.getClient().expire(key,seconds);
			}
		}
	}
}

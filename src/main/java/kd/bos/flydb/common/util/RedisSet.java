/*
 * A Redis set of strings under a single key built from className, id and an optional fieldName.
 * Each call opens and closes its own client resource.
 */
package kd.bos.flydb.common.util;

import java.util.Set;

/**
 * Redis 集合
 */
public class RedisSet{
	/**
	 * Redis 键名
	 */
	private final String key;

	public RedisSet(String className, String id) {
		// This is the same key format RedisCounter uses, so a counter and a set built from the
		// same className and id address the same Redis key.
		this.key = RedisKeyFormat.getStringKey(className, id);
	}
	/**
	 * @param className 类标识符
	 * @param fieldName 字段键名
	 * @param id ID值
	 */
	public RedisSet(String className, String fieldName, String id){
		// Here fieldName is joined to className with "#", which keeps these keys apart from those
		// built by the two-argument constructor.
		this.key = RedisKeyFormat.getStringKey(className,fieldName, id);
	}

	/**
	 * 插入记录
	 */
	public void add(String value){
		try(JedisClientResource clientResource = JedisClientResource.create()){
			clientResource.getClient().sadd(key, value);
		}
	}

	/**
	 * 删除记录
	 */
	public void remove(String value){
		try(JedisClientResource clientResource = JedisClientResource.create()){
			clientResource.getClient().srem(key,value);
		}
	}

	/**
	 * 返回全部记录
	 */
	public Set<String> list(){
		try(JedisClientResource clientResource = JedisClientResource.create()){
			// For a key that does not exist, SMEMBERS returns an empty set.
			return clientResource.getClient().smembers(key);
		}
	}

	/**
	 * 判断指定记录是否在集合中
	 */
	public boolean exist(String value){
		try(JedisClientResource clientResource = JedisClientResource.create()){
			return clientResource.getClient().sismember(key,value);
		}
	}

	/**
	 * 删除所有记录
	 */
	public void release(){
		try(JedisClientResource clientResource = JedisClientResource.create()){
			clientResource.getClient().del(key);
		}
	}

	/**
	 * 设置剩余存活时间
	 * @param seconds 剩余存活时间（秒）
	 */
	public void expire(long seconds){
		try(JedisClientResource clientResource = JedisClientResource.create()){
			// Unlike RedisCounter.expire, this call does not check first whether the key exists.
			clientResource.getClient().expire(key,seconds);
		}
	}
}

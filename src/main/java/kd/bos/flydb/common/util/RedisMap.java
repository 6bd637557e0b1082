/*
 * A string map in Redis in which each entry is its own string key, and a Redis set lists the entry
 * names. put, remove, release and expire keep both in step. keys() reads the name set, and release
 * and expire loop over it.
 */
package kd.bos.flydb.common.util;

import java.util.Set;

/**
 * Redis 集合字典
 */
public class RedisMap{
	/**
	 * Prefix for entry keys. For className "A" and id "1", entry "x" is stored at
	 * "FLYDB-BEAN:A:1:map:x".
	 */
	private final String mapKey;
	/**
	 * Set of entry names, for example "FLYDB-BEAN:A:1:keys". Only names recorded here are reached
	 * by release and expire.
	 */
	private final String allKey;

	public RedisMap(String className, String id) {
		String key = RedisKeyFormat.getStringKey(className,id);
		this.mapKey = key + ":map";
		this.allKey = key + ":keys";
	}
	/**
	 * @param className 类标识符
	 * @param fieldName 字段键名
	 * @param id ID值
	 */
	public RedisMap(String className, String fieldName, String id){
		String key = RedisKeyFormat.getStringKey(className,fieldName, id);
		this.mapKey = key + ":map";
		this.allKey = key + ":keys";
	}

	/**
	 * 放入键值对
	 */
	public void put(String key, String value){
		try(JedisClientResource clientResource = JedisClientResource.create()){
			// The name is recorded before the value is written.
			clientResource.getClient().sadd(allKey,key);
			clientResource.getClient().set(mapKey + ':' + key,value);
		}
	}

	/**
	 * 获得键值对
	 */
	public String get(String key){
		try(JedisClientResource clientResource = JedisClientResource.create()){
			return clientResource.getClient().get(mapKey + ':' + key);
		}
	}

	/**
	 * 删除指定键
	 */
	public void remove(String key){
		try(JedisClientResource clientResource = JedisClientResource.create()){
			// The value is deleted first and the name removed second, the reverse of put.
			clientResource.getClient().del(mapKey + ':' + key);
			clientResource.getClient().srem(allKey,key);
		}
	}

	/**
	 * 获得全部键
	 */
	public Set<String> keys(){
		try(JedisClientResource clientResource = JedisClientResource.create()){
			return clientResource.getClient().smembers(allKey);
		}
	}

	/**
	 * 删除所有键
	 */
	public void release(){
		// The names are read before this resource is opened, because keys() opens and closes a
		// resource of its own.
		Set<String> keys = keys();
		try(JedisClientResource clientResource = JedisClientResource.create()){
			for (String key : keys){
				clientResource.getClient().del(mapKey + ':' + key);
			}
			// The name set is deleted only after the loop, since the loop depends on the names it
			// listed.
			clientResource.getClient().del(allKey);
		}
	}

	/**
	 * 设置剩余存活时间
	 * @param seconds 剩余存活时间（秒）
	 */
	public void expire(long seconds){
		try(JedisClientResource clientResource = JedisClientResource.create()){
			clientResource.getClient().expire(allKey,seconds);
			// keys() opens a second resource while the outer one is still held.
			Set<String> keys = keys();
			for (String key : keys){
				clientResource.getClient().expire(mapKey + ':' + key,seconds);
			}
		}
	}
}

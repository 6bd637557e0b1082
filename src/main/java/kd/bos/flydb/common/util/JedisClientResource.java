/*
 * Wraps a JedisClientFactory client so that a try-with-resources block hands it back through
 * close() on every exit, including exceptions, while getClient serves the block's Redis calls.
 */
package kd.bos.flydb.common.util;

import kd.bos.redis.JedisClient;

/**
 * 可在 try-with-resources 中使用的 Redis 客户端，关闭时释放客户端
 */
final class JedisClientResource implements AutoCloseable {
	private final JedisClient client;

	private JedisClientResource(JedisClient client) {
		this.client = client;
	}

	/**
	 * 从 {@link JedisClientFactory} 获得客户端
	 */
	public static JedisClientResource create(){
		return new JedisClientResource(JedisClientFactory.getJedis());
	}

	public JedisClient getClient(){
		return client;
	}

	@Override
	public void close(){
		client.close();
	}
}

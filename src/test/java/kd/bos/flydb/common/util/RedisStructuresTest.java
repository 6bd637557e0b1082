/*
 * Checks RedisCounter, RedisSet and RedisMap against a live Redis at the "redis.sessionless"
 * address. The test reads raw keys with its own Jedis to pin down the layout:
 * "FLYDB-BEAN:<type>:<name>", with "#<field>" after the type when a field is given. Each test
 * releases its structures in finally and then checks that the keys are gone.
 */
package kd.bos.flydb.common.util;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Set;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.Test;

import redis.clients.jedis.HostAndPort;
import redis.clients.jedis.Jedis;

class RedisStructuresTest {
	private static final Jedis jedis = new Jedis(HostAndPort.from(System.getProperty("redis.sessionless")));

	@AfterAll
	static void closeJedis(){
		jedis.close();
	}

	@Test
	void counter(){
		RedisCounter counter = new RedisCounter("Test", "counter");
		try {
			// Calling expire before the key exists creates nothing, as the next line checks.
			counter.expire(100);
			assertFalse(jedis.exists("FLYDB-BEAN:Test:counter"));
			// Reading a missing counter returns 0 and also writes "0" into Redis.
			assertEquals(0, counter.get());
			assertEquals("0", jedis.get("FLYDB-BEAN:Test:counter"));
			assertEquals(1, counter.incrementAndGet());
			assertEquals(2, counter.incrementAndGet());
			assertEquals(1, counter.decrementAndGet());
			counter.set(40);
			assertEquals(40, counter.get());
			counter.expire(100);
			assertTrue(jedis.ttl("FLYDB-BEAN:Test:counter") > 0);
		} finally {
			counter.release();
		}
		assertFalse(jedis.exists("FLYDB-BEAN:Test:counter"));
	}

	@Test
	void set(){
		RedisSet set = new RedisSet("Test", "set");
		RedisSet fieldSet = new RedisSet("Test", "f", "set");
		try {
			set.add("a");
			set.add("b");
			// Adding "a" a second time leaves the set with a single "a".
			set.add("a");
			fieldSet.add("c");
			set.remove("b");
			assertEquals(Set.of("a"), set.list());
			assertTrue(set.exist("a"));
			assertFalse(set.exist("b"));
			assertEquals(Set.of("c"), jedis.smembers("FLYDB-BEAN:Test#f:set"));
			fieldSet.expire(100);
			assertTrue(jedis.ttl("FLYDB-BEAN:Test#f:set") > 0);
		} finally {
			set.release();
			fieldSet.release();
		}
		// After release, list() gives an empty set and does not fail.
		assertEquals(Set.of(), set.list());
		assertFalse(jedis.exists("FLYDB-BEAN:Test#f:set"));
	}

	@Test
	void map(){
		RedisMap map = new RedisMap("Test", "map");
		RedisMap fieldMap = new RedisMap("Test", "f", "map");
		try {
			map.put("x", "1");
			map.put("y", "2");
			map.remove("y");
			fieldMap.put("z", "3");
			assertEquals("1", map.get("x"));
			assertNull(map.get("y"));
			assertEquals(Set.of("x"), map.keys());
			// Each map entry is its own string key, "<base>:map:<entry>", and the entry names are
			// kept in the set "<base>:keys".
			assertEquals("1", jedis.get("FLYDB-BEAN:Test:map:map:x"));
			assertEquals(Set.of("z"), jedis.smembers("FLYDB-BEAN:Test#f:map:keys"));
			assertEquals("3", jedis.get("FLYDB-BEAN:Test#f:map:map:z"));
			// expire puts a TTL on the keys set and on every entry key, so the whole map expires
			// together.
			map.expire(100);
			assertTrue(jedis.ttl("FLYDB-BEAN:Test:map:keys") > 0);
			assertTrue(jedis.ttl("FLYDB-BEAN:Test:map:map:x") > 0);
		} finally {
			map.release();
			fieldMap.release();
		}
		assertFalse(jedis.exists("FLYDB-BEAN:Test:map:keys"));
		assertFalse(jedis.exists("FLYDB-BEAN:Test:map:map:x"));
		assertFalse(jedis.exists("FLYDB-BEAN:Test#f:map:map:z"));
	}
}

/*
 * Checks the two Configuration stores. LocalConfiguration parses text according to each option's
 * type. RedisConfiguration keeps session and statement values in Redis, so a second instance built
 * for the same ids sees them. The tests also check the Redis key layout, that expire puts a TTL on
 * every key, and that release removes the stored values.
 */
package kd.bos.flydb.common.config;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import kd.bos.flydb.common.ServerConfig;
import kd.bos.flydb.common.ServerOption;
import kd.bos.flydb.common.SessionContextOption;
import kd.bos.flydb.common.util.RedisMap;
import redis.clients.jedis.HostAndPort;
import redis.clients.jedis.Jedis;

class ConfigurationTest {

    @Test
    void localConfigurationParsesTextByOptionType() {
        LocalConfiguration local = new LocalConfiguration();
        local.set(ServerOption.FetchSize, "42");
        // 9000000000 is beyond int range, so this only passes because UserId is a long option.
        local.set(SessionContextOption.UserId, "9000000000");
        local.set(ServerOption.EnableRBO, "TRUE");
        // "TRUE" is accepted regardless of case, while "yes" reads as false.
        local.set(ServerOption.ForceSlaveDB, "yes");
        local.set(SessionContextOption.Username, "ann");
        assertEquals(42, local.getInt(ServerOption.FetchSize));
        assertEquals(9000000000L, local.getLong(SessionContextOption.UserId));
        assertEquals(true, local.getBool(ServerOption.EnableRBO));
        assertEquals(false, local.getBool(ServerOption.ForceSlaveDB));
        assertEquals("42", local.getAsString(ServerOption.FetchSize));
        assertEquals("9000000000", local.getAsString(SessionContextOption.UserId));
        // getAsString gives "true" and not the "TRUE" that was set, so the parsed value is kept,
        // not the raw text.
        assertEquals("true", local.getAsString(ServerOption.EnableRBO));
        assertEquals("ann", local.getAsString(SessionContextOption.Username));
        // An option never set reads null here; the local store does not fall back to the default
        // of 1800.
        assertNull(local.getAsString(ServerOption.QueryTimeout));
        // An int option rejects "1.5" when it is set, not later when it is read.
        assertThrows(NumberFormatException.class, () -> local.set(ServerOption.QueryTimeout, "1.5"));
    }

    @Test
    void sessionAndStatementSettingsAreKeptInRedis() {
        RedisConfiguration statement = ServerConfig.getStatementConfiguration("cfg-s", "7");
        try {
            statement.set(SessionContextOption.UserId, "12");
            statement.setBool(ServerOption.EnableRBO, true);
            LocalConfiguration source = new LocalConfiguration();
            source.setInt(ServerOption.FetchSize, 77);
            statement.copyOption(ServerOption.FetchSize, source);
            statement.copyOption(ServerOption.QueryTimeout, source);

            RedisConfiguration again = ServerConfig.getStatementConfiguration("cfg-s", "7");
            assertEquals(12L, again.getLong(SessionContextOption.UserId));
            assertEquals(true, again.getBool(ServerOption.EnableRBO));
            assertEquals(77, again.getInt(ServerOption.FetchSize));
            assertNull(again.getInt(ServerOption.QueryTimeout));
            // A statement's map is named "<session>_<statement>", here "cfg-s_7", and values are
            // stored as text: 77 becomes "77".
            assertEquals("77", new RedisMap(RedisConfiguration.class.getName(), "cfg-s_7").get("flydb.fetchSize"));
            assertNull(ServerConfig.getSessionConfiguration("cfg-s").getString(ServerOption.FetchSize));

            statement.expire(100);
            try (Jedis jedis = new Jedis(HostAndPort.from(System.getProperty("redis.sessionless")))) {
                // The key layout is "FLYDB-BEAN:<class>:<name>:", followed by "keys" for the set
                // of option keys or "map:<option key>" for each value.
                String key = "FLYDB-BEAN:" + RedisConfiguration.class.getName() + ":cfg-s_7:";
                assertTrue(jedis.ttl(key + "keys") > 0);
                assertTrue(jedis.ttl(key + "map:flydb.fetchSize") > 0);
            }
        } finally {
            statement.release();
        }
        // A fresh instance for the same ids reads null once the values have been released.
        assertNull(ServerConfig.getStatementConfiguration("cfg-s", "7").getString(ServerOption.FetchSize));
    }
}

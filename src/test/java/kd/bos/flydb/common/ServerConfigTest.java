/*
 * Checks how ServerConfig layers settings. Server values come from JVM system properties or from
 * option defaults, and session and statement overrides live in Redis. An ABCConfiguration reads
 * the statement layer first, then the session, then the server, then the default. The tests also
 * cover the option registry, the read-only layered view and the fixed option lists for display and
 * session update. They share Redis keys under session "abc-s" and release them in finally, so
 * later runs start empty.
 */
package kd.bos.flydb.common;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Arrays;

import org.junit.jupiter.api.Test;

import kd.bos.flydb.common.config.ABCConfiguration;
import kd.bos.flydb.common.config.Configuration;
import kd.bos.flydb.common.config.Options;
import kd.bos.flydb.common.config.RedisConfiguration;
import kd.bos.flydb.common.exception.CoreException;

/**
 * The pom sets flydb.enableRBO=true, flydb.fetchSize=300 and flydb.region=test for the test JVM.
 */
class ServerConfigTest {

    @Test
    void registeredOptionsAreFoundByKey() {
        assertSame(ServerOption.FetchSize, Options.getOption("flydb.fetchSize"));
        assertSame(SessionContextOption.UserId, Options.getOption("userId"));
        assertNull(Options.getOption(AlgoXOption.JobName.key()));
    }

    @Test
    void serverSettingsComeFromGlobalSettingsOrDefaults() {
        Configuration sys = ServerConfig.getSysConfiguration();
        // 300 and true come from the pom's properties. QueryTimeout and AuthPlugin have none, so
        // 1800 and "native_password" are their defaults, and ServiceKey reads null.
        assertEquals(300, sys.getInt(ServerOption.FetchSize));
        assertEquals(true, sys.getBool(ServerOption.EnableRBO));
        assertEquals(1800, sys.getInt(ServerOption.QueryTimeout));
        assertEquals("native_password", sys.getString(ServerOption.AuthPlugin));
        assertNull(sys.getString(ServerOption.ServiceKey));
        // The region "test" becomes "flydbalgoxtest", and getKeyWithRegion puts its argument in
        // front of that name: "p" gives "pflydbalgoxtest".
        assertEquals("flydbalgoxtest", sys.getString(ServerOption.AlgoXRegion));
        assertEquals("pflydbalgoxtest", FlyDBConstants.getKeyWithRegion("p"));
    }

    @Test
    void layeredViewReadsStatementThenSessionThenServerThenDefault() {
        RedisConfiguration session = ServerConfig.getSessionConfiguration("abc-s");
        RedisConfiguration statement = ServerConfig.getStatementConfiguration("abc-s", "1");
        ABCConfiguration layered = ServerConfig.getStatementABCConfiguration("abc-s", "1");
        try {
            // Nothing is stored in Redis yet, so both Redis layers fall through to the server
            // value of 300.
            assertEquals(300, layered.getInt(ServerOption.FetchSize));
            assertEquals(true, ServerConfig.getSessionABCConfiguration("abc-s").getBool(ServerOption.EnableRBO));
            assertEquals("zh_CN", layered.getAsString(SessionContextOption.LanguageEnv));
            assertEquals("FlyDB", layered.getString(AlgoXOption.JobName));
            session.setInt(ServerOption.FetchSize, 20);
            session.setBool(ServerOption.EnableRBO, false);
            // The session override shows through the statement view at once, since the view is
            // read on each call and is not a snapshot.
            assertEquals(20, layered.getInt(ServerOption.FetchSize));
            assertEquals(false, layered.getBool(ServerOption.EnableRBO));
            statement.setInt(ServerOption.FetchSize, 10);
            assertEquals(10, layered.getInt(ServerOption.FetchSize));
            // The statement's 10 stays in the statement layer; the session view still sees 20.
            assertEquals(20, ServerConfig.getSessionABCConfiguration("abc-s").getInt(ServerOption.FetchSize));
        } finally {
            session.release();
            statement.release();
        }
    }

    @Test
    void layeredViewRefusesEverySetter() {
        ABCConfiguration layered = ServerConfig.getSessionABCConfiguration("abc-s");
        for (Runnable setter : new Runnable[] {() -> layered.set(ServerOption.FetchSize, "1"),
            () -> layered.setString(ServerOption.AuthPlugin, "x"), () -> layered.setInt(ServerOption.FetchSize, 1),
            () -> layered.setLong(SessionContextOption.UserId, 1L), () -> layered.setBool(ServerOption.EnableRBO, true)}) {
            CoreException e = assertThrows(CoreException.class, setter::run);
            // Every setter fails with the same vendor code instead of writing to any layer.
            assertEquals(3006, e.getVendorCode());
        }
    }

    @Test
    void optionListsForDisplayAndSessionUpdate() {
        assertEquals(18, ServerConfig.getShowOptions().length);
        assertTrue(Arrays.asList(ServerConfig.getShowOptions()).contains(ServerOption.DiskCachePath));
        // assertArrayEquals also fixes the order of these options, not just which ones are
        // present.
        assertArrayEquals(new Object[] {ServerOption.FetchSize, ServerOption.QueryTimeout,
            ServerOption.EnableReadonlyFirst, ServerOption.SessionTimeout, ServerOption.SqlOptimizeInVariable,
            ServerOption.SqlOptimizeInVariable2OrThreshold, ServerOption.SqlOptimizeInVariable2JoinThreshold,
            ServerOption.SqlOptimizeInVariableMaxSize, ServerOption.EnableRBO, ServerOption.EnableShardingTableInput,
            ServerOption.ForceSlaveDB, SessionContextOption.LanguageEnv}, ServerConfig.getUpdateOnSessionOptions());
    }
}

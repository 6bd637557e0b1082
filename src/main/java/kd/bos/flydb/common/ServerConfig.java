/*
 * Keeps one process-wide LocalConfiguration, filled at class load from global configuration, and
 * hands out per-session and per-statement RedisConfiguration views keyed by ids. The static block
 * copies the service, disk cache path and region once, and registers observers so that the tunable
 * options follow later changes to their global keys. The ABC factories stack the statement,
 * session and system configurations in that order, and build a fresh combined view on each call.
 * The two Option arrays list which options are shown and which may be changed per session.
 */
package kd.bos.flydb.common;

import kd.bos.flydb.common.config.ABCConfiguration;
import kd.bos.flydb.common.config.Configuration;
import kd.bos.flydb.common.config.LocalConfiguration;
import kd.bos.flydb.common.config.Option;
import kd.bos.flydb.common.config.RedisConfiguration;
import kd.bos.util.ConfigurationUtil;

public class ServerConfig {
    /**
     * Shared by every caller of getSysConfiguration; it is written by the static block and by the
     * observer callbacks.
     */
    private static final LocalConfiguration configuration = new LocalConfiguration();
    /**
     * Options listed for display. The entries before SessionContextOption.LanguageEnv are all
     * ServerOption constants.
     */
    private static final Option[] showOptions = new Option[] {ServerOption.ServiceKey, ServerOption.DiskCachePath,
        ServerOption.AlgoXRegion, ServerOption.SESSION_KEEPER_INTERVAL, ServerOption.AuthPlugin, ServerOption.FetchSize,
        ServerOption.QueryTimeout, ServerOption.EnableReadonlyFirst, ServerOption.SessionTimeout,
        ServerOption.AlgoXOutputMaxLifeTime, ServerOption.SqlOptimizeInVariable,
        ServerOption.SqlOptimizeInVariable2OrThreshold, ServerOption.SqlOptimizeInVariable2JoinThreshold,
        ServerOption.SqlOptimizeInVariableMaxSize, ServerOption.EnableRBO, ServerOption.EnableShardingTableInput,
        ServerOption.ForceSlaveDB, SessionContextOption.LanguageEnv

    };
    /**
     * Options a session may change. It leaves out the service, disk cache, region, session keeper
     * interval, auth plugin and AlgoX output lifetime, and LogParamMaxLength appears in neither
     * array.
     */
    private static final Option[] updateOnSessionOptions = new Option[] {ServerOption.FetchSize,
        ServerOption.QueryTimeout, ServerOption.EnableReadonlyFirst, ServerOption.SessionTimeout,
        ServerOption.SqlOptimizeInVariable, ServerOption.SqlOptimizeInVariable2OrThreshold,
        ServerOption.SqlOptimizeInVariable2JoinThreshold, ServerOption.SqlOptimizeInVariableMaxSize, ServerOption.EnableRBO,
        ServerOption.EnableShardingTableInput, ServerOption.ForceSlaveDB,  SessionContextOption.LanguageEnv};

    static {
        // 初始化 Sys configuration
        configuration.setString(ServerOption.ServiceKey, ConfigurationUtil.getString(GlobalConfigKeys.serviceKey));
        // The region is computed once from the flydb.region system property, so a later change to
        // that property does not reach this configuration.
        configuration.setString(ServerOption.AlgoXRegion, FlyDBConstants.getKeyWithRegion());
        // The service key and disk cache path are read once with no observer, unlike the options
        // below.
        configuration.setString(ServerOption.DiskCachePath, ConfigurationUtil.getString(GlobalConfigKeys.diskCachePath));
        // From here on, each option is observed with its enum default as the fallback, and each
        // reported value is written into the shared configuration by the setter that matches its
        // type. The default strings are parsed here, so SessionTimeout's default "28800" becomes
        // the int 28800.
        ConfigurationUtil.observeString(GlobalConfigKeys.clientAuthPlugin, ServerOption.AuthPlugin.defaultValue(),
            v -> configuration.setString(ServerOption.AuthPlugin, v));
        ConfigurationUtil.observeInteger(GlobalConfigKeys.sessionTimeout,
            Integer.parseInt(ServerOption.SessionTimeout.defaultValue()),
            v -> configuration.setInt(ServerOption.SessionTimeout, v));
        ConfigurationUtil.observeInteger(GlobalConfigKeys.fetchSize, Integer.parseInt(ServerOption.FetchSize.defaultValue()),
            v -> configuration.setInt(ServerOption.FetchSize, v));
        ConfigurationUtil.observeBoolean(GlobalConfigKeys.readonlyFirst,
            Boolean.parseBoolean(ServerOption.EnableReadonlyFirst.defaultValue()),
            v -> configuration.setBool(ServerOption.EnableReadonlyFirst, v));
        ConfigurationUtil.observeInteger(GlobalConfigKeys.queryTimeout,
            Integer.parseInt(ServerOption.QueryTimeout.defaultValue()),
            v -> configuration.setInt(ServerOption.QueryTimeout, v));

        ConfigurationUtil.observeInteger(GlobalConfigKeys.algoxOutputMaxLifeTime,
            Integer.parseInt(ServerOption.AlgoXOutputMaxLifeTime.defaultValue()),
            v -> configuration.setInt(ServerOption.AlgoXOutputMaxLifeTime, v));

        ConfigurationUtil.observeBoolean(GlobalConfigKeys.sqlOptimizeInVariable,
            Boolean.parseBoolean(ServerOption.SqlOptimizeInVariable.defaultValue()),
            v -> configuration.setBool(ServerOption.SqlOptimizeInVariable, v));
        ConfigurationUtil.observeInteger(GlobalConfigKeys.sqlOptimizeInVariable2OrThreshold,
            Integer.parseInt(ServerOption.SqlOptimizeInVariable2OrThreshold.defaultValue()),
            v -> configuration.setInt(ServerOption.SqlOptimizeInVariable2OrThreshold, v));
        ConfigurationUtil.observeInteger(GlobalConfigKeys.sqlOptimizeInVariable2JoinThreshold,
            Integer.parseInt(ServerOption.SqlOptimizeInVariable2JoinThreshold.defaultValue()),
            v -> configuration.setInt(ServerOption.SqlOptimizeInVariable2JoinThreshold, v));
        ConfigurationUtil.observeInteger(GlobalConfigKeys.sqlOptimizeInVariableMaxSize,
            Integer.parseInt(ServerOption.SqlOptimizeInVariableMaxSize.defaultValue()),
            v -> configuration.setInt(ServerOption.SqlOptimizeInVariableMaxSize, v));
        ConfigurationUtil.observeBoolean(GlobalConfigKeys.enableRBO,
            Boolean.parseBoolean(ServerOption.EnableRBO.defaultValue()),
            v -> configuration.setBool(ServerOption.EnableRBO, v));
        ConfigurationUtil.observeBoolean(GlobalConfigKeys.enableShardingTableInput,
            Boolean.parseBoolean(ServerOption.EnableShardingTableInput.defaultValue()),
            v -> configuration.setBool(ServerOption.EnableShardingTableInput, v));
        ConfigurationUtil.observeBoolean(GlobalConfigKeys.forceSlaveDB,
            Boolean.parseBoolean(ServerOption.ForceSlaveDB.defaultValue()),
            v -> configuration.setBool(ServerOption.ForceSlaveDB, v));

        ConfigurationUtil.observeInteger(GlobalConfigKeys.logParamMaxLength,
            Integer.parseInt(ServerOption.LogParamMaxLength.defaultValue()),
            v -> configuration.setInt(ServerOption.LogParamMaxLength, v));

    }

    public static Configuration getSysConfiguration() {
        return configuration;
    }

    /**
     * Builds a new RedisConfiguration on each call, keyed by the session id alone.
     */
    public static RedisConfiguration getSessionConfiguration(String sessionId) {
        return new RedisConfiguration(sessionId);
    }

    /**
     * The statement key joins the two ids with an underscore, so session s1 and statement 7 give
     * s1_7, which differs from the session key, the bare id.
     */
    public static RedisConfiguration getStatementConfiguration(String sessionId, String stmtId) {
        return new RedisConfiguration(sessionId + '_' + stmtId);
    }

    public static ABCConfiguration getSessionABCConfiguration(String sessionId) {
        return new ABCConfiguration(getSessionConfiguration(sessionId), getSysConfiguration());
    }

    /**
     * Passes the statement, session and system configurations in that order; each call creates two
     * new RedisConfiguration objects.
     */
    public static ABCConfiguration getStatementABCConfiguration(String sessionId, String stmtId) {
        return new ABCConfiguration(getStatementConfiguration(sessionId, stmtId), getSessionConfiguration(sessionId),
            getSysConfiguration());
    }

    /**
     * Returns the static array itself, so a caller that writes into it changes what every later
     * caller sees; the same holds for getUpdateOnSessionOptions.
     */
    public static Option[] getShowOptions() {
        return showOptions;
    }

    public static Option[] getUpdateOnSessionOptions() {
        return updateOnSessionOptions;
    }
}

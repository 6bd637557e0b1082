/*
 * Lists the server-wide options, each tied to a GlobalConfigKeys name, a value type and a default
 * kept as a string. Each constant registers itself in Options under its key while the enum is
 * initialised. ServerConfig parses these default strings into ints and booleans when it sets up
 * its observers.
 */
package kd.bos.flydb.common;

import kd.bos.flydb.common.config.Option;
import kd.bos.flydb.common.config.OptionType;
import kd.bos.flydb.common.config.Options;

public enum ServerOption implements Option {
    /**
     * A null default means there is no fallback; ServerConfig reads this value and the disk cache
     * path directly instead of observing them.
     */
    ServiceKey(GlobalConfigKeys.serviceKey, OptionType.STRING, null, "Service of FlyDB, can not be null, e.g. flydb-server, flydb-worker, flydb-web"),
    DiskCachePath(GlobalConfigKeys.diskCachePath, OptionType.STRING, null, "diskcache path, can not be null, global config"),
    /**
     * The default is worked out once, from the flydb.region system property, when the enum class
     * is initialised.
     */
    AlgoXRegion(GlobalConfigKeys.regionKey, OptionType.STRING, FlyDBConstants.getKeyWithRegion(), "flydbregion"),
    SESSION_KEEPER_INTERVAL("flydb.session_keeper_interval", OptionType.INT, "60", "if client block, scanning invalid sessions in interval second, and fire close without timeout."),
    AuthPlugin(GlobalConfigKeys.clientAuthPlugin, OptionType.STRING, "native_password", "jdbc authorize plugin"),
    /**
     * Numeric and boolean defaults are parsed in ServerConfig's static initializer, so an int
     * default that Integer.parseInt rejects would stop that class from loading.
     */
    FetchSize(GlobalConfigKeys.fetchSize, OptionType.INT, "5000", "jdbc default fetch size"),
    QueryTimeout(GlobalConfigKeys.queryTimeout, OptionType.INT, "1800", "query timeout,default 1800 seconds"),
    EnableReadonlyFirst(GlobalConfigKeys.readonlyFirst, OptionType.BOOLEAN, "true","readonly first when query"),
    SessionTimeout(GlobalConfigKeys.sessionTimeout, OptionType.INT, "28800", "if there is no read/write, the session will be closed after the timeout."),
    AlgoXOutputMaxLifeTime(GlobalConfigKeys.algoxOutputMaxLifeTime, OptionType.INT, "48", "algox output result max life time,default 48 hours"),

    SqlOptimizeInVariable(GlobalConfigKeys.sqlOptimizeInVariable, OptionType.BOOLEAN, "true", "sql optimize at node of sub query or variable parameter"),
    SqlOptimizeInVariable2OrThreshold(GlobalConfigKeys.sqlOptimizeInVariable2OrThreshold, OptionType.INT, "100", "sql optimize to or when variable parameter less then 2OrThreshold"),
    SqlOptimizeInVariable2JoinThreshold(GlobalConfigKeys.sqlOptimizeInVariable2JoinThreshold, OptionType.INT, "1000", "sql optimize to join when variable parameter more then 2JoinThreshold"),
    SqlOptimizeInVariableMaxSize(GlobalConfigKeys.sqlOptimizeInVariableMaxSize, OptionType.INT, "500000", "sql optimize max size at variable parameter"),

    EnableRBO(GlobalConfigKeys.enableRBO, OptionType.BOOLEAN, "false", "enable rule-base-optimize for query planner"),

    EnableShardingTableInput(GlobalConfigKeys.enableShardingTableInput, OptionType.BOOLEAN, "true", "enable sharding entity db input for combine"),
    ForceSlaveDB(GlobalConfigKeys.forceSlaveDB, OptionType.BOOLEAN, "true", "force data query from slave db, otherwise throw an interrupt exception"),

    /**
     * ServerConfig observes this key, but the option is in neither its display list nor its
     * per-session list.
     */
    LogParamMaxLength(GlobalConfigKeys.logParamMaxLength, OptionType.INT, "1024", "the max length for log parameter");


    private final String key;
    private final OptionType type;
    private final String defaultValue;
    private final String desc;

    ServerOption(String key, OptionType type, String defaultValue, String desc) {
        this.key = key;
        this.type = type;
        this.defaultValue = defaultValue;
        this.desc = desc;
        // Registration runs inside the constructor, so every constant is registered as soon as the
        // enum class is first initialised.
        Options.register(key, this);
    }

    @Override
    public String key() {
        return key;
    }

    @Override
    public OptionType type() {
        return type;
    }

    @Override
    public String defaultValue() {
        return defaultValue;
    }

    @Override
    public String desc() {
        return desc;
    }
}

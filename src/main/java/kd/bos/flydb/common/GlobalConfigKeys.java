/*
 * Holds the configuration property names that ServerOption uses as its keys and that ServerConfig
 * reads and observes through ConfigurationUtil.
 */
package kd.bos.flydb.common;

public interface GlobalConfigKeys {
    /**
     * Same string as FlyDBConstants.flyDBRegionKey; there it is read as a JVM system property, and
     * here it is the key of ServerOption.AlgoXRegion.
     */
    String regionKey = "flydb.region";
    String serviceKey = "flydb.service";
    /**
     * Unlike the other keys, this one has no flydb prefix.
     */
    String diskCachePath = "diskcache.path";
    String clientAuthPlugin = "flydb.jdbc.authPlugin";
    String sessionTimeout = "flydb.sessionTimeout";
    String fetchSize = "flydb.fetchSize";
    String readonlyFirst = "flydb.readonlyFirst";
    String queryTimeout = "flydb.queryTimeout";

    String algoxOutputMaxLifeTime = "flydb.algoxOutputMaxLifeTime";
    String sqlOptimizeInVariable = "flydb.sqlOptimizeInVariable";
    String sqlOptimizeInVariable2OrThreshold = "flydb.sqlOptimizeInVariable2OrThreshold";
    String sqlOptimizeInVariable2JoinThreshold = "flydb.sqlOptimizeInVariable2JoinThreshold";
    String sqlOptimizeInVariableMaxSize = "flydb.sqlOptimizeInVariableMaxSize";
    String enableRBO = "flydb.enableRBO";

    String enableShardingTableInput = "flydb.enableShardingTableInput";
    String forceSlaveDB = "flydb.forceSlaveDB";
    String logParamMaxLength = "flydb.log.paramMaxLength";

}

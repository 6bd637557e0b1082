/*
 * Describes the per-session context values (tenant, account, user, database, schema and language)
 * as Option constants that register themselves in Options by key when the enum is initialised.
 */
package kd.bos.flydb.common;

import kd.bos.flydb.common.config.Option;
import kd.bos.flydb.common.config.OptionType;
import kd.bos.flydb.common.config.Options;

public enum SessionContextOption implements Option {
    TenantId("tenantId", OptionType.STRING, null, "tenantId"),
    AccountId("accountId", OptionType.STRING, null, "accountId"),
    /**
     * Every entry except LanguageEnv has a null default, so none of them has a fallback value;
     * UserId is the only LONG-typed entry.
     */
    UserId("userId", OptionType.LONG, null, "userId"),
    Username("username", OptionType.STRING, null, "username"),
    Database("database", OptionType.STRING, null, "database"),
    Schema("schema", OptionType.STRING, null, "schema"),
    /**
     * LanguageEnv is the one entry that ServerConfig lists among both the shown options and the
     * per-session options.
     */
    LanguageEnv("languageEnv", OptionType.STRING, "zh_CN", "language env when query")
    ;
    private final String key;
    private final OptionType type;
    private final String defaultValue;
    private final String desc;

    SessionContextOption(String key, OptionType type, String defaultValue, String desc) {
        this.key = key;
        this.type = type;
        this.defaultValue = defaultValue;
        this.desc = desc;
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

/*
 * Declares the single AlgoX option, the job name, as an Option constant whose key, type, default
 * and description are fixed when the enum is built and returned unchanged by the four accessors.
 */
package kd.bos.flydb.common;

import kd.bos.flydb.common.config.Option;
import kd.bos.flydb.common.config.OptionType;

public enum AlgoXOption implements Option {
    JobName("jobName", OptionType.STRING, "FlyDB", "AlgoXJobName");
    private final String optionKey;
    private final OptionType type;
    private final String defaultValue;
    private final String desc;

    /**
     * Unlike ServerOption and SessionContextOption, this constructor does not register the key
     * with Options.
     */
    AlgoXOption(String optionKey, OptionType type, String defaultValue, String desc) {
        this.optionKey = optionKey;
        this.type = type;
        this.defaultValue = defaultValue;
        this.desc = desc;
    }

    @Override
    public String key() {
        return optionKey;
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

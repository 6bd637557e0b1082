/*
 * Describes one configuration entry: lookup key, value type, default text, description.
 */
package kd.bos.flydb.common.config;

public interface Option {

    String key();

    OptionType type();

    String defaultValue();

    String desc();
}

/*
 * Value types an Option declares; Configuration implementations switch on them.
 */
package kd.bos.flydb.common.config;

/**
 * 枚举，每种类型恰对应{@link Configuration} 接口中对数据进行读写操作的方法组
 */
public enum OptionType {
    INT,
    LONG,
    STRING,
    BOOLEAN
}

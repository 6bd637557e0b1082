/*
 * Read-only configuration that layers several Configuration sources. Every getter asks the sources
 * in the order given to the constructor and returns the first non-null answer. If no source
 * answers, it falls back to the Option's default string, which the numeric and boolean getters
 * parse. Every setter throws a CoreException with ServerError_SetABCConfiguration, so values have
 * to be written into the underlying sources directly.
 */
package kd.bos.flydb.common.config;

import kd.bos.flydb.common.exception.ErrorCode;
import kd.bos.flydb.common.exception.Exceptions;

/**
 * 只读的配置中心，依据各个配置项去[有序]配置中获取，只要这任意一个配置项不为null，那么就使用这个数值
 * <p/>
 * [有序]是指：传入的配置项若有优先级之分，那给定的配置之间也是有优先级的！
 * <p/>
 * 不可写入且无法获取包含null值的配置项设置
 */
public class ABCConfiguration implements Configuration {

    /**
     * Sources in priority order, stored as the array passed in without copying; an empty array
     * makes every getter return the Option default.
     */
    private final Configuration[] configurations;

    public ABCConfiguration(Configuration... configurations) {
        this.configurations = configurations;
    }

    @Override
    public void set(Option key, String value) {
        throw Exceptions.of(ErrorCode.ServerError_SetABCConfiguration);
    }

    @Override
    public void setString(Option key, String value) {
        throw Exceptions.of(ErrorCode.ServerError_SetABCConfiguration);
    }

    @Override
    public void setInt(Option key, int value) {
        throw Exceptions.of(ErrorCode.ServerError_SetABCConfiguration);
    }

    @Override
    public String getString(Option key) {
        // Example: with sources (session, local) where session holds nothing and local holds "x",
        // the loop skips the null and returns "x"; a source can only shadow a later one by
        // returning a non-null value.
        for (Configuration configuration : configurations) {
            String value = configuration.getString(key);
            if (value != null) {
                return value;
            }
        }
        return key.defaultValue();
    }

    @Override
    public Integer getInt(Option key) {
        for (Configuration configuration : configurations) {
            Integer value = configuration.getInt(key);
            if (value != null) {
                return value;
            }
        }
        // The default is parsed on every miss, so a null or non-numeric default makes
        // Integer.parseInt throw NumberFormatException.
        return Integer.parseInt(key.defaultValue());
    }

    @Override
    public Long getLong(Option key) {
        for (Configuration configuration : configurations) {
            Long value = configuration.getLong(key);
            if (value != null) {
                return value;
            }
        }
        return Long.parseLong(key.defaultValue());
    }

    @Override
    public void setLong(Option key, Long value) {
        throw Exceptions.of(ErrorCode.ServerError_SetABCConfiguration);
    }

    @Override
    public void setBool(Option key, boolean value) {
        throw Exceptions.of(ErrorCode.ServerError_SetABCConfiguration);
    }

    @Override
    public Boolean getBool(Option key) {
        for (Configuration configuration : configurations) {
            Boolean value = configuration.getBool(key);
            if (value != null) {
                return value;
            }
        }
        // Boolean.parseBoolean returns true only for "true" ignoring case, so a null or any other
        // default yields false instead of throwing.
        return Boolean.parseBoolean(key.defaultValue());
    }

    @Override
    public String getAsString(Option key) {
        // Each source formats its own stored value here, so mixed source kinds still agree on the
        // string form.
        for (Configuration configuration : configurations) {
            String value = configuration.getAsString(key);
            if (value != null) {
                return value;
            }
        }
        return key.defaultValue();
    }
}

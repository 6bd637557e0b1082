/*
 * Configuration backed by a RedisMap created per session id, storing every value as a string under
 * the Option's key() text. Typed setters convert with String.valueOf and typed getters parse the
 * stored string back, returning null when nothing is stored. copyOption moves one Option from
 * another Configuration using the getter and setter for its type. release and expire pass straight
 * through to the storage.
 */
package kd.bos.flydb.common.config;

import java.util.Objects;

import kd.bos.flydb.common.util.RedisMap;

public class RedisConfiguration implements Configuration {

    /**
     * Built from this class's name and the session id; entries are addressed by Option.key()
     * strings, unlike LocalConfiguration, which keys by Option instance.
     */
    private final RedisMap storage;

    public RedisConfiguration(String sessionId) {
        // A null session id fails here with NullPointerException before any storage is created.
        Objects.requireNonNull(sessionId);
        storage = new RedisMap(RedisConfiguration.class.getName(), sessionId);
    }

    /**
     * Copies only non-null values, so an absent entry in the source leaves any existing entry here
     * untouched. Example: for an INT Option, a source getInt of 5 leads to setInt, which stores
     * "5".
     */
    public void copyOption(Option key, Configuration configuration) {
        OptionType type = key.type();
        switch (type) {
            case STRING: {
                String value = configuration.getString(key);
                if (value != null) {
                    setString(key, value);
                }
                break;
            }
            case LONG: {
                Long value = configuration.getLong(key);
                if (value != null) {
                    setLong(key, value);
                }
                break;
            }
            case INT: {
                Integer value = configuration.getInt(key);
                if (value != null) {
                    setInt(key, value);
                }
                break;
            }
            case BOOLEAN: {
                Boolean value = configuration.getBool(key);
                if (value != null) {
                    setBool(key, value);
                }
                break;
            }
            default:
                throw new UnknownError("unknown option type: " + type);
        }
    }

    @Override
    public void set(Option key, String value) {
        OptionType type = key.type();
        switch (type) {
            case STRING:
                setString(key, value);
                break;
            case LONG:
                setLong(key, Long.parseLong(value));
                break;
            case INT:
                setInt(key, Integer.parseInt(value));
                break;
            case BOOLEAN:
                setBool(key, Boolean.parseBoolean(value));
                break;
            default:
                throw new UnknownError("unknown option type: " + type);
        }
    }

    @Override
    public void setString(Option key, String value) {
        storage.put(key.key(), value);
    }

    @Override
    public void setInt(Option key, int value) {
        setString(key, String.valueOf(value));
    }

    @Override
    public String getString(Option key) {
        return storage.get(key.key());
    }

    @Override
    public Integer getInt(Option key) {
        String value = getString(key);
        if (value == null) {
            return null;
        }
        // Integer.valueOf throws NumberFormatException if the stored text is not an int, for
        // instance text written through setString under the same key.
        return Integer.valueOf(value);
    }

    @Override
    public Long getLong(Option key) {
        String value = getString(key);
        if (value == null) {
            return null;
        }
        return Long.valueOf(value);
    }

    @Override
    public void setLong(Option key, Long value) {
        // String.valueOf(Object) turns a null Long into the text "null".
        setString(key, String.valueOf(value));
    }

    @Override
    public void setBool(Option key, boolean value) {
        setString(key, String.valueOf(value));
    }

    @Override
    public Boolean getBool(Option key) {
        String value = getString(key);
        if (value == null) {
            return null;
        }
        // Boolean.valueOf yields true only for "true" ignoring case; any other stored text reads
        // as false.
        return Boolean.valueOf(value);
    }

    @Override
    public String getAsString(Option key) {
        // Values are already strings, so no type-based formatting is applied.
        return getString(key);
    }

    /**
     * 释放存储的资源
     */
    public void release() {
        storage.release();
    }

    public void expire(long seconds) {
        storage.expire(seconds);
    }
}

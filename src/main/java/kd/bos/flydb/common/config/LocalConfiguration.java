/*
 * In-memory Configuration that keeps each value as a typed object in one map keyed by Option
 * identity. set parses a string according to the Option's type and routes it to the matching typed
 * setter. getAsString reads back through the typed getter for that type and renders the value with
 * String.valueOf.
 */
package kd.bos.flydb.common.config;

import java.util.IdentityHashMap;

public class LocalConfiguration implements Configuration {

    /**
     * IdentityHashMap compares keys with ==, so a lookup only finds a value stored under the very
     * same Option instance, not merely an equal one.
     */
    protected final IdentityHashMap<Option, Object> prop = new IdentityHashMap<>();

    @Override
    public void set(Option key, String value) {
        // A string that does not parse, e.g. "abc" for a LONG option, throws NumberFormatException
        // before anything is stored.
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
        prop.put(key, value);
    }

    @Override
    public void setInt(Option key, int value) {
        prop.put(key, value);
    }

    @Override
    public String getString(Option key) {
        // Casts without checking the Option's type, so reading a value that was stored under
        // another type, such as an Integer read by getString, throws ClassCastException.
        return (String) prop.get(key);
    }

    @Override
    public Integer getInt(Option key) {
        return (Integer) prop.get(key);
    }

    @Override
    public Long getLong(Option key) {
        return (Long) prop.get(key);
    }

    @Override
    public void setLong(Option key, Long value) {
        prop.put(key, value);
    }

    @Override
    public void setBool(Option key, boolean value) {
        prop.put(key, value);
    }

    @Override
    public Boolean getBool(Option key) {
        return (Boolean) prop.get(key);
    }

    @Override
    public String getAsString(Option key) {
        // Null from the typed getter is passed on as null rather than the text "null"; for
        // example, a stored Long 42 under a LONG option returns "42".
        switch (key.type()) {
            case LONG: {
                Long longValue = getLong(key);
                if (longValue == null) {
                    return null;
                } else {
                    return String.valueOf(longValue);
                }
            }
            case INT: {
                Integer intValue = getInt(key);
                if (intValue == null) {
                    return null;
                } else {
                    return String.valueOf(intValue);
                }
            }
            case BOOLEAN: {
                Boolean boolValue = getBool(key);
                if (boolValue == null) {
                    return null;
                } else {
                    return String.valueOf(boolValue);
                }
            }
            // STRING options fall here and return the stored string unchanged.
            default:
                return getString(key);
        }
    }
}

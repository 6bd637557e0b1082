package kd.bos.flydb.common.config;

import java.io.Serializable;

/**
 * 配置中心接口
 */
public interface Configuration extends Serializable {

    /**
     * 按Option的类型解析字符串后设置
     */
    void set(Option key, String value);

    /**
     * 设置字符串类型数据
     */
    void setString(Option key, String value);

    /**
     * 设置整型数据
     */
    void setInt(Option key, int value);

    /**
     * 获取字符串类型数据
     */
    String getString(Option key);

    /**
     * 获取整形类型数据
     */
    Integer getInt(Option key);

    /**
     * 获取L型数据
     */
    Long getLong(Option key);

    /**
     * 设置L型数据，请注意：当Option配置的数据类型与给定类型不相符时，将执行具体实现默认的值类型强制转换规则
     */
    void setLong(Option key, Long value);

    /**
     * 设置Boolean数据
     */
    void setBool(Option key, boolean value);

    /**
     * 获取Boolean数据
     */
    Boolean getBool(Option key);

    /**
     * 将Option的内容返回为字符串对象
     */
    String getAsString(Option key);
}

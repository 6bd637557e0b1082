package kd.bos.flydb.common.util;

import java.nio.charset.StandardCharsets;
import java.text.MessageFormat;

/**
 * Redis 键名辅助工具
 */
public final class RedisKeyFormat {
	private RedisKeyFormat(){  }

	/**
	 * 获得 byte[] 类型的 Redis 键名
	 * @param className 类标识符
	 * @param id ID值
	 */
	public static byte[] getKey(String className, String id){
		// For example, ("A", "7") gives the UTF-8 bytes of "FLYDB-BEAN:A:7", the same text that
		// getStringKey returns.
		return MessageFormat.format("FLYDB-BEAN:{0}:{1}",className, id).getBytes(StandardCharsets.UTF_8);
	}

	/**
	 * 获得 String 类型的 Redis 键名
	 * @param className 类标识符
	 * @param id ID值
	 */
	public static String getStringKey(String className, String id){
		return MessageFormat.format("FLYDB-BEAN:{0}:{1}",className, id);
	}

	/**
	 * 获得 String 类型的 Redis 键名，类标识符与字段键名以 "#" 分隔
	 *
	 * @param className 类标识符
	 * @param fieldName 字段键名
	 * @param id ID值
	 */
	public static String getStringKey(String className, String fieldName, String id){
		// For example, ("A", "f", "7") gives "FLYDB-BEAN:A#f:7". The "#" keeps these keys apart
		// from the two-argument form.
		return MessageFormat.format("FLYDB-BEAN:{0}#{1}:{2}",className,fieldName, id);
	}
}

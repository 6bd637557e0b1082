/*
 * Builds CoreException messages. loadLanguageReason passes the error's reason and arguments to
 * Resources.get under the key "C" plus the vendor code, and end joins text parts and appends a
 * period. The two of overloads combine these; the second also appends the position text built from
 * BASIC_POSITION. The nested Optimize and UnParse helpers create or rethrow exceptions for other
 * stages.
 */
package kd.bos.flydb.common.exception;

import java.util.Objects;

import kd.bos.bundle.Resources;
import kd.bos.flydb.core.sql.tree.SqlParserPosition;

public interface Exceptions {

    String projectName = "bos-flydb-core";

    static String loadLanguageReason(ErrorCode error, Object... arg) {
        // Example: ColumnNotExist gives the key "C1042" with the template "Column ''{0}'' not
        // exist" and the column name as argument.
        return Resources.get(projectName, "C" + error.vendorCode, error.reason, arg);
    }

    static String end(String... statement) {
        // Example: end("a", " b") returns "a b.".
        return String.join("", statement) + '.';
    }

    /**
     * 创建一个{@link CoreException}
     * <p/>
     * 请注意：此创建方式产生的原因语句将自动添加形如'xxxxxx.'的结尾
     */
    static CoreException of(ErrorCode error, Object... arg) {
        return new CoreException(error.vendorCode, end(loadLanguageReason(error, arg)));
    }

    /**
     * 创建一个包含文本位置的{@link CoreException}
     * <p/>
     * 请注意：此创建方式产生的原因语句将自动添加形如'xxxxxx at line/column'的结尾
     */
    static CoreException of(ErrorCode error, SqlParserPosition position, Object... arg) {
        String reason = loadLanguageReason(error, arg);
        // Line and column fill BASIC_POSITION's two placeholders, so the message reads as the
        // reason, then the position suffix, then the period; a null position throws
        // NullPointerException here.
        String posDesc = loadLanguageReason(ErrorCode.BASIC_POSITION, position.getLine(), position.getColumn());
        return new CoreException(error.vendorCode, end(reason, posDesc));
    }

    Optimize optimize = new Optimize();
    UnParse unParse = new UnParse();

    class Optimize {

        public RuntimeException unexpected(String message) {
            return new RuntimeException(message);
        }

    }

    class UnParse {

        public <E extends Enum<E>> Error unexpected(E value) {
            return new AssertionError("Was not expecting value '" + value + "' for enumeration '" + value.getDeclaringClass().getName() + "' in this context.");
        }

        /**
         * 优先抛出cause，若无cause则抛出异常本身
         */
        public RuntimeException throwAsRuntime(Throwable throwable) {
            // Unwraps only one level of cause. Every path ends in a throw, so the declared return
            // type only lets callers write "throw" at the call site. Checked throwables are
            // wrapped in a new RuntimeException.
            final Throwable cause = throwable.getCause();
            throwable = cause != null ? cause : throwable;
            Objects.requireNonNull(throwable, "throwable is null");
            if (throwable instanceof RuntimeException) {
                throw (RuntimeException) throwable;
            } else if (throwable instanceof Error) {
                throw (Error) throwable;
            }
            throw new RuntimeException(throwable);
        }
    }
}

/*
 * Walks a throwable's cause chain and returns the first CoreException it finds, or the original
 * throwable if there is none. A null input yields a new CoreException instead of throwing.
 */
package kd.bos.flydb.common.exception;

import java.util.HashSet;

public final class ExceptionUtil {

    /**
     * 试着从给定异常对象的调用栈数据中，去解析出是否有异常类型: {@link CoreException}
     * <p/>
     * 若有就返回对应的CoreException对象，否则返回原对象
     */
    public static Throwable tryUnwrapCoreException(Throwable original) {
        if (original == null) {
            return Exceptions.of(ErrorCode.ServerError_UnexpectedException,
                    "The original throwable is null");
        }
        if (original instanceof CoreException) {
            return original;
        }
        // The visited set ends the walk on a cause cycle, e.g. A caused by B caused by A, and
        // returns the original rather than looping forever.
        HashSet<Throwable> trace = new HashSet<>();
        trace.add(original);
        Throwable next = original.getCause();
        while (next != null) {
            if (trace.contains(next)) {
                return original;
            }
            trace.add(next);
            if (next instanceof CoreException) {
                return next;
            }
            next = next.getCause();
        }
        return original;
    }
}

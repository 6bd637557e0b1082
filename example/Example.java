/*
 * Reads a statement-level setting through the layered view, overrides it on the session in Redis
 * and reads it again, then bumps a Redis counter and prints a coded error message. Each
 * Redis-backed object is released once it is no longer needed, so its keys do not outlive the run.
 */
import kd.bos.flydb.common.ServerConfig;
import kd.bos.flydb.common.ServerOption;
import kd.bos.flydb.common.config.ABCConfiguration;
import kd.bos.flydb.common.config.RedisConfiguration;
import kd.bos.flydb.common.exception.ErrorCode;
import kd.bos.flydb.common.exception.Exceptions;
import kd.bos.flydb.common.util.RedisCounter;

/**
 * Layered settings, a Redis counter and a coded error, as a caller of the library uses them.
 */
public class Example {
    public static void main(String[] args) {
        ABCConfiguration statement = ServerConfig.getStatementABCConfiguration("example-session", "1");
        System.out.println("fetchSize, server default: " + statement.getInt(ServerOption.FetchSize));

        RedisConfiguration session = ServerConfig.getSessionConfiguration("example-session");
        session.setInt(ServerOption.FetchSize, 200);
        // The same statement view now returns the session value of 200 without being rebuilt,
        // because the session layer sits beneath the statement layer.
        System.out.println("fetchSize, session override from Redis: " + statement.getInt(ServerOption.FetchSize));
        session.release();

        RedisCounter counter = new RedisCounter("Example", "counter");
        counter.incrementAndGet();
        // On a fresh key the first increment returns 1, so this prints 2.
        System.out.println("counter after two increments: " + counter.incrementAndGet());
        counter.release();

        System.out.println(Exceptions.of(ErrorCode.ColumnNotExist, "id").getMessage());
    }
}

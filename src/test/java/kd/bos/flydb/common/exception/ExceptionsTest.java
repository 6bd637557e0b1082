/*
 * Checks coded errors. Exceptions.of fills an ErrorCode's message pattern with its arguments and
 * an optional parser position, and different codes get different vendor codes. The tests also
 * cover ExceptionUtil.tryUnwrapCoreException on cause chains, cycles and null, and the
 * internal-error helpers unexpected and throwAsRuntime.
 */
package kd.bos.flydb.common.exception;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.io.IOException;

import org.junit.jupiter.api.Test;

import kd.bos.flydb.common.config.OptionType;
import kd.bos.flydb.core.sql.tree.SqlParserPosition;

class ExceptionsTest {

    @Test
    void codedErrorsCarryFormattedReasons() {
        CoreException plain = Exceptions.of(ErrorCode.AggregateFunctionRequireArgument, "SUM", 1);
        assertEquals(1043, plain.getVendorCode());
        // The arguments fill the pattern in order: "SUM" first, then 1.
        assertEquals("Aggregate function SUM require 1 argument.", plain.getMessage());

        CoreException positioned = Exceptions.of(ErrorCode.ColumnNotExist, new SqlParserPosition(3, 5), "t");
        assertEquals(1042, positioned.getVendorCode());
        assertEquals("Column 't' not exist at line 3 column 5.", positioned.getMessage());

        assertNotEquals(Exceptions.of(ErrorCode.InnerUnexpected_TypeConvertError1).getVendorCode(),
            Exceptions.of(ErrorCode.InnerUnexpected_UnknownType, "T").getVendorCode());
    }

    @Test
    void nearestCoreExceptionIsFoundInTheCauseChain() {
        CoreException inner = Exceptions.of(ErrorCode.SyntaxError1);
        CoreException outer = new CoreException(1, "outer");
        outer.initCause(inner);
        RuntimeException wrapper = new RuntimeException(new IllegalStateException(outer));
        // The walk starts at the outermost throwable and returns the first CoreException it meets,
        // which is outer, not the deeper inner.
        assertSame(outer, ExceptionUtil.tryUnwrapCoreException(wrapper));
        assertSame(inner, ExceptionUtil.tryUnwrapCoreException(inner));

        RuntimeException plain = new RuntimeException(new IOException());
        // With no CoreException anywhere in the chain, the throwable it was given comes back
        // unchanged.
        assertSame(plain, ExceptionUtil.tryUnwrapCoreException(plain));

        RuntimeException a = new RuntimeException();
        RuntimeException b = new RuntimeException(a);
        a.initCause(b);
        // a and b are each other's cause; the walk stops instead of looping forever and returns a.
        assertSame(a, ExceptionUtil.tryUnwrapCoreException(a));

        // A null argument still yields a CoreException, 3007 with a fixed message, so callers
        // never get null back.
        CoreException ofNull = (CoreException) ExceptionUtil.tryUnwrapCoreException(null);
        assertEquals(3007, ofNull.getVendorCode());
        assertEquals("Server unexpected error: The original throwable is null.", ofNull.getMessage());
    }

    @Test
    void internalErrorHelpers() {
        // For an enum value, the message names both the value and its enum class.
        assertEquals("Was not expecting value 'INT' for enumeration 'kd.bos.flydb.common.config.OptionType' in this context.",
            Exceptions.unParse.unexpected(OptionType.INT).getMessage());
        assertEquals("bad plan", Exceptions.optimize.unexpected("bad plan").getMessage());

        IllegalStateException runtimeCause = new IllegalStateException();
        // throwAsRuntime throws a RuntimeException cause of a checked wrapper as it is, wraps a
        // bare checked exception in a RuntimeException, and rethrows an Error unchanged.
        assertSame(runtimeCause, assertThrows(IllegalStateException.class,
            () -> Exceptions.unParse.throwAsRuntime(new Exception(runtimeCause))));
        IOException checked = new IOException();
        assertSame(checked, assertThrows(RuntimeException.class,
            () -> Exceptions.unParse.throwAsRuntime(checked)).getCause());
        AssertionError error = new AssertionError();
        assertSame(error, assertThrows(AssertionError.class, () -> Exceptions.unParse.throwAsRuntime(error)));
    }
}

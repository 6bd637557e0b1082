/*
 * Unchecked exception carrying a numeric vendor code with its message; Exceptions.of fills both
 * from an ErrorCode.
 */
package kd.bos.flydb.common.exception;

public class CoreException extends RuntimeException {

    private final int vendorCode;

    public CoreException(int vendorCode, String reason) {
        super(reason);
        this.vendorCode = vendorCode;
    }

    public int getVendorCode() {
        return vendorCode;
    }
}

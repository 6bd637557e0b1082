/*
 * An immutable line and column pair, which the tests show Exceptions appending to messages as "at
 * line L column C".
 */
package kd.bos.flydb.core.sql.tree;

/**
 * A line and a column in the SQL text, as reported in positioned error messages.
 */
public class SqlParserPosition {
    private final int line;
    private final int column;

    public SqlParserPosition(int line, int column) {
        this.line = line;
        this.column = column;
    }

    public int getLine() {
        return line;
    }

    public int getColumn() {
        return column;
    }
}

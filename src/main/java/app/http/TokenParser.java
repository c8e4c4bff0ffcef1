package app.http;

import java.util.BitSet;

import org.apache.http.message.ParserCursor;
import org.apache.http.util.CharArrayBuffer;

class TokenParser {

    /**
     * Holds no fields, so one shared instance serves all callers.
     */
    public static final TokenParser INSTANCE = new TokenParser();

    public static boolean isWhitespace(char ch) {
        // Only space, tab, CR and LF count; other Unicode space characters are treated as token
        // content.
        return ch == ' ' || ch == '\t' || ch == '\r'  || ch == '\n';
    }

    /**
     * Each int becomes one set bit, so chars pass directly: bitSetOf(';', ',') sets bits 59 and
     * 44.
     */
    public static BitSet bitSetOf(int ... tokens) {
        final BitSet bitSet = new BitSet();
        for (int i = 0; i < tokens.length; i++) {
            bitSet.set(tokens[i]);
        }
        return bitSet;
    }

    /**
     * Skip all whitespace characters starting with the current position of the cursor.
     *
     * @param buf data buffer
     * @param cursor parser cursor
     */
    public void skipWhitespace(final CharArrayBuffer buf, final ParserCursor cursor) {
        // pos and indexTo always move together. The cursor ends on the first non-whitespace char
        // or at the upper bound, and is unchanged if nothing was skipped.
        int pos = cursor.getPos();
        int indexTo = cursor.getPos();
        final int cursorUpperBound = cursor.getUpperBound();
        while (indexTo < cursorUpperBound) {
            final char current = buf.charAt(indexTo);
            if (isWhitespace(current)) {
                pos++;
            } else {
                break;
            }
            indexTo++;
        }
        cursor.updatePos(pos);
    }

    /**
     * Transfers all the characters starting with the current position of the cursor to the destination
     * buffer until one of the {@code charTerminators} characters are encountered, whitespace, or double
     * quote char is encountered in the input buffer. The position of the cursor is updated accordingly.
     *
     * @param buf
     *            data buffer
     * @param cursor
     *            parser cursor
     * @param charTerminators
     *            set of terminated chars.
     * @param dest
     *            destination string builder.
     */
    public void copyUntilDelimiter(
            final CharArrayBuffer buf,
            final ParserCursor cursor,
            final BitSet charTerminators,
            final StringBuilder dest) {
        int pos = cursor.getPos();
        int indexTo = cursor.getPos();
        final int cursorUpperBound = cursor.getUpperBound();
        while (indexTo < cursorUpperBound) {
            final char current = buf.charAt(indexTo);
            // A null set means only whitespace and the double quote end the copy. The stopping
            // char is never consumed.
            if (charTerminators != null && charTerminators.get(current)) {
                break;
            } else
                if (isWhitespace(current)) {
                    break;
                } else if (current == '"') {
                    break;
                }
            pos++;
            dest.append(current);
            indexTo++;
        }
        cursor.updatePos(pos);
    }

    /**
     * Parses content enclosed with double quotes starting with the current position of the cursor
     * transferring unescaped content to the destination buffer. Nothing is done unless the first
     * character is a double quote sign. This method also resolves escaped quoted pairs. The position of the
     * cursor is updated accordingly.
     *
     * @param buffer
     *            data buffer
     * @param cursor
     *            parser cursor
     * @param dest
     *            destination buffer.
     */
    public void copyQuotedContent(final CharArrayBuffer buffer, final ParserCursor cursor, final StringBuilder dest) {
        if (cursor.atEnd()) {
            return;
        }
        int pos = cursor.getPos();
        int indexFrom = cursor.getPos();
        int indexTo = cursor.getUpperBound();
        final char current = buffer.charAt(pos);
        if (current != '"') {
            return;
        }
        pos++;
        indexFrom++;
        boolean escaped = false;
        for (; indexFrom < indexTo; indexFrom++, pos++) {
            final char current2 = buffer.charAt(indexFrom);
            if (escaped) {
                // Only \" and \\ lose their backslash: \x stays \x, while \" becomes ".
                if (current2 != '"' && current2 != '\\') { // Escaping other character except
                    // dquotes and backslashes
                    dest.append('\\');
                }
                dest.append(current2);
                escaped = false;
            } else {
                if (current2 == '"') { // dquote ends
                    // Break skips the loop increment, so this step moves the cursor past the
                    // closing quote.
                    pos++;
                    break;
                }
                if (current2 == '\\') { // escape char
                    escaped = true;
                } else if (current2 != '\r' && current2 != '\n') {
                    dest.append(current2);
                }
            }
        }
        // Without a closing quote, the cursor ends at the upper bound with all content copied.
        cursor.updatePos(pos);
    }

    /**
     * Extract a token value from the given CharArrayBuffer, stopping when one of the
     * delimiters is found or all the characters have been parsed. Leading and trailing
     * white space is dropped, and each sequence of white space between parts is
     * replaced with a single whitespace character.
     *
     * @param buffer
     *            data buffer.
     * @param cursor
     *            parser cursor.
     * @param delimiters the chars that may terminate the token.
     *
     * @return token, empty if no characters were copied.
     */
    public String parseToken(
            final CharArrayBuffer buffer,
            final ParserCursor cursor,
            final BitSet delimiters) {
        final StringBuilder dst = new StringBuilder();
        boolean whitespace = false;
        while (!cursor.atEnd()) {
            final char current = buffer.charAt(cursor.getPos());
            // The delimiter is tested first and left unconsumed, so the caller finds it at the
            // cursor.
            if (delimiters != null && delimiters.get(current)) {
                break;
            } else if (isWhitespace(current)) {
                skipWhitespace(buffer, cursor);
                whitespace = true;
            } else {
                // A space is added only between parts, so leading and trailing whitespace never
                // reach dst: "  foo \t bar ;" with ';' as delimiter yields "foo bar".
                if (whitespace && dst.length() > 0) {
                    dst.append(' ');
                }
                // current is neither a delimiter nor whitespace, so copyToken advances at least
                // one char and the loop always progresses.
                copyToken(buffer, cursor, delimiters, dst);
                whitespace = false;
            }
        }
        return dst.toString();
    }

    /**
     * Transfers all the characters starting with the current position of the cursor to the destination
     * buffer until the end of input is reached, one of the {@code charTerminators} characters or a
     * whitespace character is encountered. The position of the cursor is updated accordingly.
     *
     * @param buffer data buffer
     * @param cursor parser cursor
     * @param charTerminators set of terminated chars.
     * @param dest destination string builder.
     */
    public void copyToken(
            final CharArrayBuffer buffer,
            final ParserCursor cursor,
            final BitSet charTerminators,
            final StringBuilder dest) {
        int pos = cursor.getPos();
        int indexTo = cursor.getPos();
        final int cursorUpperBound = cursor.getUpperBound();
        while (indexTo < cursorUpperBound) {
            final char c = buffer.charAt(indexTo);
            if (charTerminators != null && charTerminators.get(c)) {
                break;
            } else if (isWhitespace(c)) {
                break;
            }
            pos++;
            dest.append(c);
            indexTo++;
        }
        cursor.updatePos(pos);
    }

    /**
     * Like {@link #parseToken}, but also accepts content enclosed in double quotes;
     * unquoted parts stop at a double quote.
     */
    public String parseValue(
            final CharArrayBuffer buffer,
            final ParserCursor cursor,
            final BitSet delimiters) {
        final StringBuilder dst = new StringBuilder();
        boolean whitespace = false;
        while (!cursor.atEnd()) {
            final char current = buffer.charAt(cursor.getPos());
            if (delimiters != null && delimiters.get(current)) {
                break;
            } else if (isWhitespace(current)) {
                skipWhitespace(buffer, cursor);
                whitespace = true;
            } else if (current == '"') {
                if (whitespace && dst.length() > 0) {
                    dst.append(' ');
                }
                // With no whitespace between them, quoted and unquoted parts join: a"b c" gives ab
                // c.
                copyQuotedContent(buffer, cursor, dst);
                whitespace = false;
            } else {
                if (whitespace && dst.length() > 0) {
                    dst.append(' ');
                }
                copyUntilDelimiter(buffer, cursor, delimiters, dst);
                whitespace = false;
            }
        }
        return dst.toString();
    }

}

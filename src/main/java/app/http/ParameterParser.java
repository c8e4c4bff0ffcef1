/*
 * Parses a text such as a=1,b+c into a list of name/value pairs. parseAll walks a cursor over the
 * buffer, and parseNameValue reads one pair per call. A name ends at '=', ',' or '+'. After '=' a
 * value is read up to ',' or '+', and a bare ',' or '+' yields a pair with a null value. Tokens
 * come from ValueTokenizer, which also stops at whitespace and '"' and treats a backslash as an
 * escape.
 */
package app.http;

import java.util.ArrayList;
import java.util.BitSet;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.message.ParserCursor;
import org.apache.http.util.CharArrayBuffer;

final class ParameterParser {
   /**
    * Shared instance; the parser keeps no per-call state, so one instance can serve every caller.
    */
   public static final ParameterParser INSTANCE = new ParameterParser();
   /**
    * Terminators for a name: '=' means a value follows, while ',' or '+' ends the pair with no
    * value.
    */
   private static final BitSet nameTerminators = TokenParser.bitSetOf('=', ',', '+');
   /**
    * '=' is absent here, so it does not end a value.
    */
   private static final BitSet valueTerminators = TokenParser.bitSetOf(',', '+');
   private final TokenParser tokenizer = new ParameterParser.ValueTokenizer();

   String parseToken(CharArrayBuffer buffer, ParserCursor cursor, BitSet delimiters) {
      return this.tokenizer.parseToken(buffer, cursor, delimiters);
   }

   String parseValue(CharArrayBuffer buffer, ParserCursor cursor, BitSet delimiters) {
      return this.tokenizer.parseValue(buffer, cursor, delimiters);
   }

   /**
    * Null input gives null, not an empty list; otherwise the text is copied into a buffer and the
    * cursor spans all of it.
    */
   public List parse(String text) {
      if (text == null) {
         return null;
      } else {
         CharArrayBuffer buffer = new CharArrayBuffer(text.length());
         buffer.append(text);
         return this.parseAll(buffer, new ParserCursor(0, text.length()));
      }
   }

   /**
    * Whitespace is skipped once at the start, then pairs are read until the cursor is at the end.
    * Each parseNameValue call must move the cursor forward, or the loop never ends. Empty input
    * gives an empty list.
    */
   public List parseAll(CharArrayBuffer buffer, ParserCursor cursor) {
      ArrayList result = new ArrayList();

      for(this.tokenizer.skipWhitespace(buffer, cursor); !cursor.atEnd(); result.add(this.parseNameValue(buffer, cursor))) {
      }

      return result;
   }

   /**
    * The character that stopped the name is read and consumed here. Example a,b=c: name a stops at
    * ',', so the pair is (a, null). The next call reads name b, stops at '=', reads value c and
    * reaches the end, giving (b, c). Reaching the end right after the name also gives a null
    * value.
    */
   NameValuePair parseNameValue(CharArrayBuffer buffer, ParserCursor cursor) {
      String name = this.parseToken(buffer, cursor, nameTerminators);
      if (cursor.atEnd()) {
         return new BasicNameValuePair(name, (String)null);
      } else {
         char delimiter = buffer.charAt(cursor.getPos());
         cursor.updatePos(cursor.getPos() + 1);
         if (delimiter == ',' || delimiter == '+') {
            return new BasicNameValuePair(name, (String)null);
         } else {
            String value = this.parseValue(buffer, cursor, valueTerminators);
            // The value's terminator is consumed so that the next pair starts after it. The cursor
            // is only moved when it is not at the end, so it stays inside the bounds.
            if (!cursor.atEnd()) {
               cursor.updatePos(cursor.getPos() + 1);
            }

            return new BasicNameValuePair(name, value);
         }
      }
   }

   /**
    * Copies characters until a delimiter, whitespace or '"'. A backslash is dropped and the
    * character after it is copied as-is, even if it is a delimiter. Example a\,b,c copies a,b and
    * stops at the second ','.
    */
   static class ValueTokenizer extends TokenParser {
      @Override
      public void copyUntilDelimiter(CharArrayBuffer buffer, ParserCursor cursor, BitSet delimiters, StringBuilder builder) {
         // pos and index always move together. A trailing backslash sets escaped and the loop
         // ends, so that backslash is dropped.
         int pos = cursor.getPos();
         int index = cursor.getPos();
         int upperBound = cursor.getUpperBound();
         boolean escaped = false;

         while(index < upperBound) {
            char current = buffer.charAt(index);
            if (escaped) {
               builder.append(current);
               escaped = false;
            } else {
               if (delimiters != null && delimiters.get(current) || TokenParser.isWhitespace(current) || current == '"') {
                  break;
               }

               // A backslash escapes the next character.
               if (current == '\\') {
                  escaped = true;
               } else {
                  builder.append(current);
               }
            }

            ++index;
            ++pos;
         }

         // The cursor is left on the stopping character without consuming it, so parseNameValue
         // can read which delimiter ended the token.
         cursor.updatePos(pos);
      }
   }
}

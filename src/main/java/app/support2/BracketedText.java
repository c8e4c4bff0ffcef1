/*
 * Immutable wrapper whose toString puts angle brackets around the text, e.g. abc prints as <abc>,
 * and a null text prints as <null>.
 */
package app.support2;

public final class BracketedText {
   public final String text;

   public BracketedText(String text) {
      this.text = text;
   }

   public String toString() {
      StringBuilder builder = new StringBuilder();
      builder.append("<");
      builder.append(this.text);
      builder.append(">");
      return builder.toString();
   }
}

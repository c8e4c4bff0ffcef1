/*
 * Initial state; begin makes it the context's current state through enterState.
 */
package app.order;

public class StartingState extends AppState {
   public StartingState(ApplicationManager context) {
      super(context);
   }

   protected void begin() {
      this.enterState();
   }
}

/*
 * Base class for the application's states. Each state holds the ApplicationManager context and the
 * crash logger. By default, onRegister, restoreState and onDistrictChanged log an
 * invalid-transition warning, while onSuspend and onEnter do nothing. A subclass becomes current
 * by calling enterState, which passes the state to the context's changeState.
 */
package app.order;

import app.geo.CrashLogger;
import core.OrderManager;

import lime.taxi.taxiclient.webAPIv2.ParamDistrictInfo;

public abstract class AppState {
   CrashLogger logger;
   ApplicationManager context;

   protected AppState(ApplicationManager context) {
      this.context = context;
      this.logger = CrashLogger.getInstance();
   }

   public void onRegister(String phone, String code) {
      this.logInvalidTransition("register not handled by state class");
   }

   public ApplicationManager getContext() {
      return this.context;
   }

   public void restoreState() {
      this.logInvalidTransition("restoreState not handled by state class");
   }

   public void onSuspend() {
   }

   public void onDistrictChanged(ParamDistrictInfo district) {
      this.logInvalidTransition("districtChanged not handled by state class");
   }

   /**
    * Logs a warning of the form "Invalid Transition in state X message: ...", where X comes from
    * toString.
    */
   public void logInvalidTransition(String message) {
      CrashLogger log = this.logger;
      StringBuilder builder = new StringBuilder();
      builder.append("Invalid Transition in state ");
      builder.append(this.toString());
      builder.append(" message: ");
      builder.append(message);
      log.logWarning(builder.toString());
   }

   public void onEnter() {
   }

   /**
    * This method is final, so every state switch goes through context.changeState with the state
    * itself.
    */
   protected final void enterState() {
      this.getContext().changeState(this);
   }

   public String toString() {
      // The simple class name with any "ApplicationState_" prefix removed, e.g.
      // ApplicationState_Foo gives Foo; names without the prefix stay as they are.
      return this.getClass().getSimpleName().replace("ApplicationState_", "");
   }

   protected OrderManager getServices() {
      return OrderManager.getInstance();
   }
}

/*
 * Reloads persisted settings on restore. If the config or the user info is still its null
 * sentinel, the context starts the first run; otherwise the order state resumes. syncAndEnter
 * synchronizes the services before making this state current.
 */
package app.order;

import lime.taxi.key.lib.dao.Settings;

public class SyncingState extends AppState {
   public SyncingState(ApplicationManager context) {
      super(context);
   }

   @Override
   public void restoreState() {
      this.logger.initialize();
      Settings settings = this.getServices().getSettings();
      settings.readAllSettingsFromPersistent();
      // Both sentinels are checked by identity, and either one alone is enough to start the first
      // run.
      if (settings.getCurrentConfig() == Settings.NullConfig) {
         this.context.startFirstRun();
      } else if (settings.getUserInfo() == Settings.NullUserInfo) {
         this.context.startFirstRun();
      } else {
         this.context.getOrderState().resume();
      }
   }

   public void syncAndEnter() {
      this.getServices().synchronize();
      this.enterState();
   }
}

/*
 * State for the user session and registration. It holds a lazily created UserSession, a pending
 * phone number and a RegistrationProcess tied to this state. onRegister saves user info and moves
 * on to the order state once the session is registered. changeDistrict resets the config if it
 * belongs to another district, builds a new session from the saved user info, enters this state
 * and then clears the saved user info.
 */
package app.order;

import lime.taxi.key.lib.dao.Settings;
import lime.taxi.key.lib.dao.UserInfo;
import lime.taxi.taxiclient.webAPIv2.ParamCardBindInfo;
import lime.taxi.taxiclient.webAPIv2.ParamDistrictInfo;
import lime.taxi.taxiclient.webAPIv2.ParamReadUserProfile;
import lime.taxi.taxiclient.webAPIv2.ParamRespConfig;

import app.task2.RegistrationProcess;
import app.task2.UserSession;

public class SessionState extends AppState {
   /**
    * Phone number kept between setPendingPhone and reset.
    */
   private String pendingPhone;
   UserSession session;
   /**
    * Created together with this state, and it is given this state as its owner.
    */
   public final RegistrationProcess registrationProccess = new RegistrationProcess(this);

   public SessionState(ApplicationManager context) {
      super(context);
   }

   @Override
   public void onRegister(String phone, String registration_id) {
      // Acts only when the session is registered; any other status ignores the call silently and
      // logs no warning. The order is: notify the services, save user info built from the phone,
      // the registration id, no card, 1 and the session's profile, then let the order state
      // proceed. this.session is non-null here because getSession has just created it if needed.
      if (this.getSession().getStatus() == UserSession.STATUS_REGISTERED) {
         this.getServices().onRegistrationComplete();
         UserInfo userInfo = new UserInfo(phone, registration_id, (ParamCardBindInfo)null, 1, this.session.getProfile());
         this.getServices().getSettings().setAndSaveUserInfo(userInfo);
         this.context.getOrderState().proceed();
      }
   }

   public UserSession getSession() {
      // Created on first use with an empty phone, no district and a blank profile, so callers
      // never get null.
      if (this.session == null) {
         this.session = new UserSession("", (ParamDistrictInfo)null, new ParamReadUserProfile());
      }

      return this.session;
   }

   public String getPendingPhone() {
      return this.pendingPhone;
   }

   /**
    * The session object is kept and cleared rather than replaced, so code holding a reference to
    * it sees the cleared state.
    */
   public void reset() {
      this.pendingPhone = null;
      if (this.session != null) {
         this.session.clear();
      }
   }

   @Override
   public void onEnter() {
      super.onEnter();
      this.getServices().onSessionEntered();
   }

   public void setPendingPhone(String phone) {
      this.pendingPhone = phone;
   }

   public void changeDistrict(ParamDistrictInfo district) {
      ParamRespConfig currentConfig = this.getServices().getSettings().getCurrentConfig();
      // NullConfig is compared by identity, so only the shared sentinel counts as no config.
      // Checking it first means getDistrictInfo is never called on the sentinel. Example: with a
      // stored config for district 3, choosing district 5 replaces it with NullConfig.
      ParamRespConfig nullConfig = Settings.NullConfig;
      // Drop the stored config when it belongs to another district.
      if (currentConfig != nullConfig && currentConfig.getDistrictInfo().getIdx() != district.getIdx()) {
         this.getServices().getSettings().setAndSaveCurrentConfig(nullConfig);
      }

      // The saved user info must be read before it is cleared at the end of this method; otherwise
      // the phone and profile would come from NullUserInfo.
      UserInfo userInfo = this.getServices().getSettings().getUserInfo();
      this.session = new UserSession(userInfo.getPhone(), district, userInfo.getUserProfile());
      this.enterState();
      // After this runs, SyncingState.restoreState sees NullUserInfo and starts the first run
      // instead of resuming.
      this.getServices().getSettings().setAndSaveUserInfo(Settings.NullUserInfo);
   }
}

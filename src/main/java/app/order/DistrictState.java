/*
 * State for choosing a district. On entry it initializes the crash logger, runs the base onEnter
 * and then asks the services to refresh the district list. A district change is passed on to the
 * context's requestDistrict. districts starts as null and is not assigned in this class.
 */
package app.order;

import java.util.List;

import app.geo.CrashLogger;

import lime.taxi.taxiclient.webAPIv2.ParamDistrictInfo;

public class DistrictState extends AppState {
   private CrashLogger log;
   public List districts;

   public DistrictState(ApplicationManager context) {
      super(context);
      this.log = CrashLogger.getInstance();
      this.districts = null;
   }

   public void start() {
      this.enterState();
   }

   @Override
   public void onSuspend() {
      this.log.initialize();
   }

   @Override
   public void onDistrictChanged(ParamDistrictInfo district) {
      this.context.requestDistrict(district);
   }

   @Override
   public void onEnter() {
      this.log.initialize();
      super.onEnter();
      this.getServices().refreshDistricts();
   }
}

/*
 * Parcelable bundle of location requests, two flags and optional client info, sent as the argument
 * of a location-settings check. Instances come from Builder or from LocationRequestBatchCreator.
 * writeToParcel emits the same field ids that the creator reads.
 */
package location;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.location.LocationRequest;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import parcel.ParcelWriter;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

/** @noinspection all*/
public final class LocationRequestBatch extends AbstractSafeParcelable {

    private final List locationRequests;
    private final boolean alwaysShow;
    private final boolean needBle;
    private LocationClientInfo clientInfo;

    public static final Parcelable.Creator<LocationRequestBatch> CREATOR = new LocationRequestBatchCreator();

    LocationRequestBatch(List locationRequests, boolean alwaysShow, boolean needBle, LocationClientInfo clientInfo) {
        this.locationRequests = locationRequests;
        this.alwaysShow = alwaysShow;
        this.needBle = needBle;
        this.clientInfo = clientInfo;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        int objectStart = ParcelWriter.writeHeader(dest);
        // Ids 1 (requests), 2 (alwaysShow), 3 (needBle) and 5 (client info) must match the cases
        // in LocationRequestBatchCreator. The list is written as a typed list, so each element is
        // written and read back as a LocationRequest.
        ParcelWriter.writeTypedList(dest, 1, Collections.unmodifiableList(this.locationRequests), false);
        ParcelWriter.writeBoolean(dest, 2, this.alwaysShow);
        ParcelWriter.writeBoolean(dest, 3, this.needBle);
        ParcelWriter.writeParcelable(dest, 5, this.clientInfo, flags, false);
        ParcelWriter.finishObject(dest, objectStart);
    }

    /**
     * Collects requests and the alwaysShow flag for a batch. build always passes null client info.
     */
    public static final class Builder {

        private final ArrayList requests = new ArrayList();
        private boolean alwaysShow = false;
        private boolean needBle = false;
        private LocationClientInfo clientInfo = null;

        /**
         * Null requests are dropped, so this method never adds a null entry to the batch.
         */
        public final Builder addLocationRequest(LocationRequest request) {
            if(request != null) {
                this.requests.add(request);
            }
            return this;
        }

        public final Builder setAlwaysShow(boolean alwaysShow) {
            this.alwaysShow = alwaysShow;
            return this;
        }

        public final LocationRequestBatch build() {
            return new LocationRequestBatch(this.requests, this.alwaysShow, this.needBle, null);
        }
    }
}

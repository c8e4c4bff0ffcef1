package app.api;

import com.squareup.picasso.RequestCreator;

import lime.taxi.taxiclient.webAPIv2.ITaxiClientAPI;

/**
 * Adds Picasso image loading to the base taxi client API contract.
 */
public interface OrderImageApi extends ITaxiClientAPI {
    /**
     * Returns a picasso request that loads the image of an order from the server.
     *
     * @param refId the order reference id
     * @param autoId the auto id
     * @return the picasso request
     */
    RequestCreator getOrderImageRequest(String refId, String autoId);
}

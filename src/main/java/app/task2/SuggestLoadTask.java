/*
 * Builds the suggestion list for an address. For a LimeAddress it asks the server for detail
 * entries and turns them into comment or address suggestions, binding each comment suggestion to
 * the address. For a place that has a building id, and only when building suggestions are wanted,
 * it also adds the building's entries, marked detailed and carrying the building address. A fixed
 * set of comment hints is used for non-Lime addresses, and for non-place addresses that produced
 * nothing.
 */
package app.task2;

import java.util.ArrayList;
import java.util.List;

import core.OrderManager;
import lime.taxi.key.lib.ngui.address.Address;
import lime.taxi.key.lib.ngui.address.LimeAddress;
import lime.taxi.key.lib.ngui.address.LimeBuildingAddress;
import lime.taxi.key.lib.ngui.address.LimePlaceAddress;
import lime.taxi.key.lib.ngui.address.suggest.CommentSuggest;
import lime.taxi.key.lib.ngui.address.suggest.LimeSuggest;
import lime.taxi.taxiclient.webAPIv2.ParamReqAddressInfoList;
import lime.taxi.taxiclient.webAPIv2.ParamReqShortAddressInfo;
import lime.taxi.taxiclient.webAPIv2.ParamReqSuggestAdrDetail;
import lime.taxi.taxiclient.webAPIv2.ParamRespAddressInfo;

public class SuggestLoadTask implements Runnable {
    /**
     * Filled in order: detail suggestions, then building suggestions, then the fallback hints.
     */
    public List items = new ArrayList();
    private boolean includeBuilding;
    public final Address address;

    /**
     * autoDetect is unboxed here, so it must not be null or the constructor throws
     * NullPointerException.
     */
    public SuggestLoadTask(Address address, Boolean autoDetect) {
        this.address = address;
        includeBuilding = autoDetect;
    }

    /**
     * Adds seven fixed Russian comment hints: entrances 1 to 5, "to the barrier" and "private
     * house". They are bound to the address only when one is given.
     */
    private void addCommentSuggestions(LimeAddress limeAddress) {
        List suggestions = new ArrayList();
        suggestions.add(new CommentSuggest("подъезд 1"));
        suggestions.add(new CommentSuggest("подъезд 2"));
        suggestions.add(new CommentSuggest("подъезд 3"));
        suggestions.add(new CommentSuggest("подъезд 4"));
        suggestions.add(new CommentSuggest("подъезд 5"));
        suggestions.add(new CommentSuggest("к шлагбауму"));
        suggestions.add(new CommentSuggest("частный дом"));
        if (limeAddress != null) {
            for (Object obj : suggestions) ((CommentSuggest) obj).setAddress(limeAddress);
        }
        items.addAll(suggestions);
    }

    /**
     * Entries of type detailbuilding or detailplace become CommentSuggest from their first line;
     * every other type becomes a LimeSuggest wrapping the entry.
     */
    private List toSuggestions(List adrlist) {
        List result = new ArrayList();
        for (Object obj : adrlist) {
            ParamRespAddressInfo adr = (ParamRespAddressInfo) obj;
            if (adr.getType().equals("detailbuilding") || adr.getType().equals("detailplace"))
                result.add(new CommentSuggest(adr.getFirstLine()));
            else
                result.add(new LimeSuggest(adr, null));
        }
        return result;
    }

    @Override
    public void run() {
        if (address instanceof LimeAddress) {
            LimeAddress limeAddress = ((LimeAddress) address);
            // запрашиваем адреса
            ParamReqSuggestAdrDetail request = new ParamReqSuggestAdrDetail();
            request.setAuthrec(OrderManager.getInstance().getSettings().getAuthRec());
            request.setType(limeAddress.getAddressInfo().getType());
            request.setIdx(limeAddress.getAddressInfo().getIdx());
            List adrlist = OrderManager.getInstance().getAddressDetail(request);
            items.addAll(toSuggestions(adrlist));
            // Walks all of items, which at this point holds only this request's suggestions, and
            // binds the comment ones to the address.
            for (Object obj : items){
                if (obj instanceof CommentSuggest) ((CommentSuggest) obj).setAddress(limeAddress);
            }
            // Requires all of these: the address is a place, its building id is non-zero, and
            // building suggestions were requested.
            if (limeAddress instanceof LimePlaceAddress && limeAddress.getAddressInfo().getBuildingId()!=0 && includeBuilding) {
                // The same request object is reused, so its type and idx now describe the
                // building, and the address-info request below reads them back.
                request.setType("building");
                request.setIdx(limeAddress.getAddressInfo().getBuildingId());
                List suggestions = toSuggestions(OrderManager.getInstance().getAddressDetail(request));
                // Building info is fetched only when there is at least one suggestion, and the
                // first entry of the reply is taken as the building.
                if (suggestions.size() > 0) {
                    ParamReqAddressInfoList reqList = new ParamReqAddressInfoList();
                    reqList.getAddressInfoList().add(new ParamReqShortAddressInfo(request.getIdx(), request.getType()));
                    reqList.setAuthRec(OrderManager.getInstance().getSettings().getAuthRec());
                    ParamRespAddressInfo buildingInfo = (ParamRespAddressInfo) OrderManager.getInstance().fetchAddressInfo(reqList).getAdrlist().get(0);
                    for (Object obj : suggestions){
                        if (obj instanceof CommentSuggest){
                            CommentSuggest commentSuggest = (CommentSuggest) obj;
                            commentSuggest.setDetailed(true);
                            commentSuggest.setBuildingAddress((LimeBuildingAddress) LimeAddress.Companion.create(buildingInfo, commentSuggest.getText()));
                        }
                    }
                }
                items.addAll(suggestions);
            }
            // The fallback applies only to non-place addresses; a place with no details ends with
            // an empty list.
            if (items.isEmpty() && !(address instanceof LimePlaceAddress)) addCommentSuggestions(limeAddress);
        } else {
            // Also taken when address is null, since instanceof is false for null.
            addCommentSuggestions(null);
        }
    }
}

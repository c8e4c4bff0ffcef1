/*
 * Suggest-list entry that shows free text as its primary line. Its secondary line comes from an
 * attached building or Lime address when one has been set. The address, building and detailed
 * fields start empty and are filled through setters after construction. The detailed flag is only
 * stored and reported here, not used for display.
 */
package lime.taxi.key.lib.ngui.address.suggest;

import android.text.TextUtils;

import lime.taxi.key.lib.ngui.address.IAddressDetails;
import lime.taxi.key.lib.ngui.address.LimeAddress;
import lime.taxi.key.lib.ngui.address.LimeBuildingAddress;

import app.res2.DrawableIds;

public class CommentSuggest extends SuggestPart {
	String text;
	LimeAddress address;
	LimeBuildingAddress buildingAddress;
	boolean detailed;

	public CommentSuggest(String text) {
		this.text = text;
	}

	/**
	 * Puts the city name and a comma in front when the address info has a city. For example, city
	 * "Riverton" and label "Oak St 3" give "Riverton, Oak St 3"; without a city, only the short
	 * label is returned.
	 */
	private String formatBuildingLocation(LimeBuildingAddress buildingAddress) {
		return (!TextUtils.isEmpty(buildingAddress.getAddressInfo().getCityName())?buildingAddress.getAddressInfo().getCityName()+", ":"")+buildingAddress.getDisplayAddress().getShortLabel();
	}

	@Override
	public String getPrimaryText() {
		return getText();
	}

	public boolean isDetailed() {
		return detailed;
	}

	@Override
	public Integer getIcon() {
		return DrawableIds.ic_address;
	}

	public String getText() {
		return text;
	}

	public LimeBuildingAddress getBuildingAddress() {
		return buildingAddress;
	}

	/**
	 * A set building address takes priority over a general address. A general address that is
	 * itself a building gets the same city prefix. With neither set, the result is null.
	 */
	@Override
	public String getSecondaryText() {
		if(buildingAddress!=null) {
			return formatBuildingLocation(buildingAddress);
		} else if(address!=null) {
			IAddressDetails details = address;
			if(details instanceof LimeBuildingAddress) {
				return formatBuildingLocation((LimeBuildingAddress) details);
			} else {
				return details.getDisplayAddress().getShortLabel();
			}
		}
		return null;
	}

	@Override
	public String getSubtitle() {
		return "";
	}

	public void setAddress(LimeAddress address) {
		this.address = address;
	}

	public void setBuildingAddress(LimeBuildingAddress buildingAddress) {
		this.buildingAddress = buildingAddress;
	}

	public void setDetailed(boolean detailed) {
		this.detailed = detailed;
	}
}

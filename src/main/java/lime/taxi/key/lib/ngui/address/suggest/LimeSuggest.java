/*
 * Suggest-list entry wrapping one server address info record, with an optional comment joined to
 * the first line for display.
 */
package lime.taxi.key.lib.ngui.address.suggest;

import android.text.TextUtils;

import lime.taxi.taxiclient.webAPIv2.ParamRespAddressInfo;

import app.res2.DrawableIds;

public class LimeSuggest extends SuggestPart {
	ParamRespAddressInfo info;
	String comment;
	
	public LimeSuggest(ParamRespAddressInfo info,String comment) {
		this.info = info;
		this.comment = comment;
	}
	@Override
	public String getPrimaryText() {
		// With the comment "gate 2" and the first line "Main St 5", this shows "Main St 5, gate
		// 2". A null or empty comment leaves the first line alone.
		if(!TextUtils.isEmpty(comment)) {
			return info.getFirstLine()+", "+comment;
		}
		return info.getFirstLine();
	}
	@Override
	public Integer getIcon() {
		return DrawableIds.ic_address;
	}
	@Override
	public String getSecondaryText() {
		return info.getSecondLine();
	}
	@Override
	public String getSubtitle() {
		return "";
	}

	public ParamRespAddressInfo getInfo() {
		return info;
	}
	
	public String getType() {
		return info.getType();
	}
}

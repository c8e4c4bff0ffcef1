/*
 * Describes one car and its driver as sent to the client: position, heading, rating, waiting value
 * and display texts. It is a plain data holder read by Jackson, with unknown JSON properties
 * ignored. getRotate is the only derived value: it turns the stored azimuth into an angle between
 * -180 and 180.
 */
package lime.taxi.taxiclient.webAPIv2;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

/**
 * Параметры авто
 */

@JsonIgnoreProperties(ignoreUnknown = true)
public class ParamAutoInfo implements Serializable {
	private static final long serialVersionUID = 1L;
	
	int idx;
	String auto_model;
	String auto_color;
	String auto_number;
	String auto_banner;
	ParamPoint coord;
	String voditelname;
	String voditel_phone;
	int waiting;
	double distance;
	float rating;
	int ratingcnt;
	int year;
	/**
	 * Raw heading value, stored unchanged; getRotate normalizes it for display.
	 */
	int azimuth;
	/**
	 * Set to "" by the no-argument constructor, but the full constructor stores whatever it is
	 * passed, including null.
	 */
	String transferCompanyDescrUser;

    /**
     * Only transferCompanyDescrUser gets a default, so the other reference fields stay null until
     * their setters run.
     */
    public ParamAutoInfo() {
    	transferCompanyDescrUser = "";
    }

	public String getAuto_banner()
	{
		return auto_banner;
	}

	public String getAuto_color()
	{
		return auto_color;
	}

	public String getAuto_model()
	{
		return auto_model;
	}

	public String getAuto_number()
	{
		return auto_number;
	}

	public int getAzimuth()
	{
		return azimuth;
	}

	public ParamPoint getCoord()
	{
		return coord;
	}

	public double getDistance()
	{
		return distance;
	}

	public int getIdx()
	{
		return idx;
	}

	public float getRating()
	{
		return rating;
	}
	public int getRatingcnt()
	{
		return ratingcnt;
	}

	/**
	 *
	 * @return значение положение авто на экране.
	 */

	public float getRotate()
	{
		// Works on a float copy, so azimuth itself is never changed.
		float res = azimuth;
		// Adds or subtracts 360 until the value lies in [-180, 180]; both endpoints are left as
		// they are. For example, 350 becomes -10 after one pass and -400 becomes -40. An input
		// within range, such as 90, skips the loop.
		while(res > 180 || res < -180)
		{
			if(res > 0)
				res = res - 360;
			else
				res = res + 360;
		}
		return res;
	}

	public String getTransferCompanyDescrUser() {
		return transferCompanyDescrUser;
	}

	public String getVoditel_phone() {
		return voditel_phone;
	}

	public String getVoditelname() {
		return voditelname;
	}

	public int getWaiting() {
		return waiting;
	}

	public int getYear() {
		return year;
	}

	public void setAuto_banner(String auto_banner)
	{
		this.auto_banner = auto_banner;
	}

	public void setAuto_color(String auto_color)
	{
		this.auto_color = auto_color;
	}

	public void setAuto_model(String auto_model)
	{
		this.auto_model = auto_model;
	}

	public void setAuto_number(String auto_number)
	{
		this.auto_number = auto_number;
	}

	public void setAzimuth(int azimuth)
	{
		this.azimuth = azimuth;
	}

	public void setCoord(ParamPoint coord)
	{
		this.coord = coord;
	}

	public void setDistance(double distance)
	{
		this.distance = distance;
	}

	public void setIdx(int idx)
	{
		this.idx = idx;
	}

	public void setRating(float rating)
	{
		this.rating = rating;
	}

	public void setRatingcnt(int ratingcnt)
	{
		this.ratingcnt = ratingcnt;
	}


	public void setTransferCompanyDescrUser(String transferCompanyDescrUser) {
		this.transferCompanyDescrUser = transferCompanyDescrUser;
	}

	public void setVoditel_phone(String voditel_phone) {
		this.voditel_phone = voditel_phone;
	}

	public void setVoditelname(String voditelname) {
		this.voditelname = voditelname;
	}

	public void setWaiting(int waiting) {
		this.waiting = waiting;
	}

	public void setYear(int year) {
		this.year = year;
	}

	@Override
	public String toString() {
		return "AutoInfo{" +
				"idx=" + idx +
				", auto_model='" + auto_model + '\'' +
				", auto_color='" + auto_color + '\'' +
				", auto_number='" + auto_number + '\'' +
				", auto_banner='" + auto_banner + '\'' +
				", coord=" + coord +
				", voditelname='" + voditelname + '\'' +
				", voditel_phone='" + voditel_phone + '\'' +
				", waiting=" + waiting +
				", distance=" + distance +
				", rating=" + rating +
				", ratingcnt=" + ratingcnt +
				", year=" + year +
				", azimuth=" + azimuth +
				", transferCompanyDescrUser=" + transferCompanyDescrUser +
				'}';
	}

	/**
	 * The argument order is not the field order: azimuth comes right after coord, so check
	 * positional calls carefully.
	 */
	public ParamAutoInfo(int idx, String auto_model, String auto_color, String auto_number, String auto_banner, ParamPoint coord, int azimuth,
						 String voditelname, String voditel_phone, int waiting, double distance, float rating, int ratingcnt, int year,
						 String transferCompanyDescrUser)
	{

		this.idx = idx;
		this.auto_model = auto_model;
		this.auto_color = auto_color;
		this.auto_number = auto_number;
		this.auto_banner = auto_banner;
		this.coord = coord;
		this.azimuth = azimuth;
		this.voditelname = voditelname;
		this.voditel_phone = voditel_phone;
		this.waiting = waiting;
		this.distance = distance;
		this.rating = rating;
		this.ratingcnt = ratingcnt;
		this.year = year;
		this.transferCompanyDescrUser = transferCompanyDescrUser;
	}
}

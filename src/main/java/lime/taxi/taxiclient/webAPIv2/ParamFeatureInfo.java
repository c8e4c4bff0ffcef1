/*
 * Describes one feature attached to a car option: index, name, comment and an optional price.
 * equals and hashCode cover all four fields with explicit null checks. cost goes through
 * BigDecimal.equals, so 1.0 and 1.00 make different features. Instances sit in the feature lists
 * of the cost-info classes, whose equality depends on these methods.
 */
package lime.taxi.taxiclient.webAPIv2;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * Информация об опции у варианта автомобиля
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class ParamFeatureInfo implements Serializable {

	/**
	 * The no-argument path leaves name as an empty string and cost null; comment also stays null.
	 */
	public ParamFeatureInfo() {
		super();
		name = "";
		cost = null;
	}
	
	private int idx;
	
	private String name;
	private String comment;
	private BigDecimal cost;
	
	
	@Override
	public boolean equals(Object obj) {
		   if (this == obj) return true;
		   // Comparing getClass, unlike instanceof, keeps an instance of a subclass from ever
		   // equalling an instance of this class.
		   if(obj == null || getClass() != obj.getClass())
			     return false;
		   ParamFeatureInfo fi = (ParamFeatureInfo)obj;
		   if (idx != fi.idx) return false;
		   if(name!=null ? !name.equals(fi.name) : fi.name!=null)
			     return false;
		   if(comment!=null ? !comment.equals(fi.comment) : fi.comment!=null)
			     return false;
		   if(cost!=null ? !cost.equals(fi.cost) : fi.cost!=null)
			     return false;
		   return true;
	}

	
	
	public String getComment() {
		return comment;
	}
	
	public BigDecimal getCost() {
		return cost;
	}
	
	public int getIdx() {
		return idx;
	}
	
	public String getName() {
		return name;
	}
	
	
	

	
	@Override
	public int hashCode() {
		 // Combines the fields with the usual 31 multiplier, in the same order as equals. Null
		 // fields contribute 0, so equal objects always produce equal hashes.
		 int result = idx;
		 result = 31 * result + (name != null ? name.hashCode() : 0);
		 result = 31 * result + (comment != null ? comment.hashCode() : 0);
		 result = 31 * result + (cost != null ? cost.hashCode() : 0);
		 return result;
	}
	public void setComment(String comment) {
		this.comment = comment;
	}
	public void setCost(BigDecimal cost) {
		this.cost = cost;
	}
	public void setIdx(int idx) {
		this.idx = idx;
	}
	
	public void setName(String name) {
		this.name = name;
	}
	
	@Override
	public String toString() {
		return "FeatureInfo{" +
				"idx=" + idx +
				", name='" + name + '\'' +
				", comment='" + comment + '\'' +
				", cost=" + cost +
				'}';
	}

	
	
	public ParamFeatureInfo(int idx, String name, String comment, BigDecimal cost) {
		super();
		this.idx = idx;
		this.name = name;
		this.comment = comment;
		this.cost = cost;
	}



}

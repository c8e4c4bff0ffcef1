/*
 * Describes one rating level as a caption, a hint, a list of topics and a feedback flag. Jackson
 * fills it through the no-arg constructor and setters, or the four-argument constructor sets
 * everything at once; JSON keys the class does not know are skipped.
 */
package lime.taxi.taxiclient.webAPIv2;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class ParamRateLevel implements Serializable
{
	String caption;
	String hint;
	/**
	 * Starts as an empty mutable list, so callers may add to getTopics() on a default instance;
	 * setTopics and the full constructor store the given list as it is, which may be null.
	 */
	List<ParamRateTopic> topics = new ArrayList<ParamRateTopic>();
	boolean feedbackAllowed;


	public ParamRateLevel()
	{
	}


	public String getCaption()
	{
		return caption;
	}


	public String getHint()
	{
		return hint;
	}


	public List<ParamRateTopic> getTopics()
	{
		return topics;
	}


	public boolean isFeedbackAllowed()
	{
		return feedbackAllowed;
	}


	public void setCaption(String caption)
	{
		this.caption = caption;
	}


	public void setFeedbackAllowed(boolean feedbackAllowed)
	{
		this.feedbackAllowed = feedbackAllowed;
	}


	public void setHint(String hint)
	{
		this.hint = hint;
	}


	public void setTopics(List<ParamRateTopic> topics)
	{
		this.topics = topics;
	}

	@Override public String toString()
	{
		return "RateLevel{" +
				"caption='" + caption + '\'' +
				", hint='" + hint + '\'' +
				", topics=" + topics +
				", feedbackAllowed=" + feedbackAllowed +
				'}';
	}

	public ParamRateLevel(String caption, String hint, List<ParamRateTopic> topics, boolean feedbackAllowed)
	{
		this.caption = caption;
		this.hint = hint;
		this.topics = topics;
		this.feedbackAllowed = feedbackAllowed;
	}
}

/*
 * Holds card-payment settings read from JSON: a message string, a tip mode that is one of the
 * three TIPMODE constants, and a tip-variants string, each filled through its setter after the
 * no-arg constructor.
 */
package lime.taxi.taxiclient.webAPIv2;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class ParamPayByCardInfo implements Serializable
{
	private static final long serialVersionUID = 1L;
	// 0 - без чаевых, 1 - процентные чаевые, 2 - суммовые чаевые
	private String messageBeforeAddCard;
	/**
	 * Starts as TIPMODE_NO, so JSON without a tip mode reads as 0; the setter accepts any int
	 * without checking it against the constants.
	 */
	private int tipMode = TIPMODE_NO;
	private String tipVariants;
	
	public static final int TIPMODE_NO = 0, TIPMODE_PERCENT = 1, TIPMODE_AMOUNT = 2;
	
	public ParamPayByCardInfo(){}
	
	public String getMessageBeforeAddCard()
	{
		return messageBeforeAddCard;
	}
	
	public int getTipMode()
	{
		return tipMode;
	}
	public String getTipVariants()
	{
		return tipVariants;
	}
	public void setMessageBeforeAddCard(String messageBeforeAddCard)
	{
		this.messageBeforeAddCard = messageBeforeAddCard;
	}
	public void setTipMode(int tipMode)
	{
		this.tipMode = tipMode;
	}
	public void setTipVariants(String tipVariants)
	{
		this.tipVariants = tipVariants;
	}

	public String toString()
	{
		// Leaves messageBeforeAddCard out of the text.
		return "PayByCardInfo [tipMode=" + tipMode + ", tipVariants=" + tipVariants + "]";
	}
}

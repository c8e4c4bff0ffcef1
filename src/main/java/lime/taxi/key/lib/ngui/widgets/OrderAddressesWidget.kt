/*
 * Renders an order's route summary. The first address goes in its own text view, and every later
 * address is joined with arrows into a second one. NullAddress entries get placeholder text and a
 * muted colour. The constructor tints the icon from the theme, and bindAddresses walks
 * ComposingOrderData through its 1-based idents.
 */
package lime.taxi.key.lib.ngui.widgets

import android.content.Context
import android.graphics.PorterDuff
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import binding.OrderAddressesBinding
import app.res2.ColorIds
import app.res2.StringIds
import lime.taxi.key.lib.dao.ComposingOrderData
import lime.taxi.key.lib.ngui.address.NullAddress

class OrderAddressesWidget:LinearLayout {
    val binding : OrderAddressesBinding
    private var textColor=0
    private val colorDefault by lazy{
        ContextCompat.getColor(context,ColorIds.colorAddressDefault)
    }
    private val emptyTextColor= ContextCompat.getColor(context,ColorIds.colorAddressEmpty)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr:Int) : super(context, attrs, defStyleAttr){
        binding=OrderAddressesBinding.inflate(LayoutInflater.from(context),this,true)
        applyTextColor()
    }

    fun applyTextColor(){
        // With a null attribute set, the lookup reads textColorSecondary from the theme and falls
        // back to colorSecondary; the TypedArray is recycled after use.
        context.obtainStyledAttributes(null, intArrayOf(android.R.attr.textColorSecondary),0,0).apply{
            textColor=getColor(0, ContextCompat.getColor(context,ColorIds.colorSecondary))
            binding.icon.setColorFilter(textColor, PorterDuff.Mode.SRC_IN)
            recycle()
        }
    }

    fun removeTrailingNullAddress(orderData: ComposingOrderData){
        // Only routes of three or more addresses lose an empty last stop, so a two-address route
        // keeps its placeholder destination.
        if(orderData.addressList.size>2 && orderData.addressList.last() is NullAddress)
            orderData.deleteAddress(orderData.getNthIdent(orderData.addressList.size))
    }

    fun bindAddresses(orderData: ComposingOrderData){
        val builder = StringBuilder()
        val size=orderData.addressList.size
        for(i in 1..size){
            // Every ident from getNthIdent is expected to resolve; a missing one throws.
            val s=orderData.getAddressByIdent(orderData.getNthIdent(i))!!
            if(i==1){
                val text=if(s.address is NullAddress){
                    binding.firstAddress.setTextColor(emptyTextColor)
                    context.getString(StringIds.stringNoAddressFirst)
                }else{
                    binding.firstAddress.setTextColor(colorDefault)
                    s.address.displayAddress.getShortLabel()
                }
                binding.firstAddress.text = text
                binding.firstPrefix.visibility= View.GONE
            }else{
                val text=if(s.address is NullAddress){
                    // The other-addresses view has a single colour, so the last address processed
                    // decides it.
                    binding.otherAddresses.setTextColor(emptyTextColor)
                    context.getString(StringIds.stringNoAddressNext)
                }else{
                    binding.otherAddresses.setTextColor(colorDefault)
                    s.address.displayAddress.getShortLabel()
                }
                // Text is set only at the last index: with addresses A, B and C, this view shows
                // "B ➞ C" and A appears separately.
                builder.append(text).apply {
                    if (i != orderData.addressList.size) {
                        builder.append(" ➞ ")
                    }else{
                        binding.otherAddresses.text=builder
                    }
                }
            }
        }
    }
}
